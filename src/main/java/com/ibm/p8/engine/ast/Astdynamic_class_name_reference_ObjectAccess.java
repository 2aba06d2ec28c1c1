/*
 * Generates code for an object-access chain that yields a class name at run time, as a keys-first
 * node. generateKeys pushes every key of the base variable, the first property and the further
 * properties, and generateEval later uses them up to read the value. countKeys and
 * countReverseKeys walk the same three parts, so the stack accounting matches the generated code.
 * Children are the base variable at 0, the first property at 2 and the further properties at 3;
 * index 1 is not read.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astdynamic_class_name_reference_ObjectAccess extends KeysFirstNode {

	public static final int EXPECTED_NUM_CHILDREN = 4;
	private static final int BASE_VARIABLE = 0;
	private static final int OBJECT_PROPERTY = 2;
	private static final int FURTHER_OBJECT_PROPERTIES = 3;

	public Astdynamic_class_name_reference_ObjectAccess(Ast ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstdynamic_class_name_reference_ObjectAccess(this);
	}

	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);
		assert (push);
		assert (ctx == ExecutionContext.READING);

		// Eval supports only reading with a pushed result. The base variable's keys must already
		// be on the stack from generateKeys.
		CodeType code = getKeysFirstChild(BASE_VARIABLE).generateEval(generator,
				push, ctx);

		Ast firstPropertyNode = getChild(OBJECT_PROPERTY);
		// A dimension list evaluates its own keys. A plain property name was pushed as one key by
		// generateKeys, and op 99 is emitted for it.
		if (firstPropertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) firstPropertyNode;
			code.add(dimList.generateEval(generator, push, ctx));
		} else {
			code.add(new Op(this, (byte) 99));
		}

		code.add(getKeysFirstChild(FURTHER_OBJECT_PROPERTIES).generateEval(
				generator, true, ExecutionContext.READING));

		// The net push is 1 minus the keys, because the keys were pushed earlier and eval leaves
		// one result. For example, a base with 1 key, a plain property and no further properties
		// gives 1 - 2 = -1.
		assert (code.getPushCount() == 1 - countKeys());
		return code;
	}

	@Override
	public int countKeys() {
		int keys = getKeysFirstChild(BASE_VARIABLE).countKeys();

		Ast firstPropertyNode = getChild(OBJECT_PROPERTY);
		if (firstPropertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) firstPropertyNode;
			keys += dimList.countKeys();
		} else {
			// A property that is not a dimension list counts as exactly one key, the name that
			// generateKeys pushes.
			++keys;
		}

		keys += getKeysFirstChild(FURTHER_OBJECT_PROPERTIES).countKeys();

		return keys;
	}

	@Override
	public int countReverseKeys() {
		int keys = getKeysFirstChild(BASE_VARIABLE).countReverseKeys();

		Ast firstPropertyNode = getChild(OBJECT_PROPERTY);
		if (firstPropertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) firstPropertyNode;
			keys += dimList.countReverseKeys();
		} else {
			++keys;
		}

		keys += getKeysFirstChild(FURTHER_OBJECT_PROPERTIES)
				.countReverseKeys();

		return keys;
	}

	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		assert (getNumChildren() == EXPECTED_NUM_CHILDREN);
		CodeType code = getKeysFirstChild(BASE_VARIABLE).generateKeys(generator);

		Ast firstPropertyNode = getChild(OBJECT_PROPERTY);
		if (firstPropertyNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list) firstPropertyNode;
			code.add(dimList.generateKeys(generator));
		} else {
			// The property name is generated for reading, and addPush1 records it as one push.
			// This keeps the total equal to countKeys, as asserted below.
			code.addPush1(firstPropertyNode.generate(generator, true,
					ExecutionContext.READING));
		}

		code.add(getKeysFirstChild(FURTHER_OBJECT_PROPERTIES).generateKeys(
				generator));
		assert (code.getPushCount() == countKeys());
		return code;
	}
}
