/*
 * Declares a named map of properties keyed by name. Registering a property records its value,
 * owning extension id, access level and handlers; properties are removed either one by name or all
 * of one extension id at once.
 */
package com.ibm.phpj.xapi;

import java.util.HashSet;
import java.util.Map;

/**
 * A named group of configuration properties.
 */
public interface ConfigurationSection {

	public String getSectionName();

	public void setSectionName(String name);

	public void removeProperty(String propertyName);

	/**
	 * evaluateOnSet is a boxed Boolean, so null is a possible value distinct from false.
	 */
	public void registerProperty(String propertyName, String propertyValue, int extensionId, Boolean evaluateOnSet, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData);

	public void setProperty(String propertyName, String propertyValue, ConfigurationAccess callerAccess);

	/**
	 * Selects by the same extension id given to registerProperty; the result is a HashSet.
	 */
	public HashSet<ConfigurationProperty> getPropertiesForModule(int extensionId);

	public void unregisterPropertiesForModule(int extensionId);

	/**
	 * Unlike setProperty, this takes the service, the same type every handler callback receives as
	 * its first argument.
	 */
	public void restoreProperty(ConfigurationService configurationService, String propertyName, ConfigurationAccess callerAccess);

	public void restoreAllProperties(ConfigurationService configurationService);

	public void backoutLastSet(String propertyName);

	public Map<String, ConfigurationProperty> getProperties();

	public String[] getPropertyNames();

	public ConfigurationProperty getProperty(String propertyName);
}
