/*
 * Declares the fixed identity of a runtime: SAPI names and the HTML-output mode, which have
 * chaining setters, and read-only PHP, Zend and runtime version strings.
 */
package com.ibm.phpj.xapi;

/**
 * Fixed settings of a runtime: SAPI names, HTML output and versions. Setters return this.
 */
public interface ConfigurationSettings {

	public String getSAPIName();

	public ConfigurationSettings setSAPIPrettyName(String name);

	public String getSAPIPrettyName();

	public ConfigurationSettings setSAPIName(String name);

	public boolean isHtmlOutput();

	public ConfigurationSettings setHtmlOutput(boolean htmlOutput);

	public String getPHPVersion();

	public String getZendVersion();

	public String getRuntimeDriverName();

	public String getRuntimeVersion();
}
