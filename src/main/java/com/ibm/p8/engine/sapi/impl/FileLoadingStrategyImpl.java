package com.ibm.p8.engine.sapi.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Resolves script and file paths for the SAPI. It holds the current directory, include_path and
 * open_basedir state; the ini settings feed it through the update handlers registered in the
 * constructor. Most public methods check the calling thread first.
 */
public final class FileLoadingStrategyImpl implements FileLoadingStrategy {

  private ThreadCheck threadCheck;

  // Value of the include_path ini setting - stored as a String
  private String includePath = "";
  // The array of include paths
  private ArrayList<String> splitIncludePaths;

  // The current working directory (which we will save and restore for each SAPI request)
  private String currentDirectory = DEFAULT_CWD;
  /**
   * Set once from os.name. It decides which characters count as slashes, whether drive letters and
   * UNC names are recognised, and whether open_basedir comparisons are lower-cased.
   */
  private boolean isWindows = false;

  // Value of the open_basedir ini setting - stored as a String
  private String baseDirectoryPaths = "";
  // The array of open_basedir paths
  private ArrayList<String> splitBaseDirectoryPaths;

  // Extension id used when registering ini settings
  private static final int RUNTIME_EXTENSION_ID = 0;

  // Drive specifier length
  private static final int DRIVE_SPECIFIER_LENGTH = 2;
  // Drive specifier character
  private static final char DRIVE_SPECIFIER = ':';

  // Default include_path property
  private static final String DEFAULT_PATH = "";

  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.SAPI);

  private RequestData requestData;

  /**
   * Read from user.dir once, when the class loads; every instance starts with this as its working
   * directory.
   */
  public static final String DEFAULT_CWD = System.getProperty("user.dir");

  public FileLoadingStrategyImpl(ConfigurationService configurationService, ThreadCheck threadCheck, RequestData inRequestData) {
    this.threadCheck = threadCheck;
    this.splitBaseDirectoryPaths = new ArrayList<String>();
    isWindows = System.getProperty("os.name").startsWith("Windows");
    this.requestData = inRequestData;
    // register ini settings
    String defaultSection = configurationService.getDefaultSectionName();
    // include_path may be changed at any access level. Each update replaces both the raw string
    // and the split list.
    configurationService.registerStringProperty(defaultSection, "include_path", DEFAULT_PATH ,
        RUNTIME_EXTENSION_ID, false, ConfigurationAccess.ALL , new ConfigurationUpdateHandler() {

          public boolean onUpdate(ConfigurationService cs, String propertyName,
              String propertyValue, Object userData) {
            FileLoadingStrategyImpl.this.setIncludePaths(propertyValue);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
              Object[] inserts = {propertyValue};
              LOGGER.log(P8Level.DEBUG, "3506", inserts);
            }
            return true;
          }
        }, null, null);
    // open_basedir is registered with SYSTEM access, unlike include_path, which uses ALL.
    configurationService.registerStringProperty(defaultSection, "open_basedir", DEFAULT_PATH,
        RUNTIME_EXTENSION_ID, false, ConfigurationAccess.SYSTEM, new ConfigurationUpdateHandler() {

          public boolean onUpdate(ConfigurationService cs, String propertyName,
              String propertyValue, Object userData) {
            FileLoadingStrategyImpl.this.setBaseDirectoryPaths(propertyValue);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
              Object[] inserts = {propertyValue};
              LOGGER.log(P8Level.DEBUG, "4078", inserts);
            }
            return true;
          }
        }, null, null);
  }

  /**
   * Get the current working directory.
   */
  public String getCurrentWorkingDirectory() {
    threadCheck.checkCallingThreadAndRuntime();
    return this.currentDirectory;
  }

  /**
   * Set the current working directory.
   */
  public void setCurrentWorkingDirectory(String directory) {
    threadCheck.checkCallingThreadAndRuntime();

    // A relative directory is joined to the current one and then canonicalized, e.g. cwd /srv/app
    // with "../lib" becomes /srv/app/../lib and then /srv/lib.
    if (!isAbsolutePath(directory)) {
      StringBuilder newDirectory = new StringBuilder(getCurrentWorkingDirectory());
      newDirectory.append(File.separator);
      newDirectory.append(directory);
      directory = newDirectory.toString();
    }

    try {
      // No throws clause here, so canonicalization failures leave as XAPIException rather than
      // IOException.
      this.currentDirectory = new File(directory).getCanonicalPath();
    } catch (IOException exception) {
      throw new XAPIException(exception);
    }
  }

  /**
   * Get the directory where the current executing program resides.
   */
  public String getCurrentScriptDirectory() {
    threadCheck.checkCallingThreadAndRuntime();
    RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
    StackFrame stackFrame = runtimeInterpreter.getStack().getStackFrame();
    if (stackFrame != null) {
      return stackFrame.getCurrentScriptDirectory();
    }
    // With no stack frame this is empty. A caller that appends a slash and a name then gets a path
    // from the root, e.g. "/x.php".
    return new String();
  }

  /**
   * Check if a file/directory exists
   */
  public boolean fileExists(String pathName) {
    threadCheck.checkCallingThreadAndRuntime();
    File pathFile = new File(pathName);
    return pathFile.exists();
  }

  /**
   * Get the absolute path for a file/directory
   */
  public String getAbsolutePath(String pathName) {
    threadCheck.checkCallingThreadAndRuntime();
    return new File(pathName).getAbsolutePath();
  }

  /**
   * Get the canonical path for a file/directory
   */
  public String getCanonicalPath(String pathName) {
    threadCheck.checkCallingThreadAndRuntime();
    try {
      return new File(pathName).getCanonicalPath();
    } catch (IOException exception) {
      throw new XAPIException(exception);
    }
  }

  /**
   * Loads a file as a byte array
   */
  public byte[] loadFile(String scriptName) throws IOException {
    threadCheck.checkCallingThreadAndRuntime();
    byte[] inputBytes = null;

    FileInputStream input = null;

    // The stream is closed in finally even if read throws. For a missing file, File.length gives 0
    // and opening the stream throws FileNotFoundException.
    try {
      File file = new File(scriptName);
      int length = (int) file.length();
      inputBytes = new byte[length];
      input = new FileInputStream(file);
      input.read(inputBytes, 0, length);
    } finally {
      if (input != null) {
        input.close();
      }
    }
    return inputBytes;
  }

  /**
   * Gets the current include_paths
   */
  public String getIncludePaths() {
    threadCheck.checkCallingThreadAndRuntime();
    return includePath;
  }

  /**
   * Sets the include_paths
   */
  public void setIncludePaths(String path) {
    threadCheck.checkCallingThreadAndRuntime();
    this.includePath = path;
    // Split on ':' on Linux and ';' on Windows. An empty setting yields one empty entry, which the
    // searches resolve to the working directory itself.
    String[] includePaths = path.split(File.pathSeparator);
    splitIncludePaths = new ArrayList<String>(Arrays.asList(includePaths));
  }

  /**
   * Returns the first valid path in the include path
   */
  public String firstValidPathInIncludePath() {
    // Entries are tried in listed order, either file or directory counting as a hit. Absolute
    // entries are used as they are, relative ones against the working directory. Returns null when
    // none exists, and needs setIncludePaths to have run first.
    for (String includePathEntry : splitIncludePaths) {
      String searchPath = null;
      if (isAbsolutePath(includePathEntry)) {
        searchPath = includePathEntry;
      } else {
        searchPath = getCurrentWorkingDirectory() + getDefaultSlash() + includePathEntry;
      }
      if (fileExists(searchPath)) {
        return searchPath;
      }
    }
    return null;
  }

  /**
   * Find the specified file in the include path
   */
  public String findInIncludePaths(String fileName) throws IOException {
    threadCheck.checkCallingThreadAndRuntime();

    String searchPath;

    // Done before the absolute check, so on Windows "C:foo" is treated as the absolute "C:\foo".
    fileName = correctWinPath(fileName);
    if (isAbsolutePath(fileName)) {
      // If it is an absolute path, just see if we can find the file
      if (fileExists(fileName)) {
        // An absolute name is only tested as given; include_path and the script directory are
        // never searched for it.
        return new File(fileName).getCanonicalPath();
      } else {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
          Object[] inserts = {fileName};
          LOGGER.log(P8Level.DEBUG, "3041", inserts);
        }
      }
    } else if (isExplicitRelativePath(fileName)) {
      // If it's a relative path, combine it with the CWD and see if it exists:
      searchPath = getCurrentWorkingDirectory() + getDefaultSlash() + fileName;
      // Canonicalize to get rid of .. and . characters
      searchPath = new File(searchPath).getCanonicalPath();
      // Only "./" names reach here. They are resolved against the working directory alone, never
      // against include_path or the script directory.
      if (fileExists(searchPath)) {
        return getAbsolutePath(searchPath);
      } else {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
          Object[] inserts = {fileName, getCurrentWorkingDirectory(), fileName};
          LOGGER.log(P8Level.DEBUG, "3045", inserts);
        }
      }
    } else {
      // If not an explicit relative path, check if it exists in one of the
      // paths in the include path:
      for (String includePathEntry : splitIncludePaths) {
        // Search order: include_path entries as listed, then the running script's directory; the
        // first existing path wins. Names starting "../" also take this route.
        if (isAbsolutePath(includePathEntry)) {
          searchPath = includePathEntry + getDefaultSlash() + fileName;
        } else {
          searchPath =
              getCurrentWorkingDirectory() + getDefaultSlash() + includePathEntry
                  + getDefaultSlash() + fileName;
        }
        // Canonicalize to get rid of .. and . characters
        searchPath = new File(searchPath).getCanonicalPath();
        if (fileExists(searchPath)) {
          return getAbsolutePath(searchPath);
        } else {
          if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {fileName, includePathEntry, getCurrentWorkingDirectory(), searchPath};
            LOGGER.log(P8Level.DEBUG, "3042", inserts);
          }
        }
      }
      // Not found. If bringing in a file from an included script, check the current
      // script's path
      searchPath = getCurrentScriptDirectory() + getDefaultSlash() + fileName;
      // Canonicalize to get rid of .. and . characters
      searchPath = new File(searchPath).getCanonicalPath();
      // The script directory is empty when no stack frame exists, so this probes a path under the
      // root.
      if (fileExists(searchPath)) {
        return getAbsolutePath(searchPath);
      } else {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
          Object[] inserts = {fileName, getCurrentScriptDirectory(), searchPath};
          LOGGER.log(P8Level.DEBUG, "3044", inserts);
        }
      }
    }
    // Every unresolved case ends here, so this method never returns null.
    throw new IOException("Unable to resolve file [" + fileName + "]");
  }

  /**
   * Is the filename an explicit relative path.
   * 
   * @param scriptName
   * @return true if the scriptName is an explicit relative path, otherwise false.
   */
  private boolean isExplicitRelativePath(String scriptName) {
    // "./x" is explicit; "../x", "." and plain names are not, and so go through the include_path
    // search.
    if (scriptName.length() > 1 && scriptName.startsWith(".") && isSlash(scriptName.charAt(1))) {
      return true;
    } else if (scriptName.length() > 2 && scriptName.startsWith("..")
        && isSlash(scriptName.charAt(2))) {
      // Paths starting with ../ are not treated as explicit relative paths
      return false;
    }
    return false;
  }

  /**
   * Check if a letter is a slash or not, taking into account that there may be
   * multiple types of slashes on Windows.
   * 
   * @param letter
   *          is the character to check.
   * @return true if the character is a slash, otherwise false.
   */
  private boolean isSlash(char letter) {
    if (isWindows) {
      return letter == '/' || letter == '\\';
    } else {
      return letter == '/';
    }
  }

  /**
   * Check if a file path is a UNC (Universal Naming Convention) name
   * 
   * @return true if the path starts with two slashes on Windows, otherwise false.
   */
  private boolean isUNCPath(String path) {
    // Only on Windows: two leading slashes of either kind, e.g. "\\server\share" or
    // "//server/share".
    if (isWindows && path.length() >= 2 && isSlash(path.charAt(0)) && isSlash(path.charAt(1))) {
      return true;
    }
    return false;
  }

  /**
   * Check if a path an absolute path.
   * 
   * @return true if the path is absolute, otherwise false.
   */
  private boolean isAbsolutePath(String path) {
    // On Windows only a drive letter or a UNC name is absolute, so "\foo" is not. On Linux a
    // leading '/' is required, and an empty path is not absolute.
    if (isWindows) {
      return startsWithDriveName(path) || isUNCPath(path);
    } else {
      assert !isWindows;
      if (path.length() != 0) {
        return isSlash(path.charAt(0));
      }
    }
    return false;
  }

  /**
   * Check if a path starts with a drive name (Windows only!)
   * 
   * @return true if the path starts with a drive name, otherwise false.
   */
  private boolean startsWithDriveName(String path) {
    // Only a letter followed by ':' is checked, so "C:foo" also counts.
    if (isWindows && path.length() >= 2 && Character.isLetter(path.charAt(0))
        && path.charAt(1) == DRIVE_SPECIFIER) {
      return true;
    }
    return false;
  }

  /**
   * Return the correct slash for the given platform
   * 
   * @return a platform specific slash
   */
  private char getDefaultSlash() {
    return File.separatorChar;
  }

  /**
   * Ensure the file exists and is readable
   * 
   * @param currentLocation
   *          pathname to check
   * @throws IOException
   *           if the file is not readable.
   */
  private void checkCurrentLocation(File currentLocation) throws IOException {
    // A missing and an unreadable path both surface as FileNotFoundException; only the message
    // tells them apart.
    if (!currentLocation.exists()) {
      throw new FileNotFoundException("Bad file descriptor");
    } else if (!currentLocation.canRead()) {
      throw new FileNotFoundException("Permission denied");
    }
  }

  /**
   * Canonicalize the pathname if possible.
   * 
   * @param currentLocation
   *          pathname
   * @return the canonical pathname or the original input pathname if it could not be canonicalized.
   */
  private File expandLinksIfPossible(File currentLocation) {
    // Canonicalization failures are swallowed and the input is returned, so link expansion never
    // makes a lookup fail.
    try {
      String currentPath = currentLocation.toString();
      if (currentPath.length() == 2 && startsWithDriveName(currentPath)) {
        // C: path - leave as is so trailing slash is preserved
        return currentLocation;
      } else {
        return currentLocation.getCanonicalFile();
      }
    } catch (IOException exception) {
      return currentLocation;
    }
  }

  /**
   * Find the absolute path of pathName, given the supplied startDirectory
   * 
   * @param pathName
   *          qualified name to locate
   * @param currentDirectory
   *          start location
   * @param pathMustExist
   *          if every element of pathName must exist
   * @param expandLinks
   *          if each element of pathName should be canonicalized
   * @throws IOException
   *           if pathMustExist is true and the element is not accessible
   */
  private String combinePathElements(String pathName, String currentDirectory,
      boolean pathMustExist, boolean expandLinks) throws IOException {
    // Walks pathName element by element from currentDirectory. Empty elements and "." are skipped,
    // and ".." moves to the parent, staying at the top unless pathMustExist. Example: "a/../b/"
    // from "/srv" gives "/srv/b/".
    File currentLocation = new File(currentDirectory);
    boolean trailingSlash = false;

    int pathNameLen = pathName.length();

    // if the path name ends in a slash, then trailing slash must be preserved
    if (pathNameLen > 1 && isSlash(pathName.charAt(pathNameLen - 1))) {
      trailingSlash = true;
    }

    // Break the path into individual elements
    String[] pathElements = null;
    if (isWindows) {
      // Use both \ and / on Windows
      pathElements = pathName.split("[/\\\\]");
    } else {
      // Just use / as path separator on Linux
      pathElements = pathName.split("[/]");
    }

    // Loop and examine each element
    int pathElementsLength = pathElements.length;

    // Absolute Linux paths arrive with an empty start directory, so the walk begins at "/".
    if (currentDirectory.length() == 0 && !isWindows) {
      // On Linux, start from the root directory when blank
      currentLocation = new File(File.separator);
    }

    for (int index = 0; index < pathElementsLength; index++) {
      String currentElement = pathElements[index];
      if (currentElement.length() > 0) {
        if (currentElement.equals("..")) {
          // Go back up the directory
          File parentDirectory = currentLocation.getParentFile();
          if (parentDirectory == null) {
            // we are already at the top now
            if (pathMustExist) {
              // raise an error if we're supposed to:
              throw new FileNotFoundException("Bad file descriptor");
            }
          }
          if (parentDirectory != null) {
            currentLocation = parentDirectory;
          }
        } else if (!currentElement.equals(".")) {
          // Append the subdirectory (whether or not it exists):
          currentLocation = new File(currentLocation.toString() + getDefaultSlash() + currentElement);
        }
      }
      // With pathMustExist every intermediate location is checked, even one a later ".." would
      // leave.
      if (pathMustExist) {
        // Check it for readability:
        checkCurrentLocation(currentLocation);
      }
      if (expandLinks) {
        // Canonicalize if possible
        currentLocation = expandLinksIfPossible(currentLocation);
      }
    }

    // Construct the concatenated path:
    String returnValue = currentLocation.getPath();

    // The path C:\ has the trailing slash canonicalized away.
    if (returnValue.length() == 2 && startsWithDriveName(returnValue)) {
      returnValue = returnValue + getDefaultSlash();
      // Trailing slash has been preserved.
      trailingSlash = false;
    }
    if (pathMustExist) {
      // Check it for readability:
      File returnValueFile = new File(returnValue);
      checkCurrentLocation(returnValueFile);
    }
    if (expandLinks) {
      // Canonicalize if possible
      File returnValueFile = new File(returnValue);
      returnValueFile = expandLinksIfPossible(returnValueFile);
      returnValue = returnValueFile.getPath();
    }
    if (trailingSlash) {
      // Preserve the trailing slash character:
      returnValue = returnValue + getDefaultSlash();
    }
    return returnValue;
  }

  /**
   * Find the specified file starting from startDirectory
   * 
   * Version with conditional ability to control expansion of links
   * 
   * @param pathName
   *          relative or absolute filepath to find
   * @param pathMustExist
   *          if set to true, ensure that all elements of the path exist, and are readable
   * @param expandLinks
   *          if set to true, canonicalize the path elements
   * @return an absolute path to the specified pathName if it is found, or an IOException is thrown
   *         if it is not found
   * @throws IOException
   *           if the provided file cannot be found.
   * @throws IOException
   *           if pathMustExist is set to true and a section is not accessable
   */
  public String findStartingFrom(String pathName, String startDirectory, boolean pathMustExist,
      boolean expandLinks) throws IOException {
    // An empty pathName is rejected before anything else. So is an empty startDirectory, because
    // the recursive call below receives it as pathName.
    threadCheck.checkCallingThreadAndRuntime();

    // Reject an empty path:
    if (pathName.length() == 0) {
      throw new IOException("Bad file descriptor");
    }

    pathName = correctWinPath(pathName);

    // First check for UNC path:
    if (isUNCPath(pathName)) {
      // A UNC name is returned unchanged, without any existence check even when pathMustExist is
      // set.
      return pathName;
    } else {
      // A relative start directory is first resolved against the stored working directory, using
      // the same flags.
      if (!isAbsolutePath(startDirectory)) {
        // Determine startDirectory considering current working directory:
        startDirectory = findStartingFrom(startDirectory, this.currentDirectory, pathMustExist, expandLinks);
      }

      if (isAbsolutePath(pathName)) {
        // If it is an absolute path, just see if we can find the file
        return combinePathElements(pathName, "", pathMustExist, expandLinks);
      } else {
        // Start in the given directory
        String currentDirectory = startDirectory;

        // Strips one trailing slash, e.g. "C:\" becomes "C:", before the walk appends its own
        // separators.
        if (currentDirectory.length() > 0) {
          // Remove trailing slash if startDirectory is supplied
          int length = currentDirectory.length();
          char lastLetter = currentDirectory.charAt(length - 1);
          if (isSlash(lastLetter)) {
            currentDirectory = currentDirectory.substring(0, length - 1);
          }
        }

        // Only reached on Windows, since on Linux a leading slash makes the path absolute. The
        // name is taken from the drive of the start directory, e.g. "\lib\x.php" from "D:\app"
        // walks "lib\x.php" from "D:".
        if (pathName.length() > 0 && isSlash(pathName.charAt(0))) {
          // First removing slash
          pathName = pathName.substring(1);

          String[] startElements = startDirectory.split("[/\\\\]");
          currentDirectory = startElements[0];
        }
        return combinePathElements(pathName, currentDirectory, pathMustExist, expandLinks);
      }
    }
  }

  /**
   * Find the specified file starting from startDirectory
   * 
   * @param pathName
   *          relative or absolute filepath to find
   * @param pathMustExist
   *          if set to true, ensure that all elements of the path exist, and are readable
   * @return an absolute path to the specified pathName if it is found, or an IOException is thrown
   *         if it is not found
   * @throws IOException
   *           if pathMustExist is set to true and a section is not accessable
   */
  public String findStartingFrom(String pathName, String startDirectory, boolean pathMustExist)
      throws IOException {
    // Same lookup without link expansion.
    return findStartingFrom(pathName, startDirectory, pathMustExist, false);
  }

  /**
   * Find the specified file starting from startDirectory
   * 
   * @param pathName
   *          relative or absolute filepath to find
   * @param startDirectory
   *          containing the appropriate working directory or script directory in which to find
   *          pathname
   * 
   * @return an absolute path to the specified pathName if it is found, or an IOException is thrown
   *         if it is not found
   * @throws IOException
   *           if the provided file cannot be found.
   */
  public String findStartingFrom(String pathName, String startDirectory) throws IOException {
    // Same lookup with neither existence checks nor link expansion.
    return findStartingFrom(pathName, startDirectory, false, false);
  }

  /**
   * Insert a missing separator after a Windows drive specifier.
   * 
   * @param path
   *          to correct
   * @return the corrected path
   */
  private String correctWinPath(String path) {
    // Do some special handling:
    if (isWindows) {
      // "X:" becomes "X:\" and "C:foo" becomes "C:\foo". Only a backslash after the colon counts,
      // so "C:/x" also gets one inserted; the later split on both slashes then drops the empty
      // element.
      if (path.length() == 2 && path.charAt(1) == DRIVE_SPECIFIER) {
        // Append a / to an "X:" input:
        path = path + File.separatorChar;
      } else if (path.length() > 2 && path.charAt(1) == DRIVE_SPECIFIER
          && path.charAt(2) != '\\') {
        // Else insert the missing / into C:anything:
        path = path.substring(0, 2) + File.separatorChar + path.substring(2);
      }
    }
    return path;
  }

  /**
   * Check if we are allowed to open this file based on the setting of open_basedir.
   * 
   * @param pathName
   *          to the file the user wants to open.
   * @param reportErrors
   *          if true, errors will be reported
   * @return true if the file can be opened, otherwise false.
   */
  public boolean checkAgainstBaseDirectoryPaths(String actualPathName, String pathName,
      boolean reportErrors) {
    threadCheck.checkCallingThreadAndRuntime();

    // Empty fields are discarded when splitting, so an empty or all-separator setting leaves no
    // restriction.
    if (this.splitBaseDirectoryPaths.size() == 0) {
      // If no base directory was specified, we are always allowed to open the file
      return true;
    }

    File pathNameFile = new File(actualPathName);
    // A regular file is judged by its parent directory; a directory or a missing path is judged as
    // given.
    if (pathNameFile.isFile()) {
      pathNameFile = pathNameFile.getParentFile();
    }

    for (String currentPath : this.splitBaseDirectoryPaths) {
      try {
        // "." means the working directory at the time of the check, so the result follows
        // setCurrentWorkingDirectory.
        if (currentPath.equals(".")) {
          currentPath = getCurrentWorkingDirectory();
        }
        // Both sides are canonicalized before comparing, so a path written with ".." is compared
        // by where it resolves.
        currentPath = new File(currentPath).getCanonicalPath();
        if (isWindows) {
          // For Windows, lower case everything as file names are case insensitive
          currentPath = currentPath.toLowerCase();
        }
        String comparePath = pathNameFile.getCanonicalPath();
        if (isWindows) {
          // For Windows, lower case everything as file names are case insensitive
          comparePath = comparePath.toLowerCase();
        }

        // check to see if this path is a valid subpath of the specified path
        if (isWithinDirectory(comparePath, currentPath)) {
          // we are allowed to open the file, return true
          return true;
        }
      } catch (IOException exception) {
        // This should not happen, as the file name should be valid
        assert actualPathName != null;
      }
    }

    // The warning names the active function, the path as requested rather than as resolved, and
    // the raw open_basedir string.
    if (reportErrors) {
      // The file is outside the allowed paths, report a warning
      RuntimeServices runtimeServices = ThreadLocalRuntime.getRuntimeServices();
      InvocationService invocationService = runtimeServices.getInvocationService();
      String functionName = invocationService.getActiveFunction();
      runtimeServices.raiseError(XAPIErrorType.Warning, null,
          "Stream.BaseDirectoryCheckFailed", new Object[] {functionName, pathName, baseDirectoryPaths});
    }
    return false;
  }

  /**
   * Check whether a canonical path is the given canonical directory or lies beneath it.
   * 
   * @param path
   *          canonical path to check
   * @param directory
   *          canonical directory
   * @return true if path is directory or inside it, otherwise false.
   */
  private boolean isWithinDirectory(String path, String directory) {
    // The prefix gets a trailing separator so "/srv/app" does not match "/srv/application". A
    // directory already ending in a slash, such as "/", is used as it is.
    if (path.equals(directory)) {
      return true;
    }
    String prefix = directory;
    if (prefix.length() == 0 || !isSlash(prefix.charAt(prefix.length() - 1))) {
      prefix = prefix + getDefaultSlash();
    }
    return path.startsWith(prefix);
  }

  /**
   * Get the base directory paths
   * 
   * @return the value of the open_basedir setting
   */
  public String getBaseDirectoryPaths() {
    threadCheck.checkCallingThreadAndRuntime();
    return this.baseDirectoryPaths;
  }

  /**
   * Set the base directory paths. The string is split into individual fields based on the standard
   * path delimiter for the operating system. Any empty fields are discarded.
   * 
   * @param directoryPaths
   *          list of paths that the allowed directories are under.
   */
  public void setBaseDirectoryPaths(String directoryPaths) {
    threadCheck.checkCallingThreadAndRuntime();
    this.baseDirectoryPaths = directoryPaths;
    // Split as for include_path, but empty fields are dropped, e.g. "/a::/b" gives ["/a", "/b"].
    String[] baseDirectoryPaths = directoryPaths.split(File.pathSeparator);
    List<String> directoryList = Arrays.asList(baseDirectoryPaths);
    splitBaseDirectoryPaths = new ArrayList<String>();
    // discard all entries in the path with a length of zero
    for (String currentDirectory : directoryList) {
      if (currentDirectory.length() > 0) {
        splitBaseDirectoryPaths.add(currentDirectory);
      }
    }
  }

  /**
   * Temporary pathnames of the uploads, built as a new list on each call.
   */
  public ArrayList<String> getUploadedFileNames() {
    return requestData.getUploadedFileList();
  }
}
