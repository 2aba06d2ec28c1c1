/*
 * Enumerates the kinds a class or member can be: concrete, abstract or interface.
 */
package com.ibm.phpj.reflection;

/** Kind of a class or class member. */
public enum XAPIMemberType
{
	Concrete,
	Abstract,
	Interface
}
