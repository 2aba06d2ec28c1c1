package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * The nodes of the tree will be instances of the following classes
 * <p>
 * <ul>
 * <li> {@link Astpw_productive_expr_oo_BinaryDivExpression} : matches DIV expression
 * <li> {@link Astpw_productive_expr_oo_BinaryMulExpression} : matches MUL expression
 * <li> {@link Astpw_productive_expr_oo_BinaryModExpression} : matches MOD expression
 * </ul>
 * <p> 
 */
public class Astpw_productive_expr_oo extends Ast
{
    /**
     * Child positions are shared by every subclass: left operand, operator token, right operand.
     */
    public static final int LHS = 0;

    public static final int OPERATOR = 1;

    public static final int RHS = 2;
	
    public Astpw_productive_expr_oo()
    {
        super();
    }

    /**
     * Subclasses are built from a parsed instance through this copy constructor, and each one
     * supplies its own generate.
     */
    public Astpw_productive_expr_oo(Astpw_productive_expr_oo ast)
    {
        super(ast);
    }
    
    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_productive_expr_oo(this);
    }

}
