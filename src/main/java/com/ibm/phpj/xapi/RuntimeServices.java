/*
 * Single entry point from an extension into the runtime. It has one getter for each service:
 * errors, variables, configuration, invocation, output, resources, extensions, environment,
 * classes, streams, runtime manager, sessions and locale. It also offers shortcuts for raising
 * errors. Each error shortcut comes in two forms: one takes a message bundle, a key and inserts,
 * and the other takes a finished message. The doc-ref forms add a documentation reference and two
 * parameter strings in front of the error type.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.SessionService;

import java.util.ResourceBundle;

/**
 * The services of a runtime, handed to every extension.
 */
public interface RuntimeServices {

	/**
	 * Reports a wrong parameter count for the active function.
	 */
	public void wrongParameterCount();

	/**
	 * Raises an error of the type; a null bundle means the engine's message bundle.
	 */
	public void raiseError(XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object... inserts);

	/**
	 * Raises an error of the type with the message.
	 */
	public void raiseError(XAPIErrorType type, String msg);

	/**
	 * Raises an error that names a documentation reference and up to two parameters; a null
	 * bundle means the engine's message bundle.
	 */
	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object... inserts);

	/**
	 * Raises an error that names a documentation reference and up to two parameters.
	 */
	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, String msg);

	public ErrorService getErrorService();

	public VariableService getVariableService();

	public ConfigurationService getConfigurationService();

	public InvocationService getInvocationService();

	public OutputService getOutputService();

	public ResourceService getResourceService();

	public ExtensionManager getExtensionManager();

	public EnvironmentService getEnvironmentService();

	public ObjectClassService getObjectClassService();

	public StreamService getStreamService();

	public RuntimeManager getRuntimeManager();

	public SessionService getSessionService();

	public LocaleService getLocaleService();
}
