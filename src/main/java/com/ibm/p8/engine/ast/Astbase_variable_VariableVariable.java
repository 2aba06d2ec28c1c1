/*
 * Generates code for a variable-variable node with two children, an indirection reference and a
 * variable. Its one key, counted in both directions, is the variable's name: generateKeys
 * evaluates the variable in READING context and appends the indirection's name code. Evaluation,
 * isset, unset and both assignment forms each emit a single opcode on this node. For evaluation,
 * the opcode depends on whether the context is preparing a write or a foreach.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Typeless class, because it can be a base_variable or static_member.
 */
public class Astbase_variable_VariableVariable extends WritableNode {
    /**
     * Child slots are the indirection reference at index 0 and the variable at index 1; every
     * generator that reads children asserts exactly two.
     */
    private static final int INDIRECTION = 0;
    private static final int VARIABLE = 1;
    private static final int EXPECTED_NUM_CHILDREN = 2;

    public Astbase_variable_VariableVariable(Ast ast) {
        super(ast);
    }

    /**
     * received when visiting Astbase_variable_VariableVariable node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstbase_variable_VariableVariable(this);
    }

    @Override
    public int countKeys() {
        return 1; // variable variable name
    }

    @Override
    public int countReverseKeys() {
        return 1; // variable variable name
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator) {
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        CodeType code = generateVariableName(generator, ExecutionContext.READING);
        return code;
    }

    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        CodeType code = new CodeType();
        // Both PREPARING_WRITE and PREPARING_FOREACH take opcode 80; every other context, READING
        // included, takes opcode 79.
        if (ctx == ExecutionContext.PREPARING_WRITE || ctx == ExecutionContext.PREPARING_FOREACH) {
            code.add(new Op(this, (byte) 80));
        }
        else {
            code.add(new Op(this, (byte) 79));
        }
        return code;
    }

    public CodeType generateVariableName(GeneratorContext generator, ExecutionContext ctx) {
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        // The variable child is generated with push=true before the indirection name code is
        // appended, so its code comes first; child 0 must be an Astsimple_indirect_reference or
        // the cast throws.
        CodeType code = getChild(VARIABLE).generate(generator, true, ctx);
        Astsimple_indirect_reference indirectionNode = (Astsimple_indirect_reference) getChild(INDIRECTION);
        code.add(indirectionNode.generateIndirectName(generator));
        code.setTick();
        return code;
    }

    @Override
    public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
        CodeType code = new CodeType();
        code.add(new Op(this, (byte) 1, ensureTrue));
        return code;
    }

    @Override
    public CodeType generateUnsetEval(GeneratorContext generator) {
        CodeType code = new CodeType();
        code.add(new Op(this, (byte) 2));
        return code;
    }

    @Override
    public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack) {
        CodeType code = new CodeType();
        code.add(new Op(this, (byte) 11, leaveCloneOnStack));
        return code;
    }

    @Override
    public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack) {
        CodeType code = new CodeType();
        code.add(new Op(this, (byte) 10, leaveOnStack));
        return code;
    }
}
