/*
 * A class entry type node whose only behaviour is visitor dispatch.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_entry_type extends Ast {
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_entry_type(this);
    }
}
