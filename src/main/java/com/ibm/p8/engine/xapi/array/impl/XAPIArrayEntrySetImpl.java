/*
 * Presents the entries of an XAPI array map as a Java Set that can be read and cleared. Size,
 * emptiness, key lookup and clear go to the backing map. Iteration walks the underlying array
 * through a new entry iterator, with string conversion set by convertStrings. Adding or removing
 * single entries throws UnsupportedOperationException.
 */
package com.ibm.p8.engine.xapi.array.impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 
 * PHPJavaEngine Implementation class for XAPIArray interface for manipulating XPAI array maps, set view
 *
 */
public class XAPIArrayEntrySetImpl implements Set<Map.Entry<Object, Object>> {
	private XAPIArrayImpl xapiArray;
	private XAPIArrayMapImpl xapiArrayMap; 
	/**
	 * Passed unchanged to every entry iterator, so all entries from this set convert strings the
	 * same way.
	 */
	private boolean convertStrings; 

	/**
	 * Initialize an instance based on a XAPIArrayMapImpl
	 * 
	 * @param xapiArrayMap XAPIArrayMapImpl from which set is returned
	 */
	public XAPIArrayEntrySetImpl( XAPIArrayMapImpl xapiArrayMap, boolean convertStrings ) {
		this.xapiArrayMap = xapiArrayMap;
		this.convertStrings = convertStrings; 
		xapiArray = this.xapiArrayMap.getArray();
	}

	@Override
	public boolean add( Map.Entry e ) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll( Collection<? extends Map.Entry<Object, Object>> c ) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		xapiArrayMap.clear();
	}

	@Override
	public boolean contains( Object o ) {
		if ( !( o instanceof Map.Entry ) ) {
			return false;
		}
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
		Object key = entry.getKey();
		// Answers false for a missing key before get is called, so an absent key is not mistaken
		// for a key holding null.
		if ( !xapiArrayMap.containsKey( key ) ) {
			return false;
		}
		Object value = xapiArrayMap.get( key );
		// A stored null matches only an entry whose value is also null.
		return value == null ? entry.getValue() == null : value.equals( entry.getValue() );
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
	public Iterator<Map.Entry<Object, Object>> iterator() {
		return new XAPIArrayEntrySetIteratorImpl( xapiArray, convertStrings );
	}

	@Override
	public boolean remove( Object o ) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll( Collection<?> c ) {
		throw new UnsupportedOperationException();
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
		// An empty Map.Entry array makes the result a Map.Entry array sized to the set, for
		// example three slots for three entries.
		return toArray( new Map.Entry[0] );
	}

	@Override
	public Object[] toArray( Object[] array ) {		
		// Only arrays whose component type can hold a Map.Entry are accepted. Any other component
		// type throws ArrayStoreException before anything is copied.
		if ( !array.getClass().getComponentType().isAssignableFrom( Map.Entry.class ) ) {
			throw new ArrayStoreException();
		}

		int totalLength = size(); 
		// A long enough array is filled in place from index zero; a shorter one is replaced by one
		// of exactly size() length.
		if ( array.length < totalLength ) { 
			array = (Object[]) java.lang.reflect.Array.newInstance( array.getClass().getComponentType(), totalLength );
		}

		Iterator<Map.Entry<Object, Object>> iterator = iterator(); 
		for ( int ii = 0; ii < totalLength; ii++ ) { 
			array[ ii ] = iterator.next();
		}
		
		return array;
	}
}
