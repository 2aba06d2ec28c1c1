/*
 * Enumerates the member access levels reported by MemberInformation and the read-only views.
 */
package com.ibm.phpj.reflection;

/** Visibility of a class member. */
public enum XAPIVisibility
{
	Public,
	Protected,
	Private
}
