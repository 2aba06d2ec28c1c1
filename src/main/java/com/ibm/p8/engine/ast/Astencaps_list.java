package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Parts of an interpolated string. It has no children when empty, otherwise two, and the first may
 * be a nested list.
 */
public class Astencaps_list extends Ast {

	private static final int EXPECTED_CHILDREN = 2;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstencaps_list(this);
	}

	private boolean isEmptyString() {
		return getNumChildren() == 0;
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		// When no value is wanted, nothing is generated, so none of the parts are evaluated.
		if (!push) {
			return new CodeType();
		}

		if (isEmptyString()) {
			/* This list is empty, so push the empty string onto the stack */
			CodeType code = new CodeType();
			// An empty list still pushes one value: the empty string.
			PHPValue empty = PHPValue.createString("");
			code.add(new Op(this, (byte) 5, empty));
			return code;
		}

		assert (getNumChildren() == EXPECTED_CHILDREN);
		CodeType code = encapsGenerate(generator, push, ctx);
		if (code.getPushCount() == 1) {
			/*
			 * If the single item is not a constant string part, it may
			 * evaluate to something which is not a string and therefore
			 * needs to be converted to a string
			 */
			if (!(getChild(1) instanceof AstTerminal_T_ENCAPSED_AND_WHITESPACE)) {
				code.add(new Op(this, (byte) 29));
			}
		} else {
			// Several pushed parts are passed to one op together with their count (3 parts gives
			// 3), leaving a single value.
			code.add(new Op(this, (byte) -117, code.getPushCount()));
		}
		assert (code.getPushCount() == 1);
		return code;
	}

	private CodeType encapsGenerate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();

		/*
		 * iterate through the children, and in the case where the ith one is not
		 * an encaps_list then just add the code generation, otherwise still add
		 * the code generation, unless it is empty
		 */
		for (int child = 0; child < EXPECTED_CHILDREN; child++) {
			// Empty nested lists are skipped, so they add nothing to the part count.
			if (getChild(child) instanceof Astencaps_list) {
				Astencaps_list encaps_child = (Astencaps_list) getChild(child);
				if (!encaps_child.isEmptyString()) {
					/*
					 * Nested encaps_lists are flattened recursively, so all
					 * their parts are pushed onto the stack individually
					 */
					code.add(encaps_child.encapsGenerate(generator, true, ctx));
				}
			} else {
				// Other children are generated with the caller's push flag, which is true on every
				// path that reaches here.
				code.add(getChild(child).generate(generator, push, ctx));
			}
		}
		return code;
	}
}
