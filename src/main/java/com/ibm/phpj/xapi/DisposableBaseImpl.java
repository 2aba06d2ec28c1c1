/*
 * Tracks only whether dispose() has run, using a flag that starts false, is set once and is never
 * cleared.
 */
package com.ibm.phpj.xapi;

/**
 * A Disposable that keeps the disposed flag. Subclasses that hold more override dispose(),
 * calling super.dispose() first.
 */
public class DisposableBaseImpl implements Disposable {

	private boolean disposed = false;

	/**
	 * Creates an object that is not yet disposed.
	 */
	public DisposableBaseImpl() {
	}

	/**
	 * Marks the object disposed. Calling it again does nothing more.
	 */
	public void dispose() {
		// Repeated calls just rewrite true, so dispose is idempotent here.
		disposed = true;
	}

	/**
	 * @return whether dispose() has been called
	 */
	public boolean isDisposed() {
		return disposed;
	}
}
