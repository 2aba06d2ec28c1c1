/*
 * Exposes trace-control and reference-inspection functions to PHP scripts under the "debug"
 * extension. Most functions first count their stack arguments. On a wrong count they raise a
 * warning through the inherited wrongParameterCount and return null before doing anything else.
 * The trace functions act on the shared P8LogManager instance. They return true on success, and a
 * bad level or component name raises a warning and returns null.
 */
package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

import java.util.logging.Level;

/**
 * This is the debug library
 */
@XAPIExtension ("debug")
public class DebugLibrary extends BaseInternalLibrary
{
	// Shared by both level-setting functions when P8Level.parse gives null. The message insert is
	// the active function name read from the PHP stack, so the warning names whichever PHP
	// function the script called.
	private static void invalidTrace(RuntimeContextStack runtime)
	{
		PHPStack phpStack = runtime.getInterpreter().getStack();
		String functionName = phpStack.getActiveFunction();
		
		// 2 is E_WARNING
		runtime.getInterpreter().raiseExecError(
				2,
				null, 
				"Debug.invalidTraceLevel", 
				new Object[] {functionName});
	}
	
	/**
	 * Start the trace
	 * 
	 * @param runtime The runtime context.
	 */
	@XAPIFunction("p8_start_trace")
	public void p8_start_trace (RuntimeContextStack runtime)
	{
		int argsPassed = runtime.countStackArguments(); 
		if (argsPassed != 0)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		// Takes no arguments, turns on file tracing in the log manager and returns true.
		P8LogManager._instance.setTraceToFile(true);
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	/**
	 * Stop the trace
	 * 
	 * @param runtime The runtime context.
	 */
	@XAPIFunction("p8_stop_trace")
	public void p8_stop_trace (RuntimeContextStack runtime)
	{
		int argsPassed = runtime.countStackArguments(); 
		if (argsPassed != 0)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		P8LogManager._instance.setTraceToFile(false);
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	/**
	 * Set the trace level
	 * 
	 * @param runtime The runtime context.
	 */
	@XAPIFunction("p8_set_trace_level")
	public void p8_set_trace_level (RuntimeContextStack runtime)
	{
		int argsPassed = runtime.countStackArguments(); 
		if (argsPassed != 1)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		// The first argument is converted to a Java string for P8Level.parse. A null result means
		// the text matched no level, so the level is left unchanged and the invalid-level warning
		// is raised instead.
		Level traceLevel = P8Level.parse(runtime.getStackArgument(0).getJavaString());
		if (traceLevel != null)
		{
			P8LogManager._instance.setTraceLevel(traceLevel);
			runtime.setStackReturnValue(PHPValue.createBool(true));
		}
		else
		{
			invalidTrace(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
		}
	}
	
	/**
	 * Set the trace level of a component
	 * 
	 * @param runtime The runtime context.
	 */
	@XAPIFunction("p8_set_component_trace_level")
	public void p8_set_component_trace_level (RuntimeContextStack runtime)
	{	
		// Unlike invalidTrace, the invalid-component warning below uses this literal name rather
		// than the active function from the stack.
		final String fn = "p8_set_component_trace_level";
		int argsPassed = runtime.countStackArguments(); 
		if (argsPassed != 2)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		// The component is resolved before the level is parsed, so when both arguments are bad
		// only the invalid-component warning is raised.
		P8Component comp = P8LogManager._instance.getComponentFromString(runtime.getStackArgument(0).getJavaString());
		if (comp != null)
		{
			Level traceLevel = P8Level.parse(runtime.getStackArgument(1).getJavaString());
			if (traceLevel != null)
			{
				P8LogManager._instance.setComponentTraceLevel(comp, traceLevel);
				runtime.setStackReturnValue(PHPValue.createBool(true));
			}
			else
			{
				invalidTrace(runtime);
				runtime.setStackReturnValue(PHPValue.createNull());
			}
		}
		else
		{
			runtime.getInterpreter().raiseExecError(
					2,
					null, 
					"Debug.invalidComponent", 
					new Object[] {fn});
			
			runtime.setStackReturnValue(PHPValue.createNull());
		}
	}
	
	// Registered but, whatever its arguments, raises an E_ERROR undefined-function error naming
	// itself and sets no return value.
	@XAPIFunction ("start_script_trace")
	public void start_script_trace (RuntimeContextStack runtime)
	{
		Object[] inserts = new Object[] {"start_script_trace"};
		// 1 is E_ERROR
		runtime.getInterpreter().raiseExecError(1, null, 
			"Function.UndefinedFunction", inserts);
	}
	
	// Behaves like start_script_trace, with its own name as the insert.
	@XAPIFunction ("stop_script_trace")
	public void stop_script_trace (RuntimeContextStack runtime)
	{
		Object[] inserts = new Object[] {"stop_script_trace"};
		runtime.getInterpreter().raiseExecError(1, null, 
				"Function.UndefinedFunction", inserts);
	}
	
	@XAPIFunction ("debug_references")
	public void debug_references (RuntimeContextStack runtime)
	{
		/* Verify the correct number of parameters. */
		
		int argsPassed = runtime.countStackArguments();
		
		if (argsPassed != 1)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		/* Get the parameter. */
		
		PHPValue arg = runtime.getStackArgument(0);
		// Returns the argument's reference count, as reported by getReferences, as a PHP integer.
		runtime.setStackReturnValue(PHPValue.createInt(arg.getReferences()));
	}
	
	@XAPIFunction ("debug_is_ref")
	public void debug_is_ref (RuntimeContextStack runtime)
	{
		/* Verify the correct number of parameters. */
		
		int argsPassed = runtime.countStackArguments();
		
		if (argsPassed != 1)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		/* Get the parameter. */
		
		PHPValue arg = runtime.getStackArgument(0);
		// Returns whether the argument value is marked as a reference, as a PHP boolean.
		runtime.setStackReturnValue(PHPValue.createBool(arg.isRef()));
	}
	
	@XAPIFunction ("system_dump")
	public void system_dump (RuntimeContextStack runtime)
	{
		// Checks no arguments, passes Level.OFF to systemDump and sets no return value.
		P8LogManager._instance.systemDump(Level.OFF);
	}
}
