package com.ibm.p8.engine.debug.impl;

import com.ibm.p8.engine.core.Evaluator;
import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.core.VarMap;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.debug.DebugHitCondition;
import com.ibm.p8.engine.debug.DebugProperty;
import com.ibm.p8.engine.debug.DebugProvider;
import com.ibm.p8.engine.debug.DebugStackFrame;
import com.ibm.p8.engine.debug.DebugStepModes;
import com.ibm.p8.engine.debug.DebugSupportedBreakpointTypes;
import com.ibm.p8.engine.debug.DebugWireProtocol;
import com.ibm.p8.engine.debug.InvalidContextException;
import com.ibm.p8.engine.debug.InvalidDepthException;
import com.ibm.p8.engine.debug.InvalidNewValueException;
import com.ibm.p8.engine.debug.UnknownPropertyException;
import com.ibm.p8.engine.debug.dbgp.DBGpProtocolProperties;
import com.ibm.p8.engine.debug.dbgp.DBGpWireProtocol;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Container for a DebugProvider implementation.  All PHP specific methods will be implemented here
 */
public class P8DebugProvider implements DebugProvider {
	// system property that identifies whether to always be in debug
	public static final String ENABLE_DEBUG_PROPERTY = "p8.debug";

	private enum SetTypes {
		int_,double_,null_,boolean_,string
	}

	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Debugger);
	
	// the last line numbers which we stopped, or stepped on
	private DebugStackFrame lastLineStoppedAt;
	/**
	 * Updated on every active checkpoint whether or not it suspended, so it always holds the
	 * previous checkpoint's position.
	 */
	private DebugStackFrame lastLineExecuted;

	private boolean evalMode;

	/**
	 * evalMode holds one of these two flags; parsingScript and executingScript switch it.
	 */
	private static final boolean PARSING=false;
	private static final boolean EXECUTING=true;
	
	// flag to indicate whether we've done anything
	private boolean mainScriptStarted = false;

	//	 step mode and "suspended" state of our script 
	private DebugStepModes steppingMode = DebugStepModes.stepInto;
	/**
	 * While true, checkForSuspend skips all stepping and breakpoint checks; detach clears it.
	 */
	private boolean suspended = false;

	// our breakpoint handler
	private P8BreakpointMgr bpMgr;

	// a link back to our owning RuntimeInterpreter
	private RuntimeInterpreter runtime;

	// wire protocol
	private DebugWireProtocol wireProtocol;

	// global to turn debug stuff off/on (set if the p8.debug system property is defined)
	public boolean debugMode = false;
	
	// indicates if this should always be debugging (if true, can't disable debug)
	private boolean alwaysDebug = false;
	
	// any properties which have been sent (from the debugger)
	private Properties debugProperties = new Properties();

	// a list of all the contexts available to the client
	private static Properties contexts = new Properties();	
	private static final String CONTEXT_LOCAL = "0";
	private static final String CONTEXT_GLOBAL = "1";
	
	static {
		// Context ids are strings "0" and "1" and are shared by every instance through the static
		// table.
		contexts.setProperty(CONTEXT_LOCAL, "Local");
		contexts.setProperty(CONTEXT_GLOBAL, "Global");
	}
	
	/**
	 * Constructor
	 * 
	 * @param theRuntime
	 */
	public P8DebugProvider(RuntimeInterpreter theRuntime) {
		// remember runtime
		this.runtime = theRuntime;

		// turn ourselves on if the p8.debug system property is set - if we want to be debugging all the time
		if ( System.getProperty(ENABLE_DEBUG_PROPERTY) != null ) {
			if ( LOGGER.isLoggable(P8Level.INFO) ) LOGGER.log(P8Level.INFO, "5584");
			// With alwaysDebug set, detach never clears debugMode.
			this.alwaysDebug = true;

			// A null config means only the defaults and the system property's own name=value pairs
			// are applied.
			this.enableDebug(null);
		} 
	}
	
	// determine if we're debugging
	public boolean isDebugMode() {
		return this.debugMode;
	}

	/**
	 * Enable debug for this request. Setup wire protocol
	 * 
	 * @param debugConfig
	 * 			the debug configuration / properties that were sent from the client
	 */
	public void enableDebug(String debugConfig) {
		// do we need/want to setup our environment?
		this.initDebugProvider(); 
		
		// ok, we're running in debug mode
		this.debugMode = true;
		if ( LOGGER.isLoggable(P8Level.INFO) ) LOGGER.log(P8Level.INFO, "5583");
		
		// set some debug properties that we have
		this.debugProperties.setProperty(DBGpProtocolProperties.language.name(), "PHP");
		// Set before the client and system property values, so either of those can override
		// language and applId.
		this.debugProperties.setProperty(DBGpProtocolProperties.applId.name(), "p8");

		// define anything that came in from the client
		if ( debugConfig != null ) {
			this.setDebugProperties(debugConfig);
		}
		
		// any properties that were specified in the system property override what we were sent 
		String overrideProperties = System.getProperty(P8DebugProvider.ENABLE_DEBUG_PROPERTY);
		// Parsed after the client config so equal keys overwrite it, e.g. client "ide_key=abc"
		// with system property "ide_key=xyz" leaves ide_key as xyz.
		if ( overrideProperties != null ) {
			this.setDebugProperties(overrideProperties);
		}
	}

	/**
	 * Parse a string that is in format name=value&name=value & split them up & store the props

	 * @param debugConfig
	 */
	private void setDebugProperties(String debugConfig) {
		// allow for property to have "debug=1&ide_key=abc" OR debug=1,ide_key=abc 
		StringTokenizer st = new StringTokenizer(debugConfig," ,&");
		while (st.hasMoreTokens()) {
			String keyValue = st.nextToken();
			// Tokens are split on space, comma and ampersand before this, so "debug=1&ide_key=abc"
			// and "debug=1,ide_key=abc" give the same pairs.
			String keyValuePair[] = keyValue.split("=");
			// Only exact name=value pairs are stored; "flag", "a=b=c" and "key=" (split drops the
			// trailing empty part) are ignored.
			if (keyValuePair.length==2) {
				this.debugProperties.setProperty(keyValuePair[0], keyValuePair[1]);
				if ( LOGGER.isLoggable(P8Level.DEBUG) ) {
					Object debugProps[] = { keyValuePair[0], keyValuePair[1] };
					LOGGER.log(P8Level.DEBUG, "5587", debugProps);
				}
			}
		}
	}

	/**
	 * Init our debug provider resources 
	 */
	private void initDebugProvider() {
		// The null check makes setup run once, so enableDebug from the constructor and again later
		// keeps the same breakpoint manager and wire protocol.
		if (this.bpMgr == null) {
			// create our breakpoint mgr
			this.bpMgr = new P8BreakpointMgr(this);
			
			// setup our wire protocol handler
			this.wireProtocol = new DBGpWireProtocol();
			this.wireProtocol.init(this, LOGGER);
		}

	}
	
	/**
	 * Called when PHP is 'parsing' - used as a marker in the program so we know the script has started
	 * 
	 * @param script - the filename which is about to parsed
	 */
	@Override 
	public void parsingScript(String script) {
		// see if we can get the command line file at the highest point of execution (if it isn't we're debugging something else & don't care if this dictates to reset)
		this.evalMode=PARSING;
		// Only the first parse after start or scriptEnded opens a session; later parses such as
		// includes just switch to parsing mode.
		if ( this.debugMode && !this.mainScriptStarted ) {
			// this is the main script that we're getting started with
			this.mainScriptStarted = true;
			
			// make note that we've started and pass it off to the debug wire protocol
			this.wireProtocol.initiateDebugSession(script, this.debugProperties);
		} 
	}
	

	/**
	 * Called when PHP is ready for some (eval'd)code that will start real execution
	 * 
	 */
	@Override 
	public void executingScript(String script) {
		// checkForSuspend acts only in this mode, so no stops happen while code is being parsed.
		this.evalMode=EXECUTING;
	}


	/**
	 * Called when PHP is ending the script.  Cleanup any resources.
	 */
	@Override
	public void scriptEnded() {
		// we only get this if we're in debug mode and when our initial script ended
		if (this.debugMode) {
			// terminate the session
			this.detach();
			// detach runs first so stepping is off and nothing is suspended when the session ends;
			// debugMode stays true if alwaysDebug is set.
			this.wireProtocol.endDebugSession();

			// internally remove all breakpoints to not interfere with future debug runs
			this.bpMgr.removeAllBreakpoints();
		}

		// reset flags so we watch for future initiators of debug
		this.mainScriptStarted = false;
	}


	/**
	 * The debugger has asked that we no longer debug (during the session)
	 */
	@Override 
	public void detach() {
		// Turning stepping off and clearing suspension apply even when alwaysDebug keeps debugMode
		// on.
		this.steppingMode = DebugStepModes.stepOff;
		this.suspended = false;

		// can we turn debugging off?
		if (!this.alwaysDebug) {
			// make note so we don't debug
			this.debugMode = false;
			if ( LOGGER.isLoggable(P8Level.DEBUG) ) LOGGER.log(P8Level.DEBUG, "5504");
		}
	}
	

	/**
	 * This is the method that will be directly called from the interpreter! 
	 * This is a 'checkpoint' where we can determine if we should stop execution, notify the wire protocol, manipulate breakpoints, etc.
	 * 
	 * NOTE that we will not check for debugging if we're not executing
	 */
	@Override 
	public void checkForSuspend() {
		// verify that someone has asked us to debug 
		if ( this.debugMode ) {
			// get a debug stack frame so we can check if we are suspended, & if at this marker in the script
			PHPStack stack = this.runtime.getStack();
			// The frame is read before the session checks below and supplies only the function
			// name.
			StackFrame currentFrame = stack.getStackFrame();

			// has the session been established & has a major part of the program started executing?
			if ( this.mainScriptStarted && this.wireProtocol.isDebugSessionEstablished() && this.evalMode==EXECUTING && !this.suspended ) {
				// check if we need to suspend (stepping, or breakpoint)
				String currentFunction = currentFrame.getFunctionName();
				
				// file + line come from the stack rather than the current frame
				String currentFile = stack.getCurrentFileName();
				// File and line come from the stack, not the frame, and together with depth they
				// form the frame compared against the last stop and the last executed line.
				int currentLineNo = stack.getCurrentLineNumber();
				
				// create a new debugstackframe as our latest/greatest
				DebugStackFrame currentLine = new P8DebugStackFrame(currentFile, currentLineNo, currentFunction, this.getStackDepth());
				
				// Stepping is checked first, and the breakpoint manager is asked only when
				// stepping does not already suspend here.
				boolean stepSuspend = this.checkStepMode(currentLine);
				boolean bpSuspend = false;
				if ( !stepSuspend ) {
					bpSuspend = this.checkBreakpoint(currentLine);
				} 
				
				// if we notify on suspend, set the flags & "freeze" execution
				if ( stepSuspend || bpSuspend ) {
					// until we get some additional direction we will suspend execution 
					this.suspended = true;

					// notify the debug wire protocol that we've stopped
					this.wireProtocol.scriptSuspended();

					// this is where we stopped.
					this.lastLineStoppedAt = currentLine;
				} 

				// remember where we last executed (useful when trying to determine if we hit a breakpoint on multiple line statements) 
				this.lastLineExecuted = currentLine;
			}  
		} 
	}


	/**
	 * Check if we should suspend because of a breakpoint
	 * 
	 * @param currentLine
	 * 
	 * @return - flag whether or not to suspend
	 */
	private boolean checkBreakpoint(DebugStackFrame currentLine) {
		// A line equal to the last executed one is never rechecked, so a statement spread over
		// several checkpoints fires its breakpoint once. A line equal to the last stop is
		// rechecked only at the same stack depth as the last executed line, so a nested call
		// reaching that line does not count as the earlier stop.
		boolean suspend = false;
		
		// if this line is the same line as where we last executed, might be a multi-line statement (so don't bother checking for breakpoints)
		// NOTE that you simply CANNOT break on multiple statements on the same line!
		if ( currentLine.equals(this.lastLineExecuted) ) {
			// don't check any further so we don't fire the same breakpoint twice for a multi-line statement
			suspend = false;
		} else {
			// we haven't hit this line OR if we've hit it, have we run a recursive function? (& not on the same line)?

			// NOTE that if you executed a recursive function on the same line, this will NOT break on it & you wont know its in eval+recursion

			// have we hit this line before?
			if ( currentLine.equals(this.lastLineStoppedAt) ) {
				// ok, this IS the same line as before, BUT is it the same NESTED function call? check by comparing the items on the stack
				if ( currentLine.getDepth()==this.lastLineExecuted.getDepth() ) {
					// check if we're at a breakpoint
					suspend = this.bpMgr.checkSuspendExecution();
				} else {
					// we're not at the same depth as before;  someone else called us, so we didn't actually stop here!
					suspend = false;
				}
			} else {
				// ok, we haven't hit this line before, but would the breakpoint manager think so?
				suspend = this.bpMgr.checkSuspendExecution();
			}
		}
		
		return suspend;
	}


	/**
	 * Check if it's time to suspend the script because of a stepmode
	 * 
	 * @param currentLine - the current line that we're stopped at
	 * 
	 * @return - flag whether to suspend
	 */
	private boolean checkStepMode(DebugStackFrame currentLine) {
		if (this.steppingMode == DebugStepModes.stepOff) {
			return false;
		}
		// nowhere stopped yet: any step stops at the first line reached
		if (this.lastLineStoppedAt == null) {
			return true;
		}
		int stoppedDepth = this.lastLineStoppedAt.getDepth();
		// the same line at the same depth is still the statement we stopped at
		boolean sameLine = currentLine.equals(this.lastLineStoppedAt) && currentLine.getDepth() == stoppedDepth;
		switch (this.steppingMode) {
		case stepInto:
			// the next line, wherever it is
			return !sameLine;
		case stepOver:
			// the next line that is not inside a function called from here
			return !sameLine && currentLine.getDepth() <= stoppedDepth;
		case stepReturn:
			// the first line back in a caller
			return currentLine.getDepth() < stoppedDepth;
		default:
			return false;
		}
	}

	/**
	 * The breakpoint types the engine supports: line breakpoints, optionally with a condition.
	 */
	public int getSupportedBreakpointTypes() {
		return DebugSupportedBreakpointTypes.LINE;
	}

	/**
	 * Add a line breakpoint through the breakpoint manager.
	 * 
	 * @return the breakpoint id, or -1 when the file does not exist
	 */
	public int addLineBreakpoint(String filename, int lineno, long hitValue, DebugHitCondition hitCondition, String expression) {
		if (filename == null || !new File(filename).isFile()) {
			return -1;
		}
		return this.bpMgr.addLineBreakpoint(filename, lineno, hitValue, hitCondition, expression);
	}

	/**
	 * Remove a breakpoint through the breakpoint manager.
	 */
	public boolean removeBreakpoint(int bpId) {
		return this.bpMgr.removeBreakpoint(bpId);
	}

	/**
	 * Whether the script is paused in checkForSuspend, waiting for the debugger.
	 */
	public boolean isSuspended() {
		return this.suspended;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProvider#getStepMode()
	 */
	public DebugStepModes getStepMode() {
		return this.steppingMode;
	}

	/**
	 * Resume, stopping at the next line.
	 */
	public void stepInto() {
		this.resume(DebugStepModes.stepInto);
	}

	/**
	 * Resume, stopping at the next line that is not inside a function called from here.
	 */
	public void stepOver() {
		this.resume(DebugStepModes.stepOver);
	}

	/**
	 * Resume, stopping at the first line back in a caller.
	 */
	public void stepReturn() {
		this.resume(DebugStepModes.stepReturn);
	}

	/**
	 * Resume, stopping only at breakpoints.
	 */
	public void run() {
		this.resume(DebugStepModes.stepOff);
	}

	/**
	 * Set the step mode and let the script go on: the wire protocol stops blocking once the
	 * provider is no longer suspended.
	 */
	private void resume(DebugStepModes mode) {
		this.steppingMode = mode;
		this.suspended = false;
	}

	/**
	 * End the script: the TerminateScript thrown here unwinds it from the checkpoint where it is
	 * paused.
	 */
	public void stop() {
		this.resume(DebugStepModes.stepOff);
		throw new TerminateScript(TerminateScript.Reasons.Debugger);
	}

	/**
	 * Pause the script at the next line it reaches.
	 */
	public void suspend() {
		this.steppingMode = DebugStepModes.stepInto;
	}

	/**
	 * The number of frames, the current one and the main script included; 1 in the main script.
	 */
	public int getStackDepth() {
		int depth = 0;
		StackFrame frame = this.runtime.getStack().getStackFrame();
		while (frame != null) {
			depth++;
			frame = frame.getCallingStackFrame();
		}
		return depth;
	}

	/**
	 * The frames from the current one (level 0) down to the main script.
	 */
	public DebugStackFrame[] getStackFrames() {
		List<DebugStackFrame> frames = new ArrayList<DebugStackFrame>();
		StackFrame frame = this.runtime.getStack().getStackFrame();
		while (frame != null) {
			String function = frame.isFirstFrame() ? "main" : frame.getFunctionName();
			frames.add(new P8DebugStackFrame(frame.getCurrentFileName(), frame.getCurrentLineNumber(), function, frames.size()));
			frame = frame.getCallingStackFrame();
		}
		return frames.toArray(new DebugStackFrame[frames.size()]);
	}

	/**
	 * The contexts: "0" Local and "1" Global.
	 */
	public Properties getAvailableContexts() {
		return contexts;
	}

	/**
	 * The variables of a context: the locals of the frame at the depth, or the globals.
	 */
	public DebugProperty[] getContext(String contextName, int depth) throws InvalidDepthException, InvalidContextException {
		StackFrame frame = this.getContextFrame(contextName, depth);
		List<DebugProperty> properties = new ArrayList<DebugProperty>();
		Set<String> names = frame.getVariables().getNames();
		for (Iterator<String> it = names.iterator(); it.hasNext();) {
			String name = it.next();
			properties.add(new P8DebugProperty(name, null, frame.getVariables().getUnchecked(name), false));
		}
		if (frame.getActiveObject() != null) {
			properties.add(new P8DebugProperty("this", null, frame.getActiveObject(), false));
		}
		return properties.toArray(new DebugProperty[properties.size()]);
	}

	/**
	 * A variable, or an element or member of one, by its full name ($a, $a[1], $o->p, $o::$s).
	 */
	public DebugProperty getProperty(String contextName, int depth, String nameP) throws InvalidDepthException, InvalidContextException, UnknownPropertyException {
		StackFrame frame = this.getContextFrame(contextName, depth);
		String fullName = nameP.startsWith("$") ? nameP : "$" + nameP;
		// the variable is the name up to the first [ - or :
		int end = fullName.length();
		for (char c : "[-:".toCharArray()) {
			int at = fullName.indexOf(c);
			if (at != -1 && at < end) {
				end = at;
			}
		}
		String varName = fullName.substring(1, end);
		PHPValue value;
		if (varName.equals("this") && frame.getActiveObject() != null) {
			value = frame.getActiveObject();
		} else {
			value = frame.getVariables().getUnchecked(varName);
		}
		DebugProperty property = null;
		if (value != null) {
			property = findProperty(new P8DebugProperty(varName, null, value, false), fullName);
		}
		if (property == null) {
			throw new UnknownPropertyException(nameP);
		}
		return property;
	}

	/**
	 * Find the property of the given full name among a property and its descendants.
	 */
	private static DebugProperty findProperty(DebugProperty property, String fullName) {
		if (property.getLongName().equals(fullName)) {
			return property;
		}
		if (fullName.startsWith(property.getLongName()) && property.getNumChildren() > 0) {
			DebugProperty[] children = property.getChildren();
			for (int i = 0; i < children.length; i++) {
				DebugProperty found = findProperty(children[i], fullName);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Assign a new value to a property: a number, null, true or false as such, anything else as a
	 * string.
	 */
	public void setProperty(String contextName, int depth, String fullName, String newValueP) throws InvalidDepthException, InvalidContextException, UnknownPropertyException, InvalidNewValueException {
		// the property must exist
		DebugProperty property = this.getProperty(contextName, depth, fullName);
		String literal;
		switch (getSetType(newValueP)) {
		case string:
			literal = "'" + newValueP.replace("\\", "\\\\").replace("'", "\\'") + "'";
			break;
		default:
			literal = newValueP;
		}
		StackFrame frame = this.getContextFrame(contextName, depth);
		if (this.evaluate(frame, property.getLongName() + " = " + literal + "; return true;", true) == null) {
			throw new InvalidNewValueException(newValueP);
		}
	}

	/**
	 * The kind of PHP value a new value given as text stands for.
	 */
	private static SetTypes getSetType(String value) {
		try {
			Integer.parseInt(value);
			return SetTypes.int_;
		} catch (NumberFormatException e) {
		}
		try {
			Double.parseDouble(value);
			return SetTypes.double_;
		} catch (NumberFormatException e) {
		}
		if (value.equalsIgnoreCase("null")) {
			return SetTypes.null_;
		}
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
			return SetTypes.boolean_;
		}
		return SetTypes.string;
	}

	/**
	 * The frame whose variables a context shows at a depth.
	 */
	private StackFrame getContextFrame(String contextName, int depth) throws InvalidDepthException, InvalidContextException {
		if (!contexts.containsKey(contextName)) {
			throw new InvalidContextException(contextName);
		}
		PHPStack stack = this.runtime.getStack();
		if (CONTEXT_GLOBAL.equals(contextName)) {
			return stack.getTopFrame();
		}
		StackFrame frame = stack.getStackFrame();
		for (int i = 0; i < depth && frame != null; i++) {
			frame = frame.getCallingStackFrame();
		}
		if (frame == null) {
			throw new InvalidDepthException(Integer.toString(depth));
		}
		return frame;
	}

	/**
	 * Evaluate an expression in the current frame; null if it could not be evaluated.
	 */
	public DebugProperty evaluate(String expr) {
		PHPValue value = this.evaluate(expr, false);
		if (value == null) {
			return null;
		}
		return new P8DebugProperty(expr, null, value, false);
	}

	/**
	 * Evaluate an expression in the current frame.
	 * 
	 * @param expr the PHP expression
	 * @param silent whether errors it raises are kept from the output, as with the @ operator
	 * @return its value, or null if it could not be evaluated
	 */
	public PHPValue evaluate(String expr, boolean silent) {
		return this.evaluate(this.runtime.getStack().getStackFrame(), "return " + expr + ";", silent);
	}

	/**
	 * Run code as eval() would in the given frame, leaving the stack as it was.
	 * 
	 * @return the value the code returns, or null if it failed
	 */
	private PHPValue evaluate(StackFrame frame, String code, boolean silent) {
		PHPStack stack = this.runtime.getStack();
		StackFrame savedFrame = stack.getStackFrame();
		int savedSize = stack.size();
		// no stepping or breakpoint stops inside code the debugger runs
		boolean wasSuspended = this.suspended;
		this.suspended = true;
		Evaluator evaluator = this.runtime.getEvaluator();
		if (silent) {
			this.runtime.getErrorHandler().beginSilence();
		}
		try {
			stack.setNewStackFrame(frame);
			stack.setNewStackFrame(StackFrame.createIncludeOrEvalStackFrame(this.runtime, StackFrame.StackFrameType.EVAL));
			return evaluator.evaluateString(code, null);
		} catch (TerminateScript ts) {
			return null;
		} catch (ExceptionWrapper ew) {
			return null;
		} finally {
			if (silent) {
				this.runtime.getErrorHandler().endSilence();
			}
			this.suspended = wasSuspended;
			stack.setNewStackFrame(savedFrame);
			if (stack.size() > savedSize) {
				stack.restoreStack(savedSize);
			}
		}
	}

	/**
	 * The runtime this provider debugs.
	 */
	public RuntimeInterpreter getRuntime() {
		return this.runtime;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProvider#getLanguageName()
	 */
	public String getLanguageName() {
		return "PHP";
	}

	/**
	 * The PHP version of the runtime's configuration.
	 */
	public String getLanguageVersion() {
		ConfigurationService configurationService = this.runtime.getConfigurationService();
		ConfigurationSettings settings = configurationService.getConfigurationSettings();
		return settings.getPHPVersion();
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProvider#supportThreads()
	 */
	public boolean supportThreads() {
		return false;
	}
}
