/*
 * Names the four checks a checkAccess call may make on a path.
 */
package com.ibm.phpj.streams;

/** The kinds of access a file stream type can check. */
public enum CheckAccessType
{
	Exists,
	Read,
	Write,
	Execute
}
