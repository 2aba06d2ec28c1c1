/*
 * Generates code in which each compiled operation becomes a call to a static method of
 * VirtualOpcodes, or of Operators for operators, with the runtime interpreter as the first
 * argument. A delegation is built in three steps: emitOpenDelegation loads the runtime, then any
 * constants or embedded objects are loaded, then emitCloseDelegationWithExtraArgs builds the
 * signature from those extra types and emits the call. Constant values are embedded as recipes,
 * which are cached reflective calls into VirtualConstants. Constructs that span several emitted
 * calls (foreach, list, call preparation and try/catch) keep their runtime state in local
 * variables drawn from per-construct depth pools, so each opening emitter must be matched by its
 * closing emitter in properly nested order. Branch emitters first flush a pending tick.
 */
package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.ForEachIterator;
import com.ibm.p8.engine.parser.gencode.ForEachParams;
import com.ibm.p8.engine.parser.gencode.InvocableStack;
import com.ibm.p8.engine.parser.gencode.ListIterator;
import com.ibm.p8.engine.parser.model.Ast;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Method writer that emits opcodes as static calls into {@link VirtualOpcodes},
 * passing the runtime interpreter as the first argument.
 */

public class VirtualBytecodeWriter extends AbstractMethodWriter
{
    /**
     * Resolved by reflection as AbstractBytecode.run(RuntimeInterpreter, ExecutionContext). The
     * offsets below number local slots with slot 0 for this, so the parameter at index i is at
     * slot i + 1.
     */
    public static final Method OVERRIDEE;
    public static final int PARAM_THIS_OFFSET = 0;
    public static final int PARAM_RUNTIME_OFFSET;
    public static final int PARAM_EXECUTIONCONTEXT_OFFSET;

    static
    {
        try
        {
            // If no such method exists, getMethod throws; the catch below rethrows it, and class
            // initialisation fails.
            OVERRIDEE = AbstractBytecode.class.getMethod("run", RuntimeInterpreter.class, ExecutionContext.class);
            Class<?>[] params = OVERRIDEE.getParameterTypes();

            // These defaults apply when a type is missing from the parameter list. With the
            // current signature the loop gives the same values: RuntimeInterpreter at index 0
            // gives 1, and ExecutionContext at index 1 gives 2.
            int paramRuntimeOffset = 1;
            int paramExecutionContextOffset = 2;
            for (int i = 0; i < params.length; i++)
                if (params[i] == RuntimeInterpreter.class)
                    paramRuntimeOffset = (1 + i);
                else
                    if (params[i] == ExecutionContext.class)
                        paramExecutionContextOffset = (1 + i);
            PARAM_RUNTIME_OFFSET = paramRuntimeOffset;
            PARAM_EXECUTIONCONTEXT_OFFSET = paramExecutionContextOffset;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("unexpected environment", ex);
        }
    }

    /**
     * Static counter shared by every writer, read and bumped only inside the synchronized
     * nextTemporaryName; the first name handed out is "Bytecode1".
     */
    protected static volatile int id = 1;

    /**
     * Because the method is synchronized, two concurrent callers cannot read the same counter
     * value, so the names are distinct within this class loader.
     */
    public static synchronized String nextTemporaryName()
    {
        return "Bytecode" + id++;
    }

// LOCAL VARIABLE MANAGEMENT
    // opcodes which keep state across several emitted calls (foreach, list, call preparation,
    // try/catch) store that state in local variables; the pools below hand out their indexes
    // per nesting depth

    int localVariableNum = 0;

    /**
     * Use this for instantiating instance of such variable pools. <br>
     * Once instantiated, use {@link #push()} to declare an additional local variable. <br>
     * Use then {@link #peek()} for fetching the symbol which was raised last. <br>
     * Finally, upon opcode consumption, {@link #pop()} it.
     */
    class NestedLocalVariableUsage
    {
        // current nesting depth
        private int depth = 0;

        // hashmap depth -> localvariable offset
        Map<Integer, Integer> variablesInUse = new HashMap<>();

        /**
         * Reuses the index already bound to the current depth, or takes a fresh one from
         * localVariableNum if none is bound. Sibling constructs at the same depth therefore share
         * one local, and nested ones get new locals. Example: two nested foreach loops take
         * indexes n and n+1; after both close, a later foreach at depth 0 gets n again.
         */
        int push()
        {
            Integer varIndex = variablesInUse.get(depth);
            if (varIndex == null)
            {
                varIndex = new Integer((localVariableNum++));
                variablesInUse.put(new Integer(depth), varIndex);
            }
            depth++;
            return varIndex.intValue();
        }

        /**
         * Returns the index of the innermost open level without closing it. With nothing pushed,
         * the lookup for depth -1 finds no entry and the unboxing throws NullPointerException.
         */
        int peek()
        {
            return variablesInUse.get(depth - 1).intValue();
        }

        /**
         * Decrements the depth first, so the result is the index of the level being closed. The
         * mapping is kept for reuse by a later push at this depth.
         */
        int pop()
        {
            depth--;
            return variablesInUse.get(depth).intValue();
        }
    }

    /**
     * Each construct has its own pool, so a list nested inside a foreach does not shift the
     * foreach depth. All pools draw from the same localVariableNum, so indexes never overlap
     * across pools or with startCatch.
     */
    NestedLocalVariableUsage variablesForForeach = new NestedLocalVariableUsage();
    NestedLocalVariableUsage variablesForList = new NestedLocalVariableUsage();
    NestedLocalVariableUsage variablesForCallPreparation = new NestedLocalVariableUsage();
    NestedLocalVariableUsage variablesForTryCatchBlock = new NestedLocalVariableUsage();

    // nesting depth of try blocks; a throw outside of any try block is a bare throw
    int tryBlockDepth = 0;

    // set while an op marked as a tick is emitted; the tick goes before the op's jump, if any
    boolean tickPending = false;

    /**
     * Creates a writer delegating to the given writer.
     * 
     * @param delegatee the delegatee to which this is delegating.
     */
    public VirtualBytecodeWriter(final MethodWriter delegatee)
    {
        // The delegatee does the low-level emission; this class only decides which calls and jumps
        // to emit.
        super(delegatee);
    }

// MAIN
    public void emitPushRuntime()
    {
        // The runtime comes from argument 0 and the execution context from argument 1, counted as
        // emitLoadArgument counts them. Every delegation opens with the runtime so that it matches
        // the first parameter of the target method.
        emitLoadArgument(0);
    }

    public void emitPushExecutionContext()
    {
        emitLoadArgument(1);
    }

    /**
     * Void call that takes only the runtime.
     */
    public void emitDelegation(final String name)
    {
        emitOpenDelegation();
        emitCloseDelegationWithExtraArgs(name);
    }

    public void emitDelegation(final Class<?> returnType, final String name)
    {
        emitOpenDelegation();
        emitCloseDelegationWithExtraArgs(returnType, name);
    }

    /**
     * The constant is loaded after the runtime, so the stack order matches the
     * (RuntimeInterpreter, String) parameter list.
     */
    public void emitDelegationWithString(final String name, final String constantString)
    {
        emitOpenDelegation();
        emitLoadStringConstant(constantString);
        emitCloseDelegationWithExtraArgs(name, String.class);
    }

    public void emitDelegationWithBoolean(final String name, final boolean constantBoolean)
    {
        emitOpenDelegation();
        emitLoadBooleanConstant(constantBoolean);
        emitCloseDelegationWithExtraArgs(name, boolean.class);
    }

    public void emitDelegationWithInteger(final String name, final int constantInteger)
    {
        emitOpenDelegation();
        emitLoadIntConstant(constantInteger);
        emitCloseDelegationWithExtraArgs(name, int.class);
    }

    public void emitDelegationWithStringBoolean(final String name, final String constantString, final boolean constantBoolean)
    {
        emitOpenDelegation();
        emitLoadStringConstant(constantString);
        emitLoadBooleanConstant(constantBoolean);
        emitCloseDelegationWithExtraArgs(name, String.class, boolean.class);
    }

    public void emitDelegationWithBooleanInteger(final String name, final boolean constantBoolean, final int constantInteger)
    {
        emitOpenDelegation();
        emitLoadBooleanConstant(constantBoolean);
        emitLoadIntConstant(constantInteger);
        emitCloseDelegationWithExtraArgs(name, boolean.class, int.class);
    }

    public void emitOpenDelegation()
    {
        emitPushRuntime();
    }

    public void emitCloseDelegationWithExtraArgs(final String name, final Class<?>... extraArgTypes)
    {
        emitCloseDelegationWithExtraArgs(void.class, name, extraArgTypes);
    }

    /**
     * The signature is RuntimeInterpreter followed by the extra types in order. For example, ("x",
     * String.class, boolean.class) with a void return calls x(RuntimeInterpreter, String,
     * boolean). An explicit null array counts as no extras. The matching values must already be on
     * the stack in that order.
     */
    public void emitCloseDelegationWithExtraArgs(final Class<?> returnType, final String name, final Class<?>... extraArgTypes)
    {
        Class<?>[] args;
        if (extraArgTypes == null)
            args = new Class[] { RuntimeInterpreter.class };
        else
        {
            args = new Class[extraArgTypes.length + 1];
            args[0] = RuntimeInterpreter.class;
            for (int i = 0; i < extraArgTypes.length; i++)
                args[i + 1] = extraArgTypes[i];
        }
        emitStaticCall(VirtualOpcodes.class, name, returnType, args);
    }

    /**
     * Compiles an operation delegation.
     * 
     * 
     * @param name the name of the method which processes them.
     */
    public void emitOperatorDelegation(final String name)
    {
        // Same runtime-first convention, but the void method is looked up on Operators and takes
        // only the runtime.
        emitOpenDelegation();
        emitStaticCall(Operators.class, name, void.class, RuntimeInterpreter.class);
    }

    /**
     * Compiles an invocation for pushing a scalar value onto the stack.
     * 
     * 
     * @param constantValue the constant to push.
     */
    public void emitPushConstant(final PHPValue constantValue)
    {
        // The value is not embedded as is. It is wrapped as a recipe (a VirtualConstants factory
        // method plus its arguments) that rebuilds it, and the rebuilt value is then passed to
        // VirtualOpcodes.push.
        emitOpenDelegation();
        final EmbeddedConstantValue embedded = new EmbeddedConstantValue(PHPValue.class, createMethodCallInfo(constantValue));
        emitLoadConstant(embedded);
        emitCloseDelegationWithExtraArgs("push", PHPValue.class);
    }

    /**
     * Recipe caches shared by all writers, keyed by value, so repeated constants reuse one recipe
     * object. String keys use the one-char-per-byte form.
     */
    private static Map<String, ComponentizedMethodCall> stringInits = Collections.synchronizedMap(new HashMap<String, ComponentizedMethodCall>());
    private static Map<Integer, ComponentizedMethodCall> intInits = Collections.synchronizedMap(new HashMap<Integer, ComponentizedMethodCall>());
    private static Map<Double, ComponentizedMethodCall> doubleInits = Collections.synchronizedMap(new HashMap<Double, ComponentizedMethodCall>());
    /**
     * Boolean and null recipes are fixed, so each is built once at class initialisation instead of
     * being cached on demand.
     */
    private static ComponentizedMethodCall boolFalseInit = initBCM(false);
    private static ComponentizedMethodCall boolTrueInit = initBCM(true);
    private static ComponentizedMethodCall nullInit = initNCM();

    /**
     * Any reflection failure returns null instead of throwing.
     */
    private static ComponentizedMethodCall initBCM(final boolean input)
    {
        try
        {
            ComponentizedMethodCall output = new ComponentizedMethodCall(VirtualConstants.class.getMethod("createBool", boolean.class), Boolean.valueOf(input));
            return output;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static ComponentizedMethodCall initNCM()
    {
        try
        {
            ComponentizedMethodCall output = new ComponentizedMethodCall(VirtualConstants.class.getMethod("createNull"));
            return output;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Dispatches on the PHP type. Strings, ints and doubles go through the caches, booleans and
     * null use the fixed recipes, and any other type throws.
     */
    private static ComponentizedMethodCall createMethodCallInfo(final PHPValue val)
    {
        if (val.getType() == PHPValue.Types.PHPTYPE_STRING)
        {
            // Keying on the Latin-1 form keeps byte strings that differ in any byte apart. For
            // example, bytes {0x41} give key "A".
            ComponentizedMethodCall meth = stringInits.get(getConstantString(val));
            if (meth != null)
                return meth;
            meth = new ComponentizedMethodCall(getInitializerMethod(val), getInitializerArgs(val));
            stringInits.put(getConstantString(val), meth);
            return meth;
        }

        if (val.getType() == PHPValue.Types.PHPTYPE_BOOLEAN)
        {
            if (val.getBoolean())
                return boolTrueInit;
            else
                return boolFalseInit;
        }

        if (val.getType() == PHPValue.Types.PHPTYPE_INT)
        {
            // The int is autoboxed to an Integer key, so equal values hit the same entry.
            ComponentizedMethodCall meth = intInits.get(val.getInt());
            if (meth != null)
                return meth;
            meth = new ComponentizedMethodCall(getInitializerMethod(val), getInitializerArgs(val));
            intInits.put(val.getInt(), meth);
            return meth;
        }

        if (val.getType() == PHPValue.Types.PHPTYPE_DOUBLE)
        {
            // Double keys follow Double.equals, so 0.0 and -0.0 get separate recipes while every
            // NaN shares one.
            ComponentizedMethodCall meth = doubleInits.get(val.getDouble());
            if (meth != null)
                return meth;
            meth = new ComponentizedMethodCall(getInitializerMethod(val), getInitializerArgs(val));
            doubleInits.put(val.getDouble(), meth);
            return meth;
        }

        if (val.getType() == PHPValue.Types.PHPTYPE_NULL)
            return nullInit;

        throw new RuntimeException("not implemented yet");
    }

    /**
     * A string constant travels as a Java string of one char per byte, which
     * VirtualConstants.createString turns back into the same bytes, also those the runtime's
     * encoding cannot decode.
     */
    private static String getConstantString(final PHPValue val)
    {
        // Each byte 0-255 maps to the char with the same code (byte 0xE9 becomes U+00E9), so the
        // round trip through getBytes with ISO_8859_1 is exact.
        return new String(val.getByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Each array matches the parameter list of the method chosen by getInitializerMethod.
     * Primitives are autoboxed, and null takes no arguments.
     */
    private static Object[] getInitializerArgs(final PHPValue constantValue)
    {
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_STRING)
            return new Object[] { getConstantString(constantValue) };
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_BOOLEAN)
            return new Object[] { constantValue.getBoolean() };
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_INT)
            return new Object[] { constantValue.getInt() };
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_DOUBLE)
            return new Object[] { constantValue.getDouble() };
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_NULL)
            return new Object[0];
        throw new RuntimeException("not implemented yet");
    }

    private static Method getInitializerMethod(final PHPValue constantValue)
    {
        try
        {
            // getConstantTypeID is called inside the try, so its exception for an unsupported type
            // is rewrapped by the catch below, as is any NoSuchMethodException.
            switch (getConstantTypeID(constantValue))
            {
                case VirtualConstants.CONSTANT_STRING:
                    return VirtualConstants.class.getMethod("createString", String.class);

                case VirtualConstants.CONSTANT_BOOL:
                    return VirtualConstants.class.getMethod("createBool", boolean.class);

                case VirtualConstants.CONSTANT_INT:
                    return VirtualConstants.class.getMethod("createInt", int.class);

                case VirtualConstants.CONSTANT_DOUBLE:
                    return VirtualConstants.class.getMethod("createDouble", double.class);

                case VirtualConstants.CONSTANT_NULL:
                    return VirtualConstants.class.getMethod("createNull");
            }

            throw new RuntimeException("not implemented yet for PHP value: " + constantValue);
        }
        catch (final Exception ex)
        {
            throw new RuntimeException("un expected exception", ex);
        }
    }

    /**
     * Maps each supported PHP type to one of the VirtualConstants ids 0 to 4.
     */
    public static int getConstantTypeID(final PHPValue constantValue)
    {
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_STRING)
            return VirtualConstants.CONSTANT_STRING;
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_BOOLEAN)
            return VirtualConstants.CONSTANT_BOOL;
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_INT)
            return VirtualConstants.CONSTANT_INT;
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_DOUBLE)
            return VirtualConstants.CONSTANT_DOUBLE;
        if (constantValue.getType() == PHPValue.Types.PHPTYPE_NULL)
            return VirtualConstants.CONSTANT_NULL;
        throw new RuntimeException("not implemented yet for PHP value: " + constantValue);
    }

// TICKS
    /**
     * The interpreter counts the tick after the op has run, whether or not the op jumps; so the
     * tick is emitted before the op's jump instruction, or after the op when it has none.
     * 
     * @param tick whether the op about to be emitted is marked as a tick
     */
    public void setTickPending(final boolean tick)
    {
        // The flag is consumed by the next emitPendingTick, whether that comes from a branch
        // emitter or from the caller after an op without a jump.
        tickPending = tick;
    }

    /**
     * The flag is cleared before emitting, so a tick is emitted at most once per op.
     * emitDelegation emits no branch, so this does not recurse.
     */
    public void emitPendingTick()
    {
        if (tickPending)
        {
            tickPending = false;
            emitDelegation("tick");
        }
    }

// CONTROL FLOW
    @Override
    public void emitReturn()
    {
        // A return passes straight to the delegatee and does not flush a pending tick.
        delegatee.emitReturn();
    }

    @Override
    public void emitBranchIfNonZero(final int lineNumber)
    {
        // The tick call comes before the conditional jump, so it runs on both the taken and the
        // fall-through path.
        emitPendingTick();
        delegatee.emitBranchIfNonZero(lineNumber);
    }

    @Override
    public void emitBranchIfZero(final int lineNumber)
    {
        emitPendingTick();
        delegatee.emitBranchIfZero(lineNumber);
    }

    @Override
    public void emitBranchIfNull(final int lineNumber)
    {
        emitPendingTick();
        delegatee.emitBranchIfNull(lineNumber);
    }

    @Override
    public void emitTableSwitch(final int min, final int max, final int lineNumberForDefaultCase, final int[] lineNumbers)
    {
        emitPendingTick();
        delegatee.emitTableSwitch(min, max, lineNumberForDefaultCase, lineNumbers);
    }

    /**
     * Compiles a branch operation.
     * 
     * 
     * @param lineNumber the line to set the code cursor to.
     */
    @Override
    public void emitBranch(final int lineNumber)
    {
        emitPendingTick();
        delegatee.emitBranch(lineNumber);
    }

    public void emitBranchIfTrue(final int lineNumber)
    {
        // ifTrue returns a boolean, and a nonzero (true) result takes the jump. emitBranchIfFalse
        // uses the same branch on ifFalse's result.
        emitDelegation(boolean.class, "ifTrue");
        emitBranchIfNonZero(lineNumber);
    }

    public void emitBranchIfFalse(final int lineNumber)
    {
        emitDelegation(boolean.class, "ifFalse");
        emitBranchIfNonZero(lineNumber);
    }

// OPERATORS
    private void emitConcat()
    {
        emitOperatorDelegation("concatenate");
    }

// CALLS
    public void emitCall(final String functionName, final boolean isRedundent, final int argNum)
    {
        emitOpenDelegation();
        emitLoadStringConstant(functionName);
        emitLoadBooleanConstant(isRedundent);
        emitLoadIntConstant(argNum);
        emitCloseDelegationWithExtraArgs("call", String.class, boolean.class, int.class);
    }

    public void emitCall(final Invocable invocable, final int argNum)
    {
        emitOpenDelegation();
        emitLoadExternal(invocable);
        emitLoadIntConstant(argNum);
        emitCloseDelegationWithExtraArgs("call", Invocable.class, int.class);
    }

// ECHO
    public void emitEcho(final int argNum)
    {
        // Folds argNum values into one before a single echo. For example, argNum 3 gives two
        // concatenate calls and then echo. An argNum of 0 or 1 adds no concatenation.
        for (int i = 0; i < argNum - 1; i++)
            emitConcat();
        emitEcho();
    }

    public void emitEcho()
    {
        emitDelegation("echo");
    }

// MISCELANIOUS
    public void emitRevertToAST(final Ast ast, final ExecutionContext ctx, final boolean doPush)
    {
        // Argument order is runtime, AST, the context embedded at compile time, doPush, then the
        // live execution context from argument 1.
        emitOpenDelegation();
        emitLoadExternal(ast);
        emitLoadExternal(ctx);
        emitLoadBooleanConstant(doPush);
        emitPushExecutionContext();
        emitCloseDelegationWithExtraArgs("revertToAST", Ast.class, ExecutionContext.class, boolean.class, ExecutionContext.class);
    }

// STACK MANIPULATION
    public void emitDrop()
    {
        emitDelegation("drop");
    }

    public void emitDup()
    {
        emitDelegation("dup");
    }

// CONTROL & FLOW
    public void emitBreak(final int opint, final int pc)
    {
        // breakOut returns the switch index. A result k in 0..opint-1 jumps to pc + k, and any
        // other value goes to pc as the default. For example, opint 2 and pc 10 give targets {10,
        // 11}.
        emitOpenDelegation();
        emitLoadIntConstant(opint);
        emitCloseDelegationWithExtraArgs(int.class, "breakOut", int.class);
        final int[] targets = new int[opint];
        for (int i = 0; i < targets.length; i++)
            targets[i] = pc + i;
        emitTableSwitch(0, opint - 1, pc, targets);
    }

// FOREACH
    public void emitForeachInit(final ForEachParams feParams, final int lineNumber)
    {
        // create state
        final int variableIndex = variablesForForeach.push();

        // emit iterator
        emitOpenDelegation();
        // The ForEachParams object is embedded as an external constant, and foreachInit builds the
        // iterator from it at run time.
        emitLoadExternal(feParams);
        emitCloseDelegationWithExtraArgs(ForEachIterator.class, "foreachInit", ForEachParams.class);

        // store state
        emitStoreLocalVar(variableIndex);
        // The iterator is kept in the local for emitForeachNext, and a fresh copy is reloaded only
        // for the null test. A null iterator jumps to lineNumber and skips the loop.
        emitLoadLocalVar(variableIndex);

        // skip
        emitBranchIfNull(lineNumber);
    }

    /**
     * Pops, which closes the level. Each foreach must therefore get exactly one emitForeachNext,
     * emitted after any inner loop's own pair. A true result from foreachNext jumps to lineNumber.
     */
    public void emitForeachNext(final int lineNumber)
    {
        // the top one is to be used
        final int variableIndex = variablesForForeach.pop();

        // access state
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitCloseDelegationWithExtraArgs(boolean.class, "foreachNext", ForEachIterator.class);

        // skip
        emitBranchIfNonZero(lineNumber);
    }

    /**
     * Emits nothing; emitForeachNext has already released the pool level.
     */
    public void emitForeachFree()
    {}

// EXCEPTION HANDLING
    @Override
    public void emitThrow(@SuppressWarnings("unused") final int lineNumber)
    {
        // tryBlockDepth rises in emitTryEnter and falls in emitTryExit, so the flag depends on
        // those calls being balanced in emission order.
        final boolean isBareThrow = (tryBlockDepth <= 0); // true when not inside any try block
        emitDelegationWithBoolean("throwException", isBareThrow);
    }

    /**
     * Each catch gets a brand-new index that is never returned to a pool.
     */
    private int startCatch()
    {
        return localVariableNum++;
    }

    /**
     * The int returned by tryEnter is kept in the try level's local for initCatch. A handler for
     * ExceptionWrapper is registered over start..end with its target at go. The depth is raised
     * only after that.
     */
    public void emitTryEnter(final int start, final int end, final int go)
    {
        final int variableIndex = variablesForTryCatchBlock.push();
        this.emitDelegation(int.class, "tryEnter");
        this.emitStoreIntLocalVar(variableIndex);
        this.emitTryCatchBlock(start, end, go, "com/ibm/p8/engine/core/ExceptionWrapper");
        tryBlockDepth++;
    }

    /**
     * The first clause stores the caught ExceptionWrapper from the stack and pops the try level,
     * handing both the wrapper and tryEnter's int to initCatch. Every clause then asks
     * prepareCatch about its class name, and a false result jumps to blockEnd, skipping the
     * clause. Later clauses rely on the state set by the first.
     */
    public void emitCatchEnter(final int blockEnd, final String exceptionName, final boolean first)
    {
        // initializing a new catch
        if (first)
        {
            // first time. store the caught exception wrapper
            final int catchIndex = this.startCatch();
            this.emitStoreLocalVar(catchIndex);

            // its the last virtual try block
            final int variableIndex = variablesForTryCatchBlock.pop();
            this.emitOpenDelegation();
            this.emitLoadLocalVar(catchIndex);
            this.emitLoadIntLocalVar(variableIndex);
            this.emitCloseDelegationWithExtraArgs("initCatch", ExceptionWrapper.class, int.class);
        }

        // prepare catch of specific
        this.emitOpenDelegation();
        this.emitLoadStringConstant(exceptionName);
        this.emitCloseDelegationWithExtraArgs(boolean.class, "prepareCatch", String.class);
        this.emitBranchIfZero(blockEnd);
    }

    @Override
    public void emitTryExit(final int lineNumber)
    {
        // The depth drops only after the delegatee has emitted the exit, so emitThrow sees an
        // enclosing try until then.
        delegatee.emitTryExit(lineNumber);
        tryBlockDepth--;
    }

    public void emitRaiseExecError(final int errno, final String message)
    {
        emitOpenDelegation();
        emitLoadIntConstant(errno);
        emitLoadStringConstant(message);
        emitCloseDelegationWithExtraArgs("raiseExecError", int.class, String.class);
    }

    public void emitSilence(final boolean toBegin)
    {
        emitOpenDelegation();
        emitLoadBooleanConstant(toBegin);
        emitCloseDelegationWithExtraArgs("silence", boolean.class);
    }

    public void emitDeclareFunction(final Invocable function)
    {
        emitOpenDelegation();
        emitLoadExternal(function);
        emitCloseDelegationWithExtraArgs("declareFunction", Invocable.class);
    }

    public void emitDeclareClass(final PHPClass clazz)
    {
        emitOpenDelegation();
        emitLoadExternal(clazz);
        emitCloseDelegationWithExtraArgs("declareClass", PHPClass.class);
    }

    public void emitCheckClass(final String className)
    {
        emitOpenDelegation();
        emitLoadStringConstant(className);
        emitCloseDelegationWithExtraArgs("checkClass", String.class);
    }

    public void emitInstanceOf(final String className)
    {
        emitOpenDelegation();
        emitLoadStringConstant(className);
        emitCloseDelegationWithExtraArgs("instanceOf", String.class);
    }

// CALL
    public void emitPrepareArg(final int kind)
    {
        emitOpenDelegation();
        emitLoadIntConstant(kind);
        emitCloseDelegationWithExtraArgs("prepareArg", int.class);
    }

    public void emitPrepareArgForDynamicTarget(final int paramPos)
    {
        // Peeks rather than pops, so every argument of the pending call reads the same entry that
        // the latest find or objectNew stored.
        final int variableIndex = variablesForCallPreparation.peek();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(paramPos);
        // variable number
        // param number
        emitCloseDelegationWithExtraArgs("prepareArgForDynamicTarget", InvocableStack.InvocableStackEntry.class, int.class);
    }

    public void emitPrepareArgForDynamicTargetNR(final int paramPos)
    {
        final int variableIndex = variablesForCallPreparation.peek();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(paramPos);
        // variable number
        // param number
        emitCloseDelegationWithExtraArgs("prepareArgForDynamicTargetNR", InvocableStack.InvocableStackEntry.class, int.class);
    }

    public void emitFindStaticMethod(final String methodName)
    {
        // Opens a call-preparation level and stores the found entry in it. The level stays open
        // until an invoke emitter pops it.
        final int variableIndex = variablesForCallPreparation.push();
        emitOpenDelegation();
        emitLoadStringConstant(methodName);
        emitCloseDelegationWithExtraArgs(InvocableStack.InvocableStackEntry.class, "findStaticMethod", String.class);
        emitStoreLocalVar(variableIndex);
    }

    public void emitFindFunction(final String functionName)
    {
        final int variableIndex = variablesForCallPreparation.push();
        emitOpenDelegation();
        emitLoadStringConstant(functionName);
        emitCloseDelegationWithExtraArgs(InvocableStack.InvocableStackEntry.class, "findFunction", String.class);
        emitStoreLocalVar(variableIndex);
    }

    public void emitFindMethod()
    {
        final int variableIndex = variablesForCallPreparation.push();
        emitDelegation(InvocableStack.InvocableStackEntry.class, "findMethod");
        emitStoreLocalVar(variableIndex);
    }

    public void emitInvokeFunction(final int argc, final boolean bool)
    {
        // Pops the level opened by the matching find, so nested calls in argument positions must
        // close before this one.
        final int variableIndex = variablesForCallPreparation.pop();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(argc);
        emitLoadBooleanConstant(bool);
        emitCloseDelegationWithExtraArgs("invokeFunction", InvocableStack.InvocableStackEntry.class, int.class, boolean.class);
    }

    public void emitInvokeStaticMethod(final int argc, final boolean bool)
    {
        final int variableIndex = variablesForCallPreparation.pop();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(argc);
        emitLoadBooleanConstant(bool);
        emitCloseDelegationWithExtraArgs("invokeStaticMethod", InvocableStack.InvocableStackEntry.class, int.class, boolean.class);
    }

    public void emitInvokeMethod(final int argc, final boolean bool)
    {
        final int variableIndex = variablesForCallPreparation.pop();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(argc);
        emitLoadBooleanConstant(bool);
        emitCloseDelegationWithExtraArgs("invokeMethod", InvocableStack.InvocableStackEntry.class, int.class, boolean.class);
    }

    public void emitArgContext(final int passSemantics, final int[] branchTable, final int pc)
    {
        // Uses the pending call's entry without closing its level.
        final int variableIndex = variablesForCallPreparation.peek();
        emitOpenDelegation();
        emitLoadLocalVar(variableIndex);
        emitLoadIntConstant(passSemantics);
        emitCloseDelegationWithExtraArgs(int.class, "argContext", InvocableStack.InvocableStackEntry.class, int.class);
        // argContext returns 0 or 1, which jumps to pc plus the matching offset; any other value
        // goes to pc. For example, pc 20 with branchTable {1, 4} gives 21 or 24. branchTable needs
        // at least two entries.
        emitTableSwitch(0, 1, pc, new int[] { pc + branchTable[0], pc + branchTable[1] });
    }

    public void emitEval(final Token token)
    {
        emitOpenDelegation();
        emitLoadExternal(token);
        emitCloseDelegationWithExtraArgs("eval", Token.class);
    }

// OBJECTS
    public void emitIndexEncaps(final PHPValue val, final boolean bool)
    {
        emitOpenDelegation();
        emitLoadExternal(val);
        emitLoadBooleanConstant(bool);
        emitCloseDelegationWithExtraArgs("indexEncaps", PHPValue.class, boolean.class);
    }

    public void emitObjectNew(final int jumpto)
    {
        // Opens a call-preparation level like the find emitters do, and jumps to jumpto when
        // objectNew returns null. Otherwise the entry stays stored for the later argument and
        // invoke emitters.
        final int variableIndex = variablesForCallPreparation.push();
        emitDelegation(InvocableStack.InvocableStackEntry.class, "objectNew");
        emitStoreLocalVar(variableIndex);
        emitLoadLocalVar(variableIndex);
        emitBranchIfNull(jumpto);
    }

    public void emitClassClone()
    {
        emitDelegation(InvocableStack.InvocableStackEntry.class, "classClone");
    }

// LIST
    /*
     * emit icode for initiating iterator
     */
    public void emitListInit( final int listSize, final boolean silent)
    {
        // create state
        final int variableIndex = variablesForList.push();

        // emit iterator
        emitOpenDelegation();
        // Unlike foreachInit, no null test follows, and the iterator is only stored.
        emitLoadIntConstant(listSize);
        emitLoadBooleanConstant(silent);
        emitCloseDelegationWithExtraArgs(ListIterator.class, "listInit", int.class, boolean.class);

        // store state
        emitStoreLocalVar(variableIndex);
    }

    /*
     * emit icode for moving iterator
     */
    public void emitListNext( final boolean silent)
    {
        // the top one is to be used
        final int variableIndex = variablesForList.peek();

        // access state
        emitOpenDelegation();
        // Peeks, so any number of listNext calls can share one iterator before emitListFree closes
        // the level.
        emitLoadLocalVar(variableIndex);
        emitLoadBooleanConstant(silent);
        emitCloseDelegationWithExtraArgs("listNext", ListIterator.class, boolean.class);
    }

    /*
     * emit icode for discarding state
     */
    public void emitListFree(final boolean leavesLHS)
    {
        // the top one is to be popped
        final int variableIndex = variablesForList.pop();

        // access state
        emitOpenDelegation();
        // Pops the list level opened by emitListInit, making the index free for the next list at
        // this depth.
        emitLoadLocalVar(variableIndex);
        emitLoadBooleanConstant(leavesLHS);
        emitCloseDelegationWithExtraArgs("listFree", ListIterator.class, boolean.class);
    }

// TICKER
    public void emitTicker(final boolean toPush)
    {
        emitDelegationWithBoolean("ticker", toPush);
    }
}
