package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.gencode.CodeNode;

import java.io.File;
import java.text.MessageFormat;

/**
 * StackFrame class
 * 
 * An instance of this class represents one entry in the regular stack used by 
 * function calls.
 * 
 * Dedicated instances are used for a include() or eval() invocation. 
 */
public final class StackFrame {
    
    /**
     * The object the frame's function runs on. It is null for the first frame and for frames
     * created without an object.
     */
    private PHPValue baseObject;

    private CodeNode activeCode;
    
    /** Stack frame variables.  This may be a VarMapPHPArray. */
    private VarMap variables;
    
    /**
     * This is the number of argument operands for this frame. Include and eval frames copy it from
     * their caller.
     */
    private int numArgs;

    /**
     * Arguments start at this index in the operand stack. With argIndex 5 and numArgs 3, the
     * arguments are operands 5, 6 and 7.
     */
    private int argIndex;
    
    /**
     * Only the first frame has no caller. The file, line and directory lookups recurse through
     * this link until they reach it.
     */
    private StackFrame callingStackFrame;
    
    private RuntimeInterpreter runtime;
    
    private PHPClass activeClass;
    
    private Invocable function;
    
    /* the StackFrameType defines which type of function is executed in the opcodes of
     * this stack frame
     */
    public static enum StackFrameType{
    	EVAL, INCLUDE, INCLUDE_ONCE, REQUIRE, REQUIRE_ONCE, CALL, OTHER;
    };

    private StackFrameType stackFrameType;

    /** The function name used for a CALL stack frame. */
    private String functionName;
    
    /**
     * Instances come only from the static factory methods, which set every field themselves.
     */
    private StackFrame(){
    }
    
    /**
     * This function creates the First stack frame, it has null parent and null function reference.
     * Its variables are backed by the GLOBALS super global.
     */
    public static StackFrame createFirstStackFrame(RuntimeInterpreter runtime){
        StackFrame firstStackFrame = new StackFrame();
        firstStackFrame.runtime = runtime;
        PHPValue globalsArray = runtime.getSuperGlobals().get("GLOBALS");
        // Backing the first frame's variables with GLOBALS makes top-level variables and GLOBALS
        // entries the same storage.
        firstStackFrame.variables = new VarMapPHPArray(globalsArray);
        firstStackFrame.numArgs = 0;
        firstStackFrame.argIndex = 0;
        firstStackFrame.callingStackFrame = null;
        firstStackFrame.activeCode = null;
        firstStackFrame.function = null;
        firstStackFrame.stackFrameType = StackFrameType.OTHER;
        firstStackFrame.baseObject = null;
        firstStackFrame.activeClass = null;
        return firstStackFrame;
    }
    
    /**
     * Creates a new stack frame instance for a function call.
     * @param runtime The current script runtime instance.
     * @param argIndex The first index into the operand stack for the function call.
     * @param argCount The number if arguments operands for the function call.
     * @param callee the function being invoked
     * @param baseObject the object the function is invoked on, or null
     * @return the new stack frame
     */
    public static StackFrame createNewStackFrame(RuntimeInterpreter runtime, int argIndex, int argCount, Invocable callee, PHPValue baseObject){

        assert callee != null;
        // prepare operation of the PHP stack instance
        PHPStack stack = runtime.getStack();
        // A calling frame must already be on the stack, because the new frame takes it as its
        // caller.
        assert stack.getStackFrame() != null;
        
        StackFrame newStackFrame = new StackFrame();
        newStackFrame.runtime = runtime;
        
        // create the hash table for the variables
        newStackFrame.variables = new VarMapHash();
        
        // initialize the new stack frame
        newStackFrame.numArgs = argCount;
        newStackFrame.argIndex = argIndex;
        // The caller is whatever frame is current when this one is created. This method does not
        // push the new frame.
        newStackFrame.callingStackFrame = stack.getStackFrame();
        newStackFrame.function = callee;
        newStackFrame.stackFrameType = StackFrameType.OTHER;
        newStackFrame.baseObject = baseObject;
        // Active code stays null until setActiveCode is called. Until then, line and file lookups
        // fall back to the caller.
        newStackFrame.activeCode = null;
        
        //Set the active class
        if (callee.getDeclaringClassName() != null){
        	Classes classes = runtime.getClasses();
        	// The active class follows the function's declaring class, not the runtime class of
        	// the base object.
        	newStackFrame.activeClass = classes.getPHPClass(callee.getDeclaringClassName(), false);
        }
        else{
        	newStackFrame.activeClass = null;
        }
        
        return newStackFrame;
    }
    
    /**
     * Create a stack frame instance using the given arguments. This stackframe is used for
     * internal function invocations.
     * The stack frame serves for the following purposes:
     * 
     * - Add the stack frame to the call stack so that function names and the active file name
     *   and line number is provided correctly when an error or exception is raised in the
     *   stack frame
     * - Have a stack frame instance to be able to handle function arguments
     * 
     * The variables and active code are shared with the calling stack frame.
     * 
     * @return a new stack frame of type OTHER
     */
    public static StackFrame createNonUserFunctionStackFrame(RuntimeInterpreter runtime,
    														 int argIndex,
    														 int argCount,
                                                             Invocable callee,
    														 PHPValue baseObject)
    {
        assert callee.isInternalFunction();
        
        // prepare operation of the PHP stack instance
        PHPStack stack = runtime.getStack();
        assert stack.getStackFrame() != null;
        
        StackFrame newStackFrame = new StackFrame();
        newStackFrame.runtime = runtime;
        
        // initialize the new stack frame
        newStackFrame.callingStackFrame = stack.getStackFrame();
        newStackFrame.function = callee;
        newStackFrame.numArgs = argCount;
        newStackFrame.argIndex = argIndex;
        
        newStackFrame.stackFrameType = StackFrameType.OTHER;
        
        // The frame shares the caller's variable table and active code. Variable writes made under
        // this frame land in the caller's scope.
        newStackFrame.variables = newStackFrame.callingStackFrame.getVariables();
        newStackFrame.activeCode = newStackFrame.callingStackFrame.getActiveCode();
        
        // A function with no declaring class takes the caller's object and class, so no base
        // object may be passed for it.
        if (newStackFrame.function.getDeclaringClassName() == null){
        	assert baseObject == null;
        	newStackFrame.baseObject = newStackFrame.callingStackFrame.getActiveObject();
        	newStackFrame.activeClass = newStackFrame.callingStackFrame.getActiveClass();
        }
        else{
        	newStackFrame.baseObject = baseObject;
        	Classes classes = runtime.getClasses();
        	newStackFrame.activeClass = classes.getPHPClass(callee.getDeclaringClassName(), false);
        }
        
        return newStackFrame;
    }
    
    /**
     * Create a stack frame instance using the given arguments. This specialized stackframe of type CALL
     * is used while invoking a callback by function name.
     */
    public static StackFrame createCallDummyStackFrame(RuntimeInterpreter runtime,
														     int argIndex,
														     int argCount,
														     String functionName,
														     PHPValue baseObject)
     {
         StackFrame specialStackFrame = new StackFrame();
         PHPStack stack = runtime.getStack();
         
         specialStackFrame.runtime = runtime;
         // The frame has no Invocable. getFunctionName reports the stored name instead.
         specialStackFrame.callingStackFrame = stack.getStackFrame();
         
         specialStackFrame.stackFrameType = StackFrameType.CALL;
         specialStackFrame.functionName = functionName;
         specialStackFrame.numArgs = argCount;
         specialStackFrame.argIndex = argIndex;
         
         specialStackFrame.function = null;
         specialStackFrame.baseObject = baseObject;
		 // Unlike other frames, the active class here is the object's own class rather than a
		 // declaring class.
		 specialStackFrame.activeClass = (baseObject == null) ? null : 
			 ObjectFacade.getPHPClass(baseObject);
		 specialStackFrame.variables = specialStackFrame.callingStackFrame.getVariables();
		 // With no active code, this frame reports the caller's line and file.
		 specialStackFrame.activeCode = null;
        
        // Return the new stack frame.        
        return specialStackFrame;
     }
    
    /**
     * Code run by include or eval sees the caller's variables, arguments, function, object and
     * class. Only the frame type and active code differ from the caller.
     */
    public static StackFrame createIncludeOrEvalStackFrame(RuntimeInterpreter runtime, StackFrameType includeOrEval){
    	
    	StackFrame specialStackFrame = new StackFrame();
        
        // Configure some flags    
        specialStackFrame.stackFrameType = includeOrEval;

        // Need to access a calling stack frame.
        PHPStack stack = runtime.getStack();
        
        // Just initialize a very minimalistic stack frame. Note that this stack frame shares the local 
        // variable table of the calling stack frame.
        specialStackFrame.runtime = runtime;
        specialStackFrame.callingStackFrame = stack.getStackFrame();
        specialStackFrame.variables = specialStackFrame.callingStackFrame.getVariables();
        specialStackFrame.numArgs = specialStackFrame.callingStackFrame.numArgs;
        specialStackFrame.argIndex = specialStackFrame.callingStackFrame.argIndex;
        specialStackFrame.function = specialStackFrame.callingStackFrame.function;
        specialStackFrame.baseObject = specialStackFrame.callingStackFrame.baseObject;
        specialStackFrame.activeClass = specialStackFrame.callingStackFrame.activeClass;
        specialStackFrame.activeCode = null;
        
        // Return the new stack frame.        
        return specialStackFrame;
    }
    
    /**
     * Returns the line number of the active code, or the calling line number if no
     * code is active in this frame.
     * 
     * @return the current line number of the active code
     */
    public int getCurrentLineNumber(){
    	// Walks up the callers until one has active code. If none has, the first frame ends the
    	// walk with 0.
    	if(activeCode != null){
    		return activeCode.getLineNumber();
    	}
    	else{
    		return getCallingLineNumber();
    	}
    }
    
    /**
     * Returns the current line number of the calling stack frame.
     * 
     * @return the calling line number, or 0 for the first frame
     */
    public int getCallingLineNumber(){
        if(callingStackFrame != null){
            return callingStackFrame.getCurrentLineNumber();
        } 
        else{
        	return 0;
        }
    }
    
    /**
     * Build the current file name using, depending on the stack frame type.
     * 
     * @return current file name
     */
    public String getCurrentFileName(){
        String activeFileName = null;
        
        switch(stackFrameType){

        
        // The eval name is built from the caller's file and line. For caller "a.php" at line 12 it
        // gives "a.php(12) : eval()'d code", because MessageFormat turns '' into one quote.
        case EVAL:
            // for eval, the file name is a prepared name "<callingfile>({line}) : eval()''d code" 
        	String EVAL_OUTPUT = "{0}({1}) : eval()''d code";
        	Object[] inserts = new Object[]{getCallingFileName(), getCallingLineNumber()};
        	// MessageFormat formats the line with the default locale, so line 1234 may appear as
        	// "1,234".
        	activeFileName = MessageFormat.format("{0}({1}) : eval()''d code", inserts);
		break;
                    
        case INCLUDE:
        case INCLUDE_ONCE:
        case REQUIRE:
        case REQUIRE_ONCE:
        case OTHER:
        default:
        	// Frames of every other type use their own code's file name when known, else the
        	// caller's. At the first frame this bottoms out in "".
        	if(activeCode != null){
        		activeFileName = activeCode.getFileName();
        		if(activeFileName != null){
        			return activeFileName;
        		}
        	}
        	activeFileName = getCallingFileName();
        	break;
        }
        
        return activeFileName;
    }
    
    /**
     * Returns the current file name of the calling stack frame.
     * 
     * @return Calling file name 
     */
    public String getCallingFileName(){
        if (callingStackFrame != null) {
            return callingStackFrame.getCurrentFileName();
        } else {
            String callingFileName = "";
            return callingFileName;
        }
    }
    
    /**
     * Returns the name of the currently active script directory
     * The directory name is taken from the active code's filename or if this is no present the from the calling stack frame.
     * 
     * @return Name of directory or "" if not given
     */
    public String getCurrentScriptDirectory(){
        String currentScriptDirectory = ""; // empty string
        
        if(activeCode != null){
            String fileName = activeCode.getFileName();
            if(fileName != null){
                // getParent returns null for a bare file name with no directory part. In that case
                // the caller's directory is used.
                currentScriptDirectory = (new File(fileName)).getParent();
                if(currentScriptDirectory != null){
                    return currentScriptDirectory;
                }
            }
        }
        
        currentScriptDirectory = getCallingScriptDirectory();
        
        return currentScriptDirectory;
    }
    
    /**
     * Returns the name of the currently active script directory
     * Note that the detection goes down the stack and skips itself.
     *  
     * @return Name of directory or "" if not given
     */
    public String getCallingScriptDirectory(){
        if (callingStackFrame != null) {
            return callingStackFrame.getCurrentScriptDirectory();
        } else {
            String callingScriptDirectory = "";
            return callingScriptDirectory;
        }
    }
    

    /**
     * @return returns the calling stack frame.
     */
    public StackFrame getCallingStackFrame(){
        return callingStackFrame;
    }
    
    /**
     * Returns true if this stack frame has no calling stack frame.
     */
    public boolean isFirstFrame(){
        if (null == callingStackFrame){
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * Returns the function name of the frame.
     */
    public String getFunctionName() {
    	
    	// CALL frames have no Invocable, so their name comes from the string given at creation.
    	if (stackFrameType == StackFrameType.CALL){
    		return functionName;
    	}
    	
    	if (function != null){
    		return function.getFunctionName();
    	}
    	
    	// The result is empty for the first frame and for include or eval frames made directly
    	// under it.
    	String retVal = "";
    	return retVal;
    }
    
    /**
     * Walks down the calling stack frames to the nearest function that is a StaticVariableScope.
     * If none is found, the runtime interpreter is the scope.
     * 
     * @return The active StaticVariableScope.
     */
    public StaticVariableScope getStaticVariableScope(){
        
        // Include and eval frames copy the caller's function, so they resolve to the same scope as
        // the caller.
        StackFrame frameToUse = this;
        
        // The walk ends at the first frame whose function is null or a StaticVariableScope. The
        // first frame always has a null function, so the loop terminates. CALL frames also have a
        // null function, so the walk stops there and returns the runtime.
        while (frameToUse.function != null 
                && !(frameToUse.function instanceof StaticVariableScope)){
            frameToUse = frameToUse.callingStackFrame;
        }   
        
        if(frameToUse.function != null)
        	return (StaticVariableScope) frameToUse.function;
        
        else return runtime;
        
    }
        

    public int getNumArgs() {
        return numArgs;
    }

    public int getArgIndex() {
        return argIndex;
    }

    public VarMap getVariables() {
        return variables;
    }

    public RuntimeInterpreter getRuntime() {
        return runtime;
    }
    
    public StackFrameType getStackFrameType(){
    	return stackFrameType;
    }

    public PHPClass getActiveClass() {
		return activeClass;
	}

	public void setActiveClass(PHPClass newActiveClass) {
		activeClass = newActiveClass;
	}
	
	/**
	 * Returns null when the frame has no active class.
	 */
	public String getActiveClassName(){
		PHPClass activeClass = getActiveClass();
		if (activeClass != null){
			return activeClass.getName();
		}
		return null;
	}

	public PHPValue getActiveObject(){
		return baseObject;
	}
	
	public void setActiveCode(CodeNode code){
		activeCode = code;
	}
	
	public CodeNode getActiveCode(){
		return activeCode;
	}
	
	/**
	 * Returns false for frames without an Invocable, such as the first frame and CALL frames.
	 */
	public boolean isInternalFunction(){
		if (function == null){
			return false;
		}
		return function.isInternalFunction();
	}
}
