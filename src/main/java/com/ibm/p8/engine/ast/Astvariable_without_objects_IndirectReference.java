/*
 * Generates code for a variable reached through indirection. The variable child is evaluated and
 * pushed first, then the indirection node turns that value into the final name. generate adds one
 * further op and supports only the reading context. generateVariableName stops after the name, so
 * other nodes can reuse it as a name computation. Both methods require exactly two children.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astvariable_without_objects_IndirectReference extends Ast {

	public static final int INDIRECTION = 0;
	public static final int VARIABLE = 1;
	public static final int EXPECTED_NUM_CHILDREN = 2;
		
	/**
	 * Wraps the given generic node by passing it to the superclass constructor.
	 */
	public Astvariable_without_objects_IndirectReference(Astvariable_without_objects generic) {
		super(generic);
	}
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable_without_objects_IndirectReference(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator,boolean push, ExecutionContext ctx) {
		
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;
		
		// Stack of simple_indirect_reference nodes
		CodeType code = getChild(VARIABLE).generate(generator, true, ctx);
		Astsimple_indirect_reference indirectionNode = (Astsimple_indirect_reference)getChild(INDIRECTION);
		code.add(indirectionNode.generateIndirectName(generator));
		
		assert ctx == ExecutionContext.READING;
		code.add(new Op(this, (byte) 79));
		
		return code;
	}

	/**
	 * Generates the code that calculates the indirect variable name.
	 *  
	 * @param generator code generator.
	 * @return Code to calculate the indirect name
	 */
	public CodeType generateVariableName(GeneratorContext generator) {
		// Stack of simple_indirect_reference nodes
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;
		
		CodeType code = new CodeType();
		// This replaces the empty block created just above, so the result holds only the
		// variable's code followed by the indirection code.
		code = getChild(VARIABLE).generate(generator, true, ExecutionContext.READING);
		Astsimple_indirect_reference indirectionNode = (Astsimple_indirect_reference)getChild(INDIRECTION);
		code.add(indirectionNode.generateIndirectName(generator));
		return code;
	}
	

}
