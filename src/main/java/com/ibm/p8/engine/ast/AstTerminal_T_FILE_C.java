/*
 * Constant node whose prepare step stores, as a PHP string, the file name this node reports.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_FILE_C extends ConstantNode {

    public AstTerminal_T_FILE_C(Ast ast) {
        super(ast);
    }

    public AstTerminal_T_FILE_C() {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_FILE_C(this);
    }

    /**
     * The string is fixed when prepare runs, from whatever getFileName returns at that moment.
     */
    @Override
    public void prepare() {
        setValue(PHPValue.createString(getFileName()));
    }
}
