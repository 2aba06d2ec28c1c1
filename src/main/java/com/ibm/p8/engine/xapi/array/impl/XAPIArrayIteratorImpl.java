package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 
 * 
 * PHPJavaEngine Implementation XAPI Array Iterator class.  The XAPI Array Iterator is used
 * in an iterator to iterate of XAPI Array keys
 *
 */
public final class XAPIArrayIteratorImpl implements Iterator<Object>{
	/**
	 * Walks the keys of the PHPArray the XAPIArrayImpl holds at construction, with no
	 * string-conversion option.
	 */
	private XAPIArrayImpl xapiArray;
	private ArrayIterator arrayIterator; 
	
	/**
	 * Initialize an instance.
	 * 
	 * @param xapiArray XAPI array whose keys are to be iterated
	 */
	public XAPIArrayIteratorImpl( XAPIArrayImpl xapiArray ) {
		this.xapiArray = xapiArray; 
		
		// Create the iterator 
		PHPArray array = this.xapiArray.getArray();
		arrayIterator = array.iterator();
	}
	
	/**
	 * Return true if there is a next value of this iterator.
	 */
	@Override
	public boolean hasNext() {
		return arrayIterator.hasCurrent();
	}
	
	/**
	 * Get the next value of this iterator.  This method marshals a key
	 * value from a PHP type into a java type.  Integer values marshal to
	 * Integer type.  String values marshal to XAPI String type.
	 */
	@Override
	public Object next() {
		Object returnValue = null;  
		
		// Query if there is a next value
		if ( !hasNext() ) { 
			throw new NoSuchElementException(); 
		}
		
		// Get the key value and marshal
		ArrayKey arrayKey = arrayIterator.getKey();				
		// Integer keys come back as getIntegerKey returns them. String keys always come back as
		// XAPIStringImpl, never as a Java String.
		if ( arrayKey.isIntegerKey() ) { 
			returnValue = arrayKey.getIntegerKey();
		}
		else {
			returnValue = new XAPIStringImpl( arrayKey.getStringKey() );
			
		}
		
		if ( returnValue == null ) { 
			assert returnValue == null;
			throw new NoSuchElementException(); 
		}
		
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
