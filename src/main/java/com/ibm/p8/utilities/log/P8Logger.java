package com.ibm.p8.utilities.log;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Specialised version of java.util.logging.Logger that wraps every logged record in a P8Record
 * tagged with the component of this logger.
 */
public class P8Logger extends Logger
{
	/** the P8 component that this logger is generating log messages for */
	private P8Component component;

	/**
	 * Constructs a new P8Logger handling the supplied component within the Appliance Trace.
	 * 
	 * @param name the name of the logger
	 * @param resourceBundleName the resource bundle to optionally use for mapping message keys
	 * @param component the component to handle trace level logging for
	 * 
	 * @see P8Component
	 */
	P8Logger(String name, String resourceBundleName, P8Component component)
	{
		// P8LogManager always passes null for the bundle name.
		super(name, resourceBundleName);
		
		this.component = component;
	}

	/**
	 * {@inheritDoc}
	 */
	public void log(LogRecord record)
	{
		assert(record != null);
		// With assertions disabled, a null record is dropped silently.
		if( record != null )
		{
			// Logger's convenience methods end in log(LogRecord), so their records are also tagged
			// with this logger's component here.
			P8Record p8rec = new P8Record(this.component , record);
			super.log(p8rec);
		}
	}
	
	/**
	 * Logs a record at the P8Level.UNEXPECTED_EXCEPTION level.
	 * 
	 * @param msgKey the log message key
	 * @param debugStuff the insert to the message key, holding debug information
	 */
	public void logUnexpectedException(String msgKey, String debugStuff)
	{
		Object[] inserts = {debugStuff};
		P8Record rec = new P8Record(this.component, P8Level.UNEXPECTED_EXCEPTION, msgKey, inserts);
		log(rec);
	}
	
	/**
	 * Logs a record with the extracted stack trace from the throwable provided.
	 * 
	 * @param msgKey the log message key
	 * @param t the unexpected exception thrown
	 * 
	 * @see P8LogManager#convertToLogInsert(Throwable)
	 */
	public void logUnexpectedException(String msgKey, Throwable t)
	{
		String debugStuff = P8LogManager.convertToLogInsert(t);
		logUnexpectedException(msgKey, debugStuff);
	}
}
