/*
 * Generates code that pushes exactly one variable name onto the stack. With one child, the name is
 * a string constant built from the token text. With three children, it is the middle expression
 * evaluated in reading context. Any other child count is logged as severe and raised as a fatal
 * error. getConstantName exposes the token text only for the one-child form, so callers can tell
 * fixed names from computed ones.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astvariable_name extends Ast {

	private static final int STRING = 0;
	private static final int STRING_EXPECTED_CHILDREN = 1;
	private static final int EXPRESSION = 1;
	private static final int EXPRESSION_EXPECTED_CHILDREN = 3;
		
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable_name(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		
		CodeType code = new CodeType();

		// Callers must always ask for the name to be pushed, because both branches push one value
		// whatever the flag says.
		assert push;
		switch(getNumChildren()) {
		case STRING_EXPECTED_CHILDREN:
			PHPValue name = PHPValue.createString(getChild(STRING).getToken().toString());
			code.add(new Op(this, (byte) 5, name));
			break;

		case EXPRESSION_EXPECTED_CHILDREN:
			code.addPush1(getChild(EXPRESSION).generate(generator, true, ExecutionContext.READING));
			break;

		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = {this, getNumChildren()};
				LOGGER.log(P8Level.SEVERE, "3070", inserts);
			}
			throw new FatalError("Unexpected number of children in" + this + ": " + getNumChildren());
		}
		
		code.setTick();
		assert code.getPushCount() == 1;

		return code;
	}

	/**
	 * Get the constant that this variable_name holds. Returns null if it is not constant.
	 *  
	 * @return Constant that this variable_name holds. Returns null if it is not constant.
	 */
	public String getConstantName(){
		String nm = null;
		
		// For the three-child form the name is only known at run time, so null is returned.
		if (getNumChildren() == STRING_EXPECTED_CHILDREN){
			nm = getChild(STRING).getToken().toString();
		}

		return nm;
	}

}
