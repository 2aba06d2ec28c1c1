/*
 * Fully qualified class name node that adds only visitor dispatch to Ast.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astfully_qualified_class_name extends Ast {

	public Astfully_qualified_class_name() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstfully_qualified_class_name(this);
	}

}
