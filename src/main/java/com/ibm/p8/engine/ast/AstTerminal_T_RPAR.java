/*
 * AST leaf for T_RPAR that dispatches to its visitor and is not expected to generate code itself.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_RPAR extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_RPAR(this);
	}

	/**
	 * With assertions enabled this throws AssertionError; with them disabled it returns an empty
	 * CodeType.
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		// this is never called
		assert (false) : "Never called";
		return new CodeType();
	}
}
