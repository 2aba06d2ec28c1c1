/*
 * Generates code for an equality node by always pushing both operands, left then right, and
 * emitting one opcode chosen by the operator's token kind. Kinds 113 and 114 share opcode 16. When
 * no result is wanted, the value is pushed anyway and then dropped with opcode 47.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astpw_equal_expr_oo extends Ast {


	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_equal_expr_oo(this);
	}
	
	
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){

		CodeType code = new CodeType();
		
		code.addPush1(this.getChild(LHS).generate(generator, true, ctx));
		code.addPush1(this.getChild(RHS).generate(generator, true, ctx));

		Token opToken = this.getChild(OPERATOR).getToken();

		switch (opToken.getKind())
			{
				case 112:
					code.add(new Op(this, (byte) 15));
					break;

				case 113:
				case 114:
					code.add(new Op(this, (byte) 16));
					break;

				case 115:
					code.add(new Op(this, (byte) 14));
					break;

				case 116:
					code.add(new Op(this, (byte) 17));
					break;

				// An unknown kind is logged at SEVERE only when that level is enabled, but the
				// FatalError is thrown either way, ending generation for this node.
				default:
					if (LOGGER.isLoggable(P8Level.SEVERE)) {
						Object[] inserts = {this, 1, getChild(1)};
						LOGGER.log(P8Level.SEVERE, "3069", inserts);
					}
					throw new FatalError("Operator " + opToken.toString() + " not supported.");
			}
			
			// Two pushed operands followed by one opcode must leave a net push count of one, and
			// this is checked before the optional discard.
			assert code.getPushCount() == 1;
		
	 		/* Discard the value if we are not expected to leave one on the stack */
	 		if (!push)
	 			code.add(new Op(this, (byte) 47));
	 		
			code.setTick();
			return code;
	 				
	}


	
}
