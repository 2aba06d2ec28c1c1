package com.ibm.phpj.session;

import com.ibm.phpj.xapi.types.XAPIString;

/**
 * The session support of a runtime: the save handlers, the session state of the request and
 * the registered session variables.
 */
public interface SessionService
{
	/**
	 * Selects the save handler by name.
	 *
	 * @param handlerName the name
	 * @return true if the handler exists
	 */
	boolean setSaveHandler(String handlerName);

	/** Called at the start of a request. */
	void onStartRequest();

	/** Starts a session if session.auto_start is set. */
	void autoStartSession();

	/** Called at the end of a request. */
	void onEndRequest();

	/** Returns the current save handler. */
	SessionHandler getSaveHandler();

	/** Returns the state of the session. */
	SessionStatus getStatus();

	/** Returns the session settings. */
	SessionConfiguration getSessionConfiguration();

	/** Returns the session id. */
	String getSessionId();

	/** Sets the session id. */
	void setSessionId(String sessionId);

	/** Registers a save handler under its name. */
	void registerHandler(SessionHandler handler);

	/** Removes the save handler with the name. */
	void unregisterHandler(String handlerName);

	/** Returns the save handler with the name, or null. */
	SessionHandler getHandler(String handlerName);

	/** Returns the names of the save handlers. */
	String[] getHandlers();

	/**
	 * Starts the session.
	 *
	 * @return true on success
	 */
	boolean startSession();

	/** Writes and closes the session. */
	void endSession();

	/**
	 * Destroys the session.
	 *
	 * @return true on success
	 */
	boolean destroySession();

	/** Reads the session data through the save handler. */
	XAPIString readSession();

	/** Writes the session data through the save handler. */
	void writeSession();

	/**
	 * Unsets all session variables.
	 *
	 * @return true on success
	 */
	boolean clearSession();

	/** Returns the session variables serialized. */
	XAPIString serializeSession();

	/** Sets the session variables from serialized data. */
	void deserializeSession(XAPIString session);

	/** Returns true if the variable is registered with the session. */
	boolean isVariableRegistered(String variableName);

	/**
	 * Registers a global variable with the session.
	 *
	 * @param variableName the name
	 * @return true on success
	 */
	boolean registerVariable(String variableName);

	/**
	 * Registers a variable with the session.
	 *
	 * @param variableName the name
	 * @param variableValue the value
	 * @return true on success
	 */
	boolean registerVariable(String variableName, Object variableValue);

	/** Removes the variable from the session. */
	void unregisterVariable(String variableName);

	/**
	 * Creates a new session id.
	 *
	 * @param deleteExisting true to delete the data of the old id
	 * @return true on success
	 */
	boolean generateSessionId(boolean deleteExisting);

	/**
	 * Selects the save handler by name (session.save_handler).
	 *
	 * @param handlerName the name
	 * @return true on success
	 */
	boolean setHandler(String handlerName);

	/**
	 * Selects the user save handler with the given callbacks.
	 *
	 * @param userFunctions the callbacks
	 * @return true on success
	 */
	boolean setUserHandler(UserFunctions userFunctions);

	/** Initialises the service with the session settings. */
	void initSessionService(SessionConfiguration configuration);
}
