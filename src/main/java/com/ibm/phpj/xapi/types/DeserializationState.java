package com.ibm.phpj.xapi.types;

/**
 * State kept while values are unserialized.
 */
public interface DeserializationState {
}
