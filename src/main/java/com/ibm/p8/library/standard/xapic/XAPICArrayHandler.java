package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * Implementation of {@link com.ibm.p8.library.standard.xapic.XAPICCallbackHandler} that handles XAPIArrays.
 */
public class XAPICArrayHandler
	implements XAPICCallbackHandler {
	
    /**
     * A RuntimeServices object for the servers life time.
     */
	private RuntimeServices runtimeServices;

	/**
	 * {@inheritDoc}
	 * 
	 * Called during initialisation and passed a RuntimeServices metaobject for the lifetime of the server.
	 */
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {
		this.runtimeServices = runtimeServices;
	}
	
	/**
	 * Method to create a new XAPIArray.
	 * 
	 * @return An Object
	 */
	public Object createArray() {
		return runtimeServices.getVariableService().createArray();
	}
	
	/**
	 * Method to count the elements of in the array.
	 * 
	 * @param arrayObject The XAPIArray to count elements of.
	 * @return An int.
	 */
	public int getArrayLength(Object arrayObject) {
		XAPIArray array = (XAPIArray)arrayObject;
		// The count comes from the array itself, and the flag is always passed as false.
		return array.count(false);
	}
	
	/**
	 * Method to reset the array cursor back to the start of the array.
	 * 
	 * @param arrayObject The XAPIArray to reset the cursor on.
	 */
	public void resetArrayCursor(Object arrayObject) {
		XAPIArray array = (XAPIArray)arrayObject;
		// The cursor belongs to the array's position object, so this reset changes what the
		// element and key accessors below return.
		array.getPosition().start();
	}

	/**
	 * Method to reset the array cursor back to the end of the array.
	 * 
	 * @param arrayObject The XAPIArray to reset the cursor on.
	 */
	public void resetArrayCursorLast(Object arrayObject) {
		XAPIArray array = (XAPIArray)arrayObject;
		array.getPosition().end();
	}

	/**
	 * Method to get the array element data at current position.
	 * 
	 * @param arrayObject The array to be queried.
	 * @return Object Data at this position.
	 */
	public Object getNextArrayElementData(Object arrayObject)	{
		XAPIArray array = (XAPIArray)arrayObject;
		
		// The element is read through current(); advancing is left to moveForwards, so a caller
		// that iterates must call both.
		return array.getPosition().current(XAPIValueType.Mixed);
	
	}
	
	/**
	 * Method to get the array element key/index at current position.
	 * 
	 * @param arrayObject the array to be queried
	 * @return Object element key of array
	 */
	public Object getNextArrayElementKey(Object arrayObject) {
		
		XAPIArray array = (XAPIArray)arrayObject;
		// The key is read through the same position object as the data, so it matches
		// getNextArrayElementData until the cursor is moved.
		return array.getPosition().key();

	}

	/**
	 * Method to check if the array cursor is currently pointing to a pair.
	 * 
	 * @param arrayObject An Array.
	 * @return A boolean.
	 */
	public boolean hasCurrent(Object arrayObject) {
		XAPIArray array = (XAPIArray)arrayObject;
		return array.getPosition().hasCurrent();
	}
	
	/**
	 * Method to check if the array cursor has a next pair.
	 * 
	 * @param arrayObject An Array.
	 * @return A boolean.
	 */
	public boolean hasNext(Object arrayObject) {
		XAPIArray array = (XAPIArray)arrayObject;
		return array.getPosition().hasNext();
	}
	
	/**
	 * Method to move the cursor forwards.
	 * 
	 * @param arrayObject An Array.
	 * @return A boolean indicating success.
	 */
	public boolean moveForwards(Object arrayObject) {
		
		XAPIArray array = (XAPIArray)arrayObject;
		// The result of next() is returned unchanged, and callers use it to stop iterating.
		return array.getPosition().next();
		
	}
	
	/**
	 * Method to move the cursor backward.
	 * 
	 * @param arrayObject An Array.
	 * @return A boolean indicating success.
	 */
	public boolean moveBackwards(Object arrayObject) {

		XAPIArray array = (XAPIArray)arrayObject;
		return array.getPosition().prev();
	}
	
	/**
	 * Method to retrieve an element's data from an array according to a key.
	 * 
	 * @param arrayObject The XAPIArray to fetch the element from.
	 * @param key The element's integer or String key.
	 * @return The element's data. 
	 */
	public Object getArrayElement(Object arrayObject, Object key) { 
		
		XAPIArray array = (XAPIArray)arrayObject;
		// The key may be an integer or a String, and it is passed through uncast.
		return array.get(key, false, XAPIValueType.Mixed);
	}
	
	/**
	 * Method to set an element's data in an array at a given key.
	 * 
	 * @param arrayObject The XAPIArray to set the element in.
	 * @param key The element's idx/key.
	 * @param value The value to add to the array.
	 */
	public void setArrayElement(Object arrayObject, Object key, Object value) {
		
		XAPIArray array = (XAPIArray)arrayObject;
		array.put(key, value);
	}
	
	/**
	 * Method to append a value at the tail of an array.
	 * 
	 * @param arrayObject The XAPIArray to set the element in.
	 * @param value The value to add to the array.
	 */
	public void setNextArrayElement(Object arrayObject, Object value) {

		XAPIArray array = (XAPIArray)arrayObject;
		// The array chooses the key for an appended value; the caller supplies none.
		array.putAtTail(value);

	}
}
