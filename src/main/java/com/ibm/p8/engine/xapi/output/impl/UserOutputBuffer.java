package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.xapi.impl.InvocableResultsImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.InvocableResults;

import java.io.IOException;
import java.util.logging.Logger;

/**
 *
 * This class provides OutputBuffer behavior specific to the buffers used for user output handlers.
 *
 *
 */
public final class UserOutputBuffer extends StackableOutputBuffer{

    protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    private ThreadCheck threadCheck;

    private StackedOutputStream owningStack;
    private InvocableResults flushCallback = null;
    private long chunkSize = 0L;
    private boolean permanent = false;

    /**
     * Bit flags combined into status and passed to the user callback as its second argument: START
     * = 1, CONTINUE = 2, END = 4.
     */
    private static final int OUTPUT_HANDLER_START = 1;
    private static final int OUTPUT_HANDLER_CONTINUE = 1 << 1;
    private static final int OUTPUT_HANDLER_END = 1 << 2;
    private int status = 0;

    /**
     * Constructs a new User Output Buffer for the specified thread. The flush callback is set to null until later when it may be needed.
     *
     * @param threadCheck to associate this buffer with.
     * @param OwningStack of this buffer (see StackedOutputStream)
     */
    public UserOutputBuffer(final ThreadCheck threadCheck, final StackedOutputStream OwningStack) {
        super(threadCheck);
        this.threadCheck = threadCheck;
        this.owningStack = OwningStack;
        // A new buffer reports START on its first callback invocation; invokeBufferCallback clears
        // it afterwards.
        this.status |= OUTPUT_HANDLER_START;
    }

    /**
     * Clears the buffer and resets the position.
     *
     * Overridden as we need to add handling of the flush callback.
     */
    @Override
    public void reset() {
        threadCheck.checkCallingThreadAndRuntime();
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3086");
        }
        //Note that where there is no user callback we do not need to muck around with PHP values at all.
        if (flushCallback == null) {
            super.reset();
            // The position must go back to 0 with the buffer, or size() - getCurrentPosition()
            // would be negative for the next write or flush.
            setCurrentPosition(0);
        } else {
            //Wrap unflushed content in a php string.
            PHPValue unflushedContent = PHPValue.createString(buf, getCurrentPosition(), size() - getCurrentPosition());
            //Reset buffer before the callback is called.
            super.reset();
            setCurrentPosition(0);

            // The callback's return value is discarded here and nothing reaches the output stream,
            // so discarded content is only seen by the callback.
            invokeBufferCallback(unflushedContent);
        }
    }

    /**
     * Overrides StackableOutputBuffer.flush()
     *
     * Here we check to see if there is a registered callback for this buffer. If so then we invoke it.
     *
     * @throws IOException
     */
    @Override
    public void flush() throws IOException {
        threadCheck.checkCallingThreadAndRuntime();
        if (getOutputStream() == null) {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "3084");
            }
            throw new FatalError("A user buffer had no output.");
        }
        // Only bytes written since the last flush are sent; e.g. size 10 and position 4 give 6
        // bytes starting at offset 4.
        int flushLength = size() - getCurrentPosition();
        PHPValue contentToFlush = null;
        if(flushCallback == null) {
            getOutputStream().write(buf, getCurrentPosition(), flushLength);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {getCurrentPosition(), flushLength, getOutputStream().getClass()};
                LOGGER.log(P8Level.DEBUG, "3085", inserts);
            }
        }else {
            //Get the unflushed content (don't include what we've already passed to the stream).
            PHPValue unflushedContent = PHPValue.createString(buf, getCurrentPosition(), flushLength);

            PHPValue returnValue = invokeBufferCallback(unflushedContent);
            // A boolean false from the callback means the original content is written unchanged;
            // any other return value is written as its bytes instead.
            if(returnValue == null || (returnValue.getType() == PHPValue.Types.PHPTYPE_BOOLEAN && returnValue.getBoolean() == false)){
                contentToFlush = unflushedContent;
            }else{
                contentToFlush = returnValue;
            }

            // Write the return value to the output stream.
            getOutputStream().write(contentToFlush.getByteArray());
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {getCurrentPosition(), flushLength, contentToFlush.getByteArray().length, getOutputStream().getClass(), flushCallback};
                LOGGER.log(P8Level.DEBUG, "3081", inserts);
            }
        }
        // Move the current position to size, but don't actually reset.
        setCurrentPosition(size());
    }

    /**
     * Returns the callback's result, or null when there is no callback or when the stack is locked
     * and the callback was not run.
     */
    private PHPValue invokeBufferCallback(final PHPValue unflushedContent) {
        if(flushCallback == null) {
            return null;
        }

        //Check if the stack is locked.
        if(owningStack.getBufferLock()){
            owningStack.removeUserBuffers();
            ThreadLocalRuntime.getRuntimeInterpreter().raiseDocRefError("ref.outcontrol", null, null, 1, null, "Output.OutputStackLocked", null);
            return null;
        }

        // CONTINUE is added on every call unless END was marked; e.g. the first call gets 3
        // (START|CONTINUE), and a buffer marked for removal before its first call gets 5
        // (START|END).
        if((status & OUTPUT_HANDLER_END) != OUTPUT_HANDLER_END){
            status |= OUTPUT_HANDLER_CONTINUE;
        }

        //Call the Buffer callback.
        PHPValue[] arguments = {unflushedContent, PHPValue.createInt(status)};

        PHPCallback unwrappedCallback = ((InvocableResultsImpl)flushCallback).getRuntimeCallback();
        PHPValue returnValue = null;
        // The finally releases the lock even if the callback throws, otherwise every later
        // callback on this stack would be refused.
        owningStack.setBufferLock(true);
        try{
            returnValue = unwrappedCallback.invoke(arguments);
        }finally{
            owningStack.setBufferLock(false);
        }
        //reset status.
        if ((status & OUTPUT_HANDLER_START) == OUTPUT_HANDLER_START) {
            status &= ~(OUTPUT_HANDLER_START);
        }

        return returnValue;
    }

    /**
     * Sets the flush callback function for this buffer.
     *
     * @param callback Callback to invoke.
     */
    public void setFlushCallback(final InvocableResults callback){
        this.flushCallback = callback;
    }

    /**
     * Get the flush callback function for this buffer.
     *
     * @return the flush callback function for this buffer.
     */
    public InvocableResults getFlushCallback() {
        return flushCallback;
    }

    /**
     * Sets whether this buffer is permanent.
     *
     * @param permanent when set to true will make this a permanent buffer.
     */
    public void setPermanent(final boolean permanent) {
        this.permanent = permanent;
    }

    /**
     * @return True if this buffer is permanent.
     */
    public boolean isPermanent() {
        return permanent;
    }

    /**
     * Determines when the output buffer handler will be called in anticipation of sending this output.
     *
     * @param chunksize that will trigger a flush when the unflushed byte count is greater than or equal to this value.
     */
    public void setChunkSize(final long chunksize) {
        this.chunkSize = chunksize;
    }

    /**
     * Write the specified byte to this byte array output stream.
     *
     * @param oneByte the byte to be written.
     */
    @Override
    public synchronized void write(final int oneByte) {
        super.write(oneByte);
        // check for chunksize flushing
        if (flushRequired()) {
            try {
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {chunkSize, (size() - getCurrentPosition())};
                    LOGGER.log(P8Level.DEBUG, "3088", inserts);
                }
                // This override declares no checked exceptions, so an IOException from flush is
                // turned into a FatalError.
                flush();
            } catch (IOException e) {
                if (LOGGER.isLoggable(P8Level.SEVERE)) {
                    Object[] inserts = {e};
                    LOGGER.log(P8Level.SEVERE, "3089", inserts);
                }
                throw new FatalError("IO Exception when flushing due to chunkSize");
            }
        }
    }

    /**
     * Writes len bytes from the specified byte array starting at offset off to this byte array output stream.
     *
     * @param bytes the data
     * @param offset the start offset in the data
     * @param len the number of bytes to write
     */
    @Override
    public synchronized void write(final byte[] bytes, final int offset, final int len) {
        super.write(bytes, offset, len);
        //check for chunksize flushing
        if (flushRequired()) {
            try {
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {chunkSize, (size() - getCurrentPosition())};
                    LOGGER.log(P8Level.DEBUG, "3090", inserts);
                }
                // Same as write(int): the IOException cannot be declared here, so it becomes a
                // FatalError.
                flush();
            } catch (IOException e) {
                if (LOGGER.isLoggable(P8Level.SEVERE)) {
                    Object[] inserts = {e};
                    LOGGER.log(P8Level.SEVERE, "3091", inserts);
                }
                throw new FatalError("IO Exception when flushing due to chunkSize");
            }
        }
    }

    /**
     * Write the specified bytes to this byte array output stream.
     *
     * @param bytes the data
     */
    @Override
    public void write(final byte[] bytes) throws IOException {
        super.write(bytes);
        if (flushRequired()) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {chunkSize, (size() - getCurrentPosition())};
                LOGGER.log(P8Level.DEBUG, "3092", inserts);
            }
            // This overload declares IOException, so flush failures propagate unwrapped.
            flush();
        }
    }

    private boolean flushRequired(){
        final int unflushedLength = size() - getCurrentPosition();
        // A chunk size of 0 turns chunk flushing off; otherwise e.g. 4096 triggers a flush once
        // 4096 or more unflushed bytes are held.
        return (chunkSize != 0 && unflushedLength >= chunkSize) ? true : false;
    }

    /**
     * Unsets the OUTPUT_HANDLER_CONTINUE flag and sets the OUTPUT_HANDLER_END flag.
     */
    public void markForRemoval() {

        // Clearing CONTINUE and setting END means the next callback call reports END, and
        // invokeBufferCallback will not add CONTINUE back.
        status &= ~(OUTPUT_HANDLER_CONTINUE);
        status |= OUTPUT_HANDLER_END;
    }

    /**
     * @return the configured chunk size on this buffer.
     */
    public long getChunkSize(){
        return chunkSize;
    }

    /**
     * @return the buffer status.
     */
    public int getStatus(){
        return status;
    }

}
