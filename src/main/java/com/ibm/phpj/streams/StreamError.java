/*
 * Collects the number and message of a failed stream operation in a mutable holder. The number
 * starts at zero and the message at null until set; both setters return this, so a producer can
 * fill the pair in one expression.
 */
package com.ibm.phpj.streams;

/** Receives the error of a failed stream operation. */
public class StreamError
{
	/** The error number */
	private int errorNumber;
	/** The error message */
	private String errorString;

	/** Creates the object with every property unset. */
	public StreamError()
	{
	}

	/**
	 * Returns the error number.
	 *
	 * @return the value
	 */
	public int getErrorNumber()
	{
		return errorNumber;
	}

	/**
	 * Sets the error number.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamError setErrorNumber(int value)
	{
		errorNumber = value;
		// Returning this allows new StreamError().setErrorNumber(2).setErrorString("not found").
		return this;
	}

	/**
	 * Returns the error message.
	 *
	 * @return the value
	 */
	public String getErrorString()
	{
		return errorString;
	}

	/**
	 * Sets the error message.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamError setErrorString(String value)
	{
		errorString = value;
		return this;
	}
}
