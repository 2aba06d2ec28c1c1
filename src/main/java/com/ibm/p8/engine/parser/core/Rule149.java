/*
 * Describes production 149, the base case of class_variable_declaration: one
 * class_variable_declaration_element, which Rule148 then extends comma by comma.
 */
package com.ibm.p8.engine.parser.core;

class Rule149 extends Rule {
    @Override
    public int getNumber() {
        return 149;
    }

    @Override
    public String getLhs() {
        return "class_variable_declaration";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // getSize() is 1, so only k of 0 maps to a symbol; every other index throws
        // ArrayIndexOutOfBoundsException.
        switch(k) {
            case 0: return "class_variable_declaration_element";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 149: class_variable_declaration ::= class_variable_declaration_element ";    
    }
}
