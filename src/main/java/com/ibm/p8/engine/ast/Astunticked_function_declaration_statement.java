/*
 * Generates a function declaration whose body code is stored on the user-space invocable rather
 * than returned. The generator's loop stack is saved before the body is generated and restored
 * afterwards, so the surrounding code's loop state is the same after the function as before it.
 * The body is generated with push false and READING, whatever the caller passed, and ends with a
 * terminating Op. At the root the returned code is empty. When nested, it holds a single Op
 * carrying the invocable found by a ConstructLocatorVisitor, which is asserted to be exactly one
 * and to be this declaration's own invocable.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ConstructLocatorVisitor;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;
import java.util.Stack;

public final class Astunticked_function_declaration_statement extends InvocableDeclarationNode {

	/**
	 * Child positions of the nine children, matching getNumExpectedChildren.
	 */
	public static final int ID 				= 0;
	public static final int IS_REFERENCE 	= 1;
	public static final int FUNCTION_NAME 	= 2;
	public static final int LEFT_BRACE 		= 3;
	public static final int PARAM_LIST 		= 4;
	public static final int RIGHT_BRACE 	= 5;
	public static final int OPEN_CURLY 		= 6;
	public static final int FUNCTION_BODY 	= 7;
	public static final int CLOSE_CURLY		= 8;

	public static final int NUM_CHILDREN 	= 9;

	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAstunticked_function_declaration_statement(this);
	}

	@Override
	public String getFunctionName() {
		String name = this.getChild(FUNCTION_NAME).getToken().toString();
		return name;
	}

	@Override
	public boolean isReturnByReference() {
		// The IS_REFERENCE child is always present, and it has a token only when the function
		// returns by reference.
		return (this.getChild(IS_REFERENCE).getToken() != null);
	}

	@Override
	public Ast getParamListNode() {
		return this.getChild(PARAM_LIST);
	}

	@Override
	protected int getNumExpectedChildren() {
		return NUM_CHILDREN;
	}
	
	@Override
	public int getEndLineNumber() {
		return this.getChild(CLOSE_CURLY).getLineNumber();
	}

	
	@Override
	public CodeType generate(final GeneratorContext generator, final boolean push, final ExecutionContext ctx) {

		// The stack must be restored after the body so that loops inside the function leave the
		// enclosing generation state unchanged.
		Stack<LoopNest> saveLoopStack = generator.saveLoopStack();

		/*
		 * Build the body first:
		 */
		CodeType code = new CodeType();

		CodeType bodyCode = this.getChild(FUNCTION_BODY).generate(generator, false, ExecutionContext.READING);
		// Terminate the body code
		bodyCode.add(new Op(this, (byte) 6));

		generator.restoreLoopStack(saveLoopStack);

        /*
         * Conditional functions should be added at runtime:
         */
		if (!this.getParent().isRootNode()) {
			ConstructLocatorVisitor locator = new ConstructLocatorVisitor(generator.getRuntime(), this.getParent());
			locator.visit(this);
			ArrayList<Invocable> newFunctions = locator.getFunctions();
			assert (newFunctions.size()==1) : "Conditional function tried to add number of function different to 1: "+ newFunctions.size();
			Invocable newFunction = newFunctions.get(0);
			assert (newFunction == this.getUserSpaceInvocable()) : "Unexpected conditional function name: "+ newFunction.getFunctionName();
			code.add(new Op(this, (byte) 65, newFunction));
		}

		CodeNode functionBody = new CodeNode(bodyCode);

		// The body is attached to the invocable, and the returned code holds no body instructions.
		this.getUserSpaceInvocable().setBodyCode(functionBody);

		return code;
	}

}
