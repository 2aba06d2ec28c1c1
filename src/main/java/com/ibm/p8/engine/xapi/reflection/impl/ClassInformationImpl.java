/*
 * Holds the reflection description of a class: its superclass, implemented interfaces, methods,
 * constructors, fields and constants, filled in through chained setters that each return this.
 * Every public method runs the threadCheck check before touching state. The create methods only
 * build empty member descriptions; the caller fills them and passes them back in arrays through
 * setMethods, setConstructors, setFields or setConstants.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.phpj.reflection.ClassInformation;
import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.MemberInformation;
import com.ibm.phpj.reflection.MethodInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

public class ClassInformationImpl extends MemberInformationImpl implements ClassInformation {

    /**
     * Kept here as well as passed to the superclass, so this class's own methods and every member
     * object it creates share the same check.
     */
    private ThreadCheck threadCheck;
    /**
     * Stays null until setSuperClass is called, so getSuperClass returns null for a class with no
     * parent set.
     */
    private XAPIClass superClass = null;
    private MethodInformation[] methods;
    private FieldInformation[] fields;
    private XAPIClass[] interfaces;
    private MethodInformation[] constructors;
    private FieldInformation[] constants;

    public ClassInformationImpl(final ThreadCheck threadCheck) {
        super(threadCheck);
        this.threadCheck = threadCheck;
        // All arrays start empty rather than null, so the getters and getAllMethods work on a
        // freshly built object and return zero-length arrays.
        this.methods = new MethodInformation[0];
        this.fields = new FieldInformation[0];
        this.interfaces = new XAPIClass[0];
        this.constructors = new MethodInformation[0];
        this.constants = new FieldInformation[0];
    }

    @Override
    public XAPIMethod[] getAllMethods() {
        threadCheck.checkCallingThreadAndRuntime();
        // Builds a new array with the methods first and the constructors after; with 2 methods and
        // 1 constructor the result has length 3 and the constructor sits at index 2. The elements
        // are shared with the stored arrays, but the returned array itself is new.
        int numMethods = methods.length + constructors.length;
        XAPIMethod[] allMethods = new XAPIMethod[numMethods];
        System.arraycopy(methods, 0, allMethods, 0, methods.length);
        System.arraycopy(constructors, 0, allMethods, methods.length, constructors.length);
        return allMethods;
    }

    @Override
    public XAPIMethod[] getMethods() {
        threadCheck.checkCallingThreadAndRuntime();
        // Returns the stored array itself, so changes made through it are seen by later calls;
        // constructors are not included here, unlike getAllMethods.
        return methods;
    }

    @Override
    public ClassInformation setMethods(final MethodInformation[] methods) {
        threadCheck.checkCallingThreadAndRuntime();
        // Stores the caller's array reference as given, without copying it.
        this.methods = methods;
        return this;
    }

    @Override
    public MethodInformation createMethodInformation() {
        threadCheck.checkCallingThreadAndRuntime();
        // The new object is not attached to this class; it takes effect only once passed in an
        // array to setMethods or setConstructors.
        return new MethodInformationImpl(threadCheck);
    }

    @Override
    public XAPIClass getSuperClass() {
        threadCheck.checkCallingThreadAndRuntime();
        return superClass;
    }

    @Override
    public ClassInformation setSuperClass(final XAPIClass superClass) {
        threadCheck.checkCallingThreadAndRuntime();
        this.superClass = superClass;
        return this;
    }
    
    @Override
    public MemberInformation setStatic(final boolean staticMember) {
    	threadCheck.checkCallingThreadAndRuntime();
    	// Only true is refused, with InvalidArgument, so a class description can never be marked
    	// static; false is passed on to the superclass.
    	if (staticMember) {
    		throw new XAPIException(XAPIExceptionCode.InvalidArgument);
    	}
    	super.setStatic(staticMember);
    	return this;
    }

    @Override
    public XAPIField[] getFields() {
        threadCheck.checkCallingThreadAndRuntime();
        return fields;
    }

    @Override
    public ClassInformation setFields(final FieldInformation[] fields) {
        threadCheck.checkCallingThreadAndRuntime();
        this.fields = fields;
        return this;
    }

    @Override
    public FieldInformation createFieldInformation() {
        threadCheck.checkCallingThreadAndRuntime();
        // As with methods, the new field is attached only when passed to setFields or
        // setConstants.
        return new FieldInformationImpl(threadCheck);
    }

    @Override
    public XAPIClass[] getImplementedInterfaces() {
        threadCheck.checkCallingThreadAndRuntime();
        return interfaces;
    }

    @Override
    public ClassInformation setImplementedInterfaces(final XAPIClass[] interfaces) {
        threadCheck.checkCallingThreadAndRuntime();
        this.interfaces = interfaces;
        return this;
    }

    @Override
    public XAPIMethod[] getConstructors() {
        threadCheck.checkCallingThreadAndRuntime();
        return constructors;
    }

    @Override
    public ClassInformation setConstructors(final MethodInformation[] constructors) {
        threadCheck.checkCallingThreadAndRuntime();
        this.constructors = constructors;
        return this;
    }

    @Override
    public XAPIField[] getConstants() {
        threadCheck.checkCallingThreadAndRuntime();
        return constants;
    }

    @Override
    public ClassInformation setConstants(final FieldInformation[] constants) {
        threadCheck.checkCallingThreadAndRuntime();
        this.constants = constants;
        return this;
    }

}
