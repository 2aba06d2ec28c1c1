package com.ibm.p8.engine.core;

/**
 * Holds information about the build version.
 *
 */
public class Version
{
	/**
	 * Fixed at build time and returned unchanged, keyword markers included, for example
	 * "$Revision: 20232 $".
	 */
	private static final String VERSION = "$Revision: 20232 $" ;
	private static final String BUILD = "p8-linux-ia32-20080512145515" ;
	/**
	 * These are the PHP and Zend versions reported to scripts, not the versions of this engine.
	 */
	private static final String PHP_VERSION = "5.2.3-p8";
	private static final String ZEND_VERSION = "2.2.0-p8";

	/**
	 * Not for instantiation.
	 */
	private Version()
	{
	}

	/**
	 * Return the full build ID.
	 * 
	 * @return p8-arch-value-buildid.
	 */
	public static String getBuildId()
	{
		return BUILD;
	}

	/**
	 * Return the version number.
	 * 
	 * @return subversion revision.
	 */
	public static String getVersionNumber()
	{
		return VERSION;
	}
	
	/**
	 * Return PHP version simulated
	 * @return PHP_VERSION
	 */
	public static String getPHPVersion() {
		return PHP_VERSION;
	}
	
	/**
	 * Return Zend version simulated
	 * @return ZEND_VERSION
	 */
	public static String getZendVersion() {
		return ZEND_VERSION;
	}
}
