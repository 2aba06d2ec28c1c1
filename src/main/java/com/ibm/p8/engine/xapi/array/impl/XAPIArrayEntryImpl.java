/*
 * Holds one key and one value and provides equals, hashCode and toString from
 * AbstractMap.SimpleImmutableEntry; setValue throws UnsupportedOperationException.
 */
package com.ibm.p8.engine.xapi.array.impl;

import java.util.AbstractMap;

/**
 * One key and value of an XAPIArray, as its entry set's iterator hands them out. The entry is a
 * snapshot: it can't be written through.
 */
class XAPIArrayEntryImpl extends AbstractMap.SimpleImmutableEntry<Object, Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * @param key the entry's key, as a Java value
	 * @param value the entry's value, as a Java value
	 */
	XAPIArrayEntryImpl(Object key, Object value) {
		super(key, value);
	}
}
