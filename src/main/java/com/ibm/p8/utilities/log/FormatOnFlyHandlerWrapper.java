package com.ibm.p8.utilities.log;

import java.io.UnsupportedEncodingException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.ErrorManager;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Wrapper around an existing java.util.logging.Handler that replaces message keys with the
 * messages from the TRACE and ERROR resource bundles before publishing.
 * <p>
 * Given a resource bundle key from the message of the {@link java.util.logging.LogRecord}, 
 * looks up the TRACE and then the ERROR resource bundle to find a suitable message. If no message is found, the
 * original message is used on the {@link java.util.logging.LogRecord}.
 * <p> 
 * The target handler is supplied on construction and every method delegates to the corresponding 
 * method on the target Handler.
 * <p>
 * Handlers that implement {@link NoFormatOnFly} are not wrapped by {@link P8LogManager#addHandler(Handler)}.
 */
public class FormatOnFlyHandlerWrapper extends Handler
{
	/** target TRACE resource bundle */
	private static ResourceBundle traceBundle;
	/** target standard ERROR resource bundle */
	private static ResourceBundle stdErrorBundle;
	/** Singleton synchonisation point to ensure bundles can only be loaded once. */
	private static Object singleton = new Object();
	/** does bundleLoading need to occur? */
	private static boolean bundlesLoaded = false;
	
	/** the target Handler that the wrapper is delegating to. */
	private Handler wrappedHandler;

	/**
	 * Constructs a new wrapper around the specified Handler implementation.
	 * 
	 * @param _wrappedHandler the Handler implementation that this wrapper is hiding
	 */
	public FormatOnFlyHandlerWrapper(Handler _wrappedHandler)
	{
		// ensure that the properties files are loaded for this class.
		synchronized(singleton)
		{
			// The bundles are static and shared by every wrapper. Testing and setting the flag
			// under the lock means only the first wrapper constructed loads them, even when
			// several are built at once.
			if(! (bundlesLoaded) )
			{
				loadDefaultBundles();
				// This is set whether or not loading threw, so a failed load is not retried by
				// later wrappers.
				bundlesLoaded = true;
			}
		}
		
		this.wrappedHandler = _wrappedHandler;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void close() throws SecurityException
	{
		this.wrappedHandler.close();
	}

	/**
	 * {@inheritDoc}
	 */
	public void flush()
	{
		this.wrappedHandler.flush();
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Attempts to resolve the log messageKey to a TRACE or ERROR resource bundle message which is
	 * used to replace the messageKey in {@link java.util.logging.LogRecord}. If the messageKey doesn't appear
	 * in the resource bundle, then the original message is used in the {@link java.util.logging.LogRecord}.
	 */
	public void publish(LogRecord record)
	{
		String msgKey = record.getMessage();
		// searchForMessage returns the key itself when no bundle has it, so an unmatched record
		// keeps its text. The record is changed in place before the wrapped handler sees it.
		String unformattedMessage = searchForMessage(msgKey);
		if(unformattedMessage != null)
			record.setMessage(unformattedMessage);
		
		this.wrappedHandler.publish(record);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getEncoding()
	{
		return this.wrappedHandler.getEncoding();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ErrorManager getErrorManager()
	{
		return this.wrappedHandler.getErrorManager();
	}

	/**
	 * {@inheritDoc}
	 */
	public Filter getFilter()
	{
		return this.wrappedHandler.getFilter();
	}

	/**
	 * {@inheritDoc}
	 */
	public Formatter getFormatter()
	{
		return this.wrappedHandler.getFormatter();
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized Level getLevel()
	{
		return this.wrappedHandler.getLevel();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLoggable(LogRecord record)
	{
		return this.wrappedHandler.isLoggable(record);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setEncoding(String encoding) throws SecurityException, UnsupportedEncodingException
	{
		this.wrappedHandler.setEncoding(encoding);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setErrorManager(ErrorManager errorManager)
	{
		this.wrappedHandler.setErrorManager(errorManager);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFilter(Filter newFilter) throws SecurityException
	{
		this.wrappedHandler.setFilter(newFilter);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFormatter(Formatter newFormatter) throws SecurityException
	{
		this.wrappedHandler.setFormatter(newFormatter);
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void setLevel(Level newLevel) throws SecurityException
	{
		this.wrappedHandler.setLevel(newLevel);
	}
	
	/**
	 * Delegating these means wrapper.equals(h) is true and the hash codes match for the wrapped
	 * handler h.
	 */
	public boolean equals(Object obj)
	{
		return this.wrappedHandler.equals(obj);
	}
	
	public int hashCode()
	{
		return this.wrappedHandler.hashCode();
	}

	public String toString()
	{
		return this.wrappedHandler.toString();
	}

	/**
	 * Loads the default locations for the TRACE and ERROR ResourceBundles.
	 */
	private static void loadDefaultBundles()
	{
		try
		{
			// Both bundles are loaded in one try block, so if the TRACE bundle is missing, the
			// ERROR bundle is never attempted.
			traceBundle = ResourceBundle.getBundle(BundleLocations.TRACE_FILE);
			stdErrorBundle = ResourceBundle.getBundle(BundleLocations.STD_ERROR_FILE);
		}
		catch(MissingResourceException mre)
		{
			mre.printStackTrace();
		}
	}

	/**
	 * Search for the msgKey in the resource bundles and returns the bundle message if a match is found,
	 * otherwise returns the key.
	 * 
	 * @param msgKey the key to search for
	 * 
	 * @return the resource bundle message, or the key if no match is found
	 */
	private static String searchForMessage(String msgKey)
	{
		// keys containing a space are returned unchanged
		if( msgKey == null || msgKey.indexOf(' ') != -1 )
			return msgKey;
		
		// Any string Double.parseDouble accepts counts as numeric here, for example "42", "1e5" or
		// "NaN". Other keys skip the TRACE bundle.
		String msg = null;
		try
		{
			// only numeric keys are looked up in the TRACE bundle
			Double.parseDouble(msgKey);
		
			// The fraction is dropped before the lookup: "1042.3" is looked up as "1042". The
			// shortened key is also used for the ERROR lookup and returned when nothing matches.
			int dotPos = msgKey.indexOf('.');
			if(dotPos != -1)
				msgKey = msgKey.substring(0, dotPos);
			try
			{
				if(traceBundle != null)
					msg = traceBundle.getString(msgKey);
			}
			catch(MissingResourceException mre)
			{
				msg  = null;
			}
		}
		catch(NumberFormatException nfe){
			nfe.getCause();
		}
		// The ERROR bundle is used for non-numeric keys and for numeric keys the TRACE bundle
		// lacks.
		if(msg == null && stdErrorBundle != null)
		{
			try
			{
				msg = stdErrorBundle.getString(msgKey);
			}	
			catch(MissingResourceException mre)
			{
				msg = null;
			}
		}
		if( msg == null )
			msg = msgKey;
		return msg;
	}	
}
