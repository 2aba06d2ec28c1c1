/*
 * Provides the "tokenizer" extension: at each request start it defines the T_VARIABLE constant,
 * and its token_get_all function tokenizes PHP source. token_get_all parses a single string
 * argument, passes the raw bytes to the invocation service's tokenizer, and returns the resulting
 * token array. If tokenizing throws XAPIException, it returns an empty array instead.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIString;

@XAPIExtension("tokenizer")
public class TokenizerLibrary extends ExtensionBaseImpl
{
    @Override
    public void onStartRequest()
    {
        super.onStartRequest();
        // Because this runs on every request start, T_VARIABLE is defined in each request's
        // Constant scope.
        registerConstants();
    }

    private void registerConstants()
    {
        // Register constants used by the tokenizer
        VariableService variableService = getRuntimeServices().getVariableService();
        variableService.set(VariableScope.Constant, "T_VARIABLE", 1, 0);
    }

    @XAPIFunction("token_get_all")
    public void tokenGetAll(RuntimeContext runtimeContext)
    {
        final String ARGUMENTS_SPECIFIER = "s";
        final int SOURCE_ARGUMENT = 0;

        // Parse the source argument
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocationService = runtimeServices.getInvocationService();
        // "s" requests one string argument; a null result means the arguments did not fit, and the
        // function then returns null.
        Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), ARGUMENTS_SPECIFIER, false);
        if (arguments == null)
        {
            runtimeContext.setReturnValue(null);
            return;
        }

        // Retrieve argument
        // using the binary string helps with binary/corrupted files
        byte[] script = ((XAPIString)arguments[SOURCE_ARGUMENT]).getBinaryString();

        try
        {
            // Tokenize request
            XAPIArray returnArray = invocationService.getTokens(runtimeContext, script);
            runtimeContext.setReturnValue(returnArray);
        }
        catch (XAPIException exc)
        {
            // Return an empty array on failure
            XAPIArray emptyArray = runtimeContext.createArray();
            // A tokenizer failure gives an empty array rather than null, so the return value is an
            // array on this path too.
            runtimeContext.setReturnValue(emptyArray);
        }

    }
}
