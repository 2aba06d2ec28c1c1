package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Implementation of unary plus generator.
 */
public class Astpw_unary_plus_expr extends Ast
{   
    public static final int UNARY_OPERATOR = 0;

    public static final int UNARY_OPERAND = 1;

    public Astpw_unary_plus_expr()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_unary_plus_expr(this);
    }

    @Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        
        // Generate the code for the operand always pushing a value, even if push
        // is false since we always pop one value off the stack.
        Ast operand = getChild(UNARY_OPERAND);
    	// The operand is always pushed, so each branch below has one value to work on.
    	code.addPush1(operand.generate(generator, true, ctx));
        if (push)
        {
            // Skip the conversion when the operand is a literal terminal.
        	if (!(operand instanceof AstTerminal_T_STRING) &&
        	        !(operand instanceof AstTerminal_T_DNUMBER) &&
        	        !(operand instanceof AstTerminal_T_LNUMBER))
        	{
	    	    code.add(new Op(this, (byte) 59));
        	}
        }
        else
        {
            // erase the result
        	code.add(new Op(this, (byte) 47));
        }
        
        code.setTick();
        return code;
    }
}
