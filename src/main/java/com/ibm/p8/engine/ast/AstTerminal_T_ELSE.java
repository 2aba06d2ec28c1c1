/*
 * Leaf node whose code generation adds nothing. generate ignores all of its arguments and returns
 * a fresh, empty CodeType.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_ELSE extends Ast {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_ELSE(this);
	}

	@Override
	public CodeType generate(GeneratorContext context, boolean result, ExecutionContext ectx) {
		return new CodeType();
	}
}
