/*
 * Generates code for a static variable declaration by delegating to child 1. That child must be a
 * single variable, a static_var node or a static_var_list node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

public class Astunticked_statement_StaticVariableDeclaration extends Astunticked_statement {

	private static final int TREE = 1;
	private static final int EXPECTED_CHILDREN = 3;

	public Astunticked_statement_StaticVariableDeclaration(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_StaticVariableDeclaration(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// These checks run only when assertions are enabled. The node must have exactly three
		// children, with the declaration tree in the middle slot (TREE).
		assert getNumChildren() == EXPECTED_CHILDREN;
		assert getChild(1) instanceof AstTerminal_T_VARIABLE || getChild(1) instanceof Aststatic_var
				|| getChild(1) instanceof Aststatic_var_list;

		return getChild(1).generate(generator, push, ctx);
	}

}
