/*
 * Declares the runtime's output sink together with a stack of user output buffers layered over it.
 * Callers can swap the underlying OutputStream, push a buffer with addUserBuffer, pop it with
 * removeUserBuffer, and flush, reset or read the bytes still pending in the top buffer.
 * onStartRequest and onEndRequest bracket a request. getUserBufferInformation reports one
 * OutputBufferInformation per buffer. getUserBufferCount gives the depth of the stack.
 */
package com.ibm.phpj.xapi;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The output of the runtime with its stack of user output buffers.
 */
public interface OutputService {

	public ByteArrayOutputStream getByteArrayOutputStream();

	public void setOutputStream(OutputStream outputStream);

	public OutputStream getOutputStream();

	public PrintStream getPrintStream();

	public void flush();

	public void flushCurrentBuffer();

	public void setImplicitFlushing(boolean autoflush, boolean runtime);

	public void resetCurrentBuffer();

	/**
	 * Removes the current user buffer, returning false when there is none.
	 */
	public boolean removeUserBuffer();

	/**
	 * Starts a user output buffer with an optional callback, chunk size and whether it can be
	 * removed.
	 */
	public boolean addUserBuffer(InvocableResults callback, long chunk_size, boolean permanent);

	public byte[] getCurrentBufferUnflushedContent();

	/**
	 * Gives the length of the same pending bytes that getCurrentBufferUnflushedContent returns as
	 * an array.
	 */
	public int getCurrentBufferUnflushedLength();

	public int getUserBufferCount();

	public void onEndRequest();

	public void onStartRequest();

	public OutputBufferInformation[] getUserBufferInformation();

	public void markCurrentBufferForRemoval();
}
