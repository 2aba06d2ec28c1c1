package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.InputStream;

/**
 * Provides stream implementation for a java.io.InputStream. Seek is not supported.
 * @see {@link com.ibm.phpj.streams.FileStream}
 */
public class InputStreamFileStreamImpl extends FileStreamBaseImpl {
   
  
  /**
   * Read-only, unseekable stream over an InputStream. The source is named buffer.
   */
  private InputStream buffer;
  private boolean endOfStream = false;
  /**
   * Counts bytes actually consumed. Reads of 0 or -1 leave it unchanged.
   */
  private int currentPosition = 0;
  private static final int INPUT_STREAM_END_OF_FILE = -1; // as dictated by InputStream

  /**
   * INTERNAL
   * Create a new InputStreamFileStreamImpl.  DO NOT CALL DIRECTLY.  Call StreamFactory.createInputStreamFileStream(...)
   * 
   * @param services
   * @param buffer
   * @param fileName
   * @param configurationOptions
   * @param accessMode
   * @param streamContext
   * @param fileStreamType System defined stream type. Use null for user defined stream type.
   */
  public InputStreamFileStreamImpl(RuntimeServices services,
                                   InputStream buffer,
                                   String fileName,
                                   ConfigurationOptions configurationOptions,
                                   String accessMode,
                                   StreamContext streamContext, FileStreamType fileStreamType)
  {   
    
    StreamFeatures streamFeatures = new StreamFeatures();
    streamFeatures.setRead(true).setSeek(false).setWrite(false).setPeek(true);
    
    this.buffer = buffer;
 
    if (accessMode.startsWith("r+") //$NON-NLS-1$
        || accessMode.startsWith("w") //$NON-NLS-1$
        || accessMode.startsWith("w+") //$NON-NLS-1$
        || accessMode.startsWith("a") //$NON-NLS-1$
        || accessMode.startsWith("a+") //$NON-NLS-1$
        || accessMode.startsWith("x") //$NON-NLS-1$
        || accessMode.startsWith("x+")){ //$NON-NLS-1$    
      streamFeatures.setWrite(true);
    }
    
    
    // For modes beginning with w, a or x, the feature flags mark the stream write-only. Modes
    // beginning with r keep read enabled.
    if (accessMode.startsWith("w") //$NON-NLS-1$
        || accessMode.startsWith("a") //$NON-NLS-1$
        || accessMode.startsWith("x")){ //$NON-NLS-1$    
      streamFeatures.setRead(false);
    }
    
    
    setStreamContext(streamContext);
    setStreamFeatures(streamFeatures);
    setAccessMode(accessMode);
    setStreamType(fileStreamType);
    setActualFileName(fileName);
    setConfigurationOptions(configurationOptions);
    
    // Any mode starting with "a", such as "ab", is rejected. This happens only after the base
    // fields have been set.
    if (accessMode.startsWith("a") || accessMode.startsWith("a+")){ //$NON-NLS-1$ //$NON-NLS-2$
      throw new XAPIException(XAPIExceptionCode.InvalidArgument);
    }
  }
  
  public int read(byte[] buffer, int offset, int length) {
    assert(this.buffer != null);
    String accessModes = super.getAccessMode();
     
    try
    {
      // Access is decided by the mode prefix, not by the feature flags. "rb" matches "r". Other
      // modes return 0 without touching the source.
      if (accessModes.startsWith("r") //$NON-NLS-1$
          || accessModes.startsWith("r+") //$NON-NLS-1$
          || accessModes.startsWith("w+") //$NON-NLS-1$
          || accessModes.startsWith("a+") //$NON-NLS-1$
          || accessModes.startsWith("x+")){ //$NON-NLS-1$  
        int bytesRead = this.buffer.read(buffer, offset, length);
        
        if (bytesRead == INPUT_STREAM_END_OF_FILE){
          endOfStream = true;
        }
        if (bytesRead > 0) {
          currentPosition += bytesRead;
        }
        
        return bytesRead;
      }
      return 0;
    }
    catch(Exception e)
    {
      throw new XAPIException(e);
    }
  }
  
  public void flush() {
    assert(buffer != null);
  }
  
  public int tell() {
    assert(buffer != null);
    return currentPosition;
  }
  
  public boolean getEndOfStream() {
    return endOfStream;
  }
  
  public int peek(byte[] buffer, int length) {
      assert (this.buffer != null);
      
      String accessModes = super.getAccessMode();
      
      try {
    	if (accessModes.startsWith("r") //$NON-NLS-1$
    	        || accessModes.startsWith("r+") //$NON-NLS-1$
    	        || accessModes.startsWith("w+") //$NON-NLS-1$
    	        || accessModes.startsWith("a+") //$NON-NLS-1$
    	        || accessModes.startsWith("x+")){ //$NON-NLS-1$ 
	        // Peek depends on mark/reset. If the source does not support mark, reset throws, and
	        // that is rethrown as XAPIException. The mark limit equals length, which covers
	        // everything the loop can read.
	        this.buffer.mark(length);
	        
	        int totalRead = 0;
	        while (true) {
	          int bytesRead = this.buffer.read(buffer, totalRead, length-totalRead);
	          if (bytesRead == INPUT_STREAM_END_OF_FILE) {
	            // Nothing left to peek is the end of the stream, as a read would find.
	            if (totalRead == 0) {
	              endOfStream = true;
	            }
	            break; // eof
	          }
	          totalRead += bytesRead;
	          // A request for zero bytes ends here on the first pass.
	          if (totalRead == length) {
	            break; // all bytes read
	          }
	        }
	        this.buffer.reset();
	        return totalRead;
    	}
    	else 
    		return 0;
      } catch (Exception e) {
        throw new XAPIException(e);
      }
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.phpj.streams.FileStream#getStreamImplementationType()
   */
  public StreamImplementationTypes getStreamImplementationType() {
    return StreamImplementationTypes.File;
  }
}
