package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Interface list node that adds only visitor dispatch to Ast.
 */
public class Astinterface_list extends Ast {

	public Astinterface_list() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstinterface_list(this);
	}

}
