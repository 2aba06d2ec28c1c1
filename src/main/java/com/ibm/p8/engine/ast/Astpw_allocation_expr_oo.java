/*
 * Base node for allocation expressions; the clone and new nodes are both constructed from a
 * generic instance of it.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_allocation_expr_oo extends Ast {
	public static final int IDENTIFIER = 0;
	
	public Astpw_allocation_expr_oo(){}
	public Astpw_allocation_expr_oo(Astpw_allocation_expr_oo ast){
		super(ast);
	}
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_allocation_expr_oo(this);
	}
}
