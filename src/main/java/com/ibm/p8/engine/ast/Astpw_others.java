/*
 * Generic node for the "others" grammar rule. Its copy constructor accepts any Ast, so a more
 * specific node can be built from an existing one.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * PHP name: "others"
 */
public class Astpw_others extends Ast {

	public static final int IDENTIFIER = 0;

	public Astpw_others() {
		super();
	}

	/**
	 * for cloning purposes
	 */
	public Astpw_others(Ast ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_others(this);
	}

}
