package com.ibm.p8.engine.xapi.streams.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.resources.ResourceTypeNames;
import com.ibm.phpj.streams.CheckAccessType;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.DirectoryWrapper;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.FileStreamTypeFeatures;
import com.ibm.phpj.streams.LockOperation;
import com.ibm.phpj.streams.LockResult;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.streams.Stream;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.StreamFactory;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.streams.StreamType;
import com.ibm.phpj.streams.TransportOptions;
import com.ibm.phpj.streams.TransportStream;
import com.ibm.phpj.streams.TransportStreamType;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.ResolveResults;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

public class StreamServiceImpl implements StreamService {

	private RuntimeServices runtimeServices;
	private ThreadCheck threadCheck;
	private static final Logger LOGGER = P8LogManager._instance.getLogger( P8Component.XAPI );

	private static final String SCHEME_SEPARATOR = "://";
	
	// Determine what level of separator checking we need to do
	private static final String operatingSystem = System.getProperty("os.name");
	
	// The size of the repeated read used in passthru()
	private static final int PASSTHRU_BUFF_SIZE = 8192;
	
	/**
	 * Passed as the move flag to moveOrCopy: rename moves the file, copy leaves the source in
	 * place.
	 */
	private static final boolean MOVE = true;
	private static final boolean COPY = false;
	
	private static final byte EOL_BYTE = (byte)'\n';
	
	
	// The length from the start of the buffer passed to peek 
	// to the Eol in getLine
	private int endOfLineIndex = 0;

	public StreamServiceImpl(RuntimeServices services, RuntimeInterpreter interp){
		runtimeServices = services;
		// Every public entry point calls this check first, so each call is tested against the
		// calling thread and runtime.
		threadCheck = interp.getThreadCheck();
	}
	
	
	/**
	 * Check for valid mode specifiers in modes. An invalid mode specifier
	 * throws an XAPIException; if reportErrors is true an error is also
	 * raised.
	 */
	private void checkOpenMode( String modes, boolean reportErrors ) {
			
		// Only the first character decides: any mode beginning with r, w, a or x passes, and the
		// "+" forms add nothing. An empty mode string fails.
		final boolean modeOK =
				modes.startsWith( "r" ) ||
				modes.startsWith( "r+" ) ||
				modes.startsWith( "w" ) ||
				modes.startsWith( "w+" ) ||
				modes.startsWith( "a" ) ||
				modes.startsWith( "a+" ) ||
				modes.startsWith( "x" ) ||
				modes.startsWith( "x+" );
		
			if( !modeOK ){
				if( reportErrors ){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.InvalidOpenMode", new Object[]{modes});
			}
			// Thrown whether or not the warning was raised; reportErrors controls only the
			// warning.
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, modes);
		}
		return;
	}
	
	/**
	 * private convenience method.
	 */
	private Stream getStream( Resource resource ) {
		
		if( resource.getImplementation() instanceof Stream ){
			return (Stream)resource.getImplementation(); 
		}
		
		// A resource holding something other than a Stream always gets a warning, whatever the
		// caller's reporting setting, and then the exception.
		runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Resource.NotRightResource", new Object[]{"stream"});
		throw new XAPIException(XAPIExceptionCode.StreamNotFoundInResource);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.phpj.xapi.StreamService#getBaseName(java.lang.String, java.lang.String)
	 */
	public String getBaseName( String name, String suffix ) {
		threadCheck.checkCallingThreadAndRuntime();
		
		final String DEFAULT_BASENAME = "" ;		// Return empty string on failure
		final String expression ;
		if( operatingSystem.startsWith("Windows" ) ){
			// Need to allow for either of two separator characters on this platform
			expression = "[\\\\/]" ;
		}else{
			expression = "/" ;
		}

		// String.split drops trailing empty strings, so a trailing separator is ignored and
		// "/a/b/" gives "b". A name made only of separators, such as "/", splits into no parts and
		// returns the empty default.
		final String parts [ ]  = name.split( expression );
		
		if (parts.length > 0) {
			
			String basename = parts[parts.length - 1];

			// The suffix is removed only when something would remain. "a.txt" with ".txt" gives
			// "a", but ".txt" on its own is kept whole.
			if (basename.endsWith(suffix) && (basename.length() > suffix.length())) {
				basename = basename.substring(0, basename.length() - suffix.length());
			}
			return basename;
		}
		return DEFAULT_BASENAME;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.phpj.xapi.StreamService#getDirectoryName(java.lang.String)
	 */
	public String getDirectoryName( String path ) {
		threadCheck.checkCallingThreadAndRuntime();
		
		final String DEFAULT_DIRNAME = "." ; // Return "." on failure
		final int DRIVE_LETTER_ONLY = 2 ;
		String driveLetter = "";
		
		// An empty path returns an empty string, not ".".
		if (path.length()==0) {
			return new String();
		}
		if (operatingSystem.startsWith("Windows")) {
			// "C:" implies the current directory on C.
			if ((path.length() >= DRIVE_LETTER_ONLY) && 
					Character.isLetter( path.charAt(0))  &&
					path.charAt(1)==':') {
				// Take a note of the drive letter then chop it off
				if (path.length()==DRIVE_LETTER_ONLY ) 
					//OK so that's really got no path
					return path;
				else {
					driveLetter = path.substring(0,DRIVE_LETTER_ONLY);
					path = path.substring(2,path.length());
				}
			}
		}
		// Chop any / \ characters off the end of the path
		while (path.length()>0 && isSlash(path.charAt(path.length()-1))) {
			path = path.substring(0,path.length()-1);
		}
		if (path.length()==0) {
			path = File.separator;
		}
		
		/**
		 * Scan backwards to the last slash.
		 */
		int i=path.length()-1;
		while (i>=0 && !isSlash(path.charAt(i))) {
			i--;
		}
		/**
		 *  Now i should be pointing at the slash .. if we have multiple slashes
		 *  in a row go back one more
		 */
		while (i>0 && isSlash(path.charAt(i-1))) {
			i--;
		}
		
		String dirName = new String();
		// i is -1 when the path has no separator, and the result then falls through to ".". A
		// separator at index 0 means the parent is the root, which is returned as File.separator.
		if (i>=0) {
			dirName = path.substring(0,i);
			if (dirName.length()==0) {
				dirName = File.separator;
			}
		}
		
		if (dirName.length()>0) {
			if (driveLetter.length()!=0) {
				return driveLetter + dirName;
			} else {
				return dirName;
			}
		}
		// Here a file name was specified without a directory name
		if (driveLetter.length()!= 0 )  {
			return driveLetter + DEFAULT_DIRNAME;
	    } else {
	    	return DEFAULT_DIRNAME;
	    }
	}
	
	/**
	 * Returns true if the supplied character is a path separator.
	 * For windows returns true for either a slash or a back slash
	 * @param c
	 * @return true if slash or backslash
	 */
	private boolean isSlash(final char c) {
		if (operatingSystem.startsWith("Windows")) {
			return (c == '/' || c == '\\') ;
		} else {
			return (c == '/');
		}
	}
	
	/**
	 * Get the path without the scheme (e.g. "file://") prefix if there is one
	 */
	private String getPathToUse( final String fullPath, final String schemeName, final boolean reportErrors ){
		// Precondition: fullPath begins with schemeName followed by "://", since the substring
		// below skips exactly that many characters. Paths with any other scheme are returned
		// whole, scheme included.
		String pathToUse = fullPath;
		
		if (schemeName.compareToIgnoreCase("file")==0) {
			// If the scheme name is "file" then enforce various rules

			// We're going to chop the 'file' off the 'file://' from the front.
			pathToUse = fullPath.substring( schemeName.length() + SCHEME_SEPARATOR.length() );
			
			/* Now we're going to enforce various rules. 
			 * 1. either the file://localhost/some/path, or file:///absolute/path will resolve
			 * 2. Nothing else. Attempts to access relative files will be errors.
			 */

			final String completeString = fullPath.toLowerCase();							
			// The localhost form is matched case-insensitively over the whole string and is
			// accepted without the absolute-path check below.
			if (completeString.startsWith("file://localhost/")  ) {
				pathToUse = fullPath.substring("file://localhost".length());
			} else {
				boolean absolute = false;
				// file:///something is still possible (absolute path name), as is file://localhost/path
				if (pathToUse.startsWith("/")) {//Linux style
					absolute = true;
				} else if (operatingSystem.startsWith("Windows")) {
					// Windows style: could be something like file://X:\\test
					if (pathToUse.length() >= 1 ) {
						String remotePart = pathToUse.substring(1);
						if (remotePart.startsWith(":")) {
							absolute = true;
						}
					}
				}
				if (!absolute) {
					if( reportErrors ) {
						runtimeServices.raiseError(XAPIErrorType.Warning, null,
								"Stream.RemoteFileAccessNotSupported", new Object[] { fullPath });
					}
					throw new XAPIException(XAPIExceptionCode.RemoteFileAccessNotSupported);
				}
			}
		} 

		return pathToUse;
	}
	
	/**
	 * Looks up the stream type registered with our name
	 * @param filename Name to look up a streamtype for
	 * @param reportErrors if true and we can't find a streamtype, write
	 * an error and throw an exception
	 * @return The filename, which may have had the scheme stripped from it, and 
	 * also the stream type corresponding to the filename. If the filename had 
	 * no scheme attached then it gets the "file" filestream
	 */
	public ResolveResults resolveFileStreamType( final String filename, final boolean reportErrors ) {
		threadCheck.checkCallingThreadAndRuntime();
		
		ResourceService resourceService = runtimeServices.getResourceService();
		String schemeName = resourceService.getStreamTypeName( filename );
			
		FileStreamType streamType = null;
		String pathToUse = filename;	// if there is no scheme attached
		
		if( schemeName != null ){
			//We have a scheme name
			streamType = resourceService.getFileStreamType( schemeName );

			// An unknown scheme is not fatal. After the notice the path falls back to the "file"
			// type with the scheme left in the name, because pathToUse is stripped only when a
			// type was found.
			if( streamType == null ){
				if( reportErrors ){
					runtimeServices.raiseError(XAPIErrorType.Notice, null, "Stream.UnableToFindWrapper", new Object[]{schemeName});
				}
			} else {
				// There was a scheme and a valid stream type
				pathToUse = getPathToUse( filename, schemeName, reportErrors );
			}
		}
		
		// Reached with no scheme or an unknown one. Resolution fails only when no "file" type is
		// registered.
		if( streamType == null ){
			// Paths either had no scheme or an unknown scheme
			streamType = resourceService.getFileStreamType( "file" );	
			if( streamType == null ){
				if( reportErrors ){
					runtimeServices.raiseError(XAPIErrorType.Notice, null, "Stream.PlainfilesWrapperDisabled", new Object[0]);
				}
				throw new XAPIException(XAPIExceptionCode.StreamTypeNotFound);
			}
		}

		return new ResolveResults(streamType, pathToUse);
	}
	
	// fopen
	public Resource open(ConfigurationOptions config,
			StreamContext context, String path, String mode) {
		threadCheck.checkCallingThreadAndRuntime();
		final boolean reportErrors = config.getReportErrors();
		// pathToWorkWith may have had the scheme stripped from it
		ResolveResults results = resolveFileStreamType(path, reportErrors);
		
		String pathToWorkWith = results.getPathToUse();
		FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, pathToWorkWith, streamType.getLabel()};
			LOGGER.log( P8Level.DEBUG, "4064", args );
		}
		
		
		// check stream features
		
		final StreamFeatures streamFeatures = streamType.getStreamFeatures();

		// Features and mode are both checked before the stream type opens anything.
		if (config.getMustSeek()) {
			if (!streamFeatures.getSeek()) {
				// not seekable
				if( reportErrors){
					runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.StreamNotSeekable", new Object[]{path}); 
				}
				throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
			}
		}

		// Check open mode; thrown XAPI exception on fail
		checkOpenMode(mode, config.getReportErrors());
		
		// Actually do the operation
		Resource resource = null;
		try {
			resource = streamType.open(config, context,	pathToWorkWith, mode);
		}
		catch (XAPIException ee) {
			if( reportErrors ){
				// A failed base directory check gets its own warning against the path as given.
				// Every exception is rethrown unchanged.
				if( ee.getExceptionCode() == XAPIExceptionCode.BaseDirectoryCheckFailed ){
					runtimeServices.raiseDocRefError(null, path, null, 
							XAPIErrorType.Warning, null, "Stream.OperationNotPermitted", null);
				}
			}
			throw ee;
		}

		if (resource != null) {
			// The URL keeps the caller's original string, scheme included, not the stripped path.
			getStream(resource).setURL(path); //ie: as passed in
		}
		return resource;
	}

	public void close(Resource resource) {
		threadCheck.checkCallingThreadAndRuntime();
		// An already disposed resource is ignored rather than disposed again.
		if (!resource.isDisposed()) {
			resource.dispose();
		}
	}

	// opendir
	public Resource openDirectory(ConfigurationOptions config, String path,
			StreamContext context) {
		threadCheck.checkCallingThreadAndRuntime();
		boolean reportErrors = config.getReportErrors();
		// pathToWorkWith may have had the scheme stripped from it
		ResolveResults results = resolveFileStreamType(path, reportErrors);
		
		String pathToWorkWith = results.getPathToUse();
		FileStreamType streamType = results.getFileStreamType();
		
		final String OPEN_DIR_MODE = "r" ;	// mode passed to openDirectory
			
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, pathToWorkWith, streamType.getLabel()};
			LOGGER.log( P8Level.DEBUG, "4088", args );
		}

		// check stream features for directory access
		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		// Unlike the other path operations, an unsupported directory feature raises no warning,
		// only the exception.
		if (!stf.getOpenDirectory()) {
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}

		// The fixed "r" mode always passes this check.
		checkOpenMode(OPEN_DIR_MODE, config.getReportErrors());
			
		Resource resource = streamType.openDirectory(config, context, pathToWorkWith, OPEN_DIR_MODE);

		return resource;
	}

	public void closeDirectory(ConfigurationOptions config, Resource directory) {
		threadCheck.checkCallingThreadAndRuntime();
		// Resources that are not directories, or are already disposed, are left alone without any
		// error.
		if ((directory.getImplementation() instanceof DirectoryWrapper)
				&& (!directory.isDisposed())) {
			directory.dispose();
		}
	}

	// readdir
	public String readDirectory(ConfigurationOptions config, Resource directory) {
		threadCheck.checkCallingThreadAndRuntime();
		if (directory.getImplementation() instanceof DirectoryWrapper) {
			DirectoryWrapper wrapper = (DirectoryWrapper) directory
					.getImplementation();
			if (wrapper != null) {
				return wrapper.next();
			}
		}
		// Returned when the resource does not hold a directory.
		return null;
	}

	// rewinddir
	public void rewindDirectory(ConfigurationOptions config, Resource directory) {
		threadCheck.checkCallingThreadAndRuntime();
		if (directory.getImplementation() instanceof DirectoryWrapper) {
			DirectoryWrapper wrapper = (DirectoryWrapper) directory
					.getImplementation();
			if (wrapper != null) {
				wrapper.reset();
			}
		}
		return;
	}

	// fflush
	public void flush(Resource resource) {
		threadCheck.checkCallingThreadAndRuntime();
		getStream(resource).flush();
	}

	// feof
	public boolean getEndOfStream(Resource resource) {
		threadCheck.checkCallingThreadAndRuntime();
		return getStream(resource).getEndOfStream();
	}

	// fread
	public int read(Resource resource, byte buffer[], int position, int length) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(resource);

		//if there is an offset, there may end up being less
		// space in the buffer than the bytes requested
		int maxlength = buffer.length - position;

		// Never ask for more than fits after position. A 100-byte buffer at position 30 allows at
		// most 70 bytes, even if 100 were requested.
		if( length > maxlength ){
			length = maxlength;
		}

		return stream.read(buffer, position, length);
	}

	// fseek
	public void seek(Resource resource, int offset, SeekPosition whence) {
		threadCheck.checkCallingThreadAndRuntime();
		getStream(resource).seek(offset, whence);
	}

	// ftell
	public int tell(Resource resource) {
		threadCheck.checkCallingThreadAndRuntime();
		return getStream(resource).tell();
	}

	// fwrite
	public int write(Resource resource, byte buffer[], int position, int length) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(resource);

		//if there is an offset, there may end up being less
		// space in the buffer than the bytes requested
		final int maxlength = buffer.length - position;

		// Same clamp as in read, so bytes past the end of the buffer are never written.
		if( length > maxlength ){
			length = maxlength;
		}

		return stream.write(buffer, position, length);
	}

	// url_stat
	public StatInformation statUrl(ConfigurationOptions config, StreamContext context,
			String path, boolean link) {
		threadCheck.checkCallingThreadAndRuntime();
		// Resolution always reports its own errors here, whatever the config says; the config flag
		// governs only the unsupported-feature warning. The same holds for the other path
		// operations below.
		ResolveResults results = resolveFileStreamType(path, true);
		
		final boolean reportErrors = config.getReportErrors();
		final FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, results.getPathToUse()};
			LOGGER.log( P8Level.DEBUG, "4077", args );
		}

		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		if (!stf.getStatUrl()) {
			if( reportErrors ){
				runtimeServices.raiseError(XAPIErrorType.Warning, null,
						"Stream.StatNotSupported", new Object[] { streamType.getLabel() });
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}

		final String pathToWorkWith = results.getPathToUse();
		StatInformation stat = streamType.statUrl( config, context, pathToWorkWith, link);
		return stat;
	}

	public boolean checkAccess(ConfigurationOptions config, StreamContext context, String path,
			CheckAccessType type) {
		threadCheck.checkCallingThreadAndRuntime();
		ResolveResults results = resolveFileStreamType(path, true);
		
		final boolean reportErrors = config.getReportErrors();
		final FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, results.getPathToUse() };
			LOGGER.log( P8Level.DEBUG, "4076", args);
		}

		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		if (!stf.getAccessCheck()) {
			if( reportErrors ){
				runtimeServices.raiseError(XAPIErrorType.Warning, null,
						"Stream.CheckAccessNotSupported", new Object[] { streamType.getLabel() });
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}
		
		final String pathToWorkWith = results.getPathToUse();

		return streamType.checkAccess(config, context, pathToWorkWith, type);

	}

	public boolean unlink(ConfigurationOptions config, StreamContext context, String path) {
		threadCheck.checkCallingThreadAndRuntime();
		ResolveResults results = resolveFileStreamType(path, true);

		final boolean reportErrors = config.getReportErrors();
		final FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, results.getPathToUse()};
			LOGGER.log( P8Level.DEBUG, "4075", args);
		}

		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		if (!stf.getUnlink()) {
			if( reportErrors ){
				runtimeServices.raiseError(XAPIErrorType.Warning, null,
						"Stream.UnlinkNotSupported", new Object[] { streamType.getLabel() });
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}
		
		final String pathToWorkWith = results.getPathToUse();

		return streamType.unlink(config, context, pathToWorkWith);
	}

	// mkdir
	public boolean createDirectory(ConfigurationOptions config,
			StreamContext context, String path, boolean recursive, int mode) {
		threadCheck.checkCallingThreadAndRuntime();
		ResolveResults results = resolveFileStreamType(path, true);
		
		final boolean reportErrors = config.getReportErrors();
		final FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, results.getPathToUse()};
			LOGGER.log( P8Level.DEBUG, "4082", args );
		}

		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		if (!stf.getCreateDirectory()) {
			if( reportErrors ){
				runtimeServices.raiseError(XAPIErrorType.Warning, null,
						"Stream.CreateDirectoryNotSupported", new Object[] { streamType.getLabel() });
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}

		
		final String pathToWorkWith = results.getPathToUse();

		return streamType.createDirectory(config, context, pathToWorkWith, recursive, mode);
	}

	// rmdir
	public boolean removeDirectory(ConfigurationOptions config,
			StreamContext context, String path) {
		threadCheck.checkCallingThreadAndRuntime();
		ResolveResults results = resolveFileStreamType(path, true);
			
		final boolean reportErrors = config.getReportErrors();
		final FileStreamType streamType = results.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {path, results.getPathToUse()};
			LOGGER.log( P8Level.DEBUG, "4081", args);
		}

		FileStreamTypeFeatures stf = streamType.getFileStreamTypeFeatures();
		if (!stf.getRemoveDirectory()) {
			if( reportErrors ){
				runtimeServices.raiseError(XAPIErrorType.Warning, null,
						"Stream.RemoveDirectoryNotSupported", new Object[] { streamType.getLabel() });
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}

	
		final String pathToWorkWith = results.getPathToUse();

		return streamType.removeDirectory(config, context, pathToWorkWith);
	}

	// clearstatcache
	public void clearStatCache() {
		// No stat cache is kept, so there is nothing to clear
	}

	//rename
	public boolean rename(ConfigurationOptions config, StreamContext context,
			String pathFrom, String pathTo) {
		return this.moveOrCopy(config, context, pathFrom, pathTo, MOVE);
	}
	
	//copy
	public boolean copy(ConfigurationOptions config, StreamContext context,
			String pathFrom, String pathTo) {
		return this.moveOrCopy(config, context, pathFrom, pathTo, COPY);
	}

	/**
	 * Moves or copies a file. Determine the stream to use
	 * from the scheme name at the start of the file names
	 * (if any). Both file names must resolve to the same stream type.
	 * If the stream type does not support the operation or the two
	 * stream types differ then raises an error and throws an exception.
	 * @param config Stores the report errors flag
	 * @param pathFrom Source file name
	 * @param pathTo Destination file name
	 * @param move If true move the file else copy it
	 * @return True for success else false
	 */
	private boolean moveOrCopy(ConfigurationOptions config, StreamContext context,String pathFrom, String pathTo, boolean move) {
		threadCheck.checkCallingThreadAndRuntime();
		final boolean reportErrors = config.getReportErrors();
		
		// Both paths are resolved before any check, so a failure on either one stops the operation
		// before the stream type is called.
		ResolveResults resultsFrom = resolveFileStreamType(pathFrom, true);
		ResolveResults resultsTo = resolveFileStreamType(pathTo, true);
		
		final FileStreamType streamTypeFrom = resultsFrom.getFileStreamType();
		final FileStreamType streamTypeTo = resultsTo.getFileStreamType();
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] args = {pathFrom, resultsFrom.getPathToUse(), pathTo, resultsTo.getPathToUse()};
			LOGGER.log( P8Level.DEBUG, "2536", args);
		}
		
		final FileStreamTypeFeatures stf = streamTypeFrom.getFileStreamTypeFeatures();
		// Copy also requires the rename feature; no separate copy flag is checked.
		if (!stf.getRename()) {
			if( reportErrors ){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null,
						"Stream.RenameNotSupported", new Object[]{streamTypeFrom.getLabel()});
			}
			throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
		}
		
		// Compared by identity, so both paths must resolve to the same registered type object. A
		// path with no scheme and one with an unknown scheme both fall back to the "file" type and
		// so pass this check.
		if ( streamTypeFrom != streamTypeTo ) {
			if( reportErrors ){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning,null, "Stream.RenameDifferentTypes", null);
			}
			throw new XAPIException(XAPIExceptionCode.Error);
		}
		
		final String pathToMoveOperation = resultsFrom.getPathToUse();
		final String pathToMoveInto = resultsTo.getPathToUse();
		
		if( move ){
			return streamTypeFrom.rename(config, context, pathToMoveOperation, pathToMoveInto);
		}else{
			return streamTypeFrom.copy(config, context, pathToMoveOperation, pathToMoveInto);
		}
	}

	// flock
	public LockResult lock(Resource resource, LockOperation op,
			boolean allowBlocking) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(resource);
		StreamFeatures stf = stream.getStreamFeatures();
		// Unsupported locking gives a Failure result, not an exception.
		if (!stf.getLock()) {
			if( LOGGER.isLoggable( P8Level.DEBUG ) ){
				Object[] feature = { stream.getName(), stream.getStreamType().getSchemeName() };
				LOGGER.log( P8Level.DEBUG, "2541", feature );
			}
			return LockResult.Failure;
		}
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] parms = {op.toString(), stream.getName(), stream.getStreamType().getSchemeName(), allowBlocking};
			LOGGER.log( P8Level.DEBUG, "2542", parms );
		}
	
		return stream.lock(op, allowBlocking);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.phpj.xapi.StreamService#resolveTransportStreamType(java.lang.String, com.ibm.phpj.streams.StreamError)
	 */
	public TransportStreamType resolveTransportStreamType( final String name, final StreamError serr ) {
		
		TransportStreamType transportStream = null; 
		
		threadCheck.checkCallingThreadAndRuntime();
		
		ResourceService rs = runtimeServices.getResourceService();
		String schemeName = rs.getStreamTypeName( name );
		
		ErrorService es = runtimeServices.getErrorService();
			
		if( schemeName != null ){
			//We have a scheme name
			transportStream = rs.getTransportStreamType( schemeName );
		
			// An unknown scheme is reported only through serr, then falls back to "tcp". A name
			// with no scheme goes to "tcp" with no message at all.
			if( transportStream == null ){
				final String errString = es.getFormattedMsg(null, "Stream.UnableToFindTransport", new Object[]{name, schemeName});
				serr.setErrorString(errString);
			}
		}
		
		if( transportStream == null ){
			// fall back to the default
			transportStream = rs.getTransportStreamType( "tcp");	
			
			if( transportStream == null ){
				// Default not found
				throw new XAPIException(XAPIExceptionCode.StreamTypeNotFound);
			}
		}
		
		return transportStream;
	}
	
	
	// stream_socket_client
	public Resource createTransportStream( ConfigurationOptions config, final String name,
			TransportOptions opts,  final int timeout, StreamContext context,
			StreamError serr) {
		threadCheck.checkCallingThreadAndRuntime();
		final boolean reportErrors = config.getReportErrors();
		
		final TransportStreamType streamType = resolveTransportStreamType(name, serr);
		
		final StreamFeatures streamFeatures = streamType.getStreamFeatures();

		if (config.getMustSeek()) {
			if (!streamFeatures.getSeek()) {
				// not seekable
				if( reportErrors){
					runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.StreamNotSeekable", new Object[]{name}); 
				}
				throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
			}
		}
	
		// The name goes to the transport with its scheme still attached; nothing is stripped here.
		Resource resource = streamType.open( config, name, opts, timeout, context, serr);

		if (resource != null) {
			// Transport streams are opened for reading and writing
			getStream(resource).setAccessMode( "r+" ); 
		}
		return resource;
	}

	// stream_socket_accept(..)
	public Resource accept(Resource streamOrSocket, int timeout) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(streamOrSocket);
		// Only transport streams can accept. Any other stream is logged and refused with an
		// exception.
		if( stream instanceof TransportStream ){
			return ((TransportStream) stream).accept(timeout);
		}
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] oo = {streamOrSocket};
			LOGGER.log( P8Level.DEBUG, "2569", oo );
		}
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	// fread with MSG_PEEK
	public int peek(Resource streamOrSocket, byte [] buffer, int length) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(streamOrSocket);
		
		// never request more bytes than the buffer can hold
		int maxlength = buffer.length;

		// peek always fills from index 0, so the whole buffer length is the limit.
		if( length > maxlength ){
			length = maxlength;
		}

		return stream.peek( buffer, length);
	}

	// fpassthru
	public int passthru(Resource streamOrSocket) {
		
		final byte [ ] temp = new byte[ PASSTHRU_BUFF_SIZE ];
		
		int numRead = 0;
		int total = 0;
		OutputStream ps = runtimeServices.getOutputService().getPrintStream();
		// Each pass goes through read(), which also performs the thread check. The loop stops at
		// the first read of zero or fewer bytes.
		while ((numRead = read(streamOrSocket, temp, 0, temp.length)) > 0) {
			total += numRead;
			try {
				// The total counts bytes read from the stream, so a failed write to the output is
				// ignored and still counted.
				ps.write( temp, 0, numRead );
			} catch (IOException e) {
				// Output errors are ignored
			}
		}
		return total;
	}

	/**
	 * Returns the implementation type of the stream.
	 */
	public StreamImplementationTypes getStreamType( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		return stream.getStreamImplementationType();
	}
	
	/**
	 * Returns the label of the object that implements this stream
	 */
	public String getStreamWrapperName( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		StreamType streamType = stream.getStreamType();
	
		String streamWrapperName = "";
		// A stream with no type reports "" rather than null.
		if( streamType != null ){
			streamWrapperName = streamType.getLabel();
		}
		return streamWrapperName;
	}
	
	/**
	 * Returns the name of the stream (eg: original file name)
	 */
	public String getStreamName( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		String streamName = stream.getName();

		// Callers get "" for an unnamed stream, never null.
		if( streamName == null ){
			streamName = "";
		}
		return streamName;
	}
	
	/**
	 * Gets the access mode ("r" etc.) for a stream
	 */
	public String getAccessMode( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		return stream.getAccessMode();
	}
	
	/**
	 * Tells whether or not the stream is seekable
	 */
	public boolean getSeekable( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		StreamFeatures streamFeatures = stream.getStreamFeatures();
		return streamFeatures.getSeek();
	}
	
	
	// stream_copy_to_stream
	public int copy(Resource src, Resource dst, int maxlength) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		final int BUFFER_SIZE = 1024;
		// A negative maxlength means copy until end of stream. numRead then never equals
		// maxlength, and only a short read ends the loop.
		final boolean limitLength = maxlength >= 0;

		int numRead = 0;
		// Copy data through a buffer
		while (true) {
			int toRead = BUFFER_SIZE;

			// If length is specified,
			// see if there is a full buffer left to read, or
			// only less than a full buffer.
			// If less, read only that amount.

			if (limitLength && (numRead + toRead > maxlength)) {
				toRead = maxlength - numRead;
			}

			byte buffer[] = new byte[BUFFER_SIZE];
			int bytesRead = read(src, buffer, 0, toRead);
			if (bytesRead < 1) {
				return numRead;
			}
			// Only bytesRead bytes are written, so a short read never passes stale buffer contents
			// on.
			write(dst, buffer, 0, bytesRead);
			numRead += bytesRead;
			if (numRead == maxlength) {
				return numRead;
			}
		}
	}

	// stream_get_contents(resource, -1, offset)
	public byte[] copyToMemory(Resource src, int maxlength) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		final int BUFFER_SIZE = 1024;
		final boolean limitLength = maxlength >= 0;

		int numRead = 0;
		
		byte [] readBuffer = new byte[BUFFER_SIZE];
		ByteArrayOutputStream writeBuffer = new ByteArrayOutputStream( BUFFER_SIZE );
		
		while (true) {
			int toRead = BUFFER_SIZE;

			// If length is specified,
			// see if there is a full buffer left to read, or
			// only less than a full buffer.
			// If less, read only that amount.

			if (limitLength && (numRead + toRead > maxlength)) {
				toRead = maxlength - numRead;
			}

			int bytesRead = read(src, readBuffer, 0, toRead);
			if (bytesRead < 1) { //End of stream
				return writeBuffer.toByteArray() ;
			}
			writeBuffer.write(readBuffer, 0, bytesRead);
			numRead += bytesRead;
			if (numRead == maxlength) {
				return writeBuffer.toByteArray() ;
			}
		}
	}

	// stream_set_blocking
	public void setBlocking(Resource streamOrSocket, boolean blocking) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(streamOrSocket);
		if( stream instanceof TransportStream ){
			TransportStream transportStream = (TransportStream)stream;
			// The transport keeps the opposite flag: blocking true means asynchronous false. Other
			// stream kinds ignore the request apart from a debug log.
			transportStream.setAsynchronous(!blocking);
		}else{
			
			if( LOGGER.isLoggable( P8Level.DEBUG ) ){
				Object[] oo = {streamOrSocket};
				LOGGER.log( P8Level.DEBUG, "2567", oo );
			}
		}
	}

	// stream_get_meta_data(resource)["blocked"]
	public boolean getBlocking(Resource streamOrSocket) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		if( stream instanceof TransportStream ){
			TransportStream transportStream = (TransportStream)stream;
			return !transportStream.getAsynchronous();
		}
		
		// Streams are blocking by default
		return true;
	}

	/**
	 * Set the timeout value on a stream. Calling the same function on a stream that does not support it will do nothing.
	 * 
	 * @param streamOrSocket
	 *            stream for which to set the timeout
	 * @param milliseconds
	 *            timeout in milliseconds
	 * @return true if the timeout was set, false if the stream does not support it
	 */
	public boolean setTimeout(Resource streamOrSocket, int milliseconds) {
		threadCheck.checkCallingThreadAndRuntime();
		Stream stream = getStream(streamOrSocket);
		if( stream instanceof TransportStream ){
			TransportStream transportStream = (TransportStream)stream;
			transportStream.setTimeout(milliseconds);
			return true;
		}
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ){
			Object[] oo = {streamOrSocket};
			LOGGER.log( P8Level.DEBUG, "2568", oo);
		}
		return false; 
	}

	// realpath(): Return canonical filename
	public String getCanonicalFilename(Resource resource) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(resource);
		if (stream instanceof FileStream) {
			return ((FileStream) stream).getActualFileName();
		}
		// Only file streams have a canonical name; every other stream gives null.
		return null;
	}

	// fgets
	/**
	 * Used in fgetc(), fgets() and function stream_get_line The length
	 * parameter is used as follows: if it is negative, signifies no maximum length.
	 * Otherwise, we read no more than length - 1 bytes.
	 * The method returns the bytes read up to and including the EOL, or up
	 * to the length limit; an empty array if there is no more data.
	 */
	public byte[] getLine(final Resource resource, final int length) {
		threadCheck.checkCallingThreadAndRuntime();
		
		final int BUFFER_SIZE = 1024;
		
		int maxlength = length;

		// The limit is one byte fewer than length, and a negative length means no limit. For
		// example, length 5 allows 4 bytes, while length 1 and length 0 both give maxlength 0, so
		// nothing is read and an empty array is returned.
		if (maxlength > 0) {
			maxlength--;
		}

		
		int numRead = 0; 
		int toRead = BUFFER_SIZE;
				
		byte[] readBuffer = new byte[BUFFER_SIZE];
		ByteArrayOutputStream writeBuffer = new ByteArrayOutputStream();
	
		while (true) {
			// Read until EOL or until we read 'length' bytes.

			if (maxlength >= 0 && (numRead + toRead > maxlength)) { //Read partial buffer
				// Shrink the peek so the total never passes maxlength. With maxlength 4 and 3
				// bytes already taken, toRead becomes 1.
				toRead = maxlength - numRead;
			}

			// Do not attempt to read when requested the ZERO bytes
			if (toRead != 0) {
				// locateEndOfLine leaves its answer in endOfLineIndex. That is the offset of the
				// first '\n' when it returns true, the number of bytes peeked when it returns
				// false, or -1 when nothing could be peeked. This branch and the next one depend
				// on reading the field straight after the call.
				boolean eolFound = locateEndOfLine(resource, toRead);

				if (eolFound) { 
					// Include EOL character in returned byte array
					toRead = this.endOfLineIndex + 1;
					read(resource, readBuffer, 0, toRead);
					writeBuffer.write(readBuffer, 0, toRead);
				} else if (endOfLineIndex != -1) {
					// endOfLineIndex is -1 when there was nothing left to peek
					read(resource, readBuffer, 0, endOfLineIndex);
					writeBuffer.write(readBuffer, 0, endOfLineIndex);
					// writeBuffer contains the string content without EOL char
					numRead += endOfLineIndex;
					continue;
				}
			}

		    // Reached on a newline, on the length limit (toRead 0), or when nothing was left to
		    // peek. An empty array means no data was available.
		    return writeBuffer.toByteArray();

		}

	}

	// We know we have some data, so use peek(). If we
	// find an EOL, set the EOL offset and return true.
	// Don't treat '\0' as an EOL. Otherwise return false.
	private boolean locateEndOfLine(Resource stream, int toRead) {
		threadCheck.checkCallingThreadAndRuntime();
		
		byte peekBuffer[] = new byte[toRead];
		int readAhead = peek(stream, peekBuffer, toRead);

		// We should know there is something to read before
		// we reach this point. Test the requirement.
		if (readAhead < 1) {
			// -1 marks "nothing to peek", so getLine stops instead of looping on a zero-length
			// read.
			endOfLineIndex = -1;
			return false;
		}
		// Upto readAhead bytes have been "peeked".
		for (int index = 0; index < readAhead; index++) {
			if (peekBuffer[index] == EOL_BYTE) {
				endOfLineIndex = index;
				return true;
			}
		}
		// EOL not found.
		endOfLineIndex = readAhead;
		return false;
	}

	// ftruncate()
	public void setLength(Resource resource, int size) {
		threadCheck.checkCallingThreadAndRuntime();
		
		// Passes all exceptions returned up the call chain

		try{
			Stream stream = getStream(resource);
			stream.setLength(size);
		}catch( XAPIException xe ){
			if( LOGGER.isLoggable( P8Level.DEBUG ) ){
				Object[] oo = {xe};
				LOGGER.log( P8Level.DEBUG, "2570", oo );
			}
			// Rethrown unchanged after logging, including the exception for a resource that holds
			// no stream.
			throw xe;
		}
		return;
	}

	// convert a Java InputStream to a Resource
	public Resource createStreamResource(final InputStream in) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		ConfigurationOptions co = new ConfigurationOptions();
		ResourceService rs = runtimeServices.getResourceService();
		// The stream gets an empty name, default options and mode "r"; the OutputStream form below
		// uses "w".
		final FileStream fs = StreamFactory.createInputStreamFileStream(
				runtimeServices, in, new String(), co, "r", null, null);
		
		final String resourceTypeName = ResourceTypeNames.getResourceTypeName(false);
		ResourceType resourceType = rs.getResourceType( resourceTypeName );
		
		Resource fsResource = resourceType.createResource(
				null, false, fs, null);
		return fsResource;
	}

	// convert a Java OutputStream to a Resource
	public Resource createStreamResource(final OutputStream out) {
		
		threadCheck.checkCallingThreadAndRuntime();
		
		ConfigurationOptions conf = new ConfigurationOptions();
		ResourceService rs = runtimeServices.getResourceService();
		final FileStream fs = StreamFactory.createOutputStreamFileStream(
				runtimeServices, out, new String(), conf, "w", null, null);
		
		final String resourceTypeName = ResourceTypeNames.getResourceTypeName(false);
		ResourceType resourceType = rs.getResourceType( resourceTypeName );
		
		Resource fsResource = resourceType.createResource(
				null, false, fs, null);
		return fsResource;
	}

	
	public String getURL( final Resource streamResource ){
		
		threadCheck.checkCallingThreadAndRuntime();

		Stream stream = getStream(streamResource);

		return stream.getURL();
	}
	
	
	/**
	 * @return the number of unread bytes in the stream.
	 */
	public int getUnreadBytes( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();
		
		Stream stream = getStream(streamOrSocket);
		return stream.getUnreadBytes();
	}
	
	public boolean getTimedOut( final Resource streamOrSocket ){
		threadCheck.checkCallingThreadAndRuntime();

		Stream stream = getStream(streamOrSocket);
		return stream.getTimedOut();
	}

}
