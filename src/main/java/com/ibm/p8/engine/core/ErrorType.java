/*
 * Plain int constants, one per error type, with E_ALL as their combined mask.
 */
package com.ibm.p8.engine.core;

/**
 * The PHP error types. Each is a single bit, so masks combine with | and &amp;. The values are the
 * ones {@link PHPErrorHandler#registerErrorConstants(RuntimeInterpreter)} gives the E_* constants.
 */
public interface ErrorType
{
	int E_ERROR = 1;
	int E_WARNING = 2;
	int E_PARSE = 4;
	int E_NOTICE = 8;
	int E_CORE_ERROR = 16;
	int E_CORE_WARNING = 32;
	int E_COMPILE_ERROR = 64;
	int E_COMPILE_WARNING = 128;
	int E_USER_ERROR = 256;
	int E_USER_WARNING = 512;
	int E_USER_NOTICE = 1024;
	int E_STRICT = 2048;
	int E_RECOVERABLE_ERROR = 4096;
	/**
	 * 6143 is every bit from 1 to 4096 (8191) minus E_STRICT (2048), so E_ALL does not include
	 * E_STRICT.
	 */
	int E_ALL = 6143;
}
