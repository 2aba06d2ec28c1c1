/*
 * Holds one boolean per optional operation of a file stream type, each named after the
 * FileStreamTypeBaseImpl method it announces: statUrl, checkAccess (accessCheck), createDirectory,
 * removeDirectory, rename, openDirectory and unlink. All flags start false and are only data:
 * setting one does not make the matching method work, so the type must override that method too.
 * Each setter returns this so a type's features can be built in one expression.
 */
package com.ibm.phpj.streams;

/** The operations a file stream type supports besides opening a stream. */
public class FileStreamTypeFeatures
{
	/** Whether the type can stat a URL */
	private boolean statUrl;
	/** Whether the type can check access to a URL */
	private boolean accessCheck;
	/** Whether the type can create directories */
	private boolean createDirectory;
	/** Whether the type can remove directories */
	private boolean removeDirectory;
	/** Whether the type can rename */
	private boolean rename;
	/** Whether the type can open directories */
	private boolean openDirectory;
	/** Whether the type can delete files */
	private boolean unlink;

	/** Creates the object with every property unset. */
	public FileStreamTypeFeatures()
	{
	}

	/**
	 * Returns whether the type can stat a URL.
	 *
	 * @return the value
	 */
	public boolean getStatUrl()
	{
		// Reports only what was set; a true value here does not prove that the type overrides
		// statUrl.
		return statUrl;
	}

	/**
	 * Sets whether the type can stat a URL.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setStatUrl(boolean value)
	{
		statUrl = value;
		// Returning this allows new FileStreamTypeFeatures().setStatUrl(true).setUnlink(true),
		// which leaves the other five flags false.
		return this;
	}

	/**
	 * Returns whether the type can check access to a URL.
	 *
	 * @return the value
	 */
	public boolean getAccessCheck()
	{
		return accessCheck;
	}

	/**
	 * Sets whether the type can check access to a URL.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setAccessCheck(boolean value)
	{
		// This flag announces the method named checkAccess, not accessCheck.
		accessCheck = value;
		return this;
	}

	/**
	 * Returns whether the type can create directories.
	 *
	 * @return the value
	 */
	public boolean getCreateDirectory()
	{
		return createDirectory;
	}

	/**
	 * Sets whether the type can create directories.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setCreateDirectory(boolean value)
	{
		createDirectory = value;
		return this;
	}

	/**
	 * Returns whether the type can remove directories.
	 *
	 * @return the value
	 */
	public boolean getRemoveDirectory()
	{
		return removeDirectory;
	}

	/**
	 * Sets whether the type can remove directories.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setRemoveDirectory(boolean value)
	{
		removeDirectory = value;
		return this;
	}

	/**
	 * Returns whether the type can rename.
	 *
	 * @return the value
	 */
	public boolean getRename()
	{
		return rename;
	}

	/**
	 * Sets whether the type can rename.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setRename(boolean value)
	{
		rename = value;
		return this;
	}

	/**
	 * Returns whether the type can open directories.
	 *
	 * @return the value
	 */
	public boolean getOpenDirectory()
	{
		return openDirectory;
	}

	/**
	 * Sets whether the type can open directories.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setOpenDirectory(boolean value)
	{
		openDirectory = value;
		// Chained like the other setters, so a call such as
		// setOpenDirectory(true).setRename(false) changes two flags in one expression.
		return this;
	}

	/**
	 * Returns whether the type can delete files.
	 *
	 * @return the value
	 */
	public boolean getUnlink()
	{
		return unlink;
	}

	/**
	 * Sets whether the type can delete files.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public FileStreamTypeFeatures setUnlink(boolean value)
	{
		unlink = value;
		// Last flag; a type that sets none of them supports only open.
		return this;
	}
}
