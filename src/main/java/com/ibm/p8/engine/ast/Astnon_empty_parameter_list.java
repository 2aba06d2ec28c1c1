/*
 * Tree node that only dispatches itself to its own AstVisitor method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astnon_empty_parameter_list extends Ast {
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstnon_empty_parameter_list(this);
	}
	
}
