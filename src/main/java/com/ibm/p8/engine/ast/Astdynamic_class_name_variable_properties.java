/*
 * Generates code for a left-recursive list of further properties in a dynamic class name. An empty
 * node contributes no keys and no code. Otherwise the previous list is handled first, then one
 * property, found as the second child of the property child. countKeys, generateKeys and
 * generateEval walk the same path, so the keys pushed in the first phase match those used in the
 * second.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astdynamic_class_name_variable_properties extends KeysFirstNode {

	private static final int PREVIOUS_OBJECT_PROPERTIES = 0;
	private static final int OBJECT_PROPERTY = 1;
	private static final int EXPECTED_NUM_CHILDREN = 2;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdynamic_class_name_variable_properties(this);
	}

	@Override
	public int countKeys() {
		// Zero children ends the chain, so every method here returns zero or empty code.
		if (getNumChildren() == 0) {
			return 0;
		}

		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);

		int keys = getKeysFirstChild(PREVIOUS_OBJECT_PROPERTIES).countKeys();

		// Every method reaches the name or dimension list through getChild(1) of the property
		// child.
		Ast propertyNode = getChild(OBJECT_PROPERTY).getChild(1);
		if (propertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) propertyNode;
			keys += dimList.countKeys();
		} else {
			// A plain property name adds one key. For example, a previous list with 1 key plus a
			// plain name gives 2.
			++keys;
		}

		return keys;
	}

	@Override
	public int countReverseKeys() {
		if (getNumChildren() == 0) {
			return 0;
		}

		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);

		int keys = getKeysFirstChild(PREVIOUS_OBJECT_PROPERTIES)
				.countReverseKeys();

		Ast propertyNode = getChild(OBJECT_PROPERTY).getChild(1);
		if (propertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) propertyNode;
			keys += dimList.countReverseKeys();
		} else {
			++keys;
		}

		return keys;
	}

	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		if (getNumChildren() == 0) {
			return new CodeType();
		}

		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);
		CodeType code = getKeysFirstChild(PREVIOUS_OBJECT_PROPERTIES)
				.generateKeys(generator);

		Ast propertyNode = getChild(OBJECT_PROPERTY).getChild(1);
		if (propertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) propertyNode;
			code.add(dimList.generateKeys(generator));
		} else {
			// The single pushed name is what countKeys counts as one key.
			code.addPush1(propertyNode.generate(generator, true,
					ExecutionContext.READING));
		}

		return code;
	}

	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		if (getNumChildren() == 0) {
			return new CodeType();
		}

		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);
		assert (push);
		assert (ctx == ExecutionContext.READING);

		// Previous properties are evaluated first, so the chain is read left to right.
		CodeType code = getKeysFirstChild(PREVIOUS_OBJECT_PROPERTIES)
				.generateEval(generator, true, ctx);

		Ast propertyNode = getChild(OBJECT_PROPERTY).getChild(1);
		if (propertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) propertyNode;
			code.add(dimList.generateEval(generator, push, ctx));
		} else {
			// Op 99 is emitted for the plain property name that generateKeys pushed.
			code.add(new Op(this, (byte) 99));
		}

		return code;
	}
}
