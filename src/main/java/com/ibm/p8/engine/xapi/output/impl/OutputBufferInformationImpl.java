/*
 * Gives a live view of one user output buffer from the stack, built by
 * StackedOutputStream.getUserBufferInformation for each user buffer. Each getter reads the wrapped
 * buffer at call time, so the values follow later changes to it.
 */
package com.ibm.p8.engine.xapi.output.impl;

import com.ibm.phpj.xapi.OutputBufferInformation;

public class OutputBufferInformationImpl implements OutputBufferInformation
{
    private static final String DEFAULT_CALLBACK_NAME = "default output handler";

    private UserOutputBuffer outputBuffer;

    public OutputBufferInformationImpl(UserOutputBuffer buffer)
    {
        this.outputBuffer = buffer;
    }

    /*
     * The name of the callback
     */
    public String getCallbackName()
    {
        // A buffer added with a null callback, as OutputServiceImpl.addUserBuffer() does, has no
        // callable and reports the fixed default name.
        if(outputBuffer.getFlushCallback() != null)
        {
            return outputBuffer.getFlushCallback().getCallableName();
        }
        else
        {
            return DEFAULT_CALLBACK_NAME;
        }
    }

    /*
     * The buffer's chunk size.
     */
    public long getChunkSize()
    {
        return outputBuffer.getChunkSize();
    }

    /* (non-Javadoc)
     * @see com.ibm.phpj.xapi.OutputBufferInformation#isPermanent()
     */
    public boolean isPermanent()
    {
        return outputBuffer.isPermanent();
    }

    /*
     * The stage of output that the buffer was flushed at.
     */
    public int getStatus()
    {
        return outputBuffer.getStatus();
    }

    /**
     * Bytes written since the buffer's last flush, its size minus its flushed position.
     */
    public int getUnflushedBytes()
    {
        return outputBuffer.getUnflushedBytes();
    }
}
