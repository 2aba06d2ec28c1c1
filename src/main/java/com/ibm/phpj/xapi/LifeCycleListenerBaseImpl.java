package com.ibm.phpj.xapi;

/**
 * A Disposable that is told of the start and end of every request. The callbacks do nothing
 * here; subclasses override them, calling the super method first.
 */
public class LifeCycleListenerBaseImpl extends DisposableBaseImpl {

	/**
	 * Creates a listener that is not yet disposed.
	 */
	public LifeCycleListenerBaseImpl() {
	}

	/**
	 * Called at the start of every request.
	 */
	public void onStartRequest() {
	}

	/**
	 * Called at the end of every request.
	 */
	public void onEndRequest() {
	}
}
