/*
 * Rewrites a parsed syntax tree in place, replacing generic grammar nodes with specialised
 * subclasses and asking certain terminals to precompute work before execution. Each visit method
 * inspects one node, constructs the matching specialised node from the original, and swaps it in
 * through the parent's replace call. It chooses the form from the token kind of a fixed
 * identifying child, the node's child count, or the type of a child. A statement that matches no
 * kind falls back to an expression statement; other unmatched nodes are left as they are, often
 * with a warning, and malformed if, break, continue and return statements raise FatalError.
 * Function declarations, class method declarations and variable terminals are prepared with the
 * runtime held since construction, while other terminals and function calls prepare without it.
 */
package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstTerminal_T_CLASS_C;
import com.ibm.p8.engine.ast.AstTerminal_T_CONSTANT_ENCAPSED_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_DNUMBER;
import com.ibm.p8.engine.ast.AstTerminal_T_ENCAPSED_AND_WHITESPACE;
import com.ibm.p8.engine.ast.AstTerminal_T_FALSE;
import com.ibm.p8.engine.ast.AstTerminal_T_FILE_C;
import com.ibm.p8.engine.ast.AstTerminal_T_FUNCTION;
import com.ibm.p8.engine.ast.AstTerminal_T_FUNC_C;
import com.ibm.p8.engine.ast.AstTerminal_T_LINE_C;
import com.ibm.p8.engine.ast.AstTerminal_T_LNUMBER;
import com.ibm.p8.engine.ast.AstTerminal_T_METHOD_C;
import com.ibm.p8.engine.ast.AstTerminal_T_NULL;
import com.ibm.p8.engine.ast.AstTerminal_T_SEMICOLON;
import com.ibm.p8.engine.ast.AstTerminal_T_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_TRUE;
import com.ibm.p8.engine.ast.AstTerminal_T_VARIABLE;
import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.Astbase_variable;
import com.ibm.p8.engine.ast.Astbase_variable_VariableVariable;
import com.ibm.p8.engine.ast.Astclass_constant_declaration;
import com.ibm.p8.engine.ast.Astclass_statement;
import com.ibm.p8.engine.ast.Astclass_statement_ClassVariableDeclaration;
import com.ibm.p8.engine.ast.Astclass_statement_FunctionDeclaration;
import com.ibm.p8.engine.ast.Astclass_variable_declaration;
import com.ibm.p8.engine.ast.Astclass_variable_declaration_element;
import com.ibm.p8.engine.ast.Astdynamic_class_name_reference;
import com.ibm.p8.engine.ast.Astdynamic_class_name_reference_ObjectAccess;
import com.ibm.p8.engine.ast.Astfunction_call;
import com.ibm.p8.engine.ast.Astpw_additive_expr_oo;
import com.ibm.p8.engine.ast.Astpw_additive_expr_oo_BinaryAddExpression;
import com.ibm.p8.engine.ast.Astpw_additive_expr_oo_BinaryConcatExpr;
import com.ibm.p8.engine.ast.Astpw_additive_expr_oo_BinaryMinusExpression;
import com.ibm.p8.engine.ast.Astpw_allocation_expr_oo;
import com.ibm.p8.engine.ast.Astpw_allocation_expr_oo_CloneExpression;
import com.ibm.p8.engine.ast.Astpw_allocation_expr_oo_NewExpression;
import com.ibm.p8.engine.ast.Astpw_assignment;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignAndStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignConcatStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignDivStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignMinusStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignModStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignMulStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignObjectRefStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignOrStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignPlusStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignRefStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignShiftLeftStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignShiftRightStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignStatement;
import com.ibm.p8.engine.ast.Astpw_assignment_AssignXorStatement;
import com.ibm.p8.engine.ast.Astpw_functions_oo;
import com.ibm.p8.engine.ast.Astpw_functions_oo_EmptyFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_EvalFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IncludeFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IncludeOnceFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IsSetFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_RequireFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_RequireOnceFunctionCall;
import com.ibm.p8.engine.ast.Astpw_others;
import com.ibm.p8.engine.ast.Astpw_others_ConstantArray;
import com.ibm.p8.engine.ast.Astpw_others_ExitExpression;
import com.ibm.p8.engine.ast.Astpw_others_ParenthesizedExpression;
import com.ibm.p8.engine.ast.Astpw_others_ShellExecExpression;
import com.ibm.p8.engine.ast.Astpw_postconversion_expr_oo;
import com.ibm.p8.engine.ast.Astpw_postconversion_expr_oo_PostDecExpression;
import com.ibm.p8.engine.ast.Astpw_postconversion_expr_oo_PostIncExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_BitwiseNotExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastArrayExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastBoolExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastDoubleExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastIntExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastObjectExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastStringExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_CastUnsetExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_PreDecExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_PreIncExpression;
import com.ibm.p8.engine.ast.Astpw_preconversion_expr_SilenceExpression;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryDivExpression;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryModExpression;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryMulExpression;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo_ShiftLeftExpression;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo_ShiftRightExpression;
import com.ibm.p8.engine.ast.Astunticked_function_declaration_statement;
import com.ibm.p8.engine.ast.Astunticked_statement;
import com.ibm.p8.engine.ast.Astunticked_statement_Block;
import com.ibm.p8.engine.ast.Astunticked_statement_BreakStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_BreakStatement2;
import com.ibm.p8.engine.ast.Astunticked_statement_ContinueStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_ContinueStatement2;
import com.ibm.p8.engine.ast.Astunticked_statement_DeclareStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_DoLoop;
import com.ibm.p8.engine.ast.Astunticked_statement_EchoStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_ExpressionStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_ForLoop;
import com.ibm.p8.engine.ast.Astunticked_statement_ForeachLoop;
import com.ibm.p8.engine.ast.Astunticked_statement_GlobalVariableDeclaration;
import com.ibm.p8.engine.ast.Astunticked_statement_IfStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_IfStatement2;
import com.ibm.p8.engine.ast.Astunticked_statement_InlineHTML;
import com.ibm.p8.engine.ast.Astunticked_statement_ReturnStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_ReturnStatement2;
import com.ibm.p8.engine.ast.Astunticked_statement_StaticVariableDeclaration;
import com.ibm.p8.engine.ast.Astunticked_statement_SwitchStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_ThrowStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_TryStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_UnsetStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_UseStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_VoidStatement;
import com.ibm.p8.engine.ast.Astunticked_statement_WhileLoop;
import com.ibm.p8.engine.ast.Astvariable_without_objects;
import com.ibm.p8.engine.ast.Astvariable_without_objects_IndirectReference;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.logging.Logger;

/**
 * Visitor specialising nodes once the AST has been parsed. The class also prepares some terminals to have much less work to do at execution
 * time.
 */
public class NodeSpecialiserVisitor extends PostOrderVisitor implements AstVisitor
{
    /**
     * Shared logger for every message in this visitor; each log call passes an identifier string
     * and an insert array, and each call sits behind an isLoggable check so the array is built
     * only when the level is enabled.
     */
    private static final Logger LOGGER = P8LogManager._instance
            .getLogger(P8Component.Interpreter);

    /**
     * Runtime passed to the prepare calls on function declarations, class method declarations and
     * T_VARIABLE terminals; it is assigned once in the constructor and never changed afterwards.
     */
    private RuntimeInterpreter runtime;

    /**
     * public constructor for NodeSpecialiserVisitor
     * @param inRuntime The runtime, must not be null
     */
    public NodeSpecialiserVisitor(RuntimeInterpreter inRuntime)
    {
        // Stored as given, with no null check of its own; the documented precondition is the only
        // guard.
        this.runtime = inRuntime;
    }

    /**
     * Left empty, so all rewriting happens in the type-specific visit methods.
     */
    @Override
    protected void preVisit(Ast ast)
    {
        // nothing
    }

    /**
     * Also empty; nothing is done after a node's visit beyond what the visit method itself did.
     */
    @Override
    protected void postVisit(Ast ast)
    {
        // nothing
    }

    /**
     * Specialises a statement from the token of its first child, with the child count settling
     * forms that share a token; unlike the expression visitors, it always replaces the node or
     * throws FatalError, and never returns with the generic node still in place.
     */
    @Override
    public void visitAstunticked_statement(Astunticked_statement ast)
    {
        // Child 0 identifies the statement kind; numChildren is read once here because four of the
        // cases below branch on it.
        Ast identifyingChild = ast.getChild(0);
        int numChildren = ast.getNumChildren();
        Ast specialised;

        // A tokenless first child skips the token switch entirely and becomes an expression
        // statement.
        if (identifyingChild.getToken() == null)
        {
            specialised = new Astunticked_statement_ExpressionStatement(ast);
        }
        else
        {
            // the case labels are the parser's token kinds
            switch (identifyingChild.getToken().getKind())
            {
            case 9:
                specialised = new Astunticked_statement_Block(ast);
                break;

            case 43:
                specialised = new Astunticked_statement_VoidStatement(ast);
                break;

            case 72:
                specialised = new Astunticked_statement_StaticVariableDeclaration(ast);
                break;

            case 75:
                specialised = new Astunticked_statement_WhileLoop(ast);
                break;

            // Kind 80 covers two if forms told apart only by child count: 7 children gives
            // IfStatement and 10 gives IfStatement2; a node with 8 children logs the count at
            // SEVERE and throws FatalError.
            case 80:

                switch (numChildren)
                {
                case 7:
                    specialised = new Astunticked_statement_IfStatement(ast);
                    break;

                case 10:
                    specialised = new Astunticked_statement_IfStatement2(ast);
                    break;

                default:
                    if (LOGGER.isLoggable(P8Level.SEVERE))
                    {
                        Object[] inserts = new Object[] { numChildren };
                        LOGGER.log(P8Level.SEVERE, "2519", inserts);
                    }
                    // Throwing here leaves specialised unassigned, so the replace below is never
                    // reached with a missing node.
                    throw new FatalError("Unexpected number of children in if statement");
                }
                // Reached only after the inner switch assigned a node, since its default throws.
                break;

            case 81:
                specialised = new Astunticked_statement_InlineHTML(ast);
                break;

            case 82:
                specialised = new Astunticked_statement_EchoStatement(ast);
                break;

            case 83:
                specialised = new Astunticked_statement_DoLoop(ast);
                break;

            case 84:
                specialised = new Astunticked_statement_ForLoop(ast);
                break;

            case 85:
                specialised = new Astunticked_statement_ForeachLoop(ast);
                break;

            case 86:
                specialised = new Astunticked_statement_DeclareStatement(ast);
                break;

            case 87:
                specialised = new Astunticked_statement_SwitchStatement(ast);
                break;

            // Break with 2 children becomes BreakStatement and with 3 becomes BreakStatement2; any
            // other count is fatal instead of falling back to an expression statement.
            case 88:

                switch (numChildren)
                {
                case 2:
                    specialised = new Astunticked_statement_BreakStatement(ast);
                    break;

                case 3:
                    specialised = new Astunticked_statement_BreakStatement2(ast);
                    break;

                default:
                    if (LOGGER.isLoggable(P8Level.SEVERE))
                    {
                        Object[] inserts = new Object[] { numChildren };
                        LOGGER.log(P8Level.SEVERE, "2500", inserts);
                    }
                    throw new FatalError("Unexpected number of children in break statement");
                }
                break;

            // Same pattern as break: 2 children gives ContinueStatement, 3 gives
            // ContinueStatement2, and other counts log at SEVERE and throw.
            case 89:

                switch (numChildren)
                {
                case 2:
                    specialised = new Astunticked_statement_ContinueStatement(ast);
                    break;

                case 3:
                    specialised = new Astunticked_statement_ContinueStatement2(ast);
                    break;

                default:
                    if (LOGGER.isLoggable(P8Level.SEVERE))
                    {
                        Object[] inserts = new Object[] { numChildren };
                        LOGGER.log(P8Level.SEVERE, "2501", inserts);
                    }
                    throw new FatalError("Unexpected number of children in continue statement");
                }
                break;

            // Return follows the same rule: for example, a 3-child node becomes ReturnStatement2,
            // while a 4-child node throws FatalError.
            case 90:

                switch (numChildren)
                {
                case 2:
                    specialised = new Astunticked_statement_ReturnStatement(ast);
                    break;

                case 3:
                    specialised = new Astunticked_statement_ReturnStatement2(ast);
                    break;

                default:
                    if (LOGGER.isLoggable(P8Level.SEVERE))
                    {
                        Object[] inserts = new Object[] { numChildren };
                        LOGGER.log(P8Level.SEVERE, "2502", inserts);
                    }
                    throw new FatalError("unexpected number of children in return statement");
                }
                break;

            case 91:
                specialised = new Astunticked_statement_TryStatement(ast);
                break;

            case 92:
                specialised = new Astunticked_statement_ThrowStatement(ast);
                break;

            case 93:
                specialised = new Astunticked_statement_UseStatement(ast);
                break;

            case 94:
                specialised = new Astunticked_statement_GlobalVariableDeclaration(ast);
                break;

            case 97:
                specialised = new Astunticked_statement_UnsetStatement(ast);
                break;

            // Unrecognised kinds are still replaced, as an expression statement, and the warning
            // records the node, its ID and the token's text so the unexpected kind can be
            // identified.
            default:
                specialised = new Astunticked_statement_ExpressionStatement(ast);
                if (LOGGER.isLoggable(P8Level.WARNING))
                {
                    Object[] inserts = new Object[] { ast, ast.getID(),
                            identifyingChild.getToken().toString() };
                    LOGGER.log(P8Level.WARNING, "2503", inserts);
                }
                break;
            }
        }
        // Requires the node to have a parent; the parent's replace call substitutes the
        // specialised node for the original.
        ast.getParent().replace(ast, specialised);
        // The debug record pairs the old and new node with their IDs so each rewrite can be
        // traced.
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5547", inserts);
        }
    }

    /**
     * Specialises an assignment from the token of child 1; unlike statements, every unrecognised
     * form returns early with a WARNING and leaves the generic node in the tree.
     */
    @Override
    public void visitAstpw_assignment(Astpw_assignment ast)
    {
        // Child 1, not child 0, carries the deciding token for assignments.
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // No token on child 1: log the node and its ID, then keep the node unchanged.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5562", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        // Kind 10 is shared by three forms distinguished by child count: 3 gives AssignStatement,
        // 4 gives AssignRefStatement and 6 gives AssignObjectRefStatement; a count of 5 logs the
        // count and keeps the generic node.
        case 10:
            switch (ast.getNumChildren())
            {
            case 3:
                specialised = new Astpw_assignment_AssignStatement(ast);
                break;

            case 4:
                specialised = new Astpw_assignment_AssignRefStatement(ast);
                break;

            case 6:
                specialised = new Astpw_assignment_AssignObjectRefStatement(ast);
                break;

            default:
                if (LOGGER.isLoggable(P8Level.WARNING))
                {
                    Object[] inserts = new Object[] { ast, ast.getID(), ast.getNumChildren() };
                    LOGGER.log(P8Level.WARNING, "5569", inserts);
                }
                // Returning here skips the outer replace, since specialised was not assigned on
                // this path.
                return;
            }
            break;

        // Kinds 12 to 22 each map one-to-one to a compound assignment node, whatever the child
        // count.
        case 12:
            specialised = new Astpw_assignment_AssignPlusStatement(ast);
            break;

        case 13:
            specialised = new Astpw_assignment_AssignMinusStatement(ast);
            break;

        case 14:
            specialised = new Astpw_assignment_AssignMulStatement(ast);
            break;

        case 15:
            specialised = new Astpw_assignment_AssignDivStatement(ast);
            break;

        case 16:
            specialised = new Astpw_assignment_AssignConcatStatement(ast);
            break;

        case 17:
            specialised = new Astpw_assignment_AssignModStatement(ast);
            break;

        case 18:
            specialised = new Astpw_assignment_AssignAndStatement(ast);
            break;

        case 19:
            specialised = new Astpw_assignment_AssignOrStatement(ast);
            break;

        case 20:
            specialised = new Astpw_assignment_AssignXorStatement(ast);
            break;

        case 21:
            specialised = new Astpw_assignment_AssignShiftLeftStatement(ast);
            break;

        case 22:
            specialised = new Astpw_assignment_AssignShiftRightStatement(ast);
            break;

        // Any other kind keeps the node and logs the numeric kind rather than the token text.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5570", inserts);
            }
            return;
        }

        // Reached only after some case assigned specialised; every other path has already
        // returned.
        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5548", inserts);
        }
    }

    /**
     * Specialises the miscellaneous expression node from child 0's token; an unmatched or missing
     * token leaves the node unchanged with a warning.
     */
    @Override
    public void visitAstpw_others(Astpw_others ast)
    {
        Ast identifyingChild = ast.getChild(0);
        Ast specialised;

        // Tokenless child 0: warn with the node and ID, and return without replacing.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5563", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 35:
            specialised = new Astpw_others_ParenthesizedExpression(ast);
            break;

        case 44:
            specialised = new Astpw_others_ShellExecExpression(ast);
            break;

        // Kinds 63 and 64 both produce ExitExpression, so either token yields the same node type.
        case 63:
        case 64:
            specialised = new Astpw_others_ExitExpression(ast);
            break;

        case 34:
            specialised = new Astpw_others_ConstantArray(ast);
            break;

        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5571", inserts);
            }
            return;
        }

        // Only reached with one of the four recognised kinds assigned above.
        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5549", inserts);
        }
    }

    /**
     * Specialises additive expressions from child 1's token: kind 2 gives BinaryAddExpression, 3
     * gives BinaryMinusExpression and 31 gives BinaryConcatExpr.
     */
    @Override
    public void visitAstpw_additive_expr_oo(Astpw_additive_expr_oo ast)
    {
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // There is no tokenless branch here, so child 1 must carry a token when getKind is called
        // on it.
        switch (identifyingChild.getToken().getKind())
        {
        case 2:
            specialised = new Astpw_additive_expr_oo_BinaryAddExpression(ast);
            break;

        case 3:
            specialised = new Astpw_additive_expr_oo_BinaryMinusExpression(ast);
            break;

        case 31:
            specialised = new Astpw_additive_expr_oo_BinaryConcatExpr(ast);
            break;

        // Other kinds are logged with their number and the node stays generic.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5573", inserts);
            }
            return;
        }
        // The parent replace happens only for the three recognised kinds.
        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5550", inserts);
        }
    }

    /**
     * Specialises multiplicative expressions from child 1's token into multiply (24), divide (25)
     * or modulo (26) nodes.
     */
    @Override
    public void visitAstpw_productive_expr_oo(Astpw_productive_expr_oo ast)
    {
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // A missing token leaves the generic node in place with a warning, as in the other binary
        // visitors.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5564", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 24:
            specialised = new Astpw_productive_expr_oo_BinaryMulExpression(ast);
            break;

        case 25:
            specialised = new Astpw_productive_expr_oo_BinaryDivExpression(ast);
            break;

        case 26:
            specialised = new Astpw_productive_expr_oo_BinaryModExpression(ast);
            break;

        // Any other kind is logged with its number and the node is left as parsed.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5575", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5551", inserts);
        }
    }

    /**
     * Specialises prefix forms from child 0's token, covering increment, decrement, the cast
     * variants, silence and bitwise not.
     */
    @Override
    public void visitAstpw_preconversion_expr(Astpw_preconversion_expr ast)
    {
        Ast identifyingChild = ast.getChild(0);
        Ast specialised;

        // Tokenless child 0 is logged and the node kept unchanged.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5565", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 4:
            specialised = new Astpw_preconversion_expr_PreIncExpression(ast);
            break;

        case 5:
            specialised = new Astpw_preconversion_expr_PreDecExpression(ast);
            break;

        case 58:
            specialised = new Astpw_preconversion_expr_CastBoolExpression(ast);
            break;

        case 59:
            specialised = new Astpw_preconversion_expr_CastUnsetExpression(ast);
            break;

        case 53:
            specialised = new Astpw_preconversion_expr_CastIntExpression(ast);
            break;

        // Kinds 54 and 60 both map to CastDoubleExpression, so two distinct tokens produce the
        // same cast node.
        case 54:
        case 60:
            specialised = new Astpw_preconversion_expr_CastDoubleExpression(ast);
            break;

        case 55:
            specialised = new Astpw_preconversion_expr_CastStringExpression(ast);
            break;

        case 56:
            specialised = new Astpw_preconversion_expr_CastArrayExpression(ast);
            break;

        case 57:
            specialised = new Astpw_preconversion_expr_CastObjectExpression(ast);
            break;

        case 61:
            specialised = new Astpw_preconversion_expr_SilenceExpression(ast);
            break;

        case 52:
            specialised = new Astpw_preconversion_expr_BitwiseNotExpression(ast);
            break;

        // Unlisted kinds, for example 62, keep the generic node and log the kind.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5576", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5552", inserts);
        }
    }

    /**
     * Uses the same kinds, 4 and 5, as the prefix increment and decrement, but reads them from
     * child 1 rather than child 0.
     */
    @Override
    public void visitAstpw_postconversion_expr_oo(Astpw_postconversion_expr_oo ast)
    {
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // A tokenless child 1 logs a warning and returns before any replacement.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5566", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 4:
            specialised = new Astpw_postconversion_expr_oo_PostIncExpression(ast);
            break;

        case 5:
            specialised = new Astpw_postconversion_expr_oo_PostDecExpression(ast);
            break;

        // Other kinds are logged and the node is left unchanged.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5577", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5553", inserts);
        }
    }

    /**
     * Specialises shift expressions from child 1's token: 29 gives ShiftLeftExpression and 30
     * gives ShiftRightExpression.
     */
    @Override
    public void visitAstpw_shift_expr_oo(Astpw_shift_expr_oo ast)
    {
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // Without a token on child 1 the node stays generic and a warning is logged.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5578", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 29:
            specialised = new Astpw_shift_expr_oo_ShiftLeftExpression(ast);
            break;

        case 30:
            specialised = new Astpw_shift_expr_oo_ShiftRightExpression(ast);
            break;

        // Any other kind is logged with its number and returns without a replace.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5579", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5554", inserts);
        }
    }

    /**
     * Specialises language-level calls from child 0's token into include, include-once, eval,
     * require, require-once, isset and empty nodes; anything else stays generic with a warning.
     */
    @Override
    public void visitAstpw_functions_oo(Astpw_functions_oo ast)
    {
        Ast identifyingChild = ast.getChild(0);
        Ast specialised;

        // Tokenless child 0: warn and keep the node.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5567", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 45:
            specialised = new Astpw_functions_oo_IncludeFunctionCall(ast);
            break;

        case 46:
            specialised = new Astpw_functions_oo_IncludeOnceFunctionCall(ast);
            break;

        case 47:
            specialised = new Astpw_functions_oo_EvalFunctionCall(ast);
            break;

        case 48:
            specialised = new Astpw_functions_oo_RequireFunctionCall(ast);
            break;

        case 49:
            specialised = new Astpw_functions_oo_RequireOnceFunctionCall(ast);
            break;

        case 66:
            specialised = new Astpw_functions_oo_IsSetFunctionCall(ast);
            break;

        case 67:
            specialised = new Astpw_functions_oo_EmptyFunctionCall(ast);
            break;

        // Unknown kinds log the kind number and skip the replace.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5580", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5555", inserts);
        }
    }

    /**
     * Specialises allocation expressions from child 0's token: 62 gives CloneExpression and 36
     * gives NewExpression; the order of the cases has no effect on the choice.
     */
    @Override
    public void visitAstpw_allocation_expr_oo(Astpw_allocation_expr_oo ast)
    {
        Ast identifyingChild = ast.getChild(0);
        Ast specialised;

        // A missing token is logged and the node is kept.
        if (identifyingChild.getToken() == null)
        {
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID() };
                LOGGER.log(P8Level.WARNING, "5568", inserts);
            }
            return;
        }

        switch (identifyingChild.getToken().getKind())
        {
        case 62:
            specialised = new Astpw_allocation_expr_oo_CloneExpression(ast);
            break;

        case 36:
            specialised = new Astpw_allocation_expr_oo_NewExpression(ast);
            break;

        // Other kinds are logged and the generic node stays in the tree.
        default:
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5581", inserts);
            }
            return;
        }

        ast.getParent().replace(ast, specialised);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5556", inserts);
        }
    }

    /**
     * Only the two-child form is rewritten, to IndirectReference; any other count leaves the node
     * as it is and logs nothing.
     */
    @Override
    public void visitAstvariable_without_objects(Astvariable_without_objects ast)
    {
        if (ast.getNumChildren() == 2)
        {
            Ast s = new Astvariable_without_objects_IndirectReference(ast);
            ast.getParent().replace(ast, s);

            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts = new Object[] { ast, ast.getID(), s, s.getID() };
                LOGGER.log(P8Level.DEBUG, "3036", inserts);
            }
        }
    }

    /**
     * Function declarations are not replaced; they are only prepared against the shared runtime
     * where they stand.
     */
    @Override
    public void visitAstunticked_function_declaration_statement(
            Astunticked_function_declaration_statement ast)
    {
        ast.prepare(runtime);
    }

    /**
     * Classifies a class member by the Java type of child 1 rather than by a token kind.
     */
    @Override
    public void visitAstclass_statement(Astclass_statement ast)
    {
        Ast identifyingChild = ast.getChild(1);
        Ast specialised;

        // A semicolon in position 1 marks a constant declaration; with assertions enabled child 0
        // is checked to be one, and either way the node is left unchanged.
        if (identifyingChild instanceof AstTerminal_T_SEMICOLON)
        {
            assert (ast.getChild(0) instanceof Astclass_constant_declaration);
            return;
        }

        // Either variable declaration shape, a single element or a full declaration, becomes
        // ClassVariableDeclaration.
        if ((identifyingChild instanceof Astclass_variable_declaration_element)
                || (identifyingChild instanceof Astclass_variable_declaration))
        {
            specialised = new Astclass_statement_ClassVariableDeclaration(ast);
        }
        else if (identifyingChild instanceof AstTerminal_T_FUNCTION)
        {
            // The method declaration is prepared on the new node, with the shared runtime, before
            // it is swapped into the tree.
            specialised = new Astclass_statement_FunctionDeclaration(ast);
            ((Astclass_statement_FunctionDeclaration) specialised).prepare(runtime);
        }
        else
        {
            // An unrecognised child 1 type logs child 1's token kind and keeps the node.
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
                Object[] inserts = new Object[] { ast, ast.getID(),
                        identifyingChild.getToken().getKind() };
                LOGGER.log(P8Level.WARNING, "5582", inserts);
            }
            return;
        }

        // Only variable and function members reach this replace; constants and unmatched members
        // returned earlier.
        ast.getParent().replace(ast, specialised);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
            LOGGER.log(P8Level.DEBUG, "5561", inserts);
        }

    }

    /**
     * Only a two-child base variable becomes VariableVariable; other shapes stay in place
     * silently.
     */
    @Override
    public void visitAstbase_variable(Astbase_variable ast)
    {
        if (ast.getNumChildren() == 2)
        {
            Ast s = new Astbase_variable_VariableVariable(ast);
            ast.getParent().replace(ast, s);

            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts = new Object[] { ast, ast.getID(), s, s.getID() };
                LOGGER.log(P8Level.DEBUG, "5557", inserts);
            }
        }
    }

    /**
     * Only the four-child form becomes ObjectAccess; other counts are left untouched and unlogged.
     */
    @Override
    public void visitAstdynamic_class_name_reference(Astdynamic_class_name_reference ast)
    {
        if (ast.getNumChildren() == 4 )
        {
            Ast s = new Astdynamic_class_name_reference_ObjectAccess(ast);
            ast.getParent().replace(ast, s);

            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts = new Object[] { ast, ast.getID(), s, s.getID() };
                LOGGER.log(P8Level.DEBUG, "3060", inserts);
            }
        }
    }

    /**
     * Turns the bare identifiers TRUE, FALSE and NULL into dedicated literal terminals; any other
     * text stays a plain T_STRING.
     */
    @Override
    public void visitAstTerminal_T_STRING(AstTerminal_T_STRING ast)
    {
        String s = ast.getToken().toString();
        Ast specialised = null;

        // Matching ignores case, so "true", "False" and "NuLL" all qualify, while "TRUEX" matches
        // none and is left alone.
        if (s.equalsIgnoreCase("TRUE"))
        {
            specialised = new AstTerminal_T_TRUE(ast);
        }
        else if (s.equalsIgnoreCase("FALSE"))
        {
            specialised = new AstTerminal_T_FALSE(ast);
        }
        else if (s.equalsIgnoreCase("NULL"))
        {
            specialised = new AstTerminal_T_NULL(ast);
        }

        // specialised stays null when no literal matched, which signals that the terminal should
        // be kept and nothing logged.
        if (specialised != null)
        {
            ast.getParent().replace(ast, specialised);
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts = new Object[] { ast, ast.getID(), specialised, specialised.getID() };
                LOGGER.log(P8Level.DEBUG, "5558", inserts);
            }
        }
    }

    /**
     * Literal and constant terminals from here on are prepared in place and never replaced, so the
     * tree shape is unchanged by these calls.
     */
    @Override
    public void visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(AstTerminal_T_CONSTANT_ENCAPSED_STRING ast)
    {
        ast.prepare();
    }

    /**
     * Prepared without the runtime, the same as the constant string terminal above.
     */
    @Override
    public void visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(AstTerminal_T_ENCAPSED_AND_WHITESPACE ast)
    {
        ast.prepare();
    }

    /**
     * T_LNUMBER terminals prepare themselves with no arguments.
     */
    @Override
    public void visitAstTerminal_T_LNUMBER(AstTerminal_T_LNUMBER ast)
    {
        ast.prepare();
    }

    /**
     * T_DNUMBER is handled the same way as T_LNUMBER.
     */
    @Override
    public void visitAstTerminal_T_DNUMBER(AstTerminal_T_DNUMBER ast)
    {
        ast.prepare();
    }

    /**
     * T_LINE_C and the three similar terminals that follow each call a no-argument prepare on
     * themselves.
     */
    @Override
    public void visitAstTerminal_T_LINE_C(AstTerminal_T_LINE_C ast)
    {
        ast.prepare();
    }

    @Override
    public void visitAstTerminal_T_FILE_C(AstTerminal_T_FILE_C ast)
    {
        ast.prepare();
    }

    @Override
    public void visitAstTerminal_T_FUNC_C(AstTerminal_T_FUNC_C ast)
    {
        ast.prepare();
    }

    @Override
    public void visitAstTerminal_T_CLASS_C(AstTerminal_T_CLASS_C ast)
    {
        ast.prepare();
    }

    @Override
    public void visitAstTerminal_T_METHOD_C(AstTerminal_T_METHOD_C ast)
    {
        ast.prepare();
    }

    /**
     * Variable terminals are the only terminals whose prepare receives the runtime.
     */
    @Override
    public void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE ast)
    {
        ast.prepare(runtime);
    }

    /**
     * Function call nodes are prepared in place rather than specialised into a subclass.
     */
    @Override
    public void visitAstfunction_call(Astfunction_call ast)
    {
        ast.prepare();
    }

}
