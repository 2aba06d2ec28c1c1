/*
 * Kinds of stream that Stream.getStreamImplementationType can report; it may also return null.
 */
package com.ibm.phpj.streams;

/** The kinds of stream implementation. */
public enum StreamImplementationTypes
{
	File,
	Socket,
	Memory,
	Userspace
}
