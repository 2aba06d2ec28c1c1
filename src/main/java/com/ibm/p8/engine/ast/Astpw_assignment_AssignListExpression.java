package com.ibm.p8.engine.ast;

/**
 * Assignment to a list.
 */
public class Astpw_assignment_AssignListExpression extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignListExpression(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        // Dispatch only; the list handling is chosen in Astpw_assignment by the lhs child type,
        // not by this class.
        visitor.visitAstpw_assignment_AssignListExpression(this);
    }
}
