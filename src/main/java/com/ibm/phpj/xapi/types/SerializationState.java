package com.ibm.phpj.xapi.types;

/**
 * State kept while values are serialized.
 */
public interface SerializationState {
}
