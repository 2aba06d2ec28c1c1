/*
 * Inherits all array-pair behaviour and overrides only its visitor dispatch.
 */
package com.ibm.p8.engine.ast;

public class Astnon_empty_static_array_pair extends Astnon_empty_array_pair {
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstnon_empty_static_array_pair(this);
	}

}
