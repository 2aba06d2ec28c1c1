/*
 * Describes production 151, where class_variable_declaration_element is a T_VARIABLE followed by
 * T_EQUAL and a static_scalar, the longer alternative to Rule150.
 */
package com.ibm.p8.engine.parser.core;

class Rule151 extends Rule {
    @Override
    public int getNumber() {
        return 151;
    }

    @Override
    public String getLhs() {
        return "class_variable_declaration_element";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Indices 0 to 2 give the symbols in source order; getSize() of 3 bounds them and any
        // other k throws.
        switch(k) {
            case 0: return "T_VARIABLE";
            case 1: return "T_EQUAL";
            case 2: return "static_scalar";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 151: class_variable_declaration_element ::= T_VARIABLE T_EQUAL static_scalar ";    
    }
}
