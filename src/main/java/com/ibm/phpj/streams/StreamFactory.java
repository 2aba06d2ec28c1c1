/*
 * Offers static factory methods that wrap a Java InputStream or OutputStream in a file stream,
 * passing all arguments unchanged to the library's implementation classes. The private constructor
 * and final class leave the two static methods as the only way in. Callers receive the FileStream
 * interface, so they never depend on InputStreamFileStreamImpl or OutputStreamFileStreamImpl
 * directly.
 */
package com.ibm.phpj.streams;

import com.ibm.p8.library.standard.streams.InputStreamFileStreamImpl;
import com.ibm.p8.library.standard.streams.OutputStreamFileStreamImpl;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Creates file streams over Java input and output streams.
 */
public final class StreamFactory
{
	/** Not instantiated. */
	private StreamFactory()
	{
	}

	/**
	 * Creates a file stream that reads a Java input stream.
	 * 
	 * @param runtimeServices
	 *            the services of the runtime
	 * @param inputStream
	 *            the stream to read; the file stream owns it
	 * @param actualFileName
	 *            the name of the file
	 * @param options
	 *            the options
	 * @param mode
	 *            the access mode
	 * @param context
	 *            the stream context, or null
	 * @param streamType
	 *            the type of the stream, or null
	 * @return the file stream
	 */
	public static FileStream createInputStreamFileStream(RuntimeServices runtimeServices,
			InputStream inputStream, String actualFileName, ConfigurationOptions options, String mode,
			StreamContext context, FileStreamType streamType)
	{
		// Builds a new object on every call; the arguments are passed straight through in the
		// order given, with no checks here, so any null handling is up to the implementation
		// class.
		return new InputStreamFileStreamImpl(runtimeServices, inputStream, actualFileName, options,
				mode, context, streamType);
	}

	/**
	 * Creates a file stream that writes a Java output stream.
	 * 
	 * @param runtimeServices
	 *            the services of the runtime
	 * @param outputStream
	 *            the stream to write; the file stream owns it
	 * @param actualFileName
	 *            the name of the file
	 * @param options
	 *            the options
	 * @param mode
	 *            the access mode
	 * @param context
	 *            the stream context, or null
	 * @param streamType
	 *            the type of the stream, or null
	 * @return the file stream
	 */
	public static FileStream createOutputStreamFileStream(RuntimeServices runtimeServices,
			OutputStream outputStream, String actualFileName, ConfigurationOptions options,
			String mode, StreamContext context, FileStreamType streamType)
	{
		// Same pass-through as the input variant, but builds an OutputStreamFileStreamImpl with
		// the output stream in the second position.
		return new OutputStreamFileStreamImpl(runtimeServices, outputStream, actualFileName,
				options, mode, context, streamType);
	}
}
