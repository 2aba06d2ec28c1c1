/*
 * Builds code for an array element stored by reference, either &$var or key => &$var. The variable
 * is always generated in PREPARING_WRITE context, whatever ctx is, while an explicit key uses the
 * caller's ctx. It emits the same ops -128 and -127 as the by-value pair node, but with a true
 * flag.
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
 * non_empty_array_pair_ref :
 * T_AMPERSAND w_variable |
 * expr
 * T_DOUBLE_ARROW T_AMPERSAND w_variable
 */
public class Astnon_empty_array_pair_ref extends Ast
{
    private static final int NON_INDEXED_AMPERSAND     = 0;
    private static final int NON_INDEXED_REF           = 1;
    private static final int NON_INDEXED_NUM_CHILDREN = 2;

    private static final int INDEXED_KEY               = 0;
    private static final int INDEXED_ARROW             = 1;
    private static final int INDEXED_AMPERSAND        = 2;
    private static final int INDEXED_REF              = 3;
    private static final int INDEXED_NUM_CHILDREN     = 4;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_array_pair_ref(this);
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        // Callers must not ask for a pushed result; the list node and the single-child pair node
        // both pass false.
        assert (!push);
        CodeType code = new CodeType();
        assert getNumChildren() == NON_INDEXED_NUM_CHILDREN
            || getNumChildren() == INDEXED_NUM_CHILDREN;
        switch(getNumChildren())
        {
            case NON_INDEXED_NUM_CHILDREN:
                assert getChild(NON_INDEXED_AMPERSAND)instanceof AstTerminal_T_AMPERSAND;
                // The caller's ctx is ignored here, so the variable is always generated in
                // PREPARING_WRITE form, even inside a read context.
                code.addPush(getChild(NON_INDEXED_REF).generate(generator, true,
                        ExecutionContext.PREPARING_WRITE));
                code.add(new Op(this, (byte) -128, true));
                break;

            case INDEXED_NUM_CHILDREN:
                assert getChild(INDEXED_ARROW)instanceof AstTerminal_T_DOUBLE_ARROW;
                assert getChild(INDEXED_AMPERSAND) instanceof AstTerminal_T_AMPERSAND;
                // The four children are key, arrow, ampersand and variable. The key is generated
                // first with the incoming ctx, then the referenced variable.
                code.addPush(getChild(INDEXED_KEY).generate(generator, true, ctx));
                code.addPush(getChild(INDEXED_REF).generate(generator, true,
                        ExecutionContext.PREPARING_WRITE));
                code.add(new Op(this, (byte) -127, true));
                break;

            default:
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object data[] = new Object[] { this, getNumChildren() };
                    LOGGER.log(P8Level.SEVERE, "3009", data);
                }
                // Any other child count logs code 3009 when severe logging is enabled, then aborts
                // with FatalError.
                throw new FatalError("Unexpected number of children");                }

        code.setTick();
        return code;
    }
}
