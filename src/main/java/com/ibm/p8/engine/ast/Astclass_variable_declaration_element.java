/*
 * A class variable declaration element whose name sits at slot 0. A default value, when present,
 * sits at slot 2, so the node has three children instead of one.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_variable_declaration_element extends Ast {
    public static final int NAME = 0;
    public static final int NO_DEFAULT_VALUE_EXPECTED_CHILDREN = 1;
    public static final int DEFAULT_VALUE = 2;
    public static final int DEFAULT_VALUE_EXPECTED_CHILDREN = 3;
    
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_variable_declaration_element(this);
    }
}
