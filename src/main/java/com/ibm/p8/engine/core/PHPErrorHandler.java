package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.ExceptionFacade;
import com.ibm.p8.engine.xapi.configuration.impl.ConfigurationDisplayBooleanHandler;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.p8.utilities.util.HTMLUtils;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.SAPICallbacks;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Error handler for the P8 Runtime. Receives error messages with various error types, they get
 * reported according to the settings of the error handler.
 * 
 */
public class PHPErrorHandler implements ErrorType {
	private final static Logger LOGGER = P8LogManager._instance.getLogger(
			P8Component.PHP);

	/**
	 * The bundle which contains the error messages.
	 */
	private ResourceBundle errorBundle;
	/**
	 * The date formatter for log time stamps.
	 */
	private DateFormat phpDateFormatter = DateFormat.getDateTimeInstance();

	/**
	 * Temporarily used by silenced evaluations to save the error reporting level.
	 */
	private int savedErrorReportingLevel;

	private RuntimeInterpreter runtime;

	private PHPCallback userPHPErrorHandler;

	/**
	 * Bit mask of error types passed to userPHPErrorHandler, tested with & against the single-bit
	 * type.
	 */
	private int userPHPErrorHandlerTypes;

	/**
	 * Save previous user PHP Error Handlers so they can be restored using restore_error_handler
	 */
	private static class PreviousHandlers {
		/**
		 * Holds the handler and mask that were active before a set. A null handler means none was
		 * installed.
		 */
		private PHPCallback previousPHPErrorHandler;
		private int previousPHPErrorHandlerTypes;
		private PreviousHandlers(PHPCallback errorHandler, int errorType) {
			previousPHPErrorHandler = errorHandler;
			previousPHPErrorHandlerTypes = errorType;
		}
	}

	private Stack<PreviousHandlers> previousHandlerStack = new Stack<PreviousHandlers>();

	private PHPCallback userExceptionHandler;
	
	/**
	 * Save previous user PHP Exception Handlers so they can be restored using restore_exception_handler
	 */
	private Stack<PHPCallback> previousExceptionHandlerStack = new Stack<PHPCallback>();

	/**
	 * Currently active error reporting level (E_ALL & ~E_NOTICE & ~E_STRICT).
	 */
	private int errorReportingLevel = 6135;
	
	/**
	 * The log file name.
	 */
	private String errorLog;
	
	/**
	 * Whether or not the {@code errorLog} was checked.
	 */
	private boolean errorLogChecked=false;

	/**
	 * Whether or not to display errors.
	 */
	private boolean displayErrors = true;
	
	/**
	 * Whether or not to display startup errors
	 */
	private boolean displayStartupErrors = false;

	/**
	 * Whether or not to log errors.
	 */
	private boolean logErrors = false;

	/**
	 * Max length of logged error messages.
	 */
	private int logErrorsMaxLen = 1024;

	/**
	 * Whether or not to track errors in $php_errormsg.
	 */
	private boolean trackErrors = false;

	/**
	 * Whether or not to format error messages as HTML.
	 */
	private boolean htmlErrors = true;

	/**
	 * Whether or not to format the error messages to return XML RPC compatible error messages.
	 */
	private boolean xmlrpcErrors = false;

	/**
	 * The error number to be included in return xmlrpc error messages.
	 */
	private int xmlrpcErrorNumber = 0;

	/**
	 * Whether or not to ignore errors repeating the previous error.
	 */
	private boolean ignoreRepeatedErrors = false;

	/**
	 * Whether or not to ignore the source of errors when checking error repeats.
	 */
	private boolean ignoreRepeatedSource = false;

	/**
	 * The root for the error links for clickable users errors.
	 */
	private String docrefRoot = "";
	/**
	 * The extension for clickable users errors.
	 */
	private String docrefExt = "";

	/**
	 * A string to be output before each displayed error.
	 */
	private String errorPrependString = "";

	/**
	 * A string to be output after each displayed error.
	 */
	private String errorAppendString = "";


	/**
	 * These 4 members are used to keep track of the last logged message to suppress multiple messages
	 * in a row.
	 */
	private String lastErrorMessage = null;
	private String lastfileName = null;
	private int lastLineNo = 0;
	private int lastType;


	/**
	 * Set to false to skip logging of the next message passed to raiseError().
	 */
	private boolean logNextMsg = true;

	/**
	 * A counter for use inside silenced sections, to allow for nesting of &#64; operator invocation.
	 * Supports restoring error_reporting.
	 */
	private int silentRunning = 0;
	
	/**
	 * The allowed ErrorHandlingTypes.
	 *
	 */
	public enum HandlingTypes {
		/**
		 * For "normal" error handling. 
		 */
		NORMAL, 
		/**
		 * Errors which are not always handled are suppressed.
		 */
		SUPPRESS, 
		/**
		 * Errors which are not always handled are thrown as exceptions.
		 */
		THROW 
	};
	
	/**
	 * Allowed error handling mode, which denotes how we handle the error messages.
	 */
	private HandlingTypes errorHandlingMode = HandlingTypes.NORMAL;
	
	/**
	 * The name of the exception class to throw in {@link HandlingTypes#THROW} mode.
	 */
	private String errorHandlingExceptionClassName = null;

	private static final int RUNTIME_EXTENSION_ID = 0;
	private String defaultSection = null;

	/**
	 * Constructs and initializes a PHP error handler given a {@link ConfigurationService}
	 * 
	 * @param cs the Configuration Service used for this {@link RuntimeInterpreter}
	 * 
	 */
	PHPErrorHandler(RuntimeInterpreter runtime, ConfigurationService cs) {
		this.runtime = runtime;

		// This must be set before registration, because every update handler reads defaultSection.
		defaultSection = cs.getDefaultSectionName();

		try {
			// If the bundle is missing, no properties are registered and every setting keeps its
			// initial field value.
			errorBundle = ResourceBundle.getBundle("com.ibm.p8.engine.core.ErrorMessages");

			registerConfigurationProperties(cs);
		} catch (MissingResourceException mre) {
			mre.printStackTrace();
		}
	}
	
	/**
	 * Registers PHP error integer constants in the provided {@link RuntimeInterpreter}'s constant
	 * pool
	 * 
	 * @param runtime the active {@link RuntimeInterpreter}
	 */
	public static void registerErrorConstants(RuntimeInterpreter runtime) {
		// Each type is a single bit, so masks combine with | and &.
		runtime.getConstants().assignValue("E_ERROR", PHPValue.createInt(E_ERROR));
		runtime.getConstants().assignValue("E_WARNING", PHPValue.createInt(E_WARNING));
		runtime.getConstants().assignValue("E_PARSE", PHPValue.createInt(E_PARSE));
		runtime.getConstants().assignValue("E_NOTICE", PHPValue.createInt(E_NOTICE));
		runtime.getConstants().assignValue("E_CORE_ERROR", PHPValue.createInt(E_CORE_ERROR));
		runtime.getConstants().assignValue("E_CORE_WARNING", PHPValue.createInt(E_CORE_WARNING));
		runtime.getConstants().assignValue("E_USER_ERROR", PHPValue.createInt(E_USER_ERROR));
		runtime.getConstants().assignValue("E_USER_WARNING", PHPValue.createInt(E_USER_WARNING));
		runtime.getConstants().assignValue("E_USER_NOTICE", PHPValue.createInt(E_USER_NOTICE));
		runtime.getConstants().assignValue("E_RECOVERABLE_ERROR", PHPValue.createInt(E_RECOVERABLE_ERROR));
		runtime.getConstants().assignValue("E_STRICT", PHPValue.createInt(E_STRICT));
		// 6143 sets every bit from 1 to 4096 except 2048 (E_STRICT). That includes 64 and 128,
		// which are not registered as constants here.
		runtime.getConstants().assignValue("E_ALL", PHPValue.createInt(E_ALL));
	}

	private void registerConfigurationProperties(ConfigurationService cs) {
		cs.registerBooleanProperty(
				defaultSection,
				"display_errors",
				true, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						displayErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);
		
		cs.registerBooleanProperty(
				defaultSection,
				"display_startup_errors",
				false, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						displayStartupErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"log_errors",
				false, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						logErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"ignore_repeated_errors",
				false, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						ignoreRepeatedErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"ignore_repeated_source",
				false, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						ignoreRepeatedSource = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"track_errors",
				false, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						trackErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"html_errors",
				true, 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						htmlErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerBooleanProperty(
				defaultSection,
				"xmlrpc_errors",
				false, 0, ConfigurationAccess.SYSTEM, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						xmlrpcErrors = cs.getBooleanProperty(defaultSection, propertyName);
						return true;
					}
				}, new ConfigurationDisplayBooleanHandler(), null);

		cs.registerIntegerProperty(
				defaultSection,
				"xmlrpc_error_number",
				Integer.valueOf(0), 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						xmlrpcErrorNumber = cs.getIntegerProperty(defaultSection, propertyName);
						return true;
					}
				}, null, null);

		cs.registerStringProperty(
				defaultSection,
				"docref_root",
				"", 0, false, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						docrefRoot = propertyValue;
						return true;
					}
				}, null, null);

		cs.registerStringProperty(
				defaultSection,
				"docref_ext",
				"", 0, false, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						docrefExt = propertyValue;
						return true;
					}
				}, null, null);

		cs.registerStringProperty(
				defaultSection,
				"error_prepend_string",
				null, 0, false, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						// The registered default is null. Mapping it to "" keeps MessageFormat
						// from printing "null" around displayed errors.
						errorPrependString = (propertyValue != null)
								? propertyValue : "";
						return true;
					}
				}, null, null);

		cs.registerStringProperty(
				defaultSection,
				"error_append_string",
				null, 0, false, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						errorAppendString = (propertyValue != null)
								? propertyValue : "";
						return true;
					}
				}, null, null);

		cs.registerStringProperty(
				defaultSection,
				"error_log",
				null, 0, false, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						RuntimeManager runtimeManager = runtime.getRuntimeManager();
						// The path check applies only while a script is executing. Values set
						// outside execution, such as at startup, are accepted as given.
						if (runtimeManager != null && runtimeManager.isExecutionInProgress()) {
							// a script may only point the log at a permitted location
							FileLoadingStrategy fileLoadingStrategy =  runtimeManager.getFileLoadingStrategy();
							try {
								String currentDirectory =  fileLoadingStrategy.getCurrentWorkingDirectory();
								String actualPathName = fileLoadingStrategy.findStartingFrom(propertyValue, 
										 currentDirectory, false, true);
								boolean accessCheck = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(actualPathName,
										propertyValue, true);
								if(!accessCheck) {
									// Returning false leaves both errorLog and errorLogChecked as
									// they were.
									return false;
								}
								
							} catch (IOException exception){
								return false;
							}
							
						}
						errorLog = propertyValue;
						errorLogChecked=false;
						return true;
					}
				}, null, null);

		// The default expression works out to 6143 & ~8 & ~2048 = 6135, which matches the initial
		// field value. E_STRICT is already outside 6143.
		cs.registerStringProperty(
				defaultSection,
				"error_reporting",
				"E_ALL & ~E_NOTICE & ~E_STRICT",
				0,true, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						// The setting is read back as an integer. beginSilence and endSilence
						// change the field directly, so @ never alters the configured value.
						errorReportingLevel = cs.getIntegerProperty(defaultSection, propertyName);
						return true;
					}
				}, null, null);

		cs.registerIntegerProperty(
				defaultSection,
				"log_errors_max_len",
				Integer.valueOf(1024), 0, ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {

					public boolean onUpdate(ConfigurationService cs, String propertyName,
							String propertyValue, Object userData) {
						logErrorsMaxLen = cs.getIntegerProperty(defaultSection, propertyName);
						return true;
					}
				}, null, null);
	}

	/**
	 * Calls error handling for the given combination of error type, msgBundle, msgKey, and inserts
	 * 
	 * @param docref
	 * @param param1
	 * @param param2
	 * @param type
	 * @param msgBundle 
	 * @param msgKey
	 * @param inserts
	 * 
	 */
	public void raiseDocRef(String docref, String param1, String param2,
			int type, ResourceBundle msgBundle, String msgKey, Object[] inserts) {
		String message = getUnformattedMsg(msgBundle, msgKey);

		message = MessageFormat.format(message, inserts);

		String finalMsg = raiseDocRefInternal(docref, 
				param1, param2, type, message);

		Level level = getP8Level(type);
		if (LOGGER.isLoggable(level)) {
			if (msgBundle == null) { // if using default resource bundle, use the key for logging
				LOGGER.log(level, msgKey, inserts);
			} else {
				// Passing null parameters keeps the logging formatter from treating braces in the
				// finished text as placeholders.
				LOGGER.log(level, finalMsg, (Object [])null);
			}
		}
	}
	/**
	 * Calls error handling for the given combination of error type and pre-formatted message.
	 * 
	 * @param docref
	 * @param param1
	 * @param param2
	 * @param type
	 * @param preFormattedMsg 
	 * 
	 */
	public void raiseDocRef(String docref, String param1, String param2,
			int type, String preFormattedMsg) {

		String finalMsg = raiseDocRefInternal(docref, 
				param1, param2, type, preFormattedMsg);

		Level level = getP8Level(type);
		if (LOGGER.isLoggable(level)) {
			LOGGER.log(level, finalMsg, (Object [])null);
		}
	}

	/**
	 * Builds the final error message with origin and documentation reference and raises it.
	 * 
	 * @param docref
	 * @param param1
	 * @param param2
	 * @param type
	 * @param message the error message
	 * @return the final message
	 * 
	 */
	public String raiseDocRefInternal(String docref, String param1, String param2,
			int type, String message) {
		// Only the single-bit PHP error types are accepted. Combined masks such as E_ALL are not
		// valid here. This check only runs with assertions enabled.
		assert type == 64 || type == 128 || type == 16 || type == 32
				|| type == 1 || type == 8 || type == 4
				|| type == 4096 || type == 2048
				|| type == 256 || type == 1024 || type == 512 || type == 2;
		
		String origin;

		String finalMsg = "";

		StringBuilder paramBuf = new StringBuilder();

		// param2 is only used when param1 is present. ("a", "b") gives "a,b", and (null, "b")
		// gives "".
		if (param1 != null || param2 != null) {
			if (param1 != null) {
				paramBuf.append(param1);
				if (param2 != null) {
					paramBuf.append(',');
					paramBuf.append(param2);
				}
			}
		}

		String activeFunction = null;
		String[] activeClassInfo;
		PHPStack stack = runtime.getStack();

		if (stack != null) {
			activeClassInfo = stack.getActiveClass();
			activeFunction = stack.getActiveFunction();
		} else {
			activeClassInfo = new String[] {"", ""};
		}

		// With no named function active, the frame type names the construct instead, so an error
		// in an included file reports "include" as its origin.
		if ((activeFunction == null || activeFunction.length() == 0)
				&& stack != null && stack.getStackFrame() != null) {
			switch (stack.getStackFrame().getStackFrameType()) {
			case EVAL:
				activeFunction = "eval";
				break;
			case INCLUDE:
				activeFunction = "include";
				break;
			case INCLUDE_ONCE:
				activeFunction = "include_once";
				break;
			case REQUIRE:
				activeFunction = "require";
				break;
			case REQUIRE_ONCE:
				activeFunction = "require_once";
				break;
				// other types of stackframes 
				// fall to the default case
			default:
				break;
			}
		}

		if (activeFunction == null || activeFunction.length() == 0) {
			origin = errorBundle.getString("Standard.PHPOriginUnknown");
		} else {
			origin = errorBundle.getString("Standard.PHPOriginKnown");

			origin = MessageFormat.format(origin,
					new Object[] {activeClassInfo[0], activeClassInfo[1],
							activeFunction, paramBuf.toString()});
		}

		// HTML encode the origin part of the error message
		StringEncoder encoder = runtime.getRuntimeEncoder();
		// The origin is always escaped, whatever html_errors says. The message text is escaped
		// only when html_errors is on.
		byte[] escapedOrgBytes = HTMLUtils.html_entities(encoder.encode(origin),
				2, encoder.getEncoding(), 0);
		origin = encoder.decode(escapedOrgBytes);

		// HTML encode the message text when errors are displayed as HTML
		String displayMessage = message;
		if (htmlErrors) {
			byte[] escapedMsgBytes = HTMLUtils.html_entities(encoder.encode(message),
					2, encoder.getEncoding(), 0);
			displayMessage = encoder.decode(escapedMsgBytes);
		}

		String docrefTarget = "";

		// A docref starting with '#' is only an anchor. The page name is then derived from the
		// active function below.
		if (docref != null && docref.startsWith("#")) {
			docrefTarget = docref;
			docref = null;
		}

		boolean hasActiveFunction = activeFunction != null && activeFunction.length() != 0;

		if (docref == null && hasActiveFunction) {
			if (activeClassInfo[0].length() != 0) {
				Object [] docrefInserts = new Object[] {activeClassInfo[0],
						activeFunction};

				docref = MessageFormat.format(getUnformattedMsg(null,
						"Standard.DocRefClass"), docrefInserts);
			} else {
				Object [] docrefInserts = new Object[] {activeFunction};

				docref = MessageFormat.format(getUnformattedMsg(null,
						"Standard.DocRefFunction"), docrefInserts);
			}
			// The whole derived docref has underscores replaced, so a function named str_replace
			// contributes str-replace.
			docref = docref.replace('_', '-');
		}

		// A link is only built when a function is active and either html_errors is on or
		// docref_root is set.
		if (docref != null && hasActiveFunction
				&& (htmlErrors || docrefRoot.length() != 0)) {
			if (!docref.startsWith("http://")) {
				// The anchor is split off so the extension goes between page and anchor. For
				// example, "foo#bar" with ".html" becomes "foo.html", with target "#bar".
				int targetPos = docref.indexOf('#');
				if (targetPos != -1) {
					docrefTarget = docref.substring(targetPos);
					docref = docref.substring(0, targetPos);
				}

				if (docrefExt.length() != 0) {
					docref += docrefExt;
				}
			}

			if (htmlErrors) {
				Object [] finalMsgInserts = new Object[] {origin, docrefRoot, docref,
						docrefTarget, docref, displayMessage};
				finalMsg = MessageFormat.format(getUnformattedMsg(null,
						"Standard.PHPDocRefWithHtml"), finalMsgInserts);
			} else {
				// The plain-text link format uses the unescaped message.
				Object [] finalMsgInserts = new Object[] {origin, docrefRoot, docref,
						docrefTarget, message};

				finalMsg = MessageFormat.format(getUnformattedMsg(null,
						"Standard.PHPDocRefNoHtml"), finalMsgInserts);
			}
		} else {
			Object [] finalMsgInserts = new Object[] {origin, displayMessage};

			finalMsg = MessageFormat.format(getUnformattedMsg(null,
					"Standard.PHPNoDocRefNoHtml"), finalMsgInserts);
		}

		// don't setup $php_errormsg if it will be setup
		// in the user handler
		if (trackErrors && runtime.getStack() != null
				&& runtime.getStack().getStackFrame() != null
				&& runtime.getLocals() != null
				&& (userPHPErrorHandler == null || (userPHPErrorHandlerTypes & type) == 0)) {
			// For non-fatal types, default handling later overwrites this with the formatted final
			// message.
			runtime.getLocals().assignValue("php_errormsg", PHPValue.createString(message));
		}

		raiseFormattedError(type, finalMsg, null, 0);
		return finalMsg;
	}

	/**
	 * Returns the message associated to the provided msgKey as a String buffer, without formatting
	 * it with the provided inserts.
	 * 
	 * @param msgBundle
	 * @param msgKey
	 * 
	 */
	public String getUnformattedMsg(ResourceBundle msgBundle, String msgKey) {
		String unformattedMsg=null;

		try {
			if (msgBundle == null) {
				unformattedMsg = errorBundle.getString(msgKey);				
			} else {
				unformattedMsg = msgBundle.getString(msgKey);		
			}
		} catch (MissingResourceException mre) {
			// With assertions disabled, a missing key yields the placeholder text below instead of
			// an exception. The caller then formats that placeholder.
			assert false : "Message "+msgKey+" not found in message bundle";
		}		
		if (unformattedMsg == null) {
			unformattedMsg = "Unable to locate message:"+msgKey;
		}
		return unformattedMsg;	
	}

	/**
	 * Returns the message associated to the provided msgKey as a String buffer.
	 * 
	 * @param msgBundle
	 * @param msgKey
	 * @param inserts
	 * 
	 */
	public String getFormattedMsg(ResourceBundle msgBundle, String msgKey, Object[] inserts) {
		String buffer = getUnformattedMsg(msgBundle, msgKey);

		buffer = MessageFormat.format(buffer, inserts);

		return buffer;
	}

	/**
	 * Calls error handling for the given combination of error type, msg, file and lineNo
	 * 
	 * @param type
	 * @param msg the actual error message
	 * @param fileName the file name for the error. If null and type is within representable types,
	 * the info used is where the error type originates from. If without valid fileName and type,
	 * file is set to <Unknown> and line 0.
	 * 
	 */
	public void raiseFormattedError(int type, String msg,
			String fileName, int lineNo) {
		assert type == 64 || type == 128 || type == 16 || type == 32
				|| type == 1 || type == 8 || type == 4
				|| type == 4096 || type == 2048
				|| type == 256 || type == 1024 || type == 512 || type == 2;
		
		// The stack position is looked up for every type except E_CORE_ERROR and E_CORE_WARNING.
		// Those core types get the unknown file name and line 0 when no file is given.
		if (fileName == null) {
			switch (type) {
			case E_ERROR:
			case E_WARNING:
			case E_PARSE:
			case E_NOTICE:
			case E_COMPILE_ERROR:
			case E_COMPILE_WARNING:
			case E_USER_ERROR:
			case E_USER_WARNING:
			case E_USER_NOTICE:
			case E_STRICT:
			case E_RECOVERABLE_ERROR:
				PHPStack stack = runtime.getStack();
				if (stack != null && stack.getStackFrame() != null) {
					fileName = stack.getCurrentFileName();
					lineNo = stack.getCurrentLineNumber();
				}
				break;
			default:
				break;
			}
		}
		
		// The line is forced to 0 so a caller's line number is never paired with the unknown-file
		// name.
		if (fileName == null) {
			fileName = errorBundle.getString("Standard.UnknownFile");
			lineNo = 0;
		}

		// The user handler only sees types set in its mask. The six types listed below always get
		// default handling, even when the mask includes them.
		if (userPHPErrorHandler != null && (userPHPErrorHandlerTypes & type) != 0) { // custom handler
			switch (type) {
			case E_ERROR:
			case E_PARSE:
			case E_CORE_ERROR:
			case E_CORE_WARNING:
			case E_COMPILE_ERROR:
			case E_COMPILE_WARNING:
				defaultErrorHandling(type, msg, fileName, lineNo);
				break;
			default:
				invokeUserHandler(type, msg, fileName, lineNo);
			}
		} else { // default handling
			defaultErrorHandling(type, msg, fileName, lineNo);
		}

		return;
	}

	private void invokeUserHandler(int type, String msg,
			String fileName, int lineNo) {
		// The handler receives type, message, file, line and the context array, in that order.
		PHPValue[] arguments = new PHPValue[5];

		arguments[0] = PHPValue.createInt(type); // error type
		arguments[1] = PHPValue.createString(msg); // error message
		arguments[2] = PHPValue.createString(fileName); // file name where the error was generated
		arguments[3] = PHPValue.createInt(lineNo); // line number where the error was generated

		PHPValue array = PHPValue.createArray();
		/*
		 * $context will contain an array that points to the active
		 * symbol table at the point the error occurred.  In other words,
		 * $context  will contain all variables that existed in the scope
		 * the error was triggered in. Superglobals are only included
		 * at the top level frame.
		 */ 
		Set superGlobals = runtime.getSuperGlobals().getNames();
		// Superglobals go into the context array only when the erroring frame has no calling
		// frame, which is the top-level script. Stack, frame and locals are read without null
		// checks, so this may only run while a script frame is active.
		boolean topLevelFrame = (runtime.getStack().getStackFrame().getCallingStackFrame() == null);
		Set localNames = runtime.getLocals().getNames();
		Iterator iter = localNames.iterator();
		while (iter.hasNext()) {
			String localName = (String) iter.next();
			boolean isSuperGlobal = superGlobals.contains(localName);
			if (!isSuperGlobal || topLevelFrame) {
				PHPValue localValue = runtime.getLocals().get(localName);
				PHPValue nameValue = PHPValue.createString(localName);

				// Referenced locals keep their reference binding in the context array. Other
				// locals are assigned by value.
				if (localValue.isRef()) {
					ArrayFacade.assignReference(runtime, array, nameValue, localValue);
				} else {
					ArrayFacade.assignValue(runtime, array, nameValue, localValue);
				}
			}
		}

		arguments[4] = array;

		PHPCallback savedUserErrorHandler = userPHPErrorHandler;

		// Clearing the handler before the call means an error raised while the user handler runs
		// goes to default handling instead of re-entering the handler. The saved handler is put
		// back once the call returns.
		userPHPErrorHandler = null; // avoid recursive calls

		try {
			PHPValue result = savedUserErrorHandler.invoke(arguments);

			/*
			 * If the function returns FALSE then the normal error handler continues.
			 */
			if ((result.getType() != PHPValue.Types.PHPTYPE_NULL) && !result.getBoolean()) {

				// Only reached when the handler returned a non-NULL value that converts to false. A
				// handler that returns nothing counts as having handled the error.
				defaultErrorHandling(type, msg, fileName, lineNo);
			}
		} finally {
			userPHPErrorHandler = savedUserErrorHandler;
		}
	}

	private void defaultErrorHandling(int type, String msg,
			String fileName, int lineNo) {
		// limit log message length
		if (logErrorsMaxLen > 0 && msg.length() > logErrorsMaxLen) {
			msg = msg.substring(0, logErrorsMaxLen);
		}

		boolean outputError;
		// Suppressed repeats do not update the last-error fields, so a run of identical errors
		// stays suppressed. Repeat detection only affects output; termination below still happens.
		if (ignoreRepeatedErrors && lastErrorMessage != null) {
			// if ignoring and we have an error
			if (lastErrorMessage.equals(msg)
					&& (ignoreRepeatedSource || (lastLineNo == lineNo
							&& fileName.equals(lastfileName)))) {
				// and message is the same and either source doesn't matter or
				// source is the same...
				outputError = false; // we don't output anything
			} else {
				// and message or (non-ignored) source is different...
				outputError = true; // we do output the error
			}
		} else { // else we're logging the error
			outputError = true;
		}

		// Only errors that are output update the fields returned by getLastErrorMessage,
		// getLastfileName, getLastLineNo and getLastType.
		if (outputError) {
			lastErrorMessage = msg;
			lastfileName = fileName;
			lastLineNo = lineNo;
			lastType = type;
		}

		// In SUPPRESS or THROW mode the listed types are still reported normally. Every other type
		// is thrown or dropped and returns before the termination switch, so an
		// E_RECOVERABLE_ERROR (4096) does not end the script in these modes.
		if (errorHandlingMode != HandlingTypes.NORMAL) { // error handling mode override:
			// check if current error type is of a kind that shall be treated

			switch (type) {
			case E_ERROR:
			case E_PARSE:
			case E_NOTICE:
			case E_CORE_ERROR:
			case E_COMPILE_ERROR:
			case E_USER_ERROR:
			case E_USER_NOTICE:
			case E_STRICT:
			{
				break;
			}
			default:
				// other error types either become an exception
				// or are suppressed:
				if (errorHandlingMode == HandlingTypes.THROW) { // throw
					ExceptionFacade.throwErrorException(runtime, errorHandlingExceptionClassName, msg, 0, type);
				}
				return; // finished
			}
		}

		// we are in normal error handling mode or have a normal error type, the
		// error is reported in its default manner:
		PrintStream ps = runtime.getPrintStream();
		boolean runtimeInitialised = runtime.getRuntimeManager().isInitialised();
		boolean inStartRequest = runtime.getRuntimeManager().inStartRequest();

		// Without a print stream the error is neither logged nor displayed. Termination and
		// $php_errormsg tracking below still happen.
		if (outputError && ps != null) {
			// 0x30 is 16 | 32 (E_CORE_ERROR | E_CORE_WARNING). These still pass when @ has set the
			// reporting level to 0.
			if ((errorReportingLevel & type) != 0 || (type & 0x30) != 0) {
				// core errors and warnings are always reported

				if (logErrors || displayErrors || !runtimeInitialised) {
					String errorTypeStr = errorTypeToString(type);
					// Until the runtime is initialised, every reported error is logged whatever
					// log_errors says.
					if (logErrors || !runtimeInitialised) {
						final String logErrorStr = errorBundle.getString("Standard.PHPLogMsg");

						Object [] inserts = new Object[] {errorTypeStr,
								msg, fileName, lineNo};

						StringEncoder encoder = runtime.getRuntimeEncoder();
						logMsg(encoder.encode(MessageFormat.format(logErrorStr,
								inserts)));
					}
					
					// && binds tighter than ||. Errors are displayed once initialised and outside
					// request start, or at any time when display_startup_errors is on.
					if (displayErrors && (runtimeInitialised && !inStartRequest || displayStartupErrors)) {
						String dispErrorStr;

						if (xmlrpcErrors) {
							dispErrorStr = errorBundle.getString("Standard.PHPxmlrpcMsg");

							Object [] inserts =
									new Object[] {xmlrpcErrorNumber, errorTypeStr,
											msg, fileName, lineNo};

							ps.print(MessageFormat.format(dispErrorStr, inserts));
						} else {
							// not xmlrpcErrors
							if (htmlErrors) {
								dispErrorStr = errorBundle.getString("Standard.PHPHtmlMsg");
								// Only E_ERROR text is escaped here. Messages built by
								// raiseDocRefInternal already arrive with their text escaped when
								// html_errors is on.
								if (type == 1) {
									StringEncoder encoder = runtime.getRuntimeEncoder();
									byte[] escapedMsgBytes = HTMLUtils.html_entities(encoder.encode(msg), 
											2,
											encoder.getEncoding(), 0);
									msg = encoder.decode(escapedMsgBytes);
								}
							} else {
								// don't have html errors
								dispErrorStr = errorBundle.getString("Standard.PHPDisplayMsg");
							}

							Object [] inserts = new Object[] {
									errorPrependString, errorTypeStr, msg,
									fileName, lineNo, errorAppendString};

							ps.print(MessageFormat.format(dispErrorStr, inserts));
						}
					}
				}
			}
		}

		int exitCode = 0;

		// The fatal types end the script by throwing TerminateScript. This happens even when
		// output was suppressed by the reporting level, @ or repeat detection, so @ on an
		// E_USER_ERROR still terminates. E_CORE_ERROR exits with -2 and the others with 255.
		// Because this throws, $php_errormsg is never set for these types.
		switch (type) {
		case E_ERROR:
		case E_CORE_ERROR:
		case E_COMPILE_ERROR:
		case E_USER_ERROR:
		case E_RECOVERABLE_ERROR: {

			if (type == 16) {
				exitCode = -2;
			} else {
				exitCode = 255;
			}
			TerminateScript terminateThrow = new TerminateScript(type);
			terminateThrow.setExitCode(exitCode);
			throw terminateThrow;
		}
		default: {
			// track the last error message in $php_errormsg
			if (trackErrors && runtime.getStack() != null
					&& runtime.getStack().getStackFrame() != null
					&& runtime.getLocals() != null) {
				// This runs after the reporting-level check and does not depend on it, so errors
				// silenced with @ still update $php_errormsg.
				PHPValue errMsg = PHPValue.createString(msg);

				runtime.getLocals().assignValue("php_errormsg", errMsg);
			}
		}
		}
	}

	/**
	 * Trivial log File support -- we just append to the file, line by line.
	 * 
	 * @param msg the bytes to be written to the log
	 */
	public void logMsg(final byte[] msg) {
		// if error_log directive is empty, hand the message to the SAPI
		if (errorLog == null || errorLog.trim().length() == 0) {
			// If there are no SAPI callbacks the message is dropped.
			SAPICallbacks callbacks = runtime.getSAPICallbacks();
			
			if (callbacks != null) {
				callbacks.logError(msg);
			}
		} else {
			// Only the exact, case-sensitive value "syslog" matches. Such messages are not written
			// anywhere by this method.
			if (errorLog.equals("syslog")) {
				return; // syslog is not written here
			}
	
			// The path is checked once per error_log value; setting error_log resets the flag. If
			// no FileLoadingStrategy exists yet, the check waits, and nothing is written for this
			// message.
			if(!errorLogChecked) {
				FileLoadingStrategy fls =runtime.getRuntimeManager().getFileLoadingStrategy() ;
				if(fls!=null) {
					errorLogChecked=true;
					if(!fls.checkAgainstBaseDirectoryPaths(errorLog, errorLog,
							false)) {
						// A rejected path clears errorLog, so later messages take the SAPI branch
						// above.
						errorLog = null;
					}
				}
			}
			if(errorLogChecked && errorLog!=null) {
				try {
					// The file is opened in append mode and closed on every call. Each entry is
					// "[<date>] ", then the message bytes, then a newline. If writing fails, the
					// message goes to the SAPI logger instead.
					File f = new File(errorLog);
					f.createNewFile();
					FileOutputStream fw = new FileOutputStream(f, true);
					Date currentDate = new Date();
					StringBuilder sb = new StringBuilder();
					sb.append('[');
					sb.append(phpDateFormatter.format(currentDate));
					sb.append("] ");
					StringEncoder encoder = runtime.getRuntimeEncoder();
					fw.write(encoder.encode(sb.toString()));
					fw.write(msg);
					fw.write('\n');
					fw.close();
				} catch (IOException ioe) {
					SAPICallbacks callbacks = runtime.getSAPICallbacks();
					if (callbacks != null) {
						callbacks.logError(msg);
					}
				}
			}
		}
	}

	/**
	 * Calls error handling for the given combination of error type, msgBundle, msgKey, and inserts
	 * 
	 * @param type error type
	 * @param msgBundle the location of the message
	 * @param msgKey
	 * @param inserts
	 * @param fileName the file name for the error. If null and type is within representable types,
	 * the info used is where the error type originates from. If without valid fileName and type,
	 * file is set to <Unknown> and line 0.
	 * 
	 */
	public void raiseError(int type, ResourceBundle msgBundle, String msgKey, 
			Object[] inserts, String fileName, int lineNo) {
		assert type == 64 || type == 128 || type == 16 || type == 32
				|| type == 1 || type == 8 || type == 4
				|| type == 4096 || type == 2048
				|| type == 256 || type == 1024 || type == 512 || type == 2;
		
		String uninsertedMessage = getUnformattedMsg(msgBundle, msgKey);

		String constructedMsg = MessageFormat.format(uninsertedMessage,
				inserts);

		// Skipping the log only affects LOGGER. The error is still raised below, and the flag is
		// re-armed.
		if (logNextMsg) {
			Level level = getP8Level(type);
			if (LOGGER.isLoggable(level)) {
				if (msgBundle == null) { // if using default resource bundle, use the key for logging
					LOGGER.log(level, msgKey, inserts);
				} else {
					LOGGER.log(level, constructedMsg, (Object [])null);
				}
			}
		} else {
			logNextMsg = true; // re-enable logging for the next message
		}

		raiseFormattedError(type, constructedMsg, fileName, lineNo);
	}

	/**
	 * Calls error handling for the given combination of error type and message
	 * 
	 * @param type error type
	 * @param msg the error message
	 * 
	 */
	public void raiseError(int type, String msg) {
		if (logNextMsg) {
			Level level = getP8Level(type);
			if (LOGGER.isLoggable(level)) {
				LOGGER.log(level, msg, (Object [])null);
			}
		} else {
			logNextMsg = true; // re-enable logging for the next message
		}

		raiseFormattedError(type, msg, null, 0);
	}
	
	/**
	 * Given a PHP error type, returns the corresponding P8 Logging Level.
	 * @param type the PHP error type
	 * 
	 */
	private Level getP8Level(int type) {
		switch(type) {
			case E_ERROR:
			case E_CORE_ERROR:
			case E_COMPILE_ERROR:
			case E_USER_ERROR:
			case E_RECOVERABLE_ERROR: {
				return P8Level.PHP_ERROR;
			}
			case E_WARNING:
			case E_CORE_WARNING:
			case E_COMPILE_WARNING:
			case E_USER_WARNING: {
				return P8Level.PHP_WARNING;
			}
			case E_PARSE:
			case E_NOTICE:
			case E_USER_NOTICE:
			case E_STRICT: {
				return P8Level.PHP_INFO;
			}
		}
		// Unlisted types, including combined masks, are logged at info level.
		return P8Level.PHP_INFO;
	}

	/**
	 * Support the &#64; token, by saving the current level of error reporting. If there are no
	 * other errors disabled, the level is set to 0, and endSilence will restore it. However,
	 * repeated calls are supported as well, and in this case we just increment the count.
	 */
	public void beginSilence() {
		// Example: with a level of 6135, the first @ saves 6135, sets the level to 0 and the count
		// to 1. A nested @ raises the count to 2. The first endSilence lowers it to 1, and the
		// second restores 6135 and brings the count to 0. An outermost @ while the level is 0 saves
		// the 0, so its end does not bring back a level saved by an earlier @.
		if (errorReportingLevel != 0 || silentRunning == 0) {
			savedErrorReportingLevel = errorReportingLevel;
			errorReportingLevel = 0;
			silentRunning = 1;
		} else {
			silentRunning++;
		}
	}

	/**
	 * This method may be called on any exception to clear state when the trace is known to be
	 * aborted compared to any nesting of silence
	 */
	public void abortSilence() {
		// The saved level is restored only if the level is still 0, so a level set inside the
		// silenced section is kept.
		if (silentRunning > 0 && errorReportingLevel == 0) {
			errorReportingLevel = savedErrorReportingLevel;
		}
		silentRunning = 0;
	}

	/**
	 * Restore error reporting at the end of current silenced evaluation, if the current run is an
	 * un-nested run.
	 */
	public void endSilence() {
		// Restores only when the outermost @ ends and the level is still 0. A level the script set
		// inside the section is not overwritten.
		if (silentRunning == 1 && errorReportingLevel == 0) {
			errorReportingLevel = savedErrorReportingLevel;
		}
		// Extra calls never drive the count below zero.
		if(silentRunning > 0 ) {
			silentRunning--;
		}
	}

	/**
	 * @return the userPHPErrorHandler
	 */
	public PHPCallback getUserPHPErrorHandler() {
		return userPHPErrorHandler;
	}
	/**
	 * 
	 * @param newPHPErrorHandler the userPHPErrorHandler to set
	 * @param newPHPErrorHandlerTypes the error types the handler is called for
	 */
	public void setUserPHPErrorHandler(PHPCallback newPHPErrorHandler, int newPHPErrorHandlerTypes) {
		// The current handler and mask, possibly a null handler, are pushed on every call, so each
		// restore undoes exactly one set.
		PreviousHandlers ph = new PreviousHandlers(userPHPErrorHandler, userPHPErrorHandlerTypes);
		previousHandlerStack.push(ph);
		userPHPErrorHandler = newPHPErrorHandler;
		userPHPErrorHandlerTypes = newPHPErrorHandlerTypes;
	}
	public void restorePreviousUserPHPErrorHandler() {
		// On an empty stack the current handler is kept.
		if (!previousHandlerStack.isEmpty()) {
			PreviousHandlers ph = previousHandlerStack.pop();
			userPHPErrorHandler = ph.previousPHPErrorHandler;
			userPHPErrorHandlerTypes = ph.previousPHPErrorHandlerTypes;
		}
	}
	/**
	 * @return the userExceptionHandler
	 */
	public PHPCallback getExceptionHandler() {
		return userExceptionHandler;
	}
	/**
	 * @param newExceptionHandler the userExceptionHandler to set
	 */
	public void setExceptionHandler(PHPCallback newExceptionHandler) {
		previousExceptionHandlerStack.push(userExceptionHandler);
		userExceptionHandler = newExceptionHandler;
	}
	/**
	 * Unlike the error-handler restore, an empty stack here clears the exception handler.
	 */
	public void restorePreviousExceptionHandler() {
		if (!previousExceptionHandlerStack.isEmpty()) {
			userExceptionHandler = previousExceptionHandlerStack.pop();
		} else {
			userExceptionHandler = null;
		}
	}
	

	/**
	 * Sets the error reporting level
	 * 
	 * @param errorLevel the new error reporting level
	 */
	public void setErrorReportingLevel(int errorLevel, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(
				defaultSection, "error_reporting");
		runtime.getConfigurationService().setIntegerProperty(
				defaultSection, "error_reporting", errorLevel, accessLevel);
		
		// If we're changing the error reporting level, we have to invalidate silentRunning to avoid
		// having the error reporting level changed when @ unwinds.
		if(errorReportingLevel>0) {
			// The field is read after the configuration service has applied the new value.
			// Example: calling error_reporting(E_ALL) inside @ makes the level 6143, the count
			// drops to 0, and endSilence then leaves 6143 in place.
			silentRunning=0;
		}
	}

	/**
	 * Returns the current error reporting level
	 * 
	 * @return the current error reporting level
	 */
	public int getErrorReportingLevel() {
		return errorReportingLevel;
	}

	/**
	 * Converts the supplied error type {@code int} to the corresponding {@code String} name
	 * 
	 * @param type the type identifier, from {@link ErrorType}
	 * @return the string localized name
	 */
	public String errorTypeToString(int type) {
		switch (type) {
		case E_ERROR:
		case E_CORE_ERROR:
		case E_COMPILE_ERROR:
		case E_USER_ERROR: {
			return errorBundle.getString("ErrorTypes.Error");
		}
		case E_WARNING:
		case E_CORE_WARNING:
		case E_COMPILE_WARNING:
		case E_USER_WARNING: {
			return errorBundle.getString("ErrorTypes.Warning");
		}
		case E_PARSE: {
			return errorBundle.getString("ErrorTypes.Parse");
		}
		case E_NOTICE:
		case E_USER_NOTICE: {
			return errorBundle.getString("ErrorTypes.Notice");
		}
		case E_STRICT: {
			return errorBundle.getString("ErrorTypes.Strict");
		}
		case E_RECOVERABLE_ERROR: {
			return errorBundle.getString("ErrorTypes.Recoverable");
		}
		}

		// Unlisted types, including combined masks, get the unknown type name.
		return errorBundle.getString("ErrorTypes.Unknown");
	}

	/**
	 * @return the errorHandlingMode
	 */
	public HandlingTypes getErrorHandlingMode() {
		return errorHandlingMode;
	}

	/**
	 * @param errorMode the errorHandlingMode to set
	 * @param exceptionClassName the name of a class which is instantiated as an exception object in
	 * case that the {@code errorMode} is {@link HandlingTypes#THROW}.
	 */
	public void setErrorHandlingMode(HandlingTypes errorMode,
			String exceptionClassName) {
		// Clearing the last-error fields means the first error after a mode change is never
		// treated as a repeat. The getLast methods return null or 0 until the next output error.
		this.errorHandlingMode = errorMode;
		this.errorHandlingExceptionClassName = exceptionClassName;
		
		this.lastErrorMessage = null;
		this.lastfileName = null;
		this.lastLineNo = 0;
		this.lastType = 0;
	}

	/**
	 * @return the displayErrors
	 */
	public boolean isDisplayErrors() {
		return displayErrors;
	}

	/**
	 * @param displayErrors the displayErrors to set
	 */
	public void setDisplayErrors(boolean displayErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "display_errors");
		
		runtime.getConfigurationService().setBooleanProperty(defaultSection, "display_errors",
				displayErrors, accessLevel);
	}

	/**
	 * @return the errorAppendString
	 */
	public String getErrorAppendString() {
		return errorAppendString;
	}

	/**
	 * @param errorAppendString the errorAppendString to set
	 */
	public void setErrorAppendString(String errorAppendString, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "error_append_string");
		
		runtime.getConfigurationService().setStringProperty(defaultSection, 
				"error_append_string",errorAppendString, accessLevel);
	}

	/**
	 * @return the errorLog
	 */
	public String getErrorLog() {
		return errorLog;
	}

	/**
	 * @param errorLog the errorLog to set
	 */
	public void setErrorLog(String errorLog, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "error_log");
		
		runtime.getConfigurationService().setStringProperty(defaultSection, "error_log", errorLog, accessLevel);
	}

	/**
	 * @return the errorPrependString
	 */
	public String getErrorPrependString() {
		return errorPrependString;
	}

	/**
	 * @param errorPrependString the errorPrependString to set
	 */
	public void setErrorPrependString(String errorPrependString, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "error_prepend_string");
		
		runtime.getConfigurationService().setStringProperty(defaultSection, 
				"error_prepend_string",errorPrependString, accessLevel);
	}

	/**
	 * @return the htmlErrors
	 */
	public boolean isHtmlErrors() {
		return htmlErrors;
	}

	/**
	 * @param htmlErrors the htmlErrors to set
	 */
	public void setHtmlErrors(boolean htmlErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "html_errors");
		
		runtime.getConfigurationService().setBooleanProperty(defaultSection, "html_errors",
				htmlErrors,	accessLevel);
	}

	/**
	 * @return the ignoreRepeatedErrors
	 */
	public boolean isIgnoreRepeatedErrors() {
		return ignoreRepeatedErrors;
	}

	/**
	 * @param ignoreRepeatedErrors the ignoreRepeatedErrors to set
	 */
	public void setIgnoreRepeatedErrors(boolean ignoreRepeatedErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "ignore_repeated_errors");
		
		
		runtime.getConfigurationService().setBooleanProperty(defaultSection, "ignore_repeated_errors",
				ignoreRepeatedErrors, accessLevel);
	}

	/**
	 * @return the ignoreRepeatedSource
	 */
	public boolean isIgnoreRepeatedSource() {
		return ignoreRepeatedSource;
	}

	/**
	 * @param ignoreRepeatedSource the ignoreRepeatedSource to set
	 */
	public void setIgnoreRepeatedSource(boolean ignoreRepeatedSource, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "ignore_repeated_source");
		runtime.getConfigurationService().setBooleanProperty(defaultSection, "ignore_repeated_source",
				ignoreRepeatedSource, accessLevel);
	}

	/**
	 * @return the logErrors
	 */
	public boolean isLogErrors() {
		return logErrors;
	}

	/**
	 * @param logErrors the logErrors to set
	 */
	public void setLogErrors(boolean logErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "log_errors");

		runtime.getConfigurationService().setBooleanProperty(defaultSection, "log_errors",
				logErrors, accessLevel);
	}

	/**
	 * @return the trackErrors
	 */
	public boolean isTrackErrors() {
		return trackErrors;
	}

	/**
	 * @param trackErrors the trackErrors to set
	 */
	public void setTrackErrors(boolean trackErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "track_errors");

		runtime.getConfigurationService().setBooleanProperty(defaultSection, "track_errors",
				trackErrors, accessLevel);
	}

	/**
	 * @return the docrefExt
	 */
	public String getDocrefExt() {
		return docrefExt;
	}

	/**
	 * @param docrefExt the docrefExt to set
	 */
	public void setDocrefExt(String docrefExt, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "docref_ext");

		runtime.getConfigurationService().setStringProperty(defaultSection, "docref_ext",
				docrefExt, accessLevel);
	}

	/**
	 * @return the docrefRoot
	 */
	public String getDocrefRoot() {
		return docrefRoot;
	}

	/**
	 * @param docrefRoot the docrefRoot to set
	 */
	public void setDocrefRoot(String docrefRoot, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "docref_root");

		runtime.getConfigurationService().setStringProperty(defaultSection, "docref_root",
				docrefRoot, accessLevel);
	}

	/**
	 * @return the xmlrpcErrorNumber
	 */
	public int getXmlrpcErrorNumber() {
		return xmlrpcErrorNumber;
	}

	/**
	 * @param xmlrpcErrorNumber the xmlrpcErrorNumber to set
	 */
	public void setXmlrpcErrorNumber(int xmlrpcErrorNumber, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "xmlrpc_error_number");

		runtime.getConfigurationService().setIntegerProperty(defaultSection, "xmlrpc_error_number",
				xmlrpcErrorNumber, accessLevel);
	}

	/**
	 * @return the xmlrpcErrors
	 */
	public boolean isXmlrpcErrors() {
		return xmlrpcErrors;
	}

	/**
	 * @param xmlrpcErrors the xmlrpcErrors to set
	 */
	public void setXmlrpcErrors(boolean xmlrpcErrors, ConfigurationAccess accessLevel) {
		assert runtime.getConfigurationService().isRegistered(defaultSection, "xmlrpc_errors");

		runtime.getConfigurationService().setBooleanProperty(defaultSection, "xmlrpc_errors",
				xmlrpcErrors, accessLevel);
	}

	/**
	 * @return the lastErrorMessage
	 */
	public String getLastErrorMessage() {
		return lastErrorMessage;
	}

	/**
	 * @return the lastfileName
	 */
	public String getLastfileName() {
		return lastfileName;
	}

	/**
	 * @return the lastLineNo
	 */
	public int getLastLineNo() {
		return lastLineNo;
	}

	/**
	 * @return the lastType
	 */
	public int getLastType() {
		return lastType;
	}
	
	/**
	 * This affects exactly one later raiseError call, of either overload. raiseDocRef never checks
	 * the flag, so it logs regardless.
	 */
	public void disableLogNextMsg() {
		logNextMsg = false;
	}
	
	boolean isDisplayStartupErrors() {
		return displayStartupErrors;
	}
	
	void setDisplayStartupErrors(boolean displayStartupErrors) {
		this.displayStartupErrors = displayStartupErrors;
		
	}
}
