/*
 * Generates code for a four-child while statement by delegating entirely to the child at index 1,
 * passing the same push flag and context. The other three children contribute no code in this
 * method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astwhile_statement extends Ast {

	private static final int STATEMENTS = 1;
	private static final int EXPECTED_NUM_CHILDREN = 4;
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstwhile_statement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator,boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;
		return getChild(STATEMENTS).generate(generator, push, ctx);
	}
	
}
