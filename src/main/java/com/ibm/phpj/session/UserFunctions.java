/*
 * Holds the six user callbacks in an array indexed by UserFunctionType ordinal, so the array order
 * must match the enum order.
 */
package com.ibm.phpj.session;

import com.ibm.phpj.xapi.InvocableResults;

/**
 * The user callbacks of the user session save handler (session_set_save_handler).
 */
public class UserFunctions
{
	/** The callbacks, indexed by UserFunctionType ordinal */
	private InvocableResults[] userFunctions = new InvocableResults[UserFunctionType.values().length];

	/**
	 * Creates an empty set of callbacks.
	 */
	public UserFunctions()
	{
	}

	/**
	 * Sets the callbacks.
	 * 
	 * @param functions
	 *            the callbacks in the order open, close, read, write, destroy, gc
	 */
	public void setUserFunctions(InvocableResults[] functions)
	{
		// The given array replaces the default; a shorter array makes getUserFunction throw for
		// the later types.
		this.userFunctions = functions;
	}

	/**
	 * Returns a callback.
	 * 
	 * @param type
	 *            the callback wanted
	 * @return the callback
	 */
	public InvocableResults getUserFunction(UserFunctionType type)
	{
		// Before setUserFunctions, every slot is null.
		return userFunctions[type.ordinal()];
	}
}
