package com.ibm.phpj.xapi;

/**
 * Validates and applies the new value of a configuration property.
 */
public interface ConfigurationUpdateHandler {

	/**
	 * Returns false to reject the new value.
	 */
	public boolean onUpdate(ConfigurationService configService, String propertyName, String propertyValue, Object userData);
}
