/*
 * Adds to the request lifecycle of LifeCycleListenerBaseImpl the RuntimeServices stored by
 * initExtension, through which the helpers reach the extension manager and the error service.
 * Every helper dereferences that field, so calling getExtensionId or the wrong-count helpers
 * before initExtension throws NullPointerException.
 */
package com.ibm.phpj.xapi;

/**
 * The base of extensions. It keeps the RuntimeServices given to initExtension; subclasses that
 * override initExtension call the super method first.
 */
public abstract class ExtensionBaseImpl extends LifeCycleListenerBaseImpl implements Extension {

	/**
	 * Null until initExtension runs.
	 */
	private RuntimeServices runtimeServices;

	/**
	 * Creates an extension; the ExtensionManager then calls initExtension.
	 */
	protected ExtensionBaseImpl() {
	}

	/**
	 * Keeps the runtime services for getRuntimeServices().
	 * 
	 * @param runtimeServices the services of the runtime that loaded the extension
	 */
	public void initExtension(RuntimeServices runtimeServices) {
		this.runtimeServices = runtimeServices;
	}

	/**
	 * @return the runtime services given to initExtension
	 */
	public RuntimeServices getRuntimeServices() {
		return runtimeServices;
	}

	/**
	 * @return the id the ExtensionManager gave this extension
	 */
	public int getExtensionId() {
		// Asks the manager for this object's id on every call instead of caching it.
		return runtimeServices.getExtensionManager().getExtensionId(this);
	}

	/**
	 * @param runtimeServices the services of the runtime
	 * @return null: the extension has nothing to show in phpinfo()
	 */
	public StringBuffer extensionInformation(RuntimeServices runtimeServices) {
		// Returning null gives phpinfo() nothing to show; subclasses override this to add text.
		return null;
	}

	/**
	 * Reports a wrong argument count for the active function.
	 */
	public void wrongArgumentCount() {
		// Goes through the error service, whereas wrongParameterCount below calls RuntimeServices
		// directly.
		runtimeServices.getErrorService().wrongArgumentCount();
	}

	/**
	 * Reports a wrong parameter count for the active function.
	 */
	public void wrongParameterCount() {
		runtimeServices.wrongParameterCount();
	}
}
