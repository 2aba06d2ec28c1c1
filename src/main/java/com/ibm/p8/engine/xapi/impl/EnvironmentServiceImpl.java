/*
 * Gives extensions access to the running script's environment: file lookup and loading, include
 * and base-directory paths, string encoding, temporary files and absolute paths. Most methods
 * first call checkCallingThreadAndRuntime. File methods then delegate to the FileLoadingStrategy
 * fetched from the interpreter's RuntimeManager on every call, and encoding methods to the
 * interpreter's runtime or script StringEncoder. getRuntimeEncoding, getScriptEncoding and
 * createTempFile skip the thread check. loadFile refuses files outside the base directories, and
 * createTempFile restricts the new file by calling the script-level chmod function through the
 * InvocationService.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class EnvironmentServiceImpl implements EnvironmentService {

	private ThreadCheck threadCheck;

	private RuntimeServices runtimeServices;
	
	private RuntimeInterpreter runtimeInterpreter;

	// Logger
	private static final Logger LOGGER = P8LogManager. _instance.getLogger(P8Component.XAPI);
	
	
	public EnvironmentServiceImpl( RuntimeServices runtimeServices,
			                       RuntimeInterpreter runtimeInterpreter ) {
		// The thread check is taken from the interpreter it guards and stays fixed for this
		// object's life.
		this.threadCheck = runtimeInterpreter.getThreadCheck();
		this.runtimeServices = runtimeServices;
		this.runtimeInterpreter = runtimeInterpreter;
	}

    public String getCurrentWorkingDirectory() {
    	threadCheck.checkCallingThreadAndRuntime(); 

    	FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
    	return fileLoadingStrategy.getCurrentWorkingDirectory();
    }

	public String findInIncludePath(String fileName)
			throws IOException {
		threadCheck.checkCallingThreadAndRuntime();

		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.findInIncludePaths(fileName);
	}

	/**
	 * The three findStartingFrom overloads differ only in which strategy overload they call, so
	 * any value for the omitted flags is chosen by the strategy.
	 */
	public String findStartingFrom( String fileName,
	                                String startDirectory,
	                                boolean fileMustExist,
	                                boolean checkRealPath )
			throws IOException {
		threadCheck.checkCallingThreadAndRuntime();

		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.findStartingFrom( fileName,
		                                             startDirectory,
		                                             fileMustExist,
		                                             checkRealPath );
	}

	public String findStartingFrom( String fileName, String startDirectory, boolean fileMustExist )
			throws IOException {
		threadCheck.checkCallingThreadAndRuntime();
		
		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.findStartingFrom( fileName,
		                                             startDirectory,
		                                             fileMustExist );
	}

	public String findStartingFrom( String fileName, String startDirectory )
			throws IOException {
		threadCheck.checkCallingThreadAndRuntime();
		
		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.findStartingFrom( fileName, startDirectory );
	}

	public String getIncludePath() {
		threadCheck.checkCallingThreadAndRuntime();
		
		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.getIncludePaths();
	}

	public byte[] loadFile( String actualFileName, String fileName )
			throws IOException {
		threadCheck.checkCallingThreadAndRuntime();

		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();

		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = {actualFileName};
			LOGGER.log(P8Level.DEBUG, "4006", inserts);
		}
		// The base-directory check runs with warnings on before any bytes are read, and a failure
		// throws BaseDirectoryCheckFailed rather than returning.
		boolean pass = fileLoadingStrategy.checkAgainstBaseDirectoryPaths( actualFileName, fileName, true );

		if ( !pass ) {
			throw new XAPIException(XAPIExceptionCode.BaseDirectoryCheckFailed);
		}
		return fileLoadingStrategy.loadFile(actualFileName);
	}
	
	public boolean checkAgainstBaseDirectoryPaths( String actualPathName,
	                                               String pathName,
	                                               boolean generateWarning )
	{
		threadCheck.checkCallingThreadAndRuntime();

		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.checkAgainstBaseDirectoryPaths( actualPathName, pathName, generateWarning );
	}

	public String getBaseDirectoryPaths() {
		threadCheck.checkCallingThreadAndRuntime();

		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.getBaseDirectoryPaths();
	}

	public String getCurrentScriptDirectory() {
		threadCheck.checkCallingThreadAndRuntime();
		
		FileLoadingStrategy fileLoadingStrategy = getFileLoadingStrategy();
		return fileLoadingStrategy.getCurrentScriptDirectory();
	}
	
	/**
	 * The strategy is not cached: each caller gets whatever strategy the runtime manager holds at
	 * that moment.
	 */
	public FileLoadingStrategy getFileLoadingStrategy() {
		threadCheck.checkCallingThreadAndRuntime();
		
		RuntimeManager runtimeManager = runtimeInterpreter.getRuntimeManager();
		return runtimeManager.getFileLoadingStrategy();
	}
	
	/**
	 * This getter reads only configured options, and unlike the encoders it performs no thread
	 * check.
	 */
	public String getRuntimeEncoding() {
		return runtimeInterpreter.getOptions().getRuntimeEncoding();
	}

	/**
	 * Uses the runtime encoder; encodeScriptString and decodeScriptBytes use the separate script
	 * encoder instead.
	 */
	public byte[] encodeString(String string) {
		threadCheck.checkCallingThreadAndRuntime();
		
		StringEncoder stringEncoder = runtimeInterpreter.getRuntimeEncoder();
		return stringEncoder.encode(string);
	}

	public String decodeBytes(byte[] bytes) {
		threadCheck.checkCallingThreadAndRuntime();
		
		StringEncoder stringEncoder = runtimeInterpreter.getRuntimeEncoder();
		return stringEncoder.decode(bytes);
	}
	
	
	public String getScriptEncoding() {
		return runtimeInterpreter.getOptions().getScriptEncoding();
	}

	public byte[] encodeScriptString(String string) {
		threadCheck.checkCallingThreadAndRuntime();
		StringEncoder stringEncoder = runtimeInterpreter.getScriptEncoder();
		return stringEncoder.encode(string);
	}

	public String decodeScriptBytes(byte[] bytes) {
		threadCheck.checkCallingThreadAndRuntime();
		
		StringEncoder stringEncoder = runtimeInterpreter.getScriptEncoder();
		return stringEncoder.decode(bytes);
	}
	
	/**
	 * Returns the absolute path of a new empty file, or null when every creation attempt fails.
	 */
	public String createTempFile(String directory, String prefix) {
		final int MINUMUM_PREFIX_LENGTH = 3;
		final String DEFAULT_PREFIX = "tem";
		// Octal 0600, which is 384 in decimal: read and write for the owner only.
		final int FILE_PERMISSIONS = 0600;
		
		File directoryFile = null;

		if ( null != directory ) {
			directoryFile = new File(directory);
			
			// A path that is not an existing directory falls back to null, which makes
			// File.createTempFile use the system temporary directory.
			if (directoryFile.isDirectory() == false ) {
				directoryFile = null;
			}
		}

		// File.createTempFile rejects prefixes shorter than three characters, so a null prefix or
		// a short one such as ab is replaced by tem.
		if ( null == prefix || prefix.length() < MINUMUM_PREFIX_LENGTH ) {
			prefix = DEFAULT_PREFIX;
		}
		
		File temporaryFile = null;
		
		// Three attempts are made in turn: the given prefix in the chosen directory, then the
		// default prefix in the same directory, then the default prefix in the system temporary
		// directory; a null suffix gives .tmp.
		try {
			temporaryFile = File.createTempFile( prefix, null, directoryFile );
		} catch (Exception e) {
			try {
				temporaryFile = File.createTempFile( DEFAULT_PREFIX, null, directoryFile );
			} catch (Exception e2) {
				try {
					temporaryFile = File.createTempFile( DEFAULT_PREFIX, null, null );
				} catch (Exception e3) {
					if (LOGGER.isLoggable(P8Level.DEBUG)) {
						LOGGER.log(P8Level.DEBUG, "2543");
					}
					return null ;  					   
				}
			}
		}
		
		String createdFileName = temporaryFile.getAbsolutePath();
		InvocationService invocationService = runtimeServices.getInvocationService();
		
		/*
		 * Restrict the file's permissions through chmod, which must be defined
		 */
		if (invocationService.isFunctionDefined("chmod") ) {
			// chmod is called as a script function, with the path and the mode as its two
			// arguments, through a runtime context built by the invocation service.
			Object[] arguments = new Object[2];
			arguments[0] = createdFileName;
			arguments[1] = FILE_PERMISSIONS;	

			RuntimeContext context = invocationService.createRuntimeContext(arguments, null);
			invocationService.invokeFunction("chmod", context);
		} else {
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				LOGGER.log(P8Level.DEBUG, "2566");
			}
			// Without chmod the call fails with NotFound and does not return the file name.
			throw new XAPIException(XAPIExceptionCode.NotFound);
		}
		
		return createdFileName;
	}
	
	/**
	 * Relative paths are joined to getCurrentWorkingDirectory with the platform separator and are
	 * not normalized: with working directory /srv/app, lib/a.php becomes /srv/app/lib/a.php, and
	 * ../a.php keeps its dots.
	 */
	@Override
	public String makeAbsolutePath(String path) {
		threadCheck.checkCallingThreadAndRuntime();
		
		File checkAbsolutePath = new File(path);
		if (checkAbsolutePath.isAbsolute()) {
			return path;
		}
		
		StringBuilder absolutePath = new StringBuilder(getCurrentWorkingDirectory());
		absolutePath.append(File.separator);
		absolutePath.append(path);
		return absolutePath.toString();
	}

}
