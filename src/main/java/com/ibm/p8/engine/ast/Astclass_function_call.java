package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Static call of the form CLASS_NAME :: FUNCTION_NAME ( [ARGUMENTS] ).
 */
public class Astclass_function_call extends Ast {
    /**
     * Children 1, 3 and 5 are skipped; exactly six children are asserted before any of these
     * indices is used.
     */
    private static final int SCOPED_CLASS_NAME = 0;
    private static final int SCOPED_FUNCTION_NAME = 2;
    private static final int SCOPED_PARAM_LIST = 4;
    private static final int SCOPED_EXPECTED_CHILDREN = 6;

    /**
     * received when visiting Astclass_function_call node instance
     */
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_function_call(this);
    }

    /**
     * Generate code for function name.
     * In the case of function name alone, the name value is T_STRING,
     * which is added as literal value, so that specific function can be found,
     * and run at interpreter.
     * Otherwise the name node is evaluated as an expression.
     * 
     * @param generator Generation context
     * @return Generated code
     */
    private CodeType generateFunctionName(GeneratorContext generator) {
        Ast functionNameNode = getChild(SCOPED_FUNCTION_NAME);
        // A plain T_STRING name is pushed as a literal string; any other name node is generated as
        // an expression that pushes its value.
        if (functionNameNode instanceof AstTerminal_T_STRING) {
            CodeType code = new CodeType();
            PHPValue functionNameValue = PHPValue.createString(functionNameNode.getToken().toString());
            code.add(new Op(this, (byte) 5, functionNameValue));
            return code;
        }
        else {
            // expression-based function name
            CodeType code = functionNameNode.generate(generator, true, ExecutionContext.READING);
            return code;
        }
    }

    private String getClassName() {
        assert getNumChildren() == SCOPED_EXPECTED_CHILDREN;
        String name = getChild(SCOPED_CLASS_NAME).getToken().toString();
        return name;
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        assert getNumChildren() == SCOPED_EXPECTED_CHILDREN : "Unexpected number of children in " + this;

        CodeType code = generateFunctionName(generator);
        // The function name is pushed first and the class name is attached as an operand of the
        // following op.
        code.add(new Op(this, (byte) 111, getClassName()));

        Astfunction_call_parameter_list paramList = (Astfunction_call_parameter_list) getChild(SCOPED_PARAM_LIST);
        int paramCount;
        // A null list means zero arguments; otherwise the count is the list's push count, e.g.
        // three pushed arguments give paramCount 3.
        if (paramList != null) {
            CodeType paramCode = paramList.generate(generator);
            paramCount = paramCode.getPushCount();
            code.add(paramCode);
        }
        else {
            paramCount = 0;
        }
        // When no value is wanted the call op is told so and an extra op follows, so the push
        // count ends at 0 rather than 1.
        boolean isReturnValueRedundant = !push;
        code.add(new Op(this, (byte) 117, paramCount, isReturnValueRedundant));
        if (isReturnValueRedundant) {
            code.add(new Op(this, (byte) 47));
        }

        assert code.getPushCount() == (push ? 1 : 0) : code;
        return code;
    }

    /**
     * Reported as UNKNOWN rather than definitely referable or not.
     */
    @Override
    public Referability isReferableNode() {
        return Referability.UNKNOWN;
    }
}
