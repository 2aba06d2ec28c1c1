/*
 * A tree node for a sign that overrides only accept, dispatching itself to visitAstsign.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Node for a sign.
 */
public class Astsign extends Ast
{

    public Astsign()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstsign(this);
    }
}
