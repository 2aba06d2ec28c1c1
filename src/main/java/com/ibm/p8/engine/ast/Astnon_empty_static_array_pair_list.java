/*
 * Inherits array-pair-list behaviour and changes only which visitor method is called.
 */
package com.ibm.p8.engine.ast;

public class Astnon_empty_static_array_pair_list extends Astnon_empty_array_pair_list {
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstnon_empty_static_array_pair_list(this);
	}
	
}
