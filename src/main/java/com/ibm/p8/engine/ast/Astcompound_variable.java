/*
 * Generates code for a variable whose name comes from an expression, in either the four-child "$"
 * curly form or the three-child dollar-open-curly form. As a writable node it works in two phases.
 * generateKeys pushes the evaluated name exactly once. The eval, isset, unset and assignment
 * generators then each emit a single op that works on that name already on the stack, so
 * generateKeys must run before any of them.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astcompound_variable extends WritableNode {
	/**
	 * EXPRESSION is the name's position in the four-child form; CURLY_EXPRESSION is its position
	 * in the three-child form.
	 */
	private static final int EXPRESSION = 2;
	private static final int EXPECTED_NUM_CHILDREN = 4;
	private static final int CURLY_EXPRESSION = 1;
	private static final int CURLY_EXPECTED_NUM_CHILDREN = 3;
	
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstcompound_variable(this);
	}

	@Override
	public int countKeys() {
		// One key, the variable name, which matches the single push asserted in generateKeys.
		return 1;
	}
	
	@Override
	public int countReverseKeys() {
		return 1;
	}
	
	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		assert(getNumChildren() == EXPECTED_NUM_CHILDREN || getNumChildren() == CURLY_EXPECTED_NUM_CHILDREN);
		CodeType code = generateVariableName(generator);
		assert(code.getPushCount() == 1);
		return code;
	}
	
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		/* The variable name is expected on the stack, pushed by generateKeys */
		assert(getNumChildren() == EXPECTED_NUM_CHILDREN || getNumChildren() == CURLY_EXPECTED_NUM_CHILDREN);
		
		CodeType code = new CodeType();
		// Contexts that prepare a write or a foreach use op 80; every other context, including
		// plain reading, uses op 79.
		if (ctx == ExecutionContext.PREPARING_WRITE || ctx == ExecutionContext.PREPARING_FOREACH) {
			code.add(new Op(this, (byte) 80));
		} else {
			code.add(new Op(this, (byte) 79));
		}
		code.setTick();
		return code;
	}

	@Override
	public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
		CodeType code = new CodeType();
		code.add(new Op(this, (byte) 1, ensureTrue));
		return code;
	}

	@Override
	public CodeType generateUnsetEval(GeneratorContext generator) {
		CodeType code = new CodeType();
		code.add(new Op(this, (byte) 2));
		return code;
	}
	
	public CodeType generateVariableName(GeneratorContext generator) {
		CodeType code;
		// The child count picks the form: four children read the name from index 2, and any other
		// count reads index 1. The name is generated for reading with push true, so one value is
		// left on the stack.
		if (getNumChildren() == EXPECTED_NUM_CHILDREN) {
			/* Pattern "$" OPEN_CURLY expr CLOSE_CURLY */
			code = getChild(EXPRESSION).generate(generator, true, ExecutionContext.READING);
		} else {
			/* Pattern DOLLAR_OPEN_CURLY expr CLOSE_CURLY */
			code = getChild(CURLY_EXPRESSION).generate(generator, true, ExecutionContext.READING);
		}
		return code;
	}
	
	@Override
	public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack) {
		CodeType code = new CodeType();
		code.add(new Op(this, (byte) 11, leaveCloneOnStack));
		return code;
	}

	@Override
	public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack) {
		CodeType code = new CodeType();
		code.add(new Op(this, (byte) 10, leaveOnStack));
		return code;
	}
}
