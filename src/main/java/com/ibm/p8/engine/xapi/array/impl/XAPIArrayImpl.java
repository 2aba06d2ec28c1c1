package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 
 * PHPJavaEngine Implementation class for XAPIArray interface for manipulating XPAI arrays 
 *
 */
public final class XAPIArrayImpl implements XAPIArray, Iterable{

	/**
	 * array is the PHPArray inside arrayValue, or the property container when arrayValue is an
	 * object. makeWriteable replaces both together.
	 */
	private PHPArray array; 
	private PHPValue arrayValue; 
	
	// ************** CONSTRUCTORS AND INITIALIZATION **************
	
	/**
	 * Construct a new instance of a XAPIArrayImpl in a PHPValue.
 	 * This constructor is not part of the XAPI 
	 * 
	 * @param value PHPValue that will hold the array
	 */
	public XAPIArrayImpl( PHPValue value ) {
		arrayValue = value; 
		// For a value that is neither an array nor an object, array is left null. Callers must
		// pass an array or an object value.
		if ( value.getType() == PHPValue.Types.PHPTYPE_ARRAY ) {
			array = value.getArray();	
		}
		else
		if ( value.getType() == PHPValue.Types.PHPTYPE_OBJECT ) {
			// For an object, reads and writes go to its property container, not to a separate
			// array.
			array = ObjectFacade.getProperties( value ).getValueContainer(); 
		}
	}
	
	/**
	 * Constructs an empty the array in a new value
	 * This constructor is not part of the XAPI
	 */
	public XAPIArrayImpl() {				
		this( PHPValue.createArray() );			
	}
	
	@Override
	public boolean equals( Object compare ) {
		if ( compare instanceof XAPIArrayImpl ) { 
			// Equality is identity of the holding PHPValue, not of contents. Two views over the
			// same value are equal, but two arrays with equal elements are not. hashCode uses the
			// same value, so the two stay consistent.
			return ((XAPIArrayImpl)compare).getValue() == arrayValue;
		}
		return false; 
	}
	
	@Override
	public int hashCode() {
		return arrayValue.hashCode();
	}
	
	/**
	 * Get the value container for this array.<p>
	 * This method is not part of the XAPI
	 * 
	 * @return PHPValue structure which contains this array
	 */
	public PHPValue getValue() {		 
		return arrayValue;		
	}
	
	public PHPArray getArray() { 
		return array; 
	}
	
	@Override
	public Map<Object, Object> getMap() {
		// The no-argument form converts strings (true).
		return new XAPIArrayMapImpl( this, true );
	}
	
	@Override
	public Map<Object, Object> getMap( boolean convertStrings ) {
		return new XAPIArrayMapImpl( this, convertStrings );
	}
	
	/**
	 * Returns XAPIArrayPosition object which is used to iterate through an XAPI Array or Map. <p>
	 * A new XAPI Array Position Implementation is created over the value holding this array.
	 */
	@Override
	public XAPIArrayPosition getPosition() {
		// Built over arrayValue as it is at this call. A later makeWriteable swaps in a clone.
		return new XAPIArrayPositionImpl( arrayValue );
	}
	
	// ********** ITERATOR ************
	
	@Override
	public Iterator<Object> iterator() {
		return new XAPIArrayIteratorImpl( this );
	}
	
	/**
	 * Clear the contents of an array
	 */
	@Override
	public void clear() {
		makeWriteable();
		array.clear();
	}

	@Override
	public int count( boolean recursive ) {
		return recursive ? 
				array.countRecursive() :
				array.count();
	}

	@Override
	public boolean containsKey( Object keyJava ) {	
		
		ArrayKey arrayKey = ArrayKey.getKey( keyJava ); 
		if ( keyJava == null ) throw new XAPIException( XAPIExceptionCode.InvalidArgument );
		
		return array.keyExists( arrayKey );
	}
	
	@Override
    public boolean containsKey(XAPIString xapiString) {
		// The XAPIString must be an XAPIStringImpl; any other implementation fails this cast with
		// ClassCastException.
		String stringKey = ((XAPIStringImpl)xapiString).getString();
		
		return array.keyExists( stringKey );
	}

	@Override
	public boolean containsKey(int key) {
		PHPValue integerKey = PHPValue.createInt( key );
		
		return array.keyExists( integerKey );
	}
	
	@Override
	public boolean containsValue( Object valueSearch ) {
				
		ArrayIterator iterator = array.iterator(); 
		// The search value is converted to a PHPValue once, before the loop. Each element is
		// compared with COMPARE_EQUAL, where a result of 0 means a match.
		valueSearch = TypeConvertor.marshalToRuntimeType( valueSearch );
		
		// Iterate across all array elements and and search for value
		while ( iterator.hasCurrent() ) { 
			PHPValue currentValue = iterator.getValue();
			if ( Operators.compare( (PHPValue)valueSearch, currentValue, CompareType.COMPARE_EQUAL ) == 0 ) { 
				return true;				
			} 
			iterator.next(); 
		}
		
		return false;
	}

	@Override
	public Object get( Object key, boolean createIfNone, XAPIValueType valueType ) {
		
		ArrayKey phpKey = ArrayKey.getKey( key );
		if ( phpKey == null )  throw new XAPIException( XAPIExceptionCode.InvalidArgument );		
		
		// Get the element from the array
		PHPValue returnValue;
		// The third argument is true only for XAPIValueType.Reference. createIfNone is passed
		// through unchanged.
		if ( valueType == XAPIValueType.Reference ) { 
			returnValue = array.get( phpKey, createIfNone, true );
		}
		else { 
			returnValue = array.get( phpKey, createIfNone, false );
		}
		// A missing element yields null without marshalling.
		if ( returnValue == null ) return returnValue; 
		
		// Marshal the return value
		return TypeConvertor.marshalToNativeType( returnValue, valueType );
	}

	@Override
	public Object remove( Object key, XAPIValueType valueType ) {
		
		makeWriteable();
		
		ArrayKey phpKey = ArrayKey.getKey( key );
		if ( phpKey == null ) throw new XAPIException( XAPIExceptionCode.InvalidArgument );		
		
		// Remove the element from the array
		PHPValue returnValue = array.remove( phpKey );
		if ( returnValue == null ) return returnValue; 
		
		// Marshal the return value
		return TypeConvertor.marshalToNativeType( returnValue, valueType );
		
	}

	@Override
	public boolean removeValue( Object valueJava ) {

		makeWriteable();

		ArrayIterator iterator = array.iterator();
		valueJava = TypeConvertor.marshalToRuntimeType( valueJava );
				
		// Iterate through the array looking for the first matching value
		while ( iterator.hasCurrent() ) { 
			PHPValue currentValue = iterator.getValue();
			if ( Operators.compare( (PHPValue)valueJava, currentValue, CompareType.COMPARE_EQUAL ) == 0 ) {				
				
				// Remove the current element and leave
				ArrayKey currentKey = iterator.getKey();
				// Only the first matching element is removed. The loop stops at once, so the
				// iterator is never advanced over a changed array.
				array.remove( currentKey );
				return true;
			}
			iterator.next(); 
		}
		
		return false;		
	}

	@Override
	public Object removeHead( XAPIValueType valueType ) {
		
		makeWriteable();
		
		// Remove the element from the head of the array
		PHPValue returnValue = array.removeHead();
		if ( returnValue == null ) return returnValue; 
		
		// Marshal the return value
		return TypeConvertor.marshalToNativeType( returnValue, valueType );		
	}

	@Override
	public Object removeTail( XAPIValueType valueType ) {
		
		makeWriteable();
		
		// Remove the element from the tail of the array
		PHPValue returnValue = array.removeTail();
		if ( returnValue == null ) return returnValue; 
		
		// Marshal the return value
		return TypeConvertor.marshalToNativeType( returnValue, valueType );		
		
	}
	
	public void put( Object key, Object object ) { 
		put( key, object, false ); 
	}

	@Override
	public void put( Object key, Object object, boolean putByReference ) {
		
		ArrayKey phpKey = ArrayKey.getKey( key );
		makeWriteable(); 
		
		if ( phpKey == null ) throw new XAPIException( XAPIExceptionCode.InvalidArgument );		
		
		// Marshal the value to put
		PHPValue putValue = TypeConvertor.marshalToRuntimeType( object ); 
		
		// Put the value
		if ( putByReference ) { 
			array.putReference( phpKey, putValue );
		}
		else {
			array.putValue( phpKey, putValue );
		}
	}

	@Override
	public void putAtHead( Object object, boolean putByReference ) {
		
		makeWriteable();
		
		// Marshal the value to put
		PHPValue putValue = TypeConvertor.marshalToRuntimeType( object ); 
		
		array.putAtHead( putValue, putByReference );		
	}

	@Override
	public void putAtHead( Object object ) {
		putAtHead( object, false );
	}

	@Override
	public boolean putAtTail( Object object, boolean putByReference ) {
		
		makeWriteable();
		
		// Marshal the value to put
		PHPValue putValue = TypeConvertor.marshalToRuntimeType( object ); 
		
		return array.putAtTail( putValue, putByReference );
		
	}

	@Override
	public boolean putAtTail( Object object ) {
		return putAtTail( object, false ); 
	}
	
	/**
	 * Make the array value writable.  If needed, the PHPValue is cloned and the array is taken from the clone.
	 */
	void makeWriteable() { 
		// A value that is not writable is cloned, and the clone is mutated. array must be re-read
		// from the clone, or writes would still reach the old array. Other holders of the old
		// value don't see later changes.
		if ( !arrayValue.isWritable() ) { 
			arrayValue = arrayValue.clone(); 
			array = arrayValue.getArray();
			
			assert arrayValue.isWritable();				
		}
	}
	
	/**
	 * Copy the elements of a map into an array
	 * 
	 * @param destination A PHPArray into which values are put
	 * @param from Map to copy values from
	 * @param previousValues Map from Java object to PHPValue, or null
	 */
	private void copyIn( PHPArray destination, Map from, Map<Object, PHPValue> previousValues ) {
		
		// Callers run makeWriteable before this.
		assert arrayValue.isWritable();

		// Put every element of from into the destination 
		Set keySet = from.keySet();
		for ( Object keyValue : keySet ) {
			ArrayKey key = ArrayKey.getKey( keyValue ); 

			Object currentValue = from.get( keyValue ); 
			// When previousValues is given, a Java object seen before reuses the PHPValue made for
			// it the first time. A sub-map that appears twice is put as a reference to it and
			// therefore stays one shared PHP array; any other value is put as a copy.
			PHPValue putValue = previousValues != null ? previousValues.get( currentValue ) : null; 

			if ( putValue == null ) { 
				
				// Create a PHPValue for current in putValue
				if ( currentValue instanceof Map ) {
					Map currentMap  = (Map)currentValue;					
					putValue 		= PHPValue.createArray();	
					PHPArray arrayCreated = putValue.getArray();
					
					// Recursively copy the elements of the map					
					copyIn( arrayCreated, currentMap, previousValues ); 
				}
				else {
					putValue = TypeConvertor.marshalToRuntimeType( currentValue ); 
					// A value with no runtime conversion stops the copy with UnknownArgumentType.
					// Elements already put stay in destination.
					if ( putValue == null ) throw new XAPIException( XAPIExceptionCode.UnknownArgumentType );
				}
				
				// Put the inserted value iinto the array (copy in)
				destination.putValue( key, putValue );
			}
			else if ( currentValue instanceof Map ) { 
				
				// Put the reference (we already have a value)
				destination.putReference( key, putValue );
			}
			else {
				destination.putValue( key, putValue );
			}
			
			// Keep track of the inserted values as maps are inserted
			if ( previousValues != null ) { 
				previousValues.put( currentValue, putValue );				
			}
		}
	}

	@Override
	public void copyIn( Map from ) {
		makeWriteable();

		// IdentityHashMap makes identity, not equals, decide sharing. Two distinct but equal maps
		// become two separate arrays.
		copyIn( array, from, new IdentityHashMap() );
	}

	@Override
	public void copyIn( Map from, boolean createReferences ) {
		if ( createReferences ) { 
			copyIn( from ); 
		}
		else { 
			makeWriteable();

			// With null, every occurrence is copied as its own value, even when the same object
			// appears twice.
			copyIn( array, from, null ); 
		}
	}

	/**
	 * Copy the elements of an array into a map
	 * 
	 * @param source PHPArray to copy values from
	 * @param previousValues Map from PHPValue to the Java object already copied out for it
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Map copyOut( PHPArray source, HashMap<PHPValue, Object> previousValues, boolean marshalStrings ) {
		
		// LinkedHashMap keeps the PHP array's element order in the result.
		Map destination = new LinkedHashMap(); 

		// Iterate through all elements in the array and copy out each element 
		ArrayIterator iterator = source.iterator();		
		while ( iterator.hasCurrent() ) { 
			
			// Get the value from the array and we convert to Java 
			ArrayKey currentKey = iterator.getKey();
			PHPValue currentValue = iterator.getValue();

			// A PHPValue already copied out reuses the earlier Java object, so a repeated
			// sub-array maps to one shared Map. A cached null counts as not cached and is
			// converted again.
			Object putValue = previousValues.get( currentValue );
			if ( putValue == null ) { 
				
				// Convert array to java map				
				if ( currentValue.getType() == PHPValue.Types.PHPTYPE_ARRAY ) {
					PHPArray nextArray = currentValue.getArray();
					
					// Recursively copy the elements of an array into a map.					
					putValue = copyOut( nextArray, previousValues, marshalStrings ); 
				}
				
				// or just marshal the native type of the value
				else { 					
					putValue = TypeConvertor.marshalToNativeType( currentValue );
				}
			}
			
			putValue = TypeConvertor.unwrapValue( putValue, marshalStrings, true );
			// Objects and resources are not carried out; their entries hold null.
			if (putValue instanceof XAPIObject || putValue instanceof Resource) {
				putValue = null;
			}
			
			iterator.next(); 

			assert currentValue != null;
			previousValues.put( currentValue, putValue );

			Object destinationKey = null;
			// Integer keys come out as the integer key. All other keys become Java strings
			// whatever marshalStrings is.
			if ( currentKey.isIntegerKey() ) { 
				destinationKey = currentKey.getIntegerKey(); 
			}
			else { 
				destinationKey = currentKey.getJavaString();
			}

			destination.put( destinationKey, putValue );
		}

		return destination;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map copyOut() {
		// This form leaves strings wrapped (marshalStrings false).
		return copyOut( array, new HashMap<PHPValue, Object>(), false );
	}

	@Override
	public Map<Object, Object> copyOut( boolean marshalStrings ) {
		return (Map<Object, Object>)copyOut( array, new HashMap<PHPValue, Object>(), marshalStrings );
	}

	@Override
	public void copyInArray( Object from ) {
		// Each element is appended at the tail in index order. Array.getLength throws
		// IllegalArgumentException when from is not a Java array.
		for ( int ii = 0; ii < Array.getLength( from ); ii++ ) {
			putAtTail( Array.get( from, ii ) ); 
		}			
	}

	/**
	 * This is the same walk as copyOut, but keys are dropped and nested arrays become Object[].
	 * Unlike copyOut, objects and resources are kept.
	 */
	private Object[] copyOutArray( PHPArray source, HashMap<PHPValue, Object> previousValues, boolean marshalStrings ) {
		ArrayList<Object> arrayList = new ArrayList<Object>();
		
		// Copy all the elemnts of the array into an array list
		ArrayIterator iterator = source.iterator();		
		while ( iterator.hasCurrent() ) {
			
			// Get the value from the array and convert to an object
			PHPValue currentValue = iterator.getValue();			
			Object putValue = previousValues.get( currentValue );
			if ( putValue == null ) {
				
				// Array to array list in Java
				if ( currentValue.getType() == PHPValue.Types.PHPTYPE_ARRAY ) {
					PHPArray nextArray = currentValue.getArray();
					
					// Copy all the elements of an array to an array list
					putValue = copyOutArray( nextArray, previousValues, marshalStrings ); 
				}
				
				// or just convert the value to a java object.
				else {  
					putValue = TypeConvertor.marshalToNativeType( currentValue ); 
				}
			}
			
			putValue = TypeConvertor.unwrapValue( putValue, marshalStrings, true );			
			iterator.next();

			assert currentValue != null;
			previousValues.put( currentValue, putValue );
			arrayList.add( putValue );
		}
		
		// Convert to a java object array
		return arrayList.toArray();
	}
	
	@Override
	public Object[] copyOutArray(  ) {	
		return copyOutArray( array, new HashMap<PHPValue, Object>(), false );
	}

	@Override
	public Object[] copyOutArray( boolean marshalStrings ) {
		return copyOutArray( array, new HashMap<PHPValue, Object>(), marshalStrings );
	}
}
