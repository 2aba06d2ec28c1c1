package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * The nodes of the tree will be instances of the following classes
 * <p>
 * <ul>
 * <li> {@link Astpw_shift_expr_oo_ShiftLeftExpression} : matches LHS << RHS
 * <li> {@link Astpw_shift_expr_oo_ShiftRightExpression} : matches LHS >> RHS
 * </ul>
 * <p> 
 */
public class Astpw_shift_expr_oo extends Ast
{
    /**
     * Child positions for both shift subclasses: value to shift, operator token, shift count.
     */
    public static final int LHS = 0;

    public static final int OPERATOR = 1;

    public static final int RHS = 2;
	
    public Astpw_shift_expr_oo()
    {
        super();
    }

    /**
     * Subclasses are built from a parsed instance through this constructor and provide generate.
     */
    public Astpw_shift_expr_oo(Astpw_shift_expr_oo ast)
    {
        super(ast);
    }
    
    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstpw_shift_expr_oo(this);
    }

}
