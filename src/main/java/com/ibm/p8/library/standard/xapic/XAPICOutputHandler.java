package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Implement the callback methods for the XAPIC Output related callback methods. 
 */
public class XAPICOutputHandler implements XAPICCallbackHandler
{
	/**
	 * Null until initHandler() runs, and both methods dereference it, so initHandler() must be
	 * called first.
	 */
	private RuntimeServices runtimeServices;  // Runtime services needed for XAPI. Field is set in initHandler() method.

	/*
	 * (non-Javadoc)
	 * @see com.ibm.p8.library.standard.xapic.XAPICCallbackHandler#initHandler (com.ibm.phpj.xapi.RuntimeServices,
	 * com.ibm.p8.library.standard.xapic.XAPICLibrary)
	 */
	@Override
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary)
	{
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Print a message to the print stream of the output service and flush it.
	 * @param message - message to print.
	 */	
	public void print(byte[] message)
	{
		OutputService outputServices = runtimeServices.getOutputService();
		PrintStream printStream = outputServices.getPrintStream();
		// The bytes are written raw, with no decoding. A null message throws NullPointerException
		// at message.length. The flush after every write makes the output appear at once.
		printStream.write(message, 0, message.length);
		printStream.flush();
	}
	
	/**
	 * Flush the output stream configured for the current context. If no output
	 * stream is currently configured, nothing is flushed.
	 * @return boolean value indicating if the flush was successful. A successful 
	 * flush can be indicated when there is no output stream configured.
	 */
	public boolean flushOutputStream()
	{
		OutputService outputServices = runtimeServices.getOutputService();
		OutputStream outputStream = outputServices.getOutputStream();

		// If there is no output stream then return true as that is successful.
		if (null == outputStream)
		{
			// A missing output stream has nothing to flush, so it counts as success.
			return true;
		}

		// Any Exception from flush, runtime ones included, becomes a false return and does not
		// propagate.
		try
		{
			outputStream.flush();
		}
		catch(Exception e)
		{
			// Return false as the flush was unsuccessful.
			return false;
		}

		// The flush was successful, return true to indicate that.
		return true;
	}
}
