package com.ibm.p8.engine.ast;

/**
 * Generation is inherited in full; this subclass exists only to call its own visitor method.
 */
public class Astpw_assignment_AssignShiftRightStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     *
     * @param ast
     *            likely input ast from a parser; <i>the template to use for
     *            creation</i>
     */
    public Astpw_assignment_AssignShiftRightStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignShiftRightStatement(this);
    }
}
