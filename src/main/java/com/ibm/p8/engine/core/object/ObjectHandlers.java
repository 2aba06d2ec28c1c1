/*
 * Declares the operations the runtime performs on a PHP object value: reference counting, cloning,
 * property and dimension reads, writes, existence tests and unsets, method lookup and calls, class
 * details, comparison, casting and element counting. Most methods take the RuntimeInterpreter
 * together with the PHPValue that refers to the object, so an implementation can act on the object
 * within the current runtime.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

public interface ObjectHandlers {
		
	void addRef(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	void delRef(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	
	PHPValue cloneObj(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	
	/**
	 * Three flags let the caller tune one read for different uses, keeping property reads in a
	 * single method.
	 */
	PHPValue readProperty(RuntimeInterpreter runtime, String propertyName,
			PHPValue objectReferenceValue, boolean silent, 
			boolean autovivifyLHS, boolean forIsset);
	void writeProperty(RuntimeInterpreter runtime, String propertyName,
			PHPValue objectReferenceValue, PHPValue value);
	
	void writePropertyReference(RuntimeInterpreter runtime, String propertyName,
			PHPValue objectReferenceValue, PHPValue value);
	
	/**
	 * Has no parameters and no result, so an implementation can act only on its own state.
	 */
	void getPropertyPtrPtr();
	
	PHPValue readDimension(RuntimeInterpreter runtime,
			PHPValue objectReferenceValue, PHPValue dimensionValue, boolean silent);
	void writeDimension(RuntimeInterpreter runtime,
			PHPValue objectReferenceValue, PHPValue dimensionValue, PHPValue value);
	
	PHPValue get(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	void set(RuntimeInterpreter runtime, PHPValue objectReferenceValue, PHPValue value);
	
	/**
	 * The checkEmpty flag widens the test beyond plain existence; hasDimension takes the same
	 * flag.
	 */
	boolean hasProperty(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			String propertyName, boolean checkEmpty);
	boolean hasDimension(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			PHPValue dimensionValue, boolean checkEmpty);
	void unsetProperty(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			String propertyName);
	void unsetDimension(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			PHPValue dimensionValue);
	
	PHPPropertyMap getProperties(PHPValue thisObject);
	PHPMethod getMethod(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			String methodName);
	/**
	 * Returns an int rather than a PHPValue, and gets only a count of arguments, not the arguments
	 * themselves.
	 */
	int callMethod(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			String methodName, int numArgs);
	
	PHPMethod getConstructor(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	
	PHPClass getClassEntry(PHPValue thisObject);
	
	String getClassName(RuntimeInterpreter runtime, PHPValue objectReferenceValue,
			boolean qualified);
	
	int compareObjects(PHPValue o1, PHPValue o2);
	
	PHPValue castObject(RuntimeInterpreter runtime, PHPValue originalValue, PHPValue.Types type);
		
	long countElements(RuntimeInterpreter runtime, PHPValue objectReferenceValue);
	
}
