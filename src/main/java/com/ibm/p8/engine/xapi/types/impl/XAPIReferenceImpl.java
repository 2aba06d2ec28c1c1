/*
 * Wraps a runtime value passed by reference and hands it out only while it is still writable.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIReference;

/**
 * XAPI reference implementation.
 * 
 */
public final class XAPIReferenceImpl implements XAPIReference
{
    /** PHP value */
    private PHPValue value;
    
    /**
     * Constructor
     * 
     * @param value PHP value
     */
    public XAPIReferenceImpl(PHPValue value)
    {
        this.value = value;
        // This check runs only when assertions are enabled; getValue repeats it on every call.
        assert(this.value.isWritable());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.xapi.types.XAPIReference#getValue()
     */
    @Override
    public PHPValue getValue()
    {
        // Throws NotPassByReference if the value is no longer writable.
        if (!this.value.isWritable())
        {
            throw new XAPIException(XAPIExceptionCode.NotPassByReference);
        }
        
        return value;
    }
}
