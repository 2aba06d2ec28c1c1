/*
 * Walks a parsed script's syntax tree through the inherited visitor and writes one text line to a
 * caller-supplied PrintStream for each call site it recognises: plain function calls, static class
 * calls, method calls and eval calls. Every other node kind has an empty body, and so do the pre-
 * and post-visit hooks, so those nodes add nothing to the output. The function and static-call
 * handlers read the callee name from a fixed child index. They print the T_STRING token's text
 * when that child is a plain name, and otherwise print node text under a "Complex" label. The
 * method-call handler instead looks up through its parent to find the name. Apart from the output
 * stream no state is kept between visits, so the printed lines appear in whatever order the
 * traversal calls the visit methods.
 */
package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstTerminal_Dollareof;
import com.ibm.p8.engine.ast.AstTerminal_Dollarerror;
import com.ibm.p8.engine.ast.AstTerminal_T_ABSTRACT;
import com.ibm.p8.engine.ast.AstTerminal_T_AMPERSAND;
import com.ibm.p8.engine.ast.AstTerminal_T_AND_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_ARRAY;
import com.ibm.p8.engine.ast.AstTerminal_T_ARRAY_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_AS;
import com.ibm.p8.engine.ast.AstTerminal_T_ASTERISK;
import com.ibm.p8.engine.ast.AstTerminal_T_AT_MARK;
import com.ibm.p8.engine.ast.AstTerminal_T_BACK_QUOTE;
import com.ibm.p8.engine.ast.AstTerminal_T_BAD_CHARACTER;
import com.ibm.p8.engine.ast.AstTerminal_T_BOOLEAN_AND;
import com.ibm.p8.engine.ast.AstTerminal_T_BOOLEAN_OR;
import com.ibm.p8.engine.ast.AstTerminal_T_BOOL_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_BRACKET_CLOSE;
import com.ibm.p8.engine.ast.AstTerminal_T_BRACKET_OPEN;
import com.ibm.p8.engine.ast.AstTerminal_T_BREAK;
import com.ibm.p8.engine.ast.AstTerminal_T_CARET;
import com.ibm.p8.engine.ast.AstTerminal_T_CASE;
import com.ibm.p8.engine.ast.AstTerminal_T_CATCH;
import com.ibm.p8.engine.ast.AstTerminal_T_CHARACTER;
import com.ibm.p8.engine.ast.AstTerminal_T_CLASS;
import com.ibm.p8.engine.ast.AstTerminal_T_CLASS_C;
import com.ibm.p8.engine.ast.AstTerminal_T_CLONE;
import com.ibm.p8.engine.ast.AstTerminal_T_CLOSE_TAG;
import com.ibm.p8.engine.ast.AstTerminal_T_COLON;
import com.ibm.p8.engine.ast.AstTerminal_T_COMMA;
import com.ibm.p8.engine.ast.AstTerminal_T_COMMENT;
import com.ibm.p8.engine.ast.AstTerminal_T_CONCAT_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_CONST;
import com.ibm.p8.engine.ast.AstTerminal_T_CONSTANT_ENCAPSED_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_CONTINUE;
import com.ibm.p8.engine.ast.AstTerminal_T_CURLY_CLOSE;
import com.ibm.p8.engine.ast.AstTerminal_T_CURLY_OPEN;
import com.ibm.p8.engine.ast.AstTerminal_T_DEC;
import com.ibm.p8.engine.ast.AstTerminal_T_DECLARE;
import com.ibm.p8.engine.ast.AstTerminal_T_DEFAULT;
import com.ibm.p8.engine.ast.AstTerminal_T_DIE;
import com.ibm.p8.engine.ast.AstTerminal_T_DIV_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_DNUMBER;
import com.ibm.p8.engine.ast.AstTerminal_T_DO;
import com.ibm.p8.engine.ast.AstTerminal_T_DOC_COMMENT;
import com.ibm.p8.engine.ast.AstTerminal_T_DOLLAR;
import com.ibm.p8.engine.ast.AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES;
import com.ibm.p8.engine.ast.AstTerminal_T_DOUBLE_ARROW;
import com.ibm.p8.engine.ast.AstTerminal_T_DOUBLE_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_DOUBLE_QUOTE;
import com.ibm.p8.engine.ast.AstTerminal_T_ECHO;
import com.ibm.p8.engine.ast.AstTerminal_T_ELSE;
import com.ibm.p8.engine.ast.AstTerminal_T_ELSEIF;
import com.ibm.p8.engine.ast.AstTerminal_T_EMPTY;
import com.ibm.p8.engine.ast.AstTerminal_T_ENCAPSED_AND_WHITESPACE;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDDECLARE;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDFOR;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDFOREACH;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDIF;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDSWITCH;
import com.ibm.p8.engine.ast.AstTerminal_T_ENDWHILE;
import com.ibm.p8.engine.ast.AstTerminal_T_END_HEREDOC;
import com.ibm.p8.engine.ast.AstTerminal_T_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_EVAL;
import com.ibm.p8.engine.ast.AstTerminal_T_EXCLAMATION;
import com.ibm.p8.engine.ast.AstTerminal_T_EXIT;
import com.ibm.p8.engine.ast.AstTerminal_T_EXTENDS;
import com.ibm.p8.engine.ast.AstTerminal_T_FALSE;
import com.ibm.p8.engine.ast.AstTerminal_T_FILE_C;
import com.ibm.p8.engine.ast.AstTerminal_T_FINAL;
import com.ibm.p8.engine.ast.AstTerminal_T_FLOAT_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_FOR;
import com.ibm.p8.engine.ast.AstTerminal_T_FOREACH;
import com.ibm.p8.engine.ast.AstTerminal_T_FUNCTION;
import com.ibm.p8.engine.ast.AstTerminal_T_FUNC_C;
import com.ibm.p8.engine.ast.AstTerminal_T_GLOBAL;
import com.ibm.p8.engine.ast.AstTerminal_T_GT;
import com.ibm.p8.engine.ast.AstTerminal_T_HALT_COMPILER;
import com.ibm.p8.engine.ast.AstTerminal_T_IF;
import com.ibm.p8.engine.ast.AstTerminal_T_IMPLEMENTS;
import com.ibm.p8.engine.ast.AstTerminal_T_INC;
import com.ibm.p8.engine.ast.AstTerminal_T_INCLUDE;
import com.ibm.p8.engine.ast.AstTerminal_T_INCLUDE_ONCE;
import com.ibm.p8.engine.ast.AstTerminal_T_INLINE_HTML;
import com.ibm.p8.engine.ast.AstTerminal_T_INSTANCEOF;
import com.ibm.p8.engine.ast.AstTerminal_T_INTERFACE;
import com.ibm.p8.engine.ast.AstTerminal_T_INT_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_ISSET;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_GREATER_OR_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_IDENTICAL;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_NOT_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_NOT_IDENTICAL;
import com.ibm.p8.engine.ast.AstTerminal_T_IS_SMALLER_OR_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_LINE_C;
import com.ibm.p8.engine.ast.AstTerminal_T_LIST;
import com.ibm.p8.engine.ast.AstTerminal_T_LNUMBER;
import com.ibm.p8.engine.ast.AstTerminal_T_LOGICAL_AND;
import com.ibm.p8.engine.ast.AstTerminal_T_LOGICAL_OR;
import com.ibm.p8.engine.ast.AstTerminal_T_LOGICAL_XOR;
import com.ibm.p8.engine.ast.AstTerminal_T_LPAR;
import com.ibm.p8.engine.ast.AstTerminal_T_LT;
import com.ibm.p8.engine.ast.AstTerminal_T_METHOD_C;
import com.ibm.p8.engine.ast.AstTerminal_T_MINUS;
import com.ibm.p8.engine.ast.AstTerminal_T_MINUS_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_MOD_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_MUL_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_NEW;
import com.ibm.p8.engine.ast.AstTerminal_T_NULL;
import com.ibm.p8.engine.ast.AstTerminal_T_NUM_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_OBJECT_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_OBJECT_OPERATOR;
import com.ibm.p8.engine.ast.AstTerminal_T_OPEN_TAG;
import com.ibm.p8.engine.ast.AstTerminal_T_OPEN_TAG_WITH_ECHO;
import com.ibm.p8.engine.ast.AstTerminal_T_OR_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_PAAMAYIM_NEKUDOTAYIM;
import com.ibm.p8.engine.ast.AstTerminal_T_PERCENT;
import com.ibm.p8.engine.ast.AstTerminal_T_PERIOD;
import com.ibm.p8.engine.ast.AstTerminal_T_PLUS;
import com.ibm.p8.engine.ast.AstTerminal_T_PLUS_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_PRINT;
import com.ibm.p8.engine.ast.AstTerminal_T_PRIVATE;
import com.ibm.p8.engine.ast.AstTerminal_T_PROTECTED;
import com.ibm.p8.engine.ast.AstTerminal_T_PUBLIC;
import com.ibm.p8.engine.ast.AstTerminal_T_QUESTION;
import com.ibm.p8.engine.ast.AstTerminal_T_REQUIRE;
import com.ibm.p8.engine.ast.AstTerminal_T_REQUIRE_ONCE;
import com.ibm.p8.engine.ast.AstTerminal_T_RETURN;
import com.ibm.p8.engine.ast.AstTerminal_T_RPAR;
import com.ibm.p8.engine.ast.AstTerminal_T_SEMICOLON;
import com.ibm.p8.engine.ast.AstTerminal_T_SHR_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_SINGLE_QUOTE;
import com.ibm.p8.engine.ast.AstTerminal_T_SL;
import com.ibm.p8.engine.ast.AstTerminal_T_SLASH;
import com.ibm.p8.engine.ast.AstTerminal_T_SL_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_SR;
import com.ibm.p8.engine.ast.AstTerminal_T_SR_EQUAL;
import com.ibm.p8.engine.ast.AstTerminal_T_START_HEREDOC;
import com.ibm.p8.engine.ast.AstTerminal_T_STATIC;
import com.ibm.p8.engine.ast.AstTerminal_T_STRING;
import com.ibm.p8.engine.ast.AstTerminal_T_STRING_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_STRING_VARNAME;
import com.ibm.p8.engine.ast.AstTerminal_T_SWITCH;
import com.ibm.p8.engine.ast.AstTerminal_T_THROW;
import com.ibm.p8.engine.ast.AstTerminal_T_TILDE;
import com.ibm.p8.engine.ast.AstTerminal_T_TRUE;
import com.ibm.p8.engine.ast.AstTerminal_T_TRY;
import com.ibm.p8.engine.ast.AstTerminal_T_UNSET;
import com.ibm.p8.engine.ast.AstTerminal_T_UNSET_CAST;
import com.ibm.p8.engine.ast.AstTerminal_T_USE;
import com.ibm.p8.engine.ast.AstTerminal_T_VAR;
import com.ibm.p8.engine.ast.AstTerminal_T_VARIABLE;
import com.ibm.p8.engine.ast.AstTerminal_T_VERTICAL_LINE;
import com.ibm.p8.engine.ast.AstTerminal_T_WHILE;
import com.ibm.p8.engine.ast.AstTerminal_T_WHITESPACE;
import com.ibm.p8.engine.ast.AstTerminal_T_XOR_EQUAL;
import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.Astabstract_indexable;
import com.ibm.p8.engine.ast.Astadditional_catch;
import com.ibm.p8.engine.ast.Astadditional_catches;
import com.ibm.p8.engine.ast.Astarray_pair_list;
import com.ibm.p8.engine.ast.Astassignment_list;
import com.ibm.p8.engine.ast.Astassignment_list_element;
import com.ibm.p8.engine.ast.Astbase_variable;
import com.ibm.p8.engine.ast.Astbase_variable_VariableVariable;
import com.ibm.p8.engine.ast.Astbase_variable_with_function_calls;
import com.ibm.p8.engine.ast.Astcase_block;
import com.ibm.p8.engine.ast.Astcase_list;
import com.ibm.p8.engine.ast.Astcase_separator;
import com.ibm.p8.engine.ast.Astclass_constant;
import com.ibm.p8.engine.ast.Astclass_constant_declaration;
import com.ibm.p8.engine.ast.Astclass_constant_declaration_element;
import com.ibm.p8.engine.ast.Astclass_declaration_statement;
import com.ibm.p8.engine.ast.Astclass_entry_type;
import com.ibm.p8.engine.ast.Astclass_function_call;
import com.ibm.p8.engine.ast.Astclass_name_reference;
import com.ibm.p8.engine.ast.Astclass_statement;
import com.ibm.p8.engine.ast.Astclass_statement_ClassVariableDeclaration;
import com.ibm.p8.engine.ast.Astclass_statement_FunctionDeclaration;
import com.ibm.p8.engine.ast.Astclass_statement_list;
import com.ibm.p8.engine.ast.Astclass_variable_declaration;
import com.ibm.p8.engine.ast.Astclass_variable_declaration_element;
import com.ibm.p8.engine.ast.Astcommon_scalar;
import com.ibm.p8.engine.ast.Astcompound_variable;
import com.ibm.p8.engine.ast.Astctor_arguments;
import com.ibm.p8.engine.ast.Astdeclare_list;
import com.ibm.p8.engine.ast.Astdeclare_statement;
import com.ibm.p8.engine.ast.Astdim_offset;
import com.ibm.p8.engine.ast.Astdynamic_class_name_reference;
import com.ibm.p8.engine.ast.Astdynamic_class_name_reference_ObjectAccess;
import com.ibm.p8.engine.ast.Astdynamic_class_name_variable_properties;
import com.ibm.p8.engine.ast.Astdynamic_class_name_variable_property;
import com.ibm.p8.engine.ast.Astecho_expr_list;
import com.ibm.p8.engine.ast.Astelse_single;
import com.ibm.p8.engine.ast.Astelseif_list;
import com.ibm.p8.engine.ast.Astencaps_list;
import com.ibm.p8.engine.ast.Astencaps_var;
import com.ibm.p8.engine.ast.Astencaps_var_offset;
import com.ibm.p8.engine.ast.Astexit_expr;
import com.ibm.p8.engine.ast.Astexpr;
import com.ibm.p8.engine.ast.Astextends_from;
import com.ibm.p8.engine.ast.Astfor_expr;
import com.ibm.p8.engine.ast.Astfor_statement;
import com.ibm.p8.engine.ast.Astforeach_optional_arg;
import com.ibm.p8.engine.ast.Astforeach_statement;
import com.ibm.p8.engine.ast.Astforeach_variable;
import com.ibm.p8.engine.ast.Astfully_qualified_class_name;
import com.ibm.p8.engine.ast.Astfunction_call;
import com.ibm.p8.engine.ast.Astfunction_call_parameter_list;
import com.ibm.p8.engine.ast.Astfunction_declaration_statement;
import com.ibm.p8.engine.ast.Astglobal_var;
import com.ibm.p8.engine.ast.Astglobal_var_GlobalVariable;
import com.ibm.p8.engine.ast.Astglobal_var_GlobalVariable2;
import com.ibm.p8.engine.ast.Astglobal_var_GlobalVariableVariable;
import com.ibm.p8.engine.ast.Astglobal_var_list;
import com.ibm.p8.engine.ast.Asthalt_compiler_statement;
import com.ibm.p8.engine.ast.Astimplements_list;
import com.ibm.p8.engine.ast.Astinner_statement_list;
import com.ibm.p8.engine.ast.Astinterface_entry;
import com.ibm.p8.engine.ast.Astinterface_extends_list;
import com.ibm.p8.engine.ast.Astinterface_list;
import com.ibm.p8.engine.ast.Astis_reference;
import com.ibm.p8.engine.ast.Astisset_variables;
import com.ibm.p8.engine.ast.Astlist_expression;
import com.ibm.p8.engine.ast.Astmember_modifier;
import com.ibm.p8.engine.ast.Astmethod_body;
import com.ibm.p8.engine.ast.Astmethod_modifiers;
import com.ibm.p8.engine.ast.Astmethod_or_not;
import com.ibm.p8.engine.ast.Astnew_else_single;
import com.ibm.p8.engine.ast.Astnew_elseif_list;
import com.ibm.p8.engine.ast.Astnon_empty_additional_catches;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair_list;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair_ref;
import com.ibm.p8.engine.ast.Astnon_empty_for_expr;
import com.ibm.p8.engine.ast.Astnon_empty_function_call_parameter;
import com.ibm.p8.engine.ast.Astnon_empty_function_call_parameter_list;
import com.ibm.p8.engine.ast.Astnon_empty_member_modifiers;
import com.ibm.p8.engine.ast.Astnon_empty_parameter_list;
import com.ibm.p8.engine.ast.Astnon_empty_static_array_pair;
import com.ibm.p8.engine.ast.Astnon_empty_static_array_pair_list;
import com.ibm.p8.engine.ast.Astobject_dim_list;
import com.ibm.p8.engine.ast.Astobject_property;
import com.ibm.p8.engine.ast.Astoptional_class_type;
import com.ibm.p8.engine.ast.Astparameter_declaration;
import com.ibm.p8.engine.ast.Astparameter_list;
import com.ibm.p8.engine.ast.Astpossible_comma;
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
import com.ibm.p8.engine.ast.Astpw_assignment_AssignListExpression;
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
import com.ibm.p8.engine.ast.Astpw_boolean_and_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_bitwise_and_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_bitwise_expr_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_bitwise_or_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_bitwise_xor_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_expr_oo;
import com.ibm.p8.engine.ast.Astpw_boolean_or_oo;
import com.ibm.p8.engine.ast.Astpw_compare_expr_oo;
import com.ibm.p8.engine.ast.Astpw_equal_expr_oo;
import com.ibm.p8.engine.ast.Astpw_functions_oo;
import com.ibm.p8.engine.ast.Astpw_functions_oo_EmptyFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_EvalFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IncludeFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IncludeOnceFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_IsSetFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_RequireFunctionCall;
import com.ibm.p8.engine.ast.Astpw_functions_oo_RequireOnceFunctionCall;
import com.ibm.p8.engine.ast.Astpw_instanceof_oo;
import com.ibm.p8.engine.ast.Astpw_logical_and_oo;
import com.ibm.p8.engine.ast.Astpw_logical_expr_oo;
import com.ibm.p8.engine.ast.Astpw_logical_or_oo;
import com.ibm.p8.engine.ast.Astpw_logical_xor_oo;
import com.ibm.p8.engine.ast.Astpw_not;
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
import com.ibm.p8.engine.ast.Astpw_print;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryDivExpression;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryModExpression;
import com.ibm.p8.engine.ast.Astpw_productive_expr_oo_BinaryMulExpression;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo_ShiftLeftExpression;
import com.ibm.p8.engine.ast.Astpw_shift_expr_oo_ShiftRightExpression;
import com.ibm.p8.engine.ast.Astpw_trinary_expr_oo;
import com.ibm.p8.engine.ast.Astpw_unary_minus_expr;
import com.ibm.p8.engine.ast.Astpw_unary_plus_expr;
import com.ibm.p8.engine.ast.Astscalar;
import com.ibm.p8.engine.ast.Astsign;
import com.ibm.p8.engine.ast.Astsimple_indirect_reference;
import com.ibm.p8.engine.ast.Aststatement;
import com.ibm.p8.engine.ast.Aststatic_array_pair_list;
import com.ibm.p8.engine.ast.Aststatic_class_constant;
import com.ibm.p8.engine.ast.Aststatic_encaps_list;
import com.ibm.p8.engine.ast.Aststatic_member;
import com.ibm.p8.engine.ast.Aststatic_scalar;
import com.ibm.p8.engine.ast.Aststatic_var;
import com.ibm.p8.engine.ast.Aststatic_var_list;
import com.ibm.p8.engine.ast.Astswitch_case_list;
import com.ibm.p8.engine.ast.Asttop_statement;
import com.ibm.p8.engine.ast.Asttop_statement_list;
import com.ibm.p8.engine.ast.Asttop_statement_list_mandatory;
import com.ibm.p8.engine.ast.Astunset_variable;
import com.ibm.p8.engine.ast.Astunset_variables;
import com.ibm.p8.engine.ast.Astunticked_class_declaration_statement;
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
import com.ibm.p8.engine.ast.Astunticked_statement_ForeachLoop2;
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
import com.ibm.p8.engine.ast.Astuse_filename;
import com.ibm.p8.engine.ast.Astvariable;
import com.ibm.p8.engine.ast.Astvariable_declaration;
import com.ibm.p8.engine.ast.Astvariable_modifiers;
import com.ibm.p8.engine.ast.Astvariable_name;
import com.ibm.p8.engine.ast.Astvariable_properties;
import com.ibm.p8.engine.ast.Astvariable_property;
import com.ibm.p8.engine.ast.Astvariable_without_objects;
import com.ibm.p8.engine.ast.Astvariable_without_objects_IndirectReference;
import com.ibm.p8.engine.ast.Astwhile_statement;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.model.Ast;

import java.io.PrintStream;

/**
 * Adds no state of its own beyond the output stream, and only four of its visit methods have
 * bodies: the eval, function call, static class call and method_or_not handlers.
 */
public class FunctionInvocationPrintVisitor extends PreOrderVisitor implements AstVisitor {
	/**
	 * Destination for every line this visitor writes. It is set once in the constructor and never
	 * reassigned, flushed or closed here, so the caller owns its lifetime. It must be non-null,
	 * because the first reported call dereferences it without a check.
	 */
	private PrintStream out;
	
	/**
	 * Returns the same stream object passed to the constructor, so a caller holding only the
	 * visitor can reach the output, for example to flush it after the walk.
	 */
	public PrintStream getPrintStream() {
		return out;
	}

	/**
	 * Stores the stream as given, without wrapping it. Nothing is written until a call node is
	 * visited.
	 */
	public FunctionInvocationPrintVisitor(PrintStream stream) {
		this.out = stream;
	}
	
	/**
	 * Does nothing, so the generic per-node hook adds no output; everything printed comes from the
	 * four type-specific visit methods that have bodies.
	 */
	@Override
	protected void preVisit(Ast ast) {
		
	}

	/**
	 * Also empty, so no closing or summary text is written from this hook. Each reported call node
	 * ends its own output with a single println.
	 */
	@Override
	public void postVisit(Ast ast) {
		
	}

	/**
	 * A T_STRING terminal prints nothing when visited on its own. Its text is read instead from
	 * the enclosing nodes in visitAstfunction_call, visitAstclass_function_call and
	 * visitAstmethod_or_not, so a name is never printed twice.
	 */
	@Override
	public void visitAstTerminal_T_STRING(AstTerminal_T_STRING ast) {
	}

	@Override
	public void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INC(AstTerminal_T_INC ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DEC(AstTerminal_T_DEC ast) {
		
	}

	@Override
	public void visitAstsign(Astsign ast) {
				
	}

	@Override
	public void visitAstTerminal_T_PLUS(AstTerminal_T_PLUS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_MINUS(AstTerminal_T_MINUS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOLLAR(AstTerminal_T_DOLLAR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(AstTerminal_T_CONSTANT_ENCAPSED_STRING ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ARRAY(AstTerminal_T_ARRAY ast) {
		
	}

	/**
	 * Prints nothing itself; visitAstmethod_or_not checks whether its own first child is this
	 * terminal type to decide whether to report a method invocation.
	 */
	@Override
	public void visitAstTerminal_T_LPAR(AstTerminal_T_LPAR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ASTERISK(AstTerminal_T_ASTERISK ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SLASH(AstTerminal_T_SLASH ast) {
		
	}

	/**
	 * Object creation is not reported as an invocation: neither this token nor the NewExpression
	 * node further down prints anything.
	 */
	@Override
	public void visitAstTerminal_T_NEW(AstTerminal_T_NEW ast) {
		
	}

	/**
	 * Literal tokens such as numbers and quoted strings print nothing; this visitor logs call
	 * sites, not values.
	 */
	@Override
	public void visitAstTerminal_T_LNUMBER(AstTerminal_T_LNUMBER ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DNUMBER(AstTerminal_T_DNUMBER ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CLASS_C(AstTerminal_T_CLASS_C ast) {
		
	}

	@Override
	public void visitAstTerminal_T_METHOD_C(AstTerminal_T_METHOD_C ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FUNC_C(AstTerminal_T_FUNC_C ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOUBLE_QUOTE(AstTerminal_T_DOUBLE_QUOTE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SINGLE_QUOTE(AstTerminal_T_SINGLE_QUOTE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BACK_QUOTE(AstTerminal_T_BACK_QUOTE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_TILDE(AstTerminal_T_TILDE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INT_CAST(AstTerminal_T_INT_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOUBLE_CAST(AstTerminal_T_DOUBLE_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FLOAT_CAST(AstTerminal_T_FLOAT_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_STRING_CAST(AstTerminal_T_STRING_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ARRAY_CAST(AstTerminal_T_ARRAY_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_OBJECT_CAST(AstTerminal_T_OBJECT_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BOOL_CAST(AstTerminal_T_BOOL_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_UNSET_CAST(AstTerminal_T_UNSET_CAST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_AT_MARK(AstTerminal_T_AT_MARK ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CLONE(AstTerminal_T_CLONE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_EXIT(AstTerminal_T_EXIT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_STRING_VARNAME(AstTerminal_T_STRING_VARNAME ast) {
		
	}

	@Override
	public void visitAstTerminal_T_START_HEREDOC(AstTerminal_T_START_HEREDOC ast) {
		
	}

	@Override
	public void visitAstTerminal_T_EXCLAMATION(AstTerminal_T_EXCLAMATION ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SL(AstTerminal_T_SL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SR(AstTerminal_T_SR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PERIOD(AstTerminal_T_PERIOD ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CURLY_OPEN(AstTerminal_T_CURLY_OPEN ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LIST(AstTerminal_T_LIST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CARET(AstTerminal_T_CARET ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BOOLEAN_AND(AstTerminal_T_BOOLEAN_AND ast) {
		
	}

	@Override
	public void visitAstTerminal_T_VERTICAL_LINE(AstTerminal_T_VERTICAL_LINE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SEMICOLON(AstTerminal_T_SEMICOLON ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PRINT(AstTerminal_T_PRINT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CURLY_CLOSE(AstTerminal_T_CURLY_CLOSE ast) {
		
	}

	/**
	 * Include and require keyword tokens print nothing. Their function-call variant nodes further
	 * down are empty as well, so file inclusion never appears in the output.
	 */
	@Override
	public void visitAstTerminal_T_INCLUDE(AstTerminal_T_INCLUDE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INCLUDE_ONCE(AstTerminal_T_INCLUDE_ONCE ast) {
		
	}

	/**
	 * The eval keyword token prints nothing. Eval calls are reported only from the
	 * EvalFunctionCall node, so visiting both the token and that node still yields a single line.
	 */
	@Override
	public void visitAstTerminal_T_EVAL(AstTerminal_T_EVAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_REQUIRE(AstTerminal_T_REQUIRE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_REQUIRE_ONCE(AstTerminal_T_REQUIRE_ONCE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_EQUAL(AstTerminal_T_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BRACKET_OPEN(AstTerminal_T_BRACKET_OPEN ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ISSET(AstTerminal_T_ISSET ast) {
		
	}

	@Override
	public void visitAstTerminal_T_EMPTY(AstTerminal_T_EMPTY ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LOGICAL_AND(AstTerminal_T_LOGICAL_AND ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PLUS_EQUAL(AstTerminal_T_PLUS_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_MINUS_EQUAL(AstTerminal_T_MINUS_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_MUL_EQUAL(AstTerminal_T_MUL_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DIV_EQUAL(AstTerminal_T_DIV_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CONCAT_EQUAL(AstTerminal_T_CONCAT_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_MOD_EQUAL(AstTerminal_T_MOD_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_AND_EQUAL(AstTerminal_T_AND_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_OR_EQUAL(AstTerminal_T_OR_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_XOR_EQUAL(AstTerminal_T_XOR_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SL_EQUAL(AstTerminal_T_SL_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SR_EQUAL(AstTerminal_T_SR_EQUAL ast) {
		
	}

	/**
	 * Prints nothing; method calls are detected from the method_or_not node's LPAR child and its
	 * parent's children, not from this operator token.
	 */
	@Override
	public void visitAstTerminal_T_OBJECT_OPERATOR(AstTerminal_T_OBJECT_OPERATOR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LOGICAL_XOR(AstTerminal_T_LOGICAL_XOR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_COLON(AstTerminal_T_COLON ast) {
		
	}

	@Override
	public void visitAstTerminal_T_AMPERSAND(AstTerminal_T_AMPERSAND ast) {
		
	}

	@Override
	public void visitAstTerminal_T_NUM_STRING(AstTerminal_T_NUM_STRING ast) {
		
	}

	@Override
	public void visitAstTerminal_T_STATIC(AstTerminal_T_STATIC ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BRACKET_CLOSE(AstTerminal_T_BRACKET_CLOSE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LOGICAL_OR(AstTerminal_T_LOGICAL_OR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CHARACTER(AstTerminal_T_CHARACTER ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BAD_CHARACTER(AstTerminal_T_BAD_CHARACTER ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(AstTerminal_T_ENCAPSED_AND_WHITESPACE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_WHILE(AstTerminal_T_WHILE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOLLAR_OPEN_CURLY_BRACES(AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES ast) {
		
	}

	@Override
	public void visitAstTerminal_T_COMMA(AstTerminal_T_COMMA ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IF(AstTerminal_T_IF ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INLINE_HTML(AstTerminal_T_INLINE_HTML ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ECHO(AstTerminal_T_ECHO ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DO(AstTerminal_T_DO ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DIE(AstTerminal_T_DIE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FOR(AstTerminal_T_FOR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FOREACH(AstTerminal_T_FOREACH ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DECLARE(AstTerminal_T_DECLARE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SWITCH(AstTerminal_T_SWITCH ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BREAK(AstTerminal_T_BREAK ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CONTINUE(AstTerminal_T_CONTINUE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_RETURN(AstTerminal_T_RETURN ast) {
		
	}

	@Override
	public void visitAstTerminal_T_TRY(AstTerminal_T_TRY ast) {
		
	}

	@Override
	public void visitAstTerminal_T_THROW(AstTerminal_T_THROW ast) {
		
	}

	@Override
	public void visitAstTerminal_T_USE(AstTerminal_T_USE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_GLOBAL(AstTerminal_T_GLOBAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ABSTRACT(AstTerminal_T_ABSTRACT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FINAL(AstTerminal_T_FINAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_UNSET(AstTerminal_T_UNSET ast) {
		
	}

	@Override
	public void visitAstTerminal_T_RPAR(AstTerminal_T_RPAR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_QUESTION(AstTerminal_T_QUESTION ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PERCENT(AstTerminal_T_PERCENT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_AS(AstTerminal_T_AS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CASE(AstTerminal_T_CASE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DEFAULT(AstTerminal_T_DEFAULT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FUNCTION(AstTerminal_T_FUNCTION ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PRIVATE(AstTerminal_T_PRIVATE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PROTECTED(AstTerminal_T_PROTECTED ast) {
		
	}

	@Override
	public void visitAstTerminal_T_PUBLIC(AstTerminal_T_PUBLIC ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CLASS(AstTerminal_T_CLASS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_BOOLEAN_OR(AstTerminal_T_BOOLEAN_OR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_EQUAL(AstTerminal_T_IS_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_NOT_EQUAL(AstTerminal_T_IS_NOT_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_SHR_EQUAL(AstTerminal_T_SHR_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_IDENTICAL(AstTerminal_T_IS_IDENTICAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_NOT_IDENTICAL(AstTerminal_T_IS_NOT_IDENTICAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LT(AstTerminal_T_LT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_SMALLER_OR_EQUAL(AstTerminal_T_IS_SMALLER_OR_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_GT(AstTerminal_T_GT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IS_GREATER_OR_EQUAL(AstTerminal_T_IS_GREATER_OR_EQUAL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INSTANCEOF(AstTerminal_T_INSTANCEOF ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ELSEIF(AstTerminal_T_ELSEIF ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ELSE(AstTerminal_T_ELSE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDIF(AstTerminal_T_ENDIF ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDWHILE(AstTerminal_T_ENDWHILE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDFOR(AstTerminal_T_ENDFOR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDFOREACH(AstTerminal_T_ENDFOREACH ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDDECLARE(AstTerminal_T_ENDDECLARE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_ENDSWITCH(AstTerminal_T_ENDSWITCH ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CONST(AstTerminal_T_CONST ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CATCH(AstTerminal_T_CATCH ast) {
		
	}

	@Override
	public void visitAstTerminal_T_VAR(AstTerminal_T_VAR ast) {
		
	}

	@Override
	public void visitAstTerminal_T_HALT_COMPILER(AstTerminal_T_HALT_COMPILER ast) {
		
	}

	@Override
	public void visitAstTerminal_T_INTERFACE(AstTerminal_T_INTERFACE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_EXTENDS(AstTerminal_T_EXTENDS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_IMPLEMENTS(AstTerminal_T_IMPLEMENTS ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOUBLE_ARROW(AstTerminal_T_DOUBLE_ARROW ast) {
		
	}

	@Override
	public void visitAstTerminal_T_END_HEREDOC(AstTerminal_T_END_HEREDOC ast) {
		
	}

	/**
	 * Prints nothing; visitAstclass_function_call writes a literal "::" between the class and
	 * method parts instead of copying the text of any token.
	 */
	@Override
	public void visitAstTerminal_T_PAAMAYIM_NEKUDOTAYIM(AstTerminal_T_PAAMAYIM_NEKUDOTAYIM ast) {
		
	}

	@Override
	public void visitAstTerminal_T_COMMENT(AstTerminal_T_COMMENT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_DOC_COMMENT(AstTerminal_T_DOC_COMMENT ast) {
		
	}

	@Override
	public void visitAstTerminal_T_OPEN_TAG(AstTerminal_T_OPEN_TAG ast) {
		
	}

	@Override
	public void visitAstTerminal_T_OPEN_TAG_WITH_ECHO(AstTerminal_T_OPEN_TAG_WITH_ECHO ast) {
		
	}

	@Override
	public void visitAstTerminal_T_CLOSE_TAG(AstTerminal_T_CLOSE_TAG ast) {
		
	}

	@Override
	public void visitAstTerminal_T_WHITESPACE(AstTerminal_T_WHITESPACE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FALSE(AstTerminal_T_FALSE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_TRUE(AstTerminal_T_TRUE ast) {
		
	}

	@Override
	public void visitAstTerminal_T_NULL(AstTerminal_T_NULL ast) {
		
	}

	@Override
	public void visitAstTerminal_T_LINE_C(AstTerminal_T_LINE_C ast) {
		
	}

	@Override
	public void visitAstTerminal_T_FILE_C(AstTerminal_T_FILE_C ast) {
		
	}

	/**
	 * End-of-input and error terminals produce no output from this visitor, so they never add
	 * lines to the log.
	 */
	@Override
	public void visitAstTerminal_Dollareof(AstTerminal_Dollareof ast) {
		
	}

	@Override
	public void visitAstTerminal_Dollarerror(AstTerminal_Dollarerror ast) {
		
	}

	/**
	 * Statement-level nodes print nothing, from the top-level lists down through every
	 * unticked_statement variant; the log for a script consists only of lines from call nodes.
	 */
	@Override
	public void visitAsttop_statement_list(Asttop_statement_list ast) {
		
	}

	@Override
	public void visitAsttop_statement_list_mandatory(Asttop_statement_list_mandatory ast) {
		
	}

	@Override
	public void visitAsttop_statement(Asttop_statement ast) {
		
	}

	@Override
	public void visitAsthalt_compiler_statement(Asthalt_compiler_statement ast) {
		
	}

	@Override
	public void visitAstinner_statement_list(Astinner_statement_list ast) {
		
	}

	@Override
	public void visitAststatement(Aststatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement(Astunticked_statement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_Block(Astunticked_statement_Block ast) {
		
	}

	@Override
	public void visitAstunticked_statement_IfStatement(Astunticked_statement_IfStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_IfStatement2(Astunticked_statement_IfStatement2 ast) {
		
	}

	@Override
	public void visitAstunticked_statement_WhileLoop(Astunticked_statement_WhileLoop ast) {
		
	}

	@Override
	public void visitAstunticked_statement_DoLoop(Astunticked_statement_DoLoop ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ForLoop(Astunticked_statement_ForLoop ast) {
		
	}

	@Override
	public void visitAstunticked_statement_SwitchStatement(Astunticked_statement_SwitchStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_BreakStatement(Astunticked_statement_BreakStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_BreakStatement2(Astunticked_statement_BreakStatement2 ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ContinueStatement(Astunticked_statement_ContinueStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ContinueStatement2(Astunticked_statement_ContinueStatement2 ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ReturnStatement(Astunticked_statement_ReturnStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ReturnStatement2(Astunticked_statement_ReturnStatement2 ast) {
		
	}

	@Override
	public void visitAstunticked_statement_GlobalVariableDeclaration(Astunticked_statement_GlobalVariableDeclaration ast) {
		
	}

	@Override
	public void visitAstunticked_statement_StaticVariableDeclaration(Astunticked_statement_StaticVariableDeclaration ast) {
		
	}

	/**
	 * Echo statements write nothing to the stream; the visitor logs calls, not output statements.
	 */
	@Override
	public void visitAstunticked_statement_EchoStatement(Astunticked_statement_EchoStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_InlineHTML(Astunticked_statement_InlineHTML ast) {
		
	}

	/**
	 * Prints nothing; a call used as a statement is reported only by its own call node.
	 */
	@Override
	public void visitAstunticked_statement_ExpressionStatement(Astunticked_statement_ExpressionStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_UseStatement(Astunticked_statement_UseStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_UnsetStatement(Astunticked_statement_UnsetStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ForeachLoop(Astunticked_statement_ForeachLoop ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ForeachLoop2(Astunticked_statement_ForeachLoop2 ast) {
		
	}

	@Override
	public void visitAstunticked_statement_DeclareStatement(Astunticked_statement_DeclareStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_VoidStatement(Astunticked_statement_VoidStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_TryStatement(Astunticked_statement_TryStatement ast) {
		
	}

	@Override
	public void visitAstunticked_statement_ThrowStatement(Astunticked_statement_ThrowStatement ast) {
		
	}

	@Override
	public void visitAstadditional_catches(Astadditional_catches ast) {
		
	}

	@Override
	public void visitAstnon_empty_additional_catches(Astnon_empty_additional_catches ast) {
		
	}

	@Override
	public void visitAstadditional_catch(Astadditional_catch ast) {
		
	}

	@Override
	public void visitAstunset_variables(Astunset_variables ast) {
		
	}

	@Override
	public void visitAstunset_variable(Astunset_variable ast) {
		
	}

	@Override
	public void visitAstuse_filename(Astuse_filename ast) {
		
	}

	/**
	 * Declaring a function is not an invocation and prints nothing; only call sites are logged.
	 */
	@Override
	public void visitAstfunction_declaration_statement(Astfunction_declaration_statement ast) {
		
	}

	@Override
	public void visitAstclass_declaration_statement(Astclass_declaration_statement ast) {
		
	}

	@Override
	public void visitAstis_reference(Astis_reference ast) {
		
	}

	@Override
	public void visitAstunticked_function_declaration_statement(Astunticked_function_declaration_statement ast) {
		
	}

	@Override
	public void visitAstunticked_class_declaration_statement(Astunticked_class_declaration_statement ast) {
		
	}

	@Override
	public void visitAstclass_entry_type(Astclass_entry_type ast) {
		
	}

	@Override
	public void visitAstextends_from(Astextends_from ast) {
		
	}

	@Override
	public void visitAstinterface_entry(Astinterface_entry ast) {
		
	}

	@Override
	public void visitAstinterface_extends_list(Astinterface_extends_list ast) {
		
	}

	@Override
	public void visitAstimplements_list(Astimplements_list ast) {
		
	}

	@Override
	public void visitAstinterface_list(Astinterface_list ast) {
		
	}

	@Override
	public void visitAstforeach_optional_arg(Astforeach_optional_arg ast) {	
	}

	@Override
	public void visitAstforeach_variable(Astforeach_variable ast) {
		
	}

	@Override
	public void visitAstfor_statement(Astfor_statement ast) {
		
	}

	@Override
	public void visitAstforeach_statement(Astforeach_statement ast) {
		
	}

	@Override
	public void visitAstdeclare_statement(Astdeclare_statement ast) {
		
	}

	@Override
	public void visitAstdeclare_list(Astdeclare_list ast) {
		
	}

	@Override
	public void visitAstvariable_declaration(Astvariable_declaration ast) {	
	}

	@Override
	public void visitAstswitch_case_list(Astswitch_case_list ast) {
		
	}

	@Override
	public void visitAstcase_list(Astcase_list ast) {	
	}

	@Override
	public void visitAstcase_block(Astcase_block ast) {
		
	}

	@Override
	public void visitAstcase_separator(Astcase_separator ast) {
		
	}

	@Override
	public void visitAstwhile_statement(Astwhile_statement ast) {
		
	}

	@Override
	public void visitAstelseif_list(Astelseif_list ast) {	
	}

	@Override
	public void visitAstnew_elseif_list(Astnew_elseif_list ast) {
		
	}

	@Override
	public void visitAstelse_single(Astelse_single ast) {
		
	}

	@Override
	public void visitAstnew_else_single(Astnew_else_single ast) {
		
	}

	@Override
	public void visitAstparameter_list(Astparameter_list ast) {	
	}

	@Override
	public void visitAstnon_empty_parameter_list(Astnon_empty_parameter_list ast) {
	}

	@Override
	public void visitAstparameter_declaration(Astparameter_declaration ast) {
		
	}

	@Override
	public void visitAstoptional_class_type(Astoptional_class_type ast) {
		
	}

	/**
	 * Argument lists print nothing. None of the handlers adds argument text when the callee is a
	 * plain name, so FunctionInvocation lines carry the name only.
	 */
	@Override
	public void visitAstfunction_call_parameter_list(Astfunction_call_parameter_list ast) {
		
	}

	@Override
	public void visitAstnon_empty_function_call_parameter_list(Astnon_empty_function_call_parameter_list ast) {
	}

	@Override
	public void visitAstnon_empty_function_call_parameter(Astnon_empty_function_call_parameter ast) {
		
	}

	@Override
	public void visitAstglobal_var_list(Astglobal_var_list ast) {
	}

	@Override
	public void visitAstglobal_var(Astglobal_var ast) {

	}

	@Override
	public void visitAstglobal_var_GlobalVariable(Astglobal_var_GlobalVariable ast) {

	}

	@Override
	public void visitAstglobal_var_GlobalVariable2(Astglobal_var_GlobalVariable2 ast) {

	}

	@Override
	public void visitAstglobal_var_GlobalVariableVariable(Astglobal_var_GlobalVariableVariable ast) {

	}

	@Override
	public void visitAststatic_var_list(Aststatic_var_list ast) {
	}

	@Override
	public void visitAststatic_var(Aststatic_var ast) {
		
	}

	@Override
	public void visitAstclass_statement_list(Astclass_statement_list ast) {
	}

	@Override
	public void visitAstclass_statement(Astclass_statement ast) {
	}

	@Override
	public void visitAstclass_statement_ClassVariableDeclaration(Astclass_statement_ClassVariableDeclaration ast) {
		
	}

	/**
	 * Method declarations inside a class print nothing, as do class variable and constant
	 * declarations; only plain, static and method calls are reported.
	 */
	@Override
	public void visitAstclass_statement_FunctionDeclaration(Astclass_statement_FunctionDeclaration ast) {
		
	}

	@Override
	public void visitAstmethod_body(Astmethod_body ast) {
		
	}

	@Override
	public void visitAstvariable_modifiers(Astvariable_modifiers ast) {
		
	}

	@Override
	public void visitAstmethod_modifiers(Astmethod_modifiers ast) {
		
	}

	@Override
	public void visitAstnon_empty_member_modifiers(Astnon_empty_member_modifiers ast) {
		
	}

	@Override
	public void visitAstmember_modifier(Astmember_modifier ast) {
		
	}

	@Override
	public void visitAstclass_variable_declaration(Astclass_variable_declaration ast) {
		
	}

	@Override
	public void visitAstclass_variable_declaration_element(Astclass_variable_declaration_element ast) {
		
	}

	@Override
	public void visitAstclass_constant_declaration(Astclass_constant_declaration ast) {
	}

	@Override
	public void visitAstclass_constant_declaration_element(Astclass_constant_declaration_element ast) {
		
	}

	@Override
	public void visitAstecho_expr_list(Astecho_expr_list ast) {	
	}

	@Override
	public void visitAstfor_expr(Astfor_expr ast) {	
	}

	@Override
	public void visitAstnon_empty_for_expr(Astnon_empty_for_expr ast) {		
	}

	/**
	 * The generic node for these built-in call forms prints nothing. Of the seven variant visit
	 * methods that follow it, only EvalFunctionCall has a body.
	 */
	@Override
	public void visitAstpw_functions_oo(Astpw_functions_oo ast) {
	}

	/**
	 * Prints nothing, so isset checks are not logged as invocations; the same holds for the empty
	 * variant below.
	 */
	@Override
	public void visitAstpw_functions_oo_IsSetFunctionCall(Astpw_functions_oo_IsSetFunctionCall ast) {
		
	}

	@Override
	public void visitAstpw_functions_oo_EmptyFunctionCall(Astpw_functions_oo_EmptyFunctionCall ast) {
		
	}

	@Override
	public void visitAstpw_functions_oo_IncludeFunctionCall(Astpw_functions_oo_IncludeFunctionCall ast) {
		
	}

	@Override
	public void visitAstpw_functions_oo_IncludeOnceFunctionCall(Astpw_functions_oo_IncludeOnceFunctionCall ast) {
		
	}

	/**
	 * Writes one line: "Eval: " followed by the whole node's toString(). Unlike the other handlers
	 * it inspects no child, so it never chooses between a plain and a complex form, and the exact
	 * text depends only on how the Ast node renders itself.
	 */
	@Override
	public void visitAstpw_functions_oo_EvalFunctionCall(Astpw_functions_oo_EvalFunctionCall ast) {
		// String concatenation calls toString() on the node. If that returns null the line still
		// prints, as "Eval: null".
		out.println("Eval: " + ast.toString());
	}

	@Override
	public void visitAstpw_functions_oo_RequireFunctionCall(Astpw_functions_oo_RequireFunctionCall ast) {
		
	}

	@Override
	public void visitAstpw_functions_oo_RequireOnceFunctionCall(Astpw_functions_oo_RequireOnceFunctionCall ast) {
		
	}

	@Override
	public void visitAstpw_logical_expr_oo(Astpw_logical_expr_oo ast) {
	}

	@Override
	public void visitAstpw_logical_or_oo(Astpw_logical_or_oo ast) {
		
	}

	@Override
	public void visitAstpw_logical_xor_oo(Astpw_logical_xor_oo ast) {
		
	}

	@Override
	public void visitAstpw_logical_and_oo(Astpw_logical_and_oo ast) {
		
	}

	/**
	 * Prints nothing; print expressions are not logged as invocations.
	 */
	@Override
	public void visitAstpw_print(Astpw_print ast) {
		
	}

	@Override
	public void visitAstpw_assignment(Astpw_assignment ast) {
	}

	@Override
	public void visitAstpw_assignment_AssignListExpression(Astpw_assignment_AssignListExpression ast) {
		
	}

	/**
	 * Assignments of every kind print nothing; a call inside one is reported only by that call's
	 * own node.
	 */
	@Override
	public void visitAstpw_assignment_AssignStatement(Astpw_assignment_AssignStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignRefStatement(Astpw_assignment_AssignRefStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignObjectRefStatement(Astpw_assignment_AssignObjectRefStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignPlusStatement(Astpw_assignment_AssignPlusStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignMinusStatement(Astpw_assignment_AssignMinusStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignMulStatement(Astpw_assignment_AssignMulStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignDivStatement(Astpw_assignment_AssignDivStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignConcatStatement(Astpw_assignment_AssignConcatStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignModStatement(Astpw_assignment_AssignModStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignAndStatement(Astpw_assignment_AssignAndStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignOrStatement(Astpw_assignment_AssignOrStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignXorStatement(Astpw_assignment_AssignXorStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignShiftLeftStatement(Astpw_assignment_AssignShiftLeftStatement ast) {
		
	}

	@Override
	public void visitAstpw_assignment_AssignShiftRightStatement(Astpw_assignment_AssignShiftRightStatement ast) {
		
	}

	@Override
	public void visitAstpw_trinary_expr_oo(Astpw_trinary_expr_oo ast) {
	}

	@Override
	public void visitAstpw_boolean_expr_oo(Astpw_boolean_expr_oo ast) {	
	}

	@Override
	public void visitAstpw_boolean_or_oo(Astpw_boolean_or_oo ast) {
		
	}

	@Override
	public void visitAstpw_boolean_and_oo(Astpw_boolean_and_oo ast) {
		
	}

	@Override
	public void visitAstpw_boolean_bitwise_expr_oo(Astpw_boolean_bitwise_expr_oo ast) {
	}

	@Override
	public void visitAstpw_boolean_bitwise_or_oo(Astpw_boolean_bitwise_or_oo ast) {
		
	}

	@Override
	public void visitAstpw_boolean_bitwise_xor_oo(Astpw_boolean_bitwise_xor_oo ast) {
		
	}

	@Override
	public void visitAstpw_boolean_bitwise_and_oo(Astpw_boolean_bitwise_and_oo ast) {
		
	}

	@Override
	public void visitAstpw_equal_expr_oo(Astpw_equal_expr_oo ast) {	
	}

	@Override
	public void visitAstpw_compare_expr_oo(Astpw_compare_expr_oo ast) {	
	}

	@Override
	public void visitAstpw_shift_expr_oo(Astpw_shift_expr_oo ast) {	
	}

	@Override
	public void visitAstpw_shift_expr_oo_ShiftLeftExpression(Astpw_shift_expr_oo_ShiftLeftExpression ast) {
		
	}

	@Override
	public void visitAstpw_shift_expr_oo_ShiftRightExpression(Astpw_shift_expr_oo_ShiftRightExpression ast) {
		
	}

	@Override
	public void visitAstpw_additive_expr_oo(Astpw_additive_expr_oo ast) {
	}

	@Override
	public void visitAstpw_additive_expr_oo_BinaryAddExpression(Astpw_additive_expr_oo_BinaryAddExpression ast) {
		
	}

	@Override
	public void visitAstpw_additive_expr_oo_BinaryMinusExpression(Astpw_additive_expr_oo_BinaryMinusExpression ast) {
		
	}

	@Override
	public void visitAstpw_additive_expr_oo_BinaryConcatExpr(Astpw_additive_expr_oo_BinaryConcatExpr ast) {
		
	}

	@Override
	public void visitAstpw_unary_plus_expr(Astpw_unary_plus_expr ast) {
		
	}

	@Override
	public void visitAstpw_unary_minus_expr(Astpw_unary_minus_expr ast) {
		
	}

	@Override
	public void visitAstpw_productive_expr_oo(Astpw_productive_expr_oo ast) {
	}

	@Override
	public void visitAstpw_productive_expr_oo_BinaryMulExpression(Astpw_productive_expr_oo_BinaryMulExpression ast) {
		
	}

	@Override
	public void visitAstpw_productive_expr_oo_BinaryModExpression(Astpw_productive_expr_oo_BinaryModExpression ast) {
		
	}

	@Override
	public void visitAstpw_productive_expr_oo_BinaryDivExpression(Astpw_productive_expr_oo_BinaryDivExpression ast) {
		
	}

	@Override
	public void visitAstpw_not(Astpw_not ast) {
		
	}

	@Override
	public void visitAstpw_instanceof_oo(Astpw_instanceof_oo ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr(Astpw_preconversion_expr ast) {	
	}

	@Override
	public void visitAstpw_preconversion_expr_BitwiseNotExpression(Astpw_preconversion_expr_BitwiseNotExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_PreIncExpression(Astpw_preconversion_expr_PreIncExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_PreDecExpression(Astpw_preconversion_expr_PreDecExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastIntExpression(Astpw_preconversion_expr_CastIntExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastDoubleExpression(Astpw_preconversion_expr_CastDoubleExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastStringExpression(Astpw_preconversion_expr_CastStringExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastArrayExpression(Astpw_preconversion_expr_CastArrayExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastObjectExpression(Astpw_preconversion_expr_CastObjectExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastBoolExpression(Astpw_preconversion_expr_CastBoolExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_CastUnsetExpression(Astpw_preconversion_expr_CastUnsetExpression ast) {
		
	}

	@Override
	public void visitAstpw_preconversion_expr_SilenceExpression(Astpw_preconversion_expr_SilenceExpression ast) {
		
	}

	@Override
	public void visitAstpw_postconversion_expr_oo(Astpw_postconversion_expr_oo ast) {
	}

	@Override
	public void visitAstpw_postconversion_expr_oo_PostIncExpression(Astpw_postconversion_expr_oo_PostIncExpression ast) {
		
	}

	@Override
	public void visitAstpw_postconversion_expr_oo_PostDecExpression(Astpw_postconversion_expr_oo_PostDecExpression ast) {
		
	}

	@Override
	public void visitAstpw_allocation_expr_oo(Astpw_allocation_expr_oo ast) {
	}

	@Override
	public void visitAstpw_allocation_expr_oo_NewExpression(Astpw_allocation_expr_oo_NewExpression ast) {
		
	}

	@Override
	public void visitAstpw_allocation_expr_oo_CloneExpression(Astpw_allocation_expr_oo_CloneExpression ast) {
		
	}

	@Override
	public void visitAstpw_others(Astpw_others ast) {	
	}

	@Override
	public void visitAstpw_others_ExitExpression(Astpw_others_ExitExpression ast) {
		
	}

	/**
	 * Shell execution expressions print nothing; they are not logged as invocations.
	 */
	@Override
	public void visitAstpw_others_ShellExecExpression(Astpw_others_ShellExecExpression ast) {
		
	}

	@Override
	public void visitAstpw_others_ParenthesizedExpression(Astpw_others_ParenthesizedExpression ast) {
		
	}

	@Override
	public void visitAstpw_others_ConstantArray(Astpw_others_ConstantArray ast) {
		
	}

	/**
	 * Reports a function call using the name found in child 0. When that child is a T_STRING
	 * terminal, the line is "FunctionInvocation: " plus the token's toString(). For any other
	 * first child, including a missing one, the line is "Complexinvocation: " plus the whole call
	 * node's toString(), followed directly by the first child's toString().
	 */
	@Override
	public void visitAstfunction_call(Astfunction_call ast) {
		// Child 0 is taken as the callee; a null result is handled by the else branch below rather
		// than raising an error.
		Ast functionNameAst = ast.getChild(0);
		// instanceof is already false for null, so a null first child also falls through to the
		// complex branch.
		if (functionNameAst != null && functionNameAst instanceof AstTerminal_T_STRING) {
			// The cast is needed to reach getToken(); only the token's text is printed, never the
			// arguments.
			out.println("FunctionInvocation: " + ((AstTerminal_T_STRING)functionNameAst).getToken().toString());
		} else {
			// The two strings are joined with no space, so a node rendering as "A" whose first
			// child renders as "B" yields "Complexinvocation: AB". With no first child the suffix
			// is the empty string, giving "Complexinvocation: A".
			out.println("Complexinvocation: " + ast.toString() + ((functionNameAst!=null)?functionNameAst.toString():""));
		}
	}

	/**
	 * Reports a static call on one line built from two writes: the class half uses print, and the
	 * method half's println finishes the line. Children 0 and 2 are read as the class and method
	 * names, and child 1 is not inspected. The two halves are decided independently: plain names A
	 * and m give "ClassStaticInvocation: A::m", while a plain class A with a non-T_STRING method
	 * child gives "ClassStaticInvocation: A::Complexinvocation: " followed by node and child text.
	 */
	@Override
	public void visitAstclass_function_call(Astclass_function_call ast) {
		// Both names are fetched up front, before either type check runs. Each half then checks
		// its own child for null and T_STRING separately.
		Ast classNameAst = ast.getChild(0);
		Ast functionNameAst = ast.getChild(2);
		
		if (classNameAst != null && classNameAst instanceof AstTerminal_T_STRING) {
			// This must stay print, not println, because the method half written below has to land
			// on this same line. Changing it would split every static call over two lines.
			out.print("ClassStaticInvocation: " + ((AstTerminal_T_STRING)classNameAst).getToken().toString());
		} else {
			// Appends the whole node's toString() and then child 0's toString(), or nothing when
			// child 0 is null. If the method half is also complex, the node text appears twice on
			// the line, once from each branch.
			out.print("ComplexClassStaticInvocation: " + ast.toString() + ((classNameAst!=null)?classNameAst.toString():""));
		}
	
		if (functionNameAst != null && functionNameAst instanceof AstTerminal_T_STRING) {
			// Supplies the "::" separator itself, so the output does not depend on the text of any
			// token between the two names.
			out.println("::" + ((AstTerminal_T_STRING)functionNameAst).getToken().toString());
		} else {
			// This println also ends the line started above. The "::" is written before the
			// Complexinvocation label, so the separator appears in every one of the four
			// combinations.
			out.println("::Complexinvocation: " + ast.toString() + ((functionNameAst!=null)?functionNameAst.toString():""));
		}		
	}

	@Override
	public void visitAstfully_qualified_class_name(Astfully_qualified_class_name ast) {
		
	}

	@Override
	public void visitAstclass_name_reference(Astclass_name_reference ast) {	
	}

	@Override
	public void visitAstdynamic_class_name_reference(Astdynamic_class_name_reference ast) {
		
	}

	@Override
	public void visitAstdynamic_class_name_reference_ObjectAccess(Astdynamic_class_name_reference_ObjectAccess ast) {
		
	}

	@Override
	public void visitAstdynamic_class_name_variable_properties(Astdynamic_class_name_variable_properties ast) {
	}

	@Override
	public void visitAstdynamic_class_name_variable_property(Astdynamic_class_name_variable_property ast) {
		
	}

	@Override
	public void visitAstexit_expr(Astexit_expr ast) {	
	}

	@Override
	public void visitAstctor_arguments(Astctor_arguments ast) {	
	}

	@Override
	public void visitAstcommon_scalar(Astcommon_scalar ast) {	
	}

	@Override
	public void visitAststatic_scalar(Aststatic_scalar ast) {
		
	}

	@Override
	public void visitAststatic_class_constant(Aststatic_class_constant ast) {
		
	}

	@Override
	public void visitAstscalar(Astscalar ast) {	
	}

	@Override
	public void visitAststatic_array_pair_list(Aststatic_array_pair_list ast) {	
	}

	@Override
	public void visitAstpossible_comma(Astpossible_comma ast) {	
	}

	@Override
	public void visitAstnon_empty_static_array_pair_list(Astnon_empty_static_array_pair_list ast) {
	}

	@Override
	public void visitAstnon_empty_static_array_pair(Astnon_empty_static_array_pair ast) {
		
	}

	@Override
	public void visitAstexpr(Astexpr ast) {	
	}

	@Override
	public void visitAstvariable(Astvariable ast) {
		
	}

	@Override
	public void visitAstvariable_properties(Astvariable_properties ast) {
		
	}

	@Override
	public void visitAstvariable_property(Astvariable_property ast) {
		
	}

	/**
	 * Reports a method call by looking upward from this node rather than down. The node needs at
	 * least three children with a T_LPAR first; the handler then takes child 2 of the parent and
	 * prints that node's first child when it is a T_STRING terminal. Each check that fails ends
	 * the method without output, so a node with zero, one or two children, or with a different
	 * first child, prints nothing.
	 */
	@Override
	public void visitAstmethod_or_not(Astmethod_or_not ast) {
		// The size check runs before any getChild call, so with fewer than three children no child
		// is read at all.
		if (ast.getNumChildren() >= 3) {
			Ast firstChild = ast.getChild(0);
			// A first child that is not the LPAR terminal, including a null one, stops the method
			// here.
			if (firstChild instanceof AstTerminal_T_LPAR) {
				// The method name is not under this node but in a sibling reached through the
				// parent, so this handler depends on the parent's child order.
				Ast parent = ast.getParent();
				// Covers a node with no parent and a parent too short to have an index 2; either
				// case prints nothing.
				if (parent != null && parent.getNumChildren() >= 3) {
					// Index 2 of the parent is taken to hold the node whose first child is the
					// method name. If the parent's layout differs, the name is silently skipped,
					// or another T_STRING at that position is printed.
					Ast propertyAst = parent.getChild(2);
					if (propertyAst != null && propertyAst.getNumChildren() >= 1) {
						Ast invokedMethodAst = propertyAst.getChild(0);
						// Only a plain T_STRING name is reported. Any other node type is dropped
						// without a line, unlike the function and static-call handlers, which fall
						// back to a Complex label.
						if (invokedMethodAst != null && invokedMethodAst instanceof AstTerminal_T_STRING) {
							// Uses println, so each matched method call produces one complete
							// line.
							out.println("MethodInvocation: " + ((AstTerminal_T_STRING)invokedMethodAst).getToken().toString());
						}
					}
				}
			}
		}
	}

	@Override
	public void visitAstvariable_without_objects(Astvariable_without_objects ast) {
	}

	@Override
	public void visitAstvariable_without_objects_IndirectReference(Astvariable_without_objects_IndirectReference ast) {
		
	}

	@Override
	public void visitAststatic_member(Aststatic_member ast) {
		
	}

	@Override
	public void visitAstbase_variable_with_function_calls(Astbase_variable_with_function_calls ast) {
		
	}

	@Override
	public void visitAstbase_variable(Astbase_variable ast) {
		
	}

	@Override
	public void visitAstbase_variable_VariableVariable(Astbase_variable_VariableVariable ast) {
		
	}

	@Override
	public void visitAstreference_variable(Astabstract_indexable ast) {
		
	}

	@Override
	public void visitAstcompound_variable(Astcompound_variable ast) {
		
	}

	@Override
	public void visitAstdim_offset(Astdim_offset ast) {
		
	}

	@Override
	public void visitAstobject_property(Astobject_property ast) {
		
	}

	@Override
	public void visitAstobject_dim_list(Astobject_dim_list ast) {	
	}

	@Override
	public void visitAstvariable_name(Astvariable_name ast) {
		
	}

	@Override
	public void visitAstsimple_indirect_reference(Astsimple_indirect_reference ast) {
	}

	@Override
	public void visitAstassignment_list(Astassignment_list ast) {
	}

	@Override
	public void visitAstassignment_list_element(Astassignment_list_element ast) {
		
	}

	@Override
	public void visitAstlist_expression(Astlist_expression ast) {
	}

	@Override
	public void visitAstarray_pair_list(Astarray_pair_list ast) {	
	}

	@Override
	public void visitAstnon_empty_array_pair_ref(Astnon_empty_array_pair_ref ast) {
	}

	@Override
	public void visitAstnon_empty_array_pair_list(Astnon_empty_array_pair_list ast) {
	}

	@Override
	public void visitAstnon_empty_array_pair(Astnon_empty_array_pair ast) {
		
	}

	@Override
	public void visitAstencaps_list(Astencaps_list ast) {
	}

	@Override
	public void visitAststatic_encaps_list(Aststatic_encaps_list ast) {
		
	}

	@Override
	public void visitAstencaps_var(Astencaps_var ast) {	
	}

	@Override
	public void visitAstencaps_var_offset(Astencaps_var_offset ast) {
		
	}

	@Override
	public void visitAstisset_variables(Astisset_variables ast) {
		
	}

	@Override
	public void visitAstclass_constant(Astclass_constant ast) {
		
	}

	/**
	 * CodeNode comes from the parser's gencode package rather than the ast package, and like the
	 * AST node types here it adds nothing to the output.
	 */
	@Override
	public void visitCodeNode(CodeNode ast) {
		
	}

}
