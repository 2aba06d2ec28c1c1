/*
 * Holds one key/value pair plus the previous and next links of an array's doubly linked list. The
 * node methods only splice neighbouring links; head, tail, count and the key map are kept by
 * ArrayLinkedList. A value whose type is unresolved is resolved on each read using the node's
 * string key.
 */
package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;

import java.io.ByteArrayOutputStream;

/**
 * Node of an array linked list holding a key and a value.
 */
public final class ArrayNode
{
	private ArrayNode previousNode;
	private ArrayNode nextNode;
	private PHPValue nodeValue;
	private ArrayKey arrayKey;

	public ArrayNode(ArrayKey key, PHPValue value)
	{
		this.arrayKey = key;
		this.nodeValue = value;
	}

	@Override
	public ArrayNode clone()
	{
		ArrayKey key = getKey();
		PHPValue nodeValue = getValue();

		// The clone shares the same value object, so its reference count is raised. The key is
		// copied, and the new node starts with no links.
		nodeValue.incReferences();

		ArrayNode newNode = new ArrayNode(new ArrayKey(key), nodeValue);

		return newNode;
	}

	/**
	 * A node alone in a list also has both links null, so it reads as unlinked.
	 */
	public boolean isLinked()
	{
		return (nextNode != null) || (previousNode != null);
	}

	public void insertAfter(ArrayNode afterNode)
	{
		// The node must be detached first. It is spliced between afterNode and afterNode's old
		// successor.
		assert (!isLinked());

		if (afterNode.nextNode != null)
			afterNode.nextNode.previousNode = this;

		this.nextNode = afterNode.nextNode;
		afterNode.nextNode = this;
		this.previousNode = afterNode;
	}

	public void insertBefore(ArrayNode beforeNode)
	{
		// The node must be detached first. It is spliced between beforeNode's old predecessor and
		// beforeNode.
		assert (!isLinked());

		if (beforeNode.previousNode != null)
			beforeNode.previousNode.nextNode = this;

		this.nextNode = beforeNode;
		this.previousNode = beforeNode.previousNode;
		beforeNode.previousNode = this;
	}

	public void removeNode()
	{
		// Joins the neighbours to each other, then clears this node's links so it can be inserted
		// again.
		if (this.nextNode != null)
			this.nextNode.previousNode = this.previousNode;

		if (this.previousNode != null)
			this.previousNode.nextNode = this.nextNode;

		this.nextNode = null;
		this.previousNode = null;
	}

	public ArrayKey getKey()
	{
		return this.arrayKey;
	}

	public void setKey(ArrayKey key)
	{
		this.arrayKey = key;
	}

	public boolean isStringKey()
	{
		return this.arrayKey.isStringKey();
	}

	public PHPValue getValue()
	{
		/*
		 * Get stored value, if it is unresolved we need to resolve it using the key
		 */

		PHPValue retval = nodeValue;

		/*
		 * If we have an unresolved value then resolve it
		 */

		if ((retval != null) && (retval.getType() == PHPValue.Types.PHPTYPE_UNRESOLVED))
		{
			assert (arrayKey.isStringKey());
			// The resolved value is returned but not stored back, so each read resolves again.
			retval = retval.resolve(arrayKey.getJavaString());
		}

		/*
		 * Return resolved value
		 */

		return retval;
	}

	/**
	 * Raw stored value, with no resolution.
	 */
	public PHPValue getValueUnresolved()
	{
		return nodeValue;
	}

	public void setValue(PHPValue value)
	{
		this.nodeValue = value;
	}

	public boolean isIntegerKey()
	{
		return this.arrayKey.isIntegerKey();
	}

	public ArrayNode getNextNode()
	{
		return this.nextNode;
	}

	public ArrayNode getPreviousNode()
	{
		return this.previousNode;
	}

	public PHPValue getBoxedKey()
	{
		return this.arrayKey.getBoxedKey();
	}

	public String keyToString(OutputFormat format)
	{
		return arrayKey.toString(format);
	}

	public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData)
	{
		this.arrayKey.serialize(runtime, baos);
		// The key is written before the value, and the value is written as stored, without
		// resolution.
		this.nodeValue.serialize(runtime, baos, serializedData);
	}
}
