/*
 * Generates short-circuit logical-or code, mirroring the and generator but using op 8, which jumps
 * past the right operand when the test passes. The left value is pushed and op 48 applied; on
 * fall-through op 47 runs and the right operand's code follows, and a trailing op 47 is added when
 * push is false.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_boolean_or_oo extends Ast {
	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstpw_boolean_or_oo(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		final CodeType rhs;
		final CodeType code = new CodeType();

		code.addPush1(getChild(LHS).generate(generator, true, ctx));
		code.add(new Op(this, (byte) 48));
		rhs = getChild(RHS).generate(generator, true, ctx);
		// The offset rhs.size() + 1 skips the following op 47 and the whole right block, so a 3-op
		// right operand gives a jump of 4.
		code.add(new Op(this, (byte) 8, rhs.size() + 1)); // convert_to_boolean()==true -> end
		code.add(new Op(this, (byte) 47));
		code.addPush1(rhs);
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}
		code.setTick();
		return code;
	}
}
