/*
 * Exposes one interpreter's function services to extensions. These cover queries about defined
 * functions, scope and the current file and line, string evaluation, tokenizing of source, calls
 * to script functions, argument parsing and counting, registration of extension functions,
 * throwing PHP exceptions, and wrapping names or arrays as InvocableResults. invokeFunction takes
 * a context built by createRuntimeContext. It pushes that context's arguments, runs the function,
 * and pops and converts the return value into the context. It always restores the stack
 * afterwards.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.ArgumentParser;
import com.ibm.p8.engine.core.Evaluator;
import com.ibm.p8.engine.core.Functions;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.ExceptionFacade;
import com.ibm.p8.engine.parser.core.LexStream;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.custom.PHPScanner;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.IOException;
import java.util.logging.Logger;

public final class InvocationServiceImpl implements InvocationService {

    private ThreadCheck threadCheck;

    private RuntimeInterpreter runtimeInterpreter;

    private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    public InvocationServiceImpl(RuntimeServices services, RuntimeInterpreter interpreter) {
        this.runtimeInterpreter = interpreter;
        threadCheck = interpreter.getThreadCheck();
    }

    @Override
    public boolean isFunctionDefined(String functionName) {
        threadCheck.checkCallingThreadAndRuntime();
        Functions functions = runtimeInterpreter.getFunctions();
        return functions.isFunctionDefined(functionName);       
    }

    @Override
    public boolean isGlobalScope() {
        threadCheck.checkCallingThreadAndRuntime();
        // This reads the frame that called the current one. While an extension function runs in
        // the frame that InvocableFunction.call creates, the result says whether its caller is the
        // first, top-level frame.
        return runtimeInterpreter.getStack().getStackFrame().getCallingStackFrame().isFirstFrame();
    }

    @Override
    public String getActiveFunction() {
        threadCheck.checkCallingThreadAndRuntime();
        PHPStack stack = runtimeInterpreter.getStack();
        return stack.getActiveFunction();        
    }

    @Override
    public RuntimeContext createRuntimeContext(Object[] arguments, XAPIPassSemantics[] passSemantics) {
    	threadCheck.checkCallingThreadAndRuntime();
        // invokeFunction needs exactly this context type. Passing it any other RuntimeContext
        // fails its cast with a ClassCastException.
        return new RuntimeContextInvokeImpl(runtimeInterpreter, arguments, passSemantics);
    }

    @Override
    public Object evaluateScript(String script) {
        threadCheck.checkCallingThreadAndRuntime();
        Evaluator evaluator = runtimeInterpreter.getEvaluator();
        PHPValue returnValue = evaluator.evaluateString(script, null); 
        // The PHP result is converted into a native Java value before it is returned to the
        // extension.
        return TypeConvertor.marshalToNativeType(returnValue);
    }

    @Override
    public XAPIArray getTokens(RuntimeContext runtimeContext, byte []source) {
        PHPScanner scanner = (PHPScanner)Factory.create(1);
        try {
            LexStream lexStream = scanner.getAllTokens(runtimeInterpreter, source);
            XAPIArray returnArray = runtimeContext.createArray();
            
            for (Token token : lexStream.tokens) {
                if (token.getScanner() == null) {
                    returnArray.putAtTail(token.getTokenKindName());
                } else {
                    String tokenString = token.toString();
                    XAPIArray tokenArray = runtimeContext.createArray();
                    tokenArray.putAtTail(Integer.valueOf(token.getKind()));
                    tokenArray.putAtTail(tokenString);
                    tokenArray.putAtTail(Integer.valueOf(token.getLine()));
                    returnArray.putAtTail(tokenArray);
                }
            }
            return returnArray;
        } catch (IOException exc) {
            // A read failure in the scanner reaches the caller as an XAPIException rather than a
            // checked IOException.
            throw new XAPIException(exc);
        }
    }

    @Override
    public void invokeFunction(String functionName, RuntimeContext runtimeContext) {
    	threadCheck.checkCallingThreadAndRuntime();

        PHPStack stack = runtimeInterpreter.getStack();
        Functions functions = runtimeInterpreter.getFunctions();
        RuntimeContextInvokeImpl invokeContext = (RuntimeContextInvokeImpl)runtimeContext;
        
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
        	Object[] inserts = new Object[] {functionName};
        	LOGGER.log(P8Level.DEBUG, "5540", inserts);
        }
        
        try {
            Invocable function = functions.lookupScriptFunction(functionName);
            
            // Push the arguments from the given runtime context into the stack.
            invokeContext.prepareArguments(runtimeInterpreter, function);            
            // There is no base object and the return value is marked as needed, so the called
            // function leaves its return value on top of the stack, where the next pop reads it.
            function.call(runtimeInterpreter, invokeContext.countArguments(), null, false);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
            	Object[] inserts = new Object[] {functionName};
            	LOGGER.log(P8Level.DEBUG, "5541", inserts);
            }
            // Get the return value from the interpreter's stack
            Object returnValue = TypeConvertor.marshalToNativeType(stack.pop());
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
            	Object[] inserts = new Object[] {returnValue};
            	LOGGER.log(P8Level.DEBUG, "5542", inserts);
            }
            // Set the return value in the runtime context.
            runtimeContext.setReturnValue(returnValue);
        } finally {
            // This runs even when the call throws, for example a TerminateScript or XAPIException
            // passed on by InvocableFunction, so the stack is put back on every path.
            invokeContext.restoreStack(stack);
        }
    }

    @Override
    public Object[] parseArguments(RuntimeContext context, int numArgs, String specifier, boolean quiet) {
    	threadCheck.checkCallingThreadAndRuntime();

    	// The context must be a stack context, such as the RuntimeContextStackImpl that
    	// InvocableFunction.call passes to extension methods; otherwise the cast fails.
    	RuntimeContextStack stackContext = (RuntimeContextStack)context;
    	
        return XAPIArgumentParser.parseXAPIArguments(stackContext, numArgs, specifier, quiet);
    }

    @Override
    public void registerFunction(FunctionInformation function) {
    	threadCheck.checkCallingThreadAndRuntime();

    	Functions functions = runtimeInterpreter.getFunctions();
        // The function is registered under its own function name. The aliasing constructor of
        // InvocableFunction is not used here.
        functions.addFunction(new InvocableFunction(runtimeInterpreter, function));
    }

	@Override
	public boolean checkArgumentCount(RuntimeContext context, String specifier, boolean quiet) {
		threadCheck.checkCallingThreadAndRuntime();

		RuntimeContextStack stackContext = (RuntimeContextStack)context;
		
		return ArgumentParser.checkArgumentCount(stackContext, specifier, quiet);
	}

	@Override
	public void throwException(String className, String message, int code) {
		threadCheck.checkCallingThreadAndRuntime();
		ExceptionFacade.throwException(runtimeInterpreter, className, message, code);
	}

	@Override
	public String getCurrentFileName() {
		threadCheck.checkCallingThreadAndRuntime();

		PHPStack stack = runtimeInterpreter.getStack();
		return stack.getCurrentFileName();
	}

	@Override
	public int getCurrentLineNumber() {
		threadCheck.checkCallingThreadAndRuntime();

		PHPStack stack = runtimeInterpreter.getStack();
		return stack.getCurrentLineNumber();
	}

	@Override
	public InvocableResults isInvocable(String function) {
		threadCheck.checkCallingThreadAndRuntime();
		PHPCallback callback = new PHPCallback(PHPValue.createString(function), runtimeInterpreter);
		return new InvocableResultsImpl(callback, runtimeInterpreter);
	}

	@Override
	public InvocableResults isInvocable(byte [] function) {
		threadCheck.checkCallingThreadAndRuntime();
		StringEncoder encoder = runtimeInterpreter.getRuntimeEncoder();
		
		// The bytes are decoded with the runtime encoder before being wrapped as a PHP string
		// callback.
		PHPCallback callback = new PHPCallback(PHPValue.createString(encoder.decode(function)), runtimeInterpreter);
		return new InvocableResultsImpl(callback, runtimeInterpreter);
	}
	
	@Override
	public InvocableResults isInvocable(XAPIArray method) {
		threadCheck.checkCallingThreadAndRuntime();
		// The XAPI array is converted to a runtime array value, so PHPCallback can read it as a
		// class or object paired with a method name.
		PHPCallback callback = new PHPCallback(TypeConvertor.marshalToRuntimeType(method), runtimeInterpreter);
		return new InvocableResultsImpl(callback, runtimeInterpreter);
	}
	
}
