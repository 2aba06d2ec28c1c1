/*
 * Holds one lexical token as plain mutable state that Scanner.addToken fills in after
 * construction: kind, inclusive offsets, line, making scanner and doc comment. The text is
 * resolved only when asked for. toString prefers an explicit text and otherwise slices the making
 * scanner's CharStream contents with the offsets. getTokenKindName turns the kind into a display
 * name through a static table built once at class load. Subclasses such as DoubleToken add a typed
 * value and override toString.
 */
package com.ibm.p8.engine.parser.core;

/**
 * A token of a PHP script: its kind (a PHPParsersym number), its start and end offsets in the
 * scanner's input (the end offset is inclusive), the line it starts on and the scanner that made
 * it. toString gives the token's value text.
 */
public class Token {

	/**
	 * The names of the kinds that PHP gives as a single character, indexed by kind; null for the
	 * others, which are named by PHPParsersym.orderedTerminalSymbols.
	 */
	private static final String[] CHARACTER_NAMES = new String[PHPParsersym.NUM_TOKENS + 1];

	static {
		// Parallel to kinds: characters[i] names kinds[i], so an entry added to one array must go
		// in at the same position in the other.
		String[] characters = { "+", "-", "$", "{", "}", "=", "&", "*", "/", "%", "\"", ".",
				"(", ")", ";", "`", "!", "~", "@", "^", "|", ":", ",", "?", "[", "]", "<", ">" };
		int[] kinds = { PHPParsersym.T_PLUS, PHPParsersym.T_MINUS, PHPParsersym.T_DOLLAR,
				PHPParsersym.T_CURLY_OPEN, PHPParsersym.T_CURLY_CLOSE, PHPParsersym.T_EQUAL,
				PHPParsersym.T_AMPERSAND, PHPParsersym.T_ASTERISK, PHPParsersym.T_SLASH,
				PHPParsersym.T_PERCENT, PHPParsersym.T_DOUBLE_QUOTE, PHPParsersym.T_PERIOD,
				PHPParsersym.T_LPAR, PHPParsersym.T_RPAR, PHPParsersym.T_SEMICOLON,
				PHPParsersym.T_BACK_QUOTE, PHPParsersym.T_EXCLAMATION, PHPParsersym.T_TILDE,
				PHPParsersym.T_AT_MARK, PHPParsersym.T_CARET, PHPParsersym.T_VERTICAL_LINE,
				PHPParsersym.T_COLON, PHPParsersym.T_COMMA, PHPParsersym.T_QUESTION,
				PHPParsersym.T_BRACKET_OPEN, PHPParsersym.T_BRACKET_CLOSE, PHPParsersym.T_LT,
				PHPParsersym.T_GT };
		// Every kind listed must be below NUM_TOKENS + 1, the array size, or class initialization
		// fails with an index exception.
		for (int i = 0; i < kinds.length; i++) {
			CHARACTER_NAMES[kinds[i]] = characters[i];
		}
	}

	private int kind;
	private int startOffset;
	private int endOffset;
	private int line;
	/**
	 * The scanner whose CharStream toString slices; when null, the text must come from setText.
	 */
	private Scanner scanner;
	/**
	 * The value text when it differs from the source slice (a decoded string), or when the token
	 * has no scanner to read it from; null otherwise.
	 */
	private String text;
	/**
	 * The doc comment that came right before this token, or null.
	 */
	private String docComment;

	/**
	 * Constructor. The token has kind 0, no scanner and empty text until its setters are called.
	 */
	public Token() {
	}

	/**
	 * Returns the kind of the token, a PHPParsersym number.
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * Sets the kind of the token, a PHPParsersym number.
	 */
	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns the offset of the token's first character.
	 */
	public int getStartOffset() {
		return startOffset;
	}

	/**
	 * Sets the offset of the token's first character.
	 */
	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	/**
	 * Returns the offset of the token's last character; it is one less than the start offset for
	 * an empty token.
	 */
	public int getEndOffset() {
		return endOffset;
	}

	/**
	 * Sets the offset of the token's last character.
	 */
	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}

	/**
	 * Returns the line the token starts on, counted from 1.
	 */
	public int getLine() {
		return line;
	}

	/**
	 * Sets the line the token starts on.
	 */
	public void setLine(int line) {
		this.line = line;
	}

	/**
	 * Returns the scanner that made the token, or null for the EOF and placeholder tokens and for
	 * the single-character tokens of Scanner's full token stream.
	 */
	public Scanner getScanner() {
		return scanner;
	}

	/**
	 * Sets the scanner that made the token.
	 */
	public void setScanner(Scanner scanner) {
		this.scanner = scanner;
	}

	/**
	 * Sets the value text that toString returns instead of the source slice.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the doc comment that came right before this token, or null.
	 */
	public String getDocComment() {
		return docComment;
	}

	/**
	 * Sets the doc comment that came right before this token.
	 */
	public void setDocComment(String docComment) {
		this.docComment = docComment;
	}

	/**
	 * Returns the name of the token's kind: the character itself for the kinds that PHP gives as
	 * a single character (";" for T_SEMICOLON), the PHPParsersym name otherwise.
	 */
	public String getTokenKindName() {
		// kind indexes CHARACTER_NAMES directly, so it must lie between 0 and NUM_TOKENS.
		// T_SEMICOLON gives ";", while a kind with no character entry falls back to its
		// orderedTerminalSymbols name.
		String name = CHARACTER_NAMES[kind];
		return (name != null) ? name : PHPParsersym.orderedTerminalSymbols[kind];
	}

	/**
	 * Returns the source slice of the token from the given contents.
	 */
	public String toString(char[] contents) {
		// The count is endOffset - startOffset + 1 because endOffset is inclusive. Offsets 4 to 6
		// give 3 characters, and an empty token (end = start - 1) gives "".
		return new String(contents, startOffset, endOffset - startOffset + 1);
	}

	/**
	 * Returns the token's value text: the source slice, or the decoded string of a
	 * T_CONSTANT_ENCAPSED_STRING. A token without scanner or text gives "".
	 */
	public String toString() {
		// An explicit text always wins, even when a scanner is set. Scanner sets one for decoded
		// quoted strings in parser mode and for every token of getAllTokens.
		if (text != null) {
			return text;
		}
		// Without a CharStream there is nothing to slice.
		if (scanner == null || scanner.charStream == null) {
			return "";
		}
		return toString(scanner.charStream.getContents());
	}
}
