package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Interface entry node that adds only visitor dispatch to Ast.
 */
public class Astinterface_entry extends Ast {

	public Astinterface_entry() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstinterface_entry(this);
	}

}
