/*
 * Supplies Elseif_list with the child positions of an elseif list node: the previous list at 0,
 * the test at 3 and the true statements at 5.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astelseif_list extends Elseif_list {

	private static final int PREVIOUS = 0;
	private static final int TEST = 3;
	private static final int TRUE_STATEMENTS = 5;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstelseif_list(this);
	}

	@Override
	protected Elseif_list getPreviousListNode() {
		// The cast requires child 0 to be an Elseif_list itself.
		return (Elseif_list) getChild(PREVIOUS);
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
