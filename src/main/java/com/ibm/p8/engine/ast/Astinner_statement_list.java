package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Inner statement list node that adds only visitor dispatch to Ast.
 */
public class Astinner_statement_list extends Ast {

	public Astinner_statement_list() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstinner_statement_list(this);
	}

}
