/*
 * Generates code for a prefix increment on the operand at child 1. That operand is generated once
 * with READING_AND_PREPARING_WRITE, and the last op of its code selects between two op sequences.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_preconversion_expr_PreIncExpression extends Astpw_preconversion_expr {

	public Astpw_preconversion_expr_PreIncExpression(Astpw_preconversion_expr ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_preconversion_expr_PreIncExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert(Astpw_preconversion_expr.EXPECTED_CHILDREN == getNumChildren());
		CodeType code = new CodeType();
		
		
		code.addPush1( getChild(Astpw_preconversion_expr.OPERAND).generate(generator, true,ExecutionContext.READING_AND_PREPARING_WRITE ));
		Op lastLhs = code.get(code.size()-1);
		// An ending op 125 is removed and replaced by op -126 with that op's flag and false, op 38
		// flagged true, then op -124 carrying push. Any other ending gets a single op 38 carrying
		// push. Unlike the postfix form, push rides on the last op.
		if( lastLhs.getOperation() == 125 ) {
			code.remove(code.size()-1);
			code.add( new Op (this, (byte) -126, lastLhs.getBool(),  false) );
			code.add( new Op (this, (byte) 38, true) );
			code.add( new Op (this, (byte) -124, push) );
		} else {
			code.add( new Op (this, (byte) 38, push) );
		}
		code.setTick();
		return code;
	}
}
