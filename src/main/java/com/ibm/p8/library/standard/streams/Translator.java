package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.streams.Stream;
import com.ibm.phpj.xapi.XAPIException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * This class encapsulates the local magic associated with
 * converting line-endings to Windows format. The modes of translation are:
 * 
 * binary mode  -> no translation done on read/write
 * text mode -> translate \n to \r\n on writes, translate \r\n to \n on reads
 * binary read/text write -> translate \n to \r\n on writes, no translation on reads
 * text read/binary write -> no translation on writes, translate \r\n to \n on reads
 * 
 * This Translator class is layered over a RAF or Input stream and performs the
 * read translation on the bytes taken from it; write translation is offered by
 * {@link #translateOutbound(byte[], int, int)}.
 * 
 * Translation is done in batches. If a CR is found at the end of a batch we attempt
 * to peek at the next byte; if it is a LF it replaces the CR, otherwise the CR is kept.
 */
public class Translator {

	private RandomAccessFile raf;
	private InputStream is;
	private Stream stream;
	/**
	 * Set when byte 26 is seen. From then on every read and peek reports end. Only setEofMarker
	 * clears it.
	 */
	private boolean eofMarker = false;
	
	/**
	 * Constructor for use with RandomAccessFiles
	 * 
	 * @param stream
	 * @param raf
	 */
	public Translator( Stream stream, RandomAccessFile raf )
	{
		this.stream = stream;
		this.raf = raf;
	}
	
	/**
	 * Constructor for use with input streams
	 * 
	 * @param stream
	 * @param is
	 */
	public Translator( Stream stream, InputStream is )
	{
		this.stream = stream;
		this.is = is;
	}
	
	/**
	 * This function translates any linebreaks in the outbound buffer
	 * such that the outbound buffer will contain proper <cr> <lf> line
	 * breaks.
	 * 
	 * The function expands internally to twice that of the given size of the input
	 * buffer. This is to handle the odd case where every incoming byte is a 
	 * bare <LF>
	 * 
	 * @param writeBuffer - buffer containing bytes to translate
	 * @param offset
	 * @param length
	 * @return the translated bytes
	 */
	public static byte[] translateOutbound( byte[] writeBuffer, int offset, int length )
	{
		// Twice length is only the starting capacity, the worst case when every byte is LF.
		// Example: "a\nb" (3 bytes) becomes "a\r\nb" (4).
		ByteArrayOutputStream baos = new ByteArrayOutputStream( length * 2 );
		int bufferEnd = offset + length;
		assert( bufferEnd <= writeBuffer.length );
		
		for( int i = offset; i < bufferEnd; i++ )
		{
			// Every LF gets a CR in front, whatever byte precedes it.
			if( writeBuffer[i] == '\n' )
				baos.write('\r');
			baos.write(writeBuffer[i]);
		}
		return( baos.toByteArray() );
	}
	
	
	/**
	 * Translates inbound bytes: for \r\n, remove the \r. A bare \r is kept.
	 * 
	 * Some points:
	 * 
	 * - If CR used up the last byte of the buffer attempt a peek to see
	 *   if there is another byte to find, if not, let it go.
	* 
	* The caller can specify whether they are happy to hang in
	* the read call (the guaranteeLength parameter). In practical terms we will attempt
	* to take up to length bytes from inbound. We may be short and this
	* is OK. Short reads may occur in cases like
	* 
	*    - we may have reached the end of stream
	*    - we may have no more to read
	*    - we may have hit a timeout
	*    
	* Reads may also hit EOF marker - this to is handled under the bonnet
	* 
	* @param buffer
	* @param offset
	* @param length
	* @param guaranteeLength
	* @return bytes stored successfully, or -1 if there are no more bytes
	*/
	public int translateInbound(byte[] buffer, int offset, int length, boolean guaranteeLength) {
		assert( buffer.length >= (offset + length));
		// keep track of all the bytes we give back
		int totalBytesStored = 0;

		// Returns -1 only when the very first read finds nothing. Later end of stream just ends
		// the loop with the count so far.
		int currentBytesRead = read(buffer, offset, length-totalBytesStored);
		if( currentBytesRead == -1 )
		{
			return( -1 );
		}
		
		do
		{
			if( currentBytesRead > 0 )
			{
				int bytesStored = translateBuffer( buffer, offset, currentBytesRead );
				// Translated bytes are packed from offset, so the next read lands right after
				// them. Example: "a\r\nb" read as 4 bytes stores 3 and moves offset by 3.
				offset +=bytesStored;
				totalBytesStored += bytesStored;
			}
			
			// Without guaranteeLength one read is made, and the result may be short or 0.
			if( !guaranteeLength )
			{
				break;
			}
			// read more
			currentBytesRead = read(buffer, offset, length-totalBytesStored);
		
		} while( guaranteeLength && (currentBytesRead != -1) && (totalBytesStored < length));
		
		return( totalBytesStored );
	}
	/**
	 *  translate \r\n to \n - do in place on original byte array
	 *  
	 * @param buffer
	 * @param offset
	 * @param length
	 * @return the number of bytes left after translation
	 */
	private int translateBuffer(byte[] buffer, int offset, int length) {
		int bufEnd = offset + length - 1;
		for( int bufPtr = offset; bufPtr <= bufEnd; bufPtr++ )
		{
			if( buffer[bufPtr] == '\r' )
			{
				// if we've found a cr - remove if we can
				if( bufPtr + 1 <= bufEnd )
				{
					// if the next is \n we remove this 
					if( buffer[bufPtr+1] == '\n')
					{
						// Shifts the bytes after the CR left by one, dropping the CR. bufPtr then
						// rests on the LF, which the next step passes over. Example: "a\r\nb"
						// becomes "a\nb" with bufEnd 2 and length 3.
						System.arraycopy(buffer, bufPtr + 1, buffer, bufPtr, bufEnd - bufPtr);
						bufEnd--;
						length--;
					}
				}
				else // the spare CR may be the first char of a terminator sequence so read one ahead
				{
					try {
						if( !stream.getEndOfStream() )
						{
							if( isAvailable() )
							{
								// peek 1 and overwrite the CR if it is a LF
								int byteReturned = peekNext();
								if( byteReturned == '\n')
								{
									// Reading the LF over the trailing CR also consumes it from
									// the source, so it is not seen twice. length is unchanged.
									read(buffer, bufEnd, 1);
								}
							}
						}
					} catch( Exception ex )
					{
						// failures of the look-ahead are ignored and the CR is kept
						
					}
				}
			}
			
			else if( buffer[bufPtr] == (byte)26 )
			{
				/* we have seen an 'end of text marker', we invent a private state variable that records
				 that we are at EOF. We reset the buffer so that we have no more than we should 
				 All future reads will be -1*/
				// new length is smaller than now
				length = bufPtr - offset;
				// stop the loop at this byte
				bufEnd = bufPtr;
				// next read will result in -1
				eofMarker = true;
			}
		}
		
		// Count of bytes kept from offset after removed CRs. If byte 26 was seen, the bytes from
		// it onward are excluded.
		return( length );
	}
	

	/**
	 * A private read method to return the results of a read or to throw.
	 * Returns -1 once the eofMarker has been seen.
	 * 
	 * @param buffer
	 * @param offset
	 * @param length
	 * @return the number of bytes read, or -1 at end of stream
	 */
	private int read( byte[] buffer, int offset, int length )
	{
		if( this.eofMarker )
		{
			return( -1 );
		}
		
		try
		{
			// A RandomAccessFile is used in preference to the input stream when both are set.
			if( raf != null )
			{
				return( raf.read( buffer, offset, length ));
			}
			if( is != null )
			{
				return( is.read( buffer, offset, length ));
			}
		
			// neither a file nor an input stream to read from
			throw new XAPIException();
		}
		catch( IOException io )
		{
			throw new XAPIException( io );
		}	
	}
	
	/**
	 * Private function for peeking at the next byte
	 * 
	 * If @see #isAvailable() completes without exception peek will
	 * return the next character without blocking. translateBuffer invokes
	 * isAvailable() to know whether or not it should call this method
	 * 
	 * @return the next byte, or -1 if there is none
	 */
	private int peekNext()
	{
		if( this.eofMarker )
		{
			return( -1 );
		}
		
		try
		{
			int next = -1;
			long marker = 0;
			if( raf != null )
			{
				// The file pointer is restored so the peeked byte is still read later.
				marker = raf.getFilePointer();
				next = raf.read();
				raf.seek( marker );
			}
			else
			if( is != null && is.markSupported() )
			{
				// Without mark support no byte is peeked; -1 is returned and translateBuffer
				// keeps the CR.
				is.mark(1);
				next = is.read();
				is.reset();
			}
			return( next );
		}
		catch( IOException ioException )
		{
			throw new XAPIException( ioException );
		}
	}
	
	/**
	 * This is an internal function for determining if there are more bytes
	 * in the underlying resource. For files it asks the stream whether it is at
	 * its end, for input streams it checks the available byte count. If bytes are available
	 * @see #peekNext()
	 * will return successfully.
	 * 
	 * @return <code>true</code> if a read would complete without throwing
	 */
	private boolean isAvailable()
	{
		// we have a funny EOFMarker
		if( this.eofMarker )
		{
			return( false );
		}
		
		if( raf != null )
		{
			return( !stream.getEndOfStream() );
		}
		// input streams need additional work
		
		try {
			
			// If nothing is buffered yet, a trailing CR is kept even if a LF arrives later.
			if( is.available() <= 0 )
			{
				return( false );//matches RAF
			}
			return( true );
		
		} catch (IOException e) {
			throw new XAPIException( e );
		}
	}

	/*
	 * @return the eofMarker
	 */
	public boolean isEofMarker() {
		return eofMarker;
	}

	/*
	 * @param eofMarker the eofMarker to set
	 */
	public void setEofMarker(boolean eofMarker) {
		// Clearing the marker lets reads reach the underlying source again.
		this.eofMarker = eofMarker;
	}
}
