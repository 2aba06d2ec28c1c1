package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 *
 * This class stores information about an argument for a function or method.
 *
 *
 */
public final class ArgumentInformationImpl implements ArgumentInformation, ReflectionParameterInfo {

    /**
     * Defaults stay in effect until set: Integer type, no name, no default value, passed by value.
     */
    private XAPIValueType argumentType = XAPIValueType.Integer;
    private String argumentName = null;
    private XAPIValue defaultValue = null;
    private XAPIPassSemantics passSemantics = XAPIPassSemantics.ByValue;
    private String hintClassName = null;
    private ThreadCheck threadCheck;

    /**
    * Constructs a new Argument with the Integer type and no name or default value, passed by value.
    *
    * @param threadCheck instance of object.
    */
    public ArgumentInformationImpl(final ThreadCheck threadCheck){
        this.threadCheck = threadCheck;
    }

    /**
     * @return the default value for this argument or null if none is set.
     */
    @Override
    public XAPIValue getDefaultValue(){
        // Every accessor checks the calling thread and runtime before touching state.
        threadCheck.checkCallingThreadAndRuntime();
        return defaultValue;
    }

    /**
     * Sets the default value for this argument.
     *
     * @param value to set.
     */
    @Override
    public ArgumentInformation setDefaultValue(final XAPIValue value){
        threadCheck.checkCallingThreadAndRuntime();
        this.defaultValue = value;
        // Setters return this so calls can be chained.
        return this;
    }

    /**
     * @return the type of this argument.
     */
    @Override
    public XAPIValueType getArgumentType(){
        threadCheck.checkCallingThreadAndRuntime();
        return argumentType;
    }

    /**
     * Sets the type for this argument.
     *
     * @param type to set.
     */
    @Override
    public ArgumentInformation setArgumentType(final XAPIValueType type){
        threadCheck.checkCallingThreadAndRuntime();
        this.argumentType = type;
        return this;
    }

    /**
     * @return the pass semantics for this argument.
     */
    @Override
    public XAPIPassSemantics getPassSemantics(){
        threadCheck.checkCallingThreadAndRuntime();
        return passSemantics;
    }

    /**
     * Sets the pass semantics for this argument.
     *
     * @param semantics the pass semantics to set.
     */
    @Override
    public ArgumentInformation setPassSemantics(final XAPIPassSemantics semantics){
        threadCheck.checkCallingThreadAndRuntime();
        this.passSemantics = semantics;
        return this;
    }

    /**
     * @return true if the argument is passed, or preferably passed, by reference.
     */
    @Override
    public boolean passedByReference() {
        threadCheck.checkCallingThreadAndRuntime();
        // Goes through getPassSemantics, so the thread check runs a second time.
        XAPIPassSemantics semantics = getPassSemantics();
        // PreferByReference counts as by reference, as does ByReference; every other semantic is
        // by value.
        if (semantics == XAPIPassSemantics.ByReference || semantics == XAPIPassSemantics.PreferByReference) {
            return true;
        }
        return false;
    }

    /**
     * @return the default value for this argument or null if none is set.
     */
    @Override
    public PHPValue getDefaultPHPValue(){
        threadCheck.checkCallingThreadAndRuntime();
        if (defaultValue != null) {
            // Requires the default value to be an XAPIValueImpl; any other XAPIValue
            // implementation fails the cast with a ClassCastException.
            return ((XAPIValueImpl)defaultValue).getValue();
        } else {
            return null;
        }
    }

    /**
     * Gets the hint class name for an ArgumentInformation instance.
     *
     * @return the classname to check against for function arguments.
     */
    @Override
    public String getHintClassName(){
        threadCheck.checkCallingThreadAndRuntime();
        return hintClassName;
    }

    /**
     * Sets the hint class name for this argument. This is the classname to check against for function arguments.
     *
     * @param name to set.
     */
    @Override
    public ArgumentInformation setHintClassName(final String name){
        threadCheck.checkCallingThreadAndRuntime();
        this.hintClassName = name;
        return this;
    }

    /**
     * @return the argument name for this argument.
     */
    @Override
    public String getName(){
        threadCheck.checkCallingThreadAndRuntime();
        return argumentName;
    }

    /**
     * Sets the argument name for this argument.
     *
     * @param name to set.
     */
    @Override
    public ArgumentInformation setName(final String name){
        threadCheck.checkCallingThreadAndRuntime();
        this.argumentName = name;
        return this;
    }

}
