/*
 * Generates code for a class-constant access with three children: the class name at 0 and the
 * constant name at 2. It emits the constant name as a string value, then opcode 110 carrying the
 * class name. When push is false, opcode 47 is appended after these.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * implementation of class constant retrieval
 * useing production of format "class_constant"
 */
public class Astclass_constant extends Ast {
    private static final int CLASS_NAME = 0;
    private static final int CONST_NAME = 2;
    private static final int EXPECTED_CHILDREN = 3;

    /**
     * received when visiting Astclass_constant node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_constant(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();

        assert getNumChildren() == EXPECTED_CHILDREN;

        String className = getChild(CLASS_NAME).getToken().toString();
        String constName = getChild(CONST_NAME).getToken().toString();

        // push constant name:
        // let interpreter decide how to proceed
        PHPValue classConstantValue = PHPValue.createString(constName);
        // The constant-name value is emitted before opcode 110, which takes only the class name as
        // its operand, so this order must be kept.
        code.add(new Op(this, (byte) 5, classConstantValue));
        code.add(new Op(this, (byte) 110, className));

        if (!push) {
            code.add(new Op(this, (byte) 47));
        }
        code.setTick();

        return code;
    }
}
