/*
 * Keeps an ordered array as a doubly linked list of ArrayNode objects plus a map from each key to
 * its node. Lookups go through the map, while order, iteration and the internal cursor follow the
 * links. Each insert and removal must update the links, the map and nodeCount together. Keys are
 * mutable ArrayKey objects used as map keys, so each in-place key change is followed by
 * rebuildMap. nextIntegerIndex tracks the next free integer key: insertAtTail raises it, the
 * renumbering methods reset it, and otherwise it moves only through the explicit increment and
 * decrement calls.
 */
package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Doubly linked list of array nodes with a key index and an internal current position.
 */
public final class ArrayLinkedList
{
	/**
	 * Next integer key to hand out. insertAtTail keeps it above the largest integer key it has
	 * seen, and removeNode does not lower it.
	 */
	private int nextIntegerIndex;
	private ArrayNode headNode;
	private ArrayNode tailNode;
	/**
	 * Internal cursor. Null means the cursor has passed an end or the list is empty. The first
	 * node put into an empty list becomes current, and removing the current node moves the cursor
	 * to its successor.
	 */
	private ArrayNode currentPosition;
	/**
	 * Looked up through ArrayKey equality and hashing, so a key must not change while it sits in
	 * the map.
	 */
	private Map<ArrayKey, ArrayNode> arrayMap;
	private int nodeCount;

	public ArrayLinkedList()
	{
		assert (currentPosition == null);

		this.arrayMap = new LinkedHashMap<ArrayKey, ArrayNode>();
	}

	@Override
	public ArrayLinkedList clone()
	{
		ArrayLinkedList newLinkedList = new ArrayLinkedList();

		// Each node is cloned and appended in order, and the cursor is carried over by identity,
		// so the copy points at the same position.
		for (ArrayNode node = this.headNode; node != null; node = node.getNextNode())
		{
			ArrayNode newNode = node.clone();

			newLinkedList.insertAtTail(newNode);

			if (node == this.currentPosition)
				newLinkedList.currentPosition = newNode;
		}

		// Set after the loop because insertAtTail derives the counter from the keys alone, which
		// can be lower than this list's counter. For example, with keys 0 and 1 and counter 5 left
		// after key 4 was removed, the loop alone would give 2.
		newLinkedList.nextIntegerIndex = this.nextIntegerIndex;

		return newLinkedList;
	}

	private void rebuildMap()
	{
		// Needed after keys were changed in place, since their old hash slots no longer match.
		// Every node is re-added in list order.
		this.arrayMap.clear();

		ArrayNode currentNode = this.headNode;

		while (currentNode != null)
		{
			ArrayKey currentKey = currentNode.getKey();
			this.arrayMap.put(currentKey, currentNode);

			currentNode = currentNode.getNextNode();
		}

		return;
	}

	public int count()
	{
		return this.nodeCount;
	}

	public ArrayNode[] getNodes()
	{
		// Snapshot in list order, sized by nodeCount, so it relies on nodeCount matching the
		// number of linked nodes.
		ArrayNode[] result = new ArrayNode[this.nodeCount];
		ArrayNode node = this.headNode;
		int index = 0;

		while (node != null)
		{
			result[index] = node;
			node = node.getNextNode();
			++index;
		}

		return result;
	}

	public void clear()
	{
		for (ArrayNode currentNode = this.headNode; currentNode != null;)
		{
			// The next link is read first because removeNode unlinks the node and clears its
			// pointers.
			ArrayNode nextNode = currentNode.getNextNode();

			removeNode(currentNode);

			currentNode = nextNode;
		}

		this.arrayMap.clear();

		assert (this.nodeCount == 0);
		assert (this.headNode == null);
		assert (this.tailNode == null);
		assert (this.currentPosition == null);
	}

	public void reorder(ArrayNode[] order)
	{
		// clear detaches every current node, so the same nodes can be re-appended in the new
		// order. The first one appended becomes the cursor.
		this.clear();

		if (order.length > 0)
		{
			for (int index = 0; index < order.length; ++index)
				this.insertAtTail(order[index]);

			assert (this.nodeCount > 0);
			assert (this.headNode != null);
			assert (this.arrayMap.size() > 0);
			assert (this.tailNode != null);
		}
	}

	public ArrayKey getCurrentKey()
	{
		if (this.currentPosition != null)
			return this.currentPosition.getKey();

		return null;
	}

	public PHPValue getCurrentKeyBoxed()
	{
		if (this.currentPosition != null)
			return this.currentPosition.getBoxedKey();

		return null;
	}

	public PHPValue getCurrentValue()
	{
		if (this.currentPosition != null)
			return this.currentPosition.getValue();

		return null;
	}

	public ArrayNode getCurrentNode()
	{
		return this.currentPosition;
	}

	public boolean hasCurrent()
	{
		return (this.currentPosition != null);
	}

	/**
	 * False both when there is no cursor and when the cursor is on the last node.
	 */
	public boolean hasNext()
	{
		if (this.currentPosition != null)
		{
			if (this.currentPosition.getNextNode() != null)
				return true;
		}

		return false;
	}

	public boolean hasPrev()
	{
		if (this.currentPosition != null)
		{
			if (this.currentPosition.getPreviousNode() != null)
				return true;
		}

		return false;
	}

	/**
	 * Once the cursor falls off either end it stays null until reset, end or an insert into an
	 * empty list.
	 */
	public boolean next()
	{
		if (this.currentPosition != null)
			this.currentPosition = this.currentPosition.getNextNode();

		return (this.currentPosition != null);
	}

	public boolean prev()
	{
		if (this.currentPosition != null)
			this.currentPosition = this.currentPosition.getPreviousNode();

		return (this.currentPosition != null);
	}

	public void reset()
	{
		this.currentPosition = this.headNode;
	}

	public void end()
	{
		this.currentPosition = this.tailNode;
	}

	public void incrementNextIndex()
	{
		++this.nextIntegerIndex;
	}

	public int getNextIndex()
	{
		return this.nextIntegerIndex;
	}

	public void decrementNextIndex()
	{
		--this.nextIntegerIndex;
	}

	public ArrayNode getHeadNode()
	{
		return this.headNode;
	}

	public boolean isHeadNode(ArrayNode node)
	{
		return (this.headNode == node);
	}

	public ArrayNode getTailNode()
	{
		return this.tailNode;
	}

	public boolean isTailNode(ArrayNode node)
	{
		return (this.tailNode == node);
	}

	/**
	 * Gives every node an integer key in list order. For example, keys "a", 7, "b" become 0, 1, 2
	 * and the counter ends at 3. Keys are changed in place, so the map is rebuilt afterwards.
	 */
	public void renumberAllNodes(boolean resetCurrent)
	{
		this.nextIntegerIndex = 0;

		ArrayNode currentNode = this.headNode;

		while (currentNode != null)
		{
			currentNode.getKey().setIntegerKey(this.nextIntegerIndex++);

			currentNode = currentNode.getNextNode();
		}

		this.rebuildMap();

		if (resetCurrent)
			this.reset();

		return;
	}

	/**
	 * Only integer keys are renumbered; string keys keep their value and place. For example, 5,
	 * "a", 9 become 0, "a", 1 with counter 2.
	 */
	public void renumberIntegerNodes(boolean resetCurrent)
	{
		this.nextIntegerIndex = 0;

		ArrayNode currentNode = this.headNode;

		while (currentNode != null)
		{
			if (!currentNode.isStringKey())
				currentNode.getKey().setIntegerKey(this.nextIntegerIndex++);

			currentNode = currentNode.getNextNode();
		}

		this.rebuildMap();

		if (resetCurrent)
			this.reset();

		return;
	}

	/**
	 * The node must be in the map. Head, tail and cursor are moved off the node before it is
	 * unlinked, because the node's own links are needed to find their replacements.
	 */
	public void removeNode(ArrayNode node)
	{
		Object nodeKey = node.getKey();

		assert (this.arrayMap.containsKey(nodeKey));

		this.arrayMap.remove(nodeKey);

		--this.nodeCount;

		//
		// Update list and current pointer
		//

		if (this.headNode == node)
			this.headNode = node.getNextNode();

		if (this.tailNode == node)
			this.tailNode = node.getPreviousNode();

		if (this.currentPosition == node)
			this.currentPosition = node.getNextNode();

		//
		// Remove node from linked list
		//

		node.removeNode();
	}

	/**
	 * Adds the node to the map only; insertAtHead pairs it with linkedListInsert.
	 */
	private void indexInsert(ArrayNode node)
	{
		ArrayKey insertKey = node.getKey();

		assert (insertKey != null);
		assert (!arrayMap.containsKey(insertKey));

		this.arrayMap.put(insertKey, node);
	}

	/**
	 * Links the node in front of the head and counts it. The first node into an empty list also
	 * becomes head, tail and cursor. The map and nextIntegerIndex are left alone.
	 */
	private void linkedListInsert(ArrayNode node)
	{
		if (this.headNode != null)
		{
			assert (this.tailNode != null);

			node.insertBefore(this.headNode);
			this.headNode = node;
		}
		else
		{
			this.headNode = node;
			this.tailNode = node;

			this.currentPosition = node;
		}

		++this.nodeCount;
	}

	public void insertAtHead(ArrayNode node)
	{
		indexInsert(node);
		linkedListInsert(node);
	}

	public void insertAtHead(PHPValue value)
	{
		// The node is linked with key 0 and no map entry. renumberIntegerNodes then renumbers it
		// along with every other integer key, rebuilds the map and moves the cursor to the head.
		ArrayNode node = new ArrayNode(new ArrayKey(0), value);

		linkedListInsert(node);
		renumberIntegerNodes(true);
	}

	public void insertAtTail(ArrayNode node)
	{
		ArrayKey nodeKey = node.getKey();

		assert (!this.arrayMap.containsKey(nodeKey));

		this.arrayMap.put(nodeKey, node);

		if (this.tailNode != null)
		{
			assert (this.headNode != null);

			node.insertAfter(this.tailNode);
			this.tailNode = node;
		}
		else
		{
			this.headNode = node;
			this.tailNode = node;

			this.currentPosition = node;
		}

		++this.nodeCount;

		// The counter only grows here. With counter 3, inserting key 5 sets it to 6, while
		// inserting key 2 leaves it at 3.
		if ((node.isIntegerKey()) && (node.getKey().getIntegerKey() >= this.nextIntegerIndex))
			this.nextIntegerIndex = node.getKey().getIntegerKey() + 1;
	}

	public ArrayNode findNode(ArrayKey key)
	{
		/*
		 * Search for the given key
		 */

		ArrayNode searchNode = this.arrayMap.get(key);

		/*
		 * Sanity check that we have got indeed search key
		 */

		assert ((searchNode == null) || (searchNode.getKey().equals(key)));

		/*
		 * Done
		 */

		return searchNode;
	}

	/**
	 * Linear walk from the head giving the zero-based position. A node not in this list raises
	 * FatalError.
	 */
	public int getNodeIndex(ArrayNode node)
	{
		ArrayNode currentNode = this.headNode;
		int currentIndex = 0;
		boolean foundNode = false;

		while (currentNode != null)
		{
			if (currentNode == node)
			{
				foundNode = true;
				break;
			}

			currentNode = currentNode.getNextNode();
			++currentIndex;
		}

		if (!foundNode)
			throw new FatalError("Array node should be present..!");

		return currentIndex;
	}

	/**
	 * Gives every node's position in one pass, instead of walking once per node through
	 * getNodeIndex.
	 */
	public Map<ArrayNode, Integer> getOrdinalNodeMap()
	{
		Map<ArrayNode, Integer> map = new HashMap<ArrayNode, Integer>();
		ArrayNode currentNode = this.headNode;
		int currentIndex = 0;

		while (currentNode != null)
		{
			map.put(currentNode, currentIndex);

			currentNode = currentNode.getNextNode();
			++currentIndex;
		}

		return map;
	}

	/**
	 * The map entry is removed under the old key before the key is replaced, since afterwards the
	 * old key could no longer be found.
	 */
	private ArrayNode updateKeyInNode(ArrayNode node, ArrayKey key)
	{
		ArrayKey existingKey = node.getKey();

		this.arrayMap.remove(existingKey);

		node.setKey(key);

		this.arrayMap.put(key, node);

		return node;
	}

	private ArrayNode updateKey(ArrayNode node, ArrayNode existingNode, ArrayKey key)
	{
		/*
		 * If we don't have existing node then directly replace the key
		 */

		if (existingNode == null)
			return updateKeyInNode(node, key);

		/*
		 * Compute node positions in the array
		 */

		int nodePosition = getNodeIndex(node);
		// Whichever node comes first in the list survives and takes the new key. If node is first,
		// it takes existingNode's value and existingNode is removed. Otherwise existingNode keeps
		// its key and place, takes node's value, and node is removed.
		int searchPosition = getNodeIndex(existingNode);

		/*
		 * If we are replacing nodes down the list of nodes
		 */

		if (nodePosition < searchPosition)
		{
			/*
			 * Replace value in the key
			 */

			node.setValue(existingNode.getValue());

			/*
			 * Remove existing values node
			 */

			removeNode(existingNode);

			/*
			 * Set key to the source node
			 */

			return updateKeyInNode(node, key);
		}

		/*
		 * If we are replacing nodes up the list of nodes (replacing node is down the list
		 * of nodes
		 */

		else
		{
			/*
			 * Replace value in the key
			 */

			existingNode.setValue(node.getValue());

			/*
			 * Remove the renamed node
			 */

			ArrayNode returnValue = node.getNextNode();
			// The successor is read before removal because removeNode clears the links. A caller
			// walking the list can continue from the returned node.
			removeNode(node);
			return returnValue;
		}
	}

	public ArrayNode updateKey(ArrayNode node, ArrayKey key)
	{
		/*
		 * Find node which contains new key to remove it..
		 */

		ArrayNode searchNode = findNode(key);

		// Renaming a node to the key it already holds changes nothing.
		if (searchNode == node)
			return node;

		return updateKey(node, searchNode, key);
	};
}
