package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 109 gives optional_class_type as a T_STRING. Rule 110 allows T_ARRAY instead, and
 * rule 111 allows nothing.
 */
class Rule109 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 109;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "optional_class_type";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There is one symbol, so getRhs accepts only index 0.
        return 1;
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
            return "T_STRING";
          default:
            // Any other index, negatives included, lands here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }
    
    public String toString() {
        return "Rule 109: optional_class_type ::= T_STRING ";
    }
}
