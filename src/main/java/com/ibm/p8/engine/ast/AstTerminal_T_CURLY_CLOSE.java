/*
 * Leaf node whose generate is not expected to be reached. With assertions enabled it fails;
 * otherwise it returns an empty CodeType.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_CURLY_CLOSE extends Ast {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_CURLY_CLOSE(this);
	}

	@Override
	public CodeType generate(GeneratorContext context, boolean result, ExecutionContext ectx) {
		assert false : "Never called";
		return new CodeType();
	}
}
