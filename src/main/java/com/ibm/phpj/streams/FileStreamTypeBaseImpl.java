/*
 * Supplies the shared state and default behaviour for file stream types: a scheme name, which
 * doubles as the label, and two feature objects, one for what the type's streams can do and one
 * for what the type itself can do beyond opening. Only open is abstract; every other path
 * operation throws XAPIException with StreamFeatureNotSupported until a subclass overrides it.
 * Nothing here checks the feature flags against the overrides, so a subclass must set a flag and
 * override the matching method together. Both feature objects start as fresh instances with every
 * flag false, and the scheme name stays null until setSchemeName is called.
 */
package com.ibm.phpj.streams;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * Base class of file stream types. It holds the scheme name and the features; a subclass
 * implements open and the operations its FileStreamTypeFeatures announce, the others throw an
 * XAPIException with the code StreamFeatureNotSupported.
 */
public abstract class FileStreamTypeBaseImpl implements FileStreamType
{
	/** The scheme name */
	private String schemeName;
	/** The operations the streams of this type support */
	private StreamFeatures streamFeatures = new StreamFeatures();
	/** The operations the type supports besides open */
	private FileStreamTypeFeatures fileStreamTypeFeatures = new FileStreamTypeFeatures();

	/**
	 * Creates the type.
	 */
	protected FileStreamTypeBaseImpl()
	{
	}

	/**
	 * Returns the scheme name.
	 *
	 * @return the value
	 */
	public String getSchemeName()
	{
		return schemeName;
	}

	/**
	 * Sets the scheme name.
	 *
	 * @param schemeName the value
	 */
	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	/**
	 * Returns the name shown in messages.
	 *
	 * @return the scheme name
	 */
	public String getLabel()
	{
		// The label is the scheme name itself, so it is null until setSchemeName runs, and
		// changing the scheme name changes the label too.
		return schemeName;
	}

	/**
	 * Returns the operations the streams of this type support.
	 *
	 * @return the value
	 */
	public StreamFeatures getStreamFeatures()
	{
		// Hands back the held object, not a copy, so a subclass can switch flags on through the
		// chained setters without calling setStreamFeatures.
		return streamFeatures;
	}

	/**
	 * Sets the operations the streams of this type support.
	 *
	 * @param streamFeatures the value
	 */
	public void setStreamFeatures(StreamFeatures streamFeatures)
	{
		// Replaces the held object outright; a null passed here is returned as is by
		// getStreamFeatures.
		this.streamFeatures = streamFeatures;
	}

	/**
	 * Returns the operations the type supports besides open.
	 *
	 * @return the value
	 */
	public FileStreamTypeFeatures getFileStreamTypeFeatures()
	{
		// Same sharing as getStreamFeatures: the returned object is the one the type keeps, so
		// flag changes made through it are what later callers see.
		return fileStreamTypeFeatures;
	}

	/**
	 * Sets the operations the type supports besides open.
	 *
	 * @param fileStreamTypeFeatures the value
	 */
	public void setFileStreamTypeFeatures(FileStreamTypeFeatures fileStreamTypeFeatures)
	{
		this.fileStreamTypeFeatures = fileStreamTypeFeatures;
	}

	/**
	 * Opens a stream.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param mode the access mode
	 * @return the stream resource
	 */
	public abstract Resource open(ConfigurationOptions options, StreamContext context, String path, String mode);

	/**
	 * Opens a directory. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param mode the access mode
	 * @return the directory resource
	 */
	public Resource openDirectory(ConfigurationOptions options, StreamContext context, String path, String mode)
	{
		// Throws whatever getFileStreamTypeFeatures reports, so a subclass that sets the
		// openDirectory flag must also override this method, or callers trusting the flag still
		// get the exception.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Returns the status of a path. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param link true to stat a link itself
	 * @return the status
	 */
	public StatInformation statUrl(ConfigurationOptions options, StreamContext context, String path, boolean link)
	{
		// Matches the statUrl flag; the link argument is ignored here because the method always
		// throws.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Checks access to a path. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param type the access to check
	 * @return true if allowed
	 */
	public boolean checkAccess(ConfigurationOptions options, StreamContext context, String path, CheckAccessType type)
	{
		// Matches the accessCheck flag; it throws rather than returning false, so callers cannot
		// read this default as "access denied".
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Deletes a file. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @return true on success
	 */
	public boolean unlink(ConfigurationOptions options, StreamContext context, String path)
	{
		// Matches the unlink flag of FileStreamTypeFeatures.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Creates a directory. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @param recursive true to create the missing parents
	 * @param mode the permissions
	 * @return true on success
	 */
	public boolean createDirectory(ConfigurationOptions options, StreamContext context, String path, boolean recursive, int mode)
	{
		// Matches the createDirectory flag; recursive and mode are never looked at in this
		// default.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Removes a directory. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param path the path
	 * @return true on success
	 */
	public boolean removeDirectory(ConfigurationOptions options, StreamContext context, String path)
	{
		// Matches the removeDirectory flag of FileStreamTypeFeatures.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Renames a path. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param fromPath the old path
	 * @param toPath the new path
	 * @return true on success
	 */
	public boolean rename(ConfigurationOptions options, StreamContext context, String fromPath, String toPath)
	{
		// Matches the rename flag of FileStreamTypeFeatures.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}

	/**
	 * Copies a file. Not supported here.
	 *
	 * @param options the options
	 * @param context the stream context, or null
	 * @param fromPath the source
	 * @param toPath the target
	 * @return true on success
	 */
	public boolean copy(ConfigurationOptions options, StreamContext context, String fromPath, String toPath)
	{
		// Unlike the other operations, copy has no matching flag in FileStreamTypeFeatures.
		throw new XAPIException(XAPIExceptionCode.StreamFeatureNotSupported);
	}
}
