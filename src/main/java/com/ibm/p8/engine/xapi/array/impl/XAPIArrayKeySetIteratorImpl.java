package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 
 * 
 * PHPJavaEngine Implementation XAPI Array Key Set Iterator class.  The XAPI Array Key Set 
 * Iterator is used in an iterator to iterate of XAPI Array key value set
 *
 */
public final class XAPIArrayKeySetIteratorImpl implements Iterator<Object>{
	/**
	 * Same key walk as XAPIArrayIteratorImpl, but keys pass through TypeConvertor, so
	 * convertStrings decides how string keys come out.
	 */
	private XAPIArrayImpl xapiArray;
	private ArrayIterator arrayIterator;
	private boolean convertStrings; 
	
	/**
	 * Constructor for an XAPIArrayKeySetIteratorImpl.
	 * 
	 * @param xapiArray The XAPI array backing this Iterator.
	 */
	public XAPIArrayKeySetIteratorImpl( XAPIArrayImpl xapiArray, boolean convertStrings ) {
		this.xapiArray = xapiArray;
		
		PHPArray phpArray = this.xapiArray.getArray();
		
		arrayIterator = phpArray.iterator();
		this.convertStrings = convertStrings;
	}

	@Override
	public boolean hasNext() {		
		return arrayIterator.hasCurrent();
	}

	@Override
	public Object next() {
		
		Object returnValue = null;
		
		if ( !hasNext() ) {
			throw new NoSuchElementException();
		}
		
		// Get the key value 
		ArrayKey arrayKey = arrayIterator.getKey();
		PHPValue boxedKey = arrayKey.getBoxedKey();
		// Marshal, then unwrap, exactly as XAPIArrayEntrySetIteratorImpl does for keys, so the key
		// set and the entry set yield keys of the same form.
		returnValue = TypeConvertor.marshalToNativeType( boxedKey );
		returnValue = TypeConvertor.unwrapValue( returnValue, convertStrings );
		
		assert returnValue != null;
		
		// Advance only after the key is read, so it matches the element that was current at this
		// call.
		arrayIterator.next(); 		
		return returnValue;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
