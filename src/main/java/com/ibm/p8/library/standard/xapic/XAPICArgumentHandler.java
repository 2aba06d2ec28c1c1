package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;

/**
 * Implementation of {@link com.ibm.p8.library.standard.xapic.XAPICCallbackHandler} that handles argument
 * retrieval and type conversion.
 */
public class XAPICArgumentHandler
	implements XAPICCallbackHandler {
	
	/**
	 * A RuntimeServices object used to provide access to the XAPI.
	 */
	private RuntimeServices runtimeServices;

	/**
	 * Method to initialise the handler.
	 * 
	 * @param runtimeServices a RuntimeServices metaobject for the lifetime of the server.
	 */
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {
		// Only the runtime services are kept; this handler makes no use of the native library
		// argument.
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return An int representing the argument.
	 */
	public int getIntegerArgument(int index, Object context) {
		
		// The context arrives as a plain Object from native code, so the cast throws
		// ClassCastException for anything that is not a RuntimeContext.
		RuntimeContext runtimeContext = (RuntimeContext)context;
		// This bound check runs only when the JVM has assertions enabled; with them off, the index
		// goes to the runtime context unchecked. The same holds for every assertion in this class.
		assert index >= 0  && index <= runtimeContext.countArguments();
		
		return runtimeContext.getIntegerArgument(index);
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return A double representing the argument.
	 */
	public double getDoubleArgument(int index, Object context) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0  && index <= runtimeContext.countArguments();
		
		return runtimeContext.getDoubleArgument(index);
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return A boolean representing the argument.
	 */
	public boolean getBooleanArgument(int index, Object context) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0  && index <= runtimeContext.countArguments();
		
		return runtimeContext.getBooleanArgument(index);
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return A byte array representing the argument.
	 */
	public byte[] getStringArgument(int index, Object context) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0 && index <= runtimeContext.countArguments();
		
		// Native code receives the string argument as a byte array, not as a Java String.
		return runtimeContext.getStringArgument(index).getBinaryString();
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return An Object representing the argument.
	 */
	public Object getArrayArgument(int index, Object context) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0 && index <= runtimeContext.countArguments();
		
		return runtimeContext.getArrayArgument(index);
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return An Object representing the argument.
	 */
	public Object getResourceArgument(int index, Object context) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0 && index <= runtimeContext.countArguments();
		// The resource argument is returned as the runtime context gives it, with no unwrapping,
		// unlike convertToRuntimeType, which calls getResource() on an XAPIResource.
		return runtimeContext.getResourceArgument(index);
	}
	
	/**
	 * Method to get the argument for the current parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to get the argument from.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @return A Java object representing the argument.
	 */
	public Object getObjectArgument(int index, Object context) {
	    
	    RuntimeContext runtimeContext = (RuntimeContext)context;
	    assert index >= 0 && index <= runtimeContext.countArguments();
	    
	    return runtimeContext.getObjectArgument(index);
	}
	
	/**
	 * Method to set the value for the parameter at specified index.
	 * 
	 * @param index The zero-based parameter index to set the value to.
	 * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
	 * @param value A Java object to set as the parameter's value.
	 */
	public void setArgument(int index, Object context, Object value) {
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0 && index <= runtimeContext.countArguments();
		
	    runtimeContext.setArgument(index, value);
	}

	/**
	 * Method to coax the value to a number.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @param partial Whether or not to attempt a partial conversion.
	 * @return The coaxed number.
	 */
	public Object coaxToNumber(Object value, int index, Object context, boolean partial) {
		
		// A null context means the value is not read from a function's argument list, so the value
		// itself is converted and index is ignored.
		if (null == context) {
			return XAPICArgumentHandler.this.convertToRuntimeType(value).coaxNumber(partial);
		}
		
		RuntimeContext runtimeContext = (RuntimeContext)context;
		assert index >= 0 && index <= runtimeContext.countArguments();
		
		// With a context present, value is ignored and the argument at index is read instead.
		return runtimeContext.getArgCoaxNumber(index, partial);
	}
	
	/**
	 * Method to coax the value to a double.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @return A double.
	 */
	public double coaxToDouble(Object value, int index, Object context) {
		
		// This default is always replaced by one of the two branches below.
		double result = 0.0d;
			
		if (null == context) {
			result = XAPICArgumentHandler.this.convertToRuntimeType(value).getDouble();
		} else {
			RuntimeContext runtimeContext = (RuntimeContext)context;
			// Unlike the other checks in this class, this assertion reports the failing index as
			// its message.
			assert index >= 0 && index <= runtimeContext.countArguments(): index;
		
			result = runtimeContext.getDoubleArgument(index);
		}
		
		return result;
	}
	
	/**
	 * Method to coax the value to a boolean.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @return A boolean.
	 */
	public boolean coaxToBoolean(Object value, int index, Object context) {
		
		boolean result = false;
			
		if (null == context) {
			result = XAPICArgumentHandler.this.convertToRuntimeType(value).getBoolean();
		} else {
			RuntimeContext runtimeContext = (RuntimeContext)context;
			assert index >= 0 && index <= runtimeContext.countArguments(): index;
		
			result = runtimeContext.getBooleanArgument(index);
		}
		
		return result;
	}
	
	/**
	 * Method to coax the value to a null. Does nothing.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function.
	 */
	@SuppressWarnings("unused")
	public void coaxToNull(Object value, int index, Object context) {
		// All three parameters are ignored, and nothing is read, converted or stored.
		return;
	}
	
	/**
	 * Method to coax the value to a long.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @return An int.
	 */
	public int coaxToLong(Object value, int index, Object context) {
		
		int result = 0;
			
		if (null == context) {
			// getInteger yields a Java int, so this "long" coercion returns 32 bits in both
			// branches.
			result = XAPICArgumentHandler.this.convertToRuntimeType(value).getInteger();
		} else {
			RuntimeContext runtimeContext = (RuntimeContext)context;
			assert index >= 0 && index <= runtimeContext.countArguments();
		
			result = runtimeContext.getIntegerArgument(index);
		}
		
		return result;
	}
	
	/**
	 * Method to coax the value to a String.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @return A byte array representing the String. 
	 */
	public byte[] coaxToString(Object value, int index, Object context) {
	    
	    byte[] result = null;
	    
	    if (null == context) {
	        // The value is converted to a runtime string first and then handed back as bytes, so a
	        // String and a byte[] both come out as byte arrays.
	        result = XAPICArgumentHandler.this.convertToRuntimeType(value).getString().getBinaryString();
	    } else {
			RuntimeContext runtimeContext = (RuntimeContext)context;
			assert index >= 0 && index <= runtimeContext.countArguments();
		
			result = runtimeContext.getStringArgument(index).getBinaryString();
	    }
	    
	    return result;
	}
	

	/**
	 * Method to coax the value to an XAPIArray.
	 * 
	 * @param value The function argument to parse.
	 * @param index The function argument's zero-based index.
	 * @param context The context object of the current function. If null, `value` will be parsed instead.
	 * @return An XAPIArray. 
	 */
	public Object coaxToArray(Object value, int index, Object context) {
	    
	    Object result = null;
	    
	    if (null == context) {
	        result = XAPICArgumentHandler.this.convertToRuntimeType(value).getArray();
	    } else {
	        
            RuntimeContext runtimeContext = (RuntimeContext)context;
            assert index >= 0 && index <= runtimeContext.countArguments();
            
            result = runtimeContext.getArrayArgument(index);
	    }
	    
	    return result;
	}
	
	/**
	 * A method to convert a provided Object to an appropriate PHP type.
	 * @param value The object to be converted.
	 * @return a XAPIValue according.
	 * @throws XAPIException if the object's type cannot be converted.
	 */
	private XAPIValue convertToRuntimeType(Object value) {

		// Only the types tested below are accepted. A null value becomes a PHP null, and both
		// String and byte[] become PHP strings. Long, Float, Short and similar boxed types are not
		// listed, so they reach the exception at the end.
		if (null == value) {
			return runtimeServices.getVariableService().createValue().setNull();
		} else if (value instanceof Integer) {
			return runtimeServices.getVariableService().createValue().setInteger((Integer) value);
		} else if (value instanceof Double) {
			return runtimeServices.getVariableService().createValue().setDouble((Double) value);
	    } else if (value instanceof String ) {
		    return runtimeServices.getVariableService().createValue().setString((String)value);
		} else if (value instanceof Boolean) {
			return runtimeServices.getVariableService().createValue().setBoolean((Boolean) value);
		} else if (XAPIArray.class.isInstance(value)) {	
		    return runtimeServices.getVariableService().createValue().setArray((XAPIArray)value);
		} else if (byte[].class.isInstance(value)) {
			return runtimeServices.getVariableService().createValue().setString((byte[]) value);
		} else if (XAPIResource.class.isInstance(value)) {
			// A resource is unwrapped through getResource() before it is stored, while arrays and
			// objects are stored as given.
			return runtimeServices.getVariableService().createValue().setResource(((XAPIResource) value).getResource());
		} else if (XAPIObject.class.isInstance(value)) {
			return runtimeServices.getVariableService().createValue().setObject((XAPIObject)value);			
		}
		
		// This is reached for any type not listed above, for example a Long or a Float.
		throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		
	}
	
    /**
     * Parse incoming args
     * 
     * @param context A RuntimeContext object from the native code that describes a PHP function's parameters. 
     * @param numArgs The number of arguments.
     * @param specifier The type specifier.
     * @param quiet Whether to parse quietly.
     * @return An array representing the arguments
     */
    public Object[] parseArguments(Object context, int numArgs, String specifier, boolean quiet) {
        // All specifier parsing is delegated to the invocation service; this method only casts the
        // context.
        RuntimeContext runtimeContext = (RuntimeContext)context;
        return runtimeServices.getInvocationService().parseArguments(runtimeContext, numArgs, specifier, quiet);
    }
    
    /**
     * Return a binary string
     * 
     * @param string An XAPIString.
     * @return The bytes of the string.
     */
    public byte[] getBinaryString(Object string) {
        XAPIString xapiString = (XAPIString)string;
        return xapiString.getBinaryString();
    }
    
    /**
     * Checks whether a callable given by native code can be invoked. A byte[] or an XAPIArray is
     * tested; any other type, including a Java String, returns null rather than a result.
     */
    public InvocableResults getInvocableResults(Object function) {
    	InvocableResults invocableResults = null;
    	if (byte[].class.isInstance(function)) {
    		invocableResults = runtimeServices.getInvocationService().isInvocable((byte[])function);
    	} else if (XAPIArray.class.isInstance(function)) {
    		invocableResults = runtimeServices.getInvocationService().isInvocable((XAPIArray)function);
    	}
    	return invocableResults;
    }
}
