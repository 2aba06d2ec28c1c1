package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 113 is an empty production: function_call_parameter_list may match no tokens. It
 * pairs with rule 112 for the non-empty case.
 */
class Rule113 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 113;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "function_call_parameter_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are zero symbols, so every getRhs call throws.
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
        return "Rule 113: function_call_parameter_list ::= ";
    }
}
