/*
 * Implements PHP's parse_str for the "string" extension: it splits a query string into name/value
 * pairs, URL-decodes them, and stores each one either as a local variable or in a caller-supplied
 * array. initExtension must run first, because it caches the input separator characters from
 * arg_separator.input and registers magic_quotes_gpc, and parse_str reads both. A name holding
 * bracketed keys builds nested arrays, walking or creating one dimension per key before storing
 * the value at the last one. Any exception during parsing ends the call quietly, and pairs already
 * stored are kept.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@XAPIExtension("string")
public final class StringLibrary extends ExtensionBaseImpl
{
    private RuntimeServices runtime = null;
    /**
     * Read once at init, so parse_str never sees a later change to arg_separator.input; every
     * character in it acts as a separator.
     */
    private String argSeparators = null;

    @Override
    public void initExtension(RuntimeServices runtimeServices)
    {
        super.initExtension(runtimeServices);
        runtime = runtimeServices;

        argSeparators = runtime.getConfigurationService().getStringProperty(null, "arg_separator.input");
        // parse_str reads magic_quotes_gpc, which nothing else registers; PHP's default is on.
        runtime.getConfigurationService().registerBooleanProperty(null, "magic_quotes_gpc", true, 0,
                ConfigurationAccess.SYSTEM_AND_PERDIR, null, null, null);
    }

    @XAPIFunction("parse_str")
    @XAPIArguments(PassSemantics={XAPIPassSemantics.ByValue, XAPIPassSemantics.ByReference})
    public void parse_str(RuntimeContext runtimeContext)
    {
        final int STR_ARG = 0;
        final int RESULTS_ARRAY_ARG = 1;
        final int VARIABLE_NAME_GROUP = 1;
        final int VARIABLE_VALUE_GROUP = 2;

        // Parses indexes from the variable name pieces
        final String ARRAY_KEYS_REGEX = "\\s*\\[([^\\]]*)\\]";
        // Matches a '%' not followed by two hex digits
        final String BAD_ESCAPE_REGEX = "%(?![0-9a-fA-F]{2})";

        // Unlike the separators, this setting is read again on every call.
        boolean magicQuotesGPC = runtime.getConfigurationService().getBooleanProperty(null, "magic_quotes_gpc");
        StringBuilder sbformat = new StringBuilder();

        // Matches the variable names and values, each pair starting the string or following a
        // separator (value runs to the next separator and may hold '=' or be empty or missing)
        sbformat.append("(?:^|[");
        // The separators go into character classes unescaped, so each character is its own
        // separator. With "&" the pattern is (?:^|[&])([^=&]+)=?([^&]*), and "x=1&&y" yields
        // ("x","1") and ("y",""); the empty segment is skipped because a name needs at least one
        // character.
        sbformat.append(argSeparators);
        sbformat.append("])([^=");
        sbformat.append(argSeparators);
        sbformat.append("]+)=?([^");
        sbformat.append(argSeparators);
        sbformat.append("]*)");
        String variableRegexPattern = sbformat.toString();

        int numArgs = runtimeContext.countArguments();
        // Only one or two arguments are accepted; any other count warns through
        // wrongParameterCount and returns null without parsing.
        if ((numArgs < 1) || (numArgs > 2))
        {
            wrongParameterCount();
            runtimeContext.setReturnValue(null);
            return;
        }

        // Get the query string argument
        String inputString = runtimeContext.getStringArgument(STR_ARG).getString();

        XAPIArray resultsArray = null;
        // With a single argument resultsArray stays null, and every pair goes to the caller's
        // local scope instead.
        if (numArgs == 2)
        {
            // If second arg is array, use it otherwise create a new array
            if (runtimeContext.getArgumentType(RESULTS_ARRAY_ARG) == XAPIValueType.Array)
            {
                // Use the given array and clear any current contents
                resultsArray = runtimeContext.getArrayArgument(RESULTS_ARRAY_ARG);
                // Existing entries are dropped, so the result holds only the pairs from this
                // string.
                resultsArray.clear();
            }
            else
            {
                // A non-array second argument is replaced by a fresh array, which is handed back
                // through the reference argument at the end.
                resultsArray = runtimeContext.createArray();
            }
        }

        // Any exception abandons the remaining pairs and skips the write-back of the results
        // array; nothing is reported.
        try
        {
            RuntimeServices runtimeServices = getRuntimeServices();
            // The variable service is used for local-scope reads and writes, and also to create
            // nested arrays even when storing into resultsArray.
            VariableService variableService = runtimeServices.getVariableService();

            // Seperate an expression at a time
            Pattern variablePattern = Pattern.compile(variableRegexPattern);
            Matcher variableMatcher = variablePattern.matcher(inputString);
            while (variableMatcher.find())
            {
                // For "a%20b=50%" the groups are "a%20b" and "50%"; the lone '%' becomes "%25", so
                // URLDecoder, which throws on a malformed escape, decodes the value to "50%".
                // URLDecoder also turns '+' into a space.
                String name = variableMatcher.group(VARIABLE_NAME_GROUP);
                String value = variableMatcher.group(VARIABLE_VALUE_GROUP);

                // Decode both name and value, keeping a '%' that starts no escape as it is
                String decodedName = URLDecoder.decode(name.replaceAll(BAD_ESCAPE_REGEX, "%25"), "UTF-8");
                String decodedValue = URLDecoder.decode(value.replaceAll(BAD_ESCAPE_REGEX, "%25"), "UTF-8");

                // Substitute invalid chars (white space, periods) with underbar
                decodedName = decodedName.replaceAll("[\\s.]", "_");

                // Handle magic quotes
                if (magicQuotesGPC)
                {
                    // Each single quote, double quote and backslash gets a backslash in front ($0
                    // is the matched character), so O'x becomes O\'x.
                    decodedValue = decodedValue.replaceAll("['\"\\\\]", "\\\\$0"); // ' " \\
                    // This runs after the quote step so that the backslash it adds before '0' is
                    // not escaped a second time.
                    decodedValue = decodedValue.replaceAll("\0", "\\\\0");
                }

                // Handle and store the variables (simple, array index 0, or multiple array indexes)
                // Check for simple variables at end - any array indexes etc
                int arrayIndexStart = decodedName.indexOf("[");
                // A name counts as an array only if it has text before '[' and a ']' after it;
                // "[x]" or "a[" fall to the simple branch, which gives "_x]" and "a_".
                if ((arrayIndexStart > 0) && (decodedName.indexOf("]") > arrayIndexStart))
                {
                    // Variables to hold arrays and keys as we dig down multi-dim arrays
                    Object tempArray = null;
                    Object tempKey = null;

                    // Handle array variables - here: create the arrays and store / update
                    String arrayName = decodedName.substring(0, arrayIndexStart);
                    // For "a[b][]=1" arrayName is "a", arrayKey is "[b][]", and the keys found
                    // below are "b" and null.
                    String arrayKey = decodedName.substring(arrayIndexStart);

                    // Pull out the array key / indexes from string (ex: "jon[][name][]" -> "", "name", "")
                    Pattern keyPattern = Pattern.compile(ARRAY_KEYS_REGEX);
                    Matcher keyMatcher = keyPattern.matcher(arrayKey);
                    ArrayList<String> keys = new ArrayList<String>();
                    // Whitespace in the name has already become '_', so \s* matches nothing and
                    // each match starts with '[' and ends with ']'. Text between groups, like the
                    // y in "a[x]y[z]", is skipped.
                    while (keyMatcher.find())
                    {
                        String key = keyMatcher.group();

                        // Trim outer brackets
                        key = key.substring(1, key.length() - 1);

                        // Convert empty array indexes to null
                        if (key.length() == 0) key = null;
                        keys.add(key);
                    }

                    assert(keys.size() >= 1);
                    String key = null;
                    Object rootArray;

                    // Load existing array specified in variable name or create a new one
                    if (null == resultsArray)
                        rootArray = variableService.get(VariableScope.Local, arrayName);
                    else
                        rootArray = resultsArray.get(arrayName, false, XAPIValueType.Mixed);

                    // An existing non-array value with the same name is replaced by a new array,
                    // and its value is lost.
                    if ((null == rootArray) || (!(rootArray instanceof XAPIArray)))
                        rootArray = variableService.createArray();

                    // Now, dig down in array or create indexes if needed
                    tempArray = rootArray;
                    tempKey = keys.get(0);
                    // Every key but the last selects or creates the next dimension: an empty key
                    // always appends a new array, while a named key reuses an existing array or
                    // overwrites a non-array value. Tracing "a[b][]=1": with i=1 key "b" makes
                    // a["b"] the current array, tempKey becomes null, and "1" is appended, giving
                    // a = [b => [0 => "1"]].
                    for (int i = 1; i < keys.size(); i++)
                    {
                        // Load or create the next array we're digging into
                        Object previousDimArray = null;

                        // The key in the array we're loading
                        key = keys.get(i - 1);

                        // Load the array if key name is specified
                        if (null != key)
                            previousDimArray = ((XAPIArray)tempArray).get(key, true, XAPIValueType.Mixed);

                        // Create array if undefined - and assign it to the previous array dim with index
                        if (null == key || (!(previousDimArray instanceof XAPIArray)))
                        {
                            previousDimArray = variableService.createArray();
                            if (null == key)
                                ((XAPIArray)tempArray).putAtTail(previousDimArray);
                            else
                                ((XAPIArray)tempArray).put(key, previousDimArray);
                        }

                        // Move down to the next array dimension
                        tempArray = previousDimArray;
                        tempKey = keys.get(i);
                    }

                    // Store the array element value in the last non null array / key
                    if (null == tempKey)
                        ((XAPIArray)tempArray).putAtTail(decodedValue);
                    else
                        ((XAPIArray)tempArray).put(tempKey, decodedValue);

                    // Store the array in variable store or result array
                    if (null != resultsArray)
                        resultsArray.put(arrayName, rootArray);
                    else
                        variableService.set(VariableScope.Local, arrayName, rootArray, 0);
                }
                else
                {
                    // Simple variables - just assign them to associative array or in variable store

                    // Substitute '[' characters with underbar
                    decodedName = decodedName.replaceAll("[\\[]", "_");

                    // Store the element
                    if (null != resultsArray)
                        resultsArray.put(decodedName, decodedValue);
                    else
                        variableService.set(VariableScope.Local, decodedName, decodedValue, 0);
                }
            }

            // Return the result array if we have one
            if (resultsArray != null)
            {
                // Index 1 is the by-reference argument, so setting it is how the filled array
                // reaches the caller's variable.
                runtimeContext.setArgument(1, resultsArray);
            }
        }
        catch (Exception exc)
        {
            // Parse failures are silently ignored
        }
    }

}
