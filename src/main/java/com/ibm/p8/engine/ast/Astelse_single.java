/*
 * Generates the statements of a single else branch by generating each child in order without
 * pushing. The results are flattened into one code block marked with a tick.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astelse_single extends Ast {
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstelse_single(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();

		for (int i = 0; i < getNumChildren(); i++) {
			Ast child = getChild(i);
			// Push is forced to false whatever the caller's flag, and addFlat merges the child
			// code into this block.
			code.addFlat(child.generate(generator, false, ctx));
		}
		code.setTick();
		return code;
	}
}
