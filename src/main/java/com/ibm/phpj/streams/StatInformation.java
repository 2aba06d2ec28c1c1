/*
 * Carries the result of a stat, as returned by FileStreamTypeBaseImpl.statUrl: thirteen long
 * fields for size, times, mode, ids, device and block data, plus three booleans for file,
 * directory and link. Every field starts at zero or false and is filled through chained setters
 * that return this, so one expression can build the whole record. Two setters use names other than
 * their getters, setLastAccessTime and setAccessMode, which a caller must use as they stand.
 * Nothing here ties fields together; the three kind flags, for example, are set independently.
 */
package com.ibm.phpj.streams;

/** The result of a stat of a URL. */
public class StatInformation
{
	/** The size in bytes */
	private long size;
	/** The time of last modification */
	private long lastModifiedTime;
	/** The time of last status change */
	private long lastChangedTime;
	/** The time of last access */
	private long lastAccessedTime;
	/** The protection mode */
	private long accessModeFlags;
	/** The inode number */
	private long node;
	/** The user id of the owner */
	private long ownerUser;
	/** The group id of the owner */
	private long ownerGroup;
	/** The device number */
	private long device;
	/** The number of links */
	private long numberLinks;
	/** The device type of a special file */
	private long specialDevice;
	/** The block size */
	private long blocksSize;
	/** The number of blocks allocated */
	private long blocksAllocated;
	/** Whether the path is a regular file */
	private boolean isFile;
	/** Whether the path is a directory */
	private boolean isDirectory;
	/** Whether the path is a symbolic link */
	private boolean isLink;

	/** Creates the object with every property unset. */
	public StatInformation()
	{
	}

	/**
	 * Returns the size in bytes.
	 *
	 * @return the value
	 */
	public long getSize()
	{
		// Numeric fields default to zero, so a field the producer never set cannot be told apart
		// from a real zero value.
		return size;
	}

	/**
	 * Sets the size in bytes.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setSize(long value)
	{
		size = value;
		// Returning this allows new StatInformation().setSize(1024).setIsFile(true), leaving every
		// other field at zero or false.
		return this;
	}

	/**
	 * Returns the time of last modification.
	 *
	 * @return the value
	 */
	public long getLastModifiedTime()
	{
		return lastModifiedTime;
	}

	/**
	 * Sets the time of last modification.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setLastModifiedTime(long value)
	{
		lastModifiedTime = value;
		return this;
	}

	/**
	 * Returns the time of last status change.
	 *
	 * @return the value
	 */
	public long getLastChangedTime()
	{
		return lastChangedTime;
	}

	/**
	 * Sets the time of last status change.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setLastChangedTime(long value)
	{
		lastChangedTime = value;
		return this;
	}

	/**
	 * Returns the time of last access.
	 *
	 * @return the value
	 */
	public long getLastAccessedTime()
	{
		return lastAccessedTime;
	}

	/**
	 * Sets the time of last access.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setLastAccessTime(long value)
	{
		// This setter is named setLastAccessTime, while its getter is getLastAccessedTime; both
		// use the same field.
		lastAccessedTime = value;
		return this;
	}

	/**
	 * Returns the protection mode.
	 *
	 * @return the value
	 */
	public long getAccessModeFlags()
	{
		return accessModeFlags;
	}

	/**
	 * Sets the protection mode.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setAccessMode(long value)
	{
		// This setter is named setAccessMode, while its getter is getAccessModeFlags; the value is
		// stored unchanged as a long.
		accessModeFlags = value;
		return this;
	}

	/**
	 * Returns the inode number.
	 *
	 * @return the value
	 */
	public long getNode()
	{
		return node;
	}

	/**
	 * Sets the inode number.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setNode(long value)
	{
		// Stored as given; no range or sign check is made on this or on any other numeric field.
		node = value;
		return this;
	}

	/**
	 * Returns the user id of the owner.
	 *
	 * @return the value
	 */
	public long getOwnerUser()
	{
		return ownerUser;
	}

	/**
	 * Sets the user id of the owner.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setOwnerUser(long value)
	{
		ownerUser = value;
		return this;
	}

	/**
	 * Returns the group id of the owner.
	 *
	 * @return the value
	 */
	public long getOwnerGroup()
	{
		return ownerGroup;
	}

	/**
	 * Sets the group id of the owner.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setOwnerGroup(long value)
	{
		ownerGroup = value;
		return this;
	}

	/**
	 * Returns the device number.
	 *
	 * @return the value
	 */
	public long getDevice()
	{
		return device;
	}

	/**
	 * Sets the device number.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setDevice(long value)
	{
		device = value;
		return this;
	}

	/**
	 * Returns the number of links.
	 *
	 * @return the value
	 */
	public long getNumberLinks()
	{
		return numberLinks;
	}

	/**
	 * Sets the number of links.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setNumberLinks(long value)
	{
		// Like every setter here, it overwrites the earlier value, so the last call made on the
		// record wins.
		numberLinks = value;
		return this;
	}

	/**
	 * Returns the device type of a special file.
	 *
	 * @return the value
	 */
	public long getSpecialDevice()
	{
		return specialDevice;
	}

	/**
	 * Sets the device type of a special file.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setSpecialDevice(long value)
	{
		specialDevice = value;
		return this;
	}

	/**
	 * Returns the block size.
	 *
	 * @return the value
	 */
	public long getBlocksSize()
	{
		return blocksSize;
	}

	/**
	 * Sets the block size.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setBlocksSize(long value)
	{
		blocksSize = value;
		return this;
	}

	/**
	 * Returns the number of blocks allocated.
	 *
	 * @return the value
	 */
	public long getBlocksAllocated()
	{
		return blocksAllocated;
	}

	/**
	 * Sets the number of blocks allocated.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setBlocksAllocated(long value)
	{
		blocksAllocated = value;
		return this;
	}

	/**
	 * Returns whether the path is a regular file.
	 *
	 * @return the value
	 */
	public boolean getIsFile()
	{
		return isFile;
	}

	/**
	 * Sets whether the path is a regular file.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setIsFile(boolean value)
	{
		// The three kind flags are separate fields; setting isFile does not clear isDirectory or
		// isLink, so the producer must keep them consistent.
		isFile = value;
		return this;
	}

	/**
	 * Returns whether the path is a directory.
	 *
	 * @return the value
	 */
	public boolean getIsDirectory()
	{
		return isDirectory;
	}

	/**
	 * Sets whether the path is a directory.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setIsDirectory(boolean value)
	{
		// As with isFile, nothing resets the other kind flags when this one is set.
		isDirectory = value;
		return this;
	}

	/**
	 * Returns whether the path is a symbolic link.
	 *
	 * @return the value
	 */
	public boolean getIsLink()
	{
		return isLink;
	}

	/**
	 * Sets whether the path is a symbolic link.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public StatInformation setIsLink(boolean value)
	{
		// Independent of isFile and isDirectory, so a record can report a link together with
		// either kind if the producer sets both.
		isLink = value;
		return this;
	}
}
