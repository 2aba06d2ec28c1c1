/*
 * Declares the configuration store of a runtime. Ini properties are grouped in named sections,
 * read and written as strings, booleans or integers, with every write carrying the caller's access
 * level. Overrides are kept beside the sections, keyed by property name alone. The service also
 * holds the request time limit with its request and timeout hooks, and gives access to the fixed
 * settings, script constants, a default section name and the names of the extensions to load. As a
 * Disposable it is released with dispose().
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.IOException;
import java.util.Map;

/**
 * The configuration (ini) properties of a runtime, the overrides, the request time limit and the
 * names of the extensions to load.
 */
public interface ConfigurationService extends Disposable {

	public void setTimeLimit(int timeLimit);

	public int getTimeLimit();

	/**
	 * Paired with onEndRequest around each request; the timeout queries and notifications sit
	 * between these two calls.
	 */
	public void onStartRequest();

	public boolean isTimedOut();

	public void notifyTimeoutHandled();

	public void notifyTimeoutDisabled();

	public void onEndRequest();

	public ConfigurationSettings getConfigurationSettings();

	public void setConstants(ScriptVariables constants);

	public ScriptVariables getConstants();

	public String getDefaultSectionName();

	public void setDefaultSectionName(String sectionName);

	/**
	 * The overload below narrows the list to one XAPIExtensionType.
	 */
	public String[] getExtensionNames();

	public String[] getExtensionNames(XAPIExtensionType requiredType);

	public String getExtensionDirectoryPath();

	/**
	 * Overrides are keyed by property name only, with no section, unlike the property methods.
	 */
	public void setOverride(String propertyName, String propertyValue);

	/**
	 * Returns the override of the property, or null when it is not overridden.
	 */
	public String getStringOverride(String propertyName);

	/**
	 * Boxed result, so an absent override can come back as null, as with getStringOverride.
	 */
	public Boolean getBooleanOverride(String propertyName);

	public Integer getIntegerOverride(String propertyName);

	public boolean isOverridden(String propertyName);

	public String getOverride(String propertyName);

	/**
	 * Returns the current value of a property in a section.
	 */
	public String getStringProperty(String sectionName, String propertyName);

	/**
	 * Reads the value restoreProperty returns to, beside the current value from getStringProperty.
	 */
	public String getOriginalStringProperty(String sectionName, String propertyName);

	/**
	 * Boxed result; unboxing a null would throw NullPointerException.
	 */
	public Boolean getBooleanProperty(String sectionName, String propertyName);

	public Integer getIntegerProperty(String sectionName, String propertyName);

	/**
	 * Registration takes the section, the owning extension id, the access level that later writes
	 * are checked against, optional update and display handlers, and user data that the handler
	 * callbacks receive.
	 */
	public void registerStringProperty(String sectionName, String propertyName, String propertyValue, int extensionId, Boolean evaluateOnSet, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData);

	/**
	 * The Boolean variant has no evaluateOnSet argument. ConfigurationProperty holds only String
	 * values, so the value is kept as text like every other property.
	 */
	public void registerBooleanProperty(String sectionName, String propertyName, Boolean propertyValue, int extensionId, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData);

	public void registerIntegerProperty(String sectionName, String propertyName, Integer propertyValue, int extensionId, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData);

	/**
	 * This overload takes the initial integer value as a string.
	 */
	public void registerIntegerProperty(String sectionName, String propertyName, String propertyValue, int extensionId, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData);

	/**
	 * Uses the same extension id that was given when the properties were registered.
	 */
	public void unregisterPropertiesForModule(int extensionId);

	/**
	 * Whether the property is registered in the section.
	 */
	public boolean isRegistered(String sectionName, String propertyName);

	/**
	 * Returns a success flag. ConfigurationSection.setProperty and
	 * ConfigurationProperty.setPropertyValue return nothing, and the latter reports a denied
	 * update by throwing.
	 */
	public boolean setStringProperty(String sectionName, String propertyName, String propertyValue, ConfigurationAccess callerAccess);

	public boolean setBooleanProperty(String sectionName, String propertyName, Boolean propertyValue, ConfigurationAccess callerAccess);

	public boolean setIntegerProperty(String sectionName, String propertyName, Integer propertyValue, ConfigurationAccess callerAccess);

	/**
	 * Takes a caller access level, like ConfigurationProperty.restorePropertyValue.
	 */
	public void restoreProperty(String sectionName, String propertyName, ConfigurationAccess callerAccess);

	public String[] getAllSectionNames();

	/**
	 * Properties keyed by name, the same map type that ConfigurationSection.getProperties returns.
	 */
	public Map<String, ConfigurationProperty> getProperties(String sectionName);

	/**
	 * Loads the properties of a configuration file (null: none).
	 */
	public void loadConfigurationFile(String configurationFile) throws IOException;

	/**
	 * Parses an ini file into an array, with one sub-array per section when processSections is
	 * set.
	 */
	public XAPIArray parseIniFile(String file, boolean processSections, VariableService variableService) throws IOException;

	public String getConfigurationName();

	/**
	 * A ready-made display handler that a caller can pass as the displayHandler argument when
	 * registering a property.
	 */
	public ConfigurationDisplayHandler getConfigurationDisplayBooleanHandler();

	public ConfigurationDisplayHandler getConfigurationDisplayLinksHandler();
}
