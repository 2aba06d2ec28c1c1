/*
 * Turns the reductions reported by an LPG deterministic parser into an Ast tree. The LPG runtime
 * calls ruleAction with each reduced rule's number, and the matching case does four things: it
 * creates a node through Factory, records the Rule, adds one child per right-hand-side position,
 * and stores the node back on the driver's symbol stack with setSym1. Each child pairs two values:
 * the result of getSym (the Ast stored for a nonterminal position, or null for a terminal) and the
 * token that prsStream returns for lpgParser.getToken at that position. Rules up to 250 are
 * handled in ruleAction and the rest in ruleAction250. setLexStream must supply the token stream,
 * and lpgParser must be assigned, before the first reduction. createParser and parse only log a
 * severe message and throw FatalError.
 */
package com.ibm.p8.engine.parser.core;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashSet;
import java.util.logging.Logger;

import lpg.runtime.BadParseSymFileException;
import lpg.runtime.DeterministicParser;
import lpg.runtime.NotDeterministicParseTableException;
import lpg.runtime.ParseTable;
import lpg.runtime.RuleAction;

/**
 * Holds the state of one parse: the token stream, parse table, scanner and LPG driver, plus
 * flatten settings that travel with the parser passed to every addChild call. Only the debug
 * switch is static and therefore shared by every instance. Rule actions read and overwrite the
 * driver's symbol stack in place, so one instance serves one parse at a time.
 */
public class Parser implements RuleAction {
	/**
	 * Obtained once per class from the P8LogManager singleton for the Parser component. Here it is
	 * used only by createParser and parse, to report a severe condition just before they throw.
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Parser);

	/**
	 * Static, so setDebug on any instance turns tracing on or off for every Parser in the JVM.
	 * When true, each reduction prints two lines to standard output: the rule before the node is
	 * built and the node afterwards. This output goes directly to System.out and does not pass
	 * through LOGGER.
	 */
	private static boolean debug = false;

	/**
	 * Token source for every reduction with at least one child: each addChild call turns
	 * lpgParser.getToken(i), a token index, into a token object through getTokenAt. It is set only
	 * by setLexStream. If that never ran, the first non-empty reduction throws
	 * NullPointerException, while empty rules such as rule 1 still complete, because they never
	 * touch the stream.
	 */
	protected LexStream prsStream;
	/**
	 * Replaced with a fresh PHPParserprs on each setLexStream call. The rule actions never read
	 * it; they rely on whatever table drives lpgParser numbering its rules the same way the
	 * Rule.getRuleN methods do.
	 */
	protected ParseTable prs;
	protected Scanner scanner;
	/**
	 * The LPG driver whose stacks every rule action works on: getToken and getSym read the
	 * right-hand side of the rule being reduced, and setSym1 stores the result. It is protected
	 * and no method in this class assigns it, so whoever runs the parse must set it before the
	 * first reduction, or every case fails on its first call through it.
	 */
	protected DeterministicParser lpgParser;
	protected Token lastErrorToken;
	public Object[] inserts;
	public String msgKey;
	public int lineNumber;
	public String fileName;

	/**
	 * Writes the shared static flag. A parse already running on another instance picks up the new
	 * value at its next reduction, because every case re-reads the flag before printing.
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
		// No null checks are made here. A null stream is accepted silently and only fails later,
		// inside the first reduction that fetches a token through getTokenAt.
		prsStream = inprsStream;
		// A new table object is built on every call, so reusing a Parser for a second stream also
		// gives it a new table. The scanner is stored independently of the table and the stream,
		// in the same call.
		prs = new PHPParserprs();
		scanner = inscanner;
	}
	
	/**
	 * Strings naming the end-of-file and syntax-error conditions. They are protected instance
	 * fields rather than static constants, so a subclass or a class in the same package can read
	 * or replace them per instance.
	 */
	protected String sPARSERERROREOF = "Parser.eof";
	protected String sPARSERERRORSYNTAX = "Parser.syntax";

	/**
	 * Not supported here; a specialized parser supplies its own implementation.
	 */
	public DeterministicParser createParser() throws BadParseSymFileException, NotDeterministicParseTableException {
		// The isLoggable guard skips the log call entirely when SEVERE is filtered out. The logged
		// message is a fixed identifier rather than readable text, so the log alone only
		// identifies which of the two throwing methods was reached.
		if(LOGGER.isLoggable(P8Level.SEVERE)){LOGGER.log(P8Level.SEVERE,"2531");};
		// Thrown on every call, so neither of the declared LPG exceptions can arise from this
		// body. Callers still have to handle them, because the signature declares them.
		throw new FatalError("This method should never be called - use specialized method instead.");
	}
	
	public Ast parse() {
		// Follows the same pattern as createParser with its own message identifier: a direct call
		// logs when SEVERE is enabled and then fails with FatalError. It never returns an Ast.
		if(LOGGER.isLoggable(P8Level.SEVERE)){LOGGER.log(P8Level.SEVERE,"2530");};
		throw new FatalError("This method should never be called - use specialized method instead.");
	}
	
	/**
	 * Both sets start as null and are created on first access through their getters, so an
	 * instance that never asks for them allocates nothing. They are raw HashSets, so nothing
	 * checks the element type that callers put in.
	 */
	private HashSet astNodesToFlatten = null;
	private HashSet astNodesToNotFlatten = null;
	/**
	 * Defaults to true. It is protected, so subclasses can read it directly instead of going
	 * through getFlatten.
	 */
	protected boolean bFlatten = true;
		
	public void setFlatten(boolean flat) {
		bFlatten = flat;
	}
	
	public boolean getFlatten() {
		return bFlatten;
	}
	
	public HashSet getAstNodesToFlatten() {
		// Because creation is lazy, the getter never returns null and hands out the same set on
		// every later call. Entries a caller adds therefore stay for the life of this instance,
		// across parses. Code that reads the field directly can still see null before the first
		// getter call.
		if (astNodesToFlatten == null) {
			astNodesToFlatten = new HashSet();
		}
		return astNodesToFlatten;
	}
	
	public HashSet getAstNodesToNotFlatten() {
		// Mirrors getAstNodesToFlatten for the opposite list. The two sets are independent, so
		// nothing here stops a name from appearing in both at once.
		if (astNodesToNotFlatten == null) {
			astNodesToNotFlatten = new HashSet();
		}
		return astNodesToNotFlatten;
	}
	
	/**
	 * Entry point that the LPG driver calls once per reduction. Rule numbers up to 250, including
	 * zero and negative values, go through the switch below; a number without a case reaches
	 * default, which builds nothing. Larger numbers are delegated to ruleAction250. Each case
	 * assumes that rule N of the table driving lpgParser is the rule Rule.getRuleN() describes, so
	 * the two numberings must stay in step.
	 */
	public void ruleAction(int ruleNumber) {
		// The split at 250 divides the cases between two methods. Every case adds bytecode to its
		// method, and the JVM caps a single method's code at 64 KB, so a new rule belongs in
		// whichever switch covers its number.
		if (ruleNumber <= 250) {
		// Each reduction builds an Ast node for the rule's nonterminal and attaches one child per right-hand-side symbol.
		switch (ruleNumber)
        {
			// Rule 1 is an empty production: with no right-hand-side symbols, there is nothing to
			// read through getSym or getToken. A node is still built and stored, so any rule that
			// later takes this top_statement_list as a child receives an empty node rather than
			// null.
			case 1: {
				// The string concatenation calls the rule's toString only when debug is on. With
				// debug off, the whole branch costs one static field read.
				if(debug) System.out.println("Reduce: " + Rule.getRule1());
				
				// Cases 1 and 2 ask Factory for the same nonterminal name. The resulting nodes
				// therefore look alike by name, and only the Rule recorded next tells the empty
				// form from the one-child form.
				Ast node = Factory.createAst("top_statement_list");
				
				// The rule is attached before any child is added, so addChild always works on a
				// node whose rule is already recorded.
				node.setRule(Rule.getRule1());
				
				// setSym1 writes the driver's slot for the nonterminal just reduced. A parent
				// reduction later reads this node from that slot through getSym, so skipping this
				// call would leave the parent with whatever value the slot previously held.
				setSym1(node);
				
				// Printed after setSym1, so the trace shows the finished node with all of its
				// children.
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 2: {
				if(debug) System.out.println("Reduce: " + Rule.getRule2());
				
				Ast node = Factory.createAst("top_statement_list");
				
				node.setRule(Rule.getRule2());
				
				// For position 1, getSym checks Rule.isTerminal(0). If that symbol is a terminal,
				// the Ast argument is null and the token from getTokenAt(getToken(1)) is the
				// child's only content. If it is a nonterminal, the Ast stored by that symbol's
				// own earlier reduction is passed together with the token at the same position.
				// The parser itself is passed first, so addChild can reach this instance and its
				// flatten settings.
				node.addChild(this,getSym(Rule.getRule2(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				// Must come after every getSym call. setSym1 writes the very slot that getSym(1)
				// reads, so calling it before the addChild above would make getSym return this new
				// node and add it as its own first child.
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 3: {
				if(debug) System.out.println("Reduce: " + Rule.getRule3());
				
				// Rules 3 and 4 share the name top_statement_list_mandatory, with one and two
				// children respectively. Code that needs to know which form it has must check the
				// rule or the child count, not the name.
				Ast node = Factory.createAst("top_statement_list_mandatory");
				
				node.setRule(Rule.getRule3());
				
				node.addChild(this,getSym(Rule.getRule3(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 4: {
				if(debug) System.out.println("Reduce: " + Rule.getRule4());
				
				Ast node = Factory.createAst("top_statement_list_mandatory");
				
				node.setRule(Rule.getRule4());
				
				node.addChild(this,getSym(Rule.getRule4(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				// Positions map one to one: the second symbol's Ast and its token both come from
				// position 2. Children therefore appear in right-hand-side order, left to right,
				// as long as the calls stay in ascending order.
				node.addChild(this,getSym(Rule.getRule4(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 5: {
				if(debug) System.out.println("Reduce: " + Rule.getRule5());
				
				// Rules 5 through 9 are five one-child alternatives of top_statement, built
				// identically. The node name and child count match for all five, so the Rule
				// object is the only record of which alternative was reduced.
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

			case 10: {
				if(debug) System.out.println("Reduce: " + Rule.getRule10());
				
				// Rule 10 builds halt_compiler_statement from four right-hand-side positions.
				// Every position gets a child even when it is a terminal; in that case the Ast
				// part is null and only the token is kept.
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
				
				// Rule 11 is the only case that produces inner_statement_list, so every such node
				// carries exactly one child, whatever that child's own shape.
				Ast node = Factory.createAst("inner_statement_list");
				
				node.setRule(Rule.getRule11());
				
				node.addChild(this,getSym(Rule.getRule11(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 12: {
				if(debug) System.out.println("Reduce: " + Rule.getRule12());
				
				// statement wraps a single child. Every one-child reduction like this adds one
				// more node level above its child, so the tree grows one level deeper for each
				// such rule the parse passes through.
				Ast node = Factory.createAst("statement");
				
				node.setRule(Rule.getRule12());
				
				node.addChild(this,getSym(Rule.getRule12(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 13: {
				if(debug) System.out.println("Reduce: " + Rule.getRule13());
				
				// Rules 13 through 38 all produce unticked_statement, with right-hand sides from
				// one to thirteen symbols long. Because the name never varies, code walking the
				// tree tells these alternatives apart through the recorded Rule.
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule13());
				
				node.addChild(this,getSym(Rule.getRule13(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule13(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule13(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 14: {
				if(debug) System.out.println("Reduce: " + Rule.getRule14());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule14());
				
				// Worked positions for this seven-symbol rule: positions 1 to 7 call isTerminal(0)
				// through isTerminal(6) inside getSym, and getToken(1) through getToken(7). The
				// result is seven children in source order, with a null Ast at each terminal
				// position.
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

			case 15: {
				if(debug) System.out.println("Reduce: " + Rule.getRule15());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule15());
				
				// Ten positions here. The last index used must equal the rule's length: stopping
				// early would silently drop the trailing symbols, while an index past the end
				// would query isTerminal and the driver's stacks for a position this reduction
				// does not have.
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

			case 16: {
				if(debug) System.out.println("Reduce: " + Rule.getRule16());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule16());
				
				// Rules 16, 19, 32 and 35 all build five-child unticked_statement nodes, so not
				// even the child count separates them. The Rule is the only distinguishing record.
				node.addChild(this,getSym(Rule.getRule16(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule16(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule16(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this,getSym(Rule.getRule16(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this,getSym(Rule.getRule16(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 17: {
				if(debug) System.out.println("Reduce: " + Rule.getRule17());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule17());
				
				// Rules 14 and 17 are both seven-symbol alternatives of unticked_statement, so
				// nodes from them match in both name and child count.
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

			case 18: {
				if(debug) System.out.println("Reduce: " + Rule.getRule18());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule18());
				
				// Rule 18 has nine positions, so getToken is asked for indexes 1 through 9 of the
				// reduced handle. Each call returns a position in prsStream, and getTokenAt turns
				// that position into the token object stored beside the child.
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
				
				// The two-child forms of unticked_statement come from rules 20, 22, 24 and 30. All
				// four are built by the same two calls and differ only in the Rule passed to
				// setRule and getSym.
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
				
				// Three-child forms are the most common shape among the twenty-six
				// unticked_statement rules: 13, 21, 23, 25, 26, 27, 28, 31 and 38 all take exactly
				// three positions.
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

			case 29: {
				if(debug) System.out.println("Reduce: " + Rule.getRule29());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule29());
				
				// Rules 29 and 36 are the one-symbol forms of unticked_statement. If that single
				// position is a terminal, the node ends up with one child whose Ast part is null
				// and whose token carries all the content.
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

			case 33: {
				if(debug) System.out.println("Reduce: " + Rule.getRule33());
				
				Ast node = Factory.createAst("unticked_statement");
				
				node.setRule(Rule.getRule33());
				
				// Rules 33 and 34 both take eight positions and produce unticked_statement. Nodes
				// from them are identical in name and width and differ only in the Rule set above.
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
				// Thirteen positions, the longest right-hand side handled anywhere in either
				// switch. The calls still run strictly from 1 to 13, so the child list mirrors the
				// rule symbol for symbol.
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

			case 39: {
				if(debug) System.out.println("Reduce: " + Rule.getRule39());
				
				// Rules 39 and 40 are the two alternatives of additional_catches: one wraps a
				// single child and the other is empty.
				Ast node = Factory.createAst("additional_catches");
				
				node.setRule(Rule.getRule39());
				
				node.addChild(this,getSym(Rule.getRule39(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 40: {
				if(debug) System.out.println("Reduce: " + Rule.getRule40());
				
				// Empty alternative: the additional_catches node is created with no children and
				// no token lookups. Consumers must therefore handle an empty child list as well as
				// the one-child form from rule 39.
				Ast node = Factory.createAst("additional_catches");
				
				node.setRule(Rule.getRule40());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 41: {
				if(debug) System.out.println("Reduce: " + Rule.getRule41());
				
				// non_empty_additional_catches comes in a one-child form (rule 41) and a two-child
				// form (rule 42). Neither case checks which nonterminal sits at each position;
				// both rely on the Rule and the driver's stack lining up.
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
				
				// Both positions are read before setSym1 runs. Position 1's stack slot is the one
				// setSym1 will overwrite, so the order of these reads and the store below is what
				// keeps the first child intact.
				node.addChild(this,getSym(Rule.getRule42(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule42(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 43: {
				if(debug) System.out.println("Reduce: " + Rule.getRule43());
				
				Ast node = Factory.createAst("additional_catch");
				
				node.setRule(Rule.getRule43());
				
				// Rule 43 builds additional_catch from eight positions. Each child is paired with
				// the token the driver reports at the same index.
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
				
				// unset_variables has a one-child form here and a three-child form in rule 45. The
				// name is the same, so the child count or the Rule reveals which form was reduced.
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
				
				// Three positions. Any terminal among them yields a child with a null Ast, so code
				// iterating these children cannot assume every child has a subtree.
				node.addChild(this,getSym(Rule.getRule45(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule45(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule45(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 46: {
				if(debug) System.out.println("Reduce: " + Rule.getRule46());
				
				// unset_variable has only this single-child rule among the cases, so its nodes
				// always hold exactly one child.
				Ast node = Factory.createAst("unset_variable");
				
				node.setRule(Rule.getRule46());
				
				node.addChild(this,getSym(Rule.getRule46(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 47: {
				if(debug) System.out.println("Reduce: " + Rule.getRule47());
				
				// use_filename comes in two widths: one child from rule 47 and three children from
				// rule 48.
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
				
				// Three positions for the longer use_filename form. Each getToken index is
				// relative to the start of this reduction, not to the start of the token stream.
				node.addChild(this,getSym(Rule.getRule48(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule48(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule48(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 49: {
				if(debug) System.out.println("Reduce: " + Rule.getRule49());
				
				// Rules 49 and 50 each wrap one child in a declaration-statement node. They add a
				// tree level without adding any content of their own.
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

			case 51: {
				if(debug) System.out.println("Reduce: " + Rule.getRule51());
				
				// is_reference has a one-child form here and an empty form in rule 52, so its node
				// is either empty or holds exactly one child.
				Ast node = Factory.createAst("is_reference");
				
				node.setRule(Rule.getRule51());
				
				node.addChild(this,getSym(Rule.getRule51(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 52: {
				if(debug) System.out.println("Reduce: " + Rule.getRule52());
				
				// Empty form: the node is stored with no children. A parent rule therefore always
				// receives an Ast at this position and can tell the two forms apart by child
				// count.
				Ast node = Factory.createAst("is_reference");
				
				node.setRule(Rule.getRule52());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 53: {
				if(debug) System.out.println("Reduce: " + Rule.getRule53());
				
				Ast node = Factory.createAst("unticked_function_declaration_statement");
				
				node.setRule(Rule.getRule53());
				
				// Rule 53 takes nine positions. In each call, getSym is evaluated before
				// getTokenAt because Java evaluates arguments left to right, although neither read
				// changes parser state.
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

			case 54: {
				if(debug) System.out.println("Reduce: " + Rule.getRule54());
				
				Ast node = Factory.createAst("unticked_class_declaration_statement");
				
				node.setRule(Rule.getRule54());
				
				// Rules 54 and 55 both build unticked_class_declaration_statement, with seven and
				// six positions respectively, so the child count alone also distinguishes them.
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

			case 56: {
				if(debug) System.out.println("Reduce: " + Rule.getRule56());
				
				// class_entry_type has a one-child form (rule 56) and two two-child forms (rules
				// 57 and 58). The two-child forms are told apart only by their Rule.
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
				
				// The first of the two two-child class_entry_type forms. Its code is identical to
				// rule 58's apart from the Rule object used.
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
				
				// extends_from has a two-child form here and an empty form in rule 60.
				Ast node = Factory.createAst("extends_from");
				
				node.setRule(Rule.getRule59());
				
				node.addChild(this,getSym(Rule.getRule59(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule59(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 60: {
				if(debug) System.out.println("Reduce: " + Rule.getRule60());
				
				// Empty extends_from: no children and no token reads. The node still records rule
				// 60, so the empty case can be identified by rule as well as by child count.
				Ast node = Factory.createAst("extends_from");
				
				node.setRule(Rule.getRule60());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 61: {
				if(debug) System.out.println("Reduce: " + Rule.getRule61());
				
				// interface_entry has only this one-child rule, so its node is always a
				// single-child wrapper.
				Ast node = Factory.createAst("interface_entry");
				
				node.setRule(Rule.getRule61());
				
				node.addChild(this,getSym(Rule.getRule61(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 62: {
				if(debug) System.out.println("Reduce: " + Rule.getRule62());
				
				// interface_extends_list, implements_list, foreach_optional_arg and extends_from
				// all pair a two-child rule with an empty rule. Each such node therefore holds
				// either two children or none.
				Ast node = Factory.createAst("interface_extends_list");
				
				node.setRule(Rule.getRule62());
				
				node.addChild(this,getSym(Rule.getRule62(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule62(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 63: {
				if(debug) System.out.println("Reduce: " + Rule.getRule63());
				
				// The empty alternative still runs setRule, so even a childless node records which
				// rule produced it.
				Ast node = Factory.createAst("interface_extends_list");
				
				node.setRule(Rule.getRule63());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 64: {
				if(debug) System.out.println("Reduce: " + Rule.getRule64());
				
				// implements_list, two-child form. Its empty counterpart is rule 65, built just
				// below with no children.
				Ast node = Factory.createAst("implements_list");
				
				node.setRule(Rule.getRule64());
				
				node.addChild(this,getSym(Rule.getRule64(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule64(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 65: {
				if(debug) System.out.println("Reduce: " + Rule.getRule65());
				
				// Empty implements_list: the node is created and pushed so that a parent's getSym
				// at this position returns an Ast rather than null.
				Ast node = Factory.createAst("implements_list");
				
				node.setRule(Rule.getRule65());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 66: {
				if(debug) System.out.println("Reduce: " + Rule.getRule66());
				
				// interface_list has a one-child form here (rule 66) and a three-child form in
				// rule 67.
				Ast node = Factory.createAst("interface_list");
				
				node.setRule(Rule.getRule66());
				
				node.addChild(this,getSym(Rule.getRule66(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 67: {
				if(debug) System.out.println("Reduce: " + Rule.getRule67());
				
				Ast node = Factory.createAst("interface_list");
				
				node.setRule(Rule.getRule67());
				
				// Three positions for the longer interface_list form, each paired with its token
				// in ascending order.
				node.addChild(this,getSym(Rule.getRule67(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule67(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule67(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 68: {
				if(debug) System.out.println("Reduce: " + Rule.getRule68());
				
				// foreach_optional_arg, two-child form. Rule 69 is its empty alternative.
				Ast node = Factory.createAst("foreach_optional_arg");
				
				node.setRule(Rule.getRule68());
				
				node.addChild(this,getSym(Rule.getRule68(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule68(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 69: {
				if(debug) System.out.println("Reduce: " + Rule.getRule69());
				
				// Empty foreach_optional_arg node: neither getSym nor getToken is called, so
				// nothing about the surrounding tokens is recorded on it.
				Ast node = Factory.createAst("foreach_optional_arg");
				
				node.setRule(Rule.getRule69());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 70: {
				if(debug) System.out.println("Reduce: " + Rule.getRule70());
				
				// foreach_variable is either one child (rule 70) or two children (rule 71).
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

			case 72: {
				if(debug) System.out.println("Reduce: " + Rule.getRule72());
				
				// for_statement, foreach_statement, declare_statement and while_statement each
				// pair a one-child rule with a four-child rule (72/73, 74/75, 76/77, 91/92).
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
				
				// Four positions in the longer form. The token for every position is fetched even
				// where getSym returns an Ast, so nonterminal children carry both their subtree
				// and the token the driver reports for that position.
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
				
				// foreach_statement, one-child form. Its four-child counterpart is rule 75.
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
				
				// declare_statement, one-child form. Its four-child counterpart is rule 77.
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
				
				// declare_list has a one-child form here and a three-child form in rule 79.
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
				
				// variable_declaration has only this three-child rule among the cases.
				Ast node = Factory.createAst("variable_declaration");
				
				node.setRule(Rule.getRule80());
				
				node.addChild(this,getSym(Rule.getRule80(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule80(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule80(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 81: {
				if(debug) System.out.println("Reduce: " + Rule.getRule81());
				
				// switch_case_list has four alternatives: rule 81 with three positions, rules 82
				// and 83 with four each, and rule 84 with five. Rules 82 and 83 share both name
				// and width.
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
				
				// One of the two four-position switch_case_list forms. It can only be told apart
				// from rule 83 by its Rule.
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
				
				// Five positions, the widest switch_case_list form.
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
				
				// case_list has a two-child form here and an empty form in rule 86.
				Ast node = Factory.createAst("case_list");
				
				node.setRule(Rule.getRule85());
				
				node.addChild(this,getSym(Rule.getRule85(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule85(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 86: {
				if(debug) System.out.println("Reduce: " + Rule.getRule86());
				
				// Empty case_list: an empty node is pushed, so every case_list position in a
				// parent rule holds an Ast.
				Ast node = Factory.createAst("case_list");
				
				node.setRule(Rule.getRule86());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 87: {
				if(debug) System.out.println("Reduce: " + Rule.getRule87());
				
				// case_block has a four-child form here (rule 87) and a three-child form in rule
				// 88.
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

			case 89: {
				if(debug) System.out.println("Reduce: " + Rule.getRule89());
				
				// case_separator has two single-child alternatives, rules 89 and 90, which are
				// built identically. The token stored in the child is the practical way to see
				// which symbol matched.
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
				
				// while_statement, one-child form. Its four-child counterpart is rule 92.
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
				
				// elseif_list has a six-child form here and an empty form in rule 94.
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

			case 94: {
				if(debug) System.out.println("Reduce: " + Rule.getRule94());
				
				// Empty elseif_list: no children, and no getToken call is made.
				Ast node = Factory.createAst("elseif_list");
				
				node.setRule(Rule.getRule94());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 95: {
				if(debug) System.out.println("Reduce: " + Rule.getRule95());
				
				// new_elseif_list has a seven-child form here and an empty form in rule 96. It
				// mirrors the elseif_list pair with one more position.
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

			case 96: {
				if(debug) System.out.println("Reduce: " + Rule.getRule96());
				
				// Empty new_elseif_list node.
				Ast node = Factory.createAst("new_elseif_list");
				
				node.setRule(Rule.getRule96());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 97: {
				if(debug) System.out.println("Reduce: " + Rule.getRule97());
				
				// else_single has a two-child form here and an empty form in rule 98.
				Ast node = Factory.createAst("else_single");
				
				node.setRule(Rule.getRule97());
				
				node.addChild(this,getSym(Rule.getRule97(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule97(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 98: {
				if(debug) System.out.println("Reduce: " + Rule.getRule98());
				
				// Empty else_single: an empty node stands in the parent's position, so the parent
				// always has an Ast there.
				Ast node = Factory.createAst("else_single");
				
				node.setRule(Rule.getRule98());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 99: {
				if(debug) System.out.println("Reduce: " + Rule.getRule99());
				
				// new_else_single has a three-child form here and an empty form in rule 100.
				Ast node = Factory.createAst("new_else_single");
				
				node.setRule(Rule.getRule99());
				
				node.addChild(this,getSym(Rule.getRule99(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule99(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule99(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 100: {
				if(debug) System.out.println("Reduce: " + Rule.getRule100());
				
				// Empty new_else_single node.
				Ast node = Factory.createAst("new_else_single");
				
				node.setRule(Rule.getRule100());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 101: {
				if(debug) System.out.println("Reduce: " + Rule.getRule101());
				
				// parameter_list is either one child (rule 101) or empty (rule 102).
				Ast node = Factory.createAst("parameter_list");
				
				node.setRule(Rule.getRule101());
				
				node.addChild(this,getSym(Rule.getRule101(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 102: {
				if(debug) System.out.println("Reduce: " + Rule.getRule102());
				
				// Empty parameter_list: the node is stored with no children, so a parent never
				// sees null at this position.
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
				
				// non_empty_parameter_list has a one-child form here and a three-child form in
				// rule 104.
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

			case 105: {
				if(debug) System.out.println("Reduce: " + Rule.getRule105());
				
				// parameter_declaration has four forms with distinct widths: rule 105 with two
				// positions, 106 with three, 107 with five and 108 with four. Here the child count
				// alone identifies the form.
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
				
				// Five positions, the widest parameter_declaration form.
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

			case 109: {
				if(debug) System.out.println("Reduce: " + Rule.getRule109());
				
				// optional_class_type has three alternatives: rules 109 and 110 with one child
				// each, and rule 111 empty. The two one-child forms are built identically.
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule109());
				
				node.addChild(this,getSym(Rule.getRule109(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 110: {
				if(debug) System.out.println("Reduce: " + Rule.getRule110());
				
				// The second one-child optional_class_type form. Only its Rule differs from rule
				// 109.
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule110());
				
				node.addChild(this,getSym(Rule.getRule110(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 111: {
				if(debug) System.out.println("Reduce: " + Rule.getRule111());
				
				// Empty optional_class_type: no children, and no token lookup is made.
				Ast node = Factory.createAst("optional_class_type");
				
				node.setRule(Rule.getRule111());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 112: {
				if(debug) System.out.println("Reduce: " + Rule.getRule112());
				
				// function_call_parameter_list is either one child (rule 112) or empty (rule 113).
				Ast node = Factory.createAst("function_call_parameter_list");
				
				node.setRule(Rule.getRule112());
				
				node.addChild(this,getSym(Rule.getRule112(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 113: {
				if(debug) System.out.println("Reduce: " + Rule.getRule113());
				
				// Empty function_call_parameter_list node.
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

			case 116: {
				if(debug) System.out.println("Reduce: " + Rule.getRule116());
				
				// non_empty_function_call_parameter has three alternatives: rules 116 and 118 with
				// one child each and rule 117 with two. Rules 116 and 118 produce nodes of the
				// same name and width.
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
				
				// The two-position form of non_empty_function_call_parameter.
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
				
				// global_var_list has a three-child form here (rule 119) and a one-child form in
				// rule 120.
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
				
				// global_var has four forms whose widths all differ: one (rule 121), two (122),
				// four (123) and three (124) positions.
				Ast node = Factory.createAst("global_var");
				
				node.setRule(Rule.getRule121());
				
				node.addChild(this,getSym(Rule.getRule121(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// Four positions, the widest global_var form.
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
				
				// static_var_list has a three-child form here and a one-child form in rule 126.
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
				
				// static_var is either one child (rule 127) or three children (rule 128).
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
				
				// class_statement_list has a two-child form here and an empty form in rule 130.
				Ast node = Factory.createAst("class_statement_list");
				
				node.setRule(Rule.getRule129());
				
				node.addChild(this,getSym(Rule.getRule129(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule129(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 130: {
				if(debug) System.out.println("Reduce: " + Rule.getRule130());
				
				// Empty class_statement_list: stored with no children.
				Ast node = Factory.createAst("class_statement_list");
				
				node.setRule(Rule.getRule130());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 131: {
				if(debug) System.out.println("Reduce: " + Rule.getRule131());
				
				// class_statement has three forms with distinct widths: three (rule 131), two
				// (132) and eight (133) positions.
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
				// Rule 133's eight positions run in order. Inserting or reordering a call would
				// shift every later child away from the right-hand-side position it belongs to.
				node.addChild(this,getSym(Rule.getRule133(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				node.addChild(this,getSym(Rule.getRule133(), 7), prsStream.getTokenAt(lpgParser.getToken(7)));
				node.addChild(this,getSym(Rule.getRule133(), 8), prsStream.getTokenAt(lpgParser.getToken(8)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 134: {
				if(debug) System.out.println("Reduce: " + Rule.getRule134());
				
				// method_body is one child (rule 134) or three children (rule 135).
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

			case 136: {
				if(debug) System.out.println("Reduce: " + Rule.getRule136());
				
				// variable_modifiers has two single-child rules, 136 and 137, built identically.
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

			case 138: {
				if(debug) System.out.println("Reduce: " + Rule.getRule138());
				
				// method_modifiers lists its empty form first (rule 138); rule 139 wraps one
				// child.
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
				
				// The one-child method_modifiers form.
				node.addChild(this,getSym(Rule.getRule139(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 140: {
				if(debug) System.out.println("Reduce: " + Rule.getRule140());
				
				// non_empty_member_modifiers is one child (rule 140) or two children (rule 141).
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

			case 142: {
				if(debug) System.out.println("Reduce: " + Rule.getRule142());
				
				// member_modifier has six single-child alternatives, rules 142 through 147. If the
				// single position is a terminal, the child's Ast is null and the token is the only
				// way to see which alternative matched, apart from the Rule.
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
				
				// class_variable_declaration has a three-child form here and a one-child form in
				// rule 149.
				Ast node = Factory.createAst("class_variable_declaration");
				
				node.setRule(Rule.getRule148());
				
				node.addChild(this,getSym(Rule.getRule148(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule148(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule148(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// class_variable_declaration_element is one child (rule 150) or three children
				// (rule 151).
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

			case 152: {
				if(debug) System.out.println("Reduce: " + Rule.getRule152());
				
				// class_constant_declaration has a three-child form here and a two-child form in
				// rule 153.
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
				
				// class_constant_declaration_element has only this three-child rule.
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
				
				// echo_expr_list has a three-child form here and a one-child form in rule 156.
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
				
				// for_expr is either one child (rule 157) or empty (rule 158).
				Ast node = Factory.createAst("for_expr");
				
				node.setRule(Rule.getRule157());
				
				node.addChild(this,getSym(Rule.getRule157(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 158: {
				if(debug) System.out.println("Reduce: " + Rule.getRule158());
				
				// Empty for_expr: the node is pushed with no children.
				Ast node = Factory.createAst("for_expr");
				
				node.setRule(Rule.getRule158());
				
				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 159: {
				if(debug) System.out.println("Reduce: " + Rule.getRule159());
				
				// non_empty_for_expr has a three-child form here and a one-child form in rule 160.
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

			case 161: {
				if(debug) System.out.println("Reduce: " + Rule.getRule161());
				
				// Rules 161 through 233 build the pw_ expression levels. Most levels pair a
				// one-child form that just wraps the next level with wider forms of their own. An
				// expression reduced through every level therefore gains one node per level, even
				// when no level adds symbols of its own.
				Ast node = Factory.createAst("pw_logical_expr_oo");
				
				node.setRule(Rule.getRule161());
				
				node.addChild(this,getSym(Rule.getRule161(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 162: {
				if(debug) System.out.println("Reduce: " + Rule.getRule162());
				
				// pw_logical_or_oo: a one-child wrapper here, and a three-child form in rule 163.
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
				
				// Three positions. The child at each position is either the Ast of a lower level
				// or, for a terminal, null with its token.
				node.addChild(this,getSym(Rule.getRule163(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule163(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this,getSym(Rule.getRule163(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 164: {
				if(debug) System.out.println("Reduce: " + Rule.getRule164());
				
				// pw_logical_xor_oo follows the same one-child/three-child pattern, with rules 164
				// and 165.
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
				
				// pw_logical_and_oo: rule 166 wraps one child and rule 167 takes three positions.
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
				
				// pw_print has only this two-child rule.
				Ast node = Factory.createAst("pw_print");
				
				node.setRule(Rule.getRule168());
				
				node.addChild(this,getSym(Rule.getRule168(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule168(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 169: {
				if(debug) System.out.println("Reduce: " + Rule.getRule169());
				
				// pw_assignment has fifteen alternatives, rules 169 through 183. All take three
				// positions except rule 171 (four) and rule 172 (six), so for most of them only
				// the Rule separates one from another.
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
				
				// The four-position pw_assignment form, rule 171.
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
				
				// The six-position pw_assignment form, rule 172, the widest of the fifteen.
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

			case 184: {
				if(debug) System.out.println("Reduce: " + Rule.getRule184());
				
				// pw_trinary_expr_oo: rule 184 wraps one child, and rules 185 and 186 each take
				// five positions.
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
				
				// Five positions. Rules 185 and 186 share name and width, so their nodes differ
				// only in the Rule.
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
				
				// pw_boolean_expr_oo has only this one-child rule. It is a pure wrapper level in
				// the chain.
				Ast node = Factory.createAst("pw_boolean_expr_oo");
				
				node.setRule(Rule.getRule187());
				
				node.addChild(this,getSym(Rule.getRule187(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 188: {
				if(debug) System.out.println("Reduce: " + Rule.getRule188());
				
				// pw_boolean_or_oo: rule 188 wraps one child, and rules 189 and 190 are two
				// three-child forms.
				Ast node = Factory.createAst("pw_boolean_or_oo");
				
				node.setRule(Rule.getRule188());
				
				node.addChild(this,getSym(Rule.getRule188(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// pw_boolean_and_oo: rule 191 wraps one child, and rules 192 and 193 are two
				// three-child forms.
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
				
				// pw_boolean_bitwise_expr_oo has only this one-child wrapper rule.
				Ast node = Factory.createAst("pw_boolean_bitwise_expr_oo");
				
				node.setRule(Rule.getRule194());
				
				node.addChild(this,getSym(Rule.getRule194(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

			case 195: {
				if(debug) System.out.println("Reduce: " + Rule.getRule195());
				
				// pw_boolean_bitwise_or_oo: rule 195 wraps one child, and rules 196 and 197 take
				// three positions each.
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
				
				// pw_boolean_bitwise_xor_oo: rule 198 wraps one child, and rules 199 and 200 take
				// three positions each.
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
				
				// pw_boolean_bitwise_and_oo: rule 201 wraps one child, and rules 202 and 203 take
				// three positions each.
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
				
				// pw_equal_expr_oo: rule 204 wraps one child, followed by five three-child
				// alternatives, rules 205 through 209.
				Ast node = Factory.createAst("pw_equal_expr_oo");
				
				node.setRule(Rule.getRule204());
				
				node.addChild(this,getSym(Rule.getRule204(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// pw_compare_expr_oo: rule 210 wraps one child, followed by four three-child
				// alternatives, rules 211 through 214.
				Ast node = Factory.createAst("pw_compare_expr_oo");
				
				node.setRule(Rule.getRule210());
				
				node.addChild(this,getSym(Rule.getRule210(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// pw_shift_expr_oo: rule 215 wraps one child, followed by four three-child
				// alternatives, rules 216 through 219.
				Ast node = Factory.createAst("pw_shift_expr_oo");
				
				node.setRule(Rule.getRule215());
				
				node.addChild(this,getSym(Rule.getRule215(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// pw_additive_expr_oo: rule 220 wraps one child, followed by six three-child
				// alternatives, rules 221 through 226, which share name and width.
				Ast node = Factory.createAst("pw_additive_expr_oo");
				
				node.setRule(Rule.getRule220());
				
				node.addChild(this,getSym(Rule.getRule220(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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
				
				// pw_productive_expr_oo: rule 227 wraps one child, followed by six three-child
				// alternatives, rules 228 through 233.
				Ast node = Factory.createAst("pw_productive_expr_oo");
				
				node.setRule(Rule.getRule227());
				
				node.addChild(this,getSym(Rule.getRule227(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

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

			case 234: {
				if(debug) System.out.println("Reduce: " + Rule.getRule234());
				
				// pw_unary_plus_expr has only this two-child rule.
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
				
				// pw_unary_minus_expr has only this two-child rule.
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
				
				// pw_not has only this two-child rule.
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
				
				// pw_instanceof_oo: rule 237 wraps one child and rule 238 takes three positions.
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

			case 239: {
				if(debug) System.out.println("Reduce: " + Rule.getRule239());
				
				// pw_preconversion_expr has twelve two-child alternatives, rules 239 through 250,
				// all built identically. If the first position is a terminal, its token is the
				// practical way to see which one matched, besides the Rule.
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

			case 250: {
				if(debug) System.out.println("Reduce: " + Rule.getRule250());
				
				// Rule 250 is the last one this switch handles; rule 251 is handled in
				// ruleAction250.
				Ast node = Factory.createAst("pw_preconversion_expr");
				
				node.setRule(Rule.getRule250());
				
				node.addChild(this,getSym(Rule.getRule250(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this,getSym(Rule.getRule250(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));

				setSym1(node);
				
				if(debug) System.out.println("   -> Ast node: " + node.toString() );
				break;
			}

        // Reached for rule numbers of 250 or below that have no case, such as zero or negative
        // values. Nothing is built and setSym1 is not called, so the driver's slot keeps whatever
        // value it already held.
        default:
            break;

        } // switch

		} // if (ruleNumber <= 250) 
		else {
			// Every rule number above 250 is passed on unchanged.
			ruleAction250(ruleNumber);
		}
	} // ruleAction()

	/**
	 * Second half of the rule dispatch, covering rules 251 to 396 with the same build, attach and
	 * store steps. The method is public, so a caller can invoke it directly with any number.
	 * Anything outside 251 to 396, including numbers of 250 or below, reaches default and leaves
	 * the symbol stack untouched.
	 */
	public void ruleAction250(int ruleNumber)
	{
		// The cases here are written with braces and without blank lines between steps, but they
		// behave exactly like those in ruleAction.
		switch (ruleNumber)
		{
			case 251: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule251());
				}

				// pw_postconversion_expr_oo: rule 251 wraps one child, and rules 252 and 253 take
				// two positions each.
				Ast node = Factory.createAst("pw_postconversion_expr_oo");
				node.setRule(Rule.getRule251());
				node.addChild(this, getSym(Rule.getRule251(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				// As in the first switch, node.toString runs only when tracing is on, after
				// setSym1 has stored the node.
				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 252: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule252());
				}

				Ast node = Factory.createAst("pw_postconversion_expr_oo");
				node.setRule(Rule.getRule252());
				node.addChild(this, getSym(Rule.getRule252(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule252(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 253: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule253());
				}

				Ast node = Factory.createAst("pw_postconversion_expr_oo");
				node.setRule(Rule.getRule253());
				node.addChild(this, getSym(Rule.getRule253(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule253(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 254: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule254());
				}

				// pw_functions_oo has eight alternatives: rule 254 with one child, rules 255 to
				// 257 with four, and rules 258 to 261 with two.
				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule254());
				node.addChild(this, getSym(Rule.getRule254(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 255: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule255());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule255());
				node.addChild(this, getSym(Rule.getRule255(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule255(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				// Four positions. Rules 255, 256 and 257 share this width, so only the Rule
				// separates them.
				node.addChild(this, getSym(Rule.getRule255(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule255(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 256: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule256());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule256());
				node.addChild(this, getSym(Rule.getRule256(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule256(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule256(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule256(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 257: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule257());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule257());
				node.addChild(this, getSym(Rule.getRule257(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule257(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule257(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule257(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 258: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule258());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule258());
				node.addChild(this, getSym(Rule.getRule258(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule258(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 259: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule259());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule259());
				node.addChild(this, getSym(Rule.getRule259(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule259(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 260: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule260());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule260());
				node.addChild(this, getSym(Rule.getRule260(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule260(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 261: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule261());
				}

				Ast node = Factory.createAst("pw_functions_oo");
				node.setRule(Rule.getRule261());
				node.addChild(this, getSym(Rule.getRule261(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule261(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 262: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule262());
				}

				// pw_allocation_expr_oo has three widths: one (rule 262), three (263) and two
				// (264) positions.
				Ast node = Factory.createAst("pw_allocation_expr_oo");
				node.setRule(Rule.getRule262());
				node.addChild(this, getSym(Rule.getRule262(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 263: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule263());
				}

				Ast node = Factory.createAst("pw_allocation_expr_oo");
				node.setRule(Rule.getRule263());
				node.addChild(this, getSym(Rule.getRule263(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule263(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule263(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 264: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule264());
				}

				Ast node = Factory.createAst("pw_allocation_expr_oo");
				node.setRule(Rule.getRule264());
				node.addChild(this, getSym(Rule.getRule264(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule264(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 265: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule265());
				}

				// pw_others has fourteen alternatives: rules 265 and 266 with two positions, 267
				// and 268 with three, 269 with four, and nine one-child forms, 270 through 278.
				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule265());
				node.addChild(this, getSym(Rule.getRule265(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule265(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 266: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule266());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule266());
				node.addChild(this, getSym(Rule.getRule266(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule266(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 267: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule267());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule267());
				node.addChild(this, getSym(Rule.getRule267(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule267(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule267(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 268: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule268());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule268());
				node.addChild(this, getSym(Rule.getRule268(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule268(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule268(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 269: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule269());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule269());
				node.addChild(this, getSym(Rule.getRule269(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule269(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule269(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule269(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 270: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule270());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule270());
				node.addChild(this, getSym(Rule.getRule270(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 271: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule271());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule271());
				node.addChild(this, getSym(Rule.getRule271(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 272: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule272());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule272());
				node.addChild(this, getSym(Rule.getRule272(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 273: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule273());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule273());
				node.addChild(this, getSym(Rule.getRule273(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 274: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule274());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule274());
				node.addChild(this, getSym(Rule.getRule274(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 275: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule275());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule275());
				node.addChild(this, getSym(Rule.getRule275(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 276: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule276());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule276());
				node.addChild(this, getSym(Rule.getRule276(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 277: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule277());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule277());
				node.addChild(this, getSym(Rule.getRule277(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 278: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule278());
				}

				Ast node = Factory.createAst("pw_others");
				node.setRule(Rule.getRule278());
				node.addChild(this, getSym(Rule.getRule278(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 279: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule279());
				}

				// function_call has two four-child alternatives, rules 279 and 280, with identical
				// shape.
				Ast node = Factory.createAst("function_call");
				node.setRule(Rule.getRule279());
				node.addChild(this, getSym(Rule.getRule279(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule279(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule279(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule279(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 280: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule280());
				}

				Ast node = Factory.createAst("function_call");
				node.setRule(Rule.getRule280());
				node.addChild(this, getSym(Rule.getRule280(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule280(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule280(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule280(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 281: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule281());
				}

				// class_function_call has two six-child alternatives, rules 281 and 282.
				Ast node = Factory.createAst("class_function_call");
				node.setRule(Rule.getRule281());
				node.addChild(this, getSym(Rule.getRule281(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule281(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule281(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule281(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this, getSym(Rule.getRule281(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this, getSym(Rule.getRule281(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 282: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule282());
				}

				Ast node = Factory.createAst("class_function_call");
				node.setRule(Rule.getRule282());
				node.addChild(this, getSym(Rule.getRule282(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule282(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule282(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule282(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this, getSym(Rule.getRule282(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				node.addChild(this, getSym(Rule.getRule282(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 283: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule283());
				}

				// fully_qualified_class_name has only this one-child rule.
				Ast node = Factory.createAst("fully_qualified_class_name");
				node.setRule(Rule.getRule283());
				node.addChild(this, getSym(Rule.getRule283(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 284: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule284());
				}

				// class_name_reference has two one-child alternatives, rules 284 and 285.
				Ast node = Factory.createAst("class_name_reference");
				node.setRule(Rule.getRule284());
				node.addChild(this, getSym(Rule.getRule284(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 285: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule285());
				}

				Ast node = Factory.createAst("class_name_reference");
				node.setRule(Rule.getRule285());
				node.addChild(this, getSym(Rule.getRule285(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 286: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule286());
				}

				// dynamic_class_name_reference is four children (rule 286) or one child (rule
				// 287).
				Ast node = Factory.createAst("dynamic_class_name_reference");
				node.setRule(Rule.getRule286());
				node.addChild(this, getSym(Rule.getRule286(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule286(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule286(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule286(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 287: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule287());
				}

				Ast node = Factory.createAst("dynamic_class_name_reference");
				node.setRule(Rule.getRule287());
				node.addChild(this, getSym(Rule.getRule287(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 288: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule288());
				}

				// dynamic_class_name_variable_properties has a two-child form here and an empty
				// form in rule 289.
				Ast node = Factory.createAst("dynamic_class_name_variable_properties");
				node.setRule(Rule.getRule288());
				node.addChild(this, getSym(Rule.getRule288(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule288(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 289: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule289());
				}

				// Empty form: the node is pushed with no children, and no token is read.
				Ast node = Factory.createAst("dynamic_class_name_variable_properties");
				node.setRule(Rule.getRule289());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 290: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule290());
				}

				// dynamic_class_name_variable_property has only this two-child rule.
				Ast node = Factory.createAst("dynamic_class_name_variable_property");
				node.setRule(Rule.getRule290());
				node.addChild(this, getSym(Rule.getRule290(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule290(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 291: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule291());
				}

				// exit_expr has three forms: two positions (rule 291), three positions (292) and
				// empty (293).
				Ast node = Factory.createAst("exit_expr");
				node.setRule(Rule.getRule291());
				node.addChild(this, getSym(Rule.getRule291(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule291(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 292: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule292());
				}

				Ast node = Factory.createAst("exit_expr");
				node.setRule(Rule.getRule292());
				node.addChild(this, getSym(Rule.getRule292(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule292(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule292(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 293: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule293());
				}

				// Empty exit_expr: the node carries no children but still records rule 293.
				Ast node = Factory.createAst("exit_expr");
				node.setRule(Rule.getRule293());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 294: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule294());
				}

				// ctor_arguments has a three-child form here and an empty form in rule 295.
				Ast node = Factory.createAst("ctor_arguments");
				node.setRule(Rule.getRule294());
				node.addChild(this, getSym(Rule.getRule294(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule294(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule294(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 295: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule295());
				}

				// Empty ctor_arguments node.
				Ast node = Factory.createAst("ctor_arguments");
				node.setRule(Rule.getRule295());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 296: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule296());
				}

				// sign has two single-child alternatives, rules 296 and 297.
				Ast node = Factory.createAst("sign");
				node.setRule(Rule.getRule296());
				node.addChild(this, getSym(Rule.getRule296(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 297: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule297());
				}

				Ast node = Factory.createAst("sign");
				node.setRule(Rule.getRule297());
				node.addChild(this, getSym(Rule.getRule297(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 298: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule298());
				}

				// common_scalar has ten alternatives: rules 298 and 299 with two positions, and
				// eight one-child forms, 300 through 307.
				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule298());
				node.addChild(this, getSym(Rule.getRule298(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule298(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 299: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule299());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule299());
				node.addChild(this, getSym(Rule.getRule299(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule299(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 300: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule300());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule300());
				node.addChild(this, getSym(Rule.getRule300(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 301: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule301());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule301());
				node.addChild(this, getSym(Rule.getRule301(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 302: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule302());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule302());
				node.addChild(this, getSym(Rule.getRule302(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 303: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule303());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule303());
				node.addChild(this, getSym(Rule.getRule303(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 304: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule304());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule304());
				node.addChild(this, getSym(Rule.getRule304(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 305: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule305());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule305());
				node.addChild(this, getSym(Rule.getRule305(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 306: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule306());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule306());
				node.addChild(this, getSym(Rule.getRule306(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 307: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule307());
				}

				Ast node = Factory.createAst("common_scalar");
				node.setRule(Rule.getRule307());
				node.addChild(this, getSym(Rule.getRule307(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 308: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule308());
				}

				// static_scalar has six alternatives: one child for rules 308, 309 and 313, three
				// for 310 and 311, and four for 312.
				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule308());
				node.addChild(this, getSym(Rule.getRule308(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 309: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule309());
				}

				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule309());
				node.addChild(this, getSym(Rule.getRule309(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 310: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule310());
				}

				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule310());
				node.addChild(this, getSym(Rule.getRule310(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule310(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule310(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 311: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule311());
				}

				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule311());
				node.addChild(this, getSym(Rule.getRule311(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule311(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule311(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 312: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule312());
				}

				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule312());
				node.addChild(this, getSym(Rule.getRule312(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule312(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				// Rule 312 has four positions, the widest static_scalar form.
				node.addChild(this, getSym(Rule.getRule312(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule312(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 313: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule313());
				}

				Ast node = Factory.createAst("static_scalar");
				node.setRule(Rule.getRule313());
				node.addChild(this, getSym(Rule.getRule313(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 314: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule314());
				}

				// static_class_constant has only this three-child rule.
				Ast node = Factory.createAst("static_class_constant");
				node.setRule(Rule.getRule314());
				node.addChild(this, getSym(Rule.getRule314(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule314(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule314(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 315: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule315());
				}

				// scalar has seven alternatives: rules 315 to 318 with one child each, and rules
				// 319 to 321 with three.
				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule315());
				node.addChild(this, getSym(Rule.getRule315(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 316: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule316());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule316());
				node.addChild(this, getSym(Rule.getRule316(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 317: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule317());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule317());
				node.addChild(this, getSym(Rule.getRule317(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 318: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule318());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule318());
				node.addChild(this, getSym(Rule.getRule318(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 319: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule319());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule319());
				node.addChild(this, getSym(Rule.getRule319(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule319(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule319(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 320: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule320());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule320());
				node.addChild(this, getSym(Rule.getRule320(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule320(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule320(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 321: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule321());
				}

				Ast node = Factory.createAst("scalar");
				node.setRule(Rule.getRule321());
				node.addChild(this, getSym(Rule.getRule321(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule321(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule321(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 322: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule322());
				}

				// class_constant has only this three-child rule.
				Ast node = Factory.createAst("class_constant");
				node.setRule(Rule.getRule322());
				node.addChild(this, getSym(Rule.getRule322(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule322(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule322(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 323: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule323());
				}

				// static_array_pair_list has a two-child form here and an empty form in rule 324.
				Ast node = Factory.createAst("static_array_pair_list");
				node.setRule(Rule.getRule323());
				node.addChild(this, getSym(Rule.getRule323(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule323(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 324: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule324());
				}

				// Empty static_array_pair_list node.
				Ast node = Factory.createAst("static_array_pair_list");
				node.setRule(Rule.getRule324());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 325: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule325());
				}

				// possible_comma is one child (rule 325) or empty (rule 326). The child, when
				// present, carries its token, so the two forms can also be told apart by child
				// count.
				Ast node = Factory.createAst("possible_comma");
				node.setRule(Rule.getRule325());
				node.addChild(this, getSym(Rule.getRule325(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 326: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule326());
				}

				// Empty possible_comma: no children and no getToken call.
				Ast node = Factory.createAst("possible_comma");
				node.setRule(Rule.getRule326());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 327: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule327());
				}

				// non_empty_static_array_pair_list has a three-child form here and a one-child
				// form in rule 328.
				Ast node = Factory.createAst("non_empty_static_array_pair_list");
				node.setRule(Rule.getRule327());
				node.addChild(this, getSym(Rule.getRule327(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule327(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule327(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 328: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule328());
				}

				Ast node = Factory.createAst("non_empty_static_array_pair_list");
				node.setRule(Rule.getRule328());
				node.addChild(this, getSym(Rule.getRule328(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 329: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule329());
				}

				// non_empty_static_array_pair has a three-child form here and a one-child form in
				// rule 330.
				Ast node = Factory.createAst("non_empty_static_array_pair");
				node.setRule(Rule.getRule329());
				node.addChild(this, getSym(Rule.getRule329(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule329(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule329(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 330: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule330());
				}

				Ast node = Factory.createAst("non_empty_static_array_pair");
				node.setRule(Rule.getRule330());
				node.addChild(this, getSym(Rule.getRule330(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 331: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule331());
				}

				// expr has only this one-child rule, so an expr node always wraps exactly one
				// child.
				Ast node = Factory.createAst("expr");
				node.setRule(Rule.getRule331());
				node.addChild(this, getSym(Rule.getRule331(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 332: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule332());
				}

				// variable has a five-child form here and a one-child form in rule 333.
				Ast node = Factory.createAst("variable");
				node.setRule(Rule.getRule332());
				node.addChild(this, getSym(Rule.getRule332(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule332(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule332(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule332(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this, getSym(Rule.getRule332(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 333: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule333());
				}

				Ast node = Factory.createAst("variable");
				node.setRule(Rule.getRule333());
				node.addChild(this, getSym(Rule.getRule333(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 334: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule334());
				}

				// variable_properties has a two-child form here and an empty form in rule 335.
				Ast node = Factory.createAst("variable_properties");
				node.setRule(Rule.getRule334());
				node.addChild(this, getSym(Rule.getRule334(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule334(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 335: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule335());
				}

				// Empty variable_properties node.
				Ast node = Factory.createAst("variable_properties");
				node.setRule(Rule.getRule335());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 336: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule336());
				}

				// variable_property has only this three-child rule.
				Ast node = Factory.createAst("variable_property");
				node.setRule(Rule.getRule336());
				node.addChild(this, getSym(Rule.getRule336(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule336(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule336(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 337: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule337());
				}

				// method_or_not has a three-child form here and an empty form in rule 338.
				Ast node = Factory.createAst("method_or_not");
				node.setRule(Rule.getRule337());
				node.addChild(this, getSym(Rule.getRule337(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule337(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule337(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 338: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule338());
				}

				// Empty method_or_not: stored without children, so the parent's position still
				// holds an Ast.
				Ast node = Factory.createAst("method_or_not");
				node.setRule(Rule.getRule338());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 339: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule339());
				}

				// variable_without_objects is one child (rule 339) or two children (rule 340).
				Ast node = Factory.createAst("variable_without_objects");
				node.setRule(Rule.getRule339());
				node.addChild(this, getSym(Rule.getRule339(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 340: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule340());
				}

				Ast node = Factory.createAst("variable_without_objects");
				node.setRule(Rule.getRule340());
				node.addChild(this, getSym(Rule.getRule340(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule340(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 341: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule341());
				}

				// static_member has only this three-child rule.
				Ast node = Factory.createAst("static_member");
				node.setRule(Rule.getRule341());
				node.addChild(this, getSym(Rule.getRule341(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule341(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule341(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 342: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule342());
				}

				// base_variable_with_function_calls has three one-child alternatives, rules 342 to
				// 344, built identically.
				Ast node = Factory.createAst("base_variable_with_function_calls");
				node.setRule(Rule.getRule342());
				node.addChild(this, getSym(Rule.getRule342(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 343: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule343());
				}

				Ast node = Factory.createAst("base_variable_with_function_calls");
				node.setRule(Rule.getRule343());
				node.addChild(this, getSym(Rule.getRule343(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 344: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule344());
				}

				Ast node = Factory.createAst("base_variable_with_function_calls");
				node.setRule(Rule.getRule344());
				node.addChild(this, getSym(Rule.getRule344(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 345: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule345());
				}

				// base_variable has three forms: one child (rule 345), two children (346) and one
				// child (347).
				Ast node = Factory.createAst("base_variable");
				node.setRule(Rule.getRule345());
				node.addChild(this, getSym(Rule.getRule345(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 346: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule346());
				}

				Ast node = Factory.createAst("base_variable");
				node.setRule(Rule.getRule346());
				node.addChild(this, getSym(Rule.getRule346(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule346(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 347: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule347());
				}

				Ast node = Factory.createAst("base_variable");
				node.setRule(Rule.getRule347());
				node.addChild(this, getSym(Rule.getRule347(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 348: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule348());
				}

				// reference_variable has two four-child forms (rules 348 and 349) and a one-child
				// form (rule 350).
				Ast node = Factory.createAst("reference_variable");
				node.setRule(Rule.getRule348());
				node.addChild(this, getSym(Rule.getRule348(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule348(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule348(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule348(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 349: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule349());
				}

				Ast node = Factory.createAst("reference_variable");
				node.setRule(Rule.getRule349());
				node.addChild(this, getSym(Rule.getRule349(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule349(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule349(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule349(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 350: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule350());
				}

				Ast node = Factory.createAst("reference_variable");
				node.setRule(Rule.getRule350());
				node.addChild(this, getSym(Rule.getRule350(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 351: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule351());
				}

				// compound_variable has three widths: one (rule 351), four (352) and three (353)
				// positions.
				Ast node = Factory.createAst("compound_variable");
				node.setRule(Rule.getRule351());
				node.addChild(this, getSym(Rule.getRule351(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 352: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule352());
				}

				Ast node = Factory.createAst("compound_variable");
				node.setRule(Rule.getRule352());
				node.addChild(this, getSym(Rule.getRule352(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule352(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule352(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule352(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 353: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule353());
				}

				Ast node = Factory.createAst("compound_variable");
				node.setRule(Rule.getRule353());
				node.addChild(this, getSym(Rule.getRule353(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule353(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule353(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 354: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule354());
				}

				// dim_offset is one child (rule 354) or empty (rule 355).
				Ast node = Factory.createAst("dim_offset");
				node.setRule(Rule.getRule354());
				node.addChild(this, getSym(Rule.getRule354(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 355: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule355());
				}

				// Empty dim_offset node.
				Ast node = Factory.createAst("dim_offset");
				node.setRule(Rule.getRule355());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 356: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule356());
				}

				// object_property has two one-child alternatives, rules 356 and 357.
				Ast node = Factory.createAst("object_property");
				node.setRule(Rule.getRule356());
				node.addChild(this, getSym(Rule.getRule356(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 357: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule357());
				}

				Ast node = Factory.createAst("object_property");
				node.setRule(Rule.getRule357());
				node.addChild(this, getSym(Rule.getRule357(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 358: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule358());
				}

				// object_dim_list has two four-child forms (rules 358 and 359) and a one-child
				// form (rule 360).
				Ast node = Factory.createAst("object_dim_list");
				node.setRule(Rule.getRule358());
				node.addChild(this, getSym(Rule.getRule358(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule358(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule358(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule358(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 359: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule359());
				}

				Ast node = Factory.createAst("object_dim_list");
				node.setRule(Rule.getRule359());
				node.addChild(this, getSym(Rule.getRule359(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule359(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule359(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule359(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 360: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule360());
				}

				Ast node = Factory.createAst("object_dim_list");
				node.setRule(Rule.getRule360());
				node.addChild(this, getSym(Rule.getRule360(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 361: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule361());
				}

				// variable_name is one child (rule 361) or three children (rule 362).
				Ast node = Factory.createAst("variable_name");
				node.setRule(Rule.getRule361());
				node.addChild(this, getSym(Rule.getRule361(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 362: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule362());
				}

				Ast node = Factory.createAst("variable_name");
				node.setRule(Rule.getRule362());
				node.addChild(this, getSym(Rule.getRule362(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule362(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule362(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 363: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule363());
				}

				// simple_indirect_reference is one child (rule 363) or two children (rule 364).
				Ast node = Factory.createAst("simple_indirect_reference");
				node.setRule(Rule.getRule363());
				node.addChild(this, getSym(Rule.getRule363(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 364: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule364());
				}

				Ast node = Factory.createAst("simple_indirect_reference");
				node.setRule(Rule.getRule364());
				node.addChild(this, getSym(Rule.getRule364(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule364(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 365: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule365());
				}

				// assignment_list has a three-child form here and a one-child form in rule 366.
				Ast node = Factory.createAst("assignment_list");
				node.setRule(Rule.getRule365());
				node.addChild(this, getSym(Rule.getRule365(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule365(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule365(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 366: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule366());
				}

				Ast node = Factory.createAst("assignment_list");
				node.setRule(Rule.getRule366());
				node.addChild(this, getSym(Rule.getRule366(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 367: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule367());
				}

				// assignment_list_element has two one-child forms (rules 367 and 368) and an empty
				// form (rule 369).
				Ast node = Factory.createAst("assignment_list_element");
				node.setRule(Rule.getRule367());
				node.addChild(this, getSym(Rule.getRule367(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 368: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule368());
				}

				Ast node = Factory.createAst("assignment_list_element");
				node.setRule(Rule.getRule368());
				node.addChild(this, getSym(Rule.getRule368(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 369: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule369());
				}

				// Empty assignment_list_element: the node has no children.
				Ast node = Factory.createAst("assignment_list_element");
				node.setRule(Rule.getRule369());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 370: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule370());
				}

				// list_expression has only this four-child rule.
				Ast node = Factory.createAst("list_expression");
				node.setRule(Rule.getRule370());
				node.addChild(this, getSym(Rule.getRule370(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule370(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule370(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule370(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 371: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule371());
				}

				// array_pair_list has a two-child form here and an empty form in rule 372.
				Ast node = Factory.createAst("array_pair_list");
				node.setRule(Rule.getRule371());
				node.addChild(this, getSym(Rule.getRule371(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule371(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 372: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule372());
				}

				// Empty array_pair_list node.
				Ast node = Factory.createAst("array_pair_list");
				node.setRule(Rule.getRule372());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 373: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule373());
				}

				// non_empty_array_pair_list has a three-child form here and a one-child form in
				// rule 374.
				Ast node = Factory.createAst("non_empty_array_pair_list");
				node.setRule(Rule.getRule373());
				node.addChild(this, getSym(Rule.getRule373(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule373(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule373(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 374: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule374());
				}

				Ast node = Factory.createAst("non_empty_array_pair_list");
				node.setRule(Rule.getRule374());
				node.addChild(this, getSym(Rule.getRule374(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 375: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule375());
				}

				// non_empty_array_pair has three forms: one child (rule 375), three children (376)
				// and one child (377).
				Ast node = Factory.createAst("non_empty_array_pair");
				node.setRule(Rule.getRule375());
				node.addChild(this, getSym(Rule.getRule375(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 376: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule376());
				}

				Ast node = Factory.createAst("non_empty_array_pair");
				node.setRule(Rule.getRule376());
				node.addChild(this, getSym(Rule.getRule376(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule376(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule376(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 377: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule377());
				}

				Ast node = Factory.createAst("non_empty_array_pair");
				node.setRule(Rule.getRule377());
				node.addChild(this, getSym(Rule.getRule377(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 378: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule378());
				}

				// non_empty_array_pair_ref has a four-child form here and a two-child form in rule
				// 379.
				Ast node = Factory.createAst("non_empty_array_pair_ref");
				node.setRule(Rule.getRule378());
				node.addChild(this, getSym(Rule.getRule378(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule378(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule378(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule378(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 379: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule379());
				}

				Ast node = Factory.createAst("non_empty_array_pair_ref");
				node.setRule(Rule.getRule379());
				node.addChild(this, getSym(Rule.getRule379(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule379(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 380: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule380());
				}

				// encaps_list has two two-child forms (rules 380 and 381) and an empty form (rule
				// 382).
				Ast node = Factory.createAst("encaps_list");
				node.setRule(Rule.getRule380());
				node.addChild(this, getSym(Rule.getRule380(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule380(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 381: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule381());
				}

				Ast node = Factory.createAst("encaps_list");
				node.setRule(Rule.getRule381());
				node.addChild(this, getSym(Rule.getRule381(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule381(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 382: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule382());
				}

				// Empty encaps_list node.
				Ast node = Factory.createAst("encaps_list");
				node.setRule(Rule.getRule382());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 383: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule383());
				}

				// static_encaps_list has a two-child form here and an empty form in rule 384.
				Ast node = Factory.createAst("static_encaps_list");
				node.setRule(Rule.getRule383());
				node.addChild(this, getSym(Rule.getRule383(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule383(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 384: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule384());
				}

				// Empty static_encaps_list node.
				Ast node = Factory.createAst("static_encaps_list");
				node.setRule(Rule.getRule384());
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 385: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule385());
				}

				// encaps_var has six forms: one child (rule 385), four (386), three each for 387,
				// 388 and 390, and six (389). The three-child forms match in width.
				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule385());
				node.addChild(this, getSym(Rule.getRule385(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 386: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule386());
				}

				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule386());
				node.addChild(this, getSym(Rule.getRule386(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule386(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule386(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule386(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 387: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule387());
				}

				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule387());
				node.addChild(this, getSym(Rule.getRule387(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule387(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule387(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 388: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule388());
				}

				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule388());
				node.addChild(this, getSym(Rule.getRule388(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule388(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule388(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 389: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule389());
				}

				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule389());
				node.addChild(this, getSym(Rule.getRule389(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule389(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule389(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				node.addChild(this, getSym(Rule.getRule389(), 4), prsStream.getTokenAt(lpgParser.getToken(4)));
				node.addChild(this, getSym(Rule.getRule389(), 5), prsStream.getTokenAt(lpgParser.getToken(5)));
				// Six positions, the widest encaps_var form. The highest index here must equal the
				// rule's length.
				node.addChild(this, getSym(Rule.getRule389(), 6), prsStream.getTokenAt(lpgParser.getToken(6)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 390: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule390());
				}

				Ast node = Factory.createAst("encaps_var");
				node.setRule(Rule.getRule390());
				node.addChild(this, getSym(Rule.getRule390(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule390(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule390(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 391: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule391());
				}

				// encaps_var_offset has four one-child alternatives, rules 391 to 394, built
				// identically.
				Ast node = Factory.createAst("encaps_var_offset");
				node.setRule(Rule.getRule391());
				node.addChild(this, getSym(Rule.getRule391(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 392: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule392());
				}

				Ast node = Factory.createAst("encaps_var_offset");
				node.setRule(Rule.getRule392());
				node.addChild(this, getSym(Rule.getRule392(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 393: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule393());
				}

				Ast node = Factory.createAst("encaps_var_offset");
				node.setRule(Rule.getRule393());
				node.addChild(this, getSym(Rule.getRule393(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 394: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule394());
				}

				Ast node = Factory.createAst("encaps_var_offset");
				node.setRule(Rule.getRule394());
				node.addChild(this, getSym(Rule.getRule394(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 395: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule395());
				}

				// isset_variables is one child (rule 395) or three children (rule 396). Rule 396
				// is the highest rule number with a case.
				Ast node = Factory.createAst("isset_variables");
				node.setRule(Rule.getRule395());
				node.addChild(this, getSym(Rule.getRule395(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			case 396: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule396());
				}

				Ast node = Factory.createAst("isset_variables");
				node.setRule(Rule.getRule396());
				node.addChild(this, getSym(Rule.getRule396(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				node.addChild(this, getSym(Rule.getRule396(), 2), prsStream.getTokenAt(lpgParser.getToken(2)));
				node.addChild(this, getSym(Rule.getRule396(), 3), prsStream.getTokenAt(lpgParser.getToken(3)));
				setSym1(node);

				if (debug) {
					System.out.println("   -> Ast node: " + node.toString());
				}
				break;
			}

			// Reached for any number without a case here, above 396 or at most 250. Nothing is
			// built and nothing is stored.
			default:
				break;
		}
		return;
	}

	/**
	 * Public wrapper around the driver's setSym1, so any caller can replace the current
	 * reduction's result.
	 */
	public void setSym1(Ast ast)
	{
		// Writes the slot that getSym(1) reads for the current reduction. After this call,
		// getSym(1) returns the stored value instead of the first right-hand-side symbol.
		lpgParser.setSym1(ast);
	}

	/**
	 * Returns the Ast node at position i of the reduced rule, or null when
	 * that position holds a terminal.
	 */
	private Ast getSym(Rule rule, int i)
	{
		// Rule positions are zero-based while the driver's are one-based, hence i - 1. For
		// example, for position 2 the check is isTerminal(1), and if that position is a terminal
		// the method returns null without touching the symbol stack.
		if (rule.isTerminal(i - 1)) {
			return null;
		}
		// The driver's getSym uses the same one-based position as getToken, so the Ast and the
		// token passed to addChild always describe the same symbol.
		Object object = lpgParser.getSym(i);
		// A nonterminal slot can still be empty, for example when its reduction went through a
		// default branch that stored nothing, so null is passed through rather than cast.
		if (object == null) {
			return null;
		}

		// Every value that these rule actions store through setSym1 is an Ast, so the cast holds
		// for slots they filled. Any other object in the slot would throw ClassCastException here.
		return (Ast) object;
	}
}
