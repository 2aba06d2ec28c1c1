package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 107 is the longest parameter_declaration. It has both T_AMPERSAND and a default
 * value, given as a static_scalar after T_EQUAL.
 */
class Rule107 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 107;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "parameter_declaration";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are five symbols, cases 0 to 4. The default value is the last symbol, at index 4.
        return 5;
    }
    
    /**
     * Returns the ith grammar symbol from the right hand side of this grammar
     * rule/
     * @param  i integer value between 0 and getSize() - 1
     * @return the ith grammar symbol from the right hand side of this grammar
     * rule
     * @exception ArrayIndexOutOfBoundsException an error has occurred
     */
    public String getRhs(int i) {
        switch(i) {
          case 0:
            return "optional_class_type";
          case 1:
            return "T_AMPERSAND";
          case 2:
            return "T_VARIABLE";
          case 3:
            return "T_EQUAL";
          case 4:
            return "static_scalar";
          default:
            // Any index outside 0 to 4 lands here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 4");
        }
    }
    
    public String toString() {
        return "Rule 107: parameter_declaration ::= optional_class_type T_AMPERSAND T_VARIABLE T_EQUAL static_scalar ";
    }
}
