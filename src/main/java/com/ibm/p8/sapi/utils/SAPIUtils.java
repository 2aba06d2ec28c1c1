package com.ibm.p8.sapi.utils;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.p8.utilities.util.GeneralUtils;
import com.ibm.phpj.sapi.RuntimeFactory;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.SAPIException;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public class SAPIUtils {

    private static final String DEFAULT_CONFIGURATION_FILE = "php.ini";
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.SAPI);

    private SAPIUtils() {}

    /**
     * Parse arguments for the command line SAPIs. The script name and its arguments will be 
     * returned in a string array with the name at index zero.
     * 
     * @param configurationService
     *            The configuration service
     * @param args
     *            Command line parameter.
     * @return the script name and its arguments with the name at index zero.
     */
    public static String[] parseCommandLineArguments(ConfigurationService configurationService,
            String[] args) {
        assert (configurationService != null);

        // Sized to args.length as an upper bound; only the filled slots are returned. Index zero
        // stays null if no script name is given.
        String[] scriptArgs = new String[args.length];
		boolean scriptNameSet = false;
        int argCount = 0;
        int index = 0;
        while (index < args.length) {
            // The -c value was already consumed by locateConfigurationFile, so both tokens are
            // skipped.
            if (args[index].compareTo("-c") == 0) {
				// The configuration file was already established.
                index += 2;
            } else if (args[index].compareTo("-d") == 0) {
                // A trailing -d with no value throws ArrayIndexOutOfBoundsException.
                String value = args[index + 1];
                // A name is required before '='; "=x" and "x" are skipped. The split is at the
                // first '=', so "a=b=c" sets a to "b=c".
                if (value.indexOf("=") > 0) {
                    // The section name is used only in the log message.
                    String sectionName = configurationService.getDefaultSectionName();
                    int separatorOffset = value.indexOf("=");
                    String propertyName = value.substring(0, separatorOffset);
                    String propertyValue = value.substring(separatorOffset + 1);

                    if (LOGGER.isLoggable(P8Level.DEBUG)) {
                        Object[] inserts = { sectionName, propertyName, propertyValue };
                        LOGGER.log(P8Level.DEBUG, "5512", inserts);
                    }
                    configurationService.setOverride(propertyName, propertyValue);
                }
                index += 2;
            } else if (args[index].compareTo("-f") == 0) {
				// set the script file name
                scriptArgs[0] = args[index + 1];
				scriptNameSet = true;
                index += 2;
            } else if (!scriptNameSet) {
                scriptArgs[0] = args[index];
                scriptNameSet = true;
                index++;
            } else {
                argCount++;
                scriptArgs[argCount] = args[index];
                index++;
            }
        } // end while
        return Arrays.copyOf(scriptArgs, argCount + 1);
    }

    /**
     * Locate the configuration file. If the -c command line argument is present then we use the 
     * name specified (a directory is searched for php.ini). If the -c option is not present then
     * we search the class path for the default configuration file.
     * 
     * @param args command line arguments.
     * @return the configuration file path, or null if the specified file does not exist.
     */
	public static String locateConfigurationFile(String[] args) {
        String configurationName = null;
        // Only even positions are checked, so -c is seen only when it is preceded by option/value
        // pairs. If several are found, the last -c wins.
        for (int index = 0; index < args.length; index += 2) {
            if (args[index].compareTo("-c") == 0) {
                // set the configuration file name.
                configurationName = args[index + 1];
            }
        }

        if (configurationName == null) {
            return locateDefaultConfigurationFile();
        }
        File configurationPath = new File(configurationName);
        if (configurationPath.isDirectory()) {
            // A directory is searched for php.ini directly inside it.
            configurationPath = new File(configurationPath, "php.ini");
        }
        configurationName = configurationPath.getAbsolutePath();

        if (configurationPath.isFile()) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = { configurationName };
                LOGGER.log(P8Level.DEBUG, "5509", inserts);
            }
            return configurationName;
        }

        if (LOGGER.isLoggable(P8Level.WARNING)) {
            Object[] inserts = { configurationName };
            LOGGER.log(P8Level.WARNING, "5510", inserts);
        }

		// An explicit -c that names no existing file gives null, with no fallback to the class
		// path.
		return null;
	}

	/**
	 * Locate the default configuration file by searching the class path for it.
	 * 
	 * @return the configuration file path or null if not found.
	 */
	public static String locateDefaultConfigurationFile() {
		return GeneralUtils.locateFileOnClassPath(DEFAULT_CONFIGURATION_FILE);
	}

	/**
	 * Create and configure the runtime.
     * 
     * @param runtimeName
     *            the runtime name.
     * @return a configure runtime.
     * @throws SAPIException
     *             when a SAPIException occurs.
	 */
	public static RuntimeManager createDefaultRuntime(String runtimeName) throws SAPIException, IOException {

		String configurationFile = locateDefaultConfigurationFile();
		ConfigurationService configurationService = RuntimeFactory
				.createConfigurationService(configurationFile);

        if (configurationService == null) {
            // Raised when no configuration service could be created from the default file.
            throw new XAPIException(XAPIExceptionCode.Error);
        }
	
		// Get access to the configuration settings.
		ConfigurationSettings configurationSettings = configurationService
				.getConfigurationSettings();
		configurationSettings.setSAPIName(runtimeName);

		// Start a runtime.
		RuntimeManager runtimeManager = RuntimeFactory.createRuntime(configurationService, true);
		RuntimeServices runtimeServices = runtimeManager.getRuntimeServices();

		// Get the output service and set the stream now we have a language runtime established.
		ErrorService errorService = runtimeServices.getErrorService();
		OutputService outputService = runtimeServices.getOutputService();
		if (outputService != null)
			outputService.setOutputStream(System.out);
		// HTML error formatting is turned off, as the output goes to the console.
		errorService.setHtmlErrors(false, ConfigurationAccess.SYSTEM);

		return runtimeManager;
	}
}
