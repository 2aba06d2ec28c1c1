package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_logical_and_oo extends Ast {



	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_logical_and_oo(this);
	}
	
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){
		CodeType code = new CodeType();
		
     	// The RHS is generated first because its size sets the op 9 offset; it takes the same push
     	// flag as this node.
     	CodeType rhsCode = this.getChild(RHS).generate(generator, push, ctx);

		
		/*
		 * if push is true, we make sure we leave something on the stack even if
		 * of the condition fail, i.e. both branch will leave something on the
		 * stack.
		 * it is used when the result of a AND expression is stored, eg.
		 * $my_var = (false && true)
		 * here, we want the result to be return in the stack, to then be
		 * assigned eventually by the assign op.
		 */
		if (push)
		{
			code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
			code.add(new Op(this, (byte) 48));
			// The offset is rhsCode.size() + 1 so it also covers the op 47 in between; 3 RHS ops
			// give 4.
			code.add(new Op(this, (byte) 9, rhsCode.size() + 1));
			code.add(new Op(this, (byte) 47));
			code.addPush(rhsCode);
			code.add(new Op(this, (byte) 25));
		}
		else
		{
			code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
			// Only the RHS code is spanned here, as nothing is dropped before it.
			code.add(new Op(this, (byte) 9, rhsCode.size()));
			code.addFlat(rhsCode);
		}
		
		assert code.getPushCount() == (push ? 1 : 0);
		
		return code;		
	}
	
	

}
