/*
 * Generates code for a parenthesized expression by emitting only the code of the middle child,
 * index 1 of three, with the caller's push flag. The node adds no ops of its own.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_others_ParenthesizedExpression extends Astpw_others {

	
	private final static int EXPR = 1;
	private final static int NUM_CHILDREN = 3;
	
	public Astpw_others_ParenthesizedExpression(Astpw_others generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_others_ParenthesizedExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		assert(NUM_CHILDREN == getNumChildren()) : getNumChildren();
		CodeType code = new CodeType();
		code.add( getChild(EXPR).generate(generator, push, ctx) );
		code.setTick();
		return code;
	}
	
	
	/**
	 * Referability is taken straight from the inner expression, so the parentheses never change
	 * whether this node counts as referable.
	 */
	@Override
	public Ast.Referability isReferableNode(){
		return getChild(EXPR).isReferableNode();
	}

}
