/*
 * Declares what an extension function sees during one call. Arguments are addressed by the int
 * index ix. They can be read raw, in a requested Java class, through typed accessors, or coerced
 * to a number with getArgCoaxNumber, and they can be overwritten through the set*Argument methods.
 * isArgumentPassByReference tells which arguments are references, and countArguments bounds the
 * indexes in use. The create* methods build new values, arrays and strings to pass back.
 * setReturnValue stores the result that getReturnValue later reads.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * The context of a call of an extension function: its arguments and its return value. Setters
 * return this.
 */
public interface RuntimeContext {

	public XAPIValueType getArgumentType(int ix);

	public Object getReturnValue();

	/**
	 * Sets the value the function returns.
	 */
	public RuntimeContext setReturnValue(Object returnValue);

	public XAPIValue createValue();

	public XAPIArray createArray();

	public XAPIString createString(String value);

	public XAPIString createString(byte[] value);

	/**
	 * Builds the string from length bytes of buffer, beginning at offset.
	 */
	public XAPIString createString(byte[] buffer, int offset, int length);

	public Object getArgument(int ix);

	/**
	 * Returns the argument in the Java class given, the index-based counterpart of
	 * XAPIValue.get(Class).
	 */
	public Object getArgument(int ix, Class<?> clazz);

	public Object unwrapValue(Object value, boolean autoAccess);

	public XAPIValue getValueArgument(int ix);

	public XAPIArray getArrayArgument(int ix);

	public XAPIObject getObjectArgument(int ix);

	public int getIntegerArgument(int ix);

	public double getDoubleArgument(int ix);

	public boolean getBooleanArgument(int ix);

	public Object getArgCoaxNumber(int ix, boolean warn);

	public XAPIResource getResourceArgument(int ix);

	public XAPIString getStringArgument(int ix);

	public RuntimeContext setArgument(int ix, Object value);

	public RuntimeContext setStringArgument(int ix, String value);

	public RuntimeContext setIntegerArgument(int ix, int value);

	public RuntimeContext setArrayArgument(int ix, XAPIArray value);

	public RuntimeContext setNullArgument(int ix);

	public FunctionInformation getFunctionInformation();

	public boolean isReturnValueRedundant();

	/**
	 * The number of arguments passed.
	 */
	public int countArguments();

	public boolean isArgumentPassByReference(int ix);
}
