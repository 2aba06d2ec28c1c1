/*
 * Builds HTTP caching headers for a session response, based on the configured cache-control type.
 * sendCacheControlHeaders is the only entry point. It refuses with a warning once headers have
 * gone out, and otherwise dispatches on the type to one private sender. The private sender adds a
 * past Expires header and then delegates to the private_no_expire sender. The public and
 * private_no_expire senders both finish by adding Last-Modified from the running script file.
 * Every header goes through SessionHandlerUtils.setHeader, and lifetimes come from the configured
 * cache expire time in minutes.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.CacheControlType;
import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/***
 * This class implements utility methods used in handling session cache control and time-out.
 */
public final class CacheControlUtils {
	
	/**
	 * Public cache control type
	 */
	public static final String CACHE_CONTROL_PUBLIC = "public";
	
	/**
	 * Private cache control type
	 */
	public static final String CACHE_CONTROL_PRIVATE = "private";
	
	/**
	 * Private_no_expire cache control type
	 */
	public static final String CACHE_CONTROL_PRIVATE_NOEXPIRE = "private_no_expire";
	
	/**
	 * Nocache cache control type
	 */
	public static final String CACHE_CONTROL_NOCACHE = "nocache";

	/**
	 * None cache control type
	 */
	public static final String CACHE_CONTROL_NONE = "none";

	/**
	 * Private constructor to prevent instantiation of this class.
	 */
	private CacheControlUtils() {
	}

	/**
	 * Formats a date in the HTTP form, for example "Sun, 06 Nov 1994 08:49:37 GMT".
	 */
	private static String formatHttpDate(final Date date) {
		// Each call builds its own SimpleDateFormat, so no formatter instance is shared between
		// threads. Locale.US keeps day and month names in English whatever the JVM default locale
		// is.
		final DateFormat formatGMT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		// The time is rendered in GMT so that the literal 'GMT' suffix in the pattern matches the
		// time shown.
		formatGMT.setTimeZone(TimeZone.getTimeZone("GMT:00"));
		return formatGMT.format(date);
	}
	
	/**
	 * Sends Last-Modified header.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */
	private static boolean sendCacheControlLastModifiedHeader(final RuntimeServices runtimeServices) {
		final RuntimeManager runtimeManager = runtimeServices.getRuntimeManager();
		final String executeFileName = runtimeManager.getExecuteScriptFile();
		
		// An empty script name or a path that is not a regular file sends no Last-Modified header,
		// and the method still reports success.
		if (executeFileName.length() > 0) {
			final File executeFile = new File(executeFileName);
			if (executeFile.isFile()) {
				// File.lastModified gives milliseconds since the epoch, which is the unit the Date
				// constructor takes.
				final long lastModified = executeFile.lastModified();
				final Date lastModifiedDate = new Date(lastModified);
				String lastModifiedHeader = "Last-Modified: " + formatHttpDate(lastModifiedDate);
				SessionHandlerUtils.setHeader(runtimeServices, lastModifiedHeader);
			}
		}
		return true;
	}

	/**
	 * Sends Public Cache Control headers.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */
	private static boolean sendCacheControlPublicHeaders(final RuntimeServices runtimeServices) {
		final SessionService sessionService = runtimeServices.getSessionService();
		final SessionConfiguration configuration = sessionService.getSessionConfiguration();
		final int cacheExpireTime = configuration.getCacheExpireTime();
		
		// Expiry time in seconds
		final long expiresTime = (System.currentTimeMillis() / 1000L) + (cacheExpireTime * 60);
		// Example: with a cache expire time of 180 minutes and a current time of 1,000,000 s,
		// expiresTime is 1,010,800 s. Dividing by 1000 first drops the milliseconds, and
		// multiplying back gives the millisecond value Date needs.
		final Date expiresDate = new Date(expiresTime * 1000L);
		
		String expiresHeader = "Expires: " + formatHttpDate(expiresDate);
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);
		
		// max-age carries the same lifetime as Expires, in seconds as a relative value, for
		// example 10800 for 180 minutes.
		expiresHeader = "Cache-Control: public, max-age=" + (cacheExpireTime * 60);
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);
		
		return sendCacheControlLastModifiedHeader(runtimeServices);
	}
	
	/**
	 * Sends Private Cache Control headers.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */
	private static boolean sendCacheControlPrivateHeaders(final RuntimeServices runtimeServices) {
		// A fixed date in the past marks the response as already expired. The private
		// Cache-Control header and Last-Modified are then added by the no-expire sender.
		String expiresHeader = "Expires: Thu, 19 Nov 1981 08:52:00 GMT";
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);
		
		return sendCacheControlPrivateNoExpireHeaders(runtimeServices);
	}
	
	/**
	 * Sends Private_no_expire Cache Control headers.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */
	private static boolean sendCacheControlPrivateNoExpireHeaders(final RuntimeServices runtimeServices) {
		final SessionService sessionService = runtimeServices.getSessionService();
		final SessionConfiguration configuration = sessionService.getSessionConfiguration();
		// The configured minutes are converted to seconds once and used for both max-age and
		// pre-check, so 180 minutes gives 'max-age=10800, pre-check=10800'.
		final int cacheExpireTime = configuration.getCacheExpireTime() * 60;

		String expiresHeader = "Cache-Control: private, max-age=";
		expiresHeader += cacheExpireTime + ", pre-check=" + cacheExpireTime;
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);

		return sendCacheControlLastModifiedHeader(runtimeServices);
	}
	
	/**
	 * Sends NoCache Cache Control headers.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */
	private static boolean sendCacheControlNoCacheHeaders(final RuntimeServices runtimeServices) {
		String expiresHeader = "Expires: Thu, 19 Nov 1981 08:52:00 GMT";
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);

		expiresHeader = "Cache-Control: no-store, no-cache, must-revalidate, post-check=0, pre-check=0";
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);

		expiresHeader = "Pragma: no-cache";
		SessionHandlerUtils.setHeader(runtimeServices, expiresHeader);
		
		return true;
	}
	
	/**
	 * Sends the Cache Control headers.
	 * 
	 * @param runtimeServices
	 *            the runtime services context
	 * 
	 * @return boolean
	 * 
	 */ 
	public static boolean sendCacheControlHeaders(final RuntimeServices runtimeServices) {
		final SessionService sessionService = runtimeServices.getSessionService();
		final SessionConfiguration configuration = sessionService.getSessionConfiguration();
		
		/*
		 * Check if headers have already been sent
		 */	
		final boolean headersSent = SessionHandlerUtils.getHeadersSent(runtimeServices);
		// Headers cannot be added once output has started, so the warning is raised and false
		// returned before any header is attempted.
		if (headersSent) {
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.CannotCacheControlHeadersSent");
			return false;
		}
	
		/*
		 * Find the appropriate cache-control type
		 */	
		final com.ibm.phpj.session.CacheControlType cacheControlType = configuration.getCacheControlType();
		
		// Each matched case returns its sender's result. Any other type reaches default, sends
		// nothing and still returns true.
		switch (cacheControlType) {
			case Public:
				return sendCacheControlPublicHeaders(runtimeServices);
			case Private:
				return sendCacheControlPrivateHeaders(runtimeServices);
			case PrivateNoExpire:
				return sendCacheControlPrivateNoExpireHeaders(runtimeServices);
			case NoCache:
				return sendCacheControlNoCacheHeaders(runtimeServices);
			default:
				break;
		}
		
		return true;
	}
	
}
