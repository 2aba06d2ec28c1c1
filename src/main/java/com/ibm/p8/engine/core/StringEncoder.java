/*
 * Converts between Java strings and byte arrays in one named charset, using a decoder and an
 * encoder that are built once and set to replace malformed or unmappable input instead of failing.
 * Encoding copies the result buffer's bytes into a new array, and decoding wraps the given array
 * and returns its text. A coding exception is logged at SEVERE and rethrown as a FatalError.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Set;
import java.util.logging.Logger;

public class StringEncoder 
{

	private CharsetDecoder decoder;
	private CharsetEncoder encoder;
	private String encoding;

	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	public StringEncoder(String encoding){
		this.encoding = encoding;
		// Charset.forName throws for an unknown or illegal name, so construction fails here and no
		// encoder or decoder is created.
		Charset charset = Charset.forName(encoding);
		decoder = charset.newDecoder();
		// With REPLACE, bad input becomes replacement characters instead of raising a
		// CharacterCodingException.
		decoder.onMalformedInput(CodingErrorAction.REPLACE);
		decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
		encoder = charset.newEncoder();
		encoder.onMalformedInput(CodingErrorAction.REPLACE);
		encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
	}

	public byte[] encode(String string){
		try 
		{
			ByteBuffer buffer = encoder.encode(CharBuffer.wrap(string));
			// Copying only up to limit keeps any unused space in the buffer's backing array out of
			// the result; for example, "abc" in UTF-8 gives 3 bytes.
			byte[] retval = new byte[buffer.limit()];
			buffer.get(retval);
			return retval;
		} catch (CharacterCodingException e) {
			//it should never happen
			if (LOGGER.isLoggable(P8Level.SEVERE)){
				LOGGER.log(P8Level.SEVERE, "507");
			} 
			throw new FatalError("Unexpected Character Coding Exception");
		}
	}

	public String decode(byte[] bytes){
		try 
		{
			return decoder.decode(ByteBuffer.wrap(bytes)).toString();
		} 
		catch (CharacterCodingException e) 
		{
			//it should never happen
			if (LOGGER.isLoggable(P8Level.SEVERE)){
				LOGGER.log(P8Level.SEVERE, "508");
			}
			throw new FatalError("Unexpected Character Coding Exception");
		}
	}

	public String getEncoding()
	{
		return(encoding);
	}

	// Base charsets checked by isSupported.
	static final String[] BASE_CHARSETS = { "UTF-8",
		"US-ASCII",
		"ISO-8859-1" };

	/*
	 * Checks if the charset is one of the charsets from above or its alias.
	 */
	private boolean isSupported(Charset charset)
	{
		Set aliases = charset.aliases();

		for(String baseCharset:BASE_CHARSETS)
		{
			// A charset matches when its canonical name or one of its aliases equals a base name.
			if (charset.name().equals(baseCharset) || aliases.contains(baseCharset))
			{
				return(true);
			}
		}

		return(false);
	}


}
