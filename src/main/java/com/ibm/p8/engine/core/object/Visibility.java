package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.ThreadLocalRuntime;

/**
 * Visibility of class constant, member and function.
 */
public enum Visibility {
    /**
     * Visible only within the declaring type.
     */
    PRIVATE,
    /**
     * Visible for root type as well as descendant type(s).
     */
    PROTECTED,
    /**
     * Visible for any type in context.
     */
    PUBLIC;

    @Override
    public String toString() {
        // PROTECTED, for example, looks up "Visibility.protected" through the current thread's
        // runtime error handler.
        String propertyName = "Visibility." + this.name().toLowerCase();
        return ThreadLocalRuntime.getRuntimeInterpreter()
                    .getErrorHandler()
                    .getUnformattedMsg(null,
                    propertyName);
    }
}
