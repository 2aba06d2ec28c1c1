package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.parser.gencode.CodeNode;

/**
 * Declaration data for one user-space parameter. A default exists exactly when defaultValueCode is
 * set.
 */
public class UserSpaceInvocableParamInfo implements ReflectionParameterInfo
{

    /** Name of the parameter */
    private String name;

    /** Flag indicating if the argument is type hinted */
    private boolean isHinted = false;
    
    /** The hinted class (null if not hinted) */
    private String hintClassName = null;
        
    /** If the argument is being passed as a reference */
    private boolean isRef;

    /**
     * The Node that represents the default value of the argument,
     * if any. 
     */
    private CodeNode defaultValueCode = null;

    public UserSpaceInvocableParamInfo(String inName, String inHintClassName, boolean inIsHinted, boolean inIsRef, CodeNode inDefaultValueNode)
    {
        this.name = inName;
        this.isRef = inIsRef;
        this.isHinted = inIsHinted;
        this.hintClassName = inHintClassName;
        this.defaultValueCode = inDefaultValueNode;
    }
    
    /**
     * @return The current value of the isRef member
     */
    
    public boolean isPassedByRef() {
        return isRef;
    }
    
    /**
     * @return The parameter name
     */
    public String getName() {
        return name;
    }
        
    /**
     * @return The name of the class the argument is hinted with. Null if not hinted.
     */
    public String getHintClassName()
    {   
        return hintClassName;
    }
    
    /**
     * @return True if the parameter is hinted.
     */
    public boolean isHinted()
    {
        return isHinted;
    }
    
    /**
     * @return True if the parameter has a default value.
     */
    public boolean hasDefaultValue()
    {
        return (defaultValueCode != null);
    }
    
    /**
     * Get the node that defined the default value of the parameter.
     * 
     * @return The Node that represents the default value of the parameter.
     */
    public CodeNode getDefaultValueNode()
    {
        return defaultValueCode;
    }
    
    /**
     * Execute the Node that was modeling the default value to get back the value.
     * 
     * @param runtime - The RuntimeInterpreter that is executing the parameter.
     */
    public PHPValue getDefaultValue(RuntimeInterpreter runtime)
    {
        // Runs the default expression on every call, so it is evaluated afresh each time. The code
        // must push exactly one value, which is popped and returned.
        assert defaultValueCode != null : "Tried to get default value of an argument that doesn't have one.";
        PHPStack stack = runtime.getStack();
        int stackSize = stack.size(); 
        defaultValueCode.execute(runtime);
        assert stack.size() == stackSize + 1;
        return runtime.getStack().pop();
    }
    

    /**
     * @return true if the parameter is passed by reference (&).
     */
    public boolean passedByReference() 
    {
        return isPassedByRef();
    }
    

    /**
     * @return always null.
     */
    public PHPValue getDefaultPHPValue()
    {
        // Defaults are held only as code; callers that need the value use
        // getDefaultValue(runtime).
        return null;
    }

}
