package com.ibm.p8.library.utils;

/**
 * Broad platform family; the finer split is in SpecificPlatformEnum.
 */
public enum GenericPlatformEnum {
	/**
	 * Windows platform
	 */
	Windows, 
	
	/**
	 * Unix platform
	 */
	Unix, 
	
	/**
	 * ZOS platform
	 */
	zOS
}
