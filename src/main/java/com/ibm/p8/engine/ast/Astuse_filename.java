/*
 * Node type whose only behaviour is dispatching visitors to visitAstuse_filename.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astuse_filename extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstuse_filename(this);
	}

}
