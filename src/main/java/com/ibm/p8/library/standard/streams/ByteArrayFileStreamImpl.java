package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * FileStream implementation of a byte array stream wrapper. It provides
 * an in memory area of storage that the application can speak to as a file.
 *
 */
public class ByteArrayFileStreamImpl extends FileStreamBaseImpl {
	/**
	 * The array is used in place and never replaced or grown, so its length is the end of the
	 * stream.
	 */
	private byte[] buffer;
	/**
	 * Shared by read, write and seek; peek leaves it unchanged.
	 */
	private int currentPosition = 0;
	
	public ByteArrayFileStreamImpl(RuntimeServices inRuntimeServices, byte[] inBuffer, 
			  					   String actualFileName, ConfigurationOptions configurationOptions,
			  					   String accessMode, StreamContext inStreamContext, FileStreamType inStreamType) 
	{
		super();
		StreamFeatures features = new StreamFeatures();
		features.setRead(true)
				.setSeek(true)
				.setWrite(true)
				.setPeek(true);
		
		buffer = inBuffer;

		// Adjust the features based on the requested open mask
		if ((accessMode.startsWith("r+")) ||
			(accessMode.startsWith("w")) ||
			(accessMode.startsWith("w+")) ||
			(accessMode.startsWith("a")) ||
			(accessMode.startsWith("a+")) ||
			(accessMode.startsWith("x")) ||
			(accessMode.startsWith("x+"))  
			) 
		{
			features.setWrite(true);
		} 
		
		// Plain w, a and x modes are reported as not readable; "w+", "a+" and "x+" stay readable.
		if (((accessMode.startsWith("w")) && !accessMode.startsWith("w+")) ||
	    	((accessMode.startsWith("a")) && !accessMode.startsWith("a+")) ||
			((accessMode.startsWith("x")) && !accessMode.startsWith("x+"))) 
		{
    		features.setRead(false);			
		}
		
		// The setters run before the append check, so an append mode fails only after this state
		// is set; its InvalidArgument exception is caught below and wrapped in another
		// XAPIException.
		try {
			setStreamContext(inStreamContext);
			setStreamFeatures(features);
			setAccessMode(accessMode);
			setStreamType(inStreamType);
			setActualFileName(actualFileName);
			setConfigurationOptions(configurationOptions);
			// Append modes are not supported by this stream
			if ((accessMode.startsWith("a")) ||
				(accessMode.startsWith("a+"))
				) {
				throw new XAPIException(XAPIExceptionCode.InvalidArgument);
			}
		} catch (Exception e) {
			throw new XAPIException(e);			
		}
	}
	
	@Override
	public int read( byte[] readBytes, int offset, int requestedByteCount) 
	{
		int READ_ACCESS_NOT_SPECIFIED = 0; // Return value when stream is not opened with read access
		
		assert (buffer != null);
		
		// "r" also matches "r+", so reading is allowed for r, r+, w+, a+ and x+. Any other mode
		// returns 0, the same value as a read at the end of the buffer.
		String openMode = getAccessMode();
		
		try {
			// Check whether we are available for reading
			if ((openMode.startsWith("r")) || 
				(openMode.startsWith("r+")) || 
				(openMode.startsWith("w+")) || 
				(openMode.startsWith("a+")) || 
				(openMode.startsWith("x+"))) 
			{
				// Adjust the requested read length to not exceed the end of the 
				// underlying buffer.
				int maxBytesToRead = buffer.length - currentPosition;
				if (maxBytesToRead < 0 || currentPosition < 0) {
					return 0;
				}
				if (requestedByteCount > maxBytesToRead) {
					// For example, with length 10, position 7 and a request of 5, 3 bytes are
					// copied and the position becomes 10.
					requestedByteCount = maxBytesToRead;
				}
				
				// Copy the data from the internal buffer to the output buffer
				System.arraycopy(buffer, currentPosition, readBytes, offset, requestedByteCount);
				currentPosition += requestedByteCount;
				
				return requestedByteCount;
			}
		} catch (Exception exp) {
			throw new XAPIException(exp);
		}

		return READ_ACCESS_NOT_SPECIFIED;
	}

	@Override
	public int write(byte[] writeBytes, int offset, int length) 
	{
		assert (buffer != null);
		
		String openMode = getAccessMode();
		
		// The buffer is never grown: a write running past its end makes arraycopy throw, and that
		// surfaces as an XAPIException.
		try {
			// Check whether we are available for writing
			if ((openMode.startsWith("r+")) || 
				(openMode.startsWith("w")) || 
				(openMode.startsWith("w+")) || 
				(openMode.startsWith("a")) || 
				(openMode.startsWith("a+")) || 
				(openMode.startsWith("x")) ||
				(openMode.startsWith("x+"))) 
			{					
				// Copy the data from the input buffer to the internal buffer
				System.arraycopy(writeBytes, offset, buffer, currentPosition, length);
				currentPosition += length;
				
				return length;
			}
		} catch (Exception exp) {
			throw new XAPIException(exp);
		}

		// Reached only when the mode allows no writing; nothing is copied and 0 is reported.
		return 0;
	}

	@Override
	public void seek( int seekTo, SeekPosition position) 
	{
		assert (buffer != null);
		
		// Any position other than Current or End is taken as absolute.
		int newPos = seekTo;
		
		try {
			if (position == SeekPosition.Current) {
				newPos = currentPosition + seekTo;
			} 
			else if (position == SeekPosition.End) {
				// For example, with length 10, seek(-2, End) gives position 8.
				newPos = buffer.length + seekTo;
			} 
			// The result is not clamped; a position at or past the end makes getEndOfStream return
			// true.
			currentPosition = newPos;			
		} catch (Exception exp) {
			throw new XAPIException(exp);
		}
	}

	@Override
	public void flush() 
	{
		assert (buffer != null);
		// Nothing to do
	}

	@Override
	public int tell() 
	{
		assert (buffer != null);		
		return currentPosition;
	}

	@Override
	public boolean getEndOfStream() 
	{
		return currentPosition >= buffer.length;
	}

	@Override
	public int peek(byte[] peekedBytes, int requestedByteCount) 
	{
		int READ_ACCESS_NOT_SPECIFIED = 0; // Return value when stream is not opened with read access
		
		assert (buffer != null);
		
		// Same mode rule as read. Bytes go to index 0 of peekedBytes and the position does not
		// move, so the next read returns the same bytes.
		String openMode = getAccessMode();
		
		try {
			// Check whether we are available for reading
			if ((openMode.startsWith("r")) || 
				(openMode.startsWith("r+")) || 
				(openMode.startsWith("w+")) || 
				(openMode.startsWith("a+")) || 
				(openMode.startsWith("x+"))) {
							       
				// Adjust the peek read length to not exceed the end of the 
				// underlying buffer.
				int maxBytesToPeek = buffer.length - currentPosition;
				if (maxBytesToPeek < 0 || currentPosition < 0) {
					return 0;
				}
				if (requestedByteCount > maxBytesToPeek) {
					requestedByteCount = maxBytesToPeek;
				}
				
				// Copy the data from the internal buffer to the output buffer
				System.arraycopy(buffer, currentPosition, peekedBytes, 0, requestedByteCount);
				
				return requestedByteCount;
			}
		} catch (Exception exp) {
			throw new XAPIException(exp);
		}

		return READ_ACCESS_NOT_SPECIFIED;
	}

	@Override
	public StreamImplementationTypes getStreamImplementationType() 
	{
		return StreamImplementationTypes.Memory; 
	}

}
