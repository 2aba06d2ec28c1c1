package com.ibm.p8.sapi.cli;

import com.ibm.p8.sapi.utils.SAPIUtils;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.RuntimeFactory;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.SAPICallbacks;
import com.ibm.phpj.sapi.SAPIException;
import com.ibm.phpj.sapi.SAPIExceptionCode;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Runs one PHP script from the console and is also the SAPI callback object for that request.
 */
public final class CommandLine implements SAPICallbacks {

	/**
	 * Replaced by the parsed script name in runApplication; displayException reports this value.
	 */
	private String scriptName = DEFAULT_SCRIPT_NAME;
	private RuntimeServices runtimeServices = null;

	private static final String DEFAULT_SCRIPT_NAME = "default.php";
	private static final String COMMAND_LINE_SAPI_NAME = "cli";
	private static final String COMMAND_LINE_SAPI_PRETTY_NAME = "Command Line Interface";
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.SAPI);
	
	/**
	 * Constructor
	 */
	public CommandLine() {
	}
	
	/**
	 * Load command line arguments into $_SERVER.argv and $_SERVER.argc
	 * 
	 * @param variableService
	 *            The variable service.
	 * @param args
	 *            Command line parameter.
	 */
	private void setSuperGlobals(VariableService variableService, String[] args) {

		// $_SERVER
		XAPIArray xa = variableService.createArray();
		// These request arrays get an empty array of their own, since the command line has no
		// request data. (The first variable given an array shares it with its XAPI handle, so a
		// later put on xa would show in it.)
		XAPIArray empty = variableService.createArray();
		variableService.setArray(VariableScope.SuperGlobal, "_GET", empty, 0);
		variableService.setArray(VariableScope.SuperGlobal, "_POST", empty, 0);
		variableService.setArray(VariableScope.SuperGlobal, "_FILES", empty, 0);
		variableService.setArray(VariableScope.SuperGlobal, "_COOKIE", empty, 0);
		variableService.setArray(VariableScope.SuperGlobal, "_REQUEST", empty, 0);

		// Environment entries go to _ENV's own array and to xa, before PHP_SELF, argv and argc are
		// added to xa.
		XAPIArray env = variableService.createArray();
		Set<Map.Entry<String, String>> envs = System.getenv().entrySet();
		Iterator<Map.Entry<String, String>> iterator = envs.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			env.put(entry.getKey(), entry.getValue());
			xa.put(entry.getKey(), entry.getValue());
		}
		variableService.setArray(VariableScope.SuperGlobal, "_ENV", env, 0);

		// PHP_SELF is exposed both in $_SERVER and as a plain global.
		xa.put("PHP_SELF", scriptName);
		variableService.setString(VariableScope.Global, "PHP_SELF", scriptName, 0);
		
		XAPIArray xargs = variableService.createArray();
		// Index zero holds the script name, so "x.php a b" gives argv [x.php, a, b] and argc 3.
		for (String arg : args) {
			xargs.putAtTail(arg);
		}
		xa.put("argv", xargs);
		xa.put("argc", xargs.count(false));
		variableService.setArray(VariableScope.Global, "argv", xargs, 0);
		variableService.setInteger(VariableScope.Global, "argc", xargs.count(false), 0);

		// Registered last, so $_SERVER includes the environment, PHP_SELF, argv and argc.
		variableService.setArray(VariableScope.SuperGlobal, "_SERVER", xa, 0);

	}
	
	/**
	 * Generate an error message on the console.
	 * 
	 * @param exception
	 *            The exception.
	 */
	private void displayException(SAPIException exception) {
		//display the error information
		System.out.println("Exception type: " + exception.getExceptionCode());
		System.out.println("Message: " + exception.getMessage());
		if(exception.getExceptionCode() == SAPIExceptionCode.ScriptNotFound)
		{
			System.out.println("Could not open input file: " + scriptName);
		}
		else if(exception.getExceptionCode() == SAPIExceptionCode.XAPIException)
		{
			// For this code the cause is cast to XAPIException to show its own code.
			XAPIException xapiException = (XAPIException)exception.getCause();
			System.out.println("XAPIExceptionCode: " + xapiException.getExceptionCode());
		}
		
		// the runtime services are not set if creating the runtime failed
		if (runtimeServices != null) {
			runtimeServices.getOutputService().flush();
		}
	}

	/**
	 * Command-line main method for the CLI sample runtime. Outputs to the console.
	 * 
	 * @param args
	 * 
	 *            Invocation Syntax:
	 *            {@code `-c <file>` `-d <key>=<value>` `-f <file>` `[arg1 arg2 arg3...]`
	 *            or: `<filename>` `[arg1 arg2 arg3...]`}
	 * 
	 *            OPTIONS Argument | Parameter | Description
	 *            -c <file> | Optional | configuration php.ini filename or directory.
	 *            -d <key>=<value> | Optional | override a configuration setting.
	 *            -f <file> | Optional | script to run.
	 *            <filename> | | script to run when -f is not given.
	 *            Any further arguments are passed to the script in argv.
	 * 
	 * @throws SAPIException
	 *            The SAPIException if there are problems executing the program.
	 */
	public void runApplication(String[] args) throws SAPIException {

		// Get the values from the command line options that we need.
		String configurationFile = SAPIUtils.locateConfigurationFile(args);
		
		// The guard avoids building the inserts array unless debug logging is enabled.
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = { configurationFile };
			LOGGER.log(P8Level.DEBUG, "5508.1", inserts);
		}

		// Get the access to the configuration settings.
		ConfigurationService configurationService = RuntimeFactory
				.createConfigurationService(configurationFile);
		// Parsing needs the configuration service because each -d value is applied to it as an
		// override.
		String[] scriptArgs = SAPIUtils.parseCommandLineArguments(configurationService, args);
		scriptName = scriptArgs[0];

		ConfigurationSettings configurationSettings = configurationService
				.getConfigurationSettings();
		// Set after the -d overrides, so a -d html_errors=1 on the command line does not take
		// effect.
		configurationService.setOverride("html_errors", "0");
		configurationSettings.setSAPIName(COMMAND_LINE_SAPI_NAME);
		configurationSettings.setSAPIPrettyName(COMMAND_LINE_SAPI_PRETTY_NAME);
		configurationSettings.setHtmlOutput(false);
		RuntimeManager runtimeManager = null;

		// Try to create and start a runtime
		try {
			runtimeManager = RuntimeFactory.createRuntime(configurationService, true);
			// From here on, displayException can flush buffered output.
			runtimeServices = runtimeManager.getRuntimeServices();

			// Get the output service and set the streams now we have a language runtime established.
			OutputService outputService = runtimeServices.getOutputService();
			VariableService variableService = runtimeServices.getVariableService();

			if (outputService != null)
			{
				outputService.setOutputStream(System.out);
				
				//the following lines set implicit Flushing 
				//if debugging it may be desirable not to do implicit flushing currently
				outputService.setImplicitFlushing(true, true);
			}
			
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { scriptName };
				LOGGER.log(P8Level.DEBUG, "5505.1", inserts);
			}

			// Start a new request
			runtimeManager.setSAPICallbacks(this);
			runtimeManager.startRequest();

			// Set up the CLI SAPI environment
			setSuperGlobals(variableService, scriptArgs);
		} catch (SAPIException exception) {
			// Each phase reports its failure and then rethrows, so later phases do not run. If the
			// script fails, endRequest and dispose are never called.
			displayException(exception);
			throw exception;
		}

		// Execute the script
		try {
			runtimeManager.executeScript(scriptName);
			
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { scriptName };
				LOGGER.log(P8Level.DEBUG, "5506.1", inserts);
			}
		} catch (SAPIException exception) {
			displayException(exception);
			throw exception;
		}
		
		// Complete the request and the language runtime.
		try {
			// The request ends before the runtime is disposed.
			runtimeManager.endRequest();
			runtimeManager.dispose();
		} catch (SAPIException exception) {
			displayException(exception);
			throw exception;
		}
		
	} // end of runApplication
	
	/**
	 * Write an error message to stderr.
	 * 
	 * @param message
	 *            The message to log.
	 */
	public void logError(final byte[] message) {
	
		// Get the output service
		OutputService outputService = runtimeServices.getOutputService();
		// Only reached as a callback, after runtimeServices is set. Flushing first keeps buffered
		// script output ahead of the error text.
		outputService.flush();
		try {
			System.err.write(message);
			System.err.println();
		} catch (IOException ioException) {
			// If we get an error when trying write log errors, we exit this method since exeception
	        // handling on error message is not perceived as critical.
		}
	}
	
    /**
     * Get the value of the given environment variable
     * 
     * @param name
     *            The name of the environment variable
     * @return The value(s) or null if not found.
     */
    public String getEnv( String name ) {
        // Returns null when the variable is not defined.
        return System.getenv( name );
    }
	
	/**
	 * Main method of CommandLine
	 * 
	 * @param args
	 *            Command line parameter.
	 * @throws SAPIException
	 *             When exception happen for running SAPI
	 */
	public static void main(String[] args) throws SAPIException {

		CommandLine commandLine= new CommandLine();
		// Any SAPIException propagates out of main after it has been displayed.
		commandLine.runApplication(args);

	}

}
