/*
 * Function declaration statement node that adds only visitor dispatch to Ast.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astfunction_declaration_statement extends Ast {

	public Astfunction_declaration_statement() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstfunction_declaration_statement(this);
	}

}
