/*
 * Declares file lookup for a running script through the include path, a starting directory and the
 * open_basedir limits. It also declares conversion of text to and from bytes, with script bytes
 * decoded separately.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.sapi.FileLoadingStrategy;

import java.io.IOException;

/**
 * The environment of the running script: file lookup through the include path and base
 * directories, and the conversion between strings and bytes in the runtime and script encodings.
 */
public interface EnvironmentService {

	public String getCurrentWorkingDirectory();

	public String findInIncludePath(String fileName) throws IOException;

	/**
	 * The shorter overloads drop checkRealPath and then fileMustExist; their defaults rest with
	 * the implementation.
	 */
	public String findStartingFrom(String fileName, String startDirectory, boolean fileMustExist, boolean checkRealPath) throws IOException;

	public String findStartingFrom(String fileName, String startDirectory, boolean fileMustExist) throws IOException;

	public String findStartingFrom(String fileName, String startDirectory) throws IOException;

	/**
	 * Whether the path lies inside the allowed base directories (open_basedir).
	 */
	public boolean checkAgainstBaseDirectoryPaths(String actualPathName, String pathName, boolean generateWarning);

	public FileLoadingStrategy getFileLoadingStrategy();

	/**
	 * Encodes a string in the runtime encoding.
	 */
	public byte[] encodeString(String string);

	/**
	 * Decodes bytes in the runtime encoding.
	 */
	public String decodeBytes(byte[] bytes);

	/**
	 * Decodes with the script encoding, whereas decodeBytes uses the runtime encoding.
	 */
	public String decodeScriptBytes(byte[] bytes);

	public String createTempFile(String directory, String prefix);

	/**
	 * Takes a path and returns it as an absolute path string.
	 */
	public String makeAbsolutePath(String path);
}
