/*
 * Read-only snapshot of one user output buffer: its callback name, chunk size, permanence, status
 * and count of bytes not yet flushed.
 */
package com.ibm.phpj.xapi;

/**
 * The state of one user output buffer (ob_get_status()).
 */
public interface OutputBufferInformation {

	public String getCallbackName();

	public long getChunkSize();

	public boolean isPermanent();

	public int getStatus();

	public int getUnflushedBytes();
}
