/*
 * Splits PHP source into tokens in one forward pass. tokenize alternates scanHtml, which emits
 * inline HTML up to an open tag, and scanScript, which dispatches on the current character to
 * helpers for comments, numbers, strings, heredocs, casts and operators until a close tag.
 * Interpolated strings are cut into parts by scanEncapsed, which calls scanScript again with
 * inBraces for "{$" and "${" code. Every grammar terminal goes through add or addCharacter, whose
 * countTerminal updates the shared afterArrow and haltCount state, so tokens must be added in
 * source order. In parser mode whitespace, comments and plain open tags get no token.
 */
package com.ibm.p8.engine.parser.custom;

import com.ibm.p8.engine.core.ErrorType;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.parser.core.PHPParsersym;
import com.ibm.p8.engine.parser.core.Scanner;
import com.ibm.p8.engine.parser.core.Token;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.HashMap;

/**
 * The scanner for PHP 5: inline HTML outside the open and close tags, and inside them the
 * keywords, names, variables, numbers, strings (with the parts of interpolated strings), casts,
 * operators and comments.
 */
public class PHPScanner extends Scanner implements PHPParsersym {

	/**
	 * The keywords, one spelling per kind; KEYWORD_VALUES holds the kind of each.
	 */
	public static final String[] KEYWORDS = { "abstract", "and", "array", "as", "break",
			"case", "catch", "class", "clone", "const", "continue", "declare", "default", "die",
			"do", "echo", "else", "elseif", "empty", "enddeclare", "endfor", "endforeach",
			"endif", "endswitch", "endwhile", "eval", "exit", "extends", "final", "for",
			"foreach", "function", "global", "if", "implements", "include", "include_once",
			"instanceof", "interface", "isset", "list", "new", "or", "print", "private",
			"protected", "public", "require", "require_once", "return", "static", "switch",
			"throw", "try", "unset", "use", "var", "while", "xor", "__CLASS__", "__FILE__",
			"__FUNCTION__", "__LINE__", "__METHOD__", "__halt_compiler" };

	/**
	 * The PHPParsersym kind of each entry of KEYWORDS.
	 */
	public static final int[] KEYWORD_VALUES = { T_ABSTRACT, T_LOGICAL_AND, T_ARRAY, T_AS,
			T_BREAK, T_CASE, T_CATCH, T_CLASS, T_CLONE, T_CONST, T_CONTINUE, T_DECLARE,
			T_DEFAULT, T_DIE, T_DO, T_ECHO, T_ELSE, T_ELSEIF, T_EMPTY, T_ENDDECLARE, T_ENDFOR,
			T_ENDFOREACH, T_ENDIF, T_ENDSWITCH, T_ENDWHILE, T_EVAL, T_EXIT, T_EXTENDS, T_FINAL,
			T_FOR, T_FOREACH, T_FUNCTION, T_GLOBAL, T_IF, T_IMPLEMENTS, T_INCLUDE,
			T_INCLUDE_ONCE, T_INSTANCEOF, T_INTERFACE, T_ISSET, T_LIST, T_NEW, T_LOGICAL_OR,
			T_PRINT, T_PRIVATE, T_PROTECTED, T_PUBLIC, T_REQUIRE, T_REQUIRE_ONCE, T_RETURN,
			T_STATIC, T_SWITCH, T_THROW, T_TRY, T_UNSET, T_USE, T_VAR, T_WHILE, T_LOGICAL_XOR,
			T_CLASS_C, T_FILE_C, T_FUNC_C, T_LINE_C, T_METHOD_C, T_HALT_COMPILER };

	/**
	 * The keywords in lower case, mapped to their kinds.
	 */
	private static final HashMap<String, Integer> KEYWORD_MAP = new HashMap<String, Integer>();

	/**
	 * The operators of three, two and one characters, longest first; OPERATOR_KINDS holds the
	 * kind of each.
	 */
	private static final String[] OPERATORS = { "===", "!==", "<<=", ">>=", "==", "!=", "<>",
			"<=", ">=", "+=", "-=", "*=", "/=", ".=", "%=", "&=", "|=", "^=", "<<", ">>", "++",
			"--", "&&", "||", "=>", "->", "::", "+", "-", "*", "/", "%", "=", "&", "|", "^", "~",
			"!", "@", ".", ",", ";", ":", "?", "(", ")", "[", "]", "<", ">" };

	/**
	 * Parallel to OPERATORS: OPERATOR_KINDS[i] is the kind of OPERATORS[i]. scanScript takes the
	 * first entry that matches, so a longer operator must stay ahead of its prefixes; with "=="
	 * before "===", "===" would scan as "==" then "=".
	 */
	private static final int[] OPERATOR_KINDS = { T_IS_IDENTICAL, T_IS_NOT_IDENTICAL,
			T_SL_EQUAL, T_SR_EQUAL, T_IS_EQUAL, T_IS_NOT_EQUAL, T_SHR_EQUAL,
			T_IS_SMALLER_OR_EQUAL, T_IS_GREATER_OR_EQUAL, T_PLUS_EQUAL, T_MINUS_EQUAL,
			T_MUL_EQUAL, T_DIV_EQUAL, T_CONCAT_EQUAL, T_MOD_EQUAL, T_AND_EQUAL, T_OR_EQUAL,
			T_XOR_EQUAL, T_SL, T_SR, T_INC, T_DEC, T_BOOLEAN_AND, T_BOOLEAN_OR, T_DOUBLE_ARROW,
			T_OBJECT_OPERATOR, T_PAAMAYIM_NEKUDOTAYIM, T_PLUS, T_MINUS, T_ASTERISK, T_SLASH,
			T_PERCENT, T_EQUAL, T_AMPERSAND, T_VERTICAL_LINE, T_CARET, T_TILDE, T_EXCLAMATION,
			T_AT_MARK, T_PERIOD, T_COMMA, T_SEMICOLON, T_COLON, T_QUESTION, T_LPAR, T_RPAR,
			T_BRACKET_OPEN, T_BRACKET_CLOSE, T_LT, T_GT };

	/**
	 * The type names allowed in a cast, mapped to the cast's kind.
	 */
	private static final HashMap<String, Integer> CASTS = new HashMap<String, Integer>();

	static {
		for (int i = 0; i < KEYWORDS.length; i++) {
			// Keys are lower-cased and scanScript lower-cases the label before lookup, so keywords
			// match in any case: "ForEach" gives T_FOREACH and "__class__" gives T_CLASS_C.
			KEYWORD_MAP.put(KEYWORDS[i].toLowerCase(), KEYWORD_VALUES[i]);
		}
		// Parallel to castKinds. int and integer share T_INT_CAST, float gives T_FLOAT_CAST, and
		// double and real give T_DOUBLE_CAST. The names are lower case because castEnd and
		// castType lower-case what they read.
		String[] casts = { "int", "integer", "bool", "boolean", "float", "double", "real",
				"string", "array", "object", "unset" };
		int[] castKinds = { T_INT_CAST, T_INT_CAST, T_BOOL_CAST, T_BOOL_CAST, T_FLOAT_CAST,
				T_DOUBLE_CAST, T_DOUBLE_CAST, T_STRING_CAST, T_ARRAY_CAST, T_OBJECT_CAST,
				T_UNSET_CAST };
		for (int i = 0; i < casts.length; i++) {
			CASTS.put(casts[i], castKinds[i]);
		}
	}

	/**
	 * Read from configuration by each tokenize. Without a runtime both are false, so only "<?php"
	 * opens code and only "?>" closes it.
	 */
	private boolean shortTags;
	private boolean aspTags;
	/**
	 * True right after T_OBJECT_OPERATOR, where a keyword is a T_STRING.
	 */
	private boolean afterArrow;
	/**
	 * The tokens still expected after __halt_compiler ("(", ")" and ";"); 0 stops the scan,
	 * -1 when __halt_compiler has not been seen.
	 */
	private int haltCount;

	/**
	 * A T_ENCAPSED_AND_WHITESPACE token, which remembers the quote of its string for
	 * processEscapedString: '"', '`', or 0 in a heredoc.
	 */
	private static class EncapsedToken extends Token {
		/**
		 * Read only by unescape for \" and \`: the escape is decoded only when it equals this
		 * quote, so in a heredoc (0) both keep their backslash. scanSingleQuoted passes '\'' for
		 * an unterminated string.
		 */
		private final char quote;

		EncapsedToken(char quote) {
			this.quote = quote;
		}
	}

	/**
	 * Constructor, for Factory.
	 */
	public PHPScanner() {
	}

	@Override
	protected void tokenize() {
		shortTags = getBooleanProperty("short_open_tag");
		aspTags = getBooleanProperty("asp_tags");
		// No state from an earlier tokenize carries over: afterArrow is cleared and haltCount is
		// set to not seen.
		afterArrow = false;
		haltCount = -1;
		int p = 0;
		// Each pass scans HTML up to and past an open tag, then code up to and past a close tag.
		// Both return length at the end of input, and haltCount 0 stops both loops right after the
		// ";" that follows __halt_compiler.
		while (p < length && haltCount != 0) {
			p = scanHtml(p);
			if (p < length && haltCount != 0) {
				p = scanScript(p, false);
			}
		}
		// After __halt_compiler(); the rest of the input is not PHP.
		if (p < length && allTokens) {
			addToken(new Token(), T_INLINE_HTML, p, length);
		}
	}

	/**
	 * Tells whether a token is a keyword or an operator, for highlighting.
	 */
	public boolean isLanguageElement(Token t) {
		// Literal, name, layout and markup kinds give false, and every other kind, including
		// keywords, casts and operators, gives true. So T_FOREACH and T_PLUS give true, and
		// T_VARIABLE and T_WHITESPACE give false.
		switch (t.getKind()) {
			case T_VARIABLE:
			case T_STRING:
			case T_STRING_VARNAME:
			case T_NUM_STRING:
			case T_LNUMBER:
			case T_DNUMBER:
			case T_CONSTANT_ENCAPSED_STRING:
			case T_ENCAPSED_AND_WHITESPACE:
			case T_START_HEREDOC:
			case T_END_HEREDOC:
			case T_INLINE_HTML:
			case T_COMMENT:
			case T_DOC_COMMENT:
			case T_WHITESPACE:
			case T_OPEN_TAG:
			case T_OPEN_TAG_WITH_ECHO:
			case T_CLOSE_TAG:
			case T_CHARACTER:
			case T_BAD_CHARACTER:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Decodes the escape sequences of a part of a double-quoted string, heredoc or backquoted
	 * string: \n \t \r \v \f \\ \$, the string's own quote, \ with one to three octal digits and
	 * \x with one or two hex digits. Other backslashes are kept.
	 *
	 * @param t a T_ENCAPSED_AND_WHITESPACE token
	 * @return the string value
	 */
	public static PHPValue processEscapedString(Token t) {
		// A token not made as an EncapsedToken has no quote of its own and is treated as coming
		// from a double-quoted string.
		char quote = (t instanceof EncapsedToken) ? ((EncapsedToken) t).quote : '"';
		StringBuilder sb = new StringBuilder();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		unescape(t.toString(), quote, sb, bytes);
		// No escape produced a raw byte, so the value can stay a character string.
		if (bytes.size() == 0) {
			return PHPValue.createString(sb.toString());
		}
		// Flushes the text after the last raw byte. For a\xffb the bytes are the encoded "a", the
		// byte 0xff, then the encoded "b".
		writeEncoded(sb, bytes);
		return PHPValue.createString(bytes.toByteArray());
	}

	/**
	 * Decodes escape sequences into sb. An escape giving a byte of 0x80 or more, which is no
	 * character, is written to bytes after the text before it; without bytes, it is appended as a
	 * character.
	 *
	 * @return whether an escape gave a byte of 0x80 or more
	 */
	private static boolean unescape(String text, char quote, StringBuilder sb,
			ByteArrayOutputStream bytes) {
		boolean raw = false;
		int n = text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			// A backslash as the last character has nothing to escape and is copied as is.
			if (c != '\\' || i + 1 >= n) {
				sb.append(c);
				continue;
			}
			char e = text.charAt(i + 1);
			int value = -1;
			int digits = 0;
			switch (e) {
				case 'n': value = '\n'; break;
				case 't': value = '\t'; break;
				case 'r': value = '\r'; break;
				case 'v': value = 0x0b; break;
				case 'f': value = 0x0c; break;
				case '\\':
				case '$':
					value = e;
					break;
				case '"':
				case '`':
					// Only the string's own quote is an escape: in a double-quoted string \` keeps
					// its backslash, and in a backquoted one \" does.
					if (e == quote) {
						value = e;
					}
					break;
				case 'x':
					// Reads up to two hex digits after \x. "\x41" gives 'A', "\x4g" gives 4
					// followed by g, and "\xg" is no escape.
					while (digits < 2 && i + 2 + digits < n
							&& Character.digit(text.charAt(i + 2 + digits), 16) >= 0) {
						digits++;
					}
					if (digits > 0) {
						value = Integer.parseInt(text.substring(i + 2, i + 2 + digits), 16);
						// Together with the shared i++ below, this skips the x and the digits. For
						// "\x41", i moves from the backslash to the final 1, and the loop's
						// increment passes it.
						i += digits;
					}
					break;
				default:
					// Reads up to three octal digits, e itself being the first: "\101" gives 'A'.
					// The & 0xff keeps one byte, so "\777" gives 255 and "\400" gives 0.
					while (digits < 3 && i + 1 + digits < n
							&& text.charAt(i + 1 + digits) >= '0'
							&& text.charAt(i + 1 + digits) <= '7') {
						digits++;
					}
					if (digits > 0) {
						value = Integer.parseInt(text.substring(i + 1, i + 1 + digits), 8) & 0xff;
						// digits - 1 because the i++ below accounts for e, the first digit.
						i += digits - 1;
					}
					break;
			}
			if (value < 0) {
				// Not an escape: the backslash stays and the character is read again.
				sb.append(c);
				continue;
			}
			i++;
			// A value of 0x80 or more is a byte, not a character. With bytes, the text so far is
			// encoded first to keep the order. scanDoubleQuoted passes null and looks only at the
			// returned flag, which sends such a string to the split path.
			if (value >= 0x80) {
				raw = true;
				if (bytes != null) {
					writeEncoded(sb, bytes);
					bytes.write(value);
					continue;
				}
			}
			sb.append((char) value);
		}
		return raw;
	}

	/**
	 * Moves the text of sb, encoded, to bytes.
	 */
	private static void writeEncoded(StringBuilder sb, ByteArrayOutputStream bytes) {
		// The encoder comes from ThreadLocalRuntime for the current thread, not from this
		// scanner's runtime field, since the method is static.
		byte[] encoded = ThreadLocalRuntime.getActiveEncoder().encode(sb.toString());
		bytes.write(encoded, 0, encoded.length);
		// Clearing sb means each text run is encoded once, between the raw bytes around it.
		sb.setLength(0);
	}

	private char at(int i) {
		// Past the end it returns the same 0xffff as the EOF character, which no character test
		// here accepts, so lookahead needs no bounds checks.
		return (i < length) ? input[i] : (char) 0xffff;
	}

	private boolean isLabelStart(char c) {
		// Characters of 0x7f and up count as label characters, so multi-byte names pass in full
		// mode's one-char-per-byte input. 0xffff is excluded so labelEnd stops at the end of
		// input.
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_'
				|| (c >= 0x7f && c != 0xffff) || c == 0;
	}

	private boolean isLabelPart(char c) {
		return isLabelStart(c) || (c >= '0' && c <= '9');
	}

	private boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	private int labelEnd(int p) {
		while (isLabelPart(at(p))) {
			p++;
		}
		return p;
	}

	private boolean matches(int p, String s, boolean ignoreCase) {
		// Checks the whole span against length first, so the loop can index input directly. With
		// ignoreCase only the input side is lower-cased, so s must be lower case: "<?PHP" matches
		// "<?php".
		if (p + s.length() > length) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = input[p + i];
			if (c != s.charAt(i) && !(ignoreCase && Character.toLowerCase(c) == s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds a grammar terminal: counts it against __halt_compiler and ends property lookup.
	 */
	private Token add(Token t, int kind, int start, int end) {
		addToken(t, kind, start, end);
		countTerminal(kind);
		return t;
	}

	private Token addCharacter(int kind, int start) {
		Token t = addCharacterToken(kind, start);
		countTerminal(kind);
		return t;
	}

	private void countTerminal(int kind) {
		// Any terminal other than -> clears afterArrow, so only the label right after -> escapes
		// keyword lookup: in $o->list, list is T_STRING.
		afterArrow = (kind == T_OBJECT_OPERATOR);
		// The decrement comes before the T_HALT_COMPILER check, so the keyword itself does not
		// count: "(", ")" and ";" take haltCount from 3 to 0. Whitespace and comments use addToken
		// directly and are not counted.
		if (haltCount > 0) {
			haltCount--;
		}
		if (kind == T_HALT_COMPILER) {
			haltCount = 3;
		}
	}

	/**
	 * Scans inline HTML up to and including the next open tag.
	 *
	 * @return the offset after the open tag, or length
	 */
	private int scanHtml(int p) {
		int s = p;
		for (; p < length; p++) {
			if (input[p] != '<') {
				continue;
			}
			int kind = T_OPEN_TAG;
			int end = -1;
			// "<?php" must be followed by whitespace or the end of input; "<?phpx" is a tag only
			// when short tags let "<?" match.
			if (matches(p, "<?php", true)
					&& (p + 5 == length || " \t\r\n".indexOf(input[p + 5]) >= 0)) {
				// The open tag takes one whitespace character with it, or both of "\r\n".
				// "<?php\r\n" ends at p + 7, "<?php " at p + 6, and "<?php" at the end of input at
				// length.
				end = (matches(p + 5, "\r\n", false)) ? p + 7 : Math.min(p + 6, length);
			} else if (shortTags && matches(p, "<?", false)) {
				end = p + 2;
			} else if (aspTags && matches(p, "<%", false)) {
				end = p + 2;
			}
			if (end < 0) {
				continue;
			}
			// Only the two-character forms can carry the "=" of an echo tag, since a "<?php" tag
			// always ends past p + 2.
			if (end == p + 2 && at(end) == '=') {
				kind = T_OPEN_TAG_WITH_ECHO;
				end++;
			}
			// HTML before the tag becomes its own token; there is none when the tag starts at s.
			if (p > s) {
				add(new Token(), T_INLINE_HTML, s, p);
			}
			// Parser mode keeps no open tag; instead "<?=" becomes T_ECHO covering its three
			// characters, so the code after it reads as an echo statement.
			if (allTokens) {
				addToken(new Token(), kind, p, end);
			} else if (kind == T_OPEN_TAG_WITH_ECHO) {
				add(new Token(), T_ECHO, p, end);
			}
			return end;
		}
		// With no open tag left, the rest is one T_INLINE_HTML token and length is returned.
		if (p > s) {
			add(new Token(), T_INLINE_HTML, s, p);
		}
		return p;
	}

	/**
	 * Scans PHP code up to and including the close tag or, in braces, the "}" that closes them.
	 *
	 * @param p the offset to start at
	 * @param inBraces true for the code of "{$" or "${" in a string
	 * @return the offset after the close tag or brace, or length
	 */
	private int scanScript(int p, boolean inBraces) {
		// Counts braces opened inside this call, so in braces only a "}" at depth 0 closes the
		// interpolated code, and a nested "{ }" raises and lowers it back.
		int depth = 0;
		while (p < length && haltCount != 0) {
			char c = input[p];
			char next = at(p + 1);
			int s = p;
			if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
				// One token covers the whole run of spaces, tabs and line breaks, and only in full
				// mode.
				while (" \t\r\n".indexOf(at(p)) >= 0) {
					p++;
				}
				if (allTokens) {
					addToken(new Token(), T_WHITESPACE, s, p);
				}
			} else if (c == '#' || (c == '/' && next == '/')) {
				p = scanLineComment(p);
			} else if (c == '/' && next == '*') {
				p = scanComment(p);
			} else if (!inBraces && ((c == '?' && next == '>') || (aspTags && c == '%' && next == '>'))) {
				// A close tag takes one directly following line break with it: "\n", "\r\n" or a
				// lone "\r".
				p += 2;
				if (at(p) == '\n') {
					p++;
				} else if (at(p) == '\r') {
					p += (at(p + 1) == '\n') ? 2 : 1;
				}
				// In parser mode the close tag stands for ";", so "<?php echo 1 ?>" ends its
				// statement.
				add(new Token(), allTokens ? T_CLOSE_TAG : T_SEMICOLON, s, p);
				return p;
			} else if (c == '$' && isLabelStart(next)) {
				p = labelEnd(p + 1);
				add(new Token(), T_VARIABLE, s, p);
			} else if (c == '$') {
				addCharacter(T_DOLLAR, p++);
			} else if (isLabelStart(c)) {
				p = labelEnd(p);
				// Right after -> the label is not looked up, so $o->class gives T_STRING rather
				// than T_CLASS.
				Integer kind = afterArrow ? null : KEYWORD_MAP.get(new String(input, s, p - s)
						.toLowerCase());
				add(new Token(), (kind != null) ? kind.intValue() : T_STRING, s, p);
			} else if (isDigit(c) || (c == '.' && isDigit(next))) {
				p = scanNumber(p);
			} else if (c == '\'') {
				p = scanSingleQuoted(p);
			} else if (c == '"') {
				p = scanDoubleQuoted(p);
			} else if (c == '`') {
				addCharacter(T_BACK_QUOTE, p);
				p = scanEncapsed(p + 1, '`', null);
				if (p < length) {
					addCharacter(T_BACK_QUOTE, p++);
				}
			} else if (c == '<' && matches(p, "<<<", false) && heredocLabelEnd(p) > 0) {
				p = scanHeredoc(p);
			} else if (c == '{') {
				depth++;
				addCharacter(T_CURLY_OPEN, p++);
			} else if (c == '}') {
				addCharacter(T_CURLY_CLOSE, p++);
				if (inBraces && depth == 0) {
					return p;
				}
				depth--;
			} else if (c == '(' && castEnd(p) > 0) {
				p = castEnd(p);
				add(new Token(), CASTS.get(castType(s)).intValue(), s, p);
			} else {
				int i = 0;
				while (i < OPERATORS.length && !matches(p, OPERATORS[i], false)) {
					i++;
				}
				if (i == OPERATORS.length) {
					// A character that is no operator becomes a one-character T_BAD_CHARACTER, and
					// scanning goes on.
					add(new Token(), T_BAD_CHARACTER, p, ++p);
				} else if (OPERATORS[i].length() == 1) {
					// Single-character operators go through addCharacter, so in full mode they
					// carry no scanner.
					addCharacter(OPERATOR_KINDS[i], p++);
				} else {
					p += OPERATORS[i].length();
					add(new Token(), OPERATOR_KINDS[i], s, p);
				}
			}
		}
		return p;
	}

	/**
	 * Scans a # or // comment, which ends after the end of its line or before a close tag.
	 */
	private int scanLineComment(int p) {
		int s = p;
		while (p < length) {
			char c = input[p];
			if (c == '\n' || c == '\r') {
				// The line break belongs to the comment, with "\r\n" taken as one.
				p += (c == '\r' && at(p + 1) == '\n') ? 2 : 1;
				break;
			}
			// Stops before "?>" (or "%>" with asp tags) without taking it, so scanScript still
			// scans the close tag.
			if ((c == '?' || (aspTags && c == '%')) && at(p + 1) == '>') {
				break;
			}
			p++;
		}
		if (allTokens) {
			addToken(new Token(), T_COMMENT, s, p);
		}
		return p;
	}

	/**
	 * Scans a comment or doc comment. An unterminated one runs to the end of the input and
	 * raises a warning. In parser mode a doc comment is kept for the next token.
	 */
	private int scanComment(int p) {
		int s = p;
		boolean doc = at(p + 2) == '*' && " \t\r\n".indexOf(at(p + 3)) >= 0;
		p += 2;
		while (p < length && !(input[p] == '*' && at(p + 1) == '/')) {
			p++;
		}
		if (p < length) {
			p += 2;
		} else {
			int line = getLineAt(s);
			raiseError(ErrorType.E_COMPILE_WARNING, "Parser.UnterminatedComment",
					new Object[] { Integer.toString(line) }, line);
		}
		if (allTokens) {
			addToken(new Token(), doc ? T_DOC_COMMENT : T_COMMENT, s, p);
		} else if (doc) {
			// In parser mode the doc comment text, delimiters included, waits in Scanner for the
			// next token added.
			setDocComment(new String(input, s, p - s));
		}
		return p;
	}

	/**
	 * Returns the offset after a cast such as "( int )" starting at p, or -1.
	 */
	private int castEnd(int p) {
		p++;
		while (at(p) == ' ' || at(p) == '\t') {
			p++;
		}
		int s = p;
		// Only ASCII letters form the type name, which the check below lower-cases.
		while (Character.isLetter(at(p)) && at(p) < 0x80) {
			p++;
		}
		if (!CASTS.containsKey(new String(input, s, p - s).toLowerCase())) {
			return -1;
		}
		while (at(p) == ' ' || at(p) == '\t') {
			p++;
		}
		return (at(p) == ')') ? p + 1 : -1;
	}

	/**
	 * Returns the lower-case type name of the cast starting at p.
	 */
	private String castType(int p) {
		p++;
		while (at(p) == ' ' || at(p) == '\t') {
			p++;
		}
		// Requires castEnd(p) > 0. labelEnd then stops at the space, tab or ")" after the name, so
		// the result is a CASTS key.
		return new String(input, p, labelEnd(p) - p).toLowerCase();
	}

	/**
	 * Scans a number: decimal, octal and hex integers, and doubles. An integer too big for an int
	 * becomes a double.
	 */
	private int scanNumber(int p) {
		int s = p;
		// Hex needs a hex digit after "0x", so "0x" alone scans as 0 followed by the label "x".
		if (input[p] == '0' && (at(p + 1) == 'x' || at(p + 1) == 'X')
				&& Character.digit(at(p + 2), 16) >= 0) {
			p += 2;
			while (Character.digit(at(p), 16) >= 0) {
				p++;
			}
			String digits = new String(input, s + 2, p - s - 2);
			// BigInteger takes any number of digits, and values past Integer.MAX_VALUE become
			// T_DNUMBER in addNumber.
			double value = new BigInteger(digits, 16).doubleValue();
			addNumber(value, false, s, p);
			return p;
		}
		while (isDigit(at(p))) {
			p++;
		}
		boolean isDouble = false;
		// A "." makes a double when digits come before or after it: "1." and "1.5" are doubles,
		// and ".5" enters here with p == s.
		if (at(p) == '.' && (p > s || isDigit(at(p + 1)))) {
			isDouble = true;
			p++;
			while (isDigit(at(p))) {
				p++;
			}
		}
		// An exponent needs a digit, optionally after a sign. "1e5" and "1e-5" are doubles, but in
		// "1e" the e is left for the next token.
		if ((at(p) == 'e' || at(p) == 'E')
				&& (isDigit(at(p + 1)) || ((at(p + 1) == '+' || at(p + 1) == '-') && isDigit(at(p + 2))))) {
			isDouble = true;
			// Skips the e and the sign or first digit; the loop takes the remaining digits.
			p += 2;
			while (isDigit(at(p))) {
				p++;
			}
		}
		String text = new String(input, s, p - s);
		double value = Double.parseDouble(text);
		// A leading zero makes an integer octal. For "0129" the octal digits are "12", giving 10,
		// and "09" gives 0.
		if (!isDouble && text.length() > 1 && text.charAt(0) == '0') {
			// Octal: the digits up to the first one that is not octal, as strtol reads them.
			int end = 1;
			while (end < text.length() && text.charAt(end) <= '7') {
				end++;
			}
			double octal = (end > 1) ? new BigInteger(text.substring(1, end), 8)
					.doubleValue() : 0;
			// An octal number too big for an int is read as a decimal double.
			value = (octal <= Integer.MAX_VALUE) ? octal : value;
		}
		addNumber(value, isDouble, s, p);
		return p;
	}

	private void addNumber(double value, boolean isDouble, int start, int end) {
		// Integers up to Integer.MAX_VALUE are T_LNUMBER: 2147483647 is one, and 2147483648
		// becomes T_DNUMBER. In full mode the token carries no value, and its text comes from the
		// source.
		if (!isDouble && value <= Integer.MAX_VALUE) {
			add(allTokens ? new Token() : new IntegerToken((int) value), T_LNUMBER, start, end);
		} else {
			add(allTokens ? new Token() : new DoubleToken(value), T_DNUMBER, start, end);
		}
	}

	/**
	 * Scans a single-quoted string, whose only escapes are \' and \\. An unterminated one is a
	 * T_ENCAPSED_AND_WHITESPACE running to the end of the input.
	 */
	private int scanSingleQuoted(int p) {
		int s = p;
		StringBuilder sb = new StringBuilder();
		for (p++; p < length && input[p] != '\''; p++) {
			// Only \' and \\ collapse to one character, so 'a\nb' keeps the backslash and the n.
			if (input[p] == '\\' && (at(p + 1) == '\'' || at(p + 1) == '\\')) {
				p++;
			}
			sb.append(input[p]);
		}
		if (p >= length) {
			// When unterminated, the rest of the input is one T_ENCAPSED_AND_WHITESPACE and
			// scanning ends.
			add(new EncapsedToken('\''), T_ENCAPSED_AND_WHITESPACE, s, length);
			return length;
		}
		p++;
		Token t = add(new Token(), T_CONSTANT_ENCAPSED_STRING, s, p);
		// Parser mode gives the token its decoded value as text; full mode keeps the source slice.
		if (!allTokens) {
			t.setText(sb.toString());
		}
		return p;
	}

	/**
	 * Scans a double-quoted string. One that is terminated, holds no variable and decodes to
	 * characters only is a T_CONSTANT_ENCAPSED_STRING; any other is split into its parts between
	 * two T_DOUBLE_QUOTE tokens.
	 */
	private int scanDoubleQuoted(int p) {
		int s = p;
		boolean split = false;
		// A first pass finds the closing quote, stopping early at the first interpolation.
		for (p++; p < length && input[p] != '"'; p++) {
			char c = input[p];
			if (c == '\\') {
				// An escaped character is skipped, so \" does not end the string and \$a is no
				// variable.
				p++;
			} else if ((c == '$' && (isLabelStart(at(p + 1)) || at(p + 1) == '{'))
					|| (c == '{' && at(p + 1) == '$')) {
				split = true;
				break;
			}
		}
		StringBuilder sb = new StringBuilder();
		// A constant string needs no interpolation, a closing quote and no raw-byte escape.
		// "a\xff" fails the last test, so processEscapedString can later build its bytes.
		if (!split && p < length
				&& !unescape(new String(input, s + 1, p - s - 1), '"', sb, null)) {
			p++;
			Token t = add(new Token(), T_CONSTANT_ENCAPSED_STRING, s, p);
			if (!allTokens) {
				t.setText(sb.toString());
			}
			return p;
		}
		// On the split path scanEncapsed rescans from the first character after the quote. An
		// unterminated string gets no closing T_DOUBLE_QUOTE.
		addCharacter(T_DOUBLE_QUOTE, s);
		p = scanEncapsed(s + 1, '"', null);
		if (p < length) {
			addCharacter(T_DOUBLE_QUOTE, p++);
		}
		return p;
	}

	/**
	 * Returns the offset after the "<<<LABEL" and newline of a heredoc starting at p, or -1.
	 */
	private int heredocLabelEnd(int p) {
		// Spaces or tabs may come between "<<<" and the label, and the label must end the line.
		// "<<<EOT\r\n" returns the offset after "\n", and "<<<EOT x" returns -1.
		p += 3;
		while (at(p) == ' ' || at(p) == '\t') {
			p++;
		}
		if (!isLabelStart(at(p))) {
			return -1;
		}
		p = labelEnd(p);
		if (at(p) == '\r') {
			return (at(p + 1) == '\n') ? p + 2 : p + 1;
		}
		return (at(p) == '\n') ? p + 1 : -1;
	}

	/**
	 * Scans a heredoc: T_START_HEREDOC, its parts, and T_END_HEREDOC, which covers the line break
	 * before the closing label and the label.
	 */
	private int scanHeredoc(int p) {
		int s = p;
		// Always positive, since scanScript calls this only after heredocLabelEnd succeeded.
		int contentStart = heredocLabelEnd(p);
		p += 3;
		while (at(p) == ' ' || at(p) == '\t') {
			p++;
		}
		String label = new String(input, p, labelEnd(p) - p);
		add(new Token(), T_START_HEREDOC, s, contentStart);
		// scanEncapsed stops at the line break before the closing label, or at length if there is
		// none.
		p = scanEncapsed(contentStart, (char) 0, label);
		if (p < length) {
			// Positive whenever p < length, because scanEncapsed stops early only where heredocEnd
			// succeeded.
			int end = heredocEnd(p, label, contentStart);
			// The token starts at the line break, but its line is the label's.
			add(new Token(), T_END_HEREDOC, p, end).setLine(getLineAt(end - label.length()));
			p = end;
		}
		return p;
	}

	/**
	 * Returns the offset after the closing label of a heredoc if the line break at p (or the
	 * content start) is followed by the label, an optional ";" and a line break; -1 otherwise.
	 */
	private int heredocEnd(int p, String label, int contentStart) {
		int q;
		// An empty heredoc has its closing label right at the content start, with no line break
		// before it.
		if (p == contentStart && matches(p, label, false)) {
			q = p;
		} else if (input[p] == '\r' && at(p + 1) == '\n') {
			q = p + 2;
		} else if (input[p] == '\r' || input[p] == '\n') {
			q = p + 1;
		} else {
			return -1;
		}
		if (!matches(q, label, false)) {
			return -1;
		}
		int end = q + label.length();
		// One ";" may follow the label but is not part of the token. "EOT;\n" and "EOT" at the end
		// of input close the heredoc, but "EOTX" does not.
		int after = (at(end) == ';') ? end + 1 : end;
		return (after >= length || at(after) == '\n' || at(after) == '\r') ? end : -1;
	}

	/**
	 * Scans the parts of a double-quoted, backquoted or heredoc string: text, and the variables
	 * and expressions interpolated in it.
	 *
	 * @param p the offset of the first character inside the string
	 * @param quote the closing quote, or 0 for a heredoc
	 * @param label the heredoc's label, or null
	 * @return the offset of the closing quote or heredoc line break, or length
	 */
	private int scanEncapsed(int p, char quote, String label) {
		int contentStart = p;
		int s = p;
		while (p < length) {
			char c = input[p];
			// In a heredoc the closing label is tried only at the content start and at each line
			// break.
			if (quote == 0 && (p == contentStart || c == '\n' || c == '\r')
					&& heredocEnd(p, label, contentStart) > 0) {
				break;
			}
			if (c == quote && quote != 0) {
				break;
			}
			// A backslash skips the next character, except a line break in a heredoc, which must
			// stay visible to the closing-label check.
			if (c == '\\' && p + 1 < length && !(quote == 0 && (at(p + 1) == '\n' || at(p + 1) == '\r'))) {
				p += 2;
				continue;
			}
			boolean variable = c == '$' && isLabelStart(at(p + 1));
			boolean dollarBrace = c == '$' && at(p + 1) == '{';
			boolean curly = c == '{' && at(p + 1) == '$';
			if (!variable && !dollarBrace && !curly) {
				p++;
				continue;
			}
			// Text before the interpolation becomes its own part.
			if (p > s) {
				add(new EncapsedToken(quote), T_ENCAPSED_AND_WHITESPACE, s, p);
			}
			if (variable) {
				p = scanEncapsedVariable(p);
			} else if (dollarBrace) {
				add(new Token(), T_DOLLAR_OPEN_CURLY_BRACES, p, p + 2);
				p += 2;
				int end = labelEnd(p);
				// "${name}" or "${name[" gives T_STRING_VARNAME for the name; any other "${...}"
				// is scanned as code.
				if (isLabelStart(at(p)) && (at(end) == '[' || at(end) == '}')) {
					add(new Token(), T_STRING_VARNAME, p, end);
					p = end;
				}
				// scanScript returns after the matching "}", which it adds as T_CURLY_CLOSE.
				p = scanScript(p, true);
			} else {
				// The token covers only "{", so the "$" and what follows are scanned as ordinary
				// code.
				add(new Token(), T_CURLY_OPEN, p, p + 1);
				p = scanScript(p + 1, true);
			}
			s = p;
		}
		if (p > s) {
			add(new EncapsedToken(quote), T_ENCAPSED_AND_WHITESPACE, s, p);
		}
		return p;
	}

	/**
	 * Scans a variable in a string, with an offset ($a[0], $a[b], $a[$b]) or a property ($a->b).
	 */
	private int scanEncapsedVariable(int p) {
		int end = labelEnd(p + 1);
		// Simple syntax allows one offset or one property: "$a->b->c" gives $a->b and leaves "->c"
		// as text.
		add(new Token(), T_VARIABLE, p, end);
		p = end;
		if (at(p) == '[') {
			addCharacter(T_BRACKET_OPEN, p++);
			int s = p;
			// A digit run is T_NUM_STRING and a bare label T_STRING, as in "$a[0]" and "$a[key]".
			if (isDigit(at(p))) {
				while (isDigit(at(p))) {
					p++;
				}
				add(new Token(), T_NUM_STRING, s, p);
			} else if (isLabelStart(at(p))) {
				p = labelEnd(p);
				add(new Token(), T_STRING, s, p);
			} else if (at(p) == '$' && isLabelStart(at(p + 1))) {
				p = labelEnd(p + 1);
				add(new Token(), T_VARIABLE, s, p);
			} else if (at(p) == '\'') {
				p = scanSingleQuoted(p);
			}
			// The "]" is added only when present; otherwise the text after it resumes as a string
			// part.
			if (at(p) == ']') {
				addCharacter(T_BRACKET_CLOSE, p++);
			}
		} else if (at(p) == '-' && at(p + 1) == '>' && isLabelStart(at(p + 2))) {
			add(new Token(), T_OBJECT_OPERATOR, p, p + 2);
			p += 2;
			end = labelEnd(p);
			add(new Token(), T_STRING, p, end);
			p = end;
		}
		return p;
	}
}
