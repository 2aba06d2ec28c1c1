/*
 * Holds host-interface settings: a plain and a display name for the server API, and an HTML output
 * flag that defaults to true. Setters return this so calls can be chained. Version and build
 * values are not stored; they are read from Version on each call.
 */
package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.p8.engine.core.Version;
import com.ibm.phpj.xapi.ConfigurationSettings;

public class ConfigurationSettingsImpl implements ConfigurationSettings {

	private String sapiName = null;
	private boolean htmlOutput = true;
	private String prettySapiName = null;
	
	@Override
	public String getSAPIName() {
		return sapiName;
	}

	@Override
	public ConfigurationSettings setSAPIPrettyName(String name) {
		this.prettySapiName= name;
		return this;
	}
	@Override
	public String getSAPIPrettyName() {
		return prettySapiName;
	}
	
	
	@Override
	public ConfigurationSettings setSAPIName(String name) {
		this.sapiName = name;
		return this;
	}

	@Override
	public boolean isHtmlOutput() {
		return htmlOutput;
	}

	@Override
	public ConfigurationSettings setHtmlOutput(boolean htmlOutput) {
		this.htmlOutput = htmlOutput;
		return this;
	}
	
	@Override
	public String getPHPVersion() {
		return Version.getPHPVersion();
	}

	@Override
	public String getZendVersion(){
		return Version.getZendVersion();
	}

	@Override
	public String getRuntimeDriverName() {
		return Version.getBuildId();
	}

	@Override
	public String getRuntimeVersion() {
		return Version.getVersionNumber();
	}

}
