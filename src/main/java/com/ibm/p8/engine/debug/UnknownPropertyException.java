/*
 * A DebugException subclass with only the no-argument and message constructors, so callers can
 * catch it apart from other debug failures.
 */
package com.ibm.p8.engine.debug;

/**
 * Thrown for a property name that cannot be found in the context; the interpreter reports it as
 * DBGp error 300.
 */
public class UnknownPropertyException extends DebugException
{
	private static final long serialVersionUID = -5315466447470530383L;

	public UnknownPropertyException()
	{
		super();
	}

	public UnknownPropertyException(String message)
	{
		super(message);
	}
}
