/*
 * Generates code for a class name reference with exactly one child. A literal T_STRING name
 * becomes a string value emitted with opcode 5. Any other child is generated as an expression with
 * the caller's push flag and context.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * class_name_reference:
 *      T_STRING
 *      | {dynamic-class-name-reference}
 */
public class Astclass_name_reference extends Ast {
    private static final int CLASS_NAME = 0;
    private static final int EXPECTED_NUM_CHILDREN = 1;
    
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_name_reference(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        // Callers must pass push=true; the literal branch ignores the flag and emits its value
        // unconditionally.
        assert push;
        
        Ast classNameNode = getChild(CLASS_NAME);
        if (classNameNode instanceof AstTerminal_T_STRING) {
            CodeType code = new CodeType();
            PHPValue className = PHPValue.createString(classNameNode.getToken().toString());
            code.add(new Op(this, (byte) 5, className));
            return code;
        }
        else {
            return classNameNode.generate(generator, push, ctx);
        }

    }
}
