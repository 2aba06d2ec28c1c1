package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * This class represents two productions:
 * 
 * base_variable_with_function_calls: base_variable
 * base_variable_with_function_calls: function_call
 * 
 * (Actually only takes single child.)
 */
public class Astbase_variable_with_function_calls extends Ast {

    /**
     * received when visiting Astbase_variable_with_function_calls node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        // Only visitor dispatch is defined here; with a single child there is nothing to choose
        // between the two productions.
        avisitor.visitAstbase_variable_with_function_calls(this);
    }
}
