package com.ibm.p8.engine.ast;

/**
 * Generation is inherited from Astpw_assignment; this class only routes visitors to its own
 * callback.
 */
public class Astpw_assignment_AssignConcatStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignConcatStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignConcatStatement(this);
    }
}
