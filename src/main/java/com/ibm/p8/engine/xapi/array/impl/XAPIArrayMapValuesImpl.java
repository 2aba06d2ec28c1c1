/*
 * Exposes the values of an XAPIArrayImpl as a java.util.Collection. add appends at the array tail,
 * contains and remove search by value, and iteration unwraps strings as chosen. The bulk methods
 * loop over the single-element ones, and retainAll is not supported.
 */
package com.ibm.p8.engine.xapi.array.impl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Class implementing a XAPIArray as a Collection
 */
public class XAPIArrayMapValuesImpl implements Collection<Object> {
	/** The associated XAPIArray */
	private XAPIArrayImpl xapiArray;
	/** Whether strings are to be unwrapped (true) or wrapped as XAPIStrings (false) */
	private boolean convertStrings;
	
	/**
	 * Constructor for the class
	 * @param xapiArray - the associated XAPI Array
	 */
	public XAPIArrayMapValuesImpl(XAPIArrayImpl xapiArray, boolean convertStrings) {
		this.xapiArray = xapiArray;
		this.convertStrings = convertStrings;
	}
	
	@Override
	public boolean add(Object value) {
		return xapiArray.putAtTail(value);
	}

	@Override
	public boolean addAll(@SuppressWarnings("rawtypes") Collection collection) {
		// Returns true when the given collection has at least one element, whatever each add
		// returned; an empty collection gives false.
		boolean returnValue = false;
		
		Iterator<? extends Object> iterator = collection.iterator();
		while (iterator.hasNext()) {
			add(iterator.next());
			returnValue = true;
		}
		return returnValue;
	}

	@Override
	public void clear() {
		xapiArray.clear();
	}

	@Override
	public boolean contains(Object key) {
		return xapiArray.containsValue(key);
	}

	@Override
	public boolean containsAll(@SuppressWarnings("rawtypes") Collection collection) {
		// An empty collection gives true; otherwise the scan stops at the first value not found
		// and returns false.
		boolean returnValue = true;
		
		Iterator<? extends Object> iterator = collection.iterator();
		while (iterator.hasNext()) {
			if (contains(iterator.next())) {
				returnValue = true;
			}
			else {
				returnValue = false;
				break;
			}
		}
		return returnValue;
	}

	@Override
	public boolean isEmpty() {
		return xapiArray.count(false) == 0;
	}

	@Override
	public Iterator<Object> iterator() {
		return new XAPIArrayMapValuesIteratorImpl(xapiArray, convertStrings);
	}

	@Override
	public boolean remove(Object value) {
		return xapiArray.removeValue(value);
	}

	@Override
	public boolean removeAll(@SuppressWarnings("rawtypes") Collection collection) {
		// Removes in order and stops at the first value that removeValue reports as absent,
		// returning false; removals made before it are kept, and an empty collection gives true.
		boolean returnValue = true;
		Iterator<?> iterator = collection.iterator();
		while (iterator.hasNext()) {
			if(remove(iterator.next())) {
				returnValue = true;
			}
			else {
				returnValue = false;
				break;
			}
		}
		return returnValue;
	}

	@Override
	public boolean retainAll(@SuppressWarnings("rawtypes") Collection collection) {
		throw new java.lang.UnsupportedOperationException();
	}

	@Override
	public int size() {
		return xapiArray.count(false);
	}

	@Override
	public Object[] toArray() {
		return toArray(new Object[0]);
	}

	@Override
	public Object[] toArray(Object[] destination) {
		
		// A null destination fails this instanceof test and raises ArrayStoreException.
		if (!(destination instanceof Object[])) {
			throw new java.lang.ArrayStoreException();
		}
		int totalLength = size();
		if (destination.length < totalLength) {
			destination = new Object[totalLength];
		}
		
		Iterator<?> iterator = this.iterator();
		// When the destination is longer than size(), only the first size() slots are written and
		// the rest keep their old contents; e.g. length 5 with 3 values leaves slots 3 and 4
		// unchanged.
		for (int index = 0; index < totalLength; index++) {
			destination[index] = iterator.next();
		}
		return destination;
	}
}
