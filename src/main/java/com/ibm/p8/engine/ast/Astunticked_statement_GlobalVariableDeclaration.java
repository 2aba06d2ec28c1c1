package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

/**
 * Wrap the generation of a "global" declaration.
 *
 */
public class Astunticked_statement_GlobalVariableDeclaration extends Astunticked_statement {

	/*
	 * Structure for this statement: the keyword, the declaration tree
	 * and a semi-colon.
	 */
	private static final int TREE = 1;
	private static final int EXPECTED_CHILDREN = 3;
	
	public Astunticked_statement_GlobalVariableDeclaration(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_GlobalVariableDeclaration(this);
	}
		
	/**
	 * Generation code for "global" declaration.  The code is that of the
	 * declaration tree.
	 * @param generator is the code generator
	 * @param push is passed on to the declaration tree
	 * @return the code generated for the declaration tree.
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN;
		// Unlike the other statements, push is forwarded as given and no zero push count is
		// asserted, so the caller's choice decides what the tree leaves on the stack.
		return getChild(TREE).generate(generator, push, ctx);
	}	
}
