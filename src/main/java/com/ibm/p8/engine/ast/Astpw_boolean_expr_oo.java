/*
 * Declares only visitor dispatch, with no code generation of its own.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_boolean_expr_oo extends Ast {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstpw_boolean_expr_oo(this);
	}
}
