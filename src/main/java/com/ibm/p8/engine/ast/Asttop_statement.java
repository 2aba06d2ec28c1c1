/*
 * Parse-tree node for a top-level statement; it only dispatches to its visitor method.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Asttop_statement extends Ast {

    @Override
    public void accept(final AstVisitor visitor) {
        visitor.visitAsttop_statement(this);
    }


}
