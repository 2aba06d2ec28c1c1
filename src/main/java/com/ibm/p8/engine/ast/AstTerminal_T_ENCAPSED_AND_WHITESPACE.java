package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.custom.PHPScanner;

/**
 * String without variable interpolation. For example: foo in "foo" or
 * " ${great}"
 */
public class AstTerminal_T_ENCAPSED_AND_WHITESPACE extends ConstantNode {

    @Override
    public void accept(AstVisitor avisitor) {
        // Dispatches to the visitor method specific to this literal-text node type.
        avisitor.visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(this);
    }

    /**
     * Escape processing happens here, so the stored value is the decoded text, not the raw token.
     */
    @Override
    public void prepare() {
        PHPValue val = PHPScanner.processEscapedString(getToken());
        setValue(val);
    }
}
