/*
 * Declares one property's state and the handlers around it. The state is a current value, an
 * original value that restore returns to, and an access level checked against the caller on set
 * and restore. The handlers are one update handler, one display handler, and any number of
 * notification handlers.
 */
package com.ibm.phpj.xapi;

/**
 * One registered configuration (ini) property: its value, original value, access level and
 * handlers.
 */
public interface ConfigurationProperty {

	public String getPropertyName();

	/**
	 * The extension id given when the property was registered.
	 */
	public int getExtensionId();

	public Object getUserData();

	public ConfigurationAccess getPropertyAccess();

	public String getPropertyValue();

	/**
	 * Sets the value; throws XAPIException (ConfigurationUpdateDenied) when the property's access
	 * does not allow an update from callerAccess.
	 */
	public void setPropertyValue(String value, ConfigurationAccess callerAccess);

	/**
	 * Restores the original value, subject to the same access check as setPropertyValue.
	 */
	public void restorePropertyValue(ConfigurationAccess callerAccess);

	/**
	 * Undoes the last set, returning whether there was one to undo.
	 */
	public boolean backoutLastSet();

	public String getOriginalPropertyValue();

	/**
	 * Returns a boxed Boolean, so unboxing a null result would throw NullPointerException.
	 */
	public Boolean isModified();

	public ConfigurationUpdateHandler getUpdateHandler();

	public ConfigurationDisplayHandler getDisplayHandler();

	public void setDisplayHandler(ConfigurationDisplayHandler handler);

	public void setUpdateHandler(ConfigurationUpdateHandler handler);

	public void addNotificationHandler(ConfigurationNotificationHandler handler);

	/**
	 * Returned as an array, so callers see no list type.
	 */
	public ConfigurationNotificationHandler[] getNotificationHandlers();

	public void removeNotificationHandler(ConfigurationNotificationHandler handler);
}
