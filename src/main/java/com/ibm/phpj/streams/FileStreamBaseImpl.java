/*
 * Gives file streams a common set of properties and a set of stream operations that refuse by
 * default. The properties are plain fields that the subclass or the opening code fills through
 * setters, and none of them is checked or derived. read, write, peek, seek, tell, lock and
 * setLength always throw an XAPIException with code StreamFeatureNotSupported, so a subclass
 * overrides only the operations it offers. getEndOfStream is the one it must write. The remaining
 * queries give fixed answers: no unread bytes, no timeout and an unknown implementation type.
 */
package com.ibm.phpj.streams;

import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * Base class of file streams. It holds the properties the subclasses set; the operations a
 * subclass does not implement throw an XAPIException with the code StreamFeatureNotSupported
 * (callers check the StreamFeatures first).
 */
public abstract class FileStreamBaseImpl extends DisposableBaseImpl implements FileStream
{
	/** The stream context, or null */
	private StreamContext streamContext;
	/** The operations the stream supports */
	private StreamFeatures streamFeatures = new StreamFeatures();
	/** The mode the stream was opened with */
	private String accessMode;
	/** The type of the stream */
	private FileStreamType streamType;
	/** The name of the file */
	private String actualFileName;
	/** The options the stream was opened with */
	private ConfigurationOptions configurationOptions;
	/** The URL the stream was opened with */
	private String url;

	/**
	 * Creates the stream.
	 */
	protected FileStreamBaseImpl()
	{
	}

	/**
	 * Returns the context of the stream.
	 *
	 * @return the value
	 */
	public StreamContext getStreamContext()
	{
		return streamContext;
	}

	/**
	 * Sets the context of the stream.
	 *
	 * @param streamContext the value
	 */
	public void setStreamContext(StreamContext streamContext)
	{
		this.streamContext = streamContext;
	}

	/**
	 * Returns the operations the stream supports.
	 *
	 * @return the value
	 */
	public StreamFeatures getStreamFeatures()
	{
		// A new stream starts with its own StreamFeatures object instead of null, so callers can
		// query it before a subclass sets one.
		return streamFeatures;
	}

	/**
	 * Sets the operations the stream supports.
	 *
	 * @param streamFeatures the value
	 */
	public void setStreamFeatures(StreamFeatures streamFeatures)
	{
		// The object is kept by reference, so later changes to it change what this stream reports;
		// passing null makes getStreamFeatures return null.
		this.streamFeatures = streamFeatures;
	}

	/**
	 * Returns the mode the stream was opened with.
	 *
	 * @return the value
	 */
	public String getAccessMode()
	{
		return accessMode;
	}

	/**
	 * Sets the mode the stream was opened with.
	 *
	 * @param accessMode the value
	 */
	public void setAccessMode(String accessMode)
	{
		this.accessMode = accessMode;
	}

	/**
	 * Returns the type of the stream.
	 *
	 * @return the value
	 */
	public StreamType getStreamType()
	{
		// The value is returned as a StreamType although only a FileStreamType can be stored, so
		// callers that need the file operations must cast.
		return streamType;
	}

	/**
	 * Sets the type of the stream.
	 *
	 * @param streamType the value
	 */
	public void setStreamType(FileStreamType streamType)
	{
		this.streamType = streamType;
	}

	/**
	 * Returns the name of the file the stream reads or writes.
	 *
	 * @return the value
	 */
	public String getActualFileName()
	{
		return actualFileName;
	}

	/**
	 * Sets the name of the file the stream reads or writes.
	 *
	 * @param actualFileName the value
	 */
	public void setActualFileName(String actualFileName)
	{
		this.actualFileName = actualFileName;
	}

	/**
	 * Returns the options the stream was opened with.
	 *
	 * @return the value
	 */
	public ConfigurationOptions getConfigurationOptions()
	{
		return configurationOptions;
	}

	/**
	 * Sets the options the stream was opened with.
	 *
	 * @param configurationOptions the value
	 */
	public void setConfigurationOptions(ConfigurationOptions configurationOptions)
	{
		this.configurationOptions = configurationOptions;
	}

	/**
	 * Returns the URL the stream was opened with.
	 *
	 * @return the value
	 */
	public String getURL()
	{
		return url;
	}

	/**
	 * Sets the URL the stream was opened with.
	 *
	 * @param url the value
	 */
	public void setURL(String url)
	{
		this.url = url;
	}

	/**
	 * Returns the name of the stream.
	 *
	 * @return the name of the file
	 */
	public String getName()
	{
		// The stream's name is its file name, so it stays null until setActualFileName is called.
		return actualFileName;
	}

	/**
	 * Reads bytes. Not supported here.
	 *
	 * @param buffer the buffer to fill
	 * @param offset the first position to fill
	 * @param length the number of bytes wanted
	 * @return the number of bytes read
	 */
	public int read(byte[] buffer, int offset, int length)
	{
		// No byte count is ever produced here; a subclass that reads must override this.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Writes bytes. Not supported here.
	 *
	 * @param buffer the bytes
	 * @param offset the first position to write from
	 * @param length the number of bytes
	 * @return the number of bytes written
	 */
	public int write(byte[] buffer, int offset, int length)
	{
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Reads bytes without consuming them. Not supported here.
	 *
	 * @param buffer the buffer to fill
	 * @param length the number of bytes wanted
	 * @return the number of bytes read
	 */
	public int peek(byte[] buffer, int length)
	{
		// A subclass that overrides read does not get peek with it; it must override peek as well.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Moves the position. Not supported here.
	 *
	 * @param offset the offset
	 * @param whence the position the offset is counted from
	 */
	public void seek(int offset, SeekPosition whence)
	{
		// Every offset and whence is refused alike, even a move to the current position.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Returns the position. Not supported here.
	 *
	 * @return the position
	 */
	public int tell()
	{
		// Because tell throws too, a subclass that overrides seek should also override tell, or
		// callers cannot read back the position.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/** Writes out buffered data. Nothing is buffered here. */
	public void flush()
	{
	}

	/**
	 * Returns true at the end of the stream.
	 *
	 * @return true at the end
	 */
	public abstract boolean getEndOfStream();

	/**
	 * Locks or unlocks the stream. Not supported here.
	 *
	 * @param operation the lock operation
	 * @param allowBlocking true to wait for the lock
	 * @return the result
	 */
	public LockResult lock(LockOperation operation, boolean allowBlocking)
	{
		// No lock is taken or released here, whatever the operation and the blocking flag.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Truncates or extends the stream. Not supported here.
	 *
	 * @param length the new length
	 */
	public void setLength(int length)
	{
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Returns the number of bytes that can be read without blocking.
	 *
	 * @return 0
	 */
	public int getUnreadBytes()
	{
		// Zero is a fixed answer, not a measurement of pending data.
		return 0;
	}

	/**
	 * Returns true if the last operation timed out.
	 *
	 * @return false
	 */
	public boolean getTimedOut()
	{
		// Always false, because nothing here waits on I/O that could time out.
		return false;
	}

	/**
	 * Returns the kind of implementation.
	 *
	 * @return null: unknown
	 */
	public StreamImplementationTypes getStreamImplementationType()
	{
		// Null rather than a constant, so callers must handle a missing implementation type.
		return null;
	}
}
