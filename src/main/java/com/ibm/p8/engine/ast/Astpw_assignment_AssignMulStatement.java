package com.ibm.p8.engine.ast;

/**
 * Inherits all code generation; this class differs only in which visitor method it calls.
 */
public class Astpw_assignment_AssignMulStatement extends Astpw_assignment {
    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignMulStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignMulStatement(this);
    }
}
