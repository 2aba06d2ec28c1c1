/*
 * Enumerates the argument passing modes that XAPIArgument and function defaults report.
 */
package com.ibm.phpj.reflection;

/** How an argument is passed to a function. */
public enum XAPIPassSemantics
{
	ByValue,
	ByReference,
	PreferByReference
}
