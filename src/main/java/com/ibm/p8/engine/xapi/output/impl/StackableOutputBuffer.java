package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * A class extending ByteArrayOutputStream which can have another OutputStream as its delegate.
 */
public abstract class StackableOutputBuffer extends ByteArrayOutputStream
{
    protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    private ThreadCheck threadCheck;

    /**
     * The OutputStream to send flush()es to.
     */
    private OutputStream outputStream = null;

    /**
     * The point up to which this output buffer has flushed data.
     */
    private int currentPosition = 0;

    public StackableOutputBuffer(ThreadCheck threadCheck)
    {
        super();
        this.threadCheck = threadCheck;
        assert this.threadCheck != null;
    }

    /**
     * Returns the unflushed data in the buffer.
     */
    byte[] getUnflushedContent()
    {
        // Copies the bytes from currentPosition up to size(). Example: size 50 and position 30
        // give 20 bytes. When nothing is pending, the result is an empty array.
        int unflushedBytes = getUnflushedBytes();
        byte unflushed[] = new byte[unflushedBytes];
        System.arraycopy(this.buf, currentPosition, unflushed, 0, unflushedBytes);
        return unflushed;
    }

    protected void setOutputStream(OutputStream outputStream)
    {
        this.outputStream = outputStream;
    }

    protected OutputStream getOutputStream()
    {
        return outputStream;
    }

    protected int getCurrentPosition()
    {
        return currentPosition;
    }

    /**
     * No range check is made here. Callers must keep 0 <= position <= size(), because
     * getUnflushedBytes and getUnflushedContent rely on it.
     */
    protected void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
    }
    
    public int getUnflushedBytes()
    {
        // Counts bytes written but not yet flushed. Bytes before currentPosition have already been
        // sent on.
        return size() - currentPosition;
    }
}
