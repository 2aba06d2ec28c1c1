package com.ibm.p8.engine.parser.core;

import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.model.Ast;
import org.jikes.lpg.runtime.IParser;
import org.jikes.lpg.runtime.RuleAction;

/**
 * Parser reduce actions: each rule reduction builds an Ast node from the
 * symbols of the reduced rule.
 */
public class Parser implements RuleAction
{
	/**
	 * Static, so it is shared by every Parser instance. Nothing in this class sets it, so both
	 * debug prints in each case are skipped unless the field is changed. When it is on, each
	 * reduction writes two lines to standard output.
	 */
	private static boolean debug = false;
	/**
	 * Token source for the reductions. It must be set before the first reduction of any rule with
	 * children, since those cases call getTokenAt on it.
	 */
	protected LexStream prsStream;
	/**
	 * The parser whose stack the reductions read and write. Every case, including the empty rules,
	 * dereferences it through setSym1, so it must be set before any call to ruleAction250.
	 */
	protected IParser lpgParser;

	/**
	 * Reduce actions for rule numbers 251 to 396. Each listed rule builds exactly one new Ast
	 * node, which becomes the value of the rule's left-hand side. This must run while the
	 * right-hand symbols of ruleNumber are still on the parser's stack, since every case reads
	 * them by position.
	 */
	public void ruleAction250(int ruleNumber)
	{
		// Each case label must match the Rule.getRuleN getter used inside it. The getter decides
		// which positions getSym treats as terminals and which rule the node is tagged with. A
		// mismatch would attach children against the wrong rule's layout.
		switch (ruleNumber)
		{
			// Every case follows one shape: create the node, tag it with its rule, add one child
			// per right-hand symbol in order 1..n, then store it with setSym1. The number of
			// addChild calls must equal the rule's right-hand-side length. Calling getSym or
			// getToken past that length reads positions that belong to no symbol of this rule.
			case 251: {
				if (debug) {
					System.out.println("Reduce: " + Rule.getRule251());
				}

				// The node type name alone does not identify the alternative. Rule 251 gives
				// pw_postconversion_expr_oo one child, while rules 252 and 253 give it two. Code
				// that walks the tree should branch on the rule set below rather than on the name.
				Ast node = Factory.createAst("pw_postconversion_expr_oo");
				node.setRule(Rule.getRule251());
				// Each child is passed as a pair. The first part is the Ast from getSym, which is
				// null when position 1 is a terminal. The second is the token found by mapping
				// lpgParser.getToken(1) through prsStream. The position number must be the same in
				// all three calls, or the Ast and the token would describe different symbols.
				node.addChild(this, getSym(Rule.getRule251(), 1), prsStream.getTokenAt(lpgParser.getToken(1)));
				setSym1(node);

				// node.toString() runs only when debug is on, and only after setSym1, so the
				// printed node already holds every child. With debug off, neither message string
				// is built.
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

				// pw_functions_oo comes from eight rules, 254 to 261, with 1, 4, 4, 4, 2, 2, 2 and
				// 2 children. Neither the name nor the child count separates 255 from 257 or 258
				// from 261; only the stored rule does.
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

				// pw_allocation_expr_oo has three alternatives: rules 262, 263 and 264 with 1, 3
				// and 2 children, in that order.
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

				// pw_others is built by fourteen rules, 265 to 278. Two have 2 children, two have
				// 3, one has 4, and nine single-child rules from 270 on differ only in the rule
				// they carry and the token passed.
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

				// Rules 279 and 280 both give function_call four children, so only the stored rule
				// tells them apart.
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

				// class_function_call from rules 281 and 282 has six children, the most in this
				// method alongside encaps_var from rule 389. Every position from 1 to 6 must be
				// added so the child order matches the rule.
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

				// class_name_reference comes from rules 284 and 285, each with one child.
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

				// dynamic_class_name_reference has four children from rule 286 and one from rule
				// 287.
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

				// Empty alternative of dynamic_class_name_variable_properties; the other
				// alternative, rule 288, has two children. An empty rule has no right-hand
				// symbols, so nothing is passed to getSym or getToken. The node is still created
				// and stored, so an enclosing rule finds a childless Ast at this position.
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

				// Childless form of exit_expr, alongside rules 291 and 292 with two and three
				// children. Code reading an exit_expr must accept a node with no children at all.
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

				// ctor_arguments is either rule 294 with three children or this childless node. An
				// absent argument list is therefore still stored as a node.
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

				// sign comes from rules 296 and 297, each with one child. They differ only in the
				// rule and the token passed.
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

				// common_scalar comes from ten rules: 298 and 299 with two children each, and 300
				// to 307 with one each.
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

				// static_scalar has one child for rules 308, 309 and 313, three for 310 and 311,
				// and four for 312.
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

				// scalar has one child for rules 315 to 318 and three for rules 319 to 321.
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

				// Childless static_array_pair_list; the other form, rule 323, has two children.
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

				// possible_comma has one child from rule 325 and none here, so a child count of 1
				// or 0 tells the two rules apart.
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

				// non_empty_static_array_pair_list has three children from rule 327 and one from
				// rule 328.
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

				// non_empty_static_array_pair has three children from rule 329 and one from rule
				// 330.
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

				// Rule 331 wraps its single symbol in an expr node rather than passing the child's
				// value up unchanged. No case here collapses one-child chains, so each such
				// reduction adds one level to the tree.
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

				// variable is either rule 332 with five children or rule 333 with one.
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

				// Childless variable_properties; rule 334 has two children.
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

				// Childless method_or_not; rule 337 has three children.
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

				// variable_without_objects has one child from rule 339 and two from rule 340.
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

				// base_variable_with_function_calls comes from three single-child rules, 342 to
				// 344, told apart only by the stored rule.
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

				// base_variable has one child for rules 345 and 347 and two for rule 346. Child
				// count alone does not separate 345 from 347.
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

				// reference_variable has four children for both rules 348 and 349, and one for
				// rule 350.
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

				// compound_variable has one, four or three children for rules 351, 352 and 353.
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

				// Childless dim_offset; rule 354 has one child.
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

				// object_property comes from rules 356 and 357, each with one child.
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

				// object_dim_list has four children for rules 358 and 359, and one for rule 360.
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

				// variable_name has one child from rule 361 and three from rule 362.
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

				// simple_indirect_reference has one child from rule 363 and two from rule 364.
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

				// assignment_list has three children from rule 365 and one from rule 366.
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

				// Third, childless alternative of assignment_list_element, after the single-child
				// rules 367 and 368. Child count identifies this form but does not separate 367
				// from 368.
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

				// Childless array_pair_list; rule 371 has two children.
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

				// non_empty_array_pair_list has three children from rule 373 and one from rule
				// 374.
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

				// non_empty_array_pair has one, three or one child for rules 375, 376 and 377.
				// Rules 375 and 377 differ only in the rule they carry.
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

				// non_empty_array_pair_ref has four children from rule 378 and two from rule 379.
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

				// Childless encaps_list, after rules 380 and 381 with two children each.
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

				// Childless static_encaps_list; rule 383 has two children.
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

				// encaps_var comes from six rules, 385 to 390, with 1, 4, 3, 3, 6 and 3 children.
				// Rules 387, 388 and 390 share a child count, so only the stored rule separates
				// them.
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

				// encaps_var_offset comes from four single-child rules, 391 to 394. When that
				// child is a terminal, its Ast part is null and only the token passed alongside
				// describes it.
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

				// isset_variables has one child from rule 395 and three from rule 396.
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

			// Rule numbers outside 251 to 396 land here and do nothing. No node is built and
			// setSym1 is not called, so the left-hand side keeps whatever value its stack slot
			// already held.
			default:
				break;
		}
		return;
	}

	/**
	 * Makes ast the value of the left-hand nonterminal just reduced. When that nonterminal later
	 * appears on the right of another rule, getSym reads this value back.
	 */
	public void setSym1(Ast ast)
	{
		// In the LPG runtime, the value set here goes into the same parse-stack slot that
		// getSym(1) reads for the rule being reduced. That is why every case calls setSym1 only
		// after all of its addChild calls. Calling it earlier would make the first child lookup
		// return the new node instead of the first right-hand symbol.
		lpgParser.setSym1((Object) ast);
	}

	/**
	 * Returns the Ast node at position i of the reduced rule, or null when
	 * that position holds a terminal.
	 */
	private Ast getSym(Rule rule, int i)
	{
		// Rule.isTerminal counts positions from 0, while the parser's getSym counts from 1, hence
		// i - 1. For example, getSym(rule, 1) asks isTerminal(0) about the first right-hand
		// symbol. Only if that symbol is a nonterminal does it go on to read lpgParser.getSym(1).
		if (rule.isTerminal(i - 1)) {
			return null;
		}
		// Position i is the i-th symbol on the right-hand side of the rule now being reduced,
		// counted from 1. Its value is whatever setSym1 stored when that nonterminal was itself
		// reduced, which is how nodes built by earlier reductions reach their parent.
		Object object = lpgParser.getSym(i);
		// A nonterminal slot may hold null. The result is then null, the same as for a terminal,
		// so a caller cannot tell the two apart from the return value alone.
		if (object == null) {
			return null;
		}

		// This cast relies on every nonterminal value on the stack having been stored as an Ast,
		// as every case above does through setSym1. Any other object in the slot throws
		// ClassCastException during the reduction.
		return (Ast) object;
	}
}
