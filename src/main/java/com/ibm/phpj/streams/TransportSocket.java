package com.ibm.phpj.streams;

import java.io.IOException;
import java.net.SocketAddress;

/** A client or server socket used by a transport stream. */
public interface TransportSocket
{
	/**
	 * Accepts a connection.
	 *
	 * @return the connected socket, or null
	 */
	TransportSocket accept();

	/** Binds the socket. */
	void bind(SocketAddress bindpoint);

	/**
	 * Connects the socket.
	 *
	 * @param remoteAddress the address
	 * @param timeoutInMilliseconds the timeout
	 * @return true on success
	 */
	boolean connect(SocketAddress remoteAddress, int timeoutInMilliseconds);

	/**
	 * Reads bytes.
	 *
	 * @param buffer the buffer to fill
	 * @param offset the first position to fill
	 * @param length the number of bytes wanted
	 * @return the number of bytes read
	 * @throws IOException if the read fails
	 */
	int read(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Writes bytes.
	 *
	 * @param buffer the bytes
	 * @param offset the first position to write from
	 * @param length the number of bytes
	 * @return the number of bytes written
	 * @throws IOException if the write fails
	 */
	int write(byte[] buffer, int offset, int length) throws IOException;

	/** Closes the socket. */
	void dispose();

	/** Sets the timeout. */
	void setTimeout(int timeoutInMilliseconds);

	/** Sets whether the socket is non-blocking. */
	void setAsynchronous(boolean enable);

	/** Returns the name of the socket. */
	String getName();
}
