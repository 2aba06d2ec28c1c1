package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Processes the parameters passed in to a function and returns the arguments as a PHPValue[].
 */
public class ArgumentParser {
	/** Default message for errors */
	private static final String DEFAULT_DESCRIPTION = ""; //$NON-NLS-1$

	/*
	 * Defined format specifiers. Instead of writing bits of the format specifier directly, you can use these values to
	 * make things more readable.
	 */
	protected static final char INTEGER_SPECIFIER = 'l';
	protected static final char DOUBLE_SPECIFIER = 'd';
	protected static final char STRING_SPECIFIER = 's';
	protected static final char BOOLEAN_SPECIFIER = 'b';
	protected static final char RESOURCE_SPECIFIER = 'r';
	protected static final char ARRAY_SPECIFIER = 'a';
	/**
	 * 'h' and 'a' are handled identically by the parser.
	 */
	protected static final char HASHTABLE_SPECIFIER = 'h';
	protected static final char FUNCTION_SPECIFIER = 'f';
	protected static final char MIXED_LOWER_SPECIFIER = 'z';
	/**
	 * 'z' and 'Z' are handled identically by the parser.
	 */
	protected static final char MIXED_UPPER_SPECIFIER = 'Z';
	protected static final char OBJECT_LOWER_SPECIFIER = 'o';
	/**
	 * 'o' and 'O' are handled identically by the parser.
	 */
	protected static final char OBJECT_UPPER_SPECIFIER = 'O';
	protected static final char CLASS_SPECIFIER = 'c';

	/**
	 * Prevents instantiation of this utility class.
	 */
	private ArgumentParser() {

	}

	/** Logger for runtime diagnostics. */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	/**
	 * Every caller in this class passes a null bundle.
	 */
	public static String getMessageFromBundle(RuntimeInterpreter runtimeInterpreter, ResourceBundle bundle, String key) {
		return runtimeInterpreter.getErrorHandler().getUnformattedMsg(bundle, key);
	}

	/**
	 * Given a bad type specifier character, raise an error.
	 * @param runtimeInterpreter a reference to the interpreter instance
	 */
	public static void badTypeSpecifier(RuntimeInterpreter runtimeInterpreter) {
		PHPStack stack = runtimeInterpreter.getStack();
		String functionName = stack.getActiveFunction();
		// the 3 inserts are class, file and function names
		String[] activeClass = stack.getActiveClass();
		// Elements 0 and 1 of getActiveClass() go first, followed by the active function name, in
		// the order the message expects.
		Object[] inserts = { activeClass[0], activeClass[1], functionName };
		// Passing null causes default description to be used
		PHPErrorHandler errorHandler = runtimeInterpreter.getErrorHandler();
		errorHandler.raiseError(2, null, "Argument.BadTypeSpecifier", inserts, null, 0); //$NON-NLS-1$
	}

	/**
	 * Raise an error specifying there was an incorrect number of arguments.
	 * @param runtimeInterpreter a reference to the interpreter instance
	 * @param count the number of parameters which were given
	 * @param minCount the minimum number of parameters expected
	 * @param maxCount the maximum number of parameters expected
	 */
	public static void incorrectArguments(RuntimeInterpreter runtimeInterpreter, int count, int minCount, int maxCount) {
		PHPStack stack = runtimeInterpreter.getStack();
		String[] activeClass = stack.getActiveClass();
		String countDescription = DEFAULT_DESCRIPTION;
		String functionName = stack.getActiveFunction();
		// create a description like "at least 3", "exactly 1", "at most 0"
		if (minCount == maxCount) {
			// exactly
			countDescription = getMessageFromBundle(runtimeInterpreter, null, "Argument.Exactly") + " " + Integer.toString(maxCount); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (count < minCount) {
			// at least
			countDescription = getMessageFromBundle(runtimeInterpreter, null, "Argument.AtLeast") + " " + Integer.toString(minCount); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			// at most
			assert (count > maxCount);
			countDescription = getMessageFromBundle(runtimeInterpreter, null, "Argument.AtMost") + " " + Integer.toString(maxCount); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// The singular or plural word follows the limit being reported. For min 1, max 3 and count
		// 0, this gives "at least 1" with the singular word.
		String parameters = (count < minCount ? minCount : maxCount) == 1
				? getMessageFromBundle(runtimeInterpreter, null, "Argument.SingleParameter") //$NON-NLS-1$
				: getMessageFromBundle(runtimeInterpreter, null, "Argument.PluralParameters"); //$NON-NLS-1$
		Object[] inserts = { activeClass[0], activeClass[1], functionName, countDescription, parameters, count };
		PHPErrorHandler errorHandler = runtimeInterpreter.getErrorHandler();
		errorHandler.raiseError(2, null, "Argument.IncorrectArguments", inserts, null, 0); //$NON-NLS-1$
	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param currentType
	 *            the current specifier character
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            true means we should not raise errors or warnings. This is useful when checking if an argument list
	 *            parses successfully.
	 * @return a boolean indicating whether the parse succeeded
	 */
	private static boolean parseArgument(RuntimeContextStack context, ArrayList<Object> returnValues, char currentType, int index,
			boolean allowNull, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();

		// Every character that reaches here has passed countArguments. Only '!', '|', '/', '+' and
		// '*' are handled before this point.
		switch (currentType) {
		// mixed type
		case MIXED_UPPER_SPECIFIER:
		case MIXED_LOWER_SPECIFIER:
			return parseMixedArgument(context, returnValues, index, quiet);

		// one of the numeric types
		case INTEGER_SPECIFIER:
			return parseIntegerArgument(context, returnValues, index, quiet);
		case DOUBLE_SPECIFIER:
			return parseDoubleArgument(context, returnValues, index, quiet);

		case STRING_SPECIFIER:
			return parseStringArgument(context, returnValues, index, allowNull, quiet);
		case BOOLEAN_SPECIFIER:
			return parseBooleanArgument(context, returnValues, index, quiet);
		case RESOURCE_SPECIFIER:
			return parseResourceArgument(context, returnValues, index, allowNull, quiet);

			// array and hashtable share the same type in the underlying engine
		case HASHTABLE_SPECIFIER:
		case ARRAY_SPECIFIER:
			return parseArrayArgument(context, returnValues, index, allowNull, quiet);

		// callable arguments
		case FUNCTION_SPECIFIER:
			return parseFunctionArgument(context, returnValues, index, allowNull, quiet);

			// object(s) / class(es)
		case OBJECT_LOWER_SPECIFIER:
		case OBJECT_UPPER_SPECIFIER:
			return parseObjectArgument(context, returnValues, index, allowNull, quiet);

		case CLASS_SPECIFIER:
			return parseClassArgument(context, returnValues, index, quiet);

		// countArguments rejects unknown characters before parseArgsToObjects gets this far. This
		// branch is only hit when another caller passes an unvalidated character.
		default:
			// unknown argument. Log the unknown specifier in case anyone spots the programing error
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { currentType };
				LOGGER.log(P8Level.DEBUG, "501", inserts); //$NON-NLS-1$
			}
			String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Unknown"); //$NON-NLS-1$
			if (!quiet) {
				argumentTypeIncorrect(context, index, messageString);
			}
			return false;
		}
	}

	/**
	 * Parse an integer argument and add it to the returnValues list. This is called by parseArgument(), not directly,
	 * to allow its implementation to change easily.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	private static boolean parseIntegerArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// string - pick off the integral portion of the string. If something other than
		// integer of double is returned, then it's a non-integral numeric string which is
		// not allowed to be coaxed to passed to the function. If a double is returned,
		// then we coax the double to an integer.
		if (valueType == Types.PHPTYPE_STRING) {
			PHPValue stringValue = context.getStackArgument(index);
			PHPValue.Types typePartial = stringValue.getNumericType(true);
			PHPValue.Types typeFull = stringValue.getNumericType(false);

			// The partial read accepts a numeric prefix and the full read needs the whole string.
			// "100foo" passes the partial read but fails the full one, so it raises the notice and
			// yields 100. "foo" fails the partial read and falls through to the type error below.
			if (typePartial == Types.PHPTYPE_INT || typePartial == Types.PHPTYPE_DOUBLE) {
				// if there's more to the number then a respectable int or a double then raise
				// an E_NOTICE - ie. 100foo -- should be 100 but raise a warning
				if (typeFull != Types.PHPTYPE_INT && typeFull != PHPValue.Types.PHPTYPE_DOUBLE) {
					// This notice is raised whatever the value of quiet is.
					RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
					runtime.raiseExecError(8, null, "Argument.NotWellFormed", null);
				}

				// use coaxNumber here to avoid uneccesary object creation etc
				int numberValue = stringValue.coaxNumber(runtimeInterpreter, true).getInt();
				returnValues.add(PHPValue.createInt(numberValue));
				return true;
			}
		} else if (valueType == Types.PHPTYPE_INT) {
			// basic, expected type
			returnValues.add(context.getStackArgument(index));
			return true;
		} else if (valueType == Types.PHPTYPE_NULL || valueType == Types.PHPTYPE_DOUBLE || valueType == PHPValue.Types.PHPTYPE_BOOLEAN) {
			// coax to integer
			PHPValue numericValue = PHPValue.createInt(context.getStackArgument(index));
			returnValues.add(numericValue);
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Long"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}
	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	private static boolean parseDoubleArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// string - pick off the numeric portion of the string. If something other than
		// integer of double is returned, then it's a non-integral numeric string which is
		// not allowed to be coaxed to passed to the function. If an int is returned,
		// then we coax the value to a double.
		if (valueType == Types.PHPTYPE_STRING) {
			PHPValue stringValue = context.getStackArgument(index);
			PHPValue.Types typePartial = stringValue.getNumericType(true);
			PHPValue.Types typeFull = stringValue.getNumericType(false);

			if (typePartial == Types.PHPTYPE_INT || typePartial == Types.PHPTYPE_DOUBLE) {
				// if there's more to the number then a respectable int or a double then raise
				// an E_NOTICE - ie. 100foo -- should be 100 but raise a warning
				if (typeFull != Types.PHPTYPE_INT && typeFull != PHPValue.Types.PHPTYPE_DOUBLE) {
					// This notice is raised whatever the value of quiet is.
					RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
					runtime.raiseExecError(8, null, "Argument.NotWellFormed", null);
				}

				// use coaxNumber here to avoid uneccesary object creation etc
				double numberValue = stringValue.coaxNumber(runtimeInterpreter, true).getDouble();
				returnValues.add(PHPValue.createDouble(numberValue));
				return true;
			}
		} else if (valueType == Types.PHPTYPE_DOUBLE) {
			// basic, expected type
			returnValues.add(context.getStackArgument(index));
			return true;
		} else if (valueType == Types.PHPTYPE_NULL || valueType == Types.PHPTYPE_INT || valueType == PHPValue.Types.PHPTYPE_BOOLEAN) {
			// coax to double
			PHPValue numericValue = PHPValue.createDouble(context.getStackArgument(index));
			returnValues.add(numericValue);
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Double"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;
	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseStringArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean allowNull, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		if (allowNull && valueType == Types.PHPTYPE_NULL) {
			returnValues.add(PHPValue.createNull());
			return true;
		}

		// a more complicated defn is required for objects since the value depends
		// on whether the object has a __toString() method defined - all other
		// "simplistic" types can be coaxed to strings using PHPValue.createString()
		if (valueType == Types.PHPTYPE_OBJECT) {
			PHPValue strValue = ObjectFacade.castObject(context.getStackArgument(index), Types.PHPTYPE_STRING);
			// the cast will have return the same value if there was no __toString() method
			if (strValue != context.getStackArgument(index)) {
				returnValues.add(PHPValue.createString(strValue));
				return true;
			}
		}

		// Without allowNull, NULL reaches this branch and is converted by createString like the
		// other scalars.
		if (valueType != Types.PHPTYPE_ARRAY && valueType != Types.PHPTYPE_RESOURCE && valueType != Types.PHPTYPE_OBJECT) {
			if (valueType == Types.PHPTYPE_STRING) {
				returnValues.add(context.getStackArgument(index));
			} else {
				PHPValue value = context.getStackArgument(index);
				returnValues.add(PHPValue.createString(value));
			}
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.String"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseBooleanArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// NULL, int, double and string are all converted to booleans. Only arrays, resources and
		// objects are rejected.
		if (valueType != Types.PHPTYPE_ARRAY && valueType != Types.PHPTYPE_RESOURCE && valueType != Types.PHPTYPE_OBJECT) {
			// coax anything other than the types above to boolean
			if (valueType == Types.PHPTYPE_BOOLEAN) {
				returnValues.add(context.getStackArgument(index));
			} else {
				PHPValue value = context.getStackArgument(index);
				returnValues.add(PHPValue.createBool(value));
			}
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Boolean"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseResourceArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean allowNull, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// Without allowNull, NULL is rejected like any other non-resource value.
		if (valueType == Types.PHPTYPE_NULL && allowNull) {
			returnValues.add(PHPValue.createNull());
			return true;
		} else if (valueType == Types.PHPTYPE_RESOURCE) {
			// no coaxing for resources
			returnValues.add(context.getStackArgument(index));
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Resource"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseArrayArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean allowNull, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();

		PHPValue.Types valueType = context.getStackArgumentType(index);

		// Without allowNull, NULL is rejected like any other non-array value. No conversion is
		// attempted.
		if (valueType == Types.PHPTYPE_NULL && allowNull) {
			returnValues.add(PHPValue.createNull());
			return true;
		} else if (valueType == Types.PHPTYPE_ARRAY) {
			// no coaxing for arrays
			returnValues.add(context.getStackArgument(index));
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Array"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Parse a single mixed-type argument from a given location on the stack using the given specifier character. This
	 * method may raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseMixedArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index, boolean quiet) {
		// no real type conversion for mixed types
		returnValues.add(context.getStackArgument(index));
		return true;
	}

	/**
	 * Parse a function-pointer argument. Takes a PHPValue and determines whether it is a valid callback type.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	@SuppressWarnings("nls")
	public static boolean parseFunctionArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean allowNull, boolean quiet) {
		// callable arguments
		final int EXPECTED_ARRAY_ARGUMENTS = 2;
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		if (valueType == Types.PHPTYPE_NULL && allowNull) {
			returnValues.add(PHPValue.createNull());
			return true;
		}

		PHPStack stack = runtimeInterpreter.getStack();
		String functionName = stack.getActiveFunction();
		String[] activeClass = stack.getActiveClass();
		PHPErrorHandler errorHandler = runtimeInterpreter.getErrorHandler();

		// If it's not an array, then it must be a string (which may be a function name or class::method)
		// we have some very minimal check here, but beyond that there is no more we can do than create a PHPCallback object.
		if (valueType != Types.PHPTYPE_ARRAY && valueType != Types.PHPTYPE_STRING) {
			// php code is_callable: "cannot be a function and requires an array
			// the first element must be a valid object or class name. The second element
			// must be a string with the name of a method."
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackNotArrayOrString", inserts, null, 0);
			}
			return false;
		}

		PHPValue value = context.getStackArgument(index);
		if (valueType == Types.PHPTYPE_ARRAY) {
			// Check that we have the correct number of arguments and that they are acceptable
			// types. This is not technically required - however, PHP is very specific about what
			// errors it throws - by checking those errors here, we can handle them and make the
			// callback data simpler
			if (value.getArray().count() != EXPECTED_ARRAY_ARGUMENTS) {
				Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
				if (!quiet) {
					errorHandler.raiseError(2, null, "ArgumentType.CallbackArrayIncorrect", inserts, null, 0);
				}
				return false;
			}

			PHPArray arrayValue = value.getArray();
			PHPValue classOrObject = arrayValue.get(new ArrayKey(0), false, false);
			PHPValue methodName = arrayValue.get(new ArrayKey(1), false, false);
			// get() returns null for a missing key. A missing key 0 is reported as a class error,
			// and otherwise as a method error.
			if (classOrObject == null || methodName == null) {
				Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
				if (classOrObject == null) {
					if (!quiet) {
						errorHandler.raiseError(2, null, "ArgumentType.CallbackClassIncorrect", inserts, null, 0);
					}
				} else {
					if (!quiet) {
						errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodIncorrect", inserts, null, 0);
					}
				}
				return false;
			}

			// The second argument must be a string
			if (methodName.getType() != Types.PHPTYPE_STRING) {
				Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
				if (!quiet) {
					errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodIncorrect", inserts, null, 0);
				}
				return false;
			}

			if (classOrObject.getType() != Types.PHPTYPE_OBJECT && classOrObject.getType() != Types.PHPTYPE_STRING) {
				Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
				if (!quiet) {
					errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodIncorrect", inserts, null, 0);
				}
				return false;
			}
		}

		PHPCallback callback = new PHPCallback(value, runtimeInterpreter);
		PHPCallbackStatusCode statusCode = callback.isInvocableStatusCode(false, false);
		if (statusCode == PHPCallbackStatusCode.CallbackValid) {
			// valid callbacks still get a strict notice when a non-static method is called statically
			if (!callback.isValidStaticMethodCall()) {
				String callbackName = callback.getName();
				Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1), callbackName };
				if (!quiet) {
					errorHandler.raiseError(2048, null, "ArgumentType.CallbackNotStaticMethod", inserts, null, 0);
				}
			}

			returnValues.add(callback);
			return true;
		} else if (statusCode == PHPCallbackStatusCode.InvalidClass && valueType == Types.PHPTYPE_ARRAY) {
			// if value is an array made up of an object and a string we will have class name issues
			PHPArray arrayValue = value.getArray();
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
			PHPValue classOrObject = arrayValue.get(new ArrayKey(0), false, false);
			// Element 0 is known to exist and to be an object or string, because the array checks
			// above passed.
			if (classOrObject.getType() == Types.PHPTYPE_OBJECT) {
				if (!quiet) {
					errorHandler.raiseError(2, null, "ArgumentType.CallbackNotValidObject", inserts, null, 0);
				}
			} else {
				if (!quiet) {
					errorHandler.raiseError(2, null, "ArgumentType.CallbackNotValidClassName", inserts, null, 0);
				}
			}

			return false;
		} else if (statusCode == PHPCallbackStatusCode.InvalidFunction) {
			String callbackFunctionName = callback.getMethodName();
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1), callbackFunctionName };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackIncorrect", inserts, null, 0);
			}
		} else if (statusCode == PHPCallbackStatusCode.InvalidClass) {
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackClassIncorrect", inserts, null, 0);
			}
		} else if (statusCode == PHPCallbackStatusCode.PrivateMethodNotAccessible) {
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1), callback.getName() };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodPrivate", inserts, null, 0);
			}
		} else if (statusCode == PHPCallbackStatusCode.ProtectedMethodNotAccessible) {
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1), callback.getName() };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodProtected", inserts, null, 0);
			}
		} else if (statusCode == PHPCallbackStatusCode.CallbackMethodDoesNotExist) {
			// Method or function does not exist; the method name is reported in lower case
			String methodName = callback.getMethodName().toLowerCase();
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1), callback.getClassName(), methodName };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodDoesNotExist", inserts, null, 0);
			}
		} else {
			// All other error types - raise a generic error
			Object[] inserts = { activeClass[0], activeClass[1], functionName, (index + 1) };
			if (!quiet) {
				errorHandler.raiseError(2, null, "ArgumentType.CallbackMethodIncorrect", inserts, null, 0);
			}
		}

		return false;
	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param allowNull
	 *            specifies whether NULL should be allowed as a value
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseObjectArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index,
			boolean allowNull, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// Without allowNull, NULL is rejected. Only PHP objects pass, unconverted.
		if (valueType == Types.PHPTYPE_NULL && allowNull) {
			returnValues.add(PHPValue.createNull());
			return true;
		}

		if (valueType == Types.PHPTYPE_OBJECT) {
			returnValues.add(context.getStackArgument(index));
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Object"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Parse a single argument from a given location on the stack using the given specifier character. This method may
	 * raise errors or warnings.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param returnValues
	 *            a container which is updated with the value of the parsed argument
	 * @param index
	 *            the index on the stack at which to parse the top-most argument
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect argument types
	 * @return true if the argument was a valid type
	 */
	public static boolean parseClassArgument(RuntimeContextStack context, ArrayList<Object> returnValues, int index, boolean quiet) {
		PHPValue.Types valueType = context.getStackArgumentType(index);
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();

		// NULL is the only value this accepts, and it does so whether or not '!' was given.
		if (valueType == Types.PHPTYPE_NULL) {
			returnValues.add(PHPValue.createNull());
			return true;
		}

		String messageString = getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Class"); //$NON-NLS-1$
		if (!quiet) {
			argumentTypeIncorrect(context, index, messageString);
		}
		return false;

	}

	/**
	 * Return the localized name of the given type.
	 *
	 * @param runtimeInterpreter a reference to the interpreter instance
	 * @param valueType a value representing a PHP value type
	 * @return the localized name, or the localized unknown-type name if an invalid type value was passed
	 */
	@SuppressWarnings("nls")
	public static String getArgumentTypeName(RuntimeInterpreter runtimeInterpreter, PHPValue.Types valueType) {
		switch (valueType) {
		case PHPTYPE_NULL:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Null");
		case PHPTYPE_INT:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Integer");
		case PHPTYPE_DOUBLE:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Double");
		case PHPTYPE_STRING:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.String");
		case PHPTYPE_BOOLEAN:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Boolean");
		case PHPTYPE_ARRAY:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Array");
		case PHPTYPE_OBJECT:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Object");
		case PHPTYPE_RESOURCE:
			return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Resource");
		}

		// Types that have no case above fall through to the unknown name.
		return getMessageFromBundle(runtimeInterpreter, null, "ArgumentType.Unknown");
	}

	/**
	 * Generate a warning notifying the user that there was an error in an argument.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param index
	 *            the index at which the argument is at (actual index from top of stack, not zero-indexed from the left
	 *            of the function parameters)
	 * @param expectedType
	 *            the type of argument that was expected
	 */
	public static void argumentTypeIncorrect(RuntimeContextStack context, int index, String expectedType) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();
		PHPStack stack = runtimeInterpreter.getStack();
		PHPErrorHandler errorHandler = runtimeInterpreter.getErrorHandler();
		String functionName = stack.getActiveFunction();
		String[] activeClass = stack.getActiveClass();
		PHPValue.Types valueType = context.getStackArgumentType(index);

		// index + 1 gives a one-based position. Index 0 is reported as argument 1.
		Object[] inserts = { activeClass[0], activeClass[1], functionName, index + 1, expectedType,
				getArgumentTypeName(runtimeInterpreter, valueType) };
		errorHandler.raiseError(2, null, "ArgumentType.Incorrect", inserts, null, 0);
	}

	/**
	 * Function to check whether the number of arguments on the stack fits the specifier string. Returns true if the
	 * number of arguments is correct, otherwise reports the wrong parameter count and returns false.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param specifier
	 *            the parse specifier string, of the same form used by parseArguments().
	 * @param quiet
	 *            specifies whether errors should be raised on an invalid specifier.
	 * @return true the argument count passes, otherwise false
	 */
	public static boolean checkArgumentCount(RuntimeContextStack context, String specifier, boolean quiet) {
		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();

		ArgInfo argumentCounts = countArguments(runtimeInterpreter, specifier, quiet);
		if (argumentCounts == null) {
			return false;
		}

		// check the actual number of arguments passed to this function
		int argumentCount = context.countStackArguments();

		// a null maximum means there is no upper limit (varargs)
		if (argumentCount >= argumentCounts.min && (argumentCounts.max == null || argumentCount <= argumentCounts.max)) {
			return true;
		}

		// the argument count is out of range
		BaseInternalLibrary.wrongParameterCount(runtimeInterpreter);
		return false;
	}

	/**
	 * Count the arguments in an argument parse specifier.
	 *
	 * @param runtimeInterpreter a reference to the interpreter instance
	 *
	 * @param specifier
	 *            the argument specifier
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect numbers of arguments.
	 * @return the counts, or null to indicate an error occured
	 */
	public static ArgInfo countArguments(RuntimeInterpreter runtimeInterpreter, String specifier, boolean quiet) {
		// The minimum and maximum counts need to be objects, instead of ints, so that we can have a value of null which
		// indicates infinity.
		Integer minCount = null;
		// maxCount starts at 0, so an empty specifier gives min 0 and max 0.
		Integer maxCount = 0;
		// If there is a + or * defined, we want to store the counts as they were when the argument was found (including
		// the + or * itself). This is done so we can increment the maximum safely once the loop reaches the end of the
		// specifiers.
		Integer postVarargs = null;
		boolean haveVarargs = false;
		// calculate the minimum and maximum argument count by reading each specifier character
		for (int index = 0; index < specifier.length(); index++) {
			char currentType = specifier.charAt(index);
			// A second '|' moves the minimum to its own position, so the last '|' wins.
			if (currentType == '|') {
				// point for minimum - store the current maxCount for later
				minCount = maxCount;
			} else if (currentType == '*' || currentType == '+') {
				// varargs type - note that
				if (haveVarargs) {
					// We have seen a varargs specifier before!
					if (!quiet) {
						badTypeSpecifier(runtimeInterpreter);
					}
					return null;
				}

				// For "s+" maxCount is 2 here. With no '|', minCount ends up as 2, so '+' makes at
				// least one vararg compulsory, while '*' allows none.
				if (currentType == '+') {
					// update the max so that afterwards, all the arguments we have seen up to this point are compulsory
					++maxCount;
				}
				haveVarargs = true;
				// postVarargs holds the count at the marker, including any '+' increment. It is
				// only turned into "arguments after the varargs" once the loop has seen the whole
				// specifier.
				postVarargs = maxCount;
			} else if (currentType == '!' | currentType == '/') {
				// NULL and pass-by-reference - ignore
			} else { // increment the max count for this argument
				// Only these characters add to the count. Any other character makes the whole
				// specifier invalid, so null is returned.
				switch (currentType) {
				case ARRAY_SPECIFIER:
				case HASHTABLE_SPECIFIER:
				case BOOLEAN_SPECIFIER:
				case CLASS_SPECIFIER:
				case DOUBLE_SPECIFIER:
				case FUNCTION_SPECIFIER:
				case INTEGER_SPECIFIER:
				case OBJECT_LOWER_SPECIFIER:
				case OBJECT_UPPER_SPECIFIER:
				case MIXED_LOWER_SPECIFIER:
				case MIXED_UPPER_SPECIFIER:
				case RESOURCE_SPECIFIER:
				case STRING_SPECIFIER:
					// simple arguments (not varargs)
					++maxCount;
					break;
				default:
					// bad type specifier
					if (!quiet) {
						badTypeSpecifier(runtimeInterpreter);
					}
					return null;
				}
			}
		}

		// Without '|', every counted specifier is compulsory. For "sl" both min and max are 2.
		if (minCount == null) {
			minCount = maxCount;
		}

		if (haveVarargs) {
			// We need to remove the count from maxCount which we stored when we hit the + or * (as that represents the
			// arguments that we should parse before parsing the variable length arguments.
			// However, because maxCount represents the argument count after the defined arguments (or varargs), we want
			// to store the number of argments PostVarargs so we can save doign the maxCount - PostVarArgs.
			postVarargs = maxCount - postVarargs;
			// Now set the max to null to indicate there is no maximum (infinity).
			maxCount = null;
		}
		return new ArgInfo(minCount, maxCount, postVarargs);
	}

	/**
	 * Read in the arguments as PHPValues.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param numArgs
	 *            the number of arguments on the stack
	 * @param specifier
	 *            the argument specifier in the same format as for get args
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect numbers/types of arguments.
	 * @return an array of PHPValues, or null if errors were encountered in processing the arguments
	 */
	public static PHPValue[] parseArguments(RuntimeContextStack context, int numArgs, String specifier, boolean quiet) {
		ArrayList<Object> values = parseArgsToObjects(context, numArgs, specifier, quiet);
		if (values == null) {
			return null;
		}
		PHPValue[] returnValue = new PHPValue[values.size()];
		for (int index = 0; index < values.size(); index++) {
			// Only PHPValue entries are copied. A PHPCallback from an 'f' specifier leaves a null
			// at its position, so the array indexes still match the list's.
			if (values.get(index) instanceof PHPValue) {
				returnValue[index] = (PHPValue)values.get(index);
			}
		}
		return returnValue;
	}

	/**
	 * Read in the arguments as objects, which are either PHPValues or PHPCallbacks.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param numArgs
	 *            the number of arguments on the stack
	 * @param specifier
	 *            the argument specifier in the same format as for get args
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect numbers/types of arguments.
	 * @return an array of PHPValues or PHPCallbacks, or null if errors were encountered in processing the arguments
	 */
	public static Object[] parseArgumentsExtended(RuntimeContextStack context, int numArgs, String specifier, boolean quiet) {
		ArrayList<Object> values = parseArgsToObjects(context, numArgs, specifier, quiet);
		if (values == null) {
			return null;
		}
		// Unlike parseArguments, this keeps PHPCallback entries in their positions.
		return values.toArray();
	}

	/**
	 * Read in the arguments as objects, which will be either PHPValues or PHPCallbacks.
	 *
	 * @param context
	 *            a reference to the invokable's context
	 * @param numArgs
	 *            the number of arguments on the stack
	 * @param specifier
	 *            the argument specifier in the same format as for get args
	 * @param quiet
	 *            specifies whether errors should be raised on incorrect numbers/types of arguments.
	 * @return a list of objects, or null if errors were encountered in processing the arguments or if the specifier was invalid
	 */
	private static ArrayList<Object> parseArgsToObjects(RuntimeContextStack context, int numArgs, String specifier, boolean quiet) {

		RuntimeInterpreter runtimeInterpreter = context.getInterpreter();

		// count the number of arguments this specifier defines
		ArgInfo argumentCounts = countArguments(runtimeInterpreter, specifier, quiet);
		// The specifier is validated before any argument is read. An invalid specifier therefore
		// consumes nothing.
		if (argumentCounts == null) {
			// Error has already been raised
			return null;
		}
		int minCount = argumentCounts.min;
		Integer maxCount = argumentCounts.max;
		boolean haveVarargs = maxCount == null;

		// actually check the number available is sane
		if (numArgs < minCount || (maxCount != null && numArgs > maxCount)) {
			if (!quiet) {
				// With varargs this is only reached when numArgs is below minCount.
				// incorrectArguments therefore takes its "at least" branch, and the 0 is never
				// reported as a limit.
				incorrectArguments(runtimeInterpreter, numArgs, minCount, haveVarargs ? 0 : maxCount);
			}
			return null;
		}

		// we should be able to just iterate through, reading in from the PHP stack and coaxing
		// values as required, applying by-reference operation inc/dec if required
		assert (numArgs >= minCount);
		int argumentIndex = 0;
		assert (haveVarargs || numArgs <= maxCount);

		try {
			ArrayList<Object> returnValues = new ArrayList<Object>();
			for (int index = 0; index < specifier.length(); index++) {
				char currentType = specifier.charAt(index);
				boolean allowNull = false; // this will be set to true if there is a ! after the current varaible
				// check ahead to see whether we should allow nulls
				if (index + 1 < specifier.length()) {
					char nextType = specifier.charAt(index + 1);
					if (nextType == '!') {
						allowNull = true;
					}
				}

				if (currentType == '!' || currentType == '|') {
					continue;
				}

				// '/' marks the argument just before it as by-reference. Its list slot is replaced
				// with a writable value whose reference count has been incremented. Values that
				// are already writable, and callbacks, are left as they are.
				if (currentType == '/') {
					// pass-by-reference - make the previous argument writable and increment its reference counter
					int argumentIndexToSplit = argumentIndex - 1;
					// A '/' with no argument before it makes the whole parse return null, and no
					// error is raised.
					if (argumentIndexToSplit < 0) {
						return null;
					}
					Object arg = returnValues.get(argumentIndexToSplit);
					if (arg instanceof PHPValue) {
						PHPValue phpArg = (PHPValue)arg;
						if (!phpArg.isWritable()) {
							phpArg = phpArg.getWriteable();
							phpArg.incReferences();
							returnValues.set(argumentIndexToSplit, phpArg);
						}
					}
					continue;
				}

				if (currentType == '+' || currentType == '*') {
					// Varargs. Read PostVarargs from the end
					int varargCount = numArgs - argumentIndex - argumentCounts.PostVarargs;
					for (int varargIndex = 0; varargIndex < varargCount; varargIndex++) {
						// read each vararg in as a mixed type
						boolean invalidType = parseArgument(context, returnValues, 'z', argumentIndex, allowNull, quiet);
						if (!invalidType) {
							// An error occured - raised inside parseArgument
							return null;
						}
						argumentIndex++;
					}
					continue; // the number of argments at the end have been dealt with so don't need more processing
				}
				// all vararg arguments (if there are any) have been processed
				if (argumentIndex >= context.countStackArguments()) {
					// if the following arguments are consumed by other specifiers, don't treat them as an error
					if (argumentIndex >= minCount) {
						break;
					} else {
						// Here the list ends before minCount is reached, and the parse returns
						// null without raising any error of its own.
						return null;
					}
				}

				boolean invalidType = parseArgument(context, returnValues, currentType, argumentIndex, allowNull, quiet);
				if (!invalidType) {
					// An error occured - raised inside parseArgument
					return null;
				}
				argumentIndex++;
			}
			return returnValues;

		} catch (Exception exception) {
			if (exception instanceof RuntimeException) {
				throw (RuntimeException) exception;
			}
			throw new RuntimeException(exception);
		}

	}

}
