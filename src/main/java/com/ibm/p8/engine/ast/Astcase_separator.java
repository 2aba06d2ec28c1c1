/*
 * A case_separator node whose only behaviour is dispatching to its visitor method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * case_separator:
 *     T_COLON
 *     T_SEMICOLON
 */
public class Astcase_separator extends Ast {
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstcase_separator(this);
    }
}
