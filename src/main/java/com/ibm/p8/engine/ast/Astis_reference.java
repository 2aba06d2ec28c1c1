package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Reference-marker node that adds only visitor dispatch to Ast.
 */
public class Astis_reference extends Ast {

	public Astis_reference() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstis_reference(this);
	}

}
