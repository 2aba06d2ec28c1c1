/*
 * Generates code for an exit expression by emitting only the code of its optional expression
 * child. No op of its own is added, so a node with two or zero children yields an empty CodeType.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astexit_expr extends Ast {

	/**
	 * Three children means an expression sits at index EXPR. Two or zero children mean there is
	 * nothing to evaluate.
	 */
	private static final int NUM_CHILDREN_WITH_EXPRESSION = 3;
	private static final int NUM_CHILDREN_NO_EXPRESSION = 2;
	private static final int NUM_CHILDREN_EMPTY = 0;

	private static final int EXPR = 1;

	public Astexit_expr() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstexit_expr(this);
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		// This check only runs with assertions enabled. Without them, any other count falls
		// through and returns empty code.
		assert getNumChildren() == NUM_CHILDREN_WITH_EXPRESSION ||
		       getNumChildren() == NUM_CHILDREN_NO_EXPRESSION ||
		       getNumChildren() == NUM_CHILDREN_EMPTY;
		CodeType code = new CodeType();
		if(getNumChildren() == NUM_CHILDREN_WITH_EXPRESSION) {
			// Push and context pass straight through, so the result's push count comes entirely
			// from the expression child.
			code.add(getChild(EXPR).generate(generator, push, ctx));
		}

		return code;
	}
}
