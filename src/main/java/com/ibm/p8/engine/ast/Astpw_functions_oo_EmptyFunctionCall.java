package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * PHP name: "empty function call"<br>
 * <br>
 * <code>"empty" "(" isset_variable_property ")"</code><br>
 */
public class Astpw_functions_oo_EmptyFunctionCall extends Astpw_functions_oo {

	/**
	 * <code>isset_variable_property</code>
	 */
	public static final int EXPR = 2;

	public Astpw_functions_oo_EmptyFunctionCall(Astpw_functions_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_functions_oo_EmptyFunctionCall(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		// The isset code is always generated with a result pushed, and ctx is not passed on. The
		// result is dropped below when push is false.
		CodeType code = getWritableChild(generator.getRuntime(), EXPR).generateKeysFirstIsSet(generator, true);
		
		/* Discard the value if we are not expected to leave one on the stack */
		if (!push)
			code.add(new Op(this, (byte) 47));


		return code;
	}

}
