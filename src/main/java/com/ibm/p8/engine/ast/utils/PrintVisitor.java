/*
 * Writes a text dump of a parse tree to a PrintStream, one indented block per node. The indent
 * counter is the state the printing methods share: preVisit raises it and opens a block with an
 * <AstNode> line and a dangling dash, a typed visit method finishes that dash line with the node's
 * toString text, and postVisit writes the matching </AstNode> line before lowering the counter.
 * Nesting in the output follows how many blocks are open at once, one space per level. Every typed
 * visit method makes the same single print call except the CodeNode one, which hands this visitor
 * to the node.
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
 * Allows to print details about the AST's content 
 *
 */
public class PrintVisitor extends PreOrderVisitor implements AstVisitor {
	
	/**
	 * Destination for all output. It is set once in the constructor and not reassigned in this
	 * class, so every tag and node line goes to the same stream. If the stream passed in is null,
	 * the first print throws NullPointerException.
	 */
	private PrintStream out;
	
	/**
	 * Current nesting level, which is also the number of spaces put before each tag line. It
	 * starts at 0, preVisit and incIndent raise it, and postVisit and decIndent lower it. Nothing
	 * bounds it in either direction.
	 */
	private int indent;
	
	/**
	 * Exposes the same stream the tags go to. Code that is handed this visitor can then write its
	 * own lines in among the dump's lines instead of writing somewhere else.
	 */
	public PrintStream getPrintStream(){
		return out;
	}
	/**
	 * Returns the raw level, not the rendered spaces. A level of 2 here corresponds to a two-space
	 * prefix from getRenderedIndent.
	 */
	public int getIndent(){
		return indent;
	}
	
	/**
	 * Raises the level without printing anything. Each call must be balanced by a decIndent, or
	 * every later tag in the dump shifts one space to the right.
	 */
	public void incIndent(){
		indent++;
	}
	/**
	 * Lowers the level with no floor. Below zero, the loop in getRenderedIndent never runs and the
	 * prefix is empty, so a level of -1 prints exactly like a level of 0 until the counter climbs
	 * back.
	 */
	public void decIndent(){
		indent--;
	}

	/**
	 * Binds the visitor to one stream and starts at level 0. Because preVisit increments before
	 * rendering, the first block opened is printed at level 1, one space in. The stream is stored
	 * as given, with no wrapping and no check.
	 */
	public PrintVisitor(PrintStream stream){
		super();
		this.out = stream;
		this.indent = 0;
	}
	
	/**
	 * Opens one block for a node. The level is raised before the prefix is built, so the opening
	 * tag and the dash line share the new level. From a fresh visitor, indent goes from 0 to 1, sb
	 * holds one space, and the output is " <AstNode>" followed by " -" with no line end, left for
	 * the visit method's println to finish.
	 */
	protected void preVisit(Ast ast){
		indent++;
		StringBuilder sb = getRenderedIndent();
		// The prefix is built once and printed twice, for the tag line and the dash line. The
		// level cannot change between the two prints.
		out.print(sb);
		out.println("<AstNode>");
		out.print(sb);
		// Uses print, not println, so the node text printed by the visit method lands on this same
		// line and reads as " -text". If nothing prints for the node before the next tag, that tag
		// joins this line.
		out.print("-");
	}
	
	/**
	 * Closes the block opened by the matching preVisit. Rendering before the decrement keeps the
	 * tags aligned: at level 2, both "  <AstNode>" and "  </AstNode>" carry two spaces, and the
	 * level then drops to 1 for the parent's close. Each postVisit must pair with exactly one
	 * preVisit, or the counter drifts for the rest of the dump.
	 */
	public void postVisit(Ast node){
		StringBuilder sb = getRenderedIndent();
		out.print(sb);
		out.println("</AstNode>");
		// Lowering last means a child block opened between this node's preVisit and postVisit
		// started from this node's level. Such a child was therefore printed one space deeper than
		// this node's tags.
		indent--;
	}
	/**
	 * Writes the node's toString text followed by a line end, with no prefix of its own. It relies
	 * on preVisit having already printed the indent and the dash on the current line. A null node
	 * throws NullPointerException on the toString call.
	 */
	public void print(Ast ast){
		out.println(ast.toString());
	}
	
	/**
	 * Builds the prefix as one space per level, so level 3 gives three spaces. Level 0 or any
	 * negative level gives an empty builder. A fresh builder is made on each call, so a caller
	 * that appends to the returned one does not change any other prefix.
	 */
	protected StringBuilder getRenderedIndent(){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < indent; i++){
			sb.append((char)' ');
		}
		return sb;
	}
	
	
	/**
	 * All the node's visit methods for the visitor
	 */
	
	public void visitAstTerminal_T_STRING(AstTerminal_T_STRING ast) {print(ast);}
	/**
	 * Terminal token nodes print their own toString text through print. Inside a block, the line
	 * reads as the dash followed by that text; at level 2 it is "  -" plus the token's text. These
	 * methods do not descend into anything and do not touch the level.
	 */
	public void visitAstTerminal_T_VARIABLE(AstTerminal_T_VARIABLE ast) {print(ast);}
	public void visitAstTerminal_T_INC(AstTerminal_T_INC ast) {print(ast);}
	public void visitAstTerminal_T_DEC(AstTerminal_T_DEC ast) {print(ast);}
	/**
	 * Astsign sits among the terminals but takes the same route: one print of its toString text.
	 * This method reads no child nodes.
	 */
	public void visitAstsign(Astsign ast) {print(ast);}
	public void visitAstTerminal_T_PLUS(AstTerminal_T_PLUS ast) {print(ast);}
	public void visitAstTerminal_T_MINUS(AstTerminal_T_MINUS ast) {print(ast);}
	public void visitAstTerminal_T_DOLLAR(AstTerminal_T_DOLLAR ast) {print(ast);}
	public void visitAstTerminal_T_CONSTANT_ENCAPSED_STRING(AstTerminal_T_CONSTANT_ENCAPSED_STRING ast) {print(ast);}
	public void visitAstTerminal_T_ARRAY(AstTerminal_T_ARRAY ast) {print(ast);}
	public void visitAstTerminal_T_LPAR(AstTerminal_T_LPAR ast) {print(ast);}
	public void visitAstTerminal_T_ASTERISK(AstTerminal_T_ASTERISK ast) {print(ast);}
	public void visitAstTerminal_T_SLASH(AstTerminal_T_SLASH ast) {print(ast);}
	public void visitAstTerminal_T_NEW(AstTerminal_T_NEW ast) {print(ast);}
	/**
	 * Numeric literal nodes print whatever their toString returns. No value is parsed, checked or
	 * reformatted here, so the dump shows the node's own rendering unchanged.
	 */
	public void visitAstTerminal_T_LNUMBER(AstTerminal_T_LNUMBER ast) {print(ast);}
	public void visitAstTerminal_T_DNUMBER(AstTerminal_T_DNUMBER ast) {print(ast);}
	public void visitAstTerminal_T_CLASS_C(AstTerminal_T_CLASS_C ast) {print(ast);}
	public void visitAstTerminal_T_METHOD_C(AstTerminal_T_METHOD_C ast) {print(ast);}
	public void visitAstTerminal_T_FUNC_C(AstTerminal_T_FUNC_C ast) {print(ast);}
	public void visitAstTerminal_T_DOUBLE_QUOTE(AstTerminal_T_DOUBLE_QUOTE ast) {print(ast);}
	public void visitAstTerminal_T_SINGLE_QUOTE(AstTerminal_T_SINGLE_QUOTE ast) {print(ast);}
	public void visitAstTerminal_T_BACK_QUOTE(AstTerminal_T_BACK_QUOTE ast) {print(ast);}
	public void visitAstTerminal_T_TILDE(AstTerminal_T_TILDE ast) {print(ast);}
	/**
	 * The cast token methods through T_UNSET_CAST differ only in parameter type. The overload that
	 * runs is chosen by the static type of the argument, and the body never branches. A new token
	 * type printed the same way needs one more method of this one-line form.
	 */
	public void visitAstTerminal_T_INT_CAST(AstTerminal_T_INT_CAST ast) {print(ast);}
	public void visitAstTerminal_T_DOUBLE_CAST(AstTerminal_T_DOUBLE_CAST ast) {print(ast);}
	public void visitAstTerminal_T_FLOAT_CAST(AstTerminal_T_FLOAT_CAST ast) {print(ast);}
	public void visitAstTerminal_T_STRING_CAST(AstTerminal_T_STRING_CAST ast) {print(ast);}
	public void visitAstTerminal_T_ARRAY_CAST(AstTerminal_T_ARRAY_CAST ast) {print(ast);}
	public void visitAstTerminal_T_OBJECT_CAST(AstTerminal_T_OBJECT_CAST ast) {print(ast);}
	public void visitAstTerminal_T_BOOL_CAST(AstTerminal_T_BOOL_CAST ast) {print(ast);}
	public void visitAstTerminal_T_UNSET_CAST(AstTerminal_T_UNSET_CAST ast) {print(ast);}
	/**
	 * Like every terminal here, this prints a single line and adds no tag of its own. The
	 * surrounding <AstNode> lines come only from preVisit and postVisit.
	 */
	public void visitAstTerminal_T_AT_MARK(AstTerminal_T_AT_MARK ast) {print(ast);}
	public void visitAstTerminal_T_CLONE(AstTerminal_T_CLONE ast) {print(ast);}
	public void visitAstTerminal_T_EXIT(AstTerminal_T_EXIT ast) {print(ast);}
	public void visitAstTerminal_T_STRING_VARNAME(AstTerminal_T_STRING_VARNAME ast) {print(ast);}
	public void visitAstTerminal_T_START_HEREDOC(AstTerminal_T_START_HEREDOC ast) {print(ast);}
	public void visitAstTerminal_T_EXCLAMATION(AstTerminal_T_EXCLAMATION ast) {print(ast);}
	public void visitAstTerminal_T_SL(AstTerminal_T_SL ast) {print(ast);}
	public void visitAstTerminal_T_SR(AstTerminal_T_SR ast) {print(ast);}
	public void visitAstTerminal_T_PERIOD(AstTerminal_T_PERIOD ast) {print(ast);}
	public void visitAstTerminal_T_CURLY_OPEN(AstTerminal_T_CURLY_OPEN ast) {print(ast);}
	public void visitAstTerminal_T_LIST(AstTerminal_T_LIST ast) {print(ast);}
	public void visitAstTerminal_T_CARET(AstTerminal_T_CARET ast) {print(ast);}
	public void visitAstTerminal_T_BOOLEAN_AND(AstTerminal_T_BOOLEAN_AND ast) {print(ast);}
	public void visitAstTerminal_T_VERTICAL_LINE(AstTerminal_T_VERTICAL_LINE ast) {print(ast);}
	/**
	 * A terminal's output is always one line per call, because print ends with println. The block
	 * for a terminal is therefore three lines when preVisit and postVisit both run for it.
	 */
	public void visitAstTerminal_T_SEMICOLON(AstTerminal_T_SEMICOLON ast) {print(ast);}
	public void visitAstTerminal_T_PRINT(AstTerminal_T_PRINT ast) {print(ast);}
	public void visitAstTerminal_T_CURLY_CLOSE(AstTerminal_T_CURLY_CLOSE ast) {print(ast);}
	public void visitAstTerminal_T_INCLUDE(AstTerminal_T_INCLUDE ast) {print(ast);}
	public void visitAstTerminal_T_INCLUDE_ONCE(AstTerminal_T_INCLUDE_ONCE ast) {print(ast);}
	public void visitAstTerminal_T_EVAL(AstTerminal_T_EVAL ast) {print(ast);}
	public void visitAstTerminal_T_REQUIRE(AstTerminal_T_REQUIRE ast) {print(ast);}
	public void visitAstTerminal_T_REQUIRE_ONCE(AstTerminal_T_REQUIRE_ONCE ast) {print(ast);}
	public void visitAstTerminal_T_EQUAL(AstTerminal_T_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_BRACKET_OPEN(AstTerminal_T_BRACKET_OPEN ast) {print(ast);}
	public void visitAstTerminal_T_ISSET(AstTerminal_T_ISSET ast) {print(ast);}
	public void visitAstTerminal_T_EMPTY(AstTerminal_T_EMPTY ast) {print(ast);}
	public void visitAstTerminal_T_LOGICAL_AND(AstTerminal_T_LOGICAL_AND ast) {print(ast);}
	/**
	 * The compound-assignment tokens from T_PLUS_EQUAL onward print their text alone. The operands
	 * are separate nodes and appear in the dump only if they are visited as well.
	 */
	public void visitAstTerminal_T_PLUS_EQUAL(AstTerminal_T_PLUS_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_MINUS_EQUAL(AstTerminal_T_MINUS_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_MUL_EQUAL(AstTerminal_T_MUL_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_DIV_EQUAL(AstTerminal_T_DIV_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_CONCAT_EQUAL(AstTerminal_T_CONCAT_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_MOD_EQUAL(AstTerminal_T_MOD_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_AND_EQUAL(AstTerminal_T_AND_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_OR_EQUAL(AstTerminal_T_OR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_XOR_EQUAL(AstTerminal_T_XOR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_SL_EQUAL(AstTerminal_T_SL_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_SR_EQUAL(AstTerminal_T_SR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_OBJECT_OPERATOR(AstTerminal_T_OBJECT_OPERATOR ast) {print(ast);}
	public void visitAstTerminal_T_LOGICAL_XOR(AstTerminal_T_LOGICAL_XOR ast) {print(ast);}
	public void visitAstTerminal_T_COLON(AstTerminal_T_COLON ast) {print(ast);}
	public void visitAstTerminal_T_AMPERSAND(AstTerminal_T_AMPERSAND ast) {print(ast);}
	public void visitAstTerminal_T_NUM_STRING(AstTerminal_T_NUM_STRING ast) {print(ast);}
	public void visitAstTerminal_T_STATIC(AstTerminal_T_STATIC ast) {print(ast);}
	public void visitAstTerminal_T_BRACKET_CLOSE(AstTerminal_T_BRACKET_CLOSE ast) {print(ast);}
	public void visitAstTerminal_T_LOGICAL_OR(AstTerminal_T_LOGICAL_OR ast) {print(ast);}
	public void visitAstTerminal_T_CHARACTER(AstTerminal_T_CHARACTER ast) {print(ast);}
	/**
	 * Printed exactly like well-formed tokens. No error is raised or marked here, so such a token
	 * shows up only as its text in an ordinary block.
	 */
	public void visitAstTerminal_T_BAD_CHARACTER(AstTerminal_T_BAD_CHARACTER ast) {print(ast);}
	public void visitAstTerminal_T_ENCAPSED_AND_WHITESPACE(AstTerminal_T_ENCAPSED_AND_WHITESPACE ast) {print(ast);}
	public void visitAstTerminal_T_WHILE(AstTerminal_T_WHILE ast) {print(ast);}
	public void visitAstTerminal_T_DOLLAR_OPEN_CURLY_BRACES(AstTerminal_T_DOLLAR_OPEN_CURLY_BRACES ast) {print(ast);}
	public void visitAstTerminal_T_COMMA(AstTerminal_T_COMMA ast) {print(ast);}
	public void visitAstTerminal_T_IF(AstTerminal_T_IF ast) {print(ast);}
	/**
	 * Prints through the same println as any short token. If the node's toString text contains
	 * line breaks, they are written as they are, so the continuation lines get no indent prefix.
	 */
	public void visitAstTerminal_T_INLINE_HTML(AstTerminal_T_INLINE_HTML ast) {print(ast);}
	public void visitAstTerminal_T_ECHO(AstTerminal_T_ECHO ast) {print(ast);}
	public void visitAstTerminal_T_DO(AstTerminal_T_DO ast) {print(ast);}
	public void visitAstTerminal_T_DIE(AstTerminal_T_DIE ast) {print(ast);}
	public void visitAstTerminal_T_FOR(AstTerminal_T_FOR ast) {print(ast);}
	public void visitAstTerminal_T_FOREACH(AstTerminal_T_FOREACH ast) {print(ast);}
	public void visitAstTerminal_T_DECLARE(AstTerminal_T_DECLARE ast) {print(ast);}
	public void visitAstTerminal_T_SWITCH(AstTerminal_T_SWITCH ast) {print(ast);}
	public void visitAstTerminal_T_BREAK(AstTerminal_T_BREAK ast) {print(ast);}
	public void visitAstTerminal_T_CONTINUE(AstTerminal_T_CONTINUE ast) {print(ast);}
	public void visitAstTerminal_T_RETURN(AstTerminal_T_RETURN ast) {print(ast);}
	public void visitAstTerminal_T_TRY(AstTerminal_T_TRY ast) {print(ast);}
	public void visitAstTerminal_T_THROW(AstTerminal_T_THROW ast) {print(ast);}
	public void visitAstTerminal_T_USE(AstTerminal_T_USE ast) {print(ast);}
	public void visitAstTerminal_T_GLOBAL(AstTerminal_T_GLOBAL ast) {print(ast);}
	public void visitAstTerminal_T_ABSTRACT(AstTerminal_T_ABSTRACT ast) {print(ast);}
	public void visitAstTerminal_T_FINAL(AstTerminal_T_FINAL ast) {print(ast);}
	public void visitAstTerminal_T_UNSET(AstTerminal_T_UNSET ast) {print(ast);}
	public void visitAstTerminal_T_RPAR(AstTerminal_T_RPAR ast) {print(ast);}
	public void visitAstTerminal_T_QUESTION(AstTerminal_T_QUESTION ast) {print(ast);}
	public void visitAstTerminal_T_PERCENT(AstTerminal_T_PERCENT ast) {print(ast);}
	public void visitAstTerminal_T_AS(AstTerminal_T_AS ast) {print(ast);}
	public void visitAstTerminal_T_CASE(AstTerminal_T_CASE ast) {print(ast);}
	public void visitAstTerminal_T_DEFAULT(AstTerminal_T_DEFAULT ast) {print(ast);}
	public void visitAstTerminal_T_FUNCTION(AstTerminal_T_FUNCTION ast) {print(ast);}
	public void visitAstTerminal_T_PRIVATE(AstTerminal_T_PRIVATE ast) {print(ast);}
	public void visitAstTerminal_T_PROTECTED(AstTerminal_T_PROTECTED ast) {print(ast);}
	public void visitAstTerminal_T_PUBLIC(AstTerminal_T_PUBLIC ast) {print(ast);}
	public void visitAstTerminal_T_CLASS(AstTerminal_T_CLASS ast) {print(ast);}
	public void visitAstTerminal_T_BOOLEAN_OR(AstTerminal_T_BOOLEAN_OR ast) {print(ast);}
	/**
	 * The comparison tokens print only their own text. Nothing here evaluates or compares
	 * anything; the operand nodes get their own blocks if they are visited.
	 */
	public void visitAstTerminal_T_IS_EQUAL(AstTerminal_T_IS_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_IS_NOT_EQUAL(AstTerminal_T_IS_NOT_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_SHR_EQUAL(AstTerminal_T_SHR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_IS_IDENTICAL(AstTerminal_T_IS_IDENTICAL ast) {print(ast);}
	public void visitAstTerminal_T_IS_NOT_IDENTICAL(AstTerminal_T_IS_NOT_IDENTICAL ast) {print(ast);}
	public void visitAstTerminal_T_LT(AstTerminal_T_LT ast) {print(ast);}
	public void visitAstTerminal_T_IS_SMALLER_OR_EQUAL(AstTerminal_T_IS_SMALLER_OR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_GT(AstTerminal_T_GT ast) {print(ast);}
	public void visitAstTerminal_T_IS_GREATER_OR_EQUAL(AstTerminal_T_IS_GREATER_OR_EQUAL ast) {print(ast);}
	public void visitAstTerminal_T_INSTANCEOF(AstTerminal_T_INSTANCEOF ast) {print(ast);}
	public void visitAstTerminal_T_ELSEIF(AstTerminal_T_ELSEIF ast) {print(ast);}
	public void visitAstTerminal_T_ELSE(AstTerminal_T_ELSE ast) {print(ast);}
	public void visitAstTerminal_T_ENDIF(AstTerminal_T_ENDIF ast) {print(ast);}
	public void visitAstTerminal_T_ENDWHILE(AstTerminal_T_ENDWHILE ast) {print(ast);}
	public void visitAstTerminal_T_ENDFOR(AstTerminal_T_ENDFOR ast) {print(ast);}
	public void visitAstTerminal_T_ENDFOREACH(AstTerminal_T_ENDFOREACH ast) {print(ast);}
	public void visitAstTerminal_T_ENDDECLARE(AstTerminal_T_ENDDECLARE ast) {print(ast);}
	public void visitAstTerminal_T_ENDSWITCH(AstTerminal_T_ENDSWITCH ast) {print(ast);}
	public void visitAstTerminal_T_CONST(AstTerminal_T_CONST ast) {print(ast);}
	public void visitAstTerminal_T_CATCH(AstTerminal_T_CATCH ast) {print(ast);}
	public void visitAstTerminal_T_VAR(AstTerminal_T_VAR ast) {print(ast);}
	public void visitAstTerminal_T_HALT_COMPILER(AstTerminal_T_HALT_COMPILER ast) {print(ast);}
	public void visitAstTerminal_T_INTERFACE(AstTerminal_T_INTERFACE ast) {print(ast);}
	public void visitAstTerminal_T_EXTENDS(AstTerminal_T_EXTENDS ast) {print(ast);}
	public void visitAstTerminal_T_IMPLEMENTS(AstTerminal_T_IMPLEMENTS ast) {print(ast);}
	public void visitAstTerminal_T_DOUBLE_ARROW(AstTerminal_T_DOUBLE_ARROW ast) {print(ast);}
	public void visitAstTerminal_T_END_HEREDOC(AstTerminal_T_END_HEREDOC ast) {print(ast);}
	public void visitAstTerminal_T_PAAMAYIM_NEKUDOTAYIM(AstTerminal_T_PAAMAYIM_NEKUDOTAYIM ast) {print(ast);}
	/**
	 * Comment and whitespace tokens are not filtered. If they are visited, they appear as ordinary
	 * blocks with their text on the dash line.
	 */
	public void visitAstTerminal_T_COMMENT(AstTerminal_T_COMMENT ast) {print(ast);}
	public void visitAstTerminal_T_DOC_COMMENT(AstTerminal_T_DOC_COMMENT ast) {print(ast);}
	public void visitAstTerminal_T_OPEN_TAG(AstTerminal_T_OPEN_TAG ast) {print(ast);}
	public void visitAstTerminal_T_OPEN_TAG_WITH_ECHO(AstTerminal_T_OPEN_TAG_WITH_ECHO ast) {print(ast);}
	public void visitAstTerminal_T_CLOSE_TAG(AstTerminal_T_CLOSE_TAG ast) {print(ast);}
	public void visitAstTerminal_T_WHITESPACE(AstTerminal_T_WHITESPACE ast) {print(ast);}
	public void visitAstTerminal_T_FALSE(AstTerminal_T_FALSE ast) {print(ast);}
	public void visitAstTerminal_T_TRUE(AstTerminal_T_TRUE ast) {print(ast);}
	public void visitAstTerminal_T_NULL(AstTerminal_T_NULL ast) {print(ast);}
	public void visitAstTerminal_T_LINE_C(AstTerminal_T_LINE_C ast) {print(ast);}
	public void visitAstTerminal_T_FILE_C(AstTerminal_T_FILE_C ast) {print(ast);}
	/**
	 * The end and error markers print like any other terminal. An error node in the tree therefore
	 * appears in the dump as a normal block holding its toString text.
	 */
	public void visitAstTerminal_Dollareof(AstTerminal_Dollareof ast) {print(ast);}
	public void visitAstTerminal_Dollarerror(AstTerminal_Dollarerror ast) {print(ast);}
	/**
	 * Nonterminal nodes from here on also print only their own toString text. These methods do not
	 * visit their children, so child blocks appear only if something else visits those children,
	 * each nested one level deeper while the parent's block is open.
	 */
	public void visitAsttop_statement_list(Asttop_statement_list ast) {print(ast);}
	public void visitAsttop_statement_list_mandatory(Asttop_statement_list_mandatory ast) {print(ast);}
	public void visitAsttop_statement(Asttop_statement ast) {print(ast);}
	public void visitAsthalt_compiler_statement(Asthalt_compiler_statement ast) {print(ast);}
	public void visitAstinner_statement_list(Astinner_statement_list ast) {print(ast);}
	public void visitAststatement(Aststatement ast) {print(ast);}
	public void visitAstunticked_statement(Astunticked_statement ast) {print(ast);}
	/**
	 * Each statement variant prints the same way. The dump can tell the variants apart only
	 * through what each class returns from toString.
	 */
	public void visitAstunticked_statement_Block(Astunticked_statement_Block ast) {print(ast);}
	public void visitAstunticked_statement_IfStatement(Astunticked_statement_IfStatement ast) {print(ast);}
	public void visitAstunticked_statement_IfStatement2(Astunticked_statement_IfStatement2 ast) {print(ast);}
	public void visitAstunticked_statement_WhileLoop(Astunticked_statement_WhileLoop ast) {print(ast);}
	public void visitAstunticked_statement_DoLoop(Astunticked_statement_DoLoop ast) {print(ast);}
	public void visitAstunticked_statement_ForLoop(Astunticked_statement_ForLoop ast) {print(ast);}
	public void visitAstunticked_statement_SwitchStatement(Astunticked_statement_SwitchStatement ast) {print(ast);}
	/**
	 * The variants ending in 2 are separate types with their own methods, but their output
	 * handling is identical to the unnumbered ones.
	 */
	public void visitAstunticked_statement_BreakStatement(Astunticked_statement_BreakStatement ast) {print(ast);}
	public void visitAstunticked_statement_BreakStatement2(Astunticked_statement_BreakStatement2 ast) {print(ast);}
	public void visitAstunticked_statement_ContinueStatement(Astunticked_statement_ContinueStatement ast) {print(ast);}
	public void visitAstunticked_statement_ContinueStatement2(Astunticked_statement_ContinueStatement2 ast) {print(ast);}
	public void visitAstunticked_statement_ReturnStatement(Astunticked_statement_ReturnStatement ast) {print(ast);}
	public void visitAstunticked_statement_ReturnStatement2(Astunticked_statement_ReturnStatement2 ast) {print(ast);}
	public void visitAstunticked_statement_GlobalVariableDeclaration(Astunticked_statement_GlobalVariableDeclaration ast) {print(ast);}
	public void visitAstunticked_statement_StaticVariableDeclaration(Astunticked_statement_StaticVariableDeclaration ast) {print(ast);}
	public void visitAstunticked_statement_EchoStatement(Astunticked_statement_EchoStatement ast) {print(ast);}
	public void visitAstunticked_statement_InlineHTML(Astunticked_statement_InlineHTML ast) {print(ast);}
	/**
	 * Suppose a statement at level 1 holds an expression that is visited inside the statement's
	 * block. The dump then reads " <AstNode>", " -stmt", "  <AstNode>", "  -expr", "  </AstNode>",
	 * " </AstNode>", where stmt and expr stand for the two toString texts.
	 */
	public void visitAstunticked_statement_ExpressionStatement(Astunticked_statement_ExpressionStatement ast) {print(ast);}
	public void visitAstunticked_statement_UseStatement(Astunticked_statement_UseStatement ast) {print(ast);}
	public void visitAstunticked_statement_UnsetStatement(Astunticked_statement_UnsetStatement ast) {print(ast);}
	public void visitAstunticked_statement_ForeachLoop(Astunticked_statement_ForeachLoop ast) {print(ast);}
	public void visitAstunticked_statement_ForeachLoop2(Astunticked_statement_ForeachLoop2 ast) {print(ast);}
	public void visitAstunticked_statement_DeclareStatement(Astunticked_statement_DeclareStatement ast) {print(ast);}
	public void visitAstunticked_statement_VoidStatement(Astunticked_statement_VoidStatement ast) {print(ast);}
	public void visitAstunticked_statement_TryStatement(Astunticked_statement_TryStatement ast) {print(ast);}
	public void visitAstunticked_statement_ThrowStatement(Astunticked_statement_ThrowStatement ast) {print(ast);}
	/**
	 * The catch-list nodes print as single lines. Each nested list node that is visited opens its
	 * own block, so a chain of N list nodes visited inside one another indents N levels.
	 */
	public void visitAstadditional_catches(Astadditional_catches ast) {print(ast);}
	public void visitAstnon_empty_additional_catches(Astnon_empty_additional_catches ast) {print(ast);}
	public void visitAstadditional_catch(Astadditional_catch ast) {print(ast);}
	public void visitAstunset_variables(Astunset_variables ast) {print(ast);}
	public void visitAstunset_variable(Astunset_variable ast) {print(ast);}
	public void visitAstuse_filename(Astuse_filename ast) {print(ast);}
	/**
	 * Declaration statements print only their own text. Their names, parameters and bodies show up
	 * as separate blocks only if those nodes are visited.
	 */
	public void visitAstfunction_declaration_statement(Astfunction_declaration_statement ast) {print(ast);}
	public void visitAstclass_declaration_statement(Astclass_declaration_statement ast) {print(ast);}
	public void visitAstis_reference(Astis_reference ast) {print(ast);}
	public void visitAstunticked_function_declaration_statement(Astunticked_function_declaration_statement ast) {print(ast);}
	public void visitAstunticked_class_declaration_statement(Astunticked_class_declaration_statement ast) {print(ast);}
	public void visitAstclass_entry_type(Astclass_entry_type ast) {print(ast);}
	public void visitAstextends_from(Astextends_from ast) {print(ast);}
	public void visitAstinterface_entry(Astinterface_entry ast) {print(ast);}
	public void visitAstinterface_extends_list(Astinterface_extends_list ast) {print(ast);}
	public void visitAstimplements_list(Astimplements_list ast) {print(ast);}
	public void visitAstinterface_list(Astinterface_list ast) {print(ast);}
	public void visitAstforeach_optional_arg(Astforeach_optional_arg ast) {print(ast);}
	public void visitAstforeach_variable(Astforeach_variable ast) {print(ast);}
	public void visitAstfor_statement(Astfor_statement ast) {print(ast);}
	public void visitAstforeach_statement(Astforeach_statement ast) {print(ast);}
	public void visitAstdeclare_statement(Astdeclare_statement ast) {print(ast);}
	public void visitAstdeclare_list(Astdeclare_list ast) {print(ast);}
	/**
	 * Each call writes exactly one line. With both hooks around it, one node yields three lines of
	 * output, whatever its type.
	 */
	public void visitAstvariable_declaration(Astvariable_declaration ast) {print(ast);}
	public void visitAstswitch_case_list(Astswitch_case_list ast) {print(ast);}
	public void visitAstcase_list(Astcase_list ast) {print(ast);}
	public void visitAstcase_block(Astcase_block ast) {print(ast);}
	public void visitAstcase_separator(Astcase_separator ast) {print(ast);}
	public void visitAstwhile_statement(Astwhile_statement ast) {print(ast);}
	public void visitAstelseif_list(Astelseif_list ast) {print(ast);}
	public void visitAstnew_elseif_list(Astnew_elseif_list ast) {print(ast);}
	public void visitAstelse_single(Astelse_single ast) {print(ast);}
	public void visitAstnew_else_single(Astnew_else_single ast) {print(ast);}
	/**
	 * Parameter list nodes are treated as opaque. Nothing here counts, lists or checks the
	 * parameters inside them.
	 */
	public void visitAstparameter_list(Astparameter_list ast) {print(ast);}
	public void visitAstnon_empty_parameter_list(Astnon_empty_parameter_list ast) {print(ast);}
	public void visitAstparameter_declaration(Astparameter_declaration ast) {print(ast);}
	public void visitAstoptional_class_type(Astoptional_class_type ast) {print(ast);}
	public void visitAstfunction_call_parameter_list(Astfunction_call_parameter_list ast) {print(ast);}
	public void visitAstnon_empty_function_call_parameter_list(Astnon_empty_function_call_parameter_list ast) {print(ast);}
	public void visitAstnon_empty_function_call_parameter(Astnon_empty_function_call_parameter ast) {print(ast);}
	public void visitAstglobal_var_list(Astglobal_var_list ast) {print(ast);}
	public void visitAstglobal_var(Astglobal_var ast) {print(ast);}
	/**
	 * The global-variable variants, including the numbered one and the variable-variable form,
	 * share one identical print body. Only the parameter type selects among them.
	 */
	public void visitAstglobal_var_GlobalVariable(Astglobal_var_GlobalVariable ast) {print(ast);}
	public void visitAstglobal_var_GlobalVariable2(Astglobal_var_GlobalVariable2 ast) {print(ast);}
	public void visitAstglobal_var_GlobalVariableVariable(Astglobal_var_GlobalVariableVariable ast) {print(ast);}
	public void visitAststatic_var_list(Aststatic_var_list ast) {print(ast);}
	public void visitAststatic_var(Aststatic_var ast) {print(ast);}
	/**
	 * Class body nodes print like statements. Member modifiers, variable declarations and constant
	 * declarations further down each print only their own node's text as well.
	 */
	public void visitAstclass_statement_list(Astclass_statement_list ast) {print(ast);}
	public void visitAstclass_statement(Astclass_statement ast) {print(ast);}
	public void visitAstclass_statement_ClassVariableDeclaration(Astclass_statement_ClassVariableDeclaration ast) {print(ast);}
	public void visitAstclass_statement_FunctionDeclaration(Astclass_statement_FunctionDeclaration ast) {print(ast);}
	public void visitAstmethod_body(Astmethod_body ast) {print(ast);}
	public void visitAstvariable_modifiers(Astvariable_modifiers ast) {print(ast);}
	public void visitAstmethod_modifiers(Astmethod_modifiers ast) {print(ast);}
	public void visitAstnon_empty_member_modifiers(Astnon_empty_member_modifiers ast) {print(ast);}
	public void visitAstmember_modifier(Astmember_modifier ast) {print(ast);}
	public void visitAstclass_variable_declaration(Astclass_variable_declaration ast) {print(ast);}
	public void visitAstclass_variable_declaration_element(Astclass_variable_declaration_element ast) {print(ast);}
	public void visitAstclass_constant_declaration(Astclass_constant_declaration ast) {print(ast);}
	public void visitAstclass_constant_declaration_element(Astclass_constant_declaration_element ast) {print(ast);}
	public void visitAstecho_expr_list(Astecho_expr_list ast) {print(ast);}
	public void visitAstfor_expr(Astfor_expr ast) {print(ast);}
	public void visitAstnon_empty_for_expr(Astnon_empty_for_expr ast) {print(ast);}
	/**
	 * Call-like constructs such as isset, empty, include, eval and require are printed, not run.
	 * Each method reads the node only through toString.
	 */
	public void visitAstpw_functions_oo(Astpw_functions_oo ast) {print(ast);}
	public void visitAstpw_functions_oo_IsSetFunctionCall(Astpw_functions_oo_IsSetFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_EmptyFunctionCall(Astpw_functions_oo_EmptyFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_IncludeFunctionCall(Astpw_functions_oo_IncludeFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_IncludeOnceFunctionCall(Astpw_functions_oo_IncludeOnceFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_EvalFunctionCall(Astpw_functions_oo_EvalFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_RequireFunctionCall(Astpw_functions_oo_RequireFunctionCall ast) {print(ast);}
	public void visitAstpw_functions_oo_RequireOnceFunctionCall(Astpw_functions_oo_RequireOnceFunctionCall ast) {print(ast);}
	public void visitAstpw_logical_expr_oo(Astpw_logical_expr_oo ast) {print(ast);}
	public void visitAstpw_logical_or_oo(Astpw_logical_or_oo ast) {print(ast);}
	public void visitAstpw_logical_xor_oo(Astpw_logical_xor_oo ast) {print(ast);}
	public void visitAstpw_logical_and_oo(Astpw_logical_and_oo ast) {print(ast);}
	public void visitAstpw_print(Astpw_print ast) {print(ast);}
	/**
	 * Every assignment variant prints through the same single call. The target and the value are
	 * separate nodes, so the line shows only what the assignment node itself renders.
	 */
	public void visitAstpw_assignment(Astpw_assignment ast) {print(ast);}
	public void visitAstpw_assignment_AssignListExpression(Astpw_assignment_AssignListExpression ast) {print(ast);}
	public void visitAstpw_assignment_AssignStatement(Astpw_assignment_AssignStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignRefStatement(Astpw_assignment_AssignRefStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignObjectRefStatement(Astpw_assignment_AssignObjectRefStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignPlusStatement(Astpw_assignment_AssignPlusStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignMinusStatement(Astpw_assignment_AssignMinusStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignMulStatement(Astpw_assignment_AssignMulStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignDivStatement(Astpw_assignment_AssignDivStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignConcatStatement(Astpw_assignment_AssignConcatStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignModStatement(Astpw_assignment_AssignModStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignAndStatement(Astpw_assignment_AssignAndStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignOrStatement(Astpw_assignment_AssignOrStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignXorStatement(Astpw_assignment_AssignXorStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignShiftLeftStatement(Astpw_assignment_AssignShiftLeftStatement ast) {print(ast);}
	public void visitAstpw_assignment_AssignShiftRightStatement(Astpw_assignment_AssignShiftRightStatement ast) {print(ast);}
	/**
	 * The ternary node prints its own text once. Its condition and its two branches appear only as
	 * separate blocks, if they are visited.
	 */
	public void visitAstpw_trinary_expr_oo(Astpw_trinary_expr_oo ast) {print(ast);}
	public void visitAstpw_boolean_expr_oo(Astpw_boolean_expr_oo ast) {print(ast);}
	public void visitAstpw_boolean_or_oo(Astpw_boolean_or_oo ast) {print(ast);}
	public void visitAstpw_boolean_and_oo(Astpw_boolean_and_oo ast) {print(ast);}
	public void visitAstpw_boolean_bitwise_expr_oo(Astpw_boolean_bitwise_expr_oo ast) {print(ast);}
	public void visitAstpw_boolean_bitwise_or_oo(Astpw_boolean_bitwise_or_oo ast) {print(ast);}
	public void visitAstpw_boolean_bitwise_xor_oo(Astpw_boolean_bitwise_xor_oo ast) {print(ast);}
	public void visitAstpw_boolean_bitwise_and_oo(Astpw_boolean_bitwise_and_oo ast) {print(ast);}
	public void visitAstpw_equal_expr_oo(Astpw_equal_expr_oo ast) {print(ast);}
	public void visitAstpw_compare_expr_oo(Astpw_compare_expr_oo ast) {print(ast);}
	public void visitAstpw_shift_expr_oo(Astpw_shift_expr_oo ast) {print(ast);}
	public void visitAstpw_shift_expr_oo_ShiftLeftExpression(Astpw_shift_expr_oo_ShiftLeftExpression ast) {print(ast);}
	public void visitAstpw_shift_expr_oo_ShiftRightExpression(Astpw_shift_expr_oo_ShiftRightExpression ast) {print(ast);}
	/**
	 * The arithmetic and concatenation variants share the output path of the other nodes. The
	 * numbers are never computed here; the dump shows each node's text, not any result.
	 */
	public void visitAstpw_additive_expr_oo(Astpw_additive_expr_oo ast) {print(ast);}
	public void visitAstpw_additive_expr_oo_BinaryAddExpression(Astpw_additive_expr_oo_BinaryAddExpression ast) {print(ast);}
	public void visitAstpw_additive_expr_oo_BinaryMinusExpression(Astpw_additive_expr_oo_BinaryMinusExpression ast) {print(ast);}
	public void visitAstpw_additive_expr_oo_BinaryConcatExpr(Astpw_additive_expr_oo_BinaryConcatExpr ast) {print(ast);}
	public void visitAstpw_unary_plus_expr(Astpw_unary_plus_expr ast) {print(ast);}
	public void visitAstpw_unary_minus_expr(Astpw_unary_minus_expr ast) {print(ast);}
	public void visitAstpw_productive_expr_oo(Astpw_productive_expr_oo ast) {print(ast);}
	public void visitAstpw_productive_expr_oo_BinaryMulExpression(Astpw_productive_expr_oo_BinaryMulExpression ast) {print(ast);}
	public void visitAstpw_productive_expr_oo_BinaryModExpression(Astpw_productive_expr_oo_BinaryModExpression ast) {print(ast);}
	public void visitAstpw_productive_expr_oo_BinaryDivExpression(Astpw_productive_expr_oo_BinaryDivExpression ast) {print(ast);}
	public void visitAstpw_not(Astpw_not ast) {print(ast);}
	public void visitAstpw_instanceof_oo(Astpw_instanceof_oo ast) {print(ast);}
	public void visitAstpw_preconversion_expr(Astpw_preconversion_expr ast) {print(ast);}
	/**
	 * The pre-conversion variants print their own text as a line of output. Any conversion or
	 * increment they name is not performed here.
	 */
	public void visitAstpw_preconversion_expr_BitwiseNotExpression(Astpw_preconversion_expr_BitwiseNotExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_PreIncExpression(Astpw_preconversion_expr_PreIncExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_PreDecExpression(Astpw_preconversion_expr_PreDecExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastIntExpression(Astpw_preconversion_expr_CastIntExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastDoubleExpression(Astpw_preconversion_expr_CastDoubleExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastStringExpression(Astpw_preconversion_expr_CastStringExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastArrayExpression(Astpw_preconversion_expr_CastArrayExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastObjectExpression(Astpw_preconversion_expr_CastObjectExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastBoolExpression(Astpw_preconversion_expr_CastBoolExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_CastUnsetExpression(Astpw_preconversion_expr_CastUnsetExpression ast) {print(ast);}
	public void visitAstpw_preconversion_expr_SilenceExpression(Astpw_preconversion_expr_SilenceExpression ast) {print(ast);}
	public void visitAstpw_postconversion_expr_oo(Astpw_postconversion_expr_oo ast) {print(ast);}
	/**
	 * Post-increment and post-decrement nodes are printed, not applied. Visiting them leaves the
	 * tree as it was.
	 */
	public void visitAstpw_postconversion_expr_oo_PostIncExpression(Astpw_postconversion_expr_oo_PostIncExpression ast) {print(ast);}
	public void visitAstpw_postconversion_expr_oo_PostDecExpression(Astpw_postconversion_expr_oo_PostDecExpression ast) {print(ast);}
	public void visitAstpw_allocation_expr_oo(Astpw_allocation_expr_oo ast) {print(ast);}
	/**
	 * Allocation and clone nodes print as text only. No objects are created while the dump is
	 * written.
	 */
	public void visitAstpw_allocation_expr_oo_NewExpression(Astpw_allocation_expr_oo_NewExpression ast) {print(ast);}
	public void visitAstpw_allocation_expr_oo_CloneExpression(Astpw_allocation_expr_oo_CloneExpression ast) {print(ast);}
	public void visitAstpw_others(Astpw_others ast) {print(ast);}
	/**
	 * The exit and shell-exec nodes are printed through toString like the rest. Nothing is
	 * executed as a side effect of the dump.
	 */
	public void visitAstpw_others_ExitExpression(Astpw_others_ExitExpression ast) {print(ast);}
	public void visitAstpw_others_ShellExecExpression(Astpw_others_ShellExecExpression ast) {print(ast);}
	public void visitAstpw_others_ParenthesizedExpression(Astpw_others_ParenthesizedExpression ast) {print(ast);}
	public void visitAstpw_others_ConstantArray(Astpw_others_ConstantArray ast) {print(ast);}
	/**
	 * Function and class-method call nodes print their own text. Their argument lists appear as
	 * separate blocks if those nodes are visited.
	 */
	public void visitAstfunction_call(Astfunction_call ast) {print(ast);}
	public void visitAstclass_function_call(Astclass_function_call ast) {print(ast);}
	public void visitAstfully_qualified_class_name(Astfully_qualified_class_name ast) {print(ast);}
	public void visitAstclass_name_reference(Astclass_name_reference ast) {print(ast);}
	public void visitAstdynamic_class_name_reference(Astdynamic_class_name_reference ast) {print(ast);}
	public void visitAstdynamic_class_name_reference_ObjectAccess(Astdynamic_class_name_reference_ObjectAccess ast) {print(ast);}
	public void visitAstdynamic_class_name_variable_properties(Astdynamic_class_name_variable_properties ast) {print(ast);}
	public void visitAstdynamic_class_name_variable_property(Astdynamic_class_name_variable_property ast) {print(ast);}
	public void visitAstexit_expr(Astexit_expr ast) {print(ast);}
	public void visitAstctor_arguments(Astctor_arguments ast) {print(ast);}
	public void visitAstcommon_scalar(Astcommon_scalar ast) {print(ast);}
	public void visitAststatic_scalar(Aststatic_scalar ast) {print(ast);}
	public void visitAststatic_class_constant(Aststatic_class_constant ast) {print(ast);}
	public void visitAstscalar(Astscalar ast) {print(ast);}
	public void visitAststatic_array_pair_list(Aststatic_array_pair_list ast) {print(ast);}
	public void visitAstpossible_comma(Astpossible_comma ast) {print(ast);}
	public void visitAstnon_empty_static_array_pair_list(Astnon_empty_static_array_pair_list ast) {print(ast);}
	public void visitAstnon_empty_static_array_pair(Astnon_empty_static_array_pair ast) {print(ast);}
	/**
	 * The generic expression node prints one line. Deeply nested expressions therefore show as a
	 * run of blocks stepping one space deeper per open level.
	 */
	public void visitAstexpr(Astexpr ast) {print(ast);}
	public void visitAstvariable(Astvariable ast) {print(ast);}
	public void visitAstvariable_properties(Astvariable_properties ast) {print(ast);}
	public void visitAstvariable_property(Astvariable_property ast) {print(ast);}
	public void visitAstmethod_or_not(Astmethod_or_not ast) {print(ast);}
	public void visitAstvariable_without_objects(Astvariable_without_objects ast) {print(ast);}
	public void visitAstvariable_without_objects_IndirectReference(Astvariable_without_objects_IndirectReference ast) {print(ast);}
	public void visitAststatic_member(Aststatic_member ast) {print(ast);}
	public void visitAstbase_variable_with_function_calls(Astbase_variable_with_function_calls ast) {print(ast);}
	public void visitAstbase_variable(Astbase_variable ast) {print(ast);}
	public void visitAstbase_variable_VariableVariable(Astbase_variable_VariableVariable ast) {print(ast);}
	public void visitAstreference_variable(Astabstract_indexable ast) {print(ast);}
	public void visitAstcompound_variable(Astcompound_variable ast) {print(ast);}
	/**
	 * Array index and property nodes print as text. The indent alone shows which node each one
	 * sits under, given that it is visited inside its parent's block.
	 */
	public void visitAstdim_offset(Astdim_offset ast) {print(ast);}
	public void visitAstobject_property(Astobject_property ast) {print(ast);}
	public void visitAstobject_dim_list(Astobject_dim_list ast) {print(ast);}
	public void visitAstvariable_name(Astvariable_name ast) {print(ast);}
	public void visitAstsimple_indirect_reference(Astsimple_indirect_reference ast) {print(ast);}
	public void visitAstassignment_list(Astassignment_list ast) {print(ast);}
	public void visitAstassignment_list_element(Astassignment_list_element ast) {print(ast);}
	public void visitAstlist_expression(Astlist_expression ast) {print(ast);}
	public void visitAstarray_pair_list(Astarray_pair_list ast) {print(ast);}
	public void visitAstnon_empty_array_pair_ref(Astnon_empty_array_pair_ref ast) {print(ast);}
	public void visitAstnon_empty_array_pair_list(Astnon_empty_array_pair_list ast) {print(ast);}
	public void visitAstnon_empty_array_pair(Astnon_empty_array_pair ast) {print(ast);}
	/**
	 * The string-interpolation nodes print their own text as one println. Any line breaks inside
	 * that text are written without an indent prefix on the continuation lines.
	 */
	public void visitAstencaps_list(Astencaps_list ast) {print(ast);}
	public void visitAststatic_encaps_list(Aststatic_encaps_list ast) {print(ast);}
	public void visitAstencaps_var(Astencaps_var ast) {print(ast);}
	public void visitAstencaps_var_offset(Astencaps_var_offset ast) {print(ast);}
	public void visitAstisset_variables(Astisset_variables ast) {print(ast);}
	public void visitAstclass_constant(Astclass_constant ast) {print(ast);}
	/**
	 * This is the one visit method that does not print directly. It passes this visitor to the
	 * node's printVisit, and through the public accessors above the node can reach the same stream
	 * and move the level with incIndent and decIndent. Whatever the node writes lands after the
	 * dash, if preVisit has run for it.
	 */
	public void visitCodeNode(CodeNode ast) {ast.printVisit(this);}
}
