package com.ibm.phpj.sapi;

import java.io.IOException;
import java.util.ArrayList;

/** Resolves and loads script files: the current directory, include_path and open_basedir. */
public interface FileLoadingStrategy
{
	/** Returns the current working directory. */
	String getCurrentWorkingDirectory();

	/** Sets the current working directory. */
	void setCurrentWorkingDirectory(String directory);

	/** Returns the directory of the script being executed. */
	String getCurrentScriptDirectory();

	/** Returns true if the file exists. */
	boolean fileExists(String pathName);

	/** Returns the absolute form of the path. */
	String getAbsolutePath(String pathName);

	/** Returns the canonical form of the path. */
	String getCanonicalPath(String pathName);

	/**
	 * Reads the whole script file.
	 *
	 * @param scriptName the path of the file
	 * @return the contents of the file
	 * @throws IOException if the file cannot be read
	 */
	byte[] loadFile(String scriptName) throws IOException;

	/** Returns the include path. */
	String getIncludePaths();

	/** Sets the include path. */
	void setIncludePaths(String path);

	/** Returns the first directory of the include path that exists. */
	String firstValidPathInIncludePath();

	/**
	 * Finds the file in the directories of the include path.
	 *
	 * @param fileName the file to find
	 * @return the path found, or null
	 * @throws IOException if a path cannot be resolved
	 */
	String findInIncludePaths(String fileName) throws IOException;

	/**
	 * Resolves the path from the start directory.
	 *
	 * @param pathName the path to resolve
	 * @param startDirectory the directory relative paths start from
	 * @param pathMustExist true if the path must exist
	 * @param expandLinks true to resolve symbolic links
	 * @return the resolved path, or null
	 * @throws IOException if the path cannot be resolved
	 */
	String findStartingFrom(String pathName, String startDirectory, boolean pathMustExist, boolean expandLinks) throws IOException;

	/**
	 * Resolves the path from the start directory, expanding links.
	 *
	 * @param pathName the path to resolve
	 * @param startDirectory the directory relative paths start from
	 * @param pathMustExist true if the path must exist
	 * @return the resolved path, or null
	 * @throws IOException if the path cannot be resolved
	 */
	String findStartingFrom(String pathName, String startDirectory, boolean pathMustExist) throws IOException;

	/**
	 * Resolves the path from the start directory.
	 *
	 * @param pathName the path to resolve
	 * @param startDirectory the directory relative paths start from
	 * @return the resolved path, or null
	 * @throws IOException if the path cannot be resolved
	 */
	String findStartingFrom(String pathName, String startDirectory) throws IOException;

	/**
	 * Checks the path against open_basedir.
	 *
	 * @param actualPathName the resolved path
	 * @param pathName the path as given
	 * @param reportErrors true to raise a warning when the check fails
	 * @return true if the path is allowed
	 */
	boolean checkAgainstBaseDirectoryPaths(String actualPathName, String pathName, boolean reportErrors);

	/** Returns the open_basedir setting. */
	String getBaseDirectoryPaths();

	/** Sets the open_basedir setting. */
	void setBaseDirectoryPaths(String directoryPaths);

	/** Returns the names of the files uploaded with the request. */
	ArrayList<String> getUploadedFileNames();
}
