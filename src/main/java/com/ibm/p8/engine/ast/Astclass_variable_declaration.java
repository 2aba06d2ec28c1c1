/*
 * A class variable declaration node whose only behaviour is dispatching itself to its visitor
 * method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_variable_declaration extends Ast {
    /**
     * received when visiting Astclass_variable_declaration node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_variable_declaration(this);
    }
}
