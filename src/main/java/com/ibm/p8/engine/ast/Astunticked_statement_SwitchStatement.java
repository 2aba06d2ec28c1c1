/*
 * Compiles a switch into a run of case tests followed by the case bodies in source order. The
 * constructor flattens the nested case lists into caseList and records the index of the last
 * default block, and generate relies on both. Each non-default test carries its own branch, which
 * is later resolved to the start of that case's body. One branch placed after the tests goes to
 * the default body, or past the whole switch if there is no default. Break and continue branches
 * from the bodies are collected at this switch's own loop level.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;

import java.util.ArrayList;

/**
 * switch (expr) switch_case_list
 */
public final class Astunticked_statement_SwitchStatement extends Astunticked_statement {

    // stmt: T_SWITCH '(' expr ')' switch_case_list
    private static final int EXPECTED_NUM_CHILDREN = 5;
    private static final int EXPRESSION = 2;
    private static final int CASE_LIST = 4;
    /**
     * Case blocks in source order, built once by the constructor.
     */
    private ArrayList<Astcase_block> caseList = null;

    private static final int DEFAULT_INDEX_UNINITIALIZED = -2;
    private static final int NO_DEFAULT_CASE = -1;
    /**
     * Holds DEFAULT_INDEX_UNINITIALIZED (-2) until the constructor sets it, and generate asserts
     * that it was set.
     */
    private int defaultCaseIndex = DEFAULT_INDEX_UNINITIALIZED;

    public Astunticked_statement_SwitchStatement(Astunticked_statement generic) {
        super(generic);

        // caseList must be filled before getDefaultCaseIndex runs, because that method scans it.
        caseList = getFlattenedCaseList(
                   ((Astswitch_case_list) getChild(4)).getCaseList(),
                   new ArrayList<Astcase_block>());

        defaultCaseIndex = getDefaultCaseIndex();
    }

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstunticked_statement_SwitchStatement(this);
    }

    /**
     * Returns the index of the last 'default' case block, or NO_DEFAULT_CASE if there is none.
     */
    private int getDefaultCaseIndex() {
        int defaultCasePosition = NO_DEFAULT_CASE;

        // Because the scan runs from the end, defaults at positions 1 and 3 give index 3.
        for (int i = caseList.size() - 1; i >= 0; --i) {
            if (caseList.get(i).isDefaultCase()) {
                defaultCasePosition = i;
                break;
            }
        }

        return defaultCasePosition;
    }

    /**
     * The child list is visited before this node's block is appended, so the deepest block comes
     * first: for the chain C -> B -> A, with A deepest, the result is [A, B, C]. Levels whose
     * block is null add nothing.
     */
    private ArrayList<Astcase_block> getFlattenedCaseList(Astcase_list caselist, ArrayList<Astcase_block> flattened) {
        // base-case condition(s)
        if (caselist == null) {
            return flattened;
        }

        // recurse until there are no more
        Astcase_list childList = caselist.getChildCaseList();
        getFlattenedCaseList(childList, flattened);

        Astcase_block caseBlock = caselist.getCaseBlock();
        if (caseBlock != null) {
            // add the case on pop
            flattened.add(caseBlock);
        }

        return flattened;
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();
        
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        // The subject expression is generated once and pushed before any case test is emitted.
        code.addPush1(getChild(EXPRESSION).generate(generator, true, ctx));
        
        assert caseList != null;
        assert defaultCaseIndex != DEFAULT_INDEX_UNINITIALIZED;
        
        // Filling the list with null lets branches be set by case index; default entries stay null
        // until the default branch is placed.
        ArrayList<Op> branches = new ArrayList<Op>(caseList.size());
        for (int i = 0; i < caseList.size(); ++i) {
            branches.add(null);
        }
        
        for (int i = 0; i < caseList.size(); ++i) {
            Astcase_block caseBlock = caseList.get(i);
            
            if (!caseBlock.isDefaultCase()) {
                Op caseBranch = new Op(caseList.get(i), (byte) 7, 0);
                branches.set(i, caseBranch);
                code.addFlat(caseBlock.generateCaseTest(generator, ctx, caseBranch));
            }
        }
        code.add(new Op(this, (byte) 47));

        // Control reaches this branch when no case test branched away. It leads to the default
        // body, or to the end of the switch when there is no default.
        Op defaultBranch = new Op(this, (byte) 7, 0);
        code.add(defaultBranch);
        if (defaultCaseIndex != NO_DEFAULT_CASE) {
            branches.set(defaultCaseIndex, defaultBranch);
        }

        // A new loop level is opened so that break and continue in the case bodies are recorded
        // against this switch.
        generator.pushLoops();
        for (int i = 0; i < caseList.size(); ++i) {
            Astcase_block caseBlock = caseList.get(i);
            
            Op caseBranch = branches.get(i);
            if (caseBranch != null) {
                // The offset counts from the op after the branch. With the branch at index 4 and
                // code.size() 10, the offset is 10 - 5 = 5, which lands on the first op of the
                // body about to be appended.
                caseBranch.resolveBranch(code.size() - (code.indexOf(caseBranch) + 1));
            }
            
            // Bodies are placed back to back with no branch between them, so control falls through
            // into the next case unless the body breaks.
            code.addFlat(caseBlock.generateCaseBlock(generator, ctx));
        }
        LoopNest loopNest = generator.popLoops();
        code.resolveBranches(this, generator, loopNest.getContinues());
        code.resolveBranches(this, generator, loopNest.getBreaks());
        // This is resolved only after every body is appended, so that without a default the branch
        // skips to the end of the switch.
        if (defaultCaseIndex == NO_DEFAULT_CASE) {
            defaultBranch.resolveBranch(code.size() - (code.indexOf(defaultBranch) + 1));
        }
        
        assert code.getPushCount() == 0;
        return code;
    }
}
