/*
 * Grammar node for a member modifier that only dispatches itself to a visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astmember_modifier extends Ast
{

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstmember_modifier(this);
    }

}
