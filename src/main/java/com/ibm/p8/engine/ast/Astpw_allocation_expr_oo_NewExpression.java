/*
 * Generates object creation: the class-name child is evaluated first, then op 69 carrying the size
 * of a constructor block, and then that block itself. The block is the argument code, or an empty
 * CodeType when Astctor_arguments has no parameter list, followed by op 76 and op 47.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_allocation_expr_oo_NewExpression extends Astpw_allocation_expr_oo {
	private static final int CLASS_NAME = 1;
	private static final int CONSTRUCTOR_ARGS = 2;
	private static final int EXPECTED_CHILDREN = 3; // N.B. The new keyword is represented by a child, and numChildren includes it.
	

	public Astpw_allocation_expr_oo_NewExpression(Astpw_allocation_expr_oo generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_allocation_expr_oo_NewExpression(this);
	}
	
    @Override
	public Referability isReferableNode() {
		return Referability.IS_REFERABLE;
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN;
		Astfunction_call_parameter_list paramList = ((Astctor_arguments)getChild(CONSTRUCTOR_ARGS)).getParameterList();
		CodeType constructor;
		if (paramList != null) {
			constructor = paramList.generate(generator);
		} else {
			constructor = new CodeType();
		}
		// Op 76's operand is the argument block's push count, read before op 76 and op 47 are
		// added to it.
		constructor.add(new Op(this, (byte) 76, constructor.getPushCount(), true));
		constructor.add(new Op(this, (byte) 47));
		CodeType code = getChild(CLASS_NAME).generate(generator, true, ctx);
		// The operand is the block's size after op 76 and op 47 were added, so both count toward
		// it.
		code.add(new Op(this, (byte) 69, constructor.size()));
		code.add(constructor);
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}
		// With push false, the trailing op 47 must bring the net push count to 0, or the assertion
		// fails.
		assert code.getPushCount() == (push ? 1 : 0) : code;
		code.setTick();
		return code;
	}

}
