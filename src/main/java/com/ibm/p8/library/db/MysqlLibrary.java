/*
 * Provides the PHP mysql functions over JDBC: each function reads its arguments from a
 * RuntimeContext and sets a PHP return value. connect opens links, caches them in connectionPool
 * under a hash of their settings and records the latest in last_connection, which functions given
 * no link reuse or replace with a default connection. callQuery runs SQL and wraps row results in
 * result resources whose cursor the fetch, seek and field functions move, with cursorMap and
 * nextFieldMap tracking positions per result set. last_error keeps the last SQLException for
 * mysql_error and mysql_errno. initExtension must run first to register resource types and
 * properties.
 */
package com.ibm.p8.library.db;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.p8.utilities.util.InfoUtils;
import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.XAPIArgument;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Registered under the extension name mysql; initExtension and extensionInformation read this
 * annotation value to look up the extension id used for properties and constants.
 */
@XAPIExtension("mysql")
public final class MysqlLibrary extends ExtensionBaseImpl
{

	/**
	 * Log interface
	 */
	private final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	/**
	 * Cache of link resources keyed by the settings hash built in connect; its size is checked
	 * against max_links and max_persistent, and last_connection is a key into it.
	 */
	private ConnectionPool connectionPool;
	/**
	 * Per result set, the zero-based index of the field last described by mysql_fetch_field; with
	 * no entry the next call starts at field 0. mysql_field_seek and releaseResults edit it.
	 */
	private HashMap<ResultSet, Integer> nextFieldMap;
	/**
	 * Per result set, the one-based row number of the last successful fetch, read by
	 * mysql_fetch_lengths; an entry is removed when a fetch runs past the end, on a data seek and
	 * in releaseResults.
	 */
	private HashMap<ResultSet, Integer> cursorMap;
	/**
	 * The date, timestamp, time and number formatters are created on first use in
	 * convertJDBCToXAPI and then reused by this instance.
	 */
	private SimpleDateFormat dFormat;
	private SimpleDateFormat tsFormat;
	private SimpleDateFormat tFormat;
	private DecimalFormat nFormat;

	private Exception last_error; // last error recorded from database access;
									// used for mysql_error() and mysql_errno()
	// resource types
	private ResourceType pconnectionResourceType;
	/**
	 * Resource types registered in initExtension; every function tells links, result sets and
	 * large objects apart by comparing a resource's type against these instances.
	 */
	private ResourceType connectionResourceType;
	private ResourceType resultSetResourceType;
	private ResourceType blobResourceType;
	private ResourceType clobResourceType;

	// constants
	private static final String CONNECTION_DATA_RESOURCE = "mysql link"; //$NON-NLS-1$

	/**
	 * The resource type names also prefix the connection hash, so a persistent and a
	 * non-persistent link with equal settings get different cache keys.
	 */
	private static final String PCONNECTION_DATA_RESOURCE = "mysql link persistent"; //$NON-NLS-1$

	private static final String RESULTSET_DATA_RESOURCE = "mysql result"; //$NON-NLS-1$

	private static final String BLOB_RESOURCE = "mysql blob"; //$NON-NLS-1$

	private static final String CLOB_RESOURCE = "mysql clob"; //$NON-NLS-1$

	/**
	 * Reported as the client API version by extensionInformation and mysql_get_client_info.
	 */
	private static final String JDBC_LIBRARY_VERSION = "5.0.37"; //$NON-NLS-1$

	/**
	 * Static initializers run in textual order, so createStream runs while trace_mode still holds
	 * its default false, and this starts as null; the stream is opened later, when
	 * mysql.trace_mode is switched on.
	 */
	private static FileOutputStream log = createStream();

	private static FileOutputStream createStream()
	{
		try
		{
			// Without trace mode no file is opened, and debugPrint then writes nothing.
			if (!trace_mode) return null;
			// A relative path, so the trace file is created in the process working directory;
			// FileOutputStream truncates any existing file of that name.
			return new FileOutputStream(new File("mysql_trace.dat")); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			// A failure to open the file only leaves tracing without output; no function result
			// depends on it.
			return null;
		}
	}

	/**
	 * Appends one trace line followed by CR LF and flushes at once, so the file is current even if
	 * the process stops; write errors are swallowed, so tracing never changes the outcome of a
	 * call.
	 */
	protected static void debugPrint(String trace)
	{
		if (log != null)
		{
			try
			{
				// getBytes encodes with the platform default charset.
				log.write(trace.getBytes());
				log.write(0x0D);
				log.write(0x0A);
				log.flush();
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
	}

	// property configuration variables
	private String default_host = ""; //$NON-NLS-1$;
	// (mysql.default_host)
	private String default_user = "root"; //$NON-NLS-1$;
	// (mysql.default_user)
	private String default_port = "3306"; //$NON-NLS-1$;
	// (mysql.default_port)
	private int default_port_i = 3306; //$NON-NLS-1$;
	// (mysql.default_port)
	private String default_password = ""; //$NON-NLS-1$;
	// (mysql.default_password)
	private boolean allow_persistent = true;
	// (mysql.allow_persistent)
	private int connect_timeout = 60;
	// (mysql.connect_timeout)
	private String default_socket = ""; //$NON-NLS-1$;
	// (mysql.default_socket)

	// extension trace mode
	protected static boolean trace_mode = false;
	// (mysql.trace_mode)
	private int max_persistent = -1; // configurable number of allowed
	// persistent connections
	// (mysql.max_persistent)
	private int num_persistent = 0; // number of persistent links held by
	// process
	private int num_links = 0; // number of open links held by process
	private int max_links = -1; // configurable number of allowed open
	// connections (mysql.max_links)

	// result types for mysql_fetch_array, set in initExtension
	private static int gMYSQL_ASSOC;
	/**
	 * Values of MYSQL_NUM and MYSQL_ASSOC, set in initExtension to the same numbers registered
	 * with the runtime and compared against the mode argument of mysql_fetch_array.
	 */
	private static int gMYSQL_NUM;

	private static HashMap<String, String> encodings = createEncodings(); // mysql
																			// to
																			// java
																			// charset
																			// mapping
	private static HashMap<String, String> mencodings = createMEncodings(); // java
																			// to
																			// mysql
																			// mapping

	private static HashMap<String, String> createEncodings()
	{
		// Maps MySQL character set names to Java charset names; connect uses the utf8 entry for
		// the driver's characterEncoding property.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ascii", "US-ASCII"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("big5", "Big5"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("gbk", "GBK"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("sjis", "SJIS"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("cp932", "MS932"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("gb2312", "EUC_CN"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ujis", "EUC_JP"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("euckr", "EUC_KR"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("latin1", "ISO8859_1"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("latin2", "ISO8859_2"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("greek", "ISO8859_7"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("hebrew", "ISO8859_8"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("cp866", "Cp866"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("tis620", "TIS620"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("cp1250", "Cp1250"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("cp1251", "Cp1251"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("cp1257", "Cp1257"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("macroman", "MacRoman"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("macce", "MacCentralEurope"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("utf8", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ucs2", "UnicodeBig"); //$NON-NLS-1$ //$NON-NLS-2$
		return map;
	}

	/**
	 * Inverse of createEncodings, from Java charset name to MySQL name; mysql_client_encoding uses
	 * it to turn UTF-8 into utf8. An entry added to one map needs its partner in the other.
	 */
	private static HashMap<String, String> createMEncodings()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("US-ASCII", "ascii"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("Big5", "big5"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("GBK", "gbk"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("SJIS", "sjis"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("MS932", "cp932"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("EUC_CN", "gb2312"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("EUC_JP", "ujis"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("EUC_KR", "euckr"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ISO8859_1", "latin1"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ISO8859_2", "latin2"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ISO8859_7", "greek"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("ISO8859_8", "hebrew"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("Cp866", "cp866"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("TIS620", "tis620"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("Cp1250", "cp1250"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("Cp1251", "cp1251"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("Cp1257", "cp1257"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("MacRoman", "macroman"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("MacCentralEurope", "macce"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("UTF-8", "utf8"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("UnicodeBig", "ucs2"); //$NON-NLS-1$ //$NON-NLS-2$
		return map;
	}

	/**
	 * Gives null for any name that is not in the table.
	 */
	private String convertToJavaEncoding(String mysql)
	{
		return encodings.get(mysql);
	}

	private String convertToMysqlEncoding(String java)
	{
		return mencodings.get(java);
	}

	/**
	 * Wraps a name in backticks and doubles any backtick inside it, so the name stays one
	 * identifier in the generated SQL; for example a`b becomes `a``b`.
	 */
	private static String quoteIdentifier(String name)
	{
		return "`" + name.replace("`", "``") + "`"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * Hash key in connectionPool of the link most recently opened or found by connect; null until
	 * one exists, and reset to null when mysql_close closes that link. Functions called without a
	 * link argument go through it.
	 */
	private String last_connection; // the hash name for the last

	// connection used

	// class constructor

	public MysqlLibrary()
	{
		// The constructor only builds empty caches; resource types and configuration values arrive
		// later through initExtension and propertyUpdater.
		connectionPool = new ConnectionPool();
		last_error = null;
		nextFieldMap = new HashMap<ResultSet, Integer>();
		cursorMap = new HashMap<ResultSet, Integer>();
		last_connection = null;
	}

	// property update receiver

	private static ConfigurationUpdateHandler propertyUpdater = new ConfigurationUpdateHandler()
	{
		// Called by the configuration service when a registered mysql property changes; userData
		// is the instance passed at registration, so each instance's fields follow its properties,
		// while trace_mode and the log stream are static and shared.
		public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue, Object userData)
		{
			// Any other user data is ignored; returning true accepts the new value either way.
			if (!(userData instanceof MysqlLibrary)) return true;
			MysqlLibrary my = (MysqlLibrary) userData;
			if (propertyName.equals("mysql.default_user")) { //$NON-NLS-1$
				my.default_user = cs.getStringProperty(null, propertyName);
				// A missing or empty user falls back to ODBC, the same value the property is
				// registered with.
				if ((my.default_user == null) || (my.default_user.equals(""))) { //$NON-NLS-1$
					my.default_user = "ODBC"; //$NON-NLS-1$
				}
			}
			else if (propertyName.equals("mysql.default_password")) { //$NON-NLS-1$
				my.default_password = cs.getStringProperty(null, propertyName);
			}
			else if (propertyName.equals("mysql.default_host")) { //$NON-NLS-1$
				my.default_host = cs.getStringProperty(null, propertyName);
			}
			else if (propertyName.equals("mysql.default_port")) { //$NON-NLS-1$
				my.default_port = cs.getStringProperty(null, propertyName);
				// The string form is kept and parsed into default_port_i, which connections use;
				// an empty or non-numeric value gives 3306, so "abc" yields 3306 and "3307" yields
				// 3307.
				if ((my.default_port == null) || (my.default_port.equals(""))) { //$NON-NLS-1$
					my.default_port_i = 3306;
				}
				else
				{
					try
					{
						my.default_port_i = Integer.parseInt(my.default_port);
					}
					catch (NumberFormatException e)
					{
						my.default_port_i = 3306;
					}
				}
			}
			else if (propertyName.equals("mysql.connect_timeout")) { //$NON-NLS-1$
				// In seconds; connect_to_db and default_connect multiply it by 1000 before passing
				// it to connect.
				my.connect_timeout = cs.getIntegerProperty(null, propertyName);
			}
			else if (propertyName.equals("mysql.trace_mode")) { //$NON-NLS-1$
				// Only a missing stream is opened here; switching trace mode off does not close
				// it, and the callers of debugPrint test trace_mode themselves.
				trace_mode = cs.getBooleanProperty(null, propertyName);
				// create the file stream if trace mode is on and the stream
				// hasn't been created
				if (trace_mode && (log == null))
				{
					log = createStream();
				}
			}
			else if (propertyName.equals("mysql.max_links")) { //$NON-NLS-1$
				// A negative value, the registered default of -1, means no limit; connect compares
				// it with the pool size.
				my.max_links = cs.getIntegerProperty(null, propertyName);
			}
			else if (propertyName.equals("mysql.allow_persistent")) { //$NON-NLS-1$
				my.allow_persistent = cs.getBooleanProperty(null, propertyName);
			}
			else if (propertyName.equals("mysql.max_persistent")) { //$NON-NLS-1$
				// A negative value means no limit on persistent links; connect compares it with
				// the pool's persistent count.
				my.max_persistent = cs.getIntegerProperty(null, propertyName);
			}
			return true;
		}
	};

	/**
	 * Init Extension
	 * 
	 * @param runtimeServices
	 *            the runtime services used for registration.
	 */
	public void initExtension(RuntimeServices runtimeServices)
	{
		// The base initialisation runs before anything here uses getRuntimeServices.
		super.initExtension(runtimeServices);

		XAPIExtension extensionAnnotation = getClass().getAnnotation(XAPIExtension.class);

		// The extension id ties the properties and constants registered below to this extension.
		int extensionId = runtimeServices.getExtensionManager().getExtensionId(extensionAnnotation.value());

		// Configuration Option registration
		ConfigurationService cs = this.getRuntimeServices().getConfigurationService();
		assert (cs != null);
		// Each property is registered with propertyUpdater and this instance as user data, so
		// later changes reach onUpdate for this object.
		cs.registerBooleanProperty(null, "mysql.allow_persistent", true, extensionId, ConfigurationAccess.ALL, propertyUpdater, cs.getConfigurationDisplayBooleanHandler(), this); //$NON-NLS-1$
		cs.registerIntegerProperty(null, "mysql.max_persistent", Integer.valueOf(-1), 0, ConfigurationAccess.ALL, propertyUpdater, cs.getConfigurationDisplayLinksHandler(), this); //$NON-NLS-1$
		cs.registerIntegerProperty(null, "mysql.max_links", Integer.valueOf(-1), extensionId, ConfigurationAccess.ALL, propertyUpdater, null, this); //$NON-NLS-1$
		cs.registerBooleanProperty(null, "mysql.trace_mode", false, extensionId, ConfigurationAccess.ALL, propertyUpdater, cs.getConfigurationDisplayBooleanHandler(), this); //$NON-NLS-1$
		cs.registerIntegerProperty(null, "mysql.connect_timeout", Integer.valueOf(60), extensionId, ConfigurationAccess.ALL, propertyUpdater, null, this); //$NON-NLS-1$
		cs.registerStringProperty(null, "mysql.default_port", "3306", extensionId, false, ConfigurationAccess.ALL, propertyUpdater, null, this);
		cs.registerStringProperty(null, "mysql.default_user", "ODBC", extensionId, false, ConfigurationAccess.ALL, propertyUpdater, null, this);
		cs.registerStringProperty(null, "mysql.default_host", "localhost", extensionId, false, ConfigurationAccess.ALL, propertyUpdater, null, this);
		cs.registerStringProperty(null, "mysql.default_password", "", extensionId, false, ConfigurationAccess.ALL, propertyUpdater, null, this);

		// register the resource types
		ResourceService resourceService = runtimeServices.getResourceService();
		// Five resource types are registered; the returned instances are compared by identity
		// everywhere else, so they must exist before any mysql function runs.
		pconnectionResourceType = resourceService.registerResourceType(PCONNECTION_DATA_RESOURCE);
		connectionResourceType = resourceService.registerResourceType(CONNECTION_DATA_RESOURCE);
		resultSetResourceType = resourceService.registerResourceType(RESULTSET_DATA_RESOURCE);
		blobResourceType = resourceService.registerResourceType(BLOB_RESOURCE);
		clobResourceType = resourceService.registerResourceType(CLOB_RESOURCE);

		VariableService variableService = getRuntimeServices().getVariableService();

		variableService.set(VariableScope.Constant, "MYSQL_CLIENT_COMPRESS", false, extensionId); //$NON-NLS-1$

		variableService.set(VariableScope.Constant, "MYSQL_CLIENT_IGNORE_SPACE", false, extensionId); //$NON-NLS-1$

		variableService.set(VariableScope.Constant, "MYSQL_CLIENT_INTERACTIVE", false, extensionId); //$NON-NLS-1$

		variableService.set(VariableScope.Constant, "MYSQL_CLIENT_SSL", false, extensionId); //$NON-NLS-1$

		// MYSQL_BOTH is 3, the sum of MYSQL_ASSOC and MYSQL_NUM; mysql_fetch_array treats any mode
		// other than 1 or 2 as both.
		variableService.set(VariableScope.Constant, "MYSQL_ASSOC", 1, extensionId); //$NON-NLS-1$

		variableService.set(VariableScope.Constant, "MYSQL_NUM", 2, extensionId); //$NON-NLS-1$

		variableService.set(VariableScope.Constant, "MYSQL_BOTH", 3, extensionId); //$NON-NLS-1$

		// Kept equal to the constants registered above; changing one side alone would make
		// mysql_fetch_array misread its mode argument.
		gMYSQL_ASSOC = 1;
		gMYSQL_NUM = 2;
	}

	/**
	 * Builds the extension information table
	 */
	public StringBuffer extensionInformation(RuntimeServices runtimeServices)
	{
		// Prep the output string
		StringBuffer buffer = new StringBuffer();

		// Builds the information table for the extension: a header, rows for the link counters and
		// the client version, then the configuration properties registered under the extension id.
		XAPIExtension extensionAnnotation = getClass().getAnnotation(XAPIExtension.class);

		int extensionId = runtimeServices.getExtensionManager().getExtensionId(extensionAnnotation.value());

		// Provide the table start

		InfoUtils.php_info_print_table_start(runtimeServices, buffer);

		// Table header

		InfoUtils.php_info_print_table_header(runtimeServices, buffer, new String[]
		{
				"MySQL Support", "enabled", } //$NON-NLS-1$ //$NON-NLS-2$

		);

		// num_persistent and num_links are printed as they stand in the instance fields.
		InfoUtils.php_info_print_table_row(runtimeServices, buffer, new String[]
		{
				"Active Persistent Links", Integer.toString(num_persistent), }, true
		); //$NON-NLS-1$ //$NON-NLS-2$

		InfoUtils.php_info_print_table_row(runtimeServices, buffer, new String[]
		{
				"Active Links", Integer.toString(num_links), }, true
		); //$NON-NLS-1$ //$NON-NLS-2$

		InfoUtils.php_info_print_table_row(runtimeServices, buffer, new String[]
		{
				"Client API version", JDBC_LIBRARY_VERSION, }, true
		); //$NON-NLS-1$ //$NON-NLS-2$

		InfoUtils.php_info_print_table_end(runtimeServices, buffer);

		// Print out the configuration properties

		InfoUtils.php_info_print_configuration_properties(runtimeServices, buffer, extensionId);

		return buffer;
	}

	/**
	 * Returns the ConnectionHolder stored as the implementation of a connection or
	 * persistent-connection resource; a null resource or any other resource type gives null after
	 * a debug log entry.
	 */
	private ConnectionHolder getConnectionHolder(Resource rs)
	{
		if ((rs == null) || !(rs instanceof Resource))
		{
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = new Object[]
				{
					rs
				};
				LOGGER.log(P8Level.DEBUG, "1538", inserts); //$NON-NLS-1$
			}
			return null;
		}
		if ((rs.getResourceType() != connectionResourceType) && (rs.getResourceType() != pconnectionResourceType))
		{
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = new Object[]
				{
					rs
				};
				LOGGER.log(P8Level.DEBUG, "1539", inserts); //$NON-NLS-1$
			}
			return null;
		}

		// The cast relies on connect storing a ConnectionHolder as the implementation of every
		// link resource it creates.
		ConnectionHolder ch = (ConnectionHolder) rs.getImplementation();
		return ch;

	}

	// exception handler for simple trace emission

	private void sqlException(String method, Exception e)
	{
		// Every exception is debug-logged, but only an SQLException is stored in last_error and
		// raised as a PHP warning; other exception types pass without a warning.
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[]
			{
					method, e.getMessage(),
			};
			LOGGER.log(P8Level.DEBUG, "1543", inserts); //$NON-NLS-1$
		}
		if (e instanceof SQLException)
		{
			last_error = e;
			Object[] inserts = new Object[]
			{
					method, e.getMessage(),
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.SqlException", inserts); //$NON-NLS-1$
		}
	}

	// exception handler for connection exceptions

	private void connectionException(String method, String host, Exception e)
	{
		// Turns a connection failure into a PHP warning: other exception types are only traced and
		// logged, while an SQLException is stored in last_error and reported as too many
		// connections, unknown host, cannot connect or a generic SQL error, tested in that order.
		if (trace_mode)
		{
			debugPrint("Exception in " + method + e.getMessage()); //$NON-NLS-1$
			debugPrint("Exception name is:" + e.getClass().getName());
			if (e.getCause() != null)
				debugPrint("Exception cause is:" + e.getCause().getClass().getName()); //$NON-NLS-1$
		}
		if (LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[]
			{
					method, e.getMessage(),
			};
			LOGGER.log(P8Level.DEBUG, "1543", inserts); //$NON-NLS-1$
		}
		if (e instanceof SQLException)
		{
			last_error = e;
			// Matched on the message text; the later cases are told apart by the type of the
			// exception's cause.
			if (e.getMessage().contains("Too many connections")) //$NON-NLS-1$
			{
				Object[] inserts = new Object[]
				{
						method, host,
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.TooManyConnections", inserts);
			}
			else if ((e.getCause() != null) && e.getCause() instanceof UnknownHostException) //$NON-NLS-1$
			{
				Object[] inserts = new Object[]
				{
						method, host,
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.UnknownHost", inserts); //$NON-NLS-1$
			}
			else if (((e.getCause() != null)) && ((e.getCause() instanceof ConnectException) || (e.getCause() instanceof SocketException))) //$NON-NLS-1$
			{
				Object[] inserts = new Object[]
				{
						method, host,
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.CannotConnect", inserts); //$NON-NLS-1$
			}
			else
			{
				Object[] inserts = new Object[]
				{
						method, e.getMessage(),
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.SqlException", inserts); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Checks the optional new_link and client_flags arguments from the end, then leaves host, user
	 * and password to connect_to_db, always for a non-persistent link. More than five arguments
	 * gives a warning and null.
	 */
	@XAPIFunction("mysql_connect")
	public void mysql_connect(RuntimeContext runtimeContext)
	{
		last_error = null;
		int params = runtimeContext.countArguments();
		boolean newconn = false;
		String method = "mysql_connect"; //$NON-NLS-1$
		int flags = 0;

		if (params > 5)
		{
			Object[] inserts = new Object[]
			{
					method, runtimeContext.countArguments(),
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.ConnectTooManyArgs", inserts); //$NON-NLS-1$

			runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
			return;
		}
		// The fifth argument holds the client flags; a string, object or resource there gives a
		// warning and null before anything else is read.
		if (params > 4)
		{
			Object flg = runtimeContext.getArgument(4);
			if (!(checkLongArg(method, 5, flg)))
			{
				runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
				return;
			}
			flags = getIntArg(runtimeContext, 4, true);
		}
		if (params > 3)
		{
			// argument three is the new connection flag, if set we always
			// create a new connection
			Object nc = runtimeContext.getArgument(3);
			if (!(checkLongArg(method, 4, nc)))
			{
				runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
				return;
			}
			// new_link accepts a boolean or a number, where any nonzero number counts as true;
			// true makes connect skip the cache lookup and open a fresh link.
			if (nc instanceof Boolean)
			{
				newconn = (Boolean) nc;
			}
			else
			{
				newconn = (runtimeContext.getIntegerArgument(3) != 0);
			}
		}
		if (trace_mode)
			debugPrint("mysql_connect:"); //$NON-NLS-1$
		// persistent is false here; mysql_pconnect is the only caller that passes true.
		connect_to_db(runtimeContext, method, false, newconn, flags);

	}

	/**
	 * Rejects arrays and resources with a warning naming the one-based argument position; every
	 * other value, objects included, passes.
	 */
	private boolean checkStringArg(String method, int argnum, Object arg)
	{
		if (arg instanceof XAPIArray)
		{
			Object[] inserts = new Object[]
			{
					method, argnum, "array", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadStringGiven", inserts); //$NON-NLS-1$
			return false;
		}
		else if (arg instanceof XAPIResource)
		{
			Object[] inserts = new Object[]
			{
					method, argnum, "resource", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadStringGiven", inserts); //$NON-NLS-1$
			return false;
		}
		else if (arg instanceof XAPIObject)
		{
			return true;
		}
		return true;
	}

	/**
	 * Rejects strings, objects and resources where a number is expected, warning with the
	 * one-based parameter number; booleans, numbers and null pass.
	 */
	private boolean checkLongArg(String function, int param, Object value)
	{
		if (value instanceof XAPIString)
		{
			Object[] inserts = new Object[]
			{
					function, param, "string", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadLongGiven", inserts); //$NON-NLS-1$
			return false;
		}
		else if (value instanceof XAPIObject)
		{
			Object[] inserts = new Object[]
			{
					function, param, "object", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadLongGiven", inserts); //$NON-NLS-1$
			return false;
		}
		else if (value instanceof XAPIResource)
		{
			Object[] inserts = new Object[]
			{
					function, param, "resource", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadLongGiven", inserts); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Starts from the configured defaults and overrides them with the arguments present: host for
	 * one argument, host and user for two, host, user and password for three to five. A failed
	 * type check gives null and an unusable host gives false. It then splits the host string,
	 * calls connect and returns the link resource or false.
	 */
	private void connect_to_db(RuntimeContext runtimeContext, String method, boolean persistent, boolean newconn, int flags)
	{
		String password = default_password;
		String username = default_user;
		String connection_name = default_host;
		String socket = default_socket;
		String host = ""; //$NON-NLS-1$
		Integer port = default_port_i;
		Integer timeout = connect_timeout;
		Resource connection_id = null;

		Object unm, pwd, con;

		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{

		case 0:
			break;
		case 1:
			con = runtimeContext.getArgument(0);
			if (!checkStringArg(method, 1, con))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			connection_name = verifyHostName(method, runtimeContext.getArgument(0));
			if (connection_name == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			break;

		case 2:
			unm = runtimeContext.getArgument(1);
			if (!checkStringArg(method, 2, unm))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			// A boolean user becomes "1" when true, following PHP's boolean to string conversion,
			// and leaves the default user when false.
			if (unm instanceof Boolean)
			{
				if ((Boolean) unm)
				{
					username = "1"; //$NON-NLS-1$
				}
			}
			else
			{
				username = runtimeContext.getStringArgument(1).getString();
				if ((username == null) || username.equals(""))
				{
					username = default_user;
				}
			}
			con = runtimeContext.getArgument(0);
			if (!checkStringArg(method, 1, con))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			connection_name = verifyHostName(method, runtimeContext.getArgument(0));
			if (connection_name == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			break;

		case 3:
		case 4:
		case 5:
			// WARNING passing a long
			pwd = runtimeContext.getArgument(2);
			if (!checkStringArg(method, 3, pwd))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			// WARNING logical to string
			if (pwd instanceof Boolean)
			{
				if ((Boolean) pwd)
				{
					password = "1"; //$NON-NLS-1$
				}
			}
			else
			{
				// Unlike the user, an empty password is kept as given; only a null one falls back
				// to default_password.
				password = runtimeContext.getStringArgument(2).getString();
				if (password == null)
				{
					password = default_password;
				}
			}
			unm = runtimeContext.getArgument(1);
			if (!checkStringArg(method, 2, unm))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			// WARNING logical to string
			if (unm instanceof Boolean)
			{
				if ((Boolean) unm)
				{
					username = "1"; //$NON-NLS-1$
				}
			}
			else
			{
				username = runtimeContext.getStringArgument(1).getString();
				if ((username == null) || username.equals(""))
				{
					username = default_user;
				}
			}
			con = runtimeContext.getArgument(0);
			// WARNING Long given
			if (!checkStringArg(method, 1, con))
			{
				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			connection_name = verifyHostName(method, runtimeContext.getArgument(0));
			if (connection_name == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			break;

		default:
			Object[] inserts2 = new Object[]
			{
					method, runtimeContext.countArguments(),
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.ConnectTooManyArgs", inserts2); //$NON-NLS-1$

			runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
			return;

		}

		// split host[:port][:socket]
		StringTokenizer st = new StringTokenizer(connection_name, ":"); //$NON-NLS-1$
		// StringTokenizer drops empty tokens, so the count covers the non-empty pieces between
		// colons: "localhost" gives one, "localhost:3307" or "localhost:/tmp/mysql.sock" two,
		// "localhost:3307:/tmp/mysql.sock" three. With any other count host stays the empty
		// string.
		switch (st.countTokens())
		{
		// With no colon the whole name is the host, and the configured port and socket are kept.
		case 1:
			// default host and port
			host = connection_name;
			break;

		case 2:
			String temp = st.nextToken();
			if (temp.length() != 0)
				host = temp;
			temp = st.nextToken();
			// A second piece containing a slash is a socket path rather than a port, and the port
			// keeps its default.
			if (temp.contains("/"))
			{
				socket = temp;
				break;
			}
			// Read like C atoi, as PHP does: "3306x" gives 3306, "abc" gives 0; 0 keeps the default port.
			int tempport = runtimeContext.createValue().setString(temp).getInteger();
			if (tempport != 0)
				port = tempport;
			break;

		// With three pieces the order is host, port, socket; a port that reads as 0 keeps the
		// default.
		case 3:
			temp = st.nextToken();
			if (temp.length() != 0)
				host = temp;
			temp = st.nextToken();
			tempport = runtimeContext.createValue().setString(temp).getInteger();
			if (tempport != 0)
				port = tempport;
			temp = st.nextToken();
			socket = temp;
			break;

		}

		try
		{
			// The timeout is given in seconds, so the default 60 becomes 60000 milliseconds; a
			// persistent link is only requested when mysql.allow_persistent is also on, otherwise
			// mysql_pconnect gets an ordinary link.
			connection_id = connect(host, port, socket, username, password, timeout * 1000, flags, newconn, persistent && allow_persistent);

		}
		catch (Exception e)
		{
			// connect can also return null without throwing, after warning about a link limit, so
			// both paths end in the false result below.
			connectionException(method, host, e);
		}

		if (connection_id != null)
		{
			result.setResource(connection_id);
			runtimeContext.setReturnValue(result);
		}
		else
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
		}
	}

	/**
	 * Joins the prefix and every map value with underscores, in the map's iteration order; maps
	 * filled with the same keys in the same order iterate alike, so equal settings give equal
	 * keys. The values include the password, which is why connect traces a masked copy.
	 */
	private static String getHash(String prefix, Map<String, Object> input)
	{
		Collection<Object> vals = input.values();
		String retval = prefix;
		for (Object val : vals)
		{
			retval += "_"; //$NON-NLS-1$
			retval += val.toString();
		}
		return retval;
	}

	// establish a default connection to the database
	private ConnectionHolder default_connect(String method)
	{
		// Opens or reuses a non-persistent link built only from configured defaults and no flags,
		// for functions that need a link when none exists. Any exception, including one caused by
		// connect returning null, ends in the catch and gives null.
		try
		{
			if (trace_mode)
				debugPrint("default_connect:"); //$NON-NLS-1$
			Resource r = connect(default_host, default_port_i, default_socket, default_user, default_password, connect_timeout * 1000, null, false, false);
			return (ConnectionHolder) r.getImplementation();
		}
		catch (Exception e)
		{
			sqlException(method, e);
			return null;
		}

	}

	/**
	 * Opens or reuses a link. The settings map serves both as the driver's data source
	 * configuration and, through getHash, as the cache key; unless newconn is set, an open cached
	 * link with the same key is returned. Otherwise the link limits are checked, a JDBC connection
	 * is opened, wrapped in a ConnectionHolder and a link resource, cached, and made the last
	 * connection.
	 */
	private Resource connect(String connection_name, int port, String socket, String user, String password, int timeout, Object flags, boolean newconn, boolean persistent) throws Exception
	{
		DataSource jdsc;
		ConnectionHolder ch;
		Resource rsreturn;
		Connection cs;

		Map<String, Object> keys = new HashMap<String, Object>();
		// Every entry here is a data source property for the driver, and any change to them also
		// changes the cache key, so links with different settings are never shared.
		keys.put("serverName", connection_name); //$NON-NLS-1$
		keys.put("socket", socket); //$NON-NLS-1$
		keys.put("port", Integer.valueOf(port)); //$NON-NLS-1$
		keys.put("user", user); //$NON-NLS-1$
		keys.put("jdbc-timeout", timeout); //$NON-NLS-1$
		keys.put("jdbcCompliantTruncation", false); //$NON-NLS-1$
		keys.put("useOldAliasMetadataBehavior", true); //$NON-NLS-1$
		keys.put("password", password); //$NON-NLS-1$
		// The driver runs in Unicode mode with the Java charset mapped from utf8, which is UTF-8.
		keys.put("useUnicode", true); //$NON-NLS-1$
		keys.put("characterEncoding", convertToJavaEncoding("utf8")); //$NON-NLS-1$ //$NON-NLS-2$
		ConfigurationService cons = this.getRuntimeServices().getConfigurationService();
		if (cons != null)
		{
			// When open_basedir is set, loading local files through the connection is switched
			// off.
			String base = cons.getStringProperty(null, "open_basedir");
			if ((base != null) && (base.length() != 0))
			{
				keys.put("allowLoadLocalInfile", false); //$NON-NLS-1$
			}
		}
		keys.put("yearIsDateType", false); //$NON-NLS-1$

		// The driver's data source class, which DataSourceFactory instantiates and configures from
		// the key map.
		String clazz = "com.mysql.jdbc.jdbc2.optional.MysqlDataSource"; //$NON-NLS-1$

		// we use the hash name to cache connections
		String hash = getHash(persistent ? PCONNECTION_DATA_RESOURCE : CONNECTION_DATA_RESOURCE, keys);
		// the trace output uses a copy of the hash without the password
		Map<String, Object> traceKeys = new HashMap<String, Object>(keys);
		traceKeys.put("password", "****"); //$NON-NLS-1$ //$NON-NLS-2$
		String traceHash = getHash(persistent ? PCONNECTION_DATA_RESOURCE : CONNECTION_DATA_RESOURCE, traceKeys);
		rsreturn = null;
		// if we are not forcing a new connection, try to find the connection in
		// the cache
		if (!newconn)
		{
			// A cached entry is reused only if it is a link resource whose holder has a connection
			// that is not closed; otherwise control falls through and a new link is stored under
			// the same hash.
			rsreturn = connectionPool.get(hash);
			if ((rsreturn != null) && ((rsreturn.getResourceType() == connectionResourceType) || (rsreturn.getResourceType() == pconnectionResourceType)))
			{
				ch = getConnectionHolder(rsreturn);
				if (ch != null)
				{
					cs = ch.getConnection();
					if (cs != null)
					{
						if (!cs.isClosed())
						{
							// Reusing a cached link also makes it the default for later calls that
							// pass no link.
							last_connection = hash;
							if (trace_mode)
							{
								debugPrint("Connection located in cache for " + traceHash + " ( " + rsreturn.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
							return rsreturn;
						}
						else
						{
							if (trace_mode)
							{
								debugPrint("A closed connection found in the cache for " + traceHash + " ( " + rsreturn.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
						}
					}
					else
					{
						if (trace_mode)
						{
							debugPrint("A resource with a null connection found in the cache for " + traceHash + " ( " + rsreturn.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					}
				}
			}
			else
			{
				if (trace_mode)
				{
					debugPrint("No connection found in cache for " + traceHash); //$NON-NLS-1$
				}
			}
		}
		// count the number of connections and check against the configured
		// number allowed
		int links = connectionPool.size();
		// The limit counts every cached entry, persistent ones included; with mysql.max_links at 2
		// and two cached links, a third link with other settings is refused with a warning and
		// null, while -1 never refuses.
		if ((max_links >= 0) && (links >= max_links))
		{
			Object[] inserts = new Object[]
			{
					persistent ? "mysql_pconnect" : "mysql_connect", links, //$NON-NLS-1$ //$NON-NLS-2$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.TooManyLinks", inserts); //$NON-NLS-1$
			return null;
		}

		// count the number of persistent connections and check against the
		// configured number allowed
		if (persistent)
		{
			// Persistent requests must also pass the separate persistent count; an ordinary link
			// skips this check.
			links = connectionPool.persistentSize();
			if ((max_persistent >= 0) && (links >= max_persistent))
			{
				Object[] inserts = new Object[]
				{
						"mysql_pconnect", links, //$NON-NLS-1$
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.TooManyPersistentLinks", inserts); //$NON-NLS-1$
				return null;
			}
		}

		// short of any precluding errors we attempt to make the connection
		// through the datasource factory
		jdsc = DataSourceFactory.getDatasource(keys, clazz);
		// A failure to connect throws out of connect, and connect_to_db turns the exception into a
		// warning through connectionException.
		cs = jdsc.getConnection();
		// the driver then keeps the information string that mysql_info returns
		DataSourceFactory.setValue(cs, "readInfoMsgEnabled", true); //$NON-NLS-1$

		ch = null;
		// create a connection holder
		ch = new ConnectionHolder(cs, jdsc, persistent);
		// bind it to a resource
		if (persistent)
		{
			// The persistent flag given to the holder is what mysql_close later tests to leave
			// persistent links open; both resource kinds name connectionDispose as their disposal
			// method.
			rsreturn = pconnectionResourceType.createResource(null, true, ch, "connectionDispose"); //$NON-NLS-1$
		}
		else
		{
			rsreturn = connectionResourceType.createResource(null, false, ch, "connectionDispose"); //$NON-NLS-1$
		}
		// place it in the cache
		if (rsreturn != null)
		{
			// Only a created resource is cached and becomes last_connection.
			connectionPool.put(hash, rsreturn, persistent);
			if (trace_mode)
			{
				debugPrint("Got a new connection for " + traceHash + " ( " + rsreturn.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// set the default connection
			last_connection = hash;
		}

		return rsreturn;
	}

	/**
	 * Like mysql_connect but with at most four arguments, flags in the fourth and never a forced
	 * new link, so an open cached persistent link with the same settings is always reused.
	 */
	@XAPIFunction("mysql_pconnect")
	public void mysql_pconnect(RuntimeContext runtimeContext)
	{
		last_error = null;
		int params = runtimeContext.countArguments();
		String method = "mysql_pconnect"; //$NON-NLS-1$
		int flags = 0;

		if (params > 4)
		{
			Object[] inserts = new Object[]
			{
					method, runtimeContext.countArguments(),
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.ConnectTooManyArgs", inserts); //$NON-NLS-1$
			runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
			return;
		}

		if (params > 3)
		{
			Object flg = runtimeContext.getArgument(3);
			if (!(checkLongArg(method, 4, flg)))
			{
				runtimeContext.setReturnValue(runtimeContext.createValue().setNull());
				return;
			}
			flags = getIntArg(runtimeContext, 3, true);
		}
		if (trace_mode)
			debugPrint("mysql_pconnect:"); //$NON-NLS-1$
		connect_to_db(runtimeContext, method, true, false, flags);

	}

	/**
	 * Closes the given link or, without an argument, the last connection; a persistent link is
	 * left open yet reported with true. On success the JDBC connection is closed, the entry leaves
	 * the pool and last_connection is cleared if it named this link, so a later call without a
	 * link opens a default one.
	 */
	@XAPIFunction("mysql_close")
	public void mysql_close(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		int params = runtimeContext.countArguments();
		if (params > 1)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		Resource rescon = null;
		if (params == 1)
		{
			Object arg1 = runtimeContext.getArgument(0);
			// A non-resource argument gives a warning and false, while a resource of another type
			// is caught below and gives null.
			if (!(arg1 instanceof XAPIResource))
			{
				Object[] errors = new Object[]
				{
					"mysql_close", //$NON-NLS-1$
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLink", errors); //$NON-NLS-1$
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				if (trace_mode)
				{
					debugPrint("mysql_close found an odd resource"); //$NON-NLS-1$
				}
				return;
			}
			rescon = ((XAPIResource) arg1).getResource();
			if (trace_mode)
			{
				debugPrint("mysql_close  closes " + rescon.getInstanceId()); //$NON-NLS-1$
			}
		}
		else if (last_connection != null)
		{
			rescon = connectionPool.get(last_connection);
			if (trace_mode)
			{
				debugPrint("mysql_close the default connection " + rescon.getInstanceId()); //$NON-NLS-1$
			}
		}
		if (rescon == null)
		{
			if (trace_mode)
			{
				debugPrint("mysql_close found a null resource to close"); //$NON-NLS-1$
			}
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		else if ((rescon.getResourceType() != connectionResourceType) && (rescon.getResourceType() != pconnectionResourceType))
		{
			if (trace_mode)
			{
				debugPrint("mysql_close found a resource of the wrong type"); //$NON-NLS-1$
			}
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		ConnectionHolder c = getConnectionHolder(rescon);
		if (c.isPermanent())
		{
			// ignore requests to close persistent links
			if (trace_mode)
			{
				debugPrint("mysql_close is not closing a permanent link ( " + rescon.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			result.setBoolean(true);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			Connection cs = c.getConnection();
			cs.close();
			// The comparison is by resource identity, so closing some other link keeps the default
			// link in place.
			if (last_connection != null)
			{
				Resource latest = connectionPool.get(last_connection);
				if ((latest != null) && (latest == rescon))
				{
					last_connection = null;
				}
			}
			if (trace_mode)
			{
				debugPrint("mysql_close removes from cache ( " + rescon.getInstanceId() + " ) "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Removing the pool entry frees a slot counted against mysql.max_links.
			connectionPool.remove(rescon);
			result.setBoolean(true);
		}
		catch (SQLException e)
		{
			sqlException("mysql_close", e); //$NON-NLS-1$
			result.setBoolean(false);
		}
		runtimeContext.setReturnValue(result);
		return;

	}

	/**
	 * Resolves the link for a function whose full argument count is params, with the link last:
	 * with params arguments it comes from that argument, with params - 1 the last connection is
	 * used, opening a default one if none exists, and any other count is a parameter-count error
	 * with null. A missing, connectionless or closed link raises a warning and leaves false in
	 * result, which callers return unchanged.
	 */
	private ConnectionHolder retrieveConnectionHolder(RuntimeContext runtimeContext, XAPIValue result, String method, int params)
	{
		ConnectionHolder c = null;
		int id = 0;
		// retrieve the resource from the parameters
		if (runtimeContext.countArguments() == params)
		{
			Object arg1 = runtimeContext.getArgument(params - 1);
			if (arg1 instanceof XAPIResource)
			{
				Resource res = ((XAPIResource) arg1).getResource();
				if ((res.getResourceType() == connectionResourceType) || (res.getResourceType() == pconnectionResourceType))
				{
					c = getConnectionHolder(res);
					id = res.getInstanceId();
				}
			}
		}
		else if (runtimeContext.countArguments() == params - 1)
		{
			// use the last connection handle if available
			if (last_connection == null)
			{
				// On success default_connect sets last_connection through connect, which is why
				// the test below runs even after this branch and reads the holder back from the
				// pool.
				c = default_connect(method);
			}
			if (last_connection != null)
			{
				Resource res = connectionPool.get(last_connection);
				if (res != null)
				{
					c = (ConnectionHolder) res.getImplementation();
					id = res.getInstanceId();
				}
			}
		}
		else
		{
			wrongParameterCount();
			result.setNull();
			return null;
		}

		// verify the validity of the resource/connection holder
		try
		{
			// The warning depends on how the link was chosen: a bad explicit link is InvalidLink,
			// a failed implicit one NoEstablishLink.
			if ((c == null) || (c.getConnection() == null))
			{
				if (LOGGER.isLoggable(P8Level.DEBUG))
				{
					Object[] inserts = new Object[]
					{
						method,
					};
					LOGGER.log(P8Level.DEBUG, "1540", inserts); //$NON-NLS-1$
				}

				Object[] inserts = new Object[]
				{
					method,
				};
				if (runtimeContext.countArguments() == params)
				{
					getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLink", inserts);
				}
				else
				{
					getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.NoEstablishLink", inserts);
				}
				result.setBoolean(false);
				return null;
			}
			else if (c.getConnection().isClosed())
			{
				if (LOGGER.isLoggable(P8Level.DEBUG))
				{
					Object[] inserts = new Object[]
					{
						method,
					};
					LOGGER.log(P8Level.DEBUG, "1540", inserts); //$NON-NLS-1$
				}
				Object[] inserts = new Object[]
				{
						method, id,
				};
				// A closed link is reported with its resource instance id, which stays 0 when no
				// resource was found.
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt", inserts); //$NON-NLS-1$

				result.setBoolean(false);
				return null;
			}
		}
		catch (SQLException e)
		{
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = new Object[]
				{
					method,
				};
				LOGGER.log(P8Level.DEBUG, "1540", inserts); //$NON-NLS-1$
			}
			Object[] inserts = new Object[]
			{
				method,
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLink", inserts);
			result.setBoolean(false);
			return null;
		}

		// return the intact connection holder
		return c;
	}

	// extended interface functions

	// mysql string/statement executors

	@XAPIFunction("mysql_select_db")
	public void mysql_select_db(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		// The database name is the first argument and the optional link the second, hence params
		// 2.
		ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_select_db", 2); //$NON-NLS-1$
		if (ch == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}
		Connection c = ch.getConnection();

		// perform the database switch
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}
		String db = getStringArg(runtimeContext.getArgument(0));
		try
		{
			// setCatalog switches the session's default database; a failure is stored in
			// last_error and gives false without a warning.
			c.setCatalog(db);
			result.setBoolean(true);
		}
		catch (SQLException e)
		{
			last_error = e;
			result.setBoolean(false);
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_create_db")
	public void mysql_create_db(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		ConnectionHolder ch = null;

		// Resolves the link inline instead of through retrieveConnectionHolder, so a bad or
		// missing link gives false without a warning, and an argument that is not a link resource
		// leaves ch null.
		switch (runtimeContext.countArguments())
		{

		case 1:
			// use the last connection handle if available
			if (last_connection == null)
			{
				// With no last connection a default link is opened; if that fails the result is
				// false.
				ch = default_connect("mysql_create_db"); //$NON-NLS-1$
			}
			else
			{
				Resource res = connectionPool.get(last_connection);
				if (res != null)
				{
					ch = (ConnectionHolder) res.getImplementation();
				}
			}
			break;

		case 2:
			Object arg1 = runtimeContext.getArgument(1);
			if (arg1 instanceof XAPIResource)
			{
				Resource res = ((XAPIResource) arg1).getResource();
				if ((res.getResourceType() != connectionResourceType) && (res.getResourceType() != pconnectionResourceType))
				{
					break;
				}

				ch = getConnectionHolder(res);
			}
			break;

		default:
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		if (ch == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		Connection c = ch.getConnection();
		if (c == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			// The name is passed through quoteIdentifier, so a backtick inside it is doubled and
			// the whole name stays one identifier.
			String command = "CREATE DATABASE " + quoteIdentifier(getStringArg(runtimeContext.getArgument(0))); //$NON-NLS-1$

			Statement s = c.createStatement();

			s.executeUpdate(command);
			result.setBoolean(true);
			runtimeContext.setReturnValue(result);
			return;
		}
		catch (SQLException e)
		{
			last_error = e;
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

	}

	/**
	 * Same link resolution as mysql_create_db, but a wrong argument count gives null rather than
	 * false.
	 */
	@XAPIFunction("mysql_drop_db")
	public void mysql_drop_db(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		ConnectionHolder ch = null;

		switch (runtimeContext.countArguments())
		{

		case 1:
			// use the last connection handle if available
			if (last_connection == null)
			{
				ch = default_connect("mysql_drop_db"); //$NON-NLS-1$
			}
			else
			{
				Resource res = connectionPool.get(last_connection);
				if (res != null)
				{
					ch = (ConnectionHolder) res.getImplementation();
				}
			}
			break;

		case 2:
			Object arg1 = runtimeContext.getArgument(1);
			if (arg1 instanceof XAPIResource)
			{
				Resource res = ((XAPIResource) arg1).getResource();
				if ((res.getResourceType() != connectionResourceType) && (res.getResourceType() != pconnectionResourceType))
				{
					break;
				}
				ch = getConnectionHolder(res);
			}
			break;

		default:
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		if (ch == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		Connection c = ch.getConnection();
		if (c == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			String command = "DROP DATABASE " + quoteIdentifier(getStringArg(runtimeContext.getArgument(0))); //$NON-NLS-1$

			Statement s = c.createStatement();

			s.executeUpdate(command);
			result.setBoolean(true);
			runtimeContext.setReturnValue(result);
			return;
		}
		catch (SQLException e)
		{
			last_error = e;
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

	}

	// mysql table query component

	@XAPIFunction("mysql_query")
	public void mysql_query(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		// More than two arguments gives null before any link is looked up.
		if (runtimeContext.countArguments() > 2)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		// retrieve the resource from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_query", 2); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		// The query text is the first argument; an empty string makes callQuery return false
		// without running anything.
		String query = getStringArg(runtimeContext.getArgument(0));
		executeQuery(runtimeContext, c, query);

	}

	/**
	 * Runs the query into a fresh value and makes it the function's return value.
	 */
	private void executeQuery(RuntimeContext runtimeContext, ConnectionHolder connection, String query)
	{
		XAPIValue result = runtimeContext.createValue();
		callQuery(connection, query, result);
		runtimeContext.setReturnValue(result);
	}

	/**
	 * Runs one SQL string and picks the result by the first four letters of its statement: SELECT,
	 * SHOW, DESCRIBE and EXPLAIN give a result resource, INSERT, UPDATE, REPLACE and DELETE record
	 * the affected count and give true, anything else gives true. Errors store last_error and give
	 * false. The info string is cleared first and refreshed after updates, for mysql_info.
	 */
	private void callQuery(ConnectionHolder connection, String query, XAPIValue result)
	{
		Statement s = null;
		try
		{
			if ((query == null) || query.equals(""))
			{
				result.setBoolean(false);
				return;
			}
			Connection c = connection.getConnection();
			if (c == null)
			{
				result.setBoolean(false);
				return;
			}

			// skip leading comments and non-letters

			int index = 0;
			boolean incomment = false;
			int len = query.length();
			while (index < len)
			{
				if ((index < (len - 1)) && (query.charAt(index) == '/') && (query.charAt(index + 1) == '*'))
				{
					index += 2;
					incomment = true;
				}
				if (incomment)
				{
					if ((index < (len - 1)) && (query.charAt(index) == '*') && (query.charAt(index + 1) == '/'))
					{
						index += 2;
						incomment = false;
						continue;
					}
					else
					{
						index++;
						continue;
					}
				}
				if (Character.isLetter(query.charAt(index)))
				{
					break;
				}
				index++;
			}

			// A query with no letter outside comments, such as "123", gives false without being
			// run.
			if (index == len)
			{
				result.setBoolean(false);
				return;
			}
			String command = null;
			try
			{
				// Takes four characters starting at the first letter; when fewer remain, as in
				// "SET", substring throws and the whole query becomes the command, which then
				// reaches the final branch.
				command = query.substring(index, index + 4);
			}
			catch (IndexOutOfBoundsException e)
			{
				command = query;
			}

			// run the query
			connection.setInfo(null);
			// Clearing the info first means mysql_info gives false after a statement that stores
			// no new info.
			s = c.createStatement();
			// if this is a select statement, get the result set
			if (command.equalsIgnoreCase("SELE") || command.equalsIgnoreCase("SHOW") || command.equalsIgnoreCase("DESC") || command.equalsIgnoreCase("EXPL")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{
				// execute is used for the row-returning kinds, and getResultSet can still be null,
				// which gives false.
				s.execute(query);
				ResultSet rs = s.getResultSet();
				if (rs != null)
				{
					// create a new resource
					Resource res = resultSetResourceType.createResource(null, false, new ResultSetHolder(this, rs), "resultSetDispose"); //$NON-NLS-1$
					// The cursor starts before the first row so the first fetch returns row one;
					// the resource owns the result set through ResultSetHolder and is disposed
					// with resultSetDispose.
					rs.beforeFirst();
					if (trace_mode)
					{
						debugPrint("query created resource " + res.getInstanceId() + " wrapping result set " + rs.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					// set the result as the resource
					result.setResource(res);
					// The statement stays open for its result set; the resource's disposal closes it.
					s = null;
					return;

				}
				result.setBoolean(false);
				return;
			}
			else if (command.equalsIgnoreCase("INSE") || // insert //$NON-NLS-1$
					command.equalsIgnoreCase("UPDA") || // update //$NON-NLS-1$
					command.equalsIgnoreCase("REPL") || // replace //$NON-NLS-1$
					command.equalsIgnoreCase("DELE") //$NON-NLS-1$
			)
			{
				// Only these four statement kinds update the affected-row count; other statements
				// leave the previous count in place.
				s.executeUpdate(query);
				connection.setInfo(serverInfo(s));
				connection.setAffected(s.getUpdateCount());
				result.setBoolean(true);
				return;
			}
			else
			{
				// Errors in other statements are caught here, storing last_error without touching
				// the affected count.
				try
				{
					s.executeUpdate(query);
					connection.setInfo(serverInfo(s));
					result.setBoolean(true);
					return;
				}
				catch (SQLException e)
				{
					if (LOGGER.isLoggable(P8Level.DEBUG))
					{
						Object[] inserts = new Object[]
						{
								e.getErrorCode(), e.getMessage(),
						};
						LOGGER.log(P8Level.DEBUG, "1544", inserts); //$NON-NLS-1$
					}
					last_error = e;
					result.setBoolean(false);
					return;
				}

			}
		}
		catch (SQLException e)
		{
			// An error in the select or update branches sets the affected count to -1, which
			// mysql_affected_rows then reports.
			last_error = e;
			connection.setAffected(-1);
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = new Object[]
				{
						e.getErrorCode(), e.getMessage(),
				};
				LOGGER.log(P8Level.DEBUG, "1545", inserts); //$NON-NLS-1$
			}
			result.setBoolean(false);
			return;
		}
		finally
		{
			// The statement is closed on every exit except after a result resource was made, where
			// s was set to null; close errors are ignored.
			try
			{
				if (s != null)
					s.close();
			}
			catch (SQLException e)
			{
			}
		}

	}

	/**
	 * The information string of the statement's last update, or null. The driver keeps it on a
	 * result that it does not hand out.
	 */
	private static String serverInfo(Statement s)
	{
		// Looks up a non-public method of the MySQL driver's statement class by name, makes it
		// accessible and calls getServerInfo on what it returns; any missing class or method, or
		// any other failure, gives null, and mysql_info then reports false.
		try
		{
			Method m = Class.forName("com.mysql.jdbc.StatementImpl").getDeclaredMethod("getResultSetInternal"); //$NON-NLS-1$ //$NON-NLS-2$
			m.setAccessible(true);
			Object rs = m.invoke(s);
			return (String) rs.getClass().getMethod("getServerInfo").invoke(rs); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Runs exactly as mysql_query, so its result is buffered like any other query.
	 */
	@XAPIFunction("mysql_unbuffered_query")
	public void mysql_unbuffered_query(RuntimeContext runtimeContext)
	{
		mysql_query(runtimeContext);
	}

	/**
	 * Takes a database, a query and an optional link, switches the link's default database and
	 * then runs the query; the switch stays in effect on the link afterwards. A failed switch
	 * raises a warning through sqlException.
	 */
	@XAPIFunction("mysql_db_query")
	public void mysql_db_query(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{

		case 2:
		case 3:

			// params is 3 because the link, when given, is the third argument.
			ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_db_query", 3); //$NON-NLS-1$
			if (ch == null)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			Connection c = ch.getConnection();

			// perform the database switch
			if (c == null)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			String db = getStringArg(runtimeContext.getArgument(0));
			try
			{
				c.setCatalog(db);

			}
			catch (SQLException e)
			{
				sqlException("mysql_db_query", e); //$NON-NLS-1$
				result.setBoolean(false);
				return;
			}
			// get the query
			String query = getStringArg(runtimeContext.getArgument(1));
			executeQuery(runtimeContext, ch, query);
			return;
		default:
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;

		}
	}

	// mysql information functions

	@XAPIAliases("mysql_listdbs")
	@XAPIFunction("mysql_list_dbs")
	public void mysql_list_dbs(RuntimeContext runtimeContext)
	{
		// Runs SHOW DATABASES on the link and returns its result resource; the optional link is
		// the only argument.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_list_dbs", 1); //$NON-NLS-1$

		if (ch == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		callQuery(ch, "SHOW DATABASES", result); //$NON-NLS-1$
		runtimeContext.setReturnValue(result);
	}

	@XAPIFunction("mysql_list_tables")
	public void mysql_list_tables(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int i = runtimeContext.countArguments();

		if ((i > 2) || (i < 1))
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_list_tables", 2); //$NON-NLS-1$

		if (ch == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		String db_name = getStringArg(runtimeContext.getArgument(0));

		// The database name is quoted, so db becomes `db` and SHOW TABLES lists that schema only.
		String command = "SHOW TABLES FROM " + quoteIdentifier(db_name); //$NON-NLS-1$
		callQuery(ch, command, result);
		runtimeContext.setReturnValue(result);

	}

	@XAPIFunction("mysql_list_fields")
	public void mysql_list_fields(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int i = runtimeContext.countArguments();

		if ((i > 3) || (i < 2))
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_list_tables", 3); //$NON-NLS-1$

		if (ch == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		String db_name = getStringArg(runtimeContext.getArgument(0));
		String tb_name = getStringArg(runtimeContext.getArgument(1));

		// SHOW COLUMNS yields one row per column of the table, with the table and database names
		// both quoted.
		String command = "SHOW COLUMNS FROM " + quoteIdentifier(tb_name) + " FROM " + quoteIdentifier(db_name); //$NON-NLS-1$ //$NON-NLS-2$
		callQuery(ch, command, result);
		runtimeContext.setReturnValue(result);

	}

	@XAPIFunction("mysql_list_processes")
	public void mysql_list_processes(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int i = runtimeContext.countArguments();

		if ((i > 1) || (i < 0))
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ConnectionHolder ch = retrieveConnectionHolder(runtimeContext, result, "mysql_list_tables", 1); //$NON-NLS-1$

		if (ch == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		// The process list comes back as an ordinary result resource, read with the fetch
		// functions.
		String command = "SHOW PROCESSLIST"; //$NON-NLS-1$
		callQuery(ch, command, result);
		runtimeContext.setReturnValue(result);

	}

	/**
	 * Classifies the link argument of mysql_error and mysql_errno: -1 for a non-resource, the
	 * resource instance id for a resource of the wrong type or with a closed or missing
	 * connection, and 0 for an open link. Callers treat any nonzero value as a bad link and raise
	 * a warning with it.
	 */
	private int checkErrorError(RuntimeContext runtimeContext)
	{
		// verify the resource
		Object arg1 = runtimeContext.getArgument(0);

		if (!(arg1 instanceof XAPIResource))
		{
			return -1;
		}
		Resource conn = ((XAPIResource) arg1).getResource();
		if ((conn.getResourceType() != connectionResourceType) && (conn.getResourceType() != pconnectionResourceType))
		{
			return conn.getInstanceId();
		}
		ConnectionHolder c = getConnectionHolder(conn);

		try
		{
			if ((c == null) || c.getConnection().isClosed())
			{
				return conn.getInstanceId();
			}
		}
		catch (SQLException e)
		{
			return conn.getInstanceId();
		}
		return 0;
	}

	/**
	 * Reports last_error, which most functions clear on entry, so it describes the most recent
	 * failing call. Without arguments it gives false if no link was ever opened and an empty
	 * string when no SQL error is stored; with one argument it first checks that argument is an
	 * open link.
	 */
	@XAPIFunction("mysql_error")
	public void mysql_error(RuntimeContext runtimeContext)
	{
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 0:
			if (last_error != null)
			{
				if (last_error instanceof SQLException)
				{
					result.setString(last_error.getMessage());
				}
				else
				{
					if (last_connection == null)
					{
						result.setBoolean(false);
					}
					else
					{
						result.setString(""); //$NON-NLS-1$
					}
				}
			}
			else
			{
				if (last_connection == null)
				{
					result.setBoolean(false);
				}
				else
				{
					result.setString(""); //$NON-NLS-1$
				}

			}
			break;

		case 1:
			int error = checkErrorError(runtimeContext);
			if (error != 0)
			{
				Object[] inserts = new Object[]
				{
						"mysql_error", error, }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt", inserts); //$NON-NLS-1$

				result.setBoolean(false);
			}
			else
			{
				if (last_error != null)
				{

					result.setString(last_error.getMessage());
				}
				else
				{
					result.setString(""); //$NON-NLS-1$
				}
			}
			break;

		default:
			result.setNull();

		}
		runtimeContext.setReturnValue(result);
		return;

	}

	/**
	 * Makes the same decisions as mysql_error but returns the SQLException's vendor error code, 0
	 * where mysql_error gives an empty string, and false where it gives false.
	 */
	@XAPIFunction("mysql_errno")
	public void mysql_errno(RuntimeContext runtimeContext)
	{
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 0:
			if (last_error != null)
			{
				if (last_error instanceof SQLException)
				{
					int value = ((SQLException) last_error).getErrorCode();
					result.setInteger(value);
				}
				else
				{
					if (last_connection == null)
					{
						result.setBoolean(false);
					}
					else
					{
						result.setInteger(0);
					}
				}
			}
			else
			{
				if (last_connection == null)
				{
					result.setBoolean(false);
				}
				else
				{
					result.setInteger(0);
				}
			}
			break;

		case 1:
			int error = checkErrorError(runtimeContext);
			if (error != 0)
			{
				Object[] inserts = new Object[]
				{
						"mysql_errno", error, }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt", inserts); //$NON-NLS-1$
				result.setBoolean(false);
			}
			else
			{
				if ((last_error != null) && (last_error instanceof SQLException))
				{

					int value = ((SQLException) last_error).getErrorCode();
					result.setInteger(value);
				}
				else
				{
					result.setInteger(0);
				}
			}
			break;

		default:
			result.setNull();

		}
		runtimeContext.setReturnValue(result);
		return;

	}

	// mysql insert/update functions

	@XAPIFunction("mysql_affected_rows")
	public void mysql_affected_rows(RuntimeContext runtimeContext)
	{
		// Returns the count stored on the holder by the last INSERT, UPDATE, REPLACE or DELETE run
		// through callQuery, or -1 after a failing select or update branch.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		if (runtimeContext.countArguments() > 1)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_affected_rows", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}
		result.setInteger(c.getAffected());
		runtimeContext.setReturnValue(result);
	}

	@XAPIFunction("mysql_insert_id")
	public void mysql_insert_id(RuntimeContext runtimeContext)
	{
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_insert_id", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		int value;
		try
		{
			// The server keeps LAST_INSERT_ID per connection, so the query must run on the link
			// that did the insert; getInt narrows the value to an int.
			Statement s = c.getConnection().createStatement();

			// execute the query on the stored connection
			ResultSet rs = s.executeQuery("SELECT LAST_INSERT_ID();");
			rs.next();
			value = rs.getInt(1);
			result.setInteger(value);
			rs.close();
			s.close();
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_insert_id", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);

	}

	/**
	 * Turns an argument into a Java string: null gives "", an XAPIString its contents and any
	 * other value its toString form.
	 */
	private String getStringArg(Object arg)
	{
		if (arg == null)
		{
			return ""; //$NON-NLS-1$
		}
		if (arg instanceof XAPIString)
			return ((XAPIString) arg).getString();
		if (arg instanceof XAPIArray)
			return ((XAPIArray) arg).toString();
		if (arg instanceof XAPIResource)
			return ((XAPIResource) arg).toString();
		return arg.toString();
	}

	/**
	 * Converts the host argument as PHP would: true gives "1", false and null the empty host,
	 * numbers their string form, strings themselves and objects the empty host. An integer 0
	 * raises a cannot-connect warning and gives null, as does any other type without a warning;
	 * callers turn null into false.
	 */
	private String verifyHostName(String method, Object arg)
	{
		if (arg == null)
		{
			return ""; //$NON-NLS-1$
		}
		if (arg instanceof Boolean)
		{
			if ((Boolean) arg)
			{
				return "1"; //$NON-NLS-1$
			}
			return ""; //$NON-NLS-1$
		}
		if (arg instanceof Integer)
		{
			if (((Integer) arg).intValue() == 0)
			{
				Object[] inserts = new Object[]
				{
						method, arg,
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.CannotConnect", inserts); //$NON-NLS-1$
				return null;
			}
			else
			{
				return ((Integer) arg).toString();
			}
		}
		if (arg instanceof Double)
		{
			return ((Double) arg).toString();
		}
		if (arg instanceof String)
		{
			return (String) arg;
		}
		if (arg instanceof XAPIString)
		{
			return ((XAPIString) arg).getString();
		}
		if (arg instanceof XAPIObject)
		{
			return ""; //$NON-NLS-1$
		}
		return null;
	}

	// mysql recall functions

	// mysql_result

	@XAPIFunction("mysql_result")
	public void mysql_result(RuntimeContext runtimeContext)
	{
		// Returns one cell: the row is a zero-based index checked against the row count, and the
		// field is the first column, a zero-based offset or a name matched against the column
		// label or table.column. The cursor is moved to the row for the read and then put back, so
		// later fetches continue where they were.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int row;
		int i;
		String fieldname = null;

		int fieldOffset = 0;
		boolean byOffset = false;

		switch (runtimeContext.countArguments())
		{
		case 2:
			break;

		case 3:
			Object oarg = runtimeContext.getArgument(2);
			// A numeric third argument is a zero-based offset made one-based for JDBC, so 2 reads
			// column 3; any other value is taken as a field name.
			if (oarg instanceof Integer)
			{
				byOffset = true;
				fieldOffset = ((Integer) oarg).intValue() + 1;
				break;
			}
			if (oarg instanceof Double)
			{
				byOffset = true;
				fieldOffset = ((Double) oarg).intValue() + 1;
				break;
			}
			byOffset = false;
			fieldname = getStringArg(runtimeContext.getArgument(2));
			break;

		default:
			wrongParameterCount();
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;

		}

		// The row is coaxed to a number; a non-numeric row argument becomes 0.
		row = getIntArg(runtimeContext, 1, true);

		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_result", 0); //$NON-NLS-1$

		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

		// countRows puts the cursor back, so this check leaves the fetch position alone; row 5 of
		// a five-row result fails, since the last valid index is 4.
		if ((row < 0) || (row >= countRows(rs)))
		{
			XAPIResource xrs = runtimeContext.getResourceArgument(0);
			Resource res = xrs.getResource();
			Object[] inserts = new Object[]
			{
					"mysql_result", row, res.getInstanceId(), }; //$NON-NLS-1$
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.WrongJumpInResult", inserts); //$NON-NLS-1$

			runtimeContext.setReturnValue(false);
			return;
		}

		try
		{
			// getRow gives 0 when the cursor is not on a row, which is why restoring uses
			// beforeFirst in that case instead of absolute.
			int current = rs.getRow();
			// absolute is one-based, so zero-based row 0 is absolute(1).
			if (!rs.absolute(row + 1))
			{
				if (current != 0)
				{
					rs.absolute(current);
				}
				else
				{
					rs.beforeFirst();
				}
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);

				return;
			}

			if (byOffset)
			{
				ResultSetMetaData rsd = rs.getMetaData();
				if ((fieldOffset < 1) || (fieldOffset > rsd.getColumnCount()))
				{
					Object[] inserts = new Object[]
					{
						"mysql_result", //$NON-NLS-1$
					};
					getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadColumn", inserts); //$NON-NLS-1$

					runtimeContext.setReturnValue(false);
					return;
				}

				Object ob = rs.getObject(fieldOffset);
				XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);
				if (current != 0)
				{
					rs.absolute(current);
				}
				else
				{
					rs.beforeFirst();
				}
				runtimeContext.setReturnValue(converted);
				return;
			}

			if (fieldname == null)
			{
				Object ob = rs.getObject(1);
				XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);
				if (current != 0)
				{
					rs.absolute(current);
				}
				else
				{
					rs.beforeFirst();
				}
				runtimeContext.setReturnValue(converted);

				return;
			}

			ResultSetMetaData rsd = rs.getMetaData();

			for (i = 0; i < rsd.getColumnCount(); i++)
			{
				// For example "id" matches by label, and "t.id" matches column id of table t.
				if (fieldname.equals(rsd.getColumnLabel(i + 1)) || fieldname.equals(rsd.getTableName(i + 1) + "." + rsd.getColumnName(i + 1)))
				{
					Object ob = rs.getObject(i + 1);

					XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);
					if (current != 0)
					{
						rs.absolute(current);
					}
					else
					{
						rs.beforeFirst();
					}
					runtimeContext.setReturnValue(converted);
					return;
				}
			}

			XAPIResource xrs = runtimeContext.getResourceArgument(0);
			Resource res = xrs.getResource();
			Object[] inserts = new Object[]
			{
					"mysql_result", fieldname, res.getInstanceId(), }; //$NON-NLS-1$
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.UnknownColumn", inserts);
			result.setBoolean(false);
			if (current != 0)
			{
				rs.absolute(current);
			}
			else
			{
				rs.beforeFirst();
			}
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_result", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	/**
	 * Counts rows by jumping to the last row and reading its number, then returns the cursor to
	 * where it was, or before the first row when it was on none. An empty result gives 0 because
	 * getRow is 0 off any row, and any SQLException also gives 0.
	 */
	private int countRows(ResultSet rs)
	{
		try
		{
			int i = rs.getRow();
			rs.last();
			int j = rs.getRow();
			if (i == 0)
			{
				rs.beforeFirst();
			}
			else
			{
				rs.absolute(i);
			}
			return j;
		}
		catch (SQLException e)
		{
			return 0;
		}
	}

	@XAPIAliases("mysql_numrows")
	@XAPIFunction("mysql_num_rows")
	public void mysql_num_rows(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		int rc;

		switch (runtimeContext.countArguments())
		{
		case 1:
			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_num_rows", 0); //$NON-NLS-1$
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			rc = countRows(rs);
			result.setInteger(rc);
			break;

		default:
			wrongParameterCount();
			result.setNull();
			break;
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_num_fields")
	public void mysql_num_fields(RuntimeContext runtimeContext)
	{
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 1:
			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_num_fields", 0); //$NON-NLS-1$
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			try
			{
				ResultSetMetaData rsd = rs.getMetaData();
				result.setInteger(rsd.getColumnCount());
			}
			catch (SQLException e)
			{
				result.setBoolean(false);
				sqlException("mysql_num_fields", e); //$NON-NLS-1$
			}
			break;

		default:
			wrongParameterCount();
			result.setNull();
			break;
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	// mysql_tablename

	@XAPIFunction("mysql_tablename")
	public void mysql_tablename(RuntimeContext runtimeContext)
	{
		// Reads column 1 of the given zero-based row, which suits the results of
		// mysql_list_tables; unlike mysql_result it leaves the cursor on that row.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int params = runtimeContext.countArguments();

		if (params != 2)
		{
			wrongParameterCount();
			result.setNull();
			runtimeContext
					.setReturnValue(result);
			return;
		}

		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_tablename", 0); //$NON-NLS-1$

		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			int row = getIntArg(runtimeContext, 1, true);
			if ((row < 0) || (row >= countRows(rs)))
			{
				XAPIResource xrs = runtimeContext.getResourceArgument(0);
				Resource res = xrs.getResource();
				Object[] inserts = new Object[]
				{
						"mysql_tablename", row, res.getInstanceId(), }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.WrongJumpInResult", inserts); //$NON-NLS-1$

				runtimeContext.setReturnValue(false);
				return;
			}
			// absolute is one-based, so row 0 reads the first row.
			rs.absolute(row + 1);
			String name = rs.getString(1);
			result.setString(name);
			runtimeContext.setReturnValue(result);
			return;
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
	}

	/**
	 * mysql_fetch_row
	 */
	@XAPIFunction("mysql_fetch_row")
	public void mysql_fetch_row(RuntimeContext runtimeContext)
	{
		// Moves the cursor one row and returns its columns in order under keys 0, 1, 2 and so on;
		// past the end it removes the cursorMap entry and gives false.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 1:
			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_row", 0); //$NON-NLS-1$
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			try
			{
				if (rs.next())
				{
					ResultSetMetaData rsd = rs.getMetaData();
					XAPIArray resarray = runtimeContext.createArray();
					for (int i = 0; i < rsd.getColumnCount(); i++)
					{
						Object ob = rs.getObject(i + 1);
						XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);
						resarray.putAtTail(converted, false);
					}
					// cursorMap keeps the one-based row just read, for mysql_fetch_lengths to
					// return to.
					cursorMap.put(rs, Integer.valueOf(rs.getRow()));
					result.setArray(resarray);

				}
				else
				{
					result.setBoolean(false);
					cursorMap.remove(rs);
					runtimeContext.setReturnValue(result);
					return;
				}
			}
			catch (SQLException e)
			{
				result.setBoolean(false);
				sqlException("mysql_fetch_row", e); //$NON-NLS-1$
			}
			break;

		default:
			result.setNull();
			break;

		}
		runtimeContext.setReturnValue(result);
		return;
	}

	/**
	 * Returns the JDBC result set behind a valid, undisposed result resource, or null after
	 * getResource has warned.
	 */
	private ResultSet retrieveResultSet(RuntimeContext runtimeContext, String method, int param)
	{
		Resource res = getResource(runtimeContext, method, param);
		if (res == null)
			return null;
		ResultSetHolder rsh = (ResultSetHolder) res.getImplementation();
		if (rsh == null)
			return null;
		return rsh.getResultSet();
	}

	/**
	 * Checks that the first argument is a result resource that has not been disposed, raising
	 * InvalidResult or InvalidResultAlt and returning null otherwise.
	 */
	private Resource getResource(RuntimeContext runtimeContext, String method, int param)
	{
		Object arg1 = runtimeContext.getArgument(0);

		if (!(arg1 instanceof XAPIResource))
		{
			Object[] inserts = new Object[]
			{
				method,
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidResult", inserts); //$NON-NLS-1$
			return null;
		}
		XAPIResource xres = (XAPIResource) arg1;
		Resource res = xres.getResource();
		if (res.getResourceType() != resultSetResourceType)
		{
			Object[] inserts = new Object[]
			{
				method,
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidResult", inserts); //$NON-NLS-1$
			return null;
		}
		if (res.isDisposed())
		{
			Object[] inserts = new Object[]
			{
					method, res.getInstanceId(), }; //$NON-NLS-1$
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidResultAlt", inserts);
			return null;
		}
		return res;
	}

	/**
	 * mysql_fetch_array
	 */
	@XAPIFunction("mysql_fetch_array")
	public void mysql_fetch_array(RuntimeContext runtimeContext)
	{
		// Fetches the next row into an array keyed by column index, column label or both, as
		// chosen by the optional mode: MYSQL_NUM gives indexes only, MYSQL_ASSOC labels only and
		// any other value both. Each cell is converted once and stored under every key used.
		last_error = null;
		boolean getassoc = true;
		boolean getindex = true;
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 1:
			break;

		case 2:
			int arg1 = getIntArg(runtimeContext, 1, true);
			if (arg1 == gMYSQL_NUM)
			{
				getassoc = false;
			}
			else if (arg1 == gMYSQL_ASSOC)
			{
				getindex = false;
			}
			break;

		default:
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;

		}
		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_array", 0); //$NON-NLS-1$
		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			if (rs.next())
			{
				ResultSetMetaData rsd = rs.getMetaData();
				XAPIArray resarray = runtimeContext.createArray();
				for (int i = 0; i < rsd.getColumnCount(); i++)
				{
					Object ob = rs.getObject(i + 1);
					XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);
					if (getindex)
					{
						resarray.put(Integer.valueOf(i), converted);
					}
					if (getassoc)
					{
						resarray.put(runtimeContext.createString(rsd.getColumnLabel(i + 1)), converted);
					}
				}
				cursorMap.put(rs, Integer.valueOf(rs.getRow()));
				result.setArray(resarray);
			}
			else
			{
				cursorMap.remove(rs);
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_fetch_array", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;

	}

	/**
	 * mysql_fetch_assoc
	 */
	@XAPIFunction("mysql_fetch_assoc")
	public void mysql_fetch_assoc(RuntimeContext runtimeContext)
	{
		// Behaves like mysql_fetch_array in MYSQL_ASSOC mode: the keys are the column labels only.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 1:

			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_assoc", 0); //$NON-NLS-1$
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			try
			{
				if (rs.next())
				{
					ResultSetMetaData rsd = rs.getMetaData();
					XAPIArray resarray = runtimeContext.createArray();
					for (int i = 0; i < rsd.getColumnCount(); i++)
					{
						Object ob = rs.getObject(i + 1);
						XAPIValue converted = convertJDBCToXAPI(runtimeContext, ob);

						resarray.put(runtimeContext.createString(rsd.getColumnLabel(i + 1)), converted);

					}
					cursorMap.put(rs, Integer.valueOf(rs.getRow()));
					result.setArray(resarray);
				}
				else
				{
					cursorMap.remove(rs);
					result.setBoolean(false);
					runtimeContext.setReturnValue(result);
					return;
				}
			}
			catch (SQLException e)
			{
				result.setBoolean(false);
				sqlException("mysql_fetch_assoc", e); //$NON-NLS-1$
			}
			break;

		default:
			result.setNull();
			break;
		}
		runtimeContext.setReturnValue(result);

	}

	/**
	 * Turns a Java map into a PHP array keyed by each key's toString form, converting values with
	 * convertJDBCToXAPI, so nested maps and arrays are converted in turn.
	 */
	@SuppressWarnings(
	{
			"unchecked", "rawtypes"
	})
	XAPIValue convertMapToXAPI(RuntimeContext runtimeContext, Map map)
	{
		XAPIValue result = runtimeContext.createValue();
		XAPIArray resarray = runtimeContext.createArray();

		Set keys = map.keySet();
		Iterator<Object> itr = keys.iterator();
		while (itr.hasNext())
		{
			Object key = itr.next();
			Object value = map.get(key);
			XAPIValue pvalue = convertJDBCToXAPI(runtimeContext, value);

			resarray.put(runtimeContext.createString(key.toString()), pvalue);

		}
		result.setArray(resarray);
		return result;
	}

	/**
	 * Converts a JDBC value to a PHP value, mostly as text the way the PHP mysql functions return
	 * it: numbers, dates and booleans become strings, Blob and Clob become resources, null stays
	 * null. Timestamp and Time are tested before Date because both extend java.util.Date.
	 */
	XAPIValue convertJDBCToXAPI(RuntimeContext runtimeContext, Object value)
	{

		XAPIValue result = runtimeContext.createValue();

		if (value instanceof Map<?, ?>)
		{
			result = convertMapToXAPI(runtimeContext, (Map<?, ?>) value);
		}
		else if (value instanceof Object[])
		{
			Object[] srcArray = (Object[]) value;
			XAPIArray resarray = runtimeContext.createArray();

			for (int i = 0; i < srcArray.length; i++)
			{
				XAPIValue convertedElement = convertJDBCToXAPI(runtimeContext, srcArray[i]);
				resarray.putAtTail(convertedElement, false);
			}
			result.setArray(resarray);

		}
		else if (value instanceof BigDecimal)
		{
			// toPlainString avoids exponent notation, so a value of 1E+3 prints as 1000.
			BigDecimal bd = (BigDecimal) value;
			result.setString(bd.toPlainString());
		}
		else if (value instanceof BigInteger)
		{
			BigInteger bi = (BigInteger) value;
			result.setString(bi.toString());
		}
		else if (value instanceof Timestamp)
		{
			Timestamp ts = (Timestamp) value;
			if (tsFormat == null) tsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
			int nanos = ts.getNanos();
			StringBuffer buf = new StringBuffer();
			buf.append(tsFormat.format(ts));
			// Nonzero nanoseconds are appended as their integer value after a dot; for example
			// 500000000 nanos gives ".500000000".
			if (nanos > 0)
			{
				buf.append("."); //$NON-NLS-1$
				buf.append(nanos);
			}
			result.setString(buf.toString());
		}
		else if (value instanceof Time)
		{
			if (tFormat == null) tFormat = new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
			Time time = (Time) value;
			result.setString(tFormat.format(time));
		}
		else if (value instanceof Date) // only as last resort since
		// all above inherit
		{
			if (dFormat == null) dFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
			Date date = (Date) value;
			result.setString(dFormat.format(date));
		}
		else if (value instanceof Integer)
		{
			result.setString(((Integer) value).toString());
		}
		else if (value instanceof Long)
		{
			result.setString(((Long) value).toString());
		}
		else if (value instanceof Double) // plain notation within +/-1E8,
		// exponent notation otherwise
		{
			Double dval = (Double) value;
			// Inside plus or minus 1E8 Double.toString is used; beyond it the DecimalFormat keeps
			// up to five mantissa fraction digits, so 123456789.0 formats as 1.23457E8 and then
			// becomes 1.23457e+8.
			if ((dval < 100000000) && (dval > -100000000))
			{
				result.setString(((Double) value).toString());
			}
			else
			{
				if (nFormat == null)
				{
					nFormat = new DecimalFormat("0.#####E0"); //$NON-NLS-1$
					nFormat.setMaximumFractionDigits(5);
				}
				String sdval = nFormat.format(dval);
				if (sdval.contains("E-")) //$NON-NLS-1$
				{
					sdval = sdval.replaceAll("E", "e"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (sdval.contains("E")) //$NON-NLS-1$
				{
					sdval = sdval.replaceAll("E", "e+"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				result.setString(sdval);
			}
		}
		else if (value instanceof Boolean)
		{
			// Booleans become "1" or "0", the way PHP prints true and false.
			if (((Boolean) value).booleanValue()) result.setString("1"); //$NON-NLS-1$
			else result.setString("0"); //$NON-NLS-1$
		}
		else if (value instanceof Float)
		{
			Float fval = (Float) value;
			if ((fval < 100000000f) && (fval > -100000000f))
			{
				result.setString(((Float) value).toString());
			}
			else
			{
				if (nFormat == null)
				{
					nFormat = new DecimalFormat("0.#####E0"); //$NON-NLS-1$
					nFormat.setMaximumFractionDigits(5);
				}
				String sdval = nFormat.format(fval);
				if (sdval.contains("E-")) //$NON-NLS-1$
				{
					sdval = sdval.replaceAll("E", "e"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (sdval.contains("E")) //$NON-NLS-1$
				{
					sdval = sdval.replaceAll("E", "e+"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				result.setString(sdval);
			}
		}
		else if (value instanceof Blob)
		{
			// Large objects are wrapped in non-persistent resources with no disposal method.
			result.setResource(createObjectResource(blobResourceType, value, false, null));

		}
		else if (value instanceof Clob)
		{
			result.setResource(createObjectResource(clobResourceType, value, false, null));
		}
		else if (value instanceof String)
		{
			result.setString((String) value);
		}
		else if (value instanceof byte[])
		{
			// The bytes are decoded with the platform default charset.
			result.setString(new String((byte[])value));
		}
		else if (value == null)
		{
			result.setNull();
		}
		else
		{
			// An unhandled type is logged as severe and the value is returned as created, with
			// nothing set on it.
			if (LOGGER.isLoggable(P8Level.SEVERE))
			{
				String problem = value.getClass().getSimpleName();
				Object[] inserts = new Object[]
				{
					problem
				};
				LOGGER.log(P8Level.SEVERE, "1546", inserts); //$NON-NLS-1$
			}
		}
		return result;
	}

	private Resource createObjectResource(ResourceType type, Object instance, boolean persistent, String disposeMethod)
	{
		Resource res = type.createResource(null, persistent, instance, disposeMethod);
		return res;
	}

	/**
	 * mysql_fetch_object
	 */

	@XAPIFunction("mysql_fetch_object")
	public void mysql_fetch_object(RuntimeContext runtimeContext)
	{
		// Fetches the next row into an object of the named class, or stdClass, and sets one field
		// per column label, reusing a declared field of that name or adding one. The constructor
		// runs before the fields are set: with a parameter array the first constructor taking
		// exactly that many arguments is called, otherwise the first constructor with no
		// arguments.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		XAPIArray arrparams = null;
		String classname = null;

		switch (runtimeContext.countArguments())
		{
		// The cases fall through, so three arguments also read the class name, and every count
		// reaches the fetch.
		case 3:
			arrparams = runtimeContext.getArrayArgument(2);
			// fall
		case 2:
			classname = runtimeContext.getStringArgument(1).getString();
			// fall
		case 1:
			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_object", 0); //$NON-NLS-1$
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			try
			{
				if (!rs.next())
				{
					cursorMap.remove(rs);
					result.setBoolean(false);
					runtimeContext.setReturnValue(result);
					return;
				}
				ResultSetMetaData rsd = rs.getMetaData();

				ObjectClassService ocs = this.getRuntimeServices().getObjectClassService();
				XAPIObject retval;
				if (classname != null)
				{
					try
					{
						// An unknown class raises a user error and sets false.
						retval = ocs.createObject(ocs.getXAPIClass(classname));
					}
					catch (Throwable t)
					{
						Object[] inserts = new Object[]
						{
							classname
						};
						getRuntimeServices().raiseError(XAPIErrorType.UserError, null, "Class.ClassNotFound", inserts);
						result.setBoolean(false);
						return;
					}
				}
				else
				{
					retval = ocs.createObject(ocs.getXAPIClass("stdClass")); //$NON-NLS-1$
				}

				XAPIMethod[] cons = retval.getXAPIClass().getConstructors();
				if ((cons != null) && (cons.length > 0))
				{
					if (arrparams != null)
					{
						int count = arrparams.count(false);

						for (int i = 0; i < cons.length; i++)
						{
							XAPIArgument args[] = cons[i].getArguments();
							// A constructor whose argument count differs from the array's is
							// skipped; when none matches, no constructor runs.
							if (count == args.length)
							{
								Object[] arguments;

								arguments = new Object[count];
								for (int j = 0; j < count; j++)
								{
									// Arguments the constructor declares by reference get a
									// reference into the caller's array, the rest get plain
									// values.
									if (args[j].getPassSemantics() == XAPIPassSemantics.ByValue)
										arguments[j] = arrparams.get(j, false, XAPIValueType.Value);
									else
										arguments[j] = arrparams.get(j, false, XAPIValueType.Reference);

								}

								RuntimeContext context;
								context = ocs.createRuntimeContext(arguments, null);
								// call constructor
								ocs.invokeMethod(cons[i], retval, context);

								break;
							}
						}
					}
					else
					{
						Object[] emptyarguments = new Object[0];
						RuntimeContext context = ocs.createRuntimeContext(emptyarguments, null);
						ocs.invokeMethod(cons[0], retval, context);
					}
				}

				// copy the row's columns into the object's fields
				XAPIField[] fields = retval.getFields();
				for (int i = 1; i <= rsd.getColumnCount(); i++)
				{
					String fieldname = rsd.getColumnLabel(i);
					XAPIField field = null;
					for (int j = 0; j < fields.length; j++)
					{
						if (fields[j].getName().equals(fieldname))
						{
							field = fields[j];
							break;
						}
					}
					if (field == null)
					{
						FieldInformation fieldinfo = retval.createFieldInformation();

						fieldinfo.setName(fieldname);

						field = retval.addField(fieldinfo);
					}
					XAPIValue fieldvalue = runtimeContext.createValue();
					fieldvalue.set(convertJDBCToXAPI(runtimeContext, rs.getObject(i)));
					ocs.setFieldValue(field, retval, fieldvalue);
				}
				cursorMap.put(rs, Integer.valueOf(rs.getRow()));
				result.setObject(retval);
			}
			catch (SQLException e)
			{
				result.setBoolean(false);
				sqlException("mysql_fetch_object", e); //$NON-NLS-1$
			}
			break;

		default:
			result.setNull();
			wrongParameterCount();
			break;
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	/**
	 * Coaxes an argument to a number, passing partial through to getArgCoaxNumber; a Double is
	 * truncated toward zero, so 2.9 gives 2, and a result that is neither Integer nor Double gives
	 * 0.
	 */
	private int getIntArg(RuntimeContext runtimeContext, int argnum, boolean partial)
	{
		Object oarg = runtimeContext.getArgCoaxNumber(argnum, partial);
		if (oarg instanceof Integer)
		{
			return ((Integer) oarg).intValue();
		}
		if (oarg instanceof Double)
		{
			return ((Double) oarg).intValue();
		}
		return 0;
	}

	@XAPIFunction("mysql_data_seek")
	public void mysql_data_seek(RuntimeContext runtimeContext)
	{
		// Moves the cursor so the next fetch returns the given zero-based row; an empty result
		// gives false, and a row outside 0 to count - 1 gives a SeekOutOfRange warning and false.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		result.setBoolean(false);

		switch (runtimeContext.countArguments())
		{
		case 2:
			ResultSet rs = retrieveResultSet(runtimeContext, "mysql_data_seek", 0); //$NON-NLS-1$
			if (rs == null)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			int rowcount = 0;
			try
			{
				// Counts rows the same way as countRows and puts the cursor back before the range
				// check.
				int i = rs.getRow();
				rs.last();
				rowcount = rs.getRow();
				if (i == 0)
				{
					rs.beforeFirst();
				}
				else
				{
					rs.absolute(i);
				}
				if (rowcount == 0)
				{
					runtimeContext.setReturnValue(result);
					return;
				}
			}
			catch (SQLException e)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			int row;
			row = runtimeContext.getIntegerArgument(1);
			if ((row < 0) || (row >= rowcount))
			{
				Object arg1 = runtimeContext.getArgument(0);
				Resource res = ((XAPIResource) arg1).getResource();

				Object[] inserts = new Object[]
				{
						"mysql_data_seek", row, res.getInstanceId(), }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.SeekOutOfRange", inserts); //$NON-NLS-1$

				runtimeContext.setReturnValue(result);
				return;
			}
			try
			{
				// Row 0 goes before the first row and row n to one-based row n, so the next
				// fetch's next() lands on one-based row n + 1, which is zero-based n; seeking to 2
				// and fetching returns the third row.
				if (row == 0)
				{
					rs.beforeFirst();

				}
				else
				{
					rs.absolute(row);
				}

				// The cursorMap entry is dropped, so mysql_fetch_lengths gives false until the
				// next fetch.
				cursorMap.remove(rs);
				result.setBoolean(true);

			}
			catch (SQLException e)
			{
				sqlException("mysql_data_seek", e); //$NON-NLS-1$
				runtimeContext.setReturnValue(result);
				return;
			}
			break;

		default:
			wrongParameterCount();
			result.setNull();
			break;
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_fetch_lengths")
	public void mysql_fetch_lengths(RuntimeContext runtimeContext)
	{
		// Returns the byte length of each column of the row last fetched, found through cursorMap;
		// with no fetched row it gives false. The cursor is moved to that row and afterwards put
		// back, with -1 and -2 marking after-last and before-first.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		int params = runtimeContext.countArguments();

		if (params != 1)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_lengths", 0); //$NON-NLS-1$

		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			int prevrow;
			// The one-based row stored by the last successful fetch.
			Integer row = cursorMap.get(rs);
			if (row == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);

				return;
			}
			if (rs.isAfterLast())
			{
				prevrow = -1;
			}
			else if (rs.isBeforeFirst())
			{
				prevrow = -2;
			}
			else
			{
				prevrow = rs.getRow();
			}
			if (!rs.absolute(row.intValue()))
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			ResultSetMetaData rsd = rs.getMetaData();
			XAPIArray resarray = runtimeContext.createArray();
			for (int i = 0; i < rsd.getColumnCount(); i++)
			{
				// a NULL column has no stream
				InputStream stream = rs.getBinaryStream(i + 1);
				// The length is the count available reports on the column's binary stream.
				int len = (stream == null) ? 0 : stream.available();
				Object val = Integer.valueOf(len);
				resarray.putAtTail(val);
			}
			result.setArray(resarray);
			runtimeContext.setReturnValue(result);
			//
			// now put it back where it was before we started
			//
			switch (prevrow)
			{
			case -2:
				rs.beforeFirst();
				break;
			case -1:
				rs.afterLast();
				break;
			default:
				rs.absolute(prevrow);
				break;
			}
			return;
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
		}
		catch (IOException eio)
		{
			result.setBoolean(false);
		}

		return;
	}

	// field interface functions

	// find next field for fetch_field/field_seek
	private int getNextField(ResultSet rs)
	{
		// Returns and stores the next zero-based field index for the result set: 0 on first use,
		// then one more than the stored value, giving 0, 1, 2 on three calls.
		Integer value = nextFieldMap.get(rs);

		if (value == null)
		{
			nextFieldMap.put(rs, Integer.valueOf(0));
			return 0;
		}

		nextFieldMap.put(rs, Integer.valueOf(value.intValue() + 1));
		return value.intValue() + 1;
	}

	/**
	 * Maps driver column type names to the type words reported by mysql_field_type and by the type
	 * member of mysql_fetch_field; a name that is not listed gives null.
	 */
	private static HashMap<String, String> fieldTable = initMap();

	private static HashMap<String, String> initMap()
	{
		HashMap<String, String> x = new HashMap<String, String>();
		x.put("BIT", "unknown");
		x.put("TINYINT", "int");
		x.put("BOOL", "int");
		x.put("SMALLINT", "int");
		x.put("MEDIUMINT", "int");
		x.put("INT", "int");
		x.put("BIGINT", "int");
		x.put("FLOAT", "real");
		x.put("DOUBLE", "real");
		x.put("DECIMAL", "real");
		x.put("DATE", "date");
		x.put("DATETIME", "datetime");
		x.put("TIMESTAMP", "timestamp");
		x.put("TIME", "time");
		x.put("YEAR", "year");
		x.put("CHAR", "string");
		x.put("VARCHAR", "string");
		x.put("BINARY", "string");
		x.put("VARBINARY", "string");
		x.put("TINYBLOB", "blob");
		x.put("TINYTEXT", "blob");
		x.put("BLOB", "blob");
		x.put("TEXT", "blob");
		x.put("MEDIUMBLOB", "blob");
		x.put("MEDIUMTEXT", "blob");
		x.put("LONGBLOB", "blob");
		x.put("LONGTEXT", "blob");
		x.put("ENUM", "string");
		x.put("SET", "string");
		return x;
	}

	String convertFieldType(String dbname)
	{
		return fieldTable.get(dbname);
	}

	/**
	 * mysql_fetch_field
	 */
	@XAPIFunction("mysql_fetch_field")
	public void mysql_fetch_field(RuntimeContext runtimeContext)
	{
		// Builds a stdClass describing one column: name, table, def, max_length, not_null, the key
		// flags, numeric, blob, type, unsigned and zerofill. An explicit zero-based offset picks
		// the column and is stored, so a following call without an offset continues after it;
		// otherwise getNextField supplies the index.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		Integer field = Integer.valueOf(-1); // next field by default

		int count = runtimeContext.countArguments();

		if ((count < 1) || (count > 2))
		{
			result.setNull();
			wrongParameterCount();
			runtimeContext.setReturnValue(result);
			return;
		}

		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_fetch_field", 0); //$NON-NLS-1$
		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

		// determine the field index to use
		if (count == 2)
		{

			// if the field index is specified use it
			// and stash it so the next call continues from there

			field = Integer.valueOf(getIntArg(runtimeContext, 1, true));
			// Storing the zero-based offset makes getNextField return offset + 1 on the next call.
			nextFieldMap.put(rs, field);
		}
		else
		{
			field = Integer.valueOf(getNextField(rs));
		}

		try
		{
			ResultSetMetaData rsd = rs.getMetaData();
			// field is zero-based until this increment makes it one-based for JDBC; offset 0 reads
			// column 1, and an offset past the last column gives false without a warning.
			if (++field < 1 || field > rsd.getColumnCount())
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}

			ObjectClassService ocs = this.getRuntimeServices().getObjectClassService();

			XAPIObject retval = ocs.createObject(ocs.getXAPIClass("stdClass")); //$NON-NLS-1$

			FieldInformation name = retval.createFieldInformation();
			name.setName("name"); //$NON-NLS-1$
			XAPIField fname = retval.addField(name);
			XAPIValue nameresult = runtimeContext.createValue();
			nameresult.setString(rsd.getColumnLabel(field));
			ocs.setFieldValue(fname, retval, nameresult);

			FieldInformation table = retval.createFieldInformation();
			table.setName("table"); //$NON-NLS-1$
			XAPIField ftable = retval.addField(table);
			XAPIValue tableresult = runtimeContext.createValue();
			tableresult.setString(rsd.getTableName(field));
			ocs.setFieldValue(ftable, retval, tableresult);

			FieldInformation ddefault = retval.createFieldInformation();
			ddefault.setName("def");
			XAPIField fddefault = retval.addField(ddefault);
			XAPIValue defresult = runtimeContext.createValue();

			// The default comes from column 5 of SHOW COLUMNS, the Default column, on the result's
			// own connection; a NULL default on a VARCHAR column is reported as an empty string,
			// and any SQL error also gives an empty string.
			try
			{
				Statement sr = rs.getStatement();
				Connection c = sr.getConnection();
				String command = "SHOW COLUMNS FROM "; //$NON-NLS-1$
				command += quoteIdentifier(rsd.getTableName(field));
				command += " WHERE Field = ?"; //$NON-NLS-1$
				PreparedStatement s = c.prepareStatement(command);
				s.setString(1, rsd.getColumnLabel(field));
				ResultSet rss = s.executeQuery();
				rss.next();
				Object value = rss.getObject(5);
				if ((value == null) && (rsd.getColumnType(field) == Types.VARCHAR))
				{
					defresult.setString("");
				}
				else
				{
					defresult.set(convertJDBCToXAPI(runtimeContext, value));
				}
				rss.close();
				s.close();
			}
			catch (SQLException e)
			{
				defresult.setString(""); //$NON-NLS-1$
				ocs.setFieldValue(fddefault, retval, defresult);
			}
			ocs.setFieldValue(fddefault, retval, defresult);

			FieldInformation max_length = retval.createFieldInformation();
			max_length.setName("max_length");
			XAPIField fmax_length = retval.addField(max_length);
			XAPIValue maxresult = runtimeContext.createValue();
			maxresult.setInteger(rsd.getColumnDisplaySize(field));
			ocs.setFieldValue(fmax_length, retval, maxresult);

			FieldInformation not_null = retval.createFieldInformation();
			not_null.setName("not_null");
			XAPIField fnot_null = retval.addField(not_null);
			XAPIValue nullresult = runtimeContext.createValue();
			nullresult.setInteger((rsd.isNullable(field) == ResultSetMetaData.columnNoNulls) ? 1 : 0);
			ocs.setFieldValue(fnot_null, retval, nullresult);

			String key = null;
			String fulltype = null;
			// Key and full type come from INFORMATION_SCHEMA, looked up by table, schema and
			// column label; on any SQL error both stay null and every flag derived from them is 0.
			String query = "SELECT COLUMN_KEY,COLUMN_TYPE  FROM INFORMATION_SCHEMA.COLUMNS "; //$NON-NLS-1$
			query += " WHERE table_name = ?"; //$NON-NLS-1$
			query += " AND  table_schema = ?"; //$NON-NLS-1$
			query += " AND column_name = ?"; //$NON-NLS-1$
			try
			{
				PreparedStatement s = rs.getStatement().getConnection().prepareStatement(query);
				s.setString(1, rsd.getTableName(field));
				s.setString(2, rsd.getCatalogName(field));
				s.setString(3, rsd.getColumnLabel(field));

				// execute the query on the stored connection

				ResultSet rs2 = s.executeQuery();
				rs2.next();
				key = rs2.getString(1);
				fulltype = rs2.getString(2);
				rs2.close();
				s.close();
			}
			catch (SQLException e)
			{
			}

			FieldInformation primary_key = retval.createFieldInformation();
			primary_key.setName("primary_key");
			XAPIField fprimary_key = retval.addField(primary_key);
			XAPIValue primresult = runtimeContext.createValue();
			primresult.setInteger((key != null) && key.contains("PRI") ? 1 : 0); //$NON-NLS-1$
			ocs.setFieldValue(fprimary_key, retval, primresult);

			FieldInformation multiple_key = retval.createFieldInformation();
			multiple_key.setName("multiple_key");
			XAPIField fmultiple_key = retval.addField(multiple_key);
			XAPIValue multresult = runtimeContext.createValue();
			multresult.setInteger((key != null) && key.contains("MUL") ? 1 : 0); //$NON-NLS-1$
			ocs.setFieldValue(fmultiple_key, retval, multresult);

			FieldInformation unique_key = retval.createFieldInformation();
			unique_key.setName("unique_key");
			XAPIField funique_key = retval.addField(unique_key);
			XAPIValue uniresult = runtimeContext.createValue();
			uniresult.setInteger((key != null) && key.contains("UNI") ? 1 : 0); //$NON-NLS-1$
			ocs.setFieldValue(funique_key, retval, uniresult);

			FieldInformation numeric = retval.createFieldInformation();
			numeric.setName("numeric");
			XAPIField fnumeric = retval.addField(numeric);
			XAPIValue numresult = runtimeContext.createValue();
			// Only the DECIMAL, INTEGER, FLOAT and DOUBLE JDBC types count as numeric.
			numresult.setInteger(
					(rsd.getColumnType(field) == Types.DECIMAL) || (rsd.getColumnType(field) == Types.INTEGER) || (rsd.getColumnType(field) == Types.FLOAT) || (rsd.getColumnType(field) == Types.DOUBLE) ? 1
							: 0);
			ocs.setFieldValue(fnumeric, retval, numresult);

			FieldInformation blob = retval.createFieldInformation();
			blob.setName("blob");
			XAPIField fblob = retval.addField(blob);
			XAPIValue blobresult = runtimeContext.createValue();
			blobresult.setInteger((fulltype != null) && (fulltype.contains("blob")) ? 1 : 0); //$NON-NLS-1$
			ocs.setFieldValue(fblob, retval, blobresult);

			FieldInformation type = retval.createFieldInformation();
			type.setName("type");
			XAPIField ftype = retval.addField(type);
			XAPIValue typeresult = runtimeContext.createValue();
			typeresult.setString(convertFieldType(rsd.getColumnTypeName(field)));
			ocs.setFieldValue(ftype, retval, typeresult);

			FieldInformation unsigned = retval.createFieldInformation();
			unsigned.setName("unsigned");
			XAPIField funsigned = retval.addField(unsigned);
			XAPIValue sigresult = runtimeContext.createValue();
			sigresult.setInteger(rsd.isSigned(field) ? 0 : 1);
			ocs.setFieldValue(funsigned, retval, sigresult);

			FieldInformation zerofill = retval.createFieldInformation();
			zerofill.setName("zerofill");
			XAPIField fzerofill = retval.addField(zerofill);
			XAPIValue zerresult = runtimeContext.createValue();
			// Timestamp columns are reported as zerofill as well.
			zerresult.setInteger(
					(fulltype != null) && ((fulltype.contains("zerofill")) || (fulltype.contains("timestamp"))) ? 1 : 0); //$NON-NLS-1$ //$NON-NLS-2$
			ocs.setFieldValue(fzerofill, retval, zerresult);

			result.setObject(retval);
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_fetch_field", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);

	}

	/**
	 * mysql_field_seek
	 */
	@XAPIFunction("mysql_field_seek")
	public void mysql_field_seek(RuntimeContext runtimeContext)
	{
		// Sets where the next offset-less mysql_fetch_field starts: offset 0 removes the entry so
		// getNextField restarts at 0, and offset n stores n - 1 so getNextField returns n; seeking
		// to 2 makes the next call describe the third column.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		int params = runtimeContext.countArguments();

		if (params != 2)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ResultSet rs = retrieveResultSet(runtimeContext, "mysql_field_seek", 0); //$NON-NLS-1$

		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		try
		{
			int num_fields = rs.getMetaData().getColumnCount();
			int index = runtimeContext.getIntegerArgument(1);
			if ((index < 0) || (index >= num_fields))
			{
				XAPIResource xrs = runtimeContext.getResourceArgument(0);
				Object[] inserts = new Object[]
				{
						"mysql_field_seek", index, xrs.getResource().getInstanceId(), }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadFieldOffset", inserts); //$NON-NLS-1$

				result.setBoolean(false);
				runtimeContext.setReturnValue(result);

				return;
			}
			if (index == 0)
				nextFieldMap.remove(rs);
			else
				nextFieldMap.put(rs, Integer.valueOf(index - 1));
			result.setBoolean(true);
			runtimeContext.setReturnValue(result);
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		return;

	}

	// mysql free result
	@XAPIFunction("mysql_free_result")
	@XAPIAliases("mysql_freeresult")
	public void mysql_free_result(RuntimeContext runtimeContext)
	{
		// Disposing the resource hands the result set to its disposal method; a second call with
		// the same resource fails in getResource as disposed.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 1:
			Resource res = getResource(runtimeContext, "mysql_free_result", 0); //$NON-NLS-1$
			if (res == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			ResultSetHolder rsh = (ResultSetHolder) res.getImplementation();
			if (rsh == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			ResultSet rs = rsh.getResultSet();
			if (rs == null)
			{
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			if (trace_mode)
			{
				debugPrint("mysql_free_result closed resultset" + rs.toString()); //$NON-NLS-1$
			}
			res.dispose();
			result.setBoolean(true);
			break;

		default:
			wrongParameterCount();
			result.setNull();
			break;
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	/**
	 * Drops the field and cursor bookkeeping for a result set, so these maps keep no entries for
	 * result sets that are gone.
	 */
	protected void releaseResults(ResultSet rs)
	{

		nextFieldMap.remove(rs);
		cursorMap.remove(rs);

	}

	// other field related functions

	/**
	 * mysql_field_name
	 */
	@XAPIFunction("mysql_field_name")
	public void mysql_field_name(RuntimeContext runtimeContext)
	{
		// The number passed to getField picks the property: 1 name, 2 table, 3 length, 4 type, 5
		// flags.
		getField(runtimeContext, "mysql_field_name", 1); //$NON-NLS-1$
	}

	/**
	 * mysql_field_table
	 */
	@XAPIFunction("mysql_field_table")
	public void mysql_field_table(RuntimeContext runtimeContext)
	{
		getField(runtimeContext, "mysql_field_table", 2); //$NON-NLS-1$
	}

	/**
	 * mysql_field_len
	 */
	@XAPIFunction("mysql_field_len")
	public void mysql_field_len(RuntimeContext runtimeContext)
	{
		getField(runtimeContext, "mysql_field_len", 3); //$NON-NLS-1$
	}

	/**
	 * mysql_field_type
	 */
	@XAPIFunction("mysql_field_type")
	public void mysql_field_type(RuntimeContext runtimeContext)
	{
		getField(runtimeContext, "mysql_field_type", 4); //$NON-NLS-1$
	}

	/**
	 * mysql_field_flags
	 */
	@XAPIFunction("mysql_field_flags")
	public void mysql_field_flags(RuntimeContext runtimeContext)
	{
		getField(runtimeContext, "mysql_field_flags", 5); //$NON-NLS-1$
	}

	/*
	 * field functions helper method
	 */
	private void getField(RuntimeContext runtimeContext, String method, int method_num)
	{
		// Shared body of the mysql_field functions: takes a result and a zero-based field offset,
		// checks it against the column count with a BadFieldOffset warning, then returns the
		// property chosen by method_num.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();
		int count = runtimeContext.countArguments();
		int field;

		if (count != 2)
		{
			result.setNull();
			wrongParameterCount();
			runtimeContext.setReturnValue(result);
			return;
		}
		ResultSet rs = retrieveResultSet(runtimeContext, method, 0);

		if (rs == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

		field = getIntArg(runtimeContext, 1, true);
		try
		{
			ResultSetMetaData rsd = rs.getMetaData();
			// The warning shows the zero-based offset the caller gave, so field - 1 undoes the
			// increment.
			if (++field < 1 || field > rsd.getColumnCount())
			{
				XAPIResource xrs = runtimeContext.getResourceArgument(0);
				Object[] inserts = new Object[]
				{
						method, field - 1, xrs.getResource().getInstanceId(), }; // zero
																					// based
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadFieldOffset", inserts); //$NON-NLS-1$

				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
			switch (method_num)
			{
			case 1:
				result.setString(rsd.getColumnLabel(field));
				break;
			case 2:
				result.setString(rsd.getTableName(field));
				break;
			case 3:
				int value = rsd.getColumnDisplaySize(field);
				result.setInteger(value);
				break;
			case 4:
				result.setString(convertFieldType(rsd.getColumnTypeName(field)));
				break;
			case 5:
				String type = null;

				String key = null;
				String query = "SELECT COLUMN_KEY,COLUMN_TYPE  FROM INFORMATION_SCHEMA.COLUMNS "; //$NON-NLS-1$
				query += " WHERE table_name = ?"; //$NON-NLS-1$
				query += " AND  table_schema = ?"; //$NON-NLS-1$
				query += " AND column_name = ?"; //$NON-NLS-1$
				try
				{
					PreparedStatement s = rs.getStatement().getConnection().prepareStatement(query);
					s.setString(1, rsd.getTableName(field));
					s.setString(2, rsd.getCatalogName(field));
					s.setString(3, rsd.getColumnLabel(field));

					// execute the query on the stored connection

					ResultSet rs2 = s.executeQuery();
					rs2.next();
					key = rs2.getString(1);
					type = rs2.getString(2);
					rs2.close();
					s.close();
				}
				catch (SQLException e)
				{
				}
				// Flags are appended as space-prefixed words; key PRI and type int(10) unsigned on
				// a NOT NULL column give " primary_key unsigned not_null".
				String res = ""; //$NON-NLS-1$
				if (key != null)
				{
					if (key.contains("PRI"))
					{
						res += " primary_key"; //$NON-NLS-1$
					}
					if (key.contains("UNI"))
					{
						res += " unique_key"; //$NON-NLS-1$
					}
					if (key.contains("MUL"))
					{
						res += " multiple_key"; //$NON-NLS-1$
					}
				}
				if (type != null)
				{
					if (type.contains("zerofill"))
					{
						res += " zerofill"; //$NON-NLS-1$
					}
					if (type.contains("binary"))
					{
						res += " binary"; //$NON-NLS-1$
					}
					if (type.contains("unsigned"))
					{
						res += " unsigned"; //$NON-NLS-1$
					}
					if (type.contains("enum"))
					{
						res += " enum"; //$NON-NLS-1$
					}
					if (type.contains("set"))
					{
						res += " set"; //$NON-NLS-1$
					}
					if (type.contains("blob"))
					{
						res += " blob binary"; //$NON-NLS-1$
					}
					if (type.contains("timestamp"))
					{
						res += " timestamp unsigned zerofill binary"; //$NON-NLS-1$
					}
				}
				if (rsd.isNullable(field) == ResultSetMetaData.columnNoNulls)
				{
					res += " not_null"; //$NON-NLS-1$
				}
				result.setString(res);
				break;

			default:
				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException(method, e);
		}

		runtimeContext.setReturnValue(result);
	}

	// escape strings

	@XAPIFunction("mysql_escape_string")
	public void mysql_escape_string(RuntimeContext runtimeContext)
	{
		// With two arguments the link is validated first and then not used, since both counts
		// escape the first argument the same way through Escaper.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 2:
			// retrieve the connection from the parameters
			ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_escape_string", 2); //$NON-NLS-1$
			if (c == null)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			// fall
		case 1:
			String value = runtimeContext.getStringArgument(0).getString();
			String esced = escape(value);

			result.setString(esced);
			break;

		default:
			wrongParameterCount();
			result.setNull();
		}

		runtimeContext.setReturnValue(result);
		return;

	}

	private String escape(String value)
	{

		return Escaper.escape(value);
	}

	@XAPIFunction("mysql_real_escape_string")
	public void mysql_real_escape_string(RuntimeContext runtimeContext)
	{
		// Behaves as mysql_escape_string; the link's character set is not consulted.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		switch (runtimeContext.countArguments())
		{
		case 2:
			// retrieve the connection from the parameters
			ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_real_escape_string", 2); //$NON-NLS-1$
			if (c == null)
			{
				runtimeContext.setReturnValue(result);
				return;
			}
			// fall
		case 1:
			String value = runtimeContext.getStringArgument(0).getString();
			String esced = escape(value);
			result.setString(esced);
			break;

		default:
			wrongParameterCount();
			result.setNull();
		}

		runtimeContext.setReturnValue(result);
		return;
	}

	// system status functions

	@XAPIFunction("mysql_stat")
	public void mysql_stat(RuntimeContext runtimeContext)
	{
		// Builds a status line from SHOW GLOBAL STATUS variables; queries per second is kept in
		// thousandths as a long, so 5000 questions over 3000 seconds gives 1666 and prints 1.666,
		// and an uptime of 0 prints 0.000.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_stat", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		try
		{
			Statement s = c.getConnection().createStatement();

			// the server's status line is built from its status variables
			ResultSet rs = s.executeQuery("SHOW GLOBAL STATUS");
			Map<String, String> st = new HashMap<String, String>();
			while (rs.next())
			{
				st.put(rs.getString(1), rs.getString(2));
			}
			long uptime = Long.parseLong(st.get("Uptime")); //$NON-NLS-1$
			long qps = (uptime == 0) ? 0 : Long.parseLong(st.get("Questions")) * 1000 / uptime; //$NON-NLS-1$
			result.setString("Uptime: " + uptime + "  Threads: " + st.get("Threads_connected") + "  Questions: " + st.get("Questions") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					+ "  Slow queries: " + st.get("Slow_queries") + "  Opens: " + st.get("Opened_tables") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ "  Open tables: " + st.get("Open_tables") + "  Queries per second avg: " + (qps / 1000) + "." + String.format("%03d", qps % 1000)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

			rs.close();
			s.close();
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_stat", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_thread_id")
	public void mysql_thread_id(RuntimeContext runtimeContext)
	{
		// Resolves the link inline in the same way as retrieveConnectionHolder, then reads the
		// server's connection id; a missing link gives a warning and null, a closed one a warning
		// and false, and an SQL error 0.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int params = runtimeContext.countArguments();
		if ((params < 0) || (params > 1))
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ConnectionHolder ch = null;
		int id = 0;
		// retrieve the resource from the parameters
		if (params == 1)
		{
			Object arg1 = runtimeContext.getArgument(params - 1);
			if (arg1 instanceof XAPIResource)
			{
				Resource res = ((XAPIResource) arg1).getResource();
				if ((res.getResourceType() == connectionResourceType) || (res.getResourceType() == pconnectionResourceType))
				{
					ch = getConnectionHolder(res);
					id = res.getInstanceId();
				}
			}
		}
		else
		{
			// use the last connection handle if available
			if (last_connection == null)
			{
				ch = default_connect("mysql_thread_id"); //$NON-NLS-1$
			}
			if (last_connection != null)
			{
				Resource res = connectionPool.get(last_connection);
				if (res != null)
				{
					ch = (ConnectionHolder) res.getImplementation();
					id = res.getInstanceId();
				}
			}
		}

		// verify the validity of the resource/connection holder
		if (ch == null)
		{
			Object[] inserts = new Object[]
			{
				"mysql_thread_id", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLink", inserts); //$NON-NLS-1$

			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}
		Connection c = ch.getConnection();
		try
		{
			if ((c == null) || c.isClosed())
			{
				Object[] inserts = new Object[]
				{
						"mysql_thread_id", id, }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt", inserts); //$NON-NLS-1$

				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}

			Statement s = c.createStatement();

			// execute the query on the stored connection

			ResultSet rs = s.executeQuery("SELECT CONNECTION_ID();");
			rs.next();
			int value = rs.getInt(1);
			result.setInteger(value);
			rs.close();
			s.close();
		}
		catch (SQLException e)
		{
			result.setInteger(0);
			sqlException("mysql_thread_id", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_client_encoding")
	public void mysql_client_encoding(RuntimeContext runtimeContext)
	{
		// Validates the link, naming the argument's type in the warning when it is not a resource,
		// and then reports the MySQL name for UTF-8, which is utf8, the same charset connect sets
		// for every link.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		int params = runtimeContext.countArguments();

		if (params > 1)
		{
			Object[] inserts = new Object[]
			{
					"mysql_client_encoding", params, }; //$NON-NLS-1$
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.TooManyParamsAlt", inserts); //$NON-NLS-1$

			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		ConnectionHolder c = null;
		// retrieve the resource from the parameters
		if (params == 0)
		{
			// use the last connection handle if available
			if (last_connection == null)
			{
				c = default_connect("mysql_client_encoding"); //$NON-NLS-1$
			}
			if (last_connection != null)
			{
				Resource res = connectionPool.get(last_connection);
				if (res != null)
				{
					c = (ConnectionHolder) res.getImplementation();
				}
			}
		}
		else
		{
			Object arg1 = runtimeContext.getArgument(0);
			if (!(arg1 instanceof XAPIResource))
			{
				String type = null;
				if (arg1 instanceof Integer)
				{
					type = "integer";
				}
				else if (arg1 instanceof Double)
				{
					type = "double";
				}
				else if (arg1 instanceof String)
				{
					type = "string";
				}
				else if (arg1 instanceof Boolean)
				{
					type = "boolean";
				}
				else if (arg1 == null)
				{
					type = "null";
				}
				else if (arg1 instanceof XAPIString)
				{
					type = "string"; //$NON-NLS-1$
				}
				else if (arg1 instanceof XAPIObject)
				{
					type = "object"; //$NON-NLS-1$
				}
				else
				{
					type = arg1.getClass().getName();
				}

				Object[] inserts = new Object[]
				{
						"mysql_client_encoding", 1, type, }; //$NON-NLS-1$
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.BadParamInEncoding", inserts); //$NON-NLS-1$

				result.setNull();
				runtimeContext.setReturnValue(result);
				return;
			}
			Resource res = ((XAPIResource) arg1).getResource();
			if ((res.getResourceType() == connectionResourceType) || (res.getResourceType() == pconnectionResourceType))
			{
				c = getConnectionHolder(res);
			}
		}
		// verify the validity of the resource/connection holder
		if (c == null)
		{
			Object[] inserts = new Object[]
			{
				"mysql_client_encoding", //$NON-NLS-1$
			};
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt2", inserts); //$NON-NLS-1$

			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		Connection cs = c.getConnection();
		try
		{
			if (cs.isClosed())
			{
				Object[] inserts = new Object[]
				{
					"mysql_client_encoding", //$NON-NLS-1$
				};
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "MySQL.InvalidLinkAlt2", inserts); //$NON-NLS-1$

				result.setBoolean(false);
				runtimeContext.setReturnValue(result);
				return;
			}
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}
		// A holder without its data source gives false.
		DataSource cn = c.getDataSource();
		if (cn == null)
		{
			result.setBoolean(false);
			runtimeContext.setReturnValue(result);
			return;
		}

		Object value = "UTF-8"; //$NON-NLS-1$

		if (value instanceof String)
		{
			result.setString(convertToMysqlEncoding((String) value));

		}
		else
		{
			result.setBoolean(false);
		}
		runtimeContext.setReturnValue(result);

	}

	@XAPIFunction("mysql_ping")
	public void mysql_ping(RuntimeContext runtimeContext)
	{
		// Under JDBC a timeout of 0 means isValid waits without a time limit.
		last_error = null;
		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_ping", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		try
		{
			result.setBoolean(c.getConnection().isValid(0));
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	// client information functions

	@XAPIFunction("mysql_get_client_info")
	public void mysql_get_client_info(RuntimeContext runtimeContext)
	{
		// Any argument gives null; otherwise the fixed version string is returned.
		last_error = null;

		if (runtimeContext.countArguments() != 0)
		{
			runtimeContext.setReturnValue(null);
			return;
		}

		runtimeContext.setReturnValue(JDBC_LIBRARY_VERSION);

	}

	@XAPIFunction("mysql_get_host_info")
	public void mysql_get_host_info(RuntimeContext runtimeContext)
	{
		// The host is read from the connection through DataSourceFactory; when the link cannot be
		// resolved, result keeps the false or null set by retrieveConnectionHolder.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_get_host_info", 1); //$NON-NLS-1$
		if (c != null)
		{
			// the driver always connects over TCP/IP
			result.setString(DataSourceFactory.getValue(c.getConnection(), "host") + " via TCP/IP"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_get_proto_info")
	public void mysql_get_proto_info(RuntimeContext runtimeContext)
	{
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_get_proto_info", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		try
		{
			// Reads the protocol_version system variable over the link.
			Statement s = c.getConnection().createStatement();

			// execute the query on the stored connection

			ResultSet rs = s.executeQuery("SELECT @@protocol_version;");
			rs.next();
			result.setInteger(rs.getInt(1));

			rs.close();
			s.close();
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_get_proto_info", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	// server information functions

	@XAPIFunction("mysql_get_server_info")
	public void mysql_get_server_info(RuntimeContext runtimeContext)
	{
		// At most one argument, the link; the version string comes from SELECT VERSION() on it.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		if (runtimeContext.countArguments() > 1)
		{
			result.setNull();
			runtimeContext.setReturnValue(result);
			return;
		}

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_get_server_info", 1); //$NON-NLS-1$
		if (c == null)
		{
			runtimeContext.setReturnValue(result);
			return;
		}

		try
		{
			Statement s = c.getConnection().createStatement();

			// execute the query on the stored connection

			ResultSet rs = s.executeQuery("SELECT VERSION();");
			rs.next();
			String value = rs.getString(1);
			result.setString(value);

			rs.close();
			s.close();
		}
		catch (SQLException e)
		{
			result.setBoolean(false);
			sqlException("mysql_get_server_info", e); //$NON-NLS-1$
		}
		runtimeContext.setReturnValue(result);
		return;
	}

	@XAPIFunction("mysql_info")
	public void mysql_info(RuntimeContext runtimeContext)
	{
		// Returns the info string callQuery stored after the last update statement on this link,
		// or false when none was stored.
		last_error = null;

		XAPIValue result = runtimeContext.createValue();

		// retrieve the connection from the parameters
		ConnectionHolder c = retrieveConnectionHolder(runtimeContext, result, "mysql_info", 1); //$NON-NLS-1$
		if (c != null)
		{
			String info = c.getInfo();
			if ((info == null) || (info.length() == 0))
			{
				result.setBoolean(false);
			}
			else
			{
				result.setString(info);
			}
		}
		runtimeContext.setReturnValue(result);
		return;
	}

}
