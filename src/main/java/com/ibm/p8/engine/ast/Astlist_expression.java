/*
 * Builds code for a list-destructuring node, with key counting and key generation taken from its
 * child at index 2. An assignment-list child has its code placed between op 118, which carries the
 * child's element count, and op 120. Any other child must be writable: after op 118 with count 1,
 * it gets a reverse sequence and then a by-value assignment.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * list_expression : T_LIST open_list_parentheses assignment_list
 * CLOSE_BRACKET
 * 
 * |
 * 
 * T_LIST open_list_parentheses keyed_assignment_list CLOSE_BRACKET
 */
public class Astlist_expression extends KeysFirstNode
{

    private static final int LISTTOKEN = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstlist_expression(this);
    }

    @Override
    public int countKeys ()
    {
        return getKeysFirstChild(LISTTOKEN).countKeys();
    }

    @Override
    public int countReverseKeys ()
    {
        return getKeysFirstChild(LISTTOKEN).countReverseKeys();
    }

    @Override
    public CodeType generateEval (GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        KeysFirstNode list = getKeysFirstChild(LISTTOKEN);

        CodeType code = new CodeType();

        if (list instanceof Astassignment_list)
        {
            CodeType code2 = list.generateEval(generator, false, ctx);
            Op op = code2.get(0);
            // The flag is true only when the child's first op has operation 47, so the child's
            // code must contain at least one op for get(0) to succeed.
            code.add(new Op(this, (byte) 118, ((Astassignment_list)list).countElements(),
                    op.getOperation() == 47));
            code.add(code2);
        }
        else
        {
            assert (list instanceof WritableNode);
            code.add(new Op(this, (byte) 118, 1, false));
            // The reverse depth is one more than the child's reverse-key count; a child reporting
            // 2 reverse keys gives generateReverse(generator, 3).
            code.add(generateReverse(generator, list.countReverseKeys() + 1));
            code.add(((WritableNode)list).generateAssignByValue(generator, false));
        }
        code.add(new Op(this, (byte) 120, push));
        return code;
    }

    @Override
    public CodeType generateKeys (GeneratorContext generator)
    {
        KeysFirstNode list = getKeysFirstChild(LISTTOKEN);
        CodeType code = list.generateKeys(generator);
        return code;
    }

}
