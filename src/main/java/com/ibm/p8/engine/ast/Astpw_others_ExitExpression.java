package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_others_ExitExpression extends Astpw_others {

	public static final int ID = 0;

	public static final int EXPR = 1;
	public static final int NUM_CHILDREN = 2;

	public Astpw_others_ExitExpression(Astpw_others generic) {
		super(generic);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		// Two children are expected; only EXPR at index 1 generates code here.
		assert (NUM_CHILDREN == getNumChildren());

		// Producing the status code:
		CodeType code = this.getChild(EXPR).generate(generator, true, ctx);
		// EXPR may push zero values, and the exit op below is then flagged false.
		assert (0 == code.getPushCount() || 1 == code.getPushCount()) : code;

		// Producing the 'exit' operation, flagged with whether a status code was pushed
		code.add(new Op(this, (byte) 122, code.getPushCount() > 0));
		// The count is set to 1 whether or not EXPR pushed, so a caller that asks for a value sees
		// one.
		if (push) {
			// exit counts as pushing one value
			code.setPushCount(1);
		}
		return code;
	}
}
