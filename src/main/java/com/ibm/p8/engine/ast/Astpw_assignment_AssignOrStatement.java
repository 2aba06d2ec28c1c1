package com.ibm.p8.engine.ast;

/**
 * The visitor callback is the only change; code generation comes from Astpw_assignment.
 */
public class Astpw_assignment_AssignOrStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignOrStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignOrStatement(this);
    }
}
