/*
 * Two static, stateless converters that undo each other for ordinary paths. getFileURIString turns
 * a name into a file URI and getFilenameFromURIString reads one back. When java.net.URI rejects
 * the input, each logs a warning and returns its input unchanged. A null logger makes those
 * failures silent.
 */
package com.ibm.p8.engine.debug.dbgp;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converts between the engine's file names and the file URIs that DBGp puts on the wire
 * ("file:///dir/a%20b.php"). Windows names such as "C:\dir\a.php" become "file:///C:/dir/a.php".
 */
public class DBGpFilenameCodec
{
	private static final String FILE_SCHEME = "file";

	/**
	 * Returns the file URI for a file name; a null name gives "". A name that cannot be made into
	 * a URI is logged and returned unchanged.
	 */
	public static String getFileURIString(String filename, Logger logger)
	{
		if (filename == null)
		{
			return "";
		}
		// Backslashes become slashes and a leading slash is added, so C:\dir\a.php becomes
		// /C:/dir/a.php before quoting.
		String path = filename.replace('\\', '/');
		if (!path.startsWith("/"))
		{
			path = "/" + path;
		}
		try
		{
			// The empty host gives an empty authority after file:, hence the three slashes. The
			// multi-argument URI constructor quotes characters such as spaces, and toASCIIString
			// also escapes non-ASCII ones.
			return new URI(FILE_SCHEME, "", path, null).toASCIIString();
		}
		catch (URISyntaxException e)
		{
			if (logger != null && logger.isLoggable(Level.WARNING))
			{
				logger.log(Level.WARNING, "cannot make a file URI of " + filename, e);
			}
			return filename;
		}
	}

	/**
	 * Returns the file name of a file URI. A string that is not a file URI is returned unchanged;
	 * one that does not parse is logged and returned unchanged.
	 */
	public static String getFilenameFromURIString(String uriString, Logger logger)
	{
		// Only strings starting with file: are converted; null and other schemes pass straight
		// through.
		if (uriString == null || !uriString.startsWith(FILE_SCHEME + ":"))
		{
			return uriString;
		}
		try
		{
			// getPath returns the decoded path, so %20 comes back as a space.
			String path = new URI(uriString).getPath();
			// "/C:/dir/a.php" is a Windows name: drop the slash before the drive letter
			if (path.length() > 2 && path.charAt(0) == '/' && path.charAt(2) == ':')
			{
				// Example: /C:/dir/a.php becomes C:/dir/a.php. The slashes stay forward and are
				// not turned back into backslashes.
				path = path.substring(1);
			}
			return path;
		}
		catch (URISyntaxException e)
		{
			if (logger != null && logger.isLoggable(Level.WARNING))
			{
				logger.log(Level.WARNING, "cannot read the file URI " + uriString, e);
			}
			return uriString;
		}
	}
}
