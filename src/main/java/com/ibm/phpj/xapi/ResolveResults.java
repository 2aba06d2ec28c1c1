/*
 * Immutable value pairing the FileStreamType chosen to handle a path with the path string to hand
 * to that type. Both fields are final and set only by the constructor, so an instance never
 * changes after it is built.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.streams.FileStreamType;

/**
 * The file stream type that handles a path, with the path to pass to it.
 */
public class ResolveResults {

	private final FileStreamType fileStreamType;
	private final String pathToUse;

	/**
	 * @param fileStreamType the stream type that handles the path
	 * @param pathToUse the path to give the stream type
	 */
	public ResolveResults(FileStreamType fileStreamType, String pathToUse) {
		this.fileStreamType = fileStreamType;
		this.pathToUse = pathToUse;
	}

	/**
	 * @return the stream type that handles the path
	 */
	public FileStreamType getFileStreamType() {
		return fileStreamType;
	}

	/**
	 * @return the path to give the stream type
	 */
	public String getPathToUse() {
		return pathToUse;
	}
}
