package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 102 is the empty alternative for parameter_list. It pairs with rule 101, which
 * covers one or more parameters.
 */
class Rule102 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 102;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "parameter_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are zero symbols, so getRhs throws for every index.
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
            // The -1 in the message is getSize() - 1.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
        }
    }
    
    public String toString() {
        return "Rule 102: parameter_list ::= ";
    }
}
