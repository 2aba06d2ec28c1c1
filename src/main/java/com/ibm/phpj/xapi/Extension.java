package com.ibm.phpj.xapi;

/**
 * An extension loaded by the ExtensionManager. Implementations need a public no-argument
 * constructor.
 */
public interface Extension extends Disposable {

	/**
	 * Called once after the extension is created.
	 */
	public void initExtension(RuntimeServices runtimeServices);

	/**
	 * Called at the start of every request.
	 */
	public void onStartRequest();

	/**
	 * Called at the end of every request.
	 */
	public void onEndRequest();

	/**
	 * Returns the text phpinfo() shows for the extension, or null for none.
	 */
	public StringBuffer extensionInformation(RuntimeServices runtimeServices);
}
