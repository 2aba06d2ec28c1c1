/*
 * Generates code for the targets of a list assignment, built as a left-recursive chain. A node
 * with one child holds a single element. A node with three holds an earlier list at child 0 and
 * the newest element at child 2, and child 1 is never read. Key counts and element counts add up
 * both ends. Keys are generated first element first, but evaluation runs from the last element
 * back to the first, so the element whose keys were pushed last is handled first. Counts of
 * children other than 0, 1 or 3 hit an assert and yield 0 or null.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astassignment_list extends KeysFirstNode {
	private static final int THREE_ELEMENT_LIST = 3;
	private static final int ONE_ELEMENT_LIST = 1;
	private static final int FIRST_ELEMENT = 0;
	private static final int THIRD_ELEMENT = 2;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstassignment_list(this);
	}

	@Override
	public int countKeys() {
		switch (this.getNumChildren()) {
		case 0:
			return 0;

		case ONE_ELEMENT_LIST:
			return this.getKeysFirstChild(FIRST_ELEMENT).countKeys();

		case THREE_ELEMENT_LIST: {
			int keys = (this.getKeysFirstChild(THIRD_ELEMENT)).countKeys();
			keys += (this.getKeysFirstChild(FIRST_ELEMENT)).countKeys();
			return keys;
		}

		default:
			assert false : "unexpected number of children"
					+ this.getNumChildren();
			return 0;

		}
	}

	@Override
	public int countReverseKeys() {
		switch (this.getNumChildren()) {
		case 0:
			return 0;

		case ONE_ELEMENT_LIST:
			return this.getKeysFirstChild(FIRST_ELEMENT).countReverseKeys();

		case THREE_ELEMENT_LIST: {
			int keys = (this.getKeysFirstChild(THIRD_ELEMENT)).countReverseKeys();
			keys += (this.getKeysFirstChild(FIRST_ELEMENT)).countReverseKeys();
			return keys;
		}

		default:
			assert false : "unexpected number of children"
					+ this.getNumChildren();
			return 0;

		}
	}

	/**
	 * Single elements count as 1. Anything else is treated as a nested list and counted
	 * recursively, so the chain for three targets gives 1 + 1 + 1 = 3.
	 */
	private int countElements(KeysFirstNode child) {
		if (child instanceof WritableNode
				|| child instanceof Astassignment_list_element
				|| child instanceof Astlist_expression) {
			return 1;
		} else {
			return ((Astassignment_list)child).countElements();
		}
	}
	
	public int countElements() {
		switch (this.getNumChildren()) {
		case 0:
			return 0;

		case ONE_ELEMENT_LIST:
			return countElements(this.getKeysFirstChild(FIRST_ELEMENT));

		case THREE_ELEMENT_LIST: {
			int keys = countElements((this.getKeysFirstChild(THIRD_ELEMENT)));
			keys += countElements((this.getKeysFirstChild(FIRST_ELEMENT)));
			return keys;
		}

		default:
			assert false : "unexpected number of children"
					+ this.getNumChildren();
			return 0;

		}
	}
	
	/**
	 * For a writable child, the code from generateReverse comes first, using the child's reverse
	 * key count plus one (2 reverse keys give 3), and the by-value assignment follows without
	 * leaving a clone. Other children generate their own evaluation with no push.
	 */
	private CodeType generateChildEval(GeneratorContext generator, KeysFirstNode child) {
		if (child instanceof WritableNode){
			CodeType code = generateReverse(generator, child.countReverseKeys()+1);
			code.add(((WritableNode)child).generateAssignByValue(generator, false));
			return code;
		} else {
			return child.generateEval(generator, false, null);
		}
	}
	
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		switch (this.getNumChildren()) {
		case 0:
			// trivial case here
			return new CodeType();

		case ONE_ELEMENT_LIST:
			return generateChildEval(generator, this.getKeysFirstChild(FIRST_ELEMENT));

		case THREE_ELEMENT_LIST: {
			// The newest element is handled before the earlier list.
			CodeType code =  generateChildEval(generator, this.getKeysFirstChild(THIRD_ELEMENT));
			CodeType code2 = generateChildEval(generator, this.getKeysFirstChild(FIRST_ELEMENT));
			
			/*
			 * Tell the list element op whether the code of the first element
			 * starts with a pop of the stack top.
			 */
			Op op = code2.get(0);
			// The flag is read from the first op of code2, which is appended directly after this
			// op.
			code.add(new Op(this, (byte) 119, op.getOperation() == 47));
			code.add(code2);
			return code;
		}

		default:
			assert false : "unexpected number of children"
					+ this.getNumChildren();
			return null;

		}

	}

	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		switch (this.getNumChildren()) {
		case 0:
			// trivial case here
			return new CodeType();

		case ONE_ELEMENT_LIST:
			return (this.getKeysFirstChild(FIRST_ELEMENT)
					.generateKeys(generator));

		case THREE_ELEMENT_LIST: {
			// Key order is the reverse of evaluation order: earlier elements' keys first, then the
			// newest element's.
			CodeType code = (this.getKeysFirstChild(FIRST_ELEMENT)
					.generateKeys(generator));
			code.add((this.getKeysFirstChild(THIRD_ELEMENT)
					.generateKeys(generator)));
			return code;
		}

		default:
			assert false : "unexpected number of children"
					+ this.getNumChildren();
			return null;

		}
	}

}
