package com.ibm.p8.engine.debug;

/**
 * A set of constants used to retrieve the breakpoint types
 */
public interface DebugSupportedBreakpointTypes
{
	/**
	 * Each type is a distinct bit, so several can be ORed into one supported-types mask.
	 */
	public static final int LINE = 						0x1;
	public static final int METHOD_ENTRY = 		0x2;
	public static final int METHOD_EXIT =		0x4;
	public static final int EXCEPTION = 		0x8;
	public static final int EXPRESSION 	= 		0x10;
	
	public static final int CONDITIONAL = 		0x20;
}
