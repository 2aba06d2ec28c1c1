/*
 * Builds code for an optional alternative-syntax else branch: the statement list's code, or
 * nothing.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * new_else_single : empty | T_ELSE open_alt statement_list
 */
public class Astnew_else_single extends Ast
{
    private static final int STATEMENT_LIST = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnew_else_single(this);
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        // An absent else has no children, so it returns an empty code block instead of reading
        // child 2, which would not exist.
        if (getNumChildren() == 0) return new CodeType();
        CodeType code = getChild(STATEMENT_LIST).generate(generator, push, ctx);
        code.setTick();
        return code;
    }

}
