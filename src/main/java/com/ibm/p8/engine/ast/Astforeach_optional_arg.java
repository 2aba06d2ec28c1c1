/*
 * Optional extra foreach argument node. It dispatches to its visitor and names index 1 as the
 * variable child.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astforeach_optional_arg extends Ast {
	public static final int VARIABLE = 1;

	public Astforeach_optional_arg() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstforeach_optional_arg(this);
	}

}
