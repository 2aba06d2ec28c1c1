package com.ibm.phpj.sapi;

/** Services the SAPI provides to the runtime. */
public interface SAPICallbacks
{
	/**
	 * Runs the SAPI application.
	 *
	 * @param args the command line arguments
	 * @throws SAPIException if the application fails
	 */
	void runApplication(String[] args) throws SAPIException;

	/** Writes an error message to the SAPI log. */
	void logError(byte[] message);

	/** Returns the value of the environment variable, or null. */
	String getEnv(String name);
}
