/*
 * Runtime context for calling a function from Java. The constructor marshals each Java argument to
 * a runtime value, applies its pass semantics and keeps it in a list with its reference count
 * raised. prepareArguments records the stack size and pushes every kept argument. restoreStack
 * trims the stack back to that size and lowers each reference count again, so the two run as a
 * pair with prepare first. Argument lookups read the list, not the stack.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class RuntimeContextInvokeImpl extends RuntimeContextBaseImpl
{
    /**
     * A separate copy of the same check, because the base class field is private.
     */
    private ThreadCheck threadCheck;
    private ArrayList<PHPValue> parameters = new ArrayList<PHPValue>();
    /**
     * May be null or shorter than the argument list; a missing entry is handled differently by the
     * constructor and by prepareArguments.
     */
    private XAPIPassSemantics[] passSemantics;
    /**
     * Stays 0 until prepareArguments records the real size.
     */
    private int restoreStackSize = 0;

    private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	public RuntimeContextInvokeImpl(RuntimeInterpreter runtimeInterpreter, Object[] args, XAPIPassSemantics[] passSemantics)
	{
        super(runtimeInterpreter);
        this.threadCheck = runtimeInterpreter.getThreadCheck();

        // A null args array gives an empty parameter list.
        int numArgs = (args != null) ? args.length : 0;

        if (LOGGER.isLoggable(P8Level.DEBUG)) { 
            Object[] data = {
                    numArgs, 
            };
            LOGGER.log(P8Level.DEBUG, "4017", data);
        }

        this.passSemantics = passSemantics;

        for (int i = 0; i < numArgs; i++)
        {
            Object arg = args[i];
            PHPValue param = TypeConvertor.marshalToRuntimeType(arg);
            XAPIPassSemantics argPassSemantics = XAPIPassSemantics.ByValue;
            // Without an explicit entry the constructor treats the argument as ByValue.
            if ((passSemantics != null) && (i < passSemantics.length))
            {
                argPassSemantics = passSemantics[i];
            }
            if (argPassSemantics == XAPIPassSemantics.ByValue)
            {
                // Only by-value arguments go through cloneIfRef; by-reference ones keep the
                // marshalled value itself.
                param = param.cloneIfRef();
            }
            // A by-reference argument must be writable or the call fails with NotPassByReference;
            // otherwise it is flagged as a reference.
            if (argPassSemantics != XAPIPassSemantics.ByValue && !param.isWritable())
            {
                throw new XAPIException(XAPIExceptionCode.NotPassByReference);
            }
            else if (argPassSemantics != XAPIPassSemantics.ByValue)
            {
                assert param.isWritable();
                param.setRef(true);
            }
            // Raised for every argument and lowered again for each one in restoreStack.
            param.incReferences();
            this.parameters.add(param);
            
            if (LOGGER.isLoggable(P8Level.DEBUG)) { 
                Object[] data = {
                        i, 
                        argPassSemantics, 
                        param
                };
                LOGGER.log(P8Level.DEBUG, "4018", data);
            }
        }
    }

    public void prepareArguments(RuntimeInterpreter runtime, Invocable invocable)
    {
        // Recorded before any push, so restoreStack removes exactly the arguments pushed here.
        restoreStackSize = runtime.getStack().size();
        for (int i = 0; i < countArguments(); i++)
        {
            PHPValue arg = getRuntimeArgument(i);
            XAPIPassSemantics argSemantics;
            // An explicit entry wins; otherwise the callee's declared semantics apply. For
            // example, with one entry and three arguments, argument 0 uses the entry and arguments
            // 1 and 2 ask the invocable. The constructor used ByValue for those two instead.
            if (this.passSemantics != null)
            {
                if (i < this.passSemantics.length)
                {
                    argSemantics = this.passSemantics[i];
                }
                else
                {
                    argSemantics = invocable.getParameterPassSemantics(i);
                }
            }
            else
            {
                argSemantics = invocable.getParameterPassSemantics(i);
            }
            runtime.getStack().pushArg(arg, argSemantics);
        }
    }

    public void restoreStack(PHPStack stack)
    {
        if (LOGGER.isLoggable(P8Level.DEBUG)) { 
            Object[] data = {
                    stack.size(), 
                    this.restoreStackSize
            };
            LOGGER.log(P8Level.DEBUG, "4053", data);
        }

        // The stack is trimmed first, and then each argument's reference count is lowered,
        // matching the rise in the constructor.
        stack.restoreStack(this.restoreStackSize);
        
        for (int i = 0; i < countArguments(); i++)
        {
            PHPValue arg = getRuntimeArgument(i);
            arg.decReferences();
        }
    }

    public int countArguments()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return this.parameters.size();
    }

    @Override
    public PHPValue getRuntimeArgument(int ix)
    {
        threadCheck.checkCallingThreadAndRuntime();
        // Only the upper bound is checked here; a negative index reaches ArrayList.get, which
        // throws IndexOutOfBoundsException.
        if (ix >= this.parameters.size())
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgumentCount);
        }
        return this.parameters.get(ix);
    }

    public boolean isArgumentPassByReference(int ix)
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (ix >= this.parameters.size())
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgumentCount);
        }

        // Only an explicit ByReference entry counts; an argument past the end of the array reports
        // false.
        if (this.passSemantics != null && this.passSemantics.length > ix)
        {
            if (this.passSemantics[ix] == XAPIPassSemantics.ByReference)
            {
                return true;
            }
        }
        return false;
    }

}
