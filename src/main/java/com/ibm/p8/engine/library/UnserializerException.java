/*
 * Checked exception that the unserializer throws when its input cannot be parsed, carrying the
 * buffer offset where parsing failed; getFailureOffset has package access, so only classes in this
 * package can read that offset.
 */
package com.ibm.p8.engine.library;

/**
 * UnserializerException models an exception that is thrown by the
 * unserialiser when it finds something wrong in its input.
 */
public class UnserializerException extends Exception
{
    private static final long serialVersionUID = 9213750043245657171L;
	
    /**
	 * Keep track of where the serialized data was incorrect.
	 */
	private int failureOffset;
	
	/**
	 * Construct a unserializer exception at given character offset,
	 * this can be used to understand *where* the serialized data contained
	 * something which we didn't understand.
	 * 
	 * @param offset The location where we've met the issue.
	 */
	public UnserializerException (int offset)
	{
		this.failureOffset = offset;
	}

	/**
	 * @return The offset where the failure occurred.
	 */
	int getFailureOffset()
	{
		return failureOffset;
	}
}
