package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 103 is the base case of non_empty_parameter_list, a single parameter_declaration.
 * Rule 104 extends it one comma-separated item at a time.
 */
class Rule103 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 103;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "non_empty_parameter_list";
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
            return "parameter_declaration";
          default:
            // Any other index, including negatives, ends here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }
    
    public String toString() {
        return "Rule 103: non_empty_parameter_list ::= parameter_declaration ";
    }
}
