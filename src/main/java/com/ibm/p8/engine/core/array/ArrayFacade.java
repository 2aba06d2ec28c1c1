package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.core.util.SetFunction;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is an helper class which contains facade methods dealing with arrays.
 * The advantage of using this class, is that it can handle any php array value 
 * be it a PHP array or a PHP object. (Accessing the data contained within an object
 * which is considered an array, is identical in its results to directly accessing a 
 * PHP value array.
 */
public final class ArrayFacade {
	/**
	 * The class holds static facade methods only and is never instantiated.
	 */
	private ArrayFacade() {
		
	}
	
	/**
	 * PHP count with mode parameter.
	 * 
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array value to count
	 * @param recursive - true if the count is recursive
	 * @return PHPValue, int (count result).
	 */
	public static PHPValue count(RuntimeInterpreter runtime, PHPValue arrayValue, boolean recursive) {
		PHPValue.Types type = arrayValue.getType();
		
		// Only a real array is counted. Null counts as 0, and every other type, objects included,
		// counts as 1.
		if (type != PHPValue.Types.PHPTYPE_ARRAY) {
			/* If the value is not an array, then the count is one (zero for null), as PHP will 'fake' the count
			 * this way.
			 */
			if (type == PHPValue.Types.PHPTYPE_NULL) {
				return PHPValue.createInt(0);
			}
			else {
				return PHPValue.createInt(1);
			}
		}
		
		// Only a real array reaches this point, so getArray cannot return null here.
		PHPArray array = getArray(runtime, arrayValue);
		
		if (recursive) {
			return PHPValue.createInt(array.countRecursive());
		}
		else {
			return PHPValue.createInt(array.count());
		}
	}
	
	/**
	 * Counts the number of elements in the array contained within the PHPValue.
	 * @param runtime - the current runtime to use.
	 * @param arrayValue - the array value in which we will count the elements.
	 * @return integer, the number of elements contained in the array.
	 */
	public static int count(RuntimeInterpreter runtime, PHPValue arrayValue) {
		// Unlike the three-argument count, this one counts an object's properties, and it returns
		// 0 for non-array values.
		PHPArray array = getArray(runtime, arrayValue);
		
		int returnValue = 0;
		if (array != null) {
			returnValue = array.count();
		}
		
		return returnValue;
	}
	
	/**
	 * This method takes the PHParray itself, or the one wrapped by the object, and clones it,
	 * thus producing a new PHP array that is identical.
	 *
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the possibly array value to copy
	 * @return PHPValue - the copy of the array, or false if the value isn't a possible array.
	 */
	public static PHPValue copy(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			/* Returns false if the value is not an array. */
			return PHPValue.createBool(false);
		}
		
		/* Clone the PHPValueContainer using java cloning mechanism. */
		PHPArray copyArray = (PHPArray)array.clone();
				
		// An object argument yields a plain array built from its properties, not a copy of the
		// object.
		return PHPValue.createArray(copyArray);
	}
	
	/**
	 * Modifies the keys of the array such that they are all of the specified case.
	 * Returns the new array, or PHPBool false if the value is not an array.
	 * 
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array for which upper/lower casing is to be done.
	 * @param toUpper - true if we are upper casing the keys, etc, false for lower.
	 * @return PHPValue, the array value if 'arrayValue is an array', or PHPBool false if it is not an array.
	 */
	public static PHPValue changeKeyCase(RuntimeInterpreter runtime, PHPValue arrayValue, boolean toUpper) {
		
		/* Get a copy of the array. */
		PHPValue returnValue = ArrayFacade.copy(runtime, arrayValue);
		
		/* Get the underline PHPArray, or the wrapped PHPValueContainer for an object, we can't use the reference
		 * to the array passed in because then we are altering the very contents.
		 */
		PHPArray returnArray = ArrayFacade.getArray(runtime, returnValue);
		// copy() returns PHP false for anything that is neither an array nor an object, and
		// getArray() gives null for that false. This single check therefore covers non-array
		// input.
		if (returnArray == null) {
			/* Returns false if the value is not an array. */
			return PHPValue.createBool(false);
		}
		
		/* Perform the case change on each string key. */		
		ArrayIterator iterator = returnArray.iterator();
		
		while (iterator.hasCurrent()) {
			ArrayKey key = iterator.getKey();
		
			/* Only string keys are manipulated. */
			if (key.isStringKey()) {
				/* If the key fails to be bumped to lower/upper, the key will simply remain the same. */
				ArrayKey updatedKey;
				if (toUpper) {
					updatedKey = key.toUpperCase();
				}
				else {
					updatedKey = key.toLowerCase();
				}
				
				/* If the UpperCase/LowerCase transformation 'actually did something', then we need to update the array key. */
				if (!updatedKey.equals(key)) {
					// updateKey reports whether the iterator's current position was deleted by the
					// key change. In that case the loop goes back to hasCurrent() without calling
					// next(), so the element now at the current position is still visited.
					boolean deletedCurrent = iterator.updateKey(updatedKey);

					/* If this corresponds to a deleting of the current position of the iterator, do not advance. */
					if (deletedCurrent) {
						continue;
					}
				}
			}

			iterator.next();
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the keys, numeric and string, from the array.
	 * 
	 * @param runtime - the current runtime
	 * @param arrayValue - the array from which the keys are to be retrieved
	 * @param searchValueOrNull - if null, then all keys are returned, else the values are searched
	 * @param strictCompare - true if the values are compared strictly
	 * @return PHPValue, being an array containing all the keys of the array which match the 'searchValueOrNull'
	 */
	public static PHPValue keys(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue searchValueOrNull, boolean strictCompare) {
		// Unlike most methods here, this one asserts a real array, although getArray would also
		// accept an object.
		assert(arrayValue.getType() == PHPValue.Types.PHPTYPE_ARRAY);
		
		/* Get the array. */
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		
		/* Allocate the new array container. */
		PHPValue outArray;
		
		outArray = PHPValue.createArray();
		
		/* Iterate across the arrays, adding the keys as we go. */
		ArrayIterator iterator = array.iterator();
		while (iterator.hasCurrent()) {
			/* If comparison is null, or our comparison succeeds, then we can add the key. */
			if (searchValueOrNull == null || Operators.compare(searchValueOrNull, iterator.getValue(), strictCompare)) {
				/* Add the next key to the output array. */
				PHPValue key = iterator.getBoxedKey();
				// Keys are appended as values, so the result is indexed from 0 in iteration order.
				ArrayFacade.putAtTail(runtime, outArray, key, false);
			}
			
			iterator.next();
		}
		
		return outArray;
	}
	
	/**
	 * This ENUM specifies whether the array_merge is simple,
	 * or whether it deeply merges arrays.
	 */
	public static enum ArrayMergeOptions {
		/** array_merge, without recursion for arrays. */
		MERGE_SIMPLE,
		
		/** array_merge_recursive. */
		MERGE_RECURSIVE
	}
	
	/**
	 * Merges one or more arrays, with the following semantics.
	 * <li>(1) The value for any string key is replaced with all those following it.
	 * <li>(2) Any and all integer keys are appended.
	 * 
	 * @param runtime - the current runtime
	 * @param arrayValues - the array values which contain the arrays to be merged.
	 * @param options - whether the merge is simple or recursive.
	 * @return PHPValue, being a merge of all of the arrays in 'arrayValues' in order.
	 */
	public static PHPValue merge(RuntimeInterpreter runtime, PHPValue[] arrayValues, ArrayMergeOptions options) {
		/* Get the php arrays which correspond to the php value arrays. */
		PHPArray[] arrays = new PHPArray[arrayValues.length];
		// Every element must be an array or an object. At least one element is required, because
		// arrayValues[0] is read unconditionally as the start of the result.
		for(int i = 0; i < arrayValues.length; i++) {
			PHPArray array = getArray(runtime, arrayValues[i]);
			assert(array != null);
			arrays[i] = array;
		}
		
		/* Merging consists of copying the first array to the new array, and then merging in, one-by-one the others. */
		PHPValue returnValue = ArrayFacade.copy(runtime, arrayValues[0]);
		
		// The loop starts at 1 because the copy of the first array is already the merge target.
		// Later arrays override its string keys.
		for(int i = 1; i < arrays.length; i++) {
			PHPArray sourceArray = arrays[i];

			/* Perform the merge on each source array. */
			/* The hash set is used to track which tables we are copying. If we detect that a
			 * table is contained within itself, then we have a recursive array. The idea is
			 * that if we copy an array, and we see within the body of copying a sub-array, 
			 * that this sub-array is already in the process of being copied then 
			 * we got ourselves a recursive array.
			 */
			Set<PHPArray> walked = new HashSet<PHPArray>();
			// 'walked' is created fresh for each source array, so arrays recorded while merging
			// one source do not count as recursion for the next. mergeArray adds to it but never
			// removes from it.
			mergeArray(returnValue.getArray(),  sourceArray, options, walked);
		}
		
		/* Renumber the integer keys of the merged array. */
		returnValue.getArray().renumberIntegerNodes(true);
		
		return returnValue;
	}
	
	/**
	 * This method merges a single PHP array into another.
	 * @param dest - PHPArray, reference to the destination table.
	 * @param src - PHPArray, reference to the source table.
	 * @param options - whether the merge is simple or recursive.
	 * @param walked - the source tables already being merged.
	 */
	private static void mergeArray(PHPArray dest, PHPArray src, ArrayMergeOptions options, Set<PHPArray> walked) {
		/* Called out as we are performing a recursive add here. */
		walked.add(src);
		
		/* Iterate over all items in the source array, copying them to 'dest'.
		 */
		ArrayIterator iterator = src.iterator();
		while (iterator.hasCurrent()) {
			ArrayKey key = iterator.getKey();
			// The value is taken for writing because the recursive branch calls convertToArray()
			// on it.
			PHPValue value = iterator.getValueForWriting();

			// Integer keys are never matched against dest. Each integer-keyed value is appended,
			// and merge() renumbers the integer keys afterwards. Example: a simple merge of
			// ["a"=>1, 5=>"x"] with [9=>"y", "a"=>2] yields "a"=>2, then "x" and "y" in that
			// order.
			if (key.isIntegerKey()) {
				/* Any integer key maps to a tail entry, regardless of whether or not the index exists. */
				dest.putAtTail(value, false);
			} else {
				/* Else possibly a string key, which may or may not exist. */
				if (options == ArrayMergeOptions.MERGE_RECURSIVE && dest.keyExists(key)) {
					/* If the $key ends up in both arrays, the values are merged into a sub-array:
					 * <?php
			     			$ar1 = array("color" => array("favorite" => "red"), 5);
			     			$ar2 = array(10, "color" => array("favorite" => "green", "blue"));
			     			$result = array_merge_recursive($ar1, $ar2);
			     			print_r($result);
					 * ?>

					 * This example would output:
					 * Array
					 * (
					    [color] => Array (
					         [favorite] => Array
					         (
					             [0] => red
					             [1] => green
					         )

					     0 => blue
					     )

					 ) <br/>
					 */
					
					/* Get the values in each array for the key in question. */
					PHPValue destEntry = dest.get(key, false, true);
					// destEntry is fetched with requireWritable set, and then converted. Both
					// entries must be arrays so the two can be merged key by key at the next level
					// down.
					destEntry.convertToArray();
					PHPArray destEntryArray = destEntry.getArray();
								
					/* Convert the value to an array (in case it isn't yet). */
					value.convertToArray();
					PHPArray srcEntryArray = value.getArray();

					/* If the key we are about to add is an array already on the list of
					 * arrays being merged, then we have recursion. An infinite recursion
					 * on two arrays can capable of recursively eating massive amounts
					 * of memory.
					 */
					if (walked.contains(srcEntryArray)) {
						// A source sub-array already in 'walked' is one this merge is still
						// descending through. Merging it again would recurse without end.
						RuntimeInterpreter interpreter = ThreadLocalRuntime.getRuntimeInterpreter();
						interpreter.raiseDocRefError(null, null, null, 2, null, "Array.RecursionDetected", null);
						// Only this level of mergeArray stops here, after a level-2
						// "Array.RecursionDetected" error. The remaining entries of this source at
						// this level are not merged, but the caller's loop carries on with its own
						// entries.
						return;
					}
								
					/* We are at the correct level, clearly, as we are copying at the same level, the array in destEntry to srcEntry.
					 * Once we are done doing this, there should be no duplicate keys left at this particular level.
					 */
					mergeArray(destEntryArray, srcEntryArray, options, walked);
				} 
				else {
					/* Here if the keyExists in dest ends up replacing the key of that destination. */
					dest.putValue(key, value);
				}
			}
			
			iterator.next();
		}
	}
	
	/**
	 * Performs the php union operator ('+').
	 * The operation performed, is simply to merge in the keys from rhsArray, for all of
	 * those keys that don't exist in the source array.
	 * 
	 * @param runtime, the current runtime
	 * @param lhsArray, the source array to operate upon.
	 * @param rhsArray, the values which are to be added in. (This is the compliment of array_merge()).
	 * @return PHPValue, the array which corresponds to: lhsArray + rhsArray
	 */
	public static PHPValue union(RuntimeInterpreter runtime, PHPValue lhsArray, PHPValue rhsArray) {
		assert(lhsArray.getType() == PHPValue.Types.PHPTYPE_ARRAY && rhsArray.getType() == PHPValue.Types.PHPTYPE_ARRAY);
		assert(lhsArray.isWritable());
				
		/* Get a copy of lhsArray, which will be modified. */
		PHPValue result = ArrayFacade.copy(runtime, lhsArray);
		assert(result.getType() == PHPValue.Types.PHPTYPE_ARRAY);
		
		/* Get the array value for rhsArray. */
		PHPArray rhsArrayAsPHPArray = getArray(runtime, rhsArray);
		assert(rhsArrayAsPHPArray != null);
		
		/* Iterate across 'rhsArray' and determine if we need to add anything. */
		ArrayIterator iterator = rhsArrayAsPHPArray.iterator();
		while (iterator.hasCurrent()) {
			ArrayKey currentKey = iterator.getKey();
			
			/* We can only add 'rhs' items to 'lhs' if no such key already exists in 'lhs'. */
			if (!ArrayFacade.isKeyExists(runtime, result, currentKey)) {
				assignValue(runtime, result, currentKey, iterator.getValue());
			}
			
			iterator.next();
		}
		
		return result;
	}
	
	/**
	 * Slices an array.
	 */
	public static PHPValue slice(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue offset, PHPValue lengthOrNull, PHPValue preserveKeysOrNull) {
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if (array == null) {
			/* If the value passed in is not an array, then we return null. */
			return PHPValue.createNull();
		}
		
		/* Get the array length. */
		ArrayIterator iterator = array.iterator();
		int count = iterator.count();
		int number;
		
		/* Get the offset, check the bounds. */
		int start = offset.getInt();
		if (start > 0) {
			// Offsets run from 0 to count-1. A positive offset past the last element gives an
			// empty array. Example: count 5, offset 5 gives an empty array.
			if(start > count - 1) {
				return PHPValue.createArray();
			}
		} else if (start < 0) {
			// A negative offset counts from the end. Example: count 5, offset -2 gives start 3. An
			// offset of -5 or less clamps to start 0.
			if(-start > count - 1) {
				start = 0;
			}
			else {
				start = count + start;
			}
		}
		
		if(lengthOrNull != null) {
			number = lengthOrNull.getInt();
			if (number > 0) {
				// A positive length is clamped to the elements remaining after start. Example:
				// count 5, start 3, length 10 gives 2.
				if(number > count - start) {
					/* Take as much as possible. */
					number = count - start;
				}
			} else if (number < 0) {
				/* A negative length stops that many elements before the end of the array. */
				number = count + number - start;
				/* If that is still negative, then we return an empty array. */
				if (number <= 0) {
					// A negative length stops that many elements before the end. Example: count 5,
					// start 1, length -2 gives 5 - 2 - 1 = 2 elements, at positions 1 and 2. Zero
					// or fewer means an empty result.
					return PHPValue.createArray();
				}
			}
			else {				
				// A length of exactly zero always gives an empty array.
				return PHPValue.createArray();
			}
		} else {
			// With no length given, the slice runs to the end. For an empty array, count and start
			// are 0, so nothing is copied.
			number = count - start;
		}
		
		boolean preserve = false;
		if(preserveKeysOrNull != null) {
			preserve = preserveKeysOrNull.getBoolean();
		}
		
		/* Go to the starting element.
		 */
		for(int i = start-1; i >= 0; i--) {
			/* Start at offset. */
			iterator.next();
		}
		
		/* Append to the array within the bounds passed in. */
		PHPValue returnValue = PHPValue.createArray();
		
		// 'number' never exceeds count - start at this point, so the iterator is never read past
		// the last element.
		for(int i = 0; i < number; i++) {
			ArrayKey key = iterator.getKey();
			PHPValue value = iterator.getValue().clone();
			
			// preserveKeys only affects integer keys; string keys are always kept. Example: keys
			// 3, "k", 7 without preserve become 0, "k", 1.
			if(key.isIntegerKey()) {
				if(preserve) {
					/* If the key is to be preserved, and the key is numerical, we add it to the array. */
					ArrayFacade.assignValue(runtime, returnValue, iterator.getKey(), value);
				}
				else {
					/* Otherwise, we simply append it. */
					ArrayFacade.putAtTail(runtime, returnValue, value, false);
				}
			}
			else {
				/* If the key is a string key, then we assign the value under its key. */
				ArrayFacade.assignValue(runtime, returnValue, key, value);
			}
		
			iterator.next();
		}
		
		/* Return the new array. */
		return returnValue;
	}
	
	/**
	 * Builds an array out of an input array, extracting the values out as one dimensional array.
	 * 
	 * @param runtime - the runtime context (used to retrieve the object properties if the value is an object)
	 * @param arrayValue - the input array
	 * @return PHPValue, an array, or NULL if the arrayValue is not an array.
	 */
	public static PHPValue values(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if(array == null) {
			/* If input is not the right type, return null. */
			return PHPValue.createNull();
		}
		
		/* create return value. An empty array. */
		PHPValue returnValue = PHPValue.createArray();
		
		ArrayIterator iterator = array.iterator();		
		
		while(iterator.hasCurrent()) {
			/* Copy the current value to the new array. */
			PHPValue value = iterator.getValue();
			
			/* Add the element to the output array. */
			ArrayFacade.putAtTail(runtime, returnValue, value, value.isRef());
			iterator.next();
		}
		
		return returnValue;
	}
	
	/**
	 * Returns a possible reversed copy of the value contained in the array parameter (if it is an array)
	 * if it is not an array, then it just returns null.
	 * 
	 * @param runtime - the current runtime context
	 * @param arrayValue - the value contained in the array.
	 * @param copy - passed on to the array's reverse operation.
	 * @param preserveKeysOrNull - the boxed PHPValue which contains the detailed boolean information on how keys are to be maintained.
	 * @return PHPValue, the reversed array, or null if arrayValue does not represent an array.
	 */
	public static PHPValue reverse(RuntimeInterpreter runtime, PHPValue arrayValue, boolean copy, PHPValue preserveKeysOrNull) {
		/* Get the PHparray object from the PHPValue. */
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			return PHPValue.createNull();
		}
		
		/* Reverse the array. */
		PHPArray reverseArray = array.reverse(copy, preserveKeysOrNull);
		return PHPValue.createArray(reverseArray);
	}
	
	/**
	 * This method takes the array of PHPValue's, and uses this to create
	 * a PHPValue array. Its use is found in the creation of a PHP array.
	 * Where '$array = array('value1', 'value2') is used in the scripting
	 * language.
	 * 
	 * @param runtime - the current runtime to use.
	 * @param values - the values which we are to use.
	 */
	public static PHPValue makeArrayFromValues(RuntimeInterpreter runtime, PHPValue[] values) {
		/* The return array is always an array. */
		PHPValue returnValue = PHPValue.createArray();	
		
		/* Run through and append each value to the array in turn. 
		 */
		for(int i = 0; i < values.length; i++) {			
			ArrayFacade.putAtTail(runtime, returnValue, values[i], false);
		}
		
		/* Return the array. */
		return returnValue;
	}
	
	/**
	 * Returns an array iterator for the given array, or null if the PHPValue isn't an array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to construct an iterator for.
	 * @return ArrayIterator - an iterator for the array contained within the PHPValue, or null if it is not an array.
	 */
	public static ArrayIterator iterator(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			return null;
		}
		
		return array.iterator();
	}
	
	/**
	 * Performs a PHP key check, which honors the 'PHP method' for keying. String keys, integer keys.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to check against
	 * @param key - the key to check for.
	 * @return true if the key is contained with the array, otherwise false.
	 */
	public static boolean isKeyExists(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue key) {
		if (!isValidKeyType(runtime, key)) {
			return false;
		}
		
		return isKeyExists(runtime, arrayValue, new ArrayKey(key));
	}
	
	
	/**
	 * Performs a PHP key check, which honors the 'PHP method' for keying. String keys, integer keys.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to check against
	 * @param key - the key to check for.
	 * @return true if the key is contained with the array, otherwise false.
	 */
	public static boolean isKeyExists(RuntimeInterpreter runtime, PHPValue arrayValue, ArrayKey key) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			/* If the arrayValue isn't an array, then it obviously does not exist,
			 * and thus it has no keys.
			 */
			return false;
		}
		
		return array.keyExists(key);
	}
	
	/**
	 * Implements php method array_key_exists.
	 * @param runtime - the current runtime to use.
	 * @param key - the key to search for
	 * @param array - the array to search within for the key.
	 * @return PHPValue which is either true or false depending on whether or not the key is to be found.
	 */
	public static PHPValue keyExists(RuntimeInterpreter runtime, PHPValue key, PHPValue array) {
		return PHPValue.createBool(isKeyExists(runtime, array, key));	
	}

	/**
	 * Removes a value from an array.
	 *
	 * @param runtime - the current runtime to use
	 * @param arrayValue - a PHPArray container the value
	 * @param key - the key of the value that is to be removed.
	 */
	public static void remove(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue key) {
		assert(arrayValue.isWritable());
		
		PHPArray array = getArray(runtime, arrayValue);
		
		if (array != null) {
			array.remove(key);
		}
	}
	
	/**
	 * Removes the head of the array.
	 * 
	 * @param runtime - the runtime context to use
	 * @param arrayValue - the value which contains an array that is to have a head element removed.
	 * @return PHPValue - which is a copy of the value being removed, or NULL if the array is empty.
	 */
	public static PHPValue removeHead(RuntimeInterpreter runtime, PHPValue arrayValue) {
		assert(arrayValue.isWritable());
		
		PHPArray array = getArray(runtime, arrayValue);
		assert(array != null);
		
		PHPValue returnValue = array.removeHead();
		// removeHead gives Java null for an empty array. That null is mapped to a PHP null value.
		if (returnValue == null) {
			return PHPValue.createNull();
		}
		
		return returnValue;
	}
	
	/**
	 * Removes the tail of the array.
	 * 
	 * @param runtime - the runtime context to use
	 * @param arrayValue - the value which contains an array that is to have a tail element removed.
	 * @return PHPValue - which is a copy of the value being removed, or NULL if the array is empty.
	 */
	public static PHPValue removeTail(RuntimeInterpreter runtime, PHPValue arrayValue) {
		assert(arrayValue.isWritable());
		
		PHPArray array = getArray(runtime, arrayValue);
		assert(array != null);
		
		PHPValue returnValue = array.removeTail();
		// For an empty array, the Java null is mapped to a PHP null value.
		if (returnValue == null) {
			return PHPValue.createNull();
		}
		
		return returnValue;
	}
	
	/**
	 * Puts the value at the head of the array. Works unsuccessfully if the value is not an array.
	 * 
	 * @param runtime - the current runtime to use
	 * @param arrayValue - a PHP object which contains a valid php array
	 * @param value - the item to add
	 * @param putByReference - true if the item is to be added by reference
	 * @return PHPValue, the number of elements in the array after the operation has finished, or false if the array was not an array.
	 */
	public static PHPValue putAtHead(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue value, boolean putByReference) {
		assert(arrayValue.isWritable());
		
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if (array == null) {
			/* If. not array, return false. */
			return PHPValue.createBool(false);
		}
		
		array.putAtHead(value, putByReference);
		
		return PHPValue.createInt(array.count());
	}
	
	/**
	 * Puts several values at the head.
	 * 
	 * @param runtime - the current runtime to use.
	 * @param arrayValue - a PHP object which contains a valid php array
	 * @param values - values being added by the put.
	 * @param putByReference - true if the items are to be added by reference
	 * @return PHPValue, the number of elements in the array after the operation has finished, or false if the array was not an array.
	 */
	public static PHPValue putAtHead(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue[] values, boolean putByReference) {
		assert(arrayValue.isWritable());
		
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if (array == null) {
			/* If. not array, return false. */
			return PHPValue.createBool(false);
		}
		
		/* Put each value at the head of the array, last one first so that the order is kept. */
		for (int index = values.length - 1; index >= 0; index--) {
			array.putAtHead(values[index], putByReference);
		}
		
		return PHPValue.createInt(array.count());
	}
	
	/**
	 * Puts the value at the tail of the array. Works unsuccessfully if the value is not an array.
	 * 
	 * @param runtime - the current runtime to use
	 * @param arrayValue - a PHP object which contains a valid php array
	 * @param value - the item to add
	 * @param putByReference - true if the item is to be added by reference
	 * @return PHPValue, the number of elements in the array after the operation has finished, or false if the array was not an array or the put failed.
	 */
	public static PHPValue putAtTail(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue value, boolean putByReference) {
		assert(arrayValue.isWritable());
		
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if (array == null) {
			/* If. not array, return false. */
			return PHPValue.createBool(false);
		}
		
		/* If the key fails, return false. (Halt further insertions, we did not complete this operation). */
		boolean returnValue = array.putAtTail(value, putByReference);
		// A failed append raises a level-2 error that names the active function, except in the
		// first stack frame. The method then returns false instead of a count.
		if (!returnValue) {
			if (!runtime.getStack().isFirstFrame()) {
				String functionName = runtime.getStack().getActiveFunction();
				runtime.raiseExecError(2, null, "Array.ElementOccupiedFunction", new Object[]{functionName});
			}
			else {
				runtime.raiseExecError(2, null, "Array.ElementOccupied", new Object[]{});
			}
			
			return PHPValue.createBool(false);
		}
		
		return PHPValue.createInt(array.count());
	}
	
	/**
	 * Puts several values at the tail.
	 * 
	 * @param runtime - the current runtime to use.
	 * @param arrayValue - a PHP object which contains a valid php array
	 * @param values - values being added by the put.
	 * @param putByReference - true if the items are to be added by reference
	 * @return PHPValue, the number of elements in the array after the operation has finished.
	 */
	public static PHPValue putAtTail(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue[] values, boolean putByReference) {
		assert(arrayValue.isWritable());
		
		PHPArray array = ArrayFacade.getArray(runtime, arrayValue);
		if (array == null) {
			/* If. not array, return false. */
			return PHPValue.createBool(false);
		}
		
		/* Put each value at the tail of the array. */
		for (int index = 0; index < values.length; index++) {
			/* If the key fails, return false. (Halt further insertions, we did not complete this operation). */
			boolean returnValue = array.putAtTail(values[index], putByReference);
			// The first failed append stops the loop. Values appended before it stay in the array,
			// and false is returned.
			if (!returnValue) {
				if (!runtime.getStack().isFirstFrame()) {
					String functionName = runtime.getStack().getActiveFunction();
					runtime.raiseExecError(2, null, "Array.ElementOccupiedFunction", new Object[]{functionName});
				}
				else {
					runtime.raiseExecError(2, null, "Array.ElementOccupied", new Object[]{});
				}
				
				return PHPValue.createBool(false);
			}
		}
		
		return PHPValue.createInt(array.count());
	}
	
	/**
	 * Fetches the element from within the array. Raises an error, if the item is not found.
	 * 
	 * @param runtime - the current runtime
	 * @param arrayValue - the PHP array value
	 * @param key - the key of the value to retrieve
	 * @param createIfNone - true if the item is to be created in the array if an only if it does not already exist.
	 * @param requireWritable - true if a writable value is to be returned.
	 * @param warnIfNone - true if a warning is to be raised provided the item does not exist.
	 * @return PHPValue, the value, or null if no such value exists.
	 */
	public static PHPValue get(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue key, boolean createIfNone, boolean requireWritable, boolean warnIfNone) {
		// An illegal key raises a level-2 error and returns a PHP null value. The caller never
		// receives a Java null.
		if (!isValidKeyType(runtime, key)) {
			runtime.raiseExecError(2, null, "Array.IllegalKey", null);
			return PHPValue.createNull();
		}
		
		return get(runtime, arrayValue, new ArrayKey(key), createIfNone, requireWritable, warnIfNone);
	}
	
	/**
	 * Fetches the element from within the array. Raises an error, if the item is not found.
	 * 
	 * @param runtime - the current runtime
	 * @param arrayValue - the PHP array value
	 * @param key - the key of the value to retrieve
	 * @param createIfNone - true if the item is to be created in the array if an only if it does not already exist.
	 * @param requireWritable - true if a writable value is to be returned.
	 * @param warnIfNone - true if a warning is to be raised provided the item does not exist.
	 * @return PHPValue, the value, or null if no such value exists.
	 */
	public static PHPValue get(RuntimeInterpreter runtime, PHPValue arrayValue, ArrayKey key, boolean createIfNone, boolean requireWritable, boolean warnIfNone) {
		PHPArray array = getArray(runtime, arrayValue);
		
		if (array == null) {
			/* If the array does not exist, then null is returned. */
			return PHPValue.createNull();
		}
				
		// A writable element may only be requested from a writable array value.
		assert !requireWritable || arrayValue.isWritable() : "Attempted to get a writable element from a non-writable array.";
		PHPValue result = array.get(key, createIfNone, requireWritable);
		// A missing entry yields a PHP null value. With warnIfNone set, it also raises a level-8
		// notice: "UndefinedOffset" for integer keys, "UndefinedIndex" for string keys.
		if (result == null) {
			if(warnIfNone) {
				Object[] inserts = new Object[1];
				inserts[0] = key.getJavaString();
				
				if (key.isIntegerKey()) {
					runtime.raiseExecError(8, null, "Array.UndefinedOffset", inserts);
				}
				else {
					runtime.raiseExecError(8, null, "Array.UndefinedIndex", inserts);
				}
			}
			
			return PHPValue.createNull();
		}
		
		return result;
	}
	
	/**
	 * Adds the key-reference pair into the array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the PHP array to add the key value pair to (if it is an array).
	 * @param key - the key to add.
	 * @param refValue - the value to add.
	 */
	public static void assignReference(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue key, PHPValue refValue) {
		assert arrayValue.isWritable();
		
		PHPArray array = getArray(runtime, arrayValue);
		assert array != null;
			
		if (!isValidKeyType(runtime, key)) {
			runtime.raiseExecError(2, null, "Array.IllegalKey", null);
			return;
		}
		
		/* Add the reference. */
		array.putReference(key, refValue);
	}
	
	public static void assignValue(RuntimeInterpreter runtime, PHPValue arrayValue, PHPValue key, PHPValue newValue) {
		if (!isValidKeyType(runtime, key)) {
			runtime.raiseExecError(2, null, "Array.IllegalKey", null);
			return;
		}
		
		assignValue(runtime, arrayValue, new ArrayKey(key), newValue);
	}
	
	/**
	 * The 'new value' is assigned to the 'key' specified, within the array arrayValue.
	 */
	public static void assignValue(RuntimeInterpreter runtime, PHPValue arrayValue, ArrayKey key, PHPValue newValue) {
		assert arrayValue.isWritable();
		
		PHPArray array = getArray(runtime, arrayValue);
		assert array != null;

		// When assertions are disabled, a non-array value is silently ignored.
		if (array != null) {
			array.putValue(key, newValue);
		}
	}
	
	/**
	 * Returns the current item of the array, or false if there is none.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array value 
	 * @return PHPValue the current value.
	 */
	public static PHPValue current(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			return PHPValue.createBool(false);
		}
		
		PHPValue value = array.getCurrentValue();
		// When there is no current position, the result is false rather than null.
		if (value == null) {
			/* Retrieving the current value reports as a value of false, if there is no value. */
			return PHPValue.createBool(false);
		}
		
		return value;
	}
	

	/**
	 * Gets the boxed key for the current value in the array. The boxed key is 
	 * either PHPTYPE_INT or PHPTYPE_STRING depending on the value mode of the current 
	 * value of the array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to retrieve the boxed key from.
	 * @return PHPValue - a value of the type PHPTYPE_INT or PHPTYPE_STRING, which represents the boxed key value.
	 * 		   Note that null is returned if there is no current key, and false if the value is not an array.
	 */
	public static PHPValue boxedKey(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		// A non-array value gives false, while an array with no current element gives null.
		// Callers can tell the two apart.
		if (array == null) {
			return PHPValue.createBool(false);
		}
				
		/* If no current key, then return null. */
		if (!array.hasCurrent()) {
			return PHPValue.createNull();
		}
		
		/* Return a PHPValue which is boxed, corresponding to the key. */
		return array.getCurrentKeyBoxed();
	}
	
	/**
	 * Sets the current value to be the head element.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to "rewind".
	 */
	public static void reset(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array != null) {
			array.reset();
		}
	}
	
	/**
	 * Advances to the next element.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to which to advance
	 */
	public static void next(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array != null) {
			array.next();
		}
	}
	
	/**
	 * Move backwards to the previous element.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array in which one is to move backwards in.
	 */
	public static void prev(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array != null) {
			array.prev();
		}
	}
	
	/**
	 * Set to the tail value of the array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array value to place at the end
	 */
	public static void end(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array != null) {
			array.end();
		}
	}
	
	/**
	 * The each() function returns a four entry array, containing at [0,'key'] the key, and at [1,'value'] the value of the current
	 * element pair in the array.
	 * @param runtime - the current runtime to use.
	 * @param arrayValue - the value which corresponds to the array.
	 * @return PHPValue, a four element array, or false.
	 */
	public static PHPValue each(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			/* each() returns false on error. */
			return PHPValue.createBool(false);
		}
		
		if(!array.hasCurrent()) {
			/* If there is no more iterate, then return false. */
			return PHPValue.createBool(false);
		}
		
		/* Get the value and the key. */
		PHPValue currentValue = array.getCurrentValue();
		// The current value and key are read before next() advances the position. The value is
		// cloned and marked as a reference before being stored.
		currentValue = currentValue.clone();
		currentValue.setRef(true);
		
		PHPValue currentKey = array.getCurrentKeyBoxed();
		currentKey.setRef(true);

		assert(currentValue != null);
		assert(currentKey.isRef());
		assert(currentValue.isRef());
		
		/* Advance the current index. */
		next(runtime, arrayValue);
		
		/* Create the value and key 4-entry array to be returned. */
		PHPValue returnValue = PHPValue.createArray();
		PHPArray returnArray = returnValue.getArray();
		
		/* Add the entries to the array using low-level methods. */
		returnArray.putValue(PHPValue.createInt(1), currentValue);
		returnArray.putValue(PHPValue.createString("value"), currentValue);
		returnArray.putValue(PHPValue.createInt(0), currentKey);
		returnArray.putValue(PHPValue.createString("key"), currentKey);
		
		return returnValue;
	}
		
	/**
	 * This method extracts the PHPArray key/value pair which correspond
	 * to the internal table state, and does not know anything about the
	 * internal logical indices of key value pairs, those are handled 
	 * separately.
	 * 
	 * Returns a PHPArray for arrays and objects, or null otherwise.
	 * 
	 * @param runtime - the current runtime to use
	 * @param value - the object/thing which we want to try and cast to a php array.
	 */
	public static PHPArray getArray(RuntimeInterpreter runtime, PHPValue value) {
		PHPValue.Types type = value.getType();
		if (type == PHPValue.Types.PHPTYPE_ARRAY) {
			return value.getArray();
		}
		else if (type == PHPValue.Types.PHPTYPE_OBJECT) {
			// For objects, all facade operations act on the container returned by the object's
			// properties. They do not act on a separate array.
			return ObjectFacade.getProperties(value).getValueContainer();
		}
		else {
			/* Neither an array nor an object, so simply return null. */
			return null;
		}
	}
	
	/**
	 * Returns true if the key supplied as the value is a valid key, or false it it is not.
	 */
	public static boolean isValidKeyType(RuntimeInterpreter runtime, PHPValue key) {
		PHPValue.Types type = key.getType();
		// Only arrays and objects are rejected as keys. Conversion of other types into a key is
		// left to ArrayKey.
		if (type == PHPValue.Types.PHPTYPE_ARRAY || type == PHPValue.Types.PHPTYPE_OBJECT ) {
			return false;
		}

		return true;
	}
	
	/**
	 * Sorts an array, using the callback as comparator if one is given.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to sort
	 * @param callback - the comparison callback, or null
	 * @param sortFlags - the sort flags
	 * @return PHPValue, the result of the sort, or false on failure.
	 */
	public static PHPValue sort(RuntimeInterpreter runtime, PHPValue arrayValue, PHPCallback callback, int sortFlags) {
		assert(arrayValue.isWritable());
		PHPArray array = getArray(runtime, arrayValue);
		if(array == null)
			return PHPValue.createBool(false);
		
		// The callback is validated before the array is touched. An invalid callback raises a
		// level-2 error and leaves the array unsorted.
		if(callback != null && !callback.isInvocable(false, true)) {
			final Object[] inserts = { callback.getName() };
			runtime.raiseDocRefError(null, null, null, 2, null,
					"Array.InvalidCallback", inserts);
			return PHPValue.createBool(false);
		}
		
		boolean result = array.sort(callback, sortFlags);
		return PHPValue.createBool(result);
	}

	/**
	 * Shuffles an array. Orders the elements in the array in a random order.
	 * 
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array to shuffle
	 * @return PHPValue, true on success, or false if the value is not an array.
	 */
	public static PHPValue shuffle(RuntimeInterpreter runtime, PHPValue arrayValue) {
		assert(arrayValue.isWritable());
		
		PHPArray array = getArray(runtime, arrayValue);
		// Shuffling reorders the array in place. A non-array value gives false.
		if (array == null) {
			/* Returns false on failure to convert arrayValue to an array. */
			return PHPValue.createBool(false);
		}
		
		array.shuffle();
		
		/* Returns success. */
		return PHPValue.createBool(true);
	}
	
	/**
	 * Finds the maximum/minimum element within an array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array value which has its minimum/maximum contents extracted.
	 * @param find - whether the minimum or the maximum is searched.
	 * @return PHPValue which corresponds to the item in the array.
	 */
	public static PHPValue findMinMax(RuntimeInterpreter runtime, PHPValue arrayValue, FindType find) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array == null) {
			/* If the array does not exist, returns null on failure. */
			return PHPValue.createNull();
		}
		
		ArrayIterator iterator = array.iterator();
		
		/* Get the initial value in the array. */
		PHPValue chosenValue = iterator.getValue();
		
		while (iterator.next()) {
			PHPValue currentValue = iterator.getValue();
			// Only a strictly greater or smaller value replaces the chosen one, so on ties the
			// earliest element is returned. Example: for [2, 5, 5], the maximum is the first 5.
			int compareResult = Operators.compare(chosenValue, currentValue, CompareType.COMPARE_EQUAL);
			
			/* If we found a new maximum/minimum value, then chose it. */
			/* Remember that negative values means variable 1 < variable 2 */
			if ( (compareResult < 0  && find == FindType.FIND_MAXIMUM) || (compareResult > 0 && find == FindType.FIND_MINIMUM) ) {
				chosenValue = currentValue;
			}
		}
		
		return chosenValue;
	}
	
	/**
	 * Removes duplicate values from the array.
	 * @param runtime - the current runtime to use
	 * @param arrayValue - the array from which duplicate values are to be removed.
	 */
	public static void unique(RuntimeInterpreter runtime, PHPValue arrayValue) {
		PHPArray array = getArray(runtime, arrayValue);
		if (array != null) {
			array.unique();
		}
	}
	
	/**
	 * Implements array_intersect_assoc, array_diff_assoc, array_udiff_assoc, etc.
	 * The specifics as to how the method is to be implemented is handled by the setFunction,
	 * which takes the current array that we are walking, along with the other arrays.
	 * @param arrays - the arrays to operate on
	 * @param dataComparator - the comparator for the values
	 * @param keyComparator - the comparator for the keys
	 * @param setFunction - the set operation to perform
	 * @return PHPValue, the resulting array.
	 */
	public static PHPValue arraySubset(PHPArray[] arrays, SortComparator dataComparator, SortComparator keyComparator, SetFunction setFunction) {
		// The set semantics are defined entirely by setFunction and the two comparators.
		return PHPValue.createArray(PHPArray.arraySubset(arrays, dataComparator, keyComparator, setFunction));
	}
}
