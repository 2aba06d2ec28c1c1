package com.ibm.p8.library.standard.streams;

import com.ibm.p8.library.standard.streams.types.FileSystemFileStreamTypeImpl;
import com.ibm.p8.library.standard.streams.types.HttpStreamTypeImpl;
import com.ibm.p8.library.standard.streams.types.TCPSocketTransportStreamTypeImpl;
import com.ibm.p8.library.standard.streams.types.UDPSocketTransportStreamTypeImpl;
import com.ibm.p8.library.standard.streams.types.UserspaceStreamTypeImpl;
import com.ibm.p8.library.standard.xapic.XAPICGlobResults;
import com.ibm.p8.library.standard.xapic.XAPICLibrary;
import com.ibm.p8.library.utils.LibraryUtils;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.resources.ResourceTypeNames;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.streams.CheckAccessType;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.LockOperation;
import com.ibm.phpj.streams.LockResult;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.streams.Stream;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.TransportOptions;
import com.ibm.phpj.streams.TransportStreamType;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Stream extension implementation.
 */
@XAPIExtension("stream")
public final class StreamLibrary extends ExtensionBaseImpl { //$JL-USER_INTERFACE$

	
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	// To indicate the capture flag for the libProcess API: the output of a command that the
	// script does not read goes to the script's own stdout and stderr.
	private boolean captureOutput = true;
	
	// This byte array is used while parsing CSV input
	private static final byte[] ESCAPE_BYTES = {'\\'};
	
	// Description of what to do with enclose character in CSV parsing
	private static final int HANDLE_ENCLOSURE = 0;
	/**
	 * These are the enclosure states used by findNextDelimiter.
	 */
	private static final int DANGLING_ENCLOSURE = 1;
	private static final int IGNORE_ENCLOSURE = 2;
	
	/**
	 * Seek position for a stream.
	 */
	private static enum Position {

		/** Set position at the beginning of the file or at a specific offset. */
		SEEK_SET,
		/** Set position relative to the current. */
		SEEK_CUR,
		/** Set position at the end of the file or at a specific offset. */
		SEEK_END,

	};

	// Flags used by several functions to search include_path to.
	private static final int FILE_USE_INCLUDE_PATH = 1;
	// Flag to trim any end of line delimiters
	private static final int FILE_IGNORE_NEW_LINES = 2;
	// Flag to ignore blank lines
	private static final int FILE_SKIP_EMPTY_LINES = 4;
	// Flag to specify that this is an append operation
	private static final int FILE_APPEND = 8;
	// Flag to specify to not use the default context
	private static final int FILE_NO_DEFAULT_CONTEXT = 16;
	
	// Options used by the lock function
	private static final int LOCK_SH = 1;
	/**
	 * LOCK_UN is 3, so the low two bits encode the action and 4 is a separate non-blocking bit.
	 */
	private static final int LOCK_EX = 2;
	private static final int LOCK_UN = 3;
	private static final int LOCK_NB = 4;
	
	// Options used by pathinfo
	private static final int PATHINFO_DIRNAME = 1;
	/**
	 * The pathinfo options are single bits and can be combined.
	 */
	private static final int PATHINFO_BASENAME = 2;
	private static final int PATHINFO_EXTENSION = 4;
	private static final int PATHINFO_FILENAME = 8;

	// Options used by the glob function
	private static final int GLOB_ERR = 0x4;
	/**
	 * The glob flags are bit values. GLOB_ONLYDIR is applied in Java after the native call.
	 */
	private static final int GLOB_MARK = 0x8;
	private static final int GLOB_NOCHECK = 0x10;
	private static final int GLOB_NOSORT = 0x20;
	private static final int GLOB_BRACE = 0x80;
	private static final int GLOB_NOESCAPE = 0x1000;
	private static final int GLOB_ONLYDIR = 0x40000000;
	private static final int GLOB_FLAGMASK = ~GLOB_ONLYDIR;
	
	// The size of the buffer in bytes used for reading requests
	private static final int BUFFER_SIZE = 1024;
	
	// The umask has not been changed yet during the request
	private static final int UMASK_NOT_CHANGED = -1;
	
	// Options used by the stream create context
	private static final int STREAM_IGNORE_PATH = 0;
	/**
	 * These are the bit values used by createConfigurationFromFlags and getFlagsFromConfiguration.
	 */
	private static final int STREAM_USE_PATH = 1;
	private static final int STREAM_IGNORE_URL = 2;
	private static final int STREAM_ENFORCE_SAFE_MODE = 4;
	private static final int STREAM_REPORT_ERRORS = 8;
	private static final int STREAM_MUST_SEEK = 16;
	private static final int STREAM_WILL_CAST = 32;
	private static final int STREAM_USE_URL = 256;
	private static final int STREAM_ONLY_GET_HEADERS = 512;
	private static final int STREAM_DISABLE_OPEN_BASEDIR = 1024;
	private static final int STREAM_OPEN_PERSISTENT = 2048;
	/**
	 * The server bind and listen flags reuse 4 and 8 from STREAM_ENFORCE_SAFE_MODE and
	 * STREAM_REPORT_ERRORS. They belong to a separate flag set and must not be mixed with the open
	 * flags.
	 */
	private static final int STREAM_SERVER_BIND = 4;
	private static final int STREAM_SERVER_LISTEN = 8;
	
	// Original umask value
	int originalUMaskValue;

	/**
	 * Initializes the extension and registers the stream types.
	 */
	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		super.initExtension(runtimeServices);

		// Registers the file stream implementation
		FileStreamType fileStreamType = new FileSystemFileStreamTypeImpl(runtimeServices);

		// Registers the file, TCP, UDP and HTTP types. The socket types are given this instance.
		ResourceService resourceService = runtimeServices.getResourceService();
		resourceService.registerFileStreamType(fileStreamType);
		
		// Register the socket transport types (TCP and UDP)
		TransportStreamType tcpTransportType = new TCPSocketTransportStreamTypeImpl(runtimeServices, this);
		resourceService.registerTransportStreamType(tcpTransportType);
		
		TransportStreamType udpTransportType = new UDPSocketTransportStreamTypeImpl(runtimeServices, this);
		resourceService.registerTransportStreamType(udpTransportType);
		
		FileStreamType httpWrapper = new HttpStreamTypeImpl(runtimeServices);
		resourceService.registerFileStreamType(httpWrapper);

		// The timeout, in seconds, of sockets opened without one (read by getDefaultSocketTimeout).
		runtimeServices.getConfigurationService().registerIntegerProperty(null, "default_socket_timeout",
				Integer.valueOf(60), 0, ConfigurationAccess.ALL, null, null, this);

		return;
	}

	/**
	 * Called when a request is started.
	 */
	@Override
	public void onStartRequest() {
		super.onStartRequest();

		// Sets the SEEK_SET constants to control the seek position of a
		// stream.
		for (Position position : Position.values()) {
			// The SEEK_* constants take their values from the Position ordinals. Reordering that
			// enum changes the script-visible values and the mapping in fseek.
			setConstant(position.name(), position.ordinal());
		}

		setConstant("FILE_USE_INCLUDE_PATH", FILE_USE_INCLUDE_PATH);
		setConstant("FILE_IGNORE_NEW_LINES", FILE_IGNORE_NEW_LINES);
		setConstant("FILE_SKIP_EMPTY_LINES", FILE_SKIP_EMPTY_LINES);
		setConstant("FILE_APPEND", FILE_APPEND);
		setConstant("FILE_NO_DEFAULT_CONTEXT", FILE_NO_DEFAULT_CONTEXT);
		
		setConstant("LOCK_SH", LOCK_SH);
		setConstant("LOCK_EX", LOCK_EX);
		setConstant("LOCK_UN", LOCK_UN);
		setConstant("LOCK_NB", LOCK_NB);
		
		setConstant("PATHINFO_DIRNAME", PATHINFO_DIRNAME);
		setConstant("PATHINFO_BASENAME", PATHINFO_BASENAME);
		setConstant("PATHINFO_EXTENSION", PATHINFO_EXTENSION);
		setConstant("PATHINFO_FILENAME", PATHINFO_FILENAME);
		
		setConstant("GLOB_ERR", GLOB_ERR);
		setConstant("GLOB_MARK", GLOB_MARK);
		setConstant("GLOB_NOCHECK", GLOB_NOCHECK);
		setConstant("GLOB_NOSORT", GLOB_NOSORT);
		setConstant("GLOB_BRACE", GLOB_BRACE);
		setConstant("GLOB_NOESCAPE", GLOB_NOESCAPE);
		setConstant("GLOB_ONLYDIR", GLOB_ONLYDIR);
		
		// Only part of the STREAM_* flags is published to scripts. STREAM_IGNORE_PATH,
		// STREAM_WILL_CAST, STREAM_USE_URL and the remaining flags stay internal.
		setConstant("STREAM_USE_PATH", STREAM_USE_PATH);
		setConstant("STREAM_IGNORE_URL", STREAM_IGNORE_URL);
		setConstant("STREAM_ENFORCE_SAFE_MODE", STREAM_ENFORCE_SAFE_MODE);	
		setConstant("STREAM_REPORT_ERRORS", STREAM_REPORT_ERRORS);	
		setConstant("STREAM_MUST_SEEK", STREAM_MUST_SEEK);
		setConstant("STREAM_SERVER_BIND", STREAM_SERVER_BIND);
		setConstant("STREAM_SERVER_LISTEN", STREAM_SERVER_LISTEN);
		
		// The sentinel is reset each request, so the first umask call in this request records the
		// mask to restore at its end.
		originalUMaskValue = UMASK_NOT_CHANGED;

		return;
	}

	/**
	 * Returns the number of seconds for the socket default timeout.
	 * 
	 * @return The number of seconds.
	 */
	public int getDefaultSocketTimeout() {
		
		// Reads default_socket_timeout from the default configuration section as an integer.
		RuntimeServices runtimeServices = this.getRuntimeServices();
		ConfigurationService configService = runtimeServices.getConfigurationService();
		
		String defaultSectionName = configService.getDefaultSectionName();
		
		return configService.getIntegerProperty(defaultSectionName, "default_socket_timeout");

	}
	
	/**
	 * Sets program constant.
	 * 
	 * @param name
	 *            Name of the constant.
	 * @param value
	 *            Value of the constant.
	 */
	public void setConstant(String name, Object value) {
		RuntimeServices runtimeServices = this.getRuntimeServices();
		VariableService variableService = runtimeServices.getVariableService();
		ScriptVariables constants = variableService
				.getVariables(VariableScope.Constant);
		// An existing constant is never overwritten, so repeated calls at each request start keep
		// the first value set.
		if (!constants.isVariable(name)) {
			constants.set(name, value, 0);
		}
	}
	
	/**
	 * Called at the end of each request.
	 */
	@Override
	public void onEndRequest() {
		super.onEndRequest();

		// The process umask was changed during this request and is restored here. A failure is
		// only logged, so the end of the request still proceeds.
		if(originalUMaskValue != UMASK_NOT_CHANGED) {

			// We need to reset the umask to the original value
			
			try {

				// Get the native library
				XAPICLibrary nativeLibrary = this.getNativeLibrary();

				// Reset the umask
				nativeLibrary.changeUMask(originalUMaskValue);

			} catch (Exception e) {

				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2544", new Object[] { //$JL-SYS_OUT_ERR$ 
							e });  
				}
			}
		}
				
		// Get the resource service
		RuntimeServices runtimeServices = this.getRuntimeServices();
		ResourceService resourceService = runtimeServices.getResourceService();
		
		// Get all the registered stream types
		for(String schemeName : resourceService.getFileStreamTypeNames() ) {
			// Wrappers registered by scripts through stream_wrapper_register are removed, so they
			// last for one request only. Built-in file and HTTP types stay registered.
			if(resourceService.getFileStreamType(schemeName) instanceof UserspaceStreamTypeImpl) {
				resourceService.unregisterFileStreamType(schemeName);
			}
		}

		return;
	}
	
	/**
	 * Gets the native library object.
	 * @return The native library object.
	 */
	private XAPICLibrary getNativeLibrary() {
		
		RuntimeServices runtimeServices = this.getRuntimeServices();

		ExtensionManager extensionManager = runtimeServices
				.getExtensionManager();
		
		ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);

		// Both a missing extension entry and a missing instance are reported as
		// NoNativeObjectAvailable.
		if (extensionInformation == null) {
			throw new XAPIException(
					XAPIExceptionCode.NoNativeObjectAvailable);
		}

		XAPICLibrary nativeLibrary = (XAPICLibrary) extensionInformation
				.getExtension();

		if (nativeLibrary == null) {
			throw new XAPIException(
					XAPIExceptionCode.NoNativeObjectAvailable);
		}
		
		return nativeLibrary;
	}
	
	
	/**
	 * Gets the StreamContext from a Resource.
	 * @param resource The Resource to get the StreamContext from.
	 * @return The StreamContext object.
	 */
	public static StreamContext getStreamContext(Resource resource) {
		
		// A stream resource is accepted as well and yields that stream's context. Any other
		// implementation gives null without a warning.
		Object object = resource.getImplementation();
		if (object instanceof StreamContext) {
			return (StreamContext) object;
		} else if (object instanceof Stream) {
			Stream stream = (Stream) object;
			return stream.getStreamContext();
		}
		
		return null;
		
	}
	
	/**
	 * Gets the StreamContext.  If the Resource is not valid, a warning message is generated 
	 * @param runtimeServices A RuntimeServices object.
	 * @param resource The Resource to get the StreamContext from.
	 * @return The StreamContext object.
	 */
	public static StreamContext getStreamContextWithWarnings(RuntimeServices runtimeServices, Resource resource) {
		
		Object object = resource.getImplementation();
		// Unlike getStreamContext, only a context resource is accepted here. A stream resource
		// warns and gives null.
		if (object instanceof StreamContext) {
			return (StreamContext) object;
		} else {
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Resource.NotRightResource", 
					new Object[]{ "Stream-Context" });
		}

		return null;
		
	}
	

	/**
	 * Checks if the argument of this function represents a valid stream,
	 * otherwise an error message is generated.
	 * 
	 * @param runtimeContext
	 *            A {@link RuntimeContext} object.
	 * @param argument
	 *            The 0-based index of the argument.
	 * @return The correct stream object.
	 */
	private Stream checkStream(RuntimeContext runtimeContext, int argument) {
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();

		// Check for a stream.
		if (runtimeContext.getArgumentType(argument) == XAPIValueType.Resource) {
			XAPIResource resourceValue = runtimeContext
					.getResourceArgument(argument);
			Resource resource = resourceValue.getResource();
			// A disposed resource warns with its id and fails even if it once held a stream.
			if (resource.isDisposed()) {
				Object[] inserts = { resource.getInstanceId(), "stream" };
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.DisposedResource", inserts);
				throw new XAPIException(XAPIExceptionCode.InvalidArgument);
			}
			
			// Only a resource whose implementation is a Stream passes. Contexts and other
			// resources warn below.
			if (resource.getImplementation() instanceof Stream) {
				return (Stream) resource.getImplementation();
			}
			
			runtimeServices.raiseDocRefError(null, null, null,
					XAPIErrorType.Warning, null,
					"Resource.NotRightResource", new Object[] { "stream" });
		} else {
			// A non-resource argument warns, naming the active class and function.
			String functionName = invocationService.getActiveFunction();
			String[] classInfo = runtimeServices.getObjectClassService().getActiveClass();
			runtimeServices.raiseError(XAPIErrorType.Warning, null,
					"Resource.NotValid", new Object[] { classInfo[0],
							classInfo[1], functionName, "stream" });
		}

		// Every path except the return above ends here, so callers either get a Stream or an
		// InvalidArgument XAPIException.
		throw new XAPIException(XAPIExceptionCode.InvalidArgument);
	}

	/**
	 * Open a stream. This function is bound to the "fopen" PHP function. 
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fopen")
	public void fopen(RuntimeContext runtimeContext) {
		
		final int FOPEN_FILE_NAME = 0;
		final int FOPEN_ACCESS_MODES = 1;
		final int FOPEN_USE_INCLUDE_PATH = 2;
		final int FOPEN_CONTEXT = 3;
		final String FOPEN_TYPE_SPECIFIER = "ss|br";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FOPEN_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the file name.
			String fileName = ((XAPIString) arguments[FOPEN_FILE_NAME]).getString();
			
			// Get the use_include_path flag (if any)
			boolean useIncludePath = false;
			if (arguments.length > FOPEN_USE_INCLUDE_PATH) {
				useIncludePath = (boolean) arguments[FOPEN_USE_INCLUDE_PATH];
			}

			// Get the context (if any)
			StreamContext streamContext = null;
			if (arguments.length > FOPEN_CONTEXT) {
				XAPIResource resourceValue = (XAPIResource) arguments[FOPEN_CONTEXT];
				Resource streamCtxResource = resourceValue.getResource();
				streamContext = getStreamContextWithWarnings(runtimeServices, streamCtxResource);
			}
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setPersistent(false);
			configurationOptions.setReportErrors(true);
			configurationOptions.setUsePath(useIncludePath);
					
			// Gets the access modes.
			String accessModes = ((XAPIString) arguments[FOPEN_ACCESS_MODES]).getString();
						
			Resource resource = streamService.open(configurationOptions, streamContext, fileName, accessModes);
			
			runtimeContext.setReturnValue(false);
			if (resource != null) {
				runtimeContext.setReturnValue(resource);
			}
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}
	
	/**
	 * Handle any streams w/ wrappers in zlib.
	 * 
	 * 
	 * @param runtimeContext
	 *            The runtime context for this function.
	 */
	@XAPIFunction("gzopen")
	public void gzopen(RuntimeContext runtimeContext) {
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		
		runtimeServices.raiseError(XAPIErrorType.Error, null, "Special.UnimplementedFeature", new Object[]{"zlib stream wrapper"}); //$JL-NLS$

		return;
	}

	/**
	 * Close a stream. This function is bound to the "fclose" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fclose")
	@XAPIAliases("gzclose")
	public void fclose(RuntimeContext runtimeContext) {
		
		final int FCLOSE_FILE_RESOURCE = 0;
		final String FCLOSE_TYPE_SPECIFIER = "r";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FCLOSE_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FCLOSE_FILE_RESOURCE);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FCLOSE_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FCLOSE_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			streamService.close(resource);
			runtimeContext.setReturnValue(true);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}

	/**
	 * Gets the current position of the stream. This function is bound to the
	 * "ftell" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("ftell")
	public void ftell(RuntimeContext runtimeContext) {
		
		final int FTELL_FILE_RESOURCE = 0;
		final String FTELL_TYPE_SPECIFIER = "r";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FTELL_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FTELL_FILE_RESOURCE);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FTELL_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FTELL_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			int position = streamService.tell(resource);
			runtimeContext.setReturnValue(position);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		return;
	}

	/**
	 * Seek to the beginning of a stream. This function is bound to the "rewind"
	 * PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("rewind")
	public void rewind(RuntimeContext runtimeContext) {
		
		final int REWIND_FILE_RESOURCE = 0;
		final String REWIND_TYPE_SPECIFIER = "r";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					REWIND_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, REWIND_FILE_RESOURCE);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					REWIND_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[REWIND_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			streamService.seek(resource, 0, SeekPosition.Set);
			runtimeContext.setReturnValue(true);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}

	/**
	 * Change the position of the stream. This function is bound to the "fseek"
	 * PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fseek")
	public void fseek(RuntimeContext runtimeContext) {
		
		final int FSEEK_FILE_RESOURCE = 0;
		final int FSEEK_FILE_OFFSET = 1;
		final int FSEEK_FILE_WHENCE = 2;
		// fseek reports 0 for success and -1 for failure rather than a boolean.
		final int FSEEK_SUCCESS_CODE = 0;
		final int FSEEK_FAIL_CODE = -1;
		final String FSEEK_TYPE_SPECIFIER = "rz|z";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FSEEK_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			try {
				// A bad stream argument returns false here. Failures after this point return -1,
				// not false.
				checkStream(runtimeContext, FSEEK_FILE_RESOURCE);
			} catch (XAPIException x) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FSEEK_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FSEEK_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();

			// Sets seek position.
			SeekPosition seekPosition = SeekPosition.Set;

			// Reads offset
			int offset = runtimeContext.getIntegerArgument(FSEEK_FILE_OFFSET);

			// Reads seek position value; an unknown value leaves no seek
			// position.
			if (arguments.length > 2) {
				// Whence values are matched against the Position ordinals (SEEK_SET 0, SEEK_CUR 1,
				// SEEK_END 2), the same values published as constants in onStartRequest. Any other
				// value gives -1 without seeking.
				int whence = runtimeContext
						.getIntegerArgument(FSEEK_FILE_WHENCE);
				if (whence == Position.SEEK_CUR.ordinal()) {
					seekPosition = SeekPosition.Current;
				} else if (whence == Position.SEEK_END.ordinal()) {
					seekPosition = SeekPosition.End;
				} else if (whence == Position.SEEK_SET.ordinal()) {
					seekPosition = SeekPosition.Set;
				} else {
					seekPosition = null;
				}
			}

			if (seekPosition != null) {
				streamService.seek(resource, offset, seekPosition);
				runtimeContext.setReturnValue(FSEEK_SUCCESS_CODE);
			} else {
				runtimeContext.setReturnValue(FSEEK_FAIL_CODE);
			}
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(FSEEK_FAIL_CODE);
		}
		
		return;
	}

	/**
	 * Write to a stream. This function is bound to the "fwrite" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fwrite")
	@XAPIAliases( { "fputs", "gzwrite" } )
	public void fwrite(RuntimeContext runtimeContext) {
		
		final int FWRITE_FILE_RESOURCE = 0;
		final int FWRITE_FILE_BUFFER = 1;
		final int FWRITE_FILE_LENGTH = 2;
		final String FWRITE_TYPE_SPECIFIER = "zz|z";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FWRITE_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FWRITE_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Reads string argument.
			XAPIString writeBuffer = runtimeContext.getStringArgument(
					FWRITE_FILE_BUFFER);
			byte[] buffer = writeBuffer.getBinaryString();

			/*
			 * Gets the length to write. If length is unspecified, the length
			 * of the string is assigned as the write length.
			 */
			int bytesToWrite = buffer.length;
			// An explicit length replaces the string length.
			if (arguments.length > FWRITE_FILE_LENGTH) {
				bytesToWrite = runtimeContext
						.getIntegerArgument(FWRITE_FILE_LENGTH);
				
			}

			// If the length is non-positive or if the string is empty, just
			// return number of characters written as zero character were
			// written.
			if (bytesToWrite <= 0 || buffer.length == 0) {
				// The length and empty-data check comes before checkStream, so zero-length writes
				// return 0 even for an invalid stream argument.
				runtimeContext.setReturnValue(0);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FWRITE_FILE_RESOURCE);

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FWRITE_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			
			// Write to the stream.
			int bytesWritten = streamService.write(resource, buffer, 0, bytesToWrite);

			// Return the number of bytes written.
			runtimeContext.setReturnValue(bytesWritten);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}

	/**
	 * Read from a stream. This function is bound to the "fread" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fread")
	@XAPIAliases( { "gzread" } )
	public void fread(RuntimeContext runtimeContext) {
		final int FREAD_FILE_RESOURCE = 0;
		final int FREAD_FILE_LENGTH = 1;
		final String FREAD_TYPE_SPECIFIER = "rZ";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FREAD_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FREAD_FILE_RESOURCE);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FREAD_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			int bufferLength = runtimeContext
					.getIntegerArgument(FREAD_FILE_LENGTH);

			// 0 or negative length argument produces E_WARNING.
			if (bufferLength <= 0) {
				// A non-positive length warns and returns false before any buffer is allocated.
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.LengthParameterInvalid", null);
				runtimeContext.setReturnValue(false);
				return;
			}

			// Create the buffer.
			byte[] buffer = new byte[bufferLength];

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FREAD_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			int bytesRead = streamService.read(resource, buffer, 0, bufferLength);
			
			// -1 means the end of the stream, which returns an empty string like a read of 0 bytes.
			if (bytesRead == -1) {
				bytesRead = 0;
			}
			
			XAPIString returnValue = runtimeContext.createString(buffer, 0,
					bytesRead);
			runtimeContext.setReturnValue(returnValue);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}

	/**
	 * Output all remaining data on a stream. This function is bound to the
	 * "fpassthru" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fpassthru")
	public void fpassthru(RuntimeContext runtimeContext) {
		final int RESOURCE_ARGUMENT = 0;
		final String ARGUMENT_SPECIFIER = "r";

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENT_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, RESOURCE_ARGUMENT);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENT_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[RESOURCE_ARGUMENT];
			Resource resource = resourceValue.getResource();

			int bytesPassedThru = streamService.passthru(resource);

			// Return the number of bytes written.
			runtimeContext.setReturnValue(bytesPassedThru);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}

	/**
	 * Portable advisory file locking. This function is bound to the "flock" PHP
	 * function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("flock")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference})
	public void flock(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "rl|z";
		final int FILE_ARGUMENT = 0;
		final int OPERATION_ARGUMENT = 1;
		final int WOULDBLOCK_ARGUMENT = 2;
		
		// The action is taken from the low two bits (1 shared, 2 exclusive, 3 unlock), and bit 4
		// means do not block. Example: LOCK_EX | LOCK_NB = 6 gives an exclusive non-blocking lock.
		// Higher bits are ignored, so 9 is read as a shared lock.
		final int ACTION_MASK = 3;
		final int NO_BLOCKING_MASK = 4;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();

		// Validates the arguments.
		try {
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				// A parse failure returns null here rather than false.
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FILE_ARGUMENT);
		
			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FILE_ARGUMENT];
			Resource resource = resourceValue.getResource();
		
			// Get the operation
			int operationArgument = runtimeContext.getIntegerArgument(OPERATION_ARGUMENT);
			
			LockOperation lockOperation;

			// Set the action to take
			int actionWithoutBlockingFlag = operationArgument & ACTION_MASK;
			// An action value of 0, such as 4 on its own, hits the default case and warns.
			switch (actionWithoutBlockingFlag) {
			case LOCK_SH:
				// A shared lock
				lockOperation = LockOperation.SharedLock;
				break;
			case LOCK_EX:
				// An exclusive lock
				lockOperation = LockOperation.ExclusiveLock;
				break;
			case LOCK_UN:
				// Unlocking
				lockOperation = LockOperation.Unlock;
				break;
			default:
				// Invalid action
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.FlockIllegalOperationArg", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			boolean allowBlocking = true;
			
			// Validate that we should allow blocking (if possible)
			if((operationArgument & NO_BLOCKING_MASK) == NO_BLOCKING_MASK) {
				allowBlocking = false;
			}

			boolean wouldBlockArgumentPresent = false;

			// Validate that we have the optional argument
			if (arguments.length > 2 
					&& runtimeContext.getValueArgument(WOULDBLOCK_ARGUMENT).isReference()) {
				 
				wouldBlockArgumentPresent = true;
				
				// The by-reference wouldblock argument is cleared before locking. It is set to 1
				// only on WouldHaveBlocked, and only when the caller passed a reference.
				runtimeContext.setIntegerArgument(WOULDBLOCK_ARGUMENT, 0);

			}
			
			LockResult result = streamService.lock(resource, lockOperation, allowBlocking);
			
			boolean returnValue;
			// Convert the lock result into a return value.
			switch(result) {
			case Success:
				// All good, we have the lock
				returnValue = true;
				break;
			case Failure:
				// We failed to take the lock
				returnValue = false;
				break;
			case WouldHaveBlocked:
				// We would need to block - we didn't take the lock
				returnValue = false; 
				if (wouldBlockArgumentPresent) {
					runtimeContext.setIntegerArgument(WOULDBLOCK_ARGUMENT, 1);
				}
				break;
			default:
				// Invalid return value - we should never get here.
				assert (false) : "unreachable code";
				returnValue = false;
			}

			runtimeContext.setReturnValue(returnValue);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}

	/**
	 * Truncate a stream to a given length. This function is bound to the
	 * "ftruncate" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("ftruncate")
	public void ftruncate(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "zz";
		final int STREAM_ARGUMENT = 0;
		final int LENGTH_ARGUMENT = 1;
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			Stream stream = checkStream(runtimeContext, STREAM_ARGUMENT);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Get the new length of the stream
			int length = runtimeContext.getIntegerArgument(LENGTH_ARGUMENT);
			
			// If no truncate features, then we can not truncate.
			if (!stream.getStreamFeatures().getTruncate()) {
				// The truncate feature is checked on the stream returned by checkStream before
				// setLength is called.
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.CannotTruncate", null);
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = runtimeContext.getResourceArgument(STREAM_ARGUMENT);
			Resource resource = resourceValue.getResource();
			
			// Truncate the stream at the new length.
			streamService.setLength(resource, length);

			runtimeContext.setReturnValue(true);
		} catch (XAPIException exc) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}

	/**
	 * Retrieves header/meta data from the streams/file pointer.
	 * 
	 * This function is bound to the "stream_get_meta_data" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_get_meta_data")
	@XAPIAliases("socket_get_status")
	public void streamGetMetaData(RuntimeContext runtimeContext) {

		final String WRAPPER_TYPE = "wrapper_type";
		final String STREAM_TYPE = "stream_type";
		final String MODE = "mode";
		final String SEEKABLE = "seekable";
		final String URI = "uri";
		final String UNREAD_BYTES = "unread_bytes";
		final String TIMED_OUT = "timed_out";
		final String BLOCKED = "blocked";
		final String EOF = "eof";

		final String ARGUMENTS_SPECIFIER = "z";
		final int STREAM_ARGUMENT = 0;

		try {
			RuntimeServices runtimeServices = this
					.getRuntimeServices();
			InvocationService invocationService = runtimeServices
					.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, STREAM_ARGUMENT);

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = runtimeContext
					.getResourceArgument(STREAM_ARGUMENT);
			Resource resource = resourceValue.getResource();

			XAPIArray outputArray = runtimeContext.createArray();
			
			// Each key is read in its own try block, so a getter that fails only leaves that key
			// out and the array is still returned.
			try {
				/*
				 * Wrapper_type
				 */
				String wrapperName = streamService.getStreamWrapperName(resource);
				// wrapper_type is left out when the wrapper name is empty, and uri below likewise.
				if (!wrapperName.equals("")) { //$JL-I18N$
					outputArray.put(WRAPPER_TYPE, wrapperName);
				}
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2584", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			
			try {
				/*
				 * Stream_type
				 */
				String streamTypeName = streamService.getStreamName(resource);
				outputArray.put(STREAM_TYPE, streamTypeName);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2585", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			} 
			
			try {
				/*
				 * Mode
				 */
				String accessMode = streamService.getAccessMode(resource);
				outputArray.put(MODE, accessMode);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) {
					LOGGER.log(P8Level.DEBUG, "2586", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * Unread bytes
				 */
				int unreadBytes = streamService.getUnreadBytes(resource);
				outputArray.put(UNREAD_BYTES, unreadBytes);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2587", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * Seekable
				 */
				boolean seekable = streamService.getSeekable(resource);
				outputArray.put(SEEKABLE, seekable);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2588", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * URI
				 */
				String uri = streamService.getURL(resource);
				if (uri != null && !uri.equals("")) { //$JL-I18N$
					outputArray.put(URI, uri);
				}
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2589", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * Time_out
				 */
				boolean timedOut = streamService.getTimedOut(resource);
				outputArray.put(TIMED_OUT, timedOut);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2590", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * Blocking
				 */
				boolean blocked = streamService.getBlocking(resource);
				outputArray.put(BLOCKED, blocked);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2591", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			try {
				/*
				 * End of file
				 */
				boolean eof = streamService.getEndOfStream(resource);
				outputArray.put(EOF, eof);
			} catch (XAPIException exc) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2592", new Object[] { //$JL-SYS_OUT_ERR$ 
							exc });  
				}
			}
			
			// Now put the array on return
			runtimeContext.setReturnValue(outputArray);
			
		} catch (XAPIException e) {
			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
				LOGGER.log(P8Level.DEBUG, "2582", new Object[] { //$JL-SYS_OUT_ERR$ 
						e });  
			}
			// Only a failure before the array is built, such as a bad stream, returns false.
			runtimeContext.setReturnValue(false);
		}

		return;
	}

	/**
	 * Set the read timeout on a stream. This function is bound to the
	 * "stream_set_timeout" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_set_timeout")
	@XAPIAliases("socket_set_timeout")
	public void streamSetTimeout(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "zz|z";
		final int SOCKET_ARGUMENT = 0;
		final int SECONDS_ARGUMENT = 1;
		final int MICROSECONDS_ARGUMENT = 2;

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Check for a stream.
			checkStream(runtimeContext, SOCKET_ARGUMENT);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = runtimeContext
					.getResourceArgument(SOCKET_ARGUMENT);
			Resource resource = resourceValue.getResource();
			
			int seconds = runtimeContext.getIntegerArgument(SECONDS_ARGUMENT);
			
			// The timeout is built in milliseconds. Example: 2 s and 500000 µs give 2500 ms.
			// Microseconds below 1000 are lost to integer division. The arithmetic is int, so
			// seconds above 2147483 wrap.
			int milliseconds = seconds * 1000;
			
			// Get the microseconds, if any
			if (arguments.length > 2) {
				int microseconds = runtimeContext.getIntegerArgument(MICROSECONDS_ARGUMENT);
				milliseconds += microseconds / 1000;
			}
		
			// A timeout of zero is set to 1 ms.
			if (milliseconds == 0) {
				// A total of 0 ms (for example 0 s and 500 µs) becomes 1 ms, so setTimeout never
				// receives 0 from here.
				milliseconds = 1;
			}
			
			// Set the timeout
			boolean returnVal = streamService.setTimeout(resource, milliseconds);

			runtimeContext.setReturnValue(returnVal);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	/**
	 * Set blocking/non-blocking mode on a stream. This function is bound to the
	 * "stream_set_blocking" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_set_blocking")
	@XAPIAliases("socket_set_blocking")
	public void streamSetBlocking(RuntimeContext runtimeContext) {
	
		final String ARGUMENTS_SPECIFIER = "zz";
		final int SOCKET_ARGUMENT = 0;
		final int MODE_ARGUMENT = 1;

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Check for a stream.
			checkStream(runtimeContext, SOCKET_ARGUMENT);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Gets the stream resource from argument array.
			XAPIResource resourceValue = runtimeContext
					.getResourceArgument(SOCKET_ARGUMENT);
			Resource resource = resourceValue.getResource();
			
			int mode = (int)runtimeContext.getIntegerArgument(MODE_ARGUMENT);
			
			boolean blocking;
			
			// Any nonzero mode means blocking.
			if (mode == 0) {
				blocking = false;
			} else {
				blocking = true;
			}
			
			// Set blocking state
			streamService.setBlocking(resource, blocking);
			
			// Set return value to true
			runtimeContext.setReturnValue(true);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	
	/**
	 * Accept a connection on a socket created by stream_socket_server(). This
	 * function is bound to the "stream_socket_accept" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_socket_accept")
	public void streamSocketAccept(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "r|dz";
		final int RESOURCE_ARGUMENT = 0;
		
		try {
			
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[RESOURCE_ARGUMENT];
			Resource resource = resourceValue.getResource();
			
			Resource returnResource = streamService.accept(resource, 0);

			runtimeContext.setReturnValue(returnResource);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	
	/**
	 * Open a socket connection server. This
	 * function is bound to the "stream_socket_server" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_socket_server")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue})
	public void streamSocketServer(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|zzlr";
		final int LOCAL_ADDRESS_ARGUMENT = 0;
		// Starts empty so the warning in the catch block can name an address even if the failure
		// comes before it is read.
		String localAddress = new String();
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();
		ResourceService resourceService = runtimeServices.getResourceService();
		
		StreamError streamError = new StreamError();
		
		try {

			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			localAddress = ((XAPIString) arguments[LOCAL_ADDRESS_ARGUMENT]).getString();
			
			// Create a new stream context for the socket
			Resource streamResource = resourceService.createStreamContext(false);
			StreamContext streamContext = getStreamContext(streamResource);
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions
					.setPersistent(false)
					.setReportErrors(true);
			
			// Set the transport options
			TransportOptions transportOptions = new TransportOptions();
			transportOptions
					.setBind(true)
					.setServer(true);
			
			// Create the transport stream
			Resource socket = streamService.createTransportStream(configurationOptions, localAddress, 
					transportOptions, 0, streamContext, streamError);
			
			runtimeContext.setReturnValue(socket);

		} catch (XAPIException e) {

			String functionName = invocationService.getActiveFunction();

			// Any XAPIException, including one from argument reading, is reported as a failure to
			// bind the local address, with the stream error text.
			runtimeServices.raiseError(XAPIErrorType.Warning, null,
					"Stream.UnableToConnect", new Object[] { functionName,
							localAddress, streamError.getErrorString() });
			
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	/**
	 * Open socket.
	 * 
	 * @param runtimeContext The runtime context.
	 * @param persistent True for a persistent connection.
	 */
	private void openSocket(RuntimeContext runtimeContext, boolean persistent) {
		
		final String ARGUMENTS_SPECIFIER = "s|lzzd";
		final int HOSTNAME_ARGUMENT = 0;
		final int PORT_ARGUMENT = 1;
		final int ERRNO_ARGUMENT = 2;
		final int ERROR_STRING_ARGUMENT = 3;
		final int TIMEOUT_ARGUMENT = 4;

		// The buffer starts empty so the warning in the catch block has a host string even if the
		// failure comes before the argument is read.
		StringBuffer hostname = new StringBuffer();
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamError streamError = new StreamError();
		StreamService streamService = runtimeServices.getStreamService();
		
		// Validates the arguments.
		Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
				ARGUMENTS_SPECIFIER, false);
		if (arguments == null) {
			runtimeContext.setReturnValue(false);
			return;
		}

		try {
			
			int timeout = -1;

			if (arguments.length > TIMEOUT_ARGUMENT) {
				// Seconds become milliseconds: 2.9 gives 2900 ms. With no timeout argument, -1 is
				// passed.
				double inTimeout = (Double) arguments[TIMEOUT_ARGUMENT];
				timeout = (int) (inTimeout * 1000);
			}
			
			// Gets hostname argument.
			hostname = new StringBuffer(((XAPIString) arguments[HOSTNAME_ARGUMENT]).getString());

			// Gets port argument.
			if (arguments.length > PORT_ARGUMENT) {
				// The port is appended only when given: host and 80 give "host:80".
				int port = (Integer) arguments[PORT_ARGUMENT];
				hostname.append(':');
				hostname.append(port);
			}
			
			// Get the resource service
			ResourceService resourceService = runtimeServices.getResourceService();
			
			// Create a new stream context for the socket
			Resource streamResource = resourceService.createStreamContext(false);
			StreamContext streamContext = getStreamContext(streamResource);
			
			// Set the hostname for the socket
			String url = hostname.toString();
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions
					.setPersistent(persistent)
					.setReportErrors(true);
			
			// Set the transport options
			TransportOptions transportOptions = new TransportOptions();
			transportOptions
					.setBind(true)
					.setServer(false)
					.setConnect(true);
			
			// Preset to false so that only a resource returned by createTransportStream replaces
			// it.
			runtimeContext.setReturnValue(false);

			// Create the transport stream
			Resource socket = streamService.createTransportStream(configurationOptions, url, 
					transportOptions, timeout, streamContext, streamError);

			runtimeContext.setReturnValue(socket);
		} catch (XAPIException e) {

			String functionName = invocationService.getActiveFunction();

			runtimeServices.raiseError(XAPIErrorType.Warning, null,
					"Stream.UnableToConnect", new Object[] { functionName,
							hostname.toString(), streamError.getErrorString() });
			
			runtimeContext.setReturnValue(false);
		}

		// The error number and text are written back on success and on failure, but only for
		// by-reference arguments the caller supplied. A parse failure returns before this point
		// and leaves them unchanged.
		if (arguments.length > ERRNO_ARGUMENT) {
			runtimeContext.setIntegerArgument(ERRNO_ARGUMENT, streamError
					.getErrorNumber());
		}

		if (arguments.length > ERROR_STRING_ARGUMENT) {
			runtimeContext.setStringArgument(ERROR_STRING_ARGUMENT,
					streamError.getErrorString());
		}

		return;
	}

	/**
	 * Open Internet or Unix domain socket connection. This function is bound to
	 * the "fsockopen" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fsockopen")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue})
	public void fsockopen(RuntimeContext runtimeContext) {
		openSocket(runtimeContext, false);
		return;
	}
	
	/**
	 * Open persistent Internet or Unix domain socket connection. This function
	 * is bound to the "pfsockopen" PHP function.
	 * 
	 * @param runtimeContext The runtime context.
	 */
	@XAPIFunction("pfsockopen")
	@XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByReference, XAPIPassSemantics.ByValue})
	public void pfsockopen(RuntimeContext runtimeContext) {
		openSocket(runtimeContext, true);
		return;
	}
	
	/**
	 * Returns the number of free bytes of a directory. This function is bound
	 * to the "disk_free_space" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("disk_free_space")
	@XAPIAliases("diskfreespace")
	public void diskFreeSpace(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s";
		final int PATH_ARGUMENT = 0;

		RuntimeServices runtimeServices = this.getRuntimeServices();
		EnvironmentService environmentService = runtimeServices.getEnvironmentService();
		FileLoadingStrategy fileLoadingStrategy = environmentService.getFileLoadingStrategy();
		InvocationService invocationService = runtimeServices.getInvocationService();
		// This is called before the try block, so a missing native library raises its
		// XAPIException to the caller rather than returning false.
		XAPICLibrary nativeLibrary = this.getNativeLibrary();

		try {

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Get the path
			String path = ((XAPIString) arguments[PATH_ARGUMENT]).getString();
			
			// Gets current working directory.
			String currentDirectory = fileLoadingStrategy.getCurrentWorkingDirectory();
			// Get full path.
			String actualPath = fileLoadingStrategy.findStartingFrom(path, currentDirectory, false);
			// Checks if file path if allowed to be used.
			boolean accessCheck = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(actualPath, path, true);

			// If no access is allowed then return.
			if (!accessCheck) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			double freeSpace = nativeLibrary.getDiskFreeSpace(actualPath);
			
			// A negative result signals a native failure. The native error text goes into the
			// warning.
			if (freeSpace < 0.0) {
				Object[] inserts = { nativeLibrary.getLastError() };
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null, "Stream.DiskFreeSpace",
						inserts);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			runtimeContext.setReturnValue(freeSpace);

		} catch (IOException e) {
			runtimeContext.setReturnValue(false);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}
	
	

	/**
	 * Find pathnames matching a pattern. This function is bound to the "glob"
	 * PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("glob")
	public void glob(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|l";
		final int PATTERN_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices
					.getInvocationService();

			FileLoadingStrategy fileLoadingStrategy = runtimeServices
					.getEnvironmentService().getFileLoadingStrategy();
			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			int flags = 0;
			
			if (arguments.length > FLAGS_ARGUMENT) {
				flags = (int) arguments[FLAGS_ARGUMENT];
			}
			
			String pattern = ((XAPIString) arguments[PATTERN_ARGUMENT])
					.getString();
			
			// Patterns longer than 260 characters are rejected with a warning before any path is
			// built.
			final int MAX_LENGTH = 260;
			// We limit the length of the string to 260
			if (pattern.length() > MAX_LENGTH) {

				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.GlobPatternTooLong", new Object[] { MAX_LENGTH });

				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Does the pattern specify an absolute path?
			String currentDirectory = new String();
			File patternFile = new File(pattern);
			if (!patternFile.isAbsolute()) {
				// If the absolute path is not specified, we need to append the
				// current directory
				currentDirectory = fileLoadingStrategy
						.getCurrentWorkingDirectory()
						+ File.separatorChar;
				pattern = currentDirectory + pattern;
			}
			
			// Get the native library
			XAPICLibrary nativeLibrary = this.getNativeLibrary();

			// Create an return object for the return information
			XAPICGlobResults results = new XAPICGlobResults();

			// GLOB_ONLYDIR is cleared before the native call and applied here instead, by testing
			// each result with File.isDirectory.
			boolean status = nativeLibrary.callGlob(pattern, flags
					& (~(GLOB_ONLYDIR)), results);

			// If we failed, we will return false with no more messages.
			if (!status) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			XAPIArray returnArray = runtimeContext.createArray();

			ArrayList<String> resultsList = results.getResults();
			// If we have no results, we will return an empty array
			if (resultsList.size() == 0) {
				// No match gives an empty array, while a native failure above gives false.
				runtimeContext.setReturnValue(returnArray);
				return;
			}
			
			// Gets the first result object 
			String firstResult = resultsList.get(0);
			// Checks if file path is allowed to be used.
			if (!fileLoadingStrategy.checkAgainstBaseDirectoryPaths(firstResult, firstResult, true)) {
				// Only the first match is checked against the base directory paths. If it fails,
				// the whole call returns false, not a filtered list.
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Convert each to an XAPI object
			for (String path : resultsList) {

				// If we are only looking for a directory, we need to validate the result
				if ((flags & GLOB_ONLYDIR) == GLOB_ONLYDIR) {
					File tmpFile = new File(path);
					if(!tmpFile.isDirectory()) {
						continue;
					}
				}
				
				// This drops the cwd prefix added above. It relies on every native result starting
				// with that prefix.
				String actualPath = path.subSequence(
						currentDirectory.length(), path.length()).toString();
				returnArray.putAtTail(actualPath);
			}

			runtimeContext.setReturnValue(returnArray);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	/**
	 * Moves an uploaded file to a new location.
	 * 
	 * This function is bound to the "move_uploaded_file" PHP
	 * function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("move_uploaded_file")
	public void moveUploadedFile(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "zz";
		final int SOURCE_ARGUMENT = 0;
		final int DESTINATION_ARGUMENT = 1;
		
		try {

			RuntimeServices runtimeServices = this.getRuntimeServices();
			EnvironmentService environmentService = runtimeServices
			.getEnvironmentService();

			FileLoadingStrategy fileLoadingStrategy = environmentService.getFileLoadingStrategy();
		
			InvocationService invocationService = runtimeServices
			.getInvocationService();
			
			ResourceService resourceService = runtimeServices.getResourceService();
			
			StreamService streamService = runtimeServices.getStreamService();
			
			// Only exact paths in this list can be moved. Any other source returns false with only
			// a debug log and no warning.
			ArrayList<String> uploadedFileList = fileLoadingStrategy.getUploadedFileNames();
						
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Get the source
			String source = runtimeContext.getStringArgument(SOURCE_ARGUMENT).getString();

			// Get the destination
			String destination = runtimeContext.getStringArgument(DESTINATION_ARGUMENT).getString();
			
			// Check if the source is one of the uploaded file list
			if (!uploadedFileList.contains(source)) {
				
				runtimeContext.setReturnValue(false);

				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2562", new Object[] { //$JL-SYS_OUT_ERR$ 
							source });  
				}
				
				return;
			}
			
			// Create the stream context
			Resource streamResource = resourceService.createStreamContext(
					false);
			
			StreamContext streamContext = getStreamContext(streamResource);
			
			// Configure any options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			// Errors are not reported for the unlink below, so a missing destination is not a
			// failure.
			configurationOptions.setReportErrors(false);
			configurationOptions.setDisableOpenBaseDirectory(false);
			
			// Unlink the destination and ignore any error
			streamService.unlink(configurationOptions, streamContext,
					destination);
			
			// Perform the rename operation
			boolean status = streamService.rename(configurationOptions,
					streamContext, source, destination);

			// A rename that fails falls back to a stream copy, and the source file is then
			// deleted. The result of the delete is not checked.
			if (!status) {
				// Try copying the stream manually
				status = performCopy(runtimeContext, source, destination);
				
				if (status) {
					// Lets get rid of the source file
					File uploadedFile = new File(source);
					uploadedFile.delete();
				}
			}
			
			// On success the source is taken out of the uploaded list obtained above, so a second
			// move of the same name is refused.
			if (status == true) {

				// If we renamed or copied, we need to remove this file from the list
				uploadedFileList.remove(source);
			} else {
				Object[] inserts = { source, destination };
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.MoveUploadedFailed", inserts);
			}
			
			runtimeContext.setReturnValue(status);
			return;
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
		
	}
	
	/**
	 * Copies sourceUrl to destUrl through the stream service. An XAPIException from open or copy
	 * propagates to moveUploadedFile, which returns false. Otherwise the result is true.
	 */
	private boolean performCopy(RuntimeContext runtimeContext, String sourceUrl, String destUrl) {
		
		final String SOURCE_FILE_MODE = "rb";
		final String DEST_FILE_MODE = "wb";

		RuntimeServices runtimeServices = this.getRuntimeServices();
		ResourceService resourceService = runtimeServices.getResourceService();
		StreamService streamService = runtimeServices.getStreamService();
		
		// Create the stream context
		Resource streamResource = resourceService
				.createStreamContext(false);

		StreamContext streamContext = getStreamContext(streamResource);
		
		// Configure any options
		ConfigurationOptions configurationOptions = new ConfigurationOptions();
		configurationOptions.setReportErrors(true);
		configurationOptions.setEnforceSafeMode(true);
		
		// Open the source file
		Resource sourceStream = streamService.open(configurationOptions,
				streamContext, sourceUrl, "rb");
		
		Resource destStream = streamService.open(configurationOptions,
				streamContext, destUrl, "wb");
		
		// Perform the copy - ignoring any broken transmission errors.
		streamService.copy(sourceStream, destStream, -1);
		
		streamService.close(sourceStream);
		streamService.close(destStream);

		return true;
	}
	
	/**
	 * Tells whether the filename was uploaded via HTTP POST.
	 * This function is bound to the
	 * "is_uploaded_file" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("is_uploaded_file")
	public void isUploadedFile(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "z";
		final int PATH_ARGUMENT = 0;

		try {
			
			RuntimeServices runtimeServices = this.getRuntimeServices();
			EnvironmentService environmentService = runtimeServices
			.getEnvironmentService();

			FileLoadingStrategy fileLoadingStrategy = environmentService.getFileLoadingStrategy();
		
			InvocationService invocationService = runtimeServices
			.getInvocationService();
			
			ArrayList<String> uploadedFileList = fileLoadingStrategy.getUploadedFileNames();
						
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String path = runtimeContext.getStringArgument(0).getString();
						
			// Only an exact string match against the uploaded list counts. No path normalising is
			// done here.
			if (uploadedFileList.contains(path)) {
				runtimeContext.setReturnValue(true);
			} else {
				runtimeContext.setReturnValue(false);
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2560", new Object[] { //$JL-SYS_OUT_ERR$ 
							path });  
				}
				return;
			}
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	/**
	 * Returns canonicalized absolute pathname.
	 * This function is bound to the "realpath" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("realpath")
	public void realpath(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "z";
		final int PATH_ARGUMENT = 0;
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices
					.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
			ResourceService resourceService = runtimeServices.getResourceService(); 
			
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String path = runtimeContext.getStringArgument(0).getString();
			
			// A path made only of whitespace returns false. The empty string does not match \s+,
			// so it reaches the cwd branch below.
			if (path.matches("\\A\\s+\\z")) {
				runtimeContext.setReturnValue(false);
				return;
			}
						
			EnvironmentService environmentService = runtimeServices
					.getEnvironmentService();
			FileLoadingStrategy fileLoadingStrategy = environmentService
					.getFileLoadingStrategy();
					
			// An empty path resolves to the current working directory without any base directory
			// or existence check.
			if(path.length() == 0) {
				runtimeContext.setReturnValue(fileLoadingStrategy.getCurrentWorkingDirectory());
				return;
			}
			
			String realPath = null;
			try {
				
				// The path is resolved against the cwd and then canonicalized. The base directory
				// check and the existence check below use that final form.
				realPath = fileLoadingStrategy.findStartingFrom(path, fileLoadingStrategy.getCurrentWorkingDirectory());

				// The canonical path will get rid of any redundancy
				realPath = fileLoadingStrategy.getCanonicalPath(realPath);
				
			} catch (IOException exception) {
				if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_ERR$
					LOGGER.log(P8Level.DEBUG, "2583", new Object[] { //$JL-SYS_OUT_ERR$ 
							exception });  
				}
				runtimeContext.setReturnValue(false);
				return;
			}
				
			// Checks if file is allowed to be used for the read access.
			if (!fileLoadingStrategy.checkAgainstBaseDirectoryPaths(realPath, realPath, true)) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Create the stream context
			Resource streamResource = resourceService.createStreamContext(false);
			
			StreamContext streamContext = getStreamContext(streamResource);
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setEnforceSafeMode(true);

			boolean fileExists = streamService.checkAccess(configurationOptions, streamContext, realPath, 
					CheckAccessType.Exists);
						
			if(!fileExists) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			runtimeContext.setReturnValue(realPath);
			return;
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
					
		return;
	}
	

	/**
	 * Sets access and modification time of file.
	 * This function is bound to the "touch" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("touch")
	public void touch(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "z|zz";
		final int FILENAME_ARGUMENT = 0;
		final int TIME_ARGUMENT = 1;
		final int ACCESS_TIME_ARGUMENT = 2;
		
		final String ACCESS_MODE = "a";
		
		RuntimeServices runtimeServices = this.getRuntimeServices();

		try {
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
			ResourceService resourceService = runtimeServices.getResourceService(); 
			
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			boolean setModTime = false;
			int accessTime = 0;
			int modTime = 0;
			boolean setAccessTime = false;

			// Check if we have a mod time
			if (arguments.length > 1 ) {
				setModTime = true;
				modTime = runtimeContext.getIntegerArgument(TIME_ARGUMENT);
			}

			// Check if we have an access time
			if (arguments.length > 2) {
				setAccessTime = true;
				accessTime = runtimeContext.getIntegerArgument(ACCESS_TIME_ARGUMENT);
			}
			
			String fileName = runtimeContext.getStringArgument(0).getString();
					
			// Create a default stream context
			Resource streamResource = resourceService.createStreamContext(false);
			StreamContext streamContext = getStreamContext(streamResource);
			
			EnvironmentService environmentService = runtimeServices
			.getEnvironmentService();
			FileLoadingStrategy fileLoadingStrategy = environmentService
					.getFileLoadingStrategy();
					
			String currentDirectory = fileLoadingStrategy.getCurrentWorkingDirectory();
			String actualFileName = null;
			
			try {
				// A path that cannot be resolved gives the same TouchCantCreate warning as a
				// failed create.
				actualFileName = fileLoadingStrategy.findStartingFrom(fileName, 
						currentDirectory, false);
			} catch (IOException exception) {
				ErrorService errorService = runtimeServices.getErrorService();
				String reason = errorService.getMessageFromBundle(null, "Stream.NoFileOrDir");				
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, 
						"Stream.TouchCantCreate", new Object[]{ fileName, reason });
				runtimeContext.setReturnValue(false);
				return;
			}

			// Checks if file is allowed to be used for the required access.
			boolean accessCheck = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(actualFileName, fileName, true);

			if (!accessCheck) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setPersistent(false);
			configurationOptions.setReportErrors(false);
			configurationOptions.setEnforceSafeMode(true);

			File checkFileExists = new File(actualFileName);
			// Only a missing file is created. Mode "a" creates it without truncating and the
			// stream is closed at once, so an existing file's content is never touched.
			if(!checkFileExists.exists()) {
			
				Resource file;
				try {
					file = streamService.open(configurationOptions, streamContext, actualFileName, ACCESS_MODE);					
					streamService.close(file);
				} catch (XAPIException exception) {
					
					ErrorService errorService = runtimeServices.getErrorService();
					String reason = errorService.getMessageFromBundle(null, "Stream.NoFileOrDir");
					
					// The reason in the warning is the cause's message when there is one, and
					// otherwise the generic no-file message.
					if (exception.getCause() != null) {
						reason = exception.getCause().getMessage();
					}
					
					runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, 
							"Stream.TouchCantCreate", new Object[]{ fileName, reason });
					runtimeContext.setReturnValue(false);
					return;
				}
			}
			

			// Prepare to set the last modified time
			XAPICLibrary nativeLibrary = this.getNativeLibrary();

			// The two flags tell the native call which times were given: the mtime comes from
			// argument 1 and the atime from argument 2.
			boolean status = nativeLibrary.setFileTimes(actualFileName, setModTime, modTime, setAccessTime, accessTime);			

			if (!status) {
				Object[] inserts = { nativeLibrary.getLastError() };
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.TouchUtimeFailed", inserts);
				runtimeContext.setReturnValue(false);
				return;
			}

			runtimeContext.setReturnValue(true);
			return;
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
					
		return;
	}
	
	/**
	 * Changes the current umask.
	 * This function is bound to the "umask" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("umask")
	public void umask(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "z";
		final int MASK_ARGUMENT = 0;
		
		// Temporary umask used while reading the current value
		final int TEMP_UMASK = 0777 & ~(0700);
		
		try {
			
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();

			final int argCount = runtimeContext.countArguments();
			
			// Reading the umask requires setting one. A temporary 0777 & ~0700 = 0077 is set, and
			// the call returns the previous mask. The first read in a request is stored in
			// originalUMaskValue, and onEndRequest restores it.
			XAPICLibrary nativeLibrary = this.getNativeLibrary();
			
			// Setting a temporary umask returns the current one
			int currentUMask = nativeLibrary.changeUMask(TEMP_UMASK);
			
			// We currently set the original umask value if we have not already
			if(originalUMaskValue == UMASK_NOT_CHANGED) {
				// Lets keep the original value
				originalUMaskValue = currentUMask;
			}
			
			// With no argument, the value just read is put back, so umask() only reports the mask.
			// With an argument, the mask is replaced.
			if (argCount == 0) {
				// No new mask given, so restore the current value
				nativeLibrary.changeUMask(currentUMask);
			} else {
				// Check the function has the correct number of parameters.
				if (!invocationService.checkArgumentCount(runtimeContext,
						ARGUMENTS_SPECIFIER, false)) {
					runtimeContext.setReturnValue(null);
					return;
				}

				// Validates the arguments.
				Object[] arguments = invocationService.parseArguments(
						runtimeContext,
						runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
						false);
				
				if (arguments == null) {
					runtimeContext.setReturnValue(false);
					return;
				}
		
				int mask = runtimeContext.getIntegerArgument(MASK_ARGUMENT);
				
				// Set the new umask
				nativeLibrary.changeUMask(mask);
			}

			// The return value is always the mask in force before this call, whether or not it was
			// changed.
			runtimeContext.setReturnValue(currentUMask);
			return;
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
					
		return;
	}
	
	/**
	 * Reads an entire file.
	 * This function is bound to the "readfile" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("readfile")
	public void readfile(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|br!";
		final int FILENAME_ARGUMENT = 0;
		final int USE_INCLUDE_PATH_ARGUMENT = 1;
		final int CONTEXT_ARGUMENT = 2;
		
		final String FILE_OPEN_MODE = "rb";
	
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();
			OutputService outputService = runtimeServices.getOutputService();
			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Create a default stream context
			Resource streamResource = resourceService.createStreamContext(false);
			
			// An explicit null context keeps the default one. A resource that is not a context
			// gives getStreamContext null, which warns below.
			if(arguments.length > CONTEXT_ARGUMENT && arguments[CONTEXT_ARGUMENT] != null) {
				XAPIResource resourceValue = (XAPIResource) arguments[CONTEXT_ARGUMENT];
				streamResource = resourceValue.getResource();
			}
			StreamContext streamContext = getStreamContext(streamResource);
			
			if(streamContext == null) {
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			boolean useIncludePath = false;
			if(arguments.length > USE_INCLUDE_PATH_ARGUMENT) {
				useIncludePath = (boolean)arguments[USE_INCLUDE_PATH_ARGUMENT];
			}
	
			// Gets the file name.
			String filename = ((XAPIString) arguments[FILENAME_ARGUMENT]).getString();
			
			// An empty file name returns false without a warning and without opening anything.
			if(filename == null || filename.length() == 0) {
				runtimeContext.setReturnValue(false);
				return;
			}
						
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);	
			configurationOptions.setUsePath(useIncludePath);

			// Opens the file for reading.
			Resource file = streamService.open(configurationOptions, streamContext, filename, FILE_OPEN_MODE);
			
			// File bytes are written straight into the output buffer, and the byte count is the
			// return value.
			ByteArrayOutputStream streamContents = outputService.getByteArrayOutputStream();
			
			int totalBytesRead = readStream(streamService, file, -1, streamContents);
			
			if (totalBytesRead == -1) {
				totalBytesRead = 0;
			}
			
			streamService.close(file);
		
			runtimeContext.setReturnValue(totalBytesRead);
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
					
		return;
	}

	/**
	 * Returns information about a file path.
	 * This function is bound to the "pathinfo" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("pathinfo")
	public void pathinfo(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|l";
		final int PATH_ARGUMENT = 0;
		final int OPTIONS_ARGUMENT = 1;
		
		final String DIRNAME_KEY = "dirname";
		final String BASENAME_KEY = "basename";
		final String EXTENSION_KEY = "extension";
		final String FILENAME_KEY = "filename";
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();

		try {
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			boolean returnDirname = true;
			boolean returnBasename = true;
			boolean returnExtension = true;
			boolean returnFilename = true;
	
			if (arguments.length > OPTIONS_ARGUMENT) {
				int optionsParam = (int) arguments[OPTIONS_ARGUMENT];
				// Each option bit is tested on its own. Example: 6 (PATHINFO_BASENAME |
				// PATHINFO_EXTENSION) turns on basename and extension only.
				returnDirname = (optionsParam & PATHINFO_DIRNAME) == 1;
				returnBasename = (optionsParam & PATHINFO_BASENAME) == 2;
				returnExtension = (optionsParam & PATHINFO_EXTENSION) == 4;
				returnFilename = (optionsParam & PATHINFO_FILENAME) == 8;
			}
		
			// Gets the path.
			String path = ((XAPIString) arguments[PATH_ARGUMENT]).getString();

			XAPIArray returnArray = runtimeContext.createArray();

			if (returnDirname) {
				
				String dirname = streamService.getDirectoryName(path);

				//  only add the dirname if it is not empty
				if (!dirname.equals("")) { //$JL-I18N$
					returnArray.put(DIRNAME_KEY, dirname);
				}
			}
		
			String basename = null;
			if (returnBasename) {
				basename = streamService.getBaseName(path, "");
				returnArray.put(BASENAME_KEY, basename);
			}
		
			if (returnExtension) {
				if (basename == null) {
					basename = streamService.getBaseName(path, "");
				}
				// The extension is whatever follows the last period of the base name: "a.tar.gz"
				// gives "gz" and ".htaccess" gives "htaccess". A name without a period gets no
				// extension key.
				int lastPeriodIndex = basename.lastIndexOf('.');
				//  only add the extension if there is a period
				if (lastPeriodIndex != -1) {
					String extension = basename.substring(lastPeriodIndex + 1);
					returnArray.put(EXTENSION_KEY, extension);
				}
			}
			
			if (returnFilename) {
				if (basename == null) {
					basename = streamService.getBaseName(path, "");
				}
				// The file name is the base name up to its last period: "a.tar.gz" gives "a.tar",
				// ".htaccess" gives "", and a name without a period is kept whole.
				int lastPeriodIndex = basename.lastIndexOf('.');
				if (lastPeriodIndex == -1) {
					lastPeriodIndex = basename.length();
				}
				String filename = basename.substring(0, lastPeriodIndex);
				returnArray.put(FILENAME_KEY, filename);
			}
			
			// The full array is returned only when all four parts are wanted, as with no options
			// or 15. For any subset, only the first entry present is returned, in the order
			// dirname, basename, extension, filename.
			if ((returnDirname & returnBasename & returnExtension
					& returnFilename)) {
				runtimeContext.setReturnValue(returnArray);
			} else {
				// Only one we need, so give it.
				if (returnArray.count(false) > 0) {
					Object returnObject = returnArray
							.removeHead(XAPIValueType.Mixed);
					runtimeContext.setReturnValue(returnObject);
				} else {
					// Nothing was found, so return an empty string.
					runtimeContext.setReturnValue(runtimeContext
							.createString(new String()));
				}
			}
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;
	}
	
	/**
	 * Create a file with a unique file name.
	 * This function is bound to the "tempnam" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("tempnam")
	public void tempnam(RuntimeContext runtimeContext) {
				
		final String ARGUMENTS_SPECIFIER = "zz";
		final int DIRECTORY_ARGUMENT = 0;
		final int PREFIX_ARGUMENT = 1;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		EnvironmentService environmentService = runtimeServices.getEnvironmentService();

		FileLoadingStrategy fileLoadingStrategy = environmentService
		.getFileLoadingStrategy();

		try {
			
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext,
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
					false);
			
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String directory = runtimeContext.getStringArgument(DIRECTORY_ARGUMENT).getString();
			
			String prefix = runtimeContext.getStringArgument(PREFIX_ARGUMENT).getString();
			
			// Checks if file is allowed to be used.
			boolean accessCheck = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(directory, directory, true);

			// If no access is allowed then return.
			if (!accessCheck) {
				// The directory is checked against the base directory paths before any file is
				// created.
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String createdFileName = environmentService.createTempFile(directory, prefix);
			
			// A null name from createTempFile returns false.
			if (createdFileName == null) {
				runtimeContext.setReturnValue(false);
			} else {
				runtimeContext.setReturnValue(createdFileName);
			}
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}
	
	/**
	 * Gets character from file pointer.
	 * This function is bound to the "fgetc" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fgetc")
	public void fgetc(RuntimeContext runtimeContext) {
				
		final String ARGUMENTS_SPECIFIER = "r";
		final int FILE_ARGUMENT = 0;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();
		
		try {

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FILE_ARGUMENT);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FILE_ARGUMENT];
			Resource resource = resourceValue.getResource();
		
			byte[] buffer = new byte[1];
			
			int result = streamService.read(resource, buffer, 0, buffer.length);

			// Only a read of exactly one byte returns data. Zero bytes or -1 return false.
			switch (result) {
				case 1:
					runtimeContext.setReturnValue(buffer);
					break;
				default:
					runtimeContext.setReturnValue(false);
			}

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}
	
	/**
	 * Gets line from file pointer and parse for CSV fields.
	 *
	 * This function is bound to the "fgetcsv" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fgetcsv")
	public void fgetcsv(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "r|Zss";
		final int FILE_ARGUMENT = 0;
		final int LENGTH_ARGUMENT = 1;
		final int DELIMITER_ARGUMENT = 2;
		final int ENCLOSURE_ARGUMENT = 3;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();
		
		try {

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, 
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FILE_ARGUMENT];
			Resource resource = resourceValue.getResource();
			
			// Get the length, delimiter and enclosure parameters
			int length = 0;
			String delimiter = ",";
			String enclosure = "\"";
			// The cases fall through on purpose. Four parsed arguments read the enclosure,
			// delimiter and length; three read the delimiter and length; two read only the length.
			// The defaults stay for whatever was not given.
			switch (arguments.length) {
			case 4:
				enclosure = runtimeContext.getStringArgument(ENCLOSURE_ARGUMENT).getString();
			case 3:
				delimiter = runtimeContext.getStringArgument(DELIMITER_ARGUMENT).getString();
			case 2:
				length = runtimeContext.getIntegerArgument(LENGTH_ARGUMENT);
			}
						
			// The delimiter must be a single character
			if (delimiter.length() == 0) {
				
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, 
						null, "fgetcsv.DelimiterMustBeChar", null);
				runtimeContext.setReturnValue(false);
				return;
			} else if (delimiter.length() > 1) {
				// A longer delimiter only raises a notice. Parsing then matches the whole encoded
				// string as the delimiter, because testBytes compares every byte of it.
				runtimeServices
						.raiseDocRefError(null, null, null,
								XAPIErrorType.Notice, null,
								"fgetcsv.DelimiterMustBeSingle", null);
			}
			
			// The enclosure must be a single character
			if (enclosure.length() == 0) {
				
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"fgetcsv.EnclosureMustBeChar", null);
				runtimeContext.setReturnValue(false);
				return;
			} else if (enclosure.length() > 1) {
				// As with the delimiter, a longer enclosure is matched as a whole byte sequence
				// after the notice.
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Notice, null,
						"fgetcsv.EnclosureMustBeSingle", null);
			}
			
			// We need to validate that the length was not passed in negative.
			if (length < 0) {
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"fgetcsv.LengthNotNeg", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			byte[] readData = null;
			
			// A length of 0 means no limit. Otherwise one extra byte is requested, so length 10
			// calls getLine with 11.
			if(length == 0) {
				
				// By passing a -1 we will be able to use the environment service
				// to handle getting the line for us.
				readData = streamService.getLine(resource, -1);
			} else {

				// We could have a \r\n as our delimiter but fgets is looking for the max length just before that delimiter.
				readData = streamService.getLine(resource, length + 1);
			}

			// An empty read means the end of the stream, which returns false rather than an empty
			// array.
			if (readData.length > 0) {
				XAPIArray arr = runtimeServices.getVariableService().createArray();
			
				try {
					
					// Delimiter and enclosure are encoded to bytes, because parseCSV compares raw
					// line bytes. The escape is always the single backslash in ESCAPE_BYTES.
					parseCSV(streamService, resource, 
							runtimeServices.getEnvironmentService().encodeString(delimiter), 
							runtimeServices.getEnvironmentService().encodeString(enclosure), 
							ESCAPE_BYTES, readData, arr);
					
					runtimeContext.setReturnValue(arr);
					
				} catch (IOException e) {
					// ByteArrayOutputStream.write(byte[]) is inherited from OutputStream and
					// declares IOException, but writing to memory does not throw it.
					assert(false);
					runtimeContext.setReturnValue(false);
				}
				
				
			} else {
				runtimeContext.setReturnValue(false);
			}
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}
	
	/**
	 * Splits one line (plus any further lines pulled in by an open enclosure) into fields appended
	 * to arr. Example: "a,\n" gives ["a", ""]. The newline after the comma becomes an empty last
	 * field.
	 */
	private void parseCSV(StreamService streamService, Resource resource, 
			byte [] delimiter, byte [] enclosure, byte [] escape, byte [] readData,
			XAPIArray arr) throws IOException {
		
		int offset = 0;
		boolean danglingEnclosure = false;
		
		ByteArrayOutputStream entity = new ByteArrayOutputStream();		

		findResults results = null;		
		
		// Leading whitespace in a field is skipped, but never inside a continued enclosure and
		// never across a line end. So "a, b" gives "b" for the second field, while a space inside
		// quotes is kept.
		while(offset < readData.length) {
			
			// Ignore white space
			while(danglingEnclosure == false && offset < readData.length && isNewLine(readData, offset) == 0 && 
					isspace(readData[offset])){
				offset++;
			}
	
			if (offset < readData.length) {
				
				// Each call returns a fresh partial field. The partial is appended to entity, so a
				// field that spans several lines is built up across iterations before it is
				// stored.
				results = findNextDelimiter(readData, offset, delimiter, enclosure, escape, danglingEnclosure);
				danglingEnclosure = results.danglingEnclosure;
							
				if (results.subEntity.size() > 0) {
					entity.write(results.subEntity.toByteArray());
				}
				
				// An open enclosure at the end of the buffer pulls the next line from the same
				// stream. The next line continues the same entity from offset 0 and the entity is
				// not stored yet. An empty line read (end of stream) ends the loop.
				if(danglingEnclosure) {
				
					// Read another line for the entity
					readData = streamService.getLine(resource, -1);
					offset = 0;
					continue;
				}
				

				// Place the entity in the array
				arr.putAtTail(entity.toByteArray());
				
				// Reset the entity buffer
				entity.reset();
				offset = results.newOffset;								
			}
		}
		
		// The stream ended while an enclosure was still open, so the partial field collected so
		// far is stored as the last field.
		if(danglingEnclosure) {
			arr.putAtTail(entity.toByteArray());			
		}
		
		return;
		
	}

	/**
	 * Finds the next delimiter.
	 *
	 * @param readData The buffer of data we are currently parsing.
	 * @param offset The current offset.
	 * @param delimiter Current delimiter we are looking for
	 * @param enclosure Current enclosure we are looking for
	 * @param escape Current escape character we are looking for, default is backslash
	 * @param danglingEnclosure flag to indicate that we have an enclosure that goes to the next line.
	 * @return a findResults object
	 */
	private findResults findNextDelimiter(byte[] readData, int offset, byte[] delimiter, byte [] enclosure, 
			byte [] escape, boolean danglingEnclosure) throws IOException {
		
		findResults fr = new findResults();
		
		boolean escapeNext = false;
		boolean includeEnclosure = false;
		
		// There are three states. IGNORE_ENCLOSURE is an unenclosed field, where enclosure bytes
		// are plain data. DANGLING_ENCLOSURE is inside an enclosed section, where delimiters and
		// newlines are data. HANDLE_ENCLOSURE means an enclosure was just opened or closed, and
		// the next byte decides what comes next. A call that continues a field from an earlier
		// line starts in DANGLING_ENCLOSURE, so its first enclosure byte acts as a closing one.
		int enclosureState = IGNORE_ENCLOSURE;
		
		// See if we have a dangling enclosure to start handling.
		if (danglingEnclosure) {
			enclosureState = DANGLING_ENCLOSURE;
		}						
		else if (testBytes(readData, offset, enclosure)) {
			enclosureState = HANDLE_ENCLOSURE;
		} else {
			enclosureState = IGNORE_ENCLOSURE;
		}
		
		boolean entityFound = false;
		
		// The scan stops at the first delimiter found outside an enclosed section. Example, with
		// enclosure " and delimiter ",": for "a""b",c the opening quote writes nothing and enters
		// DANGLING_ENCLOSURE. The quote after a moves to HANDLE_ENCLOSURE and sets
		// includeEnclosure. The next quote is written and goes back to DANGLING_ENCLOSURE. The
		// quote after b returns to HANDLE_ENCLOSURE, so the comma at index 6 ends the field as a"b
		// with newOffset 7.
		while((offset < readData.length) && (entityFound == false)){
						
			if (testBytes(readData, offset, enclosure) && enclosureState != IGNORE_ENCLOSURE) {	
						
				// An enclosure right after an unpaired escape byte is written as data, and the
				// enclosure state is left as it was. Example: "a\"b" yields a\"b, keeping the
				// backslash, because the escape branch always writes the escape byte.
				if (escapeNext) {
					// We need to pass the character on
					escapeNext = false;
					fr.subEntity.write(readData, offset, enclosure.length);
				}
				else if (enclosureState == HANDLE_ENCLOSURE) {
					// includeEnclosure becomes true only after a closing candidate in
					// DANGLING_ENCLOSURE. So an opening enclosure is dropped, while the second
					// byte of a doubled enclosure ("") is kept once.
					if (includeEnclosure) {
						fr.subEntity.write(readData, offset, enclosure.length);
					}
					
					// Place us into dangling state
					enclosureState = DANGLING_ENCLOSURE;
				}
				else if(enclosureState == DANGLING_ENCLOSURE) {
					// This is a closing candidate inside the enclosed section. Nothing is written
					// yet. If an enclosure follows, it is written as a literal; if a delimiter
					// follows, the field ends.
					includeEnclosure = true;
				
					// We now have a potential to have another dangling enclosure
					enclosureState = HANDLE_ENCLOSURE;

				} 
				
				// We need to process the entire enclosure
				offset += enclosure.length;
				
			} else if (testBytes(readData, offset, delimiter) && enclosureState != DANGLING_ENCLOSURE) {
				// A delimiter ends the field in IGNORE_ENCLOSURE and HANDLE_ENCLOSURE only. Inside
				// DANGLING_ENCLOSURE it falls through to the plain-byte branch and is kept as
				// data.
				escapeNext = false;
				entityFound = true;
				fr.newOffset = offset + delimiter.length;
			} else if (testBytes(readData, offset, escape)) {
				// The escape byte is copied into the field and toggles escapeNext, so "\\" cancels
				// itself. It also drops HANDLE_ENCLOSURE to IGNORE_ENCLOSURE, so a field that
				// starts with an enclosure followed by a backslash is read as unenclosed from then
				// on.
				escapeNext = !escapeNext;

				// Add escape always
				fr.subEntity.write(escape);

				offset += escape.length;
				
				// If handle_enclosure, change it to ignore.  Otherwise,
				// keep whatever state we are in.
				if (enclosureState == HANDLE_ENCLOSURE) {
					enclosureState = IGNORE_ENCLOSURE;
				}
			} else {
				escapeNext = false;
				
				// Any ordinary byte after HANDLE_ENCLOSURE means the enclosed section is over.
				// Later enclosure bytes in this field are then plain data: "a"x"b" gives ax"b".
				if (enclosureState == HANDLE_ENCLOSURE) {
					enclosureState = IGNORE_ENCLOSURE;
				}

				// We need to check for a new line.  If we are at one that is
				// either across two lines or just one line, we should just pass it
				// on if we are in enclosure state. 
				int nlLen = isNewLine(readData, offset);
				// Newline bytes (\n, or \r\n) are kept only inside an enclosed section. Elsewhere
				// they are consumed and dropped, so a trailing line end never appears in the last
				// field. A lone \r counts as an ordinary byte.
				if (nlLen == 0) {
					// First to check is a simple one byte value.
					fr.subEntity.write(readData[offset]);
					offset++;
				} else {
					// We have a \n or a \r\n line ending.
					if (enclosureState == DANGLING_ENCLOSURE) {
						fr.subEntity.write(readData, offset, nlLen);
					}
					offset += nlLen;
				}
			}
		}
		
		// If the match was not found, put the offset to the end of the buffer
		if(entityFound == false) {
			// When no delimiter was found, the rest of the buffer has been consumed. This is the
			// normal result for the last field on a line.
			fr.newOffset = readData.length;
		}

		// Check if we now have a dangling enclosure.
		if(enclosureState == DANGLING_ENCLOSURE) {
			// If the buffer ended inside an enclosed section, the caller reads another line and
			// calls again with danglingEnclosure set.
			fr.danglingEnclosure = true;
		}
		
		return fr;
	}
	
	
	/**
	 * These are the C isspace bytes: tab, line feed, vertical tab, form feed, carriage return
	 * (0x09 to 0x0D) and space.
	 */
	private boolean isspace(byte val) {
		return (((val >= 0x09) && (val <= 0x0D)) || (val == 0x20));
	}
	
	/**
	 * Returns the length of the line end at offset: 1 for \n, 2 for \r\n, and 0 otherwise. That
	 * includes a lone \r and a \r in the last byte. offset must be inside b.
	 */
	private int isNewLine(byte[] b, int offset) {
		
		int len = 0;
		
		// Check for a \n and return.
		if (b[offset] == '\n') { 
			len = 1;
		} 
		else if (b[offset] == '\r') {
			
			// Validate that we have at least one more byte
			if ((offset + 1 < b.length) && (b[offset + 1] == '\n')) {
				len = 2;
			}
		} 
		
		return len;		
	}
	
	// Inner class to handle the returns for the findNextDelimiter function
	private static class findResults {
		/**
		 * These are the results of one findNextDelimiter call. subEntity holds the field bytes
		 * seen so far, and newOffset is where the next field starts. danglingEnclosure means the
		 * buffer ended inside an enclosed section.
		 */
		ByteArrayOutputStream subEntity = new ByteArrayOutputStream();
		int newOffset = 0;
		boolean danglingEnclosure = false;		
	}
	
	/**
	 * Returns false when fewer than bytesToTest.length bytes remain. An empty bytesToTest would
	 * match at every offset; fgetcsv rejects an empty delimiter or enclosure before parsing.
	 */
	private boolean testBytes(byte[] readData, int offset, byte[] bytesToTest){

		boolean matches = true;
		
		// Start off by checking that there is enough characters left
		if (offset + bytesToTest.length <= readData.length) {
			for (int i=0; i<bytesToTest.length; i++) {
				if (readData[offset + i] != bytesToTest[i]) {
					matches = false;
					break;
				}
			}
		} else {
			// Not enough characters left.
			matches = false;
		}
		return matches;
	}
	
	
	/**
	 * Gets line from file pointer. This function is bound to the "fgets" PHP
	 * function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fgets")
	public void fgets(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "r|z";
		final int FILE_ARGUMENT = 0;
		final int LENGTH_ARGUMENT = 1;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();
		
		try {

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FILE_ARGUMENT);
			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, 
					runtimeContext.countArguments(), ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Get the length for the line to get
			int lengthArgument = -1;
			// With no length argument, -1 is passed to getLine. An explicit length must be
			// positive.
			if (arguments.length > 1) {
				lengthArgument = runtimeContext.getIntegerArgument(LENGTH_ARGUMENT);
				if (lengthArgument <= 0) {
					runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, 
							"Stream.LengthParameterInvalid", null);
					runtimeContext.setReturnValue(false);
					return;
				}
			}
			
			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FILE_ARGUMENT];
			Resource resource = resourceValue.getResource();
		
			byte [] lineBuffer = streamService.getLine(resource, lengthArgument);
			
			// An empty line buffer means nothing was read and returns false rather than "".
			if(lineBuffer.length == 0) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			XAPIString returnValue = runtimeContext.createString(lineBuffer);
			runtimeContext.setReturnValue(returnValue);
				
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	
		return;
	}
	
	/**
	 * Copies a file.
	 * This function is bound to the "copy" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("copy")
	public void copy(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "zz";
		final int SOURCE_ARGUMENT = 0;
		final int DESTINATION_ARGUMENT = 1;

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
			ResourceService resourceService = runtimeServices.getResourceService();
			
			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					ARGUMENTS_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(
					runtimeContext, runtimeContext.countArguments(),
						ARGUMENTS_SPECIFIER, false);

			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String sourceFile = runtimeContext.getStringArgument(SOURCE_ARGUMENT).getString();
			String destFile = runtimeContext.getStringArgument(DESTINATION_ARGUMENT).getString();
			
			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "2537", new Object[] { //$JL-SYS_OUT_OK$ 
						sourceFile, destFile });  
			}
			
			// Create a stream context
			StreamContext streamContext = (StreamContext) resourceService.createStreamContext(false).getImplementation();
			
			// Get information for the source file
			ConfigurationOptions statConfigOptions = new ConfigurationOptions();
			statConfigOptions.setReportErrors(false);
			
			StatInformation statInfo = streamService.statUrl(statConfigOptions, streamContext, sourceFile, false);
			   
			// A directory source warns and returns false. A failed stat (null) falls through to
			// the copy, which reports on its own.
			if (statInfo != null && statInfo.getIsDirectory()) {
				runtimeServices.raiseDocRefError(null, null, null,
						XAPIErrorType.Warning, null,
						"Stream.SourceIsDirectory", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Create options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			
			boolean returnValue = streamService.copy(configurationOptions, streamContext, sourceFile, destFile);
			
			runtimeContext.setReturnValue(returnValue);
						
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}
	
	/**
	 * Renames a file.  This function is
	 * bound to the "rename" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("rename")
	public void rename(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "ss|r";
		final int OLD_NAME_ARGUMENT = 0;
		final int NEW_NAME_ARGUMENT = 1;
		final int CONTEXT_ARGUMENT = 2;

		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Create a default stream context
			Resource streamResource = resourceService.createStreamContext(false);
			
			// A context argument replaces the default one. A non-context resource warns below.
			if(arguments.length > CONTEXT_ARGUMENT) {
				XAPIResource resourceValue = (XAPIResource) arguments[CONTEXT_ARGUMENT];
				streamResource = resourceValue.getResource();
			}
			StreamContext streamContext = getStreamContext(streamResource);
			
			if(streamContext == null) {
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null);
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the old name of the file.
			String oldFileName = ((XAPIString) arguments[OLD_NAME_ARGUMENT]).getString();

			// Gets the new name of the file.
			String newFileName = ((XAPIString) arguments[NEW_NAME_ARGUMENT]).getString();

			// Gets the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);

			boolean returnValue = streamService.rename(configurationOptions, streamContext, oldFileName, newFileName);
			
			runtimeContext.setReturnValue(returnValue);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}
	
	/**
	 * Read entire file into a string.  This function is
	 * bound to the "file_get_contents" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("file_get_contents")
	public void fileGetContents(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|br!ll";
		final int FILENAME_ARGUMENT = 0;
		final int USE_INCLUDE_PATH_ARGUMENT = 1;
		final int CONTEXT_ARGUMENT = 2;
		final int OFFSET_ARGUMENT = 3;
		final int MAXLEN_ARGUMENT = 4;
		final String FILE_OPEN_MODE = "rb";
	
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// The amount of data to attempt to read
			int lengthToGet = 0;
			
			boolean maxLengthSet = false;
			
			// Get the maximum length to read, if given
			if (arguments.length > MAXLEN_ARGUMENT) {
				// maxlen is validated before the context is resolved and before the file is
				// opened, so a negative value opens nothing.
				lengthToGet = (int) arguments[MAXLEN_ARGUMENT];
				maxLengthSet = true;
				if (lengthToGet < 0) {
					runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, 
							"Stream.FileGetContents.InvalidLength", null);
					runtimeContext.setReturnValue(false);
					return;
				}
			}
			
			int offset = 0;
			
			// Do we have an offset?
			if (arguments.length > OFFSET_ARGUMENT) {
				// A negative offset is clamped to 0, and the seek below only happens for offsets
				// above 0.
				offset = (int) arguments[OFFSET_ARGUMENT];
				
				// A negative offset is treated as 0
				if (offset < 0) {
					offset = 0;
				}
			}

			// Create a default stream context
			Resource streamResource = resourceService.createStreamContext(false);
			
			// An explicit null context (the "r!" specifier) keeps the fresh default context
			// created above.
			if(arguments.length > CONTEXT_ARGUMENT && arguments[CONTEXT_ARGUMENT] != null) {
				XAPIResource resourceValue = (XAPIResource) arguments[CONTEXT_ARGUMENT];
				streamResource = resourceValue.getResource();
			}
			StreamContext streamContext = getStreamContext(streamResource);
			
			if(streamContext == null) {
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null);
				runtimeContext.setReturnValue(false);
				return;
			}

			boolean useIncludePath = false;
			if(arguments.length > USE_INCLUDE_PATH_ARGUMENT) {
				useIncludePath = (boolean) arguments[USE_INCLUDE_PATH_ARGUMENT];
			}

			// Gets the file name.
			String fileName = ((XAPIString) arguments[FILENAME_ARGUMENT]).getString();
			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "2539", new Object[] { //$JL-SYS_OUT_OK$ 
						fileName });  
			}
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);	
			configurationOptions.setUsePath(useIncludePath);

			// Opens the file for reading.
			Resource file = streamService.open(configurationOptions, streamContext, fileName, FILE_OPEN_MODE);
	
			// If fopen failed, an error is reported and FALSE return value.
			// but if this has happened, an appropriate error will also
			// have been raised.
			if (file == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Set the Offset position.
			if (offset > 0) {
				
				streamService.seek(file, offset, SeekPosition.Set);
				
			}
			
			ByteArrayOutputStream streamContents = new ByteArrayOutputStream(BUFFER_SIZE);
			
			// Without maxlen, lengthToGet is still the initial 0, which would read nothing. So it
			// is switched to the -1 read-all value.
			if (!maxLengthSet) {
				// -1 indicates read all.
				lengthToGet = -1;
			}

			int bytesRead = readStream(streamService, file, lengthToGet, streamContents);
			if (bytesRead < 0) {
				runtimeContext.setReturnValue(false);
				streamService.close(file);
				return;
			}
			
			byte [] byteContents = streamContents.toByteArray();
			
			XAPIString returnValue = runtimeContext.createString(byteContents);
			runtimeContext.setReturnValue(returnValue);
			streamService.close(file);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;		
	}
	
	/**
	 * Reads into outputStream in chunks of at most BUFFER_SIZE bytes. A lengthToGet of -1 reads
	 * until read returns less than 1. A lengthToGet of 0 reads nothing and returns 0. Example:
	 * 2500 requests 1024, 1024, then 452 bytes.
	 */
	private int readStream(StreamService streamService, Resource file, int lengthToGet, ByteArrayOutputStream outputStream) {
		
		int totalBytesRead = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		while (lengthToGet == -1 || lengthToGet > 0) {

			int bytesToRead = lengthToGet;
			if (lengthToGet == -1 || lengthToGet > BUFFER_SIZE) {
				bytesToRead = BUFFER_SIZE;
			}

			// Reads from the stream into the buffer.
			int bytesRead = streamService.read(file, buffer, 0,
					bytesToRead);
			// A read of 0 bytes or -1 ends the loop. A short positive read does not, and the loop
			// asks again for what remains.
			if (bytesRead < 1) {
				// This could have also been EOF (-1).
				break;
			}
			totalBytesRead += bytesRead;

			if (lengthToGet != -1) {
				// Reduce length of amount to get if we're
				// using it as a counter.
				lengthToGet -= bytesRead;
			}
			outputStream.write(buffer, 0, bytesRead);
		}
		
		return totalBytesRead;
		
	}
	
	/**
	 * Write a string to a file. This function is bound to the 
	 * "file_put_contents" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("file_put_contents")
	public void filePutContents(RuntimeContext runtimeContext) {

		final String ARGUMENTS_SPECIFIER = "sz/|lr!";
		
		final int FILENAME_ARGUMENT = 0;
		final int DATA_ARGUMENT = 1;
		final int FLAGS_ARGUMENT = 2;
		final int CONTEXT_ARGUMENT = 3;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		ResourceService resourceService = runtimeServices.getResourceService();
		StreamService streamService = runtimeServices.getStreamService();

		// Validates the arguments.
		Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
				ARGUMENTS_SPECIFIER, false);
		if (arguments == null) {
			runtimeContext.setReturnValue(false);
			return;
		}

		// Gets the file name.
		String fileName = runtimeContext.getStringArgument(FILENAME_ARGUMENT).getString();
		
		// A resource given as data is validated before the target is opened, so a bad stream
		// leaves the file untouched.
		if (arguments[DATA_ARGUMENT] instanceof XAPIResource) {
			try {
				checkStream(runtimeContext, DATA_ARGUMENT);
			} catch (XAPIException x) {
				runtimeContext.setReturnValue(false);
				return;
			}
		}
		
		int flags = 0;

		if (arguments.length > FLAGS_ARGUMENT) {
			flags = (int) runtimeContext.getIntegerArgument(FLAGS_ARGUMENT);
		}
		
		// Get the context (if any)
		Resource streamResource = resourceService.createStreamContext(false);
		
		if(arguments.length > CONTEXT_ARGUMENT && arguments[CONTEXT_ARGUMENT] != null) {
			XAPIResource resourceValue = (XAPIResource) arguments[CONTEXT_ARGUMENT];
			streamResource = resourceValue.getResource();
		}
		
		Object object = streamResource.getImplementation();
		StreamContext streamContext = null;
		if (object instanceof StreamContext) {
			streamContext = (StreamContext) object;
		}
		// An invalid context only warns, and the open then continues with a null context.
		if (streamContext == null) {
			runtimeServices.raiseDocRefError(null, null, null,
					XAPIErrorType.Warning, null,
					"Resource.NotRightResource", new Object[] { "Stream-Context" });
		}

		Resource resource = null;
		try {
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setPersistent(false);
			configurationOptions.setReportErrors(true);
			configurationOptions.setEnforceSafeMode(true);
			configurationOptions.setUsePath(((flags & FILE_USE_INCLUDE_PATH) != 0));
			
			// Determine the access mode
			String accessModes;
			// FILE_APPEND opens in "ab". Otherwise "wb" truncates the target.
			if((flags & FILE_APPEND) != 0) {
				accessModes = "ab";
			} else {
				accessModes = "wb";
			}
						
			resource = streamService.open(configurationOptions, streamContext, fileName, accessModes);
			
		} catch (XAPIException exc) {
			runtimeContext.setReturnValue(false);
			return;
		}
		 
		if (resource != null) {
			runtimeContext.setReturnValue(resource);
		} else {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// LOCK_EX is 2, the same bit as FILE_IGNORE_NEW_LINES. When set, this takes a blocking
		// exclusive lock before writing.
		if ((flags & LOCK_EX) != 0) {
			streamService.lock(resource, LockOperation.ExclusiveLock, true);
		}
		
		int totalBytesWritten = 0;

		// Check the data type
		Object data = arguments[DATA_ARGUMENT];
		byte [] binaryData;
		try {
			switch (runtimeContext.getArgumentType(DATA_ARGUMENT)) {
			case Resource:
			
				// The input stream is copied whole (-1) into the target, and the copy count becomes
				// the return value.
				Resource inputResource = ((XAPIResource)data).getResource();
												
				// Copy the stream
				totalBytesWritten = streamService.copy(inputResource, resource, -1);
				break;
			case Array:
				XAPIArray arr = (XAPIArray) data;
				// Each element is converted to a string and written in order. The first failed or
				// short write warns and stops, and the call then returns false.
				if (arr.count(false) != 0) {
					arr.getPosition().start();
				  	while (arr.getPosition().hasCurrent()) {
				  		XAPIString str = (XAPIString) arr.getPosition().current(
				  				XAPIValueType.String);
			  		
				  		binaryData = str.getBinaryString();
						int bytesWritten = streamService.write(resource, binaryData, 0, binaryData.length);
												
						if (bytesWritten < 0) {
							runtimeServices.raiseDocRefError(null, null, null,
									XAPIErrorType.Warning, null,
									"filePutContents.writeFailed", 
									new Object[] { binaryData.length, fileName });
							totalBytesWritten = -1;
							break;
						} else if(bytesWritten != binaryData.length) {
							runtimeServices.raiseDocRefError(null, null, null,
									XAPIErrorType.Warning, null,
									"filePutContents.NoSpaceLeft",
									new Object[] { bytesWritten,
											binaryData.length });
							totalBytesWritten = -1;
							break;
						} else {
							totalBytesWritten += bytesWritten;
							arr.getPosition().next();
						}
				  	}
				}
				break;
			case Object:
				// Objects are written through their __toString result. A null result makes the call
				// return false.
				XAPIString toStringResult = LibraryUtils.invokeMagicToString(runtimeContext, DATA_ARGUMENT);
				if (toStringResult != null) {
					binaryData = toStringResult.getBinaryString();
					totalBytesWritten = streamService.write(resource, binaryData, 0, binaryData.length);
					if (totalBytesWritten != binaryData.length) {
						runtimeServices.raiseDocRefError(null, null, null,
								XAPIErrorType.Warning, null,
								"filePutContents.NoSpaceLeft",
								new Object[] { totalBytesWritten,
										binaryData.length });
						totalBytesWritten = -1;  
					}
				} else {
					totalBytesWritten = -1;
				}
				break;
			default:
			
				// Scalars are written as their string form. A short write warns and makes the call
				// return false.
				binaryData = runtimeContext.getStringArgument(DATA_ARGUMENT).getBinaryString();
				totalBytesWritten = streamService.write(resource, binaryData, 0, binaryData.length);
				if (totalBytesWritten != binaryData.length) {
					runtimeServices.raiseDocRefError(null, null, null,
							XAPIErrorType.Warning, null,
							"filePutContents.NoSpaceLeft",
							new Object[] { totalBytesWritten,
									binaryData.length });
					totalBytesWritten = -1;  
				}
				break;
			}
		} catch (XAPIException e) {
			// A stream that cannot be written, such as one of a user wrapper, fails as fwrite does.
			totalBytesWritten = -1;
		}

		streamService.close(resource);
		
		// The resource set as return value at open is replaced here by the byte count or false.
		if(totalBytesWritten < 0) {
			runtimeContext.setReturnValue(false);
		} else {
			runtimeContext.setReturnValue(totalBytesWritten);
		}
					 
		return;		
	}
	
	/**
	 * Reads entire file into an array.  This function is
	 * bound to the "file" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("file")
	public void file(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "s|lr!";
		final int FILENAME_ARGUMENT = 0;
		final int FLAGS_ARGUMENT = 1;
		final int STREAM_CONTEXT_ARGUMENT = 2;
		
		final String FILE_OPEN_MODE = "rb";
	
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					ARGUMENTS_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			int flags = 0;
			
			// Determine if we have an argument for the flags
			if (arguments.length > FLAGS_ARGUMENT) {

				flags = (int)arguments[FLAGS_ARGUMENT];
				// This is a range check against 1|2|4|16 = 23, not a bit test. Values from 0 to 23
				// are accepted, and anything negative or above 23 warns and returns false.
				if (flags < 0 || flags > (FILE_USE_INCLUDE_PATH | FILE_IGNORE_NEW_LINES 
					| FILE_SKIP_EMPTY_LINES | FILE_NO_DEFAULT_CONTEXT)) {
				
					Object[] inserts = { flags };
					runtimeServices.raiseDocRefError(null, null, null,
							XAPIErrorType.Warning, null,
							"Stream.InvalidFlags", inserts);
					runtimeContext.setReturnValue(false);
					return;
				}
			}
			
			boolean useIncludePath = (flags & FILE_USE_INCLUDE_PATH) == FILE_USE_INCLUDE_PATH;
			
			// A flag of zero should include the end of line.
			boolean includeNewLine = (flags & FILE_IGNORE_NEW_LINES) != FILE_IGNORE_NEW_LINES;

			// Skipping blank lines only takes effect in the branch that strips newlines. When
			// newlines are kept, a blank line is returned as a one-byte "\n" entry.
			boolean skipBlankLines = (flags & FILE_SKIP_EMPTY_LINES) == FILE_SKIP_EMPTY_LINES;
						
			StreamContext streamContext;
			
			if(arguments.length > STREAM_CONTEXT_ARGUMENT && arguments[STREAM_CONTEXT_ARGUMENT] != null) {
				XAPIResource resourceValue = (XAPIResource) arguments[STREAM_CONTEXT_ARGUMENT];
				Resource streamResource = resourceValue.getResource();
				streamContext = getStreamContextWithWarnings(runtimeServices, streamResource);
			} else {
				Resource streamResource = resourceService.createStreamContext(false);
				streamContext = getStreamContext(streamResource);
			}
	
			// Gets the file name.
			String filename = ((XAPIString) arguments[FILENAME_ARGUMENT]).getString();
			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "2538", new Object[] { //$JL-SYS_OUT_OK$ 
						filename });  
			}
			
			// Set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);	
			configurationOptions.setUsePath(useIncludePath);
			configurationOptions.setDisableOpenBaseDirectory(false);

			XAPIArray returnValue = runtimeContext.createArray();

			Resource file = streamService.open(configurationOptions, streamContext, filename, FILE_OPEN_MODE);
						
			ByteArrayOutputStream streamContents = new ByteArrayOutputStream(BUFFER_SIZE);
			int bytesRead = readStream(streamService, file, -1, streamContents);
			// The stream is closed before splitting, since the whole file is already in memory.
			streamService.close(file);

			if (bytesRead == -1) {
				runtimeContext.setReturnValue(false);
				return;
			} 

			// See if we even read in anything, we can simply return the 
			// empty array.
			if (bytesRead == 0) {
				runtimeContext.setReturnValue(returnValue);
				return;
			}
			
			byte[] buffer = streamContents.toByteArray();
			
			int startPosition = 0;
			// Only '\n' ends a line, so in files with \r\n line ends the '\r' stays at the end of
			// each line.
			int currentPosition = locateEOL(buffer, 0);
			// We may have a file that is only one entity long.  Lets
			// handle this here.
			if (currentPosition == -1) {
				// With no '\n' at all, the whole buffer is one element, whatever the flags.
				returnValue.putAtTail(buffer);
			} else {
				if (includeNewLine) {
					// Lets add past the newline, we will do this in the add
					// but in a different order.
					do {
						// Each line includes its '\n'. Example: "a\nb\nc" gives ["a\n", "b\n",
						// "c"]; "c" is added by the leftover step below.
						currentPosition++;
						addToArray(returnValue, buffer, startPosition,
								currentPosition);
						startPosition = currentPosition;
					} while ((currentPosition = locateEOL(buffer,
							currentPosition)) != -1);
				} else {
					// Each line excludes its '\n'. Example: "a\n\nb" with FILE_SKIP_EMPTY_LINES
					// gives ["a", "b"]; without that flag it gives ["a", "", "b"].
					do {
						// Lets find the difference before we move past any newlines
						if (skipBlankLines
								&& currentPosition - startPosition == 0) {
							// If this line is blank and we are skipping
							// the line, move up one and then skip it.
							currentPosition++;
							startPosition = currentPosition;
						} else {
							addToArray(returnValue, buffer, startPosition,
									currentPosition);
							currentPosition++; // Move up one to skip the newline
							startPosition = currentPosition;
						}
					} while ((currentPosition = locateEOL(buffer,
							currentPosition)) != -1);
				}
				
				// If we have a line left over, put it out
				int endPosition = buffer.length - 1;
				// This adds text after the last '\n'. A buffer that ends in '\n' leaves
				// startPosition past endPosition, so no empty trailing element is added.
				if (startPosition <= endPosition) {
					addToArray(returnValue, buffer, startPosition,
							endPosition + 1);
				}
			}
			
			runtimeContext.setReturnValue(returnValue);
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
		
		return;		
	}
	
	/**
	 * Adds the given array to the returnValue XAPIArray.  It adds it
	 * from offset to end.
	 * @param returnValue The XAPIArray to put the byte[] into
	 * @param buffer The byte[] buffer to copy
	 * @param offset The offset (inclusive)
	 * @param end The end (exclusive)
	 */
	private void addToArray(XAPIArray returnValue, byte[] buffer, int offset, int end) {
		// end is exclusive, so end == offset adds an empty entry.
		byte [] subset = new byte[end - offset];
		System.arraycopy(buffer, offset, subset, 0, subset.length);
		returnValue.putAtTail(subset);
	}
	
	/**
	 * Locates the end of line character and returns it.
	 * @param buffer to look for the newline
	 * @param offset desired offset
	 * @return -1 if no newline found, the newline otherwise
	 */
	private int locateEOL(byte[] buffer, int offset) {
		
		// Returns the index of the '\n' itself, not the position after it.
		final int EOL_BYTE = '\n';
		
		for (int i=offset; i<buffer.length; i++) {
			if (buffer[i] == EOL_BYTE) {
				return i;
			}
		}
				
		return -1;
	}
	
	
	/**
	 * Use streamWrapper to delete filePath. This function is bound to the
	 * "unlink" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("unlink")
	public void unlink(RuntimeContext runtimeContext) {
		
		final int UNLINK_FILE_NAME = 0;
		final int UNLINK_STREAM_CONTEXT = 1;
		final String UNLINK_TYPE_SPECIFIER = "s|r";

		try {

			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					UNLINK_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream context.
			StreamContext streamContext = null;
			// The optional context must be a context resource, or a warning is raised and null is
			// used.
			if (arguments.length > 1) {
				XAPIResource resourceValue = (XAPIResource) arguments[UNLINK_STREAM_CONTEXT];
				Resource streamCtxResource = resourceValue.getResource();
				streamContext = getStreamContextWithWarnings(runtimeServices,
						streamCtxResource);
			}

			// Gets the file name.
			String fileName = ((XAPIString) arguments[UNLINK_FILE_NAME]).getString();
			// Sets the configuration options.
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);	
			// Calls the method and returns the result.
			boolean returnCode = streamService.unlink(configurationOptions, streamContext, fileName);
			runtimeContext.setReturnValue(returnCode);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}

	/**
	 * Flush the output to a stream. This function is bound to the "fflush" PHP
	 * function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("fflush")
	public void flush(RuntimeContext runtimeContext) {
		
		final int FLUSH_FILE_RESOURCE = 0;
		final String FLUSH_TYPE_SPECIFIER = "r";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FLUSH_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}

			// Check for a stream.
			checkStream(runtimeContext, FLUSH_FILE_RESOURCE);

			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FLUSH_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FLUSH_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			streamService.flush(resource);
			runtimeContext.setReturnValue(true);
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
		
	}
	
	/**
	 * Tests for end-of-file on a stream. This function is bound to the
	 * "feof" PHP function.
	 * 
	 * @param runtimeContext The runtime context.
	 */
	@XAPIFunction("feof")
	public void feof(RuntimeContext runtimeContext) {
		
		final int FEOF_FILE_RESOURCE = 0;
		final String FEOF_TYPE_SPECIFIER = "r";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
			
			// Check the arguments
			if (!invocationService.checkArgumentCount(runtimeContext,
					FEOF_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Check for a stream.
			checkStream(runtimeContext, FEOF_FILE_RESOURCE);
			
			// Validates the arguments.
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),
					FEOF_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Gets the stream resource from argument array.
			XAPIResource resourceValue = (XAPIResource) arguments[FEOF_FILE_RESOURCE];
			Resource resource = resourceValue.getResource();
			
			boolean endOfStream = streamService.getEndOfStream(resource);
			
			// Return whether the end of the stream was reached.
			runtimeContext.setReturnValue(endOfStream);

		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
		
	}
	
	/**
	 * Determines information about a file. This function is bound to the
	 * "filesize", "fileperms", "fileinode", "fileowner", "filegroup", "fileatime",
	 * "filemtime" and "filectime" PHP functions.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("filesize")
	@XAPIAliases({ "fileperms", "fileinode", "fileowner", "filegroup", "fileatime", "filemtime", "filectime" })
	public void fileInformation(RuntimeContext runtimeContext) {
		
		final int FILESTAT_FILE_NAME = 0;
		final String FILESTAT_TYPE_SPECIFIER = "z";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					FILESTAT_TYPE_SPECIFIER, false)) {
				// On a wrong argument count no return value is set here.
				return;
			}
			
			// Gets options for the stat
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);
			
			// Gets path to the wrapper
			XAPIValue pathValue = runtimeContext.getValueArgument(0);
			XAPIString convertedValue = pathValue.makeWriteEnabled()
					.convertToString();
			String url = convertedValue.getString();

			// An empty path returns false without a stat.
			if (url.length() == 0) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Stats for the URL, for link we do not follow
			StatInformation statInformation = streamService.statUrl(configurationOptions, 
					(StreamContext)null, url, false);
			
			if (statInformation == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
						
			String activeFunction = invocationService.getActiveFunction();

			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "4066", new Object[] { //$JL-SYS_OUT_OK$ 
						url, activeFunction });  
			}
			
			// The value returned is chosen by the script function name this call was bound under.
			if (activeFunction.equals("filesize")) {
																			
				// Stat values are narrowed to int, so sizes or times above 2147483647 wrap.
				int fileSize = (int) statInformation.getSize();
				
				runtimeContext.setReturnValue(fileSize);
				
			} else if (activeFunction.equals("fileperms")) {
				
				int filePermissions = (int) statInformation.getAccessModeFlags();
				
				runtimeContext.setReturnValue(filePermissions);
				
			} else if (activeFunction.equals("fileinode")) {
				
				int fileNode = (int) statInformation.getNode();
				
				runtimeContext.setReturnValue(fileNode);
				
			} else if (activeFunction.equals("fileowner")) {
				
				int fileOwnerUser = (int) statInformation.getOwnerUser();
				
				runtimeContext.setReturnValue(fileOwnerUser);
				
			} else if (activeFunction.equals("filegroup")) {
				
				int fileOwnerGroup = (int) statInformation.getOwnerGroup();
				
				runtimeContext.setReturnValue(fileOwnerGroup);
				
			} else if (activeFunction.equals("fileatime")) {
				
				int lastAccessedTime = (int) statInformation.getLastAccessedTime();
				
				runtimeContext.setReturnValue(lastAccessedTime);
				
			} else if (activeFunction.equals("filemtime")) {
				
				int lastModifiedTime = (int) statInformation.getLastModifiedTime();
				
				runtimeContext.setReturnValue(lastModifiedTime);
				
			} else if (activeFunction.equals("filectime")) {
				
				int lastChangedTime = (int) statInformation.getLastChangedTime();
				
				runtimeContext.setReturnValue(lastChangedTime);
				
			} 
					
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
		
	}
	
	/**
	 * Determines whether a file exists. This function is bound to the
	 * "file_exists", "is_readable", "is_writable", "is_executable", and "is_writeable"
	 * PHP functions.
	 * 
	 * @param runtimeContext The runtime context.
	 */
	@XAPIFunction("file_exists")
	@XAPIAliases({ "is_readable", "is_writable", "is_executable", "is_writeable" })
	public void checkAccess(RuntimeContext runtimeContext) {
		
		final int CHECK_ACCESS_FILE_NAME = 0;
		final String CHECK_ACCESS_TYPE_SPECIFIER = "z";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					CHECK_ACCESS_TYPE_SPECIFIER, false)) {
				return;
			}
			
			// Errors are not reported by the access check
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(false);
			
			// Gets path to the wrapper
			XAPIValue pathValue = runtimeContext.getValueArgument(0);
			XAPIString convertedValue = pathValue.makeWriteEnabled()
					.convertToString();

			String activeFunction = invocationService.getActiveFunction();

			CheckAccessType checkAccessType = CheckAccessType.Execute;

			if (activeFunction.equals("file_exists")) {
				checkAccessType = CheckAccessType.Exists;
			} else if (activeFunction.equals("is_readable")) {
				checkAccessType = CheckAccessType.Read;
			} else if (activeFunction.equals("is_writable")) {
				checkAccessType = CheckAccessType.Write;
			} else if (activeFunction.equals("is_writeable")) {
				checkAccessType = CheckAccessType.Write;
			} else if (activeFunction.equals("is_executable")) {
				checkAccessType = CheckAccessType.Execute;
			} else {
				assert(false);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			String url = convertedValue.getString();

			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "4070", new Object[] { //$JL-SYS_OUT_OK$ 
						url, activeFunction });  
			}
			
			// No context is passed and errors are not reported, so a missing file simply gives
			// false.
			boolean accessCheckResult = streamService.checkAccess(configurationOptions, null, url, checkAccessType);

			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "4071", new Object[] { //$JL-SYS_OUT_OK$ 
						accessCheckResult });  
			}
			
			runtimeContext.setReturnValue(accessCheckResult);
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
		
	}
	
	/**
	 * Returns information about a file. This function is bound to the
	 * "stat" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stat")
	@XAPIAliases({ "lstat" })
	public void stat(RuntimeContext runtimeContext) {
		
		final int STAT_FILE_NAME = 0;
		final String STAT_TYPE_SPECIFIER = "z";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			String activeFunction = invocationService.getActiveFunction();

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					STAT_TYPE_SPECIFIER, false)) {
				return;
			}
			
			// lstat examines a link itself rather than its target.
			boolean linkStatus = (activeFunction.equals("lstat"));

			// Gets options for the stat
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);
			
			// Gets path to the wrapper
			XAPIValue pathValue = runtimeContext.getValueArgument(0);
			XAPIString convertedValue = pathValue.makeWriteEnabled()
					.convertToString();
			String url = convertedValue.getString();

			if (url.length() == 0) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Stats for the URL, for link we do not follow
			StatInformation statInformation = streamService.statUrl(configurationOptions, 
					(StreamContext)null, url, linkStatus);
			
			if (statInformation == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			if (LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "4066", new Object[] { //$JL-SYS_OUT_OK$ 
						url, activeFunction });
			}

			XAPIArray returnValue = runtimeContext.createArray();
			
			// Indices 0 to 12 come first, then the same 13 values under named keys, in the same
			// order.
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getDevice()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getNode()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getAccessModeFlags()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getNumberLinks()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getOwnerUser()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getOwnerGroup()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getSpecialDevice()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getSize()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getLastAccessedTime()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getLastModifiedTime()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getLastChangedTime()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getBlocksSize()));
			returnValue.putAtTail(Integer.valueOf((int) statInformation.getBlocksAllocated()));
			
			returnValue.put("dev", Integer.valueOf((int) statInformation.getDevice()));
			returnValue.put("ino", Integer.valueOf((int) statInformation.getNode()));
			returnValue.put("mode", Integer.valueOf((int) statInformation.getAccessModeFlags()));
			returnValue.put("nlink", Integer.valueOf((int) statInformation.getNumberLinks()));
			returnValue.put("uid", Integer.valueOf((int) statInformation.getOwnerUser()));
			returnValue.put("gid", Integer.valueOf((int) statInformation.getOwnerGroup()));
			returnValue.put("rdev", Integer.valueOf((int) statInformation.getSpecialDevice()));
			returnValue.put("size", Integer.valueOf((int) statInformation.getSize()));
			returnValue.put("atime", Integer.valueOf((int) statInformation.getLastAccessedTime()));
			returnValue.put("mtime", Integer.valueOf((int) statInformation.getLastModifiedTime()));
			returnValue.put("ctime", Integer.valueOf((int) statInformation.getLastChangedTime()));
			returnValue.put("blksize", Integer.valueOf((int) statInformation.getBlocksSize()));
			returnValue.put("blocks", Integer.valueOf((int) statInformation.getBlocksAllocated()));
							
			runtimeContext.setReturnValue(returnValue);
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}
	
	/**
	 * Determines information about a file. This function is bound to the
	 * "is_file", "is_link", and "is_dir"
	 * PHP functions.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("is_file")
	@XAPIAliases({ "is_link", "is_dir" })
	public void isFileType(RuntimeContext runtimeContext) {
		
		final int IS_FILE_TYPE_FILE_NAME = 0;
		final String IS_FILE_TYPE_SPECIFIER = "z";
		
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();

			// Check the function has the correct number of parameters.
			if (!invocationService.checkArgumentCount(runtimeContext,
					IS_FILE_TYPE_SPECIFIER, false)) {
				return;
			}
			
			// We can not allow errors in isFile
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(false);
			
			// Gets path to the wrapper
			XAPIValue pathValue = runtimeContext.getValueArgument(0);
			XAPIString convertedValue = pathValue.makeWriteEnabled()
					.convertToString();

			String url = convertedValue.getString();

			String activeFunction = invocationService.getActiveFunction();

			// is_link stats without following links, so the link itself is examined.
			boolean linkStatus = (activeFunction.equals("is_link"));
			
			StatInformation statInformation = streamService.statUrl(configurationOptions, 
					(StreamContext)null, url, linkStatus);
			
			boolean isTypeResult = false;
			
			if (statInformation == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			
			if (activeFunction.equals("is_file")) {
																			
				isTypeResult = statInformation.getIsFile();
				
			} else if (activeFunction.equals("is_dir")) {
				
				isTypeResult = statInformation.getIsDirectory();
				
			} else if (activeFunction.equals("is_link")) {
				
				isTypeResult = statInformation.getIsLink();
				
			} else {
				assert(false);
				runtimeContext.setReturnValue(false);
				return;
			}

			if(LOGGER.isLoggable(P8Level.DEBUG)) { //$JL-SYS_OUT_OK$
				LOGGER.log(P8Level.DEBUG, "4085", new Object[] { //$JL-SYS_OUT_OK$ 
						url, isTypeResult });  
			}
			
			runtimeContext.setReturnValue(isTypeResult);
			
		} catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}

		return;
	}
	
	/**
	 * Retrieves list of registered streams. This function is bound to the
	 * "stream_get_wrappers" PHP function. 
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_get_wrappers")
	public void streamGetWrappers(RuntimeContext runtimeContext) {
		
		// Any argument is an argument-count error.
		if (runtimeContext.countArguments() != 0) {
			wrongArgumentCount();
			return;
		}
		
		ResourceService resourceService = this.getRuntimeServices().getResourceService();
		
		Set<String> wrapperNames = resourceService.getFileStreamTypeNames();
		
		runtimeContext.setReturnValue(wrapperNames.toArray(new String[0]));

		return;
	}

	/**
	 * Registers a wrapper as a URL protocol. This function is bound to the
	 * "stream_wrapper_register" or the "stream_register_wrapper" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("stream_wrapper_register")
	@XAPIAliases("stream_register_wrapper")
	public void streamWrapperRegister(RuntimeContext runtimeContext) {

		final int ARG_PROTOCOL_NAME = 0;
		final int ARG_CLASS_NAME = 1;
		final String REGISTER_WRAPPER_TYPE_SPECIFIER = "ss|l";

		RuntimeServices runtimeServices = this
		.getRuntimeServices();
		InvocationService invocationService = runtimeServices
		.getInvocationService();

		// Validates the arguments.
		Object[] arguments = invocationService.parseArguments(
				runtimeContext, runtimeContext.countArguments(), 
				REGISTER_WRAPPER_TYPE_SPECIFIER, false);
		
		if(arguments == null) {
			runtimeContext.setReturnValue(false);
			return;
		}

		String className = runtimeContext.getStringArgument(ARG_CLASS_NAME).getString();
		String schemeName = runtimeContext.getStringArgument(ARG_PROTOCOL_NAME).getString();

		// Check if is already a wrapper with the given name
		ResourceService resourceService = runtimeServices.getResourceService();
		// A scheme that is already registered, built-in or userspace, is refused with a warning.
		if (resourceService.getFileStreamTypeNames().contains(schemeName)) {
			runtimeServices.raiseDocRefError(null, null, null,
					XAPIErrorType.Warning, null,
					"Stream.InvalidUserSchemeName", 
					new Object[] { className, schemeName });
			runtimeContext.setReturnValue(false);
			return;
		}

		// Check the class has been defined
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		if(!objectClassService.isClassDefined(className)) {
			runtimeServices.raiseDocRefError(null, null, null,
					XAPIErrorType.Warning, null,
					"Stream.UndefinedClass", new Object[] { className });
			runtimeContext.setReturnValue(false);
			return;			
		}
		
		// Get the class XAPIClass for the userspace handler
		XAPIClass xapiClass = objectClassService.getXAPIClass(className);
		
		// Userspace types are removed again by onEndRequest.
		FileStreamType userFileStreamType = new UserspaceStreamTypeImpl(schemeName, xapiClass, runtimeServices);
		resourceService.registerFileStreamType(userFileStreamType);

		runtimeContext.setReturnValue(true);
		return;
	}
	
	/**
	 * Closes process file pointer.
	 * bound to the "pclose" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("pclose")
	public void pclose(RuntimeContext runtimeContext) {
		
		final int RESOURCE_ARGUMENT = 0;
		
		if (runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			return;
		}
		
		// Default return value
		runtimeContext.setReturnValue(false);
		
		// Check if this is a ProcessStreamFileStreamImpl
		Object arg = runtimeContext.getArgument(RESOURCE_ARGUMENT);
		// The process implementation is taken before fclose, so its exit value can still be read
		// after the close. For other streams, fclose's true is returned.
		ProcessStreamFileStreamImpl procImpl = null;
		if (arg instanceof XAPIResource) {
			XAPIResource res = (XAPIResource)arg;
			Object strImpl = res.getResource().getImplementation();
			if (strImpl != null && strImpl instanceof ProcessStreamFileStreamImpl) {
				procImpl = (ProcessStreamFileStreamImpl)strImpl;
			}
		}

		// Close file.
		fclose(runtimeContext);
		
		// Check the return
		if ((runtimeContext.getReturnValue() instanceof Boolean) && 
				((Boolean) runtimeContext.getReturnValue() == Boolean.FALSE)) {
			return;
		}

		// Get the return value (if there is one)
		if (procImpl != null) {
			// For process streams the exit value replaces fclose's true.
			runtimeContext.setReturnValue(procImpl.getExitValue());
		}
		
		return;
	}
	
	/**
	 * Opens process file pointer.
	 * bound to the "popen" PHP function.
	 * 
	 * @param runtimeContext
	 *            The runtime context.
	 */
	@XAPIFunction("popen")
	public void popen(RuntimeContext runtimeContext) {
		
		final String ARGUMENTS_SPECIFIER = "zz";
		final int CMD_ARGUMENT = 0;
		final int MODE_ARGUMENT = 1;
		
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices
		.getInvocationService();
		
		// Check the function has the correct number of parameters.
		if (!invocationService.checkArgumentCount(runtimeContext,
				ARGUMENTS_SPECIFIER, false)) {
			runtimeContext.setReturnValue(null);
			return;
		}
		
		// Validates the arguments.
		Object[] arguments = invocationService.parseArguments(
				runtimeContext,
				runtimeContext.countArguments(), ARGUMENTS_SPECIFIER,
				false);
		if (arguments == null) {
			runtimeContext.setReturnValue(null);
			return;
		}
		
		String cmd = runtimeContext.getStringArgument(CMD_ARGUMENT).getString();
		String mode = runtimeContext.getStringArgument(MODE_ARGUMENT).getString();
		// The command runs in the script's current directory.
		String directory = runtimeServices.getEnvironmentService().getCurrentWorkingDirectory();
		
		// Remove b from the mode if not Windows
		if (!LibraryUtils.isWindows()) {
			// Off Windows the first 'b' is removed from the mode, so "rb" becomes "r".
			int bIndex = mode.indexOf('b');
			if (bIndex != -1) {
				StringBuffer modeStringBuffer = new StringBuffer(mode);
				modeStringBuffer.deleteCharAt(bIndex);
				mode = modeStringBuffer.toString();
			}
		} 		
		
		try {
			Resource r = null;
			
			boolean translateMode = false;
			
			// On Windows the mode needs translating unless it contains 'b'.
			if (LibraryUtils.isWindows()) {
				translateMode = true;
				if (mode.contains("b")) {
					translateMode = false;
				}
			}
			
			if (mode.length() > 1 && 
					!LibraryUtils.isWindows() && mode.substring(1) != "b") {
				runtimeServices.raiseDocRefError(null, cmd, mode, XAPIErrorType.Warning, null, "Stream.InvalidArgument", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Modes starting with 'r' give a read-only pipe, and 'w' or 'a' give a writable one.
			// Any other mode warns and returns false.
			if (mode.startsWith("r")) {
				Process proc = LibraryUtils.invokeProcess(cmd, directory, false, captureOutput);
				r = createProcessStreamResource(proc, true, translateMode, mode);
				
			} else if (mode.startsWith("w") || mode.startsWith("a")) {
				Process proc = LibraryUtils.invokeProcess(cmd, directory, captureOutput, captureOutput);
				r = createProcessStreamResource(proc, false, translateMode, mode);
				
			} else {
				runtimeServices.raiseDocRefError(null, cmd, mode, XAPIErrorType.Warning, null, "Stream.InvalidArgument", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			
			runtimeContext.setReturnValue(r);
				
		} catch (IOException ioe) {
			runtimeContext.setReturnValue(false);
		} catch (XAPIException exc) {
			runtimeContext.setReturnValue(false);
		}
		
	
		return;
	}
	
	/**
	 * Helper method. Create a new process resource.
	 * 
	 * @param proc The process.
	 * @param readOnly True if read only.
	 * @param translateMode True if we need to translate the mode value before
	 * using it in FILE* functions.  Only needed on Windows systems.
	 * @param mode Mode of the pipe.
	 * @return the new process stream resource.
	 */
	private Resource createProcessStreamResource(Process proc, boolean readOnly, boolean translateMode, String mode) {
		
		// The process stream is built with default configuration options.
		ConfigurationOptions co = new ConfigurationOptions();
		
		// Gets the runtime services object.
		RuntimeServices runtimeServices = getRuntimeServices();

		// Get the resource service
		ResourceService resourceService = runtimeServices.getResourceService();
		
		// Create a new FileStream
		FileStream fs = new ProcessStreamFileStreamImpl(
				runtimeServices, proc, co, readOnly, translateMode, mode, null, null);
		
		String resourceTypeName = ResourceTypeNames.getResourceTypeName(false);
    	ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
    	
		return resourceType.createResource(null, false, fs, null);
	}

	
	/**
	 * Returns a new configuration from flags.
	 * @param flags to turn into a configuration
	 * @return a new configuration.
	 */
	public static ConfigurationOptions createConfigurationFromFlags(int flags) {

		// Get a new configuration
		ConfigurationOptions configOptions = new ConfigurationOptions();
		
		// STREAM_IGNORE_PATH is 0, so this test always holds and use-path starts as false. Only
		// the next test decides whether it becomes true.
		if ((flags & STREAM_IGNORE_PATH) == STREAM_IGNORE_PATH) {
			configOptions.setUsePath(false);
		}
				
		// This runs after the ignore test, so STREAM_USE_PATH wins.
		if ((flags & STREAM_USE_PATH) == STREAM_USE_PATH) {
			configOptions.setUsePath(true);
		}
		
		if ((flags & STREAM_IGNORE_URL) == STREAM_IGNORE_URL) {
			configOptions.setUseUrl(false);
		}
		
		if ((flags & STREAM_ENFORCE_SAFE_MODE) == STREAM_ENFORCE_SAFE_MODE) {
			configOptions.setEnforceSafeMode(true);
		}
		
		if ((flags & STREAM_REPORT_ERRORS) == STREAM_REPORT_ERRORS) {
			configOptions.setReportErrors(true);
		}
		
		if ((flags & STREAM_MUST_SEEK) == STREAM_MUST_SEEK) {
			configOptions.setMustSeek(true);
		}
		
		// This runs after STREAM_IGNORE_URL, so when both bits are set, use-URL ends up true.
		if ((flags & STREAM_USE_URL) == STREAM_USE_URL) {
			configOptions.setUseUrl(true);
		}
		
		
		if ((flags & STREAM_DISABLE_OPEN_BASEDIR) == STREAM_DISABLE_OPEN_BASEDIR) {
			configOptions.setDisableOpenBaseDirectory(true);
		}
		
		if ((flags & STREAM_OPEN_PERSISTENT) == STREAM_OPEN_PERSISTENT) {
			configOptions.setPersistent(true);
		}
		
		return configOptions;
	}
	
	/**
	 * Returns flags from a configuration.
	 * @param configOptions to turn into flags
	 * @return a new flag value
	 */
	public static long getFlagsFromConfiguration(ConfigurationOptions configOptions) {
		// Only four options map back to flags, so URL, base-directory and persistent settings are
		// lost in a round trip. Example: use-path plus report-errors gives 1 | 8 = 9.
		long flags = 0;
		
		if (configOptions.getUsePath()) {
			flags |= STREAM_USE_PATH;
		}
		if (configOptions.getEnforceSafeMode()) {
			flags |= STREAM_ENFORCE_SAFE_MODE;
		}
		if (configOptions.getReportErrors()) {
			flags |= STREAM_REPORT_ERRORS;
		}
		if (configOptions.getMustSeek()) {
			flags |= STREAM_MUST_SEEK;
		}
				
		return flags;
	}
}
