package com.ibm.phpj.xapi;

/**
 * Told about every accepted change of a configuration property.
 */
public interface ConfigurationNotificationHandler {

	/**
	 * Called after the property has taken its new value.
	 */
	public void onChange(ConfigurationService configService, String propertyName, String propertyValue, Object userData);
}
