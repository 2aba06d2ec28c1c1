package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The defaultDirectory field holds per-request state. It is cleared at the start and end of each
 * request. It is set by every successful opendir() or dir(), and readdir(), rewinddir() and
 * closedir() use it when called with no arguments.
 */
@XAPIExtension("directory")
/**
 * Standard library directory extension implementation.
 */
public final class DirectoryLibrary extends ExtensionBaseImpl {
	/** The extension level stream default. */
	private Resource defaultDirectory = null;
	
	/** The directory default error. */
	private static final int DIRECTORY_DEFAULT_ERROR = 9;
	
	/** The directory separator on Unix. */
	private static final String DIRECTORY_SEPARATOR = "/"; //$NON-NLS-1$
	
	/** The directory separator on Windows. */
	private static final String DIRECTORY_SEPARATOR_WINDOWS ="\\"; //$NON-NLS-1$

	/** The path separator on Unix. */
	private static final String PATH_SEPARATOR = ":"; //$NON-NLS-1$
	
	/** The path separator on Windows. */
	private static final String PATH_SEPARATOR_WINDOWS =";" ; //$NON-NLS-1$

	/**
	 * Initialize the directory library.
	 *
	 * @param runtimeServices the new PHP runtime services.
	 */
	public void initExtension(RuntimeServices runtimeServices)
	{
		super.initExtension(runtimeServices);
		DirectoryClass.registerDirectoryClass(runtimeServices, this);
	}
	
	
	@Override
	/**
	 * Initialize the directory extension.
	 */
	public void onStartRequest() {
		super.onStartRequest();
		// Clear the handle left from an earlier request, so a zero-argument readdir() or
		// closedir() returns false instead of touching a stale resource.
		this.defaultDirectory = null;
	
		// The host OS is checked on every request. Windows gets "\\" and ";" as separators; every
		// other OS gets "/" and ":".
		if(System.getProperty("os.name").toLowerCase().startsWith("windows")) {//$NON-NLS-1$
			this.setConstant("DIRECTORY_SEPARATOR",DIRECTORY_SEPARATOR_WINDOWS); //$NON-NLS-1$
			this.setConstant("PATH_SEPARATOR",PATH_SEPARATOR_WINDOWS); //$NON-NLS-1$
		}
		else 
		{
			this.setConstant("DIRECTORY_SEPARATOR",DIRECTORY_SEPARATOR); //$NON-NLS-1$
			this.setConstant("PATH_SEPARATOR",PATH_SEPARATOR); //$NON-NLS-1$
		}
	}

	@Override
	/**
	 * Clean up the directory extension at end of request.
	 */
	public void onEndRequest() {
		super.onEndRequest();
		this.defaultDirectory = null;
	}
	
	public void setConstant(String name, Object value)
	{ 
		RuntimeServices runtimeServices = this.getRuntimeServices();
		VariableService vs = runtimeServices.getVariableService();
		ScriptVariables constants = vs.getVariables(VariableScope.Constant);
		// A constant that already exists is left alone, so the first value defined wins and later
		// requests do not redefine it.
		if(! constants.isVariable(name)) {
			constants.set(name, value, 0);
		}
	}
	
	/**
	 * Perform the PHP dirname() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("dirname")
	public void dirname(RuntimeContext runtimeContext){
		// Parser argument definitions
		final int DIRNAME_FILE_NAME = 0;
		// "z" accepts a value of any type, so the argument is read back as a string below rather
		// than being type-checked by the parser.
		final String DIRNAME_TYPE_SPECIFIER = "z";  //$NON-NLS-1$				
		final String DEFAULT_DIRNAME = "."; //$NON-NLS-1$
		
		try {
			// get the stream service
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
	
			// check the argument count
			if (!invocationService.checkArgumentCount(runtimeContext, DIRNAME_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// parse the argument
			Object [] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(), DIRNAME_TYPE_SPECIFIER,true);
			// A parse failure returns "." rather than null, matching the fallback used when an
			// exception is thrown.
			if(arguments == null){
				runtimeContext.setReturnValue(DEFAULT_DIRNAME);
				return;
			}
			
			// get the filename
			String fileName = runtimeContext.getStringArgument(DIRNAME_FILE_NAME).getString();
			
		    // Get the directory name
			String dirName = streamService.getDirectoryName(fileName);
			
			// set the return value
			runtimeContext.setReturnValue(dirName);

		} catch (XAPIException exception) {
			// Any failure in the stream service also yields ".".
			runtimeContext.setReturnValue(DEFAULT_DIRNAME);
		}
	}

	/**
	 * Perform the PHP basename() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("basename")
	public void basename(RuntimeContext runtimeContext){
		// Parser argument definitions
		final int BASENAME_FILE_NAME = 0;
		final int BASENAME_SUFFIX = 1;
		final String DEFAULT_SUFFIX = ""; //$NON-NLS-1$
		final String BASENAME_TYPE_SPECIFIER = "s|s";  //$NON-NLS-1$				

		try {
			// get the stream service
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			StreamService streamService = runtimeServices.getStreamService();
	
			// parse the argument
			Object [] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(), BASENAME_TYPE_SPECIFIER,false);
	
	
			if(arguments == null){
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// get the suffix
			String suffix =DEFAULT_SUFFIX;
			// The suffix exists only when the optional second argument was passed. Otherwise the
			// empty suffix is passed on.
			if (arguments.length >1) {
				suffix = ((XAPIString)arguments[BASENAME_SUFFIX]).getString();
			}
			
			// get the filename
			String fileName = ((XAPIString)arguments[BASENAME_FILE_NAME]).getString();
			
		    // Get the base name
			String baseName = streamService.getBaseName(fileName, suffix);
			runtimeContext.setReturnValue(baseName);

		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(null);  
		}
	}

	/**
	 * Perform the PHP chdir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("chdir")
	public void chdir(RuntimeContext runtimeContext)
	{
		// Parser argument definitions
		final String ARGUMENTS_SPECIFIER= "s"; //$NON-NLS-1$
		final int DIRECTORY_ARGUMENT = 0;
		
		// get the runtime environment
		RuntimeServices runtimeServices= getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		EnvironmentService environmentService = runtimeServices.getEnvironmentService();
		FileLoadingStrategy fileLoadingStrategy= environmentService.getFileLoadingStrategy();
		
		try {
			// parse the argument
			Object [] arguments =invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),ARGUMENTS_SPECIFIER,false);
			if(arguments==null){
				runtimeContext.setReturnValue(false);
				return;
			}
			// get the directory
			String directory = runtimeContext.getStringArgument(DIRECTORY_ARGUMENT).getString();
			// An empty name is turned into an IOException so it takes the same warning path as a
			// directory that cannot be found.
			if(directory.length()==0) { throw new FileNotFoundException(); } 
			// resolve the directory starting from the current working directory
			String pwd = fileLoadingStrategy.getCurrentWorkingDirectory();
			directory = fileLoadingStrategy.findStartingFrom(directory, pwd,true);
			// set the current working directory
			fileLoadingStrategy.setCurrentWorkingDirectory(directory);
			runtimeContext.setReturnValue(true);
			
		} catch (IOException exception) {
		
			String functionName = invocationService.getActiveFunction();
			// Warns with the active function name and the fixed error value
			// DIRECTORY_DEFAULT_ERROR, then returns false. The working directory is left
			// unchanged.
			runtimeServices.raiseError(XAPIErrorType.Warning, null,"Stream.NotValidDirectory",new Object [] { functionName, DIRECTORY_DEFAULT_ERROR });  //$NON-NLS-1$
			runtimeContext.setReturnValue(false);
			return;
			
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);
		}
	}

	/**
	 * Perform the PHP opendir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("opendir")
	public void opendir(RuntimeContext runtimeContext){
		
		boolean createObject = false;
		openDirectory(runtimeContext,createObject);
	}
	
	/**
	 * Perform the PHP dir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("dir")
	public void dir(RuntimeContext runtimeContext){
		
		boolean createObject = true;
		openDirectory(runtimeContext,createObject);
	}


	/**
	 * Open directory.
	 * Retrieves an optional stream context and opens the directory
	 * with it; if no stream context is specified a default one is created.
	 * If the directory is opened successfully then a PHP resource to the 
	 * stream is returned which remains valid until it is closed.
	 * 
	 * If boolean createObject is true the return value is a PHP object 
	 * 
	 * @param runtimeContext the PHP runtime context.
	 * @param createObject   whether to return a Directory object, as dir does.
	 */
	private void openDirectory(RuntimeContext runtimeContext,boolean createObject){

		// Parser argument definitions
		final int OPENDIR_FILE_NAME = 0;
		final int OPENDIR_STREAM_CONTEXT = 1;
		final String OPENDIR_TYPE_SPECIFIER = "s|r";  //$NON-NLS-1$				
		
		// get the runtime services
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		ResourceService resourceService = runtimeServices.getResourceService();
		StreamService streamService = runtimeServices.getStreamService();

		// This is initialised before the try block so the catch block can name it in the warning.
		// It stays empty if parsing failed before it was read.
		String directoryName = new String();
		try {
			// parse the argument
			Object [] arguments =invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(),OPENDIR_TYPE_SPECIFIER,false);
			
			StreamContext streamContext = null;
	
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}

			directoryName = ((XAPIString)arguments[OPENDIR_FILE_NAME]).getString();
			
			if (arguments.length > 1) {

				XAPIResource streamContextResource=(XAPIResource) arguments[OPENDIR_STREAM_CONTEXT];
				Resource resource = streamContextResource.getResource();	
				// A null result here falls through to the default context below.
				streamContext = StreamLibrary.getStreamContextWithWarnings(runtimeServices,resource);
			} 
			
			// if stream context is null then create a default stream context
			if (streamContext == null) {
				// If no default context can be created, streamContext stays null and is passed to
				// openDirectory as null.
				Resource newStreamContextResource = resourceService.createStreamContext(false);
				if (newStreamContextResource != null) {
					streamContext = StreamLibrary.getStreamContext(newStreamContextResource);
				}
			}
			
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);
			Resource directoryResource = streamService.openDirectory(configurationOptions,directoryName, streamContext);

			// Initialize the directory resource
			runtimeContext.setReturnValue(directoryResource);
			if (createObject) {
		
				XAPIObject directoryObject = DirectoryClass.createDirectoryObject(runtimeServices, directoryName, directoryResource);
				runtimeContext.setReturnValue(directoryObject);
			}
			//store the default directory handle
			this.defaultDirectory = directoryResource;
			
		} catch (com.ibm.phpj.xapi.XAPIException exception) {
			// Only a failed base-directory check raises a warning here. Every other failure just
			// returns false.
			if (exception.getExceptionCode() == XAPIExceptionCode.BaseDirectoryCheckFailed) {
				runtimeServices.raiseDocRefError(null, directoryName, null, XAPIErrorType.Warning, null,"Stream.DirectoryOperationNotPermitted", new Object[] {} ); //$NON-NLS-1$
			}
			runtimeContext.setReturnValue(false);
		}
	}
	
	/**
	 * Perform the PHP closedir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("closedir")
	public void closedir(RuntimeContext runtimeContext){
		
		Resource directoryHandle = null;
		// check the argument count  0 or 1 dir resource
		if(runtimeContext.countArguments()==0){
			directoryHandle = this.defaultDirectory;
			closeDirectory(runtimeContext,directoryHandle);
		}
		else if(runtimeContext.countArguments()==1) {
			XAPIResource xapiResource = getDirectoryArgument(runtimeContext);
			// On null, getDirectoryArgument has already warned and set false as the return value.
			if(xapiResource != null){
				directoryHandle = xapiResource.getResource();	
				closeDirectory(runtimeContext,directoryHandle);
			}
		}
		else{
			// More than one argument is rejected without calling the close logic.
			wrongArgumentCount();
		}
		
	}

	/**
	 * Close an open directory.
	 * 
	 * @param runtimeContext the PHP runtime context.
	 * @param directoryResource the handle for the directory.
	 */
	public void closeDirectory(RuntimeContext runtimeContext,Resource directoryResource) {
		if (directoryResource == null){
			runtimeContext.setReturnValue(false);
			return;
		}

		ConfigurationOptions configurationOptions = new ConfigurationOptions();
		RuntimeServices runtimeServices = getRuntimeServices();
		StreamService streamService = runtimeServices.getStreamService();
		configurationOptions.setReportErrors(true);

		try {
			streamService.closeDirectory(configurationOptions, directoryResource);
			// The default is cleared only when it is this same resource, so a later zero-argument
			// call returns false rather than reusing a closed handle.
			if (directoryResource == this.defaultDirectory) { this.defaultDirectory = null; }	
			// Success returns null, because closedir() produces no value.
			runtimeContext.setReturnValue(null);	
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);
		}
	}
	
	/**
	 * Perform the PHP readdir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("readdir")
	public void readdir(RuntimeContext runtimeContext){
		
		Resource directoryHandle = null;

		// check the argument count  0 or 1 dir resource
		if(runtimeContext.countArguments()==0){
			directoryHandle = this.defaultDirectory;
			readDirectory(runtimeContext,directoryHandle);
		}
		else if(runtimeContext.countArguments()==1) {
			XAPIResource xapiResource = getDirectoryArgument(runtimeContext);
			if(xapiResource != null){
				directoryHandle = xapiResource.getResource();	
				readDirectory(runtimeContext,directoryHandle);
			}
		}
		else{
			wrongArgumentCount();
		}
	}
	
	/**
	 * Read directory.
	 * Reads a single file from the directory specified by the directory stream.
	 * directory stream is retrieved from a previous call to opendir.
	 * return the filename from the specified directory on success,
	 * otherwise false.
	 * @param directoryResource the directory.
	 * @param runtimeContext the runtime context.
	 */
	public void readDirectory(RuntimeContext runtimeContext, Resource directoryResource){
		
		if (directoryResource == null){
			runtimeContext.setReturnValue(false);
			return;
		}
		
		ConfigurationOptions configurationOptions = new ConfigurationOptions();
		RuntimeServices runtimeServices = getRuntimeServices();
		StreamService streamService = runtimeServices.getStreamService();
		configurationOptions.setReportErrors(true);
		String returnValue = null;
		try {
			returnValue = streamService.readDirectory( configurationOptions, directoryResource);
			// Null or an empty name marks the end of the listing and is reported as false.
			if(returnValue==null || returnValue.equals("")){ //$NON-NLS-1$
				runtimeContext.setReturnValue(false);
				return;
			}
			runtimeContext.setReturnValue(returnValue);
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);
		} 	
	}

	/**
	 * Perform the PHP rewinddir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("rewinddir")
	public void rewinddir(RuntimeContext runtimeContext){
		
		Resource directoryHandle = null;
		// check the argument count  0 or 1 dir resource
		if(runtimeContext.countArguments()==0){
			directoryHandle = this.defaultDirectory;
			rewindDirectory(runtimeContext,directoryHandle);
		}
		else if(runtimeContext.countArguments()==1) {
			XAPIResource xapiResource = getDirectoryArgument(runtimeContext);
			if(xapiResource != null){
				directoryHandle = xapiResource.getResource();	
				rewindDirectory(runtimeContext,directoryHandle);
			}
		}
		else{
			wrongArgumentCount();
		}
	}
	
	/**
	 * Rewind the dir.
	 * Resets the directory stream to the start.
	 * 
	 * @param directoryResource  the directory.
	 * @param runtimeContext the runtime context.
	 */
	public void rewindDirectory(RuntimeContext runtimeContext, Resource directoryResource){
		
		if (directoryResource == null){
			runtimeContext.setReturnValue(false);
			return;
		}

		ConfigurationOptions configurationOptions = new ConfigurationOptions();
		RuntimeServices runtimeServices = getRuntimeServices();
		StreamService streamService = runtimeServices.getStreamService();
		configurationOptions.setReportErrors(true);
		try {
			// On success no return value is set here. Only a failure sets false.
			streamService.rewindDirectory(configurationOptions, directoryResource);
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);
		} 
	}

	/**
	 * Gets the directory argument.
	 *
	 * @param runtimeContext the runtime context instance.
	 * @return the directory stream argument.
	 */
	private XAPIResource getDirectoryArgument(RuntimeContext runtimeContext) {
			
		// Parser argument definitions
		final int DIR_RESOURCE = 0;
		// "z" lets any type through, so the resource check below can raise the specific
		// "InvalidDirResource" warning instead of a generic parse error.
		final String DIR_TYPE_SPECIFIER = "z";
		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		// parse the argument
		Object [] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),DIR_TYPE_SPECIFIER,false);
		if(arguments == null){
			runtimeContext.setReturnValue(false);
			return null;
		}

		if(!(arguments[DIR_RESOURCE] instanceof XAPIResource)) {
			String functionName = invocationService.getActiveFunction();
			runtimeServices.raiseError(XAPIErrorType.Warning, null,"Stream.InvalidDirResource",new Object [] { functionName });  //$NON-NLS-1$
			runtimeContext.setReturnValue(false);
			return null;
		}
		
		XAPIResource xapiResource = (XAPIResource) arguments[DIR_RESOURCE];
		Resource resourceInstance = xapiResource.getResource();
		
		// Only a live resource is returned. A disposed resource warns with its instance id and
		// yields false.
		if (resourceInstance != null && !resourceInstance.isDisposed()) {
			return xapiResource;
		}

		String functionName = invocationService.getActiveFunction();
		runtimeServices.raiseError(XAPIErrorType.Warning, null,"Stream.InvalidDir",new Object [] { functionName, resourceInstance.getInstanceId() }); //$NON-NLS-1$
		runtimeContext.setReturnValue(false);
		return null;
	}
	
	/**
	 * Perform the PHP mkdir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("mkdir")
	public void mkdir(RuntimeContext runtimeContext){
		// Parser argument definitions
		final int MKDIR_FILE_NAME = 0;
		final int MKDIR_MODE = 1;
		final int MKDIR_RECURSIVE = 2;
		final int MKDIR_STREAM_CONTEXT = 3;
		final String MKDIR_TYPE_SPECIFIER = "s|lbr";  //$NON-NLS-1$				
		// This is octal: 0777 equals 511 decimal, giving read, write and execute to all three
		// permission classes.
		final int DEFAULT_MKDIR_MODE = 0777;

		// get the runtime services
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();
			
			// parse the argument
			Object [] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),MKDIR_TYPE_SPECIFIER, false);
			if(arguments == null){
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// get the file name
			String fileName = ((XAPIString) arguments[MKDIR_FILE_NAME]).getString();
		
			// get the mode
			int mode = DEFAULT_MKDIR_MODE;
			if(arguments.length>1) {
				// The "l" specifier delivers the mode as an Integer.
				mode = (Integer) arguments[MKDIR_MODE];			
			}
			
			// get the recursive flag
			boolean recursive = false;
			if(arguments.length>2) {
				recursive = ((Boolean) arguments[MKDIR_RECURSIVE]).booleanValue();
			}

			// A default context is always created. It is replaced when the caller passes one.
			Resource streamContextResource = resourceService.createStreamContext(false);
			if(arguments.length>3) {
				XAPIResource xapiStreamContext = (XAPIResource) arguments[MKDIR_STREAM_CONTEXT];
				streamContextResource = xapiStreamContext.getResource();
			}
			StreamContext streamContext = StreamLibrary.getStreamContext(streamContextResource);
			
			// A resource that is not a stream context yields null here. That is reported as an
			// invalid context parameter and returns false.
			if(streamContext == null) {
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null); //$NON-NLS-1$
				runtimeContext.setReturnValue(false);
				return;
			}
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			configurationOptions.setReportErrors(true);
			
			boolean returnCode = streamService.createDirectory(configurationOptions, streamContext, fileName, recursive,mode);
			runtimeContext.setReturnValue(returnCode);
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);
		}
	}	 
	
	/**
	 * Perform the PHP rmdir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("rmdir")
	public void rmdir(RuntimeContext runtimeContext){
		// Parser argument definitions
		final int RMDIR_FILE_NAME = 0;
		final int RMDIR_STREAM_CONTEXT = 1;
		final String RMDIR_TYPE_SPECIFIER = "s|r";  //$NON-NLS-1$				

		// get the runtime services
		try {
			RuntimeServices runtimeServices = this.getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			ResourceService resourceService = runtimeServices.getResourceService();
			StreamService streamService = runtimeServices.getStreamService();

			// parse the argument
			Object [] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),RMDIR_TYPE_SPECIFIER, false);
			if(arguments == null){
				runtimeContext.setReturnValue(false);
				return;
			}
			// get the file name
			String fileName = ((XAPIString) arguments[RMDIR_FILE_NAME]).getString();
			
			// As in mkdir(), a default context is created first and replaced by the caller's
			// context when one is given.
			Resource streamContextResource = resourceService.createStreamContext(false);
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
			if(arguments.length>1) {
				XAPIResource xapiStreamContext = (XAPIResource) arguments[RMDIR_STREAM_CONTEXT];
				streamContextResource = xapiStreamContext.getResource();
			}
			StreamContext streamContext = StreamLibrary.getStreamContext(streamContextResource);
				
			if(streamContext == null) {
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null); //$NON-NLS-1$
				runtimeContext.setReturnValue(false);
				return;
			}
			configurationOptions.setReportErrors(true);
			
			boolean returnCode = streamService.removeDirectory(configurationOptions, streamContext, fileName);
			runtimeContext.setReturnValue(returnCode);
		} catch (XAPIException exception) {
			runtimeContext.setReturnValue(false);			
		}
	}
		
	/**
	 * Perform the PHP scandir() function.
	 *
	 * @param runtimeContext the PHP runtime context.
	 */
	@XAPIFunction("scandir")
	public void scandir(RuntimeContext runtimeContext){
		// Parser argument definitions
		final int SCANDIR_DIRECTORY = 0;
		final int SCANDIR_SORT_ORDER = 1;
		final int SCANDIR_STREAM_CONTEXT = 2;
		// Only 0 means ascending. Any other sort order value produces descending order.
		final int SCANDIR_SORT_ASCENDING = 0;
		final String SCANDIR_TYPE_SPECIFIER = "s|lr";  //$NON-NLS-1$		

		// get the stream service
		RuntimeServices runtimeServices = this.getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		StreamService streamService = runtimeServices.getStreamService();
		ResourceService resourceService = runtimeServices.getResourceService();
		
		try {
			
			int argsCount = runtimeContext.countArguments();
			Object [] arguments = invocationService.parseArguments(runtimeContext, argsCount, SCANDIR_TYPE_SPECIFIER, false);
			
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
	
			// get the stream context
			StreamContext streamContext = null;
			if (arguments.length > 2) { 
				XAPIResource xapiResource=(XAPIResource) arguments[SCANDIR_STREAM_CONTEXT];
				Resource resource = xapiResource.getResource();	
				streamContext = StreamLibrary.getStreamContextWithWarnings(runtimeServices,resource);
			} 
			
			// if stream context is null then create a default stream context
			if (streamContext == null)
			{
				Resource streamContextResource = resourceService.createStreamContext(false);
				if (streamContextResource != null)
				{
					streamContext = StreamLibrary.getStreamContext(streamContextResource);
				}
			}
			
			int sortOrder = SCANDIR_SORT_ASCENDING;
			
			if(arguments.length > 1){					
				// The sort order is read from the runtime context, not from the parsed arguments
				// array.
				sortOrder = runtimeContext.getIntegerArgument(SCANDIR_SORT_ORDER);
			}

			// Create the return value
			XAPIArray returnArray = runtimeContext.createArray();
	
			// get the file name
			String directory = ((XAPIString)arguments[SCANDIR_DIRECTORY]).getString();
			
			// set the configuration options
			ConfigurationOptions configurationOptions = new ConfigurationOptions();
				
			// report error on empty string
			if((directory.length() ==0)){ 
	       	 	String functionName = invocationService.getActiveFunction();
	       	 	if(configurationOptions.getReportErrors()){
	       	 		runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.DirectoryNameCannotBeEmpty", new Object [] {functionName}); //$NON-NLS-1$
	       	 		runtimeContext.setReturnValue(false);
	       	 		return;
	       	 	}
       	 	}
			configurationOptions.setPersistent(false);
			configurationOptions.setUsePath(true);
			configurationOptions.setReportErrors(true);
			String returnValue = null;
			// fill the sorted result set
			SortedSet<String> fileNames = new TreeSet<String>();
			Resource directoryResource = streamService.openDirectory(configurationOptions,directory, streamContext);
			while(true){
				returnValue = streamService.readDirectory( configurationOptions, directoryResource);
				// Null or empty ends the listing, the same end-of-stream rule that readDirectory()
				// applies.
				if(returnValue ==null || returnValue.length()==0) break;
				fileNames.add(returnValue);
			}
			// The directory is closed before the result is built, so the handle is never left open
			// on the success path.
			streamService.close(directoryResource);
			
			Object[] filesArray = fileNames.toArray();

			// convert to the return array
			for(int index = 0; index < filesArray.length; index++){
				returnValue = (String) filesArray[index];
				
				// if sort ascending add to tail
				if(sortOrder == SCANDIR_SORT_ASCENDING){
					returnArray.putAtTail(returnValue);
				}
				// else add to head 
				else{
									   
					// Adding each ascending entry at the head reverses the order. For example, a,
					// b, c becomes c, b, a.
					returnArray.putAtHead(returnValue);
				}				
			}
			
			runtimeContext.setReturnValue(returnArray);
		} catch (XAPIException exception) {
			String functionName = invocationService.getActiveFunction();
			// Every stream failure in scandir(), including a directory that cannot be opened,
			// becomes this single warning and a false result.
			runtimeServices.raiseError(XAPIErrorType.Warning, null,"Stream.NotValidDirectoryToScan",new Object [] { functionName,DIRECTORY_DEFAULT_ERROR });  //$NON-NLS-1$
			runtimeContext.setReturnValue(false);
		} 
		
	}

}
