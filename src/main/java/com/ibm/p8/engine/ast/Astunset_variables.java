/*
 * Generates an unset list that nests to the left. A single child is unset directly. With three
 * children, the nested Astunset_variables at child 0 is generated first and the unset of child 2
 * is appended, so targets are unset in the order in which they are nested. Each target is resolved
 * through getWritableChild and then emitted with generateKeysFirstUnset. Any other child count is
 * logged and ends in a FatalError.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astunset_variables extends Ast {
	
	private static final int SINGLE_ELEMENT_TO_UNSET = 0;
	private static final int SINGLE_ELEMENT_EXPECTED_CHILDREN = 1;

	private static final int LIST_MORE_ELEMENTS = 0;
	private static final int LIST_ELEMENT_TO_UNSET = 2;
	private static final int LIST_EXPECTED_CHILDREN = 3;
	
	
	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstunset_variables (this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
	        
    	CodeType code;
    	
	    switch(this.getNumChildren()) {
	        case SINGLE_ELEMENT_EXPECTED_CHILDREN: {
	            WritableNode nodeWithWritableVariable = this.getWritableChild(generator.getRuntime(), SINGLE_ELEMENT_TO_UNSET);
    			code = nodeWithWritableVariable.generateKeysFirstUnset(generator);
	            break;
	        }

	        case LIST_EXPECTED_CHILDREN: {
	        	assert (this.getChild(LIST_MORE_ELEMENTS) instanceof Astunset_variables);
	        	// Recursing first puts the earlier elements' unset code before this element's.
	        	code = this.getChild(LIST_MORE_ELEMENTS).generate(generator, push, ctx);
	            WritableNode nodeWithWritableVariable = this.getWritableChild(generator.getRuntime(), LIST_ELEMENT_TO_UNSET);
    			code.add(nodeWithWritableVariable.generateKeysFirstUnset(generator));	            
	            break;
	        }
	        
	        default: {
	        	if (LOGGER.isLoggable(P8Level.SEVERE)) {
					Object[] inserts = { this, this.getNumChildren() };
					LOGGER.log(P8Level.SEVERE, "3033", inserts);
				}
	        	throw new FatalError("Unexpected number of children in " + this + ": " + this.getNumChildren());
	        }
	    }
	    
	    // Unsetting must leave nothing on the stack; every branch that reaches here is checked for
	    // a net push count of zero.
	    assert (code.getPushCount()==0) : code;
	    
	    return code;

	}
}
