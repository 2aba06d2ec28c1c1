/*
 * Grammar node for method modifiers that only dispatches itself to a visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astmethod_modifiers extends Ast
{

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstmethod_modifiers(this);
    }

}
