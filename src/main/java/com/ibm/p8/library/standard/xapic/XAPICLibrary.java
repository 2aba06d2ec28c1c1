package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.SAPICallbacks;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.XAPIExtensionType;
import com.ibm.phpj.xapi.annotations.XAPIExtension;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.StringTokenizer;
import java.util.logging.Logger;

@XAPIExtension("XAPIC Adaptor")
public final class XAPICLibrary extends ExtensionBaseImpl {
	
	/** Resource Handler **/
	private final XAPICResourceHandler resourceHandler = new XAPICResourceHandler();
	/** Stream Handler **/
	private final XAPICStreamHandler streamHandler = new XAPICStreamHandler();
	/** File Handler **/
	private final XAPICFileHandler fileHandler = new XAPICFileHandler();
	/** Thread token **/
	private long threadToken = 0;
	/** Array Handler **/
	private final XAPICArrayHandler arrayHandler = new XAPICArrayHandler();
	/** Object Handler **/
	private final XAPICObjectHandler objectHandler = new XAPICObjectHandler();
	/** Argument Handler **/
	private final XAPICArgumentHandler argumentHandler = new XAPICArgumentHandler();
	/** Error Handler **/
	private final XAPICErrorHandler errorHandler = new XAPICErrorHandler();
	/** Configuration Handler **/
	private final XAPICConfigurationHandler configurationHandler = new XAPICConfigurationHandler();
	/** Information Handler **/
	private final XAPICInfoHandler infoHandler = new XAPICInfoHandler();
	/** Output Handler **/
	private final XAPICOutputHandler outputHandler = new XAPICOutputHandler();
	/** Handler **/
	private final XAPICHandler handler = new XAPICHandler();
	/** Trace Handler **/
	private final XAPICTraceHandler traceHandler = new XAPICTraceHandler();
	/** Library loaded **/
	private static boolean libraryLoaded = false;

	/**
	 * States of the one-time attempt to load the "loader" library: waitingAttempt until tried,
	 * then loaded or notLoaded for good.
	 */
	private enum LoaderState {
		/** waiting attempt **/
		waitingAttempt, 
		/** loaded **/
		loaded, 
		/** not loaded **/
		notLoaded
	}

	
	/**
	 * This is an instance field while libraryLoaded is static. Each instance makes its own loader
	 * attempt, but the target library is loaded once for all of them unless forced.
	 */
	private LoaderState loaderState = LoaderState.waitingAttempt;

	/** XAPI C Library **/
	public static final String XAPIC_NATIVE_LIBRARY = "xapic";
	/** Windows file seperator **/
	public static final String WINDOWS_FILE_SEPERATOR = "\\";
	/** Linux file seperator **/
	public static final String LINUX_FILE_SEPERATOR = "/";
	
	/** Logger **/
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	private native boolean call_extension_info_function(long environment, int extensionID, Object buffer);

	/**
	 * The native call fills the given buffer. The same buffer is returned on success, and null is
	 * returned when the native call reports failure.
	 */
	public StringBuffer call_extension_info_function(int extensionID, StringBuffer buffer) {
		if (call_extension_info_function(threadToken, extensionID, buffer)) {
			return buffer;
		} else {
			return null;
		}
	}

	private native Object call_extension_function(long environment, String function, int functionId, int argCount, int directBufferId, Object context, boolean returnValueRedundant);

	/**
	 * This is a thin wrapper that adds the thread token. The direct buffer id is one returned
	 * earlier by new_direct_buffer.
	 */
	public Object call_extension_function(String function, int functionId, int argCount, int direct_buffer_id, Object context, boolean returnValueRedundant) {
		return call_extension_function(threadToken, function, functionId, argCount, direct_buffer_id, context, returnValueRedundant);
	}

	private native int new_direct_buffer(long environment, ByteBuffer buffer, int capacity);

	/**
	 * Returns the int id the native side assigns to this buffer. call_extension_function later
	 * refers to the buffer by that id.
	 */
	public int new_direct_buffer(ByteBuffer buffer, int capacity) {
		return new_direct_buffer(threadToken, buffer, capacity);
	}

	private native long initialize_thread();

	private native boolean initialize_runtime(long environment, String[] directories, int numDirectories, String[] extensions, int numExtensions);

	public boolean initialize_runtime(String[] directories, int numDirectories, String[] extensions, int numExtensions) {
		// Synchronized on the class object, like loading and shutdown, so only one instance starts
		// its runtime at a time.
		synchronized (getClass()) {
			return initialize_runtime(threadToken, directories, numDirectories, extensions, numExtensions);
		}
	}

	private native int shutdown_runtime(long environment);

	/**
	 * shutdown_runtime returns the number of native bytes still allocated. Only a positive count
	 * is logged, together with the current thread id, and only at DEBUG.
	 */
	public void shutdown_runtime() {
		synchronized (getClass()) {
			int bytesLeaked = shutdown_runtime(threadToken);
			if (bytesLeaked > 0) {
				long threadID = Thread.currentThread().getId();
				if (LOGGER.isLoggable(P8Level.DEBUG)) {
					Object[] inserts = {threadID, bytesLeaked};
					LOGGER.log(P8Level.DEBUG, "3515", inserts);
				}
			}
		}
	}

	private native void broadcast_request_start(long environment);

	public void broadcast_request_start() {
		broadcast_request_start(threadToken);
	}

	private native void broadcast_request_end(long environment);

	public void broadcast_request_end() {
		broadcast_request_end(threadToken);
	}

	private native boolean loadLibrary(String libraryName);

	private native byte[] getError();

	public void loadNativeLibrary(String libraryName, boolean forceLoad) {
		try {
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				LOGGER.log(P8Level.DEBUG, "4067");
			}
			// All loading, initialize_runtime and shutdown_runtime lock on the class object, not
			// the instance, so these steps run one at a time across every instance.
			synchronized (getClass()) {
				// The "loader" library is tried only once per instance. After that the state stays
				// loaded or notLoaded, and a failed attempt is never retried. A missing loader is
				// logged at INFO only, because the plain System.loadLibrary call below still runs.
				if (loaderState == LoaderState.waitingAttempt) {
					try {
						System.loadLibrary("loader");
						loaderState = LoaderState.loaded;
						if (LOGGER.isLoggable(P8Level.INFO)) {
							LOGGER.log(P8Level.INFO, "5594");
						}
					} catch (UnsatisfiedLinkError linkError) {
						if (LOGGER.isLoggable(P8Level.INFO)) {
							Object[] inserts = {linkError.getMessage()};
							LOGGER.log(P8Level.INFO, "5586",
									inserts);
						}
						loaderState = LoaderState.notLoaded;
					}
				}
				// libraryLoaded is static, so only the first instance loads the library and later
				// instances skip this block. Passing forceLoad true runs the load again even after
				// a success.
				if (!libraryLoaded || forceLoad) {
					// The native loadLibrary and getError can only be called once the loader
					// library is bound. A failure here only logs a warning; the System.loadLibrary
					// call below still decides whether loading succeeds.
					if (loaderState == LoaderState.loaded) {
						boolean loadedOk = loadLibrary(libraryName);
						if (!loadedOk) {
							// The native error text is decoded with the platform default charset.
							String msg = decodeFromLocale(getError());
							if (LOGGER.isLoggable(P8Level.WARNING)) {
								Object[] inserts = {libraryName, msg};
								LOGGER.log(P8Level.WARNING, "5593",
										inserts);
							}
						}
					}
					// This runs whether or not the loader path worked. If it fails, the
					// UnsatisfiedLinkError goes to the outer catch. Loading the same library again
					// from the same class loader does nothing.
					System.loadLibrary(libraryName);
					libraryLoaded = true;
				}
			}
			if (LOGGER.isLoggable(P8Level.INFO)) {
				Object[] inserts = {threadToken};
				LOGGER.log(P8Level.INFO, "4068", inserts);
			}
		} catch (UnsatisfiedLinkError linkError) {
			if (LOGGER.isLoggable(P8Level.WARNING)) {
				// Guards like this keep the inserts array from being built when the level is off.
				Object[] inserts = {linkError};
				LOGGER.log(P8Level.WARNING, "3", inserts);
			}
			throw new XAPIException(XAPIExceptionCode.NativeLibraryNotAvailable, linkError.getMessage());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		super.initExtension(runtimeServices);
		// The native library must be loaded before initialize_thread, which is one of its native
		// methods.
		loadNativeLibrary(XAPIC_NATIVE_LIBRARY, false);
		threadToken = initialize_thread();
		// A token of 0 means no native environment was allocated. Every native call below takes
		// this token, so initialization stops here instead of running with 0.
		if (0 == threadToken) {
			throw new XAPIException(XAPIExceptionCode.CannotAllocateNativeEnvironment);
		}
		// Handlers are initialized before initialize_runtime. Any delegating method below that is
		// reached while the runtime starts up then finds its handler ready.
		resourceHandler.initHandler(runtimeServices, this);
		streamHandler.initHandler(runtimeServices, this);
		fileHandler.initHandler(runtimeServices, this);
		argumentHandler.initHandler(runtimeServices, this);
		arrayHandler.initHandler(runtimeServices, this);
		objectHandler.initHandler(runtimeServices, this);
		errorHandler.initHandler(runtimeServices, this);
		traceHandler.initHandler(runtimeServices, this);
		infoHandler.initHandler(runtimeServices, this);
		outputHandler.initHandler(runtimeServices, this);
		configurationHandler.initHandler(runtimeServices, this);
		handler.initHandler(runtimeServices, this);
		ConfigurationService configurationService = runtimeServices.getConfigurationService();
		String[] extensions = configurationService.getExtensionNames(XAPIExtensionType.Module);
		String[] directories = null;

		/* Ensure that we do not pass in duplicate extension dirs so use a set to filter out duplicates */
		LinkedHashSet<String> dirList = new LinkedHashSet<String>();

		/* Place the native extension directory from the configuration as first in the extension directories list */
		String extensionDir = configurationService.getExtensionDirectoryPath();
		if (null != extensionDir) {
			dirList.add(appendTrailingSeperator(extensionDir));
		}

		/* Add to the list all the directories specified by the java.library.path property */
		String jlp = System.getProperty("java.library.path");
		if (null != jlp) {
			String pathSeparator = File.pathSeparator;
			// StringTokenizer skips empty tokens, so "a::b" gives only "a" and "b". Example:
			// extensionDir "/opt/ext" and java.library.path "/opt/ext/:/usr/lib" give
			// ["/opt/ext/", "/usr/lib/"].
			StringTokenizer st = new StringTokenizer(jlp, pathSeparator);
			while (st.hasMoreTokens()) {
				dirList.add(appendTrailingSeperator(st.nextToken()));
			}
		}
		directories = dirList.toArray(new String[0]);

		/* Initialize the runtime */
		if (!initialize_runtime(directories, directories.length, extensions, extensions.length)) {
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				LOGGER.log(P8Level.DEBUG, "3517");
			}
		}
	}
	
	/**
	 * A path ending in either "\" or "/" is left as is on every platform. Otherwise the platform's
	 * File.separator is appended. Example on Linux: "/usr/lib" becomes "/usr/lib/", and "C:\ext\"
	 * is unchanged. null gives null, and "" gives just the separator.
	 */
	private String appendTrailingSeperator(String path) {
		if(path!=null) {
			if(!path.endsWith(WINDOWS_FILE_SEPERATOR) && !path.endsWith(LINUX_FILE_SEPERATOR)) {
				return path.concat(File.separator);
			} else {
				return path;
			}
		}
		return null;
	}

	/**
	 * Shuts down the native runtime when the extension is disposed.
	 */
	@Override
	public void dispose() {
		// The superclass is disposed first, then the native runtime for this thread token is shut
		// down.
		super.dispose();
		shutdown_runtime();
	}

	@Override
	public void onStartRequest() {
		super.onStartRequest();
		// threadToken is set in initExtension. The request broadcasts need it to be non-zero, and
		// this is checked only when assertions are enabled.
		assert threadToken != 0;
		broadcast_request_start();
	}

	@Override
	public void onEndRequest() {
		super.onEndRequest();
		assert threadToken != 0;
		broadcast_request_end();
	}

	/**
	 * Converts a <code>String</code> to a <code>byte[]</code> using the environment service<br />
	 * 
	 * @param str <code>String</code> that needs to be converted to a <code>byte[]</code>.<br />
	 * @return Returns the encoded <code>byte[]</code><br />
	 */
	public byte[] getEncodedBytes(String str) {
		// This encodes through the runtime's environment service, which can differ from the
		// platform default charset used for file names.
		return getRuntimeServices().getEnvironmentService().encodeString(str);
	}

	/**
	 * Passes the runtime context on to the handler's router.
	 */
	public void callRouter(RuntimeContext runtimeContext) {
		handler.callRouter(runtimeContext);
	}

	/**
	 * Register a PHP extension<br />
	 * 
	 * @param extensionNameBytes <code>byte[]</code> in the default encoding for the name of the extension<br />
	 * @return Returns a <code>int</code> that specifies the ID for this extension<br />
	 * @annotation XAPICNative<br />
	 */
	public int registerExtension(byte[] extensionNameBytes) {
		return handler.registerExtension(extensionNameBytes);
	}

	/**
	 * Register a function of an extension<br />
	 * 
	 * @param function A <code>byte[]</code> in the default encoding containing the function name<br />
	 * @param extensionId An <code>int</code> the ID of the extension for which the function is being registered<br />
	 * @param functionId An <code>int</code> the ID of the function being registered<br />
	 * @param requiredArgs An <code>int</code> the number of required arguments<br />
	 * @param passRestByRef A <code>boolean</code> indicating whether the remaining arguments are passed by reference<br />
	 * @param passByRef A <code>boolean[]</code> indicating which arguments are passed by reference<br />
	 * @param count An <code>int</code> the number of entries in <code>passByRef</code><br />
	 * @annotation XAPICNative<br />
	 */
	public void registerFunction(byte[] function, int extensionId, int functionId, int requiredArgs, boolean passRestByRef, boolean[] passByRef, int count) {
		handler.registerFunction(function, extensionId, functionId, requiredArgs, passRestByRef, passByRef, count);
	}

	/**
	 * Register a string constant<br />
	 * 
	 * @param constantName <code>byte[]</code> in the default encoding representing the name of the constant<br />
	 * @param value <code>byte[]</code> the value of the constant<br />
	 * @param extensionId <code>int</code> the ID of the extension being registed<br />
	 * @annotation XAPICNative<br />
	 */
	public void registerStringConstant(byte[] constantName, byte[] value, int extensionId) {
		handler.registerStringConstant(constantName, value, extensionId);
	}

	/**
	 * Register a double constant<br />
	 * 
	 * @param constantName <code>byte[]</code> in the default encoding representing the name of the constant<br />
	 * @param value <code>double</code> the value of the constant<br />
	 * @param extensionId <code>int</code> the ID of the extension being registed<br />
	 * @annotation XAPICNative<br />
	 */
	public void registerDoubleConstant(byte[] constantName, double value, int extensionId) {
		handler.registerDoubleConstant(constantName, value, extensionId);
	}

	/**
	 * Register a long constant<br />
	 * 
	 * @param constantName <code>byte[]</code> in the default encoding representing the name of the constant<br />
	 * @param value <code>int</code> the value of the constant<br />
	 * @param extensionId <code>int</code> the ID of the extension being registed<br />
	 * @annotation XAPICNative<br />
	 */
	public void registerLongConstant(byte[] constantName, int value, int extensionId) {
		handler.registerLongConstant(constantName, value, extensionId);
	}

	/**
	 * Call a user function<br />
	 * 
	 * @param object An <code>Object</code> on which the function is called.<br />
	 * @param functionName An <code>Object</code> that specifies the function that we want to call.<br />
	 * @param arguments An <code>array</code> of <code>Objects</code> that represent the PHP value arguments to be passed to the function<br />
	 * @return An <code>Object</code> representing the return value of the function.<br />
	 * @annotation XAPIRuntime<br />
	 */
	public Object callUserFunction(Object object, Object functionName, Object[] arguments) {
		return handler.callUserFunction(object, functionName, arguments);
	}

	/**
	 * Evaluate a block of script<br />
	 * 
	 * @param script A <code>byte[]</code> that holds the script to evaluate<br />
	 * @param msg_suffix A <code>byte[]</code> that holds the message to suffix the failure message with for errors during compilation or runtime<br />
	 * @return <code>Object</code> that represents the return value of the script<br />
	 * @annotation XAPIRuntime<br />
	 */
	public Object evaluateScript(byte[] script, byte[] msg_suffix) {
		return handler.evaluateScript(script, msg_suffix);
	}

	/**
	 * Get the current statement being executed<br />
	 * 
	 * @return <code>byte[]</code> that represents the current statement
	 * @annotation XAPICNative<br />
	 */
	public byte[] getCurrentStatement() {
		return handler.getCurrentStatement();
	}

	private native Object get_stat_information(long environment, byte[] fileName, boolean linkStatus);

	/**
	 * Get File Status information<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @param linkStatus A <code>boolean</code> requesting the status of the link itself<br />
	 * @return <code>StatInformation</code> that represents status information about a file
	 * @annotation XAPIFile<br />
	 */
	public StatInformation getStatInformation(String fileName, boolean linkStatus) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		// The native side builds the returned object, presumably through createStatInformation, so
		// the cast relies on that.
		return (StatInformation) get_stat_information(threadToken, fileNameBytes, linkStatus);
	}

	private native boolean check_file_access(long environment, byte[] fileName, int mode);

	/**
	 * Check file Access<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean checkFileAccess(String fileName, int mode) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return check_file_access(threadToken, fileNameBytes, mode);
	}

	private native boolean change_mode(long environment, byte[] fileName, int mode);

	/**
	 * Change mode of file<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean changeMode(String fileName, int mode) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return change_mode(threadToken, fileNameBytes, mode);
	}

	private native boolean change_owner(long environment, byte[] fileName, long uid, long gid);

	/**
	 * Change owner of file<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean changeOwner(String fileName, long uid, long gid) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return change_owner(threadToken, fileNameBytes, uid, gid);
	}

	private native boolean create_link(long environment, byte[] targetFileName, byte[] linkFileName, boolean symbolicLink);

	/**
	 * Create a symbolic or hard link<br />
	 * 
	 * @param targetFileName A <code>String</code> that holds the target<br />
	 * @param linkFileName A <code>String</code> that holds the name of the link which will be created / changed<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean createLink(String targetFileName, String linkFileName, boolean symbolicLink) {
		// Both names are encoded the same way, so the order of encoding does not matter. The
		// native call takes the target first and the link second.
		byte[] linkFileNameBytes = encodeForFileSystem(linkFileName);
		byte[] targetFileNameBytes = encodeForFileSystem(targetFileName);
		return create_link(threadToken, targetFileNameBytes, linkFileNameBytes, symbolicLink);
	}

	private native byte[] read_link(long environment, byte[] fileName);

	/**
	 * Read a symbolic or hard link<br />
	 * 
	 * @param fileName A <code>String</code> that holds the file name of the link we're reading<br />
	 * @return A <code>String</code> that holds the value of the link, or <code>null</code>
	 * @annotation XAPIFile<br />
	 */
	public String readLink(String fileName) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		byte[] link = read_link(threadToken, fileNameBytes);
		// A null result from the native side is passed through as null rather than decoded.
		return link != null ? decodeFromFileSystem(link) : null;
	}

	private native boolean create_directory(long environment, byte[] fileName, int mode);

	/**
	 * Create a directory<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean createDirectory(String fileName, int mode) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return create_directory(threadToken, fileNameBytes, mode);
	}

	private native boolean remove_directory(long environment, byte[] fileName);

	/**
	 * Delete directory<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean removeDirectory(String fileName) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return remove_directory(threadToken, fileNameBytes);
	}

	private native boolean unlink_file(long environment, byte[] fileName);

	/**
	 * Delete file<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean unlinkFile(String fileName) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return unlink_file(threadToken, fileNameBytes);
	}

	private native int rename_file(long environment, byte[] oldName, byte[] newName);

	/**
	 * Rename file<br />
	 * 
	 * @param oldName A <code>String</code> that old file name<br />
	 * @param newName A <code>String</code> that new file name<br />
	 * @annotation XAPIFile<br />
	 */
	public int renameFile(String oldName, String newName) {
		byte[] oldNameBytes = encodeForFileSystem(oldName);
		byte[] newNameBytes = encodeForFileSystem(newName);
		return rename_file(threadToken, oldNameBytes, newNameBytes);
	}

	private native int change_umask(long environment, int mode);

	/**
	 * Change umask<br />
	 * 
	 * @param mode A <code>int</code> representing the umask<br />
	 * @return An <code>int</code> representing the old value of the umask.<br />
	 * @annotation XAPIFile<br />
	 */
	public int changeUMask(int mode) {
		// The native call returns the previous umask, so a caller can restore it.
		return change_umask(threadToken, mode);
	}

	private native boolean call_glob(long environment, byte[] pattern, int flags, Object results);

	/**
	 * Call glob<br />
	 * 
	 * @param pattern A <code>String</code> representing the filename pattern<br />
	 * @param flags A <code>int</code> representing the glob flags<br />
	 * @param results A <code>XAPICGlobResults</code> representing the results<br />
	 * @return A <code>boolean</code> represeting success or failure<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean callGlob(String pattern, int flags, XAPICGlobResults results) {
		byte[] patternBytes = encodeForFileSystem(pattern);
		// The native side fills results in place. The boolean only reports success.
		return call_glob(threadToken, patternBytes, flags, results);
	}

	private native double disk_free_space(long environment, byte[] path);

	/**
	 * get disk free space<br />
	 * 
	 * @param path A <code>String</code> representing the path<br />
	 * @return A <code>double</code> representing the free disk space<br />
	 * @annotation XAPIFile<br />
	 */
	public double getDiskFreeSpace(String path) {
		byte[] pathBytes = encodeForFileSystem(path);
		return disk_free_space(threadToken, pathBytes);
	}

	/**
	 * Creates a new StatInformation object<br />
	 * 
	 * @param accessModeFlags A <code>long</code> representing the access mode flags<br />
	 * @param device A <code>long</code> representing the device<br />
	 * @param fileNode A <code>long</code> representing the file node<br />
	 * @param fileOwnerGroup A <code>long</code> representing the file owner group<br />
	 * @param numberLinks A <code>long</code> representing the number of links<br />
	 * @param fileOwnerUser A <code>long</code> representing the file owner user<br />
	 * @param specialDevice A <code>long</code> representing the special device<br />
	 * @param fileSize A <code>long</code> representing the file size<br />
	 * @param blockSize A <code>long</code> representing the block size<br />
	 * @param blocksAllocated A <code>long</code> representing the number of blocks allocated<br />
	 * @param lastAccessedTime A <code>long</code> representing the last access time<br />
	 * @param lastModifiedTime A <code>long</code> representing the last modified time<br />
	 * @param lastChangedTime A <code>long</code> representing the last changed time<br />
	 * @param isFile A <code>boolean</code> representing whether this is a file<br />
	 * @param isDirectory A <code>boolean</code> representing whether this is a directory<br />
	 * @param isLink A <code>boolean</code> representing whether this is a link<br />
	 * @return A <code>StatInformation</code> object<br />
	 * @annotation XAPIFile<br />
	 */
	public Object createStatInformation(long accessModeFlags, long fileNode, long device, long numberLinks, long fileOwnerUser, long fileOwnerGroup, long fileSize, long specialDevice, long blocksAllocated, long blockSize, long lastAccessedTime, long lastModifiedTime, long lastChangedTime, boolean isFile, boolean isDirectory, boolean isLink) {
		// Arguments are forwarded positionally, in the order of this signature rather than the
		// order of the javadoc list. Callers must pass them in signature order.
		return fileHandler.createStatInformation(accessModeFlags, fileNode, device, numberLinks, fileOwnerUser, fileOwnerGroup, fileSize, specialDevice, blocksAllocated, blockSize, lastAccessedTime, lastModifiedTime, lastChangedTime, isFile, isDirectory, isLink);
	}

	/**
	 * Check against allowed base directory<br />
	 * 
	 * Compares the path to the configured base directories of the current request.
	 * 
	 * @param path A <code>byte[]</code> representing the path<br />
	 * @return A <code>boolean</code> representing whether the path is allowed by the base directory values<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean checkAgainstBaseDirectoryPaths(byte[] path) {
		return fileHandler.checkAgainstBaseDirectoryPaths(path);
	}

	/**
	 * Create temporary file, much like PHPs tempnam command<br />
	 * 
	 * @param directory A <code>byte[]</code> representing the directory<br />
	 * @param prefix A <code>byte[]</code> representing the filename prefix<br />
	 * @return A <code>byte[]</code> representing the path of the temporary file<br />
	 * @annotation XAPIFile<br />
	 */
	public byte[] createTemporaryFile(byte[] directory, byte[] prefix) {
		return fileHandler.createTemporaryFile(directory, prefix);
	}

	/**
	 * Get the current working directory, much like PHPs getcwd command<br />
	 * 
	 * @return A <code>byte[]</code> representing directory<br />
	 * @annotation XAPIFile<br />
	 */
	public byte[] getCurrentWorkingDirectory() {
		return fileHandler.getCurrentWorkingDirectory();
	}

	/**
	 * Resolve absolute path of file<br />
	 * 
	 * @param path A <code>byte[]</code> representing the path<br />
	 * @param mustExist A <code>boolean</code> representing the requirement of the file to exist <br />
	 * @param expandLinks A <code>boolean</code> representing whether or not to expand links <br />
	 * @return A <code>byte[]</code> representing the resolved path<br />
	 * @annotation XAPIFile<br />
	 */
	public byte[] getAbsolutePath(byte[] path, boolean mustExist, boolean expandLinks) {
		return fileHandler.getAbsolutePath(path, mustExist, expandLinks);
	}

	private native boolean set_file_times(long environment, byte[] fileName, boolean setModTime, int modTime, boolean setAccessTime, int accessTime);

	/**
	 * Set File Times Status information<br />
	 * 
	 * @param fileName A <code>String</code> that holds the filename<br />
	 * @annotation XAPIFile<br />
	 */
	public boolean setFileTimes(String fileName, boolean setModTime, int modTime, boolean setAccessTime, int accessTime) {
		byte[] fileNameBytes = encodeForFileSystem(fileName);
		return set_file_times(threadToken, fileNameBytes, setModTime, modTime, setAccessTime, accessTime);
	}

	private native void call_native_destructor_function(long environment, long destructorFunction, long resourceValue);

	/**
	 * Call native destructor function<br />
	 * 
	 * @param destructorFunction A <code>long</code> specifying the destructor function<br />
	 * @param resourceValue A <code>long</code> representing the resource value<br />
	 * @annotation XAPICNative<br />
	 */
	public void call_native_destructor_function(long destructorFunction, long resourceValue) {
		// The destructor and resource values are opaque native handles passed through unchanged
		// with the thread token.
		call_native_destructor_function(threadToken, destructorFunction, resourceValue);
	}

	/**
	 * Register an extension resource type<br />
	 * 
	 * @param resourceTypeNameBytes An <code>byte[]</code> in the default encoding specifying the resource type name<br />
	 * @return Returns an <code>int</code> representing the resource type id<br />
	 * @annotation XAPIResource<br />
	 */
	public int registerResourceType(byte[] resourceTypeNameBytes) {
		return resourceHandler.registerResourceType(resourceTypeNameBytes);
	}

	/**
	 * Create a resource<br />
	 * 
	 * @param resource A <code>long</code> specifying the native resource<br />
	 * @param resourceTypeId An <code>int</code> specifying the resource type<br />
	 * @param destructorFunction A <code>long</code> representing the destructor function<br />
	 * @param persistent A <code>boolean</code> indicating whether the resource is persistent<br />
	 * @return An <code>Object</code> representing the resource<br />
	 * @annotation XAPIResource<br />
	 */
	public Object createResource(long resource, int resourceTypeId, long destructorFunction, boolean persistent) {
		return resourceHandler.createResource(resource, resourceTypeId, destructorFunction, persistent);
	}

	/**
	 * Destroy a resource<br />
	 * 
	 * @param resource An <code>int</code> specifying a resource id<br />
	 * @return A <code>boolean</code><br />
	 * @annotation XAPIResource<br />
	 */
	public boolean destroyResource(int resource) {
		return resourceHandler.destroyResource(resource);
	}

	/**
	 * Obtain a resource<br />
	 * 
	 * @param id An <code>int</code> specifying the resource id to obtain.<br />
	 * @return A <code>Object</code> representing the resource<br />
	 * @annotation XAPIResource<br />
	 */
	public Object getResource(int id) {
		return resourceHandler.getResource(id);
	}

	/**
	 * Obtain the native resource<br />
	 * 
	 * @param resource A <code>Object</code> representing the resource.<br />
	 * @return A <code>long</code> the native resource.<br />
	 * @annotation XAPIResource<br />
	 */
	public long fetchNativeResource(Object resource) {
		return resourceHandler.fetchNativeResource(resource);
	}

	/**
	 * Obtain the native resource from the identifier<br />
	 * 
	 * @param resourceId An <code>int</code> specifying the resource.<br />
	 * @return A <code>long</code> the native resource.<br />
	 * @annotation XAPIResource<br />
	 */
	public long fetchNativeResourceById(int resourceId) {
		return resourceHandler.fetchNativeResourceById(resourceId);
	}

	/**
	 * Get resource type id<br />
	 * 
	 * @param resource A <code>Object</code> specifying the resource.<br />
	 * @return A <code>int</code> the native resource type id.<br />
	 * @annotation XAPIResource<br />
	 */
	public int getResourceTypeId(Object resource) {
		return resourceHandler.getResourceTypeId(resource);
	}

	/**
	 * Get resource id associated with wrapper.<br />
	 * 
	 * @param resource A <code>Object</code> specifying the wrapped resource.<br />
	 * @return A <code>int</code> the underlying resource id.<br />
	 * @annotation XAPIResource<br />
	 */
	public int getResourceId(Object resource) {
		return resourceHandler.getResourceId(resource);
	}

	/**
	 * Open a new stream<br />
	 * 
	 * @param name An <code>byte[]</code> representing the stream path.<br />
	 * @param mode An <code>String</code> representing the stream mode.<br />
	 * @param options An <code>int</code> the stream options.<br />
	 * @return A <code>Object</code> representing the opened stream<br />
	 * @annotation XAPIStream<br />
	 */
	public Object streamOpen(byte[] name, String mode, int options) {
		return streamHandler.streamOpen(name, mode, options);
	}

	/**
	 * Close an opened stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the opened stream.
	 * @annotation XAPIStream<br />
	 */
	public void streamClose(Object stream) {
		streamHandler.streamClose(stream);
	}

	/**
	 * Flush contents of stream<br />
	 * 
	 * Moves any waiting output to its destination.
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @annotation XAPIStream<br />
	 */
	public void streamFlush(Object stream) {
		streamHandler.streamFlush(stream);
	}

	/**
	 * Read from a stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @param buffer A <code>byte[]</code> buffer specifying where the result should be stored.
	 * @param length An <code>int</code> representing how much should be read from the stream, in bytes.<br />
	 * @return An <code>int</code> representing how much was actually read.<br />
	 * @annotation XAPIStream<br />
	 */
	public int streamRead(Object stream, byte[] buffer, int length) {
		return streamHandler.streamRead(stream, buffer, length);
	}

	/**
	 * Read a single line from a stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @param maxlen An <code>int</code> representing how much should be read from the stream, in bytes.<br />
	 * @return An <code>byte[]</code> representing the line.<br />
	 * @annotation XAPIStream<br />
	 */
	public byte[] streamReadLine(Object stream, int maxlen) {
		return streamHandler.streamReadLine(stream, maxlen);
	}

	/**
	 * Write into a stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @param buffer A <code>byte[]</code> buffer containing the data to write.
	 * @param length An <code>int</code> representing how much should be written to the stream, in bytes.<br />
	 * @return An <code>int</code> representing how much was actually written.<br />
	 * @annotation XAPIStream<br />
	 */
	public int streamWrite(Object stream, byte[] buffer, int length) {
		return streamHandler.streamWrite(stream, buffer, length);
	}

	/**
	 * Get type of stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @return An <code>int</code> representing the stream type.<br />
	 * @annotation XAPIStream<br />
	 */
	public int streamGetType(Object stream) {
		return streamHandler.streamGetType(stream);
	}

	/**
	 * Check to see if the stream is at the end<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @return A <code>boolean</code> indicating the status of the stream.<br />
	 * @annotation XAPIStream<br />
	 */
	public boolean streamEndOfStream(Object stream) {
		return streamHandler.streamEndOfStream(stream);
	}

	/**
	 * Move the position of the stream<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @param position An <code>int</code> representing the offset to move to.
	 * @param dir An <code>int</code> representing where the offset is measured from.
	 * @return A <code>boolean</code> indicating success.<br />
	 * @annotation XAPIStream<br />
	 */
	public boolean streamSeek(Object stream, int position, int dir) {
		return streamHandler.streamSeek(stream, position, dir);
	}

	/**
	 * Tell us where the stream is<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @return A <code>int</code> indicating the position in the stream.<br />
	 * @annotation XAPIStream<br />
	 */
	public int streamTell(Object stream) {
		return streamHandler.streamTell(stream);
	}

	/**
	 * Get absolute filename<br />
	 * 
	 * @param stream An <code>Object</code> representing the stream.
	 * @return A <code>byte[]</code> the file name.<br />
	 * @annotation XAPIStream<br />
	 */
	public byte[] streamGetAbsoluteFilename(Object stream) {
		return streamHandler.streamGetAbsoluteFilename(stream);
	}

	/**
	 * Copy the stream to a byte array<br />
	 * 
	 * @param from An <code>Object</code> representing the stream.
	 * @param maxlen An <code>int</code> representing how much data to copy.
	 * @return A <code>byte[]</code> containing the stream data.<br />
	 * @annotation XAPIStream<br />
	 */
	public byte[] streamCopyToMemory(Object from, int maxlen) {
		return streamHandler.streamCopyToMemory(from, maxlen);
	}

	/**
	 * Copy stream to another stream<br />
	 * 
	 * @param src An <code>Object</code> representing the source stream.
	 * @param dest An <code>Object</code> representing the destination stream.
	 * @param maxlen An <code>int</code> representing how much data to copy.
	 * @return A <code>int</code> containing the amount of data copied.<br />
	 * @annotation XAPIStream<br />
	 */
	public int streamCopyToStream(Object src, Object dest, int maxlen) {
		return streamHandler.streamCopyToStream(src, dest, maxlen);
	}

	/**
	 * Create a PHP array<br />
	 * 
	 * @return a <code>Object</code> representing the created PHP array<br />
	 * @annotation XAPIArray<br />
	 */
	public Object createArray() {
		return arrayHandler.createArray();
	}

	/**
	 * Return the length of the array.
	 * 
	 * @param array An <code>Object</code> representing the PHP array<br />
	 * @return An <code>int</code> representing the array length<br />
	 * @annotation XAPIArray<br />
	 */
	public int getArrayLength(Object array) {
		return arrayHandler.getArrayLength(array);
	}

	/**
	 * Resets the internal cursor used for traversing a PHP array to the beginning of the array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @annotation XAPIArray<br />
	 */
	public void resetArrayCursor(Object array) {
		arrayHandler.resetArrayCursor(array);
	}

	/**
	 * Resets the internal cursor used for traversing a PHP array to the end of the array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @annotation XAPIArray<br />
	 */
	public void resetArrayCursorLast(Object array) {
		arrayHandler.resetArrayCursorLast(array);
	}

	/**
	 * Move the internal cursor forwards<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return A <code>boolean</code> indicating success<br />
	 * @annotation XAPIArray<br />
	 */
	public boolean moveForwards(Object array) {
		return arrayHandler.moveForwards(array);
	}

	/**
	 * Move the internal cursor backwards<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return A <code>boolean</code> indicating success<br />
	 * @annotation XAPIArray<br />
	 */
	public boolean moveBackwards(Object array) {
		return arrayHandler.moveBackwards(array);
	}

	/**
	 * Get the array element's data associated with the internal cursor for traversal of the PHP array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return An <code>Object</code> representing array element's data<br />
	 * @annotation XAPIArray<br />
	 */
	public Object getNextArrayElementData(Object array) {
		return arrayHandler.getNextArrayElementData(array);
	}

	/**
	 * Get the array element's key associated with the internal cursor for traversal of the PHP array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return An <code>Object</code> representing array element's key<br />
	 * @annotation XAPIArray<br />
	 */
	public Object getNextArrayElementKey(Object array) {
		return arrayHandler.getNextArrayElementKey(array);
	}

	/**
	 * Checks to see if there is a current element associated with the internal cursor for traversal of the PHP array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return An <code>boolean</code> indicating whether there is a current element or not<br />
	 * @annotation XAPIArray<br />
	 */
	public boolean hasCurrent(Object array) {
		return arrayHandler.hasCurrent(array);
	}

	/**
	 * Checks to see if there is a next element associated with the internal cursor for traversal of the PHP array<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @return An <code>boolean</code> indicating whether there is a next element or not<br />
	 * @annotation XAPIArray<br />
	 */
	public boolean hasNext(Object array) {
		return arrayHandler.hasNext(array);
	}

	/**
	 * Retrieve an element in the array by key<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @param key An <code>Object</code> representing the key to use to look up a value in the PHP array<br />
	 * @annotation XAPIArray<br />
	 */
	public Object getArrayElement(Object array, Object key) {
		return arrayHandler.getArrayElement(array, key);
	}

	/**
	 * Update an element in the array by key<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @param key An <code>Object</code> representing the key to use to update an element in the PHP array<br />
	 * @param element An <code>Object</code> representing the user element<br />
	 * @annotation XAPIArray<br />
	 */
	public void setArrayElement(Object array, Object key, Object element) {
		arrayHandler.setArrayElement(array, key, element);
	}

	/**
	 * Update an element in the array using the next available position<br />
	 * 
	 * @param array An <code>Object</code> representing a PHP array<br />
	 * @param element An <code>Object</code> representing the user element<br />
	 * @annotation XAPIArray<br />
	 */
	public void setNextArrayElement(Object array, Object element) {
		arrayHandler.setNextArrayElement(array, element);
	}

	/**
	 * Create a PHP object<br />
	 * 
	 * @return a <code>Object</code> representing the created PHP object<br />
	 * @annotation XAPIObject<br />
	 */
	public Object createObject() {
		return objectHandler.createObject();
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>int</code> representing a property integer value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyLong(Object obj, byte[] propertyName, int value) {
		objectHandler.addObjectPropertyLong(obj, propertyName, value);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>double</code> representing a property double value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyDouble(Object obj, byte[] propertyName, double value) {
		objectHandler.addObjectPropertyDouble(obj, propertyName, value);
	}

	/**
	 * Add a null property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyNull(Object obj, byte[] propertyName) {
		objectHandler.addObjectPropertyNull(obj, propertyName);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>boolean</code> representing a property boolean value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyBoolean(Object obj, byte[] propertyName, boolean value) {
		objectHandler.addObjectPropertyBoolean(obj, propertyName, value);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>byte[]</code> representing a property string value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyString(Object obj, byte[] propertyName, byte[] value) {
		objectHandler.addObjectPropertyString(obj, propertyName, value);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>Object</code> representing a property array value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyArray(Object obj, byte[] propertyName, Object value) {
		objectHandler.addObjectPropertyArray(obj, propertyName, value);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>Object</code> representing a property resource value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyResource(Object obj, byte[] propertyName, Object value) {
		objectHandler.addObjectPropertyResource(obj, propertyName, value);
	}

	/**
	 * Add a property to a PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @param propertyName An <code>byte[]</code> representing the property name<br />
	 * @param value An <code>Object</code> representing a property Object value<br />
	 * @annotation XAPIObject<br />
	 */
	public void addObjectPropertyObject(Object obj, byte[] propertyName, Object value) {
		objectHandler.addObjectPropertyObject(obj, propertyName, value);
	}

	/**
	 * get properties of PHP object<br />
	 * 
	 * @param obj An <code>Object</code> representing a PHP object<br />
	 * @return An <code>Object</code> representing a PHP array of properties<br />
	 * @annotation XAPIObject<br />
	 */
	public Object getObjectProperties(Object obj) {
		return objectHandler.getObjectProperties(obj);
	}

	/**
	 * Reports that the caller did not pass the correct number of arguments to the function<br />
	 * 
	 * @annotation XAPIError<br />
	 */
	@Override
	public void wrongParameterCount() {
		errorHandler.wrongParameterCount();
	}

	/**
	 * Reports an error to the PHP engine<br />
	 * 
	 * @param docref An <code>byte[]</code> representing the documentation link
	 * @param functionName An <code>byte[]</code> representing the first parameter of the error
	 * @param extensionName An <code>byte[]</code> representing the second parameter of the error
	 * @param errorType An <code>int</code> representing the error type
	 * @param msg An <code>byte[]</code> representing the error message
	 * @annotation XAPIError<br />
	 */
	public void raiseDocRefError(byte[] docref, byte[] functionName, byte[] extensionName, int errorType, byte[] msg) {
		errorHandler.raiseDocRefError(docref, functionName, extensionName, errorType, msg);
	}

	/**
	 * Reports an execution error to the PHP engine<br />
	 * 
	 * @param errorType An <code>int</code> representing the error type
	 * @param msg An <code>byte[]</code> representing the error message
	 * @annotation XAPIError<br />
	 */
	public void raiseExecError(int errorType, byte[] msg) {
		errorHandler.raiseExecError(errorType, msg);
	}

	/**
	 * Sets the last error logged by PHP<br />
	 * 
	 * @param lastError An <code>byte[]</code> representing the message
	 * @annotation XAPIError<br />
	 */
	public void setLastError(byte[] lastError) {
		errorHandler.setLastError(lastError);
	}

	/**
	 * Gets the last error logged by PHP<br />
	 * 
	 * @return A <code>String</code> representing the message<br />
	 * @annotation XAPIError<br />
	 */
	public String getLastError() {
		return errorHandler.getLastError();
	}

	/**
	 * Trace that a new extension has been loaded into the PHP engine<br />
	 * 
	 * @param extension An <code>byte[]</code> representing the extension name
	 */
	public void traceExtensionLoaded(byte[] extension) {
		traceHandler.traceExtensionLoaded(extension);
	}

	/**
	 * Gets an argument as an integer<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>int</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public int getIntegerArgument(int index, Object context) {
		return argumentHandler.getIntegerArgument(index, context);
	}

	/**
	 * Gets an argument as a double<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>double</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public double getDoubleArgument(int index, Object context) {
		return argumentHandler.getDoubleArgument(index, context);
	}

	/**
	 * Gets an argument as a boolean<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>boolean</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public boolean getBooleanArgument(int index, Object context) {
		return argumentHandler.getBooleanArgument(index, context);
	}

	/**
	 * Gets an argument as a string<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>byte[]</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public byte[] getStringArgument(int index, Object context) {
		return argumentHandler.getStringArgument(index, context);
	}

	/**
	 * Gets an argument as an array<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>Object</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object getArrayArgument(int index, Object context) {
		return argumentHandler.getArrayArgument(index, context);
	}

	/**
	 * Gets an argument as a resource<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>Object</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object getResourceArgument(int index, Object context) {
		return argumentHandler.getResourceArgument(index, context);
	}

	/**
	 * Gets an argument as an object<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @return An <code>Object</code> representing the value<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object getObjectArgument(int index, Object context) {
		return argumentHandler.getObjectArgument(index, context);
	}

	/**
	 * Set a argument to a value<br />
	 * 
	 * @param index An <code>int</code> representing the index of the passed argument
	 * @param context An <code>Object</code> representing the extension context
	 * @param value An <code>Object</code> representing the new value
	 * @annotation XAPIArgument<br />
	 */
	public void setArgument(int index, Object context, Object value) {
		argumentHandler.setArgument(index, context, value);
	}

	/**
	 * Converts a value to a number<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @param partial A <code>boolean</code> passed on as the partial conversion flag<br />
	 * @return An <code>Object</code> representing the converted value<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object coaxToNumber(Object value, int index, Object context, boolean partial) {
		return argumentHandler.coaxToNumber(value, index, context, partial);
	}

	/**
	 * Converts a value to a double<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @return A <code>double</code> representing the converted value<br />
	 * @annotation XAPIArgument<br />
	 */
	public double coaxToDouble(Object value, int index, Object context) {
		return argumentHandler.coaxToDouble(value, index, context);
	}

	/**
	 * Converts a value to a boolean<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @return A <code>boolean</code> representing the converted value<br />
	 * @annotation XAPIArgument<br />
	 */
	public boolean coaxToBoolean(Object value, int index, Object context) {
		return argumentHandler.coaxToBoolean(value, index, context);
	}

	/**
	 * Converts a value to null<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @annotation XAPIArgument<br />
	 */
	public void coaxToNull(Object value, int index, Object context) {
		argumentHandler.coaxToNull(value, index, context);
	}

	/**
	 * Converts a value to a long<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @return An <code>int</code> representing the converted value<br />
	 * @annotation XAPIArgument<br />
	 */
	public int coaxToLong(Object value, int index, Object context) {
		return argumentHandler.coaxToLong(value, index, context);
	}

	/**
	 * Converts a value to a <code>byte[]</code> string<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @return A <code>byte[]</code> representing the converted value<br />
	 * @annotation XAPIArgument<br />
	 */
	public byte[] coaxToString(Object value, int index, Object context) {
		return argumentHandler.coaxToString(value, index, context);
	}

	/**
	 * Converts a value to an array<br />
	 * 
	 * @param value An <code>Object</code> representing the value to convert<br />
	 * @param index An <code>int</code> representing the index of the argument<br />
	 * @param context An <code>Object</code> representing the extension context<br />
	 * @return An <code>Object</code> representing the converted array<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object coaxToArray(Object value, int index, Object context) {
		return argumentHandler.coaxToArray(value, index, context);
	}

	/**
	 * Parse the arguments of a PHP function<br />
	 * 
	 * @param context An <code>Object</code> representing the environment for the function being parsed
	 * @param expectedLength An <code>int</code> representing the number of arguments to the function.
	 * @param typeSpec A <code>String</code> specifying the expected type of the arguments<br />
	 * @param quiet A <code>boolean</code> specifying whether to suppress errors if argument types are incorrect.
	 * @return a <code>Object[]</code> representing the arguments<br />
	 * @annotation XAPIArgument<br />
	 */
	public Object[] parseArguments(Object context, int expectedLength, String typeSpec, boolean quiet) {
		return argumentHandler.parseArguments(context, expectedLength, typeSpec, quiet);
	}

	/**
	 * Gets the bytes of a string argument<br />
	 * 
	 * @param argument An <code>Object</code> representing the string.
	 * @return A <code>byte[]</code> containing the string.<br />
	 * @annotation XAPIArgument<br />
	 */
	public byte[] getBinaryString(Object argument) {
		return argumentHandler.getBinaryString(argument);
	}

	/**
	 * Gets the results of a function call<br />
	 * 
	 * @param closure An <code>Object</code> representing the closure to call
	 * @return an <code>InvocableResults</code> interface containing the results of the call<br />
	 * @annotation XAPIArgument<br />
	 */
	public InvocableResults getInvocableResults(Object closure) {
		return argumentHandler.getInvocableResults(closure);
	}

	/**
	 * Registers a configuration property of an extension with the PHP runtime.<br />
	 * 
	 * @param name The name of the configuration property.<br />
	 * @param value The value of the configuration property. byte[]<br />
	 * @param extensionId The ID of the extension registering the property.<br />
	 * @param accessLevel The access level of the property.<br />
	 * @param callbackOnUpdate The ID of the call back handler used on an update to this property.<br />
	 * @param callbackOnDisplay The ID of the call back handler used when displaying this property.<br />
	 * @param userData User data passed to the callbacks.<br />
	 * @annotation XAPIConfiguration<br />
	 */
	public void registerConfigurationProperty(String name, byte[] value, int extensionId, int accessLevel, int callbackOnUpdate, int callbackOnDisplay, long userData) {
		configurationHandler.registerConfigurationProperty(name, value, extensionId, accessLevel, callbackOnUpdate, callbackOnDisplay, userData);
	}

	/**
	 * Unregister all configuration properties that were registered by a particular module<br />
	 * 
	 * @param moduleID The ID number of the module<br />
	 * @annotation XAPIConfiguration<br />
	 */
	public void unregisterConfigurationPropertiesForModule(int moduleID) {
		configurationHandler.unregisterConfigurationPropertiesForModule(moduleID);
	}

	/**
	 * The property update is handed to native code with this thread's token. The result tells
	 * whether the native handler accepted the new value.
	 */
	private native boolean call_config_update_handler(long environment, String propertyName, byte[] propertyValue, long userData);

	/**
	 * Call the configuration update handler<br />
	 * 
	 * @param name A <code>String</code> representing the configuration name
	 * @param newValue A <code>byte[]</code> representing the configuration value
	 * @param userData A <code>long</code> representing the user data of the property
	 * @return A <code>boolean</code> representing whether the update was successful or not<br />
	 * @annotation XAPIConfiguration<br />
	 */
	public boolean call_config_update_handler(String name, byte[] newValue, long userData) {
		return call_config_update_handler(threadToken, name, newValue, userData);
	}

	/**
	 * Get a configuration value by name<br />
	 * 
	 * @param name A <code>String</code> representing the configuration name
	 * @param original A <code>boolean</code> requesting the original value
	 * @return A <code>byte[]</code> with the configuration value<br />
	 * @annotation XAPIConfiguration<br />
	 */
	public byte[] getConfigurationValueByName(String name, boolean original) {
		return configurationHandler.getConfigurationValueByName(name, original);
	}

	/**
	 * Update a configuration value by name<br />
	 * 
	 * @param name A <code>String</code> representing the configuration name
	 * @param value A <code>byte[]</code> with the new configuration value
	 * @param accessLevel An <code>int</code> representing the access level
	 * @annotation XAPIConfiguration<br />
	 */
	public void updateConfigurationValueByName(String name, byte[] value, int accessLevel) {
		configurationHandler.updateConfigurationValueByName(name, value, accessLevel);
	}

	/**
	 * Dump data to the output handler<br />
	 * 
	 * @param bytes <code>byte[]</code> the bytes to be sent.
	 */
	public void print(byte[] bytes) {
		outputHandler.print(bytes);
	}

	/**
	 * Flush output stream<br />
	 * 
	 * @return A <code>boolean</code> indicating success or failure.<br />
	 */
	public boolean sapiFlushOutputStream() {
		return outputHandler.flushOutputStream();
	}

	/**
	 * Interface to the getenv() function for the SAPI<br />
	 * 
	 * @param nameBytes <code>byte[]</code> the name of the environment variable.
	 * @return A <code>byte[]</code> containing the environment variable. <code>null</code> is returned if the variable has no value set.
	 */
	public byte[] sapiGetEnv(byte[] nameBytes) {
		// null is returned for a null name, for a missing SAPI callbacks object, and for an unset
		// variable. Callers cannot tell these cases apart.
		if (null == nameBytes) {
			return null;
		}
		/* decode the name into a string for getenv */
		String name = getRuntimeServices().getEnvironmentService().decodeBytes(nameBytes);
		SAPICallbacks callbacks = getRuntimeServices().getRuntimeManager().getSAPICallbacks();
		if (callbacks != null) {
			String value = callbacks.getEnv(name);
			if (value != null) {
				byte[] temp = getRuntimeServices().getEnvironmentService().encodeString(value);
				return temp;
			} else {
				return null;
			}
		}
		/* no SAPI callbacks available */
		return null;
	}

	/**
	 * Print out the start of a table for use in the phpinfo() page<br />
	 * 
	 * @param info An <code>Object</code> representing the info buffer.
	 * @annotation XAPIInfo<br />
	 */
	public void infoPrintTableStart(Object info) {
		infoHandler.infoPrintTableStart(info);
	}

	/**
	 * Print out the end of a table for use in the phpinfo() page<br />
	 * 
	 * @param info An <code>Object</code> representing the info buffer.
	 * @annotation XAPIInfo<br />
	 */
	public void infoPrintTableEnd(Object info) {
		infoHandler.infoPrintTableEnd(info);
	}

	/**
	 * Print out a table header with the supplied headers for use in the phpinfo() page<br />
	 * 
	 * @param info An <code>Object</code> representing the info buffer.
	 * @param numHeaders An <code>int</code> the number of header column titles.
	 * @param headers An <code>Object[]</code> the titles to use.
	 * @annotation XAPIInfo<br />
	 */
	public void infoPrintTableHeader(Object info, int numHeaders, Object[] headers) {
		infoHandler.infoPrintTableHeader(info, numHeaders, headers);
	}

	/**
	 * Print out a table row with the supplied columns for use in the phpinfo() page<br />
	 * 
	 * @param info An <code>Object</code> representing the info buffer.
	 * @param numCols An <code>int</code> the number of columns.
	 * @param columns An <code>Object[]</code> the contents.
	 * @annotation XAPIInfo<br />
	 */
	public void infoPrintTableRow(Object info, int numCols, Object[] columns) {
		infoHandler.infoPrintTableRow(info, numCols, columns);
	}

	/**
	 * Print out rows of configuration information for use in the phpinfo() page<br />
	 * 
	 * @param info An <code>Object</code> representing the info buffer.
	 * @param moduleID An <code>int</code> the ID of the extension.<br />
	 * @annotation XAPIInfo<br />
	 */
	public void infoPrintConfigurationProperties(Object info, int moduleID) {
		infoHandler.infoPrintConfigurationProperties(info, moduleID);
	}

	/**
	 * Converts a <code>String</code> to a <code>byte[]</code> in the platform default encoding<br />
	 */
	public byte[] encodeForFileSystem(String str) {
		// This uses the platform default charset, not the environment service that getEncodedBytes
		// uses. A null string throws NullPointerException.
		return str.getBytes();
	}

	/**
	 * Converts a <code>byte[]</code> in the platform default encoding to a <code>String</code><br />
	 * 
	 * @param bytes <code>byte[]</code> that needs to be converted to a <code>String</code><br />
	 * @return Returns a <code>String</code><br />
	 */
	public static String decodeFromFileSystem(byte[] bytes) {
		// This decodes with the platform default charset, so it matches encodeForFileSystem.
		return new String(bytes);
	}

	/**
	 * Converts a <code>byte[]</code> in the platform default encoding to a <code>String</code><br />
	 * 
	 * @param bytes <code>byte[]</code> that needs to be converted to a <code>String</code><br />
	 * @return Returns a <code>String</code><br />
	 */
	public static String decodeFromLocale(byte[] bytes) {
		// This also decodes with the platform default charset, the same as decodeFromFileSystem.
		return new String(bytes);
	}

	/**
	 * Sets the decimal separator to be used by the runtime.<br />
	 * 
	 * @param decimalSeparator A <code>String</code> representing the decimal separator<br />
	 */
	public void setDecimalSeparator(String decimalSeparator) {
		// Only the first character is used. An empty string throws
		// StringIndexOutOfBoundsException.
		getRuntimeServices().getLocaleService().setDecimalSeparator(decimalSeparator.charAt(0));
	}

}
