/*
 * Runs a scan in three steps. An entry point loads a CharStream from bytes or a string, start
 * copies its contents into input and resets the per-scan state, and the subclass's tokenize walks
 * input calling addToken. addToken fills in offsets, line, scanner and any pending doc comment,
 * then appends the token to a fresh LexStream. scan and scanString produce parser terminals ending
 * in an EOF token, while getAllTokens keeps every token and gives each its text decoded from the
 * original bytes. Tokens are expected in rising offset order, since the getLineAt line cache
 * recounts from the start whenever an offset goes backwards.
 */
package com.ibm.p8.engine.parser.core;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;

import java.io.IOException;
import java.util.Arrays;

/**
 * Turns a script into a LexStream of tokens. This class holds the input, makes the tokens and
 * ends the stream; a subclass supplies the language's lexical rules through tokenize.
 */
public abstract class Scanner {

	/**
	 * The absolute path of the scanned script; null for eval code.
	 */
	public String fileName;
	/**
	 * For eval code, the eval call-site token, whose scanner is the enclosing script's; null
	 * otherwise.
	 */
	public Token token;

	/**
	 * The runtime the script is scanned for; may be null.
	 */
	protected RuntimeInterpreter runtime;
	/**
	 * The input characters. Offsets of the tokens index this array.
	 */
	protected char[] input;
	/**
	 * The number of input characters; input[length] is the EOF character.
	 */
	protected int length;
	/**
	 * True when every character of the input is given a token (whitespace, comments and tags
	 * included), false when only the grammar's terminals are made.
	 */
	protected boolean allTokens;

	/**
	 * Package-visible because Token.toString reads a token's source slice through its scanner's
	 * CharStream.
	 */
	CharStream charStream;
	/**
	 * Created fresh by start for each scan and handed to the caller as the result.
	 */
	private LexStream lexStream;
	/**
	 * The doc comment waiting for the next token, in parser mode.
	 */
	private String docComment;
	/**
	 * Cache for getLineAt: lineNumber is the line of offset lineOffset, so lookups at rising
	 * offsets only scan the characters between calls.
	 */
	private int lineOffset;
	private int lineNumber;

	/**
	 * The character that CharStream puts after the input.
	 */
	private static final char EOF_CHAR = (char) 0xffff;

	/**
	 * Scans a script file into the grammar's terminals, ending with the EOF token.
	 *
	 * @param runtime the runtime, for the script encoding; may be null
	 * @param script the script's bytes
	 * @param absolutePath the script's path
	 * @return the token stream for the parser
	 */
	public LexStream scan(RuntimeInterpreter runtime, byte[] script, String absolutePath) {
		// The path is also what raiseError reports for errors in this script.
		fileName = absolutePath;
		charStream = new CharStream(runtime, absolutePath);
		try {
			// A load failure becomes a FatalError, so scan itself declares no checked exception.
			charStream.load(script);
		} catch (IOException e) {
			throw new FatalError(e);
		}
		return scanParserTokens(runtime);
	}

	/**
	 * Scans eval code into the grammar's terminals, ending with the EOF token.
	 *
	 * @param runtime the runtime; may be null
	 * @param script the code, starting with its open tag
	 * @param evalToken the eval call-site token
	 * @return the token stream for the parser
	 */
	public LexStream scanString(RuntimeInterpreter runtime, String script, Token evalToken) {
		fileName = null;
		token = evalToken;
		charStream = new CharStream(runtime, null);
		charStream.setContents(script);
		return scanParserTokens(runtime);
	}

	private LexStream scanParserTokens(RuntimeInterpreter runtime) {
		// Parser mode: only grammar terminals are added, and addToken attaches pending doc
		// comments.
		start(runtime, false);
		tokenize();
		// Read the char stream to its end, so its line table is complete and the EOF token gets
		// the last line.
		while (charStream.getChar() != EOF_CHAR) {
		}
		// Added last, after tokenize and the drain, so $eof is always the final terminal the
		// parser sees.
		lexStream.addEofToken(PHPParsersym.$eof);
		return lexStream;
	}

	/**
	 * Scans the bytes of a script into tokens that cover every byte, in order. The offsets are
	 * byte indexes, and the stream has neither the placeholder token 0 nor an EOF token.
	 *
	 * @param runtime the runtime, for the script encoding; may be null
	 * @param script the script's bytes
	 * @return the token stream
	 * @throws IOException
	 */
	public LexStream getAllTokens(RuntimeInterpreter runtime, byte[] script) throws IOException {
		// With no path, errors raised during this scan carry no file name.
		fileName = null;
		charStream = new CharStream(runtime, null);
		// One character per byte, so that character offsets are byte offsets.
		charStream.setContents(new String(script, "ISO-8859-1"));
		start(runtime, true);
		tokenize();
		// Drops the first entry of the new stream, the placeholder token 0, so the list holds only
		// the tokens tokenize added.
		lexStream.tokens.remove(0);
		// Each token's text is decoded from its own slice of the original bytes rather than from
		// the one-character-per-byte string. The inclusive end offset gives the count, so start 5
		// and end 9 take 5 bytes.
		for (Token t : lexStream.tokens) {
			int start = t.getStartOffset();
			int count = t.getEndOffset() - start + 1;
			// With a runtime its script encoder decodes the bytes; without one they are read as
			// UTF-8.
			t.setText((runtime != null) ? runtime.getScriptEncoder().decode(
					Arrays.copyOfRange(script, start, start + count)) : new String(script,
					start, count, "UTF-8"));
		}
		return lexStream;
	}

	private void start(RuntimeInterpreter inRuntime, boolean inAllTokens) {
		// Resets all per-scan state, so one Scanner can run several scans one after another.
		runtime = inRuntime;
		allTokens = inAllTokens;
		input = charStream.getContents();
		length = 0;
		// Searches for the EOF character instead of taking input.length, so length is the script's
		// character count whatever the array's size.
		while (input[length] != EOF_CHAR) {
			length++;
		}
		lexStream = new LexStream(charStream);
		// A doc comment left from an earlier scan must not attach to this scan's first token.
		docComment = null;
		lineOffset = 0;
		lineNumber = 1;
	}

	/**
	 * Makes the tokens of input[0..length) with addToken and addCharacterToken, in order.
	 */
	protected abstract void tokenize();

	/**
	 * Adds a token to the stream. In parser mode a pending doc comment is attached to it.
	 *
	 * @param t the new token, of any Token class
	 * @param kind its PHPParsersym kind
	 * @param start the offset of its first character
	 * @param end the offset after its last character
	 * @return the token
	 */
	protected Token addToken(Token t, int kind, int start, int end) {
		t.setKind(kind);
		t.setStartOffset(start);
		// Callers pass an exclusive end and tokens store an inclusive one. A token from 3 to 6
		// covers offsets 3, 4 and 5 and stores 5; an empty range (start == end) stores start - 1.
		t.setEndOffset(end - 1);
		// Computed through the getLineAt cache, which stays cheap while token starts rise.
		t.setLine(getLineAt(start));
		t.setScanner(this);
		// The pending comment moves to exactly one token and is then cleared, so the next token
		// gets none.
		if (docComment != null) {
			t.setDocComment(docComment);
			docComment = null;
		}
		lexStream.addToken(t);
		return t;
	}

	/**
	 * Adds a token of one character. In the full token stream it has no scanner, since PHP gives
	 * such tokens as the plain character.
	 */
	protected Token addCharacterToken(int kind, int start) {
		Token t = addToken(new Token(), kind, start, start + 1);
		// Cleared after addToken set it, so such a token's toString depends only on text set
		// later, as getAllTokens does.
		if (allTokens) {
			t.setScanner(null);
		}
		return t;
	}

	/**
	 * Keeps a doc comment for the next token made in parser mode.
	 */
	protected void setDocComment(String comment) {
		// Overwrites any earlier pending comment, so of two doc comments in a row only the later
		// one reaches a token.
		docComment = comment;
	}

	/**
	 * Returns the line, counted from 1, of the character at the given offset.
	 */
	protected int getLineAt(int offset) {
		if (offset < lineOffset) {
			lineOffset = 0;
			lineNumber = 1;
		}
		for (; lineOffset < offset; lineOffset++) {
			if (input[lineOffset] == '\n') {
				lineNumber++;
			}
		}
		return lineNumber;
	}

	/**
	 * Returns the value of a boolean configuration property, or false without a runtime.
	 */
	protected boolean getBooleanProperty(String name) {
		// Boolean.TRUE.equals also maps a null property value to false.
		return runtime != null
				&& Boolean.TRUE.equals(runtime.getConfigurationService().getBooleanProperty(null,
						name));
	}

	/**
	 * Raises an error found while scanning, at the given line of this script.
	 */
	protected void raiseError(int type, String keyName, Object[] inserts, int line) {
		// Without a runtime the error is dropped and scanning goes on.
		if (runtime != null) {
			runtime.raisePreExecError(type, keyName, inserts, fileName, line);
		}
	}
}
