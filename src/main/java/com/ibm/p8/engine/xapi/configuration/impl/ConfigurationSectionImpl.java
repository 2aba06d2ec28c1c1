/*
 * Keeps one named section of configuration properties, keyed by trimmed name in registration
 * order, and tracks which properties a user-level set has changed so they can be restored.
 * registerProperty creates or replaces a property. setProperty changes a property's value and, for
 * USER access, adds it to the modified set. restoreProperty, restoreAllProperties and
 * backoutLastSet undo changes and drop properties from that set. Before use, both registration and
 * setting trim the name and remove one pair of enclosing double quotes, with their surrounding
 * blanks, from the value.
 */
package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationSection;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class ConfigurationSectionImpl implements ConfigurationSection {

	private String sectionName;
	/**
	 * Holds the properties changed through setProperty with USER access; restoreAllProperties
	 * walks this set, and each restore that is not backed out removes its entry.
	 */
	private HashSet<ConfigurationProperty> modifiedProperties;
	/**
	 * Insertion-ordered, so getPropertyNames and getProperties list properties in registration
	 * order, and a re-registered name keeps its first position.
	 */
	private LinkedHashMap<String, ConfigurationProperty> sectionProperties;
	
	// Literals
	private final static String QUOTES_VALUE = "\"";

	// Logger
	private static final Logger LOGGER = P8LogManager. _instance.getLogger(P8Component.XAPI);

	public ConfigurationSectionImpl(String name) {
		this.sectionName = name;
		sectionProperties = new LinkedHashMap<String, ConfigurationProperty>();
		modifiedProperties = new HashSet<ConfigurationProperty>();
	}

	@Override
	public String getSectionName() {
		return sectionName;
	}

	@Override
	public void setSectionName(String name) {
		this.sectionName = name;		
	}

	@Override
	public void removeProperty(String propertyName) {
		// A name that is not present is ignored, and nothing is logged for it.
		if (sectionProperties.containsKey(propertyName)) {
			sectionProperties.remove(propertyName);
			
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = {propertyName, sectionName};
				LOGGER.log(P8Level.DEBUG, "4001", inserts);
			}
		}

	}

	/**
	 * Registers a property, or replaces the one with the same trimmed name; propertyName must be
	 * non-null because it is trimmed unconditionally.
	 */
	@Override
	public void registerProperty(String propertyName, String propertyValue, int extensionId,
			Boolean evaluateOnSet, ConfigurationAccess propertyAccess, ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData) {
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			String quotedValue = QUOTES_VALUE + propertyValue + QUOTES_VALUE;
			Object[] inserts = {propertyName, quotedValue, sectionName};
			LOGGER.log(P8Level.DEBUG, "3501", inserts);
		}
		
		//Strip quotes and blanks in varying permutations
		if (null != propertyValue) {
			// The value is always trimmed here before one pair of enclosing quotes is removed, so
			// a value of  "on"  with blanks becomes on, while a lone quote is kept because its
			// length is 1.
			propertyValue = propertyValue.trim();
			if (propertyValue.startsWith(QUOTES_VALUE) && 
				propertyValue.endsWith(QUOTES_VALUE) && propertyValue.length() > 1) {
				propertyValue = propertyValue.substring(1, propertyValue.length() - 1);
			}
		}
		propertyName = propertyName.trim();
		

		
		sectionProperties.put(propertyName, new ConfigurationPropertyImpl(propertyName, propertyValue, extensionId, evaluateOnSet,
											propertyAccess, updateHandler, displayHandler, userData));

	}

	
	/**
	 * Throws ConfigurationPropertyUndefined for an unknown trimmed name; only USER access marks
	 * the property as modified, so SYSTEM sets are never undone by restoreAllProperties.
	 */
	@Override
	public void setProperty(String propertyName, String propertyValue, ConfigurationAccess callerAccess) {
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			String quotedValue = QUOTES_VALUE + propertyValue + QUOTES_VALUE;
			Object[] inserts = {propertyName, quotedValue, sectionName};
			LOGGER.log(P8Level.DEBUG, "4002", inserts);
		}
		//Strip quotes and blanks in varying permutations
		propertyName = propertyName.trim();
		if (null != propertyValue) {
			// Unlike registerProperty, the trimmed form is kept only when it is quoted: a value of
			// abc  keeps its blanks, while  "abc"  becomes abc.
			String trimmedPropertyValue = propertyValue.trim();
			if (trimmedPropertyValue.startsWith(QUOTES_VALUE) && 
					trimmedPropertyValue.endsWith(QUOTES_VALUE) && trimmedPropertyValue.length() > 1) {
				propertyValue = trimmedPropertyValue.substring(1, trimmedPropertyValue.length() - 1);
			}
		}
		
		ConfigurationProperty current = sectionProperties.get(propertyName);
		if (null == current) {
			throw new XAPIException(XAPIExceptionCode.ConfigurationPropertyUndefined);
		}
		
		current.setPropertyValue(propertyValue, callerAccess);
		if (callerAccess == ConfigurationAccess.USER) {
			modifiedProperties.add(current);
		}
	}

	
	@Override
	public HashSet<ConfigurationProperty> getPropertiesForModule(int extensionId) {
		HashSet<ConfigurationProperty> propertiesWithId = new HashSet<ConfigurationProperty>();
		
		for (String propertyName : sectionProperties.keySet()) {
			ConfigurationProperty current = sectionProperties.get(propertyName);
			if (current.getExtensionId() == extensionId) {
				propertiesWithId.add(current);
			}
		}
		
		return propertiesWithId;
	}


	@Override
	public void unregisterPropertiesForModule(int extensionId) {
		// getPropertiesForModule returns a fresh set, so removing entries from sectionProperties
		// inside this loop does not disturb the iteration.
		for (ConfigurationProperty property : getPropertiesForModule(extensionId)) {
			sectionProperties.remove(property.getPropertyName());
			modifiedProperties.remove(property);
		}
		
	}
	
	/**
	 * Restores the property's value for callerAccess; when an update handler is registered, the
	 * handler is given the restored value and may refuse it.
	 */
	@Override
	public void restoreProperty(ConfigurationService configurationService,
								String propertyName, ConfigurationAccess callerAccess) {
		
		ConfigurationProperty property = sectionProperties.get(propertyName);
		if (null == property) {
			throw new XAPIException(XAPIExceptionCode.ConfigurationPropertyUndefined);
		}
		
		boolean backout = true;
		
		ConfigurationUpdateHandler updateHandler = property.getUpdateHandler();
		if (null == updateHandler) {
			property.restorePropertyValue(callerAccess);	
		} else {
			//Get the original value, commit it, and call the callback
			property.restorePropertyValue(callerAccess);
			
			String propertyValue = property.getPropertyValue();
			try { 
				//Returned value of false means backout the set
				backout = !updateHandler.onUpdate(configurationService, propertyName, propertyValue, property.getUserData());
			} finally {
				// backout stays true if onUpdate throws, so both a false return and an exception
				// back out the restore and end in ConfigurationUpdateDenied, which replaces any
				// exception from the handler; the property then stays in modifiedProperties.
				if (backout) {
					backoutLastSet(propertyName);
					throw new XAPIException(XAPIExceptionCode.ConfigurationUpdateDenied);
				}
			}
		}
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			String propertyValue = property.getPropertyValue();
			Object[] inserts = {propertyName, propertyValue, sectionName};
			LOGGER.log(P8Level.DEBUG, "3507", inserts);
		}
		// Reached only after a restore that was not backed out.
		modifiedProperties.remove(property);
	}
	
	@Override
	public void restoreAllProperties(ConfigurationService configurationService) {
		// The set is copied to an array first because each restoreProperty call removes entries
		// from modifiedProperties while the loop runs.
		ConfigurationProperty[] properties = modifiedProperties.toArray(new ConfigurationProperty[0]);
		
		for (int index = 0; index < properties.length; index++) {
			ConfigurationProperty property = properties[index];
			String propertyName = property.getPropertyName();
			// Restores run with SYSTEM access; a refusal from a handler throws out of the loop and
			// leaves the remaining properties unrestored.
			restoreProperty(configurationService, propertyName, ConfigurationAccess.SYSTEM);
		}

		assert(modifiedProperties.size() == 0);
	}

	
	@Override
	public void backoutLastSet(String propertyName) {
		ConfigurationProperty current = sectionProperties.get(propertyName);
		
		if (null == current) {
			throw new XAPIException(XAPIExceptionCode.ConfigurationPropertyUndefined);
		}
		// After the last set is undone, the property leaves the modified set only if it then
		// reports no original value.
		current.backoutLastSet();
		if (current.getOriginalPropertyValue() == null) {
			modifiedProperties.remove(current);
		}
	}

	
	@Override
	public Map<String, ConfigurationProperty> getProperties() {
		// Returns a read-only view of the live map, so later registrations and removals show
		// through it.
		return Collections.unmodifiableMap(sectionProperties);
	}

	@Override
	public String[] getPropertyNames() {
		ArrayList<String> propertyNames = new ArrayList<String>();
		
		for (String currentName : sectionProperties.keySet()) {
			propertyNames.add(currentName);
		}
		// Names come out in registration order.
		return propertyNames.toArray(new String[ 0 ]);
	}


	@Override
	public ConfigurationProperty getProperty(String propertyName) {
		return sectionProperties.get(propertyName);
	}



}
