/*
 * Describes production 152, the left-recursive step that appends a comma and another
 * class_constant_declaration_element to a class_constant_declaration started by Rule153.
 */
package com.ibm.p8.engine.parser.core;

class Rule152 extends Rule {
    @Override
    public int getNumber() {
        return 152;
    }

    @Override
    public String getLhs() {
        return "class_constant_declaration";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Index 0 refers back to the left-hand nonterminal itself, which is what lets the list
        // grow to any length; indices past 2 or below 0 throw.
        switch(k) {
            case 0: return "class_constant_declaration";
            case 1: return "T_COMMA";
            case 2: return "class_constant_declaration_element";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 152: class_constant_declaration ::= class_constant_declaration T_COMMA class_constant_declaration_element ";    
    }
}
