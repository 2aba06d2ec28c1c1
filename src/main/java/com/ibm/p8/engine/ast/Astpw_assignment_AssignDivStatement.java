package com.ibm.p8.engine.ast;

/**
 * Overrides nothing but accept, so the code comes from Astpw_assignment's compound path.
 */
public class Astpw_assignment_AssignDivStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignDivStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignDivStatement(this);
    }
}
