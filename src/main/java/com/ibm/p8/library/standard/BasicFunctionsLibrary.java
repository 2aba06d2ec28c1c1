/*
 * All headers of a request live in one list held by the extension instance. onStartRequest empties
 * it, and header and setcookie both add to it through addHeader. addHeader refuses a header once
 * headersSent reports that output has begun, so a header call must come before any output reaches
 * the runtime's own buffer. shell_exec shares nothing with the header functions.
 */
package com.ibm.p8.library.standard;

import com.ibm.p8.library.utils.LibraryUtils;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The basic functions that the engine itself calls by name: header, headers_sent and setcookie
 * (called by the session handlers) and shell_exec (called for the backtick operator). Headers are
 * recorded for the request; they count as sent once output has reached the runtime's output
 * buffer, below any user output buffers.
 */
@XAPIExtension("basic-functions")
public final class BasicFunctionsLibrary extends ExtensionBaseImpl {

	/**
	 * The headers of the current request, in the order they were set.
	 */
	private final ArrayList<String> headers = new ArrayList<String>();

	@Override
	public void onStartRequest() {
		// The base class's request setup runs first; then the list is emptied so that no header
		// from the previous request on this instance is carried over.
		super.onStartRequest();
		headers.clear();
	}

	/**
	 * Records a header. A header replaces an earlier one of the same name unless the optional
	 * second argument is false. Once headers are sent a warning is raised instead.
	 */
	@XAPIFunction("header")
	public void header(RuntimeContext runtimeContext) {
		// The format "s|bl" means one required string followed by an optional boolean and an
		// optional integer. A null result means the arguments did not parse, and nothing is
		// returned.
		Object[] arguments = getRuntimeServices().getInvocationService().parseArguments(runtimeContext,
				runtimeContext.countArguments(), "s|bl", false);
		if (arguments == null) {
			return;
		}
		String header = ((XAPIString) arguments[0]).getString();
		// With no second argument the header replaces earlier ones, so header("X: 1") followed by
		// header("X: 2") keeps only "X: 2".
		boolean replace = (arguments.length < 2) || ((Boolean) arguments[1]).booleanValue();
		addHeader(header, replace);
	}

	/**
	 * Returns true once output has been sent, after which headers can no longer be set.
	 */
	@XAPIFunction("headers_sent")
	public void headers_sent(RuntimeContext runtimeContext) {
		runtimeContext.setReturnValue(headersSent());
	}

	/**
	 * Records a Set-Cookie header for the name, value (URL-encoded), expiry time, path, domain,
	 * secure and httponly arguments; returns false if headers are already sent.
	 */
	@XAPIFunction("setcookie")
	public void setcookie(RuntimeContext runtimeContext) {
		Object[] arguments = getRuntimeServices().getInvocationService().parseArguments(runtimeContext,
				runtimeContext.countArguments(), "s|slssbb", false);
		if (arguments == null) {
			return;
		}
		String name = ((XAPIString) arguments[0]).getString();
		// Each missing optional argument takes a default: an empty value, an expiry of 0, an empty
		// path and domain, and false for both flags.
		String value = (arguments.length > 1) ? ((XAPIString) arguments[1]).getString() : "";
		long expire = (arguments.length > 2) ? ((Integer) arguments[2]).longValue() : 0;
		String path = (arguments.length > 3) ? ((XAPIString) arguments[3]).getString() : "";
		String domain = (arguments.length > 4) ? ((XAPIString) arguments[4]).getString() : "";
		boolean secure = (arguments.length > 5) && ((Boolean) arguments[5]).booleanValue();
		boolean httpOnly = (arguments.length > 6) && ((Boolean) arguments[6]).booleanValue();

		StringBuilder cookie = new StringBuilder("Set-Cookie: ").append(name).append('=');
		if (value.length() == 0) {
			// An empty value deletes the cookie: it is given a time a year in the past.
			cookie.append("deleted; expires=").append(formatCookieDate(System.currentTimeMillis() / 1000 - 31536001));
		} else {
			// The name is appended as it is; only the value is URL-encoded, so "a b" becomes
			// "a+b".
			cookie.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
			// An expiry of 0 or less adds no expires attribute, which makes a cookie that lasts
			// only for the browser session.
			if (expire > 0) {
				cookie.append("; expires=").append(formatCookieDate(expire));
			}
		}
		if (path.length() != 0) {
			cookie.append("; path=").append(path);
		}
		if (domain.length() != 0) {
			cookie.append("; domain=").append(domain);
		}
		if (secure) {
			cookie.append("; secure");
		}
		if (httpOnly) {
			cookie.append("; httponly");
		}
		// Called with replace false, so several Set-Cookie headers can stand side by side; the
		// result is true, or false when headers were already sent.
		runtimeContext.setReturnValue(addHeader(cookie.toString(), false));
	}

	/**
	 * Runs a command through the shell and returns what it wrote to its standard output, or null
	 * when it wrote nothing. Its standard error goes to this process's standard error.
	 */
	@XAPIFunction("shell_exec")
	public void shell_exec(RuntimeContext runtimeContext) {
		// Anything other than exactly one argument is reported and returns nothing.
		if (runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			return;
		}
		String command = runtimeContext.getStringArgument(0).getString();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			Process process = LibraryUtils.invokeProcess(command,
					getRuntimeServices().getEnvironmentService().getCurrentWorkingDirectory(), false, true);
			InputStream processOutput = process.getInputStream();
			// All of standard output is read until end of stream before waitFor, so a child
			// process that fills the pipe is never left waiting for a reader.
			byte[] buffer = new byte[4096];
			int count;
			while ((count = processOutput.read(buffer)) != -1) {
				output.write(buffer, 0, count);
			}
			processOutput.close();
			process.waitFor();
		} catch (IOException e) {
			// If the command cannot be started or read, the result is null.
			runtimeContext.setReturnValue(null);
			return;
		} catch (InterruptedException e) {
			// The interrupt flag is set again, and whatever output was read so far is returned
			// below.
			Thread.currentThread().interrupt();
		}
		if (output.size() == 0) {
			runtimeContext.setReturnValue(null);
		} else {
			runtimeContext.setReturnValue(runtimeContext.createString(output.toByteArray()));
		}
	}

	/*
	 * Output has been sent once anything has reached the runtime's own output buffer.
	 */
	private boolean headersSent() {
		// This counts only bytes that have reached the runtime's buffer, not bytes still held in
		// user output buffers above it.
		return getRuntimeServices().getOutputService().getByteArrayOutputStream().size() > 0;
	}

	/*
	 * Record a header, replacing those of the same name if asked; false with a warning once
	 * headers are sent.
	 */
	private boolean addHeader(String header, boolean replace) {
		if (headersSent()) {
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "Standard.HeadersAlreadySent");
			return false;
		}
		int colon = header.indexOf(':');
		// colon > 0 requires a non-empty name. A header with no colon is simply added, with no
		// replacement.
		if (replace && colon > 0) {
			// The prefix keeps the colon, so "Content-Type:" does not match
			// "Content-Type-Options:". Because regionMatches ignores case, "content-type:
			// text/plain" removes an earlier "Content-Type: text/html".
			String prefix = header.substring(0, colon + 1);
			for (Iterator<String> iterator = headers.iterator(); iterator.hasNext();) {
				if (iterator.next().regionMatches(true, 0, prefix, 0, prefix.length())) {
					iterator.remove();
				}
			}
		}
		headers.add(header);
		return true;
	}

	/*
	 * A cookie expiry date, e.g. "Thu, 01-Jan-1970 00:00:00 GMT".
	 */
	private static String formatCookieDate(long seconds) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		// Locale.US fixes English day and month names.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Seconds are turned into the milliseconds that Date expects.
		return format.format(new Date(seconds * 1000));
	}
}
