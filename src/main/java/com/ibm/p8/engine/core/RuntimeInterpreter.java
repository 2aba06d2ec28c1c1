package com.ibm.p8.engine.core;

import com.ibm.p8.engine.debug.impl.P8DebugProvider;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.SAPICallbacks;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Represents the interpreter state for a single script request-response lifecycle
 *
 */

public class RuntimeInterpreter extends LifeCycleListenerBaseImpl
        implements StaticVariableScope {

    private final StringEncoder stringEncoder;
    private final StringEncoder scriptEncoder;
    private ValueResolver resolver;
    private Evaluator evaluator;
    private final Options options;

    private final Ticker ticker;
    private SAPICallbacks sapiCallbacks;
    private PHPErrorHandler errorHandler;
    private P8DebugProvider debugProvider;
    private ExtensionManager extensionManager;
    private RuntimeManager runtimeManager;

    /**
     * Not final: setStack can replace the stack, and getLocals and getGlobals then read the new
     * one.
     */
    private PHPStack stack = new PHPStack(this);
    private final VarMapConstants constants = new VarMapConstants();
    private final VarMapHash superGlobals = new VarMapHash();
    private final VarMapHash globalStaticVariables = new VarMapHash();
    private final HashMap<Invocable, VarMapPHPArray> localStaticVariables = new HashMap<Invocable, VarMapPHPArray>();
    private final Functions functions;
    private final Classes classes;
    private final ConfigurationService configurationService;
    private final ThreadCheck threadCheck;
    private final ShutdownHandler shutdownHandler;

    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
    public static final String GLOBALS_ARRAY_NAME = "GLOBALS";

    /**
     * -1 means no limit is saved. enableDebug saves only when this is -1, so calling it twice
     * keeps the original limit instead of the 0 it set.
     */
    private int savedTimeLimit = -1;

    // Queue of errors raised before an error handler exists; they are raised later by
    // flushErrorQueue
    private ArrayList<DeferredError> errorQueue = new ArrayList<DeferredError>();

    public RuntimeInterpreter(ConfigurationService ininternalConfigService) {
        shutdownHandler = new ShutdownHandler(this);

        threadCheck = new ThreadCheck(this);

        assert ininternalConfigService != null;
        configurationService = ininternalConfigService;

        options = new Options(configurationService);
        stringEncoder = StringEncoderFactory.createRuntimeEncoder(this, configurationService);
        assert stringEncoder != null;
        scriptEncoder = StringEncoderFactory.createScriptEncoder(this, configurationService);
        assert scriptEncoder != null;
        functions = new Functions(this);
        classes = new Classes(this);
        evaluator = new Evaluator(this);
        ticker = new Ticker(this);

        configurationService.registerBooleanProperty(null, "asp_tags", false,
                0, ConfigurationAccess.ALL, null,
                configurationService.getConfigurationDisplayBooleanHandler(), this);

        configurationService.registerBooleanProperty(null, "short_open_tag", false,
                0, ConfigurationAccess.ALL, null,
                configurationService.getConfigurationDisplayBooleanHandler(), this);

        // we need to register the error constants as early as possible for the request
        PHPErrorHandler.registerErrorConstants(this);

        // 4 bytes and Integer.MAX_VALUE (2147483647) describe 32-bit integers, so these two
        // constants must agree.
        getConstants().assignValue("PHP_INT_SIZE", PHPValue.createInt(4));
        getConstants().assignValue("PHP_INT_MAX", PHPValue.createInt(Integer.MAX_VALUE));
    }

    /**
     * Resets the interpreter state; called before the first script is run and again at the end
     * of each request
     */
    public void initInterpreter() {
        // Binds this interpreter to the current thread before any state is rebuilt.
        ThreadLocalRuntime.setRuntimeInterpreter(this);

        constants.removeRequestConstants();

        // A new handler for every request. Until this first runs, errorHandler is null:
        // raisePreExecError queues instead, while raiseExecError and raiseDocRefError need it set.
        errorHandler = new PHPErrorHandler(this, configurationService);

        classes.clear();
        functions.clear();
        ticker.clear();
        superGlobals.clear();
        globalStaticVariables.clear();
        localStaticVariables.clear();
        evaluator.clear();
        debugProvider = new P8DebugProvider(this);
        // Leaves the stack empty; onStartRequest creates the first frame.
        stack.clear();

        shutdownHandler.reset();

        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            LOGGER.log(P8Level.DEBUG, "4048");
        }
    }

    @Override
    public void onStartRequest() {
        super.onStartRequest();

        // Activate constants
        constants.setRequestActive(true);

        // The GLOBALS array must refer to the global scope
        PHPValue globalsArray = PHPValue.createArray();
        // GLOBALS starts as a new empty array on every request.
        superGlobals.assignValue(GLOBALS_ARRAY_NAME, globalsArray);

        // Initialise the first stack frame
        stack.initFirstStackFrame();

        // Assign every super-global in the top stack frame
        for (String variableName : superGlobals.getNames()) {
            PHPValue value = superGlobals.get(variableName);
            // Bound by reference, so writing the name in the top frame changes the super-global
            // value itself.
            getLocals().assignRef(variableName, value);
        }
    }

    @Override
    public void onEndRequest() {
        super.onEndRequest();
        // Deactivate constants
        constants.setRequestActive(false);

        // Errors still queued are dropped here, before initInterpreter resets the rest of the
        // state.
        clearErrorQueue();
        // Reset the interpreter for re-use
        initInterpreter();
    }

    /**
     * Returns the ThreadCheck object of this interpreter.
     * 
     * @return the ThreadCheck object
     */
    public ThreadCheck getThreadCheck() {
        return threadCheck;
    }

    /**
     * Signals to the debug provider that the script has ended and restores the saved time limit
     */
    public void endDebugSession() {
        // The limit is restored only in debug mode. Resetting to -1 lets a later enableDebug save
        // the limit again.
        if (debugProvider.debugMode) {
            debugProvider.scriptEnded();
            if (savedTimeLimit != -1) {
                configurationService.setTimeLimit(savedTimeLimit);
                savedTimeLimit = -1;
            }
        }
    }

    /**
     * Returns the string encoder being used within this runtime
     * 
     */
    public StringEncoder getRuntimeEncoder() {
        return stringEncoder;
    }

    public StringEncoder getScriptEncoder() {
        return scriptEncoder;
    }

    public Ticker getTicker() {
        return ticker;
    }

    /**
     * Returns the options for the current runtime
     * 
     */
    public Options getOptions() {
        return options;
    }

    public Classes getClasses() {
        return classes;
    }

    public Functions getFunctions() {
        return functions;
    }

    public SAPICallbacks getSAPICallbacks() {
        return sapiCallbacks;
    }

    public void setSAPICallbacks(SAPICallbacks sapiCallbacks) {
        this.sapiCallbacks = sapiCallbacks;
    }

    public RuntimeManager getRuntimeManager() {
        return runtimeManager;
    }

    public void setRuntimeManager(RuntimeManager runtimeManager) {
        this.runtimeManager = runtimeManager;
    }

    /**
     * Returns the standard output <code>PrintStream</code> for the current request.
     * 
     */
    public PrintStream getPrintStream() {

        if (runtimeManager != null) {
            RuntimeServices runtimeServices = runtimeManager.getRuntimeServices();
            if (runtimeServices != null) {
                return runtimeServices.getOutputService().getPrintStream();
            }
        }
        // Null when there is no runtime manager or it has no runtime services.
        return null;
    }

    public ExtensionManager getExtensionManager() {
        return extensionManager;
    }

    public void setExtensionManager(ExtensionManager extensionMgr) {
        extensionManager = extensionMgr;
    }

    public Evaluator getEvaluator() {
        return evaluator;
    }

    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /** Prints the given node to System.out when tracing is enabled **/
    public void trace(Ast node) {
        // Writes to System.out, not to the request's print stream.
        if (options.getTracing()) {
            System.out.println("pc=" + node.getID() + ") " + node + " {line:" + node.getLineNumber()
                    + "}");
        }
    }

    public PHPStack getStack() {
        return stack;
    }

    public void setStack(PHPStack ininternalStack) {
        stack = ininternalStack;
    }

    /**
     * Set the interpreter to use the given value resolver.
     */
    public void setValueResolver(ValueResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns the ValueResolver instance that is currently in use by this interpreter.
     */
    public ValueResolver getValueResolver() {
        return resolver;
    }

    /**
     * Returns the local variable set for the current stack frame.
     */
    public VarMap getLocals() {
        StackFrame currentFrame = stack.getStackFrame();
        return currentFrame.getVariables();
    }

    public VarMapPHPArray getGlobals() {
        StackFrame topFrame = stack.getTopFrame();
        // The top frame's variables must be a VarMapPHPArray, or this cast throws.
        return (VarMapPHPArray)topFrame.getVariables();
    }

    public VarMapHash getSuperGlobals() {
        return superGlobals;
    }

    public VarMapConstants getConstants() {
        return constants;
    }

    public void raiseExecError(int type, ResourceBundle bundle, String keyName, Object[] inserts) {
        errorHandler.raiseError(type, bundle, keyName, inserts, null, 0);
    }

    public void raisePreExecError(int type, String keyName, Object[] inserts, String fileName,
            int lineNum) {
        if (errorHandler != null) {
            errorHandler.raiseError(type, null, keyName, inserts, fileName, lineNum);
        } else {
            errorQueue.add(DeferredError.createDeferredPreExecError(type, keyName, inserts,
                    fileName, lineNum));
        }
    }

    public void raiseDocRefError(String docPrefix, String filename, String functionName, int type,
            ResourceBundle bundle, String keyName, Object[] inserts) {
        errorHandler.raiseDocRef(docPrefix, filename, functionName, type, bundle, keyName, inserts);
    }

    public PHPErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public P8DebugProvider getDebugProvider() {
        return debugProvider;
    }

    /**
     * Enables debug
     * 
     * @param info the debug properties
     */
    public void enableDebug(String info) {
        debugProvider.enableDebug(info);

        // while debugging the execution time limit is switched off;
        // the old value is saved so it can be restored in endDebugSession
        if (savedTimeLimit == -1) {
            // 0 switches off the execution time limit while debugging.
            savedTimeLimit = configurationService.getTimeLimit();
        }
        configurationService.setTimeLimit(0);
    }

    public void addStaticVariable(RuntimeInterpreter forCompatibility, String varName,
            PHPValue initialValue) {
        // forCompatibility is ignored. The value goes into the interpreter-wide map, which
        // initInterpreter clears.
        globalStaticVariables.assignValue(varName, initialValue);
    }

    public void loadStaticVariable(RuntimeInterpreter forCompatibility, String varName) {
        // Precondition: addStaticVariable was called for varName. Binding by reference lets
        // changes persist across calls.
        assert (globalStaticVariables.isVariable(varName));
        PHPValue staticValue = globalStaticVariables.getWritable(varName);
        getLocals().assignRef(varName, staticValue);
    }

    public VarMapPHPArray getLocalStaticVariables(Invocable invocable) {
        // Created on first use for each invocable; later calls return the same map until
        // initInterpreter clears it.
        VarMapPHPArray varMap = localStaticVariables.get(invocable);
        if (varMap == null) {
            varMap = new VarMapPHPArray();
            localStaticVariables.put(invocable, varMap);
        }
        return varMap;
    }

    /**
     * @return the configurationService
     */
    public ConfigurationService getConfigurationService() {
        return configurationService;
    }

    /**
     * @return the shutdownHandler
     */
    public ShutdownHandler getShutdownHandler() {
        return shutdownHandler;
    }

    /**
     * Raises all errors that have been queued for later processing
     */
    public void flushErrorQueue() {
        // The queue is not emptied here; calling this twice raises the same errors twice. It is
        // cleared only in onEndRequest.
        for (DeferredError deferredError : errorQueue) {
            deferredError.raise(this);
        }
    }

    private void clearErrorQueue() {
        errorQueue.clear();
    }
}
