/*
 * Foreach variable node that dispatches to its visitor and publishes child indexes for the
 * ampersand marker (0) and the value (1).
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astforeach_variable extends Ast {
	public static final int AMPERSAND = 0;
	public static final int VALUE = 1;

	public Astforeach_variable() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstforeach_variable(this);
	}

}
