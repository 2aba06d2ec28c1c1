package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.ExtensionBaseImpl;

/**
 * This class is the base class that all functions written in Java will
 * inherit from.  
 *
 */

public class BaseInternalLibrary extends ExtensionBaseImpl
{
	/**
	 * Raise an error indicating the wrong number of parameters was passed to a function.
	 * 
	 * @param runtime The runtime.
	 */
	
	public static void wrongParameterCount(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		String className[] = stack.getActiveClass();
		String functionName = stack.getActiveFunction();
		
		Object[] inserts = new Object[] {
				className[0],
				className[1],
				functionName
		};
		
		// 2 is E_WARNING
		runtime.raiseExecError(2, 
				null,
				"Standard.WrongParamCount",
				inserts);		
	}
	
	/**
	 * Check to ensure the correct number of parameters was passed to a function.
	 * 
	 * @param runtime The runtime.
	 * @param numParamsPassed The number of parameters passed.
	 * @param minNumExpected The minimum number of parameters expected.
	 * @param maxNumExpected The maximum number of parameters expected.
	 * @param logLevel The logging level to use.  Use E_WARNING for most functions.
	 * 
	 * @return True if parameter count is correct, otherwise raises an appropriate error.
	 */
	
	public static boolean checkParameterCount(RuntimeInterpreter runtime, int numParamsPassed, int minNumExpected, int maxNumExpected, int logLevel)
	{
		boolean rc = true;
		if ((numParamsPassed < minNumExpected) || (numParamsPassed > maxNumExpected))
		{
			PHPStack stack = runtime.getStack();
			// The first two entries of the active-class array fill the first two message inserts,
			// so the array must hold at least two elements.
			String className[] = stack.getActiveClass();
			String functionName = stack.getActiveFunction();
			
			// "exactly" is used whenever min equals max, even when too many were passed. Otherwise
			// the wording depends on which side of the range the count falls.
			String moreLess = minNumExpected == maxNumExpected ? "exactly" : 
								numParamsPassed < minNumExpected ? "at least" : "at most";
			// The count shown is the bound that was broken, and its plural suffix follows that
			// bound. For example, min 2, max 3 and 1 passed gives "at least", 2, "s", and min 1,
			// max 1 and 0 passed gives "exactly", 1, "".
			String s = 	(numParamsPassed < minNumExpected ? minNumExpected : maxNumExpected) == 1 ? "" : "s";
			
			Object[] inserts = new Object[] {
					className[0], 
					className[1], 
					functionName,
					moreLess,
					(numParamsPassed < minNumExpected ? minNumExpected : maxNumExpected), 
					s,
					numParamsPassed	
			};
			
			runtime.raiseExecError(logLevel,
					null, 
					"Standard.InvalidParamCount", 
					inserts);
			
			// A false result tells the caller to stop processing the call. The error has already
			// been raised at the given level.
			rc = false;
		}	
		
		return rc;
	}	
	
	/**
	 * Check to ensure the correct number of parameters was passed to a function.
	 * Log the results with level E_WARNING.
	 * 
	 * @param runtime The runtime.
	 * @param numParamsPassed The number of parameters passed.
	 * @param minNumExpected The minimum number of parameters expected.
	 * @param maxNumExpected The maximum number of parameters expected.
	 * 
	 * @return True if parameter count is correct, otherwise raises an appropriate error.
	 */
	
	public static boolean checkParameterCount(RuntimeInterpreter runtime, int numParamsPassed, int minNumExpected, int maxNumExpected)
	{
		// 2 is E_WARNING, the default level for a wrong parameter count.
		boolean rc = checkParameterCount(runtime, numParamsPassed, minNumExpected, maxNumExpected, 2);
		return rc;
	}
	
	/**
	 * Raise an error indicating the wrong number of parameters was passed to a function.
	 * 
	 * @param runtime The runtime.
	 */
	
	public static void wrongParameterCount(RuntimeContextStack runtime)
	{
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		wrongParameterCount(interpreter);
	}
	
	/**
	 * Check to ensure the correct number of parameters was passed to a function.
	 * 
	 * @param runtime The runtime.
	 * @param numParamsPassed The number of parameters passed.
	 * @param minNumExpected The minimum number of parameters expected.
	 * @param maxNumExpected The maximum number of parameters expected.
	 * 
	 * @return True if parameter count is correct, otherwise raises an appropriate error.
	 */
	
	public static boolean checkParameterCount(RuntimeContextStack runtime, int numParamsPassed, int minNumExpected, int maxNumExpected)
	{
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		boolean rc = checkParameterCount(interpreter, numParamsPassed, minNumExpected, maxNumExpected);
		return rc;
	}
	
	/**
	 * Raise a standard error for incorrect type passed for a flags parameter.
	 * 
	 * @param runtime The runtime context.
	 */
	
	public static void wrongFlagsType(RuntimeContextStack runtime)
	{
		PHPStack phpStack = runtime.getInterpreter().getStack();
		String functionName = phpStack.getActiveFunction();
		
		// Only the function name is inserted, with no class.
		runtime.getInterpreter().raiseExecError(
				2,
				null, 
				"Standard.WrongFlagsType", 
				new Object[] {functionName});
	}
	
	/**
	 * Raise a standard reportable error indicating that a parameter was of the incorrect type.
	 * 
	 * @param runtime The runtime context.
	 * @param badArg The bad argument.
	 * @param expectedType The expected type.
	 * @param argNum The argument position within the erroring function.  
	 */
	
	public static void wrongParameterType(RuntimeContextStack runtime, PHPValue badArg, PHPValue.Types expectedType, int argNum)
	{
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PHPStack stack = interpreter.getStack();
		String[] classAndFunction = stack.getActiveClass();
		String activeFunction = stack.getActiveFunction();
		// badArg must be non-null. The reported type is the argument's actual runtime type.
		String receivedTypeName = getTypeName(badArg.getType());
		String expectedTypeName = getTypeName(expectedType);
		Object[] inserts = new Object[] {
			classAndFunction[0], 
			classAndFunction[1], 
			activeFunction, 
			argNum, 
			expectedTypeName, 
			receivedTypeName
		};
			
		interpreter.raiseExecError(2, 
				null, 
				"Standard.WrongParameterType", 
				inserts);
	}
	
	/**
	 * Return the name of type for use in a standard PHP message.  
	 * 
	 * @param type The type to resolve to a text name.
	 * 
	 * @return The associated type name.
	 */
	
	public static String getTypeName(PHPValue.Types type)
	{
		String ret = null;
		
		switch (type)
		{
		case PHPTYPE_ARRAY: ret = "array"; break;
		case PHPTYPE_BOOLEAN: ret = "boolean"; break;
		case PHPTYPE_DOUBLE: ret = "double"; break;
		// Integers are named "long" in messages, not "int".
		case PHPTYPE_INT: ret = "long"; break;
		case PHPTYPE_OBJECT: ret = "object"; break;
		case PHPTYPE_STRING: ret = "string"; break;			
		// Types not listed here are named "unknown". A null type throws NullPointerException from
		// the switch.
		default:
			ret = "unknown";
			break;
		}
		
		return ret;
	}
}
