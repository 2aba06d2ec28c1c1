/*
 * Adds method-specific attributes to member information: whether static calls are allowed, and the
 * list of argument descriptions. All of them are guarded by the same per-access thread check as
 * the inherited attributes.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.MethodInformation;
import com.ibm.phpj.reflection.XAPIArgument;

public class MethodInformationImpl extends MemberInformationImpl implements MethodInformation {

    /**
     * A second reference to the checker, needed because the superclass keeps its own reference
     * private.
     */
    private ThreadCheck threadCheck;
    private boolean allowsStaticCalls;
    /**
     * Starts empty, so getArguments returns an empty array rather than null until setArguments
     * replaces it; the given array is stored as passed, not copied.
     */
    private ArgumentInformation[] arguments = new ArgumentInformation[0];
    
    /**
     * @param threadCheck Checks the calling thread and runtime on each access.
     */
    public MethodInformationImpl(ThreadCheck threadCheck) {
        super(threadCheck);
        this.threadCheck = threadCheck;
    }

    @Override
    public boolean getAllowsStaticCalls() {
        threadCheck.checkCallingThreadAndRuntime();
        return allowsStaticCalls;
    }
    
    @Override
    public MethodInformation setAllowsStaticCalls(boolean allowsStaticCalls) {
        threadCheck.checkCallingThreadAndRuntime();
        this.allowsStaticCalls = allowsStaticCalls;
        return this;
    }

    @Override
    public XAPIArgument[] getArguments() {
        threadCheck.checkCallingThreadAndRuntime();
        return (XAPIArgument[]) arguments;
    }
    
    @Override
    public MethodInformation setArguments(ArgumentInformation[] arguments) {
        threadCheck.checkCallingThreadAndRuntime();
        this.arguments = arguments;
        return this;
    }
    
    @Override
    public ArgumentInformation createArgumentInformation() {
        // Creates an argument description that shares this method's thread check, without checking
        // the thread itself; the description is stored only when it is later passed to
        // setArguments.
        return new ArgumentInformationImpl(threadCheck);
    }
}
