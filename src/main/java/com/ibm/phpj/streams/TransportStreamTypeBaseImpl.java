/*
 * Holds the scheme name and the feature set of one kind of socket stream, and leaves open(), which
 * builds the stream resource from the address, options, timeout and context, to the subclass. The
 * label used in messages is the scheme name itself, so a type without a scheme has a null label.
 */
package com.ibm.phpj.streams;

import com.ibm.phpj.resources.Resource;

/**
 * Base class of transport stream types. It holds the scheme name and the features; a subclass
 * implements open.
 */
public abstract class TransportStreamTypeBaseImpl implements TransportStreamType
{
	/** The scheme name */
	private String schemeName;
	/** The operations the streams of this type support */
	private StreamFeatures streamFeatures = new StreamFeatures();

	/**
	 * Creates the type.
	 */
	protected TransportStreamTypeBaseImpl()
	{
	}

	/**
	 * Returns the scheme name.
	 *
	 * @return the value
	 */
	public String getSchemeName()
	{
		// Null until setSchemeName is called.
		return schemeName;
	}

	/**
	 * Sets the scheme name.
	 *
	 * @param schemeName the value
	 */
	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	/**
	 * Returns the name shown in messages.
	 *
	 * @return the scheme name
	 */
	public String getLabel()
	{
		// Reads the same field as getSchemeName, so changing the scheme also changes the label.
		return schemeName;
	}

	/**
	 * Returns the operations the streams of this type support.
	 *
	 * @return the value
	 */
	public StreamFeatures getStreamFeatures()
	{
		// A fresh StreamFeatures per type instance. It is separate from the one each
		// TransportStreamBaseImpl creates, and nothing here copies one into the other.
		return streamFeatures;
	}

	/**
	 * Sets the operations the streams of this type support.
	 *
	 * @param streamFeatures the value
	 */
	public void setStreamFeatures(StreamFeatures streamFeatures)
	{
		this.streamFeatures = streamFeatures;
	}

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
	public abstract Resource open(ConfigurationOptions options, String name, TransportOptions transportOptions, int timeout, StreamContext context, StreamError error);
}
