/*
 * Tree node for a variable property, whose only behavior is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astvariable_property extends Ast {
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable_property(this);
	}
	
}
