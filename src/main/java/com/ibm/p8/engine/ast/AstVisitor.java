/*
 * Declares the callback contract for walking the parsed syntax tree: one void method per node
 * class, starting with the terminal token types, then the grammar-rule nodes and their named
 * variants, and ending with a handler for the generated CodeNode tree. Each method takes exactly
 * one node of its own type and returns nothing, so any result an implementation builds has to be
 * kept in the implementing object's own fields between calls. No method here calls another or
 * fixes a visiting order. Which handlers run, in what order, and whether children are visited is
 * decided by the code that dispatches to a visitor and by the implementation. Every concrete
 * implementor must supply all of the methods, because none of them has a default body.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeNode;

/**
 * The methods have distinct names instead of overloading one visit name. The call site therefore
 * picks the handler by name, not by the runtime class of the argument, so a caller holding a node
 * under a more general static type cannot reach a more specific handler without a cast. Adding a
 * method here is a breaking change: every non-abstract implementing class stops compiling until it
 * defines the new method. This makes the compiler point out each visitor that has to decide how to
 * treat the new node kind.
 */
public interface AstVisitor {
    /**
     * The terminal handlers come first. Each takes an AstTerminal_ class named after one token
     * kind, so a new token kind needs both a new AstTerminal_ class and a matching method here.
     */
    void visitAstTerminal_T_STRING(AstTerminal_T_STRING node);

    void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE node);

    void visitAstTerminal_T_INC(AstTerminal_T_INC node);

    void visitAstTerminal_T_DEC(AstTerminal_T_DEC node);

    /**
     * Astsign sits among the terminals but is not an AstTerminal_ type, so code that handles this
     * block through a shared AstTerminal_ path has to treat it separately. Whether it has children
     * depends on its own class, not on its position here.
     */
    void visitAstsign(Astsign node);

    void visitAstTerminal_T_PLUS(AstTerminal_T_PLUS node);

    void visitAstTerminal_T_MINUS(AstTerminal_T_MINUS node);

    void visitAstTerminal_T_DOLLAR(AstTerminal_T_DOLLAR node);

    void visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(AstTerminal_T_CONSTANT_ENCAPSED_STRING node);

    void visitAstTerminal_T_ARRAY(AstTerminal_T_ARRAY node);

    void visitAstTerminal_T_LPAR(AstTerminal_T_LPAR node);

    void visitAstTerminal_T_ASTERISK(AstTerminal_T_ASTERISK node);

    void visitAstTerminal_T_SLASH(AstTerminal_T_SLASH node);

    void visitAstTerminal_T_NEW(AstTerminal_T_NEW node);

    void visitAstTerminal_T_LNUMBER(AstTerminal_T_LNUMBER node);

    void visitAstTerminal_T_DNUMBER(AstTerminal_T_DNUMBER node);

    void visitAstTerminal_T_CLASS_C(AstTerminal_T_CLASS_C node);

    void visitAstTerminal_T_METHOD_C(AstTerminal_T_METHOD_C node);

    void visitAstTerminal_T_FUNC_C(AstTerminal_T_FUNC_C node);

    void visitAstTerminal_T_DOUBLE_QUOTE(AstTerminal_T_DOUBLE_QUOTE node);

    void visitAstTerminal_T_SINGLE_QUOTE(AstTerminal_T_SINGLE_QUOTE node);

    void visitAstTerminal_T_BACK_QUOTE(AstTerminal_T_BACK_QUOTE node);

    void visitAstTerminal_T_TILDE(AstTerminal_T_TILDE node);

    /**
     * The cast terminals from here down to T_UNSET_CAST each have their own method. A visitor that
     * treats every cast alike still has to forward each one to shared code itself, because the
     * interface provides no common cast handler.
     */
    void visitAstTerminal_T_INT_CAST(AstTerminal_T_INT_CAST node);

    void visitAstTerminal_T_DOUBLE_CAST(AstTerminal_T_DOUBLE_CAST node);

    /**
     * T_FLOAT_CAST and T_DOUBLE_CAST arrive through different terminal methods. Among the rule
     * variants further down, however, only CastDoubleExpression exists, so a visitor working at
     * the rule level sees no separate float-cast node.
     */
    void visitAstTerminal_T_FLOAT_CAST(AstTerminal_T_FLOAT_CAST node);

    void visitAstTerminal_T_STRING_CAST(AstTerminal_T_STRING_CAST node);

    void visitAstTerminal_T_ARRAY_CAST(AstTerminal_T_ARRAY_CAST node);

    void visitAstTerminal_T_OBJECT_CAST(AstTerminal_T_OBJECT_CAST node);

    void visitAstTerminal_T_BOOL_CAST(AstTerminal_T_BOOL_CAST node);

    void visitAstTerminal_T_UNSET_CAST(AstTerminal_T_UNSET_CAST node);

    void visitAstTerminal_T_AT_MARK(AstTerminal_T_AT_MARK node);

    void visitAstTerminal_T_CLONE(AstTerminal_T_CLONE node);

    void visitAstTerminal_T_EXIT(AstTerminal_T_EXIT node);

    void visitAstTerminal_T_STRING_VARNAME(AstTerminal_T_STRING_VARNAME node);

    void visitAstTerminal_T_START_HEREDOC(AstTerminal_T_START_HEREDOC node);

    void visitAstTerminal_T_EXCLAMATION(AstTerminal_T_EXCLAMATION node);

    /**
     * T_SL and T_SR have terminal handlers here, and the shift rule with its ShiftLeftExpression
     * and ShiftRightExpression variants appears much further down. Terminal and rule callbacks are
     * separate, so implementing one does not cover the other.
     */
    void visitAstTerminal_T_SL(AstTerminal_T_SL node);

    void visitAstTerminal_T_SR(AstTerminal_T_SR node);

    void visitAstTerminal_T_PERIOD(AstTerminal_T_PERIOD node);

    void visitAstTerminal_T_CURLY_OPEN(AstTerminal_T_CURLY_OPEN node);

    void visitAstTerminal_T_LIST(AstTerminal_T_LIST node);

    void visitAstTerminal_T_CARET(AstTerminal_T_CARET node);

    void visitAstTerminal_T_BOOLEAN_AND(AstTerminal_T_BOOLEAN_AND node);

    void visitAstTerminal_T_VERTICAL_LINE(AstTerminal_T_VERTICAL_LINE node);

    void visitAstTerminal_T_SEMICOLON(AstTerminal_T_SEMICOLON node);

    void visitAstTerminal_T_PRINT(AstTerminal_T_PRINT node);

    void visitAstTerminal_T_CURLY_CLOSE(AstTerminal_T_CURLY_CLOSE node);

    void visitAstTerminal_T_INCLUDE(AstTerminal_T_INCLUDE node);

    void visitAstTerminal_T_INCLUDE_ONCE(AstTerminal_T_INCLUDE_ONCE node);

    void visitAstTerminal_T_EVAL(AstTerminal_T_EVAL node);

    void visitAstTerminal_T_REQUIRE(AstTerminal_T_REQUIRE node);

    void visitAstTerminal_T_REQUIRE_ONCE(AstTerminal_T_REQUIRE_ONCE node);

    void visitAstTerminal_T_EQUAL(AstTerminal_T_EQUAL node);

    void visitAstTerminal_T_BRACKET_OPEN(AstTerminal_T_BRACKET_OPEN node);

    void visitAstTerminal_T_ISSET(AstTerminal_T_ISSET node);

    void visitAstTerminal_T_EMPTY(AstTerminal_T_EMPTY node);

    void visitAstTerminal_T_LOGICAL_AND(AstTerminal_T_LOGICAL_AND node);

    /**
     * Each compound-assignment token from here on has its own terminal handler. The rule-level
     * nodes for the same operators are the Astpw_assignment_Assign...Statement variants, which are
     * visited through different methods.
     */
    void visitAstTerminal_T_PLUS_EQUAL(AstTerminal_T_PLUS_EQUAL node);

    void visitAstTerminal_T_MINUS_EQUAL(AstTerminal_T_MINUS_EQUAL node);

    void visitAstTerminal_T_MUL_EQUAL(AstTerminal_T_MUL_EQUAL node);

    void visitAstTerminal_T_DIV_EQUAL(AstTerminal_T_DIV_EQUAL node);

    void visitAstTerminal_T_CONCAT_EQUAL(AstTerminal_T_CONCAT_EQUAL node);

    void visitAstTerminal_T_MOD_EQUAL(AstTerminal_T_MOD_EQUAL node);

    void visitAstTerminal_T_AND_EQUAL(AstTerminal_T_AND_EQUAL node);

    void visitAstTerminal_T_OR_EQUAL(AstTerminal_T_OR_EQUAL node);

    void visitAstTerminal_T_XOR_EQUAL(AstTerminal_T_XOR_EQUAL node);

    void visitAstTerminal_T_SL_EQUAL(AstTerminal_T_SL_EQUAL node);

    void visitAstTerminal_T_SR_EQUAL(AstTerminal_T_SR_EQUAL node);

    void visitAstTerminal_T_OBJECT_OPERATOR(AstTerminal_T_OBJECT_OPERATOR node);

    void visitAstTerminal_T_LOGICAL_XOR(AstTerminal_T_LOGICAL_XOR node);

    void visitAstTerminal_T_COLON(AstTerminal_T_COLON node);

    void visitAstTerminal_T_AMPERSAND(AstTerminal_T_AMPERSAND node);

    void visitAstTerminal_T_NUM_STRING(AstTerminal_T_NUM_STRING node);

    void visitAstTerminal_T_STATIC(AstTerminal_T_STATIC node);

    void visitAstTerminal_T_BRACKET_CLOSE(AstTerminal_T_BRACKET_CLOSE node);

    void visitAstTerminal_T_LOGICAL_OR(AstTerminal_T_LOGICAL_OR node);

    void visitAstTerminal_T_CHARACTER(AstTerminal_T_CHARACTER node);

    void visitAstTerminal_T_BAD_CHARACTER(AstTerminal_T_BAD_CHARACTER node);

    void visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(AstTerminal_T_ENCAPSED_AND_WHITESPACE node);

    void visitAstTerminal_T_WHILE(AstTerminal_T_WHILE node);

    void visitAstTerminal_T_DOLLAR_OPEN_CURLY_BRACES(AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES node);

    void visitAstTerminal_T_COMMA(AstTerminal_T_COMMA node);

    void visitAstTerminal_T_IF(AstTerminal_T_IF node);

    void visitAstTerminal_T_INLINE_HTML(AstTerminal_T_INLINE_HTML node);

    void visitAstTerminal_T_ECHO(AstTerminal_T_ECHO node);

    void visitAstTerminal_T_DO(AstTerminal_T_DO node);

    void visitAstTerminal_T_DIE(AstTerminal_T_DIE node);

    void visitAstTerminal_T_FOR(AstTerminal_T_FOR node);

    void visitAstTerminal_T_FOREACH(AstTerminal_T_FOREACH node);

    void visitAstTerminal_T_DECLARE(AstTerminal_T_DECLARE node);

    void visitAstTerminal_T_SWITCH(AstTerminal_T_SWITCH node);

    void visitAstTerminal_T_BREAK(AstTerminal_T_BREAK node);

    void visitAstTerminal_T_CONTINUE(AstTerminal_T_CONTINUE node);

    void visitAstTerminal_T_RETURN(AstTerminal_T_RETURN node);

    void visitAstTerminal_T_TRY(AstTerminal_T_TRY node);

    void visitAstTerminal_T_THROW(AstTerminal_T_THROW node);

    void visitAstTerminal_T_USE(AstTerminal_T_USE node);

    void visitAstTerminal_T_GLOBAL(AstTerminal_T_GLOBAL node);

    void visitAstTerminal_T_ABSTRACT(AstTerminal_T_ABSTRACT node);

    void visitAstTerminal_T_FINAL(AstTerminal_T_FINAL node);

    void visitAstTerminal_T_UNSET(AstTerminal_T_UNSET node);

    void visitAstTerminal_T_RPAR(AstTerminal_T_RPAR node);

    void visitAstTerminal_T_QUESTION(AstTerminal_T_QUESTION node);

    void visitAstTerminal_T_PERCENT(AstTerminal_T_PERCENT node);

    void visitAstTerminal_T_AS(AstTerminal_T_AS node);

    void visitAstTerminal_T_CASE(AstTerminal_T_CASE node);

    void visitAstTerminal_T_DEFAULT(AstTerminal_T_DEFAULT node);

    void visitAstTerminal_T_FUNCTION(AstTerminal_T_FUNCTION node);

    void visitAstTerminal_T_PRIVATE(AstTerminal_T_PRIVATE node);

    void visitAstTerminal_T_PROTECTED(AstTerminal_T_PROTECTED node);

    void visitAstTerminal_T_PUBLIC(AstTerminal_T_PUBLIC node);

    void visitAstTerminal_T_CLASS(AstTerminal_T_CLASS node);

    void visitAstTerminal_T_BOOLEAN_OR(AstTerminal_T_BOOLEAN_OR node);

    void visitAstTerminal_T_IS_EQUAL(AstTerminal_T_IS_EQUAL node);

    void visitAstTerminal_T_IS_NOT_EQUAL(AstTerminal_T_IS_NOT_EQUAL node);

    /**
     * T_SHR_EQUAL is declared well away from T_SL_EQUAL and T_SR_EQUAL, and no Astpw_assignment
     * variant carries a matching name. An implementor gathering every shift-assignment token has
     * to include this one explicitly.
     */
    void visitAstTerminal_T_SHR_EQUAL(AstTerminal_T_SHR_EQUAL node);

    void visitAstTerminal_T_IS_IDENTICAL(AstTerminal_T_IS_IDENTICAL node);

    void visitAstTerminal_T_IS_NOT_IDENTICAL(AstTerminal_T_IS_NOT_IDENTICAL node);

    /**
     * The comparison tokens each get a terminal handler. The rule nodes Astpw_equal_expr_oo and
     * Astpw_compare_expr_oo further down have no per-operator variants, so any operator-specific
     * choice at the rule level must come from inspecting the node itself.
     */
    void visitAstTerminal_T_LT(AstTerminal_T_LT node);

    void visitAstTerminal_T_IS_SMALLER_OR_EQUAL(AstTerminal_T_IS_SMALLER_OR_EQUAL node);

    void visitAstTerminal_T_GT(AstTerminal_T_GT node);

    void visitAstTerminal_T_IS_GREATER_OR_EQUAL(AstTerminal_T_IS_GREATER_OR_EQUAL node);

    void visitAstTerminal_T_INSTANCEOF(AstTerminal_T_INSTANCEOF node);

    void visitAstTerminal_T_ELSEIF(AstTerminal_T_ELSEIF node);

    void visitAstTerminal_T_ELSE(AstTerminal_T_ELSE node);

    void visitAstTerminal_T_ENDIF(AstTerminal_T_ENDIF node);

    void visitAstTerminal_T_ENDWHILE(AstTerminal_T_ENDWHILE node);

    void visitAstTerminal_T_ENDFOR(AstTerminal_T_ENDFOR node);

    void visitAstTerminal_T_ENDFOREACH(AstTerminal_T_ENDFOREACH node);

    void visitAstTerminal_T_ENDDECLARE(AstTerminal_T_ENDDECLARE node);

    void visitAstTerminal_T_ENDSWITCH(AstTerminal_T_ENDSWITCH node);

    void visitAstTerminal_T_CONST(AstTerminal_T_CONST node);

    void visitAstTerminal_T_CATCH(AstTerminal_T_CATCH node);

    void visitAstTerminal_T_VAR(AstTerminal_T_VAR node);

    void visitAstTerminal_T_HALT_COMPILER(AstTerminal_T_HALT_COMPILER node);

    void visitAstTerminal_T_INTERFACE(AstTerminal_T_INTERFACE node);

    void visitAstTerminal_T_EXTENDS(AstTerminal_T_EXTENDS node);

    void visitAstTerminal_T_IMPLEMENTS(AstTerminal_T_IMPLEMENTS node);

    void visitAstTerminal_T_DOUBLE_ARROW(AstTerminal_T_DOUBLE_ARROW node);

    void visitAstTerminal_T_END_HEREDOC(AstTerminal_T_END_HEREDOC node);

    void visitAstTerminal_T_PAAMAYIM_NEKUDOTAYIM(AstTerminal_T_PAAMAYIM_NEKUDOTAYIM node);

    /**
     * Comment, doc-comment, open-tag, close-tag and whitespace tokens have handlers like any other
     * terminal. A visitor only meets them if the dispatching code passes such nodes, and nothing
     * in this interface says whether the tree keeps them.
     */
    void visitAstTerminal_T_COMMENT(AstTerminal_T_COMMENT node);

    void visitAstTerminal_T_DOC_COMMENT(AstTerminal_T_DOC_COMMENT node);

    void visitAstTerminal_T_OPEN_TAG(AstTerminal_T_OPEN_TAG node);

    void visitAstTerminal_T_OPEN_TAG_WITH_ECHO(AstTerminal_T_OPEN_TAG_WITH_ECHO node);

    void visitAstTerminal_T_CLOSE_TAG(AstTerminal_T_CLOSE_TAG node);

    void visitAstTerminal_T_WHITESPACE(AstTerminal_T_WHITESPACE node);

    void visitAstTerminal_T_FALSE(AstTerminal_T_FALSE node);

    void visitAstTerminal_T_TRUE(AstTerminal_T_TRUE node);

    void visitAstTerminal_T_NULL(AstTerminal_T_NULL node);

    void visitAstTerminal_T_LINE_C(AstTerminal_T_LINE_C node);

    void visitAstTerminal_T_FILE_C(AstTerminal_T_FILE_C node);

    /**
     * AstTerminal_Dollareof and AstTerminal_Dollarerror close the terminal block. Every method
     * after them, up to the CodeNode handler, takes a rule node rather than an AstTerminal_ node.
     */
    void visitAstTerminal_Dollareof(AstTerminal_Dollareof node);

    void visitAstTerminal_Dollarerror(AstTerminal_Dollarerror node);

    /**
     * The rule-node handlers start here, each taking a type named after a grammar rule. A rule may
     * also have variant types named rule_Variant, each with its own method. Nothing here makes the
     * plain rule method a fallback for its variants, so leaving a variant method empty is a
     * separate choice from how the plain rule is handled.
     */
    void visitAsttop_statement_list(Asttop_statement_list node);

    void visitAsttop_statement_list_mandatory(Asttop_statement_list_mandatory node);

    void visitAsttop_statement(Asttop_statement node);

    void visitAsthalt_compiler_statement(Asthalt_compiler_statement node);

    void visitAstinner_statement_list(Astinner_statement_list node);

    void visitAststatement(Aststatement node);

    void visitAstunticked_statement(Astunticked_statement node);

    /**
     * The Astunticked_statement_ variants split statements by kind. Several come in pairs, such as
     * IfStatement and IfStatement2, BreakStatement and BreakStatement2, or ForeachLoop and
     * ForeachLoop2. Each form in a pair is a distinct type with a distinct method, so a change in
     * how one form is handled has to be repeated for its partner if both should behave alike.
     */
    void visitAstunticked_statement_Block(Astunticked_statement_Block node);

    void visitAstunticked_statement_IfStatement(Astunticked_statement_IfStatement node);

    void visitAstunticked_statement_IfStatement2(Astunticked_statement_IfStatement2 node);

    void visitAstunticked_statement_WhileLoop(Astunticked_statement_WhileLoop node);

    void visitAstunticked_statement_DoLoop(Astunticked_statement_DoLoop node);

    void visitAstunticked_statement_ForLoop(Astunticked_statement_ForLoop node);

    void visitAstunticked_statement_SwitchStatement(Astunticked_statement_SwitchStatement node);

    void visitAstunticked_statement_BreakStatement(Astunticked_statement_BreakStatement node);

    void visitAstunticked_statement_BreakStatement2(Astunticked_statement_BreakStatement2 node);

    void visitAstunticked_statement_ContinueStatement(Astunticked_statement_ContinueStatement node);

    void visitAstunticked_statement_ContinueStatement2(Astunticked_statement_ContinueStatement2 node);

    void visitAstunticked_statement_ReturnStatement(Astunticked_statement_ReturnStatement node);

    void visitAstunticked_statement_ReturnStatement2(Astunticked_statement_ReturnStatement2 node);

    void visitAstunticked_statement_GlobalVariableDeclaration(Astunticked_statement_GlobalVariableDeclaration node);

    void visitAstunticked_statement_StaticVariableDeclaration(Astunticked_statement_StaticVariableDeclaration node);

    void visitAstunticked_statement_EchoStatement(Astunticked_statement_EchoStatement node);

    void visitAstunticked_statement_InlineHTML(Astunticked_statement_InlineHTML node);

    void visitAstunticked_statement_ExpressionStatement(Astunticked_statement_ExpressionStatement node);

    void visitAstunticked_statement_UseStatement(Astunticked_statement_UseStatement node);

    void visitAstunticked_statement_UnsetStatement(Astunticked_statement_UnsetStatement node);

    void visitAstunticked_statement_ForeachLoop(Astunticked_statement_ForeachLoop node);

    void visitAstunticked_statement_ForeachLoop2(Astunticked_statement_ForeachLoop2 node);

    void visitAstunticked_statement_DeclareStatement(Astunticked_statement_DeclareStatement node);

    void visitAstunticked_statement_VoidStatement(Astunticked_statement_VoidStatement node);

    void visitAstunticked_statement_TryStatement(Astunticked_statement_TryStatement node);

    void visitAstunticked_statement_ThrowStatement(Astunticked_statement_ThrowStatement node);

    /**
     * The catch nodes form three types with their own handlers: additional_catches,
     * non_empty_additional_catches and additional_catch. A visitor reaches a single catch clause
     * only through whichever of them the dispatching code actually calls.
     */
    void visitAstadditional_catches(Astadditional_catches node);

    void visitAstnon_empty_additional_catches(Astnon_empty_additional_catches node);

    void visitAstadditional_catch(Astadditional_catch node);

    void visitAstunset_variables(Astunset_variables node);

    void visitAstunset_variable(Astunset_variable node);

    void visitAstuse_filename(Astuse_filename node);

    /**
     * function_declaration_statement and class_declaration_statement each have an unticked_
     * counterpart a few lines below. They are separate types, so an implementation has to handle
     * both the plain and the unticked_ form.
     */
    void visitAstfunction_declaration_statement(Astfunction_declaration_statement node);

    void visitAstclass_declaration_statement(Astclass_declaration_statement node);

    void visitAstis_reference(Astis_reference node);

    void visitAstunticked_function_declaration_statement(Astunticked_function_declaration_statement node);

    void visitAstunticked_class_declaration_statement(Astunticked_class_declaration_statement node);

    /**
     * The class header nodes, namely entry type, extends_from, interface entry, interface extends
     * list, implements list and interface_list, each arrive separately. A visitor assembling a
     * class or interface description has to hold partial state in its fields across these calls,
     * because none of them returns a value.
     */
    void visitAstclass_entry_type(Astclass_entry_type node);

    void visitAstextends_from(Astextends_from node);

    void visitAstinterface_entry(Astinterface_entry node);

    void visitAstinterface_extends_list(Astinterface_extends_list node);

    void visitAstimplements_list(Astimplements_list node);

    void visitAstinterface_list(Astinterface_list node);

    void visitAstforeach_optional_arg(Astforeach_optional_arg node);

    void visitAstforeach_variable(Astforeach_variable node);

    void visitAstfor_statement(Astfor_statement node);

    void visitAstforeach_statement(Astforeach_statement node);

    void visitAstdeclare_statement(Astdeclare_statement node);

    void visitAstdeclare_list(Astdeclare_list node);

    void visitAstvariable_declaration(Astvariable_declaration node);

    void visitAstswitch_case_list(Astswitch_case_list node);

    void visitAstcase_list(Astcase_list node);

    void visitAstcase_block(Astcase_block node);

    void visitAstcase_separator(Astcase_separator node);

    void visitAstwhile_statement(Astwhile_statement node);

    void visitAstelseif_list(Astelseif_list node);

    void visitAstnew_elseif_list(Astnew_elseif_list node);

    void visitAstelse_single(Astelse_single node);

    void visitAstnew_else_single(Astnew_else_single node);

    /**
     * The declaration-side parameter nodes and the call-side argument nodes are different types.
     * Code handling function definitions therefore meets different callbacks from code handling
     * calls, even though both deal with lists of parameters.
     */
    void visitAstparameter_list(Astparameter_list node);

    void visitAstnon_empty_parameter_list(Astnon_empty_parameter_list node);

    void visitAstparameter_declaration(Astparameter_declaration node);

    void visitAstoptional_class_type(Astoptional_class_type node);

    void visitAstfunction_call_parameter_list(Astfunction_call_parameter_list node);

    void visitAstnon_empty_function_call_parameter_list(Astnon_empty_function_call_parameter_list node);

    void visitAstnon_empty_function_call_parameter(Astnon_empty_function_call_parameter node);

    void visitAstglobal_var_list(Astglobal_var_list node);

    void visitAstglobal_var(Astglobal_var node);

    /**
     * Astglobal_var has three variants besides its plain rule type, GlobalVariable,
     * GlobalVariable2 and GlobalVariableVariable, and each needs its own implementation.
     */
    void visitAstglobal_var_GlobalVariable(Astglobal_var_GlobalVariable node);

    void visitAstglobal_var_GlobalVariable2(Astglobal_var_GlobalVariable2 node);

    void visitAstglobal_var_GlobalVariableVariable(Astglobal_var_GlobalVariableVariable node);

    void visitAststatic_var_list(Aststatic_var_list node);

    void visitAststatic_var(Aststatic_var node);

    void visitAstclass_statement_list(Astclass_statement_list node);

    void visitAstclass_statement(Astclass_statement node);

    /**
     * The class_statement variants cover variable declarations and function declarations. Class
     * constant declarations have their own class_constant_declaration types further down rather
     * than a variant here.
     */
    void visitAstclass_statement_ClassVariableDeclaration(Astclass_statement_ClassVariableDeclaration node);

    void visitAstclass_statement_FunctionDeclaration(Astclass_statement_FunctionDeclaration node);

    void visitAstmethod_body(Astmethod_body node);

    void visitAstvariable_modifiers(Astvariable_modifiers node);

    void visitAstmethod_modifiers(Astmethod_modifiers node);

    void visitAstnon_empty_member_modifiers(Astnon_empty_member_modifiers node);

    void visitAstmember_modifier(Astmember_modifier node);

    void visitAstclass_variable_declaration(Astclass_variable_declaration node);

    void visitAstclass_variable_declaration_element(Astclass_variable_declaration_element node);

    void visitAstclass_constant_declaration(Astclass_constant_declaration node);

    void visitAstclass_constant_declaration_element(Astclass_constant_declaration_element node);

    void visitAstecho_expr_list(Astecho_expr_list node);

    void visitAstfor_expr(Astfor_expr node);

    void visitAstnon_empty_for_expr(Astnon_empty_for_expr node);

    /**
     * The Astpw_functions_oo variants give IsSet, Empty, Include, IncludeOnce, Eval, Require and
     * RequireOnce one node type each. This is separate from the T_ terminals of the same names and
     * from Astisset_variables, so each layer needs its own handling.
     */
    void visitAstpw_functions_oo(Astpw_functions_oo node);

    void visitAstpw_functions_oo_IsSetFunctionCall(Astpw_functions_oo_IsSetFunctionCall node);

    void visitAstpw_functions_oo_EmptyFunctionCall(Astpw_functions_oo_EmptyFunctionCall node);

    void visitAstpw_functions_oo_IncludeFunctionCall(Astpw_functions_oo_IncludeFunctionCall node);

    void visitAstpw_functions_oo_IncludeOnceFunctionCall(Astpw_functions_oo_IncludeOnceFunctionCall node);

    void visitAstpw_functions_oo_EvalFunctionCall(Astpw_functions_oo_EvalFunctionCall node);

    void visitAstpw_functions_oo_RequireFunctionCall(Astpw_functions_oo_RequireFunctionCall node);

    void visitAstpw_functions_oo_RequireOnceFunctionCall(Astpw_functions_oo_RequireOnceFunctionCall node);

    void visitAstpw_logical_expr_oo(Astpw_logical_expr_oo node);

    void visitAstpw_logical_or_oo(Astpw_logical_or_oo node);

    void visitAstpw_logical_xor_oo(Astpw_logical_xor_oo node);

    void visitAstpw_logical_and_oo(Astpw_logical_and_oo node);

    void visitAstpw_print(Astpw_print node);

    /**
     * Astpw_assignment has one variant per assignment form. These include the list, plain,
     * reference and object-reference forms and one variant per compound operator. An
     * implementation that treats all compound assignments alike has to forward each of these
     * methods to shared code.
     */
    void visitAstpw_assignment(Astpw_assignment node);

    void visitAstpw_assignment_AssignListExpression(Astpw_assignment_AssignListExpression node);

    void visitAstpw_assignment_AssignStatement(Astpw_assignment_AssignStatement node);

    void visitAstpw_assignment_AssignRefStatement(Astpw_assignment_AssignRefStatement node);

    void visitAstpw_assignment_AssignObjectRefStatement(Astpw_assignment_AssignObjectRefStatement node);

    void visitAstpw_assignment_AssignPlusStatement(Astpw_assignment_AssignPlusStatement node);

    void visitAstpw_assignment_AssignMinusStatement(Astpw_assignment_AssignMinusStatement node);

    void visitAstpw_assignment_AssignMulStatement(Astpw_assignment_AssignMulStatement node);

    void visitAstpw_assignment_AssignDivStatement(Astpw_assignment_AssignDivStatement node);

    void visitAstpw_assignment_AssignConcatStatement(Astpw_assignment_AssignConcatStatement node);

    void visitAstpw_assignment_AssignModStatement(Astpw_assignment_AssignModStatement node);

    void visitAstpw_assignment_AssignAndStatement(Astpw_assignment_AssignAndStatement node);

    void visitAstpw_assignment_AssignOrStatement(Astpw_assignment_AssignOrStatement node);

    void visitAstpw_assignment_AssignXorStatement(Astpw_assignment_AssignXorStatement node);

    void visitAstpw_assignment_AssignShiftLeftStatement(Astpw_assignment_AssignShiftLeftStatement node);

    void visitAstpw_assignment_AssignShiftRightStatement(Astpw_assignment_AssignShiftRightStatement node);

    /**
     * The boolean and bitwise rule nodes from here to Astpw_boolean_bitwise_and_oo have no
     * variants. Each reaches a visitor only through its single method, with any operator detail
     * left inside the node.
     */
    void visitAstpw_trinary_expr_oo(Astpw_trinary_expr_oo node);

    void visitAstpw_boolean_expr_oo(Astpw_boolean_expr_oo node);

    void visitAstpw_boolean_or_oo(Astpw_boolean_or_oo node);

    void visitAstpw_boolean_and_oo(Astpw_boolean_and_oo node);

    void visitAstpw_boolean_bitwise_expr_oo(Astpw_boolean_bitwise_expr_oo node);

    void visitAstpw_boolean_bitwise_or_oo(Astpw_boolean_bitwise_or_oo node);

    void visitAstpw_boolean_bitwise_xor_oo(Astpw_boolean_bitwise_xor_oo node);

    void visitAstpw_boolean_bitwise_and_oo(Astpw_boolean_bitwise_and_oo node);

    void visitAstpw_equal_expr_oo(Astpw_equal_expr_oo node);

    void visitAstpw_compare_expr_oo(Astpw_compare_expr_oo node);

    void visitAstpw_shift_expr_oo(Astpw_shift_expr_oo node);

    void visitAstpw_shift_expr_oo_ShiftLeftExpression(Astpw_shift_expr_oo_ShiftLeftExpression node);

    void visitAstpw_shift_expr_oo_ShiftRightExpression(Astpw_shift_expr_oo_ShiftRightExpression node);

    /**
     * BinaryConcatExpr is grouped with add and minus as an additive variant, so a visitor covering
     * the additive variants must handle concatenation too. Its type name ends in Expr rather than
     * Expression.
     */
    void visitAstpw_additive_expr_oo(Astpw_additive_expr_oo node);

    void visitAstpw_additive_expr_oo_BinaryAddExpression(Astpw_additive_expr_oo_BinaryAddExpression node);

    void visitAstpw_additive_expr_oo_BinaryMinusExpression(Astpw_additive_expr_oo_BinaryMinusExpression node);

    void visitAstpw_additive_expr_oo_BinaryConcatExpr(Astpw_additive_expr_oo_BinaryConcatExpr node);

    /**
     * Unary plus and unary minus are standalone rule types rather than variants of the additive
     * rule. A visitor handling signs has to implement them apart from BinaryAddExpression and
     * BinaryMinusExpression.
     */
    void visitAstpw_unary_plus_expr(Astpw_unary_plus_expr node);

    void visitAstpw_unary_minus_expr(Astpw_unary_minus_expr node);

    /**
     * The multiplicative variants are declared in the order Mul, Mod, Div. That order has no
     * effect on dispatch, because each variant is reached only through its own named method.
     */
    void visitAstpw_productive_expr_oo(Astpw_productive_expr_oo node);

    void visitAstpw_productive_expr_oo_BinaryMulExpression(Astpw_productive_expr_oo_BinaryMulExpression node);

    void visitAstpw_productive_expr_oo_BinaryModExpression(Astpw_productive_expr_oo_BinaryModExpression node);

    void visitAstpw_productive_expr_oo_BinaryDivExpression(Astpw_productive_expr_oo_BinaryDivExpression node);

    void visitAstpw_not(Astpw_not node);

    void visitAstpw_instanceof_oo(Astpw_instanceof_oo node);

    /**
     * The preconversion variants hold bitwise not, pre-increment, pre-decrement, the casts and
     * silence. Post-increment and post-decrement are postconversion variants instead, so the
     * prefix and postfix forms of the same operator reach different methods.
     */
    void visitAstpw_preconversion_expr(Astpw_preconversion_expr node);

    void visitAstpw_preconversion_expr_BitwiseNotExpression(Astpw_preconversion_expr_BitwiseNotExpression node);

    void visitAstpw_preconversion_expr_PreIncExpression(Astpw_preconversion_expr_PreIncExpression node);

    void visitAstpw_preconversion_expr_PreDecExpression(Astpw_preconversion_expr_PreDecExpression node);

    void visitAstpw_preconversion_expr_CastIntExpression(Astpw_preconversion_expr_CastIntExpression node);

    void visitAstpw_preconversion_expr_CastDoubleExpression(Astpw_preconversion_expr_CastDoubleExpression node);

    void visitAstpw_preconversion_expr_CastStringExpression(Astpw_preconversion_expr_CastStringExpression node);

    void visitAstpw_preconversion_expr_CastArrayExpression(Astpw_preconversion_expr_CastArrayExpression node);

    void visitAstpw_preconversion_expr_CastObjectExpression(Astpw_preconversion_expr_CastObjectExpression node);

    void visitAstpw_preconversion_expr_CastBoolExpression(Astpw_preconversion_expr_CastBoolExpression node);

    void visitAstpw_preconversion_expr_CastUnsetExpression(Astpw_preconversion_expr_CastUnsetExpression node);

    void visitAstpw_preconversion_expr_SilenceExpression(Astpw_preconversion_expr_SilenceExpression node);

    void visitAstpw_postconversion_expr_oo(Astpw_postconversion_expr_oo node);

    void visitAstpw_postconversion_expr_oo_PostIncExpression(Astpw_postconversion_expr_oo_PostIncExpression node);

    void visitAstpw_postconversion_expr_oo_PostDecExpression(Astpw_postconversion_expr_oo_PostDecExpression node);

    /**
     * Allocation splits into NewExpression and CloneExpression. Constructor arguments arrive
     * separately through visitAstctor_arguments, so a visitor handling object creation may need
     * state spanning both calls.
     */
    void visitAstpw_allocation_expr_oo(Astpw_allocation_expr_oo node);

    void visitAstpw_allocation_expr_oo_NewExpression(Astpw_allocation_expr_oo_NewExpression node);

    void visitAstpw_allocation_expr_oo_CloneExpression(Astpw_allocation_expr_oo_CloneExpression node);

    /**
     * Astpw_others collects unrelated forms as variants: ExitExpression, ShellExecExpression,
     * ParenthesizedExpression and ConstantArray. Each needs its own handling, and Astexit_expr
     * further down is a separate type from ExitExpression.
     */
    void visitAstpw_others(Astpw_others node);

    void visitAstpw_others_ExitExpression(Astpw_others_ExitExpression node);

    void visitAstpw_others_ShellExecExpression(Astpw_others_ShellExecExpression node);

    void visitAstpw_others_ParenthesizedExpression(Astpw_others_ParenthesizedExpression node);

    void visitAstpw_others_ConstantArray(Astpw_others_ConstantArray node);

    void visitAstclass_function_call(Astclass_function_call node);

    void visitAstfunction_call(Astfunction_call node);

    void visitAstfully_qualified_class_name(Astfully_qualified_class_name node);

    void visitAstclass_name_reference(Astclass_name_reference node);

    void visitAstdynamic_class_name_reference(Astdynamic_class_name_reference node);

    void visitAstdynamic_class_name_reference_ObjectAccess(Astdynamic_class_name_reference_ObjectAccess node);

    void visitAstdynamic_class_name_variable_properties(Astdynamic_class_name_variable_properties node);

    void visitAstdynamic_class_name_variable_property(Astdynamic_class_name_variable_property node);

    void visitAstexit_expr(Astexit_expr node);

    void visitAstctor_arguments(Astctor_arguments node);

    /**
     * common_scalar, static_scalar and scalar are three separate types. The static form has its
     * own array pair list types, distinct from array_pair_list below, so an array literal can
     * reach a visitor through either family.
     */
    void visitAstcommon_scalar(Astcommon_scalar node);

    void visitAststatic_scalar(Aststatic_scalar node);

    void visitAststatic_class_constant(Aststatic_class_constant node);

    void visitAstscalar(Astscalar node);

    void visitAststatic_array_pair_list(Aststatic_array_pair_list node);

    void visitAstpossible_comma(Astpossible_comma node);

    void visitAstnon_empty_static_array_pair_list(Astnon_empty_static_array_pair_list node);

    void visitAstnon_empty_static_array_pair(Astnon_empty_static_array_pair node);

    void visitAstexpr(Astexpr node);

    void visitAstvariable(Astvariable node);

    void visitAstvariable_properties(Astvariable_properties node);

    void visitAstvariable_property(Astvariable_property node);

    void visitAstmethod_or_not(Astmethod_or_not node);

    void visitAstvariable_without_objects(Astvariable_without_objects node);

    /**
     * IndirectReference is the only variant of variable_without_objects, and VariableVariable is
     * the only variant of base_variable. Each must be implemented alongside its plain rule method.
     */
    void visitAstvariable_without_objects_IndirectReference(Astvariable_without_objects_IndirectReference node);

    void visitAststatic_member(Aststatic_member node);

    void visitAstbase_variable_with_function_calls(Astbase_variable_with_function_calls node);

    void visitAstbase_variable(Astbase_variable node);

    void visitAstbase_variable_VariableVariable(Astbase_variable_VariableVariable node);

    /**
     * This handler is named for reference_variable but takes an Astabstract_indexable. Whatever
     * dispatches to it passes that type, so an implementation can only use what
     * Astabstract_indexable exposes unless it checks for a more specific class.
     */
    void visitAstreference_variable(Astabstract_indexable node);

    void visitAstcompound_variable(Astcompound_variable node);

    void visitAstdim_offset(Astdim_offset node);

    void visitAstobject_property(Astobject_property node);

    void visitAstobject_dim_list(Astobject_dim_list node);

    void visitAstvariable_name(Astvariable_name node);

    void visitAstsimple_indirect_reference(Astsimple_indirect_reference node);

    void visitAstassignment_list(Astassignment_list node);

    void visitAstassignment_list_element(Astassignment_list_element node);

    void visitAstlist_expression(Astlist_expression node);

    void visitAstarray_pair_list(Astarray_pair_list node);

    void visitAstnon_empty_array_pair_list(Astnon_empty_array_pair_list node);

    /**
     * non_empty_array_pair and non_empty_array_pair_ref are separate types, so the by-reference
     * form of an array element reaches its own method.
     */
    void visitAstnon_empty_array_pair(Astnon_empty_array_pair node);

    void visitAstnon_empty_array_pair_ref(Astnon_empty_array_pair_ref node);

    /**
     * The interpolation nodes, namely encaps_list, static_encaps_list, encaps_var and
     * encaps_var_offset, each have a handler. A visitor rebuilding an interpolated string has to
     * combine their pieces across several calls.
     */
    void visitAstencaps_list(Astencaps_list node);

    void visitAststatic_encaps_list(Aststatic_encaps_list node);

    void visitAstencaps_var(Astencaps_var node);

    void visitAstencaps_var_offset(Astencaps_var_offset node);

    void visitAstisset_variables(Astisset_variables node);

    /**
     * Astclass_constant is the last Ast rule handler. It is a different type from
     * Aststatic_class_constant and from the class_constant_declaration nodes above.
     */
    void visitAstclass_constant(Astclass_constant node);
    
    // AST Code extension to walk the CodeNode AST
	void visitCodeNode(CodeNode codeNode);
}
