/*
 * A checked exception with the four standard Exception constructors; subclasses narrow it to
 * specific debugger failures.
 */
package com.ibm.p8.engine.debug;

/**
 * Base of the checked exceptions a DebugProvider throws when a debugger request cannot be
 * answered.
 */
public class DebugException extends Exception
{
	/**
	 * A fixed serialVersionUID keeps serialized forms compatible while the class shape stays the
	 * same.
	 */
	private static final long serialVersionUID = 4380815327260946621L;

	public DebugException()
	{
		super();
	}

	public DebugException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public DebugException(String message)
	{
		super(message);
	}

	public DebugException(Throwable cause)
	{
		super(cause);
	}
}
