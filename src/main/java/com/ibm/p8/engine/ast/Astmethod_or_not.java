/*
 * Grammar node for a method body optionally preceded by a bracketed parameter list; it only
 * dispatches itself to a visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * method_or_not : method_body | open_bracket
 * parameter_list CLOSE_BRACKET method_body
 */
public class Astmethod_or_not extends Ast
{
    public static final int PARAM_LIST = 1;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstmethod_or_not(this);
    }

}
