/*
 * Syntax tree leaf for the while keyword token, dispatching only to its visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_WHILE extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_WHILE(this);
	}
}
