/*
 * Implements the argument, value and return-value operations of an XAPI runtime context on top of
 * one abstract hook, getRuntimeArgument, which each subclass backs with its own argument storage.
 * Getters fetch the runtime value at an index and pass it through TypeConvertor to the requested
 * XAPI or Java type. Setters reject a non-writable argument with NotPassByReference and otherwise
 * overwrite the runtime value in place. Most public methods first run the thread check taken from
 * the interpreter at construction. The return value and the redundancy flag are plain per-instance
 * state that callers set and read back.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.string.StringCore;
import com.ibm.p8.engine.xapi.array.impl.XAPIArrayImpl;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIResourceImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueCallback;
import com.ibm.phpj.xapi.types.XAPIValueType;

public abstract class RuntimeContextBaseImpl implements RuntimeContext
{
	/**
	 * Captured once from the interpreter and used by each method that starts with
	 * checkCallingThreadAndRuntime.
	 */
	private ThreadCheck threadCheck;
	/**
	 * Kept as the caller passed it; getReturnValue hands back this same object with no
	 * marshalling.
	 */
	private Object returnValue = null;
	private boolean isReturnValueRedundant = false;

	/**
	 * Every getter and setter here goes through this hook, so the value it returns must be the
	 * live argument that the setters mutate in place.
	 */
	abstract protected PHPValue getRuntimeArgument(int ix);

	public RuntimeContextBaseImpl(RuntimeInterpreter runtimeInterpreter)
	{
		this.threadCheck = runtimeInterpreter.getThreadCheck();
	}

	public XAPIValueType getArgumentType(int ix)
	{
		threadCheck.checkCallingThreadAndRuntime();

		PHPValue arg = getRuntimeArgument(ix);
		// Only the argument's type is converted; its value is not marshalled.
		return TypeConvertor.getArgumentType(arg);
	}

	public Object getReturnValue()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return returnValue;
	}

	public RuntimeContext setReturnValue(Object returnValue)
	{
		threadCheck.checkCallingThreadAndRuntime();
		this.returnValue = returnValue;
		return this;
	}

	public XAPIValue createValue() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// The XAPI value starts out wrapping a new runtime null.
		PHPValue value = PHPValue.createNull();
		return new XAPIValueImpl(value);
	}

	public XAPIResource createResource(Resource res) 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// The resource is wrapped in a runtime value and then in an XAPI resource over that value.
		PHPValue value = PHPValue.createResource(res);
		return new XAPIResourceImpl(value);
	}

	public XAPIArray createArray() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPValue value = PHPValue.createArray();
		return new XAPIArrayImpl(value);
	}

	public XAPIString createString(String value) 
	{
		threadCheck.checkCallingThreadAndRuntime();
		
		PHPValue phpValue = PHPValue.createString(value);
		return new XAPIStringImpl(phpValue);
	}

	public XAPIString createString(byte[] value) 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Delegates with the whole array, from offset 0 for value.length bytes.
		return createString(value, 0, value.length);
	}

	public XAPIString createString(byte[] buffer, int offset, int length) 
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPValue value = null;
		// A length of zero or less yields an empty string and skips arraycopy. For example, a
		// 10-byte buffer with offset 2 and length 3 copies bytes 2 to 4 into a new 3-byte array,
		// so later writes to buffer do not reach the string.
		if (length > 0)
		{
			byte[] array = new byte[length];
			System.arraycopy(buffer, offset, array, 0, length);
			value = PHPValue.createString(array);
		}
		else
			value = PHPValue.createString(new byte[0]);
		return new XAPIStringImpl(value);
	}

	public Object getArgument(int ix) 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Mixed lets the converter choose the Java type from the argument's own runtime type.
		return TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Mixed);
	}

	public Object getArgument(int ix, Class<?> clazz) 
	{
		threadCheck.checkCallingThreadAndRuntime();

		return TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), clazz);
	}

	public Object unwrapValue(Object value, boolean autoAccess) 
	{
		// Runs no thread check, unlike most methods here.
		return TypeConvertor.unwrapValue(value, autoAccess);
	}

	public XAPIValue getValueArgument(int ix)
	{
		threadCheck.checkCallingThreadAndRuntime();
		return (XAPIValue)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Value);
	}

	public byte[] getBinaryStringArgument(int ix)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Reads the raw bytes straight from the runtime value, bypassing TypeConvertor.
		return getRuntimeArgument(ix).getByteArray();
	}

    public XAPIArray getArrayArgument(int ix)    
    {
		threadCheck.checkCallingThreadAndRuntime();
        return (XAPIArray) TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Array);
    }

    public XAPIObject getObjectArgument(int ix)
    {
		threadCheck.checkCallingThreadAndRuntime();
        return (XAPIObject)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Object);
    }

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.RuntimeContext#getIntegerArgument(int)
     */
    public int getIntegerArgument(int ix) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        // The cast and unboxing expect the converter to return an Integer when asked for
        // XAPIValueType.Integer.
        return ((Integer)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Integer)).intValue();
    }

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.RuntimeContext#getDoubleArgument(int)
     */
    public double getDoubleArgument(int ix) 
    {
		threadCheck.checkCallingThreadAndRuntime();

        // Expects the converter to return a Double for XAPIValueType.Double.
        return ((Double)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Double)).doubleValue();
    }

    public boolean getBooleanArgument(int ix) 
    {
		threadCheck.checkCallingThreadAndRuntime();

        // Expects the converter to return a Boolean for XAPIValueType.Boolean.
        return ((Boolean)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Boolean)).booleanValue();
    }
    
    public Object getArgCoaxNumber(int ix, boolean warn)
    {
		threadCheck.checkCallingThreadAndRuntime();
    	// The interpreter comes from the current thread's runtime, not from a field, because
    	// coaxNumber needs it.
    	RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
        // The argument is coaxed to a number first, with warn passed through, and the result is
        // then marshalled as Mixed.
        return TypeConvertor.marshalToNativeType(getRuntimeArgument(ix).coaxNumber(runtimeInterpreter, warn), XAPIValueType.Mixed);
    }    

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.RuntimeContext#getResourceArgument(int)
     */
    public XAPIResource getResourceArgument(int ix)
    {
		threadCheck.checkCallingThreadAndRuntime();
        return (XAPIResource)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.Resource);
    }

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.RuntimeContext#getStringArgument(int)
     */
    public XAPIString getStringArgument(int ix) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        return (XAPIString)TypeConvertor.marshalToNativeType(getRuntimeArgument(ix), XAPIValueType.String);
    }

    public RuntimeContext setValueArgument(int ix, XAPIValue value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        // Goes through setArgument, so the value is marshalled and cloned like any other object.
        return setArgument(ix, value);
    }

    public RuntimeContext setArgument(int ix, Object value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        // Only a writable argument can be changed; otherwise the caller's value would not receive
        // the change.
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        PHPValue newValue = TypeConvertor.marshalToRuntimeType(value);
        // Anything other than an XAPIValueCallback is cloned before being copied into the argument
        if (!(value instanceof XAPIValueCallback))
        {
        	newValue = newValue.clone();
        }
        // The value about to be copied must not be marked as referenced.
        assert(!newValue.isReferenced());
        // Overwrites the existing argument in place rather than replacing it, so the caller's
        // writable value sees the change; the next assertion checks that the type carried over.
        arg.copy(newValue);
        assert (arg.getType() == newValue.getType());
        return this;
    }

    public RuntimeContext setStringArgument(int ix, String value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        // The writable check before this line is repeated in every typed setter below.
        arg.setString(value);
        return this;
    }
    
    public RuntimeContext setStringArgument(int ix, byte[] value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setString(value);
        return this;
    }    
    
    public RuntimeContext setStringArgument(int ix, XAPIString value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        // Takes the binary form of the XAPI string, so its bytes are stored as they are.
        arg.setString(value.getBinaryString());
        return this;
    }

    public RuntimeContext setIntegerArgument(int ix, int value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setInt(value);
        return this;
    }

    public RuntimeContext setBooleanArgument(int ix, boolean value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setBoolean(value);
        return this;
    }

    public RuntimeContext setDoubleArgument(int ix, double value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setDouble(value);
        return this;
    }

    public RuntimeContext setResourceArgument(int ix, XAPIResource value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        // The runtime resource is taken out of the XAPI wrapper and stored directly.
        arg.setResource(value.getResource());
        return this;
    }

    public RuntimeContext setResourceArgument(int ix, Resource value)
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setResource(value);
        return this;
    }

    public RuntimeContext setArrayArgument(int ix, XAPIArray value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        // Routed through setArgument so arrays get the same marshal and clone handling as other
        // objects.
        return setArgument(ix, value);
    }

    public RuntimeContext setObjectArgument(int ix, XAPIObject value) 
    {
		threadCheck.checkCallingThreadAndRuntime();
        // Routed through setArgument, like arrays.
        return setArgument(ix, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.RuntimeContext#setNullArgument(int)
     */
    public RuntimeContext setNullArgument(int ix)
    {
		threadCheck.checkCallingThreadAndRuntime();
        PHPValue arg = getRuntimeArgument(ix);
        if (!arg.isWritable())
        {
        	throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        arg.setNull();
        return this;
    }

	public Object coaxNumber(String value, boolean allowHexadecimal) 
	{
		threadCheck.checkCallingThreadAndRuntime();

		// Classifies the string first; allowHexadecimal plays no part in this step and only
		// affects the conversions below.
		StringCore.StringType stringType = StringCore.getStringType(value, false);
		
	    if (stringType == StringCore.StringType.IS_DOUBLE)
	    {
	        // A string classified as IS_DOUBLE is converted to a double, and one classified as
	        // IS_INTEGER to an int.
	        return StringCore.convertStringToDouble(value, allowHexadecimal);
	    }
	    else if (stringType == StringCore.StringType.IS_INTEGER)
	    {
	        return StringCore.convertStringToInt(value, allowHexadecimal);
	    }
	    // Any other classification returns null rather than zero, so callers can tell a
	    // non-numeric string from a numeric one.
	    return null;
	}

	public FunctionInformation getFunctionInformation() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// The base context has no function information and returns null after the check; the stack
		// context overrides this.
		return null;
	}

	/**
	 * Return true if a request has been sent to the runtime indicating that the return value of this extension
	 * function will not be used.  If this is true it may be an opportunity for calculations to be avoided.
	 * @return boolean, true if the return value from the extension function is not used
	 */
	public boolean isReturnValueRedundant() 
	{
		// Defaults to false; neither accessor of this flag runs the thread check.
		return isReturnValueRedundant;
	}

	public RuntimeContext setReturnValueRedundant(boolean value) 
	{
		isReturnValueRedundant = value;
		// Returns this so that calls can be chained.
		return this;
	}

}
