/*
 * Builds the two objects a SAPI needs to run PHP, in a fixed order: first a configuration service
 * filled from an ini file, then a runtime built on that service. The SAPI adjusts its settings on
 * the returned service before passing it to createRuntime. The factory keeps no state, so every
 * call yields independent objects.
 */
package com.ibm.phpj.sapi;

import com.ibm.p8.engine.sapi.impl.RuntimeManagerImpl;
import com.ibm.p8.engine.xapi.configuration.impl.ConfigurationServiceImpl;
import com.ibm.phpj.xapi.ConfigurationService;

import java.io.IOException;

/**
 * Creates the configuration service and the runtime a SAPI uses. The SAPI sets its
 * ConfigurationSettings (SAPI name, ...) between the two calls.
 */
public final class RuntimeFactory
{
	/** Not instantiated. */
	private RuntimeFactory()
	{
	}

	/**
	 * Creates a configuration service loaded from the ini file.
	 * 
	 * @param configurationFile
	 *            the ini file, or null for none
	 * @return the configuration service, or null if the file cannot be read
	 */
	public static ConfigurationService createConfigurationService(String configurationFile)
	{
		ConfigurationServiceImpl configurationService = new ConfigurationServiceImpl();
		try {
			configurationService.loadConfigurationFile(configurationFile);
		} catch (IOException e) {
			// A read failure is reported only as null, with the IOException dropped, so callers
			// must check for null before passing the result to createRuntime.
			return null;
		}
		return configurationService;
	}

	/**
	 * Creates a runtime switched to the calling thread, with the required extensions loaded.
	 * 
	 * @param configurationService
	 *            the configuration of the runtime
	 * @param loadExtensions
	 *            true to load the extensions the configuration names as well
	 * @return the runtime
	 * @throws SAPIException
	 *             if the runtime cannot be created
	 */
	public static RuntimeManager createRuntime(ConfigurationService configurationService,
			boolean loadExtensions) throws SAPIException
	{
		return new RuntimeManagerImpl(configurationService, loadExtensions);
	}
}
