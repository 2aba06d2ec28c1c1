package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * isset over a left-recursive list: one child is a single element, while three children hold the
 * rest of the list at 0 and the current element at 2.
 */
public class Astisset_variables extends Ast
{
	private static final int SINGLE_ELEMENT_TO_CHECK = 0;
	private static final int SINGLE_ELEMENT_EXPECTED_CHILDREN = 1;

	private static final int LIST_MORE_ELEMENTS = 0;
	private static final int LIST_ELEMENT_TO_CHECK = 2;
	private static final int LIST_EXPECTED_CHILDREN = 3;

	public Astisset_variables()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstisset_variables(this);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		CodeType code;

		switch(getNumChildren()) {
			case SINGLE_ELEMENT_EXPECTED_CHILDREN: {

				// Element checks are always generated with push false; push only decides whether
				// the op with byte 47 follows.
				code = getWritableChild(generator.getRuntime(), SINGLE_ELEMENT_TO_CHECK).generateKeysFirstIsSet(generator, false);

				if(!push) {
					// remove expression result from stack
					code.add(new Op(this, (byte) 47));
				}
				break;
			}
			case LIST_EXPECTED_CHILDREN: {
				assert( getChild(LIST_MORE_ELEMENTS) instanceof Astisset_variables);

				// This sequence will be executed BEFORE running the children generated code below:
				CodeType tempcode = getWritableChild(generator.getRuntime(), LIST_ELEMENT_TO_CHECK)
					.generateKeysFirstIsSet(generator, false);

				if(push) {
					tempcode.add(new Op(this, (byte) 39));
				} else {
					// remove expression result from stack
					tempcode.add(new Op(this, (byte) 47));
				}

				// Generate the remaining elements first, then jump over the current
				// element's code, whose size is passed on.
				int size = tempcode.size();
				// The 2 covers the ops with bytes 48 and 9 added after the earlier elements. For
				// example, a 5-entry tempcode gives the inner list 7 and byte 9 the operand 5.
				code = ((Astisset_variables)getChild(LIST_MORE_ELEMENTS)).generate(generator, push, ctx, size + 2);
				code.add(new Op(this, (byte) 48));
				code.add(new Op(this, (byte) 9, size));

				// This element's code goes last, after the earlier elements, so elements are
				// checked in source order.
				code.add(tempcode);

				break;
			}
			default:
			{
				if(LOGGER.isLoggable(P8Level.SEVERE)) {
					Object[] inserts = {this, getNumChildren()};
					LOGGER.log(P8Level.SEVERE, "3034", inserts);
				}
				throw new FatalError("Unexpected number of children in " + this + ": " + getNumChildren());
			}
		}

		// isset() may or may not have a push at the end, according to usage.
		code.setTick();
		// Whatever the shape, exactly one value remains when push is true and none otherwise.
		assert code.getPushCount() == (push ? 1 : 0) : code;

        return code;
	}

	/**
	 * Same as generate, but size is the length of the code that follows this node's output in the
	 * enclosing sequence.
	 */
	private CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx, int size) {
		CodeType code;

		switch(getNumChildren()) {
			case SINGLE_ELEMENT_EXPECTED_CHILDREN: {

				// The single element is the innermost entry; it adds no op with byte 9 and ignores
				// size.
				code = getWritableChild(generator.getRuntime(), SINGLE_ELEMENT_TO_CHECK).generateKeysFirstIsSet(generator, false);

				if(!push) {
					// remove expression result from stack
					code.add(new Op(this, (byte) 47));
				}
				break;
			}
			case LIST_EXPECTED_CHILDREN: {
		   		assert( getChild(LIST_MORE_ELEMENTS) instanceof Astisset_variables);

				// This sequence will be executed BEFORE running the children generated code below:
				CodeType tempcode = getWritableChild(generator.getRuntime(), LIST_ELEMENT_TO_CHECK)
					.generateKeysFirstIsSet(generator, false);

				if(push) {
					tempcode.add(new Op(this, (byte) 39));
				} else {
					// remove expression result from stack
					tempcode.add(new Op(this, (byte) 47));
				}

				// Accumulate the size of the code already generated for the following elements.
				size += tempcode.size();
				// size now spans this element's code plus everything after it. For example, 7
				// passed in with a 4-entry tempcode gives byte 9 the operand 11 and the inner list
				// 13.
				code = ((Astisset_variables)getChild(LIST_MORE_ELEMENTS)).generate(generator, push, ctx, size + 2);
				code.add(new Op(this, (byte) 48));
				code.add(new Op(this, (byte) 9, size));

				code.add(tempcode);

				break;
			}
			default:
			{
				if(LOGGER.isLoggable(P8Level.SEVERE)) {
					Object[] inserts = {this, getNumChildren()};
					LOGGER.log(P8Level.SEVERE, "3034", inserts);
				}
				throw new FatalError("Unexpected number of children in " + this + ": " + getNumChildren());
			}
		}

		// isset() may or may not have a push at the end, according to usage.
		code.setTick();
		assert code.getPushCount() == (push ? 1 : 0) : code;

        return code;
	}


}
