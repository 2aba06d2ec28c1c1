/*
 * Constant leaf whose prepare sets its value to a string built from the token's text, taken
 * unchanged.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;

public class AstTerminal_T_CONSTANT_ENCAPSED_STRING extends ConstantNode {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(this);
	}

	@Override
	public void prepare() {
		setValue(PHPValue.createString(getToken().toString()));
	}
}
