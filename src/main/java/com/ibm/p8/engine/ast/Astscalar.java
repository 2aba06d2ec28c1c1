/*
 * Generates code for a scalar node by generating every child in order with the caller's push flag
 * and context, and concatenating the results. setTick then marks the code; with no children the
 * result is an empty block that is still ticked.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implementation of scalar generator.
 */
public class Astscalar extends Ast
{

    public Astscalar()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstscalar(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        for (int i = 0; i < getNumChildren(); i++)
        {
            Ast node = getChild(i);
            code.add(node.generate(generator, push, ctx));
        }
        code.setTick();
        return code;
    }
}
