/*
 * Generates code for a constant array node: an Op with code 81 comes first, then the pair-list
 * child at index 2 is generated after it without pushing.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_others_ConstantArray extends Astpw_others {
	private final static int PAIR_LIST = 2;

	public Astpw_others_ConstantArray(Astpw_others ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_others_ConstantArray(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		CodeType code = new CodeType();
		
		// the pair list fills the array created by this op
		code.add( new Op(this, (byte) 81) );
		code.add( getChild(PAIR_LIST).generate(generator, false, ctx) );
		
		if( !push ) {
			code.add( new Op(this, (byte) 47) );
		}
		
		code.setTick();
		// The assertion requires one net pushed value when push is true and none otherwise, so op
		// 47 must bring the count to zero.
		assert( code.getPushCount() == (push?1:0) );
		return code;
	}
}
