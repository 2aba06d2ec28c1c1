package com.ibm.p8.library.standard;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.OutputBufferInformation;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.logging.Logger;

@XAPIExtension("output-control")
public final class OutputControlLibrary extends ExtensionBaseImpl{

	/**
	 * The logger this class will use.
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Extensions);
	
	/**
	 * Destination doc reference base name, useful for linking some error and warning 
	 * messages to the online language reference.
	 */
	private static final String DOC_REF = "ref.output";
	
	/**
	 * We use this separator on a callback string to separate multiple callback functions 
	 * within the string, in the case of buffer callbacks. 
	 */
	private static final String CALLBACK_STRING_SEPARATOR = ",";

	private static final String CANT_FLUSH = "Output.NoBufferToFlush";
	private static final String CANT_DELETE = "Output.NoBufferToDelete";
	private static final String CANT_DELETE_OR_FLUSH = "Output.NoBufferToDeleteOrFlush";
	
	/**
	 * Each value is a distinct power of two, so these flags can be combined and tested as bits.
	 */
	private static final int OUTPUT_HANDLER_START = 1;
	private static final int OUTPUT_HANDLER_CONT = 2;
	private static final int OUTPUT_HANDLER_END = 4;
	
	/**
	 * Holds information from the zend.ini or php.ini file. If an output 
	 * handler callback function is specified, this will be the size 
	 * of the buffer it will handle.
	 */
	private int iniOutputBufferSize = 0;
	
	/**
	 * Holds information from the zend.ini or php.ini file. Holds the string of 
	 * comma-separated output handler callbacks to use with default buffer 
	 * (the only buffer available at request start).
	 */
	private String iniOutputBufferHandler = null;
	
	
	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		super.initExtension(runtimeServices);

		final String defaultSection = null; // use PHP's default INI file section
		final int RUNTIME_EXTENSION_ID = 0; // not using zend extension support

		ConfigurationService cs = runtimeServices.getConfigurationService();
		// implicit_flush is applied to the output service as soon as it changes. The two
		// properties below are only stored for onStartRequest.
		cs.registerBooleanProperty(defaultSection,
				"implicit_flush" /* name */,
				true /* default */,
				RUNTIME_EXTENSION_ID,
				ConfigurationAccess.ALL,
				new ConfigurationUpdateHandler() {
					@Override
					public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
						boolean iniImplicitFlush = cs.getBooleanProperty(defaultSection, propertyName);
						if (LOGGER.isLoggable(P8Level.DEBUG)) {
							Object [] inserts = { iniImplicitFlush };
							LOGGER.log(P8Level.DEBUG, "3106", inserts);
						}
						// True here marks the change as coming from configuration;
						// ob_implicit_flush passes false.
						runtimeServices.getOutputService().setImplicitFlushing(iniImplicitFlush, true);
						return true;
					}
				},
				null, null);
		
		cs.registerIntegerProperty(defaultSection, 
				"output_buffering", 
				0, /* default */
				RUNTIME_EXTENSION_ID,
				ConfigurationAccess.SYSTEM_AND_PERDIR, 
				new ConfigurationUpdateHandler() {
					@Override
					public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
						iniOutputBufferSize = cs.getIntegerProperty(defaultSection, propertyName );
						if (LOGGER.isLoggable(P8Level.DEBUG)) {
							Object [] inserts = { iniOutputBufferSize };
							LOGGER.log(P8Level.DEBUG, "3111", inserts);
						}
						// note: will use this value at request start
						return true;
					}
				},
				null, null);
		
		cs.registerStringProperty(defaultSection, 
				"output_handler", 
				"", /* not-present-value */
				RUNTIME_EXTENSION_ID,
				false /* takeOver */,
				ConfigurationAccess.SYSTEM_AND_PERDIR, 
				new ConfigurationUpdateHandler() {
					@Override
					public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
						iniOutputBufferHandler = propertyValue;
						if (LOGGER.isLoggable(P8Level.DEBUG)) {
							Object [] inserts = { iniOutputBufferHandler };
							LOGGER.log(P8Level.DEBUG, "3112", inserts);
						}
						// note: will use this value at request start
						return true;
					}
				},
				null, null);
	}


	@Override
	public void onStartRequest() {
		super.onStartRequest();

		// Set constant values that PHP would normally have.
		VariableService variableService = getRuntimeServices().getVariableService();
		// Defined again at every request start so scripts can use them without ob_start having
		// run.
		variableService.set(VariableScope.Constant, "PHP_OUTPUT_HANDLER_START", OUTPUT_HANDLER_START, 0);
		variableService.set(VariableScope.Constant, "PHP_OUTPUT_HANDLER_CONT", OUTPUT_HANDLER_CONT, 0);
		variableService.set(VariableScope.Constant, "PHP_OUTPUT_HANDLER_END", OUTPUT_HANDLER_END, 0);
		
		// Buffering starts at request start only if output_buffering is non-zero or output_handler
		// is non-empty; a change to either during a request takes effect at the next one.
		if (iniOutputBufferSize != 0 || !iniOutputBufferHandler.equals("")) {
			XAPIValue callback = null;
			int bufferSize = 0;
			
			// An output_buffering value of 1 means buffering is on with no size, so it becomes
			// chunk size 0 here rather than reaching initializeOutputBuffer, which would turn 1
			// into 4096.
			if (iniOutputBufferSize == 1) {
				bufferSize = 0;
			} else {
				bufferSize = iniOutputBufferSize;
			}
			// A named handler overrides the configured size: every handler buffer started from the
			// INI settings gets chunk size 0.
			if (!iniOutputBufferHandler.equals("")) {
				callback = variableService.createValue().setString(iniOutputBufferHandler);
				bufferSize = 0;
			}
			boolean success = initializeOutputBuffer(callback, bufferSize, false);
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object [] inserts = { bufferSize, iniOutputBufferHandler, success };
				LOGGER.log(P8Level.DEBUG, "3113", inserts);
			}
		}
	}


	@XAPIFunction("ob_start")
	public void ob_start(RuntimeContext runtimeContext) {
		final int ARG_CALLBACK = 0;
		final int ARG_CHUNK_SIZE = 1;
		final int ARG_ERASE = 2;
		XAPIValue callback = null;
		int chunksize = 0;
		boolean permanent = false;

		InvocationService invocationService = this.getRuntimeServices().getInvocationService();
		// All three arguments are optional: callback, integer chunk size and boolean erase. Only
		// those present in args are read.
		Object [] args = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "|zlb", false);
		if (args == null)
		{
			runtimeContext.setReturnValue(false);
			return;
		}
		
		if (args.length > 0) {
			// The callback is taken as the raw argument value so that strings, arrays and objects
			// keep their type for initializeOutputBuffer.
			callback = runtimeContext.getValueArgument(ARG_CALLBACK);
		}
		
		if (args.length > 1) {
			chunksize = (Integer) args[ARG_CHUNK_SIZE];
			// A negative chunk size is clamped to 0.
			if (chunksize < 0) {
				chunksize = 0;
			}
		}
		
		if (args.length > 2) {
			boolean erase = (Boolean) args[ARG_ERASE];
			// Passing erase as false makes the buffer permanent, which verifyTopBuffer then
			// refuses to delete while it holds data.
			permanent = !erase;
		}
		
		boolean result = initializeOutputBuffer(callback, chunksize, permanent);
		runtimeContext.setReturnValue(result);
	}

	
	/**
	 * Helper function for setting up an output_buffer. This is done by the extension
	 * at request start when the zend.ini settings of output_buffer_size and output_handler
	 * have been specified.
	 */
	private boolean initializeOutputBuffer(XAPIValue callback, int chunksize, boolean permanent) {
		boolean success = false;

		OutputService outputService = this.getRuntimeServices().getOutputService();
		// Only a chunk size of exactly 1 is changed, to 4096; 0 and every other value pass through
		// as given.
		if (chunksize == 1) {
			chunksize = 4096;
		}

		if (callback == null) {
			success = outputService.addUserBuffer(null /*callback*/, chunksize, permanent);
		} else {
			switch (callback.getValueType()) {
			
			case String: {
				final XAPIString callbackXAPIString = callback.getString();
				// One buffer is pushed per name, in order, with the same chunk size and
				// permanence. For example "a,b" gives two buffers. Names are not trimmed, and the
				// loop stops at the first buffer that cannot be added, leaving earlier ones in
				// place.
				final String[] callbackFunctions = callbackXAPIString.getString().split(CALLBACK_STRING_SEPARATOR);

				// For each callback in the string create a buffer. The output will be filtered consecutively through each buffer 
				// before it is actually returned to PHP to flush to the client.
				for (String callbackFunction : callbackFunctions) {
					InvocationService invocationService = this.getRuntimeServices().getInvocationService();
					InvocableResults invocableResults = invocationService.isInvocable(callbackFunction);
					success = outputService.addUserBuffer(invocableResults, chunksize, permanent);
					if (!success) {
						break;
					}
				}
				break;
			}

			case Array: {
				final XAPIArray callbackArray = callback.getArray();

				InvocationService invocationService = this.getRuntimeServices().getInvocationService();
				InvocableResults invocableResults = invocationService.isInvocable(callbackArray);
				// An array that is itself invocable becomes a single buffer. Otherwise each
				// element is handled as its own callback through recursion, so nested arrays are
				// walked too.
				if (invocableResults.isInvocable(false)) {
					// array is a callback so put it in a callback buffer by itself
					success = outputService.addUserBuffer(invocableResults, chunksize, permanent);
				} else {
					// array is NOT a callback, so loop through it and pass each element in 
					Iterator<Object> iter = callbackArray.iterator();
					while (iter.hasNext()) {
						Object key = iter.next();
						XAPIValue value = (XAPIValue) callbackArray.get(key, false, XAPIValueType.Value);
						// Stops at the first element that fails; an empty non-invocable array adds
						// nothing and returns false.
						success = initializeOutputBuffer(value, chunksize, permanent);
						if (!success) {
							break;
						}
					}
				}
				break;
			}

			// An object raises an error and then falls through, so a buffer with no callback is
			// still added and decides the result.
			case Object: {
				XAPIObject object = callback.getObject();
				Object [] inserts = { object.getXAPIClass().getName() };
				getRuntimeServices().raiseDocRefError(DOC_REF,
						null,
						null,
						XAPIErrorType.Error,
						null,
						"Output.NoMethod",
						inserts);
			}
			/* Intentionally fall through here */
			default: {
				success = outputService.addUserBuffer(null /*callback*/, chunksize, permanent);
				break;
			}

			} // end switch
		}

		return success;
	}
	
	
	/**
	 * Prior to using an output buffer, we need to check it's there, because the 
	 * user doesn't necessarily need to call ob_start() before using ob_xxx() functions. 
	 * For most of them, failure to find an output buffer requires an E_NOTICE output 
	 * error message.
	 * 
	 * @param errorMessageIfNone
	 * @param requireNonPermanent
	 * @return true if output buffer found, false if not.
	 */
	private boolean verifyTopBuffer(String errorMessageIfNone, boolean requireNonPermanent) {
		OutputService outputService = this.getRuntimeServices().getOutputService();

		// A null message means the caller wants a plain false with no notice.
		if (outputService.getUserBufferCount() < 1) {
			if (errorMessageIfNone != null) {
				getRuntimeServices().raiseDocRefError(DOC_REF,
						null,
						null,
						XAPIErrorType.Notice,
						null,
						errorMessageIfNone,
						null);
			}
			return false;
		}

		if (requireNonPermanent) {
			OutputBufferInformation info[] = outputService.getUserBufferInformation();
			// The last entry of the information array is taken as the top buffer.
			OutputBufferInformation topBufferInfo = info[info.length-1];
			// Only a permanent buffer that still holds unflushed bytes is refused; a permanent
			// buffer that is empty passes this check.
			if (topBufferInfo.isPermanent() && topBufferInfo.getUnflushedBytes() > 0) {
				// This buffer was created by calling ob_start() from within a buffer callback so can't be deleted.
				// E_NOTICE Failed to delete and flush buffer
				Object [] inserts = { topBufferInfo.getCallbackName() };
				getRuntimeServices().raiseDocRefError(DOC_REF,
						null,
						null,
						XAPIErrorType.Notice,
						null,
						"Output.FailedToDeleteBuffer",
						inserts);
				return false;
			}
		}
		return true;
	}
	
	
	@XAPIFunction("ob_get_contents")
	public void ob_get_contents(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			// On a wrong count no return value is set.
			wrongParameterCount();
			return;
		}
		
		// Unlike the other ob_ functions, a missing buffer returns false without a notice.
		if (!verifyTopBuffer(null /*no errorMsg: don't raise E_NOTICE for not finding a buffer*/, false)) {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		VariableService variableService = this.getRuntimeServices().getVariableService();
		OutputService outputService = this.getRuntimeServices().getOutputService();
		
		/* We need to populate a string oval. .. copy the Buffer into the string */
		XAPIString content = 
				variableService
				.createString(outputService.getCurrentBufferUnflushedContent());
		
		/* Tells runtime to use this value as return value */
		runtimeContext.setReturnValue(content); 
	}
	
	
	@XAPIFunction("ob_flush")
	public void ob_flush(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
				
		if (!verifyTopBuffer(CANT_FLUSH, false)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		outputService.flushCurrentBuffer();	
		runtimeContext.setReturnValue(true);
	}
	
	
	@XAPIFunction("ob_end_flush")
	public void ob_end_flush(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
		
		if (!verifyTopBuffer(CANT_DELETE_OR_FLUSH, true)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		// The buffer is marked before flushing, and removal sits in finally so it is popped even
		// if the flush throws.
		outputService.markCurrentBufferForRemoval();
		try {
			outputService.flushCurrentBuffer();		
		} finally {
			outputService.removeUserBuffer();
		}
		runtimeContext.setReturnValue(true);
	}
	
	
	@XAPIFunction("ob_get_flush")
	public void ob_get_flush(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return; 
		}
		
		if (!verifyTopBuffer(CANT_FLUSH, true)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		VariableService variableService = this.getRuntimeServices().getVariableService();

		/* We need to populate a string oval. .. copy the Buffer into the string */
		XAPIString content = 
				variableService
				.createString(outputService.getCurrentBufferUnflushedContent());
		
		// The content is read before flushing, so the return value holds what was about to be
		// flushed. The buffer is then popped, even if the flush throws.
		outputService.markCurrentBufferForRemoval();
		try {
			outputService.flushCurrentBuffer();	
		} finally {
			outputService.removeUserBuffer();
		}

		/* Tells runtime to use this value as return value */
		runtimeContext.setReturnValue(content); 
	}
	
	
	@XAPIFunction("ob_clean")
	public void ob_clean(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
		
		if (!verifyTopBuffer(CANT_DELETE, true)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		outputService.resetCurrentBuffer();
		runtimeContext.setReturnValue(true);	
	}
	
	
	@XAPIFunction("ob_end_clean")
	public void ob_end_clean(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
		
		if (!verifyTopBuffer(CANT_DELETE, true)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		// As in ob_end_flush, the buffer is popped even if the reset throws.
		outputService.markCurrentBufferForRemoval();
		try {
			outputService.resetCurrentBuffer();
		} finally {
			outputService.removeUserBuffer();
		}
		runtimeContext.setReturnValue(true);
	}
	
	
	@XAPIFunction("ob_get_clean")
	public void ob_get_clean(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
		
		if (!verifyTopBuffer(CANT_DELETE, true)) {
			runtimeContext.setReturnValue(false);
			return;
		}

		OutputService outputService = this.getRuntimeServices().getOutputService();
		VariableService variableService = this.getRuntimeServices().getVariableService();

		/* We need to populate a string oval. .. copy the Buffer into the string */
		XAPIString content = 
				variableService
				.createString(outputService.getCurrentBufferUnflushedContent());
		
		// The content was copied above, before the reset discards it; the buffer is popped even if
		// the reset throws.
		outputService.markCurrentBufferForRemoval();
		try {
			outputService.resetCurrentBuffer();
		} finally {
			outputService.removeUserBuffer();	
		}

		/* Tells runtime to use this value as return value */
		runtimeContext.setReturnValue(content); 
	}
	
	
	@XAPIFunction("ob_get_level")
	public void ob_get_level(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return; 
		}
		
		OutputService outputService = this.getRuntimeServices().getOutputService();
		int level = outputService.getUserBufferCount();
		
		runtimeContext.setReturnValue(level);	
	}
	
	
	@XAPIFunction("ob_get_length")
	public void ob_get_length(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return; 
		}
		
		OutputService outputService = this.getRuntimeServices().getOutputService();
		
		/* if no buffering, return false */
		if (outputService.getUserBufferCount() < 1) {
			runtimeContext.setReturnValue(false);
			return;
		}

		int length = outputService.getCurrentBufferUnflushedLength();
		
		runtimeContext.setReturnValue(length);	
	}
	
	
	@XAPIFunction("ob_list_handlers")
	public void ob_list_handlers(RuntimeContext runtimeContext) {
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return; 
		}
		
		OutputService outputService = this.getRuntimeServices().getOutputService();
		OutputBufferInformation bufferInfoList[] = outputService.getUserBufferInformation();
		VariableService variableService = this.getRuntimeServices().getVariableService();
		XAPIArray handlerList = variableService.createArray();
		
		// Handler names come out in the order of getUserBufferInformation, which ends with the top
		// buffer.
		for (OutputBufferInformation bufferInfo : bufferInfoList) {
			String callBack = bufferInfo.getCallbackName();
			handlerList.putAtTail(callBack);
		}

		runtimeContext.setReturnValue(handlerList);	
	}


	@XAPIFunction("flush")
	public void flush(RuntimeContext runtimeContext) {
		OutputService svc = this.getRuntimeServices().getOutputService();
		
		// Runtime buffers are flushed first, then the underlying stream, so bytes reach it before
		// it is flushed.
		svc.flush();
		
		OutputStream sapiOutput = svc.getOutputStream();
		if (sapiOutput != null)
		{
			try {
				sapiOutput.flush();
			} catch (IOException e) {
				// IOException is checked, so it is rethrown wrapped in the unchecked
				// XAPIException.
				throw new XAPIException(e);
			}
		}
	}
	
	
	@XAPIFunction("ob_implicit_flush")
	public void ob_implicit_flush(RuntimeContext runtimeContext) {
		final int NUM_ARGS_NO_FLAG = 0;
		final int NUM_ARGS_WITH_FLAG = 1;
		final int FLAG_ARG_POS = 0;
		boolean enableAutoFlush = false;

		switch (runtimeContext.countArguments()) {
		
		case NUM_ARGS_NO_FLAG: {
			// Called with no argument, implicit flushing is switched on.
			enableAutoFlush = true;
			break;
		}
		
		case NUM_ARGS_WITH_FLAG: {
			// Any non-zero integer enables implicit flushing; 0 disables it.
			if (runtimeContext.getIntegerArgument(FLAG_ARG_POS) != 0) {
				enableAutoFlush = true;
			}
			break;
		}
		
		default: {
			wrongParameterCount();
			return;
		}
		
		} // end of switch
		
		// enableAutoFlush set correctly - so call implicit flushing
		OutputService outputService = this.getRuntimeServices().getOutputService();
		outputService.setImplicitFlushing(enableAutoFlush, false /*setAPI*/);
	}

	
	@XAPIFunction("ob_get_status")
	public void ob_get_status(RuntimeContext runtimeContext) {
		
		InvocationService invocationService = this.getRuntimeServices().getInvocationService();
		Object [] args = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "|b", false);
		if (args == null)
		{
			// If parsing fails, no return value is set.
			return;
		}
		boolean fullStatus = args.length > 0 && (Boolean) args[0];

		OutputService outputService = this.getRuntimeServices().getOutputService();
		OutputBufferInformation bufferInfoList[] = outputService.getUserBufferInformation();
		VariableService variableService = getRuntimeServices().getVariableService();
		XAPIArray bufferList = variableService.createArray();

		for (OutputBufferInformation bufferInfo : bufferInfoList) {
			XAPIArray bufferListEntry = variableService.createArray();
			bufferListEntry.put("chunk_size", Long.valueOf(bufferInfo.getChunkSize()));
			// Every listed buffer reports type 1.
			bufferListEntry.put("type", Integer.valueOf(1));
			bufferListEntry.put("status", Integer.valueOf(bufferInfo.getStatus()));
			bufferListEntry.put("name", bufferInfo.getCallbackName());
			// A buffer is deletable exactly when it is not permanent.
			bufferListEntry.put("del", Boolean.valueOf(!bufferInfo.isPermanent()));

			if (fullStatus) {
				bufferList.putAtTail(bufferListEntry);
			} else {
				bufferList = bufferListEntry;
			}
		}

		runtimeContext.setReturnValue(bufferList);	
	}


}
