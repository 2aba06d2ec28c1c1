/*
 * Holds stream options as a two-level map from stream type to option name to a runtime PHPValue,
 * with both levels kept in insertion order. Setters convert Java values to runtime values through
 * TypeConvertor.marshalToRuntimeType and create a type's inner map on first use. Getters convert
 * back with marshalToNativeType, and the typed getters request a target type and cast the result.
 * An unknown stream type throws NotFound in getOptions, unsetOption and get, while isOption
 * returns false and unsetStreamType does nothing. The sets handed back are copies.
 */
package com.ibm.p8.engine.xapi.streams.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stream context implementation
 *
 */
public final class StreamContextImpl extends DisposableBaseImpl implements
        StreamContext
{
    /** Options */
    private Map<String, Map<String, PHPValue>> options = 
        new LinkedHashMap<String, Map<String, PHPValue>>();
    
    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getOptions(java.lang.String)
     */
    @Override
    public Set<String> getOptions(String streamType)
    {
        // An unknown type throws NotFound; a known type whose options were all unset returns an
        // empty set.
        if (options.containsKey(streamType))
        {
            Map<String, PHPValue> values = options.get(streamType);
            // Copying the key set keeps callers from changing the stored options through it, and
            // the copy keeps the insertion order.
            return new LinkedHashSet<String>(values.keySet());
        }
        else
        {
            throw new XAPIException(XAPIExceptionCode.NotFound);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#isOption(java.lang.String, java.lang.String)
     */
    public boolean isOption(String streamType, String optionName)
    {
        if (options.containsKey(streamType))
        {
            // Checks both levels; a known type without that option gives false.
            return options.get(streamType).containsKey(optionName);
        }
        else
        {
            return false;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#unsetOption(java.lang.String, java.lang.String)
     */
    @Override
    public void unsetOption(String streamType, String optionName)
    {
        // Only the stream type is checked. Unsetting a name that isn't there does nothing, and the
        // type's map stays in place even when it becomes empty, so isStreamType stays true.
        if (!options.containsKey(streamType))
        {
            throw new XAPIException(XAPIExceptionCode.NotFound);
        }

        Map<String, PHPValue> values = options.get(streamType);
        values.remove(optionName);        
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getStreamTypes()
     */
    @Override
    public Set<String> getStreamTypes()
    {
        // A snapshot in insertion order; later sets or unsets don't change it.
        return new LinkedHashSet<String>(options.keySet());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#isStreamType(java.lang.String)
     */
    @Override
    public boolean isStreamType(String streamType)
    {
        return options.containsKey(streamType);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#unsetStreamType(java.lang.String)
     */
    @Override
    public void unsetStreamType(String streamType)
    {
        // Removes the type and all of its options; an unknown type is ignored.
        options.remove(streamType);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#get(java.lang.String, java.lang.String)
     */
    @Override
    public Object get(String streamType, String optionName)
    {
        // Delegates with XAPIValueType.Mixed as the requested type.
        return get(streamType, optionName, XAPIValueType.Mixed);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#get(java.lang.String, java.lang.String, com.ibm.phpj.xapi.types.XAPIValueType)
     */
    @Override
    public Object get(String streamType, String optionName,
            XAPIValueType valueType)
    {
        if (options.containsKey(streamType))
        {
            Map<String, PHPValue> values = options.get(streamType);
            
            // Only the stream type is checked here; a missing option name passes null to the
            // convertor.
            return TypeConvertor.marshalToNativeType(
                    values.get(optionName), valueType);
        }
        else
        {
            throw new XAPIException(XAPIExceptionCode.NotFound);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getBoolean(java.lang.String, java.lang.String)
     */
    @Override
    public boolean getBoolean(String streamType, String optionName)
    {
        // The Object result is unboxed, so a null or a non-Boolean result throws at runtime
        // (NullPointerException or ClassCastException); getDouble and getInteger behave the same
        // way.
        return (Boolean)get(streamType, optionName, XAPIValueType.Boolean);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getDouble(java.lang.String, java.lang.String)
     */
    @Override
    public double getDouble(String streamType, String optionName)
    {
        return (Double)get(streamType, optionName, XAPIValueType.Double);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getInteger(java.lang.String, java.lang.String)
     */
    @Override
    public int getInteger(String streamType, String optionName)
    {
        return (Integer)get(streamType, optionName, XAPIValueType.Integer);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#getString(java.lang.String, java.lang.String)
     */
    @Override
    public XAPIString getString(String streamType, String optionName)
    {
        return (XAPIString)get(streamType, optionName, XAPIValueType.String);
    }

    /**
     * Set value with PHPValue
     *
     * @param streamType stream type
     * @param optionName option name
     * @param value configuration value
     */
    private void set(String streamType, String optionName, PHPValue value)
    {
        // Creates the type's inner map on first use; a new type goes to the end of the type order.
        if (!options.containsKey(streamType))
        {
            options.put(streamType, new LinkedHashMap<String, PHPValue>());
        }

        // Setting a name that already exists replaces its value and keeps its place in the order.
        options.get(streamType).put(optionName, value);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#set(java.lang.String, java.lang.String, java.lang.Object)
     */
    @Override
    public void set(String streamType, String optionName, Object value)
    {
        set(streamType, optionName,
                TypeConvertor.marshalToRuntimeType(value));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#setBoolean(java.lang.String, java.lang.String, boolean)
     */
    @Override
    public void setBoolean(String streamType, String optionName, boolean value)
    {
        set(streamType, optionName, 
                TypeConvertor.marshalToRuntimeType(value));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#setDouble(java.lang.String, java.lang.String, double)
     */
    @Override
    public void setDouble(String streamType, String optionName, double value)
    {
        set(streamType, optionName,
                TypeConvertor.marshalToRuntimeType(value));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#setInteger(java.lang.String, java.lang.String, int)
     */
    @Override
    public void setInteger(String streamType, String optionName, int value)
    {
        set(streamType, optionName,
                TypeConvertor.marshalToRuntimeType(value));
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.streams.StreamContext#setString(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void setString(String streamType, String optionName, String value)
    {
        set(streamType, optionName,
                TypeConvertor.marshalToRuntimeType(value));        
    }
}
