/*
 * Collects the engine's settings from a ConfigurationService in a single constructor pass. Debug
 * and code-generation switches, file and class names come from overrides that are read once. A
 * null override leaves the field's initializer in place, and each applied value is logged at DEBUG
 * level. The php.ini properties (encodings, argument separators, precision, serialization,
 * enable_dl, input nesting) are registered in the service's default section, each with an
 * anonymous update handler that writes the new value into its field and returns true. The request
 * getters therefore return whatever the service last pushed. The two trace settings are static, so
 * every construction overwrites them for all instances.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Options holds the engine configuration: engine overrides read once at construction, and php.ini properties
 * registered with the configuration service and updated through their handlers.
 */
public class Options {
    // ---------- Fields ----------

    // Generation settings

    private boolean tracing                      = false;
    private boolean displayOriginalAST           = false;
    private boolean displayTransformedAST        = false;
    private boolean verboseParse                 = true;
    private boolean displayFunctionDeclarations  = false;
    private boolean displayFunctionInvocations   = false;
    private boolean generateCode                 = true;
    private boolean cacheAST                     = true;
    private boolean parseOnly                    = false;
    private boolean displayCode                  = false;
    private boolean traceCode                    = false;
    private boolean generateJavaBytecode         = false;
    private boolean writeBytecodeToFile          = false;
    /**
     * Filled only from the replace_bytecode override as PHP name to class name pairs, and stays
     * empty when that override is absent.
     */
    private Map<String, String> replaceBytecode  = new HashMap<String, String>();
    private String writeProfileFileName          = null;
    private String profileClass                  = null;
    /**
     * Static, so each constructed Options writes these two values (null included) and the last
     * construction decides what the static getters return.
     */
    private static String PHPFunctionTraceFileName       = null;
    private static String PHPFunctionTraceClass          = null;
    private boolean developerMode                = false;
    private boolean noSilence                    = false;

    // ---------- Static Fields ----------
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

    // ---------- Constants ----------
    private static final String DEFAULT_ENCODING = "utf-8";
    /**
     * Passed as the owning extension id in every property registration below.
     */
    private static final int RUNTIME_EXTENSION_ID = 0;
    private static final String DEFAULT_ARG_SEPARATOR = "&";

    // Request settings
    private String runtimeEncoding = DEFAULT_ENCODING;
    private String scriptEncoding = DEFAULT_ENCODING;
    private String extensionDir = null;

    /**
     * These request fields start at the same defaults the constructor registers with the service,
     * so the getters return those values until an update handler runs.
     */
    private int precision=14;
    private int serializePrecision=100;
    /**
     * Null until an update for unserialize_callback_func arrives, since the property is registered
     * with a null default.
     */
    private String unserializeCallback;
    private boolean enable_dl=true;
    private String defaultSection=null;
    /**
     * Only the opcode_cache_size override changes this; it is not registered as an ini property.
     */
    private int opcodeCacheSize = 400;
    private String argSeparatorInput = DEFAULT_ARG_SEPARATOR;
    private String argSeparatorOutput = DEFAULT_ARG_SEPARATOR;
    /**
     * Public so other code can refer to the same property name the constructor registers.
     */
    public static final String INPUT_NESTING_PROPERTY_NAME = "max_input_nesting_level";
    /**
     * The registration passes this field's current value, 64, as the default, so the initializer
     * and the registered default cannot differ.
     */
    private int max_input_nesting_level = 64;

    /**
     * Construct an Options object from the overrides of the configuration service and register the php.ini
     * properties in its default section.
     */
    public Options(ConfigurationService cs) {
        // Checked only when assertions are enabled; otherwise a null service fails on the next
        // line.
        assert cs != null;
        // Read first because every registration, and the integer and boolean handlers that read
        // values back, use this section name.
        defaultSection = cs.getDefaultSectionName();
        // initialize the engine options
        // Null means the override was not set, so the default is kept.

        Boolean displayOriginal = cs.getBooleanOverride("display_original_ast");
        // Each override block follows one pattern. The boxed result is null when the override is
        // unset, so the field keeps its initializer. Otherwise the value is unboxed into the field
        // and logged, and the inserts array is built only when DEBUG is loggable.
        if (displayOriginal != null) {
            displayOriginalAST = displayOriginal;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {displayOriginalAST};
                LOGGER.log(P8Level.DEBUG, "5513", inserts);
            }
        }
        Boolean displayTransformed = cs.getBooleanOverride("display_transformed_ast");
        if (displayTransformed != null) {
            displayTransformedAST = displayTransformed;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {displayTransformedAST};
                LOGGER.log(P8Level.DEBUG, "5514", inserts);
            }
        }
        Boolean verbose = cs.getBooleanOverride("verbose_parse");
        if (verbose != null) {
            verboseParse = verbose;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {verboseParse};
                LOGGER.log(P8Level.DEBUG, "525", inserts);
            }
        }
        Boolean displayFuncs = cs.getBooleanOverride("display_function_invocations");
        if (displayFuncs != null) {
            displayFunctionInvocations = displayFuncs;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {displayFunctionInvocations};
                LOGGER.log(P8Level.DEBUG, "523", inserts);
            }
        }
        Boolean displayFuncDec = cs.getBooleanOverride("display_function_declarations");
        if (displayFuncDec != null) {
            displayFunctionDeclarations = displayFuncDec;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {displayFunctionDeclarations};
                LOGGER.log(P8Level.DEBUG, "526", inserts);
            }
        }

        // The local shadows the field, hence this.noSilence on the assignment; tracing and
        // parseOnly below are handled the same way.
        Boolean noSilence = cs.getBooleanOverride("disable_silence");
        if (noSilence != null) {
            this.noSilence = noSilence;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {this.noSilence};
                LOGGER.log(P8Level.DEBUG, "4047", inserts);
            }
        }

        // generate_code is on unless it is explicitly set to false

        Boolean codeGen = cs.getBooleanOverride("generate_code");
        if (codeGen != null) {
            generateCode = codeGen;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {generateCode};
                LOGGER.log(P8Level.DEBUG, "4047", inserts);
            }
        }

        Boolean javaBytecodeGen = cs.getBooleanOverride("generate_bytecode");
        if (javaBytecodeGen != null) {
            generateJavaBytecode = javaBytecodeGen;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {generateJavaBytecode};
                LOGGER.log(P8Level.DEBUG, "4048", inserts);
            }
        }

        Boolean devMode = cs.getBooleanOverride("developer_mode");
        if (devMode != null) {
            developerMode = devMode;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {developerMode};
                LOGGER.log(P8Level.DEBUG, "4050", inserts);
            }
        }
        Boolean tracing = cs.getBooleanOverride("trace");
        if (tracing != null) {
            this.tracing = tracing;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {this.tracing};
                LOGGER.log(P8Level.DEBUG, "5592", inserts);
            }
        }

        Boolean showCode = cs.getBooleanOverride("display_code");
        if (showCode != null) {
            displayCode = showCode;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {displayCode};
                LOGGER.log(P8Level.DEBUG, "5002", inserts);
            }
        }

        Boolean traceCodeOption = cs.getBooleanOverride("trace_code");
        if (traceCodeOption != null) {
            traceCode = traceCodeOption;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {traceCode};
                LOGGER.log(P8Level.DEBUG, "5005", inserts);
            }
        }

        // String overrides are assigned straight into the field, so an unset override leaves null
        // and the check only guards the log call.
        writeProfileFileName = cs.getStringOverride("writeprofile");
        if (writeProfileFileName != null) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {writeProfileFileName};
                LOGGER.log(P8Level.DEBUG, "5000", inserts);
            }
        }

        Boolean cache = cs.getBooleanOverride("cache_ast");
        if (cache != null) {
            cacheAST = cache;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {cacheAST};
                LOGGER.log(P8Level.DEBUG, "5003", inserts);
            }
        }

        Boolean writeBytecode = cs.getBooleanOverride("write_bytecode_to_file");
        if (writeBytecode != null) {
            writeBytecodeToFile = writeBytecode;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {writeBytecodeToFile};
                LOGGER.log(P8Level.DEBUG, "5007", inserts);
            }
        }

        // The local string shadows the map field, so the map is reached through
        // this.replaceBytecode.
        String replaceBytecode = cs.getStringOverride("replace_bytecode");
        if (replaceBytecode != null) {
            // Split the format "phpName1:className1,...,phpNameN:classNameN"
            StringTokenizer tokenizer = new StringTokenizer (replaceBytecode, ",:");
            // The tokenizer splits on both comma and colon, so tokens are consumed in pairs. For
            // example, "foo:A,bar:B" maps foo to A and bar to B. A repeated PHP name overwrites
            // its earlier class. An odd token count makes nextToken throw NoSuchElementException
            // out of the constructor.
            while (tokenizer.hasMoreTokens()) {
                String phpName = tokenizer.nextToken();
                String className = tokenizer.nextToken();
                this.replaceBytecode.put(phpName, className);
            }
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {this.replaceBytecode};
                LOGGER.log(P8Level.DEBUG, "5008", inserts);
            }
        }

        Boolean parseOnly = cs.getBooleanOverride("parse_only");
        if (parseOnly != null) {
            this.parseOnly = parseOnly;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                 Object[] inserts = {this.parseOnly};
                LOGGER.log(P8Level.DEBUG, "524", inserts);
            }
        }

        // The Integer override is unboxed into the field; when it is unset, the default of 400
        // stays.
        Integer opcodeCacheSize = cs.getIntegerOverride("opcode_cache_size");
        if (opcodeCacheSize != null) {
            this.opcodeCacheSize = opcodeCacheSize;
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                 Object[] inserts = {this.opcodeCacheSize};
                LOGGER.log(P8Level.DEBUG, "527", inserts);
            }
        }

        profileClass = cs.getStringOverride("profile_class");
        if (profileClass != null) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {profileClass};
                LOGGER.log(P8Level.DEBUG, "5001", inserts);
            }
        }

        // Assigns the static field, so a null here clears a value left by an earlier construction.
        PHPFunctionTraceFileName = cs.getStringOverride("php_trace_filename");
        if (PHPFunctionTraceFileName != null) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {PHPFunctionTraceFileName};
                LOGGER.log(P8Level.DEBUG, "5008", inserts);
            }
        }

        PHPFunctionTraceClass = cs.getStringOverride("php_trace_class");
        if (PHPFunctionTraceClass != null) {
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {PHPFunctionTraceClass};
                LOGGER.log(P8Level.DEBUG, "5007", inserts);
            }
        }

        // global php.ini options in the default section

        cs.registerStringProperty(defaultSection, "unicode.runtime_encoding", DEFAULT_ENCODING, RUNTIME_EXTENSION_ID, false,
         ConfigurationAccess.SYSTEM_AND_PERDIR, new ConfigurationUpdateHandler() {
            // String handlers store propertyValue exactly as given and return true, accepting any
            // value without validating it.
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                runtimeEncoding = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {runtimeEncoding};
                    LOGGER.log(P8Level.DEBUG, "3503", inserts);
                }
                return true;
            }
        }, null, null);

        cs.registerStringProperty(defaultSection, "unicode.script_encoding", DEFAULT_ENCODING, RUNTIME_EXTENSION_ID, false,
         ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                scriptEncoding = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {scriptEncoding};
                    LOGGER.log(P8Level.DEBUG, "3504", inserts);
                }
                return true;
            }
        }, null, null);

        cs.registerStringProperty(defaultSection, "extension_dir", null, RUNTIME_EXTENSION_ID, false,  ConfigurationAccess.SYSTEM,
          new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                extensionDir = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {extensionDir};
                    LOGGER.log(P8Level.DEBUG, "3505", inserts);
                }
                return true;
            }
        }, null, null);

        // The input and output separators both default to "&". They are separate fields with
        // different access scopes, so updates can make them diverge.
        cs.registerStringProperty(defaultSection, "arg_separator.input", DEFAULT_ARG_SEPARATOR, RUNTIME_EXTENSION_ID, false,
          ConfigurationAccess.SYSTEM_AND_PERDIR, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                argSeparatorInput = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {argSeparatorInput};
                    LOGGER.log(P8Level.DEBUG, "3505", inserts);
                }
                return true;
            }
        }, null, null);

        cs.registerStringProperty(defaultSection, "arg_separator.output", DEFAULT_ARG_SEPARATOR, RUNTIME_EXTENSION_ID, false,
          ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                argSeparatorOutput = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {argSeparatorOutput};
                    LOGGER.log(P8Level.DEBUG, "3505", inserts);
                }
                return true;
            }
        }, null, null);




        cs.registerIntegerProperty(defaultSection, "precision", 14,RUNTIME_EXTENSION_ID,
                ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                // Integer and boolean handlers ignore propertyValue and read the typed value back
                // from the service, using the default section captured at construction.
                precision = cs.getIntegerProperty(defaultSection, propertyName);
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {precision};
                    LOGGER.log(P8Level.DEBUG, "3509", inserts);
                }
                return true;
            }
        }, null, null);


        cs.registerIntegerProperty(defaultSection, "serialize_precision", 100,RUNTIME_EXTENSION_ID,
                ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                serializePrecision = cs.getIntegerProperty(defaultSection, propertyName);
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {serializePrecision};
                    LOGGER.log(P8Level.DEBUG, "3094", inserts);
                }
                return true;
            }
        }, null, null);


        // Registered with a null default, so getUnserializeCallback returns null until an update
        // supplies a value.
        cs.registerStringProperty(defaultSection, "unserialize_callback_func", null, RUNTIME_EXTENSION_ID, false,
                ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                unserializeCallback = propertyValue;
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {unserializeCallback};
                    LOGGER.log(P8Level.DEBUG, "3095", inserts);
                }
                return true;
            }
        }, null, null);


        cs.registerBooleanProperty(defaultSection, "enable_dl", true, RUNTIME_EXTENSION_ID,
                ConfigurationAccess.ALL, new ConfigurationUpdateHandler() {
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
                // Read back as a boolean from the service, like the integer handlers, instead of
                // parsing the string argument.
                enable_dl = cs.getBooleanProperty(defaultSection, propertyName);
                if (LOGGER.isLoggable(P8Level.DEBUG)) {
                    Object[] inserts = {enable_dl};
                    LOGGER.log(P8Level.DEBUG, "3121", inserts);
                }
                return true;
            }
        }, null, null);


        cs.registerIntegerProperty(defaultSection, INPUT_NESTING_PROPERTY_NAME, max_input_nesting_level, RUNTIME_EXTENSION_ID,
                ConfigurationAccess.SYSTEM_AND_PERDIR,new ConfigurationUpdateHandler() {

            @Override
            public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData) {
            // Same read-back pattern as precision, keyed by the shared property-name constant.
            max_input_nesting_level = cs.getIntegerProperty(defaultSection, propertyName);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {max_input_nesting_level};
                LOGGER.log(P8Level.DEBUG, "2008", inserts);
            }
            return true;
            }
        }, null, null);



    }

    // ---------- Public Methods ----------

    public boolean getDisplayOriginalAST() {
        return displayOriginalAST;
    }

    public boolean getDisplayTransformedAST() {
        return displayTransformedAST;
    }

    public boolean getVerboseParse() {
        return verboseParse;
    }

    /**
     * Set only from the opcode_cache_size override at construction, so it does not change with ini
     * updates.
     */
    public int getOpcodeCacheSize() {
        return opcodeCacheSize;
    }

    public boolean getDisplayFunctionInvocations() {
        return displayFunctionInvocations;
    }

    public boolean getDisplayFunctionDeclarations() {
        return displayFunctionDeclarations;
    }

    public boolean getGenerateCode() {
        return generateCode;
    }

    public boolean getNoSilence() {
        return noSilence;
    }

    public boolean getDisplayCode(){
        return displayCode;
    }

    public boolean getTraceCode(){
        return traceCode;
    }

    public boolean getGenerateJavaBytecode() {
        return generateJavaBytecode;
    }

    public boolean getWriteBytecodeToFile() {
        return writeBytecodeToFile;
    }

    /**
     * Returns the field itself, so changes a caller makes to the map are seen by every later
     * caller.
     */
    public Map<String, String> getReplaceBytecode() {
        return replaceBytecode;
    }

    public String getWriteProfileFileName() {
        return writeProfileFileName;
    }

    public String getProfilerClassName() {
        return profileClass;
    }

    /**
     * Returns the value set by the most recent Options construction, or null if none has run or
     * the override was unset.
     */
    public static String getPHPFunctionTraceFileName() {
        return PHPFunctionTraceFileName;
    }

    public static String getPHPFunctionTraceClass() {
        return PHPFunctionTraceClass;
    }

    public boolean getDeveloperMode() {
        return developerMode;
    }

    public boolean getTracing() {
        return tracing;
    }

    public boolean getCacheAST(){
        return cacheAST;
    }

    public boolean getParseOnly(){
        return parseOnly;
    }

    // ---------- Request Dependent Methods ----------
    // These values may change when the ini properties are updated.

    public String getRuntimeEncoding() {
        // Holds the latest value pushed for unicode.runtime_encoding, or "utf-8" before any
        // update.
        return runtimeEncoding;
    }

    public String getScriptEncoding() {
        return scriptEncoding;
    }

    public int getPrecision() {
        return precision;
    }

    public String getArgSeparatorInput() {
        return argSeparatorInput;
    }

    public String getArgSeparatorOutput() {
        return argSeparatorOutput;
    }

    public int getSerializePrecision() {
        return serializePrecision;
    }

    public String getUnserializeCallback() {
        return unserializeCallback;
    }

    /**
     * The primitive field is autoboxed, so this never returns null.
     */
    public Boolean getEnable_Dl() {
        return enable_dl;
    }

}
