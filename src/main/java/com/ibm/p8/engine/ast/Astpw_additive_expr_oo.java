/*
 * Base node whose children 0, 1 and 2 hold the left operand, the operator and the right operand;
 * the copy constructor lets the subclasses be built from a generic node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_additive_expr_oo extends Ast {
	public static final int BINARY_LHS = 0;
	public static final int BINARY_OPERATOR = 1;
	public static final int BINARY_RHS = 2;
	
	public Astpw_additive_expr_oo(){}
	public Astpw_additive_expr_oo(Astpw_additive_expr_oo ast){
		super(ast);
	}
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_additive_expr_oo(this);
	}

}
