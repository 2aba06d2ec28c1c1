/*
 * Presents a PHP array held by an XAPIArrayImpl as a java.util.Map. Each key goes through
 * ArrayKey.getKey, and a key it cannot convert raises InvalidArgument. Values read back pass
 * through TypeConvertor.unwrapValue, which the convertStrings flag steers. Reads and writes go
 * straight to the wrapped array. keySet, values and entrySet build new view objects over this map
 * or its array on each call rather than copying entries.
 */
package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArrayMap;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Class representing an array as mapped to a Java Map.
 */
public final class XAPIArrayMapImpl implements XAPIArrayMap {
	/** The associated XAPIArray */
	private XAPIArrayImpl xapiArray;
	/** Should strings be returned unwrapped by get(), put(), remove() .... */
	private boolean convertStrings;
	
	public XAPIArrayMapImpl(XAPIArrayImpl xapiArray, boolean convertStrings) {
		this.xapiArray = xapiArray;
		this.convertStrings = convertStrings;		
	}
	
	@Override
	public PHPValue getValue() {
		return xapiArray.getValue();
	}

	/**
	 * get the Array
	 * @return the Array
	 */
	public XAPIArrayImpl getArray() {
		return xapiArray;
	}
	
	@Override
	public void clear() {
		xapiArray.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		boolean returnValue = false;

		PHPArray array = xapiArray.getArray();
		ArrayKey phpKey = ArrayKey.getKey(key);	// validate key
		
		if (phpKey == null) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
		
		returnValue = array.keyExists(phpKey);
		return returnValue;
	}

	@Override
	public boolean containsValue(Object value) {
		boolean returnValue = false;

		ArrayIterator iterator = xapiArray.getArray().iterator();
		// The probe is marshalled once before the loop, then compared against each element with
		// PHP loose equality (COMPARE_EQUAL), stopping at the first match; an empty array gives
		// false.
		PHPValue updatedValue = TypeConvertor.marshalToRuntimeType(value);
		
		while (iterator.hasCurrent()) {
			PHPValue currentValue = iterator.getValue();
			if (Operators.compare(updatedValue, currentValue, CompareType.COMPARE_EQUAL) == 0) {
				returnValue = true;
				break;
			}
			iterator.next();
		}
		return returnValue;
	}


	/**
	 * Shared by both get overloads; the flag passed on each call decides whether a string value
	 * comes back unwrapped, independent of the field set in the constructor.
	 */
	public Object getValue(Object key, boolean convertStrings) {
		Object returnValue = null;

		ArrayKey phpKey = ArrayKey.getKey(key);

		if (phpKey == null) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}

		returnValue = xapiArray.get(phpKey, false, XAPIValueType.Mixed);
		returnValue = TypeConvertor.unwrapValue(returnValue, convertStrings);
		
		return returnValue;
	}
	
	@Override
	public Object get(Object key) {
		return getValue(key, this.convertStrings);
	}

	public Object get(Object key, boolean convertStrings) {
		return getValue(key, convertStrings);
	}

	@Override
	public boolean isEmpty() {
		return size() == 0;
	}

	@Override
	public Object put(Object key, Object value) {
		Object returnValue = null;

		ArrayKey phpKey = ArrayKey.getKey(key);
			
		if (phpKey == null) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
			
		// The old value is read before the write so it can be returned, as Map.put requires.
		returnValue = get(phpKey);
		xapiArray.put(phpKey, value);
			
		returnValue = TypeConvertor.unwrapValue(returnValue, convertStrings);
		
		return returnValue;
	}

	@Override
	public int size() {
		// size and isEmpty both read count(false), so isEmpty is true exactly when that count is
		// zero.
		return xapiArray.count(false);
	}
	
	@Override
	public Object remove(Object key) {
		Object returnValue = null;

		ArrayKey phpKey = ArrayKey.getKey(key);

		if (phpKey == null) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}

		returnValue = xapiArray.remove(phpKey, XAPIValueType.Mixed);
		returnValue = TypeConvertor.unwrapValue(returnValue, convertStrings);
		
		return returnValue;
	}

	@Override
	public Set<Object> keySet() {
		// The key and entry views take this map and the values view takes the array, each with the
		// current convertStrings flag.
		return new com.ibm.p8.engine.xapi.array.impl.XAPIArrayKeySetImpl(this, convertStrings);
	}

	@Override
	public Collection<Object> values() {
		return new com.ibm.p8.engine.xapi.array.impl.XAPIArrayMapValuesImpl(xapiArray, convertStrings);
	}

	@Override
	public Set<Map.Entry<Object,Object>> entrySet() {
		return new com.ibm.p8.engine.xapi.array.impl.XAPIArrayEntrySetImpl(this, convertStrings);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void putAll(java.util.Map from) {
		// The array is made writeable before its PHPArray is fetched, so the loop writes to the
		// array as it stands after that call.
		xapiArray.makeWriteable();
		PHPArray destination = xapiArray.getArray();
		
		// Every entry is marshalled and stored as its own value, so changing one leaves the others,
		// also where two values are equal.
		for (Object keyValue : from.keySet()) {
			ArrayKey boxedKey = ArrayKey.getKey(keyValue);
			// A bad key, or a value that TypeConvertor cannot marshal, stops the loop with an
			// exception; entries already stored stay in the array.
			if (boxedKey == null) {
				throw new XAPIException(XAPIExceptionCode.InvalidArgument);
			}

			PHPValue putValue = TypeConvertor.marshalToRuntimeType(from.get(keyValue));
			if (putValue == null) {
				throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
			}
			destination.putValue(boxedKey, putValue);
		}
	}
}
