/*
 * Bundles seven yes/no flags that are passed to the FileStreamType operations and returned by a
 * FileStream through getConfigurationOptions. Every flag starts false, because Java initialises
 * boolean fields that way, so a new object asks for nothing. Each setter returns the same object,
 * so a full set of options can be built in one chained expression, for example new
 * ConfigurationOptions().setUsePath(true).setReportErrors(true).
 */
package com.ibm.phpj.streams;

/** Options of a stream operation. */
public class ConfigurationOptions
{
	/** Whether errors are reported as warnings */
	private boolean reportErrors;
	/** Whether the stream outlives the request */
	private boolean persistent;
	/** Whether the include path is searched */
	private boolean usePath;
	/** Whether the open_basedir check is skipped */
	private boolean disableOpenBaseDirectory;
	/** Whether the safe mode checks are applied */
	private boolean enforceSafeMode;
	/** Whether the name may be a URL */
	private boolean useUrl;
	/** Whether the stream must be seekable */
	private boolean mustSeek;

	/** Creates the object with every property unset. */
	public ConfigurationOptions()
	{
	}

	/**
	 * Returns whether errors are reported as warnings.
	 *
	 * @return the value
	 */
	public boolean getReportErrors()
	{
		return reportErrors;
	}

	/**
	 * Sets whether errors are reported as warnings.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setReportErrors(boolean value)
	{
		reportErrors = value;
		// Returning this instead of void lets the setters chain; the object is changed in place,
		// not copied.
		return this;
	}

	/**
	 * Returns whether the stream outlives the request.
	 *
	 * @return the value
	 */
	public boolean getPersistent()
	{
		return persistent;
	}

	/**
	 * Sets whether the stream outlives the request.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setPersistent(boolean value)
	{
		// The flags are independent: setting this one never changes usePath or any other, so
		// callers must set each flag they need.
		persistent = value;
		return this;
	}

	/**
	 * Returns whether the include path is searched.
	 *
	 * @return the value
	 */
	public boolean getUsePath()
	{
		return usePath;
	}

	/**
	 * Sets whether the include path is searched.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setUsePath(boolean value)
	{
		usePath = value;
		return this;
	}

	/**
	 * Returns whether the open_basedir check is skipped.
	 *
	 * @return the value
	 */
	public boolean getDisableOpenBaseDirectory()
	{
		return disableOpenBaseDirectory;
	}

	/**
	 * Sets whether the open_basedir check is skipped.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setDisableOpenBaseDirectory(boolean value)
	{
		// This flag is phrased negatively: true turns a check off, so the default false leaves the
		// open_basedir check on.
		disableOpenBaseDirectory = value;
		return this;
	}

	/**
	 * Returns whether the safe mode checks are applied.
	 *
	 * @return the value
	 */
	public boolean getEnforceSafeMode()
	{
		return enforceSafeMode;
	}

	/**
	 * Sets whether the safe mode checks are applied.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setEnforceSafeMode(boolean value)
	{
		// Any stream already holding this object sees the change, because no copy is made here.
		enforceSafeMode = value;
		return this;
	}

	/**
	 * Returns whether the name may be a URL.
	 *
	 * @return the value
	 */
	public boolean getUseUrl()
	{
		return useUrl;
	}

	/**
	 * Sets whether the name may be a URL.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setUseUrl(boolean value)
	{
		useUrl = value;
		return this;
	}

	/**
	 * Returns whether the stream must be seekable.
	 *
	 * @return the value
	 */
	public boolean getMustSeek()
	{
		return mustSeek;
	}

	/**
	 * Sets whether the stream must be seekable.
	 *
	 * @param value the new value
	 * @return this object, for chained calls
	 */
	public ConfigurationOptions setMustSeek(boolean value)
	{
		mustSeek = value;
		return this;
	}
}
