/*
 * Declares a PHP array as an ordered key-to-value map with its own internal position. Elements are
 * reached by key through get, containsKey, remove and put. At the ends they are reached through
 * putAtHead, putAtTail, removeHead and removeTail. They can also be walked with the
 * XAPIArrayPosition from getPosition. Bulk transfer to and from Java goes through copyIn and
 * copyOut for maps, and copyInArray and copyOutArray for arrays.
 */
package com.ibm.phpj.xapi.array;

import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Iterator;
import java.util.Map;

/**
 * A PHP array: an ordered map with an internal position.
 */
public interface XAPIArray {

	public Map<Object, Object> getMap();

	public Map<Object, Object> getMap(boolean convertStrings);

	public XAPIArrayPosition getPosition();

	public Iterator<Object> iterator();

	public void clear();

	/**
	 * The number of elements, counting nested arrays when recursive.
	 */
	public int count(boolean recursive);

	/**
	 * containsKey is overloaded for a Java object, an XAPIString and an int key.
	 */
	public boolean containsKey(Object keyJava);

	public boolean containsKey(XAPIString xapiString);

	public boolean containsKey(int key);

	public boolean containsValue(Object valueSearch);

	/**
	 * Returns the value of the key as valueType, creating an entry when createIfNone is set.
	 */
	public Object get(Object key, boolean createIfNone, XAPIValueType valueType);

	/**
	 * Like get, removal takes an XAPIValueType that selects the form of the value returned.
	 */
	public Object remove(Object key, XAPIValueType valueType);

	public boolean removeValue(Object valueJava);

	public Object removeHead(XAPIValueType valueType);

	public Object removeTail(XAPIValueType valueType);

	public void put(Object key, Object object);

	public void put(Object key, Object object, boolean putByReference);

	public void putAtHead(Object object, boolean putByReference);

	public void putAtHead(Object object);

	/**
	 * Appends the value with the next integer key; false when there is no next key.
	 */
	public boolean putAtTail(Object object, boolean putByReference);

	/**
	 * Appends the value with the next integer key; false when there is no next key.
	 */
	public boolean putAtTail(Object object);

	public void copyIn(Map from);

	public void copyIn(Map from, boolean createReferences);

	public Map copyOut();

	public Map<Object, Object> copyOut(boolean marshalStrings);

	public void copyInArray(Object from);

	public Object[] copyOutArray();

	public Object[] copyOutArray(boolean marshalStrings);
}
