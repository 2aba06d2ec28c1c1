package com.ibm.phpj.streams;

import com.ibm.phpj.resources.Resource;

/** A kind of socket stream (tcp, udp...). */
public interface TransportStreamType extends StreamType
{
	/**
	 * Opens a transport stream.
	 *
	 * @param options the options
	 * @param name the address
	 * @param transportOptions how the socket is opened
	 * @param timeout the timeout in seconds
	 * @param context the stream context, or null
	 * @param error receives the error if the stream cannot be opened
	 * @return the stream resource, or null
	 */
	Resource open(ConfigurationOptions options, String name, TransportOptions transportOptions, int timeout, StreamContext context, StreamError error);
}
