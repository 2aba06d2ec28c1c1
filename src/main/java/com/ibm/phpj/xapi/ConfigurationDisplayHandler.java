package com.ibm.phpj.xapi;

/**
 * Formats the value of a configuration property for display (phpinfo()).
 */
public interface ConfigurationDisplayHandler {

	/**
	 * Returns the text to show for the property; original selects the original value instead of
	 * the current one.
	 */
	public String onDisplay(ConfigurationService configService, String sectionName, String propertyName, Object userData, boolean original);
}
