/*
 * Exposes the function_exists script function, which checks that exactly one argument was given,
 * reads it as a string and asks the invocation service whether a function of that name is defined.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

@XAPIExtension(value = "function")
public final class FunctionLibrary 
 extends ExtensionBaseImpl
{
    @XAPIFunction( value = "function_exists")
    public void function_exists(RuntimeContext rctx){
        final int FUNCTION_NAME_ARG = 0;
        // Any count other than one goes to wrongParameterCount and returns before a return value
        // is set.
        if (rctx.countArguments() != 1) {
	    wrongParameterCount();
            return;
        }
        String function_name = rctx.getStringArgument(FUNCTION_NAME_ARG).getString();
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocationService = runtimeServices.getInvocationService();
        // The name is passed on exactly as read, with no trimming or case change here.
        boolean exists = invocationService.isFunctionDefined(function_name);
        rctx.setReturnValue(exists);
    }
	        
}
