/*
 * Declares a callable found by InvocationService.isInvocable: whether it can be called, its name,
 * and an invoke method whose arguments come from a RuntimeContext.
 */
package com.ibm.phpj.xapi;

/**
 * A callable found by InvocationService.isInvocable.
 */
public interface InvocableResults {

	/**
	 * Whether the callable can be invoked; with syntax_only only its form is checked.
	 */
	public boolean isInvocable(boolean syntax_only);

	public String getCallableName();

	/**
	 * Invokes the callable with the arguments of the context; the result is its return value.
	 */
	public void invoke(RuntimeContext runtimeContext);
}
