/*
 * Extends Error rather than Exception, so translation code can throw it without a throws clause
 * and it passes through handlers that catch only Exception; it carries a message and, when given,
 * the throwable that stopped the translation.
 */
package com.ibm.p8.engine.parser.gencode;

/**
 * Raised when a body of ops cannot be turned into bytecode: an opcode the translator does not
 * handle, or a generated class that cannot be built or instantiated.
 */
public class TranslationError extends Error
{
	private static final long serialVersionUID = 6180519374726604120L;

	/**
	 * @param message what could not be translated
	 */
	public TranslationError(String message)
	{
		super(message);
	}

	/**
	 * @param message what could not be translated
	 * @param cause the exception that stopped the translation
	 */
	public TranslationError(String message, Throwable cause)
	{
		super(message, cause);
	}
}
