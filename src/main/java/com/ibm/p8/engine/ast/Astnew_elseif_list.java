/*
 * Supplies the previous chain node, the test and the true-statements children to the Elseif_list
 * base, which reaches them only through these getters.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astnew_elseif_list extends Elseif_list
{
    /**
     * Child positions in this grammar form; the children between them are other grammar elements
     * that no getter reads.
     */
    private static final int PREVIOUS = 0;
    private static final int TEST = 3;
    private static final int TRUE_STATEMENTS = 6;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnew_elseif_list(this);
    }

    @Override
    protected Elseif_list getPreviousListNode ()
    {
        return (Elseif_list)getChild(PREVIOUS);
    }

    @Override
    protected Ast getTestNode ()
    {
        return getChild(TEST);
    }

    @Override
    protected Ast getTrueStatementsNode ()
    {
        return getChild(TRUE_STATEMENTS);
    }
}
