/*
 * Maps the children of a brace-style if node onto the accessors its superclass IfStatement
 * declares: the test at child 2, the true statements at 4, the elseif list at 5 and the else part
 * at 6.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Compile an if statement with an elseif chain.
 */
public class Astunticked_statement_IfStatement extends IfStatement {

	public final static int ID = 0;
	public final static int OPEN_BRACE = 1;
	public final static int TEST = 2;
	public final static int CLOSE_BRACE = 3;
	public final static int TRUE_STATEMENTS = 4;
	public final static int ELSEIF_LIST = 5;
	public final static int ELSE = 6;
	public final static int EXPECTED_CHILDREN = 7;

	public Astunticked_statement_IfStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_IfStatement(this);
	}

	@Override
	protected Elseif_list getElseifListNode() {
		// The cast throws ClassCastException if child 5 is not an Elseif_list node.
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
