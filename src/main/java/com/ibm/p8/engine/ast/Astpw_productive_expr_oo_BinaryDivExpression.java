/*
 * Generates code for a division node. Both operands are generated with push forced to true and
 * added through addPush1, left before right, so op 23 always receives them in source order. When
 * the caller asks for no value, op 47 follows, and setTick marks the finished code.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * Implementation of binary expression generator.
 */
public class Astpw_productive_expr_oo_BinaryDivExpression extends Astpw_productive_expr_oo
{
	
    public Astpw_productive_expr_oo_BinaryDivExpression(Astpw_productive_expr_oo ast)
    {
        super(ast);
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_productive_expr_oo_BinaryDivExpression(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        code.addPush1(getChild(LHS).generate(generator, true, ctx));
        code.addPush1(getChild(RHS).generate(generator, true, ctx));
        code.add(new Op(this, (byte) 23));
        // Operands are generated with push true whatever the caller asked, so with push false the
        // result still exists and op 47 is appended after it.
        if (!push)
        {
            code.add(new Op(this, (byte) 47));
        }
        
        code.setTick();
        return code;
    }

}
