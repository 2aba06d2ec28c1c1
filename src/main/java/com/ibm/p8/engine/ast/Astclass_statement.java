/*
 * Base class-statement node with public slots for visibility (0) and type (1). Its copy
 * constructor lets subclasses be built from a generic node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_statement extends Ast {
    public static final int VISIBILITY = 0;
    public static final int TYPE = 1;

    public Astclass_statement() {
        super();
    }
    
    public Astclass_statement(final Astclass_statement ast) {
        super(ast);
    }
    
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_statement(this);
    }
}
