/*
 * Manages session state for one script runtime. It keeps a registry of named storage handlers,
 * picks the active one from the session.save_handler setting, and moves the $_SESSION superglobal
 * to and from that handler. Each request replaces $_SESSION with an empty array, resets every
 * registered handler and looks up the current handler by the recorded name. startSession reads the
 * stored bytes and decodes them into $_SESSION; endSession, which also runs at request end,
 * encodes $_SESSION and hands it back to the handler. A status of None, Started or Disabled
 * decides which calls act, and most public methods first check that they run on the runtime's own
 * thread.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionHandler;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.session.SessionStatus;
import com.ibm.phpj.session.UserFunctions;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.DeserializationState;
import com.ibm.phpj.xapi.types.SerializationState;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

/**
 * Holds per-runtime session state: the configured handler name, the handler resolved for the
 * current request, and the status that every session operation tests before acting.
 */
public final class SessionServiceImpl extends
    LifeCycleListenerBaseImpl implements SessionService
{
    /**
     * Name of the handler to use, not the handler itself. It is set before a request starts, or by
     * a configuration update, and is only looked up in the map by onStartRequest or by
     * setSaveHandler during execution.
     */
    private String                               saveHandler                         = new String();
    /**
     * Stays null until initSessionService runs. startSession and doGarbageCollection read it
     * without a null check, so initSessionService must be called before a session starts.
     */
    private SessionConfiguration                 sessionConfiguration                = null;
    /**
     * Registry keyed by each handler's getHandlerName(). Registering a second handler under the
     * same name replaces the first.
     */
    private HashMap<String, SessionHandler>      handlers;
    /**
     * None means a session may start, Started means $_SESSION is tied to a handler, and Disabled
     * means no handler could be found for the configured name.
     */
    private SessionStatus                        currentStatus                       = SessionStatus.None;
    /**
     * Used by most public methods to reject calls from a thread or runtime other than the owning
     * one.
     */
    private ThreadCheck                          threadCheck;
    private RuntimeServices                      runtimeServices;
    /**
     * Handler resolved for the request in progress. It is null between requests, and also when the
     * configured name has no registered handler.
     */
    private SessionHandler                       currentHandler                      = null;
    /**
     * Source of the per-start random draw that decides whether expired sessions are collected.
     */
    private Random                               gcProbabilityGenerator              = new Random();

    /* Variable and configuration names */
    private static final String                  SESSION_SUPER_GLOBAL                =
                                                                                         "_SESSION";
    /**
     * Configuration property that holds the handler name. setHandler and setUserHandler write it,
     * and initSessionService reads it and watches it for updates.
     */
    private static final String                  SESSION_HANDLER                     =
                                                                                         "session.save_handler";
    /* Session specific constants */
    private static final String                  SESSION_DELIMITER                   =
                                                                                         "|";
    /**
     * Returned by readSession when no session is started, so callers get a string rather than
     * null.
     */
    private static final String                  DEFAULT_SESSION_STRING              =
                                                                                         "";
    /**
     * Key under which setUserHandler looks up the handler that it casts to UserSessionHandler and
     * gives the script's callbacks to.
     */
    private static final String                  USER_SESSION_HANDLER                = "user";

    private static final Logger                  LOGGER                              =
                                                                                         P8LogManager._instance
                                                                                             .getLogger(P8Component.Runtime);

    /**
     * Registers the memory, files and user handlers, each initialised with the runtime services
     * before it is stored.
     */
    public SessionServiceImpl(RuntimeServices runtimeServices,
                              RuntimeInterpreter runtime)
    {
        threadCheck = runtime.getThreadCheck();

        this.runtimeServices = runtimeServices;

        handlers = new HashMap<String, SessionHandler>();

        SessionHandler memoryHandler = new MemorySessionHandler();
        memoryHandler.initSessionHandler(this.runtimeServices);
        String defaultHandlerName = memoryHandler.getHandlerName();
        handlers.put(defaultHandlerName ,
                     memoryHandler);
        // The memory handler's name becomes the default save handler until configuration or
        // setSaveHandler replaces it.
        saveHandler = defaultHandlerName;

        SessionHandler filesHandler = new FilesSessionHandler();
        filesHandler.initSessionHandler(this.runtimeServices);
        String filesHandlerName = filesHandler.getHandlerName();
        handlers.put(filesHandlerName ,
                     filesHandler);

        SessionHandler userHandler = new UserSessionHandler();
        userHandler.initSessionHandler(this.runtimeServices);
        String userHandlerName = userHandler.getHandlerName();
        handlers.put(userHandlerName ,
                     userHandler);
    }

    /**
     * Returns the $_SESSION array, or null when the superglobal is missing or currently holds a
     * non-array value, for example after a script assigns a string to it. Every caller must handle
     * null.
     */
    private XAPIArray getSessionVariables()
    {
        VariableService variables = runtimeServices.getVariableService();
        if (variables.isVariable(VariableScope.SuperGlobal ,
                                 SESSION_SUPER_GLOBAL))
        {
            XAPIValue superValue = variables
                .getValue(VariableScope.SuperGlobal ,
                          SESSION_SUPER_GLOBAL ,
                          true);
            if (superValue.getValueType() == XAPIValueType.Array)
            {
                return (superValue.getArray());
            }
        }
        return null;
    }

    /**
     * Switches the storage handler. Outside script execution it only records the name, so an
     * unknown name is not reported until onStartRequest, which then marks the status Disabled.
     * During execution an unknown name raises a warning and returns false, leaving the current
     * handler in place.
     */
    public boolean setSaveHandler(String handlerName)
   {
        RuntimeManager runtimeManager = runtimeServices.getRuntimeManager();
        if (!runtimeManager.isExecutionInProgress())
        { /*
           * No script is executing yet: only record the handler name; it is
           * looked up when a request starts.
           */
            saveHandler = handlerName;
            assert handlerName != null;
            return true;
        }

        SessionHandler sessionHandler = handlers.get(handlerName);

        String sessionId = null;

        if (sessionHandler == null)
        {
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Warning ,
                                             null ,
                                             "Session.CannotFindSaveHandler" ,
                                             new Object[] { handlerName });
            return false;
        }
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts =
            { handlerName };
            LOGGER.log(P8Level.DEBUG ,
                       "4092" ,
                       inserts);
        }

        // Takes the session id from the outgoing handler before resetting it, so that the new
        // handler continues the same session id.
        if (currentHandler != null)
        {
            sessionId = currentHandler.getSessionId();
            currentHandler.resetSessionHandler();
        }

        currentHandler = sessionHandler;
        assert currentHandler != null;
        saveHandler = handlerName;
        // A working handler has been found, so a status disabled by an earlier failed lookup is
        // cleared and startSession may run again.
        if (currentStatus == SessionStatus.Disabled)
        {
            currentStatus = SessionStatus.None;
        }
        if (sessionId != null)
        {
            currentHandler.setSessionId(sessionId);
        }
        return true;
    }

    /**
     * Per-request setup: it installs an empty $_SESSION and resets every handler, so no data or
     * session id carries over from the previous request, then resolves the handler by the recorded
     * name.
     */
    @Override
    public void onStartRequest()
    {
        super.onStartRequest();
        VariableService variables = runtimeServices.getVariableService();
        XAPIArray sessionGlobals = variables.createArray();
        variables.set(VariableScope.SuperGlobal ,
                      SESSION_SUPER_GLOBAL ,
                      sessionGlobals ,
                      0);

        // The loop variable shadows the currentHandler field, which is assigned only after the
        // loop.
        for (SessionHandler currentHandler : handlers.values())
        {
            currentHandler.resetSessionHandler();
        }

        currentHandler = handlers.get(saveHandler);
        // Status from the previous request is cleared first, so Disabled is set again below only
        // when this request's lookup also fails.
        if (currentStatus == SessionStatus.Disabled)
        {
            currentStatus = SessionStatus.None;
        }

        if (currentHandler == null)
        {
            currentStatus = SessionStatus.Disabled;
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts =
                { saveHandler };
                LOGGER.log(P8Level.DEBUG ,
                           "4101" ,
                           inserts);
            }
        }

    }

    /**
     * Starts a session only when configuration exists, a handler was resolved and the auto-start
     * setting is on; otherwise it does nothing and reports nothing.
     */
    public void autoStartSession()
    {
        if (sessionConfiguration != null)
        {
            boolean autoStart = sessionConfiguration.getAutoStart();

            if ((currentHandler != null) && autoStart)
            {
                startSession();
            }
        }
    }

    /**
     * Saves any started session before dropping the handler, so data in $_SESSION is written at
     * request end without an explicit close by the script.
     */
    @Override
    public void onEndRequest()
    {
        super.onEndRequest();
        endSession();
        currentHandler = null;
    }

    public SessionHandler getSaveHandler()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return currentHandler;
    }

    public SessionStatus getStatus()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return currentStatus;
    }

    public SessionConfiguration getSessionConfiguration()
    {
        threadCheck.checkCallingThreadAndRuntime();
        return sessionConfiguration;
    }

    public String getSessionId()
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentHandler != null)
        {
            return currentHandler.getSessionId();
        }
        return null;
    }

    /**
     * Removes every NUL character before passing the id on; for example "ab\0c" becomes "abc".
     * When no handler is resolved the id is discarded.
     */
    public void setSessionId(String sessionId)
    {
        threadCheck.checkCallingThreadAndRuntime();
        StringBuffer sessionBuffer = new StringBuffer();
        for (int index = 0; index < sessionId.length(); index++)
        {
            char currentItem = sessionId.charAt(index);
            if (currentItem != '\0')
            {
                sessionBuffer.append(currentItem);
            }
        }

        if (null != currentHandler)
        {
            currentHandler.setSessionId(sessionBuffer.toString());
        }
    }

    /**
     * Adds or replaces the handler under its own name. It does not change the current handler for
     * the request in progress.
     */
    public void registerHandler(SessionHandler handler)
    {
        threadCheck.checkCallingThreadAndRuntime();
        String handlerName = handler.getHandlerName();
        handlers.put(handlerName ,
                     handler);
    }

    /**
     * Removes only the map entry. If the removed handler is the current one, it stays in use until
     * the next onStartRequest fails to find it.
     */
    public void unregisterHandler(String handlerName)
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (handlers.containsKey(handlerName))
        {
            handlers.remove(handlerName);
        }
    }

    public SessionHandler getHandler(String handlerName)
    {
        threadCheck.checkCallingThreadAndRuntime();
        return handlers.get(handlerName);
    }

    /**
     * Names come from a HashMap key set, so their order is not defined.
     */
    public String[] getHandlers()
    {
        threadCheck.checkCallingThreadAndRuntime();
        String[] result = new String[handlers.size()];
        return handlers.keySet().toArray(result);
    }

    /**
     * Called only when the status is not None. A Disabled status means the handler lookup failed,
     * so a warning is raised and false returned. Otherwise the session is Started, so a notice is
     * raised and true returned, because the session the caller asked for already exists.
     */
    private boolean sessionAlreadyStarted()
    {
        if (currentStatus == SessionStatus.Disabled && saveHandler != null)
        {
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Warning ,
                                             null ,
                                             "Session.CannotFindSaveHandler" ,
                                             new Object[] { saveHandler });
            return false;
        }
        else if (currentStatus == SessionStatus.Disabled &&
                 saveHandler == null)
        {
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Warning ,
                                             null ,
                                             "Session.CannotFindUnknownSaveHandler" ,
                                             new Object[] {});
            return false;
        }
        runtimeServices.raiseError(XAPIErrorType.Notice ,
                                   null ,
                                   "Session.AlreadyStarted" ,
                                   new Object[] {});
        return true;
    }

    /**
     * Starts a session only from None, and needs sessionConfiguration and currentHandler to be
     * set. If the handler fails to start, an error naming the handler and save path is raised and
     * the status stays None.
     */
    public boolean startSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus != SessionStatus.None)
        {
            return sessionAlreadyStarted();
        }

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG ,
                       "4102");
        }

        String sessionSavePath = sessionConfiguration.getSavePath();
        boolean returnValue = currentHandler.startSession();
        if (!returnValue)
        {
            String handlerName = currentHandler.getHandlerName();
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Error ,
                                             null ,
                                             "Session.StorageModuleFailed" ,
                                             new Object[]
                                             { handlerName ,
                                              sessionSavePath });
            return false;
        }

        // The status must become Started before readSession, because readSession asks the handler
        // for data only in that state and otherwise returns an empty string.
        currentStatus = SessionStatus.Started;

        // Send the cache control headers
        CacheControlUtils.sendCacheControlHeaders(runtimeServices);

        // Get the serializedAssociativeArray
        XAPIString session = this.readSession();
        // Existing $_SESSION entries are dropped before decoding, so the array holds only what
        // storage returned, not values set before the session started.
        if (session != null)
        {
            XAPIArray sessionVariables = getSessionVariables();
            if (sessionVariables != null)
            {
                sessionVariables.clear();
            }
            deserializeSession(session);
        }

        // Start the GC clean up
        if (this.doGarbageCollection())
        {
            currentHandler.gcSessions(this.sessionConfiguration
                .getSessionMaxLifeTime());
        }

        return true;
    }

    /**
     * Has no effect unless the status is Started. In that case it writes $_SESSION through the
     * handler before closing the handler, and then returns the status to None so that another
     * start is allowed.
     */
    public void endSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus == SessionStatus.Started)
        {
            String sessionId = currentHandler.getSessionId();
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                Object[] inserts =
                { sessionId };
                LOGGER.log(P8Level.DEBUG ,
                           "4100" ,
                           inserts);
            }

            writeSession();
            assert currentHandler != null;
            currentHandler.endSession();

            currentStatus = SessionStatus.None;
        }
    }

    /**
     * Fails with a warning unless a session is started. The status is set to None before the
     * handler call, so a later endSession in the same request does not write $_SESSION back for
     * the destroyed session. The handler is closed whether or not the destroy succeeded, and the
     * handler's result is returned.
     */
    public boolean destroySession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus != SessionStatus.Started)
        {
            runtimeServices
                .raiseDocRefError(null ,
                                  null ,
                                  null ,
                                  XAPIErrorType.Warning ,
                                  null ,
                                  "Session.TryingDestroyUninitialisedSession" ,
                                  new Object[] {});
            return false;
        }

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG ,
                       "4103");
        }

        currentStatus = SessionStatus.None;

        assert currentHandler != null;
        boolean returnValue = currentHandler.destroySession();

        currentHandler.endSession();

        if (!returnValue)
        {
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Warning ,
                                             null ,
                                             "Session.HandlerDestroyFailed" ,
                                             new Object[] {});
        }
        return returnValue;
    }

    /**
     * Returns the handler's stored bytes only when a session is Started; in any other state it
     * returns a new empty string.
     */
    public XAPIString readSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        VariableService variables = runtimeServices.getVariableService();
        if (currentStatus == SessionStatus.Started)
        {
            assert currentHandler != null;
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                LOGGER.log(P8Level.DEBUG ,
                           "4110");
            }
            return currentHandler.readSession();
        }

        return variables.createString(DEFAULT_SESSION_STRING);
    }

    /**
     * Encodes the current $_SESSION and hands it to the handler; when no session is Started
     * nothing is encoded or written.
     */
    public void writeSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus == SessionStatus.Started)
        {
            if (LOGGER.isLoggable(P8Level.DEBUG))
            {
                LOGGER.log(P8Level.DEBUG ,
                           "4111");
            }
            assert currentHandler != null;
            XAPIString session = serializeSession();
            currentHandler.writeSession(session);
        }
    }

    /**
     * Empties $_SESSION only. Stored data is unchanged until the next write, which then stores the
     * empty array. Returns false when no session is started.
     */
    public boolean clearSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        assert currentHandler != null;
        if (currentStatus != SessionStatus.Started)
        {
            return false;
        }

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG ,
                       "4104");
        }

        XAPIArray sessionVariables = getSessionVariables();
        if (null != sessionVariables)
        {
            sessionVariables.clear();
        }

        return true;
    }

    /**
     * Encodes $_SESSION as consecutive records of key bytes, '|' and the value's serialized bytes,
     * with no separator between records, so each serialized value must show where it ends. For
     * example, entries a and b give a|<value a>b|<value b>. A missing or non-array $_SESSION gives
     * an empty string.
     */
    public XAPIString serializeSession()
    {
        threadCheck.checkCallingThreadAndRuntime();
        XAPIArray sessionVariables = getSessionVariables();
        VariableService variableService = runtimeServices.getVariableService();
        XAPIString delimiterValue = variableService
            .createString(SESSION_DELIMITER);
        byte[] sessionDelimiterBytes = delimiterValue.getBinaryString();

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG ,
                       "4105");
        }

        byte[] outputBytes = null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            // One serialization state is shared by all entries of a session rather than created
            // per value.
            SerializationState serializationState = variableService
                .createSerializationState();
            if (sessionVariables != null)
            {
                XAPIArrayPosition position = sessionVariables.getPosition()
                    .start();
                int index = 0;

                while (position.hasCurrent())
                {
                    Object currentKey = position.key();

                    // Integer keys cannot be written in this key|value form, so they are left out
                    // with a notice and the rest of the array is still encoded.
                    if (currentKey instanceof Integer)
                    {
                        runtimeServices.raiseDocRefError(null ,
                                                         null ,
                                                         null ,
                                                         XAPIErrorType.Notice ,
                                                         null ,
                                                         "Session.SkippingNumericKey" ,
                                                         new Object[]
                                                         { currentKey
                                                             .toString() });
                    }
                    else
                    {
                        XAPIString sessionKey = (XAPIString) currentKey;

                        // A key containing '|' would make the reader split it in the wrong place,
                        // so encoding stops with an InvalidArgument exception.
                        if (sessionKey.getString().contains(SESSION_DELIMITER))
                        {
                            throw new XAPIException(XAPIExceptionCode.InvalidArgument);
                        }
                        XAPIValue currentValue = (XAPIValue) position
                            .current(XAPIValueType.Value);
                        outputStream.write(sessionKey.getBinaryString());
                        byte[] serialised = currentValue
                            .serialize(serializationState);
                        outputStream.write(sessionDelimiterBytes);

                        outputStream.write(serialised);
                    }

                    position.next();
                    index++;
                }
            }

            outputBytes = outputStream.toByteArray();

            return variableService.createString(outputBytes);
        }
        catch (IOException exception)
        {
            throw new XAPIException(XAPIExceptionCode.Error);
        }
    }

    /**
     * Parses the key|value format into $_SESSION without clearing it first, so decoded keys
     * overwrite entries with the same name. Each record reads key bytes up to the first '|' and
     * then one value, whose deserialize call returns the offset where the next key starts. For
     * a|<v1>b|<v2> this stores a and b and stops when the offset reaches the end.
     */
    public void deserializeSession(XAPIString session)
    {
        threadCheck.checkCallingThreadAndRuntime();
        XAPIArray sessionVariables = getSessionVariables();
        int currentPosition = 0;

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            LOGGER.log(P8Level.DEBUG ,
                       "4106");
        }

        VariableService variableService = runtimeServices.getVariableService();

        // When $_SESSION is missing or is not an array, the data is ignored.
        if (sessionVariables != null)
        {
            byte[] binarySession = session.getBinaryString();

            DeserializationState deserializationState = variableService
                .createDeserializationState();

            while (currentPosition < binarySession.length)
            {
                boolean delimiterFound = false;
                ByteArrayOutputStream sessionKeyBytes = new ByteArrayOutputStream();

                for (; currentPosition < binarySession.length; currentPosition++)
                {
                    byte currentByte = binarySession[currentPosition];
                    if (currentByte == '|')
                    {
                        currentPosition++;
                        delimiterFound = true;
                        break;
                    }
                    sessionKeyBytes.write(currentByte);
                }
                byte[] sessionBytes = sessionKeyBytes.toByteArray();
                XAPIString sessionKey = variableService.createString(sessionBytes);
                XAPIValue createdValue = variableService.createValue();
                try
                {
                    // A value is read only while bytes remain after the key. Each record that is
                    // read successfully continues the loop, and every other path ends the method
                    // at the return below.
                    if (currentPosition != binarySession.length)
                    {
                        currentPosition = createdValue.deserialize(binarySession,
                                                                   currentPosition,
                                                                   deserializationState);
                        // Values read as references are stored with the extra put flag; all other
                        // values use a plain put.
                        if (createdValue.isReference())
                        {
                            sessionVariables.put(sessionKey, createdValue, true);
                        }
                        else
                        {
                            sessionVariables.put(sessionKey, createdValue);
                        }
                        continue;
                    }
                    // Data ending just after a delimiter, such as "a|", stores a as null. Trailing
                    // bytes with no delimiter store nothing.
                    if (delimiterFound)
                    {
                        sessionVariables.put(sessionKey, null);
                    }
                }
                catch (Exception exception)
                {
                    // Incomplete or invalid serialized data: store a null
                    // for this key and stop reading.
                    sessionVariables.put(sessionKey, null);
                }
                return;
            }
        }
    }

    /**
     * Looks up the name in $_SESSION. When the superglobal is missing or not an array, the answer
     * is false.
     */
    public boolean isVariableRegistered(String variableName)
    {
        threadCheck.checkCallingThreadAndRuntime();
        XAPIArray sessionVariables = getSessionVariables();
        if (sessionVariables != null)
        {
            return sessionVariables.containsKey(variableName);
        }
        else
        {
            return false;
        }
    }

    public boolean registerVariable(String variableName)
    {
        return registerVariable(variableName, null);
    }

    /**
     * Adds a name to $_SESSION without needing a started session. It fails only when the status is
     * Disabled or $_SESSION is unusable.
     */
    public boolean registerVariable(String variableName,
                                    Object variableValue)
    {
        threadCheck.checkCallingThreadAndRuntime();
        XAPIArray sessionVariables = getSessionVariables();
        if (currentStatus == SessionStatus.Disabled)
        {
            return false;
        }
        if (sessionVariables == null)
        {
            return false;
        }
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts =
            { variableName };
            LOGGER.log(P8Level.DEBUG ,
                       "4107" ,
                       inserts);
        }
        // The names HTTP_SESSION_VARS and _SESSION, and names already present, are left untouched,
        // yet the call still returns true, so the result means "registerable" rather than "added".
        if (!variableName.equals("HTTP_SESSION_VARS")
            && !variableName.equals(SESSION_SUPER_GLOBAL)
            && !sessionVariables.containsKey(variableName))
        {
            sessionVariables.put(variableName ,
                                 variableValue);
        }
        return true;
    }

    /**
     * Removes the key in whatever form its value has. A missing key or an unusable $_SESSION
     * leaves everything unchanged.
     */
    public void unregisterVariable(String variableName)
    {
        threadCheck.checkCallingThreadAndRuntime();
        XAPIArray sessionVariables = getSessionVariables();
        if (sessionVariables != null)
        {
            sessionVariables.remove(variableName ,
                                    XAPIValueType.Mixed);
        }
    }

    /**
     * Asks the handler for a new id. With deleteExisting on a started session that has an id, the
     * current $_SESSION is encoded, the old session is destroyed (status None), and after a new id
     * is obtained the session is started again and the encoded values are decoded back over
     * whatever startSession loaded. If the new id cannot be made after the destroy, false is
     * returned and the session stays None.
     */
    public boolean generateSessionId(boolean deleteExisting)
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentHandler == null)
        {
            return false;
        }
        String sessionId = getSessionId();
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts =
            { sessionId };
            LOGGER.log(P8Level.DEBUG ,
                       "4108" ,
                       inserts);
        }
        boolean sessionStarted = (currentStatus == SessionStatus.Started);
        XAPIString sessionData = null;
        if (sessionStarted && deleteExisting && sessionId != null)
        {
            sessionData = serializeSession();
            this.destroySession();
        }
        boolean statusCode = currentHandler.generateSessionId();
        if (!statusCode)
        {
            return statusCode;
        }
        // With deleteExisting the old session was destroyed, so it is restarted under the new id
        // and the values kept aside above are put back into $_SESSION. Without it the session
        // stays Started and the current $_SESSION values are kept.
        if (sessionStarted && deleteExisting)
        {
            boolean started = startSession();
            if (sessionData != null)
            {
                deserializeSession(sessionData);
            }
            return started;
        }
        return statusCode;
    }

    /**
     * Changes the handler through the configuration property rather than directly. The update
     * handler that initSessionService attached to this property then calls setSaveHandler with the
     * new name. Refused while a session is Started or Disabled.
     */
    public boolean setHandler(String handlerName)
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus != SessionStatus.None)
        { // Don't set config save handler when a session is active
            return false;
        }
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
            Object[] inserts =
            { handlerName };
            LOGGER.log(P8Level.DEBUG ,
                       "4109" ,
                       inserts);
        }
        ConfigurationService configuration = runtimeServices
            .getConfigurationService();
        return configuration.setStringProperty(null ,
                                               SESSION_HANDLER ,
                                               handlerName ,
                                               ConfigurationAccess.USER);
    }

    /**
     * Gives the script's callbacks to the handler registered as "user", then selects that handler
     * through the configuration property. The callbacks are set first, so the handler has them by
     * the time the property update switches to it.
     */
    public boolean setUserHandler(UserFunctions userFunctions)
    {
        threadCheck.checkCallingThreadAndRuntime();
        if (currentStatus != SessionStatus.None)
        { // Don't set a user save handler when a session is active
            return false;
        }

        UserSessionHandler sessionHandler = (UserSessionHandler)(handlers
            .get(USER_SESSION_HANDLER));
        if (sessionHandler == null)
        {
            runtimeServices.raiseDocRefError(null ,
                                             null ,
                                             null ,
                                             XAPIErrorType.Warning ,
                                             null ,
                                             "Session.CannotFindSaveHandler" ,
                                             new Object[] { USER_SESSION_HANDLER });
            return false;
        }
        sessionHandler.setUserFunctions(userFunctions);

        // Set the save handler to user
        ConfigurationService configuration = runtimeServices
            .getConfigurationService();
        return configuration.setStringProperty(null ,
                                               SESSION_HANDLER ,
                                               USER_SESSION_HANDLER ,
                                               ConfigurationAccess.USER);
    }

    /**
     * Must run before any session starts. It applies the current session.save_handler value
     * through setSaveHandler and attaches an update handler, so later changes to the property also
     * go through setSaveHandler. If the property is absent, the default memory handler stays
     * selected.
     */
    public void initSessionService(SessionConfiguration configuration)
    {
        threadCheck.checkCallingThreadAndRuntime();
        sessionConfiguration = configuration;
        ConfigurationService configurationService = runtimeServices
            .getConfigurationService();
        Map<String, ConfigurationProperty> properties = configurationService
            .getProperties(null);
        if (properties.containsKey(SESSION_HANDLER))
        {
            ConfigurationProperty sessionProperty = properties
                .get(SESSION_HANDLER);
            if (sessionProperty != null)
            {
                this.setSaveHandler(sessionProperty.getPropertyValue());
                sessionProperty.setUpdateHandler(new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration,
                                            String propertyName,
                                            String propertyValue,
                                            Object userData)
                    {
                        return SessionServiceImpl.this
                            .setSaveHandler(propertyValue);
                    }
                });
            }
        }
    }

    /**
     * Scales a uniform float in [0, 1) by the divisor and truncates it. With divisor 100 and
     * probability 1, draws below 0.01 give 0, which is less than 1, so collection runs in about 1
     * start in 100. A probability of 0 never runs it, and a divisor of 0 runs it on every start
     * whenever the probability is positive.
     */
    private boolean doGarbageCollection()
    {
        // Run GC with a chance of roughly gc_probability / gc_divisor
        float random = this.sessionConfiguration.getGCDivisor()
            * this.gcProbabilityGenerator.nextFloat();
        if ((int) random < this.sessionConfiguration.getGCProbability())
        {
            return true;
        }
        return false;
    }
}
