/*
 * Gives each value a running number as it is added during serialization, so a repeated value can
 * be found again by its position. Object values are keyed by their PHPObject content, so two
 * wrappers of one object share a number. Other values are keyed by the PHPValue itself. Callers
 * must check contains before getPosition or add, as the asserts require.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.phpj.xapi.types.SerializationState;

import java.util.HashMap;

public class SerializationData implements SerializationState
{
    private HashMap<PHPObject, Integer> serializedObjects = new HashMap<PHPObject, Integer>();

    private HashMap<PHPValue, Integer> serializedValues = new HashMap<PHPValue, Integer>();

    private int counter = 0;

    public boolean contains(PHPValue value)
    {
        if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
            return serializedObjects.containsKey(value.getContent());
        } else {
            return serializedValues.containsKey(value);
        }
    }

    public int getPosition(PHPValue value)
    {
        assert (contains(value));
        if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
            return serializedObjects.get((PHPObject)value.getContent());
        } else {
            return serializedValues.get(value);
        }
    }

    public void add(PHPValue value)
    {
        assert (!contains(value));
        // The counter is raised before storing, so the first value added gets position 1, the
        // second gets 2, and 0 is never handed out.
        counter++;
        if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
            serializedObjects.put((PHPObject)value.getContent(), counter);
        } else {
            serializedValues.put(value, counter);
        }
    }
}
