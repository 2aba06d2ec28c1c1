package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Represents entry of base_variable_with_function_calls block.
 */
public class Astbase_variable extends Ast {
    /**
     * Child count of the variable-variable form; Astbase_variable_VariableVariable asserts the
     * same count of two.
     */
    public static final int NUM_CHILDREN_VARIABLE_VARIABLE = 2;

    /**
     * received when visiting Astbase_variable node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstbase_variable(this);
    }
}
