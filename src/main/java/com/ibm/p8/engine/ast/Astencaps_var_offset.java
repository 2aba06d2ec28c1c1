/*
 * Offset node inside a variable embedded in a string; it only dispatches to its visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astencaps_var_offset extends Ast {
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstencaps_var_offset(this);
	}
}
