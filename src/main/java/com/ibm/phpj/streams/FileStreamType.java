package com.ibm.phpj.streams;

import com.ibm.phpj.resources.Resource;

/** A kind of file stream (file system, http, user wrapper...). */
public interface FileStreamType extends StreamType
{
	/** Returns the operations the type supports besides open. */
	FileStreamTypeFeatures getFileStreamTypeFeatures();

	/**
	 * Opens a stream.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param mode the access mode
	 * @return the stream resource
	 */
	Resource open(ConfigurationOptions options, StreamContext context, String path, String mode);

	/**
	 * Opens a directory.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param mode the access mode
	 * @return the directory resource
	 */
	Resource openDirectory(ConfigurationOptions options, StreamContext context, String path, String mode);

	/**
	 * Returns the status of a path.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param link true to stat a link itself
	 * @return the status
	 */
	StatInformation statUrl(ConfigurationOptions options, StreamContext context, String path, boolean link);

	/**
	 * Checks access to a path.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param type the access to check
	 * @return true if allowed
	 */
	boolean checkAccess(ConfigurationOptions options, StreamContext context, String path, CheckAccessType type);

	/**
	 * Deletes a file.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @return true on success
	 */
	boolean unlink(ConfigurationOptions options, StreamContext context, String path);

	/**
	 * Creates a directory.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param recursive true to create the missing parents
	 * @param mode the permissions
	 * @return true on success
	 */
	boolean createDirectory(ConfigurationOptions options, StreamContext context, String path, boolean recursive, int mode);

	/**
	 * Removes a directory.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @return true on success
	 */
	boolean removeDirectory(ConfigurationOptions options, StreamContext context, String path);

	/**
	 * Renames a path.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param fromPath the old path
	 * @param toPath the new path
	 * @return true on success
	 */
	boolean rename(ConfigurationOptions options, StreamContext context, String fromPath, String toPath);

	/**
	 * Copies a file.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param fromPath the source
	 * @param toPath the target
	 * @return true on success
	 */
	boolean copy(ConfigurationOptions options, StreamContext context, String fromPath, String toPath);
}
