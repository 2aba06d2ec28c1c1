/*
 * Constant leaf whose prepare wraps the double held by its token as a double value.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.custom.DoubleToken;

public class AstTerminal_T_DNUMBER extends ConstantNode {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_DNUMBER(this);
	}

	@Override
	public void prepare() {
		// The token must be a DoubleToken; any other token type makes this cast throw
		// ClassCastException.
		DoubleToken t = (DoubleToken) getToken();
		setValue(PHPValue.createDouble(t.getValue()));
	}
}
