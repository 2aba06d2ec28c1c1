/*
 * Names the three states a request's session can be in.
 */
package com.ibm.phpj.session;

/** State of the session of a request. */
public enum SessionStatus
{
	Disabled,
	None,
	Started
}
