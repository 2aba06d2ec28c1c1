/*
 * Describes production 154: a class_constant_declaration_element is T_STRING, T_EQUAL and
 * static_scalar, unlike Rule150 whose variable element may omit T_EQUAL.
 */
package com.ibm.p8.engine.parser.core;

class Rule154 extends Rule {
    @Override
    public int getNumber() {
        return 154;
    }

    @Override
    public String getLhs() {
        return "class_constant_declaration_element";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Positions 0 to 2 follow source order and match getSize() of 3; any other k throws.
        switch(k) {
            case 0: return "T_STRING";
            case 1: return "T_EQUAL";
            case 2: return "static_scalar";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 154: class_constant_declaration_element ::= T_STRING T_EQUAL static_scalar ";    
    }
}
