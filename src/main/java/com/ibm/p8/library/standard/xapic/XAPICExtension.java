package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;

/**
 * XAPICExtension is an extension that wraps an XAPICLibrary instance.
 */
@XAPIExtension("XAPIC Adaptor")
public final class XAPICExtension
	extends ExtensionBaseImpl {
    
	/**
	 * An XAPICLibrary instance representing the wrapped module.
	 */
	private XAPICLibrary nativeLibrary;
	
	/**
	 * The name of the native library
	 */
	private String extensionName;

	/**
	 * Constructor for the XAPIC extension.
	 * 
	 * @param library The XAPICLibrary object instance wrapped by this XAPICExtension
	 * @param name The library name
	 */
    public XAPICExtension(XAPICLibrary library, String name) {
        super();

        this.nativeLibrary = library;
        this.extensionName = name;

        // This check runs only with assertions enabled; otherwise a null name is accepted.
        assert null != extensionName;
    }
    
    /**
     * Override for the method that is called when the extension is initialised.
     */
    @Override
    public void initExtension(RuntimeServices runtimeServices) {
        super.initExtension(runtimeServices);
    }
    
    /**
     * The nativeLibrary instance must provide an extension_info_function callback.
     */
    public StringBuffer extensionInformation(RuntimeServices runtimeServices) {
    	// A fresh buffer is created on each call. The caller gets whatever buffer the native
    	// callback returns.
    	StringBuffer buffer = new StringBuffer();
        return nativeLibrary.call_extension_info_function(getExtensionId(), buffer);
    }
    
    /**
     * Accessor for the currently registered extension name.
     * @return The name of the extension for this XAPIC.
     */
    public String getExtensionName() {
    	return this.extensionName;
    }
    
    /**
     * Accessor for the XAPIC Library.
     * @return The current library.
     */
    public XAPICLibrary getXAPICLibrary() {
        return nativeLibrary;
    }
}
