package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
  * PHP name: "isset function call"<br>
  * <br>
  * <code>"isset" "(" isset_variables ")"</code>
  */
public class Astpw_functions_oo_IsSetFunctionCall extends Astpw_functions_oo {

	/**
	 * <code>isset_variables</code>: the node to check for isset
	 */
	public static final int NODE_TO_CHECK = 2;

	public Astpw_functions_oo_IsSetFunctionCall(Astpw_functions_oo generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_functions_oo_IsSetFunctionCall(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		// Unlike empty(), push is passed straight to the isset_variables child, so that child
		// decides what stays on the stack; no discard op is added here.
		Ast nodeToCheck = getChild(NODE_TO_CHECK);
		assert nodeToCheck instanceof Astisset_variables;

		// get generated code for the node to check (which should be an isset_variables)
		CodeType code = nodeToCheck.generate(generator, push, ctx);

		code.setTick();
		return code;
	}

}
