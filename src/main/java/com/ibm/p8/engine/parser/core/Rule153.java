/*
 * Describes production 153, which opens a class_constant_declaration with T_CONST and its first
 * element; later elements come from the recursive Rule152.
 */
package com.ibm.p8.engine.parser.core;

class Rule153 extends Rule {
    @Override
    public int getNumber() {
        return 153;
    }

    @Override
    public String getLhs() {
        return "class_constant_declaration";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int k) {
        // The two cases match getSize() of 2; any k other than 0 or 1 throws.
        switch(k) {
            case 0: return "T_CONST";
            case 1: return "class_constant_declaration_element";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 1"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 153: class_constant_declaration ::= T_CONST class_constant_declaration_element ";    
    }
}
