package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.OutputBufferInformation;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * Stacks multiple StackableOutputStreams on top of each other to buffer content. Calls to write on these are routed to
 * the current buffer; it is possible to manipulate the output stack in three ways: <li>To reset a buffer and remove all
 * buffers above it. <li>To allow the current buffer to be flushed by calling down the stack of Stackable streams. <li>
 * To add new streams to the stack. Old buffers cannot be written to, and once popped cannot be reaccessed.
 * StackedOutputBuffers are flushed but not closed.
 */
public class StackedOutputStream extends OutputStream
{
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    private ThreadCheck threadCheck;

    /**
     * The stack of buffers; the runtime buffer always sits at the bottom.
     */
    private Stack<StackableOutputBuffer> buffers = new Stack<StackableOutputBuffer>();

    /**
     * When set, adding a user buffer fails and removes all user buffers.
     */
    private boolean bufferLock;

    public StackedOutputStream(ThreadCheck threadCheck)
    {
        this.threadCheck = threadCheck;
        // The runtime buffer is pushed here and can never be popped, because hasUserBuffers
        // requires more than one entry. So get(0) and peek always find a buffer.
        buffers.push(new RuntimeOutputBuffer(threadCheck));
    }

    public void setOutputStream(OutputStream outputStream)
    {
        // Only the bottom buffer writes to this stream. User buffers flush into the buffer beneath
        // them.
        getRuntimeBuffer().setOutputStream(outputStream);
    }

    public OutputStream getOutputStream()
    {
        OutputStream out = getRuntimeBuffer().getOutputStream();
        assert !(out instanceof StackableOutputBuffer) : "The final output buffer was a stackable output buffer.";
        return out;
    }

    public RuntimeOutputBuffer getRuntimeBuffer()
    {
        // Index 0 is always the RuntimeOutputBuffer pushed in the constructor.
        return (RuntimeOutputBuffer)buffers.get(0);
    }

    public StackableOutputBuffer getCurrentBuffer()
    {
        return (StackableOutputBuffer)buffers.peek();
    }

    @Override
    public void write(int b) throws IOException
    {

        // Writes go to the top buffer, which is the runtime buffer when no user buffers exist.
        getCurrentBuffer().write(b);

    }

    @Override
    public void write(byte b[], int offset, int length) throws IOException
    {

        getCurrentBuffer().write(b, offset, length);

    }

    @Override
    public void write(byte b[]) throws IOException
    {

        getCurrentBuffer().write(b);

    }

    public String toString(String encoding) throws UnsupportedEncodingException
    {

        // This method and the following accessors see only the runtime buffer. Bytes still held in
        // user buffers are not included.
        return getRuntimeBuffer().toString(encoding);

    }

    public byte[] toByteArray()
    {

        return getRuntimeBuffer().toByteArray();

    }

    public int size()
    {

        return getRuntimeBuffer().size();

    }

    public void writeTo(OutputStream outputStream) throws IOException
    {

        getRuntimeBuffer().writeTo(outputStream);

    }

    @Override
    public void flush() throws IOException
    {

        // Flushes only the runtime buffer. User buffers are not drained into it first.
        getRuntimeBuffer().flush();

    }

    /**
     * Flushes the top level buffer.
     */
    public void flushCurrent() throws IOException
    {

        // A user buffer's output stream is the buffer beneath it, so this moves its data down one
        // level, not to the client.
        getCurrentBuffer().flush();

    }

    /**
     * Turn implicit flush ON (true) or OFF (false).
     * 
     * @param implicit_flush
     */
    public void setImplicitFlushing(boolean implicit_flush)
    {

        getRuntimeBuffer().setImplicitFlush(implicit_flush);

    }

    /**
     * User buffers are dropped without flushing, so their contents are lost.
     */
    public void reset()
    {

        // this should be called when the php program resets.
        removeUserBuffers();

        // ... and a base reset.
        getRuntimeBuffer().reset();

    }

    public void resetCurrent()
    {

        getCurrentBuffer().reset();

    }

    public byte[] getCurrentBufferUnflushedContent()
    {

        return getCurrentBuffer().getUnflushedContent();

    }

    /**
     * Pushes a new user buffer, configured with the callback, chunk size and permanent flag, on top of the stack.
     * Fails if the stack is locked or the callback is not invocable.
     */
    public boolean addUserBuffer(InvocableResults callback, long chunk_size, boolean permanent)
    {
        // The buffer is created before the checks and is discarded if either check fails.
        UserOutputBuffer newBuffer = new UserOutputBuffer(this.threadCheck, this);

        // When locked, every user buffer is removed without flushing, a doc-ref error is raised,
        // and false is returned.
        if (bufferLock)
        {
            // push an error; reset the whole thing.
            removeUserBuffers();
            ThreadLocalRuntime.getRuntimeInterpreter().raiseDocRefError(
                                                                        "ref.outcontrol",
                                                                        null,
                                                                        null,
                                                                        1,
                                                                        null,
                                                                        "Output.OutputStackLocked",
                                                                        null);
            return false;
        }

        if (callback != null)
        {
            // push it into the buffer.
            if (!callback.isInvocable(false))
            {
                return false;
            }

            newBuffer.setFlushCallback(callback);

        }
        // Chunk size and the permanent flag are stored as given.
        newBuffer.setChunkSize(chunk_size);
        newBuffer.setPermanent(permanent);

        // the new buffer flushes into the current top buffer.
        newBuffer.setOutputStream(getCurrentBuffer());

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object inserts[] = {buffers.size()};
            // The logged count is taken before the push and includes the runtime buffer.
            LOGGER.log(P8Level.DEBUG, "3083", (Object[])inserts);
        }

        // push in the new buffer.
        buffers.push(newBuffer);
        return true;
    }

    /**
     * Removes the top user buffer from the stack without flushing its data.
     */
    public boolean removeUserBuffer()
    {

        if (hasUserBuffers())
        {
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object inserts[] = {buffers.size()};
                LOGGER.log(P8Level.DEBUG, "3082", (Object[])inserts);
            }
            // Popping discards any bytes in this buffer that were not flushed.
            buffers.pop();
            return true;
        }

        return false;

    }

    public int getUserBufferCount()
    {
        // The RuntimeBuffer base buffer is always in the stack.
        return buffers.size() - 1;
    }

    private boolean hasUserBuffers()
    {
        // we cannot pop the RuntimeOutputBuffer.
        return buffers.size() > 1;
    }

    public void removeUserBuffers()
    {
        // Ends because each call pops one buffer, until only the runtime buffer remains.
        while (hasUserBuffers())
            removeUserBuffer();
    }

    public OutputBufferInformation getUserBufferInformation(int userBufferIndex)
    {
        // The index is offset by one to skip the runtime buffer. Only UserOutputBuffers are ever
        // pushed above index 0. An out-of-range index throws ArrayIndexOutOfBoundsException.
        UserOutputBuffer outbuffer = (UserOutputBuffer)buffers.get(userBufferIndex + 1);
        return new OutputBufferInformationImpl(outbuffer);
    }

    public int getCurrentBufferUnflushedLength()
    {
        return getCurrentBuffer().getUnflushedBytes();
    }

    public void setBufferLock(boolean lock)
    {
        this.bufferLock = lock;
    }

    public boolean getBufferLock()
    {
        return bufferLock;
    }

    public void markCurrentBufferForRemoval()
    {

        // Does nothing when only the runtime buffer is on the stack.
        if (!hasUserBuffers())
            return;

        UserOutputBuffer thisOb = (UserOutputBuffer)buffers.peek();
        thisOb.markForRemoval();
    }
}
