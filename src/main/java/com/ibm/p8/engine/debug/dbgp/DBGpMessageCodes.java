/*
 * Numeric DBGp error codes, grouped by hundreds into command parsing, file, breakpoint and code
 * flow, data, and miscellaneous errors. DBGpResponse implements this interface so it can use the
 * codes unqualified. Its errorResponse method writes a code as the "code" attribute of an error
 * element and looks up the message text by the code's decimal string. NO_ERROR (0) is passed as
 * the application error code when there is none, and the "apperr" attribute is then left out.
 */
package com.ibm.p8.engine.debug.dbgp;

public interface DBGpMessageCodes
{
    /***********************************************************************
     * Command Parsing Errors
     **********************************************************************/
    
    public static final int NO_ERROR = 0;

    /**
     * The codes below 100 describe problems with the incoming command itself rather than with the
     * program being debugged.
     */
    public static final int PARSE_ERROR = 1;

    public static final int DUPLICATE_ARGUMENTS = 2;

    public static final int INVALID_OPTIONS = 3;

    public static final int UNIMPLEMENTED_COMMAND = 4;

    public static final int COMMAND_NOT_AVAILABLE = 5;

    /***********************************************************************
     * File-related errors
     **********************************************************************/

    public static final int CANT_OPEN_FILE = 100;

    public static final int STREAM_REDIRECT_FAILED = 101;

    /***********************************************************************
     * Breakpoint, or code flow errors
     **********************************************************************/

    public static final int BREAKPOINT_CANNOT_BE_SET = 200;

    public static final int BREAKPOINT_TYPE_NOT_SUPPORTED = 201;

    public static final int INVALID_BREAKPOINT = 202;

    public static final int NO_CODE_ON_BREAKPOINT_LINE = 203;

    public static final int INVALID_BREAKPOINT_STATE = 204;

    public static final int NO_SUCH_BREAKPOINT = 205;

    public static final int ERROR_EVALUATING_CODE = 206;

    public static final int INVALID_EXPRESSION = 207;
    
    /***********************************************************************
     * Data-related errors
     **********************************************************************/
    
    public static final int CANT_GET_PROPERTY = 300;

    public static final int STACK_DEPTH_INVALID = 301;
    
    public static final int CONTEXT_INVALID = 302;
    
    /***********************************************************************
     * Misc. errors
     **********************************************************************/
    
    public static final int UNSUPPORTED_ENCODING = 900;
    /**
     * Each code needs a key with the same decimal text in the DBGpMessages bundle, or the message
     * lookup in errorResponse fails.
     */
    public static final int INTERNAL_EXCEPTION = 998;
    public static final int UNKNOWN_ERROR = 999;
}
