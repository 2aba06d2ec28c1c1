/*
 * Ast subclass whose one override hands this node to visitAstTerminal_T_IS_EQUAL.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_IS_EQUAL extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_IS_EQUAL(this);
    }
}
