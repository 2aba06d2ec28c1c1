/*
 * Generates code for a declare list by generating each child in order, with the caller's push flag
 * and context. It concatenates the results and marks a tick.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astdeclare_list extends Ast {
	private static final int LIST_AND_DECL = 2;
	private static final int DECL_ONLY = 3;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdeclare_list(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		assert (getNumChildren() == LIST_AND_DECL || getNumChildren() == DECL_ONLY) : "Failed on children "
				+ getNumChildren();

		CodeType code = new CodeType();
		// Children are emitted in source order. Two or three children are expected, but this is
		// checked only when assertions are on.
		for (int i = 0; i < getNumChildren(); i++) {
			code.add(getChild(i).generate(generator, push, ctx));
		}
		code.setTick();
		return code;
	}
}
