package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 111 is an empty production: optional_class_type may match no tokens. This is what
 * lets a parameter_declaration start straight at the variable or the ampersand.
 */
class Rule111 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 111;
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
        // There are zero symbols, so getRhs has no valid index.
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
        return "Rule 111: optional_class_type ::= ";
    }
}
