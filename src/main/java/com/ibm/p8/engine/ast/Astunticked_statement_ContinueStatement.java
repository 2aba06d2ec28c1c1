/*
 * Emits a branch for a continue with no level and registers it with the generator at level 1, so
 * the innermost loop's generate fills in its offset.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_ContinueStatement extends Astunticked_statement {

	public static final int NUM_CHILDREN = 2;

	public Astunticked_statement_ContinueStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ContinueStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == NUM_CHILDREN;
		CodeType code = new CodeType();

		/*
		 * Se lanza un branch que después se resuelve
		 */
		Op branch = new Op(this, (byte) 7, 0);
		code.add(branch);
		// Unlike a bare break, no check for a loop depth of zero is made here before registering.
		generator.saveUnresolvedContinue(branch, 1);

		assert code.getPushCount() == 0;
		return code;
	}
}
