package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astunticked_statement_ForeachLoop extends Astunticked_statement {

	/**
	 * Parse tree positions for the elements of a foreach statement.
	 */
	private static final int ITERABLE = 2;
	private static final int KEY_OR_VALUE = 4;
	private static final int OPTIONAL_ARG = 5;
	private static final int STATEMENT_BLOCK = 7;
	private static final int EXPECTED_CHILDREN = 8;
	
	public Astunticked_statement_ForeachLoop(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ForeachLoop(this);
	}
	
	/**
	 * Pairs the value target with whether it is bound by reference.
	 */
	private class NodeAndRef {
		private WritableNode node;
		private boolean isRef;
	}
	
	/**
	 * Returns the node corresponding to the value of the current element.
	 * According to the syntax, this can be regular node like in
	 * "foreach (x as y)" or a node by a reference like in 
	 * "foreach (x as &y)".
	 * @return the structure containing the generated node and also a boolean
	 * indicator that says if it's getting the element by reference
	 */
	private NodeAndRef getValueNode(RuntimeInterpreter runtime) {
		Ast tentativeValueNode;
		// With key => value syntax, the value is child 1 of the optional-arg node. Otherwise the
		// child at KEY_OR_VALUE is the value.
		if (isArrowSyntax()) {
			Ast arrowNode = getChild(OPTIONAL_ARG);
			assert arrowNode instanceof Astforeach_optional_arg;
			tentativeValueNode = arrowNode.getChild(1);
		} else {
			tentativeValueNode = getChild(KEY_OR_VALUE);
		}
		
		NodeAndRef ret = new NodeAndRef();
		// An Astforeach_variable has the ampersand at child 0 and the target at child 1. Any other
		// node is cast directly and must be a WritableNode.
		if (tentativeValueNode instanceof Astforeach_variable) {
			assert tentativeValueNode.getChild(0) instanceof AstTerminal_T_AMPERSAND;	//TODO parametrizar en funcion gramatica
			ret.isRef = true;
			ret.node = tentativeValueNode.getWritableChild(runtime, 1);	//TODO parametrizar en funcion gramatica
		} else {
			ret.isRef = false;
			ret.node = (WritableNode) tentativeValueNode;
		}
		return ret;
	}
	
	/**
	 * Genera el codigo para asignar el valor del elemento actual a la variable
	 * deseada.
	 * @param generator the generator used to construct the code.
	 * @return the code that stores the value in the assignment target.
	 */
	private CodeType generateValueAssign(GeneratorContext generator) {
		Ast tentativeValueNode;
		if (isArrowSyntax()) {
			Ast arrowNode = getChild(OPTIONAL_ARG);
			assert arrowNode instanceof Astforeach_optional_arg;
			tentativeValueNode = arrowNode.getChild(1);
		} else {
			tentativeValueNode = getChild(KEY_OR_VALUE);
		}
		/*
		 * So now we have the candidate for the value.
		 */
		if (tentativeValueNode instanceof Astforeach_variable) {
			assert tentativeValueNode.getChild(0) instanceof AstTerminal_T_AMPERSAND;
			WritableNode node = tentativeValueNode.getWritableChild(generator.getRuntime(), 1);
			// Each store emits the target's key code, then generateReverse over its key count,
			// then the assignment, in that order.
			CodeType code = node.generateKeys(generator);
			code.add(node.generateReverse(generator, node.countReverseKeys()));
			code.add(node.generateAssignByRef(generator, false));
			return code;
		} else {
			WritableNode node = (WritableNode) tentativeValueNode;
			CodeType code = node.generateKeys(generator);
			code.add(node.generateReverse(generator, node.countReverseKeys()));
			code.add(node.generateAssignByValue(generator, false));
			return code;
		}
	}
	
	/**
	 * Genera el codigo para asignar la clave del elemento actual a la variable
	 * deseada.
	 * @param generator the generator used to construct the code.
	 * @return the code that stores the key in the potential assignment.
	 */
	private CodeType generateKeyAssign(GeneratorContext generator) {
		if (isArrowSyntax()) {
			if (getChild(KEY_OR_VALUE) instanceof Astforeach_variable) {
				// A by-reference key is rejected: the error is raised and null is returned.
				// Without arrow syntax there is no key, so empty code is returned.
				generator.getRuntime().raisePreExecError(64, "Foreach.KeyCannotBeRef", null, getFileName(), getLineNumber());
				return null;
			}
			WritableNode node = getWritableChild(generator.getRuntime(), KEY_OR_VALUE);
			CodeType code = node.generateKeys(generator);
			code.add(node.generateReverse(generator, node.countReverseKeys()));
			code.add(node.generateAssignByValue(generator, false));
			return code;
		} else {
			return new CodeType();
		}
	}
	
	/**
	 * The optional-arg child is non-empty only for arrow syntax, and then holds the value at child
	 * 1.
	 */
	private boolean isArrowSyntax() {
		return getChild(OPTIONAL_ARG).getNumChildren() != 0;
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN :
			getNumChildren();
		CodeType code = new CodeType();

		NodeAndRef nodeAndRef = getValueNode(generator.getRuntime());
		
		// A by-reference value whose node is not IS_REFERABLE raises the error and returns empty
		// code, so no loop is generated at all.
		if (nodeAndRef.isRef && nodeAndRef.node.isReferableNode() != Ast.Referability.IS_REFERABLE) {
			generator.getRuntime().raiseExecError(64, null, "Foreach.RefToConstantArray", null);
			return code;
		}
		
		if (nodeAndRef.node instanceof WritableNode) {
			// The iterable is generated with push true, so the loop ops below start with one value
			// pushed.
			code.addPush1(getChild(ITERABLE).generate(generator, true, ExecutionContext.PREPARING_FOREACH));	
		}else {
			code.addPush1(getChild(ITERABLE).generate(generator, true, ExecutionContext.READING));
		}

		/*
		 * The FE_INIT instruction includes the offset to the end of the loop,
		 * which is only known once the whole loop has been generated, so it
		 * is resolved at the end.
		 */
		generator.pushLoops();
		// The body is generated between pushLoops and popLoops so its breaks and continues are
		// collected here, before fe_init is created.
		CodeType bodyCode = getChild(STATEMENT_BLOCK).generate(generator, false, ctx);
		LoopNest loopNest = generator.popLoops();		
		
		Op fe_init = new Op(this, (byte) 60, isArrowSyntax(), nodeAndRef.isRef, 0/*block, populated later*/);
		// fe_address is fe_init's index, counted after the iterable's code.
		int fe_address = code.size();
		code.add(fe_init);
		code.add(generateKeyAssign(generator));
		code.addPop1(generateValueAssign(generator));
		code.addFlat(bodyCode);
		/*
		 * Resolve branches for continues
		 */
		code.resolveBranches(this, generator, loopNest.getContinues());
		
		// The back op reaches fe_init. With fe_address 3 and a code size of 12 before adding it,
		// the offset is -9.
		code.add(new Op(this, (byte) 61, -(code.size() - fe_address/*block*/)));
		
		/*
		 * Resolve branches for breaks
		 */
		code.resolveBranches(this, generator, loopNest.getBreaks());
		
		/*
		 * The fix-up for the loop-end
		 */
		fe_init.resolveBranch(code.size() - (fe_address+1));
		code.add(new Op(this, (byte) 62));
		assert code.getPushCount() == 0;
		return code;
	}
}
