/*
 * Node for an array dimension offset; its only behaviour is dispatching to its visitor method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astdim_offset extends Ast {
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdim_offset(this);
	}
}
