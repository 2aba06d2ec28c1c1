/*
 * Represents a method declaration inside a class with eight children: a reference marker at 2, the
 * name at 3, parameters at 5 and the body at 7. Generation builds code for the body's middle
 * child, appends opcode 6 as the implicit return, and stores the result on the user-space
 * invocable. The code returned to the caller is always empty. The generator's loop stack is saved
 * before the body is generated and restored afterwards, so loop nesting inside the method is not
 * carried into the surrounding code.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.Stack;

public final class Astclass_statement_FunctionDeclaration extends InvocableDeclarationNode {
	private static final int IS_REFERENCE = 2;
	public static final int FUNCTION_NAME = 3;
	private static final int PARAM_LIST = 5;
	private static final int METHOD_BODY = 7;
	private static final int EXPECTED_CHILDREN = 8;

	public Astclass_statement_FunctionDeclaration(final Astclass_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstclass_statement_FunctionDeclaration(this);
	}

	@Override
	public boolean isReturnByReference() {
	    // Returns by reference exactly when the reference child carries a token.
	    return getChild(IS_REFERENCE).getToken() != null;
	}
	
	@Override
	protected int getNumExpectedChildren() {
		return EXPECTED_CHILDREN;
	}

	@Override
	protected Ast getParamListNode() {
		return getChild(PARAM_LIST);
	}

	@Override
	public String getFunctionName() {
		return getChild(FUNCTION_NAME).getToken().toString();
	}

    /**
     * method body contains tokens holding curly braces and we need to know
     * end line number which comes from closing brace at index 2
     */
	@Override
	public int getEndLineNumber() {
    	int endLineNumber;
    	Ast methodBody = getChild(METHOD_BODY);
    	// Only an Astmethod_body is read for the line of its child at index 2; any other body node
    	// falls back to the declaration's own line number.
    	if (methodBody instanceof Astmethod_body) {
    		endLineNumber = getChild(METHOD_BODY).getChild(2).getLineNumber();
    	}
    	else {
    		endLineNumber = getLineNumber();
  		}
   		return endLineNumber;
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        // generate code for the method body and attach it to the user-space invocable
        Stack<LoopNest> saveLoopStack = generator.saveLoopStack();
        // build nested code
        CodeType code = new CodeType();
        // A body node with no children generates nothing and leaves the invocable's body code
        // unset.
        if (getChild(METHOD_BODY).getNumChildren() > 0) {
	        CodeType bodyCode = getChild(METHOD_BODY)
	            .getChild(1)
	            .generate(generator, false, ExecutionContext.READING);
	        // Implicit return at the end of the body
	        bodyCode.add(new Op(this, (byte) 6));
	        generator.restoreLoopStack(saveLoopStack);
	        
	        CodeNode functionBody = new CodeNode(bodyCode);
	        getUserSpaceInvocable().setBodyCode(functionBody);
        }
        return code;
    }
}
