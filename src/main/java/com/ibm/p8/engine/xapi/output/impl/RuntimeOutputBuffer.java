/*
 * Forms the bottom of the StackedOutputStream stack: user buffers above flush into it, and it
 * sends unsent bytes on to the stream given by setOutputStream. The stack never pops it. With
 * implicit flushing on, each write is passed on and the downstream stream flushed at once. The
 * current position marks how much has been sent.
 */
package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Writes data into a ByteArrayOutputStream. Handles implicit flushing.
 */
public final class RuntimeOutputBuffer extends StackableOutputBuffer
{
    private ThreadCheck threadCheck;

    private boolean doImplicitFlush = false;

    protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    RuntimeOutputBuffer(ThreadCheck threadCheck)
    {
        super(threadCheck);
        this.threadCheck = threadCheck;
    }

    @Override
    public void reset()
    {
        threadCheck.checkCallingThreadAndRuntime();
        super.reset();

        // Reset empties the array, so the sent mark must return to 0, or the next flush would get
        // a negative length.
        setCurrentPosition(0);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG, "4000");
        }
    }

    public void setImplicitFlush(boolean implicit)
    {
        this.doImplicitFlush = implicit;
    }

    @Override
    public synchronized void write(byte[] b, int off, int len)
    {
        super.write(b, off, len);

        if (doImplicitFlush)
        {
            flushToClient();
        }
    }

    @Override
    public synchronized void write(int b)
    {
        super.write(b);

        if (doImplicitFlush)
        {
            flushToClient();
        }
    }

    @Override
    public void flush() throws IOException
    {
        threadCheck.checkCallingThreadAndRuntime();

        // Data stays buffered and the mark does not move, so a later flush sends it once a stream
        // is set.
        if (getOutputStream() == null)
        {
            //there is no output stream set
            return;
        }

        int currentPosition = getCurrentPosition();
        // Only bytes past the mark are sent. For example, size 10 and mark 4 writes bytes 4 to 9
        // and moves the mark to 10. The array keeps all output for toByteArray.
        int flushLength = this.size() - currentPosition;
        this.getOutputStream().write(buf, currentPosition, flushLength);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object inserts[] = {currentPosition, flushLength, this.getOutputStream().getClass()};
            LOGGER.log(P8Level.DEBUG, "5539", (Object[])inserts);
        }

        setCurrentPosition(this.size());
    }

    private void flushToClient()
    {
        try
        {
            flush();
            OutputStream sapiOutput = this.getOutputStream();
            // flush() returns early with no stream, so check again before flushing it.
            if (sapiOutput != null)
                sapiOutput.flush();
        }
        catch (IOException ioexception)
        {
            if (LOGGER.isLoggable(P8Level.SEVERE))
            {
                Object inserts[] = {ioexception};
                LOGGER.log(P8Level.SEVERE, "3106", (Object[])inserts);
            }
            // This turns the IOException into an unchecked error, so write can still override
            // without throwing IOException.
            throw new FatalError("IOException while flushing SAPI output stream: " + ioexception);
        }
    }
}
