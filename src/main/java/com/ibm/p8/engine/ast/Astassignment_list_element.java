/*
 * A list-construct element node that reports zero keys in either direction and generates no key
 * code. Evaluating it always yields the single opcode 47, whatever the push flag or execution
 * context.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * Represents assignment list elements of PHP list construct.
 */
public class Astassignment_list_element extends KeysFirstNode {

    /**
     * received when visiting Astassignment_list_element node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstassignment_list_element(this);
    }

    @Override
    public int countKeys() {
        return 0;
    }

    @Override
    public int countReverseKeys() {
        return 0;
    }

    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();
        // Neither push nor ctx is consulted, so the emitted code is identical in every context.
        code.add(new Op(this, (byte) 47));
        return code;
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator) {
        return new CodeType();
    }
}
