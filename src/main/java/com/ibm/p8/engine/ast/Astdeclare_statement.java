/*
 * Generates code for the body of a declare statement and picks the statements child by child
 * count. One child is the regular form, with statements at index 0; four children is the
 * alternative form, with statements at index 1. Only that child generates code, and the result is
 * marked with a tick.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astdeclare_statement extends Ast {

	private static final int NUM_CHILDREN_REGULAR_SYNTAX = 1;
	private static final int STATEMENTS_REGULAR_SYNTAX = 0;
	private static final int NUM_CHILDREN_ALTERNATIVE_SYNTAX = 4;
	private static final int STATEMENTS_ALTERNATIVE_SYNTAX = 1;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdeclare_statement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		int numChildren = getNumChildren();
		assert (numChildren == NUM_CHILDREN_REGULAR_SYNTAX || numChildren == NUM_CHILDREN_ALTERNATIVE_SYNTAX);

		Ast statements;

		/* Determine if we are using a regular syntax or an alternative syntax */
		if (numChildren == NUM_CHILDREN_REGULAR_SYNTAX) {
			statements = getChild(STATEMENTS_REGULAR_SYNTAX);
		} else {
			statements = getChild(STATEMENTS_ALTERNATIVE_SYNTAX);
		}

		CodeType code = statements.generate(generator, push, ctx);
		code.setTick();
		return code;
	}
}
