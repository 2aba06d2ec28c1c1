/*
 * Base node for postfix operator expressions: the operand is at child 0 and the operator at child
 * 1, and subclasses assert exactly two children.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_postconversion_expr_oo extends Ast {
	public final static int OPERAND = 0;
	public final static int OPERATOR = 1;
	public final static int EXPECTED_CHILDREN = 2;

	public Astpw_postconversion_expr_oo() {
		super();
	}
	
	public Astpw_postconversion_expr_oo(Astpw_postconversion_expr_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_postconversion_expr_oo(this);
	}
}
