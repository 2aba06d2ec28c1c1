/*
 * Thrown by DebugProvider's context and property lookups for a stack depth they reject; the DBGp
 * interpreter replies with error 301.
 */
package com.ibm.p8.engine.debug;

public class InvalidDepthException extends DebugException
{
	private static final long serialVersionUID = -8569365989876012662L;

	public InvalidDepthException()
	{
		super();
	}

	public InvalidDepthException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public InvalidDepthException(String message)
	{
		super(message);
	}

	public InvalidDepthException(Throwable cause)
	{
		super(cause);
	}
}
