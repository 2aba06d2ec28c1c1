/*
 * Parse-tree node for a static class constant, dispatching to its own visitor method.
 */
package com.ibm.p8.engine.ast;

public class Aststatic_class_constant extends Astclass_constant {

	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAststatic_class_constant(this);
	}
}
