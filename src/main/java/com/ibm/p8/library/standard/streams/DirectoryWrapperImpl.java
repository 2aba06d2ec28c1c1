package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.DirectoryWrapper;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;

import java.io.File;

/**
 * Directory wrapper implementation.
 * 
 */

public class DirectoryWrapperImpl extends FileStreamBaseImpl implements DirectoryWrapper {
	
	 /** the wrapped file object */
	private File file = null;
	
	/** the current index */
	private int index;
	 
	/** The contents of the directory **/
	private String[] contents;

	/** dead flag */
	private boolean dead = false;

	/** The read access not specified */
    private static final int READ_ACCESS_NOT_SPECIFIED = 0;

    /** The directory stream name */
    private static final String DIRECTORY_STREAM_NAME = "dir"; //$NON-NLS-1$	
	
    /**
     * Create a directory wrapper implementation.
     * 
     * @param runtimeServices the PHP runtime services.
     * @param fileName the file name requested.
     * @param actualName the actual file name.
     * @param configurationOptions the PHP configuration options.
     * @param mode the file opening mode.
     * @param streamContext the PHP stream context.
     * @param streamType the stream type.
     */
	public DirectoryWrapperImpl(RuntimeServices runtimeServices, String fileName, 
			String actualName,ConfigurationOptions configurationOptions, String mode, 
			StreamContext streamContext, FileStreamType streamType)
	{

		// initialize stream
		this.setStreamContext(streamContext);
		StreamFeatures streamFeatures = new StreamFeatures();
		// The stream is readable and seekable but not writable. Entries come from next(), and
		// seeking only rewinds the listing.
		streamFeatures.setRead(true).setSeek(true).setWrite(false);
		streamFeatures.setLock(false).setPeek(false).setTruncate(false);
		// create the file
		try {
			this.file =new File (actualName);
			this.setStreamContext(streamContext);
			this.setStreamFeatures(streamFeatures);
			this.setAccessMode(mode);
			this.setStreamType(streamType);
	
			// A failure to resolve the canonical path is wrapped in an XAPIException by the catch
			// block below.
			String canonicalFileName = this.file.getCanonicalPath();
			this.setActualFileName(canonicalFileName);
			this.setConfigurationOptions(configurationOptions);
			this.contents = null;
	        if (file!=null){
	        	// File.list() returns null when the path is not a directory or cannot be read.
	        	// next() then returns null on its first call.
	        	this.contents =file.list();
	        }
			index=0;
		} catch (Exception exception) {
			throw new XAPIException(exception);
		}
	}

	/**
	 * Read method.
	 */
	public int read(byte[] dataArray, int position, int length){
		// Byte reads always return 0. Directory entries are only available through next().
		return READ_ACCESS_NOT_SPECIFIED;
	}

	/**
	 * Flush method.
	 */
	public void flush(){
	}

	/**
	 * Return the current position of the stream.
	 */
	public int tell(){
		// The position is always reported as 0, whatever next() has consumed.
		return READ_ACCESS_NOT_SPECIFIED;
	}
	
	/**
	 * Has the stream been disposed.
	 */
    public boolean isDisposed()
    {
		return this.dead;
    }

    /**
     * Dispose of the stream
     */
    public void dispose()
    {
        // release the file
    	this.file = null;
        this.dead = true;
    }
	 
	 /**
	  * Get next from the directory.
	  * 
	  * @return the return name.
	  */
	 public String next() {
		 String returnValue = null;
		 // check for empty directory
		 if (this.contents == null) {
			 return returnValue;
		 }
		 // if first call return dot
		 if (this.index == 0) {
			 returnValue = ".";  //$NON-NLS-1$
		 }
		 // if second call return dot dot
		 else if (this.index == 1) {
			 returnValue = "..";  //$NON-NLS-1$
		 }
		 // else get the next from the file list
		 else if (this.index - 2 < this.contents.length) {
			 returnValue = this.contents[this.index-2];
		 }
		 // increment the index
		 this.index++;
		 return returnValue;
	 }

	 /**
	  * Reset the directory.
	  */
	 public void reset() {
		 this.index = 0;
	 }
	 
	/**
	 * Get the end of stream status.
	 */
	public boolean getEndOfStream(){
		// This is always false. The end of the listing is signalled only by next() returning null.
		return false;
	}

	/**
	 * Gets the stream name as used in stream_get_meta_data
	 */
	public String getName(){
		
		return DIRECTORY_STREAM_NAME;
	}

	/**
	 * Set the stream to a new position.
	 */
	public void seek(int offset, SeekPosition whence)
	{
		// Offset and whence are ignored, so any seek rewinds to the first entry.
		this.reset();
	}

}
