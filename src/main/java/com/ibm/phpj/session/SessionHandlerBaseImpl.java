/*
 * Supplies the bookkeeping every session save handler shares: a fixed registration name, the
 * runtime services and the current session id. The storage operations are left abstract. The
 * runtime hands over its services through initSessionHandler before the handler uses them, and
 * until then getRuntimeServices returns null. The id changes through setSessionId, which always
 * accepts, and resetSessionHandler, which clears it back to null.
 */
package com.ibm.phpj.session;

import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.types.XAPIString;

/**
 * Base class of session save handlers: it holds the handler name, the runtime services and the
 * current session id. Subclasses store the session data.
 */
public abstract class SessionHandlerBaseImpl implements SessionHandler
{
	/** The name the handler is registered under */
	private final String handlerName;
	/** The services of the runtime */
	private RuntimeServices runtimeServices;
	/** The current session id */
	private String sessionId;

	/**
	 * Creates the handler.
	 * 
	 * @param handlerName
	 *            the name the handler is registered under
	 */
	protected SessionHandlerBaseImpl(String handlerName)
	{
		// The name is fixed for the life of the handler.
		this.handlerName = handlerName;
	}

	/**
	 * Stores the services of the runtime.
	 * 
	 * @param runtimeServices
	 *            the services
	 */
	public void initSessionHandler(RuntimeServices runtimeServices)
	{
		// Each call replaces the services stored before.
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Returns the services given to initSessionHandler.
	 * 
	 * @return the services
	 */
	public RuntimeServices getRuntimeServices()
	{
		return runtimeServices;
	}

	/**
	 * Returns the name the handler is registered under.
	 * 
	 * @return the name
	 */
	public String getHandlerName()
	{
		return handlerName;
	}

	/**
	 * Returns the current session id.
	 * 
	 * @return the id, or null
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * Stores the current session id.
	 * 
	 * @param sessionId
	 *            the id
	 * @return true
	 */
	public boolean setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
		// Any id is accepted, including null or an empty string; a subclass that rejects ids must
		// override this and return false.
		return true;
	}

	/**
	 * Forgets the current session id.
	 */
	public void resetSessionHandler()
	{
		// Afterwards getSessionId returns null, as it does before the first setSessionId.
		this.sessionId = null;
	}

	/**
	 * Creates a new session id.
	 *
	 * @return true on success
	 */
	public abstract boolean generateSessionId();

	/**
	 * Opens the session.
	 *
	 * @return true on success
	 */
	public abstract boolean startSession();

	/** Closes the session. */
	public abstract void endSession();

	/**
	 * Deletes the data of the session.
	 *
	 * @return true on success
	 */
	public abstract boolean destroySession();

	/**
	 * Deletes the sessions older than the lifetime.
	 *
	 * @param maxLifeTime the lifetime in seconds
	 */
	public abstract void gcSessions(int maxLifeTime);

	/**
	 * Reads the data of the session.
	 *
	 * @return the serialized session data
	 */
	public abstract XAPIString readSession();

	/**
	 * Writes the data of the session.
	 *
	 * @param session the serialized session data
	 */
	public abstract void writeSession(XAPIString session);
}
