/*
 * A tree node for a statement that overrides only accept, dispatching itself to visitAststatement.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Node for a statement.
 */
public class Aststatement extends Ast
{

    public Aststatement()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAststatement(this);
    }
}
