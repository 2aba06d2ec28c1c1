/*
 * Constant node whose prepare step takes the integer already parsed into its token and stores it
 * as a PHP int.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.custom.IntegerToken;

public class AstTerminal_T_LNUMBER extends ConstantNode {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_LNUMBER(this);
    }

    @Override
    public void prepare() {
        // The token must be an IntegerToken; any other token type throws ClassCastException here.
        IntegerToken t = (IntegerToken) getToken();
        setValue(PHPValue.createInt(t.getValue()));
    }

}
