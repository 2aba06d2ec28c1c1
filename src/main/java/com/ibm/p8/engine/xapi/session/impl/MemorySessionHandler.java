/*
 * Keeps session data in process memory, in static maps keyed by session id and shared by every
 * handler instance. Both maps are guarded by the monitor of the sessions map. A session enters the
 * maps only when writeSession stores it with its write time. gcSessions drops entries whose last
 * write is older than the given lifetime.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.phpj.session.SessionHandlerBaseImpl;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.types.XAPIString;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MemorySessionHandler extends SessionHandlerBaseImpl {

	/**
	 * Static, so sessions outlive the handler instance and are visible to every thread. lastAccess
	 * is likewise only touched while this map's lock is held.
	 */
	private static HashMap<String, XAPIString> sessions = new HashMap<String, XAPIString>();

	private static HashMap<String, Long> lastAccess = new HashMap<String, Long>();

	public static final String MEMORY_SESSION_HANDLER = "memory";

	public MemorySessionHandler() {
		super(MEMORY_SESSION_HANDLER);
	}

    @Override
	public boolean setSessionId(String name) {

		final RuntimeServices runtimeServices = getRuntimeServices();
		final String currentId = getSessionId();

		// Unlike the file handler, there is nothing to close when the id changes. The id is stored
		// before the headers check, so a false return keeps the new id without a cookie.
		if (currentId != null && name.equals(currentId))
			return true;

		super.setSessionId(name);
		assert name != null;

		final boolean headersSent = SessionHandlerUtils.getHeadersSent(runtimeServices);
		if (headersSent) {
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.CannotGenerateSessionHeadersSent");
			return false;
		}
		SessionHandlerUtils.setCookieSessionId(runtimeServices, name);
		return true;
	}

    @Override
	public boolean generateSessionId() {
		final String name = SessionHandlerUtils.createSessionId();
		assert name != null;
		return setSessionId(name);
	}

    @Override
	public boolean startSession() {
		synchronized (sessions) {
			final String sessionId = getSessionId();

			if (sessionId != null) {

				// Session is already started.
				return true;
			}

			final RuntimeServices runtimeServices = getRuntimeServices();

			// An id could be passed by SID parameter or a cookie.
			// Ask the session service if there is a session id.
			String sid = SessionHandlerUtils.getCookieSessionId(runtimeServices);

			// A cookie id is adopted only if a session with that id has already been written.
			// Otherwise a new id is created, and it enters the maps only on its first write.
			if (sid != null && sessions.containsKey(sid)) {
				super.setSessionId(sid);
				return true;
			}

			// Generate a new session id.
			sid = SessionHandlerUtils.createSessionId();
			assert sid != null;
			setSessionId(sid);
		}

		return true;
	}

    @Override
	public void endSession() {
		// do nothing
	}

    @Override
	public boolean destroySession() {

		// The id is read before resetSessionHandler clears it, because the removal below needs it.
		final String name = getSessionId();
		synchronized (sessions) {
			if (name != null) {

				// Reset this session handler
				resetSessionHandler();

				// Remove this session from memory
				sessions.remove(name);
				lastAccess.remove(name);

			}
		}
		return true;
	}

    @Override
	public XAPIString readSession() {

		final RuntimeServices runtimeServices = getRuntimeServices();
		final String name = getSessionId();

		synchronized (sessions) {
			XAPIString session = sessions.get(name);

			// An id never written, or one removed by destroySession or gcSessions, reads back as a
			// default session.
			if (session == null) {
				session = SessionHandlerUtils.createDefaultSession(runtimeServices);
			}

			return session;
		}
	}

    @Override
	public void writeSession(XAPIString session) {
		final String name = getSessionId();
		synchronized (sessions) {
			if (name != null) {
				sessions.put(name, session);
				lastAccess.put(name, Long.valueOf(System.currentTimeMillis()));
			}
		}
	}

    @Override
	public void gcSessions(int maxLifeTime) {

		// Remove sessions not written within maxLifeTime seconds.
		synchronized (sessions) {
			// maxLifeTime is in seconds: 1440 gives a cutoff 1,440,000 ms before now, and any
			// session last written earlier is dropped from both maps. Removal goes through the
			// iterator so the loop over lastAccess stays valid.
			final long cutoff = System.currentTimeMillis() - maxLifeTime * 1000L;
			final Iterator<Map.Entry<String, Long>> it = lastAccess.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<String, Long> entry = it.next();
				if (entry.getValue().longValue() < cutoff) {
					sessions.remove(entry.getKey());
					it.remove();
				}
			}
		}

	}

}
