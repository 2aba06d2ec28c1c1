package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.string.StringFacade;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.logging.Logger;

/**
 * Utility class containing static methods to deal with PHP indexable types.
 * Indexable PHP types include arrays, but also strings and objects. In
 * particular, accessing element of index n of a string, using the syntax s[n]
 * for instance, accesses the byte of index n of s' contents.
 */
public final class Indexable
{
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Interpreter);

	private Indexable()
	{
	}

	/**
	 * Pops an indexable and a key from the stack and pushes the element read.
	 * @param runtime
	 */
	public static void getReading(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		// The indexable is popped before the key, so callers must push the key first.
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue result = null;

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				result = ArrayFacade.get(runtime, indexable, key, false, false, true);
				break;

			case PHPTYPE_STRING:
				byte [] contents = indexable.getByteArray();
				PHPValue.Types keyType = key.getType();
				// An illegal key raises a warning but does not stop the read; getInt() still
				// supplies the index used below.
				if (!ArrayFacade.isValidKeyType(runtime, key) || keyType == PHPValue.Types.PHPTYPE_RESOURCE)
				{
					// We have a requirement that we must use int value in error message where the index is out of bounds for a string.
					// Since the caller could pass in a key that is an object/array/etc then getInt() on it would cause an exception.
					// So we must raise an error if we get to the stage where the key is say an array or some other non-integer-based type.
					// However we must then grab our hands on the int value from the key before raising the error, so that if the int
					// value is out of bounds we have the right value (rather than a previously undefined value) in the error message.
					// On the other hand if the key is not a valid key given some other conditions (say key being an object)
					// then this will mean the desired error message is actually the "illegal index" one instead.
					runtime.raiseExecError(2, null, "Array.IllegalKey", null);
				}
				// does no harm to grab int value if the string index is already a known integer type.
				int intIndex = key.getInt();
				// Negative and past-the-end indices raise a notice with the int index and yield an
				// empty string. A valid index yields a one-byte string.
				if (0 <= intIndex && intIndex < contents.length)
				{
					result = PHPValue.createString(new byte[] {contents[intIndex]});				
				}
				else
				{
					Object [] inserts = {Integer.valueOf(intIndex)};
					runtime.raiseExecError(8, null, "Array.BadStringIndex", inserts);
					result = PHPValue.createString("");
				}
				break;

			case PHPTYPE_OBJECT:
				result = ObjectFacade.readDimension(runtime, indexable, key, false);
				break;

			default:
				// Reading an element of null or a scalar silently yields null.
				result = PHPValue.createNull();
		}

		stack.push(result);
	}
	
	/**
	 * This method is equivalent to getReading() except that it tells
	 * ObjectFacade.readDimension() that we are reading for the purposes of
	 * looping over it with a foreach.
	 * (Hence the "FE" suffix of the method name)
	 * 
	 * @param runtime
	 */
	public static void getReadingPrepFE(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue result = null;

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				// This differs from getReading only in the second boolean passed to
				// ArrayFacade.get and the foreach flag passed to readDimension. Strings fall to
				// the default and yield null.
				result = ArrayFacade.get(runtime, indexable, key, false, true, true);
				break;

			case PHPTYPE_OBJECT:
				result = ObjectFacade.readDimension(runtime, indexable, key, true);
				break;

			default:
				result = PHPValue.createNull();
		}

		stack.push(result);
	}

	/**
	 * Looks up an array or object element for writing. Without a stacked key,
	 * the next free array index is used.
	 *
	 * @param runtime the general purpose object for the state of the interpreter
     * @param keyIsStacked if the 'key', which may be an object field name, is stacked on the php stack.
	 */
	public static void getWritable(RuntimeInterpreter runtime, boolean keyIsStacked)
	{
		PHPStack stack = runtime.getStack();
		PHPValue indexable = stack.pop();
		PHPValue key = keyIsStacked? stack.pop() : null;
		PHPValue result = null;

		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				if (!keyIsStacked)
				{
					key = PHPValue.createInt(indexable.getArray().getNextIndex());
				}
				result = ArrayFacade.get(runtime, indexable, key, true, true, true);
				break;

			case PHPTYPE_STRING:
				// Cannot create a reference using [] or {}, since there is
				// only one byte, and not an array of bytes.
				runtime.raiseExecError(1, null, "Variables.InvalidReferenceAssignment", null);
				break;

			case PHPTYPE_OBJECT:
				if ( ! keyIsStacked)
				{
					// For objects, the [] form is passed to readDimension as a null key.
					key = PHPValue.createNull();
				}
				result = ObjectFacade.readDimension(runtime, indexable, key, true);
				// A result that is neither an object nor a reference is a copy, so changing it
				// cannot affect the object; a notice says so.
				if (result.getType() != PHPValue.Types.PHPTYPE_OBJECT && !result.isRef())
				{
					Object [] inserts = {ObjectFacade.getPHPClass(indexable).getName() };
					runtime.raiseExecError(8,  null, "Object.ElementModificationHasNoEffect", inserts);
				}
				break;

			default:
				runtime.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				result = PHPValue.createNull();
		}

		stack.push(result);
	}

	/**
	 * Fetches the value at the indexable/key positions, and prepares for an
	 * indexed increment/decrement operation. String offsets raise an error.
	 * If stackIndexable is set, the key, the indexable and the operand are
	 * pushed back on the stack before the fetched value. Example of use:
	 *
	 *  $a['name']++;
	 *
	 * For string increment/decrement, refer to {@link IncDecEval}.
	 *
	 * @param runtime the general purpose object for the state of the interpreter
	 */
	public static void getReadingPrepWrite(RuntimeInterpreter runtime, boolean keyIsStacked, boolean stackIndexable)
	{
		PHPStack stack = runtime.getStack();
		PHPValue indexable = stack.pop();
		PHPValue key = keyIsStacked ? stack.pop() : null;
		PHPValue operand = null;
		if (stackIndexable){
			// Pop order is indexable, then key if stacked, then operand if stackIndexable.
			operand = stack.pop();
		}
		PHPValue result = null;

		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				if (!keyIsStacked)
				{
					key = PHPValue.createInt(indexable.getArray().getNextIndex());
				}
				result = ArrayFacade.get(runtime, indexable, key, true, true, true);
				break;

			case PHPTYPE_STRING:
				if (!keyIsStacked)
				{
					// Can't use empty keys to arrays accessing string offsets 
					runtime.raiseExecError(1, null, "Array.EmptyKeyOnString", null);
				}
				else
				{
					// Can't use string offsets numbers to increment or decrement 
					runtime.raiseExecError(1, null, "Variables.InvalidIncDec", null);
				}
				break;

			case PHPTYPE_OBJECT:
				if (!keyIsStacked)
				{
					key = PHPValue.createNull();
				}
				result = ObjectFacade.readDimension(runtime, indexable, key, true);
				// The no-effect notice is only raised when the indexable is not going to be pushed
				// back.
				if (!stackIndexable && result.getType() != PHPValue.Types.PHPTYPE_OBJECT && !result.isRef())
				{
					Object [] inserts = {ObjectFacade.getPHPClass(indexable).getName()};
					runtime.raiseExecError(8, null, "Object.ElementModificationHasNoEffect", inserts);
				}
				break;

			default:
				runtime.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				result = PHPValue.createNull();
		}

		if (stackIndexable)
		{
			// The re-pushed key is the one computed above when none was stacked, so a later write
			// targets the same slot. Afterwards the top of the stack is the result, then operand,
			// indexable and key.
			stack.push(key);
			stack.push(indexable);
			stack.push(operand);
		}
		stack.push(result);
	}
	
	/**
	 * Pops an indexable and a key from the stack and pushes the element
	 * prepared for an unset.
	 * @param runtime
	 */
	public static void getPrepUnset(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue result = null;

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				// The last boolean differs from getReading: it is false here, and the second is
				// true as in the write paths.
				result = ArrayFacade.get(runtime, indexable, key, false, true, false);
				break;

			case PHPTYPE_STRING:
				// Can't use string offsets with unset 
				runtime.raiseExecError(1, null, "Array.UnsetStringOffset", null);
				break;

			case PHPTYPE_OBJECT:
				result = ObjectFacade.readDimension(runtime, indexable, key, false);
				if (result.getType() != PHPValue.Types.PHPTYPE_OBJECT && !result.isRef())
				{
					Object [] inserts = {ObjectFacade.getPHPClass(indexable).getName()};
					runtime.raiseExecError(8, null, "Object.ElementModificationHasNoEffect", inserts);
				}

				break;

			default:
				result = PHPValue.createNull();
		}
		
		stack.push(result);
	}

	/**
	 * Pops an indexable and a key from the stack and pushes the element
	 * prepared for an isset check.
	 * @param runtime
	 */
	public static void getPrepIsset(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue result = null;

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				result = ArrayFacade.get(runtime, indexable, key, false, false, false);				
				break;

			case PHPTYPE_STRING:
				byte [] contents = indexable.getByteArray();
				PHPValue.Types keyType = key.getType();
				if (!ArrayFacade.isValidKeyType(runtime, key) || keyType == PHPValue.Types.PHPTYPE_RESOURCE)
				{
					// We have a requirement that we must use int value in error message where the index is out of bounds for a string.
					// Since the caller could pass in a key that is an object/array/etc then getInt() on it would cause an exception.
					// So we must raise an error if we get to the stage where the key is say an array or some other non-integer-based type.
					// However we must then grab our hands on the int value from the key before raising the error, so that if the int
					// value is out of bounds we have the right value (rather than a previously undefined value) in the error message.
					// On the other hand if the key is not a valid key given some other conditions (say key being an object)
					// then this will mean the desired error message is actually the "illegal index" one instead.
					runtime.raiseExecError(2, null, "Array.IllegalKey", null);
				}

				int intIndex = key.getInt();
				if (0 <= intIndex && intIndex < contents.length)
				{
					result = PHPValue.createString(new byte [] {contents[intIndex]});
				}
				else
				{
					Object [] inserts = {Integer.valueOf(intIndex)};
					runtime.raiseExecError(8, null, "Array.BadStringIndex", inserts);
					result = PHPValue.createString("");
				}
				break;
	
			case PHPTYPE_OBJECT:
				result = ObjectFacade.readDimension(runtime, indexable, key, false);
				break;

			default:
				result = PHPValue.createNull();
		}

		stack.push(result);
	}

	/**
	 * assigns value to indexable/key pair by REFERENCE.
	 * 
	 * @param runtime the general purpose object for the state of the interpreter
	 */
	public static void assignReference (RuntimeInterpreter runtime, PHPValue indexable, PHPValue key, PHPValue newValue)
	{
		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				ArrayFacade.assignReference(runtime, indexable, key, newValue);
				break;

			case PHPTYPE_STRING:
				// Assigning to string offsets by reference is not permitted.
				runtime.raiseExecError(1, null, "Variables.InvalidReferenceAssignment", null);

				// After the error is raised, execution goes on to assign the bytes by value.
				int offset = key.getInt();

				if (newValue.getType() != PHPValue.Types.PHPTYPE_STRING)
				{
					// A non-string value is converted to a string first, because only its bytes
					// are written into the target.
					newValue = PHPValue.createString(newValue);
				}
				StringFacade.replaceBytes(indexable, offset, newValue.getByteArray(), 1);
				break;

			case PHPTYPE_OBJECT:
				// The element is read and the notices are raised before the value is written. The
				// overloaded write still happens, by value.
				ObjectFacade.readDimension(runtime, indexable, key, false);
				Object [] inserts = {ObjectFacade.getPHPClass(indexable).getName()};
				runtime.raiseExecError(8, null, "Object.ElementModificationHasNoEffect", inserts);
				runtime.raiseExecError(1, null, "Object.OverloadedReferenceAssignment", null);
				ObjectFacade.writeDimension(runtime, indexable, key, newValue);
				break;
				
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_INT:
			case PHPTYPE_RESOURCE:
				runtime.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				break;

			default:
				// Null and any type not listed above end here. The assertion excludes null only
				// when assertions are enabled.
				if (LOGGER.isLoggable(P8Level.SEVERE))
				{
					Object [] inserts2 = {indexable.getType()};
					LOGGER.log(P8Level.SEVERE, "3016", inserts2);
				}
				throw new FatalError("Unknown Variable type.");
		}
	}
	
	/**
	 * assigns value to indexable/key pair by VALUE.
	 * 
	 * @param runtime the general purpose object for the state of the interpreter
	 */
	public static void assignValue (RuntimeInterpreter runtime, PHPValue indexable, PHPValue key, PHPValue newValue)
	{
		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				ArrayFacade.assignValue(runtime, indexable, key, newValue);
				break;

			case PHPTYPE_STRING:
				int offset = key.getInt();

				if (newValue.getType() != PHPValue.Types.PHPTYPE_STRING) {
					newValue = PHPValue.createString(newValue);
				}
				StringFacade.replaceBytes(indexable, offset, newValue.getByteArray(), 1);
				break;

			case PHPTYPE_OBJECT:
				ObjectFacade.writeDimension(runtime, indexable, key, newValue);
				break;

			case PHPTYPE_BOOLEAN:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_INT:
			case PHPTYPE_RESOURCE:
				runtime.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				break;

			default:
				if (LOGGER.isLoggable(P8Level.SEVERE))
				{
					Object [] inserts = {indexable.getType()};
					LOGGER.log(P8Level.SEVERE, "3016", inserts);
				}
				throw new FatalError("Unknown Variable type.");
		}
	}

	/**
	 * Unsets an array or object element.
	 *
	 * @param runtime the general purpose object for the state of the interpreter
	 */
	public static void unset(RuntimeInterpreter runtime, PHPValue indexable, PHPValue key)
	{
		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				ArrayFacade.remove(runtime, indexable, key);
				break;

			case PHPTYPE_STRING:
				// Can't use string offsets with unset() 
				runtime.raiseExecError(1, null, "Array.UnsetStringOffset", null);
				break;

			case PHPTYPE_OBJECT:
				ObjectFacade.unsetDimension(runtime, indexable, key);
				break;

			// Unsetting an element of null or a scalar does nothing.
			default:
		}
	}

	/**
	 * Checks if an array, string or object element is set (and not null),
	 * or not set or empty (if empty() was invoked, reverses the result).
	 * 
	 * @param runtime the general purpose object for the state of the interpreter
	 */
	public static boolean isSet (RuntimeInterpreter runtime, PHPValue indexable, PHPValue key, boolean ensureTrue)
	{
		boolean result;
		PHPValue value;

		switch (indexable.getType())
		{
			case PHPTYPE_ARRAY:
				value = ArrayFacade.get(runtime, indexable, key, false, false, false);				
				if (!ensureTrue)
				{
					result = value.getType() != PHPValue.Types.PHPTYPE_NULL;
				}
				else
				{
					if (value.getType() == PHPValue.Types.PHPTYPE_NULL)
					{
						result = false;
					}
					else 
					{
						result = value.getBoolean();
					}
				}
				break;

			case PHPTYPE_STRING:
				byte [] contents = indexable.getByteArray();
				int index = key.getInt();
				// Only the bounds are checked; the byte at the index is never examined. With
				// ensureTrue, an existing offset therefore counts as non-empty.
				result = 0 <= index && index < contents.length;
				break;
	
			case PHPTYPE_OBJECT:
				result = ObjectFacade.hasDimension(runtime, indexable, key, ensureTrue);
				break;
				
			default:
				result = false;
		}

		// For isset (ensureTrue false) the result is returned as computed; for empty() it is
		// inverted. For example, an array element holding 0 gives false from getBoolean, so
		// empty() returns true. A missing element makes isset false and empty() true.
		result = result ^ ensureTrue;
		
		return result;
	}
	/**
	 * Assigns value at the end of the indexable by VALUE.
	 * 
	 * @param interpreter the general purpose object for the state of the interpreter
	 * @param indexable 
	 * @param newValue
	 */
	public static void assignValueNoKey (RuntimeInterpreter interpreter, PHPValue indexable, PHPValue newValue) {
		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType()) {
			case PHPTYPE_ARRAY:
				ArrayFacade.putAtTail(interpreter, indexable, newValue, false);
				break;
	
			case PHPTYPE_STRING:
				interpreter.raiseExecError(1, null, "Array.EmptyKeyOnString", null);
				break;
				
			case PHPTYPE_OBJECT: 
				ObjectFacade.writeDimension(interpreter, indexable, PHPValue.createNull(), newValue);
				break;
			
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_INT:
			case PHPTYPE_RESOURCE:
				interpreter.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				break;
		
			default:
				// With assertions disabled, an unexpected type is silently ignored.
				assert false :"unexpected PHPType" + indexable.getType();
				break;
		}
	}

	/**
	 * Assigns value at the end of the indexable by REFERENCE.
	 * @param interpreter the general purpose object for the state of the interpreter
	 * @param indexable 
	 * @param newValue
	 */
	public static void assignReferenceNoKey (RuntimeInterpreter interpreter, PHPValue indexable, PHPValue newValue) {
		
		assert implicitArrayInitOK(indexable) : "Indexable part of assignee should have been implicitly initialized because of PREPARING_WRITE context.";

		switch (indexable.getType()) {
			case PHPTYPE_ARRAY:
				ArrayFacade.putAtTail(interpreter, indexable, newValue, true);
				break;
	
			case PHPTYPE_STRING:
				// Assigning to string offsets by reference is not permitted.
				interpreter.raiseExecError(1, null, "Variables.InvalidReferenceAssignment", null);
				break;
	
			case PHPTYPE_OBJECT:
				PHPValue nullKey = PHPValue.createNull();
				// The object gets the same read, notices and by-value write as in assignReference,
				// using a null key for the [] form.
				ObjectFacade.readDimension(interpreter, indexable, nullKey, false);
				Object [] inserts = {ObjectFacade.getPHPClass(indexable).getName() };
				interpreter.raiseExecError(8, null, "Object.ElementModificationHasNoEffect", inserts);
				interpreter.raiseExecError(1, null, "Object.OverloadedReferenceAssignment", null);
				ObjectFacade.writeDimension(interpreter, indexable, nullKey, newValue);
				break;
	
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_INT:
			case PHPTYPE_RESOURCE:
				interpreter.raiseExecError(2, null, "Variables.ScalarAsArray", null);
				break;
		
			default:
				assert false: "unexpected PHPType" + indexable.getType();
				break;
		}
	}
	
	/**
	 * Checks, for assertions only, that the indexable is not "empty", i.e.
	 * that it has been implicitly initialized to an array if it was null,
	 * false or an empty string.
	 */
	private static boolean implicitArrayInitOK (PHPValue indexable)
	{
		// This is false for null, false, and an empty string, and true for every other value. It
		// is only called inside asserts, so it has no effect when assertions are off.
		return indexable.getType() != PHPValue.Types.PHPTYPE_NULL && 
			(indexable.getType() != PHPValue.Types.PHPTYPE_BOOLEAN || indexable.getBoolean()) &&
			(indexable.getType() != PHPValue.Types.PHPTYPE_STRING || StringFacade.strlen(indexable) != 0);
	}
}
