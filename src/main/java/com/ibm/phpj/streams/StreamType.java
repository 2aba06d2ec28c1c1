package com.ibm.phpj.streams;

/** A kind of stream, registered under its scheme name. */
public interface StreamType
{
	/** Returns the scheme name (as in "scheme://..."). */
	String getSchemeName();

	/** Returns the name shown in messages. */
	String getLabel();

	/** Returns the operations the streams of this type support. */
	StreamFeatures getStreamFeatures();
}
