/*
 * Generates code for a modulo node. The left operand is generated before the right, both with push
 * forced to true and added through addPush1, then op 21 combines them. Swapping the two calls
 * would reverse the operands seen by op 21.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * Implementation of binary expression generator.
 */
public class Astpw_productive_expr_oo_BinaryModExpression extends Astpw_productive_expr_oo
{
	
    public Astpw_productive_expr_oo_BinaryModExpression(Astpw_productive_expr_oo ast)
    {
        super(ast);
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_productive_expr_oo_BinaryModExpression(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        code.addPush1(getChild(LHS).generate(generator, true, ctx));
        code.addPush1(getChild(RHS).generate(generator, true, ctx));
        code.add(new Op(this, (byte) 21));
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
