/*
 * Gathers the services an extension can reach into one object tied to a single RuntimeInterpreter.
 * The constructor keeps the extension manager, resource service and configuration it is given, and
 * builds the variable, output, error, invocation, environment, object-class, stream, session and
 * locale services itself. Every accessor and error method except getRuntimeManager first runs the
 * interpreter's thread check, then returns a stored service or delegates to the error service. The
 * services are built once, and each call returns the same instance.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.xapi.output.impl.OutputServiceImpl;
import com.ibm.p8.engine.xapi.reflection.impl.ObjectClassServiceImpl;
import com.ibm.p8.engine.xapi.session.impl.SessionServiceImpl;
import com.ibm.p8.engine.xapi.streams.impl.StreamServiceImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.LocaleService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public final class RuntimeServicesImpl implements RuntimeServices
{
	/**
	 * Taken from the interpreter at construction; the guarded methods call it before touching any
	 * service or returning one.
	 */
	private ThreadCheck threadCheck;
    private ObjectClassService objectClassService;
	private ExtensionManager extensionManager;
	private RuntimeInterpreter runtimeInterpreter;
	private ConfigurationService configurationService;
	private VariableService variableService;
	private OutputService outputService;
	private InvocationService invocationService;
	private ErrorService errorService;
	private ResourceService resourceService;
    private EnvironmentService environmentService;
    private StreamService streamService;
    private SessionService sessionService;
    private LocaleService localeService;
	
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);		
	
	public RuntimeServicesImpl(ExtensionManager extensions, RuntimeInterpreter interpreter, ResourceService service, ConfigurationService configuration )
	{
		// Assigned first, so the thread check exists before any service is built; a null
		// interpreter fails here with a NullPointerException.
		this.threadCheck = interpreter.getThreadCheck();
		this.extensionManager = extensions;
		this.resourceService = service;
		this.configurationService = configuration;
		this.runtimeInterpreter = interpreter ;
		// Each service built here receives this object while the constructor is still running, so
		// fields assigned on later lines, such as sessionService and localeService, are still null
		// at that moment.
		this.variableService = new VariableServiceImpl(this,this.runtimeInterpreter);
		this.outputService = new OutputServiceImpl(this, interpreter);
		this.errorService = new ErrorServiceImpl(this, interpreter);
		this.invocationService = new InvocationServiceImpl(this, interpreter);
		this.environmentService = new EnvironmentServiceImpl(this, interpreter);
        this.objectClassService = new ObjectClassServiceImpl(this, interpreter);
        this.streamService = new StreamServiceImpl(this,interpreter);
        this.sessionService = new SessionServiceImpl(this,interpreter);
        // Unlike the others, the locale service is built with no link to this object or to the
        // interpreter.
        this.localeService = new LocaleServiceImpl();
		
		// The isLoggable guard skips the call, and building its arguments, when debug logging is
		// off.
		if (LOGGER.isLoggable(P8Level.DEBUG)) { LOGGER.log(P8Level.DEBUG,"5546"); } //$NON-NLS-1$
	}

	public void wrongParameterCount()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		// Argument-count errors pass the same thread check as raiseError and go through the same
		// error service.
		this.errorService.wrongArgumentCount();
	}

	public void raiseError(XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object[] inserts)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.errorService.raiseError(type,msgBundle,msgKey,inserts);
	}

	public void raiseError(XAPIErrorType type, String msg)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.errorService.raiseError(type,msg);
	}

	/**
	 * The doc-ref forms pass the reference and both parameter strings to the error service
	 * unchanged, along with either a bundle key and its inserts or a ready-made message.
	 */
	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, ResourceBundle msgBundle, String msgKey, Object[] inserts)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.errorService.raiseDocRefError(docRef,firstParam,secondParam,type,msgBundle,msgKey,inserts);
	}

	public void raiseDocRefError(String docRef, String firstParam, String secondParam, XAPIErrorType type, String msg)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.errorService.raiseDocRefError(docRef,firstParam,secondParam,type,msg);
	}

	public ErrorService getErrorService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.errorService;
	}

	public VariableService getVariableService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.variableService;
	}

	public ConfigurationService getConfigurationService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.configurationService;
	}

	public InvocationService getInvocationService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.invocationService;
	}

	public OutputService getOutputService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.outputService;
	}

	public ResourceService getResourceService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return this.resourceService;
	}

	public ExtensionManager getExtensionManager()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return extensionManager;
	}

	public EnvironmentService getEnvironmentService()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		return environmentService;
	}

    public ObjectClassService getObjectClassService()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return objectClassService;
    }

    public StreamService getStreamService() {
        threadCheck.checkCallingThreadAndRuntime();
        return streamService;
    }
    
    /**
     * The only accessor with no thread check; it asks the interpreter on each call instead of
     * returning a field.
     */
    public RuntimeManager getRuntimeManager() {
        return runtimeInterpreter.getRuntimeManager();
    }
    
    public SessionService getSessionService() {
        threadCheck.checkCallingThreadAndRuntime();
        return sessionService;
    }
    
    public LocaleService getLocaleService() {
        threadCheck.checkCallingThreadAndRuntime();
        return localeService;
    }
	
}
