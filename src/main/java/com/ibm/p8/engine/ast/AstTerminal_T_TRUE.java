/*
 * Constant AST node built from an existing Ast; its prepare step stores the boolean true through
 * ConstantNode's setValue.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_TRUE extends ConstantNode {

	public AstTerminal_T_TRUE(Ast ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_TRUE(this);
	}

	@Override
	public void prepare() {
		setValue(PHPValue.createBool(true));
	}
}
