/*
 * Compiles a while loop in this order: the condition, an exit op, the body, then a backward branch
 * to the condition. The body is generated inside its own loop level so that its continue and break
 * branches can be collected and resolved once the final layout is known.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_WhileLoop extends Astunticked_statement {

	private static final int BODY_STMT = 4;
	private static final int COND_EXPR = 2;

	public Astunticked_statement_WhileLoop(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_WhileLoop(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();
		generator.pushLoops();
		// The body is generated before the condition so that its size is known when the exit
		// offset is computed.
		CodeType body = getChild(BODY_STMT).generate(generator, false, ctx);
		LoopNest nest = generator.popLoops();

		// Continues are resolved against the body code alone, before it is placed after the
		// condition.
		body.resolveBranches(this, generator, nest.getContinues());

		CodeType cond = getChild(COND_EXPR).generate(generator, true, ctx);
		assert cond.size() > 0;
		// The offset, body.size() + 1, is the distance past the body and the closing branch; with
		// a 4-op body it is 5.
		cond.add(new Op(this, (byte) 9, body.size() + 1));
		code.addFlat(cond);
		code.addFlat(body);
		// With a 3-op condition (op 9 included) and a 4-op body, the branch sits at index 7 and
		// its offset is -(1+4+3) = -8. Counted from index 8, that reaches index 0, the first op of
		// the condition.
		code.add(new Op(this, (byte) 7, -(1 + body.size() + cond.size())));
		// Breaks are resolved against the whole loop only after the closing branch is in place.
		code.resolveBranches(this, generator, nest.getBreaks());
		assert code.getPushCount() == 0;

		return code;
	}

}
