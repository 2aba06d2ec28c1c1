/*
 * Syntax tree leaf for the xor-assign token; its only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_XOR_EQUAL extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_XOR_EQUAL(this);
	}
}
