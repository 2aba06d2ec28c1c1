package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.array.ArrayLinkedList;
import com.ibm.p8.engine.core.array.ArrayNode;
import com.ibm.p8.engine.core.array.SortComparator;
import com.ibm.p8.engine.core.util.SetFunction;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.OutputService;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public final class PHPArray implements PHPType {

	private final static Logger LOGGER = P8LogManager._instance.getLogger(
			P8Component.Runtime);
	private ArrayLinkedList arrayLinkedList = new ArrayLinkedList();
	private static final int	FIRST_ARRAY_LESS_THAN_SECOND    = -1;
	private static final int	FIRST_ARRAY_GREATER_THAN_SECOND = 1;
	private static final int	FIRST_ARRAY_EQUAL_TO_SECOND     = 0;
	private static final String DEFAULT_ARRAY_FORMAT = "" ;
	private static final String ARRAY_STRING_VALUE = "Array";
	private static final int MAXIMUM_RECURSION_COUNT = 3;
	private int					recursionCount                  = 0;
	
	/**
	 * Increments the recursion count. If the recursion is too deep, an error is generated and
	 * the preErrorMessage parameter optionally printed first.
	 * 
	 * The main purpose of this method and the decrementRecursionCount method is to handle the
	 * situation where an array contains itself.
	 * 
	 * Examples: a[0] = a; // direct recursion b[0] = c; c[0] = b; //indirect recursion
	 * 
	 * PHP internally keeps track of the recursion depth and uses it to generate error messages when
	 * displaying or comparing arrays. This code and the related increment and decrement methods
	 * below correctly handle the array display and comparison as PHP does.
	 * 
	 * @param preErrorMessage
	 */
	public void incrementRecursionCount(ByteArrayOutputStream preErrorMessage) {
		// The count rises before the check, so the fourth nested entry into the same array is the
		// first one to raise the error.
		if (++recursionCount > MAXIMUM_RECURSION_COUNT) {
			RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
			// Output collected so far is printed before the error message
			if (preErrorMessage != null) {
				OutputService os = runtime.getRuntimeManager().getRuntimeServices().getOutputService();
				byte[] bytes = preErrorMessage.toByteArray();
				os.getPrintStream().write(bytes, 0, bytes.length);
			}
			// The count is cleared before raising the error, so the array is not left marked as
			// being walked.
			recursionCount = 0;
			runtime.raiseExecError(1, null,
					"Array.NestingTooDeep", null);
		}
		if (LOGGER.isLoggable(P8Level.DEBUG) && recursionCount > 1) {
			Object[] inserts = { this };
			LOGGER.log(P8Level.DEBUG, "3054", inserts);
		}
	}

	/**
	 * See the documentation for incrementRecursionCount.
	 */
	public void decrementRecursionCount() {
		recursionCount--;
		assert (recursionCount >= 0);
	}

	/**
	 * See the documentation for incrementRecursionCount.
	 */
	public int getRecursionCount() {
		assert (recursionCount >= 0);
		return recursionCount;
	}


	public boolean getBoolean() {
		// An empty array is false. Any element at all makes it true, whatever the element holds.
		return (this.count() > 0);
	}

	
	public double getDouble() {
		// The numeric value is 1 for a non-empty array and 0 for an empty one; the element count
		// is not returned.
		return (this.count() > 0) ? 1 : 0;
	}

	
	public int getInt() {
		return (this.count() > 0) ? 1 : 0;
	}

	@Override
	public PHPType clone() {
		// Only the node list is copied. The new array starts with a recursion count of zero.
		PHPArray newArray = new PHPArray();
		newArray.arrayLinkedList = this.arrayLinkedList.clone();
		return newArray;
	}

	
	public String getJavaString() {
		return getString();
	}

	
	public String getJavaStringForOutput() {
		return ARRAY_STRING_VALUE;
	}

	
	/**
	 * Converting an array to a string raises an error with code 8 and still yields "Array".
	 * getJavaStringForOutput returns the same text without raising it.
	 */
	private String getString() {
		ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(
				8, null, "Array.Conversion", null);
		return ARRAY_STRING_VALUE;
	}

	
	public int count() {
		return arrayLinkedList.count();
	}

	/**
	 * Decrements the reference count of all values in the array.
	 */
	public void decReferencesAllValues() {
		ArrayNode currentNode = headNode();
		while (currentNode != null) {
			// Each value gives up the share held by this array. The nodes themselves stay in the
			// list.
			currentNode.getValue().decReferences();
			currentNode = currentNode.getNextNode();
		}
	}

	
	public int countRecursive() {
		int nodeCount = 0;
		incrementRecursionCount(null);
		ArrayNode currentNode = headNode();
		while (currentNode != null) {
			PHPValue currentValue = currentNode.getValue();
			if (currentValue.getType() == PHPValue.Types.PHPTYPE_ARRAY) {
				PHPArray subArray = currentValue.getArray();
				// A sub-array whose count is not zero is already being counted further up the
				// chain. Skipping it means a self-containing array is counted once instead of
				// looping. For example, $a = [1, $a] gives 2.
				if (subArray.getRecursionCount() == 0) {
					nodeCount = nodeCount + subArray.countRecursive();
				}
			}
			currentNode = currentNode.getNextNode();
			// Every element counts as one, sub-arrays included, on top of their own contents. So
			// [1, [2, 3]] gives 2 + 2 = 4.
			nodeCount = nodeCount + 1;
		}
		decrementRecursionCount();
		return nodeCount;
	}

	/**
	 * Return a new array iterator object.
	 */
	public ArrayIterator iterator() {
		return new ArrayIterator(arrayLinkedList);
	}

	/**
	 * Get the current value for the array. This returns the value only and is
	 * a convenience function. Not the bearer of a reference.
	 */	
	public PHPValue getCurrentValue() {
		return arrayLinkedList.getCurrentValue();
	}	
	
	/**
	 * Get the current key for the array.
	 */	
	public ArrayKey getCurrentKey() {
		return arrayLinkedList.getCurrentKey();
	}
	
	/**
	 * Get a PHPValue containing the current key for the array. 
	 */
	public PHPValue getCurrentKeyBoxed() {
		return arrayLinkedList.getCurrentKeyBoxed();
	}
	
	/*
	 * Delegated ArrayLinkedList Methods
	 */
	public void clear() {
		arrayLinkedList.clear();
	}

	public boolean hasCurrent() {
		return arrayLinkedList.hasCurrent();
	}
	
	public boolean hasNext() {
		return arrayLinkedList.hasNext();
	}
	
	public boolean hasPrev() {
		return arrayLinkedList.hasPrev();
	}

	public boolean next() {
		return arrayLinkedList.next();
	}

	public boolean prev() {
		return arrayLinkedList.prev();
	}

	public void reset() {
		arrayLinkedList.reset();
	}

	public void end() {
		arrayLinkedList.end();
	}

	private ArrayNode headNode() {
		return arrayLinkedList.getHeadNode();
	}

	private ArrayNode [] getNodes() {
		return arrayLinkedList.getNodes();
	}

	private void reorder(ArrayNode [] order) {
		arrayLinkedList.reorder(order);
	}
	
	private ArrayNode findNode(PHPValue key) {
		return arrayLinkedList.findNode(new ArrayKey(key));
	}

	private ArrayNode findNode(ArrayKey arrayKey) {
		return arrayLinkedList.findNode(arrayKey);
	}
	
	/* 
	:<b>Description</b>:
		Check if the provided key exists in the array. 
	:<b>Params</b>: 
		key PHPValue containing the key to check for.
	:<b>Return</b>:
		true if the array contains the key, false otherwise.
	 */
	public boolean keyExists(PHPValue key) {
		return (findNode(key) != null);
	}	
	
	/* 
	:<b>Description</b>:
		Check if the provided key exists in the array. 
	:<b>Params</b>: 
		key String containing the key to check for.
	:<b>Return</b>:
		true if the array contains the key, false otherwise.
	 */
	public boolean keyExists(String key) {
		return (findNode(new ArrayKey(key)) != null);
	}		

	/* 
	:<b>Description</b>:
		Check if the provided key exists in the array. 
	:<b>Params</b>: 
		key ArrayKey containing the key to check for.
	:<b>Return</b>:
		true if the array contains the key, false otherwise.
	 */
	public boolean keyExists(ArrayKey key) {
		return (findNode(key) != null);
	}		

	/**
	 * Remove the array node with the specified key from this array
	 */
	public PHPValue remove (PHPValue key) {
		return remove(new ArrayKey(key));
	}

	/**
	 * Remove the array node with the specified key from this array
	 */
	public PHPValue remove (String key) {
		return remove(new ArrayKey(key));
	}
	
	/**
	 * Remove the array node with the specified key from this array
	 */
	public PHPValue remove (ArrayKey arrayKey) {
		ArrayNode node =findNode(arrayKey);
		return remove(node);
		}	
	
	/**
	 * Remove the specified array node from this array
	 */
	private PHPValue remove (ArrayNode node) {
		// The node is unlinked before its value's count is lowered. The removed value is still
		// returned to the caller, and a missing key gives null.
		if (node != null) {
			arrayLinkedList.removeNode(node);
			PHPValue value = node.getValue();
			value.decReferences();
			return value;
		} else
			return null;
	}

	/**
	 * Remove the first node from the array.
	 */
	public PHPValue removeHead() {
		ArrayNode node = arrayLinkedList.getHeadNode();
		if (node != null) {
			arrayLinkedList.removeNode(node);
			// After the head is removed, integer keys are renumbered from zero and the pointer is
			// reset. String keys are left as they were.
			arrayLinkedList.renumberIntegerNodes(true);
			PHPValue value = node.getValue();
			value.decReferences();
			return value;
		} else
			return null;
	}

	/**
	 * Remove the final node from the array.
	 */
	public PHPValue removeTail() {
		ArrayNode node = arrayLinkedList.getTailNode();
		if (node != null) {
			arrayLinkedList.removeNode(node);
			// Only decrement the overall index if the removed node held
			//  the highest integer key
			if (node.getKey().isIntegerKey() &&
					node.getKey().getIntegerKey() >= (arrayLinkedList.getNextIndex() - 1)) {
				arrayLinkedList.decrementNextIndex();
			}
			PHPValue value = node.getValue();
			value.decReferences();
			return value;
		} else
			return null;
	}

	/**
	 * Renumber all the array nodes' keys to be integers (starting with zero) corresponding to their
	 * current order.
	 */
	public void renumberAllNodes(boolean resetCurrent) {
		arrayLinkedList.renumberAllNodes(resetCurrent);
	}

	/**
	 * Renumber the array nodes' integer keys (starting with zero) corresponding
	 * to their current order.
	 */
	public void renumberIntegerNodes(boolean resetCurrent) {
		arrayLinkedList.renumberIntegerNodes(resetCurrent);
	}
	
	/**
	 * :<b>Description</b>: 
	 * 
	 * get the value associated with the key <code>key</code>. 
	 * 
	 * If the value does not exist, and 
	 * createIfNone is <code>true</code>, then a new node with the specified key and a 
	 * null value is created. If  <code>createIfNone</code> is <code>false</code>, then
	 * <code>null</code> is returned.
	 *
	 * :<b>Return</b>: 
	 * 
	 * The value as a PHPValue, or null if not found.
	 *  
	 */
	public PHPValue get(String key, boolean createIfNone, boolean getWriteable) {
	  return get(new ArrayKey(key), createIfNone, getWriteable);
  }

	/**
	 * :<b>Description</b>: 
	 * 
	 * get the value associated with the key <code>key</code>. 
	 * 
	 * If the value does not exist, and 
	 * createIfNone is <code>true</code>, then a new node with the specified key and a 
	 * null value is created. If  <code>createIfNone</code> is <code>false</code>, then
	 * <code>null</code> is returned.
	 *
	 * :<b>Return</b>: 
	 * 
	 * The value as a PHPValue, or null if not found.
	 *  
	 */
	public PHPValue get(ArrayKey key, boolean createIfNone, boolean getWriteable) {
	  PHPValue returnValue = null;
	  ArrayNode node = findNode(key);
	  if (node != null) {
	  	returnValue = node.getValue();
	  	// A value that is not writable is shared elsewhere. This node's share is dropped, and the
	  	// node gets a private clone holding exactly one reference, so the write does not reach the
	  	// other holders.
	  	if (getWriteable && !returnValue.isWritable()) {
	  		// This value is about to be modified, but it has multiple 
	  		//  references to it, so do a Copy on Write.
	  		returnValue.decReferences();
	  		returnValue = returnValue.clone();
	  		assert(returnValue.getReferences() == 0 && !returnValue.isRef());
	  		returnValue.incReferences();
	  		node.setValue(returnValue);
	  	}
	  } else {
	  	if (createIfNone) {
	  		returnValue = PHPValue.createNull();
	  		// A missing key is created with a null value through putValue. This means the new node
	  		// is appended at the tail.
	  		putValue(key, returnValue);
	  	}
	  }
	  return returnValue;
  }

	/**
	 * Put a new value into the array. Either a new array node is created to 
	 * bear the key and value,  or an existing array node is found to 
	 * associate the value with the key. Array values are copied by value (and not by reference - 
	 * though this value may be turned into a reference if copied to another array by reference)
	 * 
	 * :<b>Return</b>: Nothing
	 */
	public void putValue(String key, PHPValue value) {
		putValue(new ArrayKey(key), value);
	}

	/**
	 * Put a new value into the array. Either a new array node is created to 
	 * bear the key and value,  or an existing array node is found to 
	 * associate the value with the key. Array values are copied by value (and not by reference -
	 * though this value may be turned into a reference if copied to another array by reference)
	 * 
	 * The value may have the Reference flag set true, indicating it was inserted as a reference.
	 * 
	 * :<b>Return</b>: Nothing
	 */
	public void putValue(PHPValue key, PHPValue value) {
		putValue(new ArrayKey(key), value);
	}

	/**
	 * Put a new value into the array. Either a new array node is created to 
	 * bear the key and value,  or an existing array node is found to 
	 * associate the value with the key. Note that array values are copied by value (and not 
	 * by reference - though this value may be turned into a reference if copied to another
	 * array by reference)
	 * 
	 * :<b>Return</b>: Nothing
	 */
	public void putValue(ArrayKey arrayKey, PHPValue value) {
		// All values from elsewhere are copied into the array, and so
		// if a new cell is made, it can be treated as writable.
		value = value.cloneIfRef();

		// Check for existing nodes by key
		ArrayNode node = findNode(arrayKey);
		if (node == null) {
			// A new index is inserted into the array, so increment the reference count
			value.incReferences();
			node = new ArrayNode(arrayKey, value);
			arrayLinkedList.insertAtTail(node);
		} else {
			PHPValue oldValue = node.getValue();
			// Do nothing if the old value and new value are the same instance
			if (oldValue == value) {
				return;
			}
			// If our old value bears a reference, just copy our new value to it
			if (oldValue.isRef()) {
				// The node keeps its reference value object, and only that object's content is
				// replaced. Every holder of the reference therefore sees the new content.
				oldValue.copyContentToReference(value);
			} else {
				oldValue.decReferences();
				value.incReferences();
				node.setValue(value);
			}
		}
	}

	/**
	 * Used to put a new ArrayNode into an array replacing an existing ArrayNode. <BR> 
	 * The new PHPValue is marked by reference (if not already so marked
	 * explicitly), as setReference is used when variables are assigned to the node.  
	 * 
	 * NB. if a temporary value held by the compiler (eg. because of an intermediate function
	 * 	 call) is passed as a reference, it is converted to a normal non-referenced
	 *   var in the variable table. 
	 * @param key - ArrayKey identifying the position in the array to be modified
	 * @param newValue - the new PHPValue to be referenced by the array
	 *  
	 */

	public void putReference(PHPValue key, PHPValue newValue) {
		putReference(new ArrayKey(key), newValue);
	}
	
	
	public void putReference(String key, PHPValue newValue) {
		putReference(new ArrayKey(key), newValue);
	}

	
	public void putReference(ArrayKey key, PHPValue newValue) {
		assert (key != null);
		assert (newValue.isWritable()) : "new value has " + newValue.getReferences() + " CoW references";

		// A value with no references is a temporary. It is stored as a plain value after the error
		// is raised, and no reference is made.
		if (newValue.getReferences() == 0) {
			// This is only attempting to create a reference to a temporary value that has been overwritten already
			//   PHP does not create the reference in this case, and it raises an error.
			ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(
					2048, null, "Variables.TemporaryByRef", null);
			putValue(key, newValue);
			return;
		}

		// The flag is set before insertion, so every holder of the value treats it as a reference.
		newValue.setRef(true);
		ArrayNode node = findNode(key);
		if (node == null) {
			newValue.incReferences();
			node = new ArrayNode(key, newValue);
			arrayLinkedList.insertAtTail(node);
		} else {
			// The stored value object itself is compared and released, not whatever it resolves
			// to.
			PHPValue oldValue = node.getValueUnresolved();
			if (oldValue == newValue) {
				return;
			}
			
			oldValue.decReferences();
			newValue.incReferences();
			node.setValue(newValue);
		}
	}

	/*
	 * Copy the parameters passed into this method. They cannot be directly added to the array since 
     * there is only one order in the array while the PHPValues may copied to multiple arrays.
	 * Adjusting the references to array is only needed in the case of recursive arrays,
	 * and the ability to swap two keys in an array like "swap($var['0'], $var);" 
	 */
	public void putAtHead(PHPValue value, boolean putByReference) {
		if (putByReference) {
			value.setRef(true);
		} else {
			// Optimize case where copy is unnecessary.
			value = value.cloneIfRef();
		}
		// The count is raised before insertion, and insertAtHead takes the value rather than a
		// node.
		value.incReferences();
		arrayLinkedList.insertAtHead(value);
	}
	
    /*
     * Copy the parameters passed into this method. They cannot be directly added to the array since 
     * there is only one order in the array while the PHPValues may copied to multiple arrays.
     * Adjusting the references to array is only needed in the case of recursive arrays,
     * and the ability to swap two keys in an array like "swap($var['0'], $var);" 
     */
	public boolean putAtTail(PHPValue value, boolean putByReference) {
		//Calculate the next index
		int index = arrayLinkedList.getNextIndex();
		//Check to make sure the calculated index does not already exist in the array
		ArrayKey indexValue = new ArrayKey(index);
		// The next free index can already be taken, for example by a key set explicitly. In that
		// case nothing is inserted and false is returned.
		PHPValue currentValue = get(indexValue, false, false);
		if (currentValue != null) {
			return false;	//No available index located
		}
		
		//Place the specified value at the specified index
		if (putByReference) {
			value.setRef(true);
		} else {
			// Optimize case where copy is unnecessary.
			value = value.cloneIfRef();
		}
		// The node is built with a fresh key for the same index that was checked just above.
		value.incReferences();
		ArrayNode node = new ArrayNode(new ArrayKey(index), value);
		arrayLinkedList.insertAtTail(node);
		
		return true;
	}

	public void serialize(RuntimeInterpreter runtime,
			ByteArrayOutputStream baos, SerializationData serializedData) {
		StringEncoder encoder = runtime.getRuntimeEncoder();
		int size = count();
		// The header holds the element count. For example, two elements give "a:2:{" followed by
		// the nodes and "}", and an empty array gives "a:0:{}".
		String headStr = "a:" + String.valueOf(size) + ":{";
		byte[] head = encoder.encode(headStr);
		byte[] tail = encoder.encode(String.valueOf("}"));

		baos.write(head, 0, head.length);
		if (size > 0) {
			ArrayIterator iterator = iterator();
			while (iterator.hasCurrent()) {
				ArrayNode currentNode = iterator.getCurrentNode();
				currentNode.serialize(runtime, baos, serializedData);
				iterator.next();
			}
		}
		baos.write(tail, 0, tail.length);
	}

	
	public void formatForOutput(StringEncoder encoder,
			ByteArrayOutputStream baos, OutputFormat format, int level) {

		String tailStr = "";
		int arrayLength = this.count();
		String result = DEFAULT_ARRAY_FORMAT;
		switch (format) {
		case DEBUG_ZVAL_DUMP:
		case VAR_DUMP:
			result = "array(" + Integer.toString(arrayLength) + ") ";
			if (format == OutputFormat.DEBUG_ZVAL_DUMP) {
				// debug_zval_dump always shows refcount(1) for arrays, whatever the real count is.
				result += "refcount(1)";
			}
			result += "{\n";
			break;
		case PRINT_R:
			result = ARRAY_STRING_VALUE + "\n";
			if (level == 0) {
				result += "(\n";
			} else {
				// For nested print_r output, raising level here also shifts the element indent and
				// the closing bracket one step deeper.
				level++;
				result += format.getIndent(level, PHPValue.Types.PHPTYPE_ARRAY)
						+ "(\n";
			}
			break;
		case VAR_EXPORT:
			if (level == 0) {
				result = "array (\n";
			} else {
				result = "\n" + format.getIndent(level, PHPValue.Types.PHPTYPE_ARRAY)
					+ "array (\n";
			}
			break;
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { format };
				LOGGER.log(P8Level.SEVERE, "502", inserts);
			}
			throw new FatalError("Unknown output format:" + format);
		}
		byte[] bytes = encoder.encode(result);
		baos.write(bytes, 0, bytes.length);

		// For var_export, the output so far is printed before a "Nesting too deep"
		// error message if the exported array is self-referential
		incrementRecursionCount((format == OutputFormat.VAR_EXPORT) ? baos : null);
		// Delegate the output of each item to the next level
		for (ArrayNode node = headNode(); node != null; node = node.getNextNode()) {
			PHPValue nodeValue = node.getValue();
			bytes = encoder.encode(
					format.getIndent(level + 1, PHPValue.Types.PHPTYPE_ARRAY)
					+ node.keyToString(format));
			baos.write(bytes, 0, bytes.length);

			nodeValue.formatForOutput(encoder, baos, format, level + 1);

			// Add trailing commas for var_export
			if (format == OutputFormat.VAR_EXPORT) {
				bytes = encoder.encode(String.valueOf(",\n"));
				baos.write(bytes, 0, bytes.length);
			} else {
				bytes = encoder.encode(String.valueOf("\n"));
				baos.write(bytes, 0, bytes.length);
			}
		}

		// Generate the closing brackets after the content
		switch (format) {
		case DEBUG_ZVAL_DUMP:
		case VAR_DUMP:
			tailStr = "}";
			bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_ARRAY)
					+ tailStr);
			break;
		case VAR_EXPORT:
			tailStr = ")";
			bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_ARRAY)
					+ tailStr);
			break;
		default:
			tailStr = ")\n";
			bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_ARRAY)
					+ tailStr);
			break;
		}
		// The count is lowered before the closing bracket is written. This keeps increments and
		// decrements paired for each formatted array.
		decrementRecursionCount();
		baos.write(bytes, 0, bytes.length);
	}

	
	/*
	 * Array Comparison Methods
	 */
	public int compareEquals(PHPArray compareArray) {
		// Both arrays are marked, so a cycle on either side trips the nesting error. This stops
		// the comparison from recursing without end.
		incrementRecursionCount(null);
		compareArray.incrementRecursionCount(null);
		int result = compareEqualsWithoutRecurionChecks(compareArray);
		decrementRecursionCount();
		compareArray.decrementRecursionCount();
		return result;
	}
	
	private int compareEqualsWithoutRecurionChecks(PHPArray compareArray) {
		// Compare the size of the two arrays
		int compareCount = count() - compareArray.count();
		if (compareCount != 0) {
			if (compareCount < 0)
				return FIRST_ARRAY_LESS_THAN_SECOND;
			else
				return FIRST_ARRAY_GREATER_THAN_SECOND;
		}
		// Iterate through each node in the first array comparing each value against
		// the corresponding node on the second array
		ArrayNode firstNode = headNode();
		while (firstNode != null) {
			// Equality matches nodes by key, not by position. So [0=>1, 1=>2] equals [1=>2, 0=>1],
			// while the identical comparison walks both arrays in order.
			PHPValue boxedKey = firstNode.getBoxedKey();
			boolean keyExists = compareArray.keyExists(boxedKey);
			// If the key doesn't exist in the second array they are obviously not equal
			if (!keyExists)
				return FIRST_ARRAY_GREATER_THAN_SECOND;
			PHPValue firstValue = firstNode.getValue();
			// Attempt to compare the two values
			ArrayNode secondNode = compareArray.findNode(boxedKey);
			assert (secondNode != null);
			PHPValue secondValue = secondNode.getValue();
			int returnValueInt = Operators.compare(firstValue, secondValue, CompareType.COMPARE_EQUAL);
			if (returnValueInt != 0)
				return returnValueInt;
			firstNode = firstNode.getNextNode();
		}
		return FIRST_ARRAY_EQUAL_TO_SECOND;
	}
	
	public int compareIdentical(PHPArray compareArray) {
		incrementRecursionCount(null);
		compareArray.incrementRecursionCount(null);
		int result = internalCompareIdentical(compareArray);
		decrementRecursionCount();
		compareArray.decrementRecursionCount();
		return result;
	}
	
	private int internalCompareIdentical(PHPArray compareArray) {
		int returnValue;
		// Compare the size of the two arrays
		int compareCount = count() - compareArray.count();
		if (compareCount != 0) {
			if (compareCount < 0)
				return FIRST_ARRAY_LESS_THAN_SECOND;
			else
				return FIRST_ARRAY_GREATER_THAN_SECOND;
		}
		// Iterate through each node in the first array comparing each key and value
		// to determine if first array is greater, equal or less than the second
		ArrayNode firstNode = headNode();
		assert (firstNode != null || count() == 0);
		ArrayNode secondNode = compareArray.headNode();
		assert (secondNode != null || compareArray.count() == 0);
		while (firstNode != null) {
			// First compare if the current keys in both the first and second array are both integer keys
			returnValue = 0; // Unless set to otherwise on this iteration, keys are assumed equal
			// secondNode is non-null here because the counts were checked to be equal. The
			// integer-key difference is returned as-is, so it can be any magnitude, not only -1 or
			// 1.
			if (firstNode.isIntegerKey() && secondNode.isIntegerKey()) {
				returnValue =
					firstNode.getKey().getIntegerKey()
						- secondNode.getKey().getIntegerKey();
				if (returnValue != 0)
					return returnValue;
			}
			// This verifies when one of the indexes is a String and the other a integer key
			// PHP doesn't attempt to compare them if they are not of the same type. If either
			// the first or second key is a string key then the first array is greater than
			// the second array since the string key can't be compared to an integer key. Thus
			// it is by default larger then the other array and can be assumed greater.
			if (firstNode.isStringKey() && secondNode.isIntegerKey()) {
				return FIRST_ARRAY_GREATER_THAN_SECOND;
			} else if (firstNode.isIntegerKey() && secondNode.isStringKey()) {
				return FIRST_ARRAY_LESS_THAN_SECOND;
			} else if (firstNode.isStringKey() && secondNode.isStringKey()) {
				returnValue =
					firstNode.getKey().getStringKey().compareTo(
						secondNode.getKey().getStringKey());
				if (returnValue < 0)
					return FIRST_ARRAY_LESS_THAN_SECOND;
				if (returnValue > 0)
					return FIRST_ARRAY_GREATER_THAN_SECOND;
			}
			PHPValue firstValue = firstNode.getValue();
			assert (secondNode != null);
			PHPValue secondValue = secondNode.getValue();
			// Make sure first two nodes are of the same type as we can't compare 2 nodes unless those criteria are met
			if (firstValue.getType() != secondValue.getType()) {
				return FIRST_ARRAY_LESS_THAN_SECOND;
			}
			/* Compare the values now that the keys and types match */
			returnValue = Operators.compare(firstValue, secondValue, CompareType.COMPARE_IDENTICAL);
			if (returnValue != 0)
				return returnValue;
			firstNode = firstNode.getNextNode();
			secondNode = secondNode.getNextNode();
		}
		return FIRST_ARRAY_EQUAL_TO_SECOND;
	}



	/*
	 * Standard Array Functions
	 */
	public PHPArray reverse(boolean copy, PHPValue preserveKeysOrNull) {
			
		PHPArray returnArray = this;
		
		if (copy){
			returnArray = (PHPArray) this.clone();
		}
		
		// Reverse the array node collection
		ArrayNode []nodes = returnArray.getNodes();
		int j = nodes.length - 1;
        // The swap stops when the ends meet, so the middle node of an odd-length array stays in
        // place.
        for (int i = 0; i < j; i++, j--) {
            ArrayNode swap = nodes[i];
            nodes[i] = nodes[j];
            nodes[j] = swap;
        }
		returnArray.reorder(nodes);
		
		// Unless preserve keys is explicitly set to true, renumber all integer keys 
		boolean preserve = false;
		if (preserveKeysOrNull != null) {
			preserve = preserveKeysOrNull.getBoolean();
		}
		if (!preserve) {
			// Renumber all integer keys - will be ordered based on new node collection ordering
			returnArray.renumberIntegerNodes(copy);
		} else {
			// Keys are preserved; only reset the copy's internal pointer
			if (copy) {
				returnArray.reset();		
			}
		}
		
		return returnArray;
	}	
	
	public boolean sort(PHPCallback callback, int sortFlags) {
		
		ArrayNode [] nodes = getNodes();
			
		SortComparator comparator = new SortComparator(callback, sortFlags);
		
		Arrays.sort(nodes, comparator);

        // If executing a reverse sort, the array needs to be reversed
        if ((sortFlags & 0x3000) == 0x3000) {
            int j = nodes.length - 1;
            for (int i = 0; i < j; i++, j--) {
                ArrayNode swap = nodes[i];
                nodes[i] = nodes[j];
                nodes[j] = swap;
            }
        }			
		
		// Reorder the arraynode collection based on the Sort Comparator
		reorder(nodes);
		
		// Renumber all keys - will be ordered based on new node collection ordering
		if ((sortFlags & 0x4000) != 0) {
			renumberAllNodes(false);
		}
		
		// Renumber all integer keys - will be ordered based on new node collection ordering
		
		if ((sortFlags & 0x8000) != 0) {
			renumberIntegerNodes(false);
		}
		
		return true;
	}

	public void shuffle() {
		// If there are less then 2 nodes ignore the shuffle as no shuffling is required.
		if (this.count() > 1) {
			ArrayNode [] nodes = getNodes();
		
			// Randomly switch all the nodes
			Random random = new Random();
			for (int i = 0; i < nodes.length; i++) {
				// nextInt(i + 1) picks from 0..i, so every element can end up in any slot. When
				// the pick equals i, the swap is skipped.
				int swapPosition = random.nextInt(i + 1);
				if (swapPosition == i)
					continue;
				ArrayNode tempNode = nodes[swapPosition];
				nodes[swapPosition] = nodes[i];
				nodes[i] = tempNode;
			}
			reorder(nodes);		
		}
		// This runs even for 0 or 1 elements. A single element under key 'x' therefore still ends
		// up under key 0.
		renumberAllNodes(true);	
		
	}

	public void unique() {
		if (this.count() < 2) {
			// a single element array is obviously unique
			// an empty array has all unique (zero) elements
			return;
		}
		//
		// Get the ordinal map, which records the position of each node
		//
		Map<ArrayNode, Integer> ordinalMap = arrayLinkedList.getOrdinalNodeMap();
		ArrayNode []nodes = new ArrayNode[ordinalMap.size()];
		nodes = ordinalMap.keySet().toArray(nodes);

		// Sort like it normally would be (SORT_STRING default)
		SortComparator comparator = new SortComparator(null, 2);
		Arrays.sort(nodes, comparator);
		
		int lastkept = 0;
		for (int current = 1; current < nodes.length; current++) {
			//
			// If the last kept value is the same as the current value,
			// we need to determine which one to keep. We keep the one
			// that appears first in the list (by looking at the order
			// map), so that nodes are removed in a repeatable order.
			//
			if (comparator.compare(nodes[lastkept], nodes[current]) == 0) {
				// Equal values may reach here in any order, so the ordinal map decides which one
				// to keep. The node that comes earlier in the array always survives. For example,
				// ['b','a','b'] keeps the 'b' at position 0 and removes the one at position 2.
				if (ordinalMap.get(nodes[lastkept]).intValue() <
							ordinalMap.get(nodes[current]).intValue()) {
					remove(nodes[current]);
				}
				else {
					remove(nodes[lastkept]);
					// The survivor becomes the new reference point, so a third equal value is
					// compared against the node that was kept.
					lastkept = current;
				}
			} else {
				lastkept = current;
			}
		}
	}
	
	/**
	 * This internal Comparator class allows the sorting algorithm used by array_diff to utilize 
	 * array_diff_uassoc/array_diff_ukey specified comparison functions or internal sort comparison functions 
	 *
	 */
	private static class ArrayDiffComparator {
		private SortComparator dataComparator;
		private SortComparator keyComparator;
		
		ArrayDiffComparator(SortComparator dataComparator, SortComparator keyComparator) {
			this.dataComparator = dataComparator;
			this.keyComparator = keyComparator;
			assert((dataComparator != null) || (keyComparator != null));
		}
		
		/**
		 * Keys decide first. Data is compared only when the keys tie or no key comparator was
		 * given. The constructor asserts that at least one comparator exists.
		 */
		public int compare(ArrayNode firstNode, ArrayNode secondNode) {
			int keyCompValue = 0;
			if (keyComparator != null) {
				keyCompValue = keyComparator.compare(firstNode, secondNode);
				if (keyCompValue != 0) {
					// There is already a discrepency between these 2 based on keys
					return keyCompValue;
				}
			}
			if (dataComparator != null) {
				return dataComparator.compare(firstNode, secondNode);
			}
			// If there is no dataComparator, the key comparison determines equality.
			return keyCompValue;
		}
	}
	
	public static PHPArray arraySubset(
			PHPArray [] arrays, 
			SortComparator dataComparator, 
			SortComparator keyComparator, 
			SetFunction setFunction) {
		int arrayCount = arrays.length;
		ArrayNode [][] nodes = new ArrayNode[arrayCount][];
		Integer [] indexes = new Integer[arrayCount];
		// Each array is sorted by the key comparator when one is given, otherwise by the data
		// comparator. The strategies then walk all arrays in step. arrays must hold at least one
		// array, because arrays[0] is the base and the result is a clone of it.
		for (int argIndex = 0; argIndex < arrayCount; argIndex++) {
			nodes[argIndex] = arrays[argIndex].getNodes();
			if (keyComparator != null) {
				Arrays.sort(nodes[argIndex], keyComparator);
			} else {
				Arrays.sort(nodes[argIndex], dataComparator);
			}
			indexes[argIndex] = 0;
		}
		ArrayDiffComparator diffComparator = new ArrayDiffComparator(dataComparator, keyComparator);
		if (setFunction == SetFunction.DIFF) {
			return diffStrategy(arrays[0], nodes, indexes, diffComparator);
		}
		return intersectStrategy(arrays[0], nodes, indexes, diffComparator);
	}
	
	/**
	 * The diffStrategy method performs the diff on the result
	 * 
	 * @param baseArray
	 * @param nodes
	 * @param indexes
	 * @param diffComparator
	 * @return
	 */
	private static PHPArray diffStrategy(
			PHPArray baseArray,
			ArrayNode [][] nodes, 
			Integer [] indexes, 
			ArrayDiffComparator diffComparator) {
		PHPArray returnValue = (PHPArray) baseArray.clone();
		int arrayCount = indexes.length;
		while(indexes[0] < nodes[0].length) {
			// This is the algorithm for array_diff. We declare 
			// the base array the winner and remove all nodes 
			// from the base array that are part of any of the 
			// other arrays.
			ArrayNode baseNode = nodes[0][indexes[0]];
			for (int compareIndex = 1; compareIndex < arrayCount; compareIndex++) {
				int compareResult = 1;
				// The scan relies on both sides being sorted in the same order. Since base nodes
				// arrive in ascending order, a compare index only ever moves forward and never
				// needs to go back. compareResult starts at 1, so a compare array that is already
				// used up counts as "not found".
				while ((indexes[compareIndex] < nodes[compareIndex].length)
						&&  (compareResult = 
								diffComparator.compare(baseNode, nodes[compareIndex][indexes[compareIndex]])) > 0) {
					indexes[compareIndex]++;
				}
				// A match in any one of the other arrays is enough to drop the base node, so the
				// remaining arrays are not scanned for it. The removal is by key on the clone,
				// never on the caller's array.
				if (compareResult == 0) {
					// The base node is found to be in the compare array.  
					// Remove it from the result
					returnValue.remove(baseNode.getBoxedKey());
					// and we can now move on to the next base node.
					break;
				}
			}
			indexes[0]++;
		}
		return returnValue;
	}
	
	/**
	 * The intersectStrategy method performs the intersection on the result
	 * 
	 * @param baseArray
	 * @param nodes
	 * @param indexes
	 * @param diffComparator
	 * @return
	 */
	private static PHPArray intersectStrategy(PHPArray baseArray, ArrayNode [][] nodes, Integer [] indexes, ArrayDiffComparator diffComparator) {
		PHPArray returnValue = (PHPArray) baseArray.clone();
		int arrayCount = indexes.length;
		while(indexes[0] < nodes[0].length) {
			// This is the algorithm for array_intersect. We declare 
			// the base array the winner and remove all nodes 
			// from the base array that are not part of all of the 
			// other arrays.
			ArrayNode baseNode = nodes[0][indexes[0]];
			for (int compareIndex = 1; compareIndex < arrayCount; compareIndex++) {
				int compareResult = 1;
				// This uses the same forward-only merge as diffStrategy. An exhausted compare
				// array leaves compareResult at 1, which counts as a miss.
				while ((indexes[compareIndex] < nodes[compareIndex].length)
						&&  (compareResult = 
								diffComparator.compare(baseNode, nodes[compareIndex][indexes[compareIndex]])) > 0) {
					indexes[compareIndex]++;
				}
				// The base node is kept only if every other array matches it. The first array that
				// lacks it removes the key and ends the search.
				if (compareResult != 0) {
					// There does not exist a compare node that matches the base
					// array node we are trying to intersect on, so remove
					// it.
					returnValue.remove(baseNode.getBoxedKey());
					
					// and we can now move on to the next base node.
					break;
				}
			}
			indexes[0]++;
		}
		return returnValue;
	}
	
 	/**
     * Return the current next index available for the PHPArray
     *
     * @return  next index value available for the PHPArray
     */
    public int getNextIndex() {
        return arrayLinkedList.getNextIndex();
    }
}
