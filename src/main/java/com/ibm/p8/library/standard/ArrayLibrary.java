/*
 * Implements a set of PHP array built-ins (range, extract, array_splice, array_fill, array_flip,
 * array_count_values and compact) as an extension registered under "array". Each function takes
 * the call's RuntimeContext and reads its arguments either through
 * InvocationService.parseArguments with a format string or through typed getters. It then builds a
 * fresh XAPIArray and sets it, or a count, as the return value; bad input raises a doc-ref warning
 * and returns FALSE or null. onStartRequest publishes the EXTR_* values as script constants on
 * every request, and extract and compact read or write the caller's local variable scope through
 * VariableService.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of some functions under 'Array Functions'
 * in the PHP manual
 */

@XAPIExtension("array")
public final class ArrayLibrary extends ExtensionBaseImpl
{

    // Extraction types for extract()
    public static final int EXTR_OVERWRITE = 0;
    public static final int EXTR_SKIP = 1;
    public static final int EXTR_PREFIX_SAME = 2;
    public static final int EXTR_PREFIX_ALL = 3;
    public static final int EXTR_PREFIX_INVALID = 4;
    public static final int EXTR_PREFIX_IF_EXISTS = 5;
    public static final int EXTR_IF_EXISTS = 6;
    /**
     * EXTR_REFS is a flag bit OR-ed onto one of the types above rather than a type of its own;
     * extract splits it off with EXTR_REFS_MASK, so 259 (EXTR_PREFIX_ALL | EXTR_REFS) yields type
     * 3 with reference extraction on.
     */
    public static final int EXTR_REFS = 256;
    public static final int EXTR_REFS_MASK = 255;

    // Use this to fix IEEE's double precision
    // drift in comparisons later on
    public static final double DOUBLE_DRIFT_FIX = 0.000000000000001;

    @Override
    public void initExtension(RuntimeServices runtimeServices)
    {
        super.initExtension(runtimeServices);
    }

    /**
     * Runs at the start of every request and defines the extraction types as constants in the
     * script's Constant scope; EXTR_REFS_MASK is not exported.
     */
    @Override
    public void onStartRequest()
    {
        super.onStartRequest();
        VariableService variableService = getRuntimeServices().getVariableService();
        variableService.set(VariableScope.Constant, "EXTR_OVERWRITE", EXTR_OVERWRITE, 0);
        variableService.set(VariableScope.Constant, "EXTR_SKIP", EXTR_SKIP, 0);
        variableService.set(VariableScope.Constant, "EXTR_PREFIX_SAME", EXTR_PREFIX_SAME, 0);
        variableService.set(VariableScope.Constant, "EXTR_PREFIX_ALL", EXTR_PREFIX_ALL, 0);
        variableService.set(VariableScope.Constant, "EXTR_PREFIX_INVALID", EXTR_PREFIX_INVALID, 0);
        variableService.set(VariableScope.Constant, "EXTR_PREFIX_IF_EXISTS", EXTR_PREFIX_IF_EXISTS, 0);
        variableService.set(VariableScope.Constant, "EXTR_IF_EXISTS", EXTR_IF_EXISTS, 0);
        variableService.set(VariableScope.Constant, "EXTR_REFS", EXTR_REFS, 0);
    }
    /**
     * Returns an array containing a range of
     * elements
     */

    @XAPIFunction("range")
    @XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void range(RuntimeContext runtimeContext)
    {
        // The result is built along one of three paths chosen from the coerced bounds and step:
        // single characters, integers, or doubles. isStepDouble forces the double path even when
        // both bounds are integers, e.g. range(0, 2, 0.5).
        final int LOW_ARGUMENT = 0;
        final int HI_ARGUMENT = 1;
        final int STEP_ARGUMENT = 2;
        double step = 1;
        boolean isStepDouble = false;

        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocationService = runtimeServices.getInvocationService();

        // The format declares two required arguments and one optional one after the bar; a null
        // result means parsing failed, and range returns FALSE without building anything.
        Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "z/z/|z/", false);
        if (arguments == null)
        {
            runtimeContext.setReturnValue(Boolean.FALSE);
            return;
        }

        int argCount = runtimeContext.countArguments();

        // The coerced objects decide the path below: a non-empty XAPIString for both bounds can
        // select the character path, and a Double for either bound selects the double path.
        Object lowObject = runtimeContext.getArgCoaxNumber(LOW_ARGUMENT, false);
        Object highObject = runtimeContext.getArgCoaxNumber(HI_ARGUMENT, false);

        // The step is only read when a third argument is given. Its sign is dropped, so range(10,
        // 0, -2) and range(10, 0, 2) give the same result; direction always comes from comparing
        // the bounds.
        if (argCount == 3) {
            Object stepObject = runtimeContext.getArgCoaxNumber(STEP_ARGUMENT, true);
            if (stepObject instanceof Double) {
                step = ((Double) stepObject).doubleValue();
                isStepDouble = true;
            }
            else
                step = runtimeContext.getDoubleArgument(STEP_ARGUMENT);

            if (step < 0)
                step *= -1;
        }


        XAPIArray returnValue = runtimeContext.createArray();
        byte[] entry;
        // Character path: both bounds are non-empty strings and the step is not a double. Only the
        // first byte of each string counts, so range("apple", "e") runs from 'a' to 'e', each
        // element a one-byte string.
        if (!isStepDouble && lowObject instanceof XAPIString && ((XAPIString) lowObject).getBinaryLength() >= 1 && highObject instanceof XAPIString && ((XAPIString) highObject).getBinaryLength() >= 1)
        {
            int MAX_CHARACTER_VALUE = 255;

            int low = ((XAPIString) lowObject).getBinaryString()[0];
            int high = ((XAPIString) highObject).getBinaryString()[0];
            if (low > high)
            {
                // Since the sign was dropped earlier, this only catches a zero step; with two
                // arguments the step stays 1.
                if (step <= 0)
                {
                    getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                    runtimeContext.setReturnValue(Boolean.FALSE);
                    return;
                }

                // Emits bytes from low down to high. Trace with 'e' (101) to 'a' (97), step 2:
                // emits 'e', 'c', 'a', then low becomes 95 and the top check ends the loop. The
                // test before subtracting stops the walk rather than going below 0.
                while (true)
                {
                    if (low < high)
                        break;

                    entry = new byte[1];
                    entry[0] = (byte) low;
                    returnValue.putAtTail(entry);
                    if (low - step < 0)
                        break;
                    else
                        low -= (int) step;
                }
            }
            else
            {
                if (high > low)
                {
                    if (step <= 0)
                    {
                        getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                        runtimeContext.setReturnValue(Boolean.FALSE);
                        return;
                    }

                    while (true)
                    {
                        if (low > high)
                            break;

                        entry = new byte[1];
                        entry[0] = (byte) low;
                        returnValue.putAtTail(entry);
                        // Stops before the next value would pass MAX_CHARACTER_VALUE, so an
                        // ascending walk stays in the single-byte range.
                        if (low + step > MAX_CHARACTER_VALUE)
                            break;
                        else
                            low += (int) step;
                    }
                }
                else
                {
                    // Equal first bytes give a one-element array regardless of the step, so a zero
                    // step is not an error here.
                    entry = new byte[1];
                    entry[0] = (byte) low;
                    returnValue.putAtTail(entry);
                }
            }
        }
        else
        {
            // Integer path: neither bound nor the step is a Double. The bounds are re-read with
            // getIntegerArgument rather than taken from the coerced objects, and because step is a
            // double, the compound assignments below narrow low - step back to int.
            if (!isStepDouble && !(lowObject instanceof Double) && !(highObject instanceof Double))
            {
                int low = runtimeContext.getIntegerArgument(0);
                int high = runtimeContext.getIntegerArgument(1);

                // A step larger than the span, or zero, is rejected: range(3, 1, 5) has span 2,
                // less than 5, so it warns and returns FALSE rather than [3].
                if (low > high)
                {
                    // Check if we need to return error
                    if (low - high < step || step <= 0)
                    {
                        getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                        runtimeContext.setReturnValue(Boolean.FALSE);
                        return;
                    }

                    // Trace of range(10, 4, 3): emits 10, 7, 4, then low is 1, below high, so the
                    // loop ends; high is included only when the step lands on it.
                    while (low >= high)
                    {
                        returnValue.putAtTail(new Integer(low));
                        low -= step;
                    }
                }
                else
                {
                    if (high > low)
                    {
                        // Check if we need to return error
                        if (high - low < step || step <= 0)
                        {
                            getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                            runtimeContext.setReturnValue(Boolean.FALSE);
                            return;
                        }

                        // Same span check as the descending case; range(0, 10, 4) emits 0, 4, 8
                        // and stops once low reaches 12.
                        while (low <= high)
                        {
                            returnValue.putAtTail(new Integer(low));
                            low += step;
                        }
                    }
                    else
                    {
                        // Equal bounds yield a single element with no step check, so range(5, 5,
                        // 0) returns [5].
                        returnValue.putAtTail(new Integer(low));
                    }
                }

            }
            else
            {
                // Double path, taken when either bound or the step is a Double; the span and
                // zero-step checks match the integer path, so range(0.0, 1.0, 0.25) yields 0.0,
                // 0.25, 0.5, 0.75 and 1.0.
                double low = runtimeContext.getDoubleArgument(0);
                double high = runtimeContext.getDoubleArgument(1);

                if (low > high)
                {
                    // Check if we need to return error
                    if (low - high < step || step <= 0)
                    {
                        getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                        runtimeContext.setReturnValue(Boolean.FALSE);
                        return;
                    }

                    // Lowering the bound by the tolerance keeps a final value that rounding left
                    // just above high.
                    while (low >= high - DOUBLE_DRIFT_FIX)
                    {
                        returnValue.putAtTail(new Double(low));
                        low -= step;
                    }
                }
                else
                {
                    if (high > low)
                    {
                        // Check if we need to return error
                        if (high - low < step || step <= 0)
                        {
                            getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.StepOutOfRange", null);
                            runtimeContext.setReturnValue(Boolean.FALSE);
                            return;
                        }

                        // Raising the bound by the tolerance keeps a final value that rounding
                        // pushed just past high, as in the 0.30000000000000004 case.
                        while (low <= high + DOUBLE_DRIFT_FIX)
                        {
                            returnValue.putAtTail(new Double(low));
                            low += step;
                        }
                    }
                    else
                    {
                        returnValue.putAtTail(new Double(low));
                    }
                }
            }
        }
        runtimeContext.setReturnValue(returnValue);
    }

    /**
     * Transforms the index-value pairs
     * of the input array to variables
     */

    @XAPIFunction("extract")
    @XAPIArguments(PassSemantics = XAPIPassSemantics.PreferByReference, DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void extract(RuntimeContext runtimeContext)
    {
        // Counts the variables actually set and is returned at the end, so keys skipped for any
        // reason do not count. Each key of the first argument becomes a name in the caller's local
        // scope, chosen from the extraction type and optional prefix.
        int returnValue = 0;
        VariableService variableService = getRuntimeServices().getVariableService();
        boolean extract_refs = false;
        int extract_type = EXTR_OVERWRITE;
        String prefix = null;
        String finalName;
        final int VAR_ARRAY_ARGUMENT = 0;
        final int TYPE_ARGUMENT = 1;
        final int PREFIX_ARGUMENT = 2;
        final int MAX_ARGUMENTS = 3;
        final int MIN_ARGUMENTS = 1;

        int argCount = runtimeContext.countArguments();

        // Between one and three arguments are accepted; any other count reports a wrong parameter
        // count and returns null.
        if (argCount >= MIN_ARGUMENTS && argCount <= MAX_ARGUMENTS)
        {
            // We have a type parameter
            if (argCount >= MIN_ARGUMENTS + 1)
            {
                // The raw type is split into the EXTR_REFS flag and the base type, so the range
                // check and the switch below see only 0 to 255.
                extract_type = runtimeContext.getIntegerArgument(TYPE_ARGUMENT);
                extract_refs = (extract_type & EXTR_REFS) != 0;
                extract_type = extract_type & EXTR_REFS_MASK;

                // Is prefix argument required, and missing?
                if (argCount < MAX_ARGUMENTS)
                {
                    // Types 2 to 5 (PREFIX_SAME, PREFIX_ALL, PREFIX_INVALID, PREFIX_IF_EXISTS) all
                    // build names from the prefix, so without a third argument they warn and
                    // return null before anything is extracted.
                    if (extract_type > EXTR_SKIP && extract_type <= EXTR_PREFIX_IF_EXISTS)
                    {
                        getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.ExtractPrefixExpected", null);
                        runtimeContext.setReturnValue(null);
                        return;
                    }
                }
            }

            // We have a prefix
            if (argCount >= MAX_ARGUMENTS)
                prefix = runtimeContext.getStringArgument(PREFIX_ARGUMENT).getString();

            // After masking, any base type above EXTR_IF_EXISTS is rejected, e.g. 7 or 263; this
            // leaves only EXTR_SKIP for the switch default.
            if (extract_type < EXTR_OVERWRITE || extract_type > EXTR_IF_EXISTS)
            {
                getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.UnknownExtractType", null);
                runtimeContext.setReturnValue(null);
                return;
            }
        }
        else
        {
            wrongParameterCount();
            runtimeContext.setReturnValue(null);
            return;
        }

        // The array type is checked only after the type and prefix checks, so a bad type is
        // reported first.
        if (runtimeContext.getArgumentType(VAR_ARRAY_ARGUMENT) != XAPIValueType.Array)
        {
            getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.ExtractArrayExpected", null);
            runtimeContext.setReturnValue(null);
            return;
        }

        XAPIArray array = runtimeContext.getArrayArgument(VAR_ARRAY_ARGUMENT);
        Iterator iter = array.iterator();

        while (iter.hasNext())
        {
            // finalName stays null unless a case below picks a name, and a null name means the key
            // is skipped.
            boolean varExists = false;
            finalName = null;

            Object key = iter.next();
            assert (key instanceof XAPIString || key instanceof Integer);
            // String keys are converted to Java Strings and tested for existence in the caller's
            // local scope; that flag drives most cases below.
            if (key instanceof XAPIString)
            {
                key = ((XAPIString) key).getString();

                varExists = variableService.isVariable(VariableScope.Local, (String) key);
            }
            else
            {
                // Integer keys can never be valid names by themselves, so only the two prefixing
                // types use them; with prefix "p", key 3 becomes "p_3" before the switch, and the
                // other types skip the key.
                if (extract_type != EXTR_PREFIX_ALL && extract_type != EXTR_PREFIX_INVALID)
                    continue;

                // Only the prefixing types reach this point and they required a prefix earlier, so
                // this guard is not expected to trigger; the same holds for the similar guards
                // below.
                if (prefix == null)
                {
                    assert (prefix != null);
                    continue;
                }

                finalName = prefix + "_" + key.toString();
            }

            // Several cases fall through on purpose; each only sets finalName, and the name is
            // validated after the switch.
            switch (extract_type)
            {
                // EXTR_IF_EXISTS only overwrites variables that already exist: for a new name it
                // breaks with finalName null, otherwise it falls into the EXTR_OVERWRITE logic.
                case EXTR_IF_EXISTS:
                    if (!varExists)
                        break;
                case EXTR_OVERWRITE:
                    // Any key becomes the name, except that an existing variable named GLOBALS is
                    // left alone.
                    if (!varExists || key.toString().compareTo("GLOBALS") != 0)
                        finalName = key.toString();
                    break;

                // A new name is used as is; an existing one leaves finalName null and falls into
                // the next case to be prefixed, so with $a set and prefix "p", key "a" becomes
                // "p_a".
                case EXTR_PREFIX_SAME:
                    if (!varExists)
                        finalName = key.toString();
                case EXTR_PREFIX_ALL:
                    // Prefixes string keys whose name is still null; integer keys arrive already
                    // named like "p_3", and an empty key is left unnamed and so skipped.
                    if (finalName == null && key.toString().length() != 0)
                    {
                        if (prefix == null)
                        {
                            assert (prefix != null);
                            continue;
                        }

                        finalName = prefix + "_" + key.toString();
                    }
                    break;

                case EXTR_PREFIX_INVALID:
                    // Integer keys already hold a prefixed name; string keys are prefixed only
                    // when invalid as names, so "1x" becomes "p_1x" while "ok" stays "ok".
                    if (finalName == null)
                    {
                        if (!phpValidVarName(key.toString()))
                        {
                            if (prefix == null)
                            {
                                assert (prefix != null);
                                continue;
                            }

                            finalName = prefix + "_" + key.toString();
                        }
                        else
                            finalName = key.toString();
                    }
                    break;

                case EXTR_PREFIX_IF_EXISTS:
                    // Only keys that match an existing variable are extracted, always under the
                    // prefixed name; other keys stay unnamed and are skipped.
                    if (varExists)
                    {
                        if (prefix == null)
                        {
                            assert (prefix != null);
                            continue;
                        }

                        finalName = prefix + "_" + key.toString();
                    }
                    break;

                // EXTR_SKIP
                default:
                    // Reached only for EXTR_SKIP after the range check: existing variables are
                    // kept and only new names are created.
                    if (!varExists)
                        finalName = key.toString();
            }

            // final name has to be a valid variable name
            if (finalName == null || !phpValidVarName(finalName))
                continue;
            else
            {
                // Create a new variable

                XAPIValueType valueType = null;

                // With EXTR_REFS the element is fetched as XAPIValueType.Reference, otherwise as
                // XAPIValueType.Value, before being set in the local scope.
                if (extract_refs)
                    valueType = XAPIValueType.Reference;
                else
                    valueType = XAPIValueType.Value;

                String variableName = finalName;
                // The lookup uses the key as converted above, a String for string keys or the
                // Integer itself for integer keys, not finalName.
                Object value = array.get(key, false, valueType);

                // extract the value as a new variable
                variableService.set(VariableScope.Local, variableName, value, 0);
                returnValue++;
            }
        }

        runtimeContext.setReturnValue(returnValue);
    }

    /**
     * Check if the given string is valid variable name
     * 
     * @param varName
     *            the string to check
     * @return true if string is a valid variable name. False otherwise.
     */
    private static boolean phpValidVarName(String varName)
    {
        // A name must start with a letter or underscore and continue with letters, digits or
        // underscores: "_a1" passes, "1a" and "" fail. Character.isLetter and isLetterOrDigit are
        // used, so non-ASCII letters such as "é" also count.
        if (varName == null)
            return false;

        if (varName.length() == 0)
            return false;

        if (!isalpha(varName.charAt(0)) && varName.charAt(0) != '_')
            return false;

        if (varName.length() > 1)
        {
            for (int i = 1; i < varName.length(); i++)
            {
                if (!isalnum(varName.charAt(i)) && varName.charAt(i) != '_')
                    return false;
            }
        }

        return true;
    }

    /**
     * Takes a boxed Character, so each char from charAt is autoboxed before the Unicode letter
     * test.
     */
    private static boolean isalpha(Character c)
    {
        return Character.isLetter(c.charValue());
    }

    private static boolean isalnum(Character c)
    {
        return Character.isLetterOrDigit(c.charValue());
    }

    /**
     * Removes the elements designated by offset
     * and length and replaces them with supplied replacement
     */

    @XAPIFunction("array_splice")
    @XAPIArguments(PassSemantics = XAPIPassSemantics.ByReference, DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void array_splice(RuntimeContext runtimeContext)
    {
        // Splits the input by position into the run before offset, the removed run and the
        // remainder, and rebuilds it as a new array with the replacement between the first and
        // last run. Integer keys are renumbered through putAtTail while string keys keep their
        // names. The new array is written back to the by-reference first argument and the removed
        // run is returned.
        final int ARRAY_ARGUMENT = 0;
        final int OFFSET_ARGUMENT = 1;
        final int LENGTH_ARGUMENT = 2;
        final int REPLACEMENT_ARGUMENT = 3;

        RuntimeServices runtimeServices = getRuntimeServices();
        VariableService variableService = getRuntimeServices().getVariableService();
        InvocationService invocationService = runtimeServices.getInvocationService();
        // Array and offset are required, length and replacement optional; a parse failure returns
        // null.
        Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "al|lz/", false);
        if (arguments == null)
        {
            runtimeContext.setReturnValue(null);
            return;
        }

        int argCount = runtimeContext.countArguments();
        XAPIArray inputArray = (XAPIArray) arguments[ARRAY_ARGUMENT];
        int offset = (Integer) arguments[OFFSET_ARGUMENT];
        int length = 0;

        // Without a length, the full count is used and later clamped, so everything from offset to
        // the end is removed.
        if (argCount <= 2)
            length = inputArray.count(false);
        else
            length = ((Integer) arguments[LENGTH_ARGUMENT]).intValue();

        XAPIArray replacementArray = null;
        // A replacement that is an array or object is used element by element; any other value is
        // wrapped in a one-element array, so array_splice($a, 1, 1, "x") inserts a single "x".
        if (argCount > 3)
        {
            if (runtimeContext.getArgumentType(REPLACEMENT_ARGUMENT) == XAPIValueType.Array
                    || runtimeContext.getArgumentType(REPLACEMENT_ARGUMENT) == XAPIValueType.Object)
                replacementArray = runtimeContext.getArrayArgument(REPLACEMENT_ARGUMENT);
            else
            {
                replacementArray = variableService.createArray();
                replacementArray.putAtHead(arguments[REPLACEMENT_ARGUMENT]);
            }
        }

        // Get the count
        int inputSize = inputArray.count(false);

        // Calculate the offset
        if (offset > inputSize)
        {
            // An offset past the end clamps to the size, so nothing is removed and the replacement
            // is appended.
            offset = inputSize;
        }
        else if (offset < 0)
        {
            // A negative offset counts from the end: with 5 elements, -2 gives 3 and -9 clamps to
            // 0.
            offset = inputSize + offset;
            if (offset < 0)
                offset = 0;
        }

        // Calculate length
        if (length < 0)
        {
            // A negative length leaves that many elements at the end: with 5 elements, offset 1
            // and length -1 give 3, removing positions 1 to 3. A negative result makes the removal
            // loop run zero times.
            length = (inputSize - offset) + length;
        }
        else if ((offset + length) > inputSize)
        {
            // Clamping keeps offset + length within the count, which the first two loops below
            // rely on, since they call next without checking hasNext.
            length = inputSize - offset;
        }

        XAPIArray resultArray = variableService.createArray();
        XAPIArray returnValue = variableService.createArray();
        int position;

        Object key;
        XAPIValue value;
        // One iterator is shared by all three phases, so their order matters: each phase resumes
        // where the previous one stopped.
        Iterator iter = inputArray.iterator();

        // Do the remove and replace here
        for (position = 0; position < offset; position++)
        {
            key = iter.next();
            // Values are taken with their reference flag and reinserted with it, so references in
            // the input remain references in both output arrays.
            value = (XAPIValue) inputArray.get(key, false, XAPIValueType.Value);
            if (key instanceof Integer)
                resultArray.putAtTail(value, value.isReference());
            else
                resultArray.put(key, value, value.isReference());
        }

        for (; position < offset + length; position++)
        {
            key = iter.next();
            value = (XAPIValue) inputArray.get(key, false, XAPIValueType.Value);
            if (key instanceof Integer)
                returnValue.putAtTail(value, value.isReference());
            else
                returnValue.put(key, value, value.isReference());
        }

        // Append the replacement array, if we were passed one
        if (replacementArray != null)
        {
            // Replacement keys are discarded; each value is appended with putAtTail after the kept
            // prefix, so it takes the next integer index.
            Iterator repIter = replacementArray.iterator();
            while (repIter.hasNext())
            {
                value = (XAPIValue) replacementArray.get(repIter.next(), false, XAPIValueType.Value);
                resultArray.putAtTail(value, value.isReference());
            }
        }

        // Place the reminder in the resulting array
        while (iter.hasNext())
        {
            key = iter.next();
            value = (XAPIValue) inputArray.get(key, false, XAPIValueType.Value);

            if (key instanceof Integer)
                resultArray.putAtTail(value, value.isReference());
            else
                resultArray.put(key, value, value.isReference());
        }

        // Replacing the first argument is what makes the splice visible to the caller; the return
        // value holds only the removed elements.
        runtimeContext.setArrayArgument(ARRAY_ARGUMENT, resultArray);
        runtimeContext.setReturnValue(returnValue);
    }

    /**
     * Fill an array with values.
     */

    @XAPIFunction("array_fill")
    @XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void array_fill(RuntimeContext runtimeContext)
    {
        // Fills count consecutive integer keys, starting at the given index, all mapped to the
        // same value argument.
        final int START_INDEX_ARGUMENT = 0;
        final int COUNT_ARGUMENT = 1;
        final int VALUE_ARGUMENT = 2;

        RuntimeServices runtimeServices = getRuntimeServices();
        VariableService variableService = getRuntimeServices().getVariableService();
        InvocationService invocationService = runtimeServices.getInvocationService();

        Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "llz/", false);

        if (arguments == null)
        {
            runtimeContext.setReturnValue(null);
            return;
        }

        int count = (Integer) arguments[COUNT_ARGUMENT];

        // A zero or negative count warns and returns FALSE rather than an empty array.
        if (count <= 0)
        {
            getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.ElementsMustBePositive", null);
            runtimeContext.setReturnValue(Boolean.FALSE);
            return;
        }

        XAPIArray returnArray = variableService.createArray();

        int index = (Integer) arguments[START_INDEX_ARGUMENT];

        for (int i = 0; i < count; i++)
        {
            // Post-increment stores at the current index before advancing. With a negative start
            // only the first key keeps it: array_fill(-3, 3, v) stores key -3, then -2 is reset to
            // 0, giving keys -3, 0 and 1.
            returnArray.put(new Integer(index++), arguments[VALUE_ARGUMENT]);

            // After a negative starting index, the
            // following indices continue from 0
            if (index < 0)
                index = 0;
        }

        runtimeContext.setReturnValue(returnArray);
    }

    /**
     * Exchanges all keys with their associated
     * values in an array
     */

    @XAPIFunction("array_flip")
    @XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void array_flip(RuntimeContext runtimeContext)
    {
        // Builds a new array whose keys are the input values and whose values are the input keys.
        final int ARRAY_ARGUMENT = 0;

        RuntimeServices runtimeServices = getRuntimeServices();
        VariableService variableService = getRuntimeServices().getVariableService();
        InvocationService invocationService = runtimeServices.getInvocationService();

        Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), "a", false);

        if (arguments == null)
        {
            runtimeContext.setReturnValue(null);
            return;
        }

        XAPIArray input = (XAPIArray) arguments[ARRAY_ARGUMENT];
        Iterator iter = input.iterator();
        XAPIArray outputArray = variableService.createArray();

        while (iter.hasNext())
        {
            Object key = iter.next();
            Object value = input.get(key, false, XAPIValueType.Mixed);

            // Only Integer and XAPIString values can serve as keys; any other value raises a
            // warning for that element and is skipped, while the rest are still flipped.
            if (!((value instanceof Integer) || (value instanceof XAPIString)))
            {
                getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.FlipOnlyIntegerString", null);
                continue;
            }

            // Elements are processed in input order, so when two keys share a value, the later key
            // is the one put last under that value.
            outputArray.put(value, key);
        }

        runtimeContext.setReturnValue(outputArray);
    }

    /**
     * Count all unique values in an array.
     * values must be either integers or strings.
     */

    @XAPIFunction("array_count_values")
    @XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
    public void array_count_values(RuntimeContext runtimeContext)
    {
        // Exactly one argument is accepted; anything else reports a wrong parameter count and
        // returns null.
        final int ARRAY_ARGUMENT = 0;
        final int MAX_ARGUMENTS = 1;
        final int MIN_ARGUMENTS = 1;
        int argCount = runtimeContext.countArguments();

        if (argCount >= MIN_ARGUMENTS && argCount <= MAX_ARGUMENTS)
        {
            XAPIValueType valueType = runtimeContext.getArgumentType(ARRAY_ARGUMENT);
            if (valueType != XAPIValueType.Array)
            {
                getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.ArrayArgumentExpected", null);
                runtimeContext.setReturnValue(null);
                return;
            }

            XAPIArray returnValue = runtimeContext.createArray();
            XAPIArray arrayValue = runtimeContext.getArrayArgument(ARRAY_ARGUMENT);

            // Walks the values with an XAPIArrayPosition cursor that start resets to the first
            // element; next must be called every iteration, including after a warning, or the loop
            // would never end.
            XAPIArrayPosition position = arrayValue.getPosition();
            position.start();

            while (position.hasCurrent())
            {
                // We are only interested in values, so, no need for the
                // key
                Object value = position.current(XAPIValueType.Mixed);
                // Values other than strings and integers, such as floats or arrays, warn once per
                // element and are not counted.
                if (!((value instanceof XAPIString) || (value instanceof Integer)))
                {
                    getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.OnlyCountIntegersAndStrings", null);
                }
                else
                {
                    // The result is unboxed without a null check, so the lookup is relied on to
                    // supply an Integer even for a value not seen yet; a value seen twice ends
                    // with count 2.
                    Integer counter = (Integer) returnValue.get(value, true, XAPIValueType.Integer);
                    returnValue.put(value, new Integer(counter.intValue() + 1));
                }
                position.next();
            }

            runtimeContext.setReturnValue(returnValue);
        }
        else
        {
            wrongParameterCount();
            runtimeContext.setReturnValue(null);
            return;
        }
    }

    /**
     * Adds to out each variable named by a string in the given array, recursing into nested
     * arrays; elements of other types are ignored. walked holds the arrays already entered during
     * the current top-level argument.
     */
    private void compactProcessArray(VariableService vs, XAPIArray out, XAPIArray in, Set<XAPIArray> walked)
    {
        // Skipping an array already in walked stops a self-containing array from recursing without
        // end; it warns and returns without reading it again.
        if (walked.contains(in))
        {
            getRuntimeServices().raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Array.RecursionDetected", null);
            return;
        }
        walked.add(in);

        XAPIArrayPosition position = in.getPosition();
        position.start();
        while (position.hasCurrent())
        {
            Object value = position.current(XAPIValueType.Mixed);
            if (value instanceof XAPIString)
            {
                String key = ((XAPIString)value).getString();
                // Only the caller's local scope is read. Names not found there are skipped without
                // a warning.
                if (vs.isVariable(VariableScope.Local, key))
                {
                    out.put(key, vs.get(VariableScope.Local, key));
                }
            }
            else if (value instanceof XAPIArray)
            {
                compactProcessArray(vs, out, (XAPIArray)value, walked);
            }
            position.next();
        }
    }

    /**
     * Builds an array mapping variable names to their values in the caller's local scope. Each
     * argument may be a name string or an array of names nested to any depth; arguments of other
     * types are ignored, and no arguments at all reports a wrong parameter count and returns null.
     */
    @XAPIFunction("compact")
    public void compact(RuntimeContext runtimeContext)
    {
        int argCount = runtimeContext.countArguments();
        VariableService vs = getRuntimeServices().getVariableService();

        if (argCount == 0)
        {
            wrongParameterCount();
            runtimeContext.setReturnValue(null);
        }
        else
        {
            XAPIArray returnValue = runtimeContext.createArray();
            for (int i=0; i < argCount; i++)
            {
                XAPIValueType valueType = runtimeContext.getArgumentType(i);
                if (valueType == XAPIValueType.Array)
                    compactProcessArray(vs, returnValue, runtimeContext.getArrayArgument(i), new HashSet<XAPIArray>());
                else if (valueType == XAPIValueType.String)
                {
                    XAPIString stringValue = runtimeContext.getStringArgument(i);
                    String key = stringValue.getString();
                    if (vs.isVariable(VariableScope.Local, key))
                    {
                        // The variable name becomes the key, so a name listed twice yields one
                        // entry.
                        returnValue.put(key, vs.get(VariableScope.Local, key));
                    }
                }
            }
            runtimeContext.setReturnValue(returnValue);
        }
    }
}
