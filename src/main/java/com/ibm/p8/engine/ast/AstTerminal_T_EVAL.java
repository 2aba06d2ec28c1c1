/*
 * Ast subclass whose one override hands this node to visitAstTerminal_T_EVAL.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_EVAL extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_EVAL(this);
    }
}
