/*
 * Ast node whose generate wraps its token text in a PHP string, then emits an Op 5 carrying that
 * string, followed by an Op 46 with argument 1.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_INLINE_HTML extends Ast {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_INLINE_HTML(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push,
            ExecutionContext ctx) {

        CodeType code = new CodeType();
        String htmlStr = this.getToken().toString();

        // Empty text yields an empty CodeType, so no instructions are produced.
        if (htmlStr.length() == 0) {
            return code;
        }

        PHPValue html = PHPValue.createString(htmlStr);
        code.add(new Op(this, (byte) 5, html));
        code.add(new Op(this, (byte) 46, 1));
        // Taken together, the two ops must leave a net push count of zero; the push flag is never
        // consulted.
        assert code.getPushCount() == 0;
        return code;
    }

}
