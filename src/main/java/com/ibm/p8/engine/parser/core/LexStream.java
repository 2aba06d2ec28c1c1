package com.ibm.p8.engine.parser.core;

import java.util.ArrayList;
import java.util.Arrays;

import lpg.runtime.TokenStream;

/**
 * Class for maintaining the stream of tokens. A Lex Stream is equivalent to a
 * token stream. The "CharStream" holds the input character
 * stream. Token instances for each token are stored in the ArrayList tokens and
 * retrieved when required.
 */
public class LexStream implements TokenStream {
	/**
	 * The array containing tokens.
	 */
	public ArrayList<Token> tokens;
	/**
	 * The next token to be read in the token iterator.
	 */
	public int index = 0;
	/**
	 * The number of tokens in the array
	 * tokens.
	 */
	public int len = 0;
	/**
	 * The IO handle for the character stream.
	 */
	public CharStream charStream;

	/**
	 * Constructor. Stores the character stream in charStream and intialises
	 * the ArrayList for storing tokens.
	 */
	public LexStream(CharStream cs) {
		charStream = cs;
		tokens = new ArrayList<Token>(5000);
		// Slot 0 is a placeholder, so real tokens start at 1 and badToken() can return 0.
		addBadToken();
	}

	/**
	 * Add a token to the token stream.
	 */
	public void addToken(Token pToken) {
		tokens.add(pToken);
	}

	/**
	 * Add this to ensure "index 0" is never a token
	 */
	public void addBadToken() {
		tokens.add(new Token());
	}

	/**
	 * Returns the actual text for a token of a specified number
	 */
	public String getTokenText(int i) {
		Token t = tokens.get(i);
		return t.toString(charStream.getContents());
	}

	/*******************************************************************************
	 * Returns the start offset for a token of a specified number
	 */
	public int getStartOffset(int i) {
		Token t = (Token) tokens.get(i);
		return t.getStartOffset();
	}

	/**
	 * Returns the length of a token of a specified number
	 */
	public int getTokenLength(int i) {
		Token t = (Token) tokens.get(i);
		// End offset is inclusive: start 3 and end 5 give length 3.
		return t.getEndOffset() - t.getStartOffset() + 1;
	}

	/**
	 * Returns the line number on which the token is found
	 */
	public int getLineNumberOfTokenAt(int i) {
		Token t = tokens.get(i);
		// The line comes from the end offset, while the column comes from the start offset.
		return charStream.getLineNumberOfCharAt(t.getEndOffset());
	}

	/**
	 * Returns the location information for the token, in this case the column
	 * number of the token
	 */
	public int getColumnOfTokenAt(int i) {
		Token t = tokens.get(i);
		return charStream.getColumnOfCharAt(t.getStartOffset());
	}

	public Token getTokenAt(int i) {
		return tokens.get(i);
	}

	/**
	 * Utility method for dumping tokens. Display the number, offset of, length,
	 * line location, value of each token
	 */
	public void dumpToken(int i) {
		System.out.print(" (" + getKind(i) + ")\t : ");
		System.out.print(getStartOffset(i));
		System.out.print(" \t " + getLineNumberOfTokenAt(i));
		System.out.print(" \t " + getColumnOfTokenAt(i));
		System.out.print(" \t " + getTokenLength(i));
		System.out.print("    \t\"" + getTokenText(i) + "\"");
		System.out.println();
	}

	/**
	 * Returns the index of the token after i, clamped to the last token
	 */
	public int next(int i) {
		// len is set only in addEofToken, so until then this returns -1. With len = 5, next(4) is
		// 4, so repeated getToken calls stay on the final EOF token.
		return (i + 1 < len) ? i + 1 : len - 1;
	}

	public int getToken() {
		index = next(index);
		return index;
	}

	public int getKind(int i) {
		Token t = tokens.get(i);
		return t.getKind();
	}

	public int getNext(int i) {
		return (i + 1 < len) ? i + 1 : len - 1;
	}

	public int peek() {
		return next(index);
	}

	public void reset() {
		// getToken then returns 1, the first real token.
		index = 0;
	}

	public int badToken() {
		return 0;
	}

	public void reportError(int startToken, String errormessage) {
		// The check ignores case, so any capitalisation of the name prints the parse-symbol
		// message.
		if (errormessage.equalsIgnoreCase("BadParseSymFileException"))
			System.out
					.println("****Parse Symbol File is not valid for parsing ");
		else {
			System.out.println("****" + errormessage + " " + startToken);
			dumpToken(startToken);
		}

	}

	public void addEofToken(int kindEof) {
		Token token = new Token();
		// Zero-width token at the character stream's current index; start equals end, so
		// getTokenLength reports 1.
		token.setStartOffset(charStream.getIndex());
		token.setEndOffset(charStream.getIndex());
		token.setKind(kindEof);
		token.setLine(charStream.getLine());
		this.addToken(token);
		// Tokens become reachable through next, getToken and peek only after this update.
		len = tokens.size();
	}

	/**
	 * Moves to token end_token's successor, or to the last token once end_token is reached
	 */
	public int getToken(int end_token) {
		index = (index < end_token) ? getNext(index) : len - 1;
		return index;
	}

	/**
	 * Returns the index of the token before i, or 0
	 */
	public int getPrevious(int i) {
		return (i <= 0) ? 0 : i - 1;
	}

	/**
	 * Returns the source text of token i
	 */
	public String getName(int i) {
		return getTokenText(i);
	}

	/**
	 * Resets the stream so that getToken next returns token i
	 */
	public void reset(int i) {
		index = getPrevious(i);
	}

	public int getLine(int i) {
		return getTokenAt(i).getLine();
	}

	public int getColumn(int i) {
		return getColumnOfTokenAt(i);
	}

	public int getEndLine(int i) {
		return getLineNumberOfTokenAt(i);
	}

	public int getEndColumn(int i) {
		return charStream.getColumnOfCharAt(getTokenAt(i).getEndOffset());
	}

	/**
	 * Returns whether token i is the first token of its line
	 */
	public boolean afterEol(int i) {
		return (i < 1) ? true : getEndLine(getPrevious(i)) < getLine(i);
	}

	public String getFileName() {
		return charStream.getFileName();
	}

	public int getStreamLength() {
		return charStream.getContents().length;
	}

	public int getFirstRealToken(int i) {
		return i;
	}

	public int getLastRealToken(int i) {
		return i;
	}

	public void reportError(int errorCode, int leftToken, int rightToken, String errorInfo) {
		reportError(leftToken, errorInfo);
	}

	public void reportError(int errorCode, int leftToken, int errorToken, int rightToken,
			String errorInfo) {
		reportError(errorToken, errorInfo);
	}

	public void reportError(int errorCode, int leftToken, int rightToken, String[] errorInfo) {
		reportError(leftToken, Arrays.toString(errorInfo));
	}

	public void reportError(int errorCode, int leftToken, int errorToken, int rightToken,
			String[] errorInfo) {
		reportError(errorToken, Arrays.toString(errorInfo));
	}

	/**
	 * returns whether the state information is valid for parsing
	 * 
	 * @return
	 */
	public boolean isValidForParser() {
		return charStream.isValidForParser();
	}
}
