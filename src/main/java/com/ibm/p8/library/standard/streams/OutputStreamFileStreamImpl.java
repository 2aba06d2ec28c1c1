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

import java.io.IOException;
import java.io.OutputStream;

/**
 * Provides stream implementation for a java.io.OutputStream. Seek is not supported.
 * Methods - peek and seek have no impl - as this class doesn't maintain
 * a buffer for everything added into the OutputStream class.
 */
public class OutputStreamFileStreamImpl extends FileStreamBaseImpl {

  private OutputStream buffer;
  private boolean endOfStream = false;
  private int currentPosition = 0;

  /**
   * INTERNAL
   * Create a new OutputStreamFileStreamImpl.  DO NOT CALL DIRECTLY.  Call StreamFactory.createOutputStreamFileStream(...)
   * 
   * @param services
   * @param buffer
   * @param fileName
   * @param configurationOptions
   * @param accessMode
   * @param streamContext
   * @param fileStreamType System defined stream type. Use null for user defined stream type.
   */
  public OutputStreamFileStreamImpl(RuntimeServices services,
                                    OutputStream buffer,
                                    String fileName,
                                    ConfigurationOptions configurationOptions,
                                    String accessMode,
                                    StreamContext streamContext, FileStreamType fileStreamType) {
    // The wrapped stream becomes owned by this object, which closes it in dispose().
    this.buffer = buffer;
    
    StreamFeatures streamFeatures = new StreamFeatures();
    streamFeatures.setRead(false).setSeek(false).setWrite(true).setPeek(false);
    
    setStreamContext(streamContext);
    setStreamFeatures(streamFeatures);
    setAccessMode(accessMode);
    setStreamType(fileStreamType);
    setActualFileName(fileName);
    setConfigurationOptions(configurationOptions);
    
    // Only modes starting with a, w or x are accepted, so "r" and "r+" throw here after the base
    // fields have been set.
    if (accessMode.startsWith("a")  //$NON-NLS-1$
        || accessMode.startsWith("w") //$NON-NLS-1$
        || accessMode.startsWith("x")) {  //$NON-NLS-1$
      // these are the only valid modes
    } else {
      throw new XAPIException(XAPIExceptionCode.InvalidArgument);
    }
  }
  
  public int write(byte[] buffer, int offset, int length) {

    try {
      // Clamps the length to the end of the array: a 10-byte array at offset 8 with length 5
      // writes and returns 2.
      if ( (offset+length) > buffer.length )
        length = buffer.length - offset;
      this.buffer.write(buffer, offset, length);
      currentPosition += length;
      return length;   
    } catch (Exception e) {
      throw new XAPIException(e);
    }
  }
  
  @Override
  public void dispose() {
    try {
      // Close errors are ignored so that super.dispose() always runs.
      this.buffer.close();
    } catch (IOException e) {
      // we should ignore the exception to allow the super class to close as well
    }
    super.dispose();     
  }

  public void flush() {
    // Nothing is forwarded to the wrapped stream.
    assert(buffer != null);
  }
  
  public int tell() {
    assert(buffer != null);
    return currentPosition;
  }
  
  public boolean getEndOfStream() {
    return endOfStream;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.phpj.streams.FileStream#getStreamImplementationType()
   */
  public StreamImplementationTypes getStreamImplementationType() {
    return StreamImplementationTypes.File;
  }
}
