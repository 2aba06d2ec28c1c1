package com.ibm.p8.engine.debug;

import java.util.Properties;

/**
 * Maps to the DBG interface
 */
public interface DebugProvider
{
	/**
	* Disconnect from session
	*/
	public void detach();

	/**
	 * Runtime hooks: the interpreter calls these as a script is parsed, starts executing and
	 * ends, and at each statement (checkForSuspend).
	 */
	public void parsingScript(String script);
	public void executingScript(String script);
	public void scriptEnded();
	public void checkForSuspend();

	/**
	 * Returns the bp types supported by the engine
	 */
	public int getSupportedBreakpointTypes( );
	
	/* 
	 * Breakpoints requests
	 */
	public int addLineBreakpoint(String filename, int lineno, long hit_value, DebugHitCondition hit_condition, String expression ); // Line breakpoint
	/**
	 * The interpreter ignores this result and reports a removal either way.
	 */
	public boolean removeBreakpoint(int bpId); // Remove breakpoint

	/**
	 * Whether the engine is suspended waiting for user execution requests
	 */
	boolean isSuspended();
	DebugStepModes getStepMode();
	/**
	 * Execution requests
	 */
	public void stepInto();
	public void stepOver();
	public void stepReturn();
	/**
	 * run and the step calls send no reply of their own; the interpreter records them as the last
	 * continuation command.
	 */
	public void run();
	public void stop();
	public void suspend();
	
	/**
	 * Stack/variable requests
	 */
	public int getStackDepth();
	public DebugStackFrame[] getStackFrames();
	public Properties getAvailableContexts();
	/**
	 * The interpreter only calls this with depths from 0 to getStackDepth() - 1.
	 */
	public DebugProperty[] getContext(String contextName, int depth)
		throws InvalidDepthException, 
			   InvalidContextException;
			   
	/**
	 * A null return is treated as an internal error (998), so throw UnknownPropertyException
	 * instead.
	 */
	public DebugProperty getProperty(String contextName, int depth, String nameP)
		throws InvalidDepthException, 
			   InvalidContextException, 
			   UnknownPropertyException;
	
	/**
	 * newValueP arrives already Base64-decoded in the session encoding.
	 */
	public void setProperty(String contextName, int depth, String fullName, String newValueP)
	throws InvalidDepthException, 
	       InvalidContextException, 
	       UnknownPropertyException,
	       InvalidNewValueException;
	/**
	 * A null result is reported to the client as error 206.
	 */
	public DebugProperty evaluate(String expr);

	/**
	 * Responses
	 */
	public String getLanguageName();
	public String getLanguageVersion();
	public boolean supportThreads();
	
}
