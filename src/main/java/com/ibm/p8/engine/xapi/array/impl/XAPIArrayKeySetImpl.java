package com.ibm.p8.engine.xapi.array.impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * 
 * PHPJavaEngine Implementation class for XAPIArray interface for manipulating XPAI array maps, keys set view
 *
 */
public class XAPIArrayKeySetImpl implements Set<Object> {
	private XAPIArrayImpl xapiArray;
	private XAPIArrayMapImpl xapiArrayMap; 
	private boolean convertStrings; 
 
	/**
	 * Initialize an instance based on a XAPIArrayMapImpl
	 * 
	 * @param xapiArrayMap XAPIArrayMapImpl from which set is returned
	 */
	public XAPIArrayKeySetImpl( XAPIArrayMapImpl xapiArrayMap, boolean convertStrings ) {
		this.xapiArrayMap = xapiArrayMap;
		this.convertStrings = convertStrings;
		xapiArray = this.xapiArrayMap.getArray();
	}
	
	@Override
	public boolean add( Object o ) {
		// Adding a new key puts it into the backing map with a null value, and the call reports true;
		// an existing key is left as it is, and the call reports false.
		if ( xapiArrayMap.containsKey( o ) ) {
			return false;
		}
		xapiArrayMap.put( o, null );
		return true;
	}

	@SuppressWarnings( {"rawtypes", "unchecked"})
	@Override
	public boolean addAll( Collection collection ) {
		// Returns true when at least one of the keys was new.
		boolean returnValue = false;
		
		for ( Object current : collection ) {
			if ( add( current ) ) {
				returnValue = true;
			}
		}
		
		return returnValue;
	}

	@Override
	public void clear() {
		xapiArrayMap.clear();		
	}

	@Override
	public boolean contains( Object o ) {
		return xapiArrayMap.containsKey( o ); 
	}

	@Override
	public boolean containsAll( Collection<?> c ) {

		for ( Object current : c ) {
			if ( !contains( current ) ) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEmpty() {
		return xapiArrayMap.isEmpty(); 
	}

	@Override
	public Iterator<Object> iterator() {
		// Keys from this iterator are converted according to convertStrings, so their type may
		// differ from the keys given to add.
		return new XAPIArrayKeySetIteratorImpl( xapiArray, convertStrings );
	}
	
	@Override
	public boolean remove( Object o ) {		
		xapiArrayMap.remove( o );
		return true;
	}

	@Override
	public boolean removeAll( Collection<?> c ) {
		
		for ( Object current : c ) {
			if ( !remove( current ) ) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean retainAll( Collection<?> c ) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {		
		return xapiArrayMap.size(); 
	}

	@Override
	public Object[] toArray() {
		return toArray( new Object[0] );
	}

	@Override
	public Object[] toArray( Object[] array ) {
		// Any Object[] passes this check, including narrower types such as String[]. Storing a key
		// of another type into such an array throws ArrayStoreException from the JVM.
		if ( !( array instanceof Object[] ) ) {
			throw new ArrayStoreException();
		}
		
		int totalLength = size();
		// Same fill rule as the entry set: a long enough array is filled in place, and a shorter
		// one is replaced by a new array of exactly size().
		if ( array.length < totalLength ) { 		
			array = new Object[ totalLength ];
		}
		
		Iterator<Object> iterator = iterator();		
		for ( int ii = 0; ii < totalLength; ii++ ) {
			array[ ii ] = iterator.next();
		}
		
		return array;
	}
}
