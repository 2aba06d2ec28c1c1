package com.ibm.phpj.streams;

/** A stream over the entries of a directory. */
public interface DirectoryWrapper extends FileStream
{
	/** Returns the next entry, or null after the last one. */
	String next();

	/** Goes back to the first entry. */
	void reset();
}
