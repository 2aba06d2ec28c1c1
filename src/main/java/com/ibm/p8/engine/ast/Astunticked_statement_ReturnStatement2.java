/*
 * Generates code for a return that carries a value: the expression in child 1 is generated as a
 * pushed value, then op 6 is appended. If the enclosing declaration returns by reference, the
 * expression is generated in a different way for each referable kind. That declaration is found by
 * walking parent links up from this node.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * return expr;
 */
public class Astunticked_statement_ReturnStatement2 extends Astunticked_statement {

	public static final int ID = 0;
	public static final int RETURN_VALUE = 1;
	public static final int SEMICOLON = 2;
	public static final int NUM_CHILDREN = 3;

	public Astunticked_statement_ReturnStatement2(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ReturnStatement2(this);
	}

	/**
	 * Walks parent links up to the nearest InvocableDeclarationNode, or returns null if no
	 * ancestor is one.
	 */
	private Ast getOwningInvocableNode() {
		Ast functionObj;

		for (functionObj = this;
				functionObj != null && !(functionObj instanceof InvocableDeclarationNode);
				functionObj = functionObj.getParent());

		return functionObj;
	}

	private boolean isReturnByReference() {
		Ast structObj = getOwningInvocableNode();

		// A return with no owning declaration is treated as a return by value.
		return structObj != null && ((InvocableDeclarationNode) structObj).isReturnByReference();
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();

		Ast returnValueNode = getChild(1);
		if (isReturnByReference()) {
			// IS_REFERABLE generates the expression in PREPARING_WRITE context. UNKNOWN and
			// IS_NOT_REFERABLE read the value and then append one more op: op -123, or op 63 with
			// the name "Variables.ReturnByRef".
			switch (returnValueNode.isReferableNode()) {
			case IS_REFERABLE:
				code.addPush1(returnValueNode.generate(generator, true, ExecutionContext.PREPARING_WRITE));
				break;

			case UNKNOWN:
				code.addPush1(returnValueNode.generate(generator, true, ExecutionContext.READING));
				code.add(new Op(this, (byte) -123));
				break;

			case IS_NOT_REFERABLE:
				code.addPush1(returnValueNode.generate(generator, true, ExecutionContext.READING));

				code.add(new Op(this, (byte) 63, 8, "Variables.ReturnByRef"));
				break;

			default:
				assert false;
			}
		} else {
			code.addPush1(returnValueNode.generate(generator, true, ExecutionContext.READING));
		}

		code.add(new Op(this, (byte) 6));

		// The pushed return value must be balanced by the ops that follow, leaving the push count
		// at zero.
		assert code.getPushCount() == 0;
		return code;
	}

}
