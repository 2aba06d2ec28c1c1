/*
 * Declares one static variable by emitting a single Op with the name of the child-0 variable.
 * generate does not emit code for the initial value at child 2. Instead the class exposes its
 * position through getRHS and its presence through hasInitialValue, for use by other code.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Aststatic_var extends Ast {
	
	private static final int LHS = 0;
    public static int getLHS() {
		return LHS;
	}

	public static int getRHS() {
		return RHS;
	}

	private static final int RHS = 2;
	private static final int HAS_INITIAL_VALUE = 3;
	
	/**
	 * A node with three children has an initial value; with one child, for example, the result is
	 * false.
	 */
	public boolean hasInitialValue() {
        return this.getNumChildren() == HAS_INITIAL_VALUE;
    }

	@Override
    public void accept(final AstVisitor visitor) {
        visitor.visitAststatic_var(this);
    }
    
    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();
    	
    	AstTerminal_T_VARIABLE variable = (AstTerminal_T_VARIABLE) this.getChild(LHS);
        // Declare the static variable by name
        code.add(new Op(this, (byte) 54, variable.getVariableName()));
        
    	return code;
    }

}
