/*
 * Pairs a runtime value with the resource it held when the wrapper was built.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.types.XAPIResource;

/**
 * XAPI Resource implementation.
 * 
 */
public final class XAPIResourceImpl implements XAPIResource
{
    /** PHP value */
    private PHPValue value;
    
    /** Resource */
    private Resource resource;

    /**
     * Constructor
     * 
     * @param value PHP value
     */
    public XAPIResourceImpl(PHPValue value)
    {
        this.value = value;
        // The resource is read once here, so getResource keeps returning this resource even if the
        // value later holds a different one.
        this.resource = value.getResource();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.xapi.types.XAPIResource#getValue()
     */
    @Override
    public PHPValue getValue()
    {
        return value;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.xapi.types.XAPIResource#getResource()
     */
    @Override
    public Resource getResource()
    {
        return resource;
    }
}
