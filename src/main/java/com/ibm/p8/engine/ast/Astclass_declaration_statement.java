/*
 * A class declaration statement node whose only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_declaration_statement extends Ast {	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstclass_declaration_statement(this);
	}
}
