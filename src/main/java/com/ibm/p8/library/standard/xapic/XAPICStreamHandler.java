package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.library.standard.streams.StreamLibrary;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIResource;

/**
 * Implement the callback methods for the XAPIC Stream related callback methods. 
 */
public class XAPICStreamHandler implements XAPICCallbackHandler
{
	/**
	 * Null until initHandler() runs, and every method dereferences it, so initHandler() must be
	 * called first.
	 */
	private RuntimeServices runtimeServices;      // Runtime services needed for XAPI. Field is set in initHandler() method.

	/*
	 * (non-Javadoc)
	 * @see com.ibm.p8.library.standard.xapic.XAPICCallbackHandler#initHandler (com.ibm.phpj.xapi.RuntimeServices,
	 * com.ibm.p8.library.standard.xapic.XAPICLibrary)
	 */
	@Override
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary)
	{
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Open the stream with the given URL, and associate the stream with the given options and a
	 * newly created stream context.
	 * @param urlBytes    URL of the resource to attempt to open.
	 * @param mode        mode to open the stream in.
	 * @param options     options/flags that should be associated with the open stream.
	 * @return a resource reference to the opened stream, if it was opened successfully, or a null 
	 * reference if the stream failed to open.
	 */
	public Object streamOpen(byte[] urlBytes, String mode, int options)
	{
		// Create the configuration options based on the flags that were passed in.
		ConfigurationOptions configOptions = StreamLibrary.createConfigurationFromFlags(options);

		// Create a new stream context for the open.
		StreamContext streamContext;
		// Every open gets its own newly created stream context; none is shared between calls.
		Resource streamResource = this.runtimeServices.getResourceService().createStreamContext(false);

		streamContext = (StreamContext) streamResource.getImplementation();

		// Null URL bytes skip decoding and are passed to open as a null URL.
		String streamUrl = (urlBytes != null) ? this.runtimeServices.getEnvironmentService().decodeBytes(urlBytes) : null;
		// Invoke the stream service to perform the open. Catch the XAPIException that might occur because the 
		// exception is reporting the reason why the open failed. The failure is silent and null is returned.
		try
		{
			// The variable is reused. From here on it holds the opened stream, and the context
			// resource is no longer referenced in this method.
			streamResource = this.runtimeServices.getStreamService().open(configOptions, streamContext, streamUrl, mode);
		}
		catch(XAPIException e)
		{
			// Only XAPIException is turned into a null return; any other exception propagates to
			// the caller.
			return null;
		}

		// Return the newly opened resource wrapped in a variable value.
		return this.runtimeServices.getVariableService().createResource(streamResource);
	}

	/**
	 * Close the given stream.
	 * @param stream   the opened stream to operate on.
	 */
	public void streamClose(Object stream)
	{
		// A ClassCastException is thrown if stream is not an XAPIResource; the same holds for
		// every stream method below.
		this.runtimeServices.getStreamService().close(((XAPIResource)stream).getResource());
	}

	/**
	 * Flush the given stream.
	 * @param stream   the opened stream to operate on.
	 */
	public void streamFlush(Object stream)
	{
		this.runtimeServices.getStreamService().flush(((XAPIResource)stream).getResource());
	}

	/**
	 * Read at most bytesToRead from the stream resource into the buffer.
	 * @param stream       stream resource to read from.
	 * @param buffer       a byte-buffer to read the bytes from the stream into. The buffer will be modified
	 * as it is passed by reference.
	 * @param bytesToRead  the number of bytes to attempt to read into the buffer.
	 * @return the number of bytes that were read from the stream into the buffer.
	 */
	public int streamRead(Object stream, byte[] buffer, int bytesToRead)
	{
		// Bytes always go into the buffer starting at index 0, and the caller sees them through
		// the same array.
		return this.runtimeServices.getStreamService().read(((XAPIResource)stream).getResource(), buffer,0,bytesToRead);
	}

	/**
	 * Read a line a bytes from the stream, upto the maximum number of bytes.
	 * @param stream        stream resource to read from.
	 * @param bytesToRead   maximum number of bytes to read from the stream, before returning.
	 * @return the bytes that were read from the stream.
	 */
	public byte[] streamReadLine(Object stream, int bytesToRead)
	{
		return this.runtimeServices.getStreamService().getLine(((XAPIResource)stream).getResource(), bytesToRead);
	}

	/**
	 * Write bytesToWrite number of bytes from the buffer to the stream.
	 * @param stream        stream resource to write to.
	 * @param buffer        a byte buffer containing the bytes to write to the stream.
	 * @param bytesToWrite  the number of bytes to write from the buffer.
	 * @return the number of bytes that were written to the stream from the buffer.
	 */
	public int streamWrite(Object stream, byte[] buffer, int bytesToWrite)
	{
		return this.runtimeServices.getStreamService().write(((XAPIResource)stream).getResource(), buffer,0,bytesToWrite);
	}

	/**
	 * Get the type of the stream, i.e. is the stream a file stream, socket stream and so on.
	 * @param stream   stream resource to determine the type of. 
	 * @return the type of the stream: XSTREAM_TYPE_FILE, XSTREAM_TYPE_SOCKET, XSTREAM_TYPE_USERSPACE
	 * or XSTREAM_TYPE_MEMORY.
	 * If the stream resource is not recognized as any of those types, it will return: XSTREAM_TYPE_UNKNOWN.
	 */
	public int streamGetType(Object stream)
	{
		// These numbers are what callers receive, so changing one changes the meaning of the
		// result on the calling side.
		final int XSTREAM_TYPE_FILE		 = 1;
		final int XSTREAM_TYPE_SOCKET	 = 2;
		final int XSTREAM_TYPE_USERSPACE = 3;
		final int XSTREAM_TYPE_MEMORY	 = 4;
		final int XSTREAM_TYPE_UNKNOWN	 = 5;

		StreamImplementationTypes streamType = this.runtimeServices.getStreamService().getStreamType(((XAPIResource)stream).getResource());

		// Compared by identity. A null type, or any constant not listed, falls through to
		// XSTREAM_TYPE_UNKNOWN (5).
		if (streamType == StreamImplementationTypes.File)
		{
			return XSTREAM_TYPE_FILE;
		}
		else if (streamType == StreamImplementationTypes.Socket)
		{
			return XSTREAM_TYPE_SOCKET;
		}
		else if (streamType == StreamImplementationTypes.Memory)
		{
			return XSTREAM_TYPE_MEMORY;
		}
		else if (streamType == StreamImplementationTypes.Userspace)
		{
			return XSTREAM_TYPE_USERSPACE;
		}
		return XSTREAM_TYPE_UNKNOWN;
	}

	/**
	 * Determine if the stream has reached the end of file.
	 * @param stream   stream resource to check. 
	 * @return true if end-of-file has been reached, and false otherwise.
	 */
	public boolean streamEndOfStream(Object stream)
	{
		return this.runtimeServices.getStreamService().getEndOfStream(((XAPIResource)stream).getResource());
	}

	/**
	 * Seek to the specified position from given whence with the specified offset.
	 * @param stream     stream resource to seek on. 
	 * @param offset     the offset to seek, whence specifies the position where the offset is relative to. 
	 * @param whence      one of the seek location constants:
	 * XSTREAM_SEEK_START   - offset position from the start of the stream.
	 * XSTREAM_SEEK_CURRENT - offset position from the current location in the stream.
	 * XSTREAM_SEEK_END     - offset position from the end of the stream.
	 * @return false if the seek failed and true if the seek succeeded.
	 */
	public boolean streamSeek(Object stream, int offset, int whence)
	{
		// Maps whence 0, 1 and 2 to SeekPosition Set, Current and End. For example, whence 2 with
		// offset -10 seeks relative to the end of the stream.
		final int XSTREAM_SEEK_START   = 0;
		final int XSTREAM_SEEK_CURRENT = 1;
		final int XSTREAM_SEEK_END     = 2;

		try
		{
			if (whence == XSTREAM_SEEK_START)
			{
				this.runtimeServices.getStreamService().seek(((XAPIResource)stream).getResource(), offset, SeekPosition.Set);
			}
			else if (whence == XSTREAM_SEEK_CURRENT)
			{
				this.runtimeServices.getStreamService().seek(((XAPIResource)stream).getResource(), offset, SeekPosition.Current);
			}
			else if (whence == XSTREAM_SEEK_END)
			{
				this.runtimeServices.getStreamService().seek(((XAPIResource)stream).getResource(), offset, SeekPosition.End);
			}
			else
			{
				// Thrown inside the try, so an unknown whence is caught below and reported as
				// false, the same as a failed seek.
				throw new XAPIException(XAPIExceptionCode.InvalidArgument);
			}
			return true;
		}
		catch(XAPIException e)
		{
			// Only XAPIException becomes false; a ClassCastException from a bad stream argument
			// still propagates.
			return false;
		}
	}

	/**
	 * Get the current position in the stream.
	 * @param stream   stream resource to query.
	 * @return the current position.
	 */
	public int streamTell(Object stream)
	{
		return this.runtimeServices.getStreamService().tell(((XAPIResource)stream).getResource());
	}

	/**
	 * Get the canonical filename of the stream as encoded bytes.
	 * @param stream   stream resource to query.
	 * @return the encoded filename.
	 */
	public byte[] streamGetAbsoluteFilename(Object stream)
	{
		String absoluteFilenameStr = this.runtimeServices.getStreamService().getCanonicalFilename(((XAPIResource)stream).getResource());
		// Encoded through the same environment service that decodes incoming byte names, so
		// callers get the same byte encoding back.
		byte[] result = this.runtimeServices.getEnvironmentService().encodeString(absoluteFilenameStr);
		return result;
	}

	/**
	 * Copy at most maximumBytes of the stream into memory.
	 * @param stream         stream resource to read from.
	 * @param maximumBytes   maximum number of bytes to copy.
	 * @return the copied bytes.
	 */
	public byte[] streamCopyToMemory(Object stream, int maximumBytes)
	{
		return this.runtimeServices.getStreamService().copyToMemory(((XAPIResource)stream).getResource(), maximumBytes);
	}

	/**
	 * Copy at most maximumBytes from the source stream to the destination stream.
	 * @param srcStream      stream resource to read from.
	 * @param destStream     stream resource to write to.
	 * @param maximumBytes   maximum number of bytes to copy.
	 * @return the number of bytes copied.
	 */
	public int streamCopyToStream(Object srcStream, Object destStream, int maximumBytes)
	{
		// Both arguments must be XAPIResource values, or a ClassCastException is thrown before any
		// copying happens.
		return this.runtimeServices.getStreamService().copy(((XAPIResource)srcStream).getResource(), ((XAPIResource)destStream).getResource(), maximumBytes);
	}

}
