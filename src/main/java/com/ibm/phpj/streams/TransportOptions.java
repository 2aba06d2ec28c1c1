/*
 * Describes how a transport stream is opened through three independent flags: bind, server and
 * connect. All three start false, and the chained setters let a caller combine them, for example
 * setBind(true).setServer(true) for a listening socket. Nothing here rejects combinations such as
 * server together with connect.
 */
package com.ibm.phpj.streams;

/** How a transport stream is opened. */
public class TransportOptions
{
	/** Whether the socket is bound to the address */
	private boolean bind;
	/** Whether the socket listens for connections */
	private boolean server;
	/** Whether the socket connects to the address */
	private boolean connect;

	/** Creates the object with every property unset. */
	public TransportOptions()
	{
	}

	/**
	 * Returns whether the socket is bound to the address.
	 *
	 * @return the value
	 */
	public boolean getBind()
	{
		return bind;
	}

	/**
	 * Sets whether the socket is bound to the address.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public TransportOptions setBind(boolean value)
	{
		bind = value;
		// Returning this allows the chained form new TransportOptions().setConnect(true) for a
		// client.
		return this;
	}

	/**
	 * Returns whether the socket listens for connections.
	 *
	 * @return the value
	 */
	public boolean getServer()
	{
		return server;
	}

	/**
	 * Sets whether the socket listens for connections.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public TransportOptions setServer(boolean value)
	{
		server = value;
		return this;
	}

	/**
	 * Returns whether the socket connects to the address.
	 *
	 * @return the value
	 */
	public boolean getConnect()
	{
		return connect;
	}

	/**
	 * Sets whether the socket connects to the address.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public TransportOptions setConnect(boolean value)
	{
		connect = value;
		// Setting connect does not clear bind or server, so a caller must clear any flag it does
		// not want.
		return this;
	}
}
