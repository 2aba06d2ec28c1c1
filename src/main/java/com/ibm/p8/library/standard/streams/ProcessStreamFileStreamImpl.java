/*
 * Turns a child process's standard output or standard input into a one-way stream. The constructor
 * wraps one process pipe in a read or write stream from StreamFactory, and most calls delegate to
 * that wrapped stream. dispose closes the process pipes, waits for the process to end and stores
 * the exit code that getExitValue returns.
 */
package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFactory;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.IOException;

public class ProcessStreamFileStreamImpl extends FileStreamBaseImpl {

  private FileStream wrappedStream;
  private Process procOwner;
  private RuntimeServices runtimeServices;
  /**
   * Counts only bytes reported by write, so tell on a read-mode stream stays 0.
   */
  private int bytesXfered = 0;
  /**
   * Stays 0 until dispose records the exit code.
   */
  private int exitValue = 0;



  public ProcessStreamFileStreamImpl(RuntimeServices services,
                                     Process proc,
                                     ConfigurationOptions co,
                                     boolean readMode,
                                     boolean translateMode,
                                     String mode,
                                     StreamContext streamContext,
                                     FileStreamType fileStreamType) {
    procOwner = proc;
    runtimeServices = services;
    setStreamContext(streamContext);
    setStreamType(fileStreamType);
    StreamFeatures fs = new StreamFeatures();
    fs.setLock(false).setPeek(false).setSeek(false).setTruncate(false).setTranslate(translateMode);
    if (readMode) {

      fs.setRead(true).setWrite(false);
      // The wrapped stream gets an empty file name and null context and type; mode "r" makes it
      // readable, and "w" below is a mode the output wrapper accepts.
      wrappedStream = StreamFactory.createInputStreamFileStream(runtimeServices, proc.getInputStream(), "", co, "r", null, null); //$NON-NLS-1$ //$NON-NLS-2$

    } else {

      fs.setWrite(true).setRead(false);
      wrappedStream = StreamFactory.createOutputStreamFileStream(runtimeServices, proc.getOutputStream(), "", co, "w", null, null); //$NON-NLS-1$ //$NON-NLS-2$

    }
    setAccessMode(mode);
    setStreamFeatures(fs);
  }



  public int tell() {
    return bytesXfered;
  }

  public void flush() {
    wrappedStream.flush();
  }

  public boolean getEndOfStream() {
    return wrappedStream.getEndOfStream();
  }

  public int peek(byte[] buffer, int length) {
    // fgets finds the end of the line by peeking; the process output is peeked through the wrapped stream.
    return wrappedStream.peek(buffer, length);
  }

  public int read( byte[] buffer, int offset, int length ) {

    int totalBytesRead = 0;

    if (getStreamFeatures().getTranslate()) {
      // Each translated read builds a fresh Translator over the process's raw input stream,
      // bypassing the wrapped stream.
      Translator trans = new Translator(this, procOwner.getInputStream());
      totalBytesRead = trans.translateInbound(buffer, offset, length, false);
    }
    else {
      totalBytesRead = wrappedStream.read(buffer, offset, length);
    }
    return totalBytesRead;
  }

  public int write(byte[] buffer, int offset, int length) {

    if (getStreamFeatures().getTranslate()){
      // Translation returns a new buffer holding exactly the bytes to send, hence offset 0 and its
      // full length; bytesXfered counts bytes after translation.
      buffer = Translator.translateOutbound(buffer, offset, length);
      length = buffer.length;
      offset = 0;
    }
    int bytesWritten = wrappedStream.write(buffer, offset, length);
    bytesXfered += bytesWritten;
    return bytesWritten;
  }


  public int getExitValue() {
    return exitValue;
  }



  @Override
  public void dispose() {
    // close the process streams, then wait for the process to end.
    // if retrieving the exit value raises an illegal thread state exception, the exit value is set to 255.
    try {
      procOwner.getOutputStream().close();
      procOwner.getErrorStream().close();
      procOwner.getInputStream().close();
      // exitValue is read after waitFor returns. An IOException or InterruptedException leaves
      // exitValue unchanged, and super.dispose runs in every case.
      procOwner.waitFor();
      exitValue = procOwner.exitValue();
    } catch (IllegalThreadStateException itse) {
      exitValue = 255;
    } catch (IOException e) {
    } catch (InterruptedException e) {
    }
    super.dispose();
  }

}
