package com.ibm.p8.engine.ast;

/**
 * Reuses all Astpw_assignment code generation unchanged; only the visitor callback differs.
 */
public class Astpw_assignment_AssignAndStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignAndStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignAndStatement(this);
    }
}
