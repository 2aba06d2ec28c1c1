package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;

/**
 * Helper class provides a thin wrapper around an array's linked list. This can be used
 * to easily iterate over an array's contents.
 */
public final class ArrayIterator {
	
	private ArrayLinkedList arrayLinkedList;
	private ArrayNode currentNode;
	
	/**
	 * Default (integer) key to return in the case where iterator is not
	 * currently on a valid node.
	 */
	private static final int DEFAULT_INTEGER_KEY = 0;

	/**
	 * The iterator starts on the head node. If the head is null, hasCurrent() is false until a
	 * node is reached through reset() or updateKey().
	 */
	public ArrayIterator(ArrayLinkedList linkedList) {
		this.arrayLinkedList = linkedList;
		currentNode = arrayLinkedList.getHeadNode();
	}

	/**
	 * reset the internal data pointer so that it points at the first element of the array.
	 */
	public void reset() {
		currentNode = arrayLinkedList.getHeadNode();
	}
	
	/**
	 * @return the number of elements in the array
	 */
	public int count() {
		return arrayLinkedList.count();
	}
	
	/**
	 * Advances on to the "next" node in the linked list, or null if at the end
	 * of the list.
	 * @return true if the element looked at is not either past the front or rear list
	 * elements
	 */
	public boolean next() {
		// Once the iterator walks off either end, currentNode stays null, and further next() or
		// prev() calls keep returning false. Only reset() brings it back to the head.
		if (currentNode != null) {
			currentNode = currentNode.getNextNode();
		}
		
		return currentNode != null;
	}
	
	/**
	 * Moves back to the "previous" node in the linked list, or null if at the beginning
	 * of the list.
	 * @return true if the element looked at is not either past the front or rear list
	 * elements
	 */
	public boolean prev() {
		if (currentNode != null) {
			currentNode = currentNode.getPreviousNode();
		}
		
		return currentNode != null;
	}
	
	public boolean hasCurrent() {
		return currentNode != null;
	}
	
	public ArrayNode getCurrentNode() {
		if (hasCurrent()) {
			return currentNode;
		} else {
			return null;
		}
	}
	
	/**
	 * @return true if there is a next node from the current to traverse to.
	 */
	public boolean hasNext() {
		if (hasCurrent()) {
			return currentNode.getNextNode() != null;
		}
		
		return false;
	}

	/**
	 * @return true if there is a previous node from the current to traverse to.
	 */
	public boolean hasPrevious() {
		if (hasCurrent()) {
			return currentNode.getPreviousNode() != null;
		}
		
		return false;
	}
	
	/**
	 * @return true if the key referenced by the node the iterator is currently pointing at
	 * is a string key, false otherwise
	 */
	public boolean isStringKey() {
		if (currentNode != null) {
			return currentNode.isStringKey();
		}
		
		return false;
	}
	
	/**
	 * @return a String representation of the key the iterator is currently pointing at.
	 */
	public String getStringKey() {
		if (isStringKey()) {
			return currentNode.getKey().getJavaString();
		}
		return null;
	}
	
	/**
	 * @return true if the key referenced by the node the iterator is currently pointing at
	 * is an integer key (i.e. not a string)
	 */
	public boolean isIntegerKey() {
		if (currentNode != null) {
			return currentNode.isIntegerKey();
		}
		
		return false;
	}
	
	/**
	 * @return the integer that the iterator is current pointing at.
	 */
	public int getIntegerKey() {
		if (isIntegerKey()) {
			return currentNode.getKey().getIntegerKey();
		}
		
		// A return of 0 cannot tell integer key 0 apart from a string key or a missing node, so
		// callers check isIntegerKey() first.
		return DEFAULT_INTEGER_KEY;
	}	
	
	/**
	 * Retrieves the PHPValue referred to by the node the iterator is currently pointing
	 * at. For reading (or reading and writing) to the node's value.
	 * 
	 * @return the value stored by the node
	 */
	public PHPValue getValue() {
		if (currentNode == null) {
			return null;
		}
		return currentNode.getValue();
	}
	
	/**
	 * Retrieves the PHPValue referred to by the node the iterator is currently pointing
	 * at. For writing to the node's value.
	 * 
	 * @return the value stored by the node
	 */
	public PHPValue getValueForWriting() {
		if (currentNode == null) {
			return null;
		} 
		PHPValue value = currentNode.getValue();
		// A value that is not writable is not changed in place. The node drops its reference to
		// the old value and takes a fresh clone holding exactly one reference, its own. Later
		// writes then go to that clone and leave the original untouched.
		if (!value.isWritable()) {
			value.decReferences();
			value = value.clone();
			assert( value.getReferences() == 0);
			assert( !value.isRef() );
			value.incReferences();
			currentNode.setValue(value);
		}
		return value;
	}

	/**
	 * Retrieves the PHPValue referred to by the node the iterator is currently pointing
	 * at. For returning by reference.
	 * 
	 * @return the value stored by the node
	 */	
	public PHPValue getValueAsReference() {
		if (currentNode == null) {
			return null;
		} 
		PHPValue value = currentNode.getValue();
		// The clone must come out of clone() as a non-reference with no references, which the
		// asserts check. For that reason setRef(true) is applied only after the clone is stored in
		// the node.
		if (!value.isRef()) {
			value.decReferences();
			value = value.clone();
			assert(value.getReferences() == 0);
			assert(!value.isRef() );
			value.incReferences();
			currentNode.setValue(value);
			value.setRef(true);
		}
		return value;		
	}
	
	/**
	 * Retrieves the ArrayKey of the node that the iterator is currently
	 * pointing at
	 * 
	 * @return the ArrayKey the iterator is pointing to
	 */
	public ArrayKey getKey() {
		if (currentNode == null) {
			return null;
		}
		return currentNode.getKey();
	}
	
	/**
	 * @throws FatalError if no current node is available.
	 * @return the boxed key of the current node
	 */
	public PHPValue getBoxedKey() {
		// Unlike getKey(), this throws rather than returning null when there is no current node.
		if  (currentNode == null) {
			throw new FatalError("No current node available!");
		}
		return currentNode.getBoxedKey();
	}
	
	/**
	 * Updates the key of the node the iterator is currently 
	 * pointing at and repositions the node in linked list if the
	 * key has changed.
	 * 
	 * @param key to update the node with.
	 * @throws FatalError if no current node is available
	 * @return true if the key of the node has changed, otherwise false.
	 */
	public boolean updateKey(ArrayKey key) {
		if (currentNode == null) {
			throw new FatalError("No current node available!");
		}
		
		// The list may hand back a different node when the key changes. The iterator follows the
		// returned node, and that identity change is what the return value reports.
		ArrayNode beforeNode = currentNode;
		currentNode  = arrayLinkedList.updateKey(currentNode, key);
			
		return (beforeNode != currentNode);
	}	
	
	/**
	 * Updates the PHPValue that the current node is pointing at to be the value specified.
	 * @param value to set
	 */
	public void updateValue(PHPValue value) {
		if  (currentNode == null) {
			throw new FatalError("updateValue called with no current node..?");
		}
		currentNode.setValue(value);		
	}
}
