/*
 * Generates code for one additional catch clause. A header op holds the exception class name and
 * the length of the code that follows. Next come the assignment of the caught value to the
 * clause's variable, the clause body, and a branch. That branch is also recorded in the caller's
 * catchDone list, so the caller can set its target once the end of the whole try construct is
 * known.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;

public class Astadditional_catch extends Ast implements AstCatch {
	private static final int EXCEPTION_CLASS = 2;
	private static final int EXCEPTION_VARIABLE = 3;
	private static final int CATCH_BODY = 6;
	private static final int EXPECTED_NUM_CHILDREN = 8;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstadditional_catch(this);
	}

	public CodeType generate(GeneratorContext generator, ArrayList<Op> catchDone) {
		assert (this.getNumChildren() == EXPECTED_NUM_CHILDREN);

		CodeType code = new CodeType();

		String className = this.getChild(EXCEPTION_CLASS).getToken().toString();
		CodeType catchBody = this.getChild(CATCH_BODY).generate(generator, false, ExecutionContext.READING);
		CodeType assign = this.getWritableChild(generator.getRuntime(), EXCEPTION_VARIABLE).generateAssignByValue(generator, false);
		// The assignment and the body are generated first because the header needs their sizes.
		// The length adds one for the trailing branch: an assignment of 1 op and a body of 4 ops
		// give 6.
		code.add(new Op(this, (byte) -122, assign.size() + catchBody.size() + 1, className, false));
		code.setTick();
		code.add(assign);
		code.add(catchBody);
		// The target is 0 here and filled in by whoever owns catchDone.
		Op branch = new Op(this, (byte) 7, 0);
		code.add(branch);
		catchDone.add(branch);

		// runtime stack delta assertion
		code.setPushCount(0);

		return code;
	}

}
