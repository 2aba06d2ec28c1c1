package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Interface extends-list node that adds only visitor dispatch to Ast.
 */
public class Astinterface_extends_list extends Ast {

	public Astinterface_extends_list() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstinterface_extends_list(this);
	}

}
