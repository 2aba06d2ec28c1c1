package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_ForLoop extends Astunticked_statement {

	private static final int INIT_EXPR = 2;
	private static final int CONDITION_EXPR = 4;
	private static final int POST_EXPR = 6;
	private static final int BODY_STATEMENT = 8;

	public Astunticked_statement_ForLoop(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ForLoop(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		CodeType code = new CodeType();

		/*
		 * si existen, meter sentencias de la EXPRESION INICIAL
		 */
		code.addFlat(getChild(INIT_EXPR).generate(generator, false, ctx));	//TODO check push

		/*
		 * compilar cuerpo BODY_STATEMENT
		 */
		generator.pushLoops();
		CodeType body = getChild(BODY_STATEMENT).generate(generator, false, ctx);
		LoopNest loopNest = generator.popLoops();
		/*
		 * Resolver Continues en el cuerpo del bucle
		 */
		body.resolveBranches(this, generator, loopNest.getContinues());

		/*
		 * si existen, meter sentencias de la EXPRESION FINAL
		 */
		body.addFlat(getChild(POST_EXPR).generate(generator, false, ctx));	//TODO check push

		/*
		 * Si existe la expresion CONDITION_EXPR
		 */
		CodeType cond = getChild(CONDITION_EXPR).generate(generator, true, ctx);
		// An empty condition adds no exit op, so the loop is left only through a break. Otherwise
		// the offset body.size() + 1 steps over the body and the back jump.
		if (cond.size() > 0) {
			cond.add(new Op(this, (byte) 9, body.size() + 1));
		}
		code.addFlat(cond);

		/*
		 * con esto tendria el cuerpo de la comparacion en el loop
		 * y ahora meter
		 * compilar cuerpo
		 */
		code.addFlat(body);
		// cond.size() already includes the exit op. A 5-op body and a 3-op condition give -9, back
		// to the condition's first op.
		code.add(new Op(this, (byte) 7, -(1 + body.size() + cond.size())));

		/*
		 * Resolver Breaks en el cuerpo del bucle
		 */
		code.resolveBranches(this, generator, loopNest.getBreaks());

		assert code.getPushCount() == 0;
		return code;
	}
}
