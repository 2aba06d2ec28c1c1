/*
 * Generates code for a comma-separated echo list, which nests left-recursively. A one-child node
 * echoes one expression. A three-child node first generates the previous list, then echoes the
 * expression at index 2. Each expression is pushed and followed by its own op 46, so output
 * follows source order.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astecho_expr_list extends Ast {

	private static final int LEAF_EXPRESSION_TO_ECHO = 0;
	private static final int LEAF_EXPECTED_CHILDREN = 1;
	private static final int BRANCH_PREVIOUS_EXPRESSIONS = 0;
	private static final int BRANCH_EXPRESSION_TO_ECHO = 2;
	private static final int BRANCH_EXPECTED_CHILDREN = 3;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstecho_expr_list(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		// Echo leaves nothing on the stack, so callers must pass push false.
		assert (!push);

		CodeType code = new CodeType();
		Ast expressionToEcho = null;

		switch (getNumChildren()) {
		case LEAF_EXPECTED_CHILDREN:
			expressionToEcho = getChild(LEAF_EXPRESSION_TO_ECHO);
			break;

		case BRANCH_EXPECTED_CHILDREN:
			code.add(getChild(BRANCH_PREVIOUS_EXPRESSIONS).generate(generator,
					push, ctx));
			expressionToEcho = getChild(BRANCH_EXPRESSION_TO_ECHO);
			break;

		// Counts other than 1 or 3 are logged as severe message 3066 and raise FatalError.
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, getNumChildren() };
				LOGGER.log(P8Level.SEVERE, "3066", inserts);
			}

			throw new FatalError("Unexpected number of children in " + this
					+ ": " + getNumChildren());
		}

		code.add(expressionToEcho.generate(generator, true, ctx));
		// The previous list's code balances its own pushes, so exactly the one new value is on the
		// stack when op 46 is added with argument 1.
		assert (code.getPushCount() == 1);
		code.add(new Op(this, (byte) 46, 1));
		code.setTick();
		return code;
	}
}
