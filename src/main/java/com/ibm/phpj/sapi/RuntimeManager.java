package com.ibm.phpj.sapi;

import com.ibm.phpj.xapi.RuntimeServices;

/**
 * A PHP runtime as the SAPI sees it: it runs requests and scripts on the thread it is
 * switched to. Create one with RuntimeFactory.createRuntime.
 */
public interface RuntimeManager
{
	/**
	 * Loads the extensions named by the configuration.
	 *
	 * @throws SAPIException if the runtime cannot be used
	 */
	void loadRuntimeExtensions() throws SAPIException;

	/** Returns the file loading strategy of the runtime. */
	FileLoadingStrategy getFileLoadingStrategy();

	/** Disposes the runtime. */
	void dispose();

	/** Returns true once the runtime is disposed. */
	boolean isDisposed();

	/**
	 * Starts a request.
	 *
	 * @throws SAPIException if the runtime cannot be used
	 */
	void startRequest() throws SAPIException;

	/**
	 * Ends the request.
	 *
	 * @throws SAPIException if the runtime cannot be used
	 */
	void endRequest() throws SAPIException;

	/**
	 * Evaluates PHP code.
	 *
	 * @param script the code
	 * @return the value the code returns
	 * @throws SAPIException if the code cannot be run
	 */
	Object evaluateScript(String script) throws SAPIException;

	/**
	 * Executes a script file.
	 *
	 * @param scriptFile the script
	 * @throws SAPIException if the script cannot be run
	 */
	void executeScript(String scriptFile) throws SAPIException;

	/**
	 * Executes a script file under the debugger.
	 *
	 * @param scriptFile the script
	 * @param debugProperties the debugger settings
	 * @throws SAPIException if the script cannot be run
	 */
	void debugExecuteScript(String scriptFile, String debugProperties) throws SAPIException;

	/** Returns the SAPI callbacks. */
	SAPICallbacks getSAPICallbacks();

	/** Sets the SAPI callbacks. */
	RuntimeManager setSAPICallbacks(SAPICallbacks callbacks);

	/** Returns the services of the runtime. */
	RuntimeServices getRuntimeServices();

	/**
	 * Makes the runtime the one of the calling thread.
	 *
	 * @return this runtime
	 * @throws SAPIException if the runtime is disposed
	 */
	RuntimeManager switchTo() throws SAPIException;

	/** Returns true if the runtime is the one of the calling thread. */
	boolean isSwitched();

	/** Returns true once the required extensions are loaded. */
	boolean isInitialised();

	/** Returns true while a script is running. */
	boolean isExecutionInProgress();

	/** Returns true while the request is being started. */
	boolean inStartRequest();

	/** Returns true while the request is being ended. */
	boolean inEndRequest();

	/** Adds a file uploaded with the request. */
	void setUploadedFile(UploadedFile uploadedFile);

	/** Returns the files evaluated so far. */
	String[] getEvaluatedFiles();

	/** Returns the script file being executed. */
	String getExecuteScriptFile();
}
