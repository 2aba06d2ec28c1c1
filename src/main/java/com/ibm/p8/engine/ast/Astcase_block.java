package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * <code>
 * case_list:
 *     case_list case_separator expression case_block
 *    |
 * default_statement:
 *     T_DEFAULT T_COLON block
 * </code>
 */
public class Astcase_block extends Ast {
    /**
     * A default case has three children (T_DEFAULT, T_COLON, block); any other count is treated as
     * an expression case.
     */
    private static final int DEFAULT_CASE_NUM_CHILDREN = 3;
    private static final int CONDITION_EXPRESSION = 1;

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstcase_block(this);
    }

    public boolean isDefaultCase() {
        return getNumChildren() == DEFAULT_CASE_NUM_CHILDREN;
    }

    /**
     * Generates code that tests condition against expression specified in the case construct
     * 
     * @param generator 
     * @param ctx Execution context
     * @param matchBranch Branch op taken when condition matches
     * @return Generated code
     */
    public CodeType generateCaseTest(GeneratorContext generator, ExecutionContext ctx, Op matchBranch) {
        CodeType code = new CodeType();
        // Only expression cases have a CONDITION_EXPRESSION child, so this must never be called
        // for the default case.
        assert !isDefaultCase();

        code.add(new Op(this, (byte) 48));
        code.addPush1(getChild(CONDITION_EXPRESSION).generate(generator, true, ctx));
        code.add(new Op(this, (byte) 15));
        code.add(new Op(this, (byte) 9, 2));
        code.add(new Op(this, (byte) 47));
        // The branch op comes from the caller and is appended last, after the condition has been
        // evaluated and compared.
        code.add(matchBranch);
        // The tracked push count ends at -1 here; reset it to zero.
        assert code.getPushCount() == -1;
        code.setPushCount(0);
        return code;
    }

    /**
     * Generates code for case block.
     * 
     * @param generator 
     * @param ctx Execution context
     * @return Generated code
     */
    public CodeType generateCaseBlock(GeneratorContext generator, ExecutionContext ctx) {
        CodeType code = new CodeType();
        // The block is always the last child, so this works for both the default and the
        // expression form; it must leave nothing pushed.
        code.addFlat(getChild(getNumChildren() - 1).generate(generator, false, ctx));
        code.setTick();
        assert code.getPushCount() == 0;
        return code;
    }
}
