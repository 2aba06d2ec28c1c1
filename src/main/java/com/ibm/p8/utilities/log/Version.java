/*
 * Static holder that returns a fixed version string and a fixed build id string; it cannot be
 * instantiated.
 */
package com.ibm.p8.utilities.log;

/**
 * This class contains version/build id info for P8 version
 * 
 */
public class Version {

	private static String version = "$Revision: 8009 $";
	private static String build = "p8-linux-ia32-20080512145515";

	private Version() {
	}

	public static String getBuildId() {
		return build;
	}

	public static String getVersionNumber() {
		return version;
	}
}
