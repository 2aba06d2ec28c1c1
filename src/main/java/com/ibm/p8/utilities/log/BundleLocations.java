package com.ibm.p8.utilities.log;

/**
 * Simple list of constant Strings for use across logging mechanism.
 */
public interface BundleLocations
{
	/** fully qualified name of resource bundle file containing Trace messages */
	public static final String TRACE_FILE = "com.ibm.p8.utilities.log.TraceMessages";
	/** fully qualified name of resource bundle file containing Error messages */
	public static final String STD_ERROR_FILE = "com.ibm.p8.engine.core.ErrorMessages";
}
