/*
 * Keeps the state every socket stream carries (context, feature set, access mode, type, URL,
 * non-blocking flag, timeout and socket address) as plain fields behind getters and setters, so a
 * subclass only has to supply the socket operations of TransportStream. The position, length and
 * locking operations of Stream are refused outright with a StreamFeatureNotSupported
 * XAPIException, and flush does nothing because nothing is buffered at this level. The disposed
 * flag comes from DisposableBaseImpl, and no method here consults it.
 */
package com.ibm.phpj.streams;

import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.net.InetSocketAddress;

/**
 * Base class of socket streams. It holds the properties, the timeout, the non-blocking flag and
 * the address; the subclass does the socket operations.
 */
public abstract class TransportStreamBaseImpl extends DisposableBaseImpl implements TransportStream
{
	/** The stream context, or null */
	private StreamContext streamContext;
	/** The operations the stream supports */
	private StreamFeatures streamFeatures = new StreamFeatures();
	/** The mode the stream was opened with */
	private String accessMode;
	/** The type of the stream */
	private TransportStreamType streamType;
	/** The URL the stream was opened with */
	private String url;
	/** Whether the socket is non-blocking */
	private boolean asynchronous;
	/** The timeout */
	private int timeout;
	/** The address of the socket */
	private InetSocketAddress address;

	/**
	 * Creates the stream.
	 */
	protected TransportStreamBaseImpl()
	{
	}

	/**
	 * Returns the context of the stream.
	 *
	 * @return the value
	 */
	public StreamContext getStreamContext()
	{
		// Null until setStreamContext is called; no default context is created.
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
		// Each stream starts with a fresh StreamFeatures of its own, so this is not null unless a
		// caller sets null.
		return streamFeatures;
	}

	/**
	 * Sets the operations the stream supports.
	 *
	 * @param streamFeatures the value
	 */
	public void setStreamFeatures(StreamFeatures streamFeatures)
	{
		// Stores the given object itself, so later changes made through the caller's reference
		// show up here too.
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
		// Declared as StreamType, but the field only ever receives a TransportStreamType, because
		// the setter accepts only that narrower type. Null before it is set.
		return streamType;
	}

	/**
	 * Sets the type of the stream.
	 *
	 * @param streamType the value
	 */
	public void setStreamType(TransportStreamType streamType)
	{
		this.streamType = streamType;
	}

	/**
	 * Returns the URL the stream was opened with.
	 *
	 * @return the value
	 */
	public String getURL()
	{
		// Null until setURL is called.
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
	 * Returns whether the socket is non-blocking.
	 *
	 * @return the value
	 */
	public boolean getAsynchronous()
	{
		// False by default. This is only the recorded flag; nothing in this class touches a socket
		// when it changes.
		return asynchronous;
	}

	/**
	 * Sets whether the socket is non-blocking.
	 *
	 * @param asynchronous the value
	 */
	public void setAsynchronous(boolean asynchronous)
	{
		this.asynchronous = asynchronous;
	}

	/**
	 * Returns the timeout.
	 *
	 * @return the value
	 */
	public int getTimeout()
	{
		// Zero until setTimeout is called. No unit or range check is applied here.
		return timeout;
	}

	/**
	 * Sets the timeout.
	 *
	 * @param timeout the value
	 */
	public void setTimeout(int timeout)
	{
		// Any int is accepted as is, including zero or a negative value.
		this.timeout = timeout;
	}

	/**
	 * Returns the address of the socket.
	 *
	 * @return the value
	 */
	public InetSocketAddress getAddress()
	{
		// Null until setAddress is called.
		return address;
	}

	/**
	 * Sets the address of the socket.
	 *
	 * @param address the value
	 */
	public void setAddress(InetSocketAddress address)
	{
		this.address = address;
	}

	/**
	 * Moves the position. Not supported here.
	 *
	 * @param offset the offset
	 * @param whence the position the offset is counted from
	 */
	public void seek(int offset, SeekPosition whence)
	{
		// Always throws, whatever the offset and whence, since this base gives a socket stream no
		// position.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Returns the position. Not supported here.
	 *
	 * @return the position
	 */
	public int tell()
	{
		// Always throws, for the same reason as seek.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/** Writes out buffered data. Nothing is buffered here. */
	public void flush()
	{
	}

	/**
	 * Locks or unlocks the stream. Not supported here.
	 *
	 * @param operation the lock operation
	 * @param allowBlocking true to wait for the lock
	 * @return the result
	 */
	public LockResult lock(LockOperation operation, boolean allowBlocking)
	{
		// Always throws, so allowBlocking is never examined.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Truncates or extends the stream. Not supported here.
	 *
	 * @param length the new length
	 */
	public void setLength(int length)
	{
		// Always throws, for any length.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}
}
