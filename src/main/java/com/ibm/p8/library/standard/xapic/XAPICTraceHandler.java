package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.RuntimeServices;

import java.util.logging.Logger;

/**
 * Implement the callback methods for XAPIC diagnostic trace related callback methods. 
 */
public class XAPICTraceHandler implements XAPICCallbackHandler
{
	/**
	 * Used only to decode the extension name for the trace message.
	 */
	private RuntimeServices runtimeServices; // Runtime services needed for XAPI. Field is set in initHandler() method.
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	/*
	 * (non-Javadoc)
	 * @see com.ibm.p8.library.standard.xapic.XAPICCallbackHandler#initHandler (com.ibm.phpj.xapi.RuntimeServices,
	 * com.ibm.p8.library.standard.xapic.XAPICLibrary)
	 */
	@Override
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary)
	{
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Write an informative trace message when an extension is loaded using the XAPIC framework.
	 * @param extension - name of the extension to report.
	 */
	public void traceExtensionLoaded(byte[] extension)
	{
		// The name is decoded only when INFO is loggable, so the decoding cost is skipped
		// otherwise.
		if (LOGGER.isLoggable(P8Level.INFO))
		{
			String extensionName = (extension != null) ? this.runtimeServices.getEnvironmentService().decodeBytes(extension) : null;
	        Object[] inserts = {extensionName};
	        // Message 3512 takes the name as its only insert; null extension bytes log a null
	        // insert.
	        LOGGER.log(P8Level.INFO, "3512", inserts);
		}
	}
}
