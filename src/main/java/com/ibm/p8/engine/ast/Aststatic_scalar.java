/*
 * Generates a static scalar by choosing a child from the child count. One child means a constant
 * at child 0. Three children mean an encapsed list at child 1. Four mean an array, whose pair list
 * at child 2 is generated after an Op that starts the array. Whichever branch runs, setTick is
 * called on the result before it is returned.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Aststatic_scalar extends Ast {

	/*
	 * Case with a constant.
	 */
	private static final int CONSTANT_EXPECTED_CHILDREN = 1;
	private static final int CONSTANT = 0;

	/*
	 * Case with a static encaps list.
	 */
	private static final int ENCAPSED_EXPECTED_CHILDREN = 3;
	private static final int ENCAPSED = 1;

	/*
	 * Case with a static array.
	 */
	private static final int ARRAY_EXPECTED_CHILDREN = 4;
	private static final int ARRAY = 2;

	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAststatic_scalar(this);
	}

	/**
	 * Example: a node with four children emits the array-start Op and then the code of child 2; a
	 * node with two children logs and throws FatalError.
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code;
		switch (this.getNumChildren()) {

		case CONSTANT_EXPECTED_CHILDREN:
			code = this.getChild(CONSTANT).generate(generator, push, ctx);
			break;

		case ENCAPSED_EXPECTED_CHILDREN:
			code = this.getChild(ENCAPSED).generate(generator, push, ctx);
			break;

		case ARRAY_EXPECTED_CHILDREN:
			code = new CodeType();
			// Start a new array before its elements are generated
			code.add(new Op(this, (byte) 81));
			code.add(this.getChild(ARRAY).generate(generator, push, ctx));
			break;

		/*
		 * Any other number of children is unexpected.
		 */
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, this.getNumChildren() };
				LOGGER.log(P8Level.SEVERE, "3018", inserts);
			}
			throw new FatalError("Unexpected number of children: " + this.getNumChildren() + " in " + this);

		}

		// Reached only by the three accepted shapes, since the default case always throws.
		code.setTick();
		return code;
	}

}
