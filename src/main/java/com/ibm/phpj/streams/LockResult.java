/*
 * The three outcomes Stream.lock reports for a lock request.
 */
package com.ibm.phpj.streams;

/** Results of a lock operation. */
public enum LockResult
{
	Success,
	Failure,
	WouldHaveBlocked
}
