/*
 * Builds code for one element of an array literal, either a bare value or a key => value pair. A
 * bare value is pushed and followed by op -128 with a false flag. A keyed pair pushes the key and
 * then the value, then emits op -127 with false. A by-reference element arriving as the only child
 * generates its own code flat.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * non_empty_array_pair : expr T_DOUBLE_ARROW expr |
 * expr
 */
public class Astnon_empty_array_pair extends Ast
{
    private static final int NON_INDEXED_VALUE         = 0;
    private static final int NON_INDEXED_NUM_CHILDREN = 1;

    private static final int INDEXED_KEY               = 0;
    private static final int INDEXED_ARROW             = 1;
    private static final int INDEXED_VALUE            = 2;
    private static final int INDEXED_NUM_CHILDREN     = 3;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_array_pair(this);
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        assert getNumChildren() == NON_INDEXED_NUM_CHILDREN
            || getNumChildren() == INDEXED_NUM_CHILDREN;
        switch(getNumChildren())
        {
            case NON_INDEXED_NUM_CHILDREN:
                // A by-reference element as the only child emits its own op -128 with a true flag,
                // so none is added here and push is false.
                if (getChild(NON_INDEXED_VALUE)
                        instanceof Astnon_empty_array_pair_ref)
                {
                    code.addFlat(getChild(NON_INDEXED_VALUE).generate(generator, false, ctx));
                }
                else
                {
                    code.addPush(getChild(NON_INDEXED_VALUE).generate(generator, true, ctx));
                    code.add(new Op(this, (byte) -128, false));
                }
                break;

            case INDEXED_NUM_CHILDREN:
                assert getChild(INDEXED_ARROW) instanceof AstTerminal_T_DOUBLE_ARROW;
                // The key is generated before the value; swapping these lines would change the
                // order in which the two pushed results reach op -127.
                code.addPush(getChild(INDEXED_KEY).generate(generator, true, ctx));
                code.addPush(getChild(INDEXED_VALUE).generate(generator, true, ctx));
                code.add(new Op(this, (byte) -127, false));
                break;

            default:
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object data[] = new Object[] { this, getNumChildren() };
                    LOGGER.log(P8Level.SEVERE, "3010", data);
                }
                // Reachable only with assertions disabled, because the assert above rejects other
                // counts; in that case it logs code 3010 when severe logging is on and aborts
                // generation.
                throw new FatalError("Unexpected number of children");
        }
        code.setTick();
        return code;
    }
}
