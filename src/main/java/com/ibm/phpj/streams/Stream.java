package com.ibm.phpj.streams;

import com.ibm.phpj.xapi.Disposable;

/** A stream of bytes held by a stream resource. */
public interface Stream extends Disposable
{
	/**
	 * Reads bytes.
	 *
	 * @param buffer the buffer to fill
	 * @param offset the first position to fill
	 * @param length the number of bytes wanted
	 * @return the number of bytes read
	 */
	int read(byte[] buffer, int offset, int length);

	/**
	 * Writes bytes.
	 *
	 * @param buffer the bytes
	 * @param offset the first position to write from
	 * @param length the number of bytes
	 * @return the number of bytes written
	 */
	int write(byte[] buffer, int offset, int length);

	/**
	 * Reads bytes without consuming them.
	 *
	 * @param buffer the buffer to fill
	 * @param length the number of bytes wanted
	 * @return the number of bytes read
	 */
	int peek(byte[] buffer, int length);

	/**
	 * Moves the position.
	 *
	 * @param offset the offset
	 * @param whence the position the offset is counted from
	 */
	void seek(int offset, SeekPosition whence);

	/** Returns the position. */
	int tell();

	/** Writes out buffered data. */
	void flush();

	/** Returns true at the end of the stream. */
	boolean getEndOfStream();

	/**
	 * Locks or unlocks the stream.
	 *
	 * @param operation the lock operation
	 * @param allowBlocking true to wait for the lock
	 * @return the result
	 */
	LockResult lock(LockOperation operation, boolean allowBlocking);

	/** Truncates or extends the stream. */
	void setLength(int length);

	/** Returns the number of bytes that can be read without blocking. */
	int getUnreadBytes();

	/** Returns true if the last operation timed out. */
	boolean getTimedOut();

	/** Returns the name of the stream. */
	String getName();

	/** Returns the type of the stream. */
	StreamType getStreamType();

	/** Returns the operations the stream supports. */
	StreamFeatures getStreamFeatures();

	/** Returns the context of the stream, or null. */
	StreamContext getStreamContext();

	/** Returns the mode the stream was opened with. */
	String getAccessMode();

	/** Sets the mode the stream was opened with. */
	void setAccessMode(String mode);

	/** Returns the URL the stream was opened with. */
	String getURL();

	/** Sets the URL the stream was opened with. */
	void setURL(String url);

	/** Returns the kind of implementation, or null if unknown. */
	StreamImplementationTypes getStreamImplementationType();
}
