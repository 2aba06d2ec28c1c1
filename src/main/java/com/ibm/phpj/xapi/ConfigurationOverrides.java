/*
 * Declares a name-to-value map of property overrides, with a chaining setter, lookups and the set
 * of overridden names.
 */
package com.ibm.phpj.xapi;

import java.util.Set;

/**
 * Named values that override configuration properties (from the command line or the SAPI).
 */
public interface ConfigurationOverrides {

	/**
	 * Sets the override of a property and returns this.
	 */
	public ConfigurationOverrides setOverride(String propertyName, String propertyValue);

	public String getOverride(String propertyName);

	public boolean isOverridden(String propertyName);

	public Set<String> getOverrideNames();
}
