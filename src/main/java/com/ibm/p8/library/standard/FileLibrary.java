package com.ibm.p8.library.standard;

import com.ibm.p8.library.standard.xapic.XAPICLibrary;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.IOException;
import java.util.logging.Logger;

//**
// * <h2 >
// * File Library
// * </h2>
// * <p>
// * This class represents the file library. It provides the functions 
// * specific to file handling.
// * </p>
// */
@XAPIExtension(value = "file")
public final class FileLibrary extends ExtensionBaseImpl {

  /**
   * Shared by every function in this library. Debug output below is guarded by isLoggable, so the
   * insert arrays are only built when debug logging is on.
   */
  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

  //**
  // * Perform necessary initialisation on the file library. Link related 
  // * functions are unregistered on Windows platforms and the 
  // * upload_max_filesize property is registered.
  // */
  @Override
  public void initExtension(RuntimeServices runtimeServices) {
    // Runs first so the base class is set up before getRuntimeServices is used further down in
    // this method.
    super.initExtension(runtimeServices);
    ExtensionManager extensionManager = runtimeServices.getExtensionManager();
    // On Windows the four link functions are unregistered, so they are not offered to scripts
    // there. The methods below still exist.
    if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
      extensionManager.unregisterFunction("link");
      extensionManager.unregisterFunction("symlink");
      extensionManager.unregisterFunction("linkinfo");
      extensionManager.unregisterFunction("readlink");
    }
    ConfigurationService cs = getRuntimeServices().getConfigurationService();
    // The assert only fires when assertions are enabled. Otherwise a null service fails at the
    // next line with a NullPointerException.
    assert (cs != null);
    // Registers upload_max_filesize as an integer property with the default text "2M". It may be
    // set system-wide and per directory.
    cs.registerIntegerProperty(null, "upload_max_filesize", new String("2M"), 0, ConfigurationAccess.SYSTEM_AND_PERDIR, null, null, this);
  }

  //**
  // * changes the mode of the file identified by the received file name. 
  // * @param runtimeContext The context to be used to process the receiver 
  // * function invocation.
  // */
  @XAPIFunction(value = "chmod")
  public void chmod(RuntimeContext runtimeContext) {
    /**
     * Defines the position of the file name argument.
     */
    final int CHMOD_FILE_NAME = 0;
    /**
     * Defines the position of the mode flags argument.
     */
    final int CHMOD_MODE_FLAGS = 1;
    /**
     * Defines the argument type specified for the invocation of the chmod function
     */
    final String CHMOD_TYPE_SPECIFIER = "zz";
    /**
     * Contains a reference to the environment service object.
     */
    EnvironmentService environmentService = null;
    /**
     * Contains a reference to the extension manager object.
     */
    ExtensionManager extensionManager = null;
    /**
     * Contains a reference to the invocation service object.
     */
    InvocationService invocationService = null;
    // INTERNAL VARIABLES
    /**
     * Contains a reference to the runtime services.
     */
    RuntimeServices runtimeServices = null;
    // Takes a file name and a mode (specifier "zz") and returns true or false. Every XAPIException
    // raised inside ends in the catch below and yields false. That includes a wrapped IOException
    // and a missing native library.
    try {
      // OBTAIN ALL NECESSARY SERVICES
      runtimeServices = getRuntimeServices();
      invocationService = runtimeServices.getInvocationService();
      extensionManager = runtimeServices.getExtensionManager();
      environmentService = runtimeServices.getEnvironmentService();
      // VERIFY THE ARGUMENT COUNT
      if (!invocationService.checkArgumentCount(runtimeContext, CHMOD_TYPE_SPECIFIER, false)) {
        // NOTE: THE CALL TO THE 'checkArgumentCount' METHOD WILL RAISE AN
        //       ERROR IF THE ARGUMENT COUNT IS INVALID
        return;
      }
      // PERFORM TH PARAMETER PARSING
      Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), CHMOD_TYPE_SPECIFIER, false);
      // A null result means parsing failed. False is returned with no further warning from here.
      if (arguments == null) {
        // RETURN A BOOLEAN FALSE VALUE
        runtimeContext.setReturnValue(false);
        return;
      }
      // OBTAIN THE FILE NAME ARGUMENT
      String fileName = runtimeContext.getStringArgument(CHMOD_FILE_NAME).getString();
      // OBTAIN THE MODE FLAGS VALUE
      int modeFlags = runtimeContext.getIntegerArgument(CHMOD_MODE_FLAGS);
      // OBTAIN THE CURRENT WORKING DIRECTORY
      String currentDirectory = environmentService.getCurrentWorkingDirectory();
      // RESOLVE FILE NAME
      if (fileName.length() == 0) {
        // Only the exact empty string is rejected here, before any path resolution, with a
        // no-such-file warning. A name made of spaces goes on to resolution.
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.NoFileOrDir", null);
        runtimeContext.setReturnValue(false);
        return;
      }
      String actualFileName;
      try {
        // Relative names resolve against the script's current working directory.
        actualFileName = environmentService.findStartingFrom(fileName, currentDirectory);
      } catch (IOException exception) {
        // Wrapped so the outer catch turns an I/O failure into a false result.
        throw new XAPIException(exception);
      }
      // The check runs on the resolved path, with the name as given passed alongside. A refusal
      // returns false with no further warning from this method.
      boolean accessCheck = environmentService.checkAgainstBaseDirectoryPaths(actualFileName, fileName, true);
      if (!accessCheck) {
        runtimeContext.setReturnValue(false);
        return;
      }
      // INSTRUMENTATION
      if (LOGGER.isLoggable(P8Level.DEBUG)) {
        // The inserts are the name as given and the mode, not the resolved path.
        Object[] inserts = {fileName, modeFlags};
        LOGGER.log(P8Level.DEBUG, "4079", inserts);
      }
      // LOCATE THE C-LANGUAGE LIBRARY EXTENSION
      ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);
      // A missing native library is thrown rather than warned, so the script only sees false.
      if (extensionInformation == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INSTANTIATE THE EXTENSION
      XAPICLibrary nativeLibrary = (XAPICLibrary) extensionInformation.getExtension();
      if (nativeLibrary == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INVOKE THE METHOD TO PERFORM CHMOD TASK
      boolean successCode = nativeLibrary.changeMode(actualFileName, modeFlags);
      // On failure the warning carries the native library's last error text, and the false code is
      // still returned.
      if (!successCode) {
        // OBTAIN THE ERROR MESSAGE
        String lastError = nativeLibrary.getLastError();
        // RAISE THE CORRESPONDING ERROR
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, lastError);
      }
      // RETURN WITH OUR SUCCESS/FAILURE CODE
      runtimeContext.setReturnValue(successCode);
    } catch (XAPIException exception) {
      // RETURN A FAILURE INDICATION TO THE CALLER
      runtimeContext.setReturnValue(false);
    }
  }

  //**
  // * creates a link (specified by the second parameter) to an 
  // * existing file/directory (specified by the first parameter).
  // * When invoked as symlink a symbolic link is created.
  // */
  @XAPIAliases(value = "symlink")
  @XAPIFunction(value = "link")
  public void link(RuntimeContext runtimeContext) {
    /**
     * Defines the position for the link target file name in the invocation arguments
     */
    final int LINK_TARGET_FILE_NAME = 0;
    /**
     * Defines the position for the link file name in the invocation arguments
     */
    final int LINK_FILE_NAME = 1;
    /**
     * Defines the argument type specified from the invocation of the link function
     */
    final String LINK_TYPE_SPECIFIER = "ss";
    /**
     * Contains an object that permits access to the extension manager 
     */
    ExtensionManager extensionManager = null;
    /**
     * Contains an object that permits access to the environment services
     */
    EnvironmentService environmentService = null;
    /**
     * Obtain an object that permits access to the resource service
     */
    ResourceService resourceService = null;
    // INTERNAL VARIABLES
    /**
     * Contains a reference to the runtime services.
     */
    RuntimeServices runtimeServices = null;
  
    /**
     * Contains a reference to the invocation service.
     */
    InvocationService invocationService = null;
    /**
     * Contains the 'name' of the function being invoked.
     */
    String functionName = null;
    // Serves both link and symlink. Only when invoked under the exact name "symlink" is true
    // passed as the symbolic flag; link passes false. Returns true or false. A URL argument raises
    // a warning and becomes false through InvalidArgument and the catch below.
    try {
      // OBTAIN THE CURRENT RUNTIME CONTEXT
      runtimeServices = getRuntimeServices();
      extensionManager = runtimeServices.getExtensionManager();
      environmentService = runtimeServices.getEnvironmentService();
      resourceService = runtimeServices.getResourceService();
      invocationService = runtimeServices.getInvocationService();
      // OBTAIN THE FUNCTION NAME THAT IS BEING INVOKED
      functionName = invocationService.getActiveFunction();
      // VERIFY THE ARGUMENT COUNT
      if (!invocationService.checkArgumentCount(runtimeContext, LINK_TYPE_SPECIFIER, false)) {
        // NOTE: THE CALL TO THE 'checkArgumentCount' METHOD WILL RAISE AN
        //       ERROR IF THE ARGUMENT COUNT IS INVALID
        return;
      }
      // PERFORM TH PARAMETER PARSING
      Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), LINK_TYPE_SPECIFIER, false);
      if (arguments == null) {
        // RETURN A BOOLEAN FALSE VALUE
        runtimeContext.setReturnValue(false);
        return;
      }
      // OBTAIN THE TARGET FILE NAME
      String targetFileName = ((XAPIString) arguments[LINK_TARGET_FILE_NAME]).getString();
      // Null, empty or whitespace-only names are rejected, e.g. "  " trims to length 0. The target
      // is fully validated, including the URL test, before the link name is read.
      if (targetFileName == null || targetFileName.trim().length() == 0) {
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.NoFileOrDir", null);
        runtimeContext.setReturnValue(false);
        return;
      }
      // VERIFY THAT TH TARGET FILE NAME IS NOT A URL
      String targetStreamType = resourceService.getStreamTypeName(targetFileName);
      // A non-null stream type means the name carries a stream prefix, so it is treated as a URL.
      // The warning names the invoked function. The thrown exception ends in the catch, which
      // returns false.
      if (targetStreamType != null) {
        // CREATE A NEW INSTANCE OF THE WARNING
        runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.CannotLinkToURL", new Object[]{functionName});
        // RETURN A FAILURE INDICATION THROUGH THE EXCEPTION HANDLER
        throw new XAPIException(XAPIExceptionCode.InvalidArgument);
      }
      // OBTAIN THE LINK FILE NAME
      String linkFileName = ((XAPIString) arguments[LINK_FILE_NAME]).getString();
      // Same null, empty and whitespace rule as for the target.
      if (linkFileName == null || linkFileName.trim().length() == 0) {
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.NoFileOrDir", null);
        runtimeContext.setReturnValue(false);
        return;
      }
      // VERIFY THAT THE LINK FILE NAME IS NOT A URL
      String linkStreamType = resourceService.getStreamTypeName(linkFileName);
      if (linkStreamType != null) {
        // CREATE A NEW INSTANCE OF THE WARNING
        runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.CannotLinkToURL", new Object[]{functionName});
        // RETURN A FAILURE INDICATION THROUGH THE EXCEPTION HANDLER
        throw new XAPIException(XAPIExceptionCode.InvalidArgument);
      }
      // RESOLVE THE TARGET FILE AND LINK FILE NAMES
      String actualTargetFileName;
      String actualLinkFileName;
      try {
        // OBTAIN THE CURRENT WORKING DIRECTORY
        String currentDirectory = environmentService.getCurrentWorkingDirectory();
        // Both names resolve against the same working directory. The base-dir checks below pass
        // the resolved path twice, unlike chmod, which passes the name as given second.
        actualTargetFileName = environmentService.findStartingFrom(targetFileName, currentDirectory, false, true);
        actualLinkFileName = environmentService.findStartingFrom(linkFileName, currentDirectory, false, true);
        boolean checkTarget = environmentService.checkAgainstBaseDirectoryPaths(actualTargetFileName, actualTargetFileName, true);
        // The target is checked before the link. Either refusal returns false, and no link is
        // created.
        if (!checkTarget) {
          runtimeContext.setReturnValue(false);
          return;
        }
        boolean checkLink = environmentService.checkAgainstBaseDirectoryPaths(actualLinkFileName, actualLinkFileName, true);
        if (!checkLink) {
          runtimeContext.setReturnValue(false);
          return;
        }
      } catch (IOException exception) {
        throw new XAPIException(exception);
      }
      // INSTRUMENTATION
      if (LOGGER.isLoggable(P8Level.DEBUG)) {
        // Inserts are the resolved link path, then the resolved target path.
        Object[] inserts = {actualLinkFileName, actualTargetFileName};
        LOGGER.log(P8Level.DEBUG, "4080", inserts);
      }
      // LOCATE THE C-LANGUAGE LIBRARY EXTENSION
      ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);
      if (extensionInformation == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INSTANTIATE THE EXTENSION
      XAPICLibrary nativeLibrary = (XAPICLibrary) extensionInformation.getExtension();
      if (nativeLibrary == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // DETERMINE WHETHER THE CALL REQUIRES A SYMBOLIC LINK
      boolean symbolicLink = functionName.equals("symlink");
      // INVOKE THE METHOD TO CREATE THE LINK
      boolean successCode = nativeLibrary.createLink(actualTargetFileName, actualLinkFileName, symbolicLink);
      // The warning uses the native library's last error text, and the false code is still
      // returned.
      if (!successCode) {
        // OBTAIN THE ERROR MESSAGE
        String lastError = nativeLibrary.getLastError();
        // RAISE THE CORRESPONDING ERROR
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, lastError);
      }
      // RETURN WITH OUR SUCCESS/FAILURE CODE
      runtimeContext.setReturnValue(successCode);
      return;
    } catch (XAPIException exception) {
      // RETURN A FAILURE INDICATION TO THE CALLER
      runtimeContext.setReturnValue(false);
      return;
    }
  }

  //**
  // * returns information about a link.
  // */
  @XAPIFunction(value = "linkinfo")
  public void linkinfo(RuntimeContext runtimeContext) {
    /**
     * Defines the position for the link file name in the invocation arguments
     */
    final int LINK_INFO_FILE_NAME = 0;
    /**
     * Defines the argument type specified for the invocation of the linkinfo function
     */
    final String LINK_INFO_TYPE_SPECIFIER = "s";
    /**
     * Defines the default device value to be returned from this function.
     */
    final int DEFAULT_DEVICE_VALUE = -1;
    /**
     * Contains an object that permits access to the extension manager 
     */
    ExtensionManager extensionManager = null;
    /**
     * Contains an object that permits access to the environment services
     */
    EnvironmentService environmentService = null;
    // INTERNAL VARIABLES
    /**
     * Contains a reference to the runtime services.
     */
    RuntimeServices runtimeServices = null;
  
    /**
     * Contains a reference to invocation service.
     */
    InvocationService invocationService = null;
    // Returns the device id of the link path, or -1 on every failure, never false. Failures
    // include parsing, an empty name, a base-dir refusal, a stat failure and a missing native
    // library. The device value is cast to int. If getDevice yields a long, values outside int
    // range wrap, e.g. 4294967296 becomes 0.
    try {
      // OBTAIN THE CURRENT RUNTIME CONTEXT
      runtimeServices = getRuntimeServices();
      extensionManager = runtimeServices.getExtensionManager();
      environmentService = runtimeServices.getEnvironmentService();
      invocationService = runtimeServices.getInvocationService();
      // VERIFY THE ARGUMENT COUNT
      if (!invocationService.checkArgumentCount(runtimeContext, LINK_INFO_TYPE_SPECIFIER, false)) {
        // NOTE: THE CALL TO THE 'checkArgumentCount' METHOD WILL RAISE AN
        //       ERROR IF THE ARGUMENT COUNT IS INVALID
        return;
      }
      // PERFORM TH PARAMETER PARSING
      Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), LINK_INFO_TYPE_SPECIFIER, false);
      if (arguments == null) {
        // RETURN THE DEFAULT DEVICE VALUE
        runtimeContext.setReturnValue(DEFAULT_DEVICE_VALUE);
        return;
      }
      // OBTAIN THE LINK FILE NAME
      String linkFileName = ((XAPIString) arguments[LINK_INFO_FILE_NAME]).getString();
      // Same null, empty and whitespace rule as link, but the result is -1 instead of false.
      if (linkFileName == null || linkFileName.trim().length() == 0) {
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Stream.NoFileOrDir", null);
        runtimeContext.setReturnValue(DEFAULT_DEVICE_VALUE);
        return;
      }
      // RESOLVE THE LINK FILE NAME
      String actualLinkFileName;
      try {
        // OBTAIN THE CURRENT WORKING DIRECTORY
        String currentDirectory = environmentService.getCurrentWorkingDirectory();
        // Uses the two-argument form, unlike link, which passes extra flags.
        actualLinkFileName = environmentService.findStartingFrom(linkFileName, currentDirectory);
      } catch (IOException exception) {
        throw new XAPIException(exception);
      }
      // CHECK THE RESOLVED FILE AGAINST OPEN-BASEDIR
      boolean check = environmentService.checkAgainstBaseDirectoryPaths(actualLinkFileName, linkFileName, true);
      // The check used the resolved path together with the name as given. A refusal yields -1.
      if (!check) {
        runtimeContext.setReturnValue(DEFAULT_DEVICE_VALUE);
        return;
      }
      // LOCATE THE C-LANGUAGE LIBRARY EXTENSION
      ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);
      if (extensionInformation == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INSTANTIATE THE EXTENSION
      XAPICLibrary nativeLibrary = (XAPICLibrary) extensionInformation.getExtension();
      if (nativeLibrary == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // OBTAIN THE NECESSARY STATISTICS ON THE FILE 
      StatInformation statInformation = nativeLibrary.getStatInformation(actualLinkFileName, true);
      // A null result means the native stat failed. The last error is warned and -1 is returned.
      if (statInformation == null) {
        // OBTAIN THE ERROR MESSAGE
        String lastError = nativeLibrary.getLastError();
        // RAISE THE CORRESPONDING ERROR
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, lastError);
        runtimeContext.setReturnValue(DEFAULT_DEVICE_VALUE);
        return;
      }
      // OBTAIN THE DEVICE ID FROM THE STAT INFORMATION
      int device = (int) statInformation.getDevice();
      // RETURN WITH THE DEVICE ID
      runtimeContext.setReturnValue(device);
    } catch (XAPIException exception) {
      // RETURN A FAILURE INDICATION TO THE CALLER
      runtimeContext.setReturnValue(DEFAULT_DEVICE_VALUE);
    }
  }

  //**
  // * returns the target of a symbolic link specified by the received parameter.
  // */
  @XAPIFunction(value = "readlink")
  public void readlink(RuntimeContext runtimeContext) {
    /**
     * Defines the position for the link file name in the invocation arguments
     */
    final int READ_LINK_FILE_NAME = 0;
    /**
     * Defines the argument type specified for the invocation of the readlink function
     */
    final String READ_LINK_TYPE_SPECIFIER = "z";
    // INTERNAL VARIABLES
    /**
     * Contains an object that permits access to the extension manager 
     */
    ExtensionManager extensionManager = null;
    /**
     * Contains an object that permits access to the environment services
     */
    EnvironmentService environmentService = null;
    /**
     * Contains a reference to the runtime services.
     */
    RuntimeServices runtimeServices = null;
  
    /**
     * Contains a reference to invocation service.
     */
    InvocationService invocationService = null;
    // Returns the link's target string or false. The name is resolved against the working
    // directory but not tested for emptiness. Base-dir checks apply both before reading the link
    // and to the target it returns.
    try {
      // OBTAIN THE CURRENT RUNTIME CONTEXT
      runtimeServices = getRuntimeServices();
      extensionManager = runtimeServices.getExtensionManager();
      environmentService = runtimeServices.getEnvironmentService();
      invocationService = runtimeServices.getInvocationService();
      // VERIFY THE ARGUMENT COUNT
      if (!invocationService.checkArgumentCount(runtimeContext, READ_LINK_TYPE_SPECIFIER, false)) {
        // NOTE: THE CALL TO THE 'checkArgumentCount' METHOD WILL RAISE AN
        //       ERROR IF THE ARGUMENT COUNT IS INVALID
        return;
      }
      // PERFORM TH PARAMETER PARSING
      Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), READ_LINK_TYPE_SPECIFIER, false);
      if (arguments == null) {
        // RETURN A BOOLEAN FALSE VALUE
        runtimeContext.setReturnValue(false);
        return;
      }
      // OBTAIN THE LINK FILE NAME
      String linkFileName = runtimeContext.getStringArgument(READ_LINK_FILE_NAME).getString();
      // RESOLVE THE LINK FILE NAME
      String actualLinkFileName = linkFileName;
      try {
        // OBTAIN THE CURRENT WORKING DIRECTORY
        String currentDirectory = environmentService.getCurrentWorkingDirectory();
        actualLinkFileName = environmentService.findStartingFrom(linkFileName, currentDirectory);
      } catch (IOException exception) {
        // Only an empty name cannot be resolved. It stays as given, so the native read warns.
      }
      // CHECK THE LINK FILE NAME AGAINST OPEN-BASEDIR
      boolean accessCheck = environmentService.checkAgainstBaseDirectoryPaths(actualLinkFileName, linkFileName, true);
      // A link name outside the allowed paths returns false before the native library is touched.
      if (!accessCheck) {
        runtimeContext.setReturnValue(false);
        return;
      }
      // LOCATE THE C-LANGUAGE LIBRARY EXTENSION
      ExtensionInformation extensionInformation = extensionManager.getExtensionInformation(XAPICLibrary.class);
      if (extensionInformation == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INSTANTIATE THE EXTENSION
      XAPICLibrary nativeLibrary = (XAPICLibrary) extensionInformation.getExtension();
      if (nativeLibrary == null) {
        throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
      }
      // INVOKE THE READLINK FUNCTION
      String linkTarget = nativeLibrary.readLink(actualLinkFileName);
      // A null target means the native read failed. The last error is warned and false is
      // returned.
      if (linkTarget == null) {
        // OBTAIN THE ERROR MESSAGE
        String lastError = nativeLibrary.getLastError();
        // RAISE THE CORRESPONDING ERROR
        runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, lastError);
        runtimeContext.setReturnValue(false);
        return;
      }
      // VERIFY THAT THE LINK TARGET WOULD NOT VIOLATE OPEN-BASEDIR
      accessCheck = environmentService.checkAgainstBaseDirectoryPaths(linkTarget, linkFileName, true);
      // The target itself must pass the base-dir check, so a link pointing outside the allowed
      // paths yields false even though reading it succeeded.
      if (!accessCheck) {
        runtimeContext.setReturnValue(false);
        return;
      }
      // RETURN THE LINK TARGET
      runtimeContext.setReturnValue(linkTarget);
    } catch (XAPIException exception) {
      // RETURN A FAILURE INDICATION TO THE CALLER
      runtimeContext.setReturnValue(false);
    }
  }

  //**
  // * clears the file status cache.
  // */
  @XAPIFunction(value = "clearstatcache")
  public void clearstatcache(RuntimeContext runtimeContext) {
    /**
     * Defines the argument type specified for the invocation of the clearstatcache function
     */
    final String CLEAR_STAT_CACHE_TYPE_SPECIFIER = "";
    /**
     * Contains a reference to the runtime services.
     */
    RuntimeServices runtimeServices = null;
  
    /**
     * Contains a reference to the invocation service.
     */
    InvocationService invocationService = null;
    StreamService streamService= null;
    // Takes no arguments (empty specifier). On success no return value is set here. False is set
    // only when an XAPIException is caught.
    try {
      // OBTAIN THE CURRENT RUNTIME CONTEXT
      runtimeServices = getRuntimeServices();
      invocationService = runtimeServices.getInvocationService();
      streamService = runtimeServices.getStreamService(); 
      // VERIFY THE ARGUMENT COUNT
      if (!invocationService.checkArgumentCount(runtimeContext, CLEAR_STAT_CACHE_TYPE_SPECIFIER, false)) {
        // NOTE: THE CALL TO THE 'checkArgumentCount' METHOD WILL RAISE AN
        //       ERROR IF THE ARGUMENT COUNT IS INVALID
        return;
      }
      // INSTRUMENTATION
      if (LOGGER.isLoggable(P8Level.DEBUG)) {
        LOGGER.log(P8Level.DEBUG, "4083");
      }
      // Clears the stream service's cache of file status information.
      streamService.clearStatCache(); 
    } catch (XAPIException exception) {
      // RETURN A FAILURE INDICATION TO THE CALLER
      runtimeContext.setReturnValue(false);
    }
  }
}
