package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.utilities.util.InfoUtils;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * Forwards the phpinfo table output of native extensions to InfoUtils. The buffer argument must be
 * a StringBuffer; anything else raises InvalidArgument.
 */
public class XAPICInfoHandler implements XAPICCallbackHandler {

	private RuntimeServices runtimeServices;

	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {

		this.runtimeServices = runtimeServices;
	}

	/**
	 * Print the table start part (but no {@code </table>})
	 *
	 * @param buffer the buffer to write to
	 */
	public void infoPrintTableStart(Object buffer)
	{
		if (buffer instanceof StringBuffer) {
			InfoUtils.php_info_print_table_start(runtimeServices, (StringBuffer)buffer);
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
	}

	/**
	 * Print the end of the table.
	 *
	 * @param buffer the buffer to write to
	 */
	public void infoPrintTableEnd(Object buffer) {
		if (buffer instanceof StringBuffer) {
			InfoUtils.php_info_print_table_end(runtimeServices, (StringBuffer)buffer);
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
	}

	/**
	 * Print the table headers.
	 *
	 * @param buffer - the buffer to write to
	 * @param numHdrs - the number of headers in argument 3
	 * @param hdrs - an array of strings for the header names
	 */
	public void infoPrintTableHeader(Object buffer, int numHdrs, Object[] hdrs) {
		if (buffer instanceof StringBuffer) {
			// numHdrs must not exceed the length of hdrs. Null entries stay null, and every other
			// entry must be a byte[].
			String[] hdrNames = new String [numHdrs];
			for (int i = 0; i < numHdrs; i++) {
				hdrNames[i] = hdrs[i] != null ? runtimeServices.getEnvironmentService().decodeBytes((byte[])hdrs[i]) : null;
			}
			InfoUtils.php_info_print_table_header(runtimeServices, (StringBuffer)buffer, hdrNames);
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
	}

	/**
	 * Print the table row, 
	 *
	 * @param buffer - the buffer to write to
	 * @param numCols - the number of columns in argument 3
	 * @param cols - an array of strings containing data for the row
	 */
	public void infoPrintTableRow(Object buffer,  int numCols, Object[] cols) {
		if (buffer instanceof StringBuffer) {
			// numCols must not exceed the length of cols. Null entries stay null, and every other
			// entry must be a byte[].
			String[] columnNames = new String [numCols];
			for (int i = 0; i < numCols; i++) {
				columnNames[i] = cols[i] != null ? runtimeServices.getEnvironmentService().decodeBytes((byte[])cols[i]) : null;
			}
			InfoUtils.php_info_print_table_row(runtimeServices, (StringBuffer)buffer, columnNames, true);
		} else {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
	}


	/**
	 * Print any extension-specific information about the state of the environment.
	 *
	 * @param buffer - the return buffer used by PHP 
	 * @param extensionID - the extension responding to the phpinfo command
	 */
	public void infoPrintConfigurationProperties(Object buffer, int extensionID) {

		// Unlike the other methods, this one casts without a check, so a buffer that is not a
		// StringBuffer fails with ClassCastException instead of XAPIException.
		InfoUtils.php_info_print_configuration_properties(runtimeServices, (StringBuffer)buffer, extensionID);

	}
}
