/*
 * Declares how extension code calls into scripts. It checks and invokes functions through a
 * RuntimeContext built from arguments and pass semantics, and parses those arguments by a
 * specifier. It also evaluates code, throws script exceptions and reports the current file and
 * line.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.array.XAPIArray;

/**
 * Calls into the script: functions, argument parsing and checks, and the current position.
 */
public interface InvocationService {

	public boolean isFunctionDefined(String functionName);

	public boolean isGlobalScope();

	public String getActiveFunction();

	/**
	 * Builds the context that invokeFunction and InvocableResults.invoke take.
	 */
	public RuntimeContext createRuntimeContext(Object[] arguments, XAPIPassSemantics[] passSemantics);

	public Object evaluateScript(String script);

	public XAPIArray getTokens(RuntimeContext runtimeContext, byte[] source);

	public void invokeFunction(String functionName, RuntimeContext runtimeContext);

	/**
	 * Parses the arguments of the context by a specifier; returns null on failure (reported unless
	 * quiet).
	 */
	public Object[] parseArguments(RuntimeContext context, int numArgs, String specifier, boolean quiet);

	public void registerFunction(FunctionInformation function);

	/**
	 * Checks the number of arguments against a specifier.
	 */
	public boolean checkArgumentCount(RuntimeContext context, String specifier, boolean quiet);

	/**
	 * Throws a script exception of the named class with the given message and code.
	 */
	public void throwException(String className, String message, int code);

	public String getCurrentFileName();

	public int getCurrentLineNumber();

	/**
	 * Three forms for a callable given as a string, as bytes, or as an array holding a method.
	 */
	public InvocableResults isInvocable(String function);

	public InvocableResults isInvocable(byte[] function);

	public InvocableResults isInvocable(XAPIArray method);
}
