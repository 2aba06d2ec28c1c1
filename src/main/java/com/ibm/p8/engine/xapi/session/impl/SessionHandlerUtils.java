package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.security.SecureRandom;

/**
 * Utilities used by the session handlers.
 */
public final class SessionHandlerUtils {
	private static final int SESSION_LENGTH = 16;

	private static final String COOKIE = "_COOKIE";
	private static final String SET_COOKIE = "setcookie";
	private static final String DEFAULT_SESSION = new String();
	private static final String HEADERS_SENT = "headers_sent";
	private static final String HEADER = "header";

	private static final SecureRandom secureRandom = new SecureRandom();

	private SessionHandlerUtils() {

	}

	/**
	 * Create a session id.
	 * @return the id
	 */
	public static String createSessionId() {
		String sessionId;
		// The shared generator is locked so concurrent callers never interleave their byte draws.
		synchronized (secureRandom) {
			byte bytes[] = new byte[SESSION_LENGTH];
			secureRandom.nextBytes(bytes);

			StringBuilder sb = new StringBuilder();
			// The current time in milliseconds prefixes the random part.
			Long date = System.currentTimeMillis();
			sb.append(date.toString());
			for (int index = 0; index < bytes.length; index++) {
				// Masking with 0xFF turns a negative byte into 0..255, so -1 gives "ff" rather
				// than "ffffffff"; a byte below 0x10 gives one digit, e.g. 0x0a gives "a".
				sb.append(Integer.toHexString(bytes[index] & 0xFF));
			}

			sessionId = sb.toString();
		}

		return sessionId;
	}

	/**
	 * Tries to set a cookie with the session id.
	 * @param rs an instance of RuntimeServices to be used
	 * @param sessionId the id of the session
	 * @return true if the cookie was set
	 */
	public static boolean setCookieSessionId(final RuntimeServices rs,
			final String sessionId) {
		final SessionService ss = rs.getSessionService();
		final SessionConfiguration sc = ss.getSessionConfiguration();

		final InvocationService is = rs.getInvocationService();

		long expireTime = 0;
		int cookieLifeTime = sc.getCookieLifeTime();
		if (cookieLifeTime > 0) {
			// The expiry is in Unix seconds, e.g. now 1000000 s plus lifetime 3600 gives 1003600;
			// a lifetime of zero or less leaves 0.
			expireTime = (System.currentTimeMillis() / 1000) + cookieLifeTime;
		}

		final String sessionName = sc.getSessionName();
		final String cookiePath = sc.getCookiePath();

		// The script function may be absent, so a warning is raised and the cookie counts as not
		// set.
		if (!is.isFunctionDefined(SET_COOKIE)) {
			rs.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null,
					"Session.SetCookieNotDefined");
			return false;
		}

		try {
			// Create a new context.
			RuntimeContext rc = is.createRuntimeContext(new Object[] {
					sessionName, sessionId, expireTime, cookiePath }, null);

			// invoke the function.
			is.invokeFunction(SET_COOKIE, rc);

			// get the return result.
			Object returnValue = rc.getReturnValue();

			// Any result other than a Boolean counts as failure.
			if (!(returnValue instanceof Boolean)) {
				return false;
			}

			return ((Boolean) returnValue).booleanValue();
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Tests whether headers were sent.
	 * @param rs an instance of RuntimeServices to be used
	 * @return true if headers were sent, otherwise false
	 */
	public static boolean getHeadersSent(final RuntimeServices rs) {
		final InvocationService is = rs.getInvocationService();

		// Without the function, headers are reported as not sent after the warning.
		if (!is.isFunctionDefined(HEADERS_SENT)) {
			rs.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null,
					"Session.HeadersSentNotDefined");
			return false;
		}

		final RuntimeContext rc = is.createRuntimeContext(new Object[0], null);
		is.invokeFunction(HEADERS_SENT, rc);
		Object returnValue = rc.getReturnValue();
		if (returnValue instanceof Boolean) {
			return ((Boolean) returnValue).booleanValue();
		}

		// A non-Boolean result also counts as not sent.
		return false;
	}

	/**
	 * Returns currently active session id.
	 * @param rs an instance of RuntimeServices to be used
	 * @return the active session id, or null if it doesn't exist
	 */
	public static String getCookieSessionId(final RuntimeServices rs) {
		final SessionService ss = rs.getSessionService();
		final VariableService vs = rs.getVariableService();
		final SessionConfiguration sc = ss.getSessionConfiguration();

		final String sessionName = sc.getSessionName();

		final ScriptVariables gv = vs.getVariables(VariableScope.SuperGlobal);

		// With no cookie superglobal there is no session id to read.
		if (!gv.isVariable(COOKIE)) {
			return null;
		}

		// The superglobal is assumed to hold an array; anything else throws ClassCastException.
		final XAPIArray cookie = (XAPIArray) gv.get(COOKIE);
		if (cookie.containsKey(sessionName)) {
			final XAPIString value = (XAPIString) cookie.get(sessionName, false,
					XAPIValueType.String);
			// A null value also yields null.
			if (value != null) {
				return value.getString();
			}
		}

		return null;
	}

	/**
	 * Create an empty default session.
	 * @param rs an instance of RuntimeServices to be used
	 * @return the new session object
	 */
	public static XAPIString createDefaultSession(final RuntimeServices rs) {
		final VariableService vs = rs.getVariableService();
		return vs.createString(DEFAULT_SESSION);
	}

	/**
	 * Tries to send a header.
	 * @param rs an instance of RuntimeServices to be used
	 * @param string the header to send
	 */
	public static void setHeader(final RuntimeServices rs,
			final String string) {
		final InvocationService is = rs.getInvocationService();

		// Without the function, the header is dropped after a warning.
		if (!is.isFunctionDefined(HEADER)) {
			rs.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null,
					"Session.SetHeaderNotDefined");
			return;
		}

		// Create a new context.
		final RuntimeContext rc = is.createRuntimeContext(new Object[] { string }, null);
		// invoke the function.
		is.invokeFunction(HEADER, rc);
	}
}
