package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implements-list node that adds only visitor dispatch to Ast.
 */
public class Astimplements_list extends Ast {

	public Astimplements_list() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstimplements_list(this);
	}

}
