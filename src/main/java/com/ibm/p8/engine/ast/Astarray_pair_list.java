/*
 * Generates code for an array pair list, which has either no children or two. With no children it
 * returns empty code whatever push and ctx ask for. With two, the code of child 0 is passed
 * through with the same push and context and marked with a tick.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astarray_pair_list extends Ast {
	private static final int ELEMENT_LIST = 0;
	private static final int EXPECTED_CHILDREN = 2;
	private static final int EMPTY_CASE = 0;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstarray_pair_list(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		assert (this.getNumChildren() == EXPECTED_CHILDREN || this.getNumChildren() == EMPTY_CASE);
		if (this.getNumChildren() == EMPTY_CASE) {
			return new CodeType();
		} else {
			CodeType code = this.getChild(ELEMENT_LIST).generate(generator,
					push, ctx);

			code.setTick();
			return code;
		}

	}

}
