/*
 * Maps the children of an alternate-syntax if node onto the IfStatement accessors. Its layout puts
 * the test at 2, the true statements at 5, the elseif list at 6 and the else part at 7.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Generate code for the alternate IF/ELSEIF syntax ("if:"). It is handled
 * the same way as the brace version.
 */
public class Astunticked_statement_IfStatement2 extends IfStatement {

	public final static int TEST = 2;
	public final static int TRUE_STATEMENTS = 5;
	public final static int ELSEIF_LIST = 6;
	public final static int ELSE = 7;
	public final static int EXPECTED_CHILDREN = 10;
	

	/**
	 * Takes a plain Ast rather than an Astunticked_statement, unlike the brace-style form.
	 */
	public Astunticked_statement_IfStatement2(Ast generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_IfStatement2(this);
	}

	@Override
	protected Elseif_list getElseifListNode() {
		return (Elseif_list) getChild(ELSEIF_LIST);
	}

	@Override
	protected Ast getElseNode() {
		return getChild(ELSE);
	}

	@Override
	protected Ast getTestNode() {
		return getChild(TEST);
	}

	@Override
	protected Ast getTrueStatementsNode() {
		return getChild(TRUE_STATEMENTS);
	}

}
