/*
 * Ast node that dispatches to its visitor and, during code generation, emits a single Op with code
 * 53 built from this node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_EXCLAMATION extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_EXCLAMATION(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push,
            ExecutionContext ctx) {

        CodeType code = new CodeType();

        // Callers must request a pushed result; with assertions enabled, push false fails here.
        assert push;
        code.add(new Op(this, (byte) 53));

        return code;
    }
}
