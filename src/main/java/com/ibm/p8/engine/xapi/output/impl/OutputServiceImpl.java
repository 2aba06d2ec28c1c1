package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.OutputBufferInformation;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * Presents a interface to core Zend interpreter output services and functions.
 */
public final class OutputServiceImpl extends LifeCycleListenerBaseImpl implements OutputService
{
    private ThreadCheck threadCheck;

    private PrintStream printStream;

    private StackedOutputStream stackedOutputStream;

    private RuntimeInterpreter runtimeInterpreter;

    /**
     * Buffers the persisted setting for implicit flushing behaviour, restored at the start of each request.
     */
    private boolean defaultImplicitFlushingBehaviour;

    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    public OutputServiceImpl(RuntimeServices _runtimeServices, RuntimeInterpreter _runtimeInterpreter)
    {
        // The print stream wraps the stacked stream, so printed bytes land in whichever buffer is
        // on top of the stack when they are written.
        this.threadCheck = _runtimeInterpreter.getThreadCheck();
        this.stackedOutputStream = new StackedOutputStream(this.threadCheck);
        this.printStream = new PrintStream(stackedOutputStream);
        this.runtimeInterpreter = _runtimeInterpreter;
    }

    /**
     * Set the PrintStream which should be used for standard output. The default
     * PrintStream for standard output is created when this class is instantiated.
     * 
     * @param autoFlush true if the PrintStream should do an automatic flush on each println, print or write activity.
     * @param encoding contains the name of a character encoding. The given name must represent an officially recognised
     *            character encoding. If an invalid or unsupported encoding is given, an UnsupportedEncodingException
     *            will be thrown by this method.
     * @throws UnsupportedEncodingException if an invalid or unsupported encoding is supplied.
     */
    public void setPrintStream(boolean autoFlush, String encoding) throws UnsupportedEncodingException
    {
        // The old print stream is flushed before it is replaced, so bytes it still holds reach the
        // stack instead of being dropped with it.
        threadCheck.checkCallingThreadAndRuntime();

        // flush anything already in the printstream
        flushPrintStream();

        // define the new printstream
        this.printStream = new PrintStream(stackedOutputStream, autoFlush, encoding);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object inserts[] = {autoFlush, encoding};
            LOGGER.log(P8Level.DEBUG, "4015", (Object[])inserts);
        }
    }

    /**
     * Returns the OutputStream that is currently in use.
     * 
     * @return ByteArrayOutputStream containing the data that has been written through the standard output.
     */
    public ByteArrayOutputStream getByteArrayOutputStream()
    {
        threadCheck.checkCallingThreadAndRuntime();
        // This is the bottom runtime buffer only. Bytes held in user buffers or still pending in
        // the print stream are not in it.
        return stackedOutputStream.getRuntimeBuffer();
    }

    /**
     * Set the OutputStream to be used for output. This OutputStream will replace the default
     * ByteArrayOutputStream.
     * 
     * @param outputStream that will be used for the output.
     */
    public void setOutputStream(OutputStream outputStream)
    {
        // Only the runtime buffer's destination changes. User buffers keep flushing into the
        // buffer beneath them.
        threadCheck.checkCallingThreadAndRuntime();

        // flush anything already in the printstream
        flushPrintStream();

        // set the output stream
        stackedOutputStream.setOutputStream(outputStream);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG, "4016");
        }
    }

    /**
     * @return OutputStream that is currently defined.
     */
    public OutputStream getOutputStream()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.getOutputStream();
    }

    /**
     * @return printstream that is currently defined
     */
    public PrintStream getPrintStream()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return printStream;
    }

    public void flush()
    {
        threadCheck.checkCallingThreadAndRuntime();
        // PrintStream.flush also flushes the stacked stream. That sends the runtime buffer's
        // unflushed bytes to its output stream, if one is set. User buffers are not flushed, and
        // PrintStream records any IOException in its error flag instead of throwing it.
        flushPrintStream();
    }

    /**
     * Flushes the top level buffer.
     */
    public void flushCurrentBuffer()
    {
        // Flushes only the top buffer. When no user buffers exist, that is the runtime buffer. An
        // IOException is logged and turned into an unchecked FatalError.
        try
        {
            stackedOutputStream.flushCurrent();
        }
        catch (IOException ioexception)
        {
            if (LOGGER.isLoggable(P8Level.SEVERE))
            {
                Object inserts[] = {ioexception};
                LOGGER.log(P8Level.SEVERE, "3087", (Object[])inserts);
            }
            throw new FatalError("IO Exception occurred when flushing an output buffer {0}");
        }
    }

    /**
     * Sets whether output should be automatically flushed from the runtime buffer to the output stream as it happens.
     * 
     * @param autoflush true if output should be flushed immediately as it happens. False if otherwise.
     * @param runtime true if this setting should be retained for future requests.
     */
    public void setImplicitFlushing(boolean autoflush, boolean runtime)
    {
        // Takes effect at once on the runtime buffer. Passing runtime=true also stores the value
        // as the default restored by onStartRequest.
        stackedOutputStream.setImplicitFlushing(autoflush);
        if (runtime)
        {
            this.defaultImplicitFlushingBehaviour = autoflush;
        }
    }

    /**
     * The streams aren't flushed by default. This method actually does the write(s) to the inner byte array output
     * stream.
     */
    private void flushPrintStream()
    {
        // Every method that calls this can therefore also push runtime-buffer bytes out to the
        // output stream, not just into the stack.
        printStream.flush();
    }

    public byte[] toByteArray()
    {
        threadCheck.checkCallingThreadAndRuntime();
        flushPrintStream();
        return stackedOutputStream.toByteArray();
    }

    public void reset()
    {
        // User buffers are discarded without flushing, then the runtime buffer is emptied.
        stackedOutputStream.reset();
    }

    public void resetCurrentBuffer()
    {
        // Empties the top buffer only, which is the runtime buffer when the stack holds no user
        // buffers.
        stackedOutputStream.resetCurrent();
    }

    @Override
    public String toString()
    {
        threadCheck.checkCallingThreadAndRuntime();
        flushPrintStream();
        // Decodes the runtime buffer with the runtime encoding. If that encoding is unsupported,
        // the assert fires when assertions are enabled; otherwise the platform default encoding is
        // used.
        String encoding = this.runtimeInterpreter.getOptions().getRuntimeEncoding();
        try
        {
            return stackedOutputStream.toString(encoding);
        }
        catch (UnsupportedEncodingException uee)
        {
            //Use default platform encoding
            assert false;
            return stackedOutputStream.toString();
        }
    }

    public int size()
    {
        threadCheck.checkCallingThreadAndRuntime();
        flushPrintStream();
        return stackedOutputStream.size();
    }

    public String toString(String encoding) throws UnsupportedEncodingException
    {
        threadCheck.checkCallingThreadAndRuntime();
        flushPrintStream();
        return stackedOutputStream.toString(encoding);
    }

    public void writeTo(OutputStream outputStream) throws IOException
    {
        threadCheck.checkCallingThreadAndRuntime();
        flushPrintStream();
        stackedOutputStream.writeTo(outputStream);
    }

    public boolean removeUserBuffer()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.removeUserBuffer();
    }

    /**
     * Add a output buffer without a user callback to the stack.
     */
    public boolean addUserBuffer()
    {
        threadCheck.checkCallingThreadAndRuntime();
        // No callback, chunk size 0, not permanent.
        return stackedOutputStream.addUserBuffer(null, 0, false);
    }

    /**
     * Add a buffer to the stack.
     */
    public boolean addUserBuffer(InvocableResults callback, long chunk_size, boolean permanent)
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.addUserBuffer(callback, chunk_size, permanent);
    }

    public byte[] getCurrentBufferUnflushedContent()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.getCurrentBufferUnflushedContent();
    }
    
    public int getCurrentBufferUnflushedLength()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.getCurrentBufferUnflushedLength();
    }
    
    public int getUserBufferCount()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return stackedOutputStream.getUserBufferCount();
    }
    
    /**
     * End the runtime session
     */
    @Override
    public void onEndRequest()
    {

        // this will only cause the callback to be invoked the first time;
        // but there might have been a user flush already, and we will
        // finish trying to invoke the callbacks until the ob_stack is empty.
        while(getUserBufferCount() > 0)
        {
            // Each pass handles the top buffer: mark it, flush it, then pop it. The loop ends
            // because every pass pops exactly one buffer. Other exceptions still pop the current
            // buffer in finally, but they leave this method and skip the remaining buffers and the
            // final flush.
            markCurrentBufferForRemoval();
            try
            {
                flushCurrentBuffer(); // this will invoke the callback.                
            }
            catch(ExceptionWrapper ew)
            {
                // ignore
            }
            catch(TerminateScript ts)
            {
                // ignore
            }
            finally
            {
                removeUserBuffer(); // finally remove the callback buffer.
            }
        }
        // this should still send anything we have remaining in the base buffer to the client.
        flush();
    }

    @Override
    public void onStartRequest()
    {
        // ensure that our state is reset to the zend defaults
        reset();
        
        // The lock never carries over from one request to the next.
        stackedOutputStream.setBufferLock(false);
        // Passes false so the stored default is only applied, not rewritten.
        setImplicitFlushing(defaultImplicitFlushingBehaviour, false);
    }

    public OutputBufferInformation[] getUserBufferInformation()
    {
        // Entry 0 is the lowest user buffer, directly above the runtime buffer. The last entry is
        // the top of the stack.
        int bufferCount = getUserBufferCount();
        OutputBufferInformation[] out_information = new OutputBufferInformation[bufferCount];
        for(int index = 0; index < bufferCount ; index++)
        {
            out_information[index] = stackedOutputStream.getUserBufferInformation(index);
        }
        return out_information;
    }

    public void markCurrentBufferForRemoval()
    {
        stackedOutputStream.markCurrentBufferForRemoval();
    }
}
