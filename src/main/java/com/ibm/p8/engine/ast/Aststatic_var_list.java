/*
 * Generates a list of static variable declarations. The code for child 0 comes first and the code
 * for child 2 is appended to it, so child 0's declarations come out first. Both children get the
 * caller's push and ctx.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Aststatic_var_list extends Ast {

	private static final int EXPECTED_NUM_CHILDREN = 3;
	private static final int LHS = 0;
	private static final int RHS = 2;

	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAststatic_var_list(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert (this.getNumChildren() == EXPECTED_NUM_CHILDREN);
		
		CodeType code = this.getChild(LHS).generate(generator, push, ctx);
		code.add(this.getChild(RHS).generate(generator, push, ctx));
        return code;
	}

}
