/*
 * Ast node that dispatches itself to its visitor method and, when asked to generate code,
 * contributes no operations at all.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_END_HEREDOC extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_END_HEREDOC(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push,
            ExecutionContext ctx) {

        CodeType code = new CodeType();

        // The CodeType is returned empty whatever push says, so nothing is emitted or pushed.
        return code;
    }
}
