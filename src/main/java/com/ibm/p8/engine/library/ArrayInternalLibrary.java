/*
 * Implements the script-level array functions. Each method tagged with XAPIFunction reads its
 * arguments from the RuntimeContextStack, checks them, and then either hands the work to
 * ArrayFacade or walks a PHPArray itself with an ArrayIterator; the result goes back onto the
 * stack. onStartRequest registers the integer constants that scripts pass as count modes, key-case
 * choices and sort flags, and the count and sort functions read those values back. Private helpers
 * are shared by families of functions: one search routine for in_array and array_search, a merge
 * wrapper, a subset builder for the diff and intersect family, a recursive walker, and a sort-flag
 * mapper. After an argument failure most functions return null, but several raise a warning and
 * return false.
 */
package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.array.FindType;
import com.ibm.p8.engine.core.array.SortComparator;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.core.util.SetFunction;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

@XAPIExtension("array-internal")
public final class ArrayInternalLibrary extends BaseInternalLibrary
{
	/**
	 * Mode values for count. count compares the mode argument for exact equality with
	 * COUNT_RECURSIVE (1), so COUNT_NORMAL or any other integer gives a flat count.
	 */
	public static final int COUNT_NORMAL = 0;
	public static final int COUNT_RECURSIVE = 1;
	
	/**
	 * Values for array_change_key_case. That function reads its second argument as a boolean, so
	 * CASE_UPPER (1) selects upper case and CASE_LOWER (0) selects lower case.
	 */
	public static final int CASE_LOWER = 0;
	public static final int CASE_UPPER = 1;
	
	/**
	 * Adds nothing to the base initialisation. The constants are set per request in
	 * onStartRequest, not here.
	 */
	@Override
	public void initExtension(RuntimeServices runtimeServices)
	{
		super.initExtension(runtimeServices);
	}
	
	/**
	 * Runs at the start of each request and writes the constants into the constant scope, so every
	 * request sees them. The base class request setup runs before they are set.
	 */
	@Override
	public void onStartRequest()
	{
		super.onStartRequest();
		
		RuntimeServices runtimeServices = getRuntimeServices();
		VariableService variables = runtimeServices.getVariableService();
		// All of the constants below go into the Constant scope, and each set call passes 0 as its
		// third argument.
		ScriptVariables constantValues = variables.getVariables(VariableScope.Constant);
		
		constantValues.set("COUNT_NORMAL", Integer.valueOf(COUNT_NORMAL), 0);
		constantValues.set("CASE_LOWER", Integer.valueOf(CASE_LOWER), 0);
		constantValues.set("CASE_UPPER", Integer.valueOf(CASE_UPPER), 0);
		constantValues.set("COUNT_RECURSIVE", Integer.valueOf(COUNT_RECURSIVE), 0);
		
		// These are the values scripts pass as the sort flags argument. mapSortFlags passes 1, 2
		// and 5 through unchanged, and turns 0, 6 and 7 into 0 through its default branch.
		constantValues.set("SORT_REGULAR", Integer.valueOf(0), 0);
		constantValues.set("SORT_NUMERIC", Integer.valueOf(1), 0);
		constantValues.set("SORT_STRING", Integer.valueOf(2), 0);
		constantValues.set("SORT_LOCALE_STRING", Integer.valueOf(5), 0);
		constantValues.set("SORT_NAT_CASE_SENSITIVE", Integer.valueOf(6), 0);
		constantValues.set("SORT_NAT_CASE_INSENSITIVE", Integer.valueOf(7), 0);
	}
	
	/**
	 * Returns the element at the array's internal position without moving it. The argument is
	 * requested by reference where possible, so the position read belongs to the caller's
	 * variable.
	 */
	@XAPIFunction("current")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.PreferByReference)
	public void current(RuntimeContextStack runtime)
	{
		// The "a" spec requires exactly one array. When the argument does not match,
		// parseStackArguments returns null and the function returns null.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			//TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = args[0];
		// ArrayFacade.current decides what is returned for an empty array or a position past the
		// end.
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);
		
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Does the same lookup as current under a second registered name, with its own argument
	 * parsing and null return on failure.
	 */
	@XAPIFunction("pos")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.PreferByReference)
	public void pos(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);

		if (args == null) {
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);

		runtime.setStackReturnValue(result);
	}

	/**
	 * Returns the key at the internal position. ArrayFacade.boxedKey wraps the integer or string
	 * key in a PHPValue so the script receives it as an ordinary value.
	 */
	@XAPIFunction("key")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.PreferByReference)
	public void key(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);

		if (args == null) {
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		PHPValue result = ArrayFacade.boxedKey(runtime.getInterpreter(), array);

		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Moves the internal position to the first element and then reads the element there. reset,
	 * next, prev and end all move first and read second, so their return value reflects the
	 * position after the move.
	 */
	@XAPIFunction("reset")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void reset(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		
		// The move must happen before the read on the next line. Swapping the two would return the
		// element that was current before the reset.
		ArrayFacade.reset(runtime.getInterpreter(), array);
		
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);

		runtime.setStackReturnValue(result);
	}

	/**
	 * Advances the position by one and returns the element now under it. Any result for running
	 * off the end comes from ArrayFacade.current.
	 */
	@XAPIFunction("next")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void next(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		
		if (args == null)
		{
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		
		// The argument is passed by reference, so this advance changes the position stored in the
		// caller's array.
		ArrayFacade.next(runtime.getInterpreter(), array);
		
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);

		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Steps the position back by one and then returns the element under the new position, using
	 * the same read-after-move order as next.
	 */
	@XAPIFunction("prev")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void prev(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		
		ArrayFacade.prev(runtime.getInterpreter(), array);
		
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);

		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Moves the position to the last element and returns it. end declares only the by-reference
	 * semantics for its argument; reset, next and prev also declare a by-value default.
	 */
	@XAPIFunction("end")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference)
	public void end(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			// TODO raise error
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue array = args[0];
		
		ArrayFacade.end(runtime.getInterpreter(), array);
		
		PHPValue result = ArrayFacade.current(runtime.getInterpreter(), array);
		
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Returns the current key/value pair. Building the pair and any change of position are left to
	 * ArrayFacade.each. Argument checks are done by hand here rather than through a parse spec.
	 */
	@XAPIFunction("each")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference)
	public void each(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;

		int argsPassed = runtime.countStackArguments();
		
		// Exactly one argument is accepted. Zero or two or more arguments raise the
		// parameter-count error and return null.
		if (argsPassed != 1) {
			wrongParameterCount(runtime);
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		// A writable argument is fetched because each works on the caller's own array, not on a
		// copy.
		PHPValue array = runtime.getWritableStackArgument(ARRAY_ARGUMENT);
		
		// Objects are accepted as well as arrays. Any other type raises a level 2 execution error
		// and returns null.
		if (!isArrayOrObject(array)) {
			runtime.getInterpreter().raiseExecError(2, null,
					"Array.NotArrayOrObjectEach", null);
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue result = ArrayFacade.each(runtime.getInterpreter(), array);
		
		runtime.setStackReturnValue(result);
		
	}
	
	/**
	 * Registered both as count and as the alias sizeof, so both names share this argument
	 * handling.
	 */
	@XAPIAliases( {"sizeof"} )
	@XAPIFunction("count")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void count(RuntimeContextStack runtime)
	{
		final int VALUE_ARGUMENT = 0;		//mandatory
		final int MODE_ARGUMENT = 1;		//optional

		int argumentCount = runtime.countStackArguments();
		// The "Z|l" spec takes one value of any type plus an optional integer mode, so the value
		// is not forced to be an array here.
		PHPValue[] arguments = runtime.parseStackArguments(runtime.countStackArguments(), "Z|l", false);
		if (arguments == null)
		{
			// Arguments are wrong somehow. Return null in this most valid case. Also mapped for "sizeof".
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		boolean recursive = false;
		// The mode is read only when a second argument was passed. For example, count($a, 1)
		// counts recursively, while count($a, 2) does not, because only an exact match with
		// COUNT_RECURSIVE sets the flag.
		if (argumentCount > 1)
		{
			//recursive mode specified
			recursive = arguments[MODE_ARGUMENT].getInt() == COUNT_RECURSIVE;
		}
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PHPValue value = arguments[VALUE_ARGUMENT];
		// The facade receives the raw value, so counting of non-array values is handled there.
		PHPValue result = ArrayFacade.count(interpreter, value, recursive);
		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("array_push")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference, DefaultPassSemantics=XAPIPassSemantics.ByValue )
	public void array_push(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;

		int argumentCount = runtime.countStackArguments();
		// At least an array and one value are needed. With fewer arguments the parameter-count
		// error is raised and null is returned.
		if (argumentCount < 2)
		{
			//Not enough stack arguments.
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		// The array is fetched writable so the appended values land in the caller's variable.
		PHPValue array = runtime.getWritableStackArgument(ARRAY_ARGUMENT);
		// A non-array first argument raises a level 2 warning and returns false, and nothing is
		// appended.
		if (array.getType() != PHPValue.Types.PHPTYPE_ARRAY)
		{
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null,
					"Array.FirstArgArray", null);
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		}
		
		// The values are copied from stack positions 1 to n-1 into a zero-based array. For
		// example, array_push($a, x, y) gives argumentCount 3 and values [x, y], in argument
		// order.
		PHPValue[] values = new PHPValue[argumentCount - 1];
		for(int index = 1; index < argumentCount; index++)
		{
			values[index - 1] = runtime.getStackArgument(index);
		}

		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// All values are appended in a single facade call, and the facade's return value becomes
		// the script result.
		PHPValue result = ArrayFacade.putAtTail(interpreter, array, values, false);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_pop")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference)
	public void array_pop(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			// TODO: raise error.
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = args[0];
		
		// removeTail takes out the last element and returns it, and that value becomes the script
		// result.
		PHPValue result = ArrayFacade.removeTail(runtime.getInterpreter(), array);
		
		// After the removal the internal position is reset to the first element, so a following
		// current() reads the head rather than a stale position.
		ArrayFacade.reset(runtime.getInterpreter(), array);
		
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_shift")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference )
	public void array_shift(RuntimeContextStack runtime)
	{
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			// TODO: raise error.
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = args[0];
		// removeHead takes out the first element and returns it. As in array_pop, the internal
		// position is then reset.
		PHPValue result = ArrayFacade.removeHead(runtime.getInterpreter(), array);
		
		// The reset runs after the removal, so the position points at the new first element.
		ArrayFacade.reset(runtime.getInterpreter(), array);
		
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_unshift")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference, DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_unshift(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		@SuppressWarnings("unused")
		final int MINIMUM_ARGUMENTS = 2;
		
		int argumentCount = runtime.countStackArguments();
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		// Fewer than two arguments raise the count error and return null before the array is
		// touched.
		if (argumentCount < 2)
		{
			wrongArgumentCount();
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		// The array is fetched writable so the inserted values land in the caller's variable.
		PHPValue array = runtime.getWritableStackArgument(ARRAY_ARGUMENT);
		// A non-array first argument raises a level 2 warning and returns false.
		if (array.getType() != PHPValue.Types.PHPTYPE_ARRAY)
		{
			interpreter.raiseDocRefError(null, null, null, 2,
					null, "Array.TheFirstArgArray", null);
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		}
		
		// A single value goes through the single-value putAtHead overload. Two or more values are
		// first gathered in argument order and then inserted with one putAtHead call.
		if (argumentCount == 2)
		{
			PHPValue value = runtime.getStackArgument(1);
			ArrayFacade.putAtHead(interpreter, array, value, false);
		}
		else
		{
			// Sized one less than the argument count. For example, array_unshift($a, x, y, z)
			// gives 4 arguments and a 3-slot array [x, y, z].
			PHPValue[] values = new PHPValue[argumentCount - 1];
			for(int index = 1; index < argumentCount; index++)
			{
				values[index - 1] = runtime.getStackArgument(index);
			}
			ArrayFacade.putAtHead(interpreter, array, values, false);
		}
		// The script result is the element count after the insertion, counted without recursion.
		PHPValue result = ArrayFacade.count(interpreter, array, false);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_change_key_case")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue})
	public void array_change_key_case(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int TOUPPER_ARGUMENT = 1;

		int argsPassed = runtime.countStackArguments();
		
		// "a|l" takes one array and an optional integer for the case choice.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a|l", false);
		if (args == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = args[ARRAY_ARGUMENT];
		boolean toUpper = false;
		// toUpper is read only when a second argument is given, so the default is lower case. Any
		// value that reads as true, such as CASE_UPPER, selects upper case.
		if (argsPassed > 1)
		{
			toUpper = args[TOUPPER_ARGUMENT].getBoolean();
		}
		
		// The argument is passed by value, and the script receives the array that changeKeyCase
		// returns.
		PHPValue result = ArrayFacade.changeKeyCase(runtime.getInterpreter(), array, toUpper);
		
		runtime.setStackReturnValue(result);
	}
	
	@XAPIAliases( { "key_exists" } )
	@XAPIFunction("array_key_exists")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_key_exists(RuntimeContextStack runtime)
	{
		final int KEY_ARGUMENT = 0;
		final int ARRAY_ARGUMENT = 1;
		
		// "zz" accepts two values of any type, so both type checks are done below rather than by
		// the parser.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "zz", false);
		if (args == null)
		{
			//TODO count stack arguments calls normalizeStackArguments - use get instead.
			//there are no stack arguments, strange. An error should have been produced. It is parameter count does not match.
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue key = args[KEY_ARGUMENT];
		PHPValue.Types keyType = key.getType();
		PHPValue array = args[ARRAY_ARGUMENT];
		PHPValue result = null;
		// The container is checked before the key. A non-array second argument is therefore
		// reported even when the key is also invalid. Both failures raise a level 2 warning and
		// return false.
		if (!isArrayOrObject(array))
		{
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2,
					null, "Array.SecondArgNotArrayOrObject", null);
			result = PHPValue.createBool(false);
		}
		else if((keyType != PHPValue.Types.PHPTYPE_INT) &&
				(keyType != PHPValue.Types.PHPTYPE_NULL) &&
				(keyType != PHPValue.Types.PHPTYPE_STRING))
		{
			// Only int, null and string keys reach the facade. Floats, booleans, arrays and
			// objects all take this branch.
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2,
					null, "Array.FirstArgNotStringOrInteger", null);
			result = PHPValue.createBool(false);
		}
		else {
			// Both checks have passed at this point, so keyExists receives an array or object and
			// an int, null or string key.
			result = ArrayFacade.keyExists(runtime.getInterpreter(), key, array);
		}
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_keys")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_keys(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int SEARCHVALUE_ARGUMENT = 1;
		final int STRICT_ARGUMENT = 2;
	
		int argsPassed = runtime.countStackArguments();
		PHPValue result = null;

		boolean strictCompare = false;
		PHPValue searchValue = null;

		// "a|zb" takes one array, an optional search value of any type, and an optional boolean
		// strict flag.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a|zb", false);
		if (args == null)
		{
			//TODO count stack arguments calls normalizeStackArguments - use get instead.
			//there are no stack arguments, strange. An error should have been produced. It is parameter count does not match.
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = args[ARRAY_ARGUMENT];
		
		// searchValue is passed as null when only the array is given. The strict flag is read only
		// when a search value is also present; for example, array_keys($a, '1', true) sets both.
		if (argsPassed > SEARCHVALUE_ARGUMENT) {
			searchValue = args[SEARCHVALUE_ARGUMENT];

			if (argsPassed > STRICT_ARGUMENT) {
				strictCompare = args[STRICT_ARGUMENT].getBoolean();
			}
		}

		// The search value and strict flag are passed to the facade as they were parsed.
		result = ArrayFacade.keys(runtime.getInterpreter(), array, searchValue, strictCompare);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_slice")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_slice(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int OFFSET_ARGUMENT = 1;
		final int LENGTH_ARGUMENT = 2;
		final int PRESERVE_ARGUMENT = 3;
		
		int argumentCount = runtime.countStackArguments();
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// "al|zb" takes an array, an integer offset, an optional length of any type (so null can
		// be detected), and an optional boolean.
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "al|zb", false);
		if (arguments == null)
		{
			//There were not enough (or wrong) arguments. parseStackArguments() construct an error. 
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue array = arguments[ARRAY_ARGUMENT];
		PHPValue length = null;		// null means to the end, or all remaining elements.
		PHPValue offset = arguments[OFFSET_ARGUMENT];
		// Length is examined only when a third argument exists. Otherwise it stays null and goes
		// to the facade as null.
		if (argumentCount > 2)
		{
			//With a 3 argument length is not an optional argument, retrieve it.
			length = arguments[LENGTH_ARGUMENT];
			
			//If the passed length is null, it means to either the end or if offset is negative all remaining elements.
			// So at this point, we handly these two cases just the same and not really specail.
			if (length.getType() == PHPValue.Types.PHPTYPE_NULL)
			{
				// Set length to the maximum, that is all elements. The algorithm in the array class handles these.
				PHPArray arrayValue = array.getArray();
				// A null length is replaced by the element count. For example, it becomes 5 for a
				// 5-element array, which is at least as many elements as remain after any offset.
				length = PHPValue.createInt(arrayValue.count());
			}
		}
		
		// preserveKeys is null unless a fourth argument was passed, and the facade receives it as
		// is.
		PHPValue preserveKeys = null;
		if (argumentCount > 3)
		{
			//4th argument is optional, get it anyway.
			preserveKeys = arguments[PRESERVE_ARGUMENT];
		}
		// A non-array first argument raises a level 2 warning and returns null.
		if (array.getType() != PHPValue.Types.PHPTYPE_ARRAY)
		{
			interpreter.raiseDocRefError(null, null, null, 2, null,
					"Array.TheFirstArgArray", null);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		// Offset and length go to the facade as PHPValues, so negative offsets and lengths are
		// interpreted there.
		PHPValue result = ArrayFacade.slice(interpreter, array, offset, length, preserveKeys);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Merges the arguments with the simple option through the shared wrapper.
	 */
	@XAPIFunction("array_merge")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_merge(RuntimeContextStack runtime)
	{
		arrayMergeRecursiveWrapper( runtime, ArrayFacade.ArrayMergeOptions.MERGE_SIMPLE ) ;
	}

	/**
	 * Same argument handling as array_merge, but the wrapper is given the recursive merge option.
	 */
	@XAPIFunction("array_merge_recursive")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_merge_recursive(RuntimeContextStack runtime) {
		arrayMergeRecursiveWrapper( runtime, ArrayFacade.ArrayMergeOptions.MERGE_RECURSIVE ) ;
	}


	/**
	 * Reads every argument raw rather than through a parse spec. It checks that each one is an
	 * array, and only when all are does it call ArrayFacade.merge with the chosen option.
	 */
	public void arrayMergeRecursiveWrapper(RuntimeContextStack runtime, ArrayFacade.ArrayMergeOptions options)
	{
		int argsPassed = runtime.countStackArguments();
		PHPValue[] arrays = new PHPValue[argsPassed];
		boolean argsOK = true;

		// With no arguments the parameter-count error is raised and the result is null.
		if (argsPassed < 1) {
			//Not enough arguments.
			wrongParameterCount(runtime);
			argsOK = false;
		}
		else {
			// Every argument is checked even after a failure, so each non-array gets its own
			// warning with its 1-based position. For example, array_merge([], 5, 'x') warns for
			// positions 2 and 3 and returns null.
			for (int i = 0; i < argsPassed; i++) {
				arrays[i] = runtime.getStackArgument(i);
				//Check whether it is an array. In PHP it is required to do this up front.
				if (arrays[i].getType() != PHPValue.Types.PHPTYPE_ARRAY) {
					Object[] inserts = new Object[1];
					inserts[0] = Integer.valueOf(i + 1);
					runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.ArgumentNoArray",
							inserts);
					//Continue, because we want to report if all args are not arrays and set the return value to null.
					argsOK = false;
				}
			}
		}

		PHPValue result;
		// A single failed check anywhere makes the whole result null, and no merge is attempted.
		if (argsOK) {
			result = ArrayFacade.merge(runtime.getInterpreter(), arrays, options);
		}
		else {
			result = PHPValue.createNull();
		}

		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("array_values")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_values(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		// "a" requires exactly one array. On a mismatch the function returns null.
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a", false);
		if (arguments == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue array = arguments[ARRAY_ARGUMENT];
		// The facade builds the result from the array's values, so the script gets the facade's
		// array.
		PHPValue result = ArrayFacade.values(interpreter, array);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * These constants are just to make the search behaviour clearer.
	 * An enum value cannot be simply returned to a PHP called method,
	 * so it is not useful for an API level function, where integer values
	 * are returned.
	 * @see array_search and in_array
	 */
	private enum PhpSearchArrayReturnBehaviour
	{
		/**
		 * in-array return value style
		 */
		RETURN_BOOLEAN,
		
		/**
		 * array_search return value style
		 */
		RETURN_KEY,
	}
	
	@XAPIFunction("array_unique")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_unique(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		// False is the default result. It stays in place when the argument is neither an array nor
		// an object.
		PHPValue result = PHPValue.createBool(false);
		// "Z" accepts one value of any type, so the array-or-object check is done below.
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "Z", false);
		if (arguments == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		// A scalar argument raises a level 2 warning, and the false default is returned.
		if(!isArrayOrObject(array))
		{
			interpreter.raiseDocRefError(null, null, null, 2, null,
				"Array.TheArgumentShouldBeArray", null);
		}
		else
		{
			// Make a copy, otherwise the given array is modified.
			result = ArrayFacade.copy(interpreter, array);
			// unique works on the copy in place, and its return value is ignored; the copy itself
			// is the result.
			ArrayFacade.unique(interpreter, result);
		}
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Returns true or false through the shared search helper.
	 */
	@XAPIFunction("in_array")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void in_array(RuntimeContextStack runtime)
	{
		phpSearchArray(runtime, PhpSearchArrayReturnBehaviour.RETURN_BOOLEAN);
	}
	
	/**
	 * Returns the matching key through the shared search helper, or false when nothing matches.
	 */
	@XAPIFunction("array_search")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_search(RuntimeContextStack runtime)
	{
		phpSearchArray(runtime, PhpSearchArrayReturnBehaviour.RETURN_KEY);
	}
	
	/** 
	 * 
	 * @param runtime
	 * @param behaviour This is for distinguishing in_array() and array_search(), because their behaviour is only partly different.
	 * 		With RETURN_KEY the found key is returned, with RETURN_BOOLEAN just true is returned; false otherwise.
	 */
	public void phpSearchArray(RuntimeContextStack runtime, PhpSearchArrayReturnBehaviour behaviour)
	{
		final int NEEDLE_ARGUMENT = 0;
		final int HAYSTACK_ARGUMENT = 1;
		final int STRICT_ARGUMENT = 2;
		
		int argumentCount = runtime.countStackArguments();
		boolean strictCompare = false;
		// False is the result when nothing matches or when the haystack is not an array.
		PHPValue result = PHPValue.createBool(false);
		// "za|b" takes a needle of any type, a haystack that must be an array, and an optional
		// strict flag.
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "za|b", false);
		if (arguments == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PHPValue needle = arguments[NEEDLE_ARGUMENT];
		PHPValue haystack = arguments[HAYSTACK_ARGUMENT];
		// The strict flag is read only when a third argument was passed. Otherwise comparison uses
		// the non-strict mode.
		if (argumentCount > STRICT_ARGUMENT)
		{
			//Strict argument.
			strictCompare = arguments[STRICT_ARGUMENT].getBoolean();
		}
		if (haystack.getType() == PHPValue.Types.PHPTYPE_ARRAY)
		{
			PHPArray array = haystack.getArray();
			// The scan runs over a new iterator from the first element to the last.
			ArrayIterator iterator = array.iterator();
			while (iterator.hasCurrent()) {
				PHPValue value = iterator.getValue();
				// The first match in iteration order ends the loop, so duplicates yield the
				// earliest key. For example, searching for 2 in [5, 2, 2] returns key 1, and
				// in_array returns true at that same step.
				if (Operators.compare(needle, value, strictCompare)) {
					if (behaviour == PhpSearchArrayReturnBehaviour.RETURN_BOOLEAN)
					{
						//found, in_array() is satisfied.
						result = PHPValue.createBool(true);
						break;
					}
					else
					{
						//found, array_search() is satisfied.
						result = iterator.getBoxedKey();
						break;
					}
				}
				// The iterator is advanced only when there is no match, because a match leaves the
				// loop through break first.
				iterator.next();
			}
		}
		else
		{
			// A non-array haystack raises a level 2 warning, and the false default is returned.
			interpreter.raiseDocRefError(null, null, null, 2, null,
					"Array.WrongSecondArgument", null);
		}
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_map")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_map(RuntimeContextStack runtime)
	{
		final int CALLBACK_ARGUMENT = 0;
		
		PHPCallback callback = null;
		int argumentCount = runtime.countStackArguments();
		
		// "f!+" takes a callback that may be null, followed by one or more further values. The
		// extended parser returns Object[] so the callback can arrive as a PHPCallback.
		Object[] arguments = runtime.parseStackArgumentsExtended(runtime.countStackArguments(), "f!+", false);
		if (arguments == null)
		{
			// No arguments on stack.
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		// A null callback argument is not a PHPCallback, so callback stays null. Each row of
		// values is then zipped into an array instead of being passed to a function.
		if (arguments[CALLBACK_ARGUMENT] instanceof PHPCallback)
		{
			//Store the callback.
			callback = (PHPCallback) arguments[CALLBACK_ARGUMENT];
		}
		
		// One slot per array argument. For example, array_map($f, $a, $b) gives argumentCount 3
		// and arrayCount 2.
		int arrayCount = argumentCount - 1;			//Subtract one, because the first is the callback argument.
		
		PHPValue[] arrays = new PHPValue[arrayCount];
		ArrayIterator[] iterators = new ArrayIterator[arrayCount];
		RuntimeInterpreter interpreter = runtime.getInterpreter();

		// Copy the array arguments to own array, as well as initialise the array iterators.
		// Later these are moved forward inside the loop below.
		int maxElements = 0;
		// Every argument after the callback must be an array. The first one that is not raises a
		// warning naming index + 1 and returns null at once, so array_map(null, [1], 5) warns for
		// 3.
		for(int index = 1; index < argumentCount; index++)
		{
			PHPValue currentValue = runtime.getStackArgument(index);
			if (currentValue.getType() != PHPValue.Types.PHPTYPE_ARRAY)
			{
				Object[] inserts = new Object[1];
				inserts[0] = Integer.valueOf(index + 1);
				runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.ArgumentShouldBeArray",
						inserts);
				PHPValue result = PHPValue.createNull();
				runtime.setStackReturnValue(result);
				return;
			}
			int actualIndex = index - 1;
			arrays[actualIndex] = currentValue;
			iterators[actualIndex] = currentValue.getArray().iterator();
			// maxElements tracks the longest array, and the main loop runs that many times. For
			// example, lengths 3 and 5 give 5 iterations.
			int count = iterators[actualIndex].count();
			if (count > maxElements) {
				maxElements = count;
			}
		}
		
		if (argumentCount == 2 && callback == null) {
			//Two arguments passed and a null as callback; PHP just returns the first array.
			PHPValue returnValue = arrays[0].getWriteable();
			runtime.setStackReturnValue(returnValue);
			return;
		}
		
		//Create our return array.
		PHPValue result = PHPValue.createArray();
		
		//The stuff carried out in each iteration of the following loop as long as one array has elements left:
		
		// allocate static arrays
		PHPValue[] callbackArgs = new PHPValue[arrayCount];
		// The argument buffer and the pass-semantics buffer are allocated once and refilled on
		// every iteration, not reallocated per element.
		XAPIPassSemantics[] passSems = new XAPIPassSemantics[arrayCount];

		// Main loop
		for(int index = 0; index < maxElements; index++)
		{
			// The key is read from the first array before its iterator advances. It is used only
			// when a single array was passed.
			ArrayKey key = iterators[0].getKey();
			for (int iteratorIndex = 0; iteratorIndex < arrayCount; iteratorIndex++) {
				// When this iterator yields null, the next lines substitute a null value. This
				// lets a shorter array contribute nulls after its last element.
				PHPValue value = iterators[iteratorIndex].getValueForWriting();
				if (value == null)
				{
					//This iterator has no value, assign a null variable instead.
					value = PHPValue.createNull();
				}

				iterators[iteratorIndex].next();		//Next of each array; we are not necessarily at the end, if e.g. a small but still bigger than zero array gets here.
				
				callbackArgs[iteratorIndex] = value;
				// Values that are references are passed by reference and all others by value, so
				// each argument's passing follows its source element.
				passSems[iteratorIndex] = (value.isRef()) ? XAPIPassSemantics.ByReference : XAPIPassSemantics.ByValue;
			}

			// call callback
			PHPValue value = null;
			if (callback != null) {
				// If the callback throws a RuntimeException, a level 2 warning is raised and the
				// exception is rethrown, so no result is set on the stack.
				try {
					value = callback.invoke(callbackArgs, passSems);
				} catch (RuntimeException exception) {
					//This does not really belong to any function call, so the filename etc is set to null.
					runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.ErrorMapCallback",
							null);
					throw exception;
				}
			} else { // callback == null
				// Without a callback each row becomes an array of the values at that step. For
				// example, [1, 2] and [3, 4] give [[1, 3], [2, 4]].
				value = ArrayFacade.makeArrayFromValues(interpreter, callbackArgs);
			}

			// With one array the source keys are kept, so ['a' => 1] maps to ['a' => f(1)]. With
			// several arrays the results are appended under new integer keys.
			if (key != null && arrayCount <= 1)
				ArrayFacade.assignValue(interpreter, result, key.getBoxedKey(), value);
			else
				ArrayFacade.putAtTail(runtime.getInterpreter(), result, value, false);
		}
		
		runtime.setStackReturnValue(result);
	}
	@XAPIFunction("array_reverse")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByValue)
	public void array_reverse(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int PRESERVE_ARGUMENT = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// "a|b" validates one array and an optional boolean. The values used afterwards are read
		// from the stack positions directly.
		PHPValue[] arguments = runtime.parseStackArguments(runtime.countStackArguments(), "a|b", false);
		if(arguments == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue preserveKeys = null;		//Passing null is like passing false in this use case.
		if (runtime.countStackArguments() > 1)
		{
			//Preserve argument given.
			preserveKeys = runtime.getStackArgument(PRESERVE_ARGUMENT);
		}
		PHPValue array = runtime.getStackArgument(ARRAY_ARGUMENT);
		// The facade receives true as its third argument, together with the preserve value or
		// null.
		PHPValue result = ArrayFacade.reverse(interpreter, array, true, preserveKeys);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_rand")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_rand(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int COUNT_ARGUMENT = 1;
		final int DEFAULT_REQUEST_COUNT = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// "a|l" takes one array and an optional integer count of keys to pick.
		PHPValue[] arguments = runtime.parseStackArguments(runtime.countStackArguments(), "a|l", false);
		if(arguments == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		int argumentCount = runtime.countStackArguments();
		// A fresh Random instance is created for each call.
		Random random = new Random();
		PHPValue inputValue = arguments[ARRAY_ARGUMENT];
		PHPArray input = inputValue.getArray();
		ArrayIterator scan = input.iterator();
		int requestCount = DEFAULT_REQUEST_COUNT;

		if (argumentCount > 1)
		{
			requestCount = arguments[COUNT_ARGUMENT].getInt();
			// The requested count must lie between 1 and the element count. For example, 0 or 6 on
			// a 5-element array raises a level 2 warning and returns null.
			if (requestCount <= 0 || requestCount > input.count())
			{
				runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.SecondOutOfRange",
						null);
				runtime.setStackReturnValue(PHPValue.createNull());
				return;
			}
		}
		int requiredRemaining = requestCount;
		PHPValue returnValue = PHPValue.createNull();
		int availableRemaining = input.count();
		// Null is stored first as the return value, so each early return below leaves null as the
		// result.
		runtime.setStackReturnValue(returnValue);				//Set as default.
		// This test runs after the count check. So array_rand([]) with no count returns null
		// without a warning, while a count argument on an empty array warns.
		if (input.count() == 0)
		{
			//No work to do.
			return;
		}
		PHPValue outputArray = PHPValue.createArray();
			
		// Selection sampling: each key is taken with probability requiredRemaining /
		// availableRemaining. When both are equal the probability is 1 and nextFloat is always
		// below 1, so exactly requestCount keys are picked. For example, choosing 2 of 4 takes the
		// first key with chance 2/4.
		while (requiredRemaining > 0 && scan.hasCurrent()) {
			float randval = random.nextFloat();
			if (randval < ((float) requiredRemaining / availableRemaining)) {
				// A request for a single key returns that key itself, not an array, as soon as it
				// is picked.
				if (requestCount == DEFAULT_REQUEST_COUNT)
				{
					runtime.setStackReturnValue(scan.getBoxedKey());
					return;
				}
				ArrayFacade.putAtTail(interpreter, outputArray, scan.getBoxedKey(), false);
				requiredRemaining--;
			}
			scan.next();
			availableRemaining--;
		}
		// Picked keys are collected in input order, so the output array is shuffled before it is
		// returned.
		ArrayFacade.shuffle(interpreter, outputArray);
		runtime.setStackReturnValue(outputArray);
	}
	
	@XAPIFunction("shuffle")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByReference)
	public void shuffle(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;

		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		// False is returned when the argument does not parse as an array. Otherwise the facade's
		// result is returned.
		PHPValue result = PHPValue.createBool(false);
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a", false);
		if (arguments != null)
		{
			PHPValue array = arguments[ARRAY_ARGUMENT];
			// The argument is passed by reference, so the caller's array is shuffled in place.
			result = ArrayFacade.shuffle(interpreter, array);
		}
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("sort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void sort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		
		// This is sort's base flag value. A flag argument is mapped and OR-ed into it; for
		// example, sort($a, 2) passes 16384 | 2 = 16386 to the facade.
		int sortFlags = 16384;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		// A parse failure returns false rather than null.
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount > 1)
		{
			//Flage argument given.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}
		// No callback is passed, so the comparison is chosen by the flags alone.
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("rsort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void rsort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		// rsort's base flag value. For example, a flag argument of 1 passes 24576 | 1 = 24577 to
		// the facade.
		int sortFlags = 24576;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount >= 2)
		{
			//Flags argument passed.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("asort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void asort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		// asort's base is 0, so the mapped flag alone is passed. For example, a flag of 2 passes
		// 2, and no flag passes 0.
		int sortFlags = 0;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount >= 2)
		{
			//Flags argument passed.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("arsort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void arsort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		// arsort's base value. A flag of 3 maps to 8192, and 8192 | 8192 stays 8192, so that flag
		// adds nothing here.
		int sortFlags = 8192;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount >= 2)
		{
			//Flags argument passed.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}

		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("ksort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void ksort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		// ksort's base value. For example, a flag of 1 passes 2048 | 1 = 2049.
		int sortFlags = 2048;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount >= 2)
		{
			//Flags argument given.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("krsort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference )
	public void krsort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		// krsort's base value. For example, a flag of 2 passes 10240 | 2 = 10242.
		int sortFlags = 10240;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createBool(false);
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		if (argumentCount >= 2)
		{
			//Flags argument given.
			sortFlags |= mapSortFlags(arguments[FLAGS_ARGUMENT]);
		}
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("usort")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue} )
	public void usort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int CALLBACK_ARGUMENT = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// Same base flag value as sort, but ordering comes from the user callback and no flag
		// argument is read.
		int sortFlags = 16384;
		
		int argumentCount = runtime.countStackArguments();
		// "af" takes an array and a callback. The extended parser returns Object[], which is why
		// the casts below are needed.
		Object[] arguments = runtime.parseStackArgumentsExtended(argumentCount, "af", false);
		if (arguments == null)
		{
			// On a parse failure the user-callback sorts return null, while the flag-based sorts
			// return false.
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPCallback callback = (PHPCallback)arguments[CALLBACK_ARGUMENT];
		PHPValue array = (PHPValue)arguments[ARRAY_ARGUMENT];
		
		PHPValue result = ArrayFacade.sort(interpreter, array, callback, sortFlags);
		
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("uasort")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue} )
	public void uasort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int CALLBACK_ARGUMENT = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// Same base value as asort, 0, combined with the user callback.
		int sortFlags = 0;
		
		int argumentCount = runtime.countStackArguments();
		Object[] arguments = runtime.parseStackArgumentsExtended(argumentCount, "af", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPCallback callback = (PHPCallback)arguments[CALLBACK_ARGUMENT];
		PHPValue array = (PHPValue)arguments[ARRAY_ARGUMENT];
		
		PHPValue result = ArrayFacade.sort(interpreter, array, callback, sortFlags);
		
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("uksort")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue} )
	public void uksort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int CALLBACK_ARGUMENT = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// Same base value as ksort, 2048, combined with the user callback.
		int sortFlags = 2048;
		
		int argumentCount = runtime.countStackArguments();
		Object[] arguments = runtime.parseStackArgumentsExtended(argumentCount, "af", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPCallback callback = (PHPCallback)arguments[CALLBACK_ARGUMENT];
		PHPValue array = (PHPValue)arguments[ARRAY_ARGUMENT];
		
		PHPValue result = ArrayFacade.sort(interpreter, array, callback, sortFlags);
		
		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("natsort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference)
	public void natsort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// 6 is the value registered as SORT_NAT_CASE_SENSITIVE, and it is passed with no base
		// value OR-ed in.
		int sortFlags = 6;
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a|l", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("natcasesort")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference)
	public void natcasesort(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// 7 is the value registered as SORT_NAT_CASE_INSENSITIVE. The "a" spec here accepts the
		// array only.
		int sortFlags = 7;
		int argumentCount = runtime.countStackArguments();
		PHPValue[] arguments = runtime.parseStackArguments(argumentCount, "a", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}
		
		PHPValue array = arguments[ARRAY_ARGUMENT];
		PHPValue result = ArrayFacade.sort(interpreter, array, null, sortFlags);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Maps the sort flags, which are passed from the script level to internal constants.
	 */
	private static int mapSortFlags(PHPValue flags)
	{
		// Script values 1, 2 and 5 pass through, 3 becomes 8192, and 4, 0 or any other integer
		// becomes 0. Because callers OR the result into a base value, a result of 0 leaves the
		// base unchanged.
		int intFlags = flags.getInt();
		switch (intFlags)
		{
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 8192;
		case 4:
			return 0;
		case 5:
			return 5;
		default:
			return 0;
		}
	}
	
	/**
	 * Arrays and objects are treated alike. This check is used where a function works on both,
	 * such as each, array_key_exists, array_unique and the walkers.
	 */
	private boolean isArrayOrObject(PHPValue value)
	{
		return value.getType() == PHPValue.Types.PHPTYPE_ARRAY || value.getType() == PHPValue.Types.PHPTYPE_OBJECT;
	}
	
	@XAPIFunction("max")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void max(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;

		int argsPassed = runtime.countStackArguments();
		PHPValue result;
		
		// zero arguments passed. Return null and raise an error.
		if (argsPassed <= 0) {
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.AtLeastOneValueExpected", null);
			result = PHPValue.createNull();
		}
		// one argument passed. it must be an array.
		else if (argsPassed == 1) {
			// A single argument that is not an array raises the parameter-count error and returns
			// null.
			if (runtime.getStackArgumentType(0) != PHPValue.Types.PHPTYPE_ARRAY) {
				wrongParameterCount(runtime);
				result = PHPValue.createNull();
			}
			else {
				PHPValue array = runtime.getStackArgument(ARRAY_ARGUMENT);
				// An empty array raises a level 2 warning and returns false instead of calling the
				// facade.
				if (array.getArray().count() < 1) {
					runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.AtLeastOneElement", null);
					result = PHPValue.createBool(false);
				} else {
					result = ArrayFacade.findMinMax(runtime.getInterpreter(), array, FindType.FIND_MAXIMUM);
				}
			}
		}
		// more than one passed
		else {
			// The running value starts as the first argument, and every argument, including the
			// first, is compared against it. It is replaced only when compare returns a negative
			// number, so when two values compare as 0 the earlier one is kept.
			PHPValue max = runtime.getStackArgument(0);
			for (int i = 0; i < argsPassed; i++) {
				PHPValue arg = runtime.getStackArgument(i);
				if (Operators.compare(max, arg, CompareType.COMPARE_EQUAL) < 0) {
					max = arg;
				}
			}
			result = max;
		}

		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("min")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void min(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		int argsPassed = runtime.countStackArguments();
		PHPValue result;
		
		// zero arguments passed. Return null and raise an error.
		if (argsPassed <= 0) {
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.AtLeastOneValueExpected", null);
			result = PHPValue.createNull();
		}
		// one argument passed. it must be an array.
		else if (argsPassed == 1) {
			if (runtime.getStackArgumentType(0) != PHPValue.Types.PHPTYPE_ARRAY) {
				wrongParameterCount(runtime);
				result = PHPValue.createNull();
			}
			else {
				// The single-array case mirrors max, but asks the facade for the minimum.
				PHPValue array = runtime.getStackArgument(ARRAY_ARGUMENT);
				if (array.getArray().count() < 1) {
					runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.AtLeastOneElement", null);
					result = PHPValue.createBool(false);
				} else {
					result = ArrayFacade.findMinMax(runtime.getInterpreter(), array, FindType.FIND_MINIMUM);
				}
			}
		}
		// more than one passed
		else {
			// The running value starts as the first argument and is replaced whenever compare
			// returns a positive number, so it ends as the smallest. When two values compare as 0
			// the earlier one is kept.
			PHPValue max = runtime.getStackArgument(0);
			for (int i = 0; i < argsPassed; i++) {
				PHPValue arg = runtime.getStackArgument(i);
				if (Operators.compare(max, arg, CompareType.COMPARE_EQUAL) > 0) {
					max = arg;
				}
			}
			result = max;
		}

		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intended to only be used in {@link #phpArraySubset(RuntimeContextStack, CompareBehaviour, DataCompareLocation, KeyCompareLocation, SetFunction)}.
	 */
	private enum CompareBehaviour
	{
		/**
		 * Value comparing functions: _array_diff etc
		 */
		VALUE,
		/**
		 * Key comparing functions: _array_diff_key etc
		 */
		KEY,
		/**
		 * Assoc comparing functions: _array_diff_assoc etc, [KEY | VALUE]
		 */
		ASSOC
	}
	
	/**
	 * Intended to only be used in {@link #phpArraySubset(RuntimeContextStack, CompareBehaviour, DataCompareLocation, KeyCompareLocation, SetFunction)}.
	 */
	private enum DataCompareLocation
	{
		/**
		 * The standard function, no u in the name: _array_diff
		 */
		COMPARE_INTERNAL,
		/**
		 * With user callback: _array_udiff
		 */
		COMPARE_USER
		
	}
	
	/**
	 * Intended to only be used in {@link #phpArraySubset(RuntimeContextStack, CompareBehaviour, DataCompareLocation, KeyCompareLocation, SetFunction)}.
	 */
	private enum KeyCompareLocation
	{
		/**
		 * E.g: array_diff_assoc
		 */
		COMPARE_INTERNAL,
		/**
		 * E.g: array_diff_uassoc
		 */
		COMPARE_USER
	}
	
	
	//TODO: the arguments are hard to understand. Maybe specialize this function even more generically with parameterized interface objects?
	// Generic approach would be: (setFunction: Union, Intersect) (compareType: Value, Key, Assoc) (dataCompareUser: true, false -> userCompareDone) (keyCompareUser: true, false)
	//TODO move to internal library base class.
	private PHPValue phpArraySubset(RuntimeContextStack runtime, CompareBehaviour behaviour, DataCompareLocation dataCompare, KeyCompareLocation keyCompare, SetFunction setFunction)
	{
		int argsPassed = runtime.countStackArguments();
		int requiredArguments = 2;			// It minimum there are always two.
		String parameterSpec = "+";			//First parameter is always array argument, next is dependent on the function.

		// arrayCount starts as the argument count and loses one for each user callback, because
		// callbacks follow the arrays. For example, array_udiff_uassoc($a, $b, $f, $g) gives 4
		// arguments, 2 arrays, spec "+ff" and 4 required.
		int arrayCount = argsPassed;
		
		// With a user function there is one required argument for data comparison, it must come not as first argument.
		if (dataCompare == DataCompareLocation.COMPARE_USER)
		{
			requiredArguments++;
			parameterSpec += "f";
			arrayCount--;
		}
		// With a user function there is one required argument for key comparison, it must come not as first argument.
		if (keyCompare == KeyCompareLocation.COMPARE_USER)
		{
			requiredArguments++;
			parameterSpec += "f";
			arrayCount--;
		}
		
		// Too few arguments raise a warning that carries the required and given counts, and null
		// is returned before any parsing.
		if (argsPassed  < requiredArguments)
		{
			Object[] inserts = {requiredArguments, argsPassed};
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, 
							"Argument.AtLeastRequiredGiven", inserts);
			return PHPValue.createNull();
		}
		
		// On failure, the extended parse with the built spec returns null, and null is returned as
		// the result.
		Object[] args = runtime.parseStackArgumentsExtended(runtime.countStackArguments(), parameterSpec, false);
		if (args == null)
			return PHPValue.createNull();
		
		SortComparator dataComparator = null;
		SortComparator keyComparator = null;
		
		// A value comparator is built for VALUE and ASSOC, and a key comparator for KEY and ASSOC.
		// The comparator for a side the behaviour does not compare stays null.
		if (behaviour == CompareBehaviour.VALUE || behaviour == CompareBehaviour.ASSOC)
		{
			if (dataCompare == DataCompareLocation.COMPARE_USER)
			{
				//Get the data compare callback. It is before the potential callback for key comparison.
				dataComparator = new SortComparator((PHPCallback)args[arrayCount], 4096);
			}
			else
				dataComparator = new SortComparator(null, 2);
		}
		
		if (behaviour == CompareBehaviour.KEY || behaviour == CompareBehaviour.ASSOC)
		{
			// The key callback is always the final argument, whether or not a data callback
			// precedes it. For example, it sits at index 3 in array_udiff_uassoc($a, $b, $f, $g)
			// and at index 2 in array_diff_ukey($a, $b, $g).
			if (keyCompare == KeyCompareLocation.COMPARE_USER)
			{
				//Get the key callback. It is the last argument then. 
				keyComparator = new SortComparator((PHPCallback)args[argsPassed - 1], 6144);
			}
			else
			{
				keyComparator = new SortComparator(null, 2050);
			}
		}
		
		//initialize the arrays of the arguments.
		PHPArray[] arrays = new PHPArray[arrayCount];
		// Only the leading arrayCount slots are arrays. Each is checked, and the first one that is
		// not raises a warning with its 1-based position and returns null.
		for(int argIndex = 0; argIndex < arrayCount; argIndex++)
		{
			if ((!(args[argIndex] instanceof PHPValue)) ||
					((PHPValue)args[argIndex]).getType() != PHPValue.Types.PHPTYPE_ARRAY)
			{
				//TODO this check may have to be inserted directly. I doubt that formatting arguments skips the check for whether it is an array.
				Object[] inserts = {argIndex + 1};
				runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, 
						"Array.ArgumentNoArray", inserts);
				return PHPValue.createNull();
			}
			
			arrays[argIndex] = ((PHPValue)args[argIndex]).getArray();
		}
		
		// The unwrapped PHPArray instances, the comparators and the SetFunction all go to
		// ArrayFacade.arraySubset, which produces the result.
		return ArrayFacade.arraySubset(arrays, dataComparator, keyComparator, setFunction);
	}
	
	/**
	 * Diff over both keys and values, with the internal comparators on both sides and no callback
	 * arguments.
	 */
	@XAPIFunction("array_diff_assoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_diff_assoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over keys only. The value comparator stays null, and keys use the internal comparator.
	 */
	@XAPIFunction("array_diff_key")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_diff_key(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.KEY, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over keys and values. Values use the internal comparator, and keys use the callback
	 * given as the last argument.
	 */
	@XAPIFunction("array_diff_uassoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_diff_uassoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_USER, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over keys and values. Values use the callback that follows the arrays, and keys use the
	 * internal comparator.
	 */
	@XAPIFunction("array_udiff_assoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_udiff_assoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff with two callbacks after the arrays: first the value callback, then the key callback.
	 */
	@XAPIFunction("array_udiff_uassoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_udiff_uassoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_USER, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over keys only, compared through the trailing callback. No value comparator is built.
	 */
	@XAPIFunction("array_diff_ukey")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_diff_ukey(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.KEY, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_USER, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over values only, compared through the trailing callback. No key comparator is built.
	 */
	@XAPIFunction("array_udiff")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_udiff(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.VALUE, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Diff over values only with the internal comparator. Every argument must be an array.
	 */
	@XAPIFunction("array_diff")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_diff(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.VALUE, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.DIFF);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over keys and values, both compared internally.
	 */
	@XAPIFunction("array_intersect_assoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_intersect_assoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over keys only with the internal comparator.
	 */
	@XAPIFunction("array_intersect_key")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_intersect_key(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.KEY, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over keys and values, with keys compared through the last-argument callback.
	 */
	@XAPIFunction("array_intersect_uassoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_intersect_uassoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_USER, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over keys and values, with values compared through the callback after the
	 * arrays.
	 */
	@XAPIFunction("array_uintersect_assoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_uintersect_assoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection with a value callback followed by a key callback, both after the arrays.
	 */
	@XAPIFunction("array_uintersect_uassoc")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_uintersect_uassoc(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.ASSOC, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_USER, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over keys only, through the trailing callback.
	 */
	@XAPIFunction("array_intersect_ukey")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_intersect_ukey(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.KEY, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_USER, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over values only, through the trailing callback.
	 */
	@XAPIFunction("array_uintersect")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_uintersect(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.VALUE, DataCompareLocation.COMPARE_USER, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	/**
	 * Intersection over values only with the internal comparator, and no callbacks.
	 */
	@XAPIFunction("array_intersect")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	public void array_intersect(RuntimeContextStack runtime)
	{
		PHPValue result = phpArraySubset(runtime, CompareBehaviour.VALUE, DataCompareLocation.COMPARE_INTERNAL, KeyCompareLocation.COMPARE_INTERNAL, SetFunction.INTERSECT);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction("array_filter")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue} )
	public void array_filter(RuntimeContextStack runtime) {
		final int ARRAY_ARGUMENT = 0;
		final int CALLBACK_ARGUMENT = 1;

		int argumentCount = runtime.countStackArguments();
		// "a|f" takes one array and an optional callback.
		Object[] args = runtime.parseStackArgumentsExtended(runtime.countStackArguments(), "a|f", false);
		if (args == null)
		{
			// No arguments on stack.
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}

		PHPCallback callback = null;
		// The callback is taken only when a second argument was passed. Otherwise each element's
		// own truth value decides.
		if (argumentCount > 1)
		{
			callback = (PHPCallback)args[CALLBACK_ARGUMENT];
		}
		
		PHPValue result = PHPValue.createArray();
		RuntimeInterpreter runtimeInterpreter = runtime.getInterpreter();
		PHPValue array = (PHPValue)args[ARRAY_ARGUMENT];
		ArrayIterator scan = array.getArray().iterator();
		while (scan.hasCurrent()) {
			PHPValue value = scan.getValue();
			boolean filterValue = false;

			// The callback receives the value alone, not the key, and its return value is read as
			// a boolean.
			if (callback != null) {
				// if a callback function is specified, it decides whether the element is kept.
				PHPValue[] callbackArgs = {value};
				PHPValue callbackReturn = callback.invoke(callbackArgs);
				filterValue = callbackReturn.getBoolean();
			} else {
				// otherwise a simple boolean check will be performed.
				filterValue = value.getBoolean();
			}

			// Kept elements retain their original keys, so the result can have gaps. For example,
			// filtering [0 => 1, 1 => 0, 2 => 3] without a callback gives [0 => 1, 2 => 3].
			if (filterValue) {
				PHPValue key = scan.getBoxedKey();
				// Reference elements are stored as references in the result, and plain values are
				// assigned.
				if(!value.isRef())
				{
					ArrayFacade.assignValue(runtimeInterpreter, result, key, value);
				}
				else
				{
					ArrayFacade.assignReference(runtimeInterpreter, result, key, value);
				}
			}

			scan.next();
		}

		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("array_walk_recursive")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference)
	public void array_walk_recursive(RuntimeContextStack runtime) {
		// Walks nested arrays by descending into them rather than handing them to the callback.
		array_walker(runtime, /*recursive:*/true);
	}

	@XAPIFunction("array_walk")
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue, PassSemantics=XAPIPassSemantics.ByReference)
	public void array_walk(RuntimeContextStack runtime) {
		// Walks only the top level, so nested arrays are passed to the callback like any other
		// value.
		array_walker(runtime, /*recursive:*/false);
	}

	private void array_walker(RuntimeContextStack runtime, boolean recursive) {
		final int INPUT_ARRAY_ARGUMENT = 0;
		final int INPUT_CALLBACK_ARGUMENT = 1;
		final int INPUT_PARAMETER_ARGUMENT = 2;

		final int CALLBACK_PARAMETER_ARGUMENT = 2; // Position of the extra parameter in the callback arguments.

		int argumentCount = runtime.countStackArguments();
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		// "zf|z/" takes a value of any type, a callback, and an optional extra value that is
		// forwarded to every callback call.
		Object[] arguments = runtime.parseStackArgumentsExtended(argumentCount, "zf|z/", false);
		if (arguments == null)
		{
			PHPValue result = PHPValue.createNull();
			runtime.setStackReturnValue(result);
			return;
		}

		PHPValue arrayVal = (PHPValue)arguments[INPUT_ARRAY_ARGUMENT];
		// Arrays and objects are accepted. Anything else raises a level 2 warning and returns
		// false.
		if (!isArrayOrObject(arrayVal))
		{
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2,
					null, "Array.TheArgumentShouldBeArray", null);
			PHPValue result = PHPValue.createBool(false); 
			runtime.setStackReturnValue(result);
			return;
		}

		// The PHPArray to walk is obtained from the argument value through the facade.
		PHPArray array = ArrayFacade.getArray(interpreter, arrayVal);
		PHPCallback callback = (PHPCallback)arguments[INPUT_CALLBACK_ARGUMENT];

		// The buffer is sized to the argument count: 2 slots (value and key) for a two-argument
		// call, 3 when an extra value is passed. The extra value goes into slot 2 once and stays
		// there for every call.
		PHPValue[] callbackArgs = new PHPValue[argumentCount];
		if (argumentCount > INPUT_PARAMETER_ARGUMENT) {
			callbackArgs[CALLBACK_PARAMETER_ARGUMENT] = (PHPValue)arguments[INPUT_PARAMETER_ARGUMENT];
		}

		// walked holds the arrays on the current recursion path, so that a nested array containing
		// one of its ancestors can be detected.
		Set<PHPArray> walked = new HashSet<PHPArray>();
		// The walker's success flag becomes the script result: true after a full walk, false after
		// recursion is detected.
		PHPValue result = PHPValue.createBool(php_array_walk(array, callback, callbackArgs, recursive, walked));

		runtime.setStackReturnValue(result);
	}

	private boolean php_array_walk(PHPArray array, PHPCallback callback, PHPValue[] callbackArgs, boolean recursive, Set<PHPArray> walked) {
		final int CB_VALUE_ARGUMENT = 0;
		final int CB_KEY_ARGUMENT = 1;

		// The array is added on entry and removed on a normal exit, so the set holds only the
		// current ancestors. An array reached again through a separate branch is walked again.
		walked.add(array);
		
		ArrayIterator iter = array.iterator();
		while (iter.hasCurrent()) {
			if (callback != null) { // could be a misdirected third argument without a callback.
				// getValueForWriting gives the stored element, so a by-reference callback
				// parameter can change the array itself.
				PHPValue value = iter.getValueForWriting();

				// In recursive mode a sub-array is descended into instead of being passed to the
				// callback. The element is marked as a reference before its PHPArray is taken.
				if (recursive && value.getType() == PHPValue.Types.PHPTYPE_ARRAY) {
					value.setRef(true);
					PHPArray subArray = value.getArray();
					
					// alas, there is no recovery from self-reference: raise the error and return false.
					if(walked.contains(subArray))
					{
						// The interpreter comes from the thread-local runtime because this helper
						// is given no stack to fetch it from.
						RuntimeInterpreter interpreter = ThreadLocalRuntime.getRuntimeInterpreter(); 
						interpreter.raiseDocRefError(null, null, null, 2, null,
							"Array.RecursionDetected", null);
						return false;
					}
					
					// A false result from any depth is returned through every enclosing level at
					// once, which ends the whole walk.
					boolean walkedOK = php_array_walk(subArray, callback, callbackArgs, recursive, walked);
					if (!walkedOK) {
						return false;
					}
				} else {
					// invoke the callback with the value and its key.
					callbackArgs[CB_VALUE_ARGUMENT] = value;
					callbackArgs[CB_KEY_ARGUMENT] = iter.getBoxedKey(); // could be $key, but it's only used as ro.
					callback.invoke(callbackArgs);
				}
			}
			iter.next();
		}
		walked.remove(array);

		return true;
	}

	@XAPIFunction("array_sum")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByValue)
	public void array_sum(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		// The sum starts as the integer 0, so an empty array sums to 0.
		PHPValue result = PHPValue.createInt(0);
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "a", false);
		if (args == null)
		{
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue array = args[ARRAY_ARGUMENT];
		ArrayIterator iterator = array.getArray().iterator();
		while (iterator.hasCurrent()) {
			PHPValue value = iterator.getValue();
			// Array and object elements are skipped, and every other element goes through
			// Operators.add. For example, [1, [2], 3] adds only 1 and 3.
			if (value.getType() != PHPValue.Types.PHPTYPE_ARRAY && value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
				result = Operators.add(runtime.getInterpreter(), result, value);
			}
			iterator.next();
		}
		runtime.setStackReturnValue(result);
	}

	@XAPIFunction("array_chunk")
	@XAPIArguments(PassSemantics=XAPIPassSemantics.ByValue)
	public void array_chunk(RuntimeContextStack runtime)
	{
		final int ARRAY_ARGUMENT = 0;
		final int SIZE_ARGUMENT = 1;
		final int PRESERVE_ARGUMENT = 2;
		
		// "al|b" takes an array, an integer chunk size, and an optional preserve-keys flag.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "al|b", false);
		int argsPassed = runtime.countStackArguments();
		if (args == null) {
			runtime.setStackReturnValue(PHPValue.createNull());
			return;

		}
		PHPValue array = args[ARRAY_ARGUMENT];
		int size = args[1].getInt();
		boolean preserveKeys = false;
		if(argsPassed > 2)
		{
			//Preserve keys argument given.
			preserveKeys = args[2].getBoolean();
		}
		// A size below 1 raises a level 2 warning and returns null, and no chunk is built.
		if (size < 1) {
			runtime.getInterpreter().raiseDocRefError(null, null, null, 2, null, "Array.SizeParamExpectedGreaterZero", null);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue result = PHPValue.createArray();
		ArrayIterator iterator = array.getArray().iterator();
		PHPValue chunk = null;
		int counter = 0;
		// A chunk is opened lazily and closed whenever counter reaches a multiple of size. For
		// example, 5 elements with size 2 give chunks of 2, 2 and 1.
		while (iterator.hasCurrent()) {
			if (chunk == null) {
				chunk = PHPValue.createArray();
			}

			PHPValue value = iterator.getValue();
			PHPArray chunkArray = chunk.getArray();
			// With preserveKeys each element keeps its source key inside its chunk. Without it,
			// elements are appended under new keys that start again in each new chunk.
			if (preserveKeys) {
				ArrayKey key = iterator.getKey();
				// Reference elements are stored as references, and plain values are stored by
				// value.
				if (value.isRef()) {
					chunkArray.putReference(key, value);
				}
				else {
					chunkArray.putValue(key, value);
				}
			} else {
				chunkArray.putAtTail(value, value.isRef());
			}
			counter++;
			if (counter % size == 0) {
				result.getArray().putAtTail(chunk, false/*reference*/);
				chunk = null;
			}
			iterator.next();
		}
		// The trailing partial chunk is appended here. Empty input opens no chunk, so the result
		// is an empty array.
		if (chunk != null) {
			result.getArray().putAtTail(chunk, false/*reference*/);
		}
		runtime.setStackReturnValue(result);
	}
}
