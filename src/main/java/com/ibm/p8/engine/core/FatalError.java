/*
 * Unchecked Error carrying a message or a cause; Evaluator wraps unexpected Java exceptions from
 * script evaluation in it.
 */
package com.ibm.p8.engine.core;

/**
 * @see Error
 */
public class FatalError extends Error
{
	private static final long serialVersionUID = 3408062456945685915L;
	
	public FatalError(String string)
	{
		super(string);
	}
	
	public FatalError(Throwable cause)
	{
		super(cause);
	}

}
