package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Callback handler for native extension modules. It registers their functions and constants,
 * routes their calls through a pool of direct byte buffers identified by integer ids, and converts
 * results back.
 */
public class XAPICHandler implements XAPICCallbackHandler {

	private RuntimeServices runtimeServices;
	private XAPICLibrary nativeLibrary;

	public static final String XAPIC_CALL_ROUTER = "callRouter";
	
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	public static final String XAPIC_EXTENSION_NAME = "XAPIC Adaptor";
	/*
	 * buffer types
	 */
	final byte TYPE_INTEGER =1;
	/**
	 * One of these codes is written per argument at the start of the call buffer. Each
	 * by-reference code is always its plain code plus 9.
	 */
	final byte TYPE_DOUBLE =2;
	final byte TYPE_STRING=3;
	final byte TYPE_BOOLEAN_TRUE =4;
	final byte TYPE_BOOLEAN_FALSE=5;
	final byte TYPE_NULL=6;
	final byte TYPE_ARRAY=7;
	final byte TYPE_RESOURCE=8;
	final byte TYPE_OBJECT=9;

	final byte TYPE_INTEGER_BY_REF=10;
	final byte TYPE_DOUBLE_BY_REF=11;
	final byte TYPE_STRING_BY_REF=12;
	final byte TYPE_BOOLEAN_TRUE_BY_REF=13;
	final byte TYPE_BOOLEAN_FALSE_BY_REF=14;
	final byte TYPE_NULL_BY_REF=15;
	final byte TYPE_ARRAY_BY_REF=16;
	final byte TYPE_RESOURCE_BY_REF=17;
	final byte TYPE_OBJECT_BY_REF=18;

	// max_type
	final byte MAX_TYPE_VALUE=TYPE_OBJECT_BY_REF;

	private final static int SIZEOF_INT=4;


	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {

		this.runtimeServices = runtimeServices;
		this.nativeLibrary = nativeLibrary;

	}

	/**
	 * passByRef must hold at least count entries. With count 0 no per-argument semantics are set,
	 * so passRestByRef alone decides how arguments pass.
	 */
	public void registerFunction(byte[] functionBytes, int extensionId, int function_id, int requiredArgs, boolean passRestByRef, boolean[] passByRef, int count) {


		ExtensionManager extensionManager = runtimeServices.getExtensionManager();
		ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPIC_EXTENSION_NAME);
		
		assert extensionInformation.getExtension() != null;
		
		String function = null;
		if (functionBytes != null)
			function = runtimeServices.getEnvironmentService().decodeBytes(functionBytes);
		
		// function is null when functionBytes is null, and the lookup and registration below then
		// use a null name.
		FunctionInformation functionInfo = extensionManager.getFunction(function);

		//If the function already exists, determine whether we should overwrite.
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {function};
			LOGGER.log(P8Level.DEBUG, "3514", inserts);
		}
		if(null != functionInfo)
		{

			//If this is not a user-defined function and if a function with this name exists,
			//then we are possibly overwriting a core function.
			if(!functionInfo.getExtensionInformation().getExtensionName().equals(XAPIC_EXTENSION_NAME)){
				if (LOGGER.isLoggable(P8Level.DEBUG)) {
					Object[] inserts = {function};
					LOGGER.log(P8Level.DEBUG, "3508", inserts);
				}

				// A name owned by any other extension is never replaced. Only functions of this
				// adaptor's own extension are overwritten, after a warning.
				return; // this function already exists
			}

			/*
			* give a warning message and overwrite user defined extension.
			*/				
			runtimeServices.raiseError(XAPIErrorType.CoreWarning, null, "XAPIC.DuplicateFunction", new Object[]{"", "", function});
		}

		functionInfo = extensionInformation.createFunctionInformation();
		functionInfo.setFunctionName(function);
		functionInfo.setExtension(extensionInformation); /* establish hierarchical ownership */

		// Every registered function dispatches to callRouter. The token carries function_id so the
		// native side can tell the functions apart.
		functionInfo.setMethodName(XAPIC_CALL_ROUTER);
		functionInfo.setFunctionToken(Integer.valueOf(function_id));
		functionInfo.setExtensionId(extensionId);
		functionInfo.setMandatoryArguments(requiredArgs);

		if(passRestByRef) {
			functionInfo.setDefaultPassSemantics(XAPIPassSemantics.ByReference);
		} else {
			functionInfo.setDefaultPassSemantics(XAPIPassSemantics.ByValue);
		}

		if (count >0) {
			ArrayList<ArgumentInformation> functionArguments = new ArrayList<ArgumentInformation>();

			for (int i=0; i<count;i++) {
				ArgumentInformation argInfo = functionInfo.createArgumentInformation();

				if(passByRef[i]) {
					argInfo.setPassSemantics(XAPIPassSemantics.ByReference);
				} else {
					argInfo.setPassSemantics(XAPIPassSemantics.ByValue);
				}
				functionArguments.add(argInfo);
			} 

			functionInfo.setArguments(functionArguments.toArray(new ArgumentInformation[count]));
		}

		/*
		 * register function
		 */
		runtimeServices.getExtensionManager().registerFunction(function, functionInfo);

	}

	/**
	 * Register a constant with the runtime.
	 * @param nameBytes - the name of the constant
	 * @param value - the value of the constant
	 * @param extensionId - the extension id of the module registering the
	 * constant
	 */
	public void registerLongConstant(byte[] nameBytes, int value, int extensionId) {

		VariableService variables = runtimeServices.getVariableService();
		
		String name = null;
		if (nameBytes != null)
			name = runtimeServices.getEnvironmentService().decodeBytes(nameBytes);
		
		variables.setInteger(VariableScope.Constant, name, value, extensionId);
	}
	
	/**
	 * Register a constant with the runtime.
	 * @param nameBytes - the name of the constant
	 * @param value - the value of the constant
	 * @param extensionId - the extension id of the module registering the
	 * constant
	 */
	public void registerDoubleConstant(byte[] nameBytes, double value, int extensionId) {

		VariableService variables = runtimeServices.getVariableService();
		
		String name = null;
		if (nameBytes != null)
			name = runtimeServices.getEnvironmentService().decodeBytes(nameBytes);

		variables.setDouble(VariableScope.Constant, name, value, extensionId);

	}

	/**
	 * Register a constant with the runtime.
	 * @param nameBytes - the name of the constant
	 * @param valueBytes - the value of the constant
	 * @param extensionId - the extension id of the module registering the
	 * constant
	 */
	public void registerStringConstant(byte[] nameBytes, byte[] valueBytes, int extensionId) {

		VariableService variables = runtimeServices.getVariableService();
		
		String name = null;
		if (nameBytes != null)
			name = runtimeServices.getEnvironmentService().decodeBytes(nameBytes);
		
		String value = null;
		if (valueBytes != null)
			value = runtimeServices.getEnvironmentService().decodeBytes(valueBytes);

		variables.setString(VariableScope.Constant, name, value, extensionId);

	}


	/**
	 * Helper routine.
	 */
	public void callRouter(RuntimeContext runtimeContext) {
		/*
		 * If arguments are present, copy them into a byte buffer and
		 * call the extension module, passing the buffer id,
		 * else pass -1
		 */


		FunctionInformation functionInfo = runtimeContext.getFunctionInformation();
		assert functionInfo != null;

		int argCount = runtimeContext.countArguments();
		int buffer_id = -1;
		byte[] argTypes = null;
		
		if (argCount > 0) {
			/*
			 * collect a byte[] with the argument type codes
			 */
			argTypes  =	new byte[argCount];

			// The initial argCount bytes hold the type codes. Payload sizes are added per argument
			// below. Example: (5, "abc") needs 2 + 4 + (4 + 3) = 13 bytes.
			int requiredBufferCapacity = argCount;

			for (int i=0; i<argCount; i++) {

				XAPIValueType argType = runtimeContext.getArgumentType(i);
				boolean byRef = runtimeContext.isArgumentPassByReference(i);

				switch (argType) {
				case Integer : {
					if (byRef)
						argTypes[i] = TYPE_INTEGER_BY_REF;
					else 
						argTypes[i] = TYPE_INTEGER;

					requiredBufferCapacity += SIZEOF_INT;
					break;
				}
				case Double : {
					if (byRef)
						argTypes[i] = TYPE_DOUBLE_BY_REF;
					else 
						argTypes[i] = TYPE_DOUBLE;

					requiredBufferCapacity += Double.SIZE / Byte.SIZE;
					break;
				}
				case String : {
					if (byRef) 
						argTypes[i] = TYPE_STRING_BY_REF;
					else 
						argTypes[i] = TYPE_STRING;
	
					requiredBufferCapacity += SIZEOF_INT + runtimeContext.getStringArgument(i).getBinaryLength();
					break;
				}
				// The boolean value is carried in the type code itself, so it adds no payload
				// bytes.
				case Boolean : {
					if (runtimeContext.getBooleanArgument(i))
						if (byRef) 
							argTypes[i]= TYPE_BOOLEAN_TRUE_BY_REF;
						else
							argTypes[i]= TYPE_BOOLEAN_TRUE;
					else
						if (byRef)
							argTypes[i]=TYPE_BOOLEAN_FALSE_BY_REF;
						else
							argTypes[i]=TYPE_BOOLEAN_FALSE;
					break;
				}
				// Arrays, resources, objects and nulls contribute only their type code, with no
				// payload.
				case Array : {
					if (byRef)
						argTypes[i]= TYPE_ARRAY_BY_REF;
					else
						argTypes[i]= TYPE_ARRAY;

					break;
				}
				case Resource : {
					if (byRef)
						argTypes[i]= TYPE_RESOURCE_BY_REF;
					else
						argTypes[i]= TYPE_RESOURCE;

					break;
				}
				case Object : {
					if (byRef)
						argTypes[i] = TYPE_OBJECT_BY_REF;
					else
						argTypes[i] = TYPE_OBJECT;

					break;
				}
				case Null : {
					if (byRef)
						argTypes[i]= TYPE_NULL_BY_REF;
					else
						argTypes[i]= TYPE_NULL;

					break;
				}
				
				case Reference : {
					throw new XAPIException(XAPIExceptionCode.NotImplemented, "Reference argument type not supported yet");
				}
				default: 
					throw new XAPIException(XAPIExceptionCode.InvalidArgument, "Argument type not recognized");}
			}

			// A buffer may be larger than required and may be reused, so only the bytes written
			// below are meaningful.
			buffer_id = allocateBuffer(requiredBufferCapacity); //->allocate returns a buffer at least as big as requiredBufferCapacity
			assert buffer_id >= 0;

			ByteBuffer nioBuffer = getBuffer(buffer_id);
			assert nioBuffer.capacity() >= requiredBufferCapacity : "buffer allocation error size:" + nioBuffer.capacity() + " required: " + requiredBufferCapacity;

			/*
			 * copy the argument types to the buffer
			 */
			nioBuffer.put(argTypes);

			/*
			 * copy the values to the buffer
			 */
			for (int index=0;index<argCount;index++) {
				// This pass must write exactly the sizes counted above and in the same order, or
				// the buffer overruns its counted capacity. Ints take 4 bytes, doubles 8, and
				// strings a 4-byte length followed by their bytes.
				XAPIValueType argType = runtimeContext.getArgumentType(index); // could be obtained from bytebuffer also

				switch (argType) {
				case Integer : {
					nioBuffer.putInt(runtimeContext.getIntegerArgument(index));
					break;
				}
				case Double : {
					nioBuffer.putDouble(runtimeContext.getDoubleArgument(index));
					break;
				}
				case String : {
					XAPIString str = runtimeContext.getStringArgument(index);

					nioBuffer.putInt(str.getBinaryLength());
					str.copyTo(nioBuffer);
					break;
				}
				case Boolean : {
					break;
				}
				case Array : {
					break;
				}
				case Resource : {
					break;
				}
				case Object : {
					break;
				}
				case Null : {
					break;
				}

				case Reference : {
					throw new XAPIException(XAPIExceptionCode.NotImplemented, "Reference argument type not supported yet");
				}
				default: 
					throw new XAPIException(XAPIExceptionCode.InvalidArgument, "Argument type not recognized");}
			}

		}

		// buffer_id is -1 when there are no arguments.
		Object returnValue = nativeLibrary.call_extension_function(functionInfo.getFunctionName(), (Integer)functionInfo.getFunctionToken(), argCount, buffer_id, runtimeContext, 
				runtimeContext.isReturnValueRedundant());
		

		/*
		 * now map some types to java types, no allocation of xapi types for them here.
		 */
		if (returnValue instanceof XAPIValueType) {
			
			// A returned XAPIValueType means the native side wrote the result into the buffer.
			// getBuffer rewinds, so the result is read from offset 0.
			ByteBuffer nioBuffer = getBuffer(buffer_id);
			
			if (returnValue == XAPIValueType.Integer) {
				returnValue = new Integer(nioBuffer.getInt());
			} else if (returnValue == XAPIValueType.Double) {
				returnValue = new Double(nioBuffer.getDouble());
			} else if (returnValue == XAPIValueType.Boolean) {
				// A boolean comes back as a 4-byte int; only 1 means true.
				returnValue = new Boolean(nioBuffer.getInt() == 1);
			} else if (returnValue == XAPIValueType.String) {
				int string_len=nioBuffer.getInt();
				byte[] string_res = new byte[string_len];
				nioBuffer.get(string_res, 0, string_len);
				// String results stay raw bytes and are not decoded here.
				returnValue = string_res;
			}

		}

		// The buffer is returned to the free list only after the result has been read out of it.
		if (buffer_id != -1) {
			this.freeBuffer(buffer_id);
		}

		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts;
			if(returnValue != null){
				inserts = new Object[] {returnValue.getClass().toString()};
			} else {
				inserts = new Object[] {"null"};
			}
			LOGGER.log(P8Level.DEBUG, "2535", inserts);
		}


		runtimeContext.setReturnValue(returnValue);

	}

	/**
	 * Helper routine to register an extension. Caches the extension name so that it
	 * can be passed to the module on method invocation.
	 * @param extensionNameBytes - the name of the extension to register
	 * @return the extension ID.
	 */    
	public int registerExtension(byte[] extensionNameBytes) {

		ExtensionManager manager = runtimeServices.getExtensionManager();
		
		String extensionName = null;
		if (extensionNameBytes != null)
			extensionName = runtimeServices.getEnvironmentService().decodeBytes(extensionNameBytes);
		
		// A separate XAPICExtension is created per registered extension and keeps the decoded name
		// for later invocations.
		ExtensionInformation extension = manager.registerExtension(extensionName);
		
		/*
		 * create extension for function handling
		 */
		Extension xapicExtension = new XAPICExtension(nativeLibrary, extensionName);
		xapicExtension.initExtension(runtimeServices);
		extension.setExtension(xapicExtension);
		
		return extension.getExtensionId();

	}

	/**
	 * Direct call of static or instance method by name string.
	 *
	 * For an instance method the object parameter holding the target object
	 * must be supplied together with the method name, and both are combined
	 * into an array callable.
	 *
	 *
	 * @param object -
	 * An object supplied when a method call via object instance is
	 * desired. Use null if the call is not a method call.
	 * @param functionName - The name string of the function to be called,
	 * or an array callable.
	 *
	 * @param arguments - The array of
	 * arguments to pass to the method being called.
	 *
	 * @return the return value from calling the indicated function; the return
	 * object returned back to the extension module.
	 *
	 * @throws XAPIException:
	 * -If the arguments do not form a callable
	 * -If the method is not invocable
	 */
	public Object callUserFunction(Object object, Object functionName,
			Object[] arguments) {

		InvocationService invocationService = runtimeServices.getInvocationService();
		// This one context supplies the arguments, builds the array callable and receives the
		// return value that is read back after invoke.
		RuntimeContext runtimeContext = invocationService.createRuntimeContext(arguments, new XAPIPassSemantics[0]);

		InvocableResults invResult;
		
		// Three forms are accepted: a name as bytes with no object, an array callable, or an
		// XAPIObject plus a method name in bytes. Any other combination throws InvalidArgument.
		if (null == object && byte[].class.isInstance(functionName)) {
			invResult = runtimeServices.getInvocationService().isInvocable((byte[])functionName);
		} else if (XAPIArray.class.isInstance(functionName)) {
			invResult = runtimeServices.getInvocationService().isInvocable((XAPIArray)functionName);
		} else if (XAPIObject.class.isInstance(object) && byte[].class.isInstance(functionName)) { /* Now form the array */
			XAPIArray array = runtimeContext.createArray();
			array.putAtTail(object);
			array.putAtTail(functionName);
			invResult = runtimeServices.getInvocationService().isInvocable(array);
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}

		if(invResult.isInvocable(false))
		{
			invResult.invoke(runtimeContext);
			return runtimeContext.getReturnValue();
        }
        else
        {
            throw new XAPIException(XAPIExceptionCode.NotInvokable);
        }


	}

	public Object evaluateScript(byte[] script, byte msg_suffix[]) {
		
		String decodedString = runtimeServices.getEnvironmentService().decodeScriptBytes(script);
		return runtimeServices.getInvocationService().evaluateScript(decodedString);
	}

	/**
	 * Produces "file(line)", for example "index.php(12)", encoded back to bytes.
	 */
	public byte[] getCurrentStatement() {
		
		InvocationService invocationService = runtimeServices.getInvocationService();
		StringBuilder sb = new StringBuilder();
		sb.append(invocationService.getCurrentFileName());	
		sb.append('(');
		sb.append(Integer.toString(invocationService.getCurrentLineNumber()));
		sb.append(')');
		
		String statement = sb.toString();
		return runtimeServices.getEnvironmentService().encodeString(statement);
	}

	/*
	 * Byte buffer management
	 * 
	 * increase by default in 10k chunks
	 */

	ArrayList<ByteBuffer> byteBufferTable = new ArrayList<ByteBuffer>();
	ArrayList<Integer> freeByteBuffers = new ArrayList<Integer>();

	/**
	 * Sizes up to 10240 get 10240. Larger sizes get the next 10k step above them, so 10241 gives
	 * 20480 and an exact 20480 gives 30720.
	 */
	private int toBucketSize(int size) {
		
		int DEFAULT_SIZE=10*1024;
		int INCREMENT_SIZE=10*1024;

		if (size>DEFAULT_SIZE)
			return (size/INCREMENT_SIZE+1)*INCREMENT_SIZE; // rounds up to the next 10k increment

		return DEFAULT_SIZE;
	}
	
	/*
	 * search for id of a free ByteBuffer in list 
	 */
	private int findFreeBuffer(int requiredCapacity) {
		
		// First fit over the free list. Removal inside the loop is safe only because the method
		// returns right after it.
		for(Integer buffer_id: freeByteBuffers) {
			
		    if (getBuffer(buffer_id).capacity() >= requiredCapacity) {
		    	
		    	// buffer_id is an Integer, so this removes the element by value, not by index.
		    	freeByteBuffers.remove(buffer_id);
		    	return buffer_id;
		    }	
		}
		
		return -1;
	}
	
	private int allocateBuffer (int requiredCapacity)
	{
		int buffer_id;
		
		if ((buffer_id = findFreeBuffer(requiredCapacity)) < 0) {
		
			int capacity = toBucketSize(requiredCapacity);
			
			// Direct memory in native byte order lets the native side read the ints and doubles
			// without copying or swapping.
			ByteBuffer buffer = ByteBuffer.allocateDirect(capacity); 
			buffer.order(ByteOrder.nativeOrder());
			buffer_id = nativeLibrary.new_direct_buffer(buffer, capacity);
			// Ids come from the native library and must equal table positions, because getBuffer
			// indexes the table by id. Buffers are never removed from the table.
			assert byteBufferTable.size() == buffer_id;
			byteBufferTable.add(buffer_id, buffer);
			
			return buffer_id;
		
		} else  {
			
			return buffer_id;
		}
	}
	/*
	 * Obtain the byte buffer from the buffer table, rewound to the start.
	 */
	private ByteBuffer getBuffer(int buffer_id)
	{
		ByteBuffer buffer = byteBufferTable.get(buffer_id);
		assert buffer != null;
		// Every reader and writer starts at position 0 because of this rewind.
		buffer.rewind();
		return buffer;
		
	}
	
	/*  
	 * puts buffer back to the free list
	 */
	private void freeBuffer(int buffer_id)
	{
		assert buffer_id != -1;
		// Only the id is marked reusable; the buffer itself stays in the table for reuse.
		freeByteBuffers.add(new Integer(buffer_id));
	}
}
