package com.ibm.phpj.session;

import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.types.XAPIString;

/** A session save handler: it stores the session data of a session id. */
public interface SessionHandler
{
	/** Gives the handler the services of the runtime. */
	void initSessionHandler(RuntimeServices runtimeServices);

	/** Returns the name the handler is registered under. */
	String getHandlerName();

	/** Returns the current session id, or null. */
	String getSessionId();

	/**
	 * Sets the current session id.
	 *
	 * @param sessionId the id
	 * @return true if the id is accepted
	 */
	boolean setSessionId(String sessionId);

	/** Forgets the current session id. */
	void resetSessionHandler();

	/**
	 * Creates a new session id.
	 *
	 * @return true on success
	 */
	boolean generateSessionId();

	/**
	 * Opens the session.
	 *
	 * @return true on success
	 */
	boolean startSession();

	/** Closes the session. */
	void endSession();

	/**
	 * Deletes the data of the session.
	 *
	 * @return true on success
	 */
	boolean destroySession();

	/**
	 * Deletes the sessions older than the lifetime.
	 *
	 * @param maxLifeTime the lifetime in seconds
	 */
	void gcSessions(int maxLifeTime);

	/**
	 * Reads the data of the session.
	 *
	 * @return the serialized session data
	 */
	XAPIString readSession();

	/**
	 * Writes the data of the session.
	 *
	 * @param session the serialized session data
	 */
	void writeSession(XAPIString session);
}
