package com.ibm.p8.engine.ast;

/**
 * This class reuses Astpw_assignment generation; accept is the only override.
 */
public class Astpw_assignment_AssignXorStatement extends Astpw_assignment {
	/**
	 * Constructor; creates node from a parent; propagates settings.
	 * 
	 * @param ast
	 *            likely input ast from a parser; <i>the template to use for
	 *            creation</i>
	 */
	public Astpw_assignment_AssignXorStatement(Astpw_assignment ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstpw_assignment_AssignXorStatement(this);
	}
}
