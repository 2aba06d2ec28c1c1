package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

/**
 * Access for a native function whose arguments sit on the runtime stack. Index 0 is the first
 * argument of this call, not the bottom of the stack.
 */
public interface RuntimeContextStack 
{
    public int countStackArguments();

    /**
     * min is the fewest arguments accepted. format describes the expected arguments, and
     * raiseErrors decides whether problems are reported.
     */
    public PHPValue[] parseStackArguments(int min, String format, boolean raiseErrors);
    public Object[] parseStackArgumentsExtended(int min, String format, boolean raiseErrors);
    public boolean checkStackArgumentCount(String format, boolean raiseErrors);

    /* Push an argument onto the stack (an increase in the number of arguments) */
    public void pushStackArgument(PHPValue param);

    /* Set the return value explicitly is an alternative to returning a value */
    public void setStackReturnValue(PHPValue returnValue);

    /* Get the return value, getting null if not already set */
    public PHPValue getStackReturnValue();

    /* Push the return value onto the stack */
    public void pushStackReturnValue();

    /* Pop an argument from the stack (a decrease in the number of arguments) */
    public PHPValue popStackArgument();

    /* Return the runtime interpreter */
    public RuntimeInterpreter getInterpreter();

    /* If this is an object method return the this object otherwise this will be null */
    public PHPValue getThisObject();

    /* Return the argument at the specified position on the stack */
    public PHPValue getStackArgument(int ix);

    /* Return the type of the argument at the specified position on the stack */
    public PHPValue.Types getStackArgumentType(int ix);

    /* Get stack argument, which is expected to be writable */
    public PHPValue getWritableStackArgument(int ix);

}
