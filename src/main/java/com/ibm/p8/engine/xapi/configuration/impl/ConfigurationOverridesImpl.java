package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationOverrides;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Creates a ConfigurationOverrides object
 * The supplied values will be used in preference to values contained in an ini file
 * provided in the ScriptSourceProperties or Environmental overrides.
 * 
 */
public final class ConfigurationOverridesImpl implements ConfigurationOverrides {
	/** Map holding all ini file overrides specified for this script */
	private LinkedHashMap<String, String> overrides = new LinkedHashMap<String, String>();
	/** Logger for XAPI messages */
	private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
	/** Character used to highlight or bracket a value on the ini file */
	private final static String QUOTES_VALUE = "\"";
	
	public ConfigurationOverridesImpl() {
		// The check avoids building the log record unless debug logging is enabled.
		if(LOGGER.isLoggable(P8Level.DEBUG)){
			LOGGER.log(P8Level.DEBUG, "3502");
		}
	}
	
	@Override
	/**
	 * Sets a configuration override for a given configuration property name. 
	 */
	public ConfigurationOverrides setOverride(String propertyName, String propertyValue) {
		
		// Names are trimmed, so " a " and "a" refer to the same override.
		propertyName = propertyName.trim();
		
		// A null value is stored as null. isOverridden() then reports true, while getOverride()
		// returns null.
		if (null != propertyValue) {
			propertyValue = propertyValue.trim();
			
			if( propertyValue.startsWith(QUOTES_VALUE) ) {
				// One surrounding pair of quotes is stripped. Quoted text skips the keyword
				// mapping, so "\"on\"" stays "on". A lone quote character is kept as it is.
				if( propertyValue.endsWith(QUOTES_VALUE) && propertyValue.length() > 1) {
					propertyValue = propertyValue.substring(1, propertyValue.length()-1);
				}
			}
			else {
				// Matching ignores case: true/on/yes become "1" and false/off/no become the empty
				// string.
				if( propertyValue.equalsIgnoreCase("true") || propertyValue.equalsIgnoreCase("on") || 
						propertyValue.equalsIgnoreCase("yes") ){
						propertyValue = new String("1");
				}
				else {
					if( propertyValue.equalsIgnoreCase("false") || propertyValue.equalsIgnoreCase("off") ||
							propertyValue.equalsIgnoreCase("no") ) {
						propertyValue = new String("");
					}
				}
			}
			
		}

		// Setting an existing name replaces its value but keeps its original insertion position in
		// the LinkedHashMap.
		overrides.put(propertyName, propertyValue);
			
		return this;	
	}


	@Override
	/**
	 * Returns a configuration override value for a given configuration property name.
	 */
	public String getOverride(String propertyName) {
		return overrides.get(propertyName);
	}


	@Override
	/**
	 * Test if the specified property has an override.
	 */
	public boolean isOverridden(String propertyName) {
		return overrides.containsKey(propertyName);
	}


	@Override
	/**
	 * Gets the names of all the overrides.
	 */
	public Set<String> getOverrideNames() { 
		// A copy is returned, so callers cannot change the overrides through it. HashSet does not
		// keep insertion order.
		return new HashSet<String>(overrides.keySet());
	}

}
