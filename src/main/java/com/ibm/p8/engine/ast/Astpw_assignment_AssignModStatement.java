package com.ibm.p8.engine.ast;

/**
 * Reuses Astpw_assignment generation as it is; accept is the only override.
 */
public class Astpw_assignment_AssignModStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignModStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignModStatement(this);
    }
}
