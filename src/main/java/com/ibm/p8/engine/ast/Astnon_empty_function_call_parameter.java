package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.phpj.reflection.XAPIPassSemantics;

/**
 * A single function call argument: empty, a value, or a value preceded by a
 * call-time pass-by-reference marker.
 */
public class Astnon_empty_function_call_parameter extends Ast
{
    /**
     * 0 children means an omitted argument and 1 a plain value. 2 means marker then value, so the
     * value sits at index 1.
     */
    private static final int EMPTY_NUM_CHILDREN        = 0;

    private static final int PASS_BY_VALUE_PARAM       = 0;
    private static final int PASS_BY_VALUE_NUM_CHILDREN= 1;

    private static final int PASS_BY_REF_PARAM         = 1;
    private static final int PASS_BY_REF_NUM_CHILDREN  = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_function_call_parameter(this);
    }

    /**
     * Establishes the execution context, based on whether the parameter is by ref or not.
     *
     * @param callee the Invocable that will receive the parameter
     * @param paramPosition the position of the parameter
     *
     * @return the {@link ExecutionContext} to use when generating code for parameter
     */
    protected ExecutionContext establishExecutionContext (Invocable callee,
                                                          int paramPosition)
    {
        ExecutionContext resolvedExecutionContext;

        // An empty argument has no context. Callers must not ask, and with assertions off this
        // returns null.
        if (getNumChildren() == EMPTY_NUM_CHILDREN)
        {
            assert false;
            return null;
        }

        // The context follows the callee's declared semantics, not the call-site marker.
        XAPIPassSemantics passSemantics = callee.getParameterPassSemantics(paramPosition);

        if (passSemantics == XAPIPassSemantics.ByReference
                || passSemantics == XAPIPassSemantics.PreferByReference)
        {
            // the function is taking its parameter by reference
            Ast parameter;
            // Both forms carry the expression in their last child.
            if (getNumChildren() == PASS_BY_VALUE_NUM_CHILDREN)
            {
                parameter = getChild(PASS_BY_VALUE_PARAM);
            }
            else
            {
                parameter = getChild(PASS_BY_REF_PARAM);
            }

            switch(parameter.isReferableNode())
            {
                case IS_REFERABLE:
                    resolvedExecutionContext = ExecutionContext.PREPARING_WRITE;
                    break;

                        case UNKNOWN:
                            // the result of an expression
                            resolvedExecutionContext = ExecutionContext.READING;
                            break;

                        case IS_NOT_REFERABLE:
                            if (passSemantics == XAPIPassSemantics.PreferByReference)
                            {
                                // if it prefers by reference then it is by value if we can't
                                resolvedExecutionContext = ExecutionContext.READING;
                                break;
                            }
                            // the function wants its parameter byref but we have a
                            // constant expression - raise an error
                            ThreadLocalRuntime.getRuntimeInterpreter().raisePreExecError(
                                1, "ParamDecl.ConstantByRef", null, getFileName(),
                                getLineNumber());
                            assert false; // dead code, but need to suppress compiler warning
                            return null;

                        // With assertions off, any other value falls back to READING.
                        default:
                            resolvedExecutionContext = ExecutionContext.READING;
                            assert false; // dead code, but need to suppress compiler warning
                }

        }
        else
        {
            // the function is taking its parameter by value
            resolvedExecutionContext = ExecutionContext.READING;
        }

        return resolvedExecutionContext;
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        // Callers must pass push true. An argument is always pushed.
        assert(push);
        CodeType code = new CodeType();
        switch(getNumChildren())
        {
            case EMPTY_NUM_CHILDREN:
                break;

            case PASS_BY_VALUE_NUM_CHILDREN:
                code.addPush1(getChild(PASS_BY_VALUE_PARAM).generate(generator, true, ctx));
                break;

            case PASS_BY_REF_NUM_CHILDREN:
                // A diagnostic is raised, but generation continues. The marker otherwise changes
                // nothing in the emitted code.
                generator.getRuntime().raisePreExecError(128,
                        "Function.CallTimePassByRef", null, getFileName(), getLineNumber());
                code.addPush1(getChild(PASS_BY_REF_PARAM).generate(generator, true, ctx));
                break;

            default:
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object data[] = new Object[] { this, getNumChildren() };
                    LOGGER.log(P8Level.SEVERE, "3067", data);
                }
                throw new FatalError("Unexpected number of children ("
                    + getNumChildren() + ") in " + this);
        }

        code.setTick();
        return code;
    }

    /**
     * Generates one argument for slot paramPosition without consulting the callee. Referable
     * arguments get both a read and a write form, with the choice made at runtime. An empty
     * argument yields empty code.
     */
    public CodeType generate (GeneratorContext generator, int paramPosition)
    {
        CodeType code = new CodeType();

        Ast parameter;
        switch(getNumChildren())
        {
            case EMPTY_NUM_CHILDREN:
                return code;

            case PASS_BY_VALUE_NUM_CHILDREN:
                parameter = getChild(PASS_BY_VALUE_PARAM);
                break;

            case PASS_BY_REF_NUM_CHILDREN:
                generator.getRuntime().raisePreExecError(128,
                        "Function.CallTimePassByRef", null, getFileName(), getLineNumber());
                parameter = getChild(PASS_BY_REF_PARAM);
                break;

            default:
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object data[] = new Object[] { this, getNumChildren() };
                    LOGGER.log(P8Level.SEVERE, "3067", data);
                }
                throw new FatalError("Unexpected number of children ("
                    + getNumChildren() + ") in " + this);
        }

        // Generate both a reading and a preparing-write version of the parameter;
        // for referable parameters the choice between them is made at runtime.
        CodeType readingCode =
                parameter.generate(generator, true, ExecutionContext.READING);
        // Both forms end with the same op and position, so either path targets the same slot.
        readingCode.add(new Op(this, (byte) 78, paramPosition));

        CodeType writeCode =
                parameter.generate(generator, true, ExecutionContext.PREPARING_WRITE);
        writeCode.add(new Op(this, (byte) 78, paramPosition));
                // Only IS_REFERABLE uses writeCode. The other cases discard it.
                switch (parameter.isReferableNode())
                {
                    case IS_REFERABLE:
                    {
                        // The first size operand spans writeCode plus the op after it, e.g. 5
                        // write ops give 6. The op after writeCode carries readingCode's size.
                        code.add(new Op(this, (byte) 77, paramPosition,
                               writeCode.size() + 1, 0));
                        code.addPush1(writeCode);
                        code.add(new Op(this, (byte) 7, readingCode.size()));
                        code.addPush1(readingCode);

                        // Two addPush1 calls each counted a push. The count is set to 1 so the
                        // block counts as a single argument.
                        code.setPushCount(1);
                        break;
                    }
                    case UNKNOWN:
                    {
                        // An expression result only ever uses the read form.
                        code.addPush1(readingCode);

                        break;
                    }
                    case IS_NOT_REFERABLE:
                    {
                        // Replaces everything built so far with a fresh read form ending in a
                        // different op, not the one appended to readingCode.
                        code =
                                parameter.generate(generator, true, ExecutionContext.READING);
                        code.add(new Op(this, (byte) -116, paramPosition));
                        break;
                    }
                    default:
                        assert (false); // dead code, but need to suppress compiler warning
                }

        code.setTick();
        return code;
    }
}
