/*
 * Holds the reflection description of one XAPI function: its name, extension, Java method name,
 * aliases, token, reflected Java method, argument counts and per-argument details. Every getter
 * and setter first calls checkCallingThreadAndRuntime on the ThreadCheck supplied at construction,
 * and each setter returns this so calls can be chained. loadArgumentInfoFromAnnotation fills the
 * counts, the default pass semantics and the argument array from an XAPIArguments annotation. It
 * builds one ArgumentInformationImpl per annotated position. Arrays passed to the setters are
 * stored as given, and the getters return those same references.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIArgument;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * XAPI function information.
 *
 */
public final class FunctionInformationImpl implements FunctionInformation{
    /**
     * Passed on to every ArgumentInformationImpl this object creates, so argument objects run the
     * same thread and runtime check as the function itself.
     */
    private ThreadCheck threadCheck;
    private String methodName;
    private ExtensionInformation extension;
    private String functionName;
    private int extensionId;
    private Object functionToken;
    /**
     * Stays ByValue until setDefaultPassSemantics or loadArgumentInfoFromAnnotation replaces it.
     */
    private XAPIPassSemantics defaultPassSemantics = XAPIPassSemantics.ByValue;
    /**
     * Per-argument details in positional order, replaced as a whole by setArguments; getArguments
     * casts this array to XAPIArgument[].
     */
    private ArgumentInformation[] argumentInformation;
    /**
     * Stays 0 until set; it is never checked against maximumArguments.
     */
    private int mandatoryArguments = 0 ;
    private String[] functionAliases;
    private Method reflectionMethod;
    /**
     * Stays -1 until setMaximumArguments or the annotation sets it.
     */
    private int maximumArguments = -1;

    /**
     * XAPI component logger, used here only for the DEBUG message written for each annotated
     * argument.
     */
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
    /**
     * Written to the debug log in place of a default value when the annotation has no default at
     * that position.
     */
    private static final String NULL_DISPLAY_VALUE = "<null>";

    /**
     * Constructor
     * @param threadCheck
     */
    public FunctionInformationImpl(ThreadCheck threadCheck) {
        this.threadCheck = threadCheck;
        // Both arrays start empty, so their getters return an empty array rather than null before
        // anything is loaded or set.
        this.argumentInformation =  new ArgumentInformation[0];
        this.functionAliases = new String[0];
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#loadArgumentInfoFromAnnotation(com.ibm.phpj.xapi.annotations.XAPIArguments)
     */
    public void loadArgumentInfoFromAnnotation(XAPIArguments argumentAnnotation) {
        // The assertion runs only when assertions are enabled; otherwise a null annotation fails
        // with NullPointerException on the next line.
        assert(argumentAnnotation != null);

        int mandatoryCount              = argumentAnnotation.MandatoryArguments();
        XAPIPassSemantics defaultSemantics     = argumentAnnotation.DefaultPassSemantics();
        String[] argumentNames          = argumentAnnotation.ArgumentNames();
        int maximumCount                = argumentAnnotation.MaximumArguments();
        XAPIValueType[] argumentTypes         = argumentAnnotation.DefaultValueTypes();
        String[] defaultValues          = argumentAnnotation.DefaultValues();
        XAPIPassSemantics[] passSemantics     = argumentAnnotation.PassSemantics();
        String[] hintClassNames = argumentAnnotation.HintClassNames();

        // These values go through the setters, so the thread and runtime check runs before any
        // state changes.
        this.setMandatoryArguments(mandatoryCount);
        this.setDefaultPassSemantics(defaultSemantics);
        this.setMaximumArguments(maximumCount);

        ArrayList<ArgumentInformation> functionArguments = new ArrayList<ArgumentInformation>();

        // The argument count is the longest of the types, defaults and pass-semantics arrays;
        // names and hint class names never add positions. Example: 2 types, 3 defaults and 1
        // semantics give 3 arguments, and a fourth argument name would be ignored.
        int numAnnotatedArguments = Math.max(argumentTypes.length, Math.max(defaultValues.length, passSemantics.length));

        for (int index = 0; index < numAnnotatedArguments; index++) {
            ArgumentInformation argumentDetails = new ArgumentInformationImpl(this.threadCheck);

            // Each property is applied only where its array reaches this index; otherwise the
            // ArgumentInformationImpl keeps its own default for that property.
            if (index < argumentTypes.length) {
                argumentDetails.setArgumentType(argumentTypes[index]);
            }

            if (index < passSemantics.length) {
                argumentDetails.setPassSemantics(passSemantics[index]);
            }

            if (index < hintClassNames.length) {
                argumentDetails.setHintClassName(hintClassNames[index]);
            }

            if (index < argumentNames.length) {
                argumentDetails.setName(argumentNames[index]);
            }

            // This step must come after the type is set, because createDefaultValue converts the
            // default string using argumentDetails.getArgumentType(). Reordering it would convert
            // against the argument's unset default type.
            if (index < defaultValues.length) {
                XAPIValue value = TypeConvertor.createDefaultValue( defaultValues[index],
                                                                    argumentDetails.getArgumentType());

                argumentDetails.setDefaultValue(value);
            }

            // The insert array is built only when DEBUG is enabled, so normal loading skips the
            // allocation.
            if(LOGGER.isLoggable(P8Level.DEBUG)) {
                String defaultValue = NULL_DISPLAY_VALUE;

                if (index < defaultValues.length) {
                   defaultValue = defaultValues[index];
                }

                // Inserts are the position, the argument type, the raw default string or <null>,
                // the pass semantics and the function's mandatory count.
                Object inserts[] = new Object[] { index,
                                                  argumentDetails.getArgumentType(),
                                                  defaultValue,
                                                  argumentDetails.getPassSemantics(),
                                                  this.getMandatoryArguments() };
                LOGGER.log(P8Level.DEBUG , "5529", inserts);
            }

            functionArguments.add(argumentDetails);
        }

        // The list is copied into an array and stored through setArguments, which replaces any
        // arguments set earlier.
        int argumentsLength = functionArguments.size();
        this.setArguments(functionArguments.toArray(new ArgumentInformation[argumentsLength]));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setDefaultPassSemantics(com.ibm.phpj.reflection.XAPIPassSemantics)
     */
    public FunctionInformation setDefaultPassSemantics(XAPIPassSemantics passSemantics){
        // Every accessor begins with this check, so no state is read or written from a thread or
        // runtime that ThreadCheck rejects.
        threadCheck.checkCallingThreadAndRuntime();
        this.defaultPassSemantics = passSemantics;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getDefaultPassSemantics()
     */
    public XAPIPassSemantics getDefaultPassSemantics(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.defaultPassSemantics;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setFunctionName(java.lang.String)
     */
    public FunctionInformation setFunctionName(String name){
        threadCheck.checkCallingThreadAndRuntime();
        this.functionName = name;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setExtensionId(int)
     */
    public FunctionInformation setExtensionId(int extensionId){
        threadCheck.checkCallingThreadAndRuntime();
        this.extensionId = extensionId;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getFunctionName()
     */
    public String getFunctionName(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.functionName;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getExtensionId()
     */
    public int getExtensionId(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.extensionId;
    }

    /*
     * (non-javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setFunctionToken(Object)
     */
    public FunctionInformation setFunctionToken(Object token){
        threadCheck.checkCallingThreadAndRuntime();
        this.functionToken = token;
        return this;
    }

    /*
     * (non-javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getFunctionToken()
     */
    public Object getFunctionToken(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.functionToken;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getReflectionMethod()
     */
    public Method getReflectionMethod() {
        threadCheck.checkCallingThreadAndRuntime();
        return this.reflectionMethod;
    }

    /**
     * Returns this, like the other setters, so it can be chained.
     */
    public FunctionInformation setReflectionMethod(Method method) {
        threadCheck.checkCallingThreadAndRuntime();
        this.reflectionMethod = method;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setMandatoryArguments(int)
     */
    public FunctionInformation setMandatoryArguments( int arguments){
        // Any int is accepted; no check against maximumArguments or the argument array length.
        threadCheck.checkCallingThreadAndRuntime();
        this.mandatoryArguments = arguments;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getMandatoryArguments()
     */
       public int getMandatoryArguments(){
           threadCheck.checkCallingThreadAndRuntime();
           return this.mandatoryArguments;
       }

       /*
      * (non-Javadoc)
      * @see com.ibm.phpj.reflection.FunctionInformation#getMaximumArguments()
      */
     public int getMaximumArguments(){
         threadCheck.checkCallingThreadAndRuntime();
         return this.maximumArguments;
     }

     /*
      * (non-Javadoc)
      * @see com.ibm.phpj.reflection.FunctionInformation#setMaximumArguments(int)
      */
     public FunctionInformation setMaximumArguments(int arguments) {
         threadCheck.checkCallingThreadAndRuntime();
         this.maximumArguments  = arguments;
         return this;
     }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setMethodName(java.lang.String)
     */
    public FunctionInformation setMethodName(String name){
        threadCheck.checkCallingThreadAndRuntime();
        this.methodName = name;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getMethodName()
     */
    public String getMethodName(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.methodName;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getFunctionAliases()
     */
    public String[] getFunctionAliases(){
        // Returns the stored array itself; changes made by the caller are visible to this object.
        threadCheck.checkCallingThreadAndRuntime();
        return this.functionAliases;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setFunctionAliases(java.lang.String[])
     */
    public FunctionInformation setFunctionAliases(String[] aliases){
        // Stores the caller's array reference, not a copy.
        threadCheck.checkCallingThreadAndRuntime();
        this.functionAliases = aliases;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setExtension(com.ibm.phpj.reflection.ExtensionInformation)
     */
    public FunctionInformation setExtension(ExtensionInformation information){
        threadCheck.checkCallingThreadAndRuntime();
        this.extension = information;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getExtensionInformation()
     */
    public ExtensionInformation getExtensionInformation(){
        threadCheck.checkCallingThreadAndRuntime();
        return this.extension;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#setArguments(com.ibm.phpj.reflection.ArgumentInformation[])
     */
    public FunctionInformation setArguments(ArgumentInformation[] arguments){
        threadCheck.checkCallingThreadAndRuntime();
        this.argumentInformation = arguments;
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#createArgumentInformation()
     */
    public ArgumentInformation createArgumentInformation(){
        threadCheck.checkCallingThreadAndRuntime();
        // The new argument shares this function's ThreadCheck but is not added to its arguments;
        // the caller must include it in an array passed to setArguments.
        return new ArgumentInformationImpl(this.threadCheck);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.reflection.FunctionInformation#getArguments()
     */
    public XAPIArgument[] getArguments(){
        threadCheck.checkCallingThreadAndRuntime();
        // Returns the stored array itself, viewed as XAPIArgument[].
        return (XAPIArgument[])this.argumentInformation;
    }
}
