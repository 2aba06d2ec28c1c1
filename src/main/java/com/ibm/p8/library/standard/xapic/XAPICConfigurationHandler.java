package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * Implementation of {@link com.ibm.p8.library.standard.xapic.XAPICCallbackHandler} that handles
 * the configuration methods.
 */
public class XAPICConfigurationHandler
	implements XAPICCallbackHandler, ConfigurationUpdateHandler, ConfigurationDisplayHandler {
    
	/**
	 * A RuntimeServices contextual object, for the life time of the server.
	 */
	private RuntimeServices runtimeServices;

	/**
	 * The XAPIC native library object
	 */
	private XAPICLibrary nativeLibrary;

	/**
     * {@inheritDoc}
     * 
	 * Note that the native library metaobject is needed to call back into native code when
     * ini setting values are changed. 
	 */
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {
		this.runtimeServices = runtimeServices;
		this.nativeLibrary = nativeLibrary;
	}
	
	
	/**
	 * Registers a string configuration property.
	 * @param propertyName The name of the property to register.
	 * @param propertyValueBytes The default value of the property encoded to an 8-bit String identifier.
	 * @param extensionId The numeric value of the extension this property is for.
	 * @param accessLevel The access level of the property, from ConfigurationAccess enumeration.
	 * @param callbackOnUpdate A code value indicating which, if any, update handler to use with this property.
	 * @param callbackOnDisplay A code value indicating which, if any, display handler to use with this property.
	 * @param userData Data passed back to the update handler.
	 */
	public void registerConfigurationProperty(String propertyName, byte[] propertyValueBytes, int extensionId, int accessLevel,
			int callbackOnUpdate, int callbackOnDisplay, long userData) {
        // These codes must match the values the native side passes. Update codes other than 0 and
        // -1 leave no update handler, and display codes outside 0, 1, 2 and -1 leave no display
        // handler, with no error raised.
        final int ONUPDATE_NO_CALBACK = 0;
        final int ONUPDATE_CALL_XAPIC = -1;
        
        final int ONDISPLAY_NO_CALLBACK = 0; 
        final int ONDISPLAY_BOOLEAN_CALLBACK = 1; 
        final int ONDISPLAY_LINKS_CALLBACK = 2;
        final int ONDISPLAY_CALL_XAPIC = -1;
        
		ConfigurationUpdateHandler onUpdateHandler = null;
		ConfigurationDisplayHandler onDisplayHandler = null;
		ConfigurationService configService = runtimeServices.getConfigurationService();
		String sectionName = configService.getDefaultSectionName();
		
		// This initial ALL is always replaced or abandoned below, because an unknown access level
		// throws InvalidArgument rather than falling back to ALL.
		ConfigurationAccess configAccess = ConfigurationAccess.ALL;
		if (accessLevel == ConfigurationAccess.ALL.getInt()) {
			configAccess = ConfigurationAccess.ALL;
		} else if (accessLevel  == ConfigurationAccess.SYSTEM.getInt()) {
			configAccess = ConfigurationAccess.SYSTEM;
		} else if (accessLevel  == ConfigurationAccess.SYSTEM_AND_PERDIR.getInt()) {
			configAccess = ConfigurationAccess.SYSTEM_AND_PERDIR;
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
	
		if (callbackOnUpdate == ONUPDATE_NO_CALBACK) {
			onUpdateHandler = null;
		} else if (callbackOnUpdate == ONUPDATE_CALL_XAPIC) {
			// Code -1 routes updates through onUpdate, which passes them back to the native
			// library.
			onUpdateHandler = this;
		}
		
		if (callbackOnDisplay == ONDISPLAY_NO_CALLBACK) {
			onDisplayHandler = null;
		} else if (callbackOnDisplay == ONDISPLAY_BOOLEAN_CALLBACK) {
			onDisplayHandler = configService.getConfigurationDisplayBooleanHandler();
		} else if (callbackOnDisplay == ONDISPLAY_LINKS_CALLBACK) {
			onDisplayHandler = configService.getConfigurationDisplayLinksHandler();
		} else if (callbackOnDisplay == ONDISPLAY_CALL_XAPIC) {
			onDisplayHandler = this;
		}
		
		// A null default is registered as null instead of being decoded.
		String propertyValue = (null != propertyValueBytes) ? runtimeServices.getEnvironmentService().decodeBytes(propertyValueBytes) : null;
		
		// The property is registered in the default section, and userData is passed on so it comes
		// back to onUpdate.
		configService.registerStringProperty(sectionName, propertyName, propertyValue, extensionId, 
			false, configAccess, onUpdateHandler, onDisplayHandler, userData);
	}


    public void updateConfigurationValueByName(String propertyName, byte[] propertyValueBytes, int accessLevel) {
        ConfigurationService configService = runtimeServices.getConfigurationService();
        String sectionName = configService.getDefaultSectionName();
        
        // Unlike registration, this path accepts any ConfigurationAccess value; if two constants
        // share an int, the last one in values() wins.
        ConfigurationAccess configAccess = null;
        for (ConfigurationAccess cfgAcc : ConfigurationAccess.values()) {
            if (cfgAcc.getInt() == accessLevel) {
                configAccess = cfgAcc;
            }
        }
        if (null == configAccess) {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument, "attempt to change " + propertyName + " with undefined access level");
        }
        
        // This try block catches the failure exception thrown below, along with any XAPIException
        // from decoding or setting, so a failed update returns silently. The
        // undefined-access-level exception above lies outside the try and still reaches the
        // caller.
        try {
            String propertyValue = (null != propertyValueBytes) ? runtimeServices.getEnvironmentService().decodeBytes(propertyValueBytes) : null;
            boolean success = configService.setStringProperty(sectionName, propertyName, propertyValue, configAccess);
            if (!success) {
                throw new XAPIException(XAPIExceptionCode.InvalidArgument, "attempt to change " + propertyName + " failed");
            }
            
        } catch (XAPIException e) {
            // failures to update the property are ignored
        }
    }


    public void unregisterConfigurationPropertiesForModule(int extensionId) {
        ConfigurationService configService = runtimeServices.getConfigurationService();
        configService.unregisterPropertiesForModule(extensionId);
    }


    /**
     * The original flag is not consulted. The lookup passes a null section name, whereas
     * registration and update use the default section.
     */
    public byte[] getConfigurationValueByName(String propertyName, boolean original) {
        String sectionName = null;
        String currentValue = null;            
        ConfigurationService configService = runtimeServices.getConfigurationService();
        currentValue = configService.getStringProperty(sectionName, propertyName);

        byte[] ret = runtimeServices.getEnvironmentService().encodeString(currentValue);

         return ret;        
    }


	/**
	 * This registered on-update handler is used when update callback code '-1' is given for an entry.
	 * This delegates the handling to the native library.
	 */
    @Override
    public boolean onUpdate(ConfigurationService configService, String propertyName,
            String propertyValue, Object userData) {
        // A null value is passed to native code as null, not as empty bytes.
        byte[] ret = null != propertyValue ? runtimeServices.getEnvironmentService().encodeString(propertyValue) : null;
        // userData is the long given at registration, so it comes back boxed as a Long; any other
        // type would throw ClassCastException here.
        return nativeLibrary.call_config_update_handler(propertyName, ret, (Long)userData);
    }


	/**
	 * This registered on-display handler is used when display callback code '-1' is given for the entry.
	 * It always returns null.
	 */
    @Override
    public String onDisplay(ConfigurationService configService,
            String sectionName, String propertyName, Object userData, boolean original) {
    // Display handling is not delegated to native code; this handler always returns null.
    return null;
    }
}
