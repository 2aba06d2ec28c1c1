/*
 * Foreach-statement node whose generation delegates entirely to its child at index 1. Push and
 * context are passed to it unchanged.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astforeach_statement extends Ast
{
	private static final int STATEMENTS = 1;
	/**
	 * Four children are expected, but only index 1 (STATEMENTS) is generated here. The other
	 * children add no code through this method.
	 */
	private static final int EXPECTED_NUM_CHILDREN = 4;

	public Astforeach_statement()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstforeach_statement(this);
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		// The check only runs with assertions enabled. Without them, a wrong shape reaches
		// getChild unchecked.
		assert(getNumChildren() == EXPECTED_NUM_CHILDREN);

		return getChild(STATEMENTS).generate(generator, push, ctx);
	}
}
