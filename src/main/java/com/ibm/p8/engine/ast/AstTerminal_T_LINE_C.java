/*
 * Constant node whose prepare step stores this node's line number as a PHP integer.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_LINE_C extends ConstantNode {

    public AstTerminal_T_LINE_C(Ast ast) {
        super(ast);
    }

    public AstTerminal_T_LINE_C() {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_LINE_C(this);
    }

    @Override
    public void prepare() {
        setValue(PHPValue.createInt(getLineNumber()));
    }
}
