package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * Variable inside an interpolated string, chosen by child count: 1 for a plain variable, 3 for
 * member or brace forms, 4 or 6 for an array offset. Always pushes exactly one value.
 */
public class Astencaps_var extends Ast {

	private static final int SIMPLE_VARIABLE = 1;
	private static final int THREE_CHILD_CASE = 3;
	private static final int ARRAY_WITH_4_CHILDREN = 4;
	private static final int ARRAY_WITH_6_CHILDREN = 6;
	private static final int OBJECT_VARIABLE = 0;
	private static final int OBJECT_FIELD = 2;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstencaps_var(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		assert (push);
		CodeType code;
		switch (getNumChildren()) {
		case SIMPLE_VARIABLE:
			code = getChild(0).generate(generator, push, ctx);
			break;

		case THREE_CHILD_CASE:
			code = generateThreeChildren(generator, push);
			break;
			
		case ARRAY_WITH_4_CHILDREN:
			// Four children: the array is at 0 and the key at 2.
			code = generateArray(generator, 0, 2, ctx);
			break;
			
		case ARRAY_WITH_6_CHILDREN:
			// Six children: the array is at 1 and the key at 3.
			code = generateArray(generator, 1, 3, ctx);
			break;

		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, getNumChildren() };
				LOGGER.log(P8Level.SEVERE, "3008", inserts);
			}

			throw new FatalError("Invalid number of children: "
					+ getNumChildren());
		}

		assert (code.getPushCount() == 1) : code;
		code.setTick();
		return code;
	}

	private CodeType generateThreeChildren(GeneratorContext generator,
			boolean push) {

		Ast child1 = getChild(1);
		CodeType code;

		// Three children with an object operator: the variable, the operator, then the member
		// name.
		if (child1 instanceof AstTerminal_T_OBJECT_OPERATOR) {
			code = new CodeType();

			/*
			 * Pattern: <id> T_OBJECT_OPERATOR <id> This child needs to be read
			 * as an id, don't recursively call generate
			 */
			String memberName = getChild(OBJECT_FIELD).getToken().toString();
			assert (memberName != null);

			// The object is read first; the member name is carried as a constant on the op and
			// takes no stack slot.
			code.add(getChild(OBJECT_VARIABLE).generate(generator, true,
					ExecutionContext.READING));
			code.add(new Op(this, (byte) 99, memberName));

		} else if (getChild(OBJECT_VARIABLE) instanceof AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES
				&& (child1 instanceof AstTerminal_T_STRING_VARNAME
						|| child1 instanceof Astreference_variable)) {

			/*
			 * Pattern T_DOLLAR_OPEN_CURLY_BRACES, T_STRING_VARNAME,
			 * T_CURLY_CLOSE
			 * or
			 * Pattern T_DOLLAR_OPEN_CURLY_BRACES, reference_variable, T_CURLY_CLOSE
			 */
			code = child1.generate(generator, push, ExecutionContext.READING);
		} else if (getChild(OBJECT_VARIABLE) instanceof AstTerminal_T_CURLY_OPEN
				&& (child1 instanceof AstTerminal_T_VARIABLE
						|| child1 instanceof Astbase_variable_VariableVariable
						|| child1 instanceof Astreference_variable
						|| child1 instanceof Astvariable)) {

			/*
			 * This case will cover anything that resolves to a variable:
			 * variable, reference variable etc.
			 */
			code = child1.generate(generator, push,
					ExecutionContext.READING);
		} else {

			/*
			 * This case will cover all other expr cases: the expression
			 * yields the name of the variable to read
			 */
			code = getChild(1).generate(generator, true,
					ExecutionContext.READING);
			// Consumes the name pushed above, so that one value remains.
			code.add(new Op(this, (byte) 79));
		}

		return code;
	}
	
	private CodeType generateArray(GeneratorContext generator, int arrayNodePos, int keyNodePos, ExecutionContext ctx) {
		// The array is always read, whatever the context, before its key is handled.
		CodeType code = this.getChild(arrayNodePos).generate(generator, true, ExecutionContext.READING);
		
		// Writable access is requested only in write-preparing contexts and is passed on the
		// offset op.
		boolean wantWritable = ((ctx == ExecutionContext.PREPARING_WRITE) || (ctx == ExecutionContext.READING_AND_PREPARING_WRITE));
		
		Ast keyNode = this.getChild(keyNodePos);
		
		if (keyNode instanceof AstTerminal_T_STRING) {
			/*
			 * Special case for a key with no $ in front. So in "$a[b]" b is interpreted as a string
			 */
			PHPValue arrayKey = PHPValue.createString(keyNode.getToken().toString());
			// A bare-word key travels as a constant string on the op and nothing is pushed for it.
			// For example, "$a[b]" uses the key "b".
			code.add(new Op(this, (byte) 115, arrayKey, wantWritable));
		} else {
			/*
			 * General case for a key expression
			 */
			code.add(keyNode.generate(generator, true, ExecutionContext.READING));
			// With a null constant key, the key is the value pushed just above.
			code.add(new Op(this, (byte) 115, (PHPValue) null, wantWritable));
		}
		
		return code;
	}
}
