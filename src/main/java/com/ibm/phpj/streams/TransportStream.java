package com.ibm.phpj.streams;

import com.ibm.phpj.resources.Resource;

import java.net.InetSocketAddress;

/** A stream over a socket. */
public interface TransportStream extends Stream
{
	/**
	 * Accepts a connection.
	 *
	 * @param timeout the timeout
	 * @return the resource of the connected stream, or null
	 */
	Resource accept(int timeout);

	/** Binds the socket to the address. */
	void bind(String address);

	/**
	 * Connects the socket.
	 *
	 * @param address the address
	 * @param asynchronous true not to wait for the connection
	 * @param timeout the timeout
	 * @return true on success
	 */
	boolean connect(String address, boolean asynchronous, int timeout);

	/** Sets whether the socket is non-blocking. */
	void setAsynchronous(boolean asynchronous);

	/** Returns true if the socket is non-blocking. */
	boolean getAsynchronous();

	/** Sets the timeout. */
	void setTimeout(int timeout);

	/** Returns the timeout. */
	int getTimeout();

	/** Sets the address of the socket. */
	void setAddress(InetSocketAddress address);

	/** Returns the address of the socket. */
	InetSocketAddress getAddress();
}
