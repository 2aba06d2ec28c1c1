/*
 * Class-extension clause node that dispatches to its visitor and names the child index of the
 * extended class.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astextends_from extends Ast {
	public static final int EXTENDED_CLASS_NAME = 1;

	public Astextends_from() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstextends_from(this);
	}

}
