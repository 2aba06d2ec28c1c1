/*
 * AST leaf for T_START_HEREDOC whose code generation contributes no operations.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_START_HEREDOC extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_START_HEREDOC(this);
	}

	/**
	 * Returns an empty CodeType whatever push or ctx holds, so this node adds nothing to the
	 * generated code.
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		return new CodeType();
	}

}
