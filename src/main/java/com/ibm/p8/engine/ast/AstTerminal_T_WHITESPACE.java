/*
 * Syntax tree leaf for a whitespace token; its only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_WHITESPACE extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_WHITESPACE(this);
	}
}
