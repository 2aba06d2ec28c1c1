/*
 * Grammar node for a method body, either a semicolon or a braced statement list, that only
 * dispatches itself to a visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * method_body : semi_colon |
 * open_curly_bracket inner_statement_list
 * CLOSE_CURLY_BRACKET
 */
public class Astmethod_body extends Ast
{
    public static final int EXPECTED_CHILDREN = 3;
    public static final int BODY = 1;
    public static final int CURLY_CLOSE = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstmethod_body(this);
    }

}
