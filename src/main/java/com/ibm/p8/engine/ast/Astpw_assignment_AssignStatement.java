package com.ibm.p8.engine.ast;

/**
 * NUM_CHILDREN equals the base EXPECTED_CHILDREN; this class only overrides the visitor callback.
 */
public class Astpw_assignment_AssignStatement extends Astpw_assignment {

	/** The Constant NUM_CHILDREN. */
	public static final int NUM_CHILDREN = 3;

	/**
	 * Constructor; creates node from a parent; propagates settings.
	 * 
	 * @param ast
	 *            likely input ast from a parser; <i>the template to use for
	 *            creation</i>
	 */
	public Astpw_assignment_AssignStatement(Astpw_assignment ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstpw_assignment_AssignStatement(this);
	}
}
