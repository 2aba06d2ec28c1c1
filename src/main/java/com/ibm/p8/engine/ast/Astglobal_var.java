/*
 * Generates code for one entry of a global declaration, picking the form by child count and ending
 * with a single op 114 that carries a variable name. For a one-child plain variable, the name is
 * read at generation time and no code precedes the op. For the two-, three- and four-child forms,
 * a child is generated with push forced true and the op gets a null name. Any other count is
 * logged and raised as a FatalError.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astglobal_var extends Ast
{
	private static final int SIMPLE_VARIABLE = 0;
	private static final int SIMPLE_VARIABLE_EXPECTED_CHILDREN = 1;

	private static final int VARIABLE_VARIABLE = 1;
	private static final int VARIABLE_VARIABLE_EXPECTED_CHILDREN = 2;

	private static final int EXPRESSION_VARIABLE = 2;
	private static final int EXPRESSION_VARIABLE_EXPECTED_CHILDREN = 4;

	/**
	 * The curly form keeps its expression at index 1, the same index as the variable-variable
	 * form. Only the child count tells the two apart.
	 */
	private static final int CURLY_EXPRESSION_VARIABLE = 1;
	private static final int CURLY_EXPRESSION_VARIABLE_EXPECTED_CHILDREN = 3;

	public Astglobal_var()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstglobal_var(this);
	}

	/**
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code;
		String varName = null;

		// The child count picks the form. For example, four children selects the expression form,
		// and index 2 is generated.
		switch(getNumChildren()) {
			case SIMPLE_VARIABLE_EXPECTED_CHILDREN:
				// Only this case sets varName, and it produces no code before the op.
				varName = ((AstTerminal_T_VARIABLE)getChild(SIMPLE_VARIABLE)).getVariableName();
				code = new CodeType();
				break;
			case VARIABLE_VARIABLE_EXPECTED_CHILDREN:
				code = getChild(VARIABLE_VARIABLE).generate(generator, true, ctx);
				break;
			case CURLY_EXPRESSION_VARIABLE_EXPECTED_CHILDREN:
				code = getChild(CURLY_EXPRESSION_VARIABLE).generate(generator, true, ctx);
				break;
			case EXPRESSION_VARIABLE_EXPECTED_CHILDREN:
				code = getChild(EXPRESSION_VARIABLE).generate(generator, true, ctx);
				break;
			// Any other count is logged at SEVERE with message id 3062 and then aborts generation.
			default:
				if(LOGGER.isLoggable(P8Level.SEVERE)) {
					Object[] inserts = {this, getNumChildren()};
					LOGGER.log(P8Level.SEVERE, "3063", inserts);
				}
				throw new FatalError("Unexpected number of children in " + this + ": " + getNumChildren());

		}

		// varName is still null here in every case except the one-child case.
		code.add(new Op(this, (byte) 114, varName));

		// The finished code is expected to report a push count of zero, even in the forms whose
		// child was generated with push set.
		assert(code.getPushCount() == 0);

		return code;
	}
}
