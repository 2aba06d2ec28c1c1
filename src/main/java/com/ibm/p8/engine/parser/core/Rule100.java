package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 100 is an empty production: new_else_single may match no tokens.
 */
class Rule100 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 100;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "new_else_single";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // With zero symbols, getRhs has no valid index and toString ends right after "::=".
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
            // The bound shown is getSize() - 1, which is -1 here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
        }
    }
    
    public String toString() {
        return "Rule 100: new_else_single ::= ";
    }
}
