/*
 * Checks the parser against its tables and against the tree layout the AST classes expect. The
 * parse table's rules are compared with the Rule class's getRuleN methods. One script of fifteen
 * statements is parsed, and each statement's children are checked by position and token kind. A
 * syntax error is shown to leave its message key, inserts, line and file on the parser. The
 * parser() helper scans the text under the name /t.php and hands the scanner and its LexStream to
 * a new CustomParser before parse() is called.
 */
package com.ibm.p8.engine.parser.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.p8.engine.ast.Astunticked_function_declaration_statement;
import com.ibm.p8.engine.ast.Astunticked_statement;
import com.ibm.p8.engine.ast.Astunticked_statement_BreakStatement2;
import com.ibm.p8.engine.ast.Astunticked_statement_ContinueStatement;
import com.ibm.p8.engine.parser.custom.CustomParser;
import com.ibm.p8.engine.parser.custom.IntegerToken;
import com.ibm.p8.engine.parser.custom.PHPScanner;
import com.ibm.p8.engine.parser.model.Ast;

import org.junit.Test;

public class ParserTest implements PHPParsersym {

	private static CustomParser parser(String script) throws Exception {
		PHPScanner scanner = new PHPScanner();
		LexStream lex = scanner.scan(null, script.getBytes("UTF-8"), "/t.php");
		CustomParser parser = new CustomParser();
		parser.setLexStream(scanner, lex);
		return parser;
	}

	@Test
	public void tableHasTheRulesOfTheRuleClasses() throws Exception {
		PHPParserprs prs = new PHPParserprs();
		assertEquals(396, prs.getNumRules());
		// Rules are numbered from 1. For each n, getRuleN is called by reflection, and its
		// left-hand side name and right-hand side length must match the table's.
		for (int n = 1; n <= prs.getNumRules(); n++) {
			Rule rule = (Rule) Rule.class.getMethod("getRule" + n).invoke(null);
			assertEquals("rule " + n, rule.getLhs(), prs.name(prs.nonterminalIndex(prs.lhs(n))));
			assertEquals("rule " + n, rule.getSize(), prs.rhs(n));
		}
		// Every terminal number from 1 up to, but not including, $eof must name the same symbol as
		// orderedTerminalSymbols.
		for (int t = 1; t < $eof; t++) {
			assertEquals(orderedTerminalSymbols[t], prs.name(prs.terminalIndex(t)));
		}
	}

	/**
	 * The statement at index, its child count, and the token kind of each child given as
	 * index/kind pairs.
	 */
	private static Ast statement(Ast root, int index, int numChildren, int... indexKinds) {
		Ast node = root.getChild(index);
		assertEquals(node.toString(), numChildren, node.getNumChildren());
		// indexKinds holds pairs: 0, T_IF, 2, T_VARIABLE means child 0 must be an if token and
		// child 2 a variable.
		for (int i = 0; i < indexKinds.length; i += 2) {
			assertEquals(node + " child " + indexKinds[i], indexKinds[i + 1],
					node.getChild(indexKinds[i]).getToken().getKind());
		}
		return node;
	}

	@Test
	public void statementsHaveTheLayoutsTheAstClassesIndex() throws Exception {
		Ast root = parser("<?php\n"
				+ "if ($a) {} elseif ($b) {} else {}\n"
				+ "if ($a): elseif ($b): else: endif;\n"
				+ "while ($a) {}\n"
				+ "do {} while ($a);\n"
				+ "for ($i = 0; $i < 3; $i++) {}\n"
				+ "switch ($a) { case 1: break; default: }\n"
				+ "foreach ($a as $k => &$v) {}\n"
				+ "function f($x, &$y = 1) { return $x; }\n"
				+ "class C extends D implements I { public $p = 1; function m() {} }\n"
				+ "interface I extends J {}\n"
				+ "try {} catch (E $e) {}\n"
				+ "list($a, $b) = $c;\n"
				+ "echo <<<EOT\nx $a\nEOT;\n"
				+ "break 2;\n"
				+ "continue;\n").parse();
		assertNull(root.getParent());
		// One child per statement line of the script, fifteen in all.
		assertEquals(15, root.getNumChildren());
		statement(root, 0, 7, 0, T_IF, 2, T_VARIABLE);
		statement(root, 1, 10, 0, T_IF, 2, T_VARIABLE, 8, T_ENDIF);
		statement(root, 2, 5, 0, T_WHILE, 2, T_VARIABLE);
		statement(root, 3, 7, 0, T_DO, 2, T_WHILE, 4, T_VARIABLE);
		// Children 3 and 5 are the two semicolons and 7 the closing parenthesis, so the three for
		// expressions sit at 2, 4 and 6.
		statement(root, 4, 9, 0, T_FOR, 3, T_SEMICOLON, 5, T_SEMICOLON, 7, T_RPAR);
		statement(root, 5, 5, 0, T_SWITCH, 2, T_VARIABLE);
		Ast foreach = statement(root, 6, 8, 0, T_FOREACH, 2, T_VARIABLE, 4, T_VARIABLE, 6, T_RPAR);
		assertEquals(2, foreach.getChild(5).getNumChildren());
		Ast function = statement(root, 7, Astunticked_function_declaration_statement.NUM_CHILDREN,
				Astunticked_function_declaration_statement.FUNCTION_NAME, T_STRING);
		// The two parameters make a parameter list of three children.
		assertEquals(3, function.getChild(Astunticked_function_declaration_statement.PARAM_LIST)
				.getNumChildren());
		Ast body = function.getChild(Astunticked_function_declaration_statement.FUNCTION_BODY);
		assertSame(Astunticked_statement.class, body.getClass());
		assertSame(function, body.getParent());
		assertEquals(9, function.getLineNumber());
		assertEquals("/t.php", body.getFileName());
		statement(root, 8, 7, 0, T_CLASS, 1, T_STRING, 4, T_CURLY_OPEN);
		statement(root, 9, 6, 0, T_INTERFACE, 1, T_STRING);
		statement(root, 10, 13, 0, T_TRY, 6, T_STRING, 7, T_VARIABLE);
		// An expression statement holds the expression and its semicolon. The list() assignment
		// inside it has three children, with T_LIST first in its first child.
		Ast assignment = statement(root, 11, 2, 1, T_SEMICOLON).getChild(0);
		assertEquals(3, assignment.getNumChildren());
		assertEquals(T_LIST, assignment.getChild(0).getChild(0).getToken().getKind());
		// The heredoc is the first child of the echo's second child, and its third child is the
		// end marker.
		Ast heredoc = statement(root, 12, 3, 0, T_ECHO).getChild(1).getChild(0);
		assertEquals(T_END_HEREDOC, heredoc.getChild(2).getToken().getKind());
		Ast levels = statement(root, 13, Astunticked_statement_BreakStatement2.NUM_CHILDREN, 0, T_BREAK)
				.getChild(Astunticked_statement_BreakStatement2.NUM_LEVELS);
		// The levels child is an IntegerToken holding the 2 of break 2.
		assertEquals(2, ((IntegerToken) levels.getToken()).getValue());
		statement(root, 14, Astunticked_statement_ContinueStatement.NUM_CHILDREN, 0, T_CONTINUE);
	}

	@Test
	public void syntaxErrorGivesTheTokenAndTheExpectedTokens() throws Exception {
		CustomParser parser = parser("<?php\necho 1;\necho 1 == 2 == 3;\n");
		// A failed parse returns null and leaves the details on the parser. Its inserts hold the
		// token found and then the tokens that could have come after echo 1 == 2.
		assertNull(parser.parse());
		assertEquals("Parser.syntax", parser.msgKey);
		assertArrayEquals(new Object[] { "'=='", "T_SEMICOLON", "T_COMMA" }, parser.inserts);
		assertEquals(3, parser.lineNumber);
		assertEquals("/t.php", parser.fileName);
	}
}
