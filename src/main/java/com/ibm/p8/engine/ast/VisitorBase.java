/*
 * Supplies a default AstVisitor in which every visit method does nothing except write one debug
 * record naming the visitor and the runtime class of the node it was given. Each method first asks
 * the shared static LOGGER whether P8Level.DEBUG is loggable, so with debugging off a call costs
 * one level test and builds no argument array. No method reads the node, calls back into it or
 * visits its children, so an instance on its own walks nothing, and any traversal comes from
 * whoever calls these methods. A subclass can override just the node kinds it handles and keep
 * these logging defaults for the rest. No method keeps state between calls or depends on the order
 * of calls.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.logging.Logger;

/**
 * Public and concrete, so it can be used as it stands as a visitor that only logs, or extended.
 * Because it gives a body to every AstVisitor method it implements, adding an abstract method to
 * AstVisitor needs a matching body here, or this class and any subclass relying on it stop
 * compiling.
 */
public class VisitorBase implements AstVisitor {

    /**
     * One logger for the Interpreter component, fetched once when the class initialises and shared
     * by every instance and subclass. Being static final, it cannot be swapped per visitor, so a
     * caller wanting other output must reconfigure the logger that P8LogManager hands out rather
     * than this field.
     */
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Interpreter);
    
	/**
	 * Every method below follows this pattern. The isLoggable guard runs first, so the two-element
	 * Object array and the getClass call happen only when DEBUG records will be kept. The message
	 * key "3059" is the same in every method, so records from different methods differ only in the
	 * visitor and class they carry.
	 */
	@Override
	public void visitAstTerminal_T_STRING(AstTerminal_T_STRING ast) {
	    // If ast is null, this guard decides the outcome. With DEBUG on, ast.getClass() throws
	    // NullPointerException. With DEBUG off, the method returns without touching ast.
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            // The array carries this first, so the record shows the concrete visitor instance,
            // which is a subclass instance when the method is inherited. It carries the node's
            // runtime class second, which may be a subclass of the declared parameter type.
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for the T_VARIABLE terminal. Like every method here it returns nothing, so a visitor
	 * collecting variables must override it and keep what it gathers in its own fields.
	 */
	@Override
	public void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. Overriding this terminal handler leaves
	 * visitAstpw_preconversion_expr_PreIncExpression and
	 * visitAstpw_postconversion_expr_oo_PostIncExpression on their own logging defaults.
	 */
	@Override
	public void visitAstTerminal_T_INC(AstTerminal_T_INC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	/**
	 * Same default as T_INC. A subclass that overrides one of the pair and not the other leaves
	 * the other logging only.
	 */
	@Override
	public void visitAstTerminal_T_DEC(AstTerminal_T_DEC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Astsign lacks the AstTerminal_ prefix of its neighbours, yet it gets the same default: one
	 * guarded debug record and no effect on the node.
	 */
	@Override
	public void visitAstsign(Astsign ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for the T_PLUS terminal. The additive and unary-plus expression methods further down
	 * are separate and are not reached from here.
	 */
	@Override
	public void visitAstTerminal_T_PLUS(AstTerminal_T_PLUS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_MINUS. Nothing here forwards to visitAstpw_unary_minus_expr or to the binary
	 * minus handler, so each of them needs its own override.
	 */
	@Override
	public void visitAstTerminal_T_MINUS(AstTerminal_T_MINUS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs the T_DOLLAR terminal and returns. With DEBUG off the body reduces to a single
	 * isLoggable check.
	 */
	@Override
	public void visitAstTerminal_T_DOLLAR(AstTerminal_T_DOLLAR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The node's contents are never read, so the debug record shows only its class and not the
	 * text it holds.
	 */
	@Override
	public void visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(AstTerminal_T_CONSTANT_ENCAPSED_STRING ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for the T_ARRAY terminal. visitAstpw_others_ConstantArray and
	 * visitAstTerminal_T_ARRAY_CAST are separate methods with their own defaults.
	 */
	@Override
	public void visitAstTerminal_T_ARRAY(AstTerminal_T_ARRAY ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Punctuation terminals such as T_LPAR get the same default as keywords, so a visitor that
	 * ignores them can simply leave this method alone.
	 */
	@Override
	public void visitAstTerminal_T_LPAR(AstTerminal_T_LPAR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs T_ASTERISK only. visitAstpw_productive_expr_oo_BinaryMulExpression is a separate
	 * method.
	 */
	@Override
	public void visitAstTerminal_T_ASTERISK(AstTerminal_T_ASTERISK ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_SLASH. Given a non-null node, this default never throws, whatever state the
	 * node is in.
	 */
	@Override
	public void visitAstTerminal_T_SLASH(AstTerminal_T_SLASH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_NEW. visitAstpw_allocation_expr_oo_NewExpression is a different method and is
	 * not called from here.
	 */
	@Override
	public void visitAstTerminal_T_NEW(AstTerminal_T_NEW ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The numeric value inside the node is not read or converted here, so no parsing or overflow
	 * can happen in this default.
	 */
	@Override
	public void visitAstTerminal_T_LNUMBER(AstTerminal_T_LNUMBER ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Same as T_LNUMBER: the node reaches the log only as its class, so its value plays no part.
	 */
	@Override
	public void visitAstTerminal_T_DNUMBER(AstTerminal_T_DNUMBER ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_CLASS_C. It has no current class or method context to draw on, because this
	 * class keeps no fields besides the logger.
	 */
	@Override
	public void visitAstTerminal_T_CLASS_C(AstTerminal_T_CLASS_C ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs and returns. Any context a subclass needs for this terminal must live in that subclass,
	 * since the base keeps none.
	 */
	@Override
	public void visitAstTerminal_T_METHOD_C(AstTerminal_T_METHOD_C ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_FUNC_C. Its effect is identical to T_CLASS_C and T_METHOD_C above.
	 */
	@Override
	public void visitAstTerminal_T_FUNC_C(AstTerminal_T_FUNC_C ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Each quote terminal has its own method. Overriding T_DOUBLE_QUOTE leaves T_SINGLE_QUOTE and
	 * T_BACK_QUOTE on this logging default.
	 */
	@Override
	public void visitAstTerminal_T_DOUBLE_QUOTE(AstTerminal_T_DOUBLE_QUOTE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_SINGLE_QUOTE. See the note on T_DOUBLE_QUOTE about the three quote handlers.
	 */
	@Override
	public void visitAstTerminal_T_SINGLE_QUOTE(AstTerminal_T_SINGLE_QUOTE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_BACK_QUOTE. visitAstpw_others_ShellExecExpression is a separate method with
	 * its own default.
	 */
	@Override
	public void visitAstTerminal_T_BACK_QUOTE(AstTerminal_T_BACK_QUOTE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs T_TILDE only. visitAstpw_preconversion_expr_BitwiseNotExpression is handled separately.
	 */
	@Override
	public void visitAstTerminal_T_TILDE(AstTerminal_T_TILDE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The cast terminals from T_INT_CAST to T_UNSET_CAST each log on their own. The matching
	 * Cast...Expression methods in the preconversion group are distinct and are not reached from
	 * here.
	 */
	@Override
	public void visitAstTerminal_T_INT_CAST(AstTerminal_T_INT_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DOUBLE_CAST(AstTerminal_T_DOUBLE_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_FLOAT_CAST has its own method apart from T_DOUBLE_CAST, so a subclass that treats both
	 * alike must override both.
	 */
	@Override
	public void visitAstTerminal_T_FLOAT_CAST(AstTerminal_T_FLOAT_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_STRING_CAST. visitAstpw_preconversion_expr_CastStringExpression is separate.
	 */
	@Override
	public void visitAstTerminal_T_STRING_CAST(AstTerminal_T_STRING_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ARRAY_CAST(AstTerminal_T_ARRAY_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_OBJECT_CAST(AstTerminal_T_OBJECT_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_BOOL_CAST(AstTerminal_T_BOOL_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Last of the cast terminals. Like the others it only logs, and
	 * visitAstpw_preconversion_expr_CastUnsetExpression has its own default.
	 */
	@Override
	public void visitAstTerminal_T_UNSET_CAST(AstTerminal_T_UNSET_CAST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_AT_MARK. The SilenceExpression method in the preconversion group is separate
	 * and also only logs.
	 */
	@Override
	public void visitAstTerminal_T_AT_MARK(AstTerminal_T_AT_MARK ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs T_CLONE. visitAstpw_allocation_expr_oo_CloneExpression is the separate expression-level
	 * method.
	 */
	@Override
	public void visitAstTerminal_T_CLONE(AstTerminal_T_CLONE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_EXIT. visitAstpw_others_ExitExpression and visitAstexit_expr are two more
	 * separate methods, so covering all three node kinds needs three overrides.
	 */
	@Override
	public void visitAstTerminal_T_EXIT(AstTerminal_T_EXIT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. The name the node holds is never read.
	 */
	@Override
	public void visitAstTerminal_T_STRING_VARNAME(AstTerminal_T_STRING_VARNAME ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Paired with T_END_HEREDOC further down. Nothing here links the two, so a visitor tracking
	 * where a heredoc starts and ends must keep that state itself.
	 */
	@Override
	public void visitAstTerminal_T_START_HEREDOC(AstTerminal_T_START_HEREDOC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_EXCLAMATION. visitAstpw_not is the separate expression-level method.
	 */
	@Override
	public void visitAstTerminal_T_EXCLAMATION(AstTerminal_T_EXCLAMATION ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The shift terminals T_SL and T_SR log on their own. The shift expression methods and the
	 * T_SL_EQUAL, T_SR_EQUAL and T_SHR_EQUAL terminals each have their own methods.
	 */
	@Override
	public void visitAstTerminal_T_SL(AstTerminal_T_SL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_SR(AstTerminal_T_SR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_PERIOD. visitAstpw_additive_expr_oo_BinaryConcatExpr and
	 * visitAstTerminal_T_CONCAT_EQUAL are separate.
	 */
	@Override
	public void visitAstTerminal_T_PERIOD(AstTerminal_T_PERIOD ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Opening and closing braces are separate methods. A subclass counting nesting depth must
	 * override both T_CURLY_OPEN and T_CURLY_CLOSE.
	 */
	@Override
	public void visitAstTerminal_T_CURLY_OPEN(AstTerminal_T_CURLY_OPEN ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_LIST. The list expression, assignment list and AssignListExpression nodes each
	 * have their own method below.
	 */
	@Override
	public void visitAstTerminal_T_LIST(AstTerminal_T_LIST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs T_CARET. visitAstpw_boolean_bitwise_xor_oo is separate.
	 */
	@Override
	public void visitAstTerminal_T_CARET(AstTerminal_T_CARET ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_BOOLEAN_AND and T_LOGICAL_AND are two distinct terminal methods here, each with its own
	 * default.
	 */
	@Override
	public void visitAstTerminal_T_BOOLEAN_AND(AstTerminal_T_BOOLEAN_AND ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_VERTICAL_LINE(AstTerminal_T_VERTICAL_LINE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Separator terminals such as T_SEMICOLON land on this default unless overridden. The call
	 * cannot steer any traversal, because nothing is returned.
	 */
	@Override
	public void visitAstTerminal_T_SEMICOLON(AstTerminal_T_SEMICOLON ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_PRINT. visitAstpw_print is the separate expression-level method.
	 */
	@Override
	public void visitAstTerminal_T_PRINT(AstTerminal_T_PRINT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	/**
	 * See T_CURLY_OPEN: the closing brace logs independently of the opening one.
	 */
	@Override
	public void visitAstTerminal_T_CURLY_CLOSE(AstTerminal_T_CURLY_CLOSE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The include and require terminals, with their _ONCE forms, each log on their own. The
	 * matching FunctionCall methods in the pw_functions_oo group are separate.
	 */
	@Override
	public void visitAstTerminal_T_INCLUDE(AstTerminal_T_INCLUDE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_INCLUDE_ONCE(AstTerminal_T_INCLUDE_ONCE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_EVAL. Nothing is evaluated here; the node is only named in the debug record.
	 */
	@Override
	public void visitAstTerminal_T_EVAL(AstTerminal_T_EVAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_REQUIRE(AstTerminal_T_REQUIRE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_REQUIRE_ONCE(AstTerminal_T_REQUIRE_ONCE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for the T_EQUAL terminal. Assignment nodes such as
	 * visitAstpw_assignment_AssignStatement have their own methods.
	 */
	@Override
	public void visitAstTerminal_T_EQUAL(AstTerminal_T_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The opening and closing bracket terminals are separate methods, just like the curly-brace
	 * pair.
	 */
	@Override
	public void visitAstTerminal_T_BRACKET_OPEN(AstTerminal_T_BRACKET_OPEN ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_ISSET. visitAstpw_functions_oo_IsSetFunctionCall and visitAstisset_variables
	 * are separate methods.
	 */
	@Override
	public void visitAstTerminal_T_ISSET(AstTerminal_T_ISSET ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_EMPTY. visitAstpw_functions_oo_EmptyFunctionCall is separate.
	 */
	@Override
	public void visitAstTerminal_T_EMPTY(AstTerminal_T_EMPTY ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * See T_BOOLEAN_AND: this is the other of the two AND terminals and has its own default.
	 */
	@Override
	public void visitAstTerminal_T_LOGICAL_AND(AstTerminal_T_LOGICAL_AND ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The compound-assignment terminals from T_PLUS_EQUAL to T_SR_EQUAL each log on their own. The
	 * Assign...Statement methods in the pw_assignment group are distinct.
	 */
	@Override
	public void visitAstTerminal_T_PLUS_EQUAL(AstTerminal_T_PLUS_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_MINUS_EQUAL(AstTerminal_T_MINUS_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_MUL_EQUAL(AstTerminal_T_MUL_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DIV_EQUAL(AstTerminal_T_DIV_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_CONCAT_EQUAL(AstTerminal_T_CONCAT_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_MOD_EQUAL(AstTerminal_T_MOD_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_AND_EQUAL(AstTerminal_T_AND_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_OR_EQUAL(AstTerminal_T_OR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_XOR_EQUAL(AstTerminal_T_XOR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_SL_EQUAL(AstTerminal_T_SL_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_SR_EQUAL(AstTerminal_T_SR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * Default for T_OBJECT_OPERATOR. Property and method access nodes such as
	 * visitAstobject_property have their own methods.
	 */
	@Override
	public void visitAstTerminal_T_OBJECT_OPERATOR(AstTerminal_T_OBJECT_OPERATOR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. visitAstpw_logical_xor_oo is the separate expression-level handler.
	 */
	@Override
	public void visitAstTerminal_T_LOGICAL_XOR(AstTerminal_T_LOGICAL_XOR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_COLON(AstTerminal_T_COLON ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_AMPERSAND. Reference-related nodes such as visitAstis_reference and
	 * visitAstpw_assignment_AssignRefStatement are separate.
	 */
	@Override
	public void visitAstTerminal_T_AMPERSAND(AstTerminal_T_AMPERSAND ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * As with the number terminals, the node's text is not parsed here.
	 */
	@Override
	public void visitAstTerminal_T_NUM_STRING(AstTerminal_T_NUM_STRING ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_STATIC. visitAstunticked_statement_StaticVariableDeclaration and
	 * visitAststatic_var are separate.
	 */
	@Override
	public void visitAstTerminal_T_STATIC(AstTerminal_T_STATIC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_BRACKET_CLOSE(AstTerminal_T_BRACKET_CLOSE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_LOGICAL_OR(AstTerminal_T_LOGICAL_OR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_CHARACTER(AstTerminal_T_CHARACTER ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Handled exactly like every other terminal. This default neither rejects the node nor raises
	 * an error; it only logs the node's class.
	 */
	@Override
	public void visitAstTerminal_T_BAD_CHARACTER(AstTerminal_T_BAD_CHARACTER ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(AstTerminal_T_ENCAPSED_AND_WHITESPACE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * Loop keyword terminals log on their own. The loop statement nodes, such as
	 * visitAstunticked_statement_WhileLoop, are separate methods.
	 */
	@Override
	public void visitAstTerminal_T_WHILE(AstTerminal_T_WHILE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DOLLAR_OPEN_CURLY_BRACES(AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_COMMA. visitAstpossible_comma is a separate method.
	 */
	@Override
	public void visitAstTerminal_T_COMMA(AstTerminal_T_COMMA ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_IF. The IfStatement, IfStatement2, elseif and else nodes each have their own
	 * method further down.
	 */
	@Override
	public void visitAstTerminal_T_IF(AstTerminal_T_IF ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. visitAstunticked_statement_InlineHTML is the separate statement-level method, and
	 * neither default writes any output besides the debug record.
	 */
	@Override
	public void visitAstTerminal_T_INLINE_HTML(AstTerminal_T_INLINE_HTML ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_ECHO. Nothing is echoed; only the debug record is written, and only when DEBUG
	 * is enabled.
	 */
	@Override
	public void visitAstTerminal_T_ECHO(AstTerminal_T_ECHO ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * T_DIE and T_EXIT are separate terminal methods, so a subclass that treats them alike must
	 * override both.
	 */
	@Override
	public void visitAstTerminal_T_DIE(AstTerminal_T_DIE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DO(AstTerminal_T_DO ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_FOR(AstTerminal_T_FOR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_FOREACH(AstTerminal_T_FOREACH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DECLARE(AstTerminal_T_DECLARE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_SWITCH. The switch statement, case list and case block nodes have their own
	 * methods.
	 */
	@Override
	public void visitAstTerminal_T_SWITCH(AstTerminal_T_SWITCH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. visitAstunticked_statement_BreakStatement and BreakStatement2 are separate
	 * methods, and no control flow is affected here.
	 */
	@Override
	public void visitAstTerminal_T_BREAK(AstTerminal_T_BREAK ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_CONTINUE(AstTerminal_T_CONTINUE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_RETURN. Since every method is void, a visitor cannot pass a result back
	 * through these calls and must keep results in its own fields.
	 */
	@Override
	public void visitAstTerminal_T_RETURN(AstTerminal_T_RETURN ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The keyword terminals T_TRY, T_THROW and T_CATCH log on their own. The try and throw
	 * statement nodes and the additional-catch nodes have separate methods.
	 */
	@Override
	public void visitAstTerminal_T_TRY(AstTerminal_T_TRY ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * This default throws no exception; it only logs the class of the terminal node.
	 */
	@Override
	public void visitAstTerminal_T_THROW(AstTerminal_T_THROW ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_USE(AstTerminal_T_USE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_GLOBAL. The global variable declaration and global_var nodes have separate
	 * methods.
	 */
	@Override
	public void visitAstTerminal_T_GLOBAL(AstTerminal_T_GLOBAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The modifier terminals T_ABSTRACT, T_FINAL, T_PRIVATE, T_PROTECTED and T_PUBLIC each log on
	 * their own. visitAstmember_modifier and the modifier list methods are separate.
	 */
	@Override
	public void visitAstTerminal_T_ABSTRACT(AstTerminal_T_ABSTRACT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_FINAL(AstTerminal_T_FINAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_UNSET. T_UNSET_CAST, the unset statement and the unset_variable nodes are all
	 * separate methods.
	 */
	@Override
	public void visitAstTerminal_T_UNSET(AstTerminal_T_UNSET ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_RPAR(AstTerminal_T_RPAR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_QUESTION. visitAstpw_trinary_expr_oo is separate.
	 */
	@Override
	public void visitAstTerminal_T_QUESTION(AstTerminal_T_QUESTION ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. visitAstpw_productive_expr_oo_BinaryModExpression is the separate
	 * expression-level method.
	 */
	@Override
	public void visitAstTerminal_T_PERCENT(AstTerminal_T_PERCENT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_AS(AstTerminal_T_AS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_CASE and T_DEFAULT are separate terminal methods. visitAstcase_block and
	 * visitAstcase_separator are separate again.
	 */
	@Override
	public void visitAstTerminal_T_CASE(AstTerminal_T_CASE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DEFAULT(AstTerminal_T_DEFAULT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_FUNCTION. The function declaration statement nodes have their own methods.
	 */
	@Override
	public void visitAstTerminal_T_FUNCTION(AstTerminal_T_FUNCTION ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_PRIVATE(AstTerminal_T_PRIVATE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_PROTECTED(AstTerminal_T_PROTECTED ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_PUBLIC(AstTerminal_T_PUBLIC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	/**
	 * Default for T_CLASS. visitAstTerminal_T_CLASS_C is a different method despite the shared
	 * prefix.
	 */
	@Override
	public void visitAstTerminal_T_CLASS(AstTerminal_T_CLASS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstTerminal_T_BOOLEAN_OR(AstTerminal_T_BOOLEAN_OR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * The comparison terminals from T_IS_EQUAL to T_IS_GREATER_OR_EQUAL each log on their own.
	 * visitAstpw_equal_expr_oo and visitAstpw_compare_expr_oo are the separate expression methods.
	 */
	@Override
	public void visitAstTerminal_T_IS_EQUAL(AstTerminal_T_IS_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_IS_NOT_EQUAL(AstTerminal_T_IS_NOT_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * Sits among the comparison terminals but is its own method, separate from T_SR_EQUAL.
	 */
	@Override
	public void visitAstTerminal_T_SHR_EQUAL(AstTerminal_T_SHR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_IS_IDENTICAL(AstTerminal_T_IS_IDENTICAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_IS_NOT_IDENTICAL(AstTerminal_T_IS_NOT_IDENTICAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_LT(AstTerminal_T_LT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_IS_SMALLER_OR_EQUAL(AstTerminal_T_IS_SMALLER_OR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_GT(AstTerminal_T_GT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_IS_GREATER_OR_EQUAL(AstTerminal_T_IS_GREATER_OR_EQUAL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_INSTANCEOF. visitAstpw_instanceof_oo is separate.
	 */
	@Override
	public void visitAstTerminal_T_INSTANCEOF(AstTerminal_T_INSTANCEOF ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * T_ELSEIF and T_ELSE log on their own. The elseif list and else_single nodes, in both their
	 * plain and new_ forms, have their own methods.
	 */
	@Override
	public void visitAstTerminal_T_ELSEIF(AstTerminal_T_ELSEIF ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_ELSE(AstTerminal_T_ELSE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Each end keyword from T_ENDIF to T_ENDSWITCH has its own method. Overriding an opening
	 * keyword does not cover its end keyword.
	 */
	@Override
	public void visitAstTerminal_T_ENDIF(AstTerminal_T_ENDIF ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ENDWHILE(AstTerminal_T_ENDWHILE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstTerminal_T_ENDFOR(AstTerminal_T_ENDFOR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ENDFOREACH(AstTerminal_T_ENDFOREACH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ENDDECLARE(AstTerminal_T_ENDDECLARE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_ENDSWITCH(AstTerminal_T_ENDSWITCH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_CONST. The class constant declaration nodes have separate methods.
	 */
	@Override
	public void visitAstTerminal_T_CONST(AstTerminal_T_CONST ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
    }

	@Override
	public void visitAstTerminal_T_CATCH(AstTerminal_T_CATCH ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
    }
    
	@Override
	public void visitAstTerminal_T_VAR(AstTerminal_T_VAR ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_HALT_COMPILER. visitAsthalt_compiler_statement is separate, and neither of
	 * them stops any processing here.
	 */
	@Override
	public void visitAstTerminal_T_HALT_COMPILER(AstTerminal_T_HALT_COMPILER ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_INTERFACE. The interface entry and interface extends list nodes have their own
	 * methods.
	 */
	@Override
	public void visitAstTerminal_T_INTERFACE(AstTerminal_T_INTERFACE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_EXTENDS(AstTerminal_T_EXTENDS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_IMPLEMENTS(AstTerminal_T_IMPLEMENTS ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_DOUBLE_ARROW. The array pair nodes that hold it are reached through their own
	 * methods.
	 */
	@Override
	public void visitAstTerminal_T_DOUBLE_ARROW(AstTerminal_T_DOUBLE_ARROW ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * Closing partner of T_START_HEREDOC. Each logs on its own and shares no state with the other.
	 */
	@Override
	public void visitAstTerminal_T_END_HEREDOC(AstTerminal_T_END_HEREDOC ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs this terminal's class only. The static member and class constant nodes have separate
	 * methods.
	 */
	@Override
	public void visitAstTerminal_T_PAAMAYIM_NEKUDOTAYIM(AstTerminal_T_PAAMAYIM_NEKUDOTAYIM ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_COMMENT and T_DOC_COMMENT have separate defaults, so a visitor that skips comments can
	 * leave both as they are.
	 */
	@Override
	public void visitAstTerminal_T_COMMENT(AstTerminal_T_COMMENT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_DOC_COMMENT(AstTerminal_T_DOC_COMMENT ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_OPEN_TAG and T_OPEN_TAG_WITH_ECHO are separate methods, from each other and from
	 * T_CLOSE_TAG.
	 */
	@Override
	public void visitAstTerminal_T_OPEN_TAG(AstTerminal_T_OPEN_TAG ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_OPEN_TAG_WITH_ECHO(AstTerminal_T_OPEN_TAG_WITH_ECHO ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_CLOSE_TAG(AstTerminal_T_CLOSE_TAG ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Whitespace terminals also land on a logging default, so with DEBUG on, a visitor fed them
	 * writes one record per node.
	 */
	@Override
	public void visitAstTerminal_T_WHITESPACE(AstTerminal_T_WHITESPACE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * T_FALSE, T_TRUE and T_NULL each log on their own. The node is never read, so no literal
	 * value is produced.
	 */
	@Override
	public void visitAstTerminal_T_FALSE(AstTerminal_T_FALSE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_TRUE(AstTerminal_T_TRUE ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_NULL(AstTerminal_T_NULL ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for T_LINE_C. This class keeps no state, so nothing like a current line is available
	 * to it.
	 */
	@Override
	public void visitAstTerminal_T_LINE_C(AstTerminal_T_LINE_C ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstTerminal_T_FILE_C(AstTerminal_T_FILE_C ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs the Dollareof terminal like any other. It cannot end a traversal, since these methods
	 * have no way to signal one.
	 */
	@Override
	public void visitAstTerminal_Dollareof(AstTerminal_Dollareof ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The Dollarerror terminal gets no special treatment. It is logged at DEBUG level only, and no
	 * error is raised.
	 */
	@Override
	public void visitAstTerminal_Dollarerror(AstTerminal_Dollarerror ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * First of the non-terminal methods. Like the terminal ones, it does not visit the list's
	 * children, so a visitor that must reach nested nodes has to do so in its override.
	 */
	@Override
	public void visitAsttop_statement_list(Asttop_statement_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Separate from visitAsttop_statement_list. Overriding one does not affect the other.
	 */
	@Override
	public void visitAsttop_statement_list_mandatory(Asttop_statement_list_mandatory ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAsttop_statement(Asttop_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAsthalt_compiler_statement(Asthalt_compiler_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Same default. A subclass that walks nested blocks must override this and visit the children
	 * itself, since the base returns without touching them.
	 */
	@Override
	public void visitAstinner_statement_list(Astinner_statement_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * visitAststatement and visitAstunticked_statement are separate methods, and each labelled
	 * unticked_statement variant below has its own method as well.
	 */
	@Override
	public void visitAststatement(Aststatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general unticked_statement method. The labelled variants that follow do not forward
	 * here, so overriding only this one leaves them logging.
	 */
	@Override
	public void visitAstunticked_statement(Astunticked_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_Block(Astunticked_statement_Block ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * IfStatement and IfStatement2 are two separate methods. A subclass handling if-statements
	 * must override both, or one of them falls back to logging.
	 */
	@Override
	public void visitAstunticked_statement_IfStatement(Astunticked_statement_IfStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_IfStatement2(Astunticked_statement_IfStatement2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_WhileLoop(Astunticked_statement_WhileLoop ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_DoLoop(Astunticked_statement_DoLoop ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for ForLoop. visitAstfor_statement and visitAstfor_expr are separate methods for the
	 * nested parts.
	 */
	@Override
	public void visitAstunticked_statement_ForLoop(Astunticked_statement_ForLoop ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstunticked_statement_SwitchStatement(Astunticked_statement_SwitchStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * BreakStatement and BreakStatement2 are distinct methods. The same split applies to the
	 * continue, return and foreach variants below.
	 */
	@Override
	public void visitAstunticked_statement_BreakStatement(Astunticked_statement_BreakStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_BreakStatement2(Astunticked_statement_BreakStatement2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
    }

	@Override
	public void visitAstunticked_statement_ContinueStatement(Astunticked_statement_ContinueStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_ContinueStatement2(Astunticked_statement_ContinueStatement2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_ReturnStatement(Astunticked_statement_ReturnStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstunticked_statement_ReturnStatement2(Astunticked_statement_ReturnStatement2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_GlobalVariableDeclaration(Astunticked_statement_GlobalVariableDeclaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_StaticVariableDeclaration(Astunticked_statement_StaticVariableDeclaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	/**
	 * Default for EchoStatement. visitAstecho_expr_list is separate and is not reached from here.
	 */
	@Override
	public void visitAstunticked_statement_EchoStatement(Astunticked_statement_EchoStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_InlineHTML(Astunticked_statement_InlineHTML ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Logs only. The expression inside the statement is not visited from this default.
	 */
	@Override
	public void visitAstunticked_statement_ExpressionStatement(Astunticked_statement_ExpressionStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_UseStatement(Astunticked_statement_UseStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_UnsetStatement(Astunticked_statement_UnsetStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * ForeachLoop and ForeachLoop2 are separate methods, as are visitAstforeach_statement,
	 * visitAstforeach_variable and visitAstforeach_optional_arg.
	 */
	@Override
	public void visitAstunticked_statement_ForeachLoop(Astunticked_statement_ForeachLoop ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstunticked_statement_ForeachLoop2(Astunticked_statement_ForeachLoop2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_statement_DeclareStatement(Astunticked_statement_DeclareStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for VoidStatement. Like the others, its only effect is a possible debug record.
	 */
	@Override
	public void visitAstunticked_statement_VoidStatement(Astunticked_statement_VoidStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for TryStatement. Catch nodes reach visitAstadditional_catches and the related
	 * methods only if a caller visits them.
	 */
	@Override
	public void visitAstunticked_statement_TryStatement(Astunticked_statement_TryStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstunticked_statement_ThrowStatement(Astunticked_statement_ThrowStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * additional_catches and non_empty_additional_catches are separate methods, so a subclass
	 * needs both to see every catch list node.
	 */
	@Override
	public void visitAstadditional_catches(Astadditional_catches ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_additional_catches(Astnon_empty_additional_catches ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstadditional_catch(Astadditional_catch ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunset_variables(Astunset_variables ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunset_variable(Astunset_variable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstuse_filename(Astuse_filename ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * function_declaration_statement and unticked_function_declaration_statement are separate
	 * methods. The same holds for the class_declaration pair that follows.
	 */
	@Override
	public void visitAstfunction_declaration_statement(Astfunction_declaration_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_declaration_statement(Astclass_declaration_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstis_reference(Astis_reference ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstunticked_function_declaration_statement(Astunticked_function_declaration_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstunticked_class_declaration_statement(Astunticked_class_declaration_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_entry_type(Astclass_entry_type ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstextends_from(Astextends_from ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstinterface_entry(Astinterface_entry ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstinterface_extends_list(Astinterface_extends_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * implements_list and interface_list are separate methods, and neither calls the other.
	 */
	@Override
	public void visitAstimplements_list(Astimplements_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstinterface_list(Astinterface_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstforeach_optional_arg(Astforeach_optional_arg ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstforeach_variable(Astforeach_variable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstfor_statement(Astfor_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstforeach_statement(Astforeach_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstdeclare_statement(Astdeclare_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstdeclare_list(Astdeclare_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstvariable_declaration(Astvariable_declaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * switch_case_list and case_list are separate methods. The case blocks are not visited from
	 * either default.
	 */
	@Override
	public void visitAstswitch_case_list(Astswitch_case_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstcase_list(Astcase_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstcase_block(Astcase_block ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstcase_separator(Astcase_separator ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstwhile_statement(Astwhile_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * elseif_list and new_elseif_list are separate, as are else_single and new_else_single. A
	 * subclass must override both forms of each pair.
	 */
	@Override
	public void visitAstelseif_list(Astelseif_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnew_elseif_list(Astnew_elseif_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstelse_single(Astelse_single ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnew_else_single(Astnew_else_single ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * parameter_list, non_empty_parameter_list and parameter_declaration log independently. No
	 * count or order of parameters is checked here.
	 */
	@Override
	public void visitAstparameter_list(Astparameter_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_parameter_list(Astnon_empty_parameter_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstparameter_declaration(Astparameter_declaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstoptional_class_type(Astoptional_class_type ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The call-argument list, its non-empty form and each argument node have separate methods.
	 * None of them is reached from another's default.
	 */
	@Override
	public void visitAstfunction_call_parameter_list(Astfunction_call_parameter_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstnon_empty_function_call_parameter_list(Astnon_empty_function_call_parameter_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_function_call_parameter(Astnon_empty_function_call_parameter ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstglobal_var_list(Astglobal_var_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general global_var method. The GlobalVariable, GlobalVariable2 and
	 * GlobalVariableVariable variants each have their own method.
	 */
	@Override
	public void visitAstglobal_var(Astglobal_var ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstglobal_var_GlobalVariable(Astglobal_var_GlobalVariable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstglobal_var_GlobalVariable2(Astglobal_var_GlobalVariable2 ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstglobal_var_GlobalVariableVariable(Astglobal_var_GlobalVariableVariable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAststatic_var_list(Aststatic_var_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAststatic_var(Aststatic_var ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_statement_list(Astclass_statement_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general class_statement method. The ClassVariableDeclaration and FunctionDeclaration
	 * variants below do not forward to it.
	 */
	@Override
	public void visitAstclass_statement(Astclass_statement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_statement_ClassVariableDeclaration(Astclass_statement_ClassVariableDeclaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_statement_FunctionDeclaration(Astclass_statement_FunctionDeclaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstmethod_body(Astmethod_body ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * variable_modifiers, method_modifiers, non_empty_member_modifiers and member_modifier are
	 * separate methods, each with this same default.
	 */
	@Override
	public void visitAstvariable_modifiers(Astvariable_modifiers ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstmethod_modifiers(Astmethod_modifiers ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_member_modifiers(Astnon_empty_member_modifiers ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstmember_modifier(Astmember_modifier ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_variable_declaration(Astclass_variable_declaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_variable_declaration_element(Astclass_variable_declaration_element ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_constant_declaration(Astclass_constant_declaration ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_constant_declaration_element(Astclass_constant_declaration_element ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstecho_expr_list(Astecho_expr_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * for_expr and non_empty_for_expr are separate methods. Overriding one leaves the other
	 * logging.
	 */
	@Override
	public void visitAstfor_expr(Astfor_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_for_expr(Astnon_empty_for_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general pw_functions_oo method. The labelled FunctionCall variants after it are separate
	 * methods.
	 */
	@Override
	public void visitAstpw_functions_oo(Astpw_functions_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstpw_functions_oo_IsSetFunctionCall(Astpw_functions_oo_IsSetFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_EmptyFunctionCall(Astpw_functions_oo_EmptyFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_IncludeFunctionCall(Astpw_functions_oo_IncludeFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_IncludeOnceFunctionCall(Astpw_functions_oo_IncludeOnceFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_EvalFunctionCall(Astpw_functions_oo_EvalFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_RequireFunctionCall(Astpw_functions_oo_RequireFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_functions_oo_RequireOnceFunctionCall(Astpw_functions_oo_RequireOnceFunctionCall ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * pw_logical_expr_oo and its or, xor and and forms are separate methods that log
	 * independently.
	 */
	@Override
	public void visitAstpw_logical_expr_oo(Astpw_logical_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_logical_or_oo(Astpw_logical_or_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_logical_xor_oo(Astpw_logical_xor_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_logical_and_oo(Astpw_logical_and_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_print(Astpw_print ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general pw_assignment method. Each labelled Assign variant below, from
	 * AssignListExpression to AssignShiftRightStatement, has its own method and does not forward
	 * here.
	 */
	@Override
	public void visitAstpw_assignment(Astpw_assignment ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignListExpression(Astpw_assignment_AssignListExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignStatement(Astpw_assignment_AssignStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	/**
	 * AssignRefStatement and AssignObjectRefStatement are separate, so a subclass that treats
	 * reference assignments alike must override both.
	 */
	@Override
	public void visitAstpw_assignment_AssignRefStatement(Astpw_assignment_AssignRefStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignObjectRefStatement(Astpw_assignment_AssignObjectRefStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignPlusStatement(Astpw_assignment_AssignPlusStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignMinusStatement(Astpw_assignment_AssignMinusStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignMulStatement(Astpw_assignment_AssignMulStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignDivStatement(Astpw_assignment_AssignDivStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignConcatStatement(Astpw_assignment_AssignConcatStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignModStatement(Astpw_assignment_AssignModStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignAndStatement(Astpw_assignment_AssignAndStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignOrStatement(Astpw_assignment_AssignOrStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_assignment_AssignXorStatement(Astpw_assignment_AssignXorStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_assignment_AssignShiftLeftStatement(Astpw_assignment_AssignShiftLeftStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_assignment_AssignShiftRightStatement(Astpw_assignment_AssignShiftRightStatement ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_trinary_expr_oo(Astpw_trinary_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The boolean expression methods, plain and bitwise, form two groups of four. Each method logs
	 * independently.
	 */
	@Override
	public void visitAstpw_boolean_expr_oo(Astpw_boolean_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_boolean_or_oo(Astpw_boolean_or_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_boolean_and_oo(Astpw_boolean_and_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_boolean_bitwise_expr_oo(Astpw_boolean_bitwise_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstpw_boolean_bitwise_or_oo(Astpw_boolean_bitwise_or_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_boolean_bitwise_xor_oo(Astpw_boolean_bitwise_xor_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_boolean_bitwise_and_oo(Astpw_boolean_bitwise_and_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_equal_expr_oo(Astpw_equal_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_compare_expr_oo(Astpw_compare_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * The general shift expression method. ShiftLeftExpression and ShiftRightExpression have their
	 * own methods.
	 */
	@Override
	public void visitAstpw_shift_expr_oo(Astpw_shift_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
    public void visitAstpw_shift_expr_oo_ShiftLeftExpression(Astpw_shift_expr_oo_ShiftLeftExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_shift_expr_oo_ShiftRightExpression(Astpw_shift_expr_oo_ShiftRightExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * The general additive method. The BinaryAdd, BinaryMinus and BinaryConcat variants are
	 * separate methods.
	 */
	@Override
	public void visitAstpw_additive_expr_oo(Astpw_additive_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_additive_expr_oo_BinaryAddExpression(Astpw_additive_expr_oo_BinaryAddExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_additive_expr_oo_BinaryMinusExpression(Astpw_additive_expr_oo_BinaryMinusExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_additive_expr_oo_BinaryConcatExpr(Astpw_additive_expr_oo_BinaryConcatExpr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_unary_plus_expr(Astpw_unary_plus_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_unary_minus_expr(Astpw_unary_minus_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general productive method. The BinaryMul, BinaryMod and BinaryDiv variants are separate,
	 * and none of them does any arithmetic.
	 */
	@Override
	public void visitAstpw_productive_expr_oo(Astpw_productive_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_productive_expr_oo_BinaryMulExpression(Astpw_productive_expr_oo_BinaryMulExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_productive_expr_oo_BinaryModExpression(Astpw_productive_expr_oo_BinaryModExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for BinaryDivExpression. No division is performed, so a zero divisor cannot cause an
	 * error here.
	 */
	@Override
	public void visitAstpw_productive_expr_oo_BinaryDivExpression(Astpw_productive_expr_oo_BinaryDivExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_not(Astpw_not ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_instanceof_oo(Astpw_instanceof_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general preconversion method. Each labelled variant below, from BitwiseNotExpression to
	 * SilenceExpression, has its own method.
	 */
	@Override
	public void visitAstpw_preconversion_expr(Astpw_preconversion_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_preconversion_expr_BitwiseNotExpression(Astpw_preconversion_expr_BitwiseNotExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_PreIncExpression(Astpw_preconversion_expr_PreIncExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_PreDecExpression(Astpw_preconversion_expr_PreDecExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * No conversion happens in this default; the operand is neither visited nor converted.
	 */
	@Override
	public void visitAstpw_preconversion_expr_CastIntExpression(Astpw_preconversion_expr_CastIntExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}
    
	@Override
	public void visitAstpw_preconversion_expr_CastDoubleExpression(Astpw_preconversion_expr_CastDoubleExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_CastStringExpression(Astpw_preconversion_expr_CastStringExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_CastArrayExpression(Astpw_preconversion_expr_CastArrayExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_CastObjectExpression(Astpw_preconversion_expr_CastObjectExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_CastBoolExpression(Astpw_preconversion_expr_CastBoolExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstpw_preconversion_expr_CastUnsetExpression(Astpw_preconversion_expr_CastUnsetExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_preconversion_expr_SilenceExpression(Astpw_preconversion_expr_SilenceExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_postconversion_expr_oo(Astpw_postconversion_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_postconversion_expr_oo_PostIncExpression(Astpw_postconversion_expr_oo_PostIncExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_postconversion_expr_oo_PostDecExpression(Astpw_postconversion_expr_oo_PostDecExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_allocation_expr_oo(Astpw_allocation_expr_oo ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_allocation_expr_oo_NewExpression(Astpw_allocation_expr_oo_NewExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_allocation_expr_oo_CloneExpression(Astpw_allocation_expr_oo_CloneExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}
    
	/**
	 * The general pw_others method. ExitExpression, ShellExecExpression, ParenthesizedExpression
	 * and ConstantArray are separate methods.
	 */
	@Override
	public void visitAstpw_others(Astpw_others ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_others_ExitExpression(Astpw_others_ExitExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * Default for ShellExecExpression. Nothing is executed here; at most the node's class is
	 * logged.
	 */
	@Override
	public void visitAstpw_others_ShellExecExpression(Astpw_others_ShellExecExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_others_ParenthesizedExpression(Astpw_others_ParenthesizedExpression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpw_others_ConstantArray(Astpw_others_ConstantArray ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * function_call and class_function_call are separate methods. Neither default calls or
	 * resolves any function.
	 */
	@Override
	public void visitAstfunction_call(Astfunction_call ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_function_call(Astclass_function_call ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstfully_qualified_class_name(Astfully_qualified_class_name ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_name_reference(Astclass_name_reference ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general dynamic_class_name_reference method. The ObjectAccess variant and the
	 * variable_properties and variable_property nodes have their own methods.
	 */
	@Override
	public void visitAstdynamic_class_name_reference(Astdynamic_class_name_reference ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstdynamic_class_name_reference_ObjectAccess(Astdynamic_class_name_reference_ObjectAccess ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstdynamic_class_name_variable_properties(Astdynamic_class_name_variable_properties ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstdynamic_class_name_variable_property(Astdynamic_class_name_variable_property ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstexit_expr(Astexit_expr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstctor_arguments(Astctor_arguments ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * common_scalar, static_scalar, static_class_constant and scalar are separate methods, and
	 * none of them evaluates a value.
	 */
	@Override
	public void visitAstcommon_scalar(Astcommon_scalar ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAststatic_scalar(Aststatic_scalar ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAststatic_class_constant(Aststatic_class_constant ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstscalar(Astscalar ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAststatic_array_pair_list(Aststatic_array_pair_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstpossible_comma(Astpossible_comma ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_static_array_pair_list(Astnon_empty_static_array_pair_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_static_array_pair(Astnon_empty_static_array_pair ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general expr method. The pw_ expression methods above do not forward to it, so
	 * overriding visitAstexpr alone does not see them.
	 */
	@Override
	public void visitAstexpr(Astexpr ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstvariable(Astvariable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstvariable_properties(Astvariable_properties ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstvariable_property(Astvariable_property ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstmethod_or_not(Astmethod_or_not ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The general variable_without_objects method. The IndirectReference variant has its own
	 * method.
	 */
	@Override
	public void visitAstvariable_without_objects(Astvariable_without_objects ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }

	}

	@Override
	public void visitAstvariable_without_objects_IndirectReference(Astvariable_without_objects_IndirectReference ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAststatic_member(Aststatic_member ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstbase_variable_with_function_calls(Astbase_variable_with_function_calls ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * base_variable and its VariableVariable variant are separate methods, as is
	 * base_variable_with_function_calls.
	 */
	@Override
	public void visitAstbase_variable(Astbase_variable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstbase_variable_VariableVariable(Astbase_variable_VariableVariable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	/**
	 * The method name and the parameter type differ here. It accepts any Astabstract_indexable,
	 * and the record carries that argument's runtime class, so the logged class need not match the
	 * method's name.
	 */
	@Override
	public void visitAstreference_variable(Astabstract_indexable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstcompound_variable(Astcompound_variable ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstdim_offset(Astdim_offset ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstobject_property(Astobject_property ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstobject_dim_list(Astobject_dim_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
    
	@Override
	public void visitAstvariable_name(Astvariable_name ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstsimple_indirect_reference(Astsimple_indirect_reference ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * assignment_list, assignment_list_element and list_expression are separate methods with this
	 * same default.
	 */
	@Override
	public void visitAstassignment_list(Astassignment_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

    @Override
    public void visitAstassignment_list_element(Astassignment_list_element ast) {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
    }

	@Override
	public void visitAstlist_expression(Astlist_expression ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * array_pair_list, non_empty_array_pair_list, non_empty_array_pair and
	 * non_empty_array_pair_ref are separate methods. The _ref form does not forward to the plain
	 * pair.
	 */
	@Override
	public void visitAstarray_pair_list(Astarray_pair_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_array_pair_list(Astnon_empty_array_pair_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_array_pair(Astnon_empty_array_pair ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstnon_empty_array_pair_ref(Astnon_empty_array_pair_ref ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * encaps_list and static_encaps_list are separate methods, as are encaps_var and
	 * encaps_var_offset below.
	 */
	@Override
	public void visitAstencaps_list(Astencaps_list ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
	
    @Override
	public void visitAststatic_encaps_list(Aststatic_encaps_list ast) {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstencaps_var(Astencaps_var ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstencaps_var_offset(Astencaps_var_offset ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
	
    @Override
	public void visitAstisset_variables(Astisset_variables ast) {
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	@Override
	public void visitAstclass_constant(Astclass_constant ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}

	/**
	 * The only method whose parameter type comes from the parser's gencode package rather than
	 * this ast package. It logs the same way, so a CodeNode reaching a visitor without an override
	 * leaves at most one debug record and has no other effect.
	 */
	@Override
	public void visitCodeNode(CodeNode ast) {
	    if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "3059", new Object[] {this, ast.getClass()});
        }
	}
}
