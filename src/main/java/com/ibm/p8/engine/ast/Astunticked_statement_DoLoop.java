/*
 * Generates a do-while loop: the body code, then the pushed condition, then a conditional backward
 * op to the start of the body. Breaks and continues in the body are collected in a loop nest
 * opened around the body and patched here.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_DoLoop extends Astunticked_statement {

	private static final int BODY_STATEMENT = 1;
	private static final int CONDITIONAL_EXPRESSION = 4;

	public Astunticked_statement_DoLoop(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_DoLoop(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		CodeType code = new CodeType();

		generator.pushLoops();

		CodeType body = getChild(BODY_STATEMENT).generate(generator, false, ctx);
		// The nest is popped before the condition is generated, so only the body's branches are in
		// it.
		LoopNest loopNest = generator.popLoops();
		/*
		 * Resolver Continues en el cuerpo del bucle
		 */
		body.resolveBranches(this, generator, loopNest.getContinues());
		
		CodeType cond = getChild(CONDITIONAL_EXPRESSION).generate(generator, true, ctx);		
				
		code.addFlat(body);
		// A body of 4 ops and a condition of 2 give a backward offset of -(1 + 4 + 2) = -7.
		code.addPush1(cond);
		/*
		 * Salto hacia atrás al inicio del cuerpo si la condición se cumple
		 */
		code.add(new Op(this, (byte) 8, -(1 + body.size() + cond.size())));
		
		/*
		 * Resolver Breaks en el cuerpo del bucle
		 */
		code.resolveBranches(this, generator, loopNest.getBreaks());

		assert code.getPushCount() == 0;
		return code;

	}
}
