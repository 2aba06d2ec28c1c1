package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.xapi.types.XAPIValue;

/**
 *
 * This class stores information about a PHP field. Both static and member fields are represented by information of this class.
 *
 *
 */
public class FieldInformationImpl extends MemberInformationImpl implements FieldInformation {

    private ThreadCheck threadCheck;
    private XAPIValue defaultValue;

    /**
     * Constructs a new Field with no name and a null default value.
     *
     * @param threadCheck instance of object.
     */
    public FieldInformationImpl(final ThreadCheck threadCheck) {
        super(threadCheck);
        // The default starts as a wrapped PHP null, so getDefaultValue returns a value rather than
        // Java null unless null is set explicitly.
        PHPValue defaultValue = PHPValue.createNull();

        this.threadCheck = threadCheck;
        this.defaultValue = new XAPIValueImpl(defaultValue);
    }

    /**
     * Sets the default value for this field information instance.
     *
     * @param defaultValue the value to set
     */
    @Override
    public FieldInformation setDefaultValue(final XAPIValue defaultValue) {
        // Any value is stored as given, including null.
        threadCheck.checkCallingThreadAndRuntime();
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * @return default value of this field.
     */
    @Override
    public XAPIValue getDefaultValue() {
        threadCheck.checkCallingThreadAndRuntime();
        return defaultValue;
    }
}
