package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.xapi.array.impl.XAPIArrayImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationNotificationHandler;
import com.ibm.phpj.xapi.ConfigurationOverrides;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationSection;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.XAPIExtensionType;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.CharArrayWriter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

/**
 * Implementation class for the ConfigurationService interface.
 */
public final class ConfigurationServiceImpl extends LifeCycleListenerBaseImpl implements ConfigurationService
{
	private LinkedHashSet<String> extensionNames;
	private LinkedHashMap<String, ConfigurationSectionImpl> configurationSections;
	private ConfigurationOverrides overrides;
	/**
	 * Lookups with a null section name use this value. The timeout and extension_dir lookups
	 * always name "PHP" explicitly.
	 */
	private String defaultSectionName = "PHP";
	private String timeoutName = "max_execution_time";
	private com.ibm.phpj.xapi.ScriptVariables constantValues;
	private ConfigurationSettings configurationSettings;
	private String configurationFileName = null;
	private int timeout;
	private volatile boolean timedOut = false;
	private boolean timeoutDisabled = false;
	private TimeoutTimer timer = null;
	
	/** The name of the platform module suffix excluding the dot (e.g. "so"). */
	private static String platformModuleSuffix = new String();
	/** The name of all standard module suffixes, that is, .dll, .so and .dylib 
	 * */
	private static HashSet<String> moduleExtensions = new HashSet<String>();
	/** The names of the extensions and/or classes that are are always available */
	private static HashSet<String> coreExtensions = new LinkedHashSet<String>();
	
	/** The string identifier of the extension property */
	private static final String EXTENSION_PROPERTY = "extension";

	private static final String EXTENSION_DIR_PROPERTY = "extension_dir";

	/** 
	 * the logger for this class
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
	
	/**
	 * Inner class that implements a monitor to be used with the timeout 
	 * mechanism
	 */
	private class TimeoutTimer extends Thread
	{
		private long startTime;

		private long currentTimeout;
		
		private static final int THREAD_SLEEP = 500;
		
		private static final int SECONDS_TO_MILLISECONDS_MULTIPLIER = 1000;

		TimeoutTimer(int initial)
		{
			// Seconds to milliseconds, so 30 becomes 30000.
			currentTimeout = initial * SECONDS_TO_MILLISECONDS_MULTIPLIER;
			// A daemon thread, so a running timer never keeps the JVM alive.
			this.setDaemon(true);
		}

		/**
		 * A zero limit is ignored here. Callers stop the timer instead, since zero means no limit.
		 */
		public void change(int newTimeout)
		{
			if (newTimeout != 0)
			{
				currentTimeout = newTimeout * SECONDS_TO_MILLISECONDS_MULTIPLIER;
			}
		}

		/**
		 * Polls every THREAD_SLEEP milliseconds, so expiry is noticed up to about half a second
		 * after the limit passes. Elapsed time counts from when the thread started, not from the
		 * last change(). Example: a timer started at 30 s and changed to 5 s after 10 s expires at
		 * its next poll, since 10000 > 5000.
		 */
		@Override
		public void run()
		{
			try
			{
				long elapsedTime;
				startTime = System.currentTimeMillis();
				do
				{
					Thread.sleep(THREAD_SLEEP);
					elapsedTime = System.currentTimeMillis() - startTime;
				}
				while (elapsedTime <= currentTimeout);
				// The flag is only ever set here; the service clears it in notifyTimeoutHandled.
				// An interrupt ends the thread without setting it.
				timedOut = true;
			}
			catch (java.lang.InterruptedException exception)
			{
			}
		}
	}
	
	/** 
	 * the separator char for section headings in the configuration file 
	 */
	private static final char SECTION_HEADING_BEGIN_CHAR = '[';
	
	/** 
	 * the default section name
	 */
	private static final String DEFAULT_SECTION_NAME = "PHP";
	
	/** 
	 * the file extension of the php module files under linux
	 */
	private static final String LINUX_MODULE_EXTENSION = ".so";
	
	/** 
	 * the file extension of the php module files under win32
	 */
	private static final String WINDOWS_MODULE_EXTENSION = ".dll"; 
	
	/** 
	 * the file extension of the php module files under macos
	 */
	private static final String MACOS_MODULE_EXTENSION = ".dylib";       
	
	/** 
	 * this extension type is no longer used by P8 but is used by JNI
	 */
	private static final String MACOS_JNI_MODULE_EXTENSION = ".jnilib";       

	/** the name of the PHP-standard core extension */ 
	private static final String PHP_STANDARD_EXTENSION = "php_standard";
	
	/** the name of the PHP-date core extension */ 
	private static final String PHP_DATE_EXTENSION = "php_date";
	
	/** the name of the PHP-pcre core extension */ 
	private static final String PHP_PCRE_EXTENSION = "php_pcre";

	/* The name of the php_posix extension.  Only available on platforms 
	 * other than windows
	 */
	private static final String PHP_POSIX_EXTENSION = "php_posix";
	

	/** The filename where the configuration options reside */
	private static final String DEFAULT_FILE_NAME = "php.ini";

	/** The size per chunk at which the configuration file will be read in */
	private static final int BUFFER_SIZE = 1024;

	/* The name of the override holding the configuration file name */
	private static final String CONFIGURATION_FILE_NAME_OVERRIDE = "cfg_file_path"; 
	
	/** Extension id of the core extensions */
	private static final int RUNTIME_EXTENSION_ID = 0;
	

	/**
	 * The static constructor of the ConfigurationServiceImpl class
	 */
	static
	{
		moduleExtensions.add(WINDOWS_MODULE_EXTENSION);
		moduleExtensions.add(LINUX_MODULE_EXTENSION);
		moduleExtensions.add(MACOS_MODULE_EXTENSION);
		
		//detect the file extension of the dl files deployed on the current
		//platform, and add it (indirect approach is used since the 
		// standard library call may return modules with extension 
		// 'jniilib', which is obsolete for mac)
		String libName = System.mapLibraryName("foo");
		int suffixIndex = libName.lastIndexOf('.');
		if (suffixIndex > 0)
		{
			suffixIndex++;
			if (suffixIndex< libName.length())
			{
				platformModuleSuffix = libName.substring(suffixIndex);
				
				String platformSuffixIncludingDot = new String("." + platformModuleSuffix);
				
				// MacOS detection is not supposed to return .jnilib any more
				// but just in case something is installed incorrectly, we will 
				// be more robust and always do something consistent
				// 
				if (platformSuffixIncludingDot.equals(MACOS_JNI_MODULE_EXTENSION)) 
				{
					platformSuffixIncludingDot = MACOS_MODULE_EXTENSION;
					platformModuleSuffix = MACOS_MODULE_EXTENSION.substring(1);
														
				}
				
				// Any other unknown suffix is added, so getExtensionType treats names with it as
				// modules.
				if (!moduleExtensions.contains(platformSuffixIncludingDot))
				{
					moduleExtensions.add(platformSuffixIncludingDot);
					if (LOGGER.isLoggable(P8Level.DEBUG))
					{
						Object[] inserts = new Object[] {platformSuffixIncludingDot};
						LOGGER.log(P8Level.DEBUG, "4072", inserts);
					}
				}
			}
		}
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] {platformModuleSuffix};
			LOGGER.log(P8Level.DEBUG, "4073", inserts);
		}
		
		// Insertion order is kept, so these are the first entries of every extension list.
		// php_posix is left out on Windows.
		coreExtensions.add(PHP_DATE_EXTENSION);
		coreExtensions.add(PHP_STANDARD_EXTENSION);
		coreExtensions.add(PHP_PCRE_EXTENSION);
		if (!isWindows())
		{
			coreExtensions.add(PHP_POSIX_EXTENSION);
		}
	}

	/** 
	 * The constructor  
	 */
	public ConfigurationServiceImpl()
	{
		super();
		overrides = new ConfigurationOverridesImpl();
		configurationSections = new LinkedHashMap<String, ConfigurationSectionImpl>();
		extensionNames = new LinkedHashSet<String>();
		//fake the extension directive for the built-in extensions
		for (String coreExtension:coreExtensions)
		{
			addExtension(coreExtension);
		}		
		configurationSettings = new ConfigurationSettingsImpl();
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			LOGGER.log(P8Level.DEBUG, "5517");
		}
	}
	
	/** 
	 * Gets the platform module extension 
	 * @return the platform module extension
	 */
	public String getPlatformModuleSuffix()
	{
		return platformModuleSuffix;
	}
	
	/**
	 * Sets the time limit for the PHP execution
	 * 
	 * @param timeLimit The time limit value in seconds (0=no limit)
	 */
	public void setTimeLimit(int timeLimit)
	{
		// Zero stops a running timer. A non-zero value re-targets a running timer, still counting
		// from that timer's original start. With no timer running, a new one starts with the full
		// limit, unless the limit is zero or timeouts are disabled.
		timeout = timeLimit;
		if (timer != null)
		{
			if (timeLimit == 0)
			{
				stopRequestTimer();
			}
			else
			{
				timer.change(timeout);
			}
		}
		else
		{
			startRequestTimer();
		}
	}
	
	/**
	 * Update the timeout timer
	 * @param timeLimit
	 */
	private void updateTimeLimit(int timeLimit)
	{
		// Unlike setTimeLimit, this never starts a timer; it only adjusts or stops one that is
		// already running.
		timeout = timeLimit;
		if (timer != null)
		{
			if (timeLimit == 0)
			{
				stopRequestTimer();
			}
			else
			{
				timer.change(timeout);
			}
		}
	}
	
	/**
	 * Gets the time limit for the PHP execution
	 * @return number of seconds
	 * @see com.ibm.phpj.xapi.ConfigurationService#getTimeLimit() 
	 */
	public int getTimeLimit()
	{
		return timeout;
	}
	
	/**
	 * Starts the timeout timer 
	 */
	private void startRequestTimer()
	{
		// Each request must end with stopRequestTimer before another timer is started.
		assert(timer == null);
		
		// timeoutDisabled is only ever set, never cleared, so once it is set no timer starts
		// again.
		if (timeoutDisabled || (timeout == 0))
		{
			return;
		} 
		
		timer = new TimeoutTimer(timeout);
		timer.start();
	}

	/**
	 * Stops the timeout timer 
	 */
	private void stopRequestTimer()
	{
		if (timer != null)
		{
			try 
			{
				timer.interrupt();
			} 
			catch (Exception ignored) 
			{
				//fall through
			}
			// Dropping the reference lets the next start create a fresh thread, since a Thread
			// cannot be started twice.
			timer = null;
		}
	}
	
	/**
	 * Overrides base class to indicate that this particular service needs to be notified 
	 * at the start of processing a request.
	 * <p>
	 * This resets the timeout values to those configured
	 */
	public void onStartRequest()
	{
		final int DEFAULT_TIMEOUT = 30;		

		// Each request starts from the configured limit, dropping any limit set during the
		// previous request. 30 seconds applies when the property is not registered.
		Integer defaultValue = getIntegerProperty("PHP", timeoutName);
		if (defaultValue != null)
		{
			timeout = defaultValue.intValue();
		}
		else
		{
			timeout = DEFAULT_TIMEOUT;
		}

		startRequestTimer();

	}
	
	/**
	 * Indicates whether the timeout timer has expired.
	 * 
	 * @return <code>true</code> if the timeout timer has expired,
	 *         <code>false</code> otherwise.
	 */
	public boolean isTimedOut()
	{
		// Stays true after expiry, across requests, until notifyTimeoutHandled is called.
		return timedOut;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#notifyTimeoutHandled()
	 */
	public void notifyTimeoutHandled()
	{
		timedOut = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#notifyTimeoutDisabled()
	 */
	public void notifyTimeoutDisabled()
	{
		timeoutDisabled = true;
	}
	
	/**
	 * Overrides base class to indicate that this particular service needs to be notified 
	 * at the end of processing a request.
	 * <p>
	 * This stops the timer and restores all the persistent variables
	 */
	public void onEndRequest()
	{
		
		//restore the variables for the next round
		ConfigurationSection section;
		
		// Every section restores its persistent values before the timer stops, so the next request
		// starts from the configured state.
		for (Iterator iter = configurationSections.values().iterator(); iter.hasNext();)
		{
			section = (ConfigurationSectionImpl) iter.next();
			section.restoreAllProperties(this);	
		}
		
		//stop the timeout timer
		stopRequestTimer();
	}
	
	/**
	 * Gets the value of the flags that indicate what, if any, further configuration is to be performed
	 * 
	 * @return The configuration settings
	 */
	public ConfigurationSettings getConfigurationSettings()
	{
		return configurationSettings;
	}
	
	/**
	 * Sets the constants to use when parsing conditional values in the 
	 * Configuration file
	 * 
	 * @param constants The constants
	 * @see com.ibm.phpj.xapi.ConfigurationService#setConstants(com.ibm.phpj.xapi.ScriptVariables)
	 */
	public void setConstants(ScriptVariables constants)
	{
		constantValues = constants;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#getConstants()
	 */
	public ScriptVariables getConstants()
	{
		return constantValues;		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#getDefaultSectionName()
	 */
	public String getDefaultSectionName()
	{
		return defaultSectionName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#setDefaultSectionName(java.lang.String)
	 */
	public void setDefaultSectionName(String sectionName)
	{
		defaultSectionName = sectionName;
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] {sectionName};
			LOGGER.log(P8Level.DEBUG, "4003", inserts);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#getExtensionNames()
	 */
	public String[] getExtensionNames()
	{
		// A fresh array in insertion order, with the core extensions first.
		List<String> extensions = new LinkedList<String>();
		String currentExtension;
		Iterator iterator = extensionNames.iterator();
		while (iterator.hasNext())
		{
			currentExtension = (String) iterator.next();
			extensions.add(currentExtension);
		}
		return extensions.toArray(new String[0]);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#getExtensionNames()
	 */
	public String[] getExtensionNames(XAPIExtensionType requiredType)
	{
		List<String> extensions = new LinkedList<String>();
		String currentExtension;
		Iterator iterator = extensionNames.iterator();
		while (iterator.hasNext())
		{
			currentExtension = (String) iterator.next();
			if ( getExtensionType(currentExtension) == requiredType )
			{
				extensions.add(currentExtension);
			}
		}
		return extensions.toArray(new String[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#getExtensionDirectoryPath()
	 */
	public String getExtensionDirectoryPath()
	{
		return getStringProperty("PHP", EXTENSION_DIR_PROPERTY);
	}

	/**
	 * Inserts an extension into the list of extensions
	 * 
	 * @param extensionName
	 *            the name of the extension
	 */
	private void addExtension(String extensionName)
	{
		// The list is an insertion-ordered set, so adding a name twice keeps its first position.
		boolean extensionSuffixFound = false;
		if (extensionName.length() == 0)
		{
			return;
		}
		
		// A name ending in any known module suffix is kept as it is, even when that suffix is not
		// the platform's own.
		for (String currentExtension:moduleExtensions)
		{
			if(extensionName.endsWith(currentExtension))
			{
				extensionSuffixFound = true;
				break;
			}
		}
		
		//handle names given without a module suffix: a loadable class name
		//is kept as it is, otherwise the platform module suffix is appended
		if (!extensionSuffixFound)
		{
			try 
			{
				// Class.forName also initializes the class when it is found.
				Class c = Class.forName(extensionName);
				if (LOGGER.isLoggable(P8Level.DEBUG))
				{
					Object[] inserts = new Object[] {c.getName()};
					LOGGER.log(P8Level.DEBUG, "4074", inserts);
				}
			}
			catch (ClassNotFoundException e) 
			{
				extensionName = extensionName.concat("." + platformModuleSuffix);
			}	
		}			
		extensionNames.add(extensionName);
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ConfigurationService#setOverride(java.lang.String, java.lang.String)
	 */
	public void setOverride(String propertyName, String propertyValue)
	{
		// The extension directive is never stored as an override here. Each call adds to the
		// extension list, so repeated extension lines accumulate instead of replacing each other.
		if (!propertyName.equals(EXTENSION_PROPERTY))
		{
			overrides.setOverride(propertyName, propertyValue);
			// A setting registered before the override, such as max_execution_time, takes it now.
			if (isRegistered(null, propertyName))
			{
				setProperty(null, propertyName, overrides.getOverride(propertyName), ConfigurationAccess.SYSTEM);
			}
		}
		else 
		{
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = new Object[]{propertyValue};
				LOGGER.log(P8Level.DEBUG, "3500", inserts);
			}
			addExtension(propertyValue);
		}
	}

	public String getStringOverride(String propertyName)
	{
		return overrides.getOverride(propertyName);
	}

	public Boolean getBooleanOverride(String propertyName)
	{
		String propertyValue;

		propertyValue = overrides.getOverride(propertyName);

		if (null != propertyValue)
		{
			// Accepts yes, true or on in any case, or exactly "1"; any other text is false. A
			// missing override gives null.
			return propertyValue.equalsIgnoreCase("YES")
					|| propertyValue.equalsIgnoreCase("TRUE")
					|| propertyValue.equals("1")
					|| propertyValue.equalsIgnoreCase("On");
		}

		return null;
	}

	public Integer getIntegerOverride(String propertyName)
	{
		String propertyValue;

		propertyValue = overrides.getOverride(propertyName);

		if (null != propertyValue)
		{
			// A value that is not a plain integer makes this throw NumberFormatException; the same
			// holds for doubles below.
			return new Integer(propertyValue);
		}

		return null;
	}

	public Double getDoubleOverride(String propertyName)
	{
		String propertyValue;

		propertyValue = overrides.getOverride(propertyName);

		if (null != propertyValue)
		{
			return new Double(propertyValue);
		}

		return null;
	}

	public boolean isOverridden(String propertyName)
	{
		return overrides.isOverridden(propertyName);
	}

	public String getOverride(String propertyName)
	{
		return overrides.getOverride(propertyName);
	}

	public Set<String> getOverrideNames()
	{
		return overrides.getOverrideNames();
	}

	private ConfigurationProperty getConfigurationProperty(String sectionName,
			String propertyName)
	{
		ConfigurationSection section;
		ConfigurationProperty configProperty = null;

		// A null section name means the default section. A missing section or property gives null.
		sectionName = (sectionName == null ? defaultSectionName : sectionName);
		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (section != null)
		{
			configProperty = section.getProperty(propertyName);
		}
		return configProperty;
	}

	public String getStringProperty(String sectionName, String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		String returnValue;

		if (configProperty != null)
		{
			returnValue = getPropertyValue(configProperty, false);
		}
		else
		{
			returnValue = null;
		}
		return returnValue;
	}

	public String getOriginalStringProperty(String sectionName,
			String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		String returnValue;

		if (configProperty != null)
		{
			returnValue = getPropertyValue(configProperty, true);
		}
		else
		{
			returnValue = null;
		}
		return returnValue;
	}
	

	public boolean hasDisplayCallback(String sectionName, String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		ConfigurationDisplayHandler displayHandler = null != configProperty ? configProperty
				.getDisplayHandler()
				: null;

		return displayHandler != null;
	}

	public String getStringPropertyForDisplay(String sectionName,
			String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		ConfigurationDisplayHandler displayHandler = null != configProperty ? configProperty
				.getDisplayHandler()
				: null;

		if (displayHandler != null)
		{
			Object userData = configProperty.getUserData();

			// The handler receives sectionName exactly as passed, which may still be null; only
			// the lookup applies the default.
			return displayHandler.onDisplay(this, sectionName, propertyName,
					userData, false);
		}

		return getPropertyValue(configProperty, false);
	}

	public String getOriginalStringPropertyForDisplay(String sectionName,
			String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		ConfigurationDisplayHandler displayHandler = null != configProperty ? configProperty
				.getDisplayHandler()
				: null;

		if (displayHandler != null)
		{
			Object userData = configProperty.getUserData();

			return displayHandler.onDisplay(this, sectionName, propertyName,
					userData, true);
		}

		return getPropertyValue(configProperty, true);
	}

	public Boolean getBooleanProperty(String sectionName, String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		Boolean returnValue;

		if (configProperty != null)
		{
			String propertyValue = getPropertyValue(configProperty, false);
			returnValue = propertyValue.equalsIgnoreCase("YES")
					|| propertyValue.equalsIgnoreCase("TRUE")
					|| propertyValue.equals("1")
					|| propertyValue.equalsIgnoreCase("On");
		}
		else
		{
			returnValue = null;
		}
		return returnValue;
	}

	public Integer getIntegerProperty(String sectionName, String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		Integer returnValue;

		if (configProperty != null)
		{
			Integer tempInt;
			String propValue = getPropertyValue(configProperty,
					false);

			// Text that is not an integer is retried as a double and converted with PHPValue's int
			// conversion, so "1.5" still yields an int. Text that is neither yields 0. That
			// includes the empty string the parser makes from off, no, false or null.
			try
			{
				tempInt = new Integer(propValue);
				PHPValue v =  PHPValue.createInt(tempInt.intValue());
				returnValue = v.getInt();
			}

			catch (NumberFormatException exception)
			{

				try
				{
					Double tempDouble = new Double(propValue);
					PHPValue v =  PHPValue.createDouble(tempDouble.doubleValue());
					returnValue = v.getInt();
				}

				catch (NumberFormatException exception2)
				{
					returnValue = 0;
				}
			}
		}
		else
		{
			returnValue = null;
		}
		return returnValue;
	}

	public Double getDoubleProperty(String sectionName, String propertyName)
	{
		ConfigurationProperty configProperty = getConfigurationProperty(
				sectionName, propertyName);
		Double returnValue;

		if (configProperty != null)
		{
			try
			{
				Double tempDouble = new Double(getPropertyValue(configProperty, false));
				PHPValue  v = PHPValue.createDouble(tempDouble.doubleValue());
				returnValue = v.getDouble();
					
			}

			catch (NumberFormatException exception)
			{
				// Unparseable text gives 0.0; a missing property gives null.
				returnValue = 0.0;
			}
		}
		else
		{
			returnValue = null;
		}
		return returnValue;
	}

	private String getPropertyValue(ConfigurationProperty property,
			boolean original)
	{
		if (property != null)
		{
			return original ? property.getOriginalPropertyValue() : property
					.getPropertyValue();
		}
		return null;
	}

	public ConfigurationSection addSection(String sectionName)
	{
		ConfigurationSectionImpl section;

		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] {sectionName};
			LOGGER.log(P8Level.DEBUG, "4004", inserts);
		}
		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		// An existing section is returned as it is, so repeated calls are harmless.
		if (section == null)
		{
			section = new ConfigurationSectionImpl(sectionName);
			configurationSections.put(sectionName, section);
		}
		return section;
	}

	public void registerStringProperty(String sectionName, String propertyName,
			String propertyValue, int extensionId, Boolean evaluateOnSet,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		registerProperty(sectionName, propertyName, propertyValue, extensionId,
				evaluateOnSet, propertyAccess, updateHandler, displayHandler,
				userData);
	}

	public void registerBooleanProperty(String sectionName,
			String propertyName, Boolean propertyValue, int extensionId,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		// Stored as "1" or "0", the forms getBooleanProperty reads as true and false.
		String boolAsString = propertyValue.booleanValue() ? new String("1")
				: new String("0");

		registerProperty(sectionName, propertyName, boolAsString, extensionId,
				false, propertyAccess, updateHandler, displayHandler, userData);
	}

	public void registerIntegerProperty(String sectionName,
			String propertyName, Integer propertyValue, int extensionId,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		registerProperty(sectionName, propertyName, propertyValue.toString(),
				extensionId, false, propertyAccess, updateHandler,
				displayHandler, userData);
	}

	public void registerIntegerProperty(String sectionName,
			String propertyName, String propertyValue, int extensionId,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		registerProperty(sectionName, propertyName, propertyValue, extensionId,
				false, propertyAccess, updateHandler, displayHandler, userData);
	}

	public void registerDoubleProperty(String sectionName,
			String propertyName, Double propertyValue, int extensionId,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		registerProperty(sectionName, propertyName, propertyValue.toString(),
				extensionId, false, propertyAccess, updateHandler,
				displayHandler, userData);
	}


	private void registerProperty(String sectionName, String propertyName,
			String propertyValue, int extensionId, Boolean evaluateOnSet,
			ConfigurationAccess propertyAccess,
			ConfigurationUpdateHandler updateHandler,
			ConfigurationDisplayHandler displayHandler, Object userData)
	{
		ConfigurationSectionImpl section;

		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (section == null)
		{
			section = (ConfigurationSectionImpl) addSection(sectionName);
		}

		// evaluateOnSet turns the value into the integer result of an expression over the
		// constants given to setConstants. The value is upper-cased first and stored as its
		// decimal string. Only registerStringProperty can request this.
		if (evaluateOnSet && (null != propertyValue))
		{
			ConfigurationExpressionEval eval = new ConfigurationExpressionEval(
					constantValues);

			propertyValue = (new Integer(eval.getExpressionValue(propertyValue
					.toUpperCase()))).toString();
		}

		// register the property
		section.registerProperty(propertyName, propertyValue, extensionId,
				evaluateOnSet, propertyAccess, updateHandler, displayHandler,
				userData);

		// When an override exists for this name, it replaces the registered value. It is stored
		// with SYSTEM access and offered to the update handler. If the handler accepts it, the
		// method returns here, and the handler never sees the registered value.
		if (overrides.isOverridden(propertyName))
		{

			String overrideValue = overrides.getOverride(propertyName);

			// The override is evaluated the same way as the registered value.
			if (evaluateOnSet && (null != overrideValue))
			{
				ConfigurationExpressionEval eval = new ConfigurationExpressionEval(
						constantValues);
				String upperCaseValue = overrideValue.toUpperCase();

				overrideValue = (new Integer(
						eval.getExpressionValue(upperCaseValue))).toString();
			}

			section.setProperty(propertyName, overrideValue,
					ConfigurationAccess.SYSTEM);

			if (null != updateHandler)
			{
				boolean backout = true;

				try
				{
					backout = !updateHandler.onUpdate(this, propertyName,
							overrideValue, userData);

					if (!backout)
					{
						return;
					}
				}

				finally
				{
					// If the handler rejects the override or throws, the override is backed out.
					// An exception still propagates. A rejection falls through below, so the
					// handler is called a second time with the registered value.
					if (backout)
					{
						section.backoutLastSet(propertyName);
					}
				}
			}
		}

		if (null != updateHandler)
		{
			// the override was rejected or absent: apply the registered value
			updateHandler.onUpdate(this, propertyName, propertyValue, userData);
		}
	}

	public void unregisterPropertiesForModule(int extensionId)
	{
		ConfigurationSectionImpl section;

		for (Iterator iter = configurationSections.values().iterator(); iter
				.hasNext();)
		{
			section = (ConfigurationSectionImpl) iter.next();
			section.unregisterPropertiesForModule(extensionId);
		}
	}

	public boolean isRegistered(String sectionName, String propertyName)
	{
		ConfigurationSectionImpl section;

		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (null != section && null != section.getProperty(propertyName))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean setStringProperty(String sectionName, String propertyName,
			String propertyValue, ConfigurationAccess callerAccess)
	{
		return setProperty(sectionName, propertyName, propertyValue,
				callerAccess);
	}

	public boolean setBooleanProperty(String sectionName, String propertyName,
			Boolean propertyValue, ConfigurationAccess callerAccess)
	{
		return setProperty(sectionName, propertyName,
				propertyValue.booleanValue() ? "1" : "0", callerAccess);
	}

	public boolean setIntegerProperty(String sectionName, String propertyName,
			Integer propertyValue, ConfigurationAccess callerAccess)
	{
		return setProperty(sectionName, propertyName, propertyValue.toString(),
				callerAccess);
	}

	public boolean setDoubleProperty(String sectionName, String propertyName,
			Double propertyValue, ConfigurationAccess callerAccess)
	{
		return setProperty(sectionName, propertyName, propertyValue.toString(),
				callerAccess);
	}

	private boolean setProperty(String sectionName, String propertyName,
			String propertyValue, ConfigurationAccess callerAccess)
	{
		ConfigurationSectionImpl section;
		ConfigurationUpdateHandler updateHandler;
		Object userData;
		ConfigurationProperty configurationProperty;

		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (section == null)
		{
			throw new XAPIException(XAPIExceptionCode.ConfigurationPropertyUndefined);
		}

		configurationProperty = section.getProperty(propertyName);
		updateHandler = null != configurationProperty ? configurationProperty
				.getUpdateHandler() : null;
		userData = null != configurationProperty ? configurationProperty
				.getUserData() : null;

		if (null == updateHandler)
		{
			section.setProperty(propertyName, propertyValue, callerAccess);
		}
		else
		{
			boolean backout = true;

			// The value is stored before the handler runs, so a handler that reads the property
			// back sees the new value. A rejection restores the previous one.
			section.setProperty(propertyName, propertyValue, callerAccess);

			try
			{
				backout = !updateHandler.onUpdate(this, propertyName,
						propertyValue, userData);
			}

			finally
			{
				// This return inside finally also discards any exception the handler threw. A
				// throwing handler is therefore reported as false instead of propagating.
				if (backout)
				{
					section.backoutLastSet(propertyName);
					return false;
				}
			}
		}
		// Notification handlers run only after the value has been accepted. A rejected value
		// notifies no one.
		ConfigurationNotificationHandler[] notificationHandlers = configurationProperty
				.getNotificationHandlers();

		for (ConfigurationNotificationHandler notification : notificationHandlers)
			notification.onChange(this, propertyName, propertyValue, userData);

		return true;
	}

	public void restoreProperty(String sectionName, String propertyName,
			ConfigurationAccess callerAccess)
	{
		ConfigurationSectionImpl section;

		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (section == null)
		{
			throw new XAPIException(XAPIExceptionCode.ConfigurationPropertyUndefined);
		}

		section.restoreProperty(this, propertyName, callerAccess);
	}

	public int countSections()
	{
		return configurationSections.size();
	}

	public String[] getAllSectionNames()
	{
		return configurationSections.keySet().toArray(new String[0]);
	}

	public Map<String, ConfigurationProperty> getProperties(String sectionName)
	{
		sectionName = (sectionName == null ? defaultSectionName : sectionName);
		ConfigurationSectionImpl section = (ConfigurationSectionImpl) configurationSections.
			get(sectionName);
		
		if (section != null)
		{
			return section.getProperties();
		}
		
		return null;
	}
	
	public Map<String, ConfigurationProperty> getPropertiesForExtension(
			String sectionName,	int extensionID)
	{ 
		sectionName = (sectionName == null ? defaultSectionName : sectionName);
		ConfigurationSectionImpl section = (ConfigurationSectionImpl) configurationSections.
			get(sectionName);
		if (section == null)
		{
			return null;
		}
		
		// TreeMap orders the result by property name. The result is null when the section is
		// missing.
		Map<String, ConfigurationProperty> resultMap = new TreeMap<String, ConfigurationProperty>();
		Collection<ConfigurationProperty> properties = this.getProperties(sectionName).values();
		for(ConfigurationProperty property: properties)
		{
			if(property.getExtensionId() == extensionID)
			{
				resultMap.put(property.getPropertyName(), property);
			}	
		}
		return resultMap;
	}

	public void removeProperty(String sectionName, String propertyName)
	{
		ConfigurationSectionImpl section;
		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		section = (ConfigurationSectionImpl) configurationSections
				.get(sectionName);

		if (section != null)
		{
			section.removeProperty(propertyName);
		}
	}

	public void removeSection(String sectionName)
	{
		sectionName = (sectionName == null ? defaultSectionName : sectionName);

		if (configurationSections.containsKey(sectionName))
		{
			configurationSections.remove(sectionName);
		}
	}
	

	/**
	 * Returns the line up to the first ';' outside double quotes. Example: a = "x;y" ; note gives
	 * a = "x;y" with the trailing space left for callers to trim. After a quote with no partner, a
	 * ';' counts only if no further quote follows it on the line.
	 */
	static private String stripCommentFromLine(String line)
	{
		/*
		 * Matches any amount of comment text at the beginning of a string, or
		 * anything which is not a quote, followed by a comment char. Will
		 * assign group 1 for a complete comment, group 2 for part of a comment,
		 * that is, everything after an unmatched quote, and if neither of these
		 * matches, the match can start, but cannot end before the end of the
		 * line.
		 */
		final String COMMENT_MATCHING_PATTERN = 
			"# Match any amount of non-quote, non-comment text \t\t\t\t\t        \n" + 
			"\\G[^\";]*+\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    \n" + 
			"(?:     # Followed by... \t\t\t\t\t\t\t\t\t\t\t        \n" + 
			"# Either a comment char, capturing the commented text to the               \n" + 
			"# end of the line                                                          \n" + 
			"(;.*$)                                                                     \n" + 
			"| # Or a pair of quotes with anything except a quote character in between  \n" + 
			"\"[^\"]*+\"                                                                \n" + 
			"| # Or an unmatched quote followed by a comment, capturing the             \n" + 
			"# commented text to the end of the line                                    \n" + 
			"\"[^\";]*+(;(?=[^\"]*+$).*+$)                                              \n" + 
			")";
		
		int COMMENT_GROUP = 1;
		int COMMENT_AFTER_UNMATCHED_QUOTE_GROUP = 2;

		//commentMatchingPattern is the compiled form of COMMENT_MATCHING_PATTERN 
		Pattern commentMatchingPattern = Pattern.compile(COMMENT_MATCHING_PATTERN, Pattern.COMMENTS);
		// COMMENTS mode makes the whitespace and # text in the pattern ignorable. \G ties each
		// match to the end of the previous one, so the scan walks the line run by run. If the
		// chain breaks, for example at an unmatched quote with no comment after it, the whole line
		// is returned.
		Matcher commentMatcher = commentMatchingPattern.matcher(line);
		
		//shortcut for empty line, improves performance a little. (Especially 
		//later with empty sections in the configuration file.)
		if (line.length() < 1)
		{
			return line;
		}
				
		int commentStartIndex = line.length();
		while (commentMatcher.find()) 
		{
			//a complete comment was matched
			if(commentMatcher.group(COMMENT_GROUP) != null)
			{
				commentStartIndex = commentMatcher.start(COMMENT_GROUP);
				break;
			}
			//a comment after an unmatched quote on the line was matched
			if (commentMatcher.group(COMMENT_AFTER_UNMATCHED_QUOTE_GROUP) != null)
			{
				commentStartIndex = commentMatcher.start(COMMENT_AFTER_UNMATCHED_QUOTE_GROUP);	
				break;
			}
		}
		return line.substring(0, commentStartIndex);		
	}

	
	/**
	 * Removes all quotes and tabs from a string.
	 * 
	 *  Example: removeQuotesAndTabs("\"String\tWith\"Quotes\"\t\"\"") returns "StringWithQuotes"
	 * 
	 * @param inputString The string to process
	 * @return The string with any quotes and tabs removed
	 */
	static private String removeQuotesAndTabs(String inputString)
	{
		final String MATCHING_PATTERN = "\"|\t";
		
		Matcher quoteMatcher = Pattern.compile(MATCHING_PATTERN).matcher(inputString);
	    
		String result = quoteMatcher.replaceAll("");		
		return result;		    
	}
	

	/**
	 * Loads a set of 'ini' variables into the configuration service. The 
	 * contents of the variables should be formatted as follow:
	 * DEBUG = ON
 	 * @param variables The list of variables to add
	 */
	public void loadConfigurationService(String[] variables)
	{
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object [] {variables.length};
			LOGGER.log(P8Level.DEBUG, "5518", inserts);
		}
		// Sections are not processed, so every entry becomes an override whatever its section.
		// Extension lines are added during parsing and then again through setOverride with the
		// last value, which the set ignores as a duplicate.
		Map configMap = parseConfiguration(variables, false, true, null);
		for(Iterator i = configMap.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry)i.next();
			 String propertyName = (String)entry.getKey();
			 String propertyValue = (String)entry.getValue();
			 if (LOGGER.isLoggable(P8Level.DEBUG))
			 {
		 		Object[] inserts = new Object [] {propertyName, propertyValue};
		 		LOGGER.log(P8Level.DEBUG, "5520", inserts);
	 		 }
			 
			 // The value is parsed already; quotes keep setOverride from mapping a keyword again.
			 setOverride(propertyName, propertyName.equals(EXTENSION_PROPERTY) ? propertyValue : "\"" + propertyValue + "\"");
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ConfigurationService#loadConfigurationFile(java.lang.String)
	 */
	public void loadConfigurationFile(String configurationFile) throws IOException
	{
		FileReader fileReader = null;
		String[] fileContents;
		CharArrayWriter charArrayWriter= null;
		if (configurationFile != null)
		{
			try
			{	
					if (LOGGER.isLoggable(P8Level.DEBUG))
					{
						Object[] inserts = new Object[] {configurationFile};
						LOGGER.log(P8Level.DEBUG, "5538", inserts);
					}
					
					// FileReader decodes with the platform default charset.
					fileReader = new FileReader(configurationFile);
	
					charArrayWriter = new CharArrayWriter();
					char[] buffer = new char[BUFFER_SIZE];
					while (true)
					{
						int sizeRead = fileReader.read(buffer);
						if (sizeRead == -1)
						{
							break;
						}
						charArrayWriter.write(buffer, 0, sizeRead);
					}
					fileContents = splitConfigurationFile(charArrayWriter.toString());
					loadConfigurationService(fileContents);
			}
			finally
			{
				if (fileReader != null) 
				{
					fileReader.close();
				}
				if (charArrayWriter != null)
				{
					charArrayWriter.close();
				}
			}
		}
		// Runs even for a null file name, so max_execution_time is always registered. It runs
		// after the overrides are loaded, so an override of max_execution_time from the file
		// applies at registration.
		registerServiceProperties(configurationFile);
	}

	/**
	 * Parse the variables passed to loadConfigurationService or 
	 * parseIniFile and returns them as a Map.
	 * 
	 * @param contents to parse
	 * @param processSections whether to treat sections with special headers '['<name>']' or not
	 * @param addExtensions whether 'extension' entries are added to the list of extensions
	 * @param variableService to use for configuration variables, if any (may be null)
	 * 
	 * @return a Map containing the key value pairs; for a 2D array this maps 
	 *     <SectionName, LinkedHashMap<Key,Value>> 
	 */
	private Map parseConfiguration(String[] contents, boolean processSections, boolean addExtensions, VariableService variableService)
	{
		LinkedHashMap<String, LinkedHashMap<String, String>> sectionList = new LinkedHashMap<String, LinkedHashMap<String, String>>();
		LinkedHashMap <String, String>currentSection = new LinkedHashMap<String, String>();
		String currentSectionName = ""; //default is no section name
		
		//loop to process the file contents
		for (String currentLine : contents)
		{
			currentLine = stripCommentFromLine(currentLine);

			if(currentLine.length() > 0)
			{
				int index = currentLine.indexOf("=");
				// Splits at the first '='. A line starting with '=' has no name, falls to the
				// heading branch, and is ignored there.
				if (index > 0)
				{
					String orgPropertyValue = currentLine.substring(index + 1);
					String propertyValue = removeQuotesAndTabs(orgPropertyValue.trim());
					// Reserved words are resolved only when the raw value had no quotes: off
					// becomes "" but "off" stays off.
					if (!orgPropertyValue.contains("\""))
					{
						propertyValue = resolveReservedWord(propertyValue);
					}
					if (variableService != null)
					{
						// A value that names a defined constant is replaced by that constant's
						// string. This happens after reserved-word resolution.
						if (variableService.isVariable(VariableScope.Constant, propertyValue))
						{
							propertyValue = variableService.getString(VariableScope.Constant, propertyValue).getString();
						}	
					}
					String propertyName = currentLine.substring(0, index).trim();
					
					// Extensions are added as each line is read, because the map keeps only the
					// last value of a repeated name.
					if(addExtensions && propertyName.length() > 0 && propertyName.equals(EXTENSION_PROPERTY))
					{
						if (LOGGER.isLoggable(P8Level.DEBUG))
						{
							Object[] inserts = new Object[]{propertyValue};
							LOGGER.log(P8Level.DEBUG, "5519", inserts);
						}
						addExtension(propertyValue);
					}
					// A repeated name keeps its first position and takes its last value.
					currentSection.put(propertyName, propertyValue);
				}
				//section heading
				else
				{
					currentLine = currentLine.trim();
					
					//line is a section heading
					if (currentLine.length()> 0 && currentLine.charAt(0) == SECTION_HEADING_BEGIN_CHAR)
					{	
						// Without processSections, headings are dropped and all entries go into
						// the one unnamed section.
						if (processSections)
						{
							//only add the existing section to the result if there is actually data in it
							if (currentSection.size() > 0)
							{
								// An empty section is dropped here. A repeated heading replaces
								// the earlier section's entries.
								sectionList.put(currentSectionName, currentSection);
							}
							//create a new section map
							currentSection = new LinkedHashMap<String, String>();
							
							currentSectionName = currentLine.trim();
							if (currentSectionName.length() > 2)
							{
								// The first and last characters are dropped, so "[Date]" becomes
								// "Date", while "[]" stays as written.
								currentSectionName = currentLine.substring(1, currentSectionName.length() - 1);
							}
						}
					}
				}
			}
		}
		//add the last section
		if (currentSection.size() > 0||  !currentSectionName.equals(""))
		{
			sectionList.put(currentSectionName, currentSection);
		}
						
		//return a one dimension map unless there were sections
		if(sectionList.size() == 1 && sectionList.containsKey(""))
		{
			return sectionList.get("");
		}
		return sectionList;
	}
	
	
	/**
	 * Splits at newlines outside double quotes, so a quoted value may span lines. Example:
	 * a=1\nb="x\ny"\n gives a=1 and b="x\ny". A quote pairs with the next quote anywhere in the
	 * file. With no partner, matching stops and the rest of the file becomes one final line.
	 * Carriage returns stay in the lines; parseConfiguration trims them from names and values.
	 */
	private String[] splitConfigurationFile(String file) throws IOException
	{
		/*
		 * Regex expression that finds the line breaks in a file, which is split
		 * into variable sized chunks. It will match anything other than a
		 * breakChar or quote, followed by a breakChar outside of a pair of
		 * quotes, by consuming any other text, followed by a pair of matching quotes.
		 * This will skip a newline inside a pair of quotes, but does not handle
		 * the escaped quote situation (\").
		 */
		int lineStartIndex = 0;
		int NEWLINE_GROUP = 1;
		final Pattern UNQUOTED_NEWLINE_PATTERN = Pattern
				.compile("\\G[^\"\n]*+(?:(\n)|\"[^\"]*+\")");

		//stores the intermediate output
		ArrayList<String> output = new ArrayList<String>();

		Matcher unquotedNewlineMatcher = UNQUOTED_NEWLINE_PATTERN
				.matcher(file);

		while (unquotedNewlineMatcher.find())
		{
			if (unquotedNewlineMatcher.group(NEWLINE_GROUP) != null)
			{
				int lineEndIndex = unquotedNewlineMatcher.start(NEWLINE_GROUP);
				output.add(file.substring(lineStartIndex, lineEndIndex));
				lineStartIndex = lineEndIndex + 1;
			}
		}

		//add the final token if it isn't an empty string
		if (lineStartIndex < file.length())
		{
			output.add(file.substring(lineStartIndex, file.length()));
		}
		return output.toArray(new String[0]);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ConfigurationService#parseIniFile(java.lang.String, boolean, com.ibm.phpj.xapi.VariableService)
	 */
	public XAPIArray parseIniFile(String file, boolean processSections, VariableService variableService) throws IOException
	{
		FileReader fileReader = null;
		try
		{
			// The argument is split as text, not opened as a path. Extension entries never reach
			// the extension list from here.
			String[] fileContents = splitConfigurationFile(file);
			Map configMap = parseConfiguration(fileContents, processSections, false, variableService);
			XAPIArray returnArray = new XAPIArrayImpl();
			
			returnArray.copyIn(configMap, false);
			return returnArray;
		}
		finally
		{
			if (fileReader != null) 
			{
				fileReader.close();
			}
		}
		
	}
	
	private String resolveReservedWord(String value)
	{
		
    
		final HashMap<String, String> RESERVED_WORDS= new HashMap<String, String>()
		{
			static final long serialVersionUID = 0L;
			{
				put("yes","1");
				put("true","1");
				put("on","1");
				put("no","");
				put("null","");
				put("false","");
				put("off","");
			}
	    };


	    
			String lowerCaseValue = value.toLowerCase();
			if(RESERVED_WORDS.containsKey(lowerCaseValue))
			{
				return RESERVED_WORDS.get(lowerCaseValue);
			}
	        		
		return value;
	
	}
	
	/**
	 * Registers the properties for the configuration service to the ConfigurationService
	 * @see com.ibm.phpj.xapi.ConfigurationService#loadConfigurationFile(java.lang.String)
	 */
	private void registerServiceProperties(String  configurationFileName)
	{
		//register the name as an override
		this.configurationFileName = configurationFileName;
		setOverride(CONFIGURATION_FILE_NAME_OVERRIDE, this.configurationFileName);

		//register the execution time limit; updates adjust the running timer
		final int DEFAULT_TIMEOUT = 30;
		registerIntegerProperty("PHP", timeoutName, Integer
				.valueOf(DEFAULT_TIMEOUT), RUNTIME_EXTENSION_ID,
				ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
				{
					public boolean onUpdate(ConfigurationService cs,
							String propertyName, String propertyValue,
							Object userData)
					{
						// Reads the value back instead of using propertyValue, because the section
						// already holds the new value when the handler runs. The handler always
						// accepts. It uses updateTimeLimit, so a change never starts a timer that
						// is not running.
						updateTimeLimit(getIntegerProperty("PHP", timeoutName));
						return true;
					}
				}, null, null);
	}
	
	public String getConfigurationName() 
	{
		return configurationFileName;
	}
	
	/**
	 * Uses the same suffix test as addExtension: a known module suffix means Module, and anything
	 * else is taken as a class name.
	 */
	private XAPIExtensionType getExtensionType(String extension)
	{
		for (String currentExtension : moduleExtensions)
		{
			if (extension.endsWith(currentExtension))
				return XAPIExtensionType.Module;
		}
		
		// Default
		return XAPIExtensionType.Class;
	}
	
	public void loadConfigurationURL(URL configurationURL) throws IOException
	{		
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
				Object[] inserts = new Object[] {configurationURL};
				LOGGER.log(P8Level.DEBUG, "4087", inserts);
		}

		// The URL must be a jar: URL; any other kind fails this cast with ClassCastException.
		JarURLConnection connection = (JarURLConnection)configurationURL.openConnection();

		if (connection == null)
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);

		// Without caching, the JarFile is not shared with other connections, so closing it below
		// affects no other user.
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(false);
		connection.connect();
		
		// Open the JAR file and extract the php.ini file
		JarFile jarFile = connection.getJarFile();
		ZipEntry zipEntry = connection.getJarEntry();
		
		// A URL that names only the jar reads php.ini from the jar's root.
		if (zipEntry == null)
		{
			zipEntry = jarFile.getEntry(DEFAULT_FILE_NAME);
		}
		InputStream inputStream = jarFile.getInputStream(zipEntry);
		InputStreamReader streamReader = new InputStreamReader(inputStream);
		CharArrayWriter charArrayWriter = null;
		
		try
		{
			charArrayWriter = new CharArrayWriter();
			char[] buffer = new char[BUFFER_SIZE];
			while (true)
			{
				int sizeRead = streamReader.read(buffer);
				if (sizeRead == -1) 
				{
					break;
				}
				charArrayWriter.write(buffer, 0, sizeRead);
			}

			String[] contents = splitConfigurationFile(charArrayWriter.toString());
			
			if (contents != null)
			{
				loadConfigurationService(contents);
			}
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.close();				
			}
			if (charArrayWriter != null)
			{
				charArrayWriter.close();
			}
			jarFile.close();
		}
		// The URL path, such as file:/app.jar!/php.ini, is recorded as the configuration name.
		registerServiceProperties(configurationURL.getPath());
	}
	
	public ConfigurationDisplayHandler getConfigurationDisplayBooleanHandler() 
	{
		
		return new ConfigurationDisplayBooleanHandler();
	}
	
	public ConfigurationDisplayHandler getConfigurationDisplayLinksHandler() 
	{
		
		return new ConfigurationDisplayLinksHandler();
	}
	
	private static boolean isWindows()
	{
		// Any os.name starting with "windows", in any case, counts as Windows.
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.startsWith("windows"))
		{
			return true;
		}
		return false;
	}
}
