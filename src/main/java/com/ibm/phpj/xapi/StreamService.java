/*
 * Declares the runtime's stream operations, which act either on a path or on a Resource handle.
 * Path operations take ConfigurationOptions and usually a StreamContext: opening, stat, access
 * checks, unlink, directory creation and removal, rename and copy. Handle operations take a
 * Resource obtained from open, openDirectory, createTransportStream or accept: read, write, seek,
 * tell, flush, lock, end-of-stream and the blocking and timeout settings. A directory handle from
 * openDirectory is read with readDirectory, rewound with rewindDirectory and released with
 * closeDirectory. Transport streams are resolved by name with resolveTransportStreamType and
 * created with createTransportStream, and both take a StreamError.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.streams.CheckAccessType;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.LockOperation;
import com.ibm.phpj.streams.LockResult;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.streams.TransportOptions;
import com.ibm.phpj.streams.TransportStreamType;

/**
 * Opens, reads and writes streams, directories and sockets through the registered stream types.
 */
public interface StreamService {

	public String getBaseName(String name, String suffix);

	public String getDirectoryName(String path);

	public Resource open(ConfigurationOptions config, StreamContext context, String path, String mode);

	public void close(Resource resource);

	public Resource openDirectory(ConfigurationOptions config, String path, StreamContext context);

	public void closeDirectory(ConfigurationOptions config, Resource directory);

	public String readDirectory(ConfigurationOptions config, Resource directory);

	public void rewindDirectory(ConfigurationOptions config, Resource directory);

	public void flush(Resource resource);

	public boolean getEndOfStream(Resource resource);

	/**
	 * position and length mark the region of buffer used; the int result is the count the caller
	 * should rely on.
	 */
	public int read(Resource resource, byte[] buffer, int position, int length);

	/**
	 * offset is taken relative to the SeekPosition passed as whence.
	 */
	public void seek(Resource resource, int offset, SeekPosition whence);

	public int tell(Resource resource);

	public int write(Resource resource, byte[] buffer, int position, int length);

	public StatInformation statUrl(ConfigurationOptions config, StreamContext context, String path, boolean link);

	public boolean checkAccess(ConfigurationOptions config, StreamContext context, String path, CheckAccessType type);

	public boolean unlink(ConfigurationOptions config, StreamContext context, String path);

	public boolean createDirectory(ConfigurationOptions config, StreamContext context, String path, boolean recursive, int mode);

	public boolean removeDirectory(ConfigurationOptions config, StreamContext context, String path);

	public void clearStatCache();

	public boolean rename(ConfigurationOptions config, StreamContext context, String pathFrom, String pathTo);

	/**
	 * This copy works on paths; the overload below copies between two open handles under a
	 * maxlength limit and returns an int.
	 */
	public boolean copy(ConfigurationOptions config, StreamContext context, String pathFrom, String pathTo);

	/**
	 * The outcome of the lock comes back as a LockResult; allowBlocking is the caller's choice
	 * about waiting.
	 */
	public LockResult lock(Resource resource, LockOperation op, boolean allowBlocking);

	public TransportStreamType resolveTransportStreamType(String name, StreamError serr);

	public Resource createTransportStream(ConfigurationOptions config, String name, TransportOptions opts, int timeout, StreamContext context, StreamError serr);

	public Resource accept(Resource streamOrSocket, int timeout);

	public int passthru(Resource streamOrSocket);

	public StreamImplementationTypes getStreamType(Resource streamOrSocket);

	public String getStreamWrapperName(Resource streamOrSocket);

	public String getStreamName(Resource streamOrSocket);

	public String getAccessMode(Resource streamOrSocket);

	public boolean getSeekable(Resource streamOrSocket);

	public int copy(Resource src, Resource dst, int maxlength);

	/**
	 * Works like the handle-to-handle copy, but returns the bytes in an array instead of writing
	 * them to a destination.
	 */
	public byte[] copyToMemory(Resource src, int maxlength);

	public void setBlocking(Resource streamOrSocket, boolean blocking);

	public boolean getBlocking(Resource streamOrSocket);

	/**
	 * This timeout is explicitly in milliseconds; the int timeouts of accept and
	 * createTransportStream carry no unit in their names.
	 */
	public boolean setTimeout(Resource streamOrSocket, int milliseconds);

	public String getCanonicalFilename(Resource resource);

	public byte[] getLine(Resource resource, int length);

	public void setLength(Resource resource, int size);

	public String getURL(Resource streamResource);

	public int getUnreadBytes(Resource streamOrSocket);

	public boolean getTimedOut(Resource streamOrSocket);
}
