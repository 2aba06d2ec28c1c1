/*
 * Forwards each session lifecycle operation to a callback that a user has registered for it. Every
 * operation looks up the callback for its operation type in the UserFunctions set through
 * setUserFunctions, wraps its arguments in a fresh runtime context, and invokes it. The session id
 * lives in base-class state through getSessionId and setSessionId. startSession opens through the
 * callback and then makes sure an id exists, and destroySession resets the handler before calling
 * Destroy. setUserFunctions must be called before any lifecycle method, because each one reads
 * userFunctions directly.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionHandlerBaseImpl;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.session.UserFunctionType;
import com.ibm.phpj.session.UserFunctions;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;

/**
 * User session handler - routes operations to user defined functions.
 * 
 */
public final class UserSessionHandler extends SessionHandlerBaseImpl
{
    /**
     * Callback set read by every lifecycle method; it stays null until setUserFunctions is called.
     */
    private UserFunctions userFunctions = null;

    /** String constant used to register user session handlers */
    private static final String USER_SESSION_HANDLER = "user";

    /**
     * Constructor
     */
    public UserSessionHandler()
    {
        // Passes the registration name "user" to the base class.
        super(USER_SESSION_HANDLER);
    }

    /**
     * Set user functions for the generic user session handler.
     *
     * @param userFunctions user functions
     */
    public void setUserFunctions(UserFunctions userFunctions)
    {
        this.userFunctions = userFunctions;
    }

    /**
     * Get user functions for the session handler.
     * 
     * @return user functions associated with the session handler
     */
    public UserFunctions getUserFunctions()
    {
        return this.userFunctions;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#generateSessionId()
     */
    @Override
    public boolean generateSessionId()
    {
        // Always makes a fresh id and stores it, replacing any id already held, and always reports
        // success.
        String sessionId = SessionHandlerUtils.createSessionId();
        setSessionId(sessionId);
        
        assert (sessionId != null);
        
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#startSession()
     */
    @Override
    public boolean startSession()
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        SessionService sessionService = runtimeServices.getSessionService();
        SessionConfiguration configuration = sessionService.getSessionConfiguration();
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        String sessionId;
        String savePath;
        String sessionName;
        
        // The Open callback receives its two arguments in order: the configured save path, then
        // the session name.
        invocable = userFunctions.getUserFunction(UserFunctionType.Open);
        savePath = configuration.getSavePath();
        sessionName = configuration.getSessionName();

        runtimeContext = 
            invocation.createRuntimeContext(
                new Object[] {savePath, sessionName}, null);
    
        // The callback's return value is never read, so startSession returns true whatever Open
        // returns.
        invocable.invoke(runtimeContext);
    
        // Create a new session id if none is set yet
        sessionId = getSessionId();
        
        // Keeps an id that is already set, for example one from generateSessionId, and creates one
        // only when none is held.
        if (sessionId == null)
        {
            sessionId = SessionHandlerUtils.createSessionId();
        }
        
        setSessionId(sessionId);
        
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#endSession()
     */
    @Override
    public void endSession()
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        
        // Close gets an empty argument list, and its result is ignored.
        invocable = userFunctions.getUserFunction(UserFunctionType.Close);
        runtimeContext = invocation.createRuntimeContext(new Object[] {}, null);
    
        invocable.invoke(runtimeContext);
    }

    /**
     * Reads the current id, resets the handler, then passes the id read before the reset to the
     * Destroy callback; it always returns true.
     */
    @Override
    public boolean destroySession()
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        String sessionId;
        
        // Read before resetSessionHandler runs, so Destroy receives the id held before the reset,
        // whatever the reset changes.
        sessionId = getSessionId();
        invocable = userFunctions.getUserFunction(UserFunctionType.Destroy);
        
        // Reset the session handler
        resetSessionHandler();
        
        runtimeContext = 
            invocation.createRuntimeContext(new Object[] {sessionId}, null);
    
        invocable.invoke(runtimeContext);
        
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#readSession()
     */
    @Override
    public XAPIString readSession()
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        String sessionId;
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        XAPIValue returnValue;
        
        sessionId = getSessionId();
        // The Read callback's only argument is the current session id.
        invocable = userFunctions.getUserFunction(UserFunctionType.Read); 
        
        runtimeContext =
            invocation.createRuntimeContext(new Object[]{sessionId}, null);
    
        invocable.invoke(runtimeContext);
        
        // Copies the callback's return value into a new XAPIValue so that it can be converted with
        // getString.
        returnValue = runtimeContext.createValue();
        returnValue.set(runtimeContext.getReturnValue());
    
        return returnValue.getString();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#writeSession()
     */
    @Override
    public void writeSession(XAPIString session)
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        String sessionId;
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        
        sessionId = getSessionId();
        invocable = userFunctions.getUserFunction(UserFunctionType.Write);
        runtimeContext = 
            invocation.createRuntimeContext(new Object[] {sessionId, session}, null);
        invocable.invoke(runtimeContext);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.phpj.session.SessionHandlerBase#gcSessions()
     */
    @Override
    public void gcSessions(int sessionMaxLifeTime)
    {
        RuntimeServices runtimeServices = getRuntimeServices();
        InvocationService invocation = runtimeServices.getInvocationService();
        InvocableResults invocable;
        RuntimeContext runtimeContext;
        
        invocable = userFunctions.getUserFunction(UserFunctionType.Collect);
        // The lifetime is boxed into an Integer as the Collect callback's only argument.
        runtimeContext = invocation.createRuntimeContext(
                new Object[] {sessionMaxLifeTime}, null);    
        invocable.invoke(runtimeContext);
    }
}
