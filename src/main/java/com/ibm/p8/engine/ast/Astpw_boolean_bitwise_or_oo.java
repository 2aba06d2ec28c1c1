/*
 * Generates non-short-circuit code that pushes both operands, left first, and applies op 32, the
 * opcode opcodeForTokenKind returns for token kind 19. A trailing op 47 is added when push is
 * false.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_boolean_bitwise_or_oo extends Ast {

	public static final int LHS = 0;
	public static final int OPERATOR = 1;
	public static final int RHS = 2;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstpw_boolean_bitwise_or_oo(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        final CodeType code = new CodeType();

        // Each operand must push exactly one value, since addPush1 is used for both before the
        // binary op.
        code.addPush1(getChild(LHS).generate(generator, true, ctx));
        code.addPush1(getChild(RHS).generate(generator, true, ctx));
        code.add(new Op(this, (byte) 32));
        if (!push) {
            code.add(new Op(this, (byte) 47));
        }
        code.setTick();
        return code;
	}
}
