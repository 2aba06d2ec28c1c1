/*
 * Holds one boolean per optional operation of a stream: read, write, seek, peek, lock, truncate
 * and line-ending translation. It is the type returned by getStreamFeatures on Stream, StreamType
 * and FileStreamTypeBaseImpl. Every flag starts false, so a fresh object announces a stream that
 * supports nothing until the setters, which return this for chaining, switch flags on.
 */
package com.ibm.phpj.streams;

/** The operations a stream supports. */
public class StreamFeatures
{
	/** Whether the stream can be read */
	private boolean read;
	/** Whether the stream can be written */
	private boolean write;
	/** Whether the stream can seek */
	private boolean seek;
	/** Whether the stream can peek */
	private boolean peek;
	/** Whether the stream can be locked */
	private boolean lock;
	/** Whether the stream can be truncated */
	private boolean truncate;
	/** Whether line endings are translated */
	private boolean translate;

	/** Creates the object with every property unset. */
	public StreamFeatures()
	{
	}

	/**
	 * Returns whether the stream can be read.
	 *
	 * @return the value
	 */
	public boolean getRead()
	{
		// Only reports the flag; it does not itself stop a read on a stream whose flag is false.
		return read;
	}

	/**
	 * Sets whether the stream can be read.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setRead(boolean value)
	{
		read = value;
		// Returning this allows new StreamFeatures().setRead(true).setSeek(true), leaving write,
		// peek, lock, truncate and translate false.
		return this;
	}

	/**
	 * Returns whether the stream can be written.
	 *
	 * @return the value
	 */
	public boolean getWrite()
	{
		return write;
	}

	/**
	 * Sets whether the stream can be written.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setWrite(boolean value)
	{
		write = value;
		return this;
	}

	/**
	 * Returns whether the stream can seek.
	 *
	 * @return the value
	 */
	public boolean getSeek()
	{
		return seek;
	}

	/**
	 * Sets whether the stream can seek.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setSeek(boolean value)
	{
		seek = value;
		return this;
	}

	/**
	 * Returns whether the stream can peek.
	 *
	 * @return the value
	 */
	public boolean getPeek()
	{
		return peek;
	}

	/**
	 * Sets whether the stream can peek.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setPeek(boolean value)
	{
		peek = value;
		return this;
	}

	/**
	 * Returns whether the stream can be locked.
	 *
	 * @return the value
	 */
	public boolean getLock()
	{
		return lock;
	}

	/**
	 * Sets whether the stream can be locked.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setLock(boolean value)
	{
		lock = value;
		return this;
	}

	/**
	 * Returns whether the stream can be truncated.
	 *
	 * @return the value
	 */
	public boolean getTruncate()
	{
		return truncate;
	}

	/**
	 * Sets whether the stream can be truncated.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setTruncate(boolean value)
	{
		// The truncate flag announces the operation behind Stream.setLength.
		truncate = value;
		return this;
	}

	/**
	 * Returns whether line endings are translated.
	 *
	 * @return the value
	 */
	public boolean getTranslate()
	{
		return translate;
	}

	/**
	 * Sets whether line endings are translated.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StreamFeatures setTranslate(boolean value)
	{
		// Translate is the one flag that describes a behaviour of the data rather than an
		// operation a caller can invoke.
		translate = value;
		return this;
	}
}
