/*
 * Generates a clone: the operand at child 1 is evaluated as a pushed value in the caller's
 * context, and op 116 is applied to it.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_allocation_expr_oo_CloneExpression extends Ast {
	private static final int OBJECT_TO_CLONE = 1;
	private static final int EXPECTED_CHILDREN = 2; // N.B. The clone keyword is represented by a child, and numChildren includes it.
	

	public Astpw_allocation_expr_oo_CloneExpression(Astpw_allocation_expr_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_allocation_expr_oo_CloneExpression(this);
	}
	
    @Override
	public Referability isReferableNode() {
		return Referability.IS_REFERABLE;
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN;
		// The operand's own CodeType is extended in place with the ops that follow.
		CodeType code = getChild(OBJECT_TO_CLONE).generate(generator, true, ctx);
		code.add(new Op(this, (byte) 116));
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}
		// The net push count must be 1 when push is true and 0 once op 47 has been appended for
		// push false.
		assert code.getPushCount() == (push ? 1 : 0) : code;
		code.setTick();
		return code;
	}

}
