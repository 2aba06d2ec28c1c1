package com.ibm.p8.engine.ast;

/**
 * Only the visitor dispatch differs from Astpw_assignment; code generation is inherited unchanged.
 */
public class Astpw_assignment_AssignShiftLeftStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     *
     * @param ast
     *            likely input ast from a parser; <i>the template to use for
     *            creation</i>
     */
    public Astpw_assignment_AssignShiftLeftStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignShiftLeftStatement(this);
    }
}
