package com.ibm.p8.utilities.log;

/**
 * List of P8 components for trace messages
 */
public enum P8Component
{
	/**
	 * Each constant's ordinal indexes P8LogManager.componentLoggers.
	 */
	Parser,
	Scanner,
	Interpreter,
	SAPI,
	XAPI,
	Runtime,
	Extensions,
	PHP,
	Debugger,
	CoreLibrary;
}
