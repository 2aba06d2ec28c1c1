/*
 * A class-constant declaration element with public slot indices: the constant name at 0 and its
 * value at 2.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_constant_declaration_element extends Ast {
    public static final int LHS = 0;
    public static final int RHS = 2;

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_constant_declaration_element(this);
    }
}
