/*
 * Presents a runtime string both as bytes and as a Java String. Equality and hashing delegate to
 * the wrapped PHPString, so the two stay consistent.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.phpj.xapi.types.XAPIString;

import java.nio.ByteBuffer;

/**
 * XAPI String implementation.
 * 
 */
public final class XAPIStringImpl implements XAPIString
{
    /** PHP string */
    private PHPString string;

    /**
     * Constructor
     * 
     * @param value PHP runtime value
     */
    public XAPIStringImpl(PHPValue value)
    {
        // Checked only when assertions are enabled; the value must hold a string.
        assert(value.getType().equals(PHPValue.Types.PHPTYPE_STRING));        
        this.string = value.getPHPString();
    }

    /**
     * Constructor
     * 
     * @param value PHP runtime string
     */
    public XAPIStringImpl(PHPString value)
    {
        this.string = value;
    }

    /**
     * Get the PHP string
     * 
     * @return PHP string
     */
    public PHPString getPHPString()
    {
        return string;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.xapi.types.XAPIString#getBinaryString()
     */
    @Override
    public byte[] getBinaryString()
    {
        // Returns a clone, so changes to the returned array never reach the wrapped string.
        return string.getByteArray().clone();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.xapi.types.XAPIString#getString()
     */
    @Override
    public String getString()
    {
        // The result is a new String instance built from the string's Java form.
        return new String(string.getJavaString());
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object)
    {
        // Only another XAPIStringImpl can be equal, and the comparison is delegated to
        // PHPString.equals.
        if (object instanceof XAPIStringImpl)
        {
            XAPIStringImpl compare = (XAPIStringImpl)object;
            PHPString string = compare.getPHPString();
            assert (string != null);
            
            return this.string.equals(string);
        }
        else
        {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        return string.hashCode();
    }

    /**
     * Writes every byte at the buffer's current position and moves the position forward; a buffer
     * with too little room left throws BufferOverflowException.
     */
    public void copyTo(ByteBuffer buffer)
    {
        byte[] byteArray = string.getByteArray();
        buffer.put(byteArray);
    }

    @Override
    public int getBinaryLength()
    {
        // The length is counted in bytes, not characters, so it can differ from
        // getString().length().
        byte[] byteArray = string.getByteArray();
        return byteArray.length;
    }

}
