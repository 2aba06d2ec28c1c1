package com.ibm.p8.engine.core;

import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;

/**
 * Helper class which hides string encoder creation logic. 
 */
public class StringEncoderFactory 
{
	/** Default encoding used in case of misconfiguration. */ 
	private static final String DEFAULT_ENCODING = "UTF-8";

	/** Property name used to find default runtime encoding in configuration. */
	private static final String RUNTIME_ENCODING_PROPERTY_NAME = "unicode.runtime_encoding";

	/** Property name used to find default script encoding in configuration. */
	private static final String SCRIPT_ENCODING_PROPERTY_NAME = "unicode.script_encoding";

	/** Configuration section name. */
	private static final String ENCODING_SECTION_NAME = "PHP";
	
	private StringEncoderFactory()
	{
	}

	/**
	 * Creates StringEncoder for given encoding.
	 * If given encoding is invalid then the default encoding is used and config is changed to use default one.
	 * 
	 * @param encodingPropertyName Property name to be used in case of invalid encoding. 
	 */
	private static StringEncoder createEncoder(RuntimeInterpreter runtimeInterpreter, ConfigurationService configurationService, String encoding, String encodingPropertyName)
	{
		// A missing or empty configured encoding is treated as UTF-8.
		if ( (encoding == null) || (encoding.length() == 0) ) encoding = DEFAULT_ENCODING; 

		try
		{
			return (new StringEncoder(encoding));
		}
		catch (Exception exc)
		{
			// On an unknown name, a pre-execution error is raised naming both the encoding and the
			// property.
			Object[] inserts = new Object[]{encoding, encodingPropertyName};
			runtimeInterpreter.raisePreExecError(1,"Unicode.UnknownEncoding", inserts, "Unknown", 0);
			// The property is rewritten to UTF-8 so that later reads of the configuration match
			// the encoder actually in use.
			configurationService.setStringProperty(ENCODING_SECTION_NAME, encodingPropertyName, DEFAULT_ENCODING, ConfigurationAccess.SYSTEM);
		}

		// This line is reached only after the configured encoding failed to load.
		return (new StringEncoder(DEFAULT_ENCODING));
	}


	/**
	 * Creates encoder for the configured runtime encoding.
	 */
	public static StringEncoder createRuntimeEncoder(RuntimeInterpreter runtimeInterpreter, ConfigurationService configurationService)
	{
		// A null result from the property lookup is handled in createEncoder.
		String encoding = configurationService.getStringProperty(ENCODING_SECTION_NAME, RUNTIME_ENCODING_PROPERTY_NAME);
		return(createEncoder(runtimeInterpreter, configurationService, encoding, RUNTIME_ENCODING_PROPERTY_NAME));
	}

	/**
	 * Creates encoder for the configured script encoding.
	 */
	public static StringEncoder createScriptEncoder(RuntimeInterpreter runtimeInterpreter, ConfigurationService configurationService)
	{
		String encoding = configurationService.getStringProperty(ENCODING_SECTION_NAME, SCRIPT_ENCODING_PROPERTY_NAME);

		return(createEncoder(runtimeInterpreter, configurationService, encoding, SCRIPT_ENCODING_PROPERTY_NAME));
	}
}
