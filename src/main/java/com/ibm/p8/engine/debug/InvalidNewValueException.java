/*
 * Thrown by DebugProvider.setProperty when it rejects the new value; the property_set handler
 * turns it into DBGp error 206 with subcode 1.
 */
package com.ibm.p8.engine.debug;

public class InvalidNewValueException extends Exception
{
	private static final long serialVersionUID = -3081315844847023441L;

	public InvalidNewValueException()
	{
		super();
	}

	public InvalidNewValueException(String message)
	{
		super(message);
	}

	public InvalidNewValueException(Throwable cause)
	{
		super(cause);
	}

	public InvalidNewValueException(String message, Throwable cause)
	{
		super(message, cause);
	}


}
