/*
 * Implements a set of built-in PHP functions for the engine: stack backtraces, error logging,
 * error and exception handler registration, variable dumping and export, argument introspection,
 * type conversion, serialization, class and method queries, callback dispatch and a few utilities.
 * Most public methods follow one pattern: count the arguments on the RuntimeContextStack, report a
 * bad count through the inherited wrongParameterCount or checkParameterCount, read the arguments,
 * and publish a result with setStackReturnValue. State is shared through the interpreter reached
 * from the stack: its PHPStack and frames, its PHPErrorHandler, its print stream, its ticker and
 * its shutdown handler. initExtension registers three classes when the extension is set up.
 * getBackTrace is static, so other code can build a backtrace from any frame; debug_backtrace is
 * one caller.
 */
package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPErrorHandler;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.PHPPropertyMap;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;

/**
 * The extension is named "standard-internal". The XAPIFunction annotation on each method below
 * gives the PHP function name that the method implements.
 */
@XAPIExtension("standard-internal")
public final class StandardInternalLibrary extends BaseInternalLibrary {
	/**
	 * Placed under the "type" key of a backtrace entry: "->" when the frame has an active object,
	 * "::" when it has none. One shared instance is reused for every entry.
	 */
	private static final PHPValue NON_STATIC_TYPE = PHPValue.createString("->");
	private static final PHPValue STATIC_TYPE = PHPValue.createString("::");

	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		// Base-class setup runs before this library registers its classes.
		super.initExtension(runtimeServices);
		ExtensionManager extensionManager = runtimeServices.getExtensionManager();

		// The interpreter is taken from the current thread's runtime rather than from
		// runtimeServices. Each registered class description is built against it.
		RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
		extensionManager.registerClass(StandardClasses.PHPStdClass.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(StandardClasses.PHPException.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(IncompleteClass.getInstance().createXAPIClass(runtime));
	}
	
	/**
	 * Returns an array of call entries, innermost first. Objects are included because getBackTrace
	 * is called with provideObject set to true.
	 */
	@XAPIFunction(value = "debug_backtrace")
    public void debug_backtrace(RuntimeContextStack runtime) {
        PHPStack stack = runtime.getInterpreter().getStack();
        // Get the stack frame of the latest active function
        StackFrame previousFrame = stack.getStackFrame().getCallingStackFrame();
        PHPValue stackFrameArray = getBackTrace(runtime.getInterpreter(), previousFrame, true);
        runtime.setStackReturnValue(stackFrameArray);
    }

    /**
     * Determines the stackframe array starting at the passed frame.
     * 
     * @param runtime
     *            The runtime interpreter.
     * @param currentFrame
     *            Frame of the function for which to return the stackframe array.
     * @param provideObject
     *            Whether the active object is included in the entries.
     * @return The stackframe array
     */
    public static PHPValue getBackTrace(RuntimeInterpreter runtime, StackFrame currentFrame, boolean provideObject) {
        // Walks outward from currentFrame along getCallingStackFrame and appends one entry per
        // frame under keys 0, 1, 2 and so on. For example, if main calls f, f calls g, and g calls
        // debug_backtrace, then entry 0 is g, entry 1 is f, and the outermost frame adds nothing.
        PHPValue stackFrameArray = PHPValue.createArray();
        int frameCount = 0;

        while (currentFrame != null) {
            StackFrame callingFrame = currentFrame.getCallingStackFrame();

            // Stop when we've reached the top frame (not the same as global the global frame)
            if (callingFrame != null) {

                PHPValue args;
                String func;
                // The frame type chooses the reported function name and args. Eval frames get the
                // name "eval" and no "args" key. The four include and require kinds get their
                // keyword and a one-element array holding the included file. All other frames get
                // their real arguments and function name.
                switch (currentFrame.getStackFrameType()) {
                    case EVAL:
                        args = null;
                        func = "eval";
                        break;
                    case INCLUDE:
                        args = createArrayOfArgsForInclude(runtime, currentFrame);
                        func = "include";
                        break;
                    case INCLUDE_ONCE:
                        args = createArrayOfArgsForInclude(runtime, currentFrame);
                        func = "include_once";
                        break;
                    case REQUIRE:
                        args = createArrayOfArgsForInclude(runtime, currentFrame);
                        func = "require";
                        break;
                    case REQUIRE_ONCE:
                        args = createArrayOfArgsForInclude(runtime, currentFrame);
                        func = "require_once";
                        break;
                    default:
                        args = createArrayOfArgs(runtime, currentFrame);
                        func = currentFrame.getFunctionName();
                        assert func != null;
                        // An empty function name is reported as "main".
                        if (func.length() == 0) {
                            func = "main";
                        }
                }

                // The class name is null for plain functions. In that case the entry gets no
                // class, object or type keys.
                String cls = currentFrame.getActiveClassName();
                PHPValue function = PHPValue.createString(func);

                PHPValue stackFrameEntry = PHPValue.createArray();

                // File and line describe where this frame was called from. They are added only
                // when that calling frame is not an internal function, so frames invoked from
                // internal code carry no source location.
                if (!callingFrame.isInternalFunction()) {
                    // Line and file information from where this function from the stack frame got
                    // invoked
                    PHPValue calledFromLine = PHPValue.createInt(currentFrame.getCallingLineNumber());
                    PHPValue calledFromFile = PHPValue.createString(currentFrame.getCallingFileName());

                    ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("file"), calledFromFile);
                    ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("line"), calledFromLine);
                }

                ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("function"), function);

                if (cls != null) {
                    PHPValue theClass = PHPValue.createString(cls);
                    ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("class"), theClass);
                    PHPValue theObj = currentFrame.getActiveObject();
                    // The object is attached only when the caller asked for it, but the "type" key
                    // below is still derived from whether an object exists.
                    if ((provideObject) && (theObj != null)) {
                        ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("object"), theObj);
                    }
                    PHPValue theType;
                    if (theObj == null) {
                        theType = STATIC_TYPE;
                    } else {
                        theType = NON_STATIC_TYPE;
                    }
                    ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("type"), theType);
                }

                if (args != null) {
                    ArrayFacade.assignValue(runtime, stackFrameEntry, PHPValue.createString("args"), args);
                }

                // frameCount keeps keys dense, starting at 0, because skipped frames never
                // increment it.
                ArrayFacade.assignValue(runtime, stackFrameArray, PHPValue.createInt(frameCount), stackFrameEntry);
                currentFrame = callingFrame;
                frameCount++;
                continue;
            }
            // Reached only for the outermost frame. It sets currentFrame to null and so ends the
            // loop.
            currentFrame = currentFrame.getCallingStackFrame();
        }

        return stackFrameArray;
    }




    /**
     * Creates a PHPValue array of the arguments for an include found while making a backtrace
     *
     * @param runtime
     *            The runtime interpreter.
     * @param currentFrame
     *            Frame of the include'd or require'd file
     * @return PHPValue array of argument for use in the backtrace
     */
    private static PHPValue createArrayOfArgsForInclude(RuntimeInterpreter runtime, StackFrame currentFrame) {
        // The single element, at key 0, is the current file name of the include or require frame,
        // meaning the file being included.
        PHPValue args = PHPValue.createArray();
        ArrayFacade.assignValue(runtime, args, PHPValue.createInt(0), PHPValue.createString(currentFrame
                .getCurrentFileName()));
        return args;
    }

    /**
     * Creates a PHPValue array of the arguments found the passed runtime stack.
     *
     * @param sf
     *            Current stackframe with the arguments on it.
     * @return PHPValue array of arguments for use in the backtrace
     */
    private static PHPValue createArrayOfArgs(RuntimeInterpreter runtime, StackFrame sf) {
        // Copies the frame's arguments straight from the interpreter stack: numArgs consecutive
        // slots starting at argIndex. With argIndex 10 and numArgs 2, slots 10 and 11 become keys
        // 0 and 1. The values are stored as read, with no clone, unlike func_get_args.
        PHPValue args = PHPValue.createArray();

        PHPStack argStack = sf.getRuntime().getStack();
        int numArgs = sf.getNumArgs();
        int argIndex = sf.getArgIndex();
        for (int i = 0; i < numArgs; i++) {
            PHPValue arg = argStack.get(argIndex + i);
            ArrayFacade.assignValue(runtime, args, PHPValue.createInt(i), arg);
        }

        return args;
    }

	
	/**
	 * Arguments by position: message, message type, destination and extra headers. The first
	 * argument is the message; the second selects the handling.
	 */
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	@XAPIFunction(value = "error_log")
	public void error_log(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		final int ARG_EXTRA_HEADERS = 3;
		final int ARG_DESTINATION = 2;
		final int ARG_MSG_TYPE = 1;
		final int ARG_MSG = 0;
		final int MSGTYPE_SENDMAIL = 1;
		final int MSGTYPE_TCPIP = 2;
		final int MSGTYPE_FILE = 3;
		final int MSGTYPE_DEFAULT = 0;
		int msgType = MSGTYPE_DEFAULT;
		String dest = null;
		// The cases have no break before case 2, so control falls through. Four arguments read
		// headers, destination and type; three read destination and type; two read only type. One
		// argument keeps type 0 and a null destination.
		switch (argsPassed) {
		case 4:
			String header = runtime.getStackArgument(ARG_EXTRA_HEADERS)
					.getJavaString();
		case 3:
			dest = runtime.getStackArgument(ARG_DESTINATION)
					.getJavaString();
		case 2:
			msgType = runtime.getStackArgument(ARG_MSG_TYPE).getInt();
			break;
		case 1:
			break;
		// Zero arguments, or more than four, report a bad count and return null.
		default:
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		// The message is taken as raw bytes, so it is written or logged without re-encoding.
		byte[] msg = runtime.getStackArgument(ARG_MSG).getByteArray();
		// Types 1 and 2 raise a warning and return false. Type 3 appends to the destination file.
		// Type 0, and any other number, goes to the error handler's log.
		switch (msgType) {
		case MSGTYPE_SENDMAIL:
			runtime.getInterpreter()
					.raiseDocRefError(
							null,
							null,
							null,
							PHPErrorHandler.E_WARNING,
							null,
							"Standard.ErrorLogMail",
							null);
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		case MSGTYPE_TCPIP:
			runtime.getInterpreter()
					.raiseDocRefError(
							null,
							null,
							null,
							PHPErrorHandler.E_WARNING,
							null,
							"Standard.ErrorLogNoTCPIP",
							null);
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		case MSGTYPE_FILE:
			// A missing or empty destination returns false without a warning.
			if (dest == null || dest.length() == 0) {
				runtime.setStackReturnValue(PHPValue.createBool(false));
				return;
			}
			RuntimeServices rs = runtime.getInterpreter().getRuntimeManager().getRuntimeServices();
			ResourceService resSrv = rs.getResourceService();
			StreamService ss = rs.getStreamService();
			// The file is opened with safe mode enforced and error reporting enabled.
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setEnforceSafeMode(true);
			configurationOptions.setReportErrors(true);
			Resource res = null;
			try {
				// Mode "a" appends, so existing file content is kept. A new stream context is
				// created for each call.
				res = ss
						.open(configurationOptions,
								(com.ibm.phpj.streams.StreamContext) resSrv.createStreamContext(false).getImplementation(), dest, "a");
				ss.write(res, msg, 0, msg.length);
				ss.close(res);
			} catch (XAPIException e) {
				runtime.setStackReturnValue(PHPValue.createBool(false));
				return;
			}
			break;
		case MSGTYPE_DEFAULT:
		default:
			runtime.getInterpreter().getErrorHandler().logMsg(msg);
			break;
		}
		// Reached after a successful file append or a default log write.
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	/**
	 * Takes no arguments. Returns null when the handler has no last error message. Otherwise it
	 * returns an array with keys "type", "message", "file" and "line", in that order, read from
	 * the handler's last-error fields.
	 */
	@XAPIFunction(value = "error_get_last")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void error_get_last(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		if (argsPassed == 0) {
			PHPErrorHandler errH = runtime.getInterpreter().getErrorHandler();
			String msg = errH.getLastErrorMessage();
			if (msg != null) {
				RuntimeInterpreter interpreter = runtime.getInterpreter();
				PHPValue array = PHPValue.createArray();
				ArrayFacade.assignValue(interpreter, array, PHPValue.createString("type"), PHPValue.createInt(errH.getLastType()));
				ArrayFacade.assignValue(interpreter, array, PHPValue.createString("message"), PHPValue.createString(msg));
				ArrayFacade.assignValue(interpreter, array, PHPValue.createString("file"), PHPValue.createString(errH.getLastfileName()));
				ArrayFacade.assignValue(interpreter, array, PHPValue.createString("line"), PHPValue.createInt(errH.getLastLineNo()));
				runtime.setStackReturnValue(array);
			} else {
				runtime.setStackReturnValue(PHPValue.createNull());
			}
		} else {
			// Any argument at all counts as a wrong parameter count.
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
		}
	}
	
	/**
	 * Takes the message and an optional level, which defaults to E_USER_NOTICE.
	 */
	@XAPIFunction(value = "trigger_error")
	public void trigger_error(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		if (argsPassed == 1 || argsPassed == 2) {
			int errorLevel =  PHPErrorHandler.E_USER_NOTICE;
			String msg = runtime.getStackArgument(0).getJavaString();
			if (argsPassed == 2) {
				errorLevel = runtime.getStackArgument(1).getInt();
			}
			// Only the three user levels are accepted. Any other level raises a warning and
			// returns false, and the message is not raised.
			switch (errorLevel) {
			case PHPErrorHandler.E_USER_ERROR:
			case PHPErrorHandler.E_USER_WARNING:
			case PHPErrorHandler.E_USER_NOTICE:
				// The message is raised at the requested level through the error handler, which
				// decides whether a user handler or the default output sees it. The call then
				// returns true.
				runtime.getInterpreter().getErrorHandler().raiseFormattedError(errorLevel, msg, null, 0);
				runtime.setStackReturnValue(PHPValue.createBool(true));
				break;
			default:
				runtime.getInterpreter().raiseExecError(	
						PHPErrorHandler.E_WARNING,
						null,
						"Standard.InvalidErrorType",
						null);
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
		}else {
			// Called with no arguments or more than two.
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
		}
	}
	
	@XAPIFunction(value = "user_error")
	public void user_error(RuntimeContextStack runtime) {
		// Shares trigger_error's whole behaviour, including its argument checks, by passing the
		// same context on.
		trigger_error(runtime);
	}
	
	/**
	 * Always returns the reporting level that was in force before the call.
	 */
	@XAPIFunction(value = "error_reporting")
	public void error_reporting(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		// The previous level is read before any change, so the value returned is the old one.
		int previousLevel = runtime.getInterpreter().getErrorHandler().getErrorReportingLevel();
		if (argsPassed > 0) {
			if (argsPassed == 1 ) {
				String errorLevel = runtime.getStackArgument(0).getJavaString();
				ConfigurationService cs = getRuntimeServices().getConfigurationService();
				// The new level is written as a string into the default configuration section with
				// USER access. It takes effect through the configuration layer rather than by
				// setting the error handler directly.
				cs.setStringProperty(cs.getDefaultSectionName(), "error_reporting", errorLevel, ConfigurationAccess.USER);
				runtime.setStackReturnValue(PHPValue.createInt(previousLevel));
			} else {
				wrongParameterCount(runtime);
				runtime.setStackReturnValue(PHPValue.createNull());
			}
		}else {
			runtime.setStackReturnValue(PHPValue.createInt(previousLevel));
		}
	}
	
	/**
	 * Arguments: the callback, and an optional error level that limits which errors reach it.
	 */
	@XAPIFunction(value = "set_error_handler")
	public void set_error_handler(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		final int ARG_CALLBACK = 0;
		final int ARG_ERROR_LEVEL = 1;
		//Default return value is null (typically if no errorhandler defined)
		PHPValue returnValue = PHPValue.createNull();
		// Null is stored up front, so every early return and every failure path below yields null
		// unless a previous handler replaces it.
		runtime.setStackReturnValue(returnValue);
		// Check the number of parameters passed
		if (argsPassed == 1 || argsPassed == 2) {
			// The level used when only a callback is given.
			int errorLevel = 8191;
			// ARG_ERROR_LEVEL if set
			if (argsPassed == 2) {
				PHPValue errorLevelArg = runtime.getStackArgument(ARG_ERROR_LEVEL);
				// The level must be a value whose numeric type is int or double, or a boolean or
				// null. Anything else reports a type error for parameter 2 and returns null,
				// leaving the handler unchanged.
				final Types numLevelType = errorLevelArg.getNumericType(false);
				// Invalid value
				if (numLevelType != PHPValue.Types.PHPTYPE_DOUBLE
						&& numLevelType != PHPValue.Types.PHPTYPE_INT
						&& errorLevelArg.getType() != PHPValue.Types.PHPTYPE_BOOLEAN
						&& errorLevelArg.getType() != PHPValue.Types.PHPTYPE_NULL) {
					wrongParameterType(runtime, errorLevelArg,
							PHPValue.Types.PHPTYPE_INT, 2);
					return;
				}
				errorLevel = errorLevelArg.getInt();
			}
			PHPCallback newCallBack = new PHPCallback(runtime.getStackArgument(ARG_CALLBACK), runtime.getInterpreter());
			// The handler is replaced only when the callback is invocable. The original value of
			// the previous handler, if any, becomes the return value.
			if (newCallBack.isInvocable(false, true)) {
				PHPCallback originalCallback = runtime.getInterpreter().getErrorHandler().getUserPHPErrorHandler();
				// A callback was already in place
				if (originalCallback != null) {
					returnValue = originalCallback.getValue();
					runtime.setStackReturnValue(returnValue);
				}
				runtime.getInterpreter().getErrorHandler().setUserPHPErrorHandler(newCallBack, errorLevel);
			} else {
				// For an uncallable value a warning names the active function and the callback,
				// using "unknown" when the callback has no name. The existing handler stays in
				// place and null is returned.
				PHPStack stack = runtime.getInterpreter().getStack();
				String callBackName = newCallBack.getName();
				callBackName = (callBackName != null) ? callBackName
						: "unknown";
				String activeFunction = stack.getActiveFunction();
				Object[] inserts = { activeFunction,
						callBackName };
				runtime.getInterpreter().raiseExecError(
						PHPErrorHandler.E_WARNING,
						null,
						"Standard.InvalidCallback", inserts);
			}
		} else {
			// Reached for zero arguments or more than two; checkParameterCount reports the range 1
			// to 2.
			checkParameterCount(runtime, argsPassed, 1, 2);
		}
	}
	
	@XAPIFunction(value = "restore_error_handler")
	public void restore_error_handler(RuntimeContextStack runtime) {
		// Returns true whether or not a previous handler existed.
		runtime.getInterpreter().getErrorHandler().restorePreviousUserPHPErrorHandler();
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	/**
	 * Takes exactly one argument. It returns the previous handler's original value, or null if
	 * there was none.
	 */
	@XAPIFunction(value = "set_exception_handler")
	public void set_exception_handler(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		final int ARG_CALLBACK = 0;
		//Default return value is null (typically if no errorhandler defined)
		PHPValue returnValue = PHPValue.createNull();

		runtime.setStackReturnValue(returnValue);
		if (argsPassed != 1) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue callbackVal = runtime.getStackArgument(ARG_CALLBACK);

		// A null argument returns true and leaves the current exception handler untouched.
		if (callbackVal.getType() != PHPValue.Types.PHPTYPE_NULL) {
			PHPCallback newCallBack = new PHPCallback(callbackVal, runtime.getInterpreter());
			// An invocable callback replaces the handler. An uncallable one raises a warning and
			// leaves the handler as it was, with a null result.
			if (newCallBack.isInvocable(false, true)) {
				PHPErrorHandler errH = runtime.getInterpreter().getErrorHandler();
				PHPCallback originalCallback = errH.getExceptionHandler();
				//A callback was already in place
				if (originalCallback != null) {
					returnValue = originalCallback.getValue();
					runtime.setStackReturnValue(returnValue);
				}
				errH.setExceptionHandler(newCallBack);

			} else {
				PHPStack stack = runtime.getInterpreter().getStack();
				String callBackName = newCallBack.getName();
				callBackName = (callBackName != null) ? callBackName : "unknown";
				String activeFunction = stack.getActiveFunction();
				Object [] inserts = {activeFunction, callBackName};
				runtime.getInterpreter().raiseExecError(PHPErrorHandler.E_WARNING, null, "Standard.InvalidCallback", inserts);
			}
		} else {
			runtime.setStackReturnValue(PHPValue.createBool(true));
		}
	}
	
	@XAPIFunction(value = "restore_exception_handler")
	public void restore_exception_handler(RuntimeContextStack runtime) {
		// Returns true unconditionally.
		runtime.getInterpreter().getErrorHandler().restorePreviousExceptionHandler();
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	
	
	@XAPIFunction(value = "microtime")
	@XAPIArguments(PassSemantics = XAPIPassSemantics.ByValue)
	public void microtime(RuntimeContextStack runtime) {
		// The only argument is an optional flag asking for a float result.
		final int ARG_GET_AS_FLOAT = 0;
		final int argsPassed = runtime.countStackArguments();
		boolean doFloat = false;
		switch (argsPassed) {
		case 0:
			break;
		default:
			// The "|b" format means every argument is optional and the first is read as a boolean.
			// A failed parse returns null.
			PHPValue[] args = runtime.parseStackArguments(
					runtime.countStackArguments(), "|b", false);
			if (args == null) {
				runtime.setStackReturnValue(PHPValue.createNull());
				return;
			}
			doFloat = args[ARG_GET_AS_FLOAT].getBoolean();
			break;
		}
		// The wall clock is read in milliseconds since the Unix epoch and scaled to nanoseconds.
		long nanos = System.currentTimeMillis() * 1000000L;
		// Float form: nanoseconds divided by 1e9 gives seconds. For 1500 milliseconds, nanos is
		// 1,500,000,000 and the result is 1.5.
		if (doFloat) {
			runtime.setStackReturnValue(PHPValue.createDouble(nanos / 1000000000D));
		} else {
			// String form: the fractional second, a space, then whole seconds. For 1500
			// milliseconds, sec is 1 and msec is (1.5e9 - 1e9) / 1e9 = 0.5, giving "0.5 1".
			double msec = new Double(nanos);
			long sec = nanos / 1000000000;
			msec = (msec - (sec * 1000000000)) / 1000000000D;
			runtime.setStackReturnValue(PHPValue.createString(msec + " " + sec));
		}
	}
	
	/**
	 * A bad count returns false, where var_export returns null.
	 */
	@XAPIFunction(value = "print_r")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void print_r(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		if (!checkParameterCount(runtime, argsPassed, 1, 2)) {
			runtime.setStackReturnValue(PHPValue.createBool(false));
		} else {
			boolean returnString = false;
			PHPValue value = runtime.getStackArgument(0);
			if (argsPassed == 2) {
				returnString = runtime.getStackArgument(1).getBoolean();
			}
			StringEncoder encoder = runtime.getInterpreter().getRuntimeEncoder();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Output is first built in a buffer, so the same bytes can either be returned as a
			// string or written to the interpreter's print stream.
			value.formatForOutput(encoder, baos, OutputFormat.PRINT_R, 0);
			byte[] bytes = baos.toByteArray();
			if (returnString) {
				runtime.setStackReturnValue(PHPValue.createString(bytes));
			} else {
				runtime.getInterpreter().getPrintStream().write(bytes, 0, bytes.length);
				runtime.setStackReturnValue(PHPValue.createBool(true));
			}
		}
	}
	
	/**
	 * Each argument is formatted on its own, written out, and followed by a newline. Zero
	 * arguments report a bad count and return null.
	 */
	@XAPIFunction(value = "var_dump")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void var_dump(RuntimeContextStack runtime) {
		int argsPassed = runtime.countStackArguments();
		if (argsPassed == 0) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
		} else {
			for (int i = 0; i < argsPassed; i++) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PHPValue value = runtime.getStackArgument(i);
				StringEncoder encoder = runtime.getInterpreter().getRuntimeEncoder();
				value.formatForOutput(encoder, baos, OutputFormat.VAR_DUMP, 0);
				byte[] bytes = baos.toByteArray();
				runtime.getInterpreter().getPrintStream().write(bytes, 0, bytes.length);
				runtime.getInterpreter().getPrintStream().print('\n');
			}
		}
	}
	
	/**
	 * Implementation of var_export(): prints the value or, if requested,
	 * returns it as a string.
	 * @param runtime the runtime context stack holding the arguments
	 */
	@XAPIFunction(value = "var_export")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void var_export(RuntimeContextStack runtime) {
		// Same flow as print_r, but uses VAR_EXPORT formatting and returns null on a bad count.
		final int argsPassed = runtime.countStackArguments();
		if (!this.checkParameterCount(runtime, argsPassed, 1, 2)) {
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		boolean returnString = false;
		PHPValue value = runtime.getStackArgument(0);
		if (argsPassed == 2) {
			returnString = runtime.getStackArgument(1).getBoolean();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StringEncoder encoder = runtime.getInterpreter().getRuntimeEncoder();
		value.formatForOutput(encoder, baos, OutputFormat.VAR_EXPORT, 0);
		byte[] bytes = baos.toByteArray();
		if (returnString) {
			runtime.setStackReturnValue(PHPValue.createString(bytes));
		} else {
			runtime.getInterpreter().getPrintStream().write(bytes, 0, bytes.length);
			runtime.setStackReturnValue(PHPValue.createBool(true));
		}
	}
	
	/**
	 * dumps information about a variable
	 * @param runtime the runtime context stack holding the arguments
	 */
	@XAPIFunction(value = "debug_zval_dump")
	public void debug_zval_dump(RuntimeContextStack runtime) {
		// Like var_dump but with DEBUG_ZVAL_DUMP formatting. Every argument produces a block of
		// output followed by a newline.
		final int argsPassed = runtime.countStackArguments();
		if (argsPassed == 0) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
		} else {
			for (int i = 0; i < argsPassed; i++) {
				PHPValue value = runtime.getStackArgument(i);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				StringEncoder encoder = runtime.getInterpreter().getRuntimeEncoder();
				value.formatForOutput(encoder, baos, OutputFormat.DEBUG_ZVAL_DUMP, 0);
				byte[] bytes = baos.toByteArray();
				assert bytes.length > 0;
				runtime.getInterpreter().getPrintStream().write(bytes, 0, bytes.length);
				runtime.getInterpreter().getPrintStream().print('\n');
			}
		}
	}
	
	@XAPIFunction(value = "php_sapi_name")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void php_sapi_name(RuntimeContextStack runtime) {
		// The SAPI name comes from the configuration settings reached through the runtime manager.
		final RuntimeManager         rm = runtime.getInterpreter().getRuntimeManager();
		final RuntimeServices        rs = rm.getRuntimeServices();
		final ConfigurationService   cs = rs.getConfigurationService();
		final ConfigurationSettings  cx = cs.getConfigurationSettings();
		
		final int argCount =	runtime.countStackArguments();
		PHPValue returnValue = null;
		
		if (argCount==0){
			final String sapiName = cx.getSAPIName();
			
			// Returns false when no SAPI name is configured. Any argument reports a bad count and
			// returns null.
			if (null != sapiName)
					returnValue = PHPValue.createString(sapiName);
			else	returnValue = PHPValue.createBool(false);
		}else{
			wrongParameterCount(runtime);
			returnValue = PHPValue.createNull();
		}
		runtime.setStackReturnValue(returnValue);
	}

	@XAPIFunction(value = "func_num_args")
	public void func_num_args(RuntimeContextStack runtime) {
		PHPStack stack              = runtime.getInterpreter().getStack();
		// The calling frame is the user function that called func_num_args, and its argument count
		// is the answer.
		StackFrame previousFrame    = stack.getStackFrame().getCallingStackFrame();
		assert previousFrame != null;
		
		// In the outermost frame there is no enclosing function, so a warning is raised and -1 is
		// returned.
		if (previousFrame.isFirstFrame()) {
			runtime.getInterpreter().raiseExecError(
					PHPErrorHandler.E_WARNING, null,
					"FuncGetArg.GlobalScope",
					new Object[] {"func_num_args()"});
			
			runtime.setStackReturnValue(PHPValue.createInt(-1));
		} else {
			runtime.setStackReturnValue(PHPValue.createInt(previousFrame.getNumArgs()));
		}
	}
	
	@XAPIFunction(value = "func_get_arg")
	public void func_get_arg(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		// Takes a single zero-based index. A count other than one returns false without a warning.
		final int ARG_PARAMETER= 0;
		
		if (argsPassed == 1) {
			
			int parameterWanted = runtime.getStackArgument(0).getInt();
			
			// A negative index raises a warning and returns false before the stack is consulted.
			if (parameterWanted >= 0) {
				PHPStack stack              = runtime.getInterpreter().getStack();
				StackFrame previousFrame    = stack.getStackFrame().getCallingStackFrame();
				assert previousFrame != null;
				
				if (previousFrame.isFirstFrame()) {
					runtime.getInterpreter().raiseExecError(PHPErrorHandler.E_WARNING,
							null, "FuncGetArg.GlobalScope",
							new Object[] {"func_get_arg()"});
					
					runtime.setStackReturnValue(PHPValue.createBool(false));
				} else {
					int numArgs = previousFrame.getNumArgs();
					
					// The index must be below the count actually passed. For f(a, b), index 1
					// reads slot argIndex + 1, and index 2 warns and returns false.
					if (numArgs > parameterWanted) {
						int argIndex = previousFrame.getArgIndex()+parameterWanted;
						// A clone is returned, so the result does not alias the caller's argument
						// slot.
						PHPValue currentArg = stack.get(argIndex).clone();
						runtime.setStackReturnValue(currentArg);
					
					} else {
						runtime.getInterpreter().raiseExecError(PHPErrorHandler.E_WARNING,
								null, "FuncGetArg.NoSuchArg",
								new Object[] {parameterWanted});
						
						runtime.setStackReturnValue(PHPValue.createBool(false));
					}
				}
				
			} else {
				runtime.getInterpreter().raiseExecError(PHPErrorHandler.E_WARNING,
						null, "FuncGetArg.NegativeArg",
						null);
				
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
			
		} else {
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
	}

	@XAPIFunction(value = "func_get_args")
	public void func_get_args(RuntimeContextStack runtime) {
		final PHPStack stack           = runtime.getInterpreter().getStack();
		// The frame of the user function that called func_get_args. From the outermost frame a
		// warning is raised and false is returned.
		final StackFrame previousFrame = stack.getStackFrame().getCallingStackFrame();
		assert previousFrame != null;
		
		if (previousFrame.isFirstFrame()) {
			runtime.getInterpreter().raiseExecError(PHPErrorHandler.E_WARNING,
					null, "FuncGetArg.GlobalScope",
					new Object[] {"func_get_args()"});
			
			runtime.setStackReturnValue(PHPValue.createBool(false));
		} else {
			PHPValue returnArray = PHPValue.createArray();
			
			int numArgs  = previousFrame.getNumArgs();
			int argIndex = previousFrame.getArgIndex();
			
			// Each argument is cloned and appended in call order, so the array mirrors the
			// arguments passed at positions 0 to numArgs-1.
			for (int i = 0 ; i < numArgs; i++) {
				PHPValue currentArg = stack.get(argIndex++).clone();
				
				ArrayFacade.putAtTail(
						runtime.getInterpreter(), returnArray,
						currentArg, false);
			}

			runtime.setStackReturnValue(returnArray);
		}
	}
	
	/**
	 * Takes a variable and a type name, and converts the variable in place. The first argument is
	 * fetched writable, so the caller's variable changes.
	 */
	@XAPIFunction(value = "settype")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue, PassSemantics = XAPIPassSemantics.ByReference)
	public void settype(RuntimeContextStack runtime){
		final int argsPassed = runtime.countStackArguments();
		if(argsPassed != 2){
			this.wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		final PHPValue value = runtime.getWritableStackArgument(0);
	
		// The type name is lowercased, so "Integer" and "INT" are accepted.
		final String type = runtime.getStackArgument(1).getJavaString().toLowerCase();
		boolean result = true;
		
		//derive the new type for the changee
		if(type.substring(0).equals("boolean") || type.substring(0).equals("bool"))
			value.convertToBoolean();
		else if(type.substring(0).equals("integer") || type.substring(0).equals("int"))
			value.convertToInt();
		else if(type.substring(0).equals("float") || type.substring(0).equals("double"))
			value.convertToDouble();
		else if(type.substring(0).equals("string"))
			value.convertToString();
		else if(type.substring(0).compareTo("array") == 0)
			value.convertToArray();
		else if(type.substring(0).compareTo("object") == 0)
			value.convertToObject(runtime.getInterpreter());
		else if(type.substring(0).equals("null"))
			value.convertToNull();
		else if(type.substring(0).equals("resource")){
			//converting to a resource is not allowed, raise a warning
			runtime.getInterpreter().raiseDocRefError(null, null, null,
					PHPErrorHandler.E_WARNING, null,
					"Standard.SetResource", null);
			result = false;
		} else {
			// Unknown type
			runtime.getInterpreter().raiseDocRefError(null, null, null,
					PHPErrorHandler.E_WARNING, null,
					"Standard.SetUnknownType", null);
			result = false;
		 }
		

		runtime.setStackReturnValue(PHPValue.createBool(result));
	}
	
	@XAPIFunction(value = "serialize")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void serialize(RuntimeContextStack runtime){
		final int argsPassed = runtime.countStackArguments();
		if (argsPassed != 1) {
			this.wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		final PHPValue value = runtime.getStackArgument(0);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A fresh SerializationData is used for each call, so no state carries over between
		// serialize calls.
		value.serialize(runtime.getInterpreter(), baos, new SerializationData());
		
		// Empty output returns null instead of an empty string.
		if(baos.size() > 0)
			runtime.setStackReturnValue(PHPValue.createString(baos.toByteArray()));
		else
			runtime.setStackReturnValue(PHPValue.createNull());
	}
	
	/**
	 * Arguments: an object or class name, and a method name.
	 */
	@XAPIFunction(value = "method_exists")
	public void method_exists(RuntimeContextStack runtime){
		final int ARG_CLASS = 0;
		final int ARG_METHOD_NAME = 1;
		final int REQUIRED_ARGS = 2;
		
		if (runtime.countStackArguments() != REQUIRED_ARGS) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		final PHPValue phpClassRep = runtime.getStackArgument(ARG_CLASS);
		PHPClass phpClass = null;
		
		// An object supplies its own class. A string is looked up as a class name, and false is
		// returned if no such class is defined. Any other type returns false.
		switch (phpClassRep.getType()) {
			case PHPTYPE_OBJECT:
				phpClass = ObjectFacade.getPHPClass(phpClassRep);
				break;
			case PHPTYPE_STRING:
				final String className = phpClassRep.getJavaString();
				final Classes classes = runtime.getInterpreter().getClasses();
				
				if (classes.isClassDefined(className, true))
					phpClass = classes.getPHPClass(className);
				else {
					runtime.setStackReturnValue(PHPValue.createBool(false));
					return;
				}
				break;
			default: {
				runtime.setStackReturnValue(PHPValue.createBool(false));
				return;
			}
		}
		
		final String methodName = runtime.getStackArgument(ARG_METHOD_NAME).getJavaString();
		// The method is first looked up directly on the class.
		PHPMethod method = phpClass.getMethodWithoutChecks(methodName);

		// For objects only, a second lookup goes through the object. If it resolves to the class's
		// CALL magic method, that does not count as the named method existing.
		if (method == null && phpClassRep.getType() == Types.PHPTYPE_OBJECT) {
			method = ObjectFacade.getMethod(runtime.getInterpreter(), phpClassRep, methodName);
			
			if (method == phpClass.getMagicMethod(MagicMethodInfo.CALL))
				method = null;
		}
		
		final boolean methodFound = method != null;
		
		runtime.setStackReturnValue(PHPValue.createBool(methodFound));
	}
	
	/**
	 * Returns false for non-objects. Otherwise returns an array of property name to value for the
	 * properties visible to the current interpreter context.
	 */
	@XAPIFunction(value = "get_object_vars")
	public void object_get_vars(RuntimeContextStack runtime){
		final int ARG_OBJECT = 0;
		final int REQUIRED_ARGS = 1;
		
		if (runtime.countStackArguments() != REQUIRED_ARGS) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		final PHPValue object = runtime.getStackArgument(ARG_OBJECT);
		
		if (object.getType() != Types.PHPTYPE_OBJECT) {
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		}
		
		final PHPPropertyMap properties = ObjectFacade.getProperties(object);
		final PHPValue returnValue = PHPValue.createArray();
		final RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		for (PHPProperty prop : properties) {
			if (!prop.isVisible(runtime.getInterpreter()))
				continue;
			
			PHPValue propValue = prop.getValue();
			final PHPValue key = PHPValue.createString(prop.getName());
			
			// Reference properties are stored as references, so the array entry and the property
			// share one value. Other properties are copied in by value.
			if (propValue.isRef())
				ArrayFacade.assignReference(interpreter, returnValue, key, propValue);
			else
				ArrayFacade.assignValue(interpreter, returnValue, key, propValue);
		}

		runtime.setStackReturnValue(returnValue);
	}

	
	/**
	 * True only when the first argument's class strictly derives from the named class and that
	 * class is not an interface.
	 */
	@XAPIFunction(value = "is_subclass_of")
	public void is_subclass_of(RuntimeContextStack runtime){
		final int ARG_OBJECT = 0;
		final int ARG_CLASSTOMATCH = 1;
		final int REQUIRED_ARGS = 2;
		
		if (runtime.countStackArguments() != REQUIRED_ARGS) {
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		final PHPValue  object = runtime.getStackArgument(ARG_OBJECT);
		final Classes   classes = runtime.getInterpreter().getClasses();
		PHPClass classUnderTest = null;
		
		// An object supplies its class. A string must name a defined class, or a warning is raised
		// and false returned. Any other type leaves classUnderTest null, which makes the result
		// false.
		if      (object.getType() == Types.PHPTYPE_OBJECT) {
			classUnderTest = ObjectFacade.getPHPClass(object);
		}else if (object.getType() == Types.PHPTYPE_STRING){
			final String nameOfClassUnderTest = object.getJavaString();
			
			if (classes.isClassDefined(nameOfClassUnderTest, true))
				classUnderTest = classes.getPHPClass(nameOfClassUnderTest);
			else{
				runtime.getInterpreter().raiseExecError(
					PHPErrorHandler.E_WARNING,
					null, "is_subclass_of.UnknownClass",
					null);
				runtime.setStackReturnValue(PHPValue.createBool(false));
				return;
			}
		}
		
		PHPClass classToMatch = null;
		final String nameOfClassToMatch = runtime.getStackArgument(ARG_CLASSTOMATCH).getJavaString();
		
		// The class to match is looked up with a false flag, unlike the lookup above. An undefined
		// name leaves it null and the result false.
		if (classes.isClassDefined(nameOfClassToMatch, false))
			classToMatch = classes.getPHPClass(nameOfClassToMatch);

		//class has to be defined for a succesfull isDerivedFrom().
		//isDerivedFrom is also true agains itself. Hence also a different check.
		//Interfaces can never have an inheritance from this point of view. They
		//can only have inheritance (derivation) within themselves.
		final boolean result = classToMatch != null && classUnderTest != null && (classUnderTest != classToMatch && classUnderTest.isDerivedFrom(classToMatch) && classToMatch.getType() != PHPClass.PHPClassType.INTERFACE);
		runtime.setStackReturnValue(PHPValue.createBool(result));
	}
	
	@XAPIFunction(value = "register_tick_function")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void register_tick_function(RuntimeContextStack runtime){
		// Arguments: a callback, then any number of values to pass to it on each tick.
		int argsPassed = runtime.countStackArguments();
		final int ARG_CALLBACK = 0;
		final int ARGS_START = 1;

		if(argsPassed < 1){
			this.wrongParameterCount();
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}

		PHPValue [] vals = new PHPValue[0];
		
		if(argsPassed > 1){
			vals = new PHPValue[argsPassed - 1];
			for(int i = 1; i < argsPassed; i++){
				// Each extra value is cloned if referenced, so later changes to the caller's
				// variable do not alter the stored arguments.
				vals[i-1] = runtime.getStackArgument(i).cloneIfReferenced();
			}
		}
		
		PHPValue callback = runtime.getStackArgument(ARG_CALLBACK);
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PHPCallback callbackToRegister = new PHPCallback(callback, interpreter);
		// The callback is registered without an invocability check, unlike
		// register_shutdown_function.
		interpreter.getTicker().registerTickFunction(callbackToRegister, vals);
		
		runtime.setStackReturnValue(PHPValue.createBool(true));
	}
	
	@XAPIFunction(value = "unregister_tick_function")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void unregister_tick_function(RuntimeContextStack runtime){
		final int ARG_CALLBACK = 0;
		int argsPassed = runtime.countStackArguments();
		//already checked at compile time
		assert argsPassed == 1 : "Invalid arg count to unregister_tick_function";
		
		PHPValue callback = runtime.getStackArgument(ARG_CALLBACK);
		// A new wrapper is built around the argument. The ticker receives it to locate the
		// matching registered entry.
		PHPCallback callbackToUnregister = new PHPCallback(callback, runtime.getInterpreter());
		runtime.getInterpreter().getTicker().unregisterTickFunction(callbackToUnregister);
	}

	@XAPIFunction(value = "register_shutdown_function")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void register_shutdown_function(RuntimeContextStack runtime){
		final int argsPassed = runtime	.countStackArguments();
		final int ARG_CALLBACK = 0;
		final int ARGS_START = 1;

		PHPValue[] vals = new PHPValue[0];

		if (argsPassed > 1) {
			//cloneIfReferenced() is needed as user is entitled to update the arg after registering
			//the shutdown call
			vals = new PHPValue[argsPassed - 1];
			for (int i = 1; i < argsPassed; i++) {
				int entryIndex = i - ARGS_START;
				vals[entryIndex] = runtime.getStackArgument(i)
						.cloneIfReferenced();
			}
		}

		PHPValue callback = runtime.getStackArgument(ARG_CALLBACK);
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PHPCallback callbackToRegister = new PHPCallback(callback, interpreter);
		// The callback is marked restricted before its invocability is checked.
		callbackToRegister.setRestricted();
		
		// Only an invocable callback is registered. Otherwise a warning naming it is raised and
		// nothing is stored.
		if(callbackToRegister.isInvocable(false, true))
			interpreter.getShutdownHandler().registerShutdownFunction(callbackToRegister, vals);
		else
			interpreter.raiseDocRefError(null, null, null, PHPErrorHandler.E_WARNING,
					null, "RegShutdown.invalidCallback",
					new Object[] { callbackToRegister.getName() });

		// The result is null whether or not registration happened.
		runtime.setStackReturnValue(PHPValue.createNull());
	}
	
	/**
	 * Calls the first argument as a callback with the remaining arguments, each passed by value,
	 * and returns its result.
	 */
	@XAPIFunction(value = "call_user_func")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void call_user_func(RuntimeContextStack runtime) {
		final int argsPassed = runtime.countStackArguments();
		if (argsPassed == 0) {
			wrongParameterCount();
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		final PHPValue callbackVal = runtime.getStackArgument(0);
		PHPCallback callback = null;
		final RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		// A null callback, or one that is not invocable, raises a warning and returns null. Only
		// the uncallable case passes the callback's name into the error.
		if (callbackVal.getType() != PHPValue.Types.PHPTYPE_NULL) {
			callback = new PHPCallback(callbackVal, interpreter);
			if (!callback.isInvocable(false, true)) {
				final Object[] inserts = new Object[] {};

				runtime.getInterpreter().raiseDocRefError(null, callback.getName(),
						null, PHPErrorHandler.E_WARNING, null,
						"Function.InvalidCallbackAlt", inserts);
				runtime.setStackReturnValue(PHPValue.createNull());
				return;
			}

			// With n arguments the callback receives n-1 values. For call_user_func("f", 1, 2), f
			// gets (1, 2).
			PHPValue[] callbackArgs = new PHPValue[argsPassed-1];			
			XAPIPassSemantics [] passSemantics = new XAPIPassSemantics[argsPassed-1];
			
			for (int i = 1; i < argsPassed; i++) {
				callbackArgs[i - 1] = runtime.getStackArgument(i);
				passSemantics[i - 1] = XAPIPassSemantics.ByValue;
			}
			
			PHPValue result = callback.invoke(callbackArgs, passSemantics);
			runtime.setStackReturnValue(result);
		} else {
			final Object[] inserts = new Object[] {};

			runtime.getInterpreter().raiseDocRefError(null, null,
					null, PHPErrorHandler.E_WARNING, null,
					"Function.InvalidCallbackAlt", inserts);
			runtime.setStackReturnValue(PHPValue.createNull());
		}
	}
	
	/**
	 * Exactly two arguments: a callback, and a value whose elements become the call's arguments.
	 */
	@XAPIFunction(value = "call_user_func_array")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void call_user_func_array(RuntimeContextStack runtime){
		final int argsPassed = runtime.countStackArguments();
		
		if(argsPassed != 2){
			this.wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue callbackVal = runtime.getStackArgument(0);
		PHPCallback callback = null;
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		// A null callback, or one that is not invocable, raises a warning and returns null before
		// the second argument is touched.
		if(callbackVal.getType() != PHPValue.Types.PHPTYPE_NULL){
			callback = new PHPCallback(callbackVal, interpreter);
	
			if(!callback.isInvocable(false, true)){
				Object [] inserts = {callback.getName()};
				runtime.getInterpreter().raiseDocRefError(null, null, 
					null, 
					PHPErrorHandler.E_WARNING, null, "Function.InvalidCallback", 
					inserts);
				runtime.setStackReturnValue(PHPValue.createNull());
				return;
			}
		} else {
			runtime.getInterpreter().raiseDocRefError(null, null,
					null, PHPErrorHandler.E_WARNING, null,
					"Function.InvalidCallbackAlt", new Object[] {});
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue arrayValue = runtime.getStackArgument(1).getWriteable();
		//implicit conversion to array if possible
		arrayValue.convertToArray();
		
		PHPArray array = arrayValue.getArray();
		
		int numArgs = array.count();
		PHPValue [] callbackArgs = new PHPValue[numArgs];
		XAPIPassSemantics [] passSemantics = new XAPIPassSemantics[numArgs];
		
		ArrayIterator iterator = array.iterator();
		// Elements are taken in iteration order. Reference elements are passed PreferByReference
		// and others ByValue, so for [1, &$x] the semantics are ByValue then PreferByReference,
		// letting the callee update $x.
		for(int i = 0; i < numArgs; i++){
			PHPValue value = iterator.getValue().getWriteable();
			passSemantics[i] = value.isRef() ? XAPIPassSemantics.PreferByReference : XAPIPassSemantics.ByValue;
			callbackArgs[i] = value;
			iterator.next();
		}
		
		PHPValue result = callback.invoke(callbackArgs, passSemantics);
		runtime.setStackReturnValue(result);
	}
	
	@XAPIFunction(value = "getcwd")
	public void getcwd(RuntimeContextStack runtime){
		final int argsPassed = runtime.countStackArguments();
		
		// Takes no arguments. The directory comes from the runtime manager's file loading
		// strategy.
		if(argsPassed != 0){
			this.wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		final RuntimeManager runtimeManager = runtime.getInterpreter().getRuntimeManager();
		final FileLoadingStrategy fileLoadingStrategy = runtimeManager.getFileLoadingStrategy();
		final String cwd = fileLoadingStrategy.getCurrentWorkingDirectory();		
		runtime.setStackReturnValue(PHPValue.createString(cwd));		
	}
	
	/**
	 * Implementation of the create_function function
	 *
	 * @param runtime the runtime context stack holding the arguments
	 */
	@XAPIFunction(value = "create_function")
	public void createFunction(RuntimeContextStack runtime) {
		final int EXPECTED_NUM_ARGS = 2;
		// In MessageFormat the quoted '{' produces a literal brace. For arguments "$a" and "return
		// $a;" the text is "function", the generated name, then "($a){return $a;}".
		final String EVAL_CODE_FORMAT = "function {0}({1})'{'{2}}";
		final int argsPassed = runtime.countStackArguments();
		
		if(argsPassed != EXPECTED_NUM_ARGS){
			this.wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "zz", false);
		if(args == null)
			return;
		
		PHPValue returnValue = null;
		
		// An array given as the body is converted to a string before formatting.
		if (runtime.getStackArgumentType(1).equals(Types.PHPTYPE_ARRAY))
			args[1] = PHPValue.createString(args[1].getJavaString());
		
		String functionName = runtime.getInterpreter().getFunctions().getNextAnonymousFunctionName();
		Object [] inserts = {functionName, args[0].getJavaString(), args[1].getJavaString()};
		String evalCode = MessageFormat.format(EVAL_CODE_FORMAT, inserts);
		
		// This will cause the compile and execute of the
		// function definition
		runtime.getInterpreter().getEvaluator().evaluateString(evalCode, null);
					
		if (runtime.getInterpreter().getFunctions().isFunctionDefined(functionName)) {
			returnValue = PHPValue.createString(functionName);
		}else {
			returnValue = PHPValue.createBool(false);
		}
		
		runtime.setStackReturnValue(returnValue);
	}

	@XAPIFunction(value = "strlen")
	public void strlen(RuntimeContextStack runtime) {
		final int STRING_ARGUMENT = 0;
		
		int argCount	= runtime.countStackArguments();
		PHPValue returnValue;
		
		if (argCount != 1){
			this.wrongParameterCount(runtime);
			returnValue = PHPValue.createNull();
		}else {
			// The result is the length of the argument's byte array.
			byte [] buffer		= runtime.getStackArgument(STRING_ARGUMENT).getByteArray();

			returnValue = PHPValue.createInt(buffer.length);
		}

		runtime.setStackReturnValue(returnValue);
	}
	
	@XAPIFunction(value = "unserialize")
	public static void unserialize(RuntimeContextStack runtime){
		// Exactly one argument, read as a string. A failed parse returns false.
		final PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "s", false);
		
		if(args == null){
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		}
		
		final byte[] bytes = runtime.getStackArgument(0).getByteArray();
		
		// Empty input returns false without a notice.
		if(bytes.length < 1){
			runtime.setStackReturnValue(PHPValue.createBool(false));
			return;
		}
		
		final Unserializer u = new Unserializer(runtime.getInterpreter(), bytes);
		
		try{
			// unserializeNext is called once, so only the first serialized value in the input
			// becomes the result.
			final PHPValue result = u.unserializeNext();
			runtime.setStackReturnValue(result);
		} catch(UnserializerException e) {
			// On failure a notice reports the failing offset and the total byte length, and the
			// call returns false.
			Object [] inserts = {e.getFailureOffset(), bytes.length};
			runtime.getInterpreter().raiseDocRefError(null, null, null, 
					PHPErrorHandler.E_NOTICE, null, "Unserializer.UnexpectedChar", inserts);
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
	}
}
