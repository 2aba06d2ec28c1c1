package com.ibm.p8.library.standard.streams.types;

import com.ibm.p8.library.standard.streams.DirectoryWrapperImpl;
import com.ibm.p8.library.standard.streams.FileSystemFileStreamImpl;
import com.ibm.p8.library.standard.xapic.XAPICLibrary;
import com.ibm.p8.library.utils.LibraryUtils;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.resources.ResourceTypeNames;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.streams.CheckAccessType;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamTypeBaseImpl;
import com.ibm.phpj.streams.FileStreamTypeFeatures;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Stream wrapper which wraps underlying OS plainfile services.
 *
 * This implementation uses native functions implemented in the underlying OS library.
 *
 * @see FileSystemFileStreamImpl
 */
public class FileSystemFileStreamTypeImpl extends FileStreamTypeBaseImpl{

	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.CoreLibrary);
	private static final String FILE_STREAM_SCHEME_NAME  = "file";
	
	private RuntimeServices runtimeServices;
	
	/**
	 * The label of this stream type.
	 */
	private static final String FILE_STREAM_LABEL = "plainfile";
	
	/**
	 * The AccessMode Flags
	 */
	private static final int EXISTS_ACCESS_MODE = 0;
	private static final int EXECUTE_ACCESS_MODE = 1;
	private static final int WRITE_ACCESS_MODE = 2;
	private static final int READ_ACCESS_MODE = 4;
	
	/**
	 * Result codes from the native renameFile. Any other value hits the default branch.
	 */
	private static final int RENAME_SUCCESS = 0;
	private static final int RENAME_FAILURE = -1;
	private static final int RENAME_EXDEV = 1;
	
	/**
	 * Creates the plain file stream type.
	 * @param runtimeServices
	 */
	public FileSystemFileStreamTypeImpl(RuntimeServices runtimeServices){
		this.runtimeServices = runtimeServices;
		
		setSchemeName(FILE_STREAM_SCHEME_NAME);
		
		// These flags declare which file operations and stream capabilities the stream layer may
		// route to this type.
		FileStreamTypeFeatures typeFeatures = new FileStreamTypeFeatures();
		
		typeFeatures.setStatUrl(true)
		.setAccessCheck(true);
		
		typeFeatures.setCreateDirectory(true)
		.setRemoveDirectory(true);
		
		typeFeatures.setRename(true);
		typeFeatures.setOpenDirectory(true);
		typeFeatures.setUnlink(true);
		
		setFileStreamTypeFeatures(typeFeatures);
		StreamFeatures streamFeatures = new StreamFeatures();
		streamFeatures.setRead(true)
			.setSeek(true)
			.setWrite(true);
		
		setStreamFeatures(streamFeatures);
	}
	
	/**
	 * @see com.ibm.phpj.streams.FileStreamType#getLabel()
	 */
	public String getLabel() {
		return FILE_STREAM_LABEL;
	}

	/**
	 * Get instance of the native library to handle native operations. If null is returned then throw
	 * an exception<br>
	 * <br>
	 * This method will ensure that a XAPICLibrary is present to use to do any 
	 * operations. 
	 * @return {@link XAPICLibrary}
	 */
	XAPICLibrary getNativeLibrary(String filename, boolean reportErrors) {
		InvocationService invocationService = runtimeServices.getInvocationService();
		ExtensionManager extensionManager = runtimeServices.getExtensionManager();
		ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);
		
		if(extensionInformation == null){
			if(reportErrors){
				String functionName = invocationService.getActiveFunction();
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.NativeLibraryUnavailable", functionName, filename);//$NON-NLS-1$
			}
			throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
		}
		
		XAPICLibrary nativeLibrary = (XAPICLibrary)extensionInformation.getExtension();
		if(nativeLibrary == null){
			throw new XAPIException(XAPIExceptionCode.Error, filename);
		}
		return nativeLibrary;
	}
	
	/**
	 * Check against the base directory paths.
	 * @param configurationOptions
	 * @param absoluteFilePath
	 * @param filename
	 */
	private void checkBaseDirectoryPaths(
			ConfigurationOptions configurationOptions, String absoluteFilePath, String filename) {
		EnvironmentService environmentService = runtimeServices.getEnvironmentService();
		FileLoadingStrategy fileLoadingStrategy = environmentService.getFileLoadingStrategy();
		boolean safeModeResult = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(absoluteFilePath, filename, true);
		if(!safeModeResult){
			throw new XAPIException(XAPIExceptionCode.BaseDirectoryCheckFailed);
		}
	}
	
	/**
	 * Check for a persistent resource with the stream name already open
	 * @param configurationOptions
	 * @param absoluteFilePath
	 * @param mode
	 * @return persistent resource
	 */
	private Resource checkPersistentResource(
			ConfigurationOptions configurationOptions, String absoluteFilePath,
			String mode) {
		String persistentName = getResourceName(configurationOptions, absoluteFilePath, mode);
		
		if(configurationOptions.getPersistent()){
			String resourceTypeName = ResourceTypeNames.getResourceTypeName(true);
			ResourceService resourceService = runtimeServices.getResourceService();
			ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
			if(resourceType.isResource(persistentName)){
				return resourceType.getResource(persistentName);
			}
		}
		return null;
	}

	private String getResourceName(
			ConfigurationOptions configurationOptions,
			String absoluteFilePath, String mode) {
		String persistentName = null;
		if(configurationOptions.getPersistent()){// stdio prefix and mode are used to separate persistent resources for
			// different types of files
			persistentName = "streams_stdio_" + mode + absoluteFilePath;
		}
		return persistentName;
	}

	/**
	 * Check if the file does not exist for certain modes.
	 * @param configurationOptions
	 * @param filename
	 * @param absoluteFilePath
	 * @param mode
	 */
	private void checkFileDoesNotExist(
			ConfigurationOptions configurationOptions, String filename,
			String absoluteFilePath, String mode) {
		// check for 'x' or 'x+' modes - error if file exists
		if (mode.startsWith("x+") || mode.startsWith("x")) { 
			File checkIfExists = new File(absoluteFilePath);
			if (checkIfExists.exists()) {
				if(configurationOptions.getReportErrors()) {
					runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.FileExists", (Object[])null);
				}
				throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
			}
		}
	}
	
	/**
	 * Check if the file exists for some modes
	 * @param configurationOptions
	 * @param filename
	 * @param absoluteFilePath
	 * @param mode
	 */
	private void checkFileExists(ConfigurationOptions configurationOptions,
			String filename, String absoluteFilePath, String mode) {
		// check for modes 'r' or 'r+' - error if file does not exist
		if(mode.startsWith("r") || mode.startsWith("r+")) { 
			File checkIfExists = new File(absoluteFilePath);
			if (!checkIfExists.exists()) {
				if(configurationOptions.getReportErrors()){
					runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.OpenFailedNoSuchFileDirectory", (Object[])null);
				}
				throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
			} 
			if (checkIfExists.isDirectory()) {
			// if this is a directory, user needs to use opendir
				if(configurationOptions.getReportErrors()){
					runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.AccessDenied", (Object[])null);
				}
				throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
			}
		}
	}
	
	/**
	 * Check if the file name is valid
	 * @param configurationOptions
	 * @param filename
	 * @param absoluteFilePath
	 */
	private void checkFilenameValid(ConfigurationOptions configurationOptions,
			String filename, String absoluteFilePath) {
		File fileToTest = new File(absoluteFilePath);
		try {
			// The result is discarded. Only the IOException matters, which is raised for names the
			// platform cannot resolve to a canonical path.
			fileToTest.getCanonicalPath(); 
		} catch (IOException ioe) {
			if (configurationOptions.getReportErrors()) {
				runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.OpenFailedInvalidArgument", (Object[])null);
			}
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
		}
	}
	
	/**
	 * Check if the directory exists
	 * @param configurationOptions
	 * @param filename
	 * @param absoluteFilePath
	 * @param mode
	 */
	private void checkDirectoryExists(ConfigurationOptions configurationOptions,
			String filename, String absoluteFilePath, String mode) {
		// check for modes 'r' or 'r+' - error if directory does not exist
		if(mode.startsWith("r") || mode.startsWith("r+")) { 
			File checkIfExists = new File(absoluteFilePath);
			if ((!checkIfExists.exists()) || (!checkIfExists.isDirectory())) {
				if(configurationOptions.getReportErrors()){
					runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.OpenDirectoryFailedNoSuchFileDirectory", (Object[])null);
				}
				throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
			} 
		}
	}
	
	/**
	 * This method will ensure that statUrl is invoked on the {@link XAPICLibrary} 
	 * instance
	 * @see com.ibm.phpj.streams.FileStreamType#statUrl(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, boolean)
	 */
	public StatInformation statUrl(ConfigurationOptions configurationOptions,
			StreamContext streamContext, String filename, boolean lstat) {
		
		boolean reportErrors = configurationOptions.getReportErrors();
		
		// An invalid name returns null without throwing. A resolution IOException throws instead.
		// A null stat result is returned as null after the warning.
		if (!LibraryUtils.isValidBlankFileName(filename)) {
			if(reportErrors) {
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.StatCallFailed",  //$NON-NLS-1$
						new Object[] {lstat ? "Lstat" : "stat", filename});
			}
			return null;
		}
		
		XAPICLibrary nativeLibrary = getNativeLibrary(filename, reportErrors);
		
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		String absoluteFilePath;
		try {
			absoluteFilePath = environment.findStartingFrom(filename, currentDirectory);
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, filename);
			}
			
		} catch (IOException e) {
			if(reportErrors) {
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.StatCallFailed",  //$NON-NLS-1$
					new Object[] {lstat ? "Lstat" : "stat", filename});
			}
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
		}
		
		StatInformation statInformation = nativeLibrary.getStatInformation(absoluteFilePath, lstat);
		
		if (statInformation == null) {
			if(reportErrors) {
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.StatCallFailed",  //$NON-NLS-1$
						new Object[] {lstat ? "Lstat" : "stat", filename});
			}
		}
		return statInformation;
	}
	
	/**
	 * This method will ensure that accessCheck is invoked on the {@link XAPICLibrary} 
	 * instance
	 * @see com.ibm.phpj.streams.FileStreamType#checkAccess(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, com.ibm.phpj.streams.CheckAccessType)
	 */
	public boolean checkAccess(ConfigurationOptions configurationOptions,
			StreamContext streamContext, String filename, CheckAccessType type) {
		
		// An invalid name yields false silently, before the native library is looked up.
		if (!LibraryUtils.isValidBlankFileName(filename)) {
			return false;
		}
		
		boolean reportErrors = configurationOptions.getReportErrors();
		XAPICLibrary nativeLibrary = getNativeLibrary(filename, reportErrors);
		
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		
		String absoluteFilePath;
		try {
			absoluteFilePath = environment.findStartingFrom(filename, currentDirectory);
			
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, filename);
			}
			
		} catch (IOException e) {
			if(reportErrors){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.CheckAccessCallFailed", filename);  //$NON-NLS-1$
			}
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
		}

		// Exactly one flag (0, 1, 2 or 4) is passed per call. Any type not listed falls back to a
		// read check.
		int accessMode = EXISTS_ACCESS_MODE;
		switch(type)
		{
			case Exists:
				accessMode = EXISTS_ACCESS_MODE;
				break;
			case Execute:
				accessMode = EXECUTE_ACCESS_MODE;
				break;
			case Write:
				accessMode = WRITE_ACCESS_MODE;
				break;
			case Read:
				accessMode = READ_ACCESS_MODE;
				break;
			default:
				accessMode = READ_ACCESS_MODE;
				break;
		}
		return nativeLibrary.checkFileAccess(absoluteFilePath, accessMode);
	}

	/**
	 * Opens a plain file stream.
	 * @see FileSystemFileStreamImpl
	 * @see com.ibm.phpj.streams.FileStreamType#open(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, java.lang.String)
	 */
	public Resource open(ConfigurationOptions configurationOptions,
			StreamContext streamContext, String filename, String mode) {

		boolean persistent = configurationOptions.getPersistent();
		String resourceTypeName = ResourceTypeNames.getResourceTypeName(persistent);
		ResourceService resourceService = runtimeServices.getResourceService();
		ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
			
		ErrorService errorService = runtimeServices.getErrorService();
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		FileLoadingStrategy fls = environment.getFileLoadingStrategy();
		
		try {
			// An empty name throws InvalidArgument directly. A non-empty invalid name becomes an
			// IOException carrying the PermissionDenied text, which the catch below reports as
			// OpenFailure and rethrows wrapped.
			if (!LibraryUtils.isValidBlankFileName(filename)) {
				if(filename.length() > 0){
					// open fails with permission denied
		            throw new IOException(errorService.getMessageFromBundle(null, "Stream.PermissionDenied")); //$NON-NLS-1$
				} 
				else {
					throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
				}
			}
			
			String absoluteFilePath = null;
			if (configurationOptions.getUsePath()) {
				try {
					absoluteFilePath = environment.findInIncludePath(filename);
				} catch (IOException e) {
					if (configurationOptions.getReportErrors()) {
						runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.OpenFailedNoSuchFileDirectory", (Object[])null);
					}
					throw new XAPIException(e);
				}
			} else {
				absoluteFilePath = fls.findStartingFrom(filename, fls.getCurrentWorkingDirectory());
			}
			
			// The base directory check runs before the existence and type checks, so a path
			// outside the allowed directories fails with BaseDirectoryCheckFailed before any
			// file-specific warning is raised.
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, filename);
			}
			checkFilenameValid(configurationOptions, filename, absoluteFilePath);
			checkFileExists(configurationOptions, filename, absoluteFilePath, mode);
			checkFileDoesNotExist(configurationOptions, filename, absoluteFilePath, mode);
			// This runs for every mode, not only the "r" modes, so "w", "a" and "x" opens of a
			// directory fail here with IsADirectory.
			checkIsNotADirectory(configurationOptions, filename, absoluteFilePath);
			// A persistent open whose name is already registered returns that existing resource
			// and does not create a second stream. This lookup runs only after all the path checks
			// have passed.
			Resource existingResource = checkPersistentResource(configurationOptions,absoluteFilePath,mode);
			if(existingResource != null) {
				return existingResource;
			}
			String persistentName = getResourceName(configurationOptions, absoluteFilePath, mode);
			FileStream fileStream = new FileSystemFileStreamImpl(runtimeServices,
					 filename,
					 absoluteFilePath, 
					 configurationOptions,
					 mode,
					 streamContext,
					 this								
					);
			Resource streamResource = resourceType.createResource(persistentName, persistent, fileStream, null);
			return streamResource;
			
		} 
		catch (IOException e) {
			if(configurationOptions.getReportErrors()){
				runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.OpenFailure", new Object[] {e.getLocalizedMessage()});  //$NON-NLS-1$ 
			}
			throw new XAPIException(e);
		}
	}
	
	private void checkIsNotADirectory(ConfigurationOptions configurationOptions,
			String filename, String absoluteFilePath) {
		File checkIfExists = new File(absoluteFilePath);
		if (checkIfExists.isDirectory()) {
		// if this is a directory, user needs to use opendir
			if(configurationOptions.getReportErrors()) {
				runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.IsADirectory", (Object[])null);
			}
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, filename);
		}
	}

	/**
	 * ensures that unlink is invoked on the {@link XAPICLibrary}
	 * @see com.ibm.phpj.streams.FileStreamType#unlink(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String)
	 */
	public boolean unlink(ConfigurationOptions configurationOptions,
			StreamContext context, String filename) {
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		boolean reportErrors = configurationOptions.getReportErrors();
		// The native library is fetched before the blank-name test, so a missing library throws
		// even for an empty name.
		XAPICLibrary nativeLibrary = getNativeLibrary(filename, reportErrors);
		String absoluteFilePath = null;
		
		// PHP always reports "No such file or directory" for a blank file name
		
		if(filename.length() == 0)
		{
			if(reportErrors){
				runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, null, "Stream.NoFileOrDir", (Object[])null);
			}
			return false;
		}
		
		try {
			
			// The path checked against the base directories is resolved with different flags from
			// the path handed to unlinkFile below, so the two resolutions can differ.
			absoluteFilePath = environment.findStartingFrom(filename, currentDirectory, false, true);
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, filename);
			}
			
			absoluteFilePath = environment.findStartingFrom(filename, currentDirectory, false, false);
			
			boolean returnValue = nativeLibrary.unlinkFile(absoluteFilePath);
			if(!returnValue){
				if(reportErrors){
					String lastError = nativeLibrary.getLastError();
					runtimeServices.raiseDocRefError(null, filename, null, XAPIErrorType.Warning, lastError);
				}
			}
			return returnValue;

		} catch (IOException e) {
			if(reportErrors){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.UnlinkCallFailed", filename);  //$NON-NLS-1$
			}
			throw new XAPIException(e);
		}	
	}
	
	/**
	 * Opens a directory stream.
	 * @see com.ibm.phpj.streams.FileStreamType#openDirectory(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, java.lang.String)
	 */
	public Resource openDirectory(ConfigurationOptions configurationOptions,
			StreamContext context, String name, String mode) {
		boolean persistent = configurationOptions.getPersistent();
		String resourceTypeName = ResourceTypeNames.getResourceTypeName(persistent);
		ResourceService resourceService = runtimeServices.getResourceService();
		ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
		
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		
		boolean reportErrors = configurationOptions.getReportErrors();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		// An empty directory name throws without raising a warning, whatever reportErrors says.
		if (name.length() == 0) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument, "Directory path empty..!"); //$NON-NLS-1$
		}
		try {
			String absoluteFilePath = environment.findStartingFrom(name, currentDirectory, true);
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, name);
			}
			checkDirectoryExists(configurationOptions, name, absoluteFilePath, mode);
			DirectoryWrapperImpl directoryStream = new DirectoryWrapperImpl(runtimeServices,
					name,
					absoluteFilePath,
					configurationOptions,
					mode,
					context,
					this);
			// Directory resources are created without a name, so even a persistent open never
			// reuses an existing directory resource.
			return resourceType.createResource(null, persistent, directoryStream, null);
		} catch (IOException e) {
			if (reportErrors) {
				if(configurationOptions.getReportErrors()){
					runtimeServices.raiseDocRefError(null, name, null, XAPIErrorType.Warning, null, "Stream.DirOpenCallFailed", e.getMessage());  //$NON-NLS-1$
				}
			}
			throw new XAPIException(e);
		}
	}

	/**
	 * This method will ensure that createDirectory is invoked on the {@link XAPICLibrary} 
	 * instance
	 * @see com.ibm.phpj.streams.FileStreamType#createDirectory(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, boolean, int)
	 */
	public boolean createDirectory(ConfigurationOptions configurationOptions,
			StreamContext context, String url, boolean recursive, int mode) {
		boolean reportErrors = configurationOptions.getReportErrors();
		XAPICLibrary nativeLibrary = getNativeLibrary(url, reportErrors);
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		
		ArrayList<File> listOfPath = new ArrayList<File>();

		try {
			String absoluteFilePath = environment.findStartingFrom(url, currentDirectory);
			
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, url);
			}
			File checkIfExists = new File(absoluteFilePath);
			// Walks up with getParentFile and inserts each entry at the front, so the list runs
			// from the root down. For example, "/a/b/c" gives ["/", "/a", "/a/b", "/a/b/c"], and
			// directories are created parent first.
			if(recursive){
				//Recursive mode
				while( checkIfExists != null){
					// put this to the start of the list of files to test each one of the path for its existence
					listOfPath.add(0, checkIfExists); 
					checkIfExists = checkIfExists.getParentFile();
				}
			}
			else{
				// Non-Recursive mode
				listOfPath.add(0, checkIfExists);
			}
			
			for(int i = 0 ; i < listOfPath.size() ; i++){
				File directoryToCreate = listOfPath.get(i);
				boolean isLastdirectory = (i == (listOfPath.size() -1)); 					
				// Reduces to "missing, or the last entry". With recursive on, existing ancestors
				// are skipped, but the target itself is always passed to the native call, so an
				// already existing target makes the result depend on how the native
				// createDirectory treats it. The first failure returns false and leaves any
				// ancestors created so far in place.
				if((!directoryToCreate.exists()) || ((directoryToCreate.exists()) && isLastdirectory)){
					// create each missing directory; the last one is always attempted
					boolean returnValue = nativeLibrary.createDirectory(directoryToCreate.getPath(), mode);
					if(!returnValue){
						if(reportErrors){
							String lastError = nativeLibrary.getLastError();
							runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, lastError);
						}
						return false;
					}
				}
			}
			return true;
		} catch (IOException e) {
			if(reportErrors){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.CreateDirectoryCallFailed", url);  //$NON-NLS-1$
			}
			throw new XAPIException(e);
		}
	}


	/**
	 * This method will ensure that removeDirectory is invoked on the {@link XAPICLibrary} 
	 * instance
	 * @see com.ibm.phpj.streams.FileStreamType#removeDirectory(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String)
	 */
	public boolean removeDirectory(ConfigurationOptions configurationOptions,
			StreamContext context, String url) {
		boolean reportErrors = configurationOptions.getReportErrors();
		XAPICLibrary nativeLibrary = getNativeLibrary(url, reportErrors);
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		try {
			String absoluteFilePath = environment.findStartingFrom(url, currentDirectory);
			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePath, url);
			}	
			boolean returnValue = nativeLibrary.removeDirectory(absoluteFilePath);
			if(!returnValue){
				if(reportErrors){
					String lastError = nativeLibrary.getLastError();
					runtimeServices.raiseDocRefError(null, url, null, XAPIErrorType.Warning, lastError);
				}
			}
			return returnValue;
		} catch (IOException e) {
			if(reportErrors){
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.RemoveDirectoryCallFailed", url);  //$NON-NLS-1$
			}
			throw new XAPIException(e);
		}
	}

	/**
	 * This method will ensure that rename is invoked on the {@link XAPICLibrary} 
	 * instance
	 * @see com.ibm.phpj.streams.FileStreamType#rename(com.ibm.phpj.streams.ConfigurationOptions, com.ibm.phpj.streams.StreamContext, java.lang.String, java.lang.String)
	 */
	public boolean rename(ConfigurationOptions configurationOptions,
			StreamContext context, String urlFrom, String urlTo) {
		
		boolean reportErrors = configurationOptions.getReportErrors();
		XAPICLibrary nativeLibrary = getNativeLibrary(urlFrom, reportErrors);
		EnvironmentService environment = runtimeServices.getEnvironmentService();
		String currentDirectory = environment.getCurrentWorkingDirectory();
		try{
			
			String absoluteFilePathFrom = environment.findStartingFrom(urlFrom, currentDirectory);
			
			String absoluteFilePathTo = environment.findStartingFrom(urlTo, currentDirectory);

			if(!configurationOptions.getDisableOpenBaseDirectory()){
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePathFrom, urlFrom);
				checkBaseDirectoryPaths(configurationOptions, absoluteFilePathTo, urlTo);
			}	

			// NOTE: the rename function returns success, failure, or EXDEV when source and
			// destination are on different devices.
			
			int returnValue = nativeLibrary.renameFile(absoluteFilePathFrom, absoluteFilePathTo);
			switch (returnValue)
			{	
				case RENAME_SUCCESS:
				{
					// Rename worked fine
					break;
				}

				case RENAME_FAILURE:
				{
					// we need to raise an error
					if(reportErrors){
						String lastError = nativeLibrary.getLastError();
						runtimeServices.raiseDocRefError(null, urlFrom, urlTo, XAPIErrorType.Warning, lastError);
					}
					return false;
		
				}
				
				case RENAME_EXDEV:
				{
					// Rename failed because source and destination are on different devices
					// handle this - copy files over 

					if(LibraryUtils.isWindows())
				    {
				    	// this will never be the case under Windows - if it happens then something
				    	// has gone wrong in the xapic dll
				    	assert false;
				    	// With assertions disabled the assert does nothing, so this return still
				    	// reports failure on Windows.
				    	return false;
				    }
				    
					boolean completedOK = false;
				    // A cross-device rename is done as a stream copy, followed by copying the
				    // source's mode, owner and group onto the new file, and the source is removed. If
				    // the stat, chmod, chown or unlink step fails, the copy is removed and false is returned.
				    if(performCopy(absoluteFilePathFrom, absoluteFilePathTo))
				    {
				    	// copy the permissions and owner of the source file to the new file
				    	StatInformation statInformation = nativeLibrary.getStatInformation(absoluteFilePathFrom, false);
				    	// The mode flags are narrowed to int for changeMode. The three calls
				    	// short-circuit, so a failed stat skips both the chmod and the chown.
				    	if((statInformation != null) && nativeLibrary.changeMode(absoluteFilePathTo, (int)statInformation.getAccessModeFlags())
				    			&& nativeLibrary.changeOwner(absoluteFilePathTo, statInformation.getOwnerUser(), statInformation.getOwnerGroup()))
				    	    completedOK = nativeLibrary.unlinkFile(absoluteFilePathFrom);

				    	// remove the new file if its attributes could not be set or the source not removed
				    	if(!completedOK)
				        {
				            nativeLibrary.unlinkFile(absoluteFilePathTo);
				        }
				    }
					
				    if(!completedOK)
				    {
				    	runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, nativeLibrary.getLastError());
				    }
					// clear stat cache because files may have been copied, moved or removed
					runtimeServices.getStreamService().clearStatCache();
					return completedOK;
				}
				
				default:
				{
					assert false;
				}
			}
            
			// clear stat cache because we have renamed a file!
			runtimeServices.getStreamService().clearStatCache();
			
			return true;
			
		} catch (IOException e) {
			if(reportErrors) {
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.RenameCallFailed",  //$NON-NLS-1$
						new Object[] {urlFrom, urlTo});
			}
			throw new XAPIException(e);
		}
	}

	/**
	 * Copy the file source to the file dest. Files must have the correct access permissions for copy to work otherwise
	 * it will return false
	 * @param configurationOptions
	 * @param context
	 * @param url
	 * @param to
	 * @return true if file copy were successful, false otherwise
	 */
	public boolean copy(ConfigurationOptions configurationOptions,
			StreamContext context, String url, String to) {
        EnvironmentService environment = runtimeServices.getEnvironmentService();
        String currentDirectory = environment.getCurrentWorkingDirectory();
		try{
	        String absoluteFilePathFrom = environment.findStartingFrom(url, currentDirectory);	
	        
	        String absoluteFilePathTo = environment.findStartingFrom(to, currentDirectory);
	        
		    // a file is not copied onto itself; Windows paths compare case-insensitively
		    boolean equal = false;
		    if(LibraryUtils.isWindows())
		    {
		    	equal = absoluteFilePathFrom.equalsIgnoreCase(absoluteFilePathTo);
		    }
		    else
		    	equal = absoluteFilePathFrom.equals(absoluteFilePathTo);
		    
			if(equal)
		    {
		    	return false;
		    }	
	        
	        FileLoadingStrategy fileLoadingStrategy = runtimeServices.getEnvironmentService().getFileLoadingStrategy();
	        // check the file to copy is relative to the base directory
	        boolean safeModeResult = fileLoadingStrategy.checkAgainstBaseDirectoryPaths(absoluteFilePathFrom, url, true);
	        if(!safeModeResult){
	        	return false;        	
	        }
	        // performCopy receives the names as passed in, not the resolved paths. It opens them
	        // again through the stream service with safe mode enforced and errors reported.
	        return performCopy(url, to);
			
		} catch (IOException e){
			// Resolution failures here are only logged at debug level, not raised as a warning,
			// before being rethrown.
			if(LOGGER.isLoggable(P8Level.DEBUG)){
				Object[] inserts = new Object[] {e};
				LOGGER.log(P8Level.DEBUG, "2597", inserts);  //$NON-NLS-1$
			}
			throw new XAPIException(e);
		}
	}

	private boolean performCopy(String sourceUrl, String destUrl)
	{
		// copy through the stream layer
        final String SOURCE_FILE_MODE = "rb"; //$NON-NLS-1$
        final String DESTINATION_FILE_MODE = "wb"; //$NON-NLS-1$
        
        ResourceService resourceService = runtimeServices.getResourceService();
        StreamService streamService = runtimeServices.getStreamService();

        // A fresh non-persistent context is created for each copy, so no options from the caller's
        // context reach the inner opens.
        Resource streamResource = resourceService.createStreamContext(false);
        StreamContext streamContext = (StreamContext)streamResource.getImplementation();
        
        ConfigurationOptions configurationOptions = new ConfigurationOptions();
        configurationOptions.setReportErrors(true);
        configurationOptions.setEnforceSafeMode(true);
        
        Resource sourceStream = null;
        Resource destinationStream = null;
        
        try{
        	// If the destination open throws, the finally block still closes the already opened
        	// source. Any exception from open or copy propagates to the caller.
        	sourceStream = streamService.open(configurationOptions, streamContext, sourceUrl, SOURCE_FILE_MODE);
        	destinationStream = streamService.open(configurationOptions, streamContext, destUrl, DESTINATION_FILE_MODE);
        	streamService.copy(sourceStream, destinationStream, -1);
        }
        finally
    	{
        	if (sourceStream != null)
        		streamService.close(sourceStream);
        	if (destinationStream != null)
        		streamService.close(destinationStream);
    	}
        // This line is reached only when neither open nor copy threw, so failures surface as
        // exceptions rather than as false.
        return true;
	}
}
