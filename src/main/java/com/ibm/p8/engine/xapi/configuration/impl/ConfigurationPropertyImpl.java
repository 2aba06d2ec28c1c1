package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationNotificationHandler;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds all the relevant information about a configuration property.
 */
public final class ConfigurationPropertyImpl implements ConfigurationProperty {

	private String propertyName;
	private String propertyValue;
	//the original value of the property, which can be different from the current property value if the property has been modified
	private String originalValue = null;
	private String propertyValueForRevert = null;
	private String originalValueForRevert = null;
	private boolean modifiedForRevert = false;
	private int owningExtensionId;
	private Boolean evaluateOnSet;
	boolean modified;
	private ConfigurationAccess propertyAccess;
	private ConfigurationUpdateHandler updateHandler;
	private ConfigurationDisplayHandler displayHandler;
	private Object userData;
	private Set<ConfigurationNotificationHandler> notificationHandlers;
	
	/**
	 * Constructor
	 * @param name - name of the new property
	 * @param value - value of the new property
	 * @param extensionId - extensionID of the extension adding the property
	 * @param evaluateOnSet - boolean flag - should the values be evaluated when set or on read
	 * @param propertyAccess - the property access stage (SYSTEM, Request, Per-dir, runtime, User ...)
	 * @param updateHandler - the handler for checking & evaluating the property
	 * @param displayHandler - the handler to display the property value on output
	 * @param userData - any random data passed in to the add property
	 */
	public ConfigurationPropertyImpl(String name, String value, int extensionId, Boolean evaluateOnSet, ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler, ConfigurationDisplayHandler displayHandler, Object userData) {

		this.propertyName = name;
		this.propertyValue = value;
		this.modified = false;
		this.owningExtensionId = extensionId;
		this.evaluateOnSet = evaluateOnSet;
		this.propertyAccess = propertyAccess;
		this.updateHandler = updateHandler;
		this.displayHandler = displayHandler;
		this.userData = userData;
		this.notificationHandlers = new HashSet<ConfigurationNotificationHandler>();
	
	}
	
	@Override
	public String getPropertyName() {
		return propertyName;
	}

	public int getExtensionId() {
		return owningExtensionId;
	}

	@Override
	public Object getUserData() {
		return userData;
	}
	
	@Override
	public ConfigurationAccess getPropertyAccess() {
		return propertyAccess;
	}

	@Override
	public String getPropertyValue() {
		
		String returnValue = propertyValue;
		
		if (null != returnValue) {

			// Only the first %NAME% pair is replaced. For example, with HOME=/h, "a%HOME%b" gives
			// "a/hb", "%A%%B%" replaces only A, and a single '%' is left unchanged.
			int startIndex = returnValue.indexOf("%");
			if (startIndex >= 0) {
			
				int endIndex = returnValue.indexOf("%", startIndex + 1);
				if (endIndex >= 0) {
				
					//get the enviroment value and splice it into the property value
					String variableName = returnValue.substring(startIndex + 1, endIndex);
					// If the variable is unset, getenv returns null and string concatenation
					// inserts the text "null".
					String environmentValue = System.getenv(variableName);
					returnValue = returnValue.substring(0, startIndex) + environmentValue + returnValue.substring(endIndex + 1);
				}
			}
		}
		
		return returnValue;
	}

	@Override
	public void setPropertyValue(String value, ConfigurationAccess callerAccess) {

		if(!getPropertyAccess().isUpdateAllowed(callerAccess)) {
			throw new XAPIException(XAPIExceptionCode.ConfigurationUpdateDenied);
		}
		
		// The state from before this set is saved so that backoutLastSet() can undo exactly one
		// set.
		propertyValueForRevert = this.propertyValue;
		originalValueForRevert = this.originalValue;
		modifiedForRevert = this.modified;
		// originalValue is captured only on the first USER-level set. Later sets keep it, so
		// restorePropertyValue() returns to the value from before any user change.
		if(!modified && callerAccess.equals(ConfigurationAccess.USER)) {
			modified = true;
			originalValue = this.propertyValue;
		}
				
		this.propertyValue = value;

	}
	
	@Override
	public void restorePropertyValue(ConfigurationAccess callerAccess) {
		
		if(!getPropertyAccess().isUpdateAllowed(callerAccess)) {
			throw new XAPIException(XAPIExceptionCode.ConfigurationUpdateDenied);
		}
		
		propertyValueForRevert = this.propertyValue;
		originalValueForRevert = this.originalValue;
		modifiedForRevert = this.modified;
		// Restoring does nothing unless a USER-level set has happened since the last restore.
		if( modified ) {
			this.propertyValue = originalValue;
			originalValue = null;
			modified = false;
		}
		
	}
	
	public boolean backoutLastSet() {
		// Only the most recent set or restore is undone, including the modified flag, and no access
		// check is made.
		this.propertyValue = propertyValueForRevert;
		originalValue = originalValueForRevert;
		modified = modifiedForRevert;
		
		return true;
	}

	@Override
	public String getOriginalPropertyValue() {
		
		// originalValue only holds a value once the property has been modified
		return (modified) ? originalValue : propertyValue;
	}

	@Override
	public Boolean isModified() {
		return (modified);
	}
	
	public Boolean isEvaluateOnSet() {
		return evaluateOnSet;
	}
	@Override
	public ConfigurationUpdateHandler getUpdateHandler() {
		return updateHandler;
	}

	@Override
	public ConfigurationDisplayHandler getDisplayHandler() {
		return displayHandler;
	}
	
	@Override
	public void setDisplayHandler(ConfigurationDisplayHandler handler){
	   displayHandler = handler;
	}
	
	@Override
	public void setUpdateHandler(ConfigurationUpdateHandler handler){
	   updateHandler = handler;
	}

	@Override
	public void addNotificationHandler(ConfigurationNotificationHandler handler) {
		this.notificationHandlers.add(handler);
	}
	
	@Override
	public ConfigurationNotificationHandler[] getNotificationHandlers() {
		// Note: can not return a copy of the notificationHandlers set - must return an array
		return notificationHandlers.toArray(new ConfigurationNotificationHandler[0]);
	}
	
	@Override
	public void removeNotificationHandler(ConfigurationNotificationHandler handler) {
		this.notificationHandlers.remove(handler);
	}
	
	@Override
	public String toString() {
		return propertyName + " = " + propertyValue;
	}
}
