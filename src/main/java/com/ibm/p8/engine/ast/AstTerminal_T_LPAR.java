/*
 * Ast node that dispatches itself to its visitor; its generate method is not meant to be reached
 * and yields empty code.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_LPAR extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_LPAR(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push,
            ExecutionContext ctx) {

        // With assertions enabled, any call fails here; otherwise an empty CodeType is returned.
        assert false : "Never called";

        return new CodeType();
    }
}
