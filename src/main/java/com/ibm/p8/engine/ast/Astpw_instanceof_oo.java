package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_instanceof_oo extends Ast {
   
	private static final int LHS = 0;   
	private static final int RHS = 2;
	private static final int EXPECTED_NUM_CHILDREN = 3;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_instanceof_oo(this);
	}

		
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){
	
		// Children are LHS, the keyword at index 1, and RHS.
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;

		// The left side must be referable or an object cast; otherwise a pre-execution error is
		// raised while generating, before any code exists.
		Ast lhs = getChild(LHS);
		if (lhs.isReferableNode() == Referability.IS_NOT_REFERABLE 
				&& !(lhs instanceof Astpw_preconversion_expr_CastObjectExpression)) {
			generator.getRuntime().raisePreExecError(64, "Class.InstanceOfBadObject", null, getFileName(), this.getLineNumber());
		}
		
		//generate opcode to fetch EXPR
		CodeType code = lhs.generate(generator, true, ExecutionContext.READING);
			
		Ast rhs = getChild(RHS);

		// A plain identifier travels as the op's operand; any other right side is pushed, so op 68
		// then has no operand.
		if (rhs instanceof AstTerminal_T_STRING) {
			// Common case, simple T_String RHS, pass the string value
			// as the operand of the instanceof opcode.
			code.add(new Op(this, (byte) 68, ((AstTerminal_T_STRING) rhs).getString()));
		} else {
			// More complex RHS, generate code that spits out our
			// comparison target, then emit the instanceof opcode without
			// an operand.
			code.add(rhs.generate(generator, true, ExecutionContext.READING));
			code.add(new Op(this, (byte) 68));
		}
		
		/* Discard the value if we are not expected to leave one on the stack */
		if (!push)
			code.add(new Op(this, (byte) 47));
	
		code.setTick();
		return code;
	}



}
