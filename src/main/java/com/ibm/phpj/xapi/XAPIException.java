/*
 * Every constructor sets the final exceptionCode exactly once, and getExceptionCode returns it
 * unchanged.
 */
package com.ibm.phpj.xapi;

/**
 * The unchecked exception of the XAPI layer. It carries an XAPIExceptionCode that callers test.
 */
public class XAPIException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final XAPIExceptionCode exceptionCode;

	/**
	 * Creates an exception with the code Error.
	 */
	public XAPIException() {
		this(XAPIExceptionCode.Error);
	}

	/**
	 * @param code the reason for the exception
	 */
	public XAPIException(XAPIExceptionCode code) {
		// A null code throws NullPointerException here, because toString is called on it before
		// the field is set.
		super(code.toString());
		this.exceptionCode = code;
	}

	/**
	 * @param code the reason for the exception
	 * @param message the details
	 */
	public XAPIException(XAPIExceptionCode code, String message) {
		// String concatenation never fails on null, so a null code yields a message starting
		// "null: " plus the detail.
		super(code + ": " + message);
		this.exceptionCode = code;
	}

	/**
	 * Wraps another throwable. The code is that of the cause when it is an XAPIException,
	 * otherwise Error.
	 * 
	 * @param cause the throwable wrapped
	 */
	public XAPIException(Throwable cause) {
		// Throwable(cause) takes its message from cause.toString(), or leaves the message null
		// when cause is null.
		super(cause);
		// Copying the cause's code keeps it through repeated wrapping; a cause with code X wrapped
		// twice still reports X. A null cause fails instanceof and gets Error.
		if (cause instanceof XAPIException) {
			this.exceptionCode = ((XAPIException) cause).getExceptionCode();
		} else {
			this.exceptionCode = XAPIExceptionCode.Error;
		}
	}

	/**
	 * @return the reason for the exception
	 */
	public XAPIExceptionCode getExceptionCode() {
		return exceptionCode;
	}
}
