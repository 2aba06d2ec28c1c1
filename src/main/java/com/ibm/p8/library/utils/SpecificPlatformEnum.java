package com.ibm.p8.library.utils;

public enum SpecificPlatformEnum {
	
	/**
	* Windows XP
	*/
	WindowsXP,
	
	/**
	* Windows Vista
	*/
	WindowsVista,
	
	/**
	* Linux x86
	*/
	Linux,
	
	/**
	* Linux zSeries
	*/
	Linux390,
	
	/**
	* HP-UX
	*/
	HPUX,
	
	/**
	* Solaris
	*/
	Solaris,
	
	/**
	* Mac OS
	*/
	MacOS,
	
	/**
	* z/OS
	*/
	zOS
}
