/*
 * Node for a single property in a dynamic class name chain; it only dispatches to its visitor.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astdynamic_class_name_variable_property extends Ast {
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdynamic_class_name_variable_property(this);
	}
}
