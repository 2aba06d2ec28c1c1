/*
 * Generates code for a postfix increment. The operand at child 0 is generated once in the
 * READING_AND_PREPARING_WRITE context, and the last op of that code then selects which increment
 * ops follow.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_postconversion_expr_oo_PostIncExpression extends Astpw_postconversion_expr_oo {


	public Astpw_postconversion_expr_oo_PostIncExpression(Astpw_postconversion_expr_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_postconversion_expr_oo_PostIncExpression(this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert(Astpw_postconversion_expr_oo.EXPECTED_CHILDREN == getNumChildren());
		CodeType code = new CodeType();
		
		// Read and prepare the write in a single symbol table lookup;
		// a prepared type-checked write is wrapped in request/commit ops instead

		code.addPush1( getChild(0).generate(generator, true, ExecutionContext.READING_AND_PREPARING_WRITE ));
		Op lastLhs = code.get(code.size()-1);
		// An ending op 125 is removed and replaced by op -126 with that op's flag and push, op 38
		// flagged true, and op -124 flagged false. Any other ending gets a single op 44 carrying
		// push. Here push rides on the first op.
		if( lastLhs.getOperation() == 125 ) {
			code.remove(code.size()-1);
			code.add( new Op (this, (byte) -126, lastLhs.getBool(),  push) );
			code.add( new Op (this, (byte) 38, true) );
			code.add( new Op (this, (byte) -124, false) );
		} else {
			code.add( new Op (this, (byte) 44, push) );
		}
		code.setTick();
		return code;
		
	}
	
}
