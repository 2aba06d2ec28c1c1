package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 1 is an empty production: top_statement_list may match no tokens, and rule 11
 * relies on this for inner_statement_list.
 */
class Rule1 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 1;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "top_statement_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are zero symbols, so every index passed to getRhs is out of range.
        return 0;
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
          default:
            // The upper bound printed is getSize() - 1, which is -1 for an empty rule.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
        }
    }
    
    public String toString() {
        return "Rule 1: top_statement_list ::= ";
    }
}
