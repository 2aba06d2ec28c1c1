package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * Node for the element list of a static array. It has either no children or two, and only the
 * first of the two children produces code.
 */
public class Aststatic_array_pair_list extends Ast {

	/*
	 * Case with no static scalars in the array.
	 */
	private static final int EMPTY_NUM_CHILDREN = 0;

	/*
	 * Case with one or more static scalars in the array.
	 */
	private static final int LIST_NUM_CHILDREN = 2;

	/*
	 * Position of the first child in the two children list.
	 */
	private static final int LIST = 0;

	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAststatic_array_pair_list(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code;

		switch (this.getNumChildren()) {

		case EMPTY_NUM_CHILDREN:
			// An empty list emits no ops and is not ticked.
			code = new CodeType();
			break;

		case LIST_NUM_CHILDREN:
			// The list child receives the caller's push flag and context, and its code becomes
			// this node's result.
			code = this.getChild(LIST).generate(generator, push, ctx);
			// Only the non-empty case is ticked here. A static scalar that wraps this list ticks
			// its own code again.
			code.setTick();
			break;

		/*
		 * Any other number of children is unexpected.
		 */
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, this.getNumChildren() };
				LOGGER.log(P8Level.SEVERE, "3017", inserts);
			}
			throw new FatalError("Unexpected number of children: " + this.getNumChildren() + " in " + this);

		}

		return code;
	}
}
