/*
 * Holds the descriptive attributes of a class member: its name, member type, visibility, final and
 * static flags, and a doc comment. These are filled in while a class is being described, as
 * createProxyClass does. Every getter and setter except isVisible first calls the ThreadCheck, so
 * an access from the wrong thread or runtime is caught each time, not only at construction.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.phpj.reflection.MemberInformation;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIVisibility;

public class MemberInformationImpl implements MemberInformation {

    /**
     * Members start non-static and non-final, with member type Concrete and visibility Public.
     */
    private boolean staticMember;
    private XAPIMemberType memberType = XAPIMemberType.Concrete;
    private ThreadCheck threadCheck;
    /**
     * Stores whatever setName received; getName returns it unchanged and returns null until a name
     * is set.
     */
    private String methodName;
    private XAPIVisibility visibility = XAPIVisibility.Public;
    private boolean finalMember;
    /** Documentation for this member **/
    private String docComment = null;

    /**
     * @param threadCheck Checks the calling thread and runtime on each access.
     */
    public MemberInformationImpl(ThreadCheck threadCheck) {
        // The checker is consulted on every later access, so it must stay valid for the life of
        // this object.
        this.threadCheck = threadCheck;
    }

    @Override
    public String getName() {
        threadCheck.checkCallingThreadAndRuntime();
        return methodName;
    }

    @Override
    public MemberInformation setName(String name) {
        // Setters return this, which lets a description be built in one chained expression.
        threadCheck.checkCallingThreadAndRuntime();
        methodName = name;
        return this;
    }

    @Override
    public XAPIMemberType getMemberType() {
        threadCheck.checkCallingThreadAndRuntime();
        return memberType;
    }

    @Override
    public MemberInformation setMemberType(XAPIMemberType memberType) {
        threadCheck.checkCallingThreadAndRuntime();
        this.memberType = memberType;
        return this;
    }

    @Override
    public XAPIVisibility getVisibility() {
        threadCheck.checkCallingThreadAndRuntime();
        return visibility;
    }

    @Override
    public MemberInformation setVisibility(XAPIVisibility visibility) {
        threadCheck.checkCallingThreadAndRuntime();
        this.visibility = visibility;
        return this;
    }

    /**
     * Always reports true and, unlike the other accessors, performs no thread check.
     */
    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean getFinal() {
        threadCheck.checkCallingThreadAndRuntime();
        return finalMember;
    }

    @Override
    public MemberInformation setFinal(boolean finalMember) {
        threadCheck.checkCallingThreadAndRuntime();
        this.finalMember = finalMember;
        return this;
    }

    @Override
    public boolean getStatic() {
        threadCheck.checkCallingThreadAndRuntime();
        return staticMember;
    }

    @Override
    public MemberInformation setStatic(boolean staticMember) {
        threadCheck.checkCallingThreadAndRuntime();
        this.staticMember = staticMember;
        return this;
    }
    
    @Override
    public MemberInformation setDocComment(String comment) {
        threadCheck.checkCallingThreadAndRuntime();
        docComment = comment;
        return this;
    }
    
    @Override
    public String getDocComment() {
        threadCheck.checkCallingThreadAndRuntime();
        return docComment;
    }
}
