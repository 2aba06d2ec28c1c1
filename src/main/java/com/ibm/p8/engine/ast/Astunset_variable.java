/*
 * Parse-tree node for one unset target, dispatching to its visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astunset_variable extends Ast {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstunset_variable (this);
	}
	
}
