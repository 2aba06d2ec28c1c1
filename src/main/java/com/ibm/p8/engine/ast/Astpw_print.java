/*
 * Generates code for a print node. The single argument child is evaluated as a read that must
 * leave exactly one value, and op 46 with operand 1 is appended. When the caller wants a result,
 * an op 5 carrying the integer 1 follows, since PHP's print evaluates to 1.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implementation of print statement generator.
 */
public class Astpw_print extends Ast
{
    // children count
	private final static int EXPECTED_CHILDREN = 2;

	/**
	 * Index of the argument child; child 0 is never generated here.
	 */
	private final static int ARGUMENT = 1;
	
    public Astpw_print()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_print(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
    	assert(getNumChildren() == EXPECTED_CHILDREN);
    	CodeType code = getChild(ARGUMENT).generate(generator, true, ExecutionContext.READING);
    	assert(code.getPushCount() == 1) :
    	    "Print should only take one argument, got: " + code.getPushCount();
    	code.add(new Op(this, (byte) 46, 1));
    	
    	if (push)
    	{
	        PHPValue one = PHPValue.createInt(1);
	    	code.add(new Op(this, (byte) 5, one));
    	}

    	code.setTick();
    	return code;
	}
}
