package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

/**
 * Wrap the generation of an expression evaluation.  This is here to handle the
 * different generation signature.  
 *
 */
public class Astunticked_statement_ExpressionStatement extends Astunticked_statement {

	/*
	 * Structure for this statement.  It is a body and a semi-colon.
	 */
	private static final int EXPECTED_NUM_CHILDREN = 2;
	/**
	 * Child 0 is the expression and child 1 the semicolon. generate always passes push false
	 * regardless of the caller, so the expression's value is discarded.
	 */
	private static final int EXPRESSION_BODY = 0;

	
	public Astunticked_statement_ExpressionStatement(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ExpressionStatement(this);
	}
	
	/**
	 * Generation code for simple expression statement.  This is the
	 * catch-all implementation when there is no optimization.  
	 * @param generator is the code generator
	 * @param push is ignored
	 * @return the code generated for the expression, without a pushed result.
	 */

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		/*
		 * The result of the expression is not kept.
		 */
		return getChild(EXPRESSION_BODY).generate(generator, false, ctx);
	}
}
