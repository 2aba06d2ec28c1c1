package com.ibm.p8.engine.parser.core;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashSet;
import java.util.logging.Logger;

import org.jikes.lpg.runtime.BadParseSymFileException;
import org.jikes.lpg.runtime.IParser;
import org.jikes.lpg.runtime.ParseTable;
import org.jikes.lpg.runtime.RuleAction;

/**
 * Reduction callback for the LPG runtime. The parser reports each reduction to ruleAction with its
 * rule number, and the matching case builds one Ast node for it. Every case that has children
 * reads prsStream and lpgParser without a null check. Both must therefore be set before the first
 * reduction is reported.
 */
public class Parser implements RuleAction {
	/**
	 * One logger shared by all instances. In this class it only records the severe entries written
	 * just before the unsupported entry points throw.
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Parser);

	/**
	 * Static, so turning it on traces reductions for every Parser in the JVM, not just one
	 * instance. It is off by default, and no trace strings are built while it is off.
	 */
	private static boolean debug = false;

	/**
	 * Set by setLexStream. ruleAction looks up the token for every child in this stream, so it
	 * must be set before parsing.
	 */
	protected LexStream prsStream;
	protected ParseTable prs;
	protected Scanner scanner;
	/**
	 * setLexStream does not assign this. Every reduction with at least one child calls getToken on
	 * it, so it must be non-null by then or that case throws a NullPointerException.
	 */
	protected IParser lpgParser;
	protected Token lastErrorToken;
	public Object[] inserts;
	public String msgKey;
	public int lineNumber;
	public String fileName;

	/**
	 * The flag is static and read on every reduction, so this also changes the tracing of parsers
	 * that are already running.
	 */
	public static void setDebug(boolean set) {
		debug = set;
	}

	public static boolean getDebug() {
		return debug;
	}
	
	/**
	 * Sets the scanner and token stream used by the parser and creates its parse table.
	 * @param inscanner
	 * @param inprsStream
	 */
	public void setLexStream(Scanner inscanner , LexStream inprsStream) {
		prsStream = inprsStream;
		// A new parse table is built on every call, even when the parser is reused. lpgParser is
		// not updated here and has to be set separately.
		prs = new PHPParserprs();
		scanner = inscanner;
	}
	
	/**
	 * Protected and non-final, so a subclass may assign different values to these two strings.
	 */
	protected String sPARSERERROREOF = "Parser.eof";
	protected String sPARSERERRORSYNTAX = "Parser.syntax";

	/**
	 * Not supported here; a specialized parser supplies its own implementation.
	 */
	public IParser createParser() throws BadParseSymFileException {
		// This method always fails. The severe entry is written only when that level is enabled,
		// but the FatalError is thrown either way, so callers need a subclass that overrides this
		// method.
		if(LOGGER.isLoggable(P8Level.SEVERE)){LOGGER.log(P8Level.SEVERE,"2531");};
		throw new FatalError("This method should never be called - use specialized method instead.");
	}
	
	/**
	 * Same contract as createParser: it logs at SEVERE when that level is enabled, always throws
	 * FatalError, and never returns an Ast.
	 */
	public Ast parse() {
		if(LOGGER.isLoggable(P8Level.SEVERE)){LOGGER.log(P8Level.SEVERE,"2530");};
		throw new FatalError("This method should never be called - use specialized method instead.");
	}
	
	/**
	 * Both sets start as null and are created on first request. After that they are never
	 * replaced, so the getters never return null and always return the same set. Entries added by
	 * a caller stay for the life of this parser. The sets are raw, so they accept any element
	 * type.
	 */
	private HashSet astNodesToFlatten = null;
	private HashSet astNodesToNotFlatten = null;
	/**
	 * Flattening is on unless setFlatten(false) is called.
	 */
	protected boolean bFlatten = true;
		
	public void setFlatten(boolean flat) {
		bFlatten = flat;
	}
	
	public boolean getFlatten() {
		return bFlatten;
	}
	
	/**
	 * Returns the live set rather than a copy, so changes a caller makes are changes to this
	 * parser's configuration.
	 */
	public HashSet getAstNodesToFlatten() {
		if (astNodesToFlatten == null) {
			astNodesToFlatten = new HashSet();
		}
		return astNodesToFlatten;
	}
	
	/**
	 * Same lazy creation as getAstNodesToFlatten. The returned set is live and never null.
	 */
	public HashSet getAstNodesToNotFlatten() {
		if (astNodesToNotFlatten == null) {
			astNodesToNotFlatten = new HashSet();
		}
		return astNodesToNotFlatten;
	}
	
	/**
	 * Called once per reduction. Rules 1 to 250 are handled in this method, and every higher
	 * number is passed on to ruleAction250. A case must sit on the side of that split that matches
	 * its number. Rule numbers of 0 or below fall through to default, which builds no node and
	 * does not call setSym1.
	 */
	public void ruleAction(int ruleNumber) {
		// This bound and the last case label must agree. If a case above 250 were added here, it
		// would never be reached, because larger numbers go straight to the else branch.
		if (ruleNumber <= 250) {
		// Each reduction builds an Ast node for the rule's nonterminal and attaches one child per right-hand-side symbol.
		switch (ruleNumber)
        {
			// Empty right-hand side. No children are added, so this top_statement_list node is
			// childless, and code walking the tree must accept a node with zero children at this
			// point.
			case 1: {
				// The trace line is printed before the node exists. If createAst or addChild
				// fails, the rule being reduced is still the last thing in the output.
				if(debug) System.out.println("Reduce: " + Rule.getRule1());
				
				// The string names the rule's left-hand nonterminal. Several rules produce the
				// same name, so the name alone does not tell which alternative matched.
				Ast node = Factory.createAst("top_statement_list");
				
				// The rule recorded on the node is what lets later passes tell rule 1 apart from
				// rule 2, which builds a node with the same name.
				node.setRule(Rule.getRule1());
				
				// In every case this call comes last, after all right-hand-side values have been
				// read with getSym. New cases should keep it after their addChild calls.
				setSym1(node);
				
				// node.toString() is evaluated only in debug mode, so normal parses do not pay for
				// building it.
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 1 and 2 differ only in child count: none here versus one in rule 2.
			case 2: {
				if(debug) System.out.println("Reduce: " + Rule.getRule2());
				
				Ast node = Factory.createAst("top_statement_list");
				
				node.setRule(Rule.getRule2());
				
				// The same position is used for the value and the token: getSym(rule, 1) is paired
				// with lpgParser.getToken(1). The two indexes must always agree, or a child is
				// stored with another symbol's token.
				node.addChild(this,getSym(Rule.getRule2(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 3: {
				if(debug) System.out.println("Reduce: " + Rule.getRule3());
				
				Ast node = Factory.createAst("top_statement_list_mandatory");
				
				node.setRule(Rule.getRule3());
				
				node.addChild(this,getSym(Rule.getRule3(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Two-symbol alternative of the rule 3 nonterminal. The only difference from rule 3 is
			// the extra child at position 2.
			case 4: {
				if(debug) System.out.println("Reduce: " + Rule.getRule4());
				
				Ast node = Factory.createAst("top_statement_list_mandatory");
				
				node.setRule(Rule.getRule4());
				
				// Children are added in right-hand-side order, position 1 and then position 2,
				// which keeps them in source order.
				node.addChild(this,getSym(Rule.getRule4(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule4(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 5 to 9 each produce a one-child top_statement. Apart from the child itself,
			// only the recorded rule shows which alternative matched.
			case 5: {
				if(debug) System.out.println("Reduce: " + Rule.getRule5());
				
				Ast node = Factory.createAst("top_statement");
				
				node.setRule(Rule.getRule5());
				
				node.addChild(this,getSym(Rule.getRule5(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 6: {
				if(debug) System.out.println("Reduce: " + Rule.getRule6());
				
				Ast node = Factory.createAst("top_statement");
				
				node.setRule(Rule.getRule6());
				
				node.addChild(this,getSym(Rule.getRule6(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 7: {
				if(debug) System.out.println("Reduce: " + Rule.getRule7());
				
				Ast node = Factory.createAst("top_statement");
				
				node.setRule(Rule.getRule7());
				
				node.addChild(this,getSym(Rule.getRule7(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 8: {
				if(debug) System.out.println("Reduce: " + Rule.getRule8());
				
				Ast node = Factory.createAst("top_statement");
				
				node.setRule(Rule.getRule8());
				
				node.addChild(this,getSym(Rule.getRule8(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 9: {
				if(debug) System.out.println("Reduce: " + Rule.getRule9());
				
				Ast node = Factory.createAst("top_statement");
				
				node.setRule(Rule.getRule9());
				
				node.addChild(this,getSym(Rule.getRule9(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Four symbols. Positions 1 to 4 map one-to-one onto getToken(1) to getToken(4).
			case 10: {
				if(debug) System.out.println("Reduce: " + Rule.getRule10());
				
				Ast node = Factory.createAst("halt_compiler_statement");
				
				node.setRule(Rule.getRule10());
				
				node.addChild(this,getSym(Rule.getRule10(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule10(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule10(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule10(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 11: {
				if(debug) System.out.println("Reduce: " + Rule.getRule11());
				
				Ast node = Factory.createAst("inner_statement_list");
				
				node.setRule(Rule.getRule11());
				
				node.addChild(this,getSym(Rule.getRule11(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 12: {
				if(debug) System.out.println("Reduce: " + Rule.getRule12());
				
				Ast node = Factory.createAst("statement");
				
				node.setRule(Rule.getRule12());
				
				node.addChild(this,getSym(Rule.getRule12(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 13 to 38 all create an unticked_statement node. Several of them have the same
			// child count, such as 13, 21, 23, 25 and 26 with three children each. A pass that
			// needs the exact form must therefore check the recorded rule, not just the name or
			// the number of children.
			case 13: {
				if(debug) System.out.println("Reduce: " + Rule.getRule13());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule13());
				
				node.addChild(this,getSym(Rule.getRule13(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule13(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule13(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Seven symbols, positions 1 to 7. If the grammar rule gains or loses a symbol, a
			// matching addChild line has to be added or removed here, with the same index used in
			// getSym and getToken.
			case 14: {
				if(debug) System.out.println("Reduce: " + Rule.getRule14());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule14());
				
				node.addChild(this,getSym(Rule.getRule14(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule14(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule14(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule14(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule14(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule14(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule14(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Ten symbols, the second longest right-hand side handled in this method. Indexes 1 to
			// 10 must all be present, because a skipped index leaves that symbol out of the tree.
			case 15: {
				if(debug) System.out.println("Reduce: " + Rule.getRule15());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule15());
				
				node.addChild(this,getSym(Rule.getRule15(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule15(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule15(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule15(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule15(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule15(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule15(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule15(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));
				node.addChild(this,getSym(Rule.getRule15(), 9), prsStream.getTokenAt(lpgParser.getToken(9)));
				node.addChild(this,getSym(Rule.getRule15(), 10), prsStream.getTokenAt(lpgParser.getToken(10)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Five symbols. Rules 16, 19, 32 and 35 all build five-child unticked_statement nodes,
			// so only the recorded rule separates them.
			case 16: {
				if(debug) System.out.println("Reduce: " + Rule.getRule16());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule16());
				
				node.addChild(this,getSym(Rule.getRule16(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule16(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule16(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule16(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule16(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 14, 17 and 37 are unticked_statement alternatives of different lengths (seven,
			// seven and thirteen). Rules 14 and 17 have the same child count and the same name.
			case 17: {
				if(debug) System.out.println("Reduce: " + Rule.getRule17());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule17());
				
				node.addChild(this,getSym(Rule.getRule17(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule17(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule17(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule17(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule17(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule17(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule17(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Nine symbols, positions 1 to 9.
			case 18: {
				if(debug) System.out.println("Reduce: " + Rule.getRule18());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule18());
				
				node.addChild(this,getSym(Rule.getRule18(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule18(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule18(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule18(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule18(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule18(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule18(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule18(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));
				node.addChild(this,getSym(Rule.getRule18(), 9), prsStream.getTokenAt(lpgParser.getToken(9)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 19: {
				if(debug) System.out.println("Reduce: " + Rule.getRule19());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule19());
				
				node.addChild(this,getSym(Rule.getRule19(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule19(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule19(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule19(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule19(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 20: {
				if(debug) System.out.println("Reduce: " + Rule.getRule20());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule20());
				
				node.addChild(this,getSym(Rule.getRule20(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule20(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 21: {
				if(debug) System.out.println("Reduce: " + Rule.getRule21());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule21());
				
				node.addChild(this,getSym(Rule.getRule21(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule21(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule21(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 22: {
				if(debug) System.out.println("Reduce: " + Rule.getRule22());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule22());
				
				node.addChild(this,getSym(Rule.getRule22(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule22(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 23: {
				if(debug) System.out.println("Reduce: " + Rule.getRule23());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule23());
				
				node.addChild(this,getSym(Rule.getRule23(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule23(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule23(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 24: {
				if(debug) System.out.println("Reduce: " + Rule.getRule24());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule24());
				
				node.addChild(this,getSym(Rule.getRule24(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule24(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 25: {
				if(debug) System.out.println("Reduce: " + Rule.getRule25());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule25());
				
				node.addChild(this,getSym(Rule.getRule25(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule25(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule25(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 26: {
				if(debug) System.out.println("Reduce: " + Rule.getRule26());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule26());
				
				node.addChild(this,getSym(Rule.getRule26(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule26(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule26(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 27: {
				if(debug) System.out.println("Reduce: " + Rule.getRule27());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule27());
				
				node.addChild(this,getSym(Rule.getRule27(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule27(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule27(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 28: {
				if(debug) System.out.println("Reduce: " + Rule.getRule28());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule28());
				
				node.addChild(this,getSym(Rule.getRule28(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule28(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule28(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Single-symbol alternative of unticked_statement. Rule 36 is also single-symbol, so
			// these two cannot be told apart by child count.
			case 29: {
				if(debug) System.out.println("Reduce: " + Rule.getRule29());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule29());
				
				node.addChild(this,getSym(Rule.getRule29(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 30: {
				if(debug) System.out.println("Reduce: " + Rule.getRule30());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule30());
				
				node.addChild(this,getSym(Rule.getRule30(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule30(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 31: {
				if(debug) System.out.println("Reduce: " + Rule.getRule31());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule31());
				
				node.addChild(this,getSym(Rule.getRule31(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule31(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule31(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 32: {
				if(debug) System.out.println("Reduce: " + Rule.getRule32());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule32());
				
				node.addChild(this,getSym(Rule.getRule32(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule32(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule32(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule32(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule32(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 33 and 34 both produce eight-child unticked_statement nodes. Compare the
			// recorded rule to tell them apart.
			case 33: {
				if(debug) System.out.println("Reduce: " + Rule.getRule33());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule33());
				
				node.addChild(this,getSym(Rule.getRule33(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule33(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule33(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule33(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule33(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule33(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule33(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule33(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 34: {
				if(debug) System.out.println("Reduce: " + Rule.getRule34());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule34());
				
				node.addChild(this,getSym(Rule.getRule34(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule34(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule34(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule34(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule34(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule34(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule34(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule34(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 35: {
				if(debug) System.out.println("Reduce: " + Rule.getRule35());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule35());
				
				node.addChild(this,getSym(Rule.getRule35(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule35(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule35(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule35(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule35(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 36: {
				if(debug) System.out.println("Reduce: " + Rule.getRule36());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule36());
				
				node.addChild(this,getSym(Rule.getRule36(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// With 13 positions, this is the longest right-hand side handled in this method. Every
			// index from 1 to 13 must appear once, in order, with getSym and getToken using the
			// same number.
			case 37: {
				if(debug) System.out.println("Reduce: " + Rule.getRule37());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule37());
				
				node.addChild(this,getSym(Rule.getRule37(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule37(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule37(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule37(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule37(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule37(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule37(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule37(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));
				node.addChild(this,getSym(Rule.getRule37(), 9), prsStream.getTokenAt(lpgParser.getToken(9)));
				node.addChild(this,getSym(Rule.getRule37(), 10), prsStream.getTokenAt(lpgParser.getToken(10)));
				node.addChild(this,getSym(Rule.getRule37(), 11), prsStream.getTokenAt(lpgParser.getToken(11)));
				node.addChild(this,getSym(Rule.getRule37(), 12), prsStream.getTokenAt(lpgParser.getToken(12)));
				node.addChild(this,getSym(Rule.getRule37(), 13), prsStream.getTokenAt(lpgParser.getToken(13)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 38: {
				if(debug) System.out.println("Reduce: " + Rule.getRule38());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule38());
				
				node.addChild(this,getSym(Rule.getRule38(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule38(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule38(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// One-child form. Rule 40 is the empty form of the same nonterminal.
			case 39: {
				if(debug) System.out.println("Reduce: " + Rule.getRule39());
				
				Ast node = Factory.createAst("additional_catches");
				
				node.setRule(Rule.getRule39());
				
				node.addChild(this,getSym(Rule.getRule39(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative. The node is still created and stored, so an absent list of
			// additional catches yields a childless additional_catches node rather than null.
			case 40: {
				if(debug) System.out.println("Reduce: " + Rule.getRule40());
				
				Ast node = Factory.createAst("additional_catches");
				
				node.setRule(Rule.getRule40());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 41: {
				if(debug) System.out.println("Reduce: " + Rule.getRule41());
				
				Ast node = Factory.createAst("non_empty_additional_catches");
				
				node.setRule(Rule.getRule41());
				
				node.addChild(this,getSym(Rule.getRule41(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 42: {
				if(debug) System.out.println("Reduce: " + Rule.getRule42());
				
				Ast node = Factory.createAst("non_empty_additional_catches");
				
				node.setRule(Rule.getRule42());
				
				node.addChild(this,getSym(Rule.getRule42(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule42(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Eight symbols, all taken in order from positions 1 to 8.
			case 43: {
				if(debug) System.out.println("Reduce: " + Rule.getRule43());
				
				Ast node = Factory.createAst("additional_catch");
				
				node.setRule(Rule.getRule43());
				
				node.addChild(this,getSym(Rule.getRule43(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule43(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule43(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule43(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule43(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule43(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule43(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule43(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 44: {
				if(debug) System.out.println("Reduce: " + Rule.getRule44());
				
				Ast node = Factory.createAst("unset_variables");
				
				node.setRule(Rule.getRule44());
				
				node.addChild(this,getSym(Rule.getRule44(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 45: {
				if(debug) System.out.println("Reduce: " + Rule.getRule45());
				
				Ast node = Factory.createAst("unset_variables");
				
				node.setRule(Rule.getRule45());
				
				node.addChild(this,getSym(Rule.getRule45(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule45(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule45(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 46: {
				if(debug) System.out.println("Reduce: " + Rule.getRule46());
				
				Ast node = Factory.createAst("unset_variable");
				
				node.setRule(Rule.getRule46());
				
				node.addChild(this,getSym(Rule.getRule46(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 47: {
				if(debug) System.out.println("Reduce: " + Rule.getRule47());
				
				Ast node = Factory.createAst("use_filename");
				
				node.setRule(Rule.getRule47());
				
				node.addChild(this,getSym(Rule.getRule47(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 48: {
				if(debug) System.out.println("Reduce: " + Rule.getRule48());
				
				Ast node = Factory.createAst("use_filename");
				
				node.setRule(Rule.getRule48());
				
				node.addChild(this,getSym(Rule.getRule48(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule48(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule48(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 49: {
				if(debug) System.out.println("Reduce: " + Rule.getRule49());
				
				Ast node = Factory.createAst("function_declaration_statement");
				
				node.setRule(Rule.getRule49());
				
				node.addChild(this,getSym(Rule.getRule49(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 50: {
				if(debug) System.out.println("Reduce: " + Rule.getRule50());
				
				Ast node = Factory.createAst("class_declaration_statement");
				
				node.setRule(Rule.getRule50());
				
				node.addChild(this,getSym(Rule.getRule50(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// One-child form. Rule 52 is the empty form of is_reference.
			case 51: {
				if(debug) System.out.println("Reduce: " + Rule.getRule51());
				
				Ast node = Factory.createAst("is_reference");
				
				node.setRule(Rule.getRule51());
				
				node.addChild(this,getSym(Rule.getRule51(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative. Whether is_reference has zero children or one child is what
			// distinguishes rule 52 from rule 51.
			case 52: {
				if(debug) System.out.println("Reduce: " + Rule.getRule52());
				
				Ast node = Factory.createAst("is_reference");
				
				node.setRule(Rule.getRule52());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Nine symbols. The function declaration keeps every right-hand-side symbol as a
			// child, including plain tokens.
			case 53: {
				if(debug) System.out.println("Reduce: " + Rule.getRule53());
				
				Ast node = Factory.createAst("unticked_function_declaration_statement");
				
				node.setRule(Rule.getRule53());
				
				node.addChild(this,getSym(Rule.getRule53(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule53(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule53(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule53(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule53(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule53(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule53(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule53(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));
				node.addChild(this,getSym(Rule.getRule53(), 9), prsStream.getTokenAt(lpgParser.getToken(9)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 54 and 55 build unticked_class_declaration_statement nodes with seven and six
			// children respectively.
			case 54: {
				if(debug) System.out.println("Reduce: " + Rule.getRule54());
				
				Ast node = Factory.createAst("unticked_class_declaration_statement");
				
				node.setRule(Rule.getRule54());
				
				node.addChild(this,getSym(Rule.getRule54(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule54(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule54(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule54(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule54(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule54(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule54(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 55: {
				if(debug) System.out.println("Reduce: " + Rule.getRule55());
				
				Ast node = Factory.createAst("unticked_class_declaration_statement");
				
				node.setRule(Rule.getRule55());
				
				node.addChild(this,getSym(Rule.getRule55(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule55(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule55(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule55(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule55(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule55(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rule 56 has one child. Rules 57 and 58 both have two children and the same name, so
			// compare the recorded rule to tell them apart.
			case 56: {
				if(debug) System.out.println("Reduce: " + Rule.getRule56());
				
				Ast node = Factory.createAst("class_entry_type");
				
				node.setRule(Rule.getRule56());
				
				node.addChild(this,getSym(Rule.getRule56(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 57: {
				if(debug) System.out.println("Reduce: " + Rule.getRule57());
				
				Ast node = Factory.createAst("class_entry_type");
				
				node.setRule(Rule.getRule57());
				
				node.addChild(this,getSym(Rule.getRule57(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule57(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 58: {
				if(debug) System.out.println("Reduce: " + Rule.getRule58());
				
				Ast node = Factory.createAst("class_entry_type");
				
				node.setRule(Rule.getRule58());
				
				node.addChild(this,getSym(Rule.getRule58(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule58(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 59: {
				if(debug) System.out.println("Reduce: " + Rule.getRule59());
				
				Ast node = Factory.createAst("extends_from");
				
				node.setRule(Rule.getRule59());
				
				node.addChild(this,getSym(Rule.getRule59(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule59(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless extends_from node, not a missing one.
			case 60: {
				if(debug) System.out.println("Reduce: " + Rule.getRule60());
				
				Ast node = Factory.createAst("extends_from");
				
				node.setRule(Rule.getRule60());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 61: {
				if(debug) System.out.println("Reduce: " + Rule.getRule61());
				
				Ast node = Factory.createAst("interface_entry");
				
				node.setRule(Rule.getRule61());
				
				node.addChild(this,getSym(Rule.getRule61(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 62: {
				if(debug) System.out.println("Reduce: " + Rule.getRule62());
				
				Ast node = Factory.createAst("interface_extends_list");
				
				node.setRule(Rule.getRule62());
				
				node.addChild(this,getSym(Rule.getRule62(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule62(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless interface_extends_list node.
			case 63: {
				if(debug) System.out.println("Reduce: " + Rule.getRule63());
				
				Ast node = Factory.createAst("interface_extends_list");
				
				node.setRule(Rule.getRule63());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 64: {
				if(debug) System.out.println("Reduce: " + Rule.getRule64());
				
				Ast node = Factory.createAst("implements_list");
				
				node.setRule(Rule.getRule64());
				
				node.addChild(this,getSym(Rule.getRule64(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule64(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless implements_list node.
			case 65: {
				if(debug) System.out.println("Reduce: " + Rule.getRule65());
				
				Ast node = Factory.createAst("implements_list");
				
				node.setRule(Rule.getRule65());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 66: {
				if(debug) System.out.println("Reduce: " + Rule.getRule66());
				
				Ast node = Factory.createAst("interface_list");
				
				node.setRule(Rule.getRule66());
				
				node.addChild(this,getSym(Rule.getRule66(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Three-child form of interface_list. Rule 66 is the one-child form.
			case 67: {
				if(debug) System.out.println("Reduce: " + Rule.getRule67());
				
				Ast node = Factory.createAst("interface_list");
				
				node.setRule(Rule.getRule67());
				
				node.addChild(this,getSym(Rule.getRule67(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule67(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule67(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 68: {
				if(debug) System.out.println("Reduce: " + Rule.getRule68());
				
				Ast node = Factory.createAst("foreach_optional_arg");
				
				node.setRule(Rule.getRule68());
				
				node.addChild(this,getSym(Rule.getRule68(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule68(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless foreach_optional_arg node.
			case 69: {
				if(debug) System.out.println("Reduce: " + Rule.getRule69());
				
				Ast node = Factory.createAst("foreach_optional_arg");
				
				node.setRule(Rule.getRule69());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 70: {
				if(debug) System.out.println("Reduce: " + Rule.getRule70());
				
				Ast node = Factory.createAst("foreach_variable");
				
				node.setRule(Rule.getRule70());
				
				node.addChild(this,getSym(Rule.getRule70(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 71: {
				if(debug) System.out.println("Reduce: " + Rule.getRule71());
				
				Ast node = Factory.createAst("foreach_variable");
				
				node.setRule(Rule.getRule71());
				
				node.addChild(this,getSym(Rule.getRule71(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule71(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 72 and 73 give for_statement one child or four children. The same one-or-four
			// pattern repeats for foreach_statement (74, 75), declare_statement (76, 77) and
			// while_statement (91, 92).
			case 72: {
				if(debug) System.out.println("Reduce: " + Rule.getRule72());
				
				Ast node = Factory.createAst("for_statement");
				
				node.setRule(Rule.getRule72());
				
				node.addChild(this,getSym(Rule.getRule72(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 73: {
				if(debug) System.out.println("Reduce: " + Rule.getRule73());
				
				Ast node = Factory.createAst("for_statement");
				
				node.setRule(Rule.getRule73());
				
				node.addChild(this,getSym(Rule.getRule73(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule73(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule73(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule73(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 74: {
				if(debug) System.out.println("Reduce: " + Rule.getRule74());
				
				Ast node = Factory.createAst("foreach_statement");
				
				node.setRule(Rule.getRule74());
				
				node.addChild(this,getSym(Rule.getRule74(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 75: {
				if(debug) System.out.println("Reduce: " + Rule.getRule75());
				
				Ast node = Factory.createAst("foreach_statement");
				
				node.setRule(Rule.getRule75());
				
				node.addChild(this,getSym(Rule.getRule75(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule75(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule75(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule75(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 76: {
				if(debug) System.out.println("Reduce: " + Rule.getRule76());
				
				Ast node = Factory.createAst("declare_statement");
				
				node.setRule(Rule.getRule76());
				
				node.addChild(this,getSym(Rule.getRule76(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 77: {
				if(debug) System.out.println("Reduce: " + Rule.getRule77());
				
				Ast node = Factory.createAst("declare_statement");
				
				node.setRule(Rule.getRule77());
				
				node.addChild(this,getSym(Rule.getRule77(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule77(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule77(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule77(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 78: {
				if(debug) System.out.println("Reduce: " + Rule.getRule78());
				
				Ast node = Factory.createAst("declare_list");
				
				node.setRule(Rule.getRule78());
				
				node.addChild(this,getSym(Rule.getRule78(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 79: {
				if(debug) System.out.println("Reduce: " + Rule.getRule79());
				
				Ast node = Factory.createAst("declare_list");
				
				node.setRule(Rule.getRule79());
				
				node.addChild(this,getSym(Rule.getRule79(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule79(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule79(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 80: {
				if(debug) System.out.println("Reduce: " + Rule.getRule80());
				
				Ast node = Factory.createAst("variable_declaration");
				
				node.setRule(Rule.getRule80());
				
				node.addChild(this,getSym(Rule.getRule80(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule80(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule80(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 81 to 84 all build switch_case_list. Rule 81 has three children, rules 82 and
			// 83 both have four, and rule 84 has five. Only the recorded rule separates 82 from
			// 83.
			case 81: {
				if(debug) System.out.println("Reduce: " + Rule.getRule81());
				
				Ast node = Factory.createAst("switch_case_list");
				
				node.setRule(Rule.getRule81());
				
				node.addChild(this,getSym(Rule.getRule81(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule81(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule81(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 82: {
				if(debug) System.out.println("Reduce: " + Rule.getRule82());
				
				Ast node = Factory.createAst("switch_case_list");
				
				node.setRule(Rule.getRule82());
				
				node.addChild(this,getSym(Rule.getRule82(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule82(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule82(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule82(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 83: {
				if(debug) System.out.println("Reduce: " + Rule.getRule83());
				
				Ast node = Factory.createAst("switch_case_list");
				
				node.setRule(Rule.getRule83());
				
				node.addChild(this,getSym(Rule.getRule83(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule83(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule83(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule83(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 84: {
				if(debug) System.out.println("Reduce: " + Rule.getRule84());
				
				Ast node = Factory.createAst("switch_case_list");
				
				node.setRule(Rule.getRule84());
				
				node.addChild(this,getSym(Rule.getRule84(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule84(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule84(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule84(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule84(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 85: {
				if(debug) System.out.println("Reduce: " + Rule.getRule85());
				
				Ast node = Factory.createAst("case_list");
				
				node.setRule(Rule.getRule85());
				
				node.addChild(this,getSym(Rule.getRule85(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule85(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: an empty case_list is a childless node.
			case 86: {
				if(debug) System.out.println("Reduce: " + Rule.getRule86());
				
				Ast node = Factory.createAst("case_list");
				
				node.setRule(Rule.getRule86());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 87: {
				if(debug) System.out.println("Reduce: " + Rule.getRule87());
				
				Ast node = Factory.createAst("case_block");
				
				node.setRule(Rule.getRule87());
				
				node.addChild(this,getSym(Rule.getRule87(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule87(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule87(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule87(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 88: {
				if(debug) System.out.println("Reduce: " + Rule.getRule88());
				
				Ast node = Factory.createAst("case_block");
				
				node.setRule(Rule.getRule88());
				
				node.addChild(this,getSym(Rule.getRule88(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule88(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule88(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 89 and 90 both produce a one-child case_separator. The recorded rule, or the
			// child's token, tells them apart.
			case 89: {
				if(debug) System.out.println("Reduce: " + Rule.getRule89());
				
				Ast node = Factory.createAst("case_separator");
				
				node.setRule(Rule.getRule89());
				
				node.addChild(this,getSym(Rule.getRule89(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 90: {
				if(debug) System.out.println("Reduce: " + Rule.getRule90());
				
				Ast node = Factory.createAst("case_separator");
				
				node.setRule(Rule.getRule90());
				
				node.addChild(this,getSym(Rule.getRule90(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 91: {
				if(debug) System.out.println("Reduce: " + Rule.getRule91());
				
				Ast node = Factory.createAst("while_statement");
				
				node.setRule(Rule.getRule91());
				
				node.addChild(this,getSym(Rule.getRule91(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 92: {
				if(debug) System.out.println("Reduce: " + Rule.getRule92());
				
				Ast node = Factory.createAst("while_statement");
				
				node.setRule(Rule.getRule92());
				
				node.addChild(this,getSym(Rule.getRule92(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule92(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule92(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule92(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 93: {
				if(debug) System.out.println("Reduce: " + Rule.getRule93());
				
				Ast node = Factory.createAst("elseif_list");
				
				node.setRule(Rule.getRule93());
				
				node.addChild(this,getSym(Rule.getRule93(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule93(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule93(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule93(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule93(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule93(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless elseif_list node.
			case 94: {
				if(debug) System.out.println("Reduce: " + Rule.getRule94());
				
				Ast node = Factory.createAst("elseif_list");
				
				node.setRule(Rule.getRule94());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 95: {
				if(debug) System.out.println("Reduce: " + Rule.getRule95());
				
				Ast node = Factory.createAst("new_elseif_list");
				
				node.setRule(Rule.getRule95());
				
				node.addChild(this,getSym(Rule.getRule95(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule95(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule95(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule95(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule95(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule95(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule95(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless new_elseif_list node.
			case 96: {
				if(debug) System.out.println("Reduce: " + Rule.getRule96());
				
				Ast node = Factory.createAst("new_elseif_list");
				
				node.setRule(Rule.getRule96());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 97: {
				if(debug) System.out.println("Reduce: " + Rule.getRule97());
				
				Ast node = Factory.createAst("else_single");
				
				node.setRule(Rule.getRule97());
				
				node.addChild(this,getSym(Rule.getRule97(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule97(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless else_single node, so a missing else branch still has
			// a node in the tree.
			case 98: {
				if(debug) System.out.println("Reduce: " + Rule.getRule98());
				
				Ast node = Factory.createAst("else_single");
				
				node.setRule(Rule.getRule98());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 99: {
				if(debug) System.out.println("Reduce: " + Rule.getRule99());
				
				Ast node = Factory.createAst("new_else_single");
				
				node.setRule(Rule.getRule99());
				
				node.addChild(this,getSym(Rule.getRule99(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule99(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule99(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless new_else_single node.
			case 100: {
				if(debug) System.out.println("Reduce: " + Rule.getRule100());
				
				Ast node = Factory.createAst("new_else_single");
				
				node.setRule(Rule.getRule100());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 101: {
				if(debug) System.out.println("Reduce: " + Rule.getRule101());
				
				Ast node = Factory.createAst("parameter_list");
				
				node.setRule(Rule.getRule101());
				
				node.addChild(this,getSym(Rule.getRule101(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless parameter_list node.
			case 102: {
				if(debug) System.out.println("Reduce: " + Rule.getRule102());
				
				Ast node = Factory.createAst("parameter_list");
				
				node.setRule(Rule.getRule102());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 103: {
				if(debug) System.out.println("Reduce: " + Rule.getRule103());
				
				Ast node = Factory.createAst("non_empty_parameter_list");
				
				node.setRule(Rule.getRule103());
				
				node.addChild(this,getSym(Rule.getRule103(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 104: {
				if(debug) System.out.println("Reduce: " + Rule.getRule104());
				
				Ast node = Factory.createAst("non_empty_parameter_list");
				
				node.setRule(Rule.getRule104());
				
				node.addChild(this,getSym(Rule.getRule104(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule104(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule104(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 105 to 108 all build parameter_declaration, with two, three, five and four
			// children respectively. Here the child count alone identifies the rule.
			case 105: {
				if(debug) System.out.println("Reduce: " + Rule.getRule105());
				
				Ast node = Factory.createAst("parameter_declaration");
				
				node.setRule(Rule.getRule105());
				
				node.addChild(this,getSym(Rule.getRule105(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule105(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 106: {
				if(debug) System.out.println("Reduce: " + Rule.getRule106());
				
				Ast node = Factory.createAst("parameter_declaration");
				
				node.setRule(Rule.getRule106());
				
				node.addChild(this,getSym(Rule.getRule106(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule106(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule106(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 107: {
				if(debug) System.out.println("Reduce: " + Rule.getRule107());
				
				Ast node = Factory.createAst("parameter_declaration");
				
				node.setRule(Rule.getRule107());
				
				node.addChild(this,getSym(Rule.getRule107(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule107(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule107(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule107(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule107(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 108: {
				if(debug) System.out.println("Reduce: " + Rule.getRule108());
				
				Ast node = Factory.createAst("parameter_declaration");
				
				node.setRule(Rule.getRule108());
				
				node.addChild(this,getSym(Rule.getRule108(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule108(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule108(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule108(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 109 and 110 both produce a one-child optional_class_type. Rule 111 is the
			// empty form.
			case 109: {
				if(debug) System.out.println("Reduce: " + Rule.getRule109());
				
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule109());
				
				node.addChild(this,getSym(Rule.getRule109(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 110: {
				if(debug) System.out.println("Reduce: " + Rule.getRule110());
				
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule110());
				
				node.addChild(this,getSym(Rule.getRule110(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless optional_class_type node.
			case 111: {
				if(debug) System.out.println("Reduce: " + Rule.getRule111());
				
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule111());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 112: {
				if(debug) System.out.println("Reduce: " + Rule.getRule112());
				
				Ast node = Factory.createAst("function_call_parameter_list");
				
				node.setRule(Rule.getRule112());
				
				node.addChild(this,getSym(Rule.getRule112(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless function_call_parameter_list node.
			case 113: {
				if(debug) System.out.println("Reduce: " + Rule.getRule113());
				
				Ast node = Factory.createAst("function_call_parameter_list");
				
				node.setRule(Rule.getRule113());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 114: {
				if(debug) System.out.println("Reduce: " + Rule.getRule114());
				
				Ast node = Factory.createAst("non_empty_function_call_parameter_list");
				
				node.setRule(Rule.getRule114());
				
				node.addChild(this,getSym(Rule.getRule114(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 115: {
				if(debug) System.out.println("Reduce: " + Rule.getRule115());
				
				Ast node = Factory.createAst("non_empty_function_call_parameter_list");
				
				node.setRule(Rule.getRule115());
				
				node.addChild(this,getSym(Rule.getRule115(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule115(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule115(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 116 and 118 both produce a one-child non_empty_function_call_parameter. Rule
			// 117 is the two-child form.
			case 116: {
				if(debug) System.out.println("Reduce: " + Rule.getRule116());
				
				Ast node = Factory.createAst("non_empty_function_call_parameter");
				
				node.setRule(Rule.getRule116());
				
				node.addChild(this,getSym(Rule.getRule116(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 117: {
				if(debug) System.out.println("Reduce: " + Rule.getRule117());
				
				Ast node = Factory.createAst("non_empty_function_call_parameter");
				
				node.setRule(Rule.getRule117());
				
				node.addChild(this,getSym(Rule.getRule117(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule117(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 118: {
				if(debug) System.out.println("Reduce: " + Rule.getRule118());
				
				Ast node = Factory.createAst("non_empty_function_call_parameter");
				
				node.setRule(Rule.getRule118());
				
				node.addChild(this,getSym(Rule.getRule118(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 119: {
				if(debug) System.out.println("Reduce: " + Rule.getRule119());
				
				Ast node = Factory.createAst("global_var_list");
				
				node.setRule(Rule.getRule119());
				
				node.addChild(this,getSym(Rule.getRule119(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule119(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule119(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 120: {
				if(debug) System.out.println("Reduce: " + Rule.getRule120());
				
				Ast node = Factory.createAst("global_var_list");
				
				node.setRule(Rule.getRule120());
				
				node.addChild(this,getSym(Rule.getRule120(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 121: {
				if(debug) System.out.println("Reduce: " + Rule.getRule121());
				
				Ast node = Factory.createAst("global_var");
				
				node.setRule(Rule.getRule121());
				
				node.addChild(this,getSym(Rule.getRule121(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 121 to 124 build global_var with one, two, four and three children
			// respectively.
			case 122: {
				if(debug) System.out.println("Reduce: " + Rule.getRule122());
				
				Ast node = Factory.createAst("global_var");
				
				node.setRule(Rule.getRule122());
				
				node.addChild(this,getSym(Rule.getRule122(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule122(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 123: {
				if(debug) System.out.println("Reduce: " + Rule.getRule123());
				
				Ast node = Factory.createAst("global_var");
				
				node.setRule(Rule.getRule123());
				
				node.addChild(this,getSym(Rule.getRule123(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule123(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule123(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule123(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 124: {
				if(debug) System.out.println("Reduce: " + Rule.getRule124());
				
				Ast node = Factory.createAst("global_var");
				
				node.setRule(Rule.getRule124());
				
				node.addChild(this,getSym(Rule.getRule124(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule124(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule124(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 125: {
				if(debug) System.out.println("Reduce: " + Rule.getRule125());
				
				Ast node = Factory.createAst("static_var_list");
				
				node.setRule(Rule.getRule125());
				
				node.addChild(this,getSym(Rule.getRule125(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule125(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule125(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 126: {
				if(debug) System.out.println("Reduce: " + Rule.getRule126());
				
				Ast node = Factory.createAst("static_var_list");
				
				node.setRule(Rule.getRule126());
				
				node.addChild(this,getSym(Rule.getRule126(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 127: {
				if(debug) System.out.println("Reduce: " + Rule.getRule127());
				
				Ast node = Factory.createAst("static_var");
				
				node.setRule(Rule.getRule127());
				
				node.addChild(this,getSym(Rule.getRule127(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 128: {
				if(debug) System.out.println("Reduce: " + Rule.getRule128());
				
				Ast node = Factory.createAst("static_var");
				
				node.setRule(Rule.getRule128());
				
				node.addChild(this,getSym(Rule.getRule128(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule128(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule128(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 129: {
				if(debug) System.out.println("Reduce: " + Rule.getRule129());
				
				Ast node = Factory.createAst("class_statement_list");
				
				node.setRule(Rule.getRule129());
				
				node.addChild(this,getSym(Rule.getRule129(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule129(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless class_statement_list node.
			case 130: {
				if(debug) System.out.println("Reduce: " + Rule.getRule130());
				
				Ast node = Factory.createAst("class_statement_list");
				
				node.setRule(Rule.getRule130());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 131 to 133 build class_statement with three, two and eight children
			// respectively.
			case 131: {
				if(debug) System.out.println("Reduce: " + Rule.getRule131());
				
				Ast node = Factory.createAst("class_statement");
				
				node.setRule(Rule.getRule131());
				
				node.addChild(this,getSym(Rule.getRule131(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule131(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule131(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 132: {
				if(debug) System.out.println("Reduce: " + Rule.getRule132());
				
				Ast node = Factory.createAst("class_statement");
				
				node.setRule(Rule.getRule132());
				
				node.addChild(this,getSym(Rule.getRule132(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule132(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 133: {
				if(debug) System.out.println("Reduce: " + Rule.getRule133());
				
				Ast node = Factory.createAst("class_statement");
				
				node.setRule(Rule.getRule133());
				
				node.addChild(this,getSym(Rule.getRule133(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule133(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule133(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule133(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule133(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule133(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule133(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule133(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 134: {
				if(debug) System.out.println("Reduce: " + Rule.getRule134());
				
				Ast node = Factory.createAst("method_body");
				
				node.setRule(Rule.getRule134());
				
				node.addChild(this,getSym(Rule.getRule134(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 135: {
				if(debug) System.out.println("Reduce: " + Rule.getRule135());
				
				Ast node = Factory.createAst("method_body");
				
				node.setRule(Rule.getRule135());
				
				node.addChild(this,getSym(Rule.getRule135(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule135(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule135(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 136 and 137 both produce a one-child variable_modifiers. Compare the recorded
			// rule to tell them apart.
			case 136: {
				if(debug) System.out.println("Reduce: " + Rule.getRule136());
				
				Ast node = Factory.createAst("variable_modifiers");
				
				node.setRule(Rule.getRule136());
				
				node.addChild(this,getSym(Rule.getRule136(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 137: {
				if(debug) System.out.println("Reduce: " + Rule.getRule137());
				
				Ast node = Factory.createAst("variable_modifiers");
				
				node.setRule(Rule.getRule137());
				
				node.addChild(this,getSym(Rule.getRule137(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless method_modifiers node. Rule 139 is the one-child
			// form.
			case 138: {
				if(debug) System.out.println("Reduce: " + Rule.getRule138());
				
				Ast node = Factory.createAst("method_modifiers");
				
				node.setRule(Rule.getRule138());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 139: {
				if(debug) System.out.println("Reduce: " + Rule.getRule139());
				
				Ast node = Factory.createAst("method_modifiers");
				
				node.setRule(Rule.getRule139());
				
				node.addChild(this,getSym(Rule.getRule139(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 140: {
				if(debug) System.out.println("Reduce: " + Rule.getRule140());
				
				Ast node = Factory.createAst("non_empty_member_modifiers");
				
				node.setRule(Rule.getRule140());
				
				node.addChild(this,getSym(Rule.getRule140(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 141: {
				if(debug) System.out.println("Reduce: " + Rule.getRule141());
				
				Ast node = Factory.createAst("non_empty_member_modifiers");
				
				node.setRule(Rule.getRule141());
				
				node.addChild(this,getSym(Rule.getRule141(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule141(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 142 to 147 are six one-child member_modifier alternatives. Only the recorded
			// rule or the child token distinguishes them.
			case 142: {
				if(debug) System.out.println("Reduce: " + Rule.getRule142());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule142());
				
				node.addChild(this,getSym(Rule.getRule142(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 143: {
				if(debug) System.out.println("Reduce: " + Rule.getRule143());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule143());
				
				node.addChild(this,getSym(Rule.getRule143(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 144: {
				if(debug) System.out.println("Reduce: " + Rule.getRule144());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule144());
				
				node.addChild(this,getSym(Rule.getRule144(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 145: {
				if(debug) System.out.println("Reduce: " + Rule.getRule145());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule145());
				
				node.addChild(this,getSym(Rule.getRule145(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 146: {
				if(debug) System.out.println("Reduce: " + Rule.getRule146());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule146());
				
				node.addChild(this,getSym(Rule.getRule146(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 147: {
				if(debug) System.out.println("Reduce: " + Rule.getRule147());
				
				Ast node = Factory.createAst("member_modifier");
				
				node.setRule(Rule.getRule147());
				
				node.addChild(this,getSym(Rule.getRule147(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 148: {
				if(debug) System.out.println("Reduce: " + Rule.getRule148());
				
				Ast node = Factory.createAst("class_variable_declaration");
				
				node.setRule(Rule.getRule148());
				
				node.addChild(this,getSym(Rule.getRule148(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule148(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule148(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 148 and 149 build class_variable_declaration with three children and one child
			// respectively.
			case 149: {
				if(debug) System.out.println("Reduce: " + Rule.getRule149());
				
				Ast node = Factory.createAst("class_variable_declaration");
				
				node.setRule(Rule.getRule149());
				
				node.addChild(this,getSym(Rule.getRule149(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 150: {
				if(debug) System.out.println("Reduce: " + Rule.getRule150());
				
				Ast node = Factory.createAst("class_variable_declaration_element");
				
				node.setRule(Rule.getRule150());
				
				node.addChild(this,getSym(Rule.getRule150(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 151: {
				if(debug) System.out.println("Reduce: " + Rule.getRule151());
				
				Ast node = Factory.createAst("class_variable_declaration_element");
				
				node.setRule(Rule.getRule151());
				
				node.addChild(this,getSym(Rule.getRule151(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule151(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule151(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 152 and 153 build class_constant_declaration with three children and two
			// children respectively.
			case 152: {
				if(debug) System.out.println("Reduce: " + Rule.getRule152());
				
				Ast node = Factory.createAst("class_constant_declaration");
				
				node.setRule(Rule.getRule152());
				
				node.addChild(this,getSym(Rule.getRule152(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule152(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule152(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 153: {
				if(debug) System.out.println("Reduce: " + Rule.getRule153());
				
				Ast node = Factory.createAst("class_constant_declaration");
				
				node.setRule(Rule.getRule153());
				
				node.addChild(this,getSym(Rule.getRule153(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule153(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 154: {
				if(debug) System.out.println("Reduce: " + Rule.getRule154());
				
				Ast node = Factory.createAst("class_constant_declaration_element");
				
				node.setRule(Rule.getRule154());
				
				node.addChild(this,getSym(Rule.getRule154(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule154(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule154(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 155: {
				if(debug) System.out.println("Reduce: " + Rule.getRule155());
				
				Ast node = Factory.createAst("echo_expr_list");
				
				node.setRule(Rule.getRule155());
				
				node.addChild(this,getSym(Rule.getRule155(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule155(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule155(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 156: {
				if(debug) System.out.println("Reduce: " + Rule.getRule156());
				
				Ast node = Factory.createAst("echo_expr_list");
				
				node.setRule(Rule.getRule156());
				
				node.addChild(this,getSym(Rule.getRule156(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 157: {
				if(debug) System.out.println("Reduce: " + Rule.getRule157());
				
				Ast node = Factory.createAst("for_expr");
				
				node.setRule(Rule.getRule157());
				
				node.addChild(this,getSym(Rule.getRule157(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Empty alternative: a childless for_expr node.
			case 158: {
				if(debug) System.out.println("Reduce: " + Rule.getRule158());
				
				Ast node = Factory.createAst("for_expr");
				
				node.setRule(Rule.getRule158());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 159: {
				if(debug) System.out.println("Reduce: " + Rule.getRule159());
				
				Ast node = Factory.createAst("non_empty_for_expr");
				
				node.setRule(Rule.getRule159());
				
				node.addChild(this,getSym(Rule.getRule159(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule159(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule159(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 160: {
				if(debug) System.out.println("Reduce: " + Rule.getRule160());
				
				Ast node = Factory.createAst("non_empty_for_expr");
				
				node.setRule(Rule.getRule160());
				
				node.addChild(this,getSym(Rule.getRule160(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Single-symbol alternative. Each level reduced like this adds one node of depth to
			// the tree. The same holds for the other one-child pw_ levels below: rules 162, 164,
			// 166, 184, 187, 188, 191, 194, 195, 198, 201, 204, 210, 215, 220, 227 and 237.
			case 161: {
				if(debug) System.out.println("Reduce: " + Rule.getRule161());
				
				Ast node = Factory.createAst("pw_logical_expr_oo");
				
				node.setRule(Rule.getRule161());
				
				node.addChild(this,getSym(Rule.getRule161(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 162: {
				if(debug) System.out.println("Reduce: " + Rule.getRule162());
				
				Ast node = Factory.createAst("pw_logical_or_oo");
				
				node.setRule(Rule.getRule162());
				
				node.addChild(this,getSym(Rule.getRule162(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 163: {
				if(debug) System.out.println("Reduce: " + Rule.getRule163());
				
				Ast node = Factory.createAst("pw_logical_or_oo");
				
				node.setRule(Rule.getRule163());
				
				node.addChild(this,getSym(Rule.getRule163(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule163(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule163(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 164: {
				if(debug) System.out.println("Reduce: " + Rule.getRule164());
				
				Ast node = Factory.createAst("pw_logical_xor_oo");
				
				node.setRule(Rule.getRule164());
				
				node.addChild(this,getSym(Rule.getRule164(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 165: {
				if(debug) System.out.println("Reduce: " + Rule.getRule165());
				
				Ast node = Factory.createAst("pw_logical_xor_oo");
				
				node.setRule(Rule.getRule165());
				
				node.addChild(this,getSym(Rule.getRule165(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule165(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule165(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 166: {
				if(debug) System.out.println("Reduce: " + Rule.getRule166());
				
				Ast node = Factory.createAst("pw_logical_and_oo");
				
				node.setRule(Rule.getRule166());
				
				node.addChild(this,getSym(Rule.getRule166(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 167: {
				if(debug) System.out.println("Reduce: " + Rule.getRule167());
				
				Ast node = Factory.createAst("pw_logical_and_oo");
				
				node.setRule(Rule.getRule167());
				
				node.addChild(this,getSym(Rule.getRule167(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule167(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule167(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 168: {
				if(debug) System.out.println("Reduce: " + Rule.getRule168());
				
				Ast node = Factory.createAst("pw_print");
				
				node.setRule(Rule.getRule168());
				
				node.addChild(this,getSym(Rule.getRule168(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule168(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 169 to 183 share the name pw_assignment. Most have three children (rule 171
			// has four, rule 172 has six), so the recorded rule is what separates one assignment
			// form from another.
			case 169: {
				if(debug) System.out.println("Reduce: " + Rule.getRule169());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule169());
				
				node.addChild(this,getSym(Rule.getRule169(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule169(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule169(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 170: {
				if(debug) System.out.println("Reduce: " + Rule.getRule170());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule170());
				
				node.addChild(this,getSym(Rule.getRule170(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule170(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule170(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 171: {
				if(debug) System.out.println("Reduce: " + Rule.getRule171());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule171());
				
				node.addChild(this,getSym(Rule.getRule171(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule171(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule171(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule171(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 172: {
				if(debug) System.out.println("Reduce: " + Rule.getRule172());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule172());
				
				node.addChild(this,getSym(Rule.getRule172(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule172(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule172(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule172(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule172(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this,getSym(Rule.getRule172(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 173: {
				if(debug) System.out.println("Reduce: " + Rule.getRule173());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule173());
				
				node.addChild(this,getSym(Rule.getRule173(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule173(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule173(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 174: {
				if(debug) System.out.println("Reduce: " + Rule.getRule174());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule174());
				
				node.addChild(this,getSym(Rule.getRule174(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule174(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule174(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 175: {
				if(debug) System.out.println("Reduce: " + Rule.getRule175());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule175());
				
				node.addChild(this,getSym(Rule.getRule175(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule175(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule175(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 176: {
				if(debug) System.out.println("Reduce: " + Rule.getRule176());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule176());
				
				node.addChild(this,getSym(Rule.getRule176(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule176(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule176(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 177: {
				if(debug) System.out.println("Reduce: " + Rule.getRule177());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule177());
				
				node.addChild(this,getSym(Rule.getRule177(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule177(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule177(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 178: {
				if(debug) System.out.println("Reduce: " + Rule.getRule178());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule178());
				
				node.addChild(this,getSym(Rule.getRule178(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule178(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule178(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 179: {
				if(debug) System.out.println("Reduce: " + Rule.getRule179());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule179());
				
				node.addChild(this,getSym(Rule.getRule179(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule179(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule179(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 180: {
				if(debug) System.out.println("Reduce: " + Rule.getRule180());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule180());
				
				node.addChild(this,getSym(Rule.getRule180(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule180(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule180(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 181: {
				if(debug) System.out.println("Reduce: " + Rule.getRule181());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule181());
				
				node.addChild(this,getSym(Rule.getRule181(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule181(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule181(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 182: {
				if(debug) System.out.println("Reduce: " + Rule.getRule182());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule182());
				
				node.addChild(this,getSym(Rule.getRule182(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule182(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule182(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 183: {
				if(debug) System.out.println("Reduce: " + Rule.getRule183());
				
				Ast node = Factory.createAst("pw_assignment");
				
				node.setRule(Rule.getRule183());
				
				node.addChild(this,getSym(Rule.getRule183(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule183(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule183(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 185 and 186 both produce a five-child pw_trinary_expr_oo. Compare the recorded
			// rule to tell them apart.
			case 184: {
				if(debug) System.out.println("Reduce: " + Rule.getRule184());
				
				Ast node = Factory.createAst("pw_trinary_expr_oo");
				
				node.setRule(Rule.getRule184());
				
				node.addChild(this,getSym(Rule.getRule184(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 185: {
				if(debug) System.out.println("Reduce: " + Rule.getRule185());
				
				Ast node = Factory.createAst("pw_trinary_expr_oo");
				
				node.setRule(Rule.getRule185());
				
				node.addChild(this,getSym(Rule.getRule185(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule185(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule185(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule185(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule185(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 186: {
				if(debug) System.out.println("Reduce: " + Rule.getRule186());
				
				Ast node = Factory.createAst("pw_trinary_expr_oo");
				
				node.setRule(Rule.getRule186());
				
				node.addChild(this,getSym(Rule.getRule186(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule186(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule186(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule186(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule186(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 187: {
				if(debug) System.out.println("Reduce: " + Rule.getRule187());
				
				Ast node = Factory.createAst("pw_boolean_expr_oo");
				
				node.setRule(Rule.getRule187());
				
				node.addChild(this,getSym(Rule.getRule187(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 188: {
				if(debug) System.out.println("Reduce: " + Rule.getRule188());
				
				Ast node = Factory.createAst("pw_boolean_or_oo");
				
				node.setRule(Rule.getRule188());
				
				node.addChild(this,getSym(Rule.getRule188(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 189 and 190 are both three-child pw_boolean_or_oo nodes. The same applies to
			// rules 192 and 193, rules 196 and 197, rules 199 and 200, and rules 202 and 203
			// within their own names.
			case 189: {
				if(debug) System.out.println("Reduce: " + Rule.getRule189());
				
				Ast node = Factory.createAst("pw_boolean_or_oo");
				
				node.setRule(Rule.getRule189());
				
				node.addChild(this,getSym(Rule.getRule189(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule189(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule189(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 190: {
				if(debug) System.out.println("Reduce: " + Rule.getRule190());
				
				Ast node = Factory.createAst("pw_boolean_or_oo");
				
				node.setRule(Rule.getRule190());
				
				node.addChild(this,getSym(Rule.getRule190(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule190(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule190(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 191: {
				if(debug) System.out.println("Reduce: " + Rule.getRule191());
				
				Ast node = Factory.createAst("pw_boolean_and_oo");
				
				node.setRule(Rule.getRule191());
				
				node.addChild(this,getSym(Rule.getRule191(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 192: {
				if(debug) System.out.println("Reduce: " + Rule.getRule192());
				
				Ast node = Factory.createAst("pw_boolean_and_oo");
				
				node.setRule(Rule.getRule192());
				
				node.addChild(this,getSym(Rule.getRule192(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule192(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule192(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 193: {
				if(debug) System.out.println("Reduce: " + Rule.getRule193());
				
				Ast node = Factory.createAst("pw_boolean_and_oo");
				
				node.setRule(Rule.getRule193());
				
				node.addChild(this,getSym(Rule.getRule193(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule193(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule193(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 194: {
				if(debug) System.out.println("Reduce: " + Rule.getRule194());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_expr_oo");
				
				node.setRule(Rule.getRule194());
				
				node.addChild(this,getSym(Rule.getRule194(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 195: {
				if(debug) System.out.println("Reduce: " + Rule.getRule195());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_or_oo");
				
				node.setRule(Rule.getRule195());
				
				node.addChild(this,getSym(Rule.getRule195(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 196: {
				if(debug) System.out.println("Reduce: " + Rule.getRule196());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_or_oo");
				
				node.setRule(Rule.getRule196());
				
				node.addChild(this,getSym(Rule.getRule196(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule196(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule196(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 197: {
				if(debug) System.out.println("Reduce: " + Rule.getRule197());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_or_oo");
				
				node.setRule(Rule.getRule197());
				
				node.addChild(this,getSym(Rule.getRule197(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule197(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule197(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 198: {
				if(debug) System.out.println("Reduce: " + Rule.getRule198());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_xor_oo");
				
				node.setRule(Rule.getRule198());
				
				node.addChild(this,getSym(Rule.getRule198(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 199: {
				if(debug) System.out.println("Reduce: " + Rule.getRule199());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_xor_oo");
				
				node.setRule(Rule.getRule199());
				
				node.addChild(this,getSym(Rule.getRule199(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule199(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule199(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 200: {
				if(debug) System.out.println("Reduce: " + Rule.getRule200());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_xor_oo");
				
				node.setRule(Rule.getRule200());
				
				node.addChild(this,getSym(Rule.getRule200(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule200(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule200(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 201: {
				if(debug) System.out.println("Reduce: " + Rule.getRule201());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_and_oo");
				
				node.setRule(Rule.getRule201());
				
				node.addChild(this,getSym(Rule.getRule201(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 202: {
				if(debug) System.out.println("Reduce: " + Rule.getRule202());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_and_oo");
				
				node.setRule(Rule.getRule202());
				
				node.addChild(this,getSym(Rule.getRule202(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule202(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule202(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 203: {
				if(debug) System.out.println("Reduce: " + Rule.getRule203());
				
				Ast node = Factory.createAst("pw_boolean_bitwise_and_oo");
				
				node.setRule(Rule.getRule203());
				
				node.addChild(this,getSym(Rule.getRule203(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule203(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule203(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 204: {
				if(debug) System.out.println("Reduce: " + Rule.getRule204());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule204());
				
				node.addChild(this,getSym(Rule.getRule204(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 205 to 209 are all three-child pw_equal_expr_oo nodes. Only the recorded rule
			// or the child tokens tell them apart.
			case 205: {
				if(debug) System.out.println("Reduce: " + Rule.getRule205());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule205());
				
				node.addChild(this,getSym(Rule.getRule205(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule205(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule205(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 206: {
				if(debug) System.out.println("Reduce: " + Rule.getRule206());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule206());
				
				node.addChild(this,getSym(Rule.getRule206(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule206(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule206(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 207: {
				if(debug) System.out.println("Reduce: " + Rule.getRule207());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule207());
				
				node.addChild(this,getSym(Rule.getRule207(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule207(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule207(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 208: {
				if(debug) System.out.println("Reduce: " + Rule.getRule208());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule208());
				
				node.addChild(this,getSym(Rule.getRule208(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule208(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule208(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 209: {
				if(debug) System.out.println("Reduce: " + Rule.getRule209());
				
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule209());
				
				node.addChild(this,getSym(Rule.getRule209(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule209(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule209(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 210: {
				if(debug) System.out.println("Reduce: " + Rule.getRule210());
				
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule210());
				
				node.addChild(this,getSym(Rule.getRule210(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 211 to 214 are all three-child pw_compare_expr_oo nodes. Only the recorded
			// rule or the child tokens tell them apart.
			case 211: {
				if(debug) System.out.println("Reduce: " + Rule.getRule211());
				
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule211());
				
				node.addChild(this,getSym(Rule.getRule211(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule211(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule211(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 212: {
				if(debug) System.out.println("Reduce: " + Rule.getRule212());
				
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule212());
				
				node.addChild(this,getSym(Rule.getRule212(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule212(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule212(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 213: {
				if(debug) System.out.println("Reduce: " + Rule.getRule213());
				
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule213());
				
				node.addChild(this,getSym(Rule.getRule213(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule213(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule213(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 214: {
				if(debug) System.out.println("Reduce: " + Rule.getRule214());
				
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule214());
				
				node.addChild(this,getSym(Rule.getRule214(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule214(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule214(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 215: {
				if(debug) System.out.println("Reduce: " + Rule.getRule215());
				
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule215());
				
				node.addChild(this,getSym(Rule.getRule215(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 216 to 219 are all three-child pw_shift_expr_oo nodes. Only the recorded rule
			// or the child tokens tell them apart.
			case 216: {
				if(debug) System.out.println("Reduce: " + Rule.getRule216());
				
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule216());
				
				node.addChild(this,getSym(Rule.getRule216(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule216(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule216(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 217: {
				if(debug) System.out.println("Reduce: " + Rule.getRule217());
				
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule217());
				
				node.addChild(this,getSym(Rule.getRule217(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule217(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule217(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 218: {
				if(debug) System.out.println("Reduce: " + Rule.getRule218());
				
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule218());
				
				node.addChild(this,getSym(Rule.getRule218(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule218(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule218(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 219: {
				if(debug) System.out.println("Reduce: " + Rule.getRule219());
				
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule219());
				
				node.addChild(this,getSym(Rule.getRule219(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule219(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule219(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 220: {
				if(debug) System.out.println("Reduce: " + Rule.getRule220());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule220());
				
				node.addChild(this,getSym(Rule.getRule220(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 221 to 226 are all three-child pw_additive_expr_oo nodes. Only the recorded
			// rule or the child tokens tell them apart.
			case 221: {
				if(debug) System.out.println("Reduce: " + Rule.getRule221());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule221());
				
				node.addChild(this,getSym(Rule.getRule221(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule221(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule221(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 222: {
				if(debug) System.out.println("Reduce: " + Rule.getRule222());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule222());
				
				node.addChild(this,getSym(Rule.getRule222(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule222(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule222(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 223: {
				if(debug) System.out.println("Reduce: " + Rule.getRule223());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule223());
				
				node.addChild(this,getSym(Rule.getRule223(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule223(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule223(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 224: {
				if(debug) System.out.println("Reduce: " + Rule.getRule224());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule224());
				
				node.addChild(this,getSym(Rule.getRule224(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule224(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule224(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 225: {
				if(debug) System.out.println("Reduce: " + Rule.getRule225());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule225());
				
				node.addChild(this,getSym(Rule.getRule225(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule225(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule225(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 226: {
				if(debug) System.out.println("Reduce: " + Rule.getRule226());
				
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule226());
				
				node.addChild(this,getSym(Rule.getRule226(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule226(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule226(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 227: {
				if(debug) System.out.println("Reduce: " + Rule.getRule227());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule227());
				
				node.addChild(this,getSym(Rule.getRule227(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 228 to 233 are all three-child pw_productive_expr_oo nodes. Only the recorded
			// rule or the child tokens tell them apart.
			case 228: {
				if(debug) System.out.println("Reduce: " + Rule.getRule228());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule228());
				
				node.addChild(this,getSym(Rule.getRule228(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule228(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule228(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 229: {
				if(debug) System.out.println("Reduce: " + Rule.getRule229());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule229());
				
				node.addChild(this,getSym(Rule.getRule229(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule229(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule229(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 230: {
				if(debug) System.out.println("Reduce: " + Rule.getRule230());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule230());
				
				node.addChild(this,getSym(Rule.getRule230(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule230(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule230(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 231: {
				if(debug) System.out.println("Reduce: " + Rule.getRule231());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule231());
				
				node.addChild(this,getSym(Rule.getRule231(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule231(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule231(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 232: {
				if(debug) System.out.println("Reduce: " + Rule.getRule232());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule232());
				
				node.addChild(this,getSym(Rule.getRule232(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule232(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule232(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 233: {
				if(debug) System.out.println("Reduce: " + Rule.getRule233());
				
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule233());
				
				node.addChild(this,getSym(Rule.getRule233(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule233(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule233(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 234, 235 and 236 each get their own node name, so the name alone identifies
			// them.
			case 234: {
				if(debug) System.out.println("Reduce: " + Rule.getRule234());
				
				Ast node = Factory.createAst("pw_unary_plus_expr");
				
				node.setRule(Rule.getRule234());
				
				node.addChild(this,getSym(Rule.getRule234(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule234(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 235: {
				if(debug) System.out.println("Reduce: " + Rule.getRule235());
				
				Ast node = Factory.createAst("pw_unary_minus_expr");
				
				node.setRule(Rule.getRule235());
				
				node.addChild(this,getSym(Rule.getRule235(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule235(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 236: {
				if(debug) System.out.println("Reduce: " + Rule.getRule236());
				
				Ast node = Factory.createAst("pw_not");
				
				node.setRule(Rule.getRule236());
				
				node.addChild(this,getSym(Rule.getRule236(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule236(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 237: {
				if(debug) System.out.println("Reduce: " + Rule.getRule237());
				
				Ast node = Factory.createAst("pw_instanceof_oo");
				
				node.setRule(Rule.getRule237());
				
				node.addChild(this,getSym(Rule.getRule237(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 238: {
				if(debug) System.out.println("Reduce: " + Rule.getRule238());
				
				Ast node = Factory.createAst("pw_instanceof_oo");
				
				node.setRule(Rule.getRule238());
				
				node.addChild(this,getSym(Rule.getRule238(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule238(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule238(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Rules 239 to 250 are twelve two-child pw_preconversion_expr alternatives. Only the
			// recorded rule or the first child distinguishes them.
			case 239: {
				if(debug) System.out.println("Reduce: " + Rule.getRule239());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule239());
				
				node.addChild(this,getSym(Rule.getRule239(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule239(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 240: {
				if(debug) System.out.println("Reduce: " + Rule.getRule240());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule240());
				
				node.addChild(this,getSym(Rule.getRule240(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule240(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 241: {
				if(debug) System.out.println("Reduce: " + Rule.getRule241());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule241());
				
				node.addChild(this,getSym(Rule.getRule241(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule241(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 242: {
				if(debug) System.out.println("Reduce: " + Rule.getRule242());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule242());
				
				node.addChild(this,getSym(Rule.getRule242(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule242(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 243: {
				if(debug) System.out.println("Reduce: " + Rule.getRule243());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule243());
				
				node.addChild(this,getSym(Rule.getRule243(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule243(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 244: {
				if(debug) System.out.println("Reduce: " + Rule.getRule244());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule244());
				
				node.addChild(this,getSym(Rule.getRule244(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule244(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 245: {
				if(debug) System.out.println("Reduce: " + Rule.getRule245());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule245());
				
				node.addChild(this,getSym(Rule.getRule245(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule245(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 246: {
				if(debug) System.out.println("Reduce: " + Rule.getRule246());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule246());
				
				node.addChild(this,getSym(Rule.getRule246(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule246(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 247: {
				if(debug) System.out.println("Reduce: " + Rule.getRule247());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule247());
				
				node.addChild(this,getSym(Rule.getRule247(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule247(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 248: {
				if(debug) System.out.println("Reduce: " + Rule.getRule248());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule248());
				
				node.addChild(this,getSym(Rule.getRule248(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule248(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 249: {
				if(debug) System.out.println("Reduce: " + Rule.getRule249());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule249());
				
				node.addChild(this,getSym(Rule.getRule249(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule249(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			// Last rule handled in this method. Renumbering the grammar means moving cases across
			// the 250 boundary together with the bound tested above.
			case 250: {
				if(debug) System.out.println("Reduce: " + Rule.getRule250());
				
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule250());
				
				node.addChild(this,getSym(Rule.getRule250(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule250(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

        // Every number from 1 to 250 has a case, so this is reached only for rule numbers of 0 or
        // below. Such calls build no node and do not call setSym1.
        default:
            break;

        } // switch

		} // if (ruleNumber <= 250) 
		else {
			// Every rule number above 250 is passed on without a further range check here.
			ruleAction250(ruleNumber);
		}
	} // ruleAction()

}
