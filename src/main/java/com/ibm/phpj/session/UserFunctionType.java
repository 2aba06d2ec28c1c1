/*
 * The order of these constants gives each callback its slot in UserFunctions.
 */
package com.ibm.phpj.session;

/** The user session callbacks, in the order session_set_save_handler takes them. */
public enum UserFunctionType
{
	Open,
	Close,
	Read,
	Write,
	Destroy,
	Collect
}
