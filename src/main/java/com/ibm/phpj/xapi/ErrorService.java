/*
 * Declares how PHP errors are raised, with either a plain message or a message looked up in a
 * resource bundle and formatted with inserts, optionally tied to a doc reference. It also declares
 * the error reporting settings, whose setters take the caller's access level.
 */
package com.ibm.phpj.xapi;

import java.util.ResourceBundle;

/**
 * Raises PHP errors and holds the error reporting settings.
 */
public interface ErrorService {

	/**
	 * Reports a wrong parameter count for the active function.
	 */
	public void wrongArgumentCount();

	/**
	 * XAPIErrorType selects the kind of error; the message text is used as given.
	 */
	public void raiseError(XAPIErrorType type, String msg);

	/**
	 * Bundle form: the text comes from msgBundle, msgKey and inserts, the same three inputs
	 * getFormattedMsg takes.
	 */
	public void raiseError(XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object[] inserts);

	/**
	 * Doc-ref form, with two extra parameters and either bundle or plain text.
	 */
	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object[] inserts);

	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, String msg);

	/**
	 * Each setter takes the caller's ConfigurationAccess, like the property setters of
	 * ConfigurationService.
	 */
	public void setErrorReportingLevel(int type, ConfigurationAccess accessLevel);

	public int getErrorReportingLevel();

	public void setLogErrors(boolean logErrors, ConfigurationAccess accessLevel);

	public boolean isLogErrors();

	public void setDisplayErrors(boolean displayErrors, ConfigurationAccess accessLevel);

	public boolean isDisplayErrors();

	public void setHtmlErrors(boolean htmlErrors, ConfigurationAccess accessLevel);

	public boolean isHtmlErrors();

	public void setIgnoreRepeatedErrors(boolean ignoreRepeatedErrors, ConfigurationAccess accessLevel);

	public boolean isIgnoreRepeatedErrors();

	public void setIgnoreRepeatedSource(boolean ignoreRepeatedSource, ConfigurationAccess accessLevel);

	public boolean isIgnoreRepeatedSource();

	/**
	 * Formats the message of key in the bundle with the inserts.
	 */
	public String getFormattedMsg(ResourceBundle msgBundle, String key, Object[] inserts);

	/**
	 * Takes a bundle and key but no inserts, unlike getFormattedMsg.
	 */
	public String getMessageFromBundle(ResourceBundle bundle, String key);
}
