package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.string.StringCore;
import com.ibm.p8.engine.core.string.StringCore.StringType;
import com.ibm.p8.engine.core.types.PHPArray;

/**
 * All the PHP operators
 *
 */
public final class Operators {
	private Operators() {
		// Cannot be instantiated
	}

	/** A null string value, used when comparing null with a string */
	private static final PHPValue NULL_STRING = PHPValue.createString((byte[]) null);

	/**
	 * Casts to be reformed
	 */
	public enum DoubleMode {
		/** Cast to an integer */
		CAST_INT,
		/** Cast to a decimal */
		CAST_DECIMAL,
		/** Cast to an e number */
		CAST_E,
		/** Cast to an integer formatted using E */
		CAST_EXP_INT
	}

	/**
	 * Types of chars
	 */
	public enum CharType {
		/** Upper case */
		CHAR_UPPERCASE,
		/** Lowercase */
		CHAR_LOWERCASE,
		/** Numeric */
		CHAR_NUMERIC,
		/** Special characters */
		CHAR_SPECIAL,
		/** Undefined char data */
		CHAR_UNDEFINED
	}

	/**
	 * Operations performed on a string
	 */
	public enum StringOp {
		/** Bitwise and */
		OP_BITWISE_AND,
		/** Bitwise or */
		OP_BITWISE_OR,
		/** Bitwise xor */
		OP_BITWISE_XOR
	}

	/**
	 * Cast a PHPValue to a string
	 * 
	 * @param runtime Runtime
	 * @param v1 PHPValue to cast
	 * @return a reference to the casted PHPValue, which may be a reference to the original or a new PHPValue
	 * relative to the original.
	 */
	public static PHPValue stringCast(RuntimeInterpreter runtime, PHPValue v1) {
		// The argument itself is returned when it already has the target type, so the result may
		// alias it. The other casts behave the same way.
		if (v1.getType() != PHPValue.Types.PHPTYPE_STRING) {
			return PHPValue.createString(v1.getJavaStringForOutput());
		}
		return v1;
	}

	/**
	 * Cast PHPValue to an integer
	 * 
	 * @param runtime The runtime
	 * @param v1 The PHPValue to be casted
	 * @return a reference to the casted PHPValue. This reference can be to the original PHPValue or to a new
	 * PHPValue relative to the original.
	 */
	public static PHPValue intCast(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() != PHPValue.Types.PHPTYPE_INT) {
			return PHPValue.createInt(v1);
		}
		return v1;
	}

	/**
	 * Cast PHPValue to a double
	 * 
	 * @param runtime The runtime
	 * @param v1 The PHPValue to be casted
	 * @return a reference to the casted PHPValue. This reference can be to the original PHPValue or to a new
	 * PHPValue relative to the original.
	 */
	public static PHPValue doubleCast(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() != PHPValue.Types.PHPTYPE_DOUBLE) {
			return PHPValue.createDouble(v1);
		}
		return v1;
	}

	/**
	 * Cast PHPValue to a boolean
	 * 
	 * @param runtime The runtime
	 * @param v1 The PHPValue to be casted
	 * @return a reference to the casted PHPValue. This reference can be to the original PHPValue or to a new
	 * PHPValue relative to the original.
	 */
	public static PHPValue boolCast(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() != PHPValue.Types.PHPTYPE_BOOLEAN) {
			return PHPValue.createBool(v1);
		}
		return v1;
	}

	/**
	 * Cast PHPValue to an array
	 * 
	 * @param runtime The runtime
	 * @param v1 The PHPValue to be casted
	 * @return a reference to the casted PHPValue. This reference can be to the original PHPValue or to a new
	 * PHPValue relative to the original.
	 */
	public static PHPValue arrayCast(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() != PHPValue.Types.PHPTYPE_ARRAY) {
			return PHPValue.createArray(v1);
		}
		return v1;
	}

	/**
	 * Cast PHPValue to an object
	 * 
	 * @param runtime The runtime
	 * @param v1 The PHPValue to be casted
	 * @return a reference to the casted PHPValue. This reference can be to the original PHPValue or to a new
	 * PHPValue relative to the original.
	 */
	public static PHPValue objectCast(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
			return PHPValue.createObject(runtime, v1);
		}
		return v1;
	}

	/**
	 * Test if a PHPValue is less than another
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of a less than comparison. The result will be true if \$v1 < \$v2.
	 */
	public static PHPValue compareLessThan(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_EQUAL) < 0);
	}

	/**
	 * Less than or equal
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of a less than or equal comparison. The result will be true if
	 * \$v1 <= \$v2.
	 */
	public static PHPValue compareLessThanOrEqual(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_EQUAL) <= 0);
	}

	/**
	 * Equality
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of an equality comparison . The result will be true if \$v1 == \$v2.
	 */
	public static PHPValue compareEqual(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_EQUAL) == 0);
	}

	/**
	 * Not equal
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of a not equal comparison. The result will be true if \$v1 != \$v2.
	 */
	public static PHPValue compareNotEqual(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_EQUAL) != 0);
	}

	/**
	 * Returns if \$v1 is identical to \$v2
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of an identity comparison. This will return true if \$v1 === \$v2.
	 */
	public static PHPValue compareIdentical(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		// Different types are never identical, so 1 === 1.0 is false without any value comparison.
		if (v1.getType() == v2.getType()) {
			return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_IDENTICAL) == 0);
		} else {
			return PHPValue.createBool(false);
		}
	}

	/**
	 * Not identical
	 * 
	 * @param runtime Runtime
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @return a PHPValue containing the result of a not identical comparison. The result will be true if \$v1 !==
	 * \$v2.
	 */
	public static PHPValue compareNotIdentical(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		if (v1.getType() == v2.getType()) {
			return PHPValue.createBool(compare(v1, v2, CompareType.COMPARE_IDENTICAL) != 0);
		} else {
			return PHPValue.createBool(true);
		}
	}

	/**
	 * A quick compare method for situations where it is only important to know if 2 PHPValues are the same or not
	 * 
	 * @param v1 First PHPValue
	 * @param v2 Second PHPValue
	 * @param strict true for an identity comparison
	 * @return true if they match
	 */
	public static boolean compare(PHPValue v1, PHPValue v2, boolean strict) {
		// A type mismatch settles a strict comparison before compare is called.
		if (strict && v1.getType() != v2.getType()) {
			return false;
		}
		return compare(v1, v2, strict ? CompareType.COMPARE_IDENTICAL : CompareType.COMPARE_EQUAL) == 0;
	}

	/**
	 * The main compare method
	 * 
	 * @param v1 PHPValue 1
	 * @param v2 PHPValue 2
	 * @param compType {@link CompareType} value
	 * @return -1 if v1 < v2, 0 if equal, 1 if v1 > v2
	 */
	public static int compare(PHPValue v1, PHPValue v2, CompareType compType) {
		// Results are always -1, 0 or 1, except for two objects, where compareObjects supplies the
		// value.
		final int ARG1_GREATER = 1;
		final int ARG2_GREATER = -1;
		final int ARGS_EQUAL = 0;

		PHPValue arg1 = v1;
		PHPValue arg2 = v2;
		PHPValue.Types arg1Type = arg1.getType();
		PHPValue.Types arg2Type = arg2.getType();

		// An object compared with a non-object is greater than null; otherwise it is cast to the other operand's
		// type and, if the cast does not give that type, the object is considered greater
		boolean arg1IsObj = arg1Type == PHPValue.Types.PHPTYPE_OBJECT;
		boolean arg2IsObj = arg2Type == PHPValue.Types.PHPTYPE_OBJECT;
		boolean sameCompareHandler = arg1IsObj && arg2IsObj;

		// arg1IsObj stays true after the cast, so the block below never acts on the cast result.
		// At most one of these two blocks does anything.
		if (arg1IsObj && !sameCompareHandler) {
			if (arg2Type == PHPValue.Types.PHPTYPE_NULL) {
				return ARG1_GREATER;
			} else if (!arg2IsObj) {
				// Not compare, cast and try again
				arg1 = ObjectFacade.castObject(arg1, arg2Type);
				// Type has now changed
				arg1Type = arg1.getType();
				// If the object cannot become the other operand's type, it ranks above that
				// operand whatever its value.
				if (arg1Type != arg2Type) {
					return ARG1_GREATER;
				}
			}
		}
		if (arg2IsObj && !sameCompareHandler) {
			if (arg1Type == PHPValue.Types.PHPTYPE_NULL) {
				return ARG2_GREATER;
			} else if (!arg1IsObj) {
				// Not compare, cast and try again
				arg2 = ObjectFacade.castObject(arg2, arg1Type);
				// Type has now changed
				arg2Type = arg2.getType();
				if (arg1Type != arg2Type) {
					return ARG2_GREATER;
				}
			}
		}

		// Here if both objects or no objects and types are identical or one can be cast to the other
		//
		// Null against a string is compared bytewise against the null string, so "0" == null is false
		if ((arg1Type == PHPValue.Types.PHPTYPE_NULL && arg2Type == PHPValue.Types.PHPTYPE_STRING)
				|| (arg1Type == PHPValue.Types.PHPTYPE_STRING && arg2Type == PHPValue.Types.PHPTYPE_NULL)) {
			// Compare null as the null string
			int diff;
			if (arg1Type == PHPValue.Types.PHPTYPE_NULL) {
				diff = compareStrings(NULL_STRING, arg2);
			} else {
				diff = compareStrings(arg1, NULL_STRING);
			}
			// Normalises the raw byte difference to -1, 0 or 1.
			return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
		}

		// Two numeric strings are compared numerically, otherwise bytewise
		if (arg1Type == PHPValue.Types.PHPTYPE_STRING && arg2Type == PHPValue.Types.PHPTYPE_STRING) {
			StringType str1Type = StringCore.getStringType(arg1);
			StringType str2Type = StringCore.getStringType(arg2);
			// If either side is not numeric, the pair compares bytewise. "10" against "9a" gives
			// -1 because '1' < '9'.
			if (str1Type == StringType.NOT_NUMERIC || str2Type == StringType.NOT_NUMERIC) {
				int diff = compareStrings(arg1, arg2);
				return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
			} else {
				// Numeric strings compare by their double values, so "10" against "9" gives 1
				// although bytewise it would be less.
				double diff = arg1.getDouble() - arg2.getDouble();
				return diff == 0 ? ARGS_EQUAL : (diff < 0 ? ARG2_GREATER : ARG1_GREATER);
			}
		}

		// If either is boolean or null, both are compared by their boolean values
		if (arg1Type == PHPValue.Types.PHPTYPE_BOOLEAN || arg2Type == PHPValue.Types.PHPTYPE_BOOLEAN
				|| arg1Type == PHPValue.Types.PHPTYPE_NULL || arg2Type == PHPValue.Types.PHPTYPE_NULL) {
			// Null reaches here only against a non-string, because null against a string returned
			// above. Null therefore equals any operand whose boolean value is false.
			boolean bool1 = arg1.getBoolean();
			boolean bool2 = arg2.getBoolean();
			// true ranks above false.
			return bool1 == bool2 ? ARGS_EQUAL : (bool1 ? ARG1_GREATER : ARG2_GREATER);
		} else if (sameCompareHandler) {
			// Here both are objects
			return ObjectFacade.compareObjects(arg1, arg2, compType);
		} else {
			// Now cast arrays and objects to numbers so we have number vs number or array vs array comparisons
			arg1 = arg1.getNumber(false);
			arg2 = arg2.getNumber(false);
			arg1Type = arg1.getType();
			arg2Type = arg2.getType();

			if ((arg1Type == PHPValue.Types.PHPTYPE_DOUBLE || arg1Type == PHPValue.Types.PHPTYPE_INT)
					&& (arg2Type == PHPValue.Types.PHPTYPE_DOUBLE || arg2Type == PHPValue.Types.PHPTYPE_INT)) {
				// Ints and doubles are compared through doubles, so 1 == 1.0.
				double diff = arg1.getDouble() - arg2.getDouble();
				return diff == 0 ? ARGS_EQUAL : (diff < 0 ? ARG2_GREATER : ARG1_GREATER);
			} else if (arg1Type == PHPValue.Types.PHPTYPE_ARRAY && arg2Type == PHPValue.Types.PHPTYPE_ARRAY) {
				// Two arrays
				PHPArray arg1Array = arg1.getArray();
				PHPArray arg2Array = arg2.getArray();
				// Among non-objects, only arrays take compType into account.
				if (compType == CompareType.COMPARE_IDENTICAL) {
					return arg1Array.compareIdentical(arg2Array);
				} else { // Equals, not identical
					return arg1Array.compareEquals(arg2Array);
				}
			} else if (arg1Type == PHPValue.Types.PHPTYPE_ARRAY) {
				// An array vs any other combination is always greater
				return ARG1_GREATER;
			} else if (arg2Type == PHPValue.Types.PHPTYPE_ARRAY) {
				// An array vs any other combination is always greater
				return ARG2_GREATER;
			} else if (arg1Type == PHPValue.Types.PHPTYPE_OBJECT) {
				// An object vs a non-array is greater
				return ARG1_GREATER;
			} else if (arg2Type == PHPValue.Types.PHPTYPE_OBJECT) {
				return ARG2_GREATER;
			} else {
				// Neither is a number, an array or an object
				return ARGS_EQUAL;
			}
		}
	}

	/**
	 * Natural string compare - compare number chunks as numbers
	 * 
	 * @param first First string
	 * @param firstIndex The index of the first number in the first string
	 * @param second Second String
	 * @param secondIndex The index of the first number in the second string
	 * @return result of compare
	 */
	public static CompareResults compareRight(String first, int firstIndex, String second, int secondIndex) {
		// Both digit runs start with a non-zero digit, so they are compared as right-aligned
		// integers. The longer run wins, and the first differing digit decides only when both runs
		// end together. "123" against "45" gives 1 even though '1' < '4'.
		int originalFirstIndex = firstIndex;
		int bias = 0;

		char firstChar;
		char secondChar;
		do {
			firstChar = first.charAt(firstIndex);
			secondChar = second.charAt(secondIndex);

			if (firstChar < secondChar) {
				// Only the first difference is kept, because a longer run outranks any digit
				// difference found earlier.
				if (bias == 0) {
					bias = -1;
				}
			} else if (firstChar > secondChar) {
				if (bias == 0) {
					bias = 1;
				}
			}

			firstIndex++;
			secondIndex++;
			// A run that ended at this step is judged by the checks after these.
			boolean bothDigits = Character.isDigit(firstChar) && Character.isDigit(secondChar);
			if (bothDigits && firstIndex == first.length()) {
				// Both indexes advance in step, so the consumed count is the number of characters
				// read from each string.
				return (secondIndex < second.length() && Character.isDigit(second.charAt(secondIndex))) ? new CompareResults(-1) : new CompareResults(bias, firstIndex
						- originalFirstIndex);
			} else if (bothDigits && secondIndex == second.length()) {
				return (firstIndex < first.length() && Character.isDigit(first.charAt(firstIndex))) ? new CompareResults(1) : new CompareResults(bias, firstIndex
						- originalFirstIndex);
			}

			// The first run ended on a non-digit. If the second run goes on, the second number is
			// longer and therefore greater.
			if (!Character.isDigit(firstChar)) {
				return Character.isDigit(secondChar) ? new CompareResults(-1) : new CompareResults(bias,
						firstIndex - originalFirstIndex);
			}
		} while (Character.isDigit(secondChar));
		// The second run ended. If the first still has a digit, the first is longer; otherwise
		// both ended together and the bias decides.
		return (Character.isDigit(firstChar)) ? new CompareResults(1) : new CompareResults(bias, firstIndex
				- originalFirstIndex);

	}

	/**
	 * Compare numbers as zero-prefixed fractions
	 * 
	 * @param first First string
	 * @param firstIndex The index of the first number in the first string
	 * @param second Second String
	 * @param secondIndex The index of the first number in the second string
	 * @return result of compare
	 */
	public static CompareResults compareLeft(String first, int firstIndex, String second, int secondIndex) {
		// Used when either run starts with '0'. Digits are compared left to right like the digits
		// of a fraction, and the first difference decides at once: "01" against "001" gives 1,
		// since '1' > '0' at the second position.
		int originalFirstIndex = firstIndex;

		char firstChar;
		char secondChar;
		do {
			firstChar = first.charAt(firstIndex);
			secondChar = second.charAt(secondIndex);

			if (firstChar < secondChar) {
				return new CompareResults(-1);
			} else if (firstChar > secondChar) {
				return new CompareResults(1);
			}

			firstIndex++;
			secondIndex++;
			// Consumed is reported only on a tie, and both indexes have advanced by the same
			// amount.
			if (firstIndex == first.length()) {
				return (secondIndex < second.length()) ? new CompareResults(-1) : new CompareResults(0, firstIndex
						- originalFirstIndex);
			} else if (secondIndex == second.length()) {
				return (firstIndex < first.length()) ? new CompareResults(1) : new CompareResults(0, firstIndex
						- originalFirstIndex);
			}

			if (!Character.isDigit(firstChar)) {
				return Character.isDigit(secondChar) ? new CompareResults(-1) : new CompareResults(0, firstIndex
						- originalFirstIndex);
			}
		} while (Character.isDigit(secondChar));
		return Character.isDigit(firstChar) ? new CompareResults(1) : new CompareResults(0,
				firstIndex - originalFirstIndex);
	}

	/**
	 * Natural string compare
	 * 
	 * @param first The first string
	 * @param second The second string
	 * @param foldCase If fold case needed for non numeric comparison
	 * @return result - <0 if str1 < str2, >0 if str1 > str2, 0 if equal
	 */
	public static int compareStringsNatural(String first, String second, boolean foldCase) {
		char firstChar;
		char secondChar;
		int firstIndex = 0;
		int secondIndex = 0;

		// Whitespace is skipped before every step, not only at the start, so "a b" and "ab"
		// compare equal.
		while (firstIndex != first.length()) {
			// The second string ran out while the first still has characters, so the first is
			// greater.
			if (secondIndex == second.length()) {
				return firstIndex == first.length() ? 0 : 1;
			}

			// Skip over leading spaces
			firstChar = first.charAt(firstIndex);
			while (Character.isWhitespace(firstChar)) {
				firstIndex++;
				if (firstIndex == first.length()) {
					break;
				}
				firstChar = first.charAt(firstIndex);
			}

			secondChar = second.charAt(secondIndex);
			while (Character.isWhitespace(secondChar)) {
				secondIndex++;
				if (secondIndex == second.length()) {
					break;
				}
				secondChar = second.charAt(secondIndex);
			}

			// If we reach the end of one/both strings here the short string is less than
			if (firstIndex == first.length()) {
				// One string had only whitespace left, so the side that still has characters is
				// greater.
				return secondIndex == second.length() ? 0 : -1;
			} else if (secondIndex == second.length()) {
				return firstIndex == first.length() ? 0 : 1;
			}

			// If both the current characters we're looking at (we skipped spaces) are digits we switch to
			// comparing digits
			if (Character.isDigit(firstChar) && Character.isDigit(secondChar)) {
				CompareResults compareResults;
				// A leading zero on either side switches to left-aligned comparison, so "x01"
				// against "x1" gives -1 by comparing '0' with '1' rather than by magnitude.
				if (firstChar == '0' || secondChar == '0') {
					compareResults = compareLeft(first, firstIndex, second, secondIndex);
				} else {
					// Compare as right-aligned if neither start with 0
					compareResults = compareRight(first, firstIndex, second, secondIndex);
				}
				int actualResult = compareResults.getResult();
				if (actualResult != 0) {
					return actualResult;
				}
				// If same compare then advance relative to number of characters read from chunks
				int consumed = compareResults.getConsumed();
				firstIndex += consumed;
				secondIndex += consumed;
			} else {
				// Handle non numeric chars
				if (foldCase) {
					firstChar = Character.toUpperCase(firstChar);
					secondChar = Character.toUpperCase(secondChar);
				}

				if (firstChar < secondChar) {
					return -1;
				} else if (firstChar > secondChar) {
					return 1;
				}
				firstIndex++;
				secondIndex++;
			}
		}
		// The first string is exhausted. The strings are equal only if the second is exhausted
		// too; otherwise the first is less.
		return secondIndex == second.length() ? 0 : -1;
	}

	/**
	 * Default byte compare
	 * 
	 * @param str1 String PHPValue 1
	 * @param str2 String PHPvalue 2
	 * @return A negative value if str1 < str2, positive int if str1 > str2 and 0 if equal
	 */
	public static int compareStrings(PHPValue str1, PHPValue str2) {
		byte[] sbyte1 = str1.getByteArray();
		byte[] sbyte2 = str2.getByteArray();
		int minLength = sbyte1.length < sbyte2.length ? sbyte1.length : sbyte2.length;

		int result = 0;
		for (int i = 0; i < minLength && result == 0; i++) {
			// Casting a byte to char sign-extends it, so bytes 0x80 to 0xFF become 0xFF80 to
			// 0xFFFF and sort above every byte below 0x80. The sign of the result follows unsigned
			// byte order, but its size does not.
			result = (char) sbyte1[i] - (char) sbyte2[i];
		}
		if (result == 0) {
			// When the common prefix is equal, the longer string is greater, so "ab" against "abc"
			// is negative.
			result = sbyte1.length - sbyte2.length;
		}
		return result;
	}

	/**
	 * Subtract two PHPValues
	 * 
	 * @param runtime Runtime
	 * @param arg1 Arg 1
	 * @param arg2 Arg 2
	 * @return the PHPValue of the result of subtracting \$v2 from \$v1. If they are different number types, then
	 * the value returned is a double. If they are the same type, then if it is an integer, and the difference in
	 * value exceeds the maximum size of an integer, then a double but not an integer is returned.
	 */
	public static PHPValue subtract(RuntimeInterpreter runtime, PHPValue arg1, PHPValue arg2) {
		PHPValue.Types arg1Type;
		PHPValue.Types arg2Type;

		// Convert array vs non-array and object to number types
		arg1 = arg1.getNumber(false);
		arg2 = arg2.getNumber(false);
		arg1Type = arg1.getType();
		arg2Type = arg2.getType();

		// Both numeric now so just straight arithmetic
		if (arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_INT) {
			final int int2 = arg2.getInt();
			final int int1 = arg1.getInt();
			// Widening to long keeps the difference exact: Integer.MIN_VALUE - 1 gives
			// -2147483649, which is returned as a double.
			final long difference = (long) int1 - int2;
			if (Integer.MIN_VALUE <= difference && difference <= Integer.MAX_VALUE) {
				return PHPValue.createInt((int) difference);
			} else {
				// Overflowed so converted to a double
				return PHPValue.createDouble(difference);
			}
		} else if ((arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_DOUBLE)
				|| (arg1Type == PHPValue.Types.PHPTYPE_DOUBLE && arg2Type == PHPValue.Types.PHPTYPE_INT)
				|| (arg1Type == PHPValue.Types.PHPTYPE_INT && arg2Type == PHPValue.Types.PHPTYPE_DOUBLE)) {
			final double d2 = arg2.getDouble();
			final double d1 = arg1.getDouble();
			return PHPValue.createDouble(d1 - d2);
		} else { // Other types including Strings
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
	}

	/**
	 * Add two PHPValues
	 * 
	 * @param runtime Runtime
	 * @param arg1 Arg 1
	 * @param arg2 Arg 2
	 * @return the PHPValue of the result of adding \$v1 to \$v2. If they are different number types, then the value
	 * returned is a double. If they are the same type, then if it is an integer, and the sum of value exceeds the
	 * maximum size of an integer, then a double but not an integer is returned.
	 */
	public static PHPValue add(RuntimeInterpreter runtime, PHPValue arg1, PHPValue arg2) {
		PHPValue ret = null;
		PHPValue.Types arg1Type;
		PHPValue.Types arg2Type;

		// Array add is a union
		if (arg1.getType() == PHPValue.Types.PHPTYPE_ARRAY && arg2.getType() == PHPValue.Types.PHPTYPE_ARRAY) {
			ret = ArrayFacade.union(runtime, arg1, arg2);
			return ret;
		}

		// Otherwise convert array vs non-array and object to number types
		arg1 = arg1.getNumber(false);
		arg2 = arg2.getNumber(false);
		arg1Type = arg1.getType();
		arg2Type = arg2.getType();

		// Both numeric now so just straight arithmetic
		if (arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_INT) {
			final int int2 = arg2.getInt();
			final int int1 = arg1.getInt();
			// Widening to long keeps the sum exact: Integer.MAX_VALUE + 1 gives 2147483648 as a
			// double.
			final long sum = (long) int1 + int2;
			if (Integer.MIN_VALUE <= sum && sum <= Integer.MAX_VALUE) {
				ret = PHPValue.createInt((int) sum);
			} else {
				// Overflowed so converted to a double
				ret = PHPValue.createDouble(sum);
			}
		} else if ((arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_DOUBLE)
				|| (arg1Type == PHPValue.Types.PHPTYPE_DOUBLE && arg2Type == PHPValue.Types.PHPTYPE_INT)
				|| (arg1Type == PHPValue.Types.PHPTYPE_INT && arg2Type == PHPValue.Types.PHPTYPE_DOUBLE)) {
			final double d2 = arg2.getDouble();
			final double d1 = arg1.getDouble();
			ret = PHPValue.createDouble(d1 + d2);
		} else { // Other types including Strings
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
		return ret;
	}

	/**
	 * Multiply PHPValues \$v1 by \$v2
	 * 
	 * @param runtime Runtime
	 * @param arg1 Arg 1
	 * @param arg2 Arg 2
	 * @return the PHPValue of the result of multiplying \$v1 by \$v2. If they are different number types, then the
	 * value returned is a double. If they are the same type, then if it is an integer, and the multiplication of value
	 * exceeds the maximum size of an integer, then a double but not an integer is returned.
	 */
	public static PHPValue multiply(RuntimeInterpreter runtime, PHPValue arg1, PHPValue arg2) {
		PHPValue ret = null;
		PHPValue.Types arg1Type;
		PHPValue.Types arg2Type;

		// Convert array, object and non-array to numeric and base math on that
		arg1 = arg1.getNumber(false);
		arg2 = arg2.getNumber(false);
		arg1Type = arg1.getType();
		arg2Type = arg2.getType();

		// Both numeric now so just straight arithmetic
		if (arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_INT) {
			final double d2 = arg2.getDouble();
			final double d1 = arg1.getDouble();
			final double result = d1 * d2;
			// The range is checked on the double product before the int multiply, which would
			// wrap. 65536 * 65536 is 4294967296 and is returned as a double, where int arithmetic
			// would give 0.
			if (result > Integer.MAX_VALUE || result < Integer.MIN_VALUE) {
				ret = PHPValue.createDouble(result);
			} else {
				final int int2 = arg2.getInt();
				final int int1 = arg1.getInt();
				ret = PHPValue.createInt(int1 * int2);
			}
		} else if ((arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_DOUBLE)
				|| (arg1Type == PHPValue.Types.PHPTYPE_DOUBLE && arg2Type == PHPValue.Types.PHPTYPE_INT)
				|| (arg1Type == PHPValue.Types.PHPTYPE_INT && arg2Type == PHPValue.Types.PHPTYPE_DOUBLE)) {
			final double d2 = arg2.getDouble();
			final double d1 = arg1.getDouble();
			ret = PHPValue.createDouble(d1 * d2);
		} else { // Other types including Strings
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
		return ret;
	}

	/**
	 * Divide PHPValue \$v1 by PHPValue \$v2.
	 * 
	 * @param runtime The runtime
	 * @param arg1 Arg 1
	 * @param arg2 Arg 2
	 * @return a PHPValue containing the result of \$v1 divided by \$v2. If the value which is the divisor is zero,
	 * then raise an error.
	 */
	public static PHPValue divide(RuntimeInterpreter runtime, PHPValue arg1, PHPValue arg2) {
		PHPValue ret;
		PHPValue.Types arg1Type;
		PHPValue.Types arg2Type;
		PHPValue arg1Num = arg1.getNumber(false);
		PHPValue arg2Num = arg2.getNumber(false);
		arg1Type = arg1Num.getType();
		arg2Type = arg2Num.getType();

		// The zero test runs on the numeric conversion, so any operand that converts to 0 triggers
		// it. The result is false, not null.
		if ((arg2Type == PHPValue.Types.PHPTYPE_INT && arg2Num.getInt() == 0)
				|| (arg2Type == PHPValue.Types.PHPTYPE_DOUBLE && arg2Num.getDouble() == 0.0)) {
			runtime.raiseExecError(2, null, "Math.DivByZero", null);
			return PHPValue.createBool(false);
		}
		if (arg1Type == PHPValue.Types.PHPTYPE_INT && arg2Type == PHPValue.Types.PHPTYPE_INT) {
			// An exact int division stays an int: 6 / 3 gives 2, while 7 / 2 gives 3.5 as a
			// double.
			if (arg1Num.getInt() % arg2Num.getInt() == 0) {
				ret = PHPValue.createInt(arg1Num.getInt() / arg2Num.getInt());
			} else {
				ret = PHPValue.createDouble(arg1Num.getDouble() / arg2Num.getDouble());
			}
		} else if ((arg1Type == arg2Type && arg1Type == PHPValue.Types.PHPTYPE_DOUBLE)
				|| (arg1Type == PHPValue.Types.PHPTYPE_DOUBLE && arg2Type == PHPValue.Types.PHPTYPE_INT)
				|| (arg1Type == PHPValue.Types.PHPTYPE_INT && arg2Type == PHPValue.Types.PHPTYPE_DOUBLE)) {
			ret = PHPValue.createDouble(arg1Num.getDouble() / arg2Num.getDouble());
		} else { // Other types including Strings
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
		return ret;
	}

	/**
	 * Remainder PHPValue \$v1 by PHPValue \$v2.
	 * 
	 * @param runtime Runtime
	 * @param v1 PHPValue 1
	 * @param v2 PHPValue 2
	 * @return a PHPValue which contains the integer remainder after \$v1 is divided by \$v2.
	 */
	public static PHPValue remainder(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		// Both operands are reduced with getInt, so the result is always an int. Its sign follows
		// the dividend as in Java: -7 % 3 gives -1.
		final int int2 = v2.getInt();
		final int int1 = v1.getInt();
		if (int2 == 0) {
			runtime.raiseExecError(2, null, "Math.DivByZero", null);
			return PHPValue.createBool(false);
		} else if (Math.abs(int2) == 1) {
			return PHPValue.createInt(0);
		}
		return PHPValue.createInt(int1 % int2);
	}

	/**
	 * Concatenate PHPValue \$v2 onto the end of PHPValue \$v1
	 * 
	 * @param runtime Runtime
	 * @param v1 PHPValue 1
	 * @param v2 PHPValue 2
	 * @return a PHPValue with a string concatenation of \$v1 and \$v2.
	 */
	public static PHPValue concatenate(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		final byte[] bytes2 = v2.getByteArrayForOutput();
		final byte[] bytes1 = v1.getByteArrayForOutput();
		byte[] result = new byte[bytes1.length + bytes2.length];
		System.arraycopy(bytes1, 0, result, 0, bytes1.length);
		System.arraycopy(bytes2, 0, result, bytes1.length, bytes2.length);
		return PHPValue.createString(result);
	}

	/**
	 * Concatenate and return an array of values in it's order.
	 * 
	 * @param runtime Runtime
	 * @param v Array of v elements that should be concatenated
	 * @return a PHPValue with a string concatenation of all \$v.
	 */
	public static PHPValue multi_concat(RuntimeInterpreter runtime, PHPValue[] v) {
		byte[][] byteArrays = new byte[v.length][];
		int length = 0;

		// The first pass totals the lengths so the result is allocated once. An empty array gives
		// an empty string.
		for (int i = 0; i < v.length; i++) {
			byteArrays[i] = v[i].getByteArrayForOutput();
			length += byteArrays[i].length;
		}

		byte[] result = new byte[length];

		int ptr = 0;
		for (int i = 0; i < v.length; i++) {
			System.arraycopy(byteArrays[i], 0, result, ptr, byteArrays[i].length);
			ptr += byteArrays[i].length;
		}

		return PHPValue.createString(result);
	}

	/**
	 * Bitwise string operation
	 * 
	 * @param str1 String 1
	 * @param str2 String 2
	 * @param op {@link StringOp} operator
	 * @return a PHPValue holding a string containing each pairwise bit of the \$str1 and \$str2 arguments that have
	 * been logically combined using op
	 */
	private static PHPValue stringBitwiseOp(PHPValue str1, PHPValue str2, StringOp op) {
		byte[] shorter;
		byte[] longer;
		byte[] bytes1 = str1.getByteArray();
		byte[] bytes2 = str2.getByteArray();

		// Assign the shorter/longer vars for when we do a bitwise OR
		if (bytes1.length <= bytes2.length) {
			shorter = bytes1;
			longer = bytes2;
		} else {
			shorter = bytes2;
			longer = bytes1;
		}

		// For a bitwise OR the length can be the longest length
		int len = StringOp.OP_BITWISE_OR == op ? longer.length : shorter.length;

		byte[] result = new byte[len];

		// Loop over as long as minimum length
		int i;
		// Both arrays are at least shorter.length long, so indexing bytes1 and bytes2 directly
		// stays in range whichever of them is shorter.
		for (i = 0; i < shorter.length; i++) {
			byte opRes;
			if (StringOp.OP_BITWISE_AND == op) {
				opRes = (byte) (bytes1[i] & bytes2[i]);
			} else if (StringOp.OP_BITWISE_OR == op) {
				opRes = (byte) (bytes1[i] | bytes2[i]);
			} else if (StringOp.OP_BITWISE_XOR == op) {
				opRes = (byte) (bytes1[i] ^ bytes2[i]);
			} else {
				throw new FatalError("Internal error, unknown bitwise op");
			}
			result[i] = opRes;
		}

		// For bitwise OR copy the rest of the longer string; AND and XOR are the size of the shorter
		if (StringOp.OP_BITWISE_OR == op) {
			// i equals shorter.length here, so only the tail of the longer string is copied
			// unchanged.
			System.arraycopy(longer, i, result, i, longer.length - i);
		}

		PHPValue strRes = PHPValue.createString(result);
		return strRes;
	}

	/**
	 * Bitwise not
	 * 
	 * @param runtime Runtime
	 * @param v1 The PHPValue on which not is performed
	 * @return a PHPValue containing the bitwise not of \$v1.
	 */
	public static PHPValue bitwiseNot(RuntimeInterpreter runtime, PHPValue v1) {
		if (v1.getType() == PHPValue.Types.PHPTYPE_DOUBLE || v1.getType() == PHPValue.Types.PHPTYPE_INT) {
			// Doubles go through getInt before the complement, so the numeric result is always an
			// int.
			final int int1 = v1.getInt();
			return PHPValue.createInt(~int1);
		} else if (v1.getType() == PHPValue.Types.PHPTYPE_STRING) {
			byte[] bytes1 = v1.getByteArray();
			final int strLen = bytes1.length;
			byte[] result = new byte[strLen];

			for (int i = 0; i < strLen; i++) {
				// The sign extension of the byte is harmless because only the low 8 bits are
				// stored: 0x41 becomes 0xBE.
				int chr = bytes1[i];
				result[i] = (byte) ~chr;
			}
			return PHPValue.createString(result);
		} else { // Other types
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
	}

	/**
	 * Bitwise and
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the bitwise and of \$v1 with \$v2.
	 */
	public static PHPValue bitwiseAnd(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		// Only two strings take the bytewise path. A string paired with a number is converted with
		// getInt and combined as an int, as are bitwiseOr and bitwiseXOr.
		if (v1.getType() == v2.getType() && v1.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return stringBitwiseOp(v1, v2, StringOp.OP_BITWISE_AND);
		} else { // Numeric or null
			final int int1 = v1.getInt();
			final int int2 = v2.getInt();
			return PHPValue.createInt(int1 & int2);
		}
	}

	/**
	 * Bitwise or
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the bitwise or of \$v1 with \$v2.
	 */
	public static PHPValue bitwiseOr(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		if (v1.getType() == v2.getType() && v1.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return stringBitwiseOp(v1, v2, StringOp.OP_BITWISE_OR);
		} else { // Numeric or null
			final int int1 = v1.getInt();
			final int int2 = v2.getInt();
			return PHPValue.createInt(int1 | int2);
		}
	}

	/**
	 * Bitwise xor
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the bitwise xor of \$v1 with \$v2.
	 */
	public static PHPValue bitwiseXOr(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		if (v1.getType() == v2.getType() && v1.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return stringBitwiseOp(v1, v2, StringOp.OP_BITWISE_XOR);
		} else { // Numeric or null
			final int int1 = v1.getInt();
			final int int2 = v2.getInt();
			return PHPValue.createInt(int1 ^ int2);
		}
	}

	/**
	 * Bitwise shift left
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the bitwise shift left of \$v1 with \$v2.
	 */
	public static PHPValue bitwiseShiftLeft(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		final int int1 = v1.getInt();
		final int int2 = v2.getInt();
		// Java uses only the low five bits of the shift count, so 1 << 32 gives 1 and 1 << 33
		// gives 2. Bits shifted past bit 31 are lost and never promoted to double.
		return PHPValue.createInt(int1 << int2);
	}

	/**
	 * Bitwise shift right
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the bitwise shift right of \$v1 with \$v2.
	 */
	public static PHPValue bitwiseShiftRight(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		final int int1 = v1.getInt();
		final int int2 = v2.getInt();
		// The arithmetic shift keeps the sign, so -8 >> 1 gives -4. The count is masked to five
		// bits as in the left shift.
		return PHPValue.createInt(int1 >> int2);
	}

	/**
	 * Logical and
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the logical and of \$v1 with \$v2.
	 */
	public static PHPValue logicalAnd(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		// Both boolean conversions always run, so this method does not short-circuit. The same
		// holds for logicalOr and logicalXOr.
		final boolean bool1 = v1.getBoolean();
		final boolean bool2 = v2.getBoolean();
		return PHPValue.createBool(bool1 && bool2);
	}

	/**
	 * Logical or
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the logical or of \$v1 with \$v2.
	 */
	public static PHPValue logicalOr(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		final boolean bool1 = v1.getBoolean();
		final boolean bool2 = v2.getBoolean();
		return PHPValue.createBool(bool1 || bool2);
	}

	/**
	 * Logical xor
	 * 
	 * @param runtime Runtime
	 * @param v1 First value operand
	 * @param v2 Second value operand
	 * @return a PHPValue containing the logical xor of \$v1 with \$v2.
	 */
	public static PHPValue logicalXOr(RuntimeInterpreter runtime, PHPValue v1, PHPValue v2) {
		final boolean bool1 = v1.getBoolean();
		final boolean bool2 = v2.getBoolean();
		return PHPValue.createBool(bool1 ^ bool2);
	}

	/**
	 * Logical not
	 * 
	 * @param runtime Runtime
	 * @param v1 PHPValue
	 * @return a PHPValue containing the logical not of \$v1.
	 */
	public static PHPValue logicalNot(RuntimeInterpreter runtime, PHPValue v1) {
		final boolean bool1 = v1.getBoolean();
		return PHPValue.createBool(!bool1);
	}

	/**
	 * Increment a string
	 * 
	 * @param str String PHPValue
	 * @return the string of \$str with an alphanumerical increment, following Perl string increment semantics.
	 * 
	 */
	private static String incrementString(PHPValue str) {
		// Each letter or digit wraps within its own class and carries left: "Az" becomes "Ba",
		// "a9" becomes "b0" and "zz" becomes "aaa".
		byte[] cStr = str.getByteArray();
		int len = cStr.length;
		CharType carryType = CharType.CHAR_UNDEFINED;
		boolean carry = false;

		// Increment a copy of the current string
		byte[] newStr = new byte[len];
		System.arraycopy(cStr, 0, newStr, 0, len);

		// Increment copy starting from rightmost character
		for (int i = len - 1; i >= 0; i--) {
			byte chr = newStr[i];
			carry = false;

			if (chr >= 'a' && chr <= 'z') {
				if (chr == 'z') {
					newStr[i] = 'a';
					carry = true;
					carryType = CharType.CHAR_LOWERCASE;
				} else {
					newStr[i]++;
				}
			} else if (chr >= 'A' && chr <= 'Z') {
				if (chr == 'Z') {
					newStr[i] = 'A';
					carry = true;
					carryType = CharType.CHAR_UPPERCASE;
				} else {
					newStr[i]++;
				}
			} else if (chr >= '0' && chr <= '9') {
				if (chr == '9') {
					newStr[i] = '0';
					carry = true;
					carryType = CharType.CHAR_NUMERIC;
				} else {
					newStr[i]++;
				}
			}
			// A character outside a-z, A-Z and 0-9 stops the loop without changing it, so "a!" is
			// returned as it is.
			if (!carry) {
				break;
			}
		}

		// If there is still a carry, attach the corresponding char to the left
		String incStr;
		if (carry) {
			byte[] carryStr = new byte[len + 1];
			System.arraycopy(newStr, 0, carryStr, 1, len);

			// carryType is the class of the leftmost character that wrapped, so "Zz" becomes "AAa"
			// and "9z" becomes "10a".
			switch (carryType) {
				case CHAR_UPPERCASE:
					carryStr[0] = 'A';
					break;
				case CHAR_LOWERCASE:
					carryStr[0] = 'a';
					break;
				case CHAR_NUMERIC:
					carryStr[0] = '1';
					break;
				// Unreachable, since carry is only set together with one of the three classes
				// above.
				case CHAR_SPECIAL: // Fall through
				case CHAR_UNDEFINED: // Fall through
				default:
					assert false;
			}
			// new String(byte[]) decodes using the platform default charset.
			incStr = new String(carryStr);
		} else {
			incStr = new String(newStr);
		}
		return incStr;
	}

	/**
	 * Negate value
	 * 
	 * @param runtime Runtime
	 * @param arg The argument to negate
	 * @return the PHPValue of the result of multiplying \$arg by -1. If it is an integer and the negated value
	 * exceeds the maximum size of an integer, then a double but not an integer is returned.
	 */
	public static PHPValue negateValue(RuntimeInterpreter runtime, PHPValue arg) {
		PHPValue ret;
		PHPValue.Types argType;

		arg = arg.getNumber(false);
		argType = arg.getType();

		if (argType == PHPValue.Types.PHPTYPE_INT) {
			int i = arg.getInt();
			final long neg = -(long) i;
			// Only Integer.MIN_VALUE negates past the int range: -(-2147483648) is 2147483648,
			// which becomes a double. No lower bound check is needed because neg is at least
			// -Integer.MAX_VALUE.
			if (neg <= Integer.MAX_VALUE) {
				ret = PHPValue.createInt((int) neg);
			} else {
				ret = PHPValue.createDouble(neg);
			}
		} else if (argType == PHPValue.Types.PHPTYPE_DOUBLE) {
			ret = PHPValue.createDouble(-arg.getDouble());
		} else { // Other types including Strings
			runtime.raiseExecError(1, null, "Math.UnsupportedOp", null);
			// If the last return is an exception it will not have got here; if it was a warning go with null
			// anyway
			return PHPValue.createNull();
		}
		return ret;
	}

	/**
	 * Unary plus
	 * 
	 * @param runtime Runtime
	 * @param v1 The PHPValue to apply unary plus to
	 * @return an integer PHPValue if \$v1 is a boolean, otherwise \$v1 unchanged.
	 */
	public static PHPValue unaryPlus(RuntimeInterpreter runtime, PHPValue v1) {
		// Only booleans change, so true becomes 1. Every other value, strings included, is
		// returned as the same instance without conversion.
		if (v1.getType() == PHPValue.Types.PHPTYPE_BOOLEAN) {
			return PHPValue.createInt(v1);
		} else {
			return v1;
		}
	}

	/**
	 * Decrement a PHPValue by 1
	 * 
	 * @param runtime The runtime
	 * @param value The PHPValue to decrement
	 */
	public static void decrementVar(RuntimeInterpreter runtime, PHPValue value) {
		switch (value.getType()) {
			// Decrementing null leaves it null, whereas incrementing null makes it 1.
			case PHPTYPE_NULL:
				break;
			case PHPTYPE_INT: {
				int int1 = value.getInt();
				// At Integer.MIN_VALUE the value moves to double: -2147483648 becomes
				// -2147483649.0.
				if (int1 > Integer.MIN_VALUE) {
					--int1;
					value.setInt(int1);
				} else {
					value.setDouble(value.getDouble() - 1);
				}
				break;
			}
			case PHPTYPE_DOUBLE: {
				value.setDouble(value.getDouble() - 1);
				break;
			}
			case PHPTYPE_STRING: {
				StringType stringType = StringCore.getStringType(value);
				if (stringType == StringType.IS_DOUBLE) {
					value.setDouble(value.getDouble() - 1);
				} else if (stringType == StringType.IS_INTEGER) {
					int int1 = value.getInt();
					if (int1 > Integer.MIN_VALUE) {
						--int1;
						value.setInt(int1);
					} else {
						value.setDouble(value.getDouble() - 1);
					}
				} else if (value.getByteArray().length == 0) {
					value.setInt(-1);
				}
				break;
			}
			// Booleans, objects, resources and arrays are left unchanged.
			default:
				assert value.getType() == PHPValue.Types.PHPTYPE_BOOLEAN
						|| value.getType() == PHPValue.Types.PHPTYPE_OBJECT
						|| value.getType() == PHPValue.Types.PHPTYPE_RESOURCE
						|| value.getType() == PHPValue.Types.PHPTYPE_ARRAY;
		}
	}

	/**
	 * Increment a PHPValue by 1
	 * 
	 * @param runtime Runtime
	 * @param value Contains the PHPValue to increment
	 */
	public static void incrementVar(RuntimeInterpreter runtime, PHPValue value) {
		switch (value.getType()) {
			case PHPTYPE_NULL:
				value.setInt(1);
				break;
			case PHPTYPE_STRING: {
				StringType stringType = StringCore.getStringType(value);
				if (stringType == StringType.IS_DOUBLE) {
					value.setDouble(value.getDouble() + 1);
				} else if (stringType == StringType.IS_INTEGER) {
					int int1 = value.getInt();
					// At Integer.MAX_VALUE the value moves to double: 2147483647 becomes
					// 2147483648.0.
					if (int1 < Integer.MAX_VALUE) {
						++int1;
						value.setInt(int1);
					} else {
						value.setDouble(value.getDouble() + 1);
					}
				} else if (value.getByteArray().length == 0) {
					// An empty string becomes the string "1", not the int 1.
					value.setString("1");
				} else {
					// A non-numeric, non-empty string gets the letter and digit increment and
					// stays a string.
					value.setString(incrementString(value));
				}
				break;
			}
			case PHPTYPE_INT: {
				int int1 = value.getInt();
				if (int1 < Integer.MAX_VALUE) {
					++int1;
					value.setInt(int1);
				} else {
					value.setDouble(value.getDouble() + 1);
				}
				break;
			}
			case PHPTYPE_DOUBLE: {
				value.setDouble(value.getDouble() + 1);
				break;
			}
			default:
				assert value.getType() == PHPValue.Types.PHPTYPE_BOOLEAN
						|| value.getType() == PHPValue.Types.PHPTYPE_OBJECT
						|| value.getType() == PHPValue.Types.PHPTYPE_RESOURCE
						|| value.getType() == PHPValue.Types.PHPTYPE_ARRAY;
		}
	}
}
