/*
 * Declares a holder for a PHP value of any type. getValueType reports the current type. The get*
 * and convertTo* methods return the value in a chosen Java form, and the set* methods store a new
 * value. serialize and deserialize take the state objects created by VariableService. deserialize
 * starts reading bytes at the given position and returns an int.
 */
package com.ibm.phpj.xapi.types;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.array.XAPIArray;

/**
 * A PHP value of any type. Setters return this.
 */
public interface XAPIValue {

	public byte[] serialize(SerializationState serializationState);

	public int deserialize(byte[] bytes, int position, DeserializationState deserializationState);

	/**
	 * Converts the value to an Integer or a Double as PHP does for numeric strings.
	 */
	public Object coaxNumber(boolean warnOnStrings);

	public XAPIValueType getValueType();

	public Object get();

	public Object get(Class<?> expectedType);

	public Object unwrapValue(Object unwrapped, boolean copy);

	public boolean getBoolean();

	public double getDouble();

	public int getInteger();

	public XAPIResource getResource();

	public XAPIArray getArray();

	public XAPIObject getObject();

	public XAPIString getString();

	public XAPIValue set(Object o);

	public XAPIValue setBoolean(boolean b);

	public XAPIValue setDouble(double d);

	public XAPIValue setInteger(int i);

	public XAPIValue setNull();

	public XAPIValue setResource(Resource i);

	public XAPIValue setArray(XAPIArray arg);

	public XAPIValue setObject(XAPIObject arg);

	public XAPIValue setString(String bstr);

	public XAPIValue setString(byte[] bstr);

	/**
	 * setString is overloaded for a Java String, raw bytes and an XAPIString.
	 */
	public XAPIValue setString(XAPIString bstr);

	/**
	 * Makes the value writable and returns it.
	 */
	public XAPIValue makeWriteEnabled();

	public XAPIArray convertToArray();

	public boolean convertToBoolean();

	public double convertToDouble();

	public int convertToInteger();

	public XAPIObject convertToObject();

	public XAPIString convertToString();

	public void convertToNull();

	/**
	 * Pairs with makeWriteEnabled, which returns the value after making it writable.
	 */
	public boolean isWriteEnabled();

	public boolean isReference();
}
