/*
 * Enumerates the error kinds passed to RuntimeServices.raiseError and raiseDocRefError.
 */
package com.ibm.phpj.xapi;

/**
 * The types of PHP errors, in the order of PHP's E_* bits.
 */
public enum XAPIErrorType {

	Error,
	Warning,
	ParseError,
	Notice,
	CoreError,
	CoreWarning,
	CompileError,
	CompileWarning,
	UserError,
	UserWarning,
	UserNotice,
	Strict,
	RecoverableError
}
