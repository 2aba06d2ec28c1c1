package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Class implementing a XAPIArray Value iterator
 */
public final class XAPIArrayMapValuesIteratorImpl implements Iterator<Object> {
	/** The associated XAPIArray */
	private XAPIArrayImpl xapiArray;
	/** ArrayIterator for the underlying array */
	private ArrayIterator arrayIterator;
	/** Do we want strings to be unwrapped? */
	private boolean convertStrings;

	
	/**
	 * Constructor for the class
	 * @param xapiArray - The associated xapiArray
	 */
	public XAPIArrayMapValuesIteratorImpl(XAPIArrayImpl xapiArray, boolean convertStrings) {
		this.xapiArray = xapiArray;
		PHPArray array = this.xapiArray.getArray();
		// The underlying iterator is taken once, when this object is constructed.
		this.arrayIterator = array.iterator();
		this.convertStrings = convertStrings;
	}

	@Override
	public boolean hasNext() {
		// The ArrayIterator is always positioned on the element the next call to next() will
		// return.
		return arrayIterator.hasCurrent();
	}

	@Override
	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		
		PHPValue currentValue = arrayIterator.getValue();
		Object returnValue = TypeConvertor.marshalToNativeType(currentValue);
		
		// There is one assumption here: Calling unwrapValue incorrectly on a non-string should
		// Not happen. If the object is natively a string, it should always be wrapped in an
		// xapiString, so we should handle it as doing so.
		
		returnValue = TypeConvertor.unwrapValue(returnValue, convertStrings);
		assert returnValue != null;
		
		// The iterator advances only after the value has been read and converted, which keeps
		// hasNext() in step with the element still to be returned.
		arrayIterator.next();

		return returnValue;
	}

	@Override
	public void remove() {
		// Removing through this iterator is not supported; remove values through the owning
		// collection instead.
		throw new java.lang.UnsupportedOperationException();
	}
}
