/*
 * A DebugException subclass offering only the no-argument and message constructors, so it never
 * carries a cause.
 */
package com.ibm.p8.engine.debug;

/**
 * Thrown for a context id the provider does not offer; the interpreter reports it as DBGp error
 * 302.
 */
public class InvalidContextException extends DebugException
{
	private static final long serialVersionUID = 2219472850466925160L;

	public InvalidContextException()
	{
		super();
	}

	public InvalidContextException(String message)
	{
		super(message);
	}
}
