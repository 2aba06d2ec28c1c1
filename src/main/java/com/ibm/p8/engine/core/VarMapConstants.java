/*
 * Stores PHP global constants on top of VarMapHash, adding case-insensitive lookup, tagging by
 * extension id and removal of constants defined during a request. Lookups in get, getWritable and
 * isVariable first try the exact name, then the lowercased name in the alias map, which points
 * back to the spelling the constant was registered under. assignValue rejects array, resource,
 * object and referenced values, records the lowercase name as an alias or as blocked, and
 * remembers the extension id. While a request is active, new names are also recorded so that
 * removeRequestConstants can undo them. assignRef and unset always throw FatalError.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Implementation of VarMap for PHP global constants.
 */
public final class VarMapConstants extends VarMapHash
{
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

    /**
     * Lowercased names of case-sensitive constants, so that a later registration whose lowercase
     * form matches trips the assertion in assignValue.
     */
    private Set<String> blockedByCaseSensitiveNames = new TreeSet<String>();
    /**
     * Lowercased name mapped to the registered spelling, for example "my_const" to "My_Const",
     * filled only for case-insensitive constants.
     */
    private Map<String, String> caseInsensitiveNames = new HashMap<String, String>();
    /**
     * Names defined while isRequestActive was true; removeRequestConstants works from this set.
     */
    private Set<String> requestConstants = new TreeSet<String>();
    /**
     * Constant name mapped to the id passed to assignValue; the two-argument overload stores 0.
     */
    private Map<String, Integer> extensionConstants = new HashMap<String,Integer>();
    private boolean isRequestActive = false;

    private String getCaseInsensitiveName(String constantName)
    {
        return constantName.toLowerCase();
    }

    /**
     * With "My_Const" registered case-insensitively, "MY_CONST" misses the exact lookup,
     * lowercases to "my_const" and is read under "My_Const". A name missing both ways is passed
     * unchanged to VarMapHash.
     */
    @Override
    public PHPValue getWritable(String constantName)
    {
        boolean returnValue = super.isVariable(constantName);
        if (!returnValue)
        {
            String caseInsensitiveName = getCaseInsensitiveName(constantName);
            returnValue = caseInsensitiveNames.containsKey(caseInsensitiveName);
            if (returnValue)
            {
                String registrationName = caseInsensitiveNames.get(caseInsensitiveName);
                return super.getWritable(registrationName);
            }
        }
        return super.getWritable(constantName);
    }


    /**
     * Resolves the name the same way as getWritable.
     */
    @Override
    public PHPValue get(String constantName)
    {
        boolean returnValue = super.isVariable(constantName);
        if (!returnValue)
        {
            String caseInsensitiveName = getCaseInsensitiveName(constantName);
            returnValue = caseInsensitiveNames.containsKey(caseInsensitiveName);
            if (returnValue)
            {
                String registrationName = caseInsensitiveNames.get(caseInsensitiveName);
                return super.get(registrationName);
            }
        }
        return super.get(constantName);
    }


    @Override
    public boolean isVariable(String constantName)
    {
        boolean returnValue = super.isVariable(constantName);
        if (!returnValue)
        {
            String caseInsensitiveName = getCaseInsensitiveName(constantName);
            returnValue = caseInsensitiveNames.containsKey(caseInsensitiveName);
        }
        return returnValue;
    }


    /**
     * The redefinition and name-clash checks below are assertions, so they only run with
     * assertions enabled, while the type and reference checks always throw FatalError. The
     * lowercase name goes into exactly one of the two case structures, depending on
     * caseInsensitive.
     */
    public void assignValue(String constantName, PHPValue value, boolean caseInsensitive, int extensionId)
    {
        PHPValue.Types valueType = value.getType();
        if (valueType == PHPValue.Types.PHPTYPE_ARRAY || valueType == PHPValue.Types.PHPTYPE_RESOURCE || valueType == PHPValue.Types.PHPTYPE_OBJECT)
        {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "3055");
            }
            throw new FatalError("Constants can only be scalar types or NULL!");
        }

        // Constants cannot be reassigned
        assert !isVariable(constantName) : "Constants cannot be redefined!";
        
        // Also cannot be assigned by reference
        if (value.isReferenced())
        {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "3056");
            }
            throw new FatalError("Attempt to assign a named value to a constant!");
        }
        
        // Constants cannot be redefined either
        String caseInsensitiveName = getCaseInsensitiveName(constantName);
        assert !caseInsensitiveNames.containsKey(caseInsensitiveName) : "Constants cannot be redefined this way either!";
        assert !blockedByCaseSensitiveNames.contains(caseInsensitiveName) : "Some other case sensitive constant is using this name!";
        if (caseInsensitive)
        {
            caseInsensitiveNames.put(caseInsensitiveName, constantName);
        }
        else
        {
            blockedByCaseSensitiveNames.add(caseInsensitiveName);
        }
    
        
        // Go ahead with the call        
        extensionConstants.put(constantName, extensionId);
        if (isRequestActive) requestConstants.add(constantName);
        super.assignValue(constantName, value);
    }

    public Integer getExtensionId(String constantName) {
        return extensionConstants.get(constantName);
    }
    
    /**
     * Scans every recorded constant and returns the matches in sorted order; the stored Integer is
     * unboxed for the comparison.
     */
    public Set<String> getConstantsByExtension(int extensionId) {
        Set<String> constants = new TreeSet<String>();
        for (String constantName : extensionConstants.keySet()) {
            int currentId = extensionConstants.get(constantName);
            if (currentId == extensionId) {
                constants.add(constantName);
            }
        }
        return constants;
    }
    
    /**
     * Plain VarMap assignments register a case-sensitive constant with extension id 0.
     */
    @Override
    public void assignValue(String constantName, PHPValue value)
    {
        assignValue(constantName, value, false, 0);
    }


    @Override
    public void assignRef(String constantName, PHPValue value)
    {
        if (LOGGER.isLoggable(P8Level.SEVERE)) {
            LOGGER.log(P8Level.SEVERE, "3057");
        }
        throw new FatalError("Attempt to assign a constant value by reference!");
    }


    @Override
    public void unset(String constantName)
    {
        if (LOGGER.isLoggable(P8Level.SEVERE)) {
            LOGGER.log(P8Level.SEVERE, "3058");
        }
        throw new FatalError("Attempt to undefine a constant value!");
    }

    /**
     * Only constants assigned while this is true are later removed by removeRequestConstants.
     */
    public void setRequestActive(boolean isRequestActive) {
        this.isRequestActive  = isRequestActive;
    }
    
    /**
     * Each request constant is dropped from the hash, the alias map and the blocked set, so its
     * name and any differently cased variant can be defined again. Clearing the set at the end
     * keeps a second call from repeating the work.
     */
    public void removeRequestConstants()
    {
        for (String requestConstant : requestConstants)
        {
            super.unset(requestConstant);
            String caseInsensitiveRequestConstant = requestConstant.toLowerCase();
            caseInsensitiveNames.remove(caseInsensitiveRequestConstant);
            blockedByCaseSensitiveNames.remove(caseInsensitiveRequestConstant);
        }

        requestConstants.clear();
    }
}
