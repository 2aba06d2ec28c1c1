package com.ibm.phpj.streams;

/** A stream opened by a file stream type. */
public interface FileStream extends Stream
{
	/** Returns the name of the file the stream reads or writes. */
	String getActualFileName();

	/** Returns the options the stream was opened with. */
	ConfigurationOptions getConfigurationOptions();
}
