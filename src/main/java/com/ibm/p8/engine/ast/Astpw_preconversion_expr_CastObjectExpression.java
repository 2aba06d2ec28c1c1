/*
 * Generates code for this cast node. When push is true, the operand at child 1 is generated for
 * reading and an Op with code 28 follows. When push is false, the operand is not generated and no
 * ops are emitted.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_preconversion_expr_CastObjectExpression extends Astpw_preconversion_expr {

	public Astpw_preconversion_expr_CastObjectExpression(Astpw_preconversion_expr ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_preconversion_expr_CastObjectExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
							 ExecutionContext ctx) {
		assert(Astpw_preconversion_expr.EXPECTED_CHILDREN == getNumChildren());
		
		CodeType code = new CodeType();
		
		if (push) {
			// The ctx argument is ignored here, and the operand is always read with READING.
			code.addPush1(getChild(Astpw_preconversion_expr.OPERAND).generate(generator, true, ExecutionContext.READING));
			code.add(new Op(this, (byte) 28));
		}

		code.setTick();
		return code;
	}
}
