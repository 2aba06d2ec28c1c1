/*
 * Immutable holder of three argument counts. The constructor takes boxed values so callers can
 * pass null.
 */
package com.ibm.p8.engine.core;

/**
 * The argument counts described by an argument type specifier, as worked out by
 * {@link ArgumentParser#countArguments(RuntimeInterpreter, String, boolean)}.
 */
public final class ArgInfo
{
	/**
	 * Minimum number of arguments.
	 */
	public final int min;

	/**
	 * Maximum number of arguments, or null when there is no maximum (varargs).
	 */
	public final Integer max;

	/**
	 * Number of arguments that follow the varargs marker, or 0 when there are no varargs.
	 */
	public final int PostVarargs;

	/**
	 * @param min minimum number of arguments
	 * @param max maximum number of arguments, null for no maximum
	 * @param postVarargs number of arguments after the varargs, null when there are no varargs
	 */
	public ArgInfo(Integer min, Integer max, Integer postVarargs)
	{
		this.min = min;
		this.max = max;
		// A null postVarargs is folded to 0, so readers of PostVarargs never see null, unlike max,
		// which keeps null to mean no upper bound.
		this.PostVarargs = (postVarargs == null) ? 0 : postVarargs;
	}
}
