/*
 * Lets extensions raise PHP errors and read or change the running interpreter's error-reporting
 * settings. Every call except getFormattedMsg first runs the interpreter's thread check. Most
 * calls then forward to the interpreter's PHPErrorHandler, with XAPIErrorType values converted to
 * the handler's integer codes through TypeConvertor. Two calls take a different route:
 * wrongArgumentCount goes through a library helper, and raiseError with a message bundle goes
 * through the interpreter's raiseExecError. Each setter logs the new value at debug level, then
 * passes it and the caller's ConfigurationAccess on to the handler.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPErrorHandler;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public final class ErrorServiceImpl implements ErrorService {
	
	private ThreadCheck threadCheck;
	private RuntimeInterpreter runtimeInterpreter;
	/**
	 * Captured once at construction and used only by getMessageFromBundle; the other methods fetch
	 * the handler from the interpreter on each call.
	 */
	private PHPErrorHandler errorHandler;
	
	private static final Logger LOGGER = P8LogManager. _instance.getLogger(P8Component.XAPI);

	public ErrorServiceImpl( RuntimeServices runtimeServices,
	                         RuntimeInterpreter runtimeInterpreter ) {
		this.threadCheck = runtimeInterpreter.getThreadCheck();
		this.runtimeInterpreter = runtimeInterpreter;
		this.errorHandler = runtimeInterpreter.getErrorHandler();
	}
	
	@Override
	public void wrongArgumentCount() {
		this.threadCheck.checkCallingThreadAndRuntime();
		// Reports the wrong-parameter-count error through the shared library helper, which is
		// given the interpreter rather than the handler.
		BaseInternalLibrary.wrongParameterCount(runtimeInterpreter);
	}

	@Override
	public void raiseError(XAPIErrorType type, String msg) {
		this.threadCheck.checkCallingThreadAndRuntime();
		// The type is converted on each call, so the handler always receives its own integer error
		// code.
		int errorType = TypeConvertor.marshalErrorType(type);
		runtimeInterpreter.getErrorHandler().raiseError(errorType, msg);
	}

	@Override
	public void raiseError(XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object[] inserts) {
		this.threadCheck.checkCallingThreadAndRuntime();
		int errorType = TypeConvertor.marshalErrorType(type);
		// Bundle, key and inserts go unformatted to the interpreter rather than straight to the
		// handler.
		this.runtimeInterpreter.raiseExecError(errorType, msgBundle, msgKey, inserts);
	}
	
	/**
	 * docRef and the two parameter strings are passed through untouched, alongside the converted
	 * error type; message lookup from the bundle is left to the handler.
	 */
	@Override
	public void raiseDocRefError(String docRef, String firstParam,
			String secondParam, XAPIErrorType type, ResourceBundle msgBundle,
			String msgKey, Object[] inserts) {
		this.threadCheck.checkCallingThreadAndRuntime();
		int errorType = TypeConvertor.marshalErrorType(type);
		this.runtimeInterpreter.getErrorHandler().raiseDocRef(docRef, firstParam, secondParam, errorType, msgBundle, msgKey, inserts);
	}

	@Override
	public void raiseDocRefError(String docRef, String firstParam,
			String secondParam, XAPIErrorType type, String msg) {
		this.threadCheck.checkCallingThreadAndRuntime();
		int errorType = TypeConvertor.marshalErrorType(type);
		this.runtimeInterpreter.getErrorHandler().raiseDocRef(docRef, firstParam, secondParam, errorType, msg);
	}
	
	/**
	 * accessLevel is passed on unchanged together with the new level; the handler decides how to
	 * apply it.
	 */
	@Override
	public void setErrorReportingLevel(int type, ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {type};
			LOGGER.log(P8Level.DEBUG, "4007", inserts);
		}
		
		this.runtimeInterpreter.getErrorHandler().setErrorReportingLevel(type, accessLevel);		
	}


	@Override
	public int getErrorReportingLevel() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().getErrorReportingLevel();			
	}


	@Override
	public void setLogErrors(boolean logErrors, ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {logErrors};
			LOGGER.log(P8Level.DEBUG, "4008", inserts);
		}
		this.runtimeInterpreter.getErrorHandler().setLogErrors(logErrors, accessLevel);		
	}


	@Override
	public boolean isLogErrors() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().isLogErrors();			
	}


	@Override
	public void setDisplayErrors(boolean displayErrors, ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();

		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {displayErrors};
			LOGGER.log(P8Level.DEBUG, "4009", inserts);
		}
		this.runtimeInterpreter.getErrorHandler().setDisplayErrors(displayErrors, accessLevel);		
	}


	@Override
	public boolean isDisplayErrors() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().isDisplayErrors();			
	}


	@Override
	public void setHtmlErrors(boolean htmlErrors, ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();

		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {htmlErrors};
			LOGGER.log(P8Level.DEBUG, "4010", inserts);
		}
		this.runtimeInterpreter.getErrorHandler().setHtmlErrors(htmlErrors, accessLevel);		
	}


	@Override
	public boolean isHtmlErrors() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().isHtmlErrors();			
	}


	@Override
	public void setIgnoreRepeatedErrors(boolean ignoreRepeatedErrors,
			ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {ignoreRepeatedErrors};
			LOGGER.log(P8Level.DEBUG, "4011", inserts);
		}
		this.runtimeInterpreter.getErrorHandler().setIgnoreRepeatedErrors(ignoreRepeatedErrors, accessLevel);		
	}


	@Override
	public boolean isIgnoreRepeatedErrors() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().isIgnoreRepeatedErrors();			
	}


	@Override
	public void setIgnoreRepeatedSource(boolean ignoreRepeatedSource,
			ConfigurationAccess accessLevel) {
		this.threadCheck.checkCallingThreadAndRuntime();
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {ignoreRepeatedSource};
			LOGGER.log(P8Level.DEBUG, "4012", inserts);
		}
		this.runtimeInterpreter.getErrorHandler().setIgnoreRepeatedSource(ignoreRepeatedSource, accessLevel);		
	}


	@Override
	public boolean isIgnoreRepeatedSource() {
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeInterpreter.getErrorHandler().isIgnoreRepeatedSource();			
	}

	/**
	 * Runs without the thread check, unlike the other members, and returns the handler's text for
	 * key with the inserts applied.
	 */
	public String getFormattedMsg(ResourceBundle msgBundle, String key, Object[] inserts) {
		
		
		return this.runtimeInterpreter.getErrorHandler().getFormattedMsg(msgBundle, key, inserts);
	}

	/**
	 * Returns the raw bundle text for key, with no inserts applied.
	 */
	@Override
	public String getMessageFromBundle(ResourceBundle bundle, String key) {
		
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.errorHandler.getUnformattedMsg(bundle, key);
	}
}
