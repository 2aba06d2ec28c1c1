/*
 * Implements PHP-visible functions for configuration settings and loaded extensions on top of the
 * runtime's configuration service and extension manager. Most functions read or change properties
 * in the "PHP" section. Writes and restores use USER access: a ConfigurationUpdateDenied exception
 * becomes a false or null result, and any other exception is rethrown. Most functions first check
 * their argument count, call wrongParameterCount on a mismatch and return null. The extension
 * listings collect names in a TreeSet, so the returned arrays come out sorted and without
 * duplicates.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIString;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

@XAPIExtension("configuration")
public final class ConfigurationLibrary extends ExtensionBaseImpl {

	/**
	 * Section used for every named property lookup here; get_cfg_var reads overrides instead, and
	 * ini_get_all walks every section.
	 */
	private static final String PHP_SECTION_NAME = "PHP";
	
	public void initExtension(RuntimeServices runtimeServices) {
		
		super.initExtension(runtimeServices);
		
	}

	@XAPIFunction("ini_set")
	@XAPIAliases("ini_alter")
	public void ini_set(RuntimeContext runtimeContext) {

		// Positions of the name and new value among the call arguments.
		int PROPERTY_NAME_ARGUMENT = 0;
		int PROPERTY_VALUE_ARGUMENT = 1;

		if (runtimeContext.countArguments() != 2) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}

		String propertyName = runtimeContext.getStringArgument(PROPERTY_NAME_ARGUMENT).getString();
		String propertyValue = runtimeContext.getStringArgument(PROPERTY_VALUE_ARGUMENT).getString();
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// Unregistered names are rejected before any write, so ini_set never creates a property
		// and returns false for unknown names.
		if (!configService.isRegistered(PHP_SECTION_NAME, propertyName)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		// The old value is read before the update because the function's result is the previous
		// value. For example, setting a property holding "a" to "b" returns "a".
		String currentValue = configService.getStringProperty(PHP_SECTION_NAME, propertyName);

		try {
			// A false result means the service refused the update without throwing; that case and
			// the denied-update exception both yield false.
			if (!configService.setStringProperty(PHP_SECTION_NAME, propertyName, propertyValue, ConfigurationAccess.USER)) {
				runtimeContext.setReturnValue(false);
				return;
			}
		}
		catch (XAPIException exception) {
			if (exception.getExceptionCode() == XAPIExceptionCode.ConfigurationUpdateDenied) {
				runtimeContext.setReturnValue(false);
				return;
			}
			else {
				// Exception codes other than a denied update propagate to the caller unchanged.
				throw exception;
			}
		}
		
		runtimeContext.setReturnValue(currentValue);
		// A registered property with no previous value returns false, which looks the same as a
		// refused update.
		if (currentValue == null)
			runtimeContext.setReturnValue(false);
	}
	
	@XAPIFunction("ini_get")
	public void ini_get(RuntimeContext runtimeContext) {

		int PROPERTY_NAME_ARGUMENT = 0;

		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		String propertyName = runtimeContext.getStringArgument(PROPERTY_NAME_ARGUMENT).getString();
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// An unregistered name yields false, and a registered name with a null value also
		// yields false.
		if (configService.isRegistered(PHP_SECTION_NAME, propertyName)) {
			Object ret=configService.getStringProperty(PHP_SECTION_NAME, propertyName);
			if(null==ret) {
				runtimeContext.setReturnValue(false);
			}
			else {
				runtimeContext.setReturnValue(ret);
			}
		}
		else {
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("get_include_path")
	public void get_include_path(RuntimeContext runtimeContext) {

		final String INCLUDE_PATH_NAME = "include_path";
		
		if (runtimeContext.countArguments() != 0) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// There is no isRegistered check here, so whatever getStringProperty returns is passed
		// straight back, including null.
		runtimeContext.setReturnValue(configService.getStringProperty(PHP_SECTION_NAME, INCLUDE_PATH_NAME));
	
	}
	
	@XAPIFunction("set_include_path")
	public void set_include_path(RuntimeContext runtimeContext) {

		final String INCLUDE_PATH_NAME = "include_path";
		
		int PROPERTY_VALUE_ARGUMENT = 0;

		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}

		String propertyValue = runtimeContext.getStringArgument(PROPERTY_VALUE_ARGUMENT).getString();
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// Unlike ini_set, include_path is not checked for registration first, and a null previous
		// value is returned as is rather than turned into false.
		String currentValue = configService.getStringProperty(PHP_SECTION_NAME, INCLUDE_PATH_NAME);

		try {
			if (!configService.setStringProperty(PHP_SECTION_NAME, INCLUDE_PATH_NAME, propertyValue, ConfigurationAccess.USER)) {
				runtimeContext.setReturnValue(false);
				return;
			}
		}
		catch (XAPIException exception) {
			if (exception.getExceptionCode() == XAPIExceptionCode.ConfigurationUpdateDenied) {
				runtimeContext.setReturnValue(false);
				return;
			}
			else {
				throw exception;
			}
		}
		
		runtimeContext.setReturnValue(currentValue);
	}

	@XAPIFunction("restore_include_path")
	public void restore_include_path(RuntimeContext runtimeContext) {

		final String INCLUDE_PATH_NAME = "include_path";

		// The null result is set before anything else, so every exit path, including a wrong
		// argument count or a denied restore, leaves null as the return value.
		runtimeContext.setReturnValue(null);
		
		if (runtimeContext.countArguments() != 0) {
		
			wrongParameterCount();
			return;
		
		}
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		
		// If include_path is not registered, nothing is restored and the function still returns
		// null.
		if (configService.isRegistered(PHP_SECTION_NAME, INCLUDE_PATH_NAME)) {

			try {
				
				// Restores the property at USER access. The shown code does not report whether a
				// value actually changed.
				configService.restoreProperty(PHP_SECTION_NAME, INCLUDE_PATH_NAME, ConfigurationAccess.USER);
			}
			catch (XAPIException exception) {
				if (exception.getExceptionCode() == XAPIExceptionCode.ConfigurationUpdateDenied) {
					return;
				}
				else {
					throw exception;
				}
			}
		}
	
	}
	
	@XAPIFunction("ini_restore")
	public void ini_restore(RuntimeContext runtimeContext) {

		int PROPERTY_NAME_ARGUMENT = 0;
		
		// Null is set first for the same reason as in restore_include_path: every exit returns
		// null.
		runtimeContext.setReturnValue(null);
		
		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			return;
		
		}
		
		String propertyName = runtimeContext.getStringArgument(PROPERTY_NAME_ARGUMENT).getString();
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// Unregistered names are skipped silently rather than reported.
		if (configService.isRegistered(PHP_SECTION_NAME, propertyName)) {

			try {
				configService.restoreProperty(PHP_SECTION_NAME, propertyName, ConfigurationAccess.USER);
			}
			catch (XAPIException exception) {
				if (exception.getExceptionCode() == XAPIExceptionCode.ConfigurationUpdateDenied) {
					return;
				}
				else {
					throw exception;
				}
			}
		}
	}
	
	@XAPIFunction("ini_get_all")
	public void ini_get_all(RuntimeContext runtimeContext) {

		final int EXTENSION_NAME_ARGUMENT = 0;
		
		// The "|s" specifier marks one optional string argument. parseArguments returns null when
		// the arguments don't fit, and that case yields false.
		final String INI_GET_ALL_TYPE_SPECIFIER = "|s";
		
		RuntimeServices runtimeServices = getRuntimeServices();
		
		InvocationService invocationService = runtimeServices.getInvocationService();
		Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), INI_GET_ALL_TYPE_SPECIFIER, false);
		
		// An id of 0 means no filter: properties from every extension are listed. A named
		// extension replaces it with that extension's id.
		int extensionId = 0;
		if (null == arguments) {
			runtimeContext.setReturnValue(false);
			return;
		}
		if (arguments.length == 1) {
		
			String extensionName = ((XAPIString)arguments[EXTENSION_NAME_ARGUMENT]).getString();
			
			try {
				// An unknown name throws ExtensionNotRegistered. That case raises a warning with
				// the name and returns false; other codes are rethrown.
				extensionId = runtimeServices.getExtensionManager().getExtensionId(extensionName);
			
			}
			catch (XAPIException exception) {
			
				if (exception.getExceptionCode() == XAPIExceptionCode.ExtensionNotRegistered) {
					// The warning uses a message key, and the extension name is passed as its
					// single parameter.
					getRuntimeServices().raiseDocRefError(null, null, null,
							XAPIErrorType.Warning, null,
							"Configuration.ExtensionNotFound", new Object[]{extensionName});
					runtimeContext.setReturnValue(false);
					return;
				}
				else {
					throw exception;
				}
			}
		}
		
		XAPIArray returnValue = runtimeContext.createArray();
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		String[] sectionNames = configService.getAllSectionNames();
		
		for (int i = 0; i < sectionNames.length; i++) {
		
			Map<String, ConfigurationProperty> propertiesMap = configService.getProperties(sectionNames[i]);
			Collection<ConfigurationProperty> properties = propertiesMap.values();
			Iterator<ConfigurationProperty> propertiesIterator = properties.iterator();
			
			while (propertiesIterator.hasNext()) {
			
				ConfigurationProperty property = propertiesIterator.next();
				
				// With no extension named, every property matches. Otherwise only properties whose
				// extension id equals the looked-up id are added.
				if ((extensionId == 0 || extensionId == property.getExtensionId())) {
				
					String propertyName = property.getPropertyName();
					XAPIArray propertyDetails = runtimeContext.createArray();
					
					String originalValue = property.getOriginalPropertyValue();
					String currentValue = property.getPropertyValue();
					// When no original value was recorded, global_value falls back to the current
					// value, so the two fields match for unchanged properties.
					if (null != originalValue) {
						propertyDetails.put("global_value", originalValue);
					} else {
						propertyDetails.put("global_value", currentValue);
					}
					
					propertyDetails.put("local_value", currentValue);				
					// The access level is stored as the decimal string of its integer code, not as
					// a number.
					propertyDetails.put("access", String.valueOf(property.getPropertyAccess().getInt()));
					
					// Entries are keyed only by property name. If two sections hold the same name,
					// the one visited later overwrites the earlier entry.
					returnValue.put(propertyName, propertyDetails);
				
				}
			
			}
		
		}
		
		runtimeContext.setReturnValue(returnValue);
	
	}
	
	@XAPIFunction("get_cfg_var")
	public void get_cfg_var(RuntimeContext runtimeContext) {

		int PROPERTY_NAME_ARGUMENT = 0;

		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		String propertyName = runtimeContext.getStringArgument(PROPERTY_NAME_ARGUMENT).getString();
		
		ConfigurationService configService = getRuntimeServices().getConfigurationService();
		// This reads the override table, not the "PHP" section, so a property set only through
		// ini_set is not seen here. A name without an override returns false.
		if (!configService.isOverridden(propertyName)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		String propertyValue = configService.getOverride(propertyName);
		runtimeContext.setReturnValue(propertyValue);
	
	}
	
	@XAPIFunction("extension_loaded")
	public void extension_loaded(RuntimeContext runtimeContext) {
		
		int EXTENSION_NAME_ARGUMENT = 0;
		
		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		// The name is lowercased before the lookup, so "Foo" and "foo" ask about the same
		// extension.
		String extensionName = runtimeContext.getStringArgument(EXTENSION_NAME_ARGUMENT).getString().toLowerCase();

		if (getRuntimeServices().getExtensionManager().isExtensionLoaded(extensionName)) {
			runtimeContext.setReturnValue(true);
		} else {
			runtimeContext.setReturnValue(false);
		}
	
	}

	
	@XAPIFunction("get_loaded_extensions")
	public void get_loaded_extensions(RuntimeContext runtimeContext) {
		
		if (runtimeContext.countArguments() != 0) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		XAPIArray array = runtimeContext.createArray();
		// The TreeSet orders names by natural String order and drops duplicates before they are
		// copied into the array.
		TreeSet<String> sortedExtensions = new TreeSet<String>();
		
		for (String extensionName : getRuntimeServices().getExtensionManager().getLoadedExtensions()) {
			sortedExtensions.add(extensionName);
		}
		
		for (String extension : sortedExtensions) {
			array.putAtTail(extension);
		}

		runtimeContext.setReturnValue(array);
	
	}
	
	@XAPIFunction("get_extension_funcs")
	public void get_extension_funcs(RuntimeContext runtimeContext) {
		
		int EXTENSION_NAME_ARGUMENT = 0;
		
		if (runtimeContext.countArguments() != 1) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		String extensionName = runtimeContext.getStringArgument(EXTENSION_NAME_ARGUMENT).getString().toLowerCase();
		// The loaded check comes before getExtensionId, so an unknown name returns false instead
		// of reaching the id lookup. In ini_get_all, that lookup throws ExtensionNotRegistered for
		// unknown names.
		if (!getRuntimeServices().getExtensionManager().isExtensionLoaded(extensionName)) {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		int extensionId = getRuntimeServices().getExtensionManager().getExtensionId(extensionName);

		XAPIArray array = runtimeContext.createArray();

		TreeSet<String> sortedFuncs = new TreeSet<String>();
		
		for (FunctionInformation function : getRuntimeServices().getExtensionManager().getFunctions()) {
			// Every registered function is scanned, and only those tagged with this extension's id
			// are kept.
			if (function.getExtensionId() == extensionId) {
				sortedFuncs.add(function.getFunctionName());
			}
		}
		
		for (String function : sortedFuncs) {
			array.putAtTail(function);
		}
		
		runtimeContext.setReturnValue(array);
	
	}	
	
	/**
	 * Arguments to this function are passed by value.
	 */
	@XAPIArguments(DefaultPassSemantics=XAPIPassSemantics.ByValue)
	@XAPIFunction("get_included_files")
	public void get_included_files(RuntimeContext runtimeContext) {
		
		if (runtimeContext.countArguments() != 0) {
		
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		
		}
		
		XAPIArray ret = runtimeContext.createArray();
		
		// Files are appended in the order getEvaluatedFiles returns them. Unlike the extension
		// listings, they are not sorted or de-duplicated here.
		String[] evaluatedFiles = getRuntimeServices().getRuntimeManager().getEvaluatedFiles();
		for (int i = 0; i < evaluatedFiles.length; i++) {
			ret.putAtTail(evaluatedFiles[i]);
		}
		
		runtimeContext.setReturnValue(ret);

	}
	
}
