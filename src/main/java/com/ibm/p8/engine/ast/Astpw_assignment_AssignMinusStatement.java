package com.ibm.p8.engine.ast;

/**
 * Only the visitor dispatch is specialised here; generation stays in Astpw_assignment.
 */
public class Astpw_assignment_AssignMinusStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignMinusStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignMinusStatement(this);
    }
}
