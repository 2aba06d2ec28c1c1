/*
 * A class variable declaration, built from a generic class statement through the copy constructor
 * and dispatched to its own visitor method.
 */
package com.ibm.p8.engine.ast;

public class Astclass_statement_ClassVariableDeclaration extends Astclass_statement {
	public Astclass_statement_ClassVariableDeclaration(final Astclass_statement ast) {
		super(ast);
	}

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_statement_ClassVariableDeclaration(this);
    }
}
