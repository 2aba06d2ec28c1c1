package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.annotations.XAPIArguments;

import java.lang.reflect.Method;

/**
 * Description of an extension function: its PHP name, the Java method that implements it
 * and its arguments. Each setter returns this object.
 */
public interface FunctionInformation extends XAPIFunction
{
	/** Reads the argument descriptions from an XAPIArguments annotation. */
	void loadArgumentInfoFromAnnotation(XAPIArguments argumentAnnotation);

	/** Sets the pass semantics of arguments that do not declare their own. */
	FunctionInformation setDefaultPassSemantics(XAPIPassSemantics semantics);

	/** Sets the PHP name of the function. */
	FunctionInformation setFunctionName(String functionName);

	/** Sets the id of the extension that provides the function. */
	FunctionInformation setExtensionId(int extensionId);

	/** Sets the token the runtime uses to find the function. */
	FunctionInformation setFunctionToken(Object token);

	/** Returns the token the runtime uses to find the function. */
	Object getFunctionToken();

	/** Returns the Java method that implements the function. */
	Method getReflectionMethod();

	/** Sets the Java method that implements the function. */
	FunctionInformation setReflectionMethod(Method method);

	/** Sets the number of mandatory arguments. */
	FunctionInformation setMandatoryArguments(int count);

	/** Sets the maximum number of arguments. */
	FunctionInformation setMaximumArguments(int count);

	/** Sets the name of the Java method that implements the function. */
	FunctionInformation setMethodName(String methodName);

	/** Returns the name of the Java method that implements the function. */
	String getMethodName();

	/** Sets the other PHP names of the function. */
	FunctionInformation setFunctionAliases(String[] aliases);

	/** Sets the extension that provides the function. */
	FunctionInformation setExtension(ExtensionInformation extension);

	/** Returns the extension that provides the function. */
	ExtensionInformation getExtensionInformation();

	/** Sets the arguments of the function. */
	FunctionInformation setArguments(ArgumentInformation[] arguments);

	/** Creates an empty argument description for this function. */
	ArgumentInformation createArgumentInformation();
}
