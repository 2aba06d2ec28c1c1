/*
 * Gives access to the argument list of a constructor call. A node with no children has no list,
 * and a node with three children holds the list at index 1.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astctor_arguments extends Ast {
	private static final int EMPTY = 0;
	private static final int NON_EMPTY = 3;
	private static final int PARAM_LIST = 1;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstctor_arguments(this);
	}

	public Astfunction_call_parameter_list getParameterList() {
		// Returns null for zero children, so callers must handle a missing list. Any count other
		// than 0 or 3 is logged as severe message 3007 and aborts with FatalError.
		switch (getNumChildren()) {
		case EMPTY:
			return null;
		case NON_EMPTY:
			return (Astfunction_call_parameter_list) getChild(PARAM_LIST);
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, getNumChildren() };
				LOGGER.log(P8Level.SEVERE, "3007", inserts);
			}

			throw new FatalError("Unexpected number of children: " + this);
		}
	}
}
