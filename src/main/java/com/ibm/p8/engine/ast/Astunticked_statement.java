package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * Statement node with no code generation of its own. It can be built empty or as a copy of
 * another.
 */
public class Astunticked_statement extends Ast {

	public static final int IDENTIFIER = 0;

	/**
	 * Needed because declaring the copy constructor removes Java's implicit no-argument
	 * constructor.
	 */
	public Astunticked_statement() {};

	/**
	 * Creates a copy of the given statement node.
	 *
	 * @param generic the node to copy
	 */
	public Astunticked_statement(final Astunticked_statement generic) {
		super(generic);
	}


	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAstunticked_statement(this);
	}

}
