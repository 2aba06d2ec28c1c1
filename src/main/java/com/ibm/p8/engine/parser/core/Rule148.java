/*
 * Describes production 148, the left-recursive step that extends class_variable_declaration by a
 * comma and one more element; Rule149 supplies the single-element base case.
 */
package com.ibm.p8.engine.parser.core;

class Rule148 extends Rule {
    @Override
    public int getNumber() {
        return 148;
    }

    @Override
    public String getLhs() {
        return "class_variable_declaration";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Valid indices run 0 to 2, one per symbol counted by getSize(); index 0 is the recursive
        // reference to the left-hand side itself.
        switch(k) {
            case 0: return "class_variable_declaration";
            case 1: return "T_COMMA";
            case 2: return "class_variable_declaration_element";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 148: class_variable_declaration ::= class_variable_declaration T_COMMA class_variable_declaration_element ";    
    }
}
