package com.ibm.phpj.xapi;

/**
 * The scopes of script variables.
 */
public enum VariableScope {

	/** The constants. */
	Constant,
	/** The variables of the active function. */
	Local,
	/** The global variables. */
	Global,
	/** The super-globals ($_GET, $_SERVER, ...). */
	SuperGlobal
}
