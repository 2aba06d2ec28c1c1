package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;

/**
 * This is a PHPValue wrapper for thrown PHP exception objects. The tricky part is to view the fact
 * that exceptions are not values, but rather are statements (so, for example, they cannot be
 * pushed or popped from the stack).
 */
public class ExceptionWrapper extends RuntimeException
{
	private static final long serialVersionUID = -5752854176910363421L;

	/**
	 * The contained PHP value (the PHP Exception object)
	 */
	private PHPValue value;

	/**
	 * This constructor requires the RuntimeInterpreter to perform a few checks to ensure that this
	 * can indeed be a valid PHP exception.
	 * 
	 * @param runtime
	 *            RuntimeInterpreter used to perform checks
	 * @param valueToThrow
	 *            The PHP Exception object to wrap
	 */
	public ExceptionWrapper(RuntimeInterpreter runtime, PHPValue valueToThrow)
	{
		// The check runs only with assertions enabled. Without them, any value is wrapped.
		assert isValidPHPException(runtime, valueToThrow);
		this.value = valueToThrow;
	}
	
	/**
	 * Perform a series of checks on the argument to determine if it could be a PHP exception
	 * @param runtime RuntimeInterpreter used to perform checks
	 * @param value The potential PHP Exception value
	 * @return True if the value could be a PHP exception, false otherwise
	 */
	public static boolean isValidPHPException(RuntimeInterpreter runtime, PHPValue value)
	{
		// first check: must be an object
		if (value.getType() != PHPValue.Types.PHPTYPE_OBJECT)
		{
			return false;
		}
		else if (!ObjectFacade.instanceOf(runtime, value,
			runtime.getClasses().getPHPClass("Exception")))
		{
			// second check: PHPClass referred to by value must be a descendant of Exception
			return false;
		}

		// tests passed
		return true;
	}

	/**
	 * @return The PHPValue contained in the wrapper
	 */
	public PHPValue getPHPValue()
	{
		return value;
	}

	/**
	 * Try to catch the type represented by the String argument
	 */
	public boolean attemptCatch(RuntimeInterpreter runtime, String className)
	{
		return attemptCatch(runtime, className, this.value);	
	}
	
	public static boolean attemptCatch(RuntimeInterpreter runtime, String className, PHPValue thrownObject)
	{
		// if this type is even defined
		if (!runtime.getClasses().isClassDefined(className, false))
		{
			return false;
		}

		PHPClass classBeingCaught = runtime.getClasses().getPHPClass(className);
		
		return ObjectFacade.instanceOf(runtime, thrownObject, classBeingCaught);
	}
}
