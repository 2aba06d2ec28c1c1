package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Arrays;

/**
 * Adapts a userspace stream wrapper object to FileStream by calling its stream_open, stream_read
 * and stream_eof methods by name.
 */
public class UserspaceStreamImpl extends FileStreamBaseImpl  {

	private static final String STREAM_READ = "stream_read";
	private static final String STREAM_OPEN = "stream_open";
	private static final String STREAM_EOF = "stream_eof";
	
	// These fields are used to call the wrapper implementation.
	private XAPIObject instance;
	private RuntimeServices runtimeServices;

	/**
	 * Once set to true it is never cleared, so getEndOfStream stops asking the wrapper after that.
	 */
	private boolean endOfStream;

	/**
	 * Bytes taken from the wrapper by peek that read has not handed out yet.
	 */
	private byte[] peeked = new byte[0];

	// Wrap an already opened user stream wrapper instance.
	private UserspaceStreamImpl(XAPIObject inInstance, RuntimeServices inRuntimeServices){
		instance = inInstance;
		runtimeServices = inRuntimeServices;
	}

	// Get the stream wrapper class required by the StreamLibrary, the class should be open and ready to use.
	public static FileStream create(
			XAPIClass xapiClass
			, String url
			, String mode
			, ConfigurationOptions configurationOptions
			, RuntimeServices runtimeServices ){

		// Returns null after raising a warning when the wrapper has no stream_open or its
		// stream_open returns false.
		ObjectClassService ocs = runtimeServices.getObjectClassService();
		InvocationService is = runtimeServices.getInvocationService();
		// Instantiate, construct, stream_open.
		
		// Create an instance of the stream wrapper.
		XAPIObject instance = ocs.createObject(xapiClass);

		// Call the constructor if the class has one.
		XAPIMethod[] ctors = xapiClass.getConstructors();
		if (ctors.length > 0){
			// Only the first constructor is invoked, and it is given no arguments.
			assert(ctors.length == 1) : "PHP objects must have at most 1 constructor.";
			ocs.invokeMethod(ctors[0], instance, is.createRuntimeContext(null, null));
		}
		
		// Call stream_open.
		Object[]argumentValues = new Object[]{url, mode, StreamLibrary.getFlagsFromConfiguration(configurationOptions), null};
		// The fourth stream_open argument is passed by reference so the wrapper can write a value
		// back into it; the first three are passed by value.
		XAPIPassSemantics[]passSemantics = new XAPIPassSemantics[] {XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference};
		RuntimeContext callContext = is.createRuntimeContext(argumentValues,  passSemantics);
		
		XAPIMethod returnMethod = findMethodByName(instance, STREAM_OPEN);

		if (returnMethod == null){
			Object[] inserts = { xapiClass.getName(), STREAM_OPEN };
			runtimeServices.raiseDocRefError(null, url, null, XAPIErrorType.Warning, null, "Stream.UserOpenFailed", inserts);			
			return null;			
		}
		
		ocs.invokeMethod(returnMethod, instance, callContext);
		
		Object returnValue = callContext.getReturnValue();
		// Only a literal false counts as failure; any other return value, including null or 0,
		// leaves the stream open.
		if ((returnValue instanceof Boolean) && !(Boolean)returnValue){
			Object[] inserts = { xapiClass.getName(), STREAM_OPEN };
			runtimeServices.raiseDocRefError(null, url, null, XAPIErrorType.Warning, null, "Stream.UserOpenFailed", inserts);			
			return null;			
		}
		
		UserspaceStreamImpl newStream =  new UserspaceStreamImpl(instance, runtimeServices);
		newStream.setAccessMode(mode);
		
		// Check STREAM_USE_PATH.
		final int ARG_RESOLVED_PATH = 4;
		// Without the use-path option, or when the wrapper left that argument as a non-string, the
		// requested url is used as the file name.
		if (configurationOptions.getUsePath() && callContext.getArgumentType(ARG_RESOLVED_PATH) == XAPIValueType.String){
			String actualUrl = callContext.getStringArgument(ARG_RESOLVED_PATH).getString();
			newStream.setActualFileName(actualUrl);
		}else{
			newStream.setActualFileName(url);			
		}

		return newStream;
	}

	/**
	 * @return the instance
	 */
	XAPIObject getInstance() {
		return instance;
	}

	/**
	 * Read from the stream.
	 * @param buffer the buffer to fill
	 * @param offset the position in the buffer to start at
	 * @param length the maximum number of bytes to read
	 * @return the number of bytes read
	 */
	public int read (
			byte[] buffer, 
			int offset, 
			int length){

		// Bytes already peeked are handed out first.
		if (peeked.length > 0) {
			int count = Math.min(length, peeked.length);
			System.arraycopy(peeked, 0, buffer, offset, count);
			peeked = Arrays.copyOfRange(peeked, count, peeked.length);
			return count;
		}

		ObjectClassService ocs = runtimeServices.getObjectClassService();
		InvocationService is = runtimeServices.getInvocationService();

		XAPIMethod readMethod = findMethodByName(instance, STREAM_READ);
		// A missing stream_read gives a warning and a count of 0 rather than an exception.
		if (readMethod == null){
			Object[] inserts = { instance.getXAPIClass().getName(), STREAM_READ };
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.MissingUserFunction", inserts);			
			return 0;
		}

		// The wrapper receives the requested count as its only argument.
		RuntimeContext callContext = is.createRuntimeContext(new Object[] { length }, null);
		ocs.invokeMethod(readMethod, instance, callContext);

		// The end-of-stream check is skipped on this path.
		if (!(callContext.getReturnValue() instanceof XAPIString)){
			// A non-string result is treated as no data read.
			return 0;
		}
		
		XAPIString returnedString = (XAPIString) callContext.getReturnValue();
		byte[] returnedBuffer = returnedString.getBinaryString();
		int bytesToCopy = returnedBuffer.length;

		// Example: with length 8192 and a returned string of 10000 bytes, the warning reports 1808
		// extra bytes, 8192 are copied and the remaining 1808 are dropped.
		if (bytesToCopy > length){
			// The user stream returned more bytes than requested; warn and truncate.
			Object[] inserts = { instance.getXAPIClass().getName(), STREAM_READ, bytesToCopy - length, bytesToCopy, length };
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.ReadMoreBytes", inserts);

			assert(bytesToCopy > length && buffer.length >= offset + length);
			
			bytesToCopy = length;
		}

		assert(returnedBuffer.length >= bytesToCopy && buffer.length >= offset + bytesToCopy);
		System.arraycopy(returnedBuffer, 0, buffer, offset, bytesToCopy);

		// Runs after every read that returned a string, including an empty one.
		checkEOF();

		return bytesToCopy;
	}

	/**
	 * Sets endOfStream when stream_eof is missing (with a warning) or returns true or a
	 * non-boolean; a false result leaves the flag unchanged.
	 */
	private void checkEOF() {
		ObjectClassService ocs = runtimeServices.getObjectClassService();
		InvocationService is = runtimeServices.getInvocationService();

		XAPIMethod eofMethod = findMethodByName(instance, STREAM_EOF);
		if (eofMethod == null){
			Object[] inserts = { instance.getXAPIClass().getName(), STREAM_EOF };
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.AssumingEOF", inserts);					
			endOfStream = true;
		}else {
			RuntimeContext callContext = is.createRuntimeContext(null, null);
			ocs.invokeMethod(eofMethod, instance, callContext);

			// A non-boolean result is treated as end of stream.
			Object returnedEOF = callContext.getReturnValue();
			if (!(returnedEOF instanceof Boolean) || (Boolean)returnedEOF){
				endOfStream = true;
			}
		}
	}

	public boolean getEndOfStream(){
		if (!endOfStream) {
			checkEOF();
		}
		return endOfStream && peeked.length == 0;
	}

	/**
	 * Looks ahead without consuming: fgets finds the end of a line this way. The bytes are read
	 * from the wrapper and kept for the next read.
	 */
	public int peek(byte[] buffer, int length) {
		if (peeked.length == 0) {
			byte[] data = new byte[length];
			peeked = Arrays.copyOf(data, read(data, 0, length));
		}
		int count = Math.min(length, peeked.length);
		System.arraycopy(peeked, 0, buffer, 0, count);
		return count;
	}
	
	/**
	 * Returns the first method whose name matches exactly, case included, or null.
	 */
	private static XAPIMethod findMethodByName(XAPIObject instance, String methodName){
		XAPIMethod[] methods = instance.getMethods();
		for(XAPIMethod method : methods) {
		     if (method.getName().equals(methodName)){
		    	 return method;
		     }
		}
		return null;
	}
}
