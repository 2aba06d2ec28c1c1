/*
 * Checks the scanner on one script that mixes inline HTML, a doc comment, quoted strings holding
 * variables, a heredoc, number forms, a cast, a # comment and a close tag. scan() must give the
 * parser's terminals with their lines and values. getAllTokens() must give tokens that cover every
 * byte, tags and comments included. Input left open must either warn or end the stream cleanly.
 */
package com.ibm.p8.engine.parser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.p8.engine.core.ErrorType;
import com.ibm.p8.engine.parser.custom.DoubleToken;
import com.ibm.p8.engine.parser.custom.IntegerToken;
import com.ibm.p8.engine.parser.custom.PHPScanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScannerTest implements PHPParsersym {

	/**
	 * The tests read tokens of this script by fixed index, so any edit to it shifts the expected
	 * kinds, lines and indexes below.
	 */
	private static final String SCRIPT = "<p><?php\n"
			+ "/** Doc */\n"
			+ "class A { var $x = 0x10; }\n"
			+ "$s = 'a\\'b' . \"t\\t$v[1] {$o->p}\" . <<<EOT\n"
			+ "h ${w}\n"
			+ "EOT;\n"
			+ "$n = (int) 1.5 + 017 + 2147483648; # c\n"
			+ "ECHO $o->list ?>\n"
			+ "end";

	@Test
	public void scanGivesTheGrammarTerminals() throws Exception {
		LexStream lex = new PHPScanner().scan(null, SCRIPT.getBytes("UTF-8"), "/a.php");
		// scan() leaves out the open tag, the doc comment and the # comment, and the close tag
		// shows up as a semicolon. ECHO in capitals is still T_ECHO, and list after -> is a plain
		// T_STRING.
		int[] kinds = { T_INLINE_HTML,
				T_CLASS, T_STRING, T_CURLY_OPEN, T_VAR, T_VARIABLE, T_EQUAL, T_LNUMBER,
				T_SEMICOLON, T_CURLY_CLOSE,
				T_VARIABLE, T_EQUAL, T_CONSTANT_ENCAPSED_STRING, T_PERIOD, T_DOUBLE_QUOTE,
				T_ENCAPSED_AND_WHITESPACE, T_VARIABLE, T_BRACKET_OPEN, T_NUM_STRING,
				T_BRACKET_CLOSE, T_ENCAPSED_AND_WHITESPACE, T_CURLY_OPEN, T_VARIABLE,
				T_OBJECT_OPERATOR, T_STRING, T_CURLY_CLOSE, T_DOUBLE_QUOTE, T_PERIOD,
				T_START_HEREDOC, T_ENCAPSED_AND_WHITESPACE, T_DOLLAR_OPEN_CURLY_BRACES,
				T_STRING_VARNAME, T_CURLY_CLOSE, T_END_HEREDOC, T_SEMICOLON,
				T_VARIABLE, T_EQUAL, T_INT_CAST, T_DNUMBER, T_PLUS, T_LNUMBER, T_PLUS, T_DNUMBER,
				T_SEMICOLON,
				T_ECHO, T_VARIABLE, T_OBJECT_OPERATOR, T_STRING, T_SEMICOLON, T_INLINE_HTML,
				$eof };
		int[] lines = { 1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
				4, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 9, 9 };
		List<Integer> scannedKinds = new ArrayList<Integer>();
		List<Integer> scannedLines = new ArrayList<Integer>();
		// Token 0 is left out of both lists; the first token compared, at index 1, is the <p>
		// HTML.
		for (int i = 1; i < lex.tokens.size(); i++) {
			scannedKinds.add(lex.getKind(i));
			scannedLines.add(lex.getLine(i));
		}
		assertEquals(toList(kinds), scannedKinds);
		assertEquals(toList(lines), scannedLines);

		List<Token> t = lex.tokens;
		assertEquals("<p>", t.get(1).toString());
		// The doc comment is attached to the class token that follows it, not to the name after
		// that.
		assertEquals("/** Doc */", t.get(2).getDocComment());
		assertNull(t.get(3).getDocComment());
		// 0x10 gives 16, and at index 41 the octal 017 gives 15.
		assertEquals(16, ((IntegerToken) t.get(8)).getValue());
		// The escaped quote in the single-quoted string is resolved to a'b. The double-quoted part
		// below keeps its backslash and t as written.
		assertEquals("a'b", t.get(13).toString());
		assertEquals("t\\t", t.get(16).toString());
		assertEquals("1", t.get(19).toString());
		assertEquals("p", t.get(25).toString());
		assertEquals("h ", t.get(30).toString());
		assertEquals("w", t.get(32).toString());
		assertEquals(1.5, ((DoubleToken) t.get(39)).getValue(), 0);
		assertEquals(15, ((IntegerToken) t.get(41)).getValue());
		assertEquals(2147483648.0, ((DoubleToken) t.get(43)).getValue(), 0);
		assertEquals("list", t.get(48).toString());
		assertEquals("end", t.get(50).toString());
	}

	@Test
	public void getAllTokensCoversEveryByte() throws Exception {
		byte[] script = (SCRIPT + " \u00e9").getBytes("UTF-8");
		LexStream lex = new PHPScanner().getAllTokens(null, script);
		StringBuilder text = new StringBuilder();
		int next = 0;
		for (Token t : lex.tokens) {
			assertEquals(next, t.getStartOffset());
			// Token ends are inclusive, so each token must start right after the last one ends.
			// The last end plus one must equal the byte count, where the final é takes two UTF-8
			// bytes.
			next = t.getEndOffset() + 1;
			text.append(t.getScanner() == null ? t.getTokenKindName() : t.toString());
		}
		assertEquals(script.length, next);
		assertEquals(SCRIPT + " \u00e9", text.toString());
		assertEquals(T_OPEN_TAG, lex.getKind(1));
		assertEquals(T_DOC_COMMENT, lex.getKind(2));
		assertEquals(T_CLOSE_TAG, lex.tokens.get(lex.tokens.size() - 2).getKind());
	}

	@Test
	public void unterminatedCommentWarnsAndUnterminatedStringEndsAtEof() throws Exception {
		final List<Object> raised = new ArrayList<Object>();
		PHPScanner scanner = new PHPScanner() {
			@Override
			protected void raiseError(int type, String keyName, Object[] inserts, int line) {
				raised.add(type);
				raised.add(keyName);
				raised.add(inserts[0]);
				raised.add(line);
			}
		};
		LexStream lex = scanner.scan(null, "<?php\n$a = 1;\n/* open\n".getBytes("UTF-8"), "/a.php");
		assertEquals(6, lex.tokens.size());
		Object[] expected = { ErrorType.E_COMPILE_WARNING, "Parser.UnterminatedComment", "3", 3 };
		assertEquals(toList(expected), raised);

		lex = new PHPScanner().scan(null, "<?php echo \"ab\n".getBytes("UTF-8"), "/a.php");
		assertEquals(T_ENCAPSED_AND_WHITESPACE, lex.getKind(3));
		assertEquals($eof, lex.getKind(4));
		assertEquals(2, lex.getLine(4));
	}

	private static List<Object> toList(Object[] values) {
		List<Object> list = new ArrayList<Object>();
		for (Object value : values) {
			list.add(value);
		}
		return list;
	}

	private static List<Integer> toList(int[] values) {
		List<Integer> list = new ArrayList<Integer>();
		for (int value : values) {
			list.add(value);
		}
		return list;
	}

	@Test
	public void columnAndEndLineCountFromTheTokensLine() throws Exception {
		LexStream lex = new PHPScanner().scan(null, "<?php\n$a = 1;".getBytes("UTF-8"), "/a.php");
		assertEquals(0, lex.getColumn(1));
		assertEquals(2, lex.getEndLine(1));
	}
}
