package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;

/**
 * Implementation of {@link com.ibm.p8.library.standard.xapic.XAPICCallbackHandler} that deals
 * with error raising and other related functionality such as setting the last error
 * recorded in an error callback.
 */
public class XAPICErrorHandler
	implements XAPICCallbackHandler {
	
	/**
	 * A RuntimeServices contextual information for the life time of the server.
	 */
	private RuntimeServices runtimeServices;

	/**
	 * A String that represents the last error passed to a setLastError() method.
	 */
	private String lastError = null;
	

	/*
	 * java constants matching the php levels
	 */
    public static final int LOG_ERROR = 0;
    /**
     * These are zero and negative codes sent by native code; convertToXAPIErrorType maps them to
     * XAPIErrorType values.
     */
    public static final int LOG_WARNING = -1;
    public static final int LOG_NOTICE = -2;
    public static final int LOG_STRICT = -3;
    public static final int LOG_CORE_ERROR = -4;
    public static final int LOG_CORE_WARNING = -5;
    
	/**
	 * Method to initialise the handler.
	 * 
	 * @param runtimeServices a RuntimeServices metaobject for the lifetime of the server.
	 */
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {
		this.runtimeServices = runtimeServices;
	}
	
	/**
	 * Method to set the last error recorded in an error callback.
	 * 
	 * @param lastErrorBytes The last error as a byte representation in the local 8-bit 
	 *                  encoding.
	 */
	public void setLastError(byte[] lastErrorBytes) {
		// Decoding goes through XAPICLibrary's locale decoding, not the environment service used
		// elsewhere in this class. Null bytes clear the last error.
		String lastError = null != lastErrorBytes ? XAPICLibrary.decodeFromLocale(lastErrorBytes) : null;
		this.lastError = lastError;
	}
	
	/**
	 * Method to get the last error recorded in an error callback,
	 * for example to support the error_get_last PHP function.
	 * 
	 * @return The last error recorded, or null if none was recorded.
	 */
	public String getLastError()	{
		return lastError;
	}
	
	/**
    * Converts constant value -5 to XAPIErrorType.CoreWarning etc
    */
	private XAPIErrorType convertToXAPIErrorType(int xlogType)
	{
	    // Any code not listed below, for example 1 or -6, is reported as Error.
	    XAPIErrorType type = XAPIErrorType.Error; // default to Error
	    
	    switch (xlogType)
	    {
	        case LOG_ERROR:
	            type = XAPIErrorType.Error;
	            break;
	        case LOG_WARNING:
	            type = XAPIErrorType.Warning;
	            break;
	        case LOG_NOTICE:
	            type = XAPIErrorType.Notice;
	            break;
	        case LOG_STRICT:
	            type = XAPIErrorType.Strict;
	            break;
	        case LOG_CORE_ERROR:
	            type = XAPIErrorType.CoreError;
	            break;
	        case LOG_CORE_WARNING:
	            type = XAPIErrorType.CoreWarning;
	            break;
	    }
	    
	    return type;
	}
	 
	 /**
     * Raise wrong param count error
     * 
     */
    public void wrongParameterCount() {
	
        runtimeServices.wrongParameterCount();
    }

	
    
	 /**
     * Raise an error with a doc ref.
     * 
     * @param docrefBytes  The docref to use - probably a function name
     * @param firstParamBytes  1st param usually a function/class name
     * @param secondParamBytes  2nd param 
     * @param xlogType  The error level
     * @param msgBytes The formatted message 
     */
    public void raiseDocRefError(byte[] docrefBytes, byte[] firstParamBytes, 
            byte[] secondParamBytes, int xlogType, byte[] msgBytes)
    {
        XAPIErrorType type = convertToXAPIErrorType(xlogType);
        String docref = (null != docrefBytes) ? runtimeServices.getEnvironmentService().decodeBytes(docrefBytes) : null;
        String param1 = (null != firstParamBytes) ? runtimeServices.getEnvironmentService().decodeBytes(firstParamBytes) : null;
        String param2 = (null != secondParamBytes) ? runtimeServices.getEnvironmentService().decodeBytes(secondParamBytes) : null;
        // Unlike the three parameters above, the message is decoded without a null check.
        String message = runtimeServices.getEnvironmentService().decodeBytes(msgBytes);
        
        
        runtimeServices.raiseDocRefError(docref, param1, param2, type, message);
    }
    
    /**
     * Raise an error of the given level.
     * 
     * @param xlogType  The error level
     * @param msgBytes The formatted message 
     */
    public void raiseExecError(int xlogType, byte[] msgBytes)
    {
        XAPIErrorType type = convertToXAPIErrorType(xlogType);
        String error = (null != msgBytes) ? runtimeServices.getEnvironmentService().decodeBytes(msgBytes) : null;
        
        // A null message is passed to the runtime as null.
        runtimeServices.raiseError(type, error);
    }
}
