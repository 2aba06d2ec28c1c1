/*
 * Syntax tree leaf for the vertical-line token; its only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_VERTICAL_LINE extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_VERTICAL_LINE(this);
	}
}
