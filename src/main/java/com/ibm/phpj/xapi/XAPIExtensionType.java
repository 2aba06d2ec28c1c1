package com.ibm.phpj.xapi;

/**
 * The kinds of extension named in the configuration.
 */
public enum XAPIExtensionType {

	/** A native module (its name ends in the platform module suffix). */
	Module,
	/** A Java extension class. */
	Class
}
