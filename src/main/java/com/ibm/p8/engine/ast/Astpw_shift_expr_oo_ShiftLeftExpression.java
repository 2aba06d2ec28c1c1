/*
 * Generates code for a left-shift node. The value to shift is generated before the shift amount,
 * both with push true through addPush1, then op 33 combines them. Reordering the two calls would
 * swap value and amount.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * Implementation of binary expression generator.
 */
public class Astpw_shift_expr_oo_ShiftLeftExpression extends Astpw_shift_expr_oo
{
	
    public Astpw_shift_expr_oo_ShiftLeftExpression(Astpw_shift_expr_oo ast)
    {
        super(ast);
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_shift_expr_oo_ShiftLeftExpression(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        code.addPush1(getChild(LHS).generate(generator, true, ctx));
        code.addPush1(getChild(RHS).generate(generator, true, ctx));
        code.add(new Op(this, (byte) 33));
        // Operands are generated with push true whatever the caller asked, so with push false op
        // 47 is appended after the result.
        if (!push)
        {
            code.add(new Op(this, (byte) 47));
        }
        
        code.setTick();
        return code;
    }

}
