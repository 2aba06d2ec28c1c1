package com.ibm.phpj.session;

/** The session.* settings. Each setter returns this object. */
public interface SessionConfiguration
{
	/** Returns the save path. */
	String getSavePath();

	/** Sets the save path. */
	SessionConfiguration setSavePath(String savePath);

	/** Returns the session name. */
	String getSessionName();

	/** Sets the session name. */
	SessionConfiguration setSessionName(String sessionName);

	/** Returns true if a session starts with each request. */
	boolean getAutoStart();

	/** Sets whether a session starts with each request. */
	SessionConfiguration setAutoStart(boolean autoStart);

	/** Returns the lifetime of the session cookie in seconds. */
	int getCookieLifeTime();

	/** Sets the lifetime of the session cookie in seconds. */
	SessionConfiguration setCookieLifeTime(int lifeTime);

	/** Returns the path of the session cookie. */
	String getCookiePath();

	/** Sets the path of the session cookie. */
	SessionConfiguration setCookiePath(String path);

	/** Returns the domain of the session cookie. */
	String getCookieDomain();

	/** Sets the domain of the session cookie. */
	SessionConfiguration setCookieDomain(String domain);

	/** Returns true if the session cookie is sent over secure connections only. */
	boolean getCookieSecure();

	/** Sets whether the session cookie is sent over secure connections only. */
	SessionConfiguration setCookieSecure(boolean secure);

	/** Returns true if the session cookie is for HTTP only. */
	boolean getCookieHttpOnly();

	/** Sets whether the session cookie is for HTTP only. */
	SessionConfiguration setCookieHttpOnly(boolean httpOnly);

	/** Returns the cache limiter. */
	String getCacheControl();

	/** Returns the cache limiter as a type. */
	CacheControlType getCacheControlType();

	/** Sets the cache limiter. */
	SessionConfiguration setCacheControl(String cacheControl);

	/** Sets the cache limiter as a type. */
	SessionConfiguration setCacheControlType(CacheControlType cacheControlType);

	/** Returns the cache expiry time in minutes. */
	int getCacheExpireTime();

	/** Sets the cache expiry time in minutes. */
	SessionConfiguration setCacheExpireTime(int cacheExpireTime);

	/** Returns the time in seconds after which session data is garbage. */
	int getSessionMaxLifeTime();

	/** Sets the time in seconds after which session data is garbage. */
	SessionConfiguration setSessionMaxLifeTime(int sessionMaxLifeTime);

	/** Returns the divisor of the garbage collection probability. */
	int getGCDivisor();

	/** Sets the divisor of the garbage collection probability. */
	SessionConfiguration setGCDivisor(int gcDivisor);

	/** Returns the garbage collection probability. */
	int getGCProbability();

	/** Sets the garbage collection probability. */
	SessionConfiguration setGCProbability(int gcProbability);
}
