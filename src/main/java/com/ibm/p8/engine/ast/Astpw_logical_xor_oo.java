/*
 * Generates code for an exclusive-or node. When a result is wanted, both operands are pushed, left
 * then right, and opcode 41 combines them into the single value that the assertion expects.
 * Otherwise no opcode is emitted.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_logical_xor_oo extends Ast {


	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_logical_xor_oo(this);
	}

	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){
		
		CodeType code = new CodeType();
		
		if (push)
		{
			code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
			code.addPush1(this.getChild(RHS).generate(generator, true, ctx));
			code.add(new Op(this, (byte) 41));
		}
		else
		{
			// Both operands are still generated, left then right, for their side effects, with no
			// short-circuit, and neither leaves a value.
			code.addFlat(this.getChild(LHS).generate(generator, false, ctx));
			code.addFlat(this.getChild(RHS).generate(generator, false, ctx));
		}
		
		assert code.getPushCount() == (push ? 1 : 0);
		
		return code;
	}

}
