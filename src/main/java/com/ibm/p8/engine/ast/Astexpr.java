/*
 * Expression AST node that adds only visitor dispatch to Ast.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astexpr extends Ast {

	public Astexpr() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstexpr(this);
	}


}
