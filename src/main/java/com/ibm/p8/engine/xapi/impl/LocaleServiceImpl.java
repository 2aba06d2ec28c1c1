/*
 * Stores the decimal separator for the XAPI locale service, which starts as '.', and returns it or
 * replaces it; a replacement is logged at debug level before it takes effect.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.LocaleService;

import java.util.logging.Logger;

/**
 * Implementation of the XAPI Locale service
 */
public class LocaleServiceImpl implements LocaleService {
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
	/**
	 * Static, so every instance reads and writes this one value, and a change made through any
	 * instance is seen by all of them.
	 */
	private static char decimalSeparator = '.';

	public LocaleServiceImpl() {
		
	}
	
    public char getDecimalSeparator()
    {
    	return decimalSeparator;
    }
    
    public void setDecimalSeparator(char decimalSeparator)
    {
        if (LOGGER.isLoggable(P8Level.DEBUG)) { 
            Object[] data = {
                decimalSeparator, 
            };
            LOGGER.log(P8Level.DEBUG, "3120", data);
        }

    	LocaleServiceImpl.decimalSeparator = decimalSeparator;    	
    }    
}
