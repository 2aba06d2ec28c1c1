package com.ibm.p8.utilities.log;

import com.ibm.p8.utilities.util.GeneralUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * P8 Logging mechanism.
 * 
 * <p>
 * Trace files are written relative to the working directory of the process.
 * </p>
 * 
 * @see P8Logger
 */
public class P8LogManager
{
	/** version number of the loaded code */
	private static final String loadVersion = Version.getVersionNumber();
	/** build id of the loaded code */
	private static final String loadBuildId = Version.getBuildId();
    
	/** name of property file to load configuration from */
	public static final String LOG_CONFIGURATION_FILE = "p8logging.properties";
	/** trace file prefix property name */
	private static final String PROPERTY_TRACE_FILE_PREFIX = "traceFilePrefix";
	/** default trace file prefix if no property supplied - only used if outputting trace buffer to file */
	private static final String DEFAULT_TRACE_FILE_PREFIX = "p8trace";
	/** trace cycle count property name */
	private static final String PROPERTY_TRACE_FILE_MAX_CYCLES = "traceCycleCount";
	/** default maximum number of trace files - only used if outputting trace buffer to file */
	private static final int DEFAULT_TRACE_FILE_MAX_CYCLES = 100;
	/** trace cycle size property name */
	private static final String PROPERTY_TRACE_FILE_MAX_RECORDS = "traceRecordLimit";
	/** default maximum number of records per trace file - only used if outputting trace buffer to file */
	private static final int DEFAULT_TRACE_FILE_MAX_RECORDS = 10000;
	/** trace to file on or off property name */
	private static final String PROPERTY_TRACE_TO_FILE = "traceToFile";
	/** default to dump memory trace to file? only used if outputting trace buffer to file */
	private static final boolean DEFAULT_TRACE_TO_FILE = false;
	/** maximum number of records to maintain in memory property name */
	private static final String PROPERTY_TRACE_MEM_MAX_RECORDS = "memoryRecordLimit";
	/** default maximum number of records to maintain in memory */
	private static final int DEFAULT_TRACE_MEM_MAX_RECORDS = 1000;
	/** trace level property name */
	private static final String PROPERTY_TRACE_LEVEL = "traceLevel";
	/** default trace level */
	private static final Level DEFAULT_TRACE_LEVEL = P8Level.INFO;
	/** trace component level property name */
	private static final String PROPERTY_TRACE_COMP_LEVEL = "traceComponentLevel";
	/** trace push level property name */
	private static final String PROPERTY_TRACE_PUSH_LEVEL = "tracePushLevel";
	/** default trace push level */
	private static final Level DEFAULT_TRACE_PUSH_LEVEL = P8Level.SEVERE; 
	/** Property for indicating whether java dumps are enabled. */
	private static final String PROPERTY_JAVADUMP = "javaDump";
	/** default value for javadump property.  defaults to false, i.e. assume javadumps are disabled. */
	private static final boolean DEFAULT_JAVADUMP = false;
	/** the level of severity before a system dump is requested */
	private static final String PROPERTY_SYSTEMDUMP_LEVEL = "systemDumpLevel";
	/** default level for system dumps to be triggered */
	private static final Level DEFAULT_SYSTEMDUMP_LEVEL = P8Level.SEVERE;
	
	/** singleton */
	public static final P8LogManager _instance = new P8LogManager();
	/** name of P8 parent logger */
	private static final String P8_PARENT_LOG_NAME = "p8r";
	/** the P8 parent logger - the only logger associated with Handlers for memory and trace dumping */
	private P8Logger parentLogger = new P8Logger(P8_PARENT_LOG_NAME, null, P8Component.PHP);
	/** the binary file handler that the memory trace buffer is written to. */
	private P8BinaryFileHandler traceFH;
	/** the handler responsible for maintaining a trace record buffer that dumps to the associated P8BinaryFileHandler */
	private P8MemoryHandler traceMH;
	/** component based loggers i.e. p8r.Interpreter */
	private P8Logger[] componentLoggers;
	/** indicates whether java dumps are enabled, loaded from property  */
	private boolean javaDumpEnabled;
	/** indicates the severity level that must be supplied to triggered a system dump */
	private Level systemDumpLevel;
	/** holds the push to memory trace buffer level loaded from properties file */
	private Level tracePushLevel;
	private boolean systemDumpWritten = false;
	private String traceFileAtLastSystemDump = null;
	
	/**
	 * This runs during static initialization of _instance, so every non-constant static it reads,
	 * such as loadVersion or the DEFAULT_* levels, must be declared above _instance.
	 */
	private P8LogManager()
	{
		@SuppressWarnings("unused")
		int res = loadVersion.hashCode()+loadBuildId.hashCode();
		configureLogManager();
	}

	
	/**
	 * Configure the logging meachanism.
	 * 
	 * @see #LOG_CONFIGURATION_FILE
	 */
	private void configureLogManager()
	{
		// pa is never null. With no file or a failed load, every getter returns null and the
		// defaults apply.
		PropertyAccessor pa = loadP8LoggingProperties();

		String systemDumpLevelName = pa.getStringProperty(PROPERTY_SYSTEMDUMP_LEVEL);
		if(systemDumpLevelName == null)
			systemDumpLevel = DEFAULT_SYSTEMDUMP_LEVEL;
		else
		{
			// An unrecognised level name falls back to the default.
			systemDumpLevel = P8Level.parse(systemDumpLevelName);
			if(systemDumpLevel == null)
				systemDumpLevel = DEFAULT_SYSTEMDUMP_LEVEL;
		}
		
		Boolean res = pa.getBooleanProperty(PROPERTY_JAVADUMP);
		if(res == null) 
			javaDumpEnabled = DEFAULT_JAVADUMP; 
		else
			javaDumpEnabled = res.booleanValue();
		
    	// setup loggers
    	createParentLogger(pa);
    	P8Component[] components = P8Component.values();
    	// The array must exist before createComponentLoggers fills it and before setTraceLevel
    	// iterates it.
    	componentLoggers = new P8Logger[components.length];
    	createComponentLoggers(components);
		
    	// default - set all component loggers to the common TRACE_LEVEL property
		Level traceLevel = P8Level.parse(pa.getStringProperty(PROPERTY_TRACE_LEVEL));
		// An unset or unknown traceLevel parses to null, which setTraceLevel turns into INFO.
		setTraceLevel(traceLevel);
		
		// override the TRACE_LEVEL setting by setting the individual component levels
		// use the format: trace1:level1,trace2:level2,trace3:level3
		String traceComponentLevel = pa.getStringProperty(PROPERTY_TRACE_COMP_LEVEL);
		// This runs after the global level, so per-component entries override it, and a later
		// entry for the same component wins.
		setComponentLevels(traceComponentLevel);
	}
	
	/**
	 * Create the component based loggers, i.e. p8r.Interpreter
	 * 
	 * @param components the list of components to create loggers for.
	 */
	private void createComponentLoggers(P8Component[] components)
	{
    	for(P8Component component : components)
    	{
    		StringBuilder logName = new StringBuilder(P8_PARENT_LOG_NAME);
    		logName.append('.');
    		logName.append(component.name());
    		
    		P8Logger logger = new P8Logger(logName.toString(), null, component);
    		// Only the parent holds handlers, so component records reach them through the parent.
    		logger.setUseParentHandlers(true);
    		logger.setParent(this.parentLogger);
    		
    		// Slots are filled by ordinal, so getLogger finds every component.
    		this.componentLoggers[component.ordinal()] = logger;
    	}
	}
	private PropertyAccessor loadP8LoggingProperties()
	{
    	// The current directory is checked first, then the classpath. If neither has the file, all
    	// settings default.
    	String loggingPropFile = LOG_CONFIGURATION_FILE;
		// look for properties file, first in current directory then on the classpath 
		if(!GeneralUtils.isFileInCurrentDir(LOG_CONFIGURATION_FILE))
			loggingPropFile = GeneralUtils.locateFileOnClassPath(LOG_CONFIGURATION_FILE);

		PropertyAccessor pa = new PropertyAccessor();
		if( loggingPropFile != null)
		{
	    	try
			{
	    		FileInputStream fis = new FileInputStream(loggingPropFile);
	    		Properties props = new Properties();
				props.load(fis);
	    		fis.close();
	    		pa.setProperties(props);
			}catch(FileNotFoundException fnfe){
			}
			catch(IOException ioe){}
		}
		return pa;
	}
	
	/**
     * Creates the P8 parent logger and its associated handlers.
     * <p>
     * Parent loggers are the only loggers that maintain the handlers!
	 */
	private void createParentLogger(final PropertyAccessor propAccessor)
	{
		int traceCycleCount = DEFAULT_TRACE_FILE_MAX_CYCLES;
		int memoryRecordLimit = DEFAULT_TRACE_MEM_MAX_RECORDS;
		String tracefilePrefix = DEFAULT_TRACE_FILE_PREFIX;
		int traceFileRecordLimit = DEFAULT_TRACE_FILE_MAX_RECORDS;
		boolean traceToFile = DEFAULT_TRACE_TO_FILE;
		// propAccessor is never null when called from configureLogManager, so the block below
		// always sets a push level.
		tracePushLevel = null;
	    	    	
		
		// process properties is they exist
		if(propAccessor != null)
		{
			Integer res = propAccessor.getIntegerProperty(PROPERTY_TRACE_FILE_MAX_CYCLES);
			// Missing, unparsable or non-positive values keep the default, so traceCycleCount=0
			// still gives 100.
			if( res != null && res.intValue() > 0)
				traceCycleCount = res.intValue();

			res = propAccessor.getIntegerProperty(PROPERTY_TRACE_MEM_MAX_RECORDS);
			if( res != null && res.intValue() > 0)
				memoryRecordLimit = res.intValue();

			res = propAccessor.getIntegerProperty(PROPERTY_TRACE_FILE_MAX_RECORDS);
			if( res != null && res.intValue() > 0)
				traceFileRecordLimit = res.intValue();

			Boolean resbool = propAccessor.getBooleanProperty(PROPERTY_TRACE_TO_FILE);
			if( resbool != null)
				traceToFile = resbool.booleanValue();
									
			String strRes = propAccessor.getStringProperty(PROPERTY_TRACE_FILE_PREFIX);
			// A blank prefix is ignored.
			if( strRes != null  &&  strRes.trim().length() > 0)
				tracefilePrefix = strRes;
			
			this.tracePushLevel = P8Level.parse(propAccessor.getStringProperty(PROPERTY_TRACE_PUSH_LEVEL));
			if(this.tracePushLevel == null)
				this.tracePushLevel = DEFAULT_TRACE_PUSH_LEVEL;
		}
		
		// create the parent Logger, all children will share the handlers.
		this.parentLogger.setUseParentHandlers(false);

		try
		{
			// The defaults keep indices 0 to 100, which is 101 files of up to 10000 records each.
			this.traceFH = new P8BinaryFileHandler(tracefilePrefix, traceFileRecordLimit, traceCycleCount);
			// The file handler is not added to the logger itself. It receives records only through
			// the memory handler.
			this.traceMH = new P8MemoryHandler(traceFH, memoryRecordLimit, this.tracePushLevel);
			this.traceMH.setTraceToFile(traceToFile);
	    	this.parentLogger.addHandler(this.traceMH);
		}
		catch(SecurityException se){}
		
    	// Registering makes the logger retrievable from the LogManager under the name "p8r".
    	LogManager.getLogManager().addLogger(this.parentLogger);
	}
	
	/**
	 * Sets the individual level for each component within the Appliance Trace.
	 * 
	 * @param traceComponentLevel the string that needs to contain component and level
	 * 
	 * @see #PROPERTY_TRACE_COMP_LEVEL
	 * @see P8Component
	 */
	private void setComponentLevels(String traceComponentLevel)
	{
		if( traceComponentLevel == null)
			return;
		
		StringTokenizer st = new StringTokenizer(traceComponentLevel, ",");
		while( st.hasMoreTokens())
		{
			String compDetails = st.nextToken();
			// This skips entries with no colon, nothing before it, or nothing after it, such as
			// ":FINE" or "Parser:". "Interp:FINE" gives "Interp" and "FINE".
			int splitPoint = compDetails.indexOf(':');
			if( splitPoint < 1 ||   splitPoint >= compDetails.length()-1 )
				continue;
			
			String compStr = compDetails.substring(0, splitPoint).trim();
			String levelStr = compDetails.substring(splitPoint+1).trim();
			
			P8Component comp = getComponentFromString(compStr);
			if( comp == null)
				continue;
			
			Level level = P8Level.parse(levelStr);
			if( level == null)
				continue;
			
	    	setComponentTraceLevel(comp, level);
		}
	}
	
	/**
	 * Attempt to match the given Component name string to an actual P8 Component from the P8Component enumeration.
	 * 
	 * @param name the name of the component
	 * 
	 * @return the P8Component or <i>null</i> if no P8Component can be matched.
	 * 
	 * @see P8Component
	 */
	public P8Component getComponentFromString(String name)
	{
		if( name == null)
			return null;
		
		for(P8Component element : P8Component.values())
		{
			// Case-insensitive prefix match, where the first constant in declaration order wins:
			// "S" gives Scanner, not SAPI. An empty name gives Parser.
			if( element.name().toLowerCase().startsWith(name.toLowerCase()) )
				return element;
		}

		return null;
	}
	
	/**
	 * Find a logger for the specified component.
	 * 
	 * @param comp the P8 component to locate a logger for.
	 * 
	 * @return the component specific logger
	 */
	public Logger getLogger(P8Component comp)
	{
		// A null comp throws NullPointerException.
		return this.componentLoggers[comp.ordinal()];
	}
	
	/**
	 * Pushes the memory trace buffer to its target unless the trace push level is OFF.
	 * 
	 * @see P8MemoryHandler
	 * @see P8Level
	 */
	public void writeTrace()
	{
		// A push level of OFF disables the explicit push.
		if(this.tracePushLevel != Level.OFF)
			this.traceMH.publishToTarget();
	}
	
	/**
	 * Updates all the individual component levels with a simple change.
	 * 
	 * @param level the level to apply to all component loggers, or <i>null</i> for the default level
	 * 
	 * @see P8Component
	 * @see P8Level
	 */
	public void setTraceLevel(Level level)
	{
		if(level == null)
			level = DEFAULT_TRACE_LEVEL;
		for(P8Logger logger : this.componentLoggers)
			logger.setLevel(level);
	}
	
	/**
	 * Gets the trace level log level for the Appliance Trace component specified.
	 * 
	 * @param comp the P8Component whose trace level is to be retrieved
	 * 
	 * @return the trace level of the specified component's Logger
	 */
	public Level getComponentTraceLevel(P8Component comp)
	{
		return getLogger(comp).getLevel();
	}
	
    /**
     * Individually set a P8 component's trace level.
     * 
     * @param component the component to set debug logging level
     * @param level the logging level to set the component to
     * 
     * @see P8Component
     * @see P8Level
     */
	public void setComponentTraceLevel(P8Component component, Level level)
	{
		getLogger(component).setLevel(level);
	}
    
    /**
     * Toggle the memory dump to trace file option.
     * 
     * @param on toggles memory level flushing to trace files
     */
    public void setTraceToFile(boolean on)
    {
    	this.traceMH.setTraceToFile(on);
    }
    
	/**
     * Does the memory trace record buffer currently get flushed to files?
     * 
     * @return <TT>true</TT> if trace will be flushed to file, <TT>false</TT> otherwise
     */
    public boolean isTraceToFile()
    {
    	return this.traceMH.isTraceToFile();
    }
    
	/**
     * Adds the specified handler to the list of handlers associated with the P8 Logging Parent Logger.
     * <p>
     * Handlers that do not implement the NoFormatOnFly marker interface are wrapped in a 
     * FormatOnFlyHandlerWrapper, which applies the TRACE and ERROR resource bundles to the trace messages.
     * 
     * @throws NullPointerException if the handler specifed is null
     */
	public void addHandler(Handler _handler)
	{
		// instanceof is false for null, so a null handler reaches the else branch and throws
		// there.
		if( _handler instanceof NoFormatOnFly )
			this.parentLogger.addHandler(_handler);
		else
		{
			if(_handler == null)
				throw new NullPointerException();
			this.parentLogger.addHandler(new FormatOnFlyHandlerWrapper(_handler));
		}
	}
	
	/**
	 * Requests a system dump if the level is at least the configured system dump level.
	 */
	public void systemDump(Level level)
	{
		// Levels compare by intValue. With SEVERE (1000), UNEXPECTED_EXCEPTION triggers a dump and
		// PHP_ERROR (950) does not.
		if(level.intValue() >= this.systemDumpLevel.intValue())
		{
			try 
			{
				// The dump class is looked up by reflection, so the code still runs on JVMs
				// without it. Any failure is swallowed and systemDumpWritten stays unchanged.
				Class<?> dumpClass = Class.forName("com.ibm.jvm.Dump");
				Method systemDump = dumpClass.getDeclaredMethod("SystemDump",(Class[]) null);
				
				// The trace file name is taken before the dump so the two can be matched later.
				this.traceFileAtLastSystemDump = getCurrentTraceFile();
				
				systemDump.invoke(null, (Object[])null);
				
				// This is set only after invoke returns normally.
				this.systemDumpWritten = true;
			} catch (Exception e) {}
		}
	}

	/**
	 * Requests a java dump if java dumps are enabled.
	 */
	public void javaDump()
	{
		if(this.javaDumpEnabled)
		{
			try {
				Class<?> dumpClass = Class.forName("com.ibm.jvm.Dump");
				Method javaDump = dumpClass.getDeclaredMethod("JavaDump",(Class[]) null);
				
				javaDump.invoke(null, (Object[])null);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Utility class for easy access to the 'p8logging.properties' configuration file.
	 * 
	 * @see P8Level
	 * @see Logger#setLevel(java.util.logging.Level)
	 */
	private static class PropertyAccessor
	{
		/** loaded properties file */
		private Properties props;
		
		/**
		 * Sets the properties files that contains the configuration for this accessor.
		 * 
		 * @param props the loaded properties file
		 */
		void setProperties(Properties props)
		{
			this.props = props;
		}
		
		/**
		 * Access the integer value for a property.
		 * 
		 * @param property the name of the property to access
		 * 
		 * @return the integer value associated with the property name if found else <i>null</i>
		 */
		Integer getIntegerProperty(String property)
		{
			Integer val = null;
			
			if(this.props != null)
			{
				String resStr = this.props.getProperty(property);
				if( resStr != null)
					try
					{
						// Surrounding whitespace is not trimmed here, so a value like "5 " fails
						// to parse and yields null.
						val = Integer.parseInt(resStr);
					}catch(NumberFormatException nfe){}
			}

			return val;
		}
		
		/**
		 * Access the boolean value for a property.
		 * 
		 * @param property the name of the property to access
		 * 
		 * @return the boolean value of the property if set otherwise <i>null</i>
		 */
		Boolean getBooleanProperty(String property)
		{
			Boolean val = null;
			
			if(this.props != null)
			{
				String resStr = this.props.getProperty(property);
				// Any value other than "true", ignoring case, yields false.
				if( resStr != null)
					val = Boolean.valueOf(resStr);
			}

			return val;
		}
		
		/**
		 * Access the String value for a property.
		 * 
		 * @param property the name of the property to access
		 * 
		 * @return the String value of the property if set otherwise <i>null</i>
		 */
		String getStringProperty(String property)
		{
			if(this.props != null)
				return this.props.getProperty(property);
			return null;
		}
	}
	
	/**
	 * Gets the name of the current trace file.
	 * 
	 * @return absolute path to the current trace file or <i>null</i> if there is none
	 */
	public String getCurrentTraceFile()
	{
		// This is null until a first publish has opened a file.
		return this.traceFH.getCurrentFilename();
	}
	
	/**
	 * Converts a throwable's stack trace to a string that is suitable for adding 
	 * into the log repository.
	 * 
	 * @param throwable the throwable whose stack trace will be converted to a log insert.
	 * 
	 * @return a string containing the stack trace formatted suitably for a log insert.
	 */
	public static String convertToLogInsert(Throwable throwable)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		throwable.printStackTrace(ps);
		
		// The platform default charset is used both to write and to decode the trace.
		return baos.toString();
	}
	
	public boolean wasSystemDumpWritten()
	{
		return this.systemDumpWritten;
	}
	
	public String getTraceFileAtLastSystemDump()
	{
		return this.traceFileAtLastSystemDump;
	}
}
