/*
 * Generates code for a global declaration list stored as a left-recursive chain. A three-child
 * node holds the earlier list at index 0 and the current entry at index 2, while a one-child leaf
 * holds just the first entry. Recursing into index 0 before adding the current entry emits the
 * entries' code in list order. Push and context pass unchanged to every child.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astglobal_var_list extends Ast
{
	private static final int NODE_PREVIOUS_LIST = 0;
	private static final int NODE_CURRENT = 2;
	private static final int NODE_EXPECTED_CHILDREN = 3;

	private static final int LEAF_CURRENT = 0;
	private static final int LEAF_EXPECTED_CHILDREN = 1;

	public Astglobal_var_list()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstglobal_var_list(this);
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		CodeType code = new CodeType();

		switch(getNumChildren()) {
			case NODE_EXPECTED_CHILDREN:
			{
				// The earlier list must be added first. Reversing these two lines would emit the
				// entries backwards.
				code.add(getChild(NODE_PREVIOUS_LIST).generate(generator, push, ctx));
				code.add(getChild(NODE_CURRENT).generate(generator, push, ctx));
				break;
			}
			case LEAF_EXPECTED_CHILDREN:
			{
				code.add(getChild(LEAF_CURRENT).generate(generator, push, ctx));
				break;
			}
			// Any other child count is logged at SEVERE with message id 3062 and aborts with
			// FatalError.
			default:
			{
				if(LOGGER.isLoggable(P8Level.SEVERE)) {
					Object[] inserts = {this, getNumChildren()};
					LOGGER.log(P8Level.SEVERE, "3062", inserts);
				}
				throw new FatalError("Unexpected number of children in " + this + ": " + getNumChildren());
			}
		}

		return code;
	}
}
