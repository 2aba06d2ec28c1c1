package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 108 is a parameter_declaration with a default value but no T_AMPERSAND. It is rule
 * 107 with index 1 removed.
 */
class Rule108 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 108;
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
        // There are four symbols, cases 0 to 3 in getRhs.
        return 4;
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
            return "T_VARIABLE";
          case 2:
            return "T_EQUAL";
          case 3:
            return "static_scalar";
          default:
            // Any index outside 0 to 3 lands here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
        }
    }
    
    public String toString() {
        return "Rule 108: parameter_declaration ::= optional_class_type T_VARIABLE T_EQUAL static_scalar ";
    }
}
