/*
 * Builds code for a comma-separated for-clause expression list, where only the last expression's
 * value can be kept.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * non_empty_for_expr: non_empty_for_expr COMMA expr 
 */
public class Astnon_empty_for_expr extends Ast
{
    private static final int EXPECTED_NUM_CHILDREN = 3;
    private static final int LHS                   = 0;
    private static final int RHS                   = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_for_expr(this);
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        // The left part is always generated without a pushed result; in a, b, c the nested left
        // node handles a and b, and only c is pushed when push is true.
        code.addFlat(getChild(LHS).generate(generator, false, ctx));
        // The push flag decides only how the rightmost expression is generated.
        if (push)
            code.addPush1(getChild(RHS).generate(generator, true, ctx));
        else
            code.addFlat(getChild(RHS).generate(generator, false, ctx));
        code.setTick();
        return code;
    }
}
