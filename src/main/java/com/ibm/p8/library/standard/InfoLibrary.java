/*
 * Implements the PHP info extension: it registers the INFO_* bit constants, PHP_OS and PHP_VERSION
 * at each request start, and exposes phpinfo, phpversion, memory_get_usage and zend_version as
 * script functions. phpinfo parses an optional flag, then php_print_info builds each selected
 * section in its own StringBuffer and prints it to the request's output stream. Each section's
 * layout comes from InfoUtils helpers and depends on InfoUtils.isHtmlOutput. In HTML mode,
 * php_print_info_html_head opens the page and the closing tags are written only after every
 * section. php_info_print_superglobals renders one superglobal array, expanding nested arrays one
 * level deep.
 */
package com.ibm.p8.library.standard;

import com.ibm.p8.utilities.util.InfoUtils;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationSettings;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.OutputService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This is the implementation of PHP's Info library.
 */
@XAPIExtension("info")
public final class InfoLibrary extends ExtensionBaseImpl {

	/**
	 * Single-bit section masks, so a caller can OR them together: INFO_GENERAL | INFO_MODULES is 9
	 * and selects both of those sections.
	 */
	public static final int INFO_GENERAL = 1;
	public static final int INFO_CREDITS = 2;
	public static final int INFO_CONFIGURATION = 4;
	public static final int INFO_MODULES = 8;
	public static final int INFO_ENVIRONMENT = 16;
	public static final int INFO_VARIABLES = 32;
	public static final int INFO_LICENSE = 64;
	/**
	 * Integer.MAX_VALUE has bits 0 to 30 set, so every (flag & INFO_x) != 0 test in php_print_info
	 * passes.
	 */
	public static final int INFO_ALL = Integer.MAX_VALUE;

	public static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.phpj.xapi.ExtensionBaseImpl#initExtension(com.ibm.phpj.xapi.
	 * RuntimeServices )
	 */
	@Override
	public void initExtension(RuntimeServices runtimeServices_) {
		// Only delegates to the base class; the script-visible constants are set per request in
		// onStartRequest instead.
		super.initExtension(runtimeServices_);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.phpj.xapi.ExtensionBaseImpl#onStartRequest()
	 */
	@Override
	public void onStartRequest() {
		super.onStartRequest();

		// add the INFO_XXXX constants as ConstantScope
		VariableService variableService = getRuntimeServices()
				.getVariableService();
		// These values repeat the static INFO_* fields and must stay equal to them, because
		// php_print_info tests the flag against the fields, not against these constants.
		variableService.set(VariableScope.Constant, "INFO_GENERAL", 1, 0);
		variableService.set(VariableScope.Constant, "INFO_CREDITS", 2, 0);
		variableService.set(VariableScope.Constant, "INFO_CONFIGURATION", 4, 0);
		variableService.set(VariableScope.Constant, "INFO_MODULES", 8, 0);
		variableService.set(VariableScope.Constant, "INFO_ENVIRONMENT", 16, 0);
		variableService.set(VariableScope.Constant, "INFO_VARIABLES", 32, 0);
		variableService.set(VariableScope.Constant, "INFO_LICENSE", 64, 0);
		variableService.set(VariableScope.Constant, "INFO_ALL", Integer.MAX_VALUE, 0);

		// set the standard PHP constants for OS
		String osName = System.getProperty("os.name");
		// The check is a case-insensitive prefix match on the JVM's os.name. "Windows 10" gives
		// WINNT, "Linux" gives Linux, "Mac OS X" gives Darwin, and anything else, such as "SunOS",
		// gives Unknown.
		String osNameForPHP;
		if (osName.toUpperCase().startsWith("WINDOWS")) {
			osNameForPHP = "WINNT";
		} else if (osName.toUpperCase().startsWith("LINUX")) {
			osNameForPHP = "Linux";
		} else if (osName.toUpperCase().startsWith("MAC")) {
			osNameForPHP = "Darwin";
		} else {
			osNameForPHP = "Unknown";
		}

		variableService.set(VariableScope.Constant, "PHP_OS", osNameForPHP, 0);

		// set the PHP version constant
		ConfigurationSettings configSettings = getRuntimeServices()
				.getConfigurationService().getConfigurationSettings();
		// PHP_VERSION takes the same configured string that phpversion() returns with no arguments
		// and that the phpinfo header shows.
		variableService.set(VariableScope.Constant, "PHP_VERSION",
				configSettings.getPHPVersion(), 0);
	}

	@XAPIFunction("phpinfo")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void phpinfo(RuntimeContext runtimeContext) {
		// set defaults
		int flag = Integer.MAX_VALUE;
		// Index of the optional flag in the array returned by parseArguments.
		final int FLAG_ARGUMENT = 0;

		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocation = runtimeServices.getInvocationService();
		// "|l" asks for one optional integer. With no arguments, flag keeps its default of
		// Integer.MAX_VALUE, so phpinfo() prints every section.
		Object[] parameters = invocation.parseArguments(runtimeContext,
				runtimeContext.countArguments(), "|l", false);

		// The test uses the argument count rather than the parsed array. If an argument was given
		// but could not be parsed, phpinfo returns false and prints nothing at all.
		if (runtimeContext.countArguments() != 0) {
			if (parameters == null || parameters[FLAG_ARGUMENT] == null) {
				runtimeContext.setReturnValue(false);
				return;
			}
			// Here the parsed value is cast to Integer. For example, phpinfo(8) prints only the
			// modules section.
			flag = (Integer) parameters[FLAG_ARGUMENT];
		}

		OutputService outputService = runtimeServices.getOutputService();
		PrintStream printStream = outputService.getPrintStream();

		// Output goes straight to the request's PrintStream; phpinfo returns nothing but true or
		// false.
		php_print_info(printStream, flag);

		runtimeContext.setReturnValue(true);
	}

	@XAPIFunction("phpversion")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void phpversion(RuntimeContext runtimeContext) {
		RuntimeServices runtimeServices = getRuntimeServices();

		// False is the default result. It stays false when a named extension is unknown or reports
		// a null version.
		runtimeContext.setReturnValue(false);

		int argCount = runtimeContext.countArguments();

		if (argCount == 0) {
			// Get the version number of this implementation of PHP.
			ConfigurationService configService = runtimeServices
					.getConfigurationService();
			ConfigurationSettings configSettings = configService
					.getConfigurationSettings();
			runtimeContext.setReturnValue(configSettings.getPHPVersion());
		} else if (argCount == 1) {
			// Get the version of the named extension
			ExtensionManager extensionManager = runtimeServices
					.getExtensionManager();
			// The first argument is read as a string and used as the extension name passed to the
			// extension manager.
			String extensionName = runtimeContext.getStringArgument(0)
					.getString();
			ExtensionInformation extensionInformation = extensionManager
					.getExtensionInformation(extensionName);
			if (extensionInformation != null) {
				String extensionVersion = extensionInformation
						.getExtensionVersion();
				if (extensionVersion != null) {
					runtimeContext.setReturnValue(extensionVersion);
				}
			}
		} else {
			// With two or more arguments, the parameter-count error is raised and the result is
			// overwritten with null instead of false.
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
		}
	}

	/**
	 * Prints the sections of the phpinfo() output selected by the flag bits.
	 */
	private void php_print_info(PrintStream printStream, int flag) {
		ConfigurationService configService = getRuntimeServices()
				.getConfigurationService();
		ConfigurationSettings configSettings = configService
				.getConfigurationSettings();
		RuntimeServices runtimeServices = getRuntimeServices();
		VariableService variables = runtimeServices.getVariableService();

		// Passed to print_configuration_properties to select the core settings listed under "PHP
		// Core".
		final int CORE_EXTENSION_ID = 0;

		// The HTML head opens a body and a div that are closed only at the end of this method, so
		// an early return between the two would leave the page unclosed.
		if (InfoUtils.isHtmlOutput(runtimeServices)) {
			php_print_info_html_head(printStream);
		} else {
			printStream.println("phpinfo()");
		}

		if ((flag & INFO_GENERAL) != 0) {
			// Each section is built fully in its own buffer and then printed in one call, so the
			// sections come out in the order of these if blocks whatever bits are set.
			StringBuffer generalBuffer = new StringBuffer();
			InfoUtils.php_info_print_box_start(runtimeServices, generalBuffer,
					true);

			// PHP v X.Y.Z (from PHP_VERSION)
			if (InfoUtils.isHtmlOutput(runtimeServices)) {
				// HTML shows the version as a heading; plain text shows it as a table row inside
				// the same box.
				generalBuffer.append("<h1 class=\"p\">PHP Version ")
						.append(configSettings.getPHPVersion()).append("</h1>\n")
						.append(LINE_SEPARATOR);
			} else {
				InfoUtils.php_info_print_table_row(runtimeServices,
						generalBuffer, new String[] { "PHP Version",
								configSettings.getPHPVersion() }, true);
			}
			InfoUtils.php_info_print_box_end(runtimeServices, generalBuffer);
			// End PHP v X.Y.Z

			// Start System Data table
			InfoUtils.php_info_print_table_start(runtimeServices, generalBuffer);

			// Runtime Driver
			InfoUtils.php_info_print_table_row(runtimeServices, generalBuffer,
					new String[] { "Runtime Driver",
							configSettings.getRuntimeDriverName() }, true);

			// Runtime (Engine) Version
			InfoUtils.php_info_print_table_row(runtimeServices, generalBuffer,
					new String[] { "Runtime Version",
							configSettings.getRuntimeVersion() }, true);

			// We will only show the SAPI name if available
			if (configSettings.getSAPIPrettyName() != null) {
				// The getter is called twice, so the row is written only when the SAPI name is
				// non-null.
				InfoUtils.php_info_print_table_row(runtimeServices, generalBuffer,
						new String[] { "Server API", configSettings.getSAPIPrettyName() },
						true);
			}

			// Loaded Configuration File
			InfoUtils
					.php_info_print_table_row(
							runtimeServices,
							generalBuffer,
							new String[] {
									"Loaded Configuration File",
									(configService.getConfigurationName() != null) ? configService
											.getConfigurationName() : "(none)" }, true);

			// Every table start here has a matching table end before the buffer is printed.
			InfoUtils.php_info_print_table_end(runtimeServices, generalBuffer);
			// End System Data table

			// Print the buffer contents
			printStream.print(generalBuffer.toString());
		}

		// This section lists only the core configuration properties. Per-extension settings come
		// from each extension's own info buffer in the modules section.
		if ((flag & INFO_CONFIGURATION) != 0) {
			StringBuffer configBuffer = new StringBuffer();
			InfoUtils.php_info_print_hr(runtimeServices, configBuffer);

			// Intro Table:
			if (InfoUtils.isHtmlOutput(runtimeServices)) {
				configBuffer.append("<h1>Configuration</h1>");
				configBuffer.append(LINE_SEPARATOR);
			} else {
				InfoUtils.php_info_print_section(runtimeServices, configBuffer,
						"Configuration");
			}

			InfoUtils.php_info_print_section(runtimeServices, configBuffer,
					"PHP Core");
			InfoUtils.php_info_print_configuration_properties(runtimeServices,
					configBuffer, CORE_EXTENSION_ID);

			// End Intro Table

			// Print the buffer contents
			printStream.print(configBuffer.toString());
		}

		// Loaded extensions are printed in sorted order. Each extension supplies its own info
		// buffer, and extensions with none are collected for a final list.
		if ((flag & INFO_MODULES) != 0) {
			ExtensionManager extensionManager = getRuntimeServices()
					.getExtensionManager();
			// Always sort the list of modules
			TreeSet<String> sortedExtensions = new TreeSet<String>();
			// Copying into a TreeSet sorts the names in case-sensitive natural String order and
			// collapses duplicates.
			for (String extensionName : extensionManager.getLoadedExtensions()) {
				sortedExtensions.add(extensionName);
			}
			StringBuffer moduleBuffer = new StringBuffer();
			LinkedHashSet<String> additionalModules = new LinkedHashSet<String>();
			for (String extensionName : sortedExtensions) {
				// The extension renders its own info block. A null return means it has nothing to
				// show, so it is listed under Additional Modules instead.
				StringBuffer extBuffer = extensionManager
						.getExtensionInformation(extensionName).getExtension()
						.extensionInformation(runtimeServices);
				if (null != extBuffer) {
					if (InfoUtils.isHtmlOutput(runtimeServices)) {
						// The HTML heading carries a module_ anchor named after the extension.
						// Plain text uses a one-cell table header instead.
						moduleBuffer.append("<h2><a name=\"module_")
								.append(extensionName).append("\">").append(extensionName)
								.append("</a></h2>").append(LINE_SEPARATOR);
					} else {
						InfoUtils.php_info_print_table_start(runtimeServices,
								moduleBuffer);
						InfoUtils.php_info_print_table_header(runtimeServices,
								moduleBuffer, new String[] { extensionName });
						InfoUtils.php_info_print_table_end(runtimeServices,
								moduleBuffer);
					}
					// The extension's block follows right after its heading, so its content must
					// already match the current output mode.
					moduleBuffer.append(extBuffer);

				} else { // If the module has no info content then add it into a
									// list of additional modules
					additionalModules.add(extensionName);
				}
			}
			// Additional Modules
			InfoUtils.php_info_print_section(runtimeServices, moduleBuffer,
					"Additional Modules");
			// The Additional Modules table is always written, with only a header row when every
			// extension supplied its own info.
			InfoUtils.php_info_print_table_start(runtimeServices, moduleBuffer);
			InfoUtils.php_info_print_table_header(runtimeServices, moduleBuffer,
					new String[] { "Module Name" });
			// The LinkedHashSet keeps the names in insertion order, which is the sorted order of
			// the loop above.
			for (String extensionName : additionalModules) {
				// No extra information for this one
				if (InfoUtils.isHtmlOutput(runtimeServices)) {
					moduleBuffer.append("<tr><td>");
					moduleBuffer.append(extensionName);
					moduleBuffer.append("</td></tr>").append(LINE_SEPARATOR);
				} else {
					moduleBuffer.append(extensionName).append(LINE_SEPARATOR);
				}
			}
			InfoUtils.php_info_print_table_end(runtimeServices, moduleBuffer);

			// print the buffer contents
			printStream.print(moduleBuffer);
		}

		// Lists the process environment of the JVM, not of the script. Rows follow the order of
		// the map returned by System.getenv, which the code does not sort.
		if ((flag & INFO_ENVIRONMENT) != 0) {
			StringBuffer environmentBuffer = new StringBuffer();
			InfoUtils.php_info_print_section(runtimeServices, environmentBuffer,
					"Environment");
			InfoUtils.php_info_print_table_start(runtimeServices,
					environmentBuffer);
			InfoUtils.php_info_print_table_header(runtimeServices,
					environmentBuffer, new String[] { "Variable", "Value" });

			Set<Map.Entry<String, String>> envs = System.getenv().entrySet();
			for (Iterator<Map.Entry<String, String>> iterator = envs.iterator(); iterator
					.hasNext();) {
				Map.Entry<String, String> entry = iterator.next();
				InfoUtils.php_info_print_table_row(runtimeServices, environmentBuffer,
						new String[] { entry.getKey(), entry.getValue() }, true);
			}

			InfoUtils.php_info_print_table_end(runtimeServices, environmentBuffer);

			printStream.print(environmentBuffer);

		}

		if ((flag & INFO_VARIABLES) != 0) {
			// Each of these is printed only if a global with that exact name exists; values are
			// read through getString.
			final String[] PREDEFINED_VARS = { "PHP_SELF", "PHP_AUTH_TYPE",
					"PHP_AUTH_USER", "PHP_AUTH_PW" };

			// Superglobals are printed in this order, with one row per array entry; a missing or
			// non-array superglobal adds no rows.
			final String[] SUBPERGLOBAL_NAMES = { "_REQUEST", "_GET", "_POST",
					"_FILES", "_COOKIE", "_SERVER", "_ENV" };

			StringBuffer phpVariablesBuffer = new StringBuffer();
			InfoUtils.php_info_print_section(runtimeServices, phpVariablesBuffer,
					"PHP Variables");
			InfoUtils.php_info_print_table_start(runtimeServices,
					phpVariablesBuffer);
			InfoUtils.php_info_print_table_header(runtimeServices,
					phpVariablesBuffer, new String[] { "Variable", "Value" });

			for (String var : PREDEFINED_VARS) {
				if (variables.isVariable(VariableScope.Global, var)) {
					String value = variables.getString(VariableScope.Global, var)
							.getString();
					InfoUtils.php_info_print_table_row(runtimeServices, phpVariablesBuffer,
							new String[] { var, value }, true);
				}
			}

			// All superglobal rows go into the same table that holds the predefined variables, so
			// the table end comes after this loop.
			for (String global : SUBPERGLOBAL_NAMES) {
				php_info_print_superglobals(runtimeServices, phpVariablesBuffer,
						global);
			}

			InfoUtils.php_info_print_table_end(runtimeServices, phpVariablesBuffer);

			printStream.print(phpVariablesBuffer);

		}

		// Closes the body and the center div opened by php_print_info_html_head.
		if (InfoUtils.isHtmlOutput(runtimeServices)) {
			printStream.println("</div></body></html>");
		}
	}

	/**
	 * Prints the head HTML as in the output of PHP
	 * 
	 * @param printStream
	 */
	private void php_print_info_html_head(PrintStream printStream) {
		// Writes the XHTML head, including the embedded style sheet, and then opens the body and a
		// centered div. php_print_info writes the matching closing tags.
		printStream
				.println("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"DTD/xhtml1-transitional.dtd\">");
		printStream.println("<html>");
		printStream.println("<head>");
		// The style block has to sit inside head, so this call comes between the head tags.
		php_info_print_style(printStream);
		printStream.println("<title>phpinfo()</title>");
		printStream
				.println("<meta name=\"ROBOTS\" content=\"NOINDEX,NOFOLLOW,NOARCHIVE\" />");
		printStream.println("</head>");
		printStream.println("<body><div class=\"center\">");
	}

	/**
	 * Prints the style as in the output of PHP
	 * 
	 * @param printStream
	 */
	private void php_info_print_style(PrintStream printStream) {
		// Defines the CSS classes e, h, v and vr and the p and center classes used by the HTML
		// output of this page.
		printStream.println("<style type=\"text/css\">");
		printStream
				.println("body {background-color: #ffffff; color: #000000;}");
		printStream.println("body, td, th, h1, h2 {font-family: sans-serif;}");
		printStream.println("pre {margin: 0px; font-family: monospace;}");
		printStream
				.println("a:link {color: #000099; text-decoration: none; background-color: #ffffff;}");
		printStream.println("a:hover {text-decoration: underline;}");
		printStream.println("table {border-collapse: collapse;}");
		printStream.println(".center {text-align: center;}");
		printStream
				.println(".center table { margin-left: auto; margin-right: auto; text-align: left;}");
		printStream.println(".center th { text-align: center !important; }");
		printStream
				.println("td, th { border: 1px solid #000000; font-size: 75%; vertical-align: baseline;}");
		printStream.println("h1 {font-size: 150%;}");
		printStream.println("h2 {font-size: 125%;}");
		printStream.println(".p {text-align: left;}");
		printStream
				.println(".e {background-color: #ccccff; font-weight: bold; color: #000000;}");
		printStream
				.println(".h {background-color: #9999cc; font-weight: bold; color: #000000;}");
		printStream.println(".v {background-color: #cccccc; color: #000000;}");
		printStream
				.println(".vr {background-color: #cccccc; text-align: right; color: #000000;}");
		printStream.println("img {float: right; border: 0px;}");
		printStream
				.println("hr {width: 600px; background-color: #cccccc; border: 0px; height: 1px; color: #000000;}");
		// println adds a line separator after the "\n" already in the string, so the style block
		// ends with an empty line.
		printStream.println("</style>\n");
	}

	/**
	 * Prints the entries for a given superglobal
	 * 
	 * @param runtimeServices
	 * @param buffer
	 * @param superGlobalName
	 */
	private void php_info_print_superglobals(RuntimeServices runtimeServices,
			StringBuffer buffer, String superGlobalName) {
		VariableService variables = runtimeServices.getVariableService();

		// Get the superglobal
		if (variables.isVariable(VariableScope.SuperGlobal, superGlobalName)) {
			// The superglobal's own value is fetched; only an Array value produces output, so a
			// scalar superglobal adds nothing.
			XAPIValue superGlobal = variables.getValue(VariableScope.SuperGlobal,
					superGlobalName, false);

			// If it's an array, loop through the array
			if (superGlobal.getValueType() == XAPIValueType.Array) {
				// Get the superglobal array
				XAPIArray superGlobalArray = superGlobal.getArray();

				// Iterates over the keys, which are either XAPIString or Integer; each value is
				// then looked up with get.
				Iterator iter = superGlobalArray.iterator();
				while (iter.hasNext()) {
					Object superKey = iter.next();

					// Array access returns Mixed datatypes (Boolean, String, Array) -
					// objects or null
					Object superValue = superGlobalArray.get(superKey, false,
							XAPIValueType.Mixed);

					// Each entry becomes one table row in HTML: the key cell has class e and the
					// value cell has class v.
					if (InfoUtils.isHtmlOutput(runtimeServices)) {
						buffer.append("<tr>");
						buffer.append("<td class=\"e\">");
					}

					// Print the key
					buffer.append(superGlobalName);
					buffer.append("[\"");
					// String keys are HTML-escaped only in HTML mode; integer keys are appended as
					// decimal text. For example, a GET parameter named id prints as _GET["id"].
					if (superKey instanceof XAPIString) {
						if (InfoUtils.isHtmlOutput(runtimeServices)) {
							buffer.append(InfoUtils.php_info_html_esc(runtimeServices,
									((XAPIString) superKey).getString()));
						} else {
							buffer.append(((XAPIString) superKey).getString());
						}
					} else {
						// This assert is checked only when the JVM runs with -ea; otherwise a key
						// of another type fails at the Integer cast.
						assert (superKey instanceof Integer);
						buffer.append(((Integer) superKey).toString());
					}
					buffer.append("\"]");

					// Plain text separates key and value with " => " on the same line.
					if (InfoUtils.isHtmlOutput(runtimeServices)) {
						buffer.append("</td><td class=\"v\">");
					} else {
						buffer.append(" => ");
					}

					// Print the value
					if (superValue instanceof XAPIArray) { // If the value of the key is an array...
						if (InfoUtils.isHtmlOutput(runtimeServices)) {
							buffer.append("<pre>");
						}
						XAPIArray globalArray = (XAPIArray) superValue;
						buffer.append("Array");
						buffer.append(LINE_SEPARATOR);
						buffer.append("(");
						buffer.append(LINE_SEPARATOR);

						Iterator globalIter = globalArray.iterator();
						while (globalIter.hasNext()) {
							Object globalKey = globalIter.next();
							Object globalValue = globalArray.get(globalKey, false,
									XAPIValueType.Mixed);

							// Both strings stay null until filled in; a null globalValueStr means
							// the nested value itself was null.
							String globalKeyStr = null;
							String globalValueStr = null;

							if (globalKey instanceof XAPIString) {
								globalKeyStr = ((XAPIString) globalKey).getString();
							} else {
								assert (globalKey instanceof Integer);
								globalKeyStr = ((Integer) globalKey).toString();
							}

							// Nested values are expected to be strings, arrays or null. A nested
							// array is shown as "Array". The assert runs only with -ea; without
							// it, another type fails at the cast.
							assert (globalValue == null || globalValue instanceof XAPIString
									|| globalValue instanceof XAPIArray);
							// A second level of nesting is not expanded and is shown only as the
							// word Array.
							if (globalValue instanceof XAPIArray) {
								globalValueStr = "Array";
							} else if (null != globalValue) {
								globalValueStr = ((XAPIString) globalValue).getString();
							}

							// print the key and value, escaped for HTML output
							buffer.append("    [");
							if (InfoUtils.isHtmlOutput(runtimeServices)) {
								buffer.append(InfoUtils.php_info_html_esc(runtimeServices,
										globalKeyStr));
							} else {
								buffer.append(globalKeyStr);
							}
							buffer.append("] => ");
							// A null value skips escaping, and StringBuffer.append of a null
							// String writes the four characters null.
							if (InfoUtils.isHtmlOutput(runtimeServices) && globalValueStr != null) {
								buffer.append(InfoUtils.php_info_html_esc(runtimeServices,
										globalValueStr));
							} else {
								buffer.append(globalValueStr);
							}
							buffer.append(LINE_SEPARATOR);
						}
						buffer.append(")");
						buffer.append(LINE_SEPARATOR);

						if (InfoUtils.isHtmlOutput(runtimeServices)) {
							buffer.append("</pre>");
						}
					} else {
						// Get the String value
						String superValueStr = ((XAPIString) superGlobalArray.get(
								superKey, false, XAPIValueType.String)).getString();

						// A scalar value is fetched again, coerced to String. In HTML an empty
						// string shows as italic "no value" and any other value is escaped; plain
						// text appends it unchanged.
						if (InfoUtils.isHtmlOutput(runtimeServices)) {
							if (superValueStr.length() == 0) {
								buffer.append("<i>no value</i>");
							} else {
								buffer.append(InfoUtils.php_info_html_esc(runtimeServices,
										superValueStr));
							}
						} else {
							buffer.append(superValueStr);
						}
					}

					// Every entry ends with a line separator, so in plain text each key and value
					// pair sits on its own line.
					if (InfoUtils.isHtmlOutput(runtimeServices)) {
						buffer.append("</td></tr>");
					}
					buffer.append(LINE_SEPARATOR);
				}
			}
		}
	}

	@XAPIFunction("memory_get_usage")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void memory_get_usage(RuntimeContext runtimeContext) {
		// takes 1 optional parameter (TRUEFALSE) and returns an int (LONG)
		String MEMORY_GET_USAGE_SPECIFIER = "|b";

		// The optional boolean is parsed only to validate the arguments; its value does not change
		// the result.
		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices
				.getInvocationService();

		try {
			int argumentCount = runtimeContext.countArguments();
			Object[] arguments = invocationService.parseArguments(runtimeContext,
					argumentCount, MEMORY_GET_USAGE_SPECIFIER, false);
			// A null parse result means the arguments did not match "|b", and the function returns
			// false.
			if (arguments == null) {
				runtimeContext.setReturnValue(false);
				return;
			}

			// The reported figure is JVM heap in use, total minus free. For example, a total of 64
			// MB with 40 MB free returns 24 MB as a long.
			long totalMem = Runtime.getRuntime().totalMemory();
			long freeMem = Runtime.getRuntime().freeMemory();

			runtimeContext.setReturnValue(totalMem - freeMem);
		} catch (XAPIException exception) {
			// An XAPIException thrown during parsing is turned into a false return instead of
			// propagating.
			runtimeContext.setReturnValue(false);
		}
	}

	@XAPIFunction("zend_version")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void zend_version(RuntimeContext runtimeContext) {
		ConfigurationService configService = getRuntimeServices()
				.getConfigurationService();
		ConfigurationSettings configSettings = configService
				.getConfigurationSettings();

		// Returns the Zend version string from the configuration settings; any arguments are not
		// read.
		runtimeContext.setReturnValue(configSettings.getZendVersion());
	}
}
