/*
 * Describes how each PHP value-dumping format differs: indent width, whether recursion is cut off
 * and at what threshold, the text that marks a recursive value, and whether reference markers and
 * per-value indentation are shown. Callers pick a constant and query these methods while walking a
 * value.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ObjectFacade;

public enum OutputFormat {

    VAR_DUMP(1),
    DEBUG_ZVAL_DUMP(1),
    PRINT_R(0),
    VAR_EXPORT(-1);

    private OutputFormat(int inRecursionThreshold) {
        this.recursionThreshold = inRecursionThreshold;
    }

    // A threshold of -1 means recursion is not prevented
    private final int recursionThreshold;


    public boolean preventRecursion() {
        // True for every constant except VAR_EXPORT, whose threshold of -1 turns the check off.
        return this.recursionThreshold > -1;
    }

    public int getRecursionThreshold() {
        return recursionThreshold;
    }

    public String getIndent(int level, PHPValue.Types parentType) {

        String indent = "";
        // Appends one step per level; for example, PRINT_R at level 2 gives eight spaces, and a
        // zero or negative level gives "".
        while (level-- > 0) {
            indent += this.getIndentStep(parentType);
        }

        return indent;
    }

    public String getIndentStep(PHPValue.Types parentType) {
        switch (this) {
            case PRINT_R:
                return "    ";
            default:
                return "  ";
        }
    }

    public String getRecursionMarker(PHPValue value, String indent) {

        // The message is looked up by key through the current thread's interpreter. PRINT_R
        // ignores indent and places the message after a type header, while the dump formats prefix
        // it with indent.
        String recursion = ThreadLocalRuntime.getRuntimeInterpreter().getErrorHandler().getUnformattedMsg(null, "Variables.Recursion");

        switch (this) {
            case PRINT_R:
                switch (value.getType()) {
                    case PHPTYPE_OBJECT: {
                        String className = ObjectFacade.getPHPClass(value).getName();
                        return className + " Object\n " + recursion;
                    }

                    case PHPTYPE_ARRAY:
                        return "Array\n " + recursion;

                    default:
                        assert false;
                        return null;
                }
            case VAR_DUMP:
            case DEBUG_ZVAL_DUMP:
                return indent + recursion;
            default:
                assert false;
                return null;
        }
    }


    /**
     * Only VAR_DUMP and DEBUG_ZVAL_DUMP answer true here and in valueLevelIndent.
     */
    public boolean showReferenceMarker() {
        switch (this) {
            case VAR_DUMP:
            case DEBUG_ZVAL_DUMP:
                return true;
            default:
                return false;
        }
    }

    public boolean valueLevelIndent() {
        switch (this) {
            case VAR_DUMP:
            case DEBUG_ZVAL_DUMP:
                return true;
            default:
                return false;
        }

    }

}
