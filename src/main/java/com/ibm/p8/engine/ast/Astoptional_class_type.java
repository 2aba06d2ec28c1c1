/*
 * Tree node whose only behaviour is its own visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astoptional_class_type extends Ast {
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstoptional_class_type(this);
	}

}
