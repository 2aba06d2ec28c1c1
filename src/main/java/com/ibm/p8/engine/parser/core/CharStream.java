package com.ibm.p8.engine.parser.core;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import lpg.runtime.ParseErrorCodes;

/**
 * Holds the decoded source as a char array ending in EOF_CHAR. It also records the start offset of
 * each line so token positions can be turned into line and column.
 */
public class CharStream implements LexerSymbols, TokenKindMap, ParseErrorCodes {
	/**
	 * -1 means nothing has been read. getChar increments first, so its first call returns
	 * inputChars[0].
	 */
	private int index = -1;
	private char[] inputChars;
	private int numberOfChars;
	/**
	 * Starts at -1 so the first setLineOffset(0) makes entry 0 the start of the first line.
	 */
	private int line = -1;
	private int[] lineOffsets;
	private int newLength = 0;
	private final static int INITIAL = 4000;
	private String encoding = "";
	private ArrayList<Error> errors = new ArrayList<Error>();
	private String fileName;
	private final static String DEFAULTENCODING = "UTF-8";
	/**
	 * Appended after the last input character. A U+FFFF inside the input would also stop getChar.
	 */
	private final static char EOF_CHAR = (char) 0xffff;

	private static final Logger LOGGER = P8LogManager._instance
			.getLogger(P8Component.SAPI);

	/**
	 * Class to store information about a reported lexing error
	 */
	public class Error {
		private int errorCode;
		private String locationInfo;
		private int leftToken;
		private int rightToken;
		private String tokenText;

		public Error(int errorCode, String locationInfo, int leftToken,
				int rightToken, String tokenText) {
			this.errorCode = errorCode;
			this.locationInfo = locationInfo;
			this.leftToken = leftToken;
			this.rightToken = rightToken;
			this.tokenText = tokenText;
		}

		public int getErrorCode() {
			return errorCode;
		}

		public String getLocationInfo() {
			return locationInfo;
		}

		public int getLeftToken() {
			return leftToken;
		}

		public int getRightToken() {
			return rightToken;
		}

		public String getTokenText() {
			return tokenText;
		}
	}

	CharStream(RuntimeInterpreter runtime, String filename) {
		fileName = filename;
		index = -1;

		setLineOffset(0);
		if (runtime != null) {
			if (runtime.getRuntimeManager() != null) {
				encoding = runtime.getRuntimeManager().getRuntimeServices()
						.getConfigurationService()
						.getStringProperty("PHP", "unicode.script_encoding");
			}
		}
		// Falls back to UTF-8 when there is no runtime or manager, or the property is unset or
		// empty.
		if (encoding == null || encoding.isEmpty())
			encoding = DEFAULTENCODING;

		/**
		 * We must use the same encoding type which is defined by either PHP
		 * configuration or default value to decode the input string. When
		 * the encoding is not supported, throw a FatalError
		 */
		if (!Charset.isSupported(encoding)) {
			if (LOGGER.isLoggable(P8Level.SEVERE))
				LOGGER.log(P8Level.SEVERE, "2005");
			throw new FatalError("Unsupported or Invalid script encoding");
		}

	}

	/*******************************************************************************
	 * Returns the input character stream array
	 */
	public char[] getContents() {
		// The stored array itself, including the EOF sentinel, so later deleteChars edits are
		// visible through it.
		return inputChars;
	}

	/*******************************************************************************
	 * sets the input character stream array and resets line information
	 */
	public void setContents(String input) {
		index = -1;
		line = -1;
		setLineOffset(0);

		int length = input.length();
		// One extra slot holds EOF_CHAR; numberOfChars includes it.
		inputChars = new char[length + 1];
		System.arraycopy(input.toCharArray(), 0, inputChars, 0, length);
		inputChars[length] = EOF_CHAR;
		numberOfChars = inputChars.length;
	}

	/*******************************************************************************
	 * loads the input character stream array and resets line information from a
	 * byte array by decoding the bytes into character
	 */
	public void load(byte[] input) throws IOException {
		/**
		 * Sets the position of the array to the first index Sets the lineOffset
		 * to 0
		 */
		index = -1;
		line = -1;
		setLineOffset(0);

		/*
		 * upfront decoding using CharsetDecoder:
		 * CharsetDecoder.onMalformedInput() tells the decoder what to do when
		 * it encounters an invalid byte sequence. onUnmappableCharacter() tells
		 * the decoder what to do when it encounters a valid byte sequence but
		 * there is no corresponding character defined in the Unicode character
		 * set. By default, the decoder reports both malformed input and
		 * unmappable character by throwing MalformedInputException and
		 * UnmappableCharacterException respectively. To avoid these exceptions,
		 * we choose to replace the invalid character with Unicode Replacement
		 * Character (U+FFFD) in both case.
		 */
		CharsetDecoder decoder = Charset.forName(encoding).newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPLACE);
		decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);

		/**
		 * Wraps the byte array into a buffer and decodes it into a character
		 * array. If decoding still fails, the error is logged and a FatalError
		 * is thrown
		 * 
		 * The lineOffsets are initialised to 0 and the input contents array is
		 * populated with characters from the decoded buffer
		 */
		CharBuffer cB;
		try {
			cB = decoder.decode(ByteBuffer.wrap(input));
		} catch (CharacterCodingException e) {
			/*
			 * unexpected exception, throw FatalError
			 */
			if (LOGGER.isLoggable(P8Level.SEVERE))
				LOGGER.log(P8Level.SEVERE, "509");
			throw new FatalError("unexpected Character Coding Exception.");
		}

		// decode returns a buffer at position 0, so its limit is the number of decoded chars.
		char[] newChars = new char[cB.limit()];
		cB.get(newChars);

		/*
		 * Create a new input array and copy input characters into it and add
		 * EOF at the end.
		 */
		inputChars = new char[newChars.length + 2];
		System.arraycopy(newChars, 0, inputChars, 0, newChars.length);
		inputChars[newChars.length] = EOF_CHAR;
		numberOfChars = inputChars.length;

	}

	/*******************************************************************************
	 * Returns the next char in the input stream. Updates the index and line
	 * information
	 */
	public char getChar() {
		// Once index rests on EOF_CHAR, later calls return it without advancing, so index never
		// moves past the sentinel.
		if (index >= 0 && inputChars[index] == EOF_CHAR) {
			return EOF_CHAR;
		} else {
			index++;
			char c = inputChars[index];

			// The next line starts just after the newline. In "a\nb" the '\n' is at 1, so offset 2
			// is recorded.
			if (c == '\n') {
				setLineOffset(index + 1);
			}

			return c;
		}
	}

	/**
	 * Returns the character at offset from the current index without
	 * advancing the stream
	 * 
	 * @param offset
	 * @return
	 */
	public char peekChar(int offset) {
		// Only the upper bound is checked, so index + offset must not be negative.
		int position = index + offset;
		if (position >= numberOfChars)
			return EOF_CHAR;
		return inputChars[index + offset];
	}

	/**
	 * Returns the character at a specific index in the stream
	 * 
	 * @param offset
	 * @return
	 */
	public char getChar(int offset)
	{
		// offset is absolute, not relative to index, and must not be negative.
		if ( offset >= numberOfChars )
			return EOF_CHAR;
		return inputChars[offset];
	}

	/**
	 * Returns the current index value
	 * 
	 * @return
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Advances the current index by offset, clamped to the input bounds
	 * 
	 * @param offset
	 */
	public void moveIndex(int offset) {
		// The assert runs only with assertions enabled. The result is clamped to [0,
		// inputChars.length - 1] either way.
		assert (offset >= 0);

		index += offset;

		if (index >= inputChars.length)
			index = inputChars.length - 1;

		if (index < 0)
			index = 0;
	}

	/*******************************************************************************
	 * Returns the current line of processing
	 */
	public int getLine() {
		return line + 1;
	}

	/*******************************************************************************
	 * Returns the line number for a specific char offset
	 */
	int getLineNumberOfCharAt(int i) {
		// Relies on lineOffsets being ascending, with unused slots filled with Integer.MAX_VALUE.
		// With offsets 0, 4, 9 and i = 6, the search returns -3, giving 1-based line 2.
		// getColumnOfCharAt then yields 6 - 4 = 2.
		int lineNumber = Arrays.binarySearch(lineOffsets, i);
		return (lineNumber < 0) ? -lineNumber - 1
				: lineNumber + 1;
	}

	/*******************************************************************************
	 * Returns the column number of a character specified by a particular offset
	 */
	int getColumnOfCharAt(int i) {
		int lineNo = getLineNumberOfCharAt(i);
		return i - lineOffsets[lineNo - 1];
	}

	/*******************************************************************************
	 * Sets a particular character offset within the input stream as the offset
	 * for a new line
	 */
	void setLineOffset(int i) {
		// line indexes the newest entry. The table is grown before the write when line reaches its
		// capacity.
		line++;
		if (line >= newLength)
			reallocateLineOffsetsArray();
		lineOffsets[line] = i;
	}

	/**
	 * Returns the lineOffset
	 * 
	 * @param lineNumber
	 * @return
	 */
	public int getLineOffset(int lineNumber)
	{
		// Past the capacity this returns 0 instead of throwing. Within it, an unused line returns
		// the fill value.
		if (lineNumber >= newLength)
			return 0;
		return lineOffsets[lineNumber];
	}

	/**
	 * This function allocates an Array to store the line offset pointers for
	 * each line in the stream.
	 */
	void reallocateLineOffsetsArray() {
		/**
		 * If it is the first allocation request lineOffsets = null
		 * oldLength=0, otherwise oldLength is the current size of the allocated
		 * Array
		 */
		int oldLength = (lineOffsets == null ? 0 : newLength);

		/**
		 * For the first request newLength = inital. For subsequent requests
		 * twice the newLength is requested.
		 */
		if (oldLength == 0) {
			// The first allocation holds INITIAL entries; each later one doubles, e.g. 4000, then
			// 8000, then 16000.
			newLength = INITIAL;
			lineOffsets = new int[newLength];
		} else {
			newLength = oldLength + oldLength; // grow exponentially and
			// poss. over-estimate;
			int[] temp = new int[newLength];
			System.arraycopy(lineOffsets, 0, temp, 0, oldLength);
			lineOffsets = temp;
		}

		// Unused slots get a value larger than any offset, so the binary search in
		// getLineNumberOfCharAt places them after every real line.
		Arrays.fill(lineOffsets, oldLength, newLength - 1, Integer.MAX_VALUE);
	}

	/**
	 * Returns the PHP file being processed
	 * 
	 * @return
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Reports an Error in parsing a token
	 * 
	 * @param errorCode
	 * @param locationInfo
	 * @param leftToken
	 * @param rightToken
	 * @param tokenText
	 */
	public void reportError(int errorCode, String locationInfo, int leftToken,
			int rightToken, String tokenText) {
		errors.add(new Error(errorCode, locationInfo, leftToken, rightToken,
				tokenText));
	}

	/**
	 * returns whether the state information is valid for parsing
	 * 
	 * @return
	 */
	public boolean isValidForParser() {
		// Resolves to the constant inherited from LexerSymbols.
		return isValidForParser;
	}

	/**
	 * Removes len characters starting at offset by shifting the remaining
	 * input to the left.
	 * 
	 * @param offset
	 * @param len
	 */
	public void deleteChars(int offset, int len) {
		// Shifts everything after the removed run, sentinel included, left by len. numberOfChars
		// is unchanged and the last len slots keep their old characters. offset + len must not
		// exceed the array length.
		System.arraycopy(inputChars, offset + len, inputChars, offset,
				(inputChars.length - offset - len));
	}
}
