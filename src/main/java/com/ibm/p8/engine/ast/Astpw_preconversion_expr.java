/*
 * Base node for prefix operator expressions: the operator is at child 0 and the operand at child
 * 1, the reverse of the postfix base. Subclasses assert two children.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_preconversion_expr extends Ast {
	public final static int OPERATOR = 0;
	public final static int OPERAND = 1;
	public final static int EXPECTED_CHILDREN = 2;

	public Astpw_preconversion_expr() {
		super();
	}
	
	public Astpw_preconversion_expr(Astpw_preconversion_expr ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_preconversion_expr(this);
	}
}
