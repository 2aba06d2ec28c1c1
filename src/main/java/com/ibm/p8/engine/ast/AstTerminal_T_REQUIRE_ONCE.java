/*
 * AST leaf for T_REQUIRE_ONCE; accept only routes it to the visitor's matching method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_REQUIRE_ONCE extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_REQUIRE_ONCE(this);
	}
}
