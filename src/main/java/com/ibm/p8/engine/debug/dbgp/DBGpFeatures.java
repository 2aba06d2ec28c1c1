/*
 * Defines the names of the DBGp features a client can query or set, with default values for the
 * features that have them. DBGpResponse uses DEFAULT_PROTOCOL_VERSION directly in the session init
 * packet.
 */
package com.ibm.p8.engine.debug.dbgp;

public interface DBGpFeatures
{
    
    // DBGP_feature_names
    
    public static final String NAME_MAX_CHILDREN = "max_children";
    /**
     * DBGpResponse uses the protocol's max_children value as the page size when it lists a
     * property's children.
     */
    public static final int DEFAULT_MAX_CHILDREN = 32;
    
    public static final String NAME_MAX_DATA = "max_data";
    /**
     * Binary property values longer than max_data bytes are cut to this length before base64
     * encoding, and a value of zero turns the cut off.
     */
    public static final int DEFAULT_MAX_DATA = 1000;
    
    public static final String NAME_MAX_DEPTH = "max_depth";
    /**
     * Children nested deeper than max_depth are reported only by a count, not expanded.
     */
    public static final int DEFAULT_MAX_DEPTH = 2;
    
    public static final String NAME_ENCODING = "encoding";
    public static final String DEFAULT_ENCODING = "UTF-8";
    
    public static final String NAME_PROTOCOL_VERSION = "protocol_version";
    public static final String DEFAULT_PROTOCOL_VERSION = "1.0";
    
    public static final String NAME_SHOW_HIDDEN = "show_hidden";
    public static final boolean DEFAULT_SHOW_HIDDEN = false;
    
    public static final String NAME_LANG_NAME = "language_name";
    
    public static final String NAME_LANG_VERSION = "language_version";
    
    public static final String NAME_SUPPORTS_THREADS = "language_supports_threads";
    
    public static final String NAME_BREAKPOINT_TYPES = "breakpoint_types";
    
    public static final String NAME_SUPPORTS_ASYNC = "supports_async";
    
    public static final String NAME_SUPPORTS_POSTMORTEM = "supports_postmortem";
    
    public static final String NAME_MULTIPLE_SESSIONS = "multiple_sessions";
    
    public static final String NAME_NOTIFY_OK = "notify_ok";
}
