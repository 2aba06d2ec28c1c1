package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.Options;
import com.ibm.p8.engine.core.PHPFunctionTrace;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIArgument;
import com.ibm.phpj.reflection.XAPIExtension;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * Invocable that runs a PHP call by invoking a Java extension method through reflection, building
 * and tearing down an interpreter stack frame around it.
 */
public final class InvocableFunction implements Invocable {
	
	/*
	 * Checks that the registered extension is only accessed on the
	 * same thread and runtime it was created for.
	 */
	private ThreadCheck threadCheck; 
	
	private FunctionInformation functionInformation;
	
	private String functionName;
	
	private RuntimeInterpreter runtimeInterpreter; 
	
	private String declaringClassName = null;
	private PHPValue docComment = null;
	
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
	
	/**
	 * Read once when the class loads, so later changes to the option have no effect on tracing.
	 */
	private static boolean functionTrace = (Options.getPHPFunctionTraceClass() != null);
	private static PHPFunctionTrace ft;           
	static {
		try {
			String ftc = Options.getPHPFunctionTraceClass();
			if (ftc != null) {
				// The trace class is loaded through its no-argument constructor, and one instance
				// is shared by every function in the JVM.
				ft = (PHPFunctionTrace) Class.forName(ftc).newInstance();
			}
		} catch (Exception e) {
			functionTrace = false;
			e.printStackTrace();
		}
	}
	
    public InvocableFunction(RuntimeInterpreter runtimeInterpreter, FunctionInformation function) {
        this.functionInformation = function;
        threadCheck = runtimeInterpreter.getThreadCheck();
        this.functionName = function.getFunctionName();
        this.runtimeInterpreter =runtimeInterpreter;
        // PHP reports a missing doc comment as false, so false is the starting value.
        docComment = PHPValue.createBool(false);
    }
    
    /**
     * Only getFunctionName reports the alias; the call path and its log messages still use the
     * name in functionInformation.
     */
    public InvocableFunction(RuntimeInterpreter runtimeInterpreter, FunctionInformation function, String alias) {
        this.functionInformation = function;
        threadCheck = runtimeInterpreter.getThreadCheck();
        this.functionName = alias;
        this.runtimeInterpreter =runtimeInterpreter;
        docComment = PHPValue.createBool(false);
    }

    @Override
    public void call(RuntimeInterpreter interpreter, int numArgsPassed,
                     PHPValue baseObject, boolean isRetValRedundant) {

        threadCheck.checkCallingThreadAndRuntime();
        
        PHPStack stack = interpreter.getStack();
        // The arguments are already pushed on the stack.
        // We need to record the pre-call stack size to:
        //  - create a suitable stack frame "stack base"
        //  - for error detection (incorrect stack update)        
        int preCallStackSize = stack.size();
        // This is the frame base; for example, a stack of size 10 with 3 arguments gives a base of
        // 7.
        int stackSizeWithoutArgs = preCallStackSize - numArgsPassed;

        // Create a stack frame
        stack.setNewStackFrame(StackFrame.createNonUserFunctionStackFrame(interpreter, stackSizeWithoutArgs, numArgsPassed, this, baseObject));
        
        RuntimeContextStackImpl runtimeContext = new RuntimeContextStackImpl(interpreter, null, stack, numArgsPassed, functionInformation);
        
        runtimeContext.setReturnValueRedundant(isRetValRedundant);
        
		verifyArgumentCount(numArgsPassed);
		// Defaults are pushed after the count check, so the check sees only the passed arguments.
		// They grow the stack, so the size including arguments must be read after this call.
		prepareDefaultArguments(numArgsPassed, runtimeContext);
		
        // Remember the stack size including arguments
        // ensures the stack looks valid when invoking
        int stackSizeWithArgs = stack.size();

        String functionName = functionInformation.getFunctionName();
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
        	Object[] inserts = new Object[] {functionName};
        	LOGGER.log(P8Level.DEBUG, "5521", inserts);
            // Now log the actual arguments.
            for (int tracedParam = 0; tracedParam < numArgsPassed; tracedParam++) {
            	PHPValue param = stack.get(stack.size() - (numArgsPassed - tracedParam));
            	Object paramInserts[] = new Object[] { tracedParam, param.getReferences(), param.toString() };
            	LOGGER.log(P8Level.DEBUG, "2580", paramInserts);
            }
        }
        try {
			if (functionTrace) ft.traceCall(this, runtimeContext.getInterpreter(), numArgsPassed);
            invokeExtension(runtimeContext, baseObject);
            // The extension must leave the stack as it found it, with arguments and defaults still
            // in place.
            assert stack.size() == stackSizeWithArgs  : stack.size() + " " + stackSizeWithArgs;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
            	Object[] inserts = new Object[] {functionName};
            	LOGGER.log(P8Level.DEBUG, "5522", inserts);
            }
        } finally {
			// Runs even when the extension throws, so the frame is always collapsed and the stack
			// returned to the caller's depth.
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
	        	Object[] inserts = new Object[] { stack.size(), stackSizeWithoutArgs};
	        	LOGGER.log(P8Level.DEBUG, "5523", inserts);
			}
            // Before unrolling the stack frame, restore the stack.
            stack.restoreStack(stackSizeWithArgs);
  
		    if (LOGGER.isLoggable(P8Level.DEBUG)) {
                // Now log the actual arguments.
                for (int tracedParam = 0; tracedParam < numArgsPassed; tracedParam++) {
                	PHPValue param = stack.get(stack.size() - (numArgsPassed - tracedParam));
                	Object paramInserts[] = new Object[] { tracedParam, param.getReferences(), param.toString()};
                	LOGGER.log(P8Level.DEBUG, "2581", paramInserts);
                }
		    }
		    
            // Pop any leftover values from the invocation.
            while (stack.size() > stackSizeWithoutArgs) {
            	// Releases every argument and pushed default, which balances the reference taken
            	// in prepareDefaultArguments.
            	PHPValue value = stack.pop();
            	value.decReferences();
            }
            
            // stack should be balanced at this point
            assert stack.size() == stackSizeWithoutArgs;
            
            // Remove the current StackFrame
            stack.collapseStackFrame();
        }

        // check if the extension set a stack return value
        PHPValue stackValue = runtimeContext.getStackReturnValue();
        // A stack return value set by the extension takes precedence over the Java return value.
        if (stackValue == null) {
            // otherwise, convert the runtimeContext's Java return value to a PHPValue
            // and push it on the stack
            Object returnValue = runtimeContext.getReturnValue();
            stackValue = TypeConvertor.marshalToRuntimeType(returnValue);
        }
        
		if (functionTrace) ft.traceReturn(runtimeContext.getInterpreter(), stackValue);
        // The result is pushed after the frame collapses, so it lands at the caller's level as
        // exactly one extra value.
        stack.push(stackValue);
    }

    @Override
    public String getFunctionName() {
    	threadCheck.checkCallingThreadAndRuntime();
        return functionName;
    }
    

    /**
     * The first lookup is (RuntimeContext), or (XAPIObject, RuntimeContext) when the function is a
     * class member. If that method does not exist, the lookup falls back to (RuntimeContextStack). A
     * second miss is wrapped in an XAPIException.
     */
    private Method getMethod(FunctionInformation function, PHPValue baseObject) {
        try {
        	Class[] parameterTypes = { RuntimeContext.class };
        	if (declaringClassName != null) {
        		parameterTypes = new Class[] {XAPIObject.class, RuntimeContext.class};
        	}
            String methodName = function.getMethodName();
            XAPIExtension extension = function.getExtensionInformation();
            Object instance = extension.getExtension();
            Class classInstance = instance.getClass();
            
            Method method;
            try {
            	method = classInstance.getMethod(methodName, parameterTypes);
			} catch (NoSuchMethodException exception) {
				parameterTypes = new Class[] { RuntimeContextStack.class };
                method = classInstance.getMethod(methodName, parameterTypes);
			}
			return method;
        } catch (NoSuchMethodException exception) {
            throw new XAPIException(exception);
        }
    }
    
    private void invokeExtension(RuntimeContext runtimeContext, PHPValue baseObject) {
    	threadCheck.checkCallingThreadAndRuntime();
    	FunctionInformation function = functionInformation;
    	assert functionInformation == runtimeContext.getFunctionInformation();
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
        	Object[] inserts = new Object[] {function.getFunctionName()};
        	LOGGER.log(P8Level.DEBUG, "5525", inserts);
        }
        try {
            XAPIExtension extension = function.getExtensionInformation();
            Extension instance = extension.getExtension();
            // The method is cached on the FunctionInformation. Every InvocableFunction built from
            // it reuses the signature chosen on the first call.
            Method invokeMethod = function.getReflectionMethod();
            assert runtimeContext.getFunctionInformation() != null;
            if(invokeMethod == null) {
                // Retrieve the method for invocation
                invokeMethod = getMethod(function, baseObject);
                assert invokeMethod != null;
                // Save the method for future executions of this function.
                function.setReflectionMethod(invokeMethod);
            }
            // Create an array of parameters for the method invocation
    		Object[] parameterList = null;
        	// The argument shape follows the signature found. Two-parameter methods always get
        	// two arguments, and the object is null when there is no base
        	// object.
        	if (invokeMethod.getParameterTypes().length == 1) {
        		parameterList = new Object[] { runtimeContext };
        	} else {
        		if (baseObject == null) {
        			parameterList = new Object[] {null, runtimeContext};
        		} else {
        			// full signature begins with XAPIObject
        			parameterList = new Object[] {new XAPIObjectImpl(runtimeInterpreter, baseObject), runtimeContext};
        		}
        	}
        	// Invoke the function and wait for completion
            invokeMethod.invoke(instance, parameterList);
        } catch (InvocationTargetException exception) {
            // The function threw an exception
            Throwable cause = exception.getTargetException();
            // Engine control-flow throwables are rethrown unchanged, so script termination, fatal
            // errors and PHP exceptions keep their meaning. Anything else is wrapped in an
            // XAPIException.
            if (cause instanceof TerminateScript) {
                throw (TerminateScript) cause;
            } else if (cause instanceof FatalError) {
                throw (FatalError)cause;
            } else if (cause instanceof XAPIException) {
                throw (XAPIException) cause;
            } else if (cause instanceof ExceptionWrapper) {           	
            	throw (ExceptionWrapper)cause;
            } else {
                throw new XAPIException(cause);
            }
        } catch (IllegalAccessException exception) {
            throw new XAPIException(exception);
        }
    }

	/**
	 * Sets the default values for the next parameters in the stack,
	 * starting from argCount and up to the end of the argument list,
	 * stopping if the next parameter has no default available or
	 * all arguments have been defaulted.
	 * 
	 * @param argCount
	 * @param runtimeContext
	 */
	private void prepareDefaultArguments(int argCount, RuntimeContextStack runtimeContext) {
		// Defaults are pushed in order and stop at the first argument without one. For example,
		// with 1 argument passed, 3 declared and a default only for argument 1, one value is
		// pushed.
		XAPIArgument[] arguments = functionInformation.getArguments();

		/* 
		 * Arguments that haven't been passed must have a default value.
		 * Otherwise the user expects an argument count error.
		 */
        for (int index = argCount; index < arguments.length; index++) {
        	XAPIArgument argumentInformation = arguments[index];
			XAPIValue defaultValue = argumentInformation.getDefaultValue();
			if (defaultValue == null) break;			
			PHPValue runtimeValue = TypeConvertor.marshalToRuntimeType(defaultValue);
			// clone for safety
			runtimeValue = runtimeValue.clone();
			// This is the stack's own reference, released when call pops leftovers in its finally
			// block.
			runtimeValue.incReferences();
			runtimeContext.pushStackArgument(runtimeValue);
		}
	}


	/**
	 * A maximum of -1 means there is no upper limit. The parameter-count error is raised only when
	 * the count is out of range.
	 */
	private void verifyArgumentCount(int argCount) {
		int minimumArguments = functionInformation.getMandatoryArguments();
		int maximumArguments = functionInformation.getMaximumArguments();
		
		if (argCount < minimumArguments) {
			BaseInternalLibrary.checkParameterCount(runtimeInterpreter, argCount, minimumArguments, maximumArguments, 1);
		}
		if (maximumArguments != -1) {
			if (argCount > maximumArguments) {
				BaseInternalLibrary.checkParameterCount(runtimeInterpreter, argCount, minimumArguments, maximumArguments, 1);
			}		
		}
	}


	@Override
	public String getDeclaringClassName() {
		threadCheck.checkCallingThreadAndRuntime();
		return declaringClassName;
	}

	@Override
	public void setDeclaringClassName(String declaring) {
		threadCheck.checkCallingThreadAndRuntime();
		declaringClassName = declaring;
	}

	@Override
	public int getExpectedNumberOfParams() {
		threadCheck.checkCallingThreadAndRuntime();
		return functionInformation.getMandatoryArguments();
	}

	@Override
	public PHPValue getDefaultValue(RuntimeInterpreter runtime, int index) {
		
		return null;
	}

	@Override
	public boolean isHinted(int param) {
		
		return false;
	}

	@Override
	public String getHintClassName(int index) {
	
		return null;
	}

	@Override
	public XAPIPassSemantics getParameterPassSemantics(int index) {
		threadCheck.checkCallingThreadAndRuntime();
		
		XAPIArgument[] arguments = functionInformation.getArguments();
		// Indexes beyond the declared arguments, such as extra variadic ones, use the function's
		// default pass semantics.
		if (index < arguments.length) {
			XAPIArgument argInfo = arguments[index];
			return argInfo.getPassSemantics();
		}
		
		return functionInformation.getDefaultPassSemantics();
	}

	@Override
	public boolean isInternalFunction() {
		return true;
	}

	@Override
	public ReflectionParameterInfo[] getReflectionParameterInfo() {
		
		/*
		 * XAPIArgument extends ReflectionParameterInfo -> no conversion required
		 */
		XAPIArgument[] argumentInformation = functionInformation.getArguments();
		// A new array is built on each call, but its elements are the same XAPIArgument objects.
		ReflectionParameterInfo[] reflectionInformation = new ReflectionParameterInfo[argumentInformation.length];
		
		for(int index = 0; index < argumentInformation.length; index++) {
			reflectionInformation[index] = (ReflectionParameterInfo)argumentInformation[index];
		}
		return reflectionInformation;
	}

	@Override
	public int getRequiredNumberOfParams() {
		threadCheck.checkCallingThreadAndRuntime();
		return functionInformation.getMandatoryArguments();
	}

	@Override
	public PHPValue getDocComment() {
		return docComment;
	}

	public void setDocComment(PHPValue docComment) {
		threadCheck.checkCallingThreadAndRuntime();
		this.docComment = docComment;
	}
	
	@Override
	public boolean isReturnByReference() {
		return false;
	}

	@Override
	public boolean hasHints() {
		return false;
	}
}
