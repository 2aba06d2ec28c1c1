/*
 * Exposes a file on disk as a seekable, lockable, truncatable stream backed by one
 * RandomAccessFile. The constructor turns the access mode string into read, write, peek and
 * translate features, opens the file, and applies append positioning or truncation. Read, write
 * and peek then check those features. A separate filePointer, kept up by read, write and seek, is
 * what tell reports, while endOfStream is set by read, peek and testEOF and cleared only by seek.
 * On Windows with a "t" mode, reads go through a Translator and writes through
 * Translator.translateOutbound.
 */
package com.ibm.p8.library.standard.streams;

import com.ibm.p8.library.utils.LibraryUtils;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStreamBaseImpl;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.LockOperation;
import com.ibm.phpj.streams.LockResult;
import com.ibm.phpj.streams.SeekPosition;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.NonWritableChannelException;
import java.util.logging.Logger;

public class FileSystemFileStreamImpl extends FileStreamBaseImpl {

  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.CoreLibrary);
  private RandomAccessFile randomAccessFile;
  /**
   * Set when a read returns -1, when testEOF finds nothing after a short read, or when peek starts
   * past the last byte; only seek clears it.
   */
  private boolean endOfStream = false;


  private static final String RAF_READ_ONLY_MODE = "r"; //$NON-NLS-1$
  private static final String RAF_READ_WRITE_MODE = "rw"; //$NON-NLS-1$

  private static final int RAF_END_OF_FILE = -1; // as defined by RandomAccessFile

  /**
   * Position reported by tell; advanced by read and write and re-read from the file only in seek.
   */
  private long filePointer;

  /**
   * Non-null only on Windows, when the mode has "t" after its first character and the stream is
   * readable.
   */
  private Translator readTranslator;

  /**
   * At most one lock is kept: lock releases this one before requesting another.
   */
  private FileLock lastFileLock;

  /**
   * Construct a new FileSystemFileStreamImpl
   *
   */
  public FileSystemFileStreamImpl(RuntimeServices services, String fileName, String actualFileName,
      ConfigurationOptions co, String mode, StreamContext streamContext, FileStreamType fileStreamType) throws IOException {

    StreamFeatures streamFeatures = new StreamFeatures();
    streamFeatures.setRead(false).setSeek(true).setWrite(false);
    streamFeatures.setLock(true).setPeek(false).setTruncate(true);

    // rwChar is '+', searched from index 1, so "r+", "w+" and "rb+" all select read/write. For
    // example, "rb+" enables read, write and peek, "rb" is read-only and "wb" is write-only; a
    // mode starting with any other letter leaves read and write off.
    char rwChar = "r+".charAt(1); //$NON-NLS-1$

    if (mode.length() > 1 && (mode.indexOf(rwChar, 1) != -1)) {
      //read/write mode requested
      streamFeatures.setRead(true).setWrite(true).setPeek(true);
    } else if (mode.startsWith(RAF_READ_ONLY_MODE)) {
      //read mode requested
      streamFeatures.setRead(true).setPeek(true);
    } else if (mode.startsWith("w") || mode.startsWith("a") || mode.startsWith("x")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      //write only mode - the random access file is still opened read/write
      streamFeatures.setWrite(true);
    }

    try {
      // regardless of mode requested, the random access file is first tried in "rw" mode so that it can be locked.
      randomAccessFile = new RandomAccessFile(actualFileName, RAF_READ_WRITE_MODE);
    } catch (FileNotFoundException fnfe) {
      // A file that cannot be opened "rw" is fatal only when writing was requested; otherwise it
      // is reopened "r", and a later exclusive lock then ends in NonWritableChannelException.
      if (streamFeatures.getWrite()) { //isWrite
        throw fnfe;
      }
      randomAccessFile = new RandomAccessFile(actualFileName, RAF_READ_ONLY_MODE);
    }

    // The read translator wraps the same RandomAccessFile, so it shares the file position.
    if (LibraryUtils.isWindows() && mode.indexOf("t", 1) != -1 )
    { //$NON-NLS-1$
      streamFeatures.setTranslate(true);

      if (streamFeatures.getRead()) { //isRead
        readTranslator = new Translator(this, randomAccessFile);
      }
    }

    setStreamContext(streamContext);
    setStreamFeatures(streamFeatures);
    setAccessMode(mode);
    setStreamType(fileStreamType);
    // getCanonicalPath may throw IOException, which leaves the constructor like the open failures
    // above.
    String realAbsolutePath = (new File(actualFileName)).getCanonicalPath();
    setActualFileName(realAbsolutePath);
    setConfigurationOptions(co);

    long fileSize = randomAccessFile.length();
    if (mode.startsWith("a") || mode.startsWith("a+")) { //$NON-NLS-1$ //$NON-NLS-2$
      //append file mode requested
      randomAccessFile.seek(fileSize);

    }

    //w mode   - Truncate file to zero length or create text file for writing.
    //w+ mode  - Open for reading and writing; otherwise it has the same behavior as "w".
    if (mode.startsWith("w") || mode.startsWith("w+")) { //$NON-NLS-1$ //$NON-NLS-2$
      // Only modes beginning with "w" truncate; "r", "a" and "x" keep existing content.
      randomAccessFile.setLength(0L); //NOSONAR
    }



  }

  @Override
  public void dispose() {
    // The base class is disposed first; a close failure is wrapped in XAPIException and leaves the
    // field non-null.
    super.dispose();
    try {
      if (randomAccessFile != null) {
        randomAccessFile.close();
        randomAccessFile = null;
      }
    } catch (Exception e) {
      throw new XAPIException(e);
    }
  }

  public int read(byte[] buffer, int offset, int length) { //NOSONAR

    assert (randomAccessFile != null);

    try {
      // An unreadable stream returns 0 rather than -1, so endOfStream is not set.
      if (!getStreamFeatures().getRead()) { //isRead
        return 0;
      }

      int bytesRead = 0;

      if (readTranslator != null) {
        bytesRead = readTranslator.translateInbound(buffer, offset, length, true);
      }
      else {
        bytesRead = randomAccessFile.read(buffer, offset, length);
      }
      // -1 leaves filePointer alone; any other count is added to it. A short read, such as 40
      // bytes of 100 asked, calls testEOF to check whether anything follows.
      if (bytesRead == RAF_END_OF_FILE ) {
        endOfStream = true;
      } else {
        filePointer += bytesRead;
        if (length > bytesRead) {
          this.testEOF();
        }
      }
      return bytesRead;
    } catch (IOException e) {
      throw new XAPIException(e);
    }
  }

  public int write(byte[] buffer, int offset, int length) {

    // The caller's length is kept because translation may write a different number of bytes; both
    // the return value and filePointer use the caller's count.
    int requestedLength = length;
    assert (randomAccessFile != null);
    try {

      String mode = getAccessMode();
      // Every append-mode write first moves to the current end, even a zero-length one.
      if (mode.startsWith("a") || mode.startsWith("a+")) { //$NON-NLS-1$ //$NON-NLS-2$
        //append mode requested
        //each write operation in append mode sets the file pointer to the end of the file
        randomAccessFile.seek(randomAccessFile.length());
      }

      if (length <= 0) {
        return 0;
      }

      if (getStreamFeatures().getWrite()) {
        if (getStreamFeatures().getTranslate()) {
          buffer = Translator.translateOutbound(buffer, offset, length);
          length = buffer.length;
          offset = 0;
        }
        randomAccessFile.write(buffer, offset, length);
        filePointer += requestedLength;
      }
      else {

        requestedLength = 0;
      }

      return requestedLength;

    } catch (IOException e) {
      throw new XAPIException(e);
    }
  }

  public void seek(int offset, SeekPosition position) {

    assert (randomAccessFile != null);
    try {
      // Any position other than Current or End treats offset as absolute. Example: with a 100-byte
      // file, seek(-10, End) goes to 90; at 30, seek(5, Current) goes to 35.
      long destination = offset;

      if (position == SeekPosition.Current) {
        long currPos = randomAccessFile.getFilePointer();
        destination = currPos + offset;
      }
      else if (position == SeekPosition.End) {
        long fileLen = randomAccessFile.length();
        destination = fileLen + offset;
      }
      randomAccessFile.seek(destination);
      // Clearing both EOF flags lets reads resume after a seek back from the end.
      endOfStream = false;

      filePointer = randomAccessFile.getFilePointer();
      if (readTranslator != null) {
        readTranslator.setEofMarker(false);
      }
    } catch (IOException e) {
      throw new XAPIException(e);
    }
  }


  public void flush() {
    assert (randomAccessFile != null);
    try {
      FileChannel channel = randomAccessFile.getChannel();
      if (channel != null) {
        // force(true) pushes both content and metadata to the storage device.
        channel.force(true);
      }       
    } catch (IOException e) {
      throw new XAPIException(e);
    }
  }


  public int tell() {
    assert (randomAccessFile != null);
    return (int)filePointer;
  }

  public boolean getEndOfStream() {
    return endOfStream;
  }

  public LockResult lock(LockOperation operation, boolean waitForLock) {

    assert (randomAccessFile != null);

    // Failure stays the result when an IOException or NonWritableChannelException stops locking;
    // the IOException is only logged at debug level.
    LockResult returnValue = LockResult.Failure;
    boolean shared = true; // shared by default

    try {
      switch (operation) {

      case Unlock: {

        if (lastFileLock != null) {
          lastFileLock.release();
          lastFileLock = null; // mark lock as gone
        }

        returnValue = LockResult.Success;
        break;
      }

      // ExclusiveLock only clears shared and falls through to the SharedLock code.
      case ExclusiveLock: {
        shared = false;
        // now fall into SharedLock
      }

      case SharedLock: {

        FileChannel channel = randomAccessFile.getChannel();
        // The old lock is released before the new one is requested, so if acquisition fails, no
        // lock is held afterwards.
        if (lastFileLock != null) {
          lastFileLock.release();
          lastFileLock = null;
        }
        // A blocking request waits in channel.lock; a non-blocking one uses tryLock, whose null
        // result becomes WouldHaveBlocked.
        if (waitForLock) {
          lastFileLock = channel.lock(0, 0, shared);
          returnValue = LockResult.Success;
        }
        else {

          lastFileLock = channel.tryLock(0, 0, shared);
          if (lastFileLock == null) {
            // null means it couldn't lock the range because someone else has an incompatible lock.
            returnValue = LockResult.WouldHaveBlocked;
          }
          else {
            returnValue = LockResult.Success;
          }
        }

        break;
      }

      default: {
        assert false : "Unreachable code"; //$NON-NLS-1$
        break;
      }

      } // end of switch

    } catch (IOException ioe) {
      if (LOGGER.isLoggable(P8Level.DEBUG)) {
        Object w[] = { ioe };
        LOGGER.log(P8Level.DEBUG, "2540", w); //$NON-NLS-1$
      }
    } catch (NonWritableChannelException wex) { // means the file was only opened for read and we can't lock in this mode
    }

    return returnValue;
  }

  public int peek(byte[] buffer, int length) {
    assert (randomAccessFile != null);

    try {

      // we only allow peeking if we have been opened for read
      if (!getStreamFeatures().getPeek()) { //isPeek
        return 0;
      }

      // Peek must leave no trace, so the translator's EOF marker and the file position are saved
      // here and restored afterwards. Translate with peek implies the stream is readable, so
      // readTranslator is non-null here.
      boolean orgEof = false;
      if (getStreamFeatures().getTranslate()) {
        orgEof = readTranslator.isEofMarker();
      }

      long initialPosition = randomAccessFile.getFilePointer();

      // we need to indicate true EOF without the EOF marker
      if (initialPosition > randomAccessFile.length() - 1) {
        // Example: a 100-byte file at position 100 gives 100 > 99, so endOfStream is set although
        // nothing is consumed.
        endOfStream = true;
      }

      int totalRead = 0;

      // Loops because one read may return fewer bytes than asked; it stops at length bytes or end
      // of file.
      while (true) {
        int bytesRead = 0;
        if (readTranslator != null) {   
          bytesRead = readTranslator.translateInbound(buffer, totalRead, length - totalRead, true);
        }
        else {
          bytesRead = randomAccessFile.read(buffer, totalRead, length-totalRead);
        }

        if (bytesRead == -1) {
          break; // EOF
        }

        totalRead += bytesRead;

        if (totalRead == length)
          break; // completed
      }

      // filePointer was never changed, so after this seek tell is unaffected.
      randomAccessFile.seek(initialPosition);

      if (readTranslator != null) {
        readTranslator.setEofMarker(orgEof);
      }

      return totalRead;
    } catch (IOException ioe) {
      throw new XAPIException(ioe);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.phpj.streams.FileStream#getStreamImplementationType()
   */
  public StreamImplementationTypes getStreamImplementationType() {
    return StreamImplementationTypes.File;
  }

  public void setLength(int newLen) {
    try {
      long currLen = randomAccessFile.length();

      // This early return comes before the write check, so on Windows a read-only stream succeeds
      // when the length is unchanged; elsewhere it throws InvalidState.
      if (LibraryUtils.isWindows() && (currLen == newLen)) return; // on Windows, nothing is done when the length is unchanged

      // make sure stream has write access
      if (!getStreamFeatures().getWrite()){ // isWrite
        throw new XAPIException(XAPIExceptionCode.InvalidState,
            "cannot truncate a readonly stream"); //$NON-NLS-1$
      }
      long currPos = randomAccessFile.getFilePointer();
      try {
        if (!LibraryUtils.isWindows() || currLen != newLen ) {
          randomAccessFile.setLength(newLen);

          // if the length has been increased, fill the new region with zeros.
          if (currLen < newLen) {
            // The added region is filled by writing zeros from the old end. Example: growing 10
            // bytes to 14 writes 4 zero bytes at positions 10 to 13.
            randomAccessFile.seek(currLen);
            for (long i = newLen - currLen; i > 0; i--) {
              randomAccessFile.write(0);
            }
          }
        }
      } catch (Exception e) {
        // The finally block restores the saved position whether resizing succeeds or fails.
        throw new XAPIException(e);
      } finally {
        // restore file position
        randomAccessFile.seek(currPos);
      }
    } catch (IOException e) {
      throw new XAPIException(e);
    }
  }

  /**
   * Called by read after a short read. With a translator, its EOF marker decides. Otherwise one
   * byte is read as a probe and the position is restored, so the probe consumes nothing.
   */
  private void testEOF() {

    if (readTranslator != null && readTranslator.isEofMarker()) {
      endOfStream = true;
    }
    else {
      try {
        long marker = randomAccessFile.getFilePointer();
        if (randomAccessFile.read() == RAF_END_OF_FILE) {
          endOfStream = true;
        }
        randomAccessFile.seek(marker);
      } catch (IOException e) {
        throw new XAPIException(e);
      }
    }
  }
}
