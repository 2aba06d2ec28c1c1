/*
 * Keeps the session settings read from ini properties: save path, session name, auto start, the
 * cookie attributes, the cache limiter, cache expiry and the three gc values. The constructor
 * registers each property with the runtime's configuration service and attaches an update handler
 * that copies the stored value into a field of this object. Getters return those fields after a
 * thread check. Setters never assign a field: they hand the value to the configuration service at
 * USER access, so a field changes only when its registered handler runs and returns true.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.CacheControlType;
import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Implements session configuration ini properties
 */
final public class SessionConfigurationImpl implements SessionConfiguration
{
	/**
	 * Each setting follows the same pattern: a default constant, a mutable field that starts at
	 * that default, and the ini property name. Only the handler registered for that name writes
	 * the field.
	 */
	private static final String DEFAULT_SAVE_PATH = ""; //$NON-NLS-1$
	/**
	 * Written only by the save path handler, after the base directory check has passed or been
	 * skipped.
	 */
	private String savePath = DEFAULT_SAVE_PATH;
	private static final String SESSION_SAVE_PATH_NAME = "session.save_path"; //$NON-NLS-1$
	
	private static final String DEFAULT_SESSION_NAME = "PHPSESSID"; //$NON-NLS-1$
	/**
	 * Kept as the configuration service returns it; setSessionName strips NUL characters before
	 * storing, but values set through the ini are not filtered here.
	 */
	private String sessionName = DEFAULT_SESSION_NAME;
	private static final String COOKIE_SESSION_NAME = "session.name"; //$NON-NLS-1$
	
	private static final boolean DEFAULT_AUTO_START = false;
	/**
	 * Boolean properties also register the service's boolean display handler, unlike the string
	 * and integer properties, which pass null there.
	 */
	private boolean autoStart = DEFAULT_AUTO_START;
	private static final String COOKIE_AUTO_START_NAME = "session.auto_start"; //$NON-NLS-1$
	
	private static final int DEFAULT_COOKIE_LIFETIME = 0;
	/**
	 * Stored as given by the configuration service, with no range check, so a negative value set
	 * by a caller is kept as is.
	 */
	private int cookieLifeTime = DEFAULT_COOKIE_LIFETIME;
	private static final String COOKIE_LIFETIME_NAME = "session.cookie_lifetime"; //$NON-NLS-1$
	
	private static final String DEFAULT_COOKIE_PATH = "/"; //$NON-NLS-1$
	private String cookiePath = DEFAULT_COOKIE_PATH;
	private static final String COOKIE_PATH_NAME = "session.cookie_path"; //$NON-NLS-1$

	private static final String DEFAULT_COOKIE_DOMAIN = ""; //$NON-NLS-1$
	private String cookieDomain = DEFAULT_COOKIE_DOMAIN;
	private static final String COOKIE_DOMAIN_NAME = "session.cookie_domain"; //$NON-NLS-1$
	
	private static final boolean DEFAULT_COOKIE_SECURE = false;
	private boolean cookieSecure = DEFAULT_COOKIE_SECURE; 
	private static final String COOKIE_SECURE_NAME = "session.cookie_secure"; //$NON-NLS-1$

	private static final boolean DEFAULT_COOKIE_HTTPONLY = false;
	private boolean cookieHttpOnly = DEFAULT_COOKIE_HTTPONLY; 
	private static final String COOKIE_HTTPONLY_NAME = "session.cookie_httponly"; //$NON-NLS-1$

	private static final String DEFAULT_CACHE_CONTROL = "nocache"; //$NON-NLS-1$
	/**
	 * Raw limiter text; getCacheControlType maps it to an enum case-insensitively, and any text it
	 * does not recognise maps to None.
	 */
	private String cacheControl = DEFAULT_CACHE_CONTROL;
	private static final String CACHE_CONTROL_NAME = "session.cache_limiter"; //$NON-NLS-1$
	
	private static final int DEFAULT_CACHE_EXPIRE = 180;
	/**
	 * Like the other integer settings, the handler stores the integer unchanged; no bounds are
	 * applied here.
	 */
	private int cacheExpireTime = DEFAULT_CACHE_EXPIRE;
	private static final String CACHE_EXPIRE_NAME = "session.cache_expire"; //$NON-NLS-1$

	private static final int DEFAULT_GC_MAX_LIFETIME = 1440;
	private int sessionMaxLifeTime = DEFAULT_GC_MAX_LIFETIME;
	private static final String GC_MAX_LIFETIME_NAME = "session.gc_maxlifetime"; //$NON-NLS-1$
	
	private static final int DEFAULT_GC_DIVISOR = 100;
	/**
	 * The gc divisor and gc probability are two separate integers; nothing in this class relates
	 * or checks one against the other.
	 */
	private int gcDivisor = DEFAULT_GC_DIVISOR; 
	private static final String GC_DIVISOR_NAME = "session.gc_divisor"; //$NON-NLS-1$
	
	private static final int DEFAULT_GC_PROBABILITY = 1;
	private int gcProbability = DEFAULT_GC_PROBABILITY;
	private static final String GC_PROBABILITY_NAME = "session.gc_probability"; //$NON-NLS-1$

    /**
     * Shared by every handler. Each handler checks isLoggable first, so the insert array is built
     * only when debug logging is enabled.
     */
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
    
    /**
     * Taken from the interpreter bound to the constructing thread. Every getter and setter calls
     * it before touching state, tying this object to that thread and runtime.
     */
    private ThreadCheck threadCheck;
    /**
     * Kept so each setter can fetch the configuration service at call time instead of caching the
     * service itself.
     */
    private RuntimeServices runtimeServices;
	
	/**
	 * @param runtimeServices - runtime services
	 * @param extensionId - extension id
	 */
	public SessionConfigurationImpl(
            RuntimeServices runtimeServices,
            int extensionId)
	{
		// The constructor must run on a thread that already has a runtime interpreter in
		// ThreadLocalRuntime, because it reads that interpreter for the thread check.
		RuntimeInterpreter interpreter = ThreadLocalRuntime.getRuntimeInterpreter();
		threadCheck = interpreter.getThreadCheck();
		this.runtimeServices = runtimeServices;
		
        ConfigurationService configurationService = runtimeServices.getConfigurationService();
		
		// Every property below is registered under this section. The handlers and setters then
		// address properties by name with a null section argument.
		String defaultSection = configurationService.getDefaultSectionName();

		// The save path is the only property whose handler can refuse a value. A refusal makes
		// onUpdate return false and leaves savePath unchanged.
		configurationService.registerStringProperty(
                defaultSection, 
                SESSION_SAVE_PATH_NAME, 
                DEFAULT_SAVE_PATH, 
                extensionId, 
                false, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    // Reads the value back from the configuration service by property name instead
                    // of using the propertyValue argument, so the field mirrors whatever the
                    // service now holds.
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        boolean result = false;
                        try {
                            String configurationSavePath = configuration.getStringProperty(null, propertyName);
                            
                            // Services and the runtime manager are resolved from the thread-local
                            // runtime when the handler runs, not captured when the constructor
                            // ran.
                            RuntimeServices runtimeServices = ThreadLocalRuntime.getRuntimeServices();
                            RuntimeManager runtimeManager = ThreadLocalRuntime.getRuntimeManager();
                            EnvironmentService environment = runtimeServices.getEnvironmentService();
                            
                            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                                Object[] inserts = new Object[]{configurationSavePath};
                                LOGGER.log(P8Level.DEBUG, "4090", inserts); //$NON-NLS-1$
                            }
                            
                            // The directory check runs only while execution is in progress and the
                            // path is non-empty. Otherwise the value is accepted without any
                            // lookup. For example, a non-empty path set during execution is
                            // checked, while the same path set with no execution in progress is
                            // taken directly.
                            if (runtimeManager.isExecutionInProgress() && (configurationSavePath.length() > 0)) {
                                FileLoadingStrategy fileLoadingStrategy = runtimeManager.getFileLoadingStrategy();
                                String currentDirectory = fileLoadingStrategy.getCurrentWorkingDirectory();

                                // Resolves the configured path against the current working
                                // directory of the file loading strategy before the access check
                                // is made.
                                String actualSavePath = fileLoadingStrategy.findStartingFrom(configurationSavePath, currentDirectory, false, true);
                                // Both the resolved path and the path as configured are passed to
                                // the environment's base directory check. A false result rejects
                                // the update.
                                boolean accessCheck = environment.checkAgainstBaseDirectoryPaths(actualSavePath, configurationSavePath, true);

                                // The early return skips the assignment below, so the previous
                                // save path stays in effect.
                                if (!accessCheck) {
                                    return false;
                                }
                            }
                            
                            savePath = configurationSavePath;
                            
                            result = true;
                        }
                        catch (IOException e) {
                            result = false;
                        }
                        return result;
                    }}, 
                null, 
                null);

        // The session name handler accepts every value and always returns true.
        configurationService.registerStringProperty(
                defaultSection, 
                COOKIE_SESSION_NAME, 
                DEFAULT_SESSION_NAME, 
                extensionId, 
                false, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    // The field is read back from the service, so it holds the NUL-stripped text
                    // when setSessionName was the caller.
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        sessionName = configuration.getStringProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{sessionName};
                            LOGGER.log(P8Level.DEBUG, "4091", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// Registers auto start with the shared boolean display handler; its update handler always
		// accepts.
		configurationService.registerBooleanProperty(
                defaultSection, 
                COOKIE_AUTO_START_NAME,
                DEFAULT_AUTO_START,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    // getBooleanProperty supplies the parsed boolean, so this handler does no
                    // parsing of its own.
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        autoStart = configuration.getBooleanProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{autoStart};
                            LOGGER.log(P8Level.DEBUG, "4093", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                configurationService.getConfigurationDisplayBooleanHandler(),
                null);

		// Cookie lifetime handler: the integer is stored unchanged and the update always succeeds.
		configurationService.registerIntegerProperty(
                defaultSection, 
                COOKIE_LIFETIME_NAME,
                DEFAULT_COOKIE_LIFETIME,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cookieLifeTime = configuration.getIntegerProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cookieLifeTime};
                            LOGGER.log(P8Level.DEBUG, "4094", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// Cookie path handler, same shape as the other plain string handlers: read back, log and
		// accept.
		configurationService.registerStringProperty(
                defaultSection, 
                COOKIE_PATH_NAME, 
                DEFAULT_COOKIE_PATH, 
                extensionId, 
                false, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cookiePath = configuration.getStringProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cookiePath};
                            LOGGER.log(P8Level.DEBUG, "4095", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);
		
		// Cookie domain handler accepts any string, including one the service holds as empty.
		configurationService.registerStringProperty(
                defaultSection, 
                COOKIE_DOMAIN_NAME, 
                DEFAULT_COOKIE_DOMAIN, 
                extensionId, 
                false, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cookieDomain = configuration.getStringProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cookieDomain};
                            LOGGER.log(P8Level.DEBUG, "4096", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// Secure flag handler; same pattern as auto start, with the boolean display handler.
		configurationService.registerBooleanProperty(
                defaultSection, 
                COOKIE_SECURE_NAME,
                DEFAULT_COOKIE_SECURE,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cookieSecure = configuration.getBooleanProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cookieSecure};
                            LOGGER.log(P8Level.DEBUG, "4097", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                configurationService.getConfigurationDisplayBooleanHandler(), 
                null);

		// HttpOnly flag handler; same pattern as the other boolean properties.
		configurationService.registerBooleanProperty(
                defaultSection, 
                COOKIE_HTTPONLY_NAME,
                DEFAULT_COOKIE_HTTPONLY,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cookieHttpOnly = configuration.getBooleanProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cookieHttpOnly};
                            LOGGER.log(P8Level.DEBUG, "4098", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                configurationService.getConfigurationDisplayBooleanHandler(), 
                null);

		// The limiter handler accepts any string. Unknown text is not rejected here; it only turns
		// into None when getCacheControlType maps it.
		configurationService.registerStringProperty(
                defaultSection, 
                CACHE_CONTROL_NAME, 
                DEFAULT_CACHE_CONTROL, 
                extensionId, 
                false, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cacheControl = configuration.getStringProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cacheControl};
                            LOGGER.log(P8Level.DEBUG, "4112", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// Cache expire handler stores the integer unchanged and always accepts.
		configurationService.registerIntegerProperty(
                defaultSection, 
                CACHE_EXPIRE_NAME,
                DEFAULT_CACHE_EXPIRE,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        cacheExpireTime = configuration.getIntegerProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{cacheExpireTime};
                            LOGGER.log(P8Level.DEBUG, "4113", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// The three gc handlers share one log message key, so each passes its property name as the
		// first insert to tell the entries apart.
		configurationService.registerIntegerProperty(
                defaultSection, 
                GC_MAX_LIFETIME_NAME,
                DEFAULT_GC_MAX_LIFETIME,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        sessionMaxLifeTime = configuration.getIntegerProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            // The inserts are the property name followed by the new value, which
                            // matches the layout used for the divisor and probability below.
                            Object[] inserts = new Object[]{GC_MAX_LIFETIME_NAME, sessionMaxLifeTime};
                            LOGGER.log(P8Level.DEBUG, "2007", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);
		
		// Gc divisor handler; no check stops a zero or negative value from being stored.
		configurationService.registerIntegerProperty(
                defaultSection, 
                GC_DIVISOR_NAME,
                DEFAULT_GC_DIVISOR,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        gcDivisor = configuration.getIntegerProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{GC_DIVISOR_NAME, gcDivisor};
                            LOGGER.log(P8Level.DEBUG, "2007", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);

		// Gc probability handler; stored unchanged and always accepted.
		configurationService.registerIntegerProperty(
                defaultSection, 
                GC_PROBABILITY_NAME,
                DEFAULT_GC_PROBABILITY,
                extensionId, 
                ConfigurationAccess.ALL, 
                new ConfigurationUpdateHandler()
                {
                    public boolean onUpdate(ConfigurationService configuration, String propertyName, String propertyValue, Object userData)
                    {
                        gcProbability = configuration.getIntegerProperty(null, propertyName);
                        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                            Object[] inserts = new Object[]{GC_PROBABILITY_NAME, gcProbability};
                            LOGGER.log(P8Level.DEBUG, "2007", inserts); //$NON-NLS-1$
                        }
                        return true;
                    }}, 
                null, 
                null);
	}
	
	/**
	 * Returns the last value accepted by the handler, not necessarily the last value passed to
	 * setSavePath.
	 */
	public String getSavePath()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return savePath;
	}

	/**
	 * Writes through the configuration service at USER access. If the handler rejects the path,
	 * the field keeps its old value, and this method still returns this without reporting the
	 * refusal.
	 */
	public SessionConfiguration setSavePath(String savePath)
	{
		threadCheck.checkCallingThreadAndRuntime();
        ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setStringProperty(null, SESSION_SAVE_PATH_NAME, savePath, ConfigurationAccess.USER);
		return this;
	}

	public String getSessionName()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return sessionName;
	}

	public SessionConfiguration setSessionName(String sessionName)
	{
		threadCheck.checkCallingThreadAndRuntime();
		
		// Remove any null characters from the string
		StringBuffer sessionBuffer = new StringBuffer();
		
	    // Walks the name one char at a time, copying every char except code 0 into the buffer.
	    for (int index = 0; index < sessionName.length(); index++) {
	    	char currentItem = sessionName.charAt(index);
	    	
			if (currentItem != 0) {
		    	sessionBuffer.append(currentItem);
			}
		}

        ConfigurationService configuration = runtimeServices.getConfigurationService();
        // The filtered text, not the argument, is what the configuration service receives and what
        // the handler then copies into sessionName.
        configuration.setStringProperty(null, COOKIE_SESSION_NAME, sessionBuffer.toString(), ConfigurationAccess.USER);
		return this;
	}

	public boolean getAutoStart()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return autoStart;
	}

	/**
	 * As with every setter, the field is not assigned directly; it is updated by the registered
	 * handler.
	 */
	public SessionConfiguration setAutoStart(boolean autoStart)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setBooleanProperty(null, COOKIE_AUTO_START_NAME, autoStart, ConfigurationAccess.USER);
		return this;
	}

	public int getCookieLifeTime()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cookieLifeTime;
	}

	/**
	 * No range check happens here; any int, including a negative one, is passed to the service.
	 */
	public SessionConfiguration setCookieLifeTime(int lifeTime)
	{
		threadCheck.checkCallingThreadAndRuntime();
        ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setIntegerProperty(null, COOKIE_LIFETIME_NAME, lifeTime, ConfigurationAccess.USER);
		return this;
	}

	public String getCookiePath()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cookiePath;
	}

	/**
	 * Passes the path through unchanged, with no filtering of the kind setSessionName applies.
	 */
	public SessionConfiguration setCookiePath(String path)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setStringProperty(null, COOKIE_PATH_NAME, path, ConfigurationAccess.USER);
        return this;
	}
	
	public String getCookieDomain()
	{
		threadCheck.checkCallingThreadAndRuntime();		
		return cookieDomain;
	}
	
	/**
	 * The domain is forwarded as given, and getCookieDomain reflects it once the handler has run.
	 */
	public SessionConfiguration setCookieDomain(String domain)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setStringProperty(null, COOKIE_DOMAIN_NAME, domain, ConfigurationAccess.USER);
		return this;
	}

	public boolean getCookieSecure()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cookieSecure;
	}

	/**
	 * Same write-through pattern as the other boolean setters.
	 */
	public SessionConfiguration setCookieSecure(boolean secure)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setBooleanProperty(null, COOKIE_SECURE_NAME, secure, ConfigurationAccess.USER);
		return this;
	}
	
	public boolean getCookieHttpOnly()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cookieHttpOnly;
	}
	
	public SessionConfiguration setCookieHttpOnly(boolean httpOnly)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setBooleanProperty(null, COOKIE_HTTPONLY_NAME, httpOnly, ConfigurationAccess.USER);
		return this;
	}
	
	public String getCacheControl()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cacheControl;
	}
	
	/**
	 * Compares the whole string case-insensitively against four names. For example, "PRIVATE"
	 * gives Private and "private_no_expire" gives PrivateNoExpire. Any other text, including
	 * empty, gives None.
	 */
	public CacheControlType getCacheControlType()
	{
		threadCheck.checkCallingThreadAndRuntime();
		
		if (cacheControl.equalsIgnoreCase("public")) { //$NON-NLS-1$
			return CacheControlType.Public;   
		}
		else if (cacheControl.equalsIgnoreCase("private")) { //$NON-NLS-1$
			return CacheControlType.Private;   
		}
		else if (cacheControl.equalsIgnoreCase("private_no_expire")) { //$NON-NLS-1$
			return CacheControlType.PrivateNoExpire;   
		}
		else if (cacheControl.equalsIgnoreCase("nocache")) { //$NON-NLS-1$
			return CacheControlType.NoCache;
		}
		
		return CacheControlType.None;
	}
	
	/**
	 * Accepts any text. getCacheControl returns it as stored, while getCacheControlType may map it
	 * to None.
	 */
	public SessionConfiguration setCacheControl(String cacheControl)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setStringProperty(null, CACHE_CONTROL_NAME, cacheControl, ConfigurationAccess.USER);
		return this;
	}
	
	/**
	 * Stores the text returned by toString of the enum constant. getCacheControlType returns the
	 * same constant only if that text matches one of its four names. A null argument throws
	 * NullPointerException before any thread check.
	 */
	public SessionConfiguration setCacheControlType(CacheControlType cacheControlType)
	{
		return this.setCacheControl(cacheControlType.toString());
	}
	
	public int getCacheExpireTime()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return cacheExpireTime;
	}
	
	/**
	 * The expire time is forwarded without bounds, like the other integer setters.
	 */
	public SessionConfiguration setCacheExpireTime(int cacheExpireTime)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setIntegerProperty(null, CACHE_EXPIRE_NAME, cacheExpireTime, ConfigurationAccess.USER);
		return this;
	}

	public int getSessionMaxLifeTime()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return sessionMaxLifeTime;
	}
	
	/**
	 * Updates the gc max lifetime property; the field follows once the handler has run.
	 */
	public SessionConfiguration setSessionMaxLifeTime(int sessionMaxLifeTime)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setIntegerProperty(null, GC_MAX_LIFETIME_NAME, sessionMaxLifeTime, ConfigurationAccess.USER);
		return this;
	}

	public int getGCDivisor()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return gcDivisor;
	}
	
	/**
	 * Zero is passed through like any other value; this class never divides by the divisor.
	 */
	public SessionConfiguration setGCDivisor(int gcDivisor)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setIntegerProperty(null, GC_DIVISOR_NAME, gcDivisor, ConfigurationAccess.USER);
		return this;
	}
	
	public int getGCProbability()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return gcProbability;
	}
	
	/**
	 * Forwards the probability unchanged; nothing here compares it with the divisor.
	 */
	public SessionConfiguration setGCProbability(int gcProbability)
	{
		threadCheck.checkCallingThreadAndRuntime();
		ConfigurationService configuration = runtimeServices.getConfigurationService();
        configuration.setIntegerProperty(null, GC_PROBABILITY_NAME, gcProbability, ConfigurationAccess.USER);
		return this;
	}
}
