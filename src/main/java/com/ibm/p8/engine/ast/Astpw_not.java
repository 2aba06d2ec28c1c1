/*
 * Generates code for a prefix negation whose child 0 is the mark token and child 1 the operand.
 * The operand's code always runs, so its side effects happen even when only the statement matters.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_not extends Ast
{
	private static final int EXPECTED_NUM_CHILDREN = 2;
	private static final int EXCLAMATION_MARK      = 0;
	private static final int VALUE_TO_BE_NEGATED   = 1;

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstpw_not(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
	{
		// The mark child itself produces no code; only the operand at index 1 is generated.
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;
		CodeType code = new CodeType();

		// the operand is always pushed; it is negated or discarded afterwards
		code.addPush1(getChild(VALUE_TO_BE_NEGATED).generate(generator, true, ctx));
		if (push)
		{
			code.add(new Op(this, (byte) 53));
		}
		else
		{
			code.add(new Op(this, (byte) 47));
		}

		code.setTick();
		return code;
	}
}
