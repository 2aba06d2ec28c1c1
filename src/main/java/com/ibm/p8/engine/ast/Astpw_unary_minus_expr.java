/*
 * Generates code for a unary minus node. A constant operand is folded at generation time: its
 * value is negated through Operators.negateValue and emitted in a single op 5, and nothing is
 * emitted when push is false. Any other operand is generated with the caller's push flag, and op
 * 42 is added after it only when a value was pushed.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implementation of unary minus generator.
 */
public class Astpw_unary_minus_expr extends Ast
{

    /**
     * Child 0 holds the operator and is never generated; child 1 is the operand.
     */
    public static final int UNARY_OPERATOR = 0;

    public static final int UNARY_OPERAND = 1;

    public Astpw_unary_minus_expr()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_unary_minus_expr(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        Ast operand = getChild(UNARY_OPERAND);
        // Example: for -5 with push true, the constant 5 is negated once here, and the code is one
        // op 5 carrying -5 with no op 42.
        if (operand instanceof ConstantNode)
        {
            // just change the sign of the constant node value.
            if (push)
            {
    	        // get the value of the constant
    	        PHPValue value = ((ConstantNode) operand).getValue();
    	        RuntimeInterpreter runtime = generator.getRuntime();
    	        value = Operators.negateValue(runtime, value);
                assert (value.getReferences() == 0);

    	        // generate the code using the constant value
    	        code.add(new Op(this, (byte) 5, value));
            }
        }
        else
        {
            // add operand tree to code
        	code.add(operand.generate(generator, push, ctx));
        	// Op 42 is added only after a pushed operand; with push false the operand is generated
        	// without it.
        	if (push)
        	{
		        code.add(new Op(this, (byte) 42));
        	}
        }
        code.setTick();
        return code;
    }

}
