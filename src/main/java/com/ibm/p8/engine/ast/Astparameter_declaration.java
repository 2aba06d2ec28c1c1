/*
 * Each by-reference position is one higher than its by-value counterpart, and each count with a
 * default is two above the count without one.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

// Child positions and counts for by-value and by-reference parameter declarations.
public class Astparameter_declaration extends Ast {
	public static final int IS_HINTED_POS=0;
	
	/**
	 * A by-value declaration without a default has 2 children and ends at its name; with a default
	 * it has 4, and the default sits at 3.
	 */
	public static final int BY_VALUE_NAME_POS = 1;
	public static final int BY_VALUE_EXPECTED_CHILDREN = 2;
	public static final int BY_VALUE_DEFAULT_POS = 3;
	public static final int BY_VALUE_WITH_DEFAULT_EXPECTED_CHILDREN = 4;
	
	public static final int BY_REF_NAME_POS = 2;
	public static final int BY_REF_EXPECTED_CHILDREN = 3;
	public static final int BY_REF_DEFAULT_VALUE_POS = 4;
	public static final int BY_REF_WITH_DEFAULT_EXPECTED_CHILDREN = 5;
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstparameter_declaration(this);
	}

}
