package com.ibm.p8.engine.sapi.impl;

import com.ibm.p8.engine.core.Evaluator;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Options;
import com.ibm.p8.engine.core.PHPFunctionTrace;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.Version;
import com.ibm.p8.engine.debug.impl.P8DebugProvider;
import com.ibm.p8.engine.library.ArrayInternalLibrary;
import com.ibm.p8.engine.library.DebugLibrary;
import com.ibm.p8.engine.library.MiscLibrary;
import com.ibm.p8.engine.library.StandardInternalLibrary;
import com.ibm.p8.engine.xapi.impl.ExtensionManagerImpl;
import com.ibm.p8.engine.xapi.impl.RuntimeServicesImpl;
import com.ibm.p8.engine.xapi.impl.ScriptVariablesConstantsImpl;
import com.ibm.p8.engine.xapi.resources.impl.ResourceServiceImpl;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.p8.utilities.log.P8Logger;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.sapi.SAPICallbacks;
import com.ibm.phpj.sapi.SAPIException;
import com.ibm.phpj.sapi.SAPIExceptionCode;
import com.ibm.phpj.sapi.UploadedFile;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.Disposable;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.XAPIExtensionType;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.logging.Logger;

/**
 * Implementation of RuntimeManager
 */
public final class RuntimeManagerImpl implements RuntimeManager
{
  /**
   * Taken from the interpreter. Each public method runs a check first, and switchTo and isSwitched
   * use the thread-only variant.
   */
  private ThreadCheck threadCheck;
  
  /**
   * Flag to detect if execution is in progress
   */
  private boolean executionInProgress = false;

  /**
   * Private data members
   */
  private RuntimeInterpreter runtimeInterpreter;

  private SAPICallbacks sapiCallbacks;

  private ExtensionManager extensionManager;

  private ScriptVariables constantValues;

  private Disposable disposable;

  private FileLoadingStrategy fileLoadingStrategy;

  private ResourceService resourceService;

  private RuntimeServices runtimeServices;

  private SessionService sessionService;

  private ConfigurationService configurationService;

  private boolean initialised;

  private boolean inStartRequest;

  private boolean inEndRequest;

  /**
   * Used to indicate the script executed has not been set to something useful yet
   */
  private final static String DEFAULT_EXECUTE_SCRIPT = new String();

  /**
   * The file being current executed by the runtime
   */
  private String executeScriptFile = DEFAULT_EXECUTE_SCRIPT;
  
  /**
   * Logger
   */
  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.SAPI);
  
  /**
   * Request data
   */
  private RequestData requestData;

  /**
   * Attempt at allowing a thread local runtime object
   */
  private static ThreadLocal<RuntimeManager> threadLocalRuntime = new ThreadLocal<RuntimeManager>();
  
  /**
   * Function trace
   */
  private final static PHPFunctionTrace ft;
  
  /**
   * The trace class is instantiated reflectively once, shared by all instances. Exceptions are
   * caught here, so a bad class name never fails class initialisation.
   */
  static
  {
    PHPFunctionTrace tmpft;
    try
    {
      String ftc = com.ibm.p8.engine.core.Options.getPHPFunctionTraceClass();
      tmpft = ftc != null ? (PHPFunctionTrace) Class.forName(ftc).newInstance() : null; 
    }
    catch (Exception e)
    {
      e.printStackTrace();
      tmpft = null;
    }
    ft = tmpft;
  }

  /**
   * Constructor
   * 
   * @param configuration
   *          reference to the Configuration interface
   * @param loadExtensions
   *          whether to load extensions or not
   * @throws SAPIException
   */
  public RuntimeManagerImpl(ConfigurationService configuration, boolean loadExtensions) throws SAPIException
  {
    // This stays false until the required internal libraries are loaded. It is set before the
    // optional extensions, so a failure in loadRuntimeExtensions leaves it true.
    this.initialised = false;

    // reset
    ThreadLocalRuntime.resetRuntimeInterpreter();

    // Display version information
    if (LOGGER.isLoggable(P8Level.INFO))
    {
      Object[] inserts = { Version.getBuildId(), Version.getVersionNumber(), Version.getPHPVersion()};

      LOGGER.log(P8Level.INFO, "2", inserts);
    }

    // Log appropriate messages for debugging
    String sapiName = configuration.getConfigurationSettings().getSAPIName();
    if(LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5500", new Object[]{sapiName});
    }
    
    // Setup simple helpers
    this.disposable = new DisposableBaseImpl();
    this.resourceService = new ResourceServiceImpl();

    // configuration service
    this.configurationService = configuration;

    // runtime instance
    this.runtimeInterpreter = new RuntimeInterpreter(configuration);
    this.threadCheck = runtimeInterpreter.getThreadCheck();
    this.runtimeInterpreter.setRuntimeManager(this);

    // constants module
    this.constantValues = new ScriptVariablesConstantsImpl(this.runtimeInterpreter);
    // The constants are registered with the configuration before initInterpreter runs the
    // bootstrap.
    configurationService.setConstants(this.constantValues);

    // the main bootstrap of the interpreter
    this.runtimeInterpreter.initInterpreter();
    
    // Current thread test
    switchTo();
    
    // request data
    this.requestData = new RequestData(this);

    // file loading strategy
    this.fileLoadingStrategy = new FileLoadingStrategyImpl(this.configurationService, this.threadCheck, requestData);

    // extension services
    this.extensionManager = new ExtensionManagerImpl(this.runtimeInterpreter);

    // link the other way
    this.runtimeInterpreter.setExtensionManager(this.extensionManager);

    // runtime services
    this.runtimeServices = new RuntimeServicesImpl(this.extensionManager, this.runtimeInterpreter,
        this.resourceService, this.configurationService);

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5502", new Object[]{sapiName});
    }
    
    // set up session
    this.sessionService = runtimeServices.getSessionService();

    // load the debug library
    this.extensionManager.loadExtensionClass(DebugLibrary.class);
    
    // load the required internal extensions
    this.extensionManager.loadExtensionClass(StandardInternalLibrary.class);
    this.extensionManager.loadExtensionClass(ArrayInternalLibrary.class);
    this.extensionManager.loadExtensionClass(MiscLibrary.class);

    this.initialised = true;
    
    // This means we load extensions as the object is constructed rather than later on
    if (loadExtensions)
    {
      // Loading extensions here runs the same thread check as a later call, which passes because
      // the constructor has already switched to this runtime.
      loadRuntimeExtensions();
    }
  }

  /**
   * Loads the runtime extensions.
   * @throws SAPIException
   */
  public void loadRuntimeExtensions() throws SAPIException
  {
    this.threadCheck.checkCallingThreadAndRuntime();

    // Each library is looked up by name, in this fixed order. A missing class stops the remaining
    // loads, but libraries already loaded stay loaded. The failure reaches the caller as a
    // SAPIException through processThrowable.
    try
    {
      // Now the standard extensions
      Class mathLibraryClass = Class.forName("com.ibm.p8.library.standard.MathLibrary");
      this.extensionManager.loadExtensionClass(mathLibraryClass);
  
      Class stringLibraryClass = Class.forName("com.ibm.p8.library.standard.StringLibrary");
      this.extensionManager.loadExtensionClass(stringLibraryClass);
      
      Class variableLibraryClass = Class.forName("com.ibm.p8.library.standard.VariableLibrary");
      this.extensionManager.loadExtensionClass(variableLibraryClass);
  
      Class arrayLibraryClass = Class.forName("com.ibm.p8.library.standard.ArrayLibrary");
      this.extensionManager.loadExtensionClass(arrayLibraryClass);
  
      Class streamLibraryClass = Class.forName("com.ibm.p8.library.standard.streams.StreamLibrary");
      this.extensionManager.loadExtensionClass(streamLibraryClass);
      
      Class directoryLibraryClass = Class.forName("com.ibm.p8.library.standard.streams.DirectoryLibrary");
      this.extensionManager.loadExtensionClass(directoryLibraryClass);
  
      Class functionLibraryClass = Class.forName("com.ibm.p8.library.standard.FunctionLibrary");
      this.extensionManager.loadExtensionClass(functionLibraryClass);
  
      Class contextLibraryClass = Class.forName("com.ibm.p8.library.standard.streams.StreamContextLibrary");
      this.extensionManager.loadExtensionClass(contextLibraryClass);
  
      Class infoLibraryClass = Class.forName("com.ibm.p8.library.standard.InfoLibrary");
      this.extensionManager.loadExtensionClass(infoLibraryClass);
      
      Class configurationLibraryClass = Class.forName("com.ibm.p8.library.standard.ConfigurationLibrary");
      this.extensionManager.loadExtensionClass(configurationLibraryClass);
  
      Class networkLibraryClass = Class.forName("com.ibm.p8.library.standard.NetworkLibrary");
      this.extensionManager.loadExtensionClass(networkLibraryClass);
  
      Class classObjectLibraryClass = Class.forName("com.ibm.p8.library.standard.ClassObjectLibrary");
      this.extensionManager.loadExtensionClass(classObjectLibraryClass);
  
      Class reflectionLibraryClass = Class.forName("com.ibm.p8.engine.library.reflection.ReflectionLibrary");
      this.extensionManager.loadExtensionClass(reflectionLibraryClass);
  
      Class spLibraryClass = Class.forName("com.ibm.p8.engine.library.spl.SPLibrary");
      this.extensionManager.loadExtensionClass(spLibraryClass);
  
      Class javaLibraryClass = Class.forName("com.ibm.p8.engine.xapi.reflection.impl.JavaExtensionLibrary");
      this.extensionManager.loadExtensionClass(javaLibraryClass);
  
      Class fileLibraryClass = Class.forName("com.ibm.p8.library.standard.FileLibrary");
      this.extensionManager.loadExtensionClass(fileLibraryClass);
      
      Class outputLibraryClass = Class.forName("com.ibm.p8.library.standard.OutputControlLibrary");
      this.extensionManager.loadExtensionClass(outputLibraryClass);
      
      Class xapiLibraryClass = Class.forName("com.ibm.p8.library.standard.xapic.XAPICLibrary");
      this.extensionManager.loadExtensionClass(xapiLibraryClass);
  
      Class basicFunctionsLibraryClass = Class.forName("com.ibm.p8.library.standard.BasicFunctionsLibrary");
      this.extensionManager.loadExtensionClass(basicFunctionsLibraryClass);
  
      Class sessionLibraryClass = Class.forName("com.ibm.p8.engine.xapi.session.impl.SessionLibrary");
      this.extensionManager.loadExtensionClass(sessionLibraryClass);
      
      Class tokenizerLibraryClass = Class.forName("com.ibm.p8.library.standard.TokenizerLibrary");
      this.extensionManager.loadExtensionClass(tokenizerLibraryClass);
  
      // Now load java extensions
      String[] javaExtensions = this.configurationService.getExtensionNames(XAPIExtensionType.Class);
      // The list loader is called only when the configuration names at least one class-type
      // extension.
      if (javaExtensions.length > 0)
      {
        this.extensionManager.loadExtensionsFromList(javaExtensions);
      }
    }
    catch (Throwable throwable)
    {
      this.processThrowable(throwable);
    }
  }
  
  /**
   * @see {@link RuntimeManager#getFileLoadingStrategy()}
   */
  public FileLoadingStrategy getFileLoadingStrategy()
  {
    threadCheck.checkCallingThreadAndRuntime();

    // just return the file loader reference
    return this.fileLoadingStrategy;
  }

  /**
   * @see {@link RuntimeManager#dispose()}
   */
  public void dispose()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    // The finally block unbinds the thread-locals even when a dispose step throws, so the thread
    // never keeps pointing at this runtime. The assert holds only when this runtime is the one
    // switched to on this thread. With assertions off, whatever is bound is cleared anyway.
    try
    {
      // end Debug session if present.
      this.runtimeInterpreter.endDebugSession();

      // pass the call on
      this.disposable.dispose();
      this.resourceService.dispose();
      this.extensionManager.dispose();
      this.configurationService.dispose();
      this.runtimeInterpreter.dispose();
    }
    finally
    {
      assert threadLocalRuntime.get() == this;
      threadLocalRuntime.set(null);
      ThreadLocalRuntime.setRuntimeInterpreter(null);
    }
  }

  /**
   * @see {@link RuntimeManager#isDisposed()}
   */
  public boolean isDisposed()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.disposable.isDisposed();
  }

  /**
   * @see {@link RuntimeManager#startRequest()}
   */
  public void startRequest() throws SAPIException
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    // mark that we are inside startRequest
    this.inStartRequest = true;

    // Any failure is wrapped by processThrowable. The finally block means inStartRequest() reports
    // true only while this call is running.
    try
    {
      // adjust to the new environment
      this.runtimeServices.getOutputService().onStartRequest();
      this.runtimeInterpreter.onStartRequest();
      
      P8DebugProvider debugProvider = this.runtimeInterpreter.getDebugProvider();
      // In debug mode, the configuration is told that timeouts are disabled.
      if (debugProvider.debugMode)
      {
        this.configurationService.notifyTimeoutDisabled();
      }
      
      if (ft != null)
      {
        ft.traceStartRequest(runtimeInterpreter);
      }

      this.configurationService.onStartRequest();
      this.resourceService.onStartRequest();
      this.requestData.onStartRequest();
      this.sessionService.onStartRequest();
      this.extensionManager.onStartRequest();
    }
    catch (Throwable throwable)
    {
      this.processThrowable(throwable);
    }
    finally
    {
      this.inStartRequest = false;
    }
  }

  /**
   * @see {@link RuntimeManager#endRequest()}
   */
  public void endRequest() throws SAPIException
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    // mark that we are inside endRequest
    this.inEndRequest = true;
    
    if (ft != null)
    {
      ft.traceEndRequest(runtimeInterpreter);
    }

    try
    {
      // The innermost finally ends the debug session even when shutdown throws. The later steps
      // run only if shutdown and resource cleanup succeed.
      try
      {
        try
        {
          this.runtimeInterpreter.getShutdownHandler().shutdown();

          // resourceService.onEndRequest must be after the shutdown function call.
          this.resourceService.onEndRequest();
        }
        finally
        {
          // end Debug session if present.
          this.runtimeInterpreter.endDebugSession();
        }
        this.runtimeServices.getOutputService().onEndRequest();
        // Resetting the working directory here means each request starts from DEFAULT_CWD.
        this.fileLoadingStrategy.setCurrentWorkingDirectory(FileLoadingStrategyImpl.DEFAULT_CWD);
        this.sessionService.onEndRequest();
        this.extensionManager.onEndRequest();
        this.configurationService.onEndRequest();
        this.runtimeInterpreter.onEndRequest();
        this.requestData.onEndRequest();
      }
      catch (Throwable throwable)
      {
        this.processThrowable(throwable);
      }
    }
    finally
    {
      // This runs even when processThrowable rethrows, so the flag is cleared and output is
      // flushed on failure too.
      this.inEndRequest = false;

      // Force a flush at the end of the request in case the caller doesn't.
      PrintStream printStream = this.runtimeInterpreter.getPrintStream();
      if (printStream != null)
      {
        printStream.flush();
      }
    }
  }

  /**
   * @see {@link RuntimeManager#evaluateScript(String)}
   */
  public Object evaluateScript(String script) throws SAPIException
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    // If processThrowable returns without throwing, this null value is what gets marshalled and
    // returned.
    PHPValue returnValue = PHPValue.createNull();

    // get the evaluator
    Evaluator evaluator = this.runtimeInterpreter.getEvaluator();

    // This guards against re-entry, so a call back into the runtime while a script runs is
    // rejected. The check sits outside the try, so the rejected call does not clear the flag that
    // belongs to the running script.
    if (executionInProgress)
    {
      throw new SAPIException(SAPIExceptionCode.InvalidCallbackIntoRuntime);
    }

    try
    {
      // Clear this so that we know it's not an execute script
      executeScriptFile = DEFAULT_EXECUTE_SCRIPT;

      // set the execution flag
      this.executionInProgress = true;

      // auto start session?
      this.sessionService.autoStartSession();

      if(LOGGER.isLoggable(P8Level.DEBUG))
      {
        LOGGER.log(P8Level.DEBUG, "4044", new Object[]{script});
      }
      
      // evaluate
      returnValue = evaluator.requestEvaluateString(script);
    }
    catch (Throwable throwable)
    {
      this.processThrowable(throwable);
    }
    finally
    {
      this.executionInProgress = false;
    }

    return TypeConvertor.marshalToNativeType(returnValue);
  }

  /**
   * @see {@link RuntimeManager#executeScript(String)}
   */
  public void executeScript(String scriptFile) throws SAPIException
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    if (executionInProgress )
    {
      throw new SAPIException(SAPIExceptionCode.InvalidCallbackIntoRuntime);
    }

    try
    {
      // flush any queued errors
      this.runtimeInterpreter.flushErrorQueue();
      
      // Remember the script being executed
      executeScriptFile = scriptFile;

      // set the execution flag
      executionInProgress = true;

      // auto start session?
      sessionService.autoStartSession();

      if(LOGGER.isLoggable(P8Level.DEBUG))
      {
        LOGGER.log(P8Level.DEBUG, "4045", new Object[]{scriptFile});
      }

      // attempt to load the file
      byte[] scriptContents = this.fileLoadingStrategy.loadFile(scriptFile);
      // A null result is raised as an XAPIException. processThrowable does not trace it, but still
      // wraps it into a SAPIException.
      if (scriptContents == null)
      {
        throw new XAPIException(XAPIExceptionCode.Error);
      }

      // next get the evaluator
      Evaluator evaluator = this.runtimeInterpreter.getEvaluator();

      // evaluate the file with the contents we have loaded
      String scriptAbsolutePath = this.fileLoadingStrategy.getAbsolutePath(scriptFile);
      evaluator.requestEvaluateFile(scriptContents, scriptAbsolutePath);
    }
    catch (FileNotFoundException fnfe)
    {
      // report as a missing script
      throw new SAPIException(SAPIExceptionCode.ScriptNotFound);
    }
    catch (Throwable throwable)
    {
      this.processThrowable(throwable);
    }
    finally
    {
      this.executionInProgress = false;
    }
  }

  public void debugExecuteScript(String scriptFile, String debugProperties) throws SAPIException
  {
    this.threadCheck.checkCallingThreadAndRuntime();

    // This check runs before enableDebug, so a rejected call never leaves debug mode switched on.
    // executeScript repeats the check itself.
    if (this.executionInProgress)
    {
      throw new SAPIException(SAPIExceptionCode.InvalidCallbackIntoRuntime);
    }

    // enable debug
    this.runtimeInterpreter.enableDebug(debugProperties);

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "4046", new Object[]{scriptFile});
    }

    // execute the script
    this.executeScript(scriptFile);
  }
  
  /**
   * Handle exceptions generated from executing scripts
   * @param throwable Object containing error information
   * @throws SAPIException
   */
  private void processThrowable(Throwable throwable) throws SAPIException
  {
    // Every path through this method either returns, which the caller treats as a normal finish,
    // or throws a SAPIException. An AssertionError has its stack printed whatever the mode, and is
    // then still reported and wrapped like any other throwable.
    if (throwable instanceof AssertionError)
    {
      // print stack trace always
      throwable.printStackTrace();
    }
    // Nothing to do if throwable is already a SAPIException;
    // rethrow the original error to the next layer.
    if (throwable instanceof SAPIException)
    {
      throw (SAPIException) throwable;
    }
    
    // In developer mode we write the error to the print stream
    boolean developerMode = runtimeInterpreter.getOptions().getDeveloperMode();
    
    if (throwable instanceof TerminateScript)
    {
      TerminateScript ts = (TerminateScript) throwable;
      // Only the ErrorHandler reason is reported. Every other termination reason returns quietly,
      // and so does an ErrorHandler termination whose PHP error type is 256. In both cases
      // evaluateScript still returns its converted value.
      if (ts.getReason() == TerminateScript.Reasons.ErrorHandler)
      {
        // Nothing to do for this error type
        if (ts.getPhpErrorType() == 256)
        {
          return;
        }
        
        // print failure message here
        if (developerMode)
        {
          writeThrowableToPrintStream(throwable);
        }
        else if (P8LogManager._instance.getCurrentTraceFile() != null ||
                 P8LogManager._instance.wasSystemDumpWritten())
        {
          outputSupportMessage();
        }
        throw new SAPIException(SAPIExceptionCode.ErrorRaised);
      }
      else
      {
        // other termination reasons are not reported
        return;
      }
    }
    
    if (developerMode)
    {
      writeThrowableToPrintStream(throwable);
    }
    else
    {
      // We're not in developer mode so we write the stack trace to
      // the trace, unless the throwable says otherwise.
      boolean traceThrowable = true;
      
      // A FatalError is logged only when it carries a cause. An XAPIException is never logged.
      // Both still get the support message and are wrapped.
      if (throwable instanceof FatalError)
      {
        // Only trace fatal errors that carry a cause
        traceThrowable = throwable.getCause() != null;
      }
      else if (throwable instanceof XAPIException)
      {
        // XAPIExceptions are not traced
        traceThrowable = false;
      }

      if (traceThrowable)
      {
        // Log as an unexpected exception
        ((P8Logger)LOGGER).logUnexpectedException("0", throwable);
      }
      
      outputSupportMessage();    
    }

    // Wrap and rethrow for the caller
    throw new SAPIException(throwable);
  }
  
  /**
   * Write the throwable to the defined printstream
   * @param throwable Object containing error information
   */
  private void writeThrowableToPrintStream(Throwable throwable)
  {
    PrintStream printStream = this.runtimeInterpreter.getPrintStream();
    // With no print stream, the error text is dropped.
    if (printStream != null)
    {
      // Convert and output the error
      String debugStuff = P8LogManager.convertToLogInsert(throwable);
      printStream.println(debugStuff);
      printStream.flush();
    }
  }
  
  private enum OutputMessageType
  {
    None, TraceOnly, DumpOnly, TraceAndDump
  }
  
  /**
   * Can be used on failed requests to trigger an internal error via an error handler,
   * reporting the trace file and/or system dump that were written.
   */
  private void outputSupportMessage()
  {
    // Don't log the next message
    this.runtimeInterpreter.getErrorHandler().disableLogNextMsg();

    // So, look for the problem files
    String traceFile = P8LogManager._instance.getCurrentTraceFile();
    boolean systemDumpWritten = P8LogManager._instance.wasSystemDumpWritten();
    String workingDirectory = System.getProperty("user.dir");
    OutputMessageType errorType = OutputMessageType.None;

    // Work out if both files (trace and dump) are present.
    // Not-None type is used as a "report errors" flag.
    if (traceFile != null && !P8LogManager._instance.isTraceToFile())
    {
      errorType = OutputMessageType.TraceOnly;        
      if (systemDumpWritten)
      {
        errorType = OutputMessageType.TraceAndDump;
      }
    }
    else
    {
      if (systemDumpWritten)
      {
        errorType = OutputMessageType.DumpOnly;
      }
    }

    // Failures while raising the message are swallowed, so reporting never replaces the original
    // error.
    try
    {
      switch (errorType)
      {
      case None:
        break;
      case TraceOnly:
          {
            this.runtimeInterpreter.raiseExecError(1, null,
                "Special.InternalTrOnly", new Object[] {traceFile, workingDirectory});
            break;
          }
          case DumpOnly:
          {
            this.runtimeInterpreter.raiseExecError(1, null,
                "Special.InternalDpOnly", new Object[] {traceFile, workingDirectory});
            break;
          }
          case TraceAndDump:
          {
            this.runtimeInterpreter.raiseExecError(1, null,
                "Special.InternalBoth", new Object[] {traceFile, workingDirectory});
            break;
          }
          default:
          assert(false);
          break;
      }
    }
    catch (Throwable more)
    {
      // ignore failures while reporting
    }
  }
  

  public SAPICallbacks getSAPICallbacks()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.sapiCallbacks;
  }

  /**
   * @see {@link RuntimeManager#setSAPICallbacks(SAPICallbacks)}
   */
  public RuntimeManager setSAPICallbacks(SAPICallbacks callbacks)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // assign the value
    this.sapiCallbacks = callbacks;
    this.runtimeInterpreter.setSAPICallbacks(this.sapiCallbacks);

    // return this for call chaining
    return this;
  }

  /**
   * @see {@link RuntimeManager#getRuntimeServices()}
   */
  public RuntimeServices getRuntimeServices()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.runtimeServices;
  }

  /**
   * @see {@link RuntimeManager#switchTo}
   */
  public RuntimeManager switchTo() throws SAPIException
  {
    // Only the thread is checked here, because this runtime may not be bound to the thread yet.
    // The full check runs after binding.
    threadCheck.checkCallingThreadOnly();
    
    // The previously bound manager, possibly null, is returned so the caller can switch back to
    // it.
    RuntimeManager runtimeManager = threadLocalRuntime.get();
    ThreadLocalRuntime.setRuntimeInterpreter(this.runtimeInterpreter);
    threadLocalRuntime.set(this);
    
    // Check the calling thread again now that we've switched to this runtime.
    threadCheck.checkCallingThreadAndRuntime();
    
    // The disposed check comes after binding, so the thread-locals already point at this runtime
    // when RuntimeDisposed is thrown.
    if (this.disposable.isDisposed())
    {
      throw new SAPIException(SAPIExceptionCode.RuntimeDisposed);
    }
    
    return runtimeManager;
  }

  /**
   * @see {@link RuntimeManager#isSwitched}
   */
  public boolean isSwitched()
  {
    // Only the thread is checked, since this asks whether the runtime is bound rather than
    // requiring it.
    threadCheck.checkCallingThreadOnly();
    
    return threadLocalRuntime.get() == this;
  }

  /**
   * @see {@link RuntimeManager#isInitialised()}
   */
  public boolean isInitialised()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.initialised;
  }

  /**
   * @see RuntimeManager#isExecutionInProgress()
   */
  public boolean isExecutionInProgress()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return executionInProgress;
  }

  /**
   * @see {@link RuntimeManager#inStartRequest()}
   */
  public boolean inStartRequest()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.inStartRequest;
  }

  /**
   * @see {@link RuntimeManager#inEndRequest()}
   */
  public boolean inEndRequest()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return this.inEndRequest;
  }

  /**
   * @see RuntimeManager#setUploadedFile(UploadedFile)
   */
  public void setUploadedFile(UploadedFile uploadedFile)
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    requestData.setUploadedFile(uploadedFile);
  }

  /**
   * @see {@link RuntimeManager#getEvaluatedFiles()}
   */
  public String[] getEvaluatedFiles()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    Evaluator evaluator = this.runtimeInterpreter.getEvaluator();
    HashSet<String> includedFiles = evaluator.getEvaluatedFiles();
    // The files come in the order they were first evaluated. An empty set gives an empty array.
    return includedFiles.toArray(new String[0]);
  }

  /**
   * This returns the sentinel after evaluateScript, and the last requested file after
   * executeScript, even once execution has finished or failed.
   */
  public String getExecuteScriptFile()
  {
    threadCheck.checkCallingThreadAndRuntime();
    
    return executeScriptFile;
  }
}
