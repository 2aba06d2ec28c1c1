/*
 * Ast subclass whose one override hands this node to visitAstTerminal_T_INT_CAST.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_INT_CAST extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_INT_CAST(this);
    }
}
