/*
 * Parses a token stream into an Ast tree with a deterministic LPG parser, and chooses which node
 * types are flattened or kept as they are in the tree. Each call to parse resets the node counter,
 * builds a new parser over prsStream and prs, and runs it. Failures are not thrown: parse returns
 * null and leaves msgKey, inserts, fileName and lineNumber set for the caller to format. The token
 * after the last one consumed becomes lastErrorToken.
 */
package com.ibm.p8.engine.parser.custom;

import com.ibm.p8.engine.ast.Astclass_name_reference;
import com.ibm.p8.engine.ast.Astclass_variable_declaration_element;
import com.ibm.p8.engine.ast.Astecho_expr_list;
import com.ibm.p8.engine.ast.Astfunction_call_parameter_list;
import com.ibm.p8.engine.ast.Astglobal_var;
import com.ibm.p8.engine.ast.Astisset_variables;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair_ref;
import com.ibm.p8.engine.ast.Astnon_empty_function_call_parameter;
import com.ibm.p8.engine.ast.Astnon_empty_function_call_parameter_list;
import com.ibm.p8.engine.ast.Astnon_empty_static_array_pair;
import com.ibm.p8.engine.ast.Astsimple_indirect_reference;
import com.ibm.p8.engine.ast.Aststatic_var;
import com.ibm.p8.engine.ast.Asttop_statement_list_mandatory;
import com.ibm.p8.engine.ast.Astunset_variables;
import com.ibm.p8.engine.ast.Astunticked_statement;
import com.ibm.p8.engine.ast.Astvariable_name;
import com.ibm.p8.engine.ast.Astvariable_property;
import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.core.Scanner;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.HashSet;

import lpg.runtime.BadParseException;
import lpg.runtime.BadParseSymFileException;
import lpg.runtime.DeterministicParser;
import lpg.runtime.NotDeterministicParseTableException;

public class CustomParser extends Parser {

	static final boolean DIAGNOSE = true;

	public CustomParser() {
		// Flattening is switched on so that the two node sets below take effect.
		setDebug(false);
		setFlatten(true);
	}

	/**
	 * These nodes are flatten
	 */
	public HashSet getAstNodesToFlatten() {
		// Adds to the superclass's set, so the base entries stay in force.
		HashSet nodesToFlatten = super.getAstNodesToFlatten();
		nodesToFlatten.add(Asttop_statement_list_mandatory.class);	//(statement | class_decl_statement | zend_halt_scompiler_ast)*;
		nodesToFlatten.add(Astvariable_property.class);	//T_OBJECT_OPERATOR property_name 
		return nodesToFlatten;
	}

	/**
	 * These nodes are not flatten.
	 */
	public HashSet getAstNodesToNotFlatten() {
		// These node types keep their own node even with flattening on.
		HashSet nodesToNotFlatten = super.getAstNodesToNotFlatten();
		nodesToNotFlatten.add(Astnon_empty_array_pair.class);
		nodesToNotFlatten.add(Astnon_empty_array_pair_ref.class);
		nodesToNotFlatten.add(Astfunction_call_parameter_list.class);
		nodesToNotFlatten.add(Astnon_empty_function_call_parameter_list.class);
		nodesToNotFlatten.add(Astnon_empty_function_call_parameter.class);
		nodesToNotFlatten.add(Astnon_empty_static_array_pair.class);
		nodesToNotFlatten.add(Astunset_variables.class);
		nodesToNotFlatten.add(Astisset_variables.class);
		nodesToNotFlatten.add(Astclass_variable_declaration_element.class);
		nodesToNotFlatten.add(Astsimple_indirect_reference.class);
		nodesToNotFlatten.add(Astvariable_name.class);
		nodesToNotFlatten.add(Aststatic_var.class);
		nodesToNotFlatten.add(Astecho_expr_list.class);
		nodesToNotFlatten.add(Astunticked_statement.class);
		nodesToNotFlatten.add(Astclass_name_reference.class);
		nodesToNotFlatten.add(Astglobal_var.class);
		return nodesToNotFlatten;
	}

	/**
	 * Create the new parser. 
	 */
	public DeterministicParser createParser() throws BadParseSymFileException, NotDeterministicParseTableException {
		// A new parser is built on every parse call, bound to the current prsStream, the prs
		// tables and this parser.
		return new DeterministicParser(prsStream, prs, this);
	}

	private String symbolName(int index) {
		return prs.name(index);
	}

	public int terminalIndex(int index) {
		return prs.terminalIndex(index);
	}

	public int asr(int index) {
		return prs.asr(index);
	}

	public int asi(int index) {
		return prs.asi(index);
	}

	/**
	 * Parses the token stream; on error, records the message key, inserts,
	 * file name and line number and returns null.
	 */
	public Ast parse() {
		try {
			// reset the node counter before building a new tree
			Ast.setTotalNodes(0);
			// Cleared first so that a successful parse leaves no stale error token.
			lastErrorToken = null;
			lpgParser = createParser();
		} catch (BadParseSymFileException e) {
			if (DIAGNOSE)
				prsStream.reportError(0, "BadParseSymFileException");
			return null;
		} catch (NotDeterministicParseTableException e) {
			if (DIAGNOSE)
				prsStream.reportError(0, "NotDeterministicParseTableException");
			return null;
		}
		try {
			Ast result = (Ast) lpgParser.parse();
			if (prsStream.index < prsStream.tokens.size() - 1) {
				lastErrorToken =
					prsStream.getTokenAt(prsStream.index);
				msgKey = sPARSERERROREOF;
				inserts = null;
				lineNumber = 0;
				if (scanner.fileName != null)
					fileName = scanner.fileName;
				else
					fileName = new String("<unknown>");
				return null;
			}
			return result;
		} catch (BadParseException e) {
			lastErrorToken =
				prsStream.getTokenAt(e.error_token);
			// A token of kind 150 gets the end-of-file key with no inserts. Any other token gets
			// the syntax key, its own text and, if there are few enough, the tokens that were
			// expected.
			if (lastErrorToken.getKind() != 150) {
				msgKey = sPARSERERRORSYNTAX;
				// count the expected tokens; if there are more than
				// alternativeMax of them, none is reported
				int alternativeMax = 3;
				int altCount = 0;
				int symbol = 0;
				// Walks the action entries from asi(current state) until asr returns 0, counting
				// terminals other than EOF and error. With four candidates the count passes
				// alternativeMax, is reset to 0 and the loop stops, so only the offending token is
				// reported.
				for (int i = asi(lpgParser.stateStack[lpgParser.stateStackTop]); asr(i) != 0; i++) {
					symbol = asr(i);
					if (symbol != prs.getEoftSymbol()
						&& symbol != prs.getErrorSymbol()) {
						altCount++;
						if (altCount > alternativeMax) {
							altCount = 0;
							break;
						}
					}
				}
				// Slot 0 holds the offending token; slots 1..altCount hold the expected symbols.
				inserts = new Object[1 + altCount];
				inserts[0] =
					"'" + new String(lastErrorToken.toString()) + "'";
				// we may have the case ''. It's better to have the token kind name.
				if (inserts[0].equals("''"))
					inserts[0] = new String(lastErrorToken.getTokenKindName());
				if (altCount > 0) {
					int index = 1;
					boolean found = false;
					for (int i = asi(lpgParser.stateStack[lpgParser.stateStackTop]); asr(i) != 0; i++) {
						found = false;
						symbol = asr(i);
						if (symbol != prs.getEoftSymbol()
							&& symbol != prs.getErrorSymbol()) {
							// A symbol that matches a PHPScanner keyword value is shown as the
							// quoted keyword. Otherwise it is shown by its grammar symbol name.
							for (int j=0; j<PHPScanner.KEYWORDS.length; j++)
								if (PHPScanner.KEYWORD_VALUES[j] == symbol) {
									inserts[index++] = "'" + new String(PHPScanner.KEYWORDS[j]) + "'";
									found = true;
								}
							if (!found)
								inserts[index++] =
									symbolName(
										terminalIndex(symbol));
						}
					}
				}
			} else {
				msgKey = sPARSERERROREOF;
				inserts = null;
			}
			Scanner sc = scanner;
			// need to override the filename each time to retrieve the most external one
			fileName = scanner.fileName;
			// A scanner with no file name comes from eval'd code, so the chain follows the scanner
			// of its triggering token. Each step rewrites fileName as "name(line) : eval()'d code"
			// until a named scanner is found or there is no token.
			while ((sc.fileName == null) && (sc.token != null)) {
				fileName = sc.token.getScanner().fileName; 
				lineNumber = sc.token.getLine();
				fileName +=
					"(" + Integer.toString(lineNumber) + ") : eval()'d code";
				sc = sc.token.getScanner();
			}
			// Overwrites the line taken in the loop, so the reported line is always that of the
			// error token.
			lineNumber = lastErrorToken.getLine();
			return null;
		}
	}

	/**
	 * Only delegates to the superclass.
	 */
	public void setSym1(Ast configuration) {
		super.setSym1(configuration);
	}

}
