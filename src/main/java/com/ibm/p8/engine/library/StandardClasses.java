package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPErrorHandler;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIFinal;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

/**
 * Holder for the internal class descriptors of stdClass and Exception; it has only static members
 * and is never instantiated.
 */
public final class StandardClasses {

	private StandardClasses() {
		// Prevent instantiation of this class.
	}

	@XAPIClass(name = "stdClass")
	public static final class PHPStdClass extends InternalPHPClassDescriptor {

		public static final String CLASS_NAME = "stdClass";

		/**
		 * The single shared descriptor, returned by every getInstance call.
		 */
		private static InternalPHPClassDescriptor instance = new PHPStdClass();

		private PHPStdClass() {
			// Prevent instantiation of this class.
		}

		public static InternalPHPClassDescriptor getInstance() {
			return instance;
		}

	}

	/**
	 * Descriptor for the built-in Exception class. Its properties, methods and final markers are
	 * exposed through the XAPI annotations.
	 */
	@XAPIClass(name = "Exception")
	public static final class PHPException extends InternalPHPClassDescriptor {

		private PHPException() {
			// Prevent instantiation of this class.
		}

		public static final String PHP_CLASS_NAME = "Exception";

		private static final String MESSAGE = "message";
		private static final String STRING = "string";
		private static final String CODE = "code";
		private static final String FILE = "file";
		private static final String LINE = "line";
		private static final String TRACE = "trace";

		@XAPIProperty
		public static PHPProperty message = new PHPProperty(Visibility.PROTECTED, false, MESSAGE, PHPValue.createString(""));
		@XAPIProperty
		public static PHPProperty string = new PHPProperty(Visibility.PRIVATE, false, STRING, PHPValue.createString(""));
		@XAPIProperty
		public static PHPProperty code = new PHPProperty(Visibility.PROTECTED, false, CODE, PHPValue.createInt(0));
		/**
		 * File, line and trace default to null so the constructor can tell they are still unset
		 * and fill them in.
		 */
		@XAPIProperty
		public static PHPProperty file = new PHPProperty(Visibility.PROTECTED, false, FILE, null);
		@XAPIProperty
		public static PHPProperty line = new PHPProperty(Visibility.PROTECTED, false, LINE, null);
		@XAPIProperty
		public static PHPProperty trace = new PHPProperty(Visibility.PRIVATE, false, TRACE, null);

		private static InternalPHPClassDescriptor instance = new PHPException();

		public static InternalPHPClassDescriptor getInstance() {
			return instance;
		}

		/**
		 * When a subclass is instantiated, the base Exception constructor runs here, so file, line
		 * and trace get filled in even if the subclass constructor never calls its parent.
		 * Instances of Exception itself are skipped.
		 */
		@Override
		public void onInstantiation(RuntimeInterpreter runtime, PHPValue instance) {
			Classes classes = runtime.getClasses();
			PHPClass baseExceptionClass = classes.getPHPClass(PHP_CLASS_NAME);
			PHPClass instanceClass = ObjectFacade.getPHPClass(instance);
			assert instanceClass.isDerivedFrom(baseExceptionClass);

			// call parent's constructor only for user classes
			if (instanceClass != baseExceptionClass) {
				baseExceptionClass.invokeConstructor(runtime, instance, null);
			}
		}

		private static final int CONSTRUCTOR_MESSAGE_PARAM = 0;
		private static final int CONSTRUCTOR_CODE_PARAM = 1;

		@XAPIMethod(name = "__construct")
		public static void constructor(RuntimeContextStack runtime, int argsPassed) {
			// Pick up parameters and assign their values to the corresponding properties.
			if (argsPassed > CONSTRUCTOR_CODE_PARAM) {
				PHPValue code = runtime.getStackArgument(CONSTRUCTOR_CODE_PARAM);
				ObjectFacade.assignPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), CODE, code);
			}
			if (argsPassed > CONSTRUCTOR_MESSAGE_PARAM) {
				PHPValue message = runtime.getStackArgument(CONSTRUCTOR_MESSAGE_PARAM);
				ObjectFacade.assignPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), MESSAGE, message);
			}

			// Assign file, line and trace values (unless they are already defined)
			PHPStack stack = runtime.getInterpreter().getStack();

			// Current PHP file
			PHPValue currentFileValue = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), FILE);
			// Only an unset (null) value is filled in. A second constructor call, such as a
			// subclass calling the parent constructor after onInstantiation already ran, keeps the
			// location recorded first.
			if (currentFileValue.getType() == Types.PHPTYPE_NULL) {
				PHPValue file = PHPValue.createString(stack.getCurrentFileName());
				ObjectFacade.assignPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), FILE, file);
			}

			// Current line in PHP file
			PHPValue currentLineValue = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), LINE);
			if (currentLineValue.getType() == Types.PHPTYPE_NULL) {
				PHPValue line = PHPValue.createInt(stack.getCurrentLineNumber());
				ObjectFacade.assignPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), LINE, line);
			}

			// Current stack trace calling stackFrame
			PHPValue currentTraceValue = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), TRACE);
			if (currentTraceValue.getType() == Types.PHPTYPE_NULL) {
				// The trace starts at the calling frame, so the constructor's own frame does not
				// appear as a trace row.
				final boolean withTraceInfoForMethodObjectMba = false;
				PHPValue trace = StandardInternalLibrary.getBackTrace(runtime.getInterpreter(), stack.getStackFrame()
						.getCallingStackFrame(), withTraceInfoForMethodObjectMba);
				ObjectFacade.assignPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), TRACE, trace);
			}
		}

		/**
		 * Marked final, so subclasses cannot override it. raiseUncaughtExceptionError relies on
		 * this when it calls the base class getters.
		 */
		@XAPIMethod(name = "getMessage")
		@XAPIFinal
		public static void getMessage(RuntimeContextStack runtime, int argsPassed) {
			PHPValue message = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), MESSAGE);
			runtime.setStackReturnValue(message);
		}

		@XAPIMethod(name = "getCode")
		@XAPIFinal
		public static void getCode(RuntimeContextStack runtime, int argsPassed) {
			PHPValue code = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), CODE);
			runtime.setStackReturnValue(code);
		}

		@XAPIMethod(name = "getFile")
		@XAPIFinal
		public static void getFile(RuntimeContextStack runtime, int argsPassed) {
			PHPValue file = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), FILE);
			runtime.setStackReturnValue(file);
		}

		@XAPIMethod(name = "getLine")
		@XAPIFinal
		public static void getLine(RuntimeContextStack runtime, int argsPassed) {
			PHPValue line = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), LINE);
			runtime.setStackReturnValue(line);
		}

		@XAPIMethod(name = "getTrace")
		@XAPIFinal
		public static void getTrace(RuntimeContextStack runtime, int argsPassed) {
			PHPValue trace = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), TRACE);
			runtime.setStackReturnValue(trace);
		}

		@XAPIMethod(name = "getTraceAsString")
		@XAPIFinal
		public static void getTraceAsString(RuntimeContextStack runtime, int argsPassed) {
			// Work out the trace string.
			PHPValue traceArray = ObjectFacade
					.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), TRACE);
			PHPValue traceAsString = PHPValue.createString(PHPException.convertTraceArrayToString(runtime.getInterpreter(),
					traceArray));

			// Return the trace string.
			runtime.setStackReturnValue(traceAsString);
		}

		@XAPIMethod(name = "__toString")
		public static void toString(RuntimeContextStack runtime, int argsPassed) {

			// Obtain the class name, file name, message and line number.
			String name = ObjectFacade.getPHPClass(runtime.getThisObject()).getName();
			PHPErrorHandler errorHandler = runtime.getInterpreter().getErrorHandler();
			String message = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), MESSAGE)
					.getJavaString();
			String file = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), FILE).getJavaString();
			String line = ObjectFacade.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), LINE).getJavaString();

			// Work out the toString() message.
			StringBuilder output = new StringBuilder();
			// The message format is chosen by whether the message is empty. The class name, file
			// and line are always inserted.
			if (message.equals("")) { // If there is no exception message.
				final String TO_STRING_WITHOUT_MESSAGE = "Exception.ToStringWithoutMessage";
				Object[] inserts = new Object[] { name, file, line };
				String toStringWithoutMessage = errorHandler.getFormattedMsg(null, TO_STRING_WITHOUT_MESSAGE, inserts);
				output.append(toStringWithoutMessage);
			} else { // If there is an exception message.
				final String TO_STRING_WITH_MESSAGE = "Exception.ToStringWithMessage";
				Object[] inserts = new Object[] { name, message, file, line };
				String toStringWithMessage = errorHandler.getFormattedMsg(null, TO_STRING_WITH_MESSAGE, inserts);
				output.append(toStringWithMessage);
			}

			// Work out the trace string, without causing side-effects.
			// No parameters validity check is required since we are in control of this implementation.
			PHPValue traceArray = ObjectFacade
					.getPropertyValue(runtime.getInterpreter(), runtime.getThisObject(), TRACE);
			// The trace text follows the header with no separator added here.
			output.append(convertTraceArrayToString(runtime.getInterpreter(), traceArray));

			// Return the toString message.
			PHPValue outputValue = PHPValue.createString(output.toString());
			runtime.setStackReturnValue(outputValue);
		}

		// PHP trace row file indexes
		private static final PHPValue TRACE_FILE_KEY = PHPValue.createString("file");

		private static final PHPValue TRACE_LINE_KEY = PHPValue.createString("line");

		private static final PHPValue TRACE_FUNC_KEY = PHPValue.createString("function");
		private static final PHPValue TRACE_ARGS_KEY = PHPValue.createString("args");
		private static final PHPValue TRACE_CLASS_KEY = PHPValue.createString("class");
		private static final PHPValue TRACE_TYPE_KEY = PHPValue.createString("type");

		private static final int MAX_LENGTH_FOR_STRING_ARG = 15;

		/**
		 * Converts the specified trace array into a string. If the trace array is corrupted, the behaviour is undefined.
		 * 
		 * @param runtime the runtime interpreter state.
		 * @param traceArray the trace array to convert into a string.
		 * @return the trace array as a String.
		 */
		public static String convertTraceArrayToString(RuntimeInterpreter runtime, PHPValue traceArray) {

			// Work out the trace string, without causing side-effects.
			// No parameters validity check is required since we are in control of this implementation.
			StringBuilder output = new StringBuilder();

			// Counts the rows so the closing "{main}" line is numbered one past the last row. For
			// two rows keyed 0 and 1, the output ends with "#2 {main}".
			int rowCounter = 0;
			ArrayIterator traceIterator = ArrayFacade.iterator(runtime, traceArray);
			while (traceIterator.hasCurrent()) {
				// Obtain the indexed row elements in a trace Array which cannot be ensured to be valid.
				PHPValue traceRow = traceIterator.getValue();

				// '#' NUMBER: the row index
				output.append('#');
				// The row label is the array key itself, not rowCounter. The two only agree when
				// the keys run 0, 1, 2 and so on.
				output.append(traceIterator.getKey().getValue());
				output.append(' ');

				// File (number): When we spot a file in a row
				if (ArrayFacade.isKeyExists(runtime, traceRow, TRACE_FILE_KEY)) {
					String filename = ArrayFacade.get(runtime, traceRow, TRACE_FILE_KEY, true, false, false).getJavaString();
					output.append(filename);
					output.append('(');
					String linenumber = ArrayFacade.get(runtime, traceRow, TRACE_LINE_KEY, true, false, false).getJavaString();
					output.append(linenumber);
					output.append("): ");
				} else { // Internal
					output.append("[internal function]: ");
				}

				// Class name and method call type ('::' or '->'): When we spot a class in a row
				if (ArrayFacade.isKeyExists(runtime, traceRow, TRACE_CLASS_KEY)) {
					String className = ArrayFacade.get(runtime, traceRow, TRACE_CLASS_KEY, true, false, false).getJavaString();
					output.append(className);
					String methodCallType = ArrayFacade.get(runtime, traceRow, TRACE_TYPE_KEY, true, false, false)
							.getJavaString();
					output.append(methodCallType);
				}

				// traceRow['function']: function name
				String functionName = ArrayFacade.get(runtime, traceRow, TRACE_FUNC_KEY, true, false, false).getJavaString();
				output.append(functionName);

				// parameters
				output.append('(');
				// A missing args entry prints empty parentheses.
				if (ArrayFacade.isKeyExists(runtime, traceRow, TRACE_ARGS_KEY)) {
					PHPValue argsArray = ArrayFacade.get(runtime, traceRow, TRACE_ARGS_KEY, false, false, false);
					convertTraceArgsToString(runtime, output, argsArray);
				}
				output.append(')');

				// New line
				output.append('\n');

				rowCounter++;
				traceIterator.next();
			}

			// Last line: "#" <row number> ' {main}'
			output.append('#');
			output.append(rowCounter);
			output.append(" {main}");

			return output.toString();
		}

		private static void convertTraceArgsToString(RuntimeInterpreter runtime, StringBuilder output, PHPValue argsArray) {

			// For each function argument.
			ArrayIterator argsIterator = ArrayFacade.iterator(runtime, argsArray);
			while (argsIterator.hasCurrent()) {
				// Write the string representation of the current argument to the output.
				PHPValue currentArg = argsIterator.getValue();
				switch (currentArg.getType()) {
				case PHPTYPE_BOOLEAN:
					// Booleans are held as ints, and 1 means true.
					if (currentArg.getInt() == 1) {
						output.append("true");
					} else {
						output.append("false");
					}
					break;
				case PHPTYPE_STRING:
					output.append('\'');
					String argAsString = currentArg.getJavaString();
					// Strings longer than 15 characters are cut to their first 15 characters
					// followed by "...". A 20-character string prints as its first 15 characters
					// plus "...", while 15 or fewer characters print unchanged. The quotes wrap
					// either form.
					if (argAsString.length() > MAX_LENGTH_FOR_STRING_ARG) {
						output.append(argAsString.substring(0, MAX_LENGTH_FOR_STRING_ARG));
						output.append("...");
					} else {
						output.append(argAsString);
					}
					output.append('\'');
					break;
				case PHPTYPE_NULL:
					output.append("NULL");
					break;
				case PHPTYPE_RESOURCE:
					output.append("Resource id #");
					output.append(currentArg.getInt());
					break;
				case PHPTYPE_OBJECT:
					output.append("Object(");
					String className = ObjectFacade.getPHPClass(currentArg).getName();
					output.append(className);
					output.append(')');
					break;
				// Arrays and all other types.
				default:
					output.append(currentArg.getJavaString());
					break;
				}

				// If there's another argument, a ', ' separator is written.
				if (argsIterator.hasNext()) {
					output.append(", ");
				}
				argsIterator.next();
			}
		}

		/**
		 * <p>
		 * Writes to the error handler an <code>E_ERROR</code> with information about the specified uncaught exception. Parameter <code>exceptionObject</code>
		 * must be a valid PHP object instance of a class derived from class Exception, and must not cause an exception when calling any of the following
		 * methods:
		 * <ul>
		 * <li><code>getMessage()</code></li>
		 * <li><code>getFile()</code></li>
		 * <li><code>getLine()</code></li>
		 * <li><code>getTrace()</code></li>
		 * </ul>
		 * 
		 * @param runtime the runtime interpreter used by the Engine.
		 * @param exceptionObject the uncaught exception object to write as an <code>E_ERROR</code> message to the error handler.
		 */
		public static void raiseUncaughtExceptionError(RuntimeInterpreter runtime, PHPValue exceptionObject) {

			Classes classes = runtime.getClasses();
			PHPClass exceptionClass = classes.getPHPClass(PHPException.PHP_CLASS_NAME);

			// Obtain the string representation of the exception.
			String exceptionString = ObjectFacade.castObject(exceptionObject, Types.PHPTYPE_STRING).getJavaString();

			// Obtain the file name.
			exceptionClass.getMethodWithoutChecks("getFile").invoke(runtime, exceptionObject, 0, false);
			String fileName = runtime.getStack().pop().getJavaString();

			// Obtain the line number.
			exceptionClass.getMethodWithoutChecks("getLine").invoke(runtime, exceptionObject, 0, false);
			// The error is reported at the exception's own file and line, not at the point where
			// it went uncaught.
			int lineNumber = runtime.getStack().pop().getInt();

			// Write the uncaught exception error message to the error handler.
			final String MSG_ID = "Throw.Uncaught";
			Object[] inserts = new Object[] { exceptionString };

			// 1 is the E_ERROR level.
			runtime.getErrorHandler().raiseError(1, null, MSG_ID, inserts, fileName, lineNumber);
		}

	}

}
