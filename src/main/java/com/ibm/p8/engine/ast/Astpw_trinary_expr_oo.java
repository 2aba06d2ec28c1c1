/*
 * Generates code for the conditional operator from children 0, 2 and 4. The test is always
 * generated with push true, and each branch with the caller's push flag. The ops are laid out as
 * test, op 9, true block, op 7, false block. The push count is then corrected so the whole
 * expression reports one value when push is true and none otherwise.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implementation of ternary expression generator.
 */
public class Astpw_trinary_expr_oo extends Ast
{

    private static final int TEST = 0;

    /**
     * Children 1 and 3 sit between these indexes and are never generated.
     */
    private static final int TRUE_BLOCK = 2;

    private static final int FALSE_BLOCK = 4;

    private static final int EXPECTED_CHILDREN = 5;

    public Astpw_trinary_expr_oo()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_trinary_expr_oo(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        // Generate the test condition, TRUE_BLOCK and FALSE_BLOCK
    	CodeType code = getChild(TEST).generate(generator, true, ctx);
    	CodeType trueCode = getChild(TRUE_BLOCK).generate(generator, push, ctx);
        CodeType falseCode = getChild(FALSE_BLOCK).generate(generator, push, ctx);
        // Both branches must report the same push count, since only one of them runs while the
        // code after them is shared.
        assert trueCode.getPushCount() == falseCode.getPushCount();
        // The operand spans the true block plus the op 7 that follows it. For a three-op true
        // block it is 4, which reaches the first op of the false block.
        code.add(new Op(this, (byte) 9, trueCode.size() + 1));
        code.add(trueCode);
        // This operand covers exactly the false block, so no op after it is included.
        code.add(new Op(this, (byte) 7, falseCode.size()));
        code.add(falseCode);
        
        // Only one of the two branches runs, so its result is counted once.
        if (push)
        {
            code.setPushCount(code.getPushCount() - 1);
        }
        assert code.getPushCount() == (push ? 1 : 0);
        return code;
    }

}
