package com.ibm.phpj.xapi;

/**
 * An object that holds resources until it is disposed.
 */
public interface Disposable {

	/**
	 * Releases what the object holds; the object is disposed afterwards.
	 */
	public void dispose();

	/**
	 * Whether dispose() has been called.
	 */
	public boolean isDisposed();
}
