package com.ibm.p8.engine.ast;

/**
 * Only accept is overridden, so generation goes through Astpw_assignment unchanged.
 */
public class Astpw_assignment_AssignPlusStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignPlusStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignPlusStatement(this);
    }
}
