/*
 * Stores values under a running count that starts at 1, so a position can later fetch the value
 * added at that point.
 */
package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.phpj.xapi.types.DeserializationState;

import java.util.HashMap;

public class UnserializedData implements DeserializationState {
    private HashMap<Integer, PHPValue> values;
    private int counter;

    public UnserializedData() {
        values = new HashMap<Integer, PHPValue>();
        counter = 0;
    }

    public void add(PHPValue data) {
        // Counting before storing puts the first value at 1, so get(0) or an unused position
        // returns null.
        counter++;
        values.put(counter, data);
    }

    public PHPValue get(int position) {
        return values.get(position);
    }
}
