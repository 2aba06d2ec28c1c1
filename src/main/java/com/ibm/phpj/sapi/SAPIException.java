/*
 * Carries a SAPIExceptionCode alongside the usual message and cause, so a SAPI can branch on the
 * code instead of parsing text. It is built either from a code, whose text becomes the message, or
 * by wrapping a throwable, whose type picks the code.
 */
package com.ibm.phpj.sapi;

import com.ibm.phpj.xapi.XAPIException;

/**
 * Checked exception thrown by the runtime to the SAPI. It carries a SAPIExceptionCode; an
 * XAPIException that ends a script is wrapped with the code XAPIException and is its cause.
 */
public class SAPIException extends Exception
{
	private static final long serialVersionUID = 1L;

	/** The reason for the exception */
	private final SAPIExceptionCode exceptionCode;

	/**
	 * Creates the exception.
	 * 
	 * @param code
	 *            the reason for the exception
	 */
	public SAPIException(SAPIExceptionCode code)
	{
		// String.valueOf keeps a null code from throwing here; the message is then the text null.
		super(String.valueOf(code));
		this.exceptionCode = code;
	}

	/**
	 * Wraps a throwable. The code is XAPIException when the cause is an XAPIException, else
	 * ErrorRaised.
	 * 
	 * @param cause
	 *            the throwable
	 */
	public SAPIException(Throwable cause)
	{
		super(cause);
		if (cause instanceof XAPIException) {
			this.exceptionCode = SAPIExceptionCode.XAPIException;
		} else {
			this.exceptionCode = SAPIExceptionCode.ErrorRaised;
		}
	}

	/**
	 * Returns the reason for the exception.
	 * 
	 * @return the code
	 */
	public SAPIExceptionCode getExceptionCode()
	{
		return exceptionCode;
	}
}
