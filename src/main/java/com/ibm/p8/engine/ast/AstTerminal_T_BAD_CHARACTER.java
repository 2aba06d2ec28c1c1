/*
 * Parse-tree leaf node; accept hands this node to the visitor's matching visit method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_BAD_CHARACTER extends Ast {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_BAD_CHARACTER(this);
	}

}
