/*
 * Base node for function-like constructs such as include, require, eval and empty; its copy
 * constructor lets each subclass be built from an existing generic node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * PHP name: "functions"
 */
public class Astpw_functions_oo extends Ast {

	public static final int IDENTIFIER = 0;

	public Astpw_functions_oo() {
		super();
	}

	/**
	 * for cloning purposes
	 */
	public Astpw_functions_oo(Astpw_functions_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_functions_oo(this);
	}

}
