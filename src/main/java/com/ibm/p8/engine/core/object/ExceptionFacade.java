package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.phpj.reflection.XAPIPassSemantics;

/**
 * Facade class for raising exceptions.
 */
public final class ExceptionFacade 
{
	private ExceptionFacade(){}

	/**
	 * Throw a PHP Exception exception with the specified message and code.
	 * 
	 * @param runtime
	 * @param className The PHP name of the exception to throw. Can be null to default to Exception.
	 * @param msg The exception message to associate with the exception.
	 * @param code The exception code to associate with the exception.
	 */
	public static void throwException(RuntimeInterpreter runtime, String className, String msg, int code)
	{
		PHPValue exc = createException(runtime, className, msg, code);
		throwException(runtime, exc);
	}

	/**
	 * Create a PHP Exception object.
	 * 
	 * @param runtime
	 * @param className The PHP name of the exception to create. Can be null to default to Exception.
	 * @param msg The exception message to associate with the exception.
	 * @param code The exception code to associate with the exception.  Ignored if zero.
	 * @return An exception object of the specified type with the provided message and code.
	 */
	public static PHPValue createException(RuntimeInterpreter runtime, String className, String msg, int code)
	{
		PHPClass exceptionClass;
		PHPValue exceptionInstance;

		Classes classes = runtime.getClasses();
		// A null or empty name selects Exception.
		if (className == null || className.length() <= 0)
		{
			exceptionClass = classes.getPHPClass("Exception");
			exceptionInstance = PHPValue.createObject(exceptionClass);
		}
		else
		{
			// Try to instantiate the correct type for the exception
			exceptionClass = classes.getPHPClass(className);
			exceptionInstance = PHPValue.createObject(exceptionClass);
			// A class that does not derive from Exception raises NotExceptionDerived and falls
			// back to a plain Exception, so the result is always an Exception instance.
			if (!ObjectFacade.instanceOf(runtime, exceptionInstance, classes.getPHPClass("Exception")))
			{
				runtime.raiseExecError(
						8,
						null,
						"Exception.NotExceptionDerived",
						null);
				exceptionClass = classes.getPHPClass("Exception");
				exceptionInstance = PHPValue.createObject(exceptionClass);
			}
		}

		int argumentCount = 0;
		PHPStack stack = runtime.getStack();
		// Arguments are positional: the message comes first and the code second. A nonzero code
		// with a null message pushes "" so the code stays in second place. For example, ("x", 0)
		// passes one argument, (null, 5) passes "" and 5 for a count of 2, and (null, 0) passes
		// none.
		if (msg != null)
		{
			stack.pushArg(PHPValue.createString(msg), XAPIPassSemantics.ByValue);
			argumentCount++;
		}
		else if (code != 0)
		{
			// If we were supplied a code but no message, need to provide message = ""
			stack.pushArg(PHPValue.createString(""), XAPIPassSemantics.ByValue);
			argumentCount++;
		}
		if (code != 0)
		{
			stack.pushArg(PHPValue.createInt(code), XAPIPassSemantics.ByValue);
			argumentCount++;
		}

		// The constructor is taken from the class actually instantiated, which may be the
		// Exception fallback.
		PHPMethod exceptionCtor = exceptionClass.getConstructorWithoutChecks();
		exceptionCtor.invoke(runtime, exceptionInstance, argumentCount, true);
		// Discards the single value left on the stack by the constructor call.
		stack.pop();
		
		return exceptionInstance;
	}

	/**
	 * Throw a specific PHP Exception object.  The object is not inspected, and it is up to the caller to 
	 * ensure that the object is semantically appropriate to the PHP code (e.g. that it derives from Exception).
	 * 
	 * @param runtime
	 * @param exc The PHP exception object to throw. 
	 */
	public static void throwException(RuntimeInterpreter runtime, PHPValue exc)
	{
		throw new ExceptionWrapper(runtime, exc);
	}

	/**
	 * Throw a specific PHP ErrorException with the specified message, code and severity.
	 * 
	 * @param runtime
	 * @param className The PHP name of the exception to throw. Can be null to default to Exception.
	 * @param msg The exception message to associate with the exception.
	 * @param code The exception code to associate with the exception.
	 * @param severity The error severity of the exception.
	 */
	public static void throwErrorException(RuntimeInterpreter runtime, String className, String msg,
			int code, int severity)
	{
		PHPValue exc = createException(runtime, className, msg, code);
		// Severity is written as a property after construction, on whichever class createException
		// ended up using.
		ObjectFacade.assignPropertyValue(runtime, exc, "severity", PHPValue.createInt(severity));
		throwException(runtime, exc);
	}
}
