package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.ReflectionDeclarationInfo;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.XAPIPassSemantics;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Shared base for PHP-level invocables. It holds declaration data and parameter info, checks type
 * hints, binds arguments to locals and keeps static variables per runtime.
 */
public abstract class UserOrBytecodeInvocable implements Invocable, ReflectionDeclarationInfo, StaticVariableScope
{
    
    protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
    
    /** The name of the function */
    protected String functionName; 

    /**
     * Starting line in the PHP file from which this function is compiled.
     */
    protected int startLineNumber;
    
    /**
     * Ending line in the PHP file from which this function is compiled.
     */
    protected int endLineNumber;
    
    /**
     * File name from which this function is compiled.
     */
    protected String fileName;
    
    protected boolean isReturnByReference;

    /**
     * Lets call skip checkHints entirely when no parameter carries a hint.
     */
    protected boolean hasHints = false;
    
    /** Info on each parameter */
    protected ArrayList<UserSpaceInvocableParamInfo> parameterInfoList = null; 
    
    
    /**
     * Get the functionName 
     *
     * @return Returns the functionName.
     */
    public String getFunctionName()
    {
        return functionName;
    }

    /**
     * Get the last line number of the invocable
     *
     * @return Returns the last line number of the invocable
     */
    public int getEndLineNumber()
    {
        return endLineNumber;
    }

    /**
     * @return the file name from which the function is compiled
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * Get the first line number of the invocable
     *
     * @return Returns the first line number of the invocable
     */
    public int getStartLineNumber()
    {
        return startLineNumber;
    }

    /**
     * Select the message family in throwHint; these values must match its switch cases.
     */
    private static final int ARRAY_MESSAGE   = 1;
    private static final int OBJECT_MESSAGE1 = 2;
    private static final int OBJECT_MESSAGE2 = 3;
    
    /**
     * Check each parameter to see if the passed in values fulfill the
     * requirements set by the type hints.
     * 
     * This is to be done before the values are turned into locals.
     * 
     * @param runtime    the current interpreter object.
     * 
     */
    protected void checkHints(RuntimeInterpreter runtime, int stackSizeWithoutArgs, int numArgsPassed)
    {
        // Check each parameter if necessary
        for (int argPos = 0; argPos < getExpectedNumberOfParams(); argPos++)
        {
            // A hinted parameter whose hint class name is null is an array hint; otherwise the
            // name is a class or interface.
            if (isHinted(argPos)) {
                PHPValue.Types argType = null;
                PHPValue argValue = null;
                String hintName = getHintClassName(argPos);
                // Passed arguments sit on the stack from stackSizeWithoutArgs on; with 7 and three
                // passed they are at 7, 8 and 9.
                if (argPos < numArgsPassed) {
                    argValue = runtime.getStack().get(stackSizeWithoutArgs + argPos);
                    argType = argValue.getType();
                    
                      // First, since we know for certain what type is passed ...
                    if (argType == PHPValue.Types.PHPTYPE_NULL){
                          // If the default value is NULL, then always accept it.
                        PHPValue val = getDefaultValue(runtime, argPos);
                        // This evaluates the default expression just for the test. A null argument
                        // passes only when the declared default is itself NULL.
                        if ((val != null) && val.getType() == PHPValue.Types.PHPTYPE_NULL) {
                            continue;
                        }
                    }
                }
                else{
                  // A missing argument with a default skips the check. Without one, argType stays
                  // null and the error reports the type received as "none".
                  if (this.parameterInfoList.get(argPos).hasDefaultValue())
                      continue;
                }
                if (hintName == null) {
                    if (argType != PHPValue.Types.PHPTYPE_ARRAY) throwHint(runtime, ARRAY_MESSAGE, argPos + 1, getDeclaringClassName(), getFunctionName(), "array", (argType == null) ? "none" : argValue.getTypeName());
                }
                else {
                    if (argType != PHPValue.Types.PHPTYPE_OBJECT) { 
                        throwHint(runtime, OBJECT_MESSAGE1, argPos + 1, getDeclaringClassName(), getFunctionName(), hintName, (argType == null) ? "none" : argValue.getTypeName());
                    }
                    else if (!ObjectFacade.instanceOf(runtime, argValue, hintName)) {
                        // Reports the actual class of the passed object.
                        throwHint(runtime, OBJECT_MESSAGE2, argPos + 1, getDeclaringClassName(), getFunctionName(), hintName, ObjectFacade.getPHPClass(argValue).getName());
                    }
                }
            }
        }
    }
    
    /** @return The expected number of parameters passed in */
    @Override
    public int getExpectedNumberOfParams() {
        return getParameterInfoList().size();
    }
    
    /**
     * The site is Class::function, or only the function outside a class. The message carries the
     * caller's file and line, while the error location is this function's file and start line.
     */
    private void throwHint(RuntimeInterpreter runtime, int message, int param, String className, String function, String expectedType, String got) {
        String site;
        if (className != null) {
            site = className + "::" + function;
        }
        else {
            site = function;
        }
        String calledFromFile = runtime.getStack().getStackFrame().getCallingFileName();
        int calledOnLine = runtime.getStack().getStackFrame().getCallingLineNumber();
        Object insertValues[] = {param, site, expectedType, got, calledFromFile, calledOnLine};

        String errorMessageId;
        // Try to work out if the expected type is an interface
        Classes classes = runtime.getClasses();
        // Only a defined interface gets the interface wording; a hint naming an undefined type is
        // reported with the class wording.
        boolean expectedTypeIsInterface = classes.isClassDefined(expectedType, false) &&
            (classes.getPHPClass(expectedType).getType() == PHPClass.PHPClassType.INTERFACE);
        
        switch(message)
        {   
            case ARRAY_MESSAGE:
                errorMessageId = "Hints.ArrayMessage";
                break;
            case OBJECT_MESSAGE1:
                errorMessageId = expectedTypeIsInterface ? "Hints.InterfaceMessage1" : "Hints.ClassMessage1";
                break;
            case OBJECT_MESSAGE2:
                errorMessageId = expectedTypeIsInterface ? "Hints.InterfaceMessage2" : "Hints.ClassMessage2";
                break;
            default:
                // With assertions off, an unknown message kind raises nothing.
                assert false;
                return;
        }
        // 4096: catchable fatal error
        runtime.getErrorHandler().raiseError(4096, null, 
                errorMessageId, insertValues, getFileName(), this.getStartLineNumber());
    }
    
    /** @return the parameterInfoList. */
    public ArrayList<UserSpaceInvocableParamInfo> getParameterInfoList() {
        return parameterInfoList;
    }

    /**
     * Look at the arguments object on the stack and extract the arguments.
     *
     * @param runtime - The RuntimeInterpreter this function call is being made in
     * @param numPassedArgs the number of arguments passed to the function.
     */
    protected void extractArguments(RuntimeInterpreter runtime, int numPassedArgs) {
        // Each declared parameter is bound to a local from the passed argument, else the evaluated
        // default, else a missing-parameter warning. Arguments past the declared count are not
        // bound here.
        ArrayList<UserSpaceInvocableParamInfo> declaredArgInfoList = getParameterInfoList();
        int numDeclaredArgs = declaredArgInfoList.size();
        
        PHPStack stack = runtime.getStack();
        // The argument index comes from the current frame, so this must run after the call's new
        // stack frame is set.
        int currentArgStackPos = stack.getStackFrame().getArgIndex();
        PHPValue parameterValue;
        for (int currentArgPos = 0; currentArgPos < numDeclaredArgs; currentArgPos++) {
            UserSpaceInvocableParamInfo currentArgInfo = declaredArgInfoList.get(currentArgPos);
            if (currentArgPos < numPassedArgs) // check if argument was passed
            {
                // if so, assign it to a variable on the PHPLocals object
                parameterValue = stack.get(currentArgStackPos++);
                assert (parameterValue.getReferences() > 0) : "Argument was not correctly prepared: had refcount 0";
                // Reference arguments are bound with assignRef so writes in the body reach the
                // caller's variable.
                if (parameterValue.isRef()) {
                    // Assign arguments as references
                    runtime.getLocals().assignRef(currentArgInfo.getName(), parameterValue);
                }
                else {
                    runtime.getLocals().assignValue(currentArgInfo.getName(), parameterValue);
                }
            }
            else if (currentArgInfo.hasDefaultValue()) {
                // if not, and it has a default value, assign that
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] args = new Object [] {currentArgPos, this};
                    LOGGER.log(P8Level.DEBUG, "3051", args);
                }
                // The default value code pushes its value on the stack; it is popped
                // and returned here.
                PHPValue defaultValue = currentArgInfo.getDefaultValue(runtime);
                // assign if to a variable on the PHPLocals object
                runtime.getLocals().assignValue(currentArgInfo.getName(), defaultValue);
            }
            else {
                // if not, and it lacks a default value, error
                String[] activeClassInfo = stack.getActiveClass();
                // Raises warning level 2 and leaves the local unassigned; the remaining parameters
                // are still bound.
                Object insertValues[] = {currentArgPos + 1, activeClassInfo[0] + activeClassInfo[1] + stack.getActiveFunction(),
                                            stack.getStackFrame().getCallingFileName(), stack.getStackFrame().getCallingLineNumber()};
                // 2: warning
                runtime.getErrorHandler().raiseError(2, null, 
                        "Function.MissingParam", insertValues, getFileName(), this.getStartLineNumber());
            }
        }
    }
    
     
    /**
     * Get the expected (if any) hinted class name for argument pos.
     * 
     * @param   pos - The position of the argument to retrieve.
     * @returns The name of the hinted class or null if there's no hint.
     */
    public String getHintClassName(int pos)
    {
        String name = null;
        // Out-of-range positions give null; isHinted is false there, so checkHints never reads
        // this as an array hint.
        if (pos < getParameterInfoList().size())
        {
            name = getParameterInfoList().get(pos).getHintClassName();
        }
        return name;
    }
    
    /**
     * Check if the argument has a hint.
     * 
     * @param   pos - The position of the argument to check.
     * @returns True if the argument has a type hint, else false.
     */
    public boolean isHinted(int pos)
    {
        if (pos < getParameterInfoList().size())
        {
            return getParameterInfoList().get(pos).isHinted();
        }
        return false;
    }
    
    /**
     * Checks whether the function has hints.
     * @return true if it does.
     */
    public boolean hasHints()
    {
        return hasHints;
    }

    /**
     *  Return true if this function / method has a return by reference.
     */
    public boolean isReturnByReference()
    {
        return isReturnByReference;
    }

    /**
     * Get the default value of an argument with index "index". Returns null if
     * the argument was not found or it does not have a default value.
     * 
     * @param index
     * @return
     */
    public PHPValue getDefaultValue(RuntimeInterpreter runtime, int index) {
        ArrayList<UserSpaceInvocableParamInfo> declaredArgInfoList = getParameterInfoList();
        int numDeclaredArgs = declaredArgInfoList.size();
        // The default expression runs again through the stack on every call, so each result is
        // freshly evaluated.
        if (index >= numDeclaredArgs) return null;
        UserSpaceInvocableParamInfo currentArgInfo = declaredArgInfoList.get(index);
        if (!currentArgInfo.hasDefaultValue()) return null;
        return currentArgInfo.getDefaultValue(runtime);
    }

    /**
     * Get the pass semantics of indexed parameter.
     *
     * @param pos 
     * @return ByReference if argument is passed by reference, ByValue otherwise.
     */
    public XAPIPassSemantics getParameterPassSemantics(int pos)
    {
        // Positions past the declared parameters are treated as by-value.
        if (pos < getParameterInfoList().size())
        {
            if (getParameterInfoList().get(pos).isPassedByRef())
            {
                return XAPIPassSemantics.ByReference;
            }
        }
        return XAPIPassSemantics.ByValue;
    }


    @Override
    public void addStaticVariable(RuntimeInterpreter runtime, String varName, PHPValue initialValue)
    {
        getStaticVariables(runtime).assignValue(varName, initialValue);
    }

    @Override
    public PHPValue getStaticVariablesForReflection(RuntimeInterpreter runtime)
    {
    
        return getStaticVariables(runtime).getAsPHPArray();
    }

    private VarMapPHPArray getStaticVariables(RuntimeInterpreter runtime)
    {
        // Statics are held by the runtime keyed by this invocable, so each RuntimeInterpreter has
        // its own set.
        return runtime.getLocalStaticVariables(this);
    }

    @Override
    public void loadStaticVariable(RuntimeInterpreter runtime, String varName)
    {
        VarMapPHPArray staticVariables = getStaticVariables(runtime);
        // The variable must have been added through addStaticVariable before it is loaded.
        assert(staticVariables.isVariable(varName)) ;
        PHPValue staticValue = staticVariables.getWritable(varName);
        // Binding the local by reference to the static slot makes writes in the body persist to
        // the next call.
        runtime.getLocals().assignRef(varName, staticValue);
    }

}
