package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * 
 * 
 * PHPJavaEngine Implementation XAPI Array Entry Set Iterator class.  The XAPI Array Entry Set Iterator is used
 * in an iterator to iterate of XAPI Array entry set
 *
 */
public final class XAPIArrayEntrySetIteratorImpl implements Iterator<Map.Entry<Object, Object>>{
	private XAPIArrayImpl xapiArray;
	private ArrayIterator arrayIterator;
	private boolean convertStrings; 
	
	/**
	 * Initialize an instance.
	 * 
	 * @param xapiArray Instance of XAPIARray which this iterator relates 
	 */
	public XAPIArrayEntrySetIteratorImpl( XAPIArrayImpl xapiArray, boolean convertStrings ) {
		this.xapiArray    = xapiArray; 		
		PHPArray phpArray = this.xapiArray.getArray();		
		arrayIterator     = phpArray.iterator();
		this.convertStrings = convertStrings; 
	}

	@Override
	public boolean hasNext() {
		return arrayIterator.hasCurrent();
	}

	@Override
	public Map.Entry<Object, Object> next() {
		
		// Calling next past the end throws NoSuchElementException, as Iterator requires, instead
		// of reading a missing element.
		if ( !hasNext() ) {
			throw new NoSuchElementException();
		}
		
		// Get the key value 
		ArrayKey arrayKey = arrayIterator.getKey();				
		PHPValue boxedKey = arrayKey.getBoxedKey();
		// Keys and values get the same two steps: marshal the PHPValue to a Java object, then
		// unwrap it. convertStrings decides how strings come out.
		Object nativeKey = TypeConvertor.marshalToNativeType( boxedKey ); 
		nativeKey = TypeConvertor.unwrapValue( nativeKey, convertStrings );     
		
		// Get the value 
		PHPValue value = arrayIterator.getValue();		
		Object nativeValue = TypeConvertor.marshalToNativeType( value ); 
		nativeValue = TypeConvertor.unwrapValue( nativeValue, convertStrings );
		
		// Make the return entry.
		Map.Entry<Object, Object> returnValue = new XAPIArrayEntryImpl( nativeKey, nativeValue );
		assert returnValue != null;
		
		// Advance the iterator 
		arrayIterator.next(); 
		return returnValue;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
