/*
 * Holds a PHP string as bytes. getBinaryLength counts bytes, which can differ from the length of
 * the decoded getString result.
 */
package com.ibm.phpj.xapi.types;

import java.nio.ByteBuffer;

/**
 * A PHP string: a sequence of bytes.
 */
public interface XAPIString {

	public byte[] getBinaryString();

	/**
	 * The string decoded in the runtime encoding.
	 */
	public String getString();

	/**
	 * Puts the bytes of the string into the buffer.
	 */
	public void copyTo(ByteBuffer buffer);

	public int getBinaryLength();
}
