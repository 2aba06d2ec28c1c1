/*
 * A checked exception carrying only a message; there is no constructor that takes a cause.
 */
package com.ibm.p8.engine.debug.dbgp;

/**
 * Thrown by DBGpResponse.sendResponse when there is no document to send.
 */
public class EmptyResponseException extends Exception
{
	private static final long serialVersionUID = 7011238916049261874L;

	public EmptyResponseException(String message)
	{
		super(message);
	}
}
