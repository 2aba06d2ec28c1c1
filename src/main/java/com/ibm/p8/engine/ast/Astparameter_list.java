/*
 * Tree node that does nothing except dispatch to its visitor method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astparameter_list extends Ast {
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstparameter_list(this);
	}
}
