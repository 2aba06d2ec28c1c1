/*
 * Generates code for a comparison node whose children are the left operand, the operator token and
 * the right operand. When the caller wants a result, both operands are pushed, left first, and one
 * or two opcodes chosen by the operator's token kind follow. When no result is wanted, each
 * operand is generated only for its own effects and no comparison opcode is emitted. The private
 * helper exchanges the top two values on the runtime stack.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * PHP name: "compare_expr"
 */


public class Astpw_compare_expr_oo extends Ast {


	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_compare_expr_oo(this);
	}
	
	/* swap operands */
	private void swapOperands(RuntimeInterpreter runtime){
		// Pops the top value, then the one beneath it, and pushes them back in that order: with A
		// below and B on top, the stack ends with B below and A on top.
		PHPValue top    = runtime.getStack().pop();
		PHPValue bottom = runtime.getStack().pop();
	
		runtime.getStack().push(top);
		runtime.getStack().push(bottom);
	}

	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){
		
		CodeType code = new CodeType();
		
		Token opToken = getChild(OPERATOR).getToken();
		
		// Without a result, the operator is never examined, so any token kind passes here.
		if (!push)
		{
			code.addFlat(this.getChild(LHS).generate(generator, false, ctx));
			code.addFlat(this.getChild(RHS).generate(generator, false, ctx));
		}
		else
		{
			switch (opToken.getKind())
			{
				// Kinds 117 and 118 emit a single opcode, 12 or 13, after the two pushed operands.
				case 117:
				{
					code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
					code.addPush1(this.getChild(RHS).generate(generator, true, ctx));
					
					code.add(new Op(this, (byte) 12));
					break;
				}

				case 118:
				{
					code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
					code.addPush1(this.getChild(RHS).generate(generator, true, ctx));
					
					code.add(new Op(this, (byte) 13));
					break;
				}
				
				case 119:
				{
					code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
					code.addPush1(this.getChild(RHS).generate(generator, true, ctx));
					
					// Kind 119 emits opcode 18 ahead of opcode 12, the opcode kind 117 uses alone;
					// kind 120 does the same ahead of 13.
					code.add(new Op(this, (byte) 18));
					code.add(new Op(this, (byte) 12));
					break;					
				}
				
				case 120:
				{
					code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
					code.addPush1(this.getChild(RHS).generate(generator, true, ctx));
					
					code.add(new Op(this, (byte) 18));
					code.add(new Op(this, (byte) 13));
					break;					
				}

				
			default:
				assert false : "Unexpected operator";
			}
		}
		
		code.setTick();
		return code;
	}


}
