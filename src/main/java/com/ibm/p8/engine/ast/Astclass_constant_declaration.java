/*
 * A class-constant declaration node whose only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_constant_declaration extends Ast {
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_constant_declaration(this);
    }
}
