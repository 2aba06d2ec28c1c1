package com.ibm.phpj.reflection;

/** Read-only view of a function provided by an extension. */
public interface XAPIFunction
{
	/** Returns the PHP name of the function. */
	String getFunctionName();

	/** Returns the other PHP names of the function. */
	String[] getFunctionAliases();

	/** Returns the id of the extension that provides the function. */
	int getExtensionId();

	/** Returns the number of mandatory arguments. */
	int getMandatoryArguments();

	/** Returns the maximum number of arguments. */
	int getMaximumArguments();

	/** Returns the pass semantics of arguments that do not declare their own. */
	XAPIPassSemantics getDefaultPassSemantics();

	/** Returns the arguments of the function. */
	XAPIArgument[] getArguments();
}
