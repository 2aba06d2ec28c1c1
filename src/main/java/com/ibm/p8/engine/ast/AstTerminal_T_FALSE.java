/*
 * Constant node whose prepare step fixes its value to PHP boolean false, whatever its token text
 * is.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_FALSE extends ConstantNode {

    public AstTerminal_T_FALSE(Ast ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_FALSE(this);
    }

    @Override
    public void prepare() {
        setValue(PHPValue.createBool(false));
    }
}
