package com.ibm.p8.engine.core;

import com.ibm.p8.engine.ast.InvocableDeclarationNode;
import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Invocable whose body is a CodeNode tree, run by call inside a fresh stack frame.
 */
public class UserSpaceInvocable extends UserOrBytecodeInvocable
{

    protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

    /**
     * Read once at class load; later changes to the option have no effect here.
     */
    private static boolean functionTrace = Options.getPHPFunctionTraceClass() != null;
    private static PHPFunctionTrace ft;
    static {
        try {
            String ftc = Options.getPHPFunctionTraceClass();
            if (ftc != null) {
                // The tracer class must implement PHPFunctionTrace and have an accessible
                // no-argument constructor.
                ft = (PHPFunctionTrace)Class.forName(ftc).newInstance();
            }
        } catch (Exception e) {
            functionTrace = false;
            e.printStackTrace();
        }
    }
    
    /** Name of the class in which the function is defined */
    private String declaringClassName = null;

    /** The doc comment, or false when it is not available */
    private PHPValue docComment = null; 
    
    /** Source code of the function */
    private CodeNode code;
    
    /*
     * True if passed $this as the name of a UserSpaceInvocableParamInfo. 
     */
    private boolean thisUsedAsParamName = false;

    
    public UserSpaceInvocable(InvocableDeclarationNode ast, ArrayList<UserSpaceInvocableParamInfo> inParameterInfoList, boolean inHasHints)
    {
        this.hasHints = inHasHints;
        this.functionName = ast.getFunctionName();
        this.fileName = ast.getFileName();
        this.startLineNumber = ast.getLineNumber();
        this.endLineNumber = ast.getEndLineNumber();
        String newDocComment = ast.getDocCommentString();
        // A missing doc comment is stored as PHP false, not null.
        if (newDocComment == null) {
            this.docComment = PHPValue.createBool(false);
        }
        else {
            this.docComment = PHPValue.createString(newDocComment);
        }
        isReturnByReference = ast.isReturnByReference();
        this.parameterInfoList = inParameterInfoList;
    }

    /**
     * Call the function: set up a new stack frame, bind the arguments to locals,
     * execute the body and push the return value onto the stack.
     */
    
    @Override
    public void call(RuntimeInterpreter runtime, int numArgsPassed, PHPValue baseObject, boolean isRetValRedundant) {
    
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] args = new Object [] {getFunctionName(), this};
            LOGGER.log(P8Level.DEBUG, "3052", args);
        }
        PHPStack stack = runtime.getStack();
        
        // Save the stack size before pushing new call
        int preCallStackSize = stack.size();
        // The index in the stack after which the arguments start
        int stackSizeWithoutArgs = preCallStackSize - numArgsPassed;
        
        PHPValue returnVal = null;
        try
        {
            // Create and set the new stack frame
            stack.setNewStackFrame(StackFrame.createNewStackFrame(runtime, stackSizeWithoutArgs, numArgsPassed, this, baseObject));

            // If hints then do checks
            if (this.hasHints()) {
                // Hints are checked before binding, while the values still sit on the stack.
                checkHints(runtime, stackSizeWithoutArgs, numArgsPassed);
            }
            // Now assign the arguments to local variables
            extractArguments(runtime, numArgsPassed);
    
            // If this call comes from an object, assign "this" to the object 
            if (baseObject != null) {
                // And assign the locals
                runtime.getLocals().assignValue("this", baseObject);
            }
            if (functionTrace) {
                ft.traceCall(this, runtime, numArgsPassed);
            }
            
            //Execute the actual code 
            code.execute(runtime);
            int postCallStackSize = stack.size();
            // The body leaves either nothing (no return value) or exactly one value.
            assert(postCallStackSize == preCallStackSize || postCallStackSize == preCallStackSize + 1) : "functionCall pushes " + (postCallStackSize - preCallStackSize); 
            // Get the return value from the stack ...
            if (preCallStackSize == postCallStackSize) {
                // Special case, null return
                returnVal = PHPValue.createNull();
            }
            else {
                returnVal = stack.pop();
            }
            
            if (functionTrace) {
                ft.traceReturn(runtime, returnVal);
            }
            // If we there was not a return by reference, then clone the returnValue if it is referenced.
            if (!isReturnByReference()) {
                // Unless returning by reference, a value still referenced elsewhere is copied so
                // the caller cannot alias the function's variables.
                returnVal = returnVal.cloneIfReferenced();
            }
            else {
                assert returnVal.isWritable() : "return by reference did not return a writable value.";
            }
        }
        finally
        {
            // Do the cleanup
            // First, restore the stack to how it was before any arguments were consumed
            stack.restoreStack(preCallStackSize);
            // Then pop of all the arguments and decrement their references
            while (stack.size() > stackSizeWithoutArgs) {
                PHPValue value = stack.pop();

                // Only decrement the references.
                value.decReferences();
            }
            assert(stack.size() == stackSizeWithoutArgs);
            stack.collapseStackFrame();
        }
        
        // Push the return value onto the stack
        stack.push(returnVal);
    }

    public ReflectionParameterInfo[] getReflectionParameterInfo() {
        Object[] parameterInfos = getParameterInfoList().toArray();
        ReflectionParameterInfo[] paramArray = new ReflectionParameterInfo[parameterInfos.length];
        for (int i = 0; i < parameterInfos.length; i++) {
            // Elements are cast one by one because toArray yields Object[], which cannot be cast
            // to this array type.
            paramArray[i] = (ReflectionParameterInfo)parameterInfos[i];
        }
        return paramArray;
    }

    /**
     * @return the name of the class in which the function is declared, or null.
     */
    public String getDeclaringClassName() {
        return declaringClassName;
    }

    public void setDeclaringClassName(String inDeclaringClassName) {
        declaringClassName = inDeclaringClassName;
    }

    @Override
    public boolean isInternalFunction() {
        return false;
    }
        
    /**
     * Get the number of parameters that are required during the
     * function call.
     * 
     * @return - The number of parameters that are required for
     *           a function call.
     */
    public int getRequiredNumberOfParams()
    {
        ArrayList<UserSpaceInvocableParamInfo> paramList = getParameterInfoList();

        int required = 0;
        for (UserSpaceInvocableParamInfo param : paramList)
        {
            // Counts only the leading parameters without defaults: ($a, $b = 1, $c) gives 1.
            if (!param.hasDefaultValue()) ++required;
            else return required;
        }
        return required;
    }

    /**
     * Get the doccomment of the invocable
     */
    public PHPValue getDocComment() {
        return docComment;
    }
    
    /**
     * Set the body code of this invocable.
     */
    public void setBodyCode(CodeNode bodyCode) {
        code = bodyCode;
    }

    /**
     * Get the unexecuted body code of this invocable.
     */
    public CodeNode getBodyCode() {
        return code;
    }

    /**
     * Record whether $this is used as a parameter name.
     */
    public void setThisUsedAsParamName(boolean thisUsedAsParamName) {
        this.thisUsedAsParamName = thisUsedAsParamName;
    }
    /**
     * @return True if $this is used as a parameter name, else false.
     */
    public boolean isThisUsedAsParamName() {
        return thisUsedAsParamName;
    }

}
