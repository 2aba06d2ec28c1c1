package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.RuntimeServices;

/**
 * This interface must be implemented by Adaptor callback handlers, and it allows XAPIC callback handlers
 * to be initialised.
 * 
 */
public interface XAPICCallbackHandler {
	/**
	 * Callback method to initialise the handler.
	 * @param runtimeServices a RuntimeServices metaobject for the lifetime of the server.
	 * @param nativeLibrary an XAPICLibrary metaobject for the lifetime of the server.
	 */
	void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary);
}
