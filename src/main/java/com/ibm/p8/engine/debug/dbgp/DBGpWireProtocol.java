/*
 * Runs the engine side of a DBGp debug session over TCP. It connects out to the debugger client,
 * sends the init packet, and then loops reading NUL-terminated commands. Each command goes to a
 * DBGpCommandInterpreter, and any reply is written back while the script is starting or suspended.
 * The state field and the socket together track session status. Feature get and set calls read and
 * change the limits and encoding used to build responses. Callers are expected to call init, then
 * initiateDebugSession, then scriptSuspended at each break, and finally endDebugSession.
 */
package com.ibm.p8.engine.debug.dbgp;

import com.ibm.p8.engine.debug.DebugProvider;
import com.ibm.p8.engine.debug.DebugWireProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DBGpWireProtocol implements DebugWireProtocol, DBGpFeatures {

	private static final String DEFAULT_REMOTE_HOST = "localhost";
	private static final int DEFAULT_REMOTE_PORT = 9000;
	private static final String DEFAULT_LANGUAGE = "script";
	private static final String DEFAULT_APPLID = "DBGp";
	private static final String DEFAULT_PARENTID = "JVM";
	private static final String DEFAULT_IDEKEY = "";
	private static final String DEFAULT_SESSION_ID = "";

	/**
	 * A non-null socket is what isDebugSessionEstablished tests, so each failure path sets it back
	 * to null.
	 */
	private Socket remoteDebugSocket = null;
	private InputStream is;
	private OutputStream os;
	private String remoteHost = DEFAULT_REMOTE_HOST;
	private int remotePort = DEFAULT_REMOTE_PORT;
	private String defaultIdeKey = DEFAULT_IDEKEY;
	private String defaultSessionId = DEFAULT_SESSION_ID;

	private String debugSessionEncoding;
	private DBGpCommandInterpreter cmdInterpreter;
	private DebugProvider debugProvider;
	/**
	 * Moves from starting to running, Break or stopped; handleCommands keeps reading while this is
	 * starting, even if the provider is not yet suspended.
	 */
	private DBGpResponse.StatusCodes state = DBGpResponse.StatusCodes.starting;
	private Logger logger;
	private int maxChildren;
	private int maxData;
	private int maxDepth;
	private boolean showHidden;

	private boolean multipleSessions = false;

	/**
	 * The DBGP_IDEKEY and DBGP_COOKIE environment variables replace the empty default ide key and
	 * session id; matching entries in the properties given to initiateDebugSession take precedence
	 * over both.
	 */
	public DBGpWireProtocol() {
		final String envIdeKey = System.getenv("DBGP_IDEKEY");
		final String envSession = System.getenv("DBGP_COOKIE");

		if (envIdeKey != null) {
			this.defaultIdeKey = envIdeKey;
		}
		if (envSession != null) {
			this.defaultSessionId = envSession;
		}
	}

	/**
	 * Must run before a session starts, because handleCommands and feature queries dereference the
	 * provider; it also resets every negotiable setting to its default, e.g. max_children back to
	 * 32.
	 */
	public void init(DebugProvider newProvider, Logger logger) {
		this.debugProvider = newProvider;
		this.logger = logger;
		this.debugSessionEncoding = "UTF-8";
		this.maxChildren = 32;
		this.maxData = 1000;
		this.maxDepth = 2;
		this.showHidden = false;
	}

	@Override
	public boolean isDebugSessionEstablished() {
		return (this.remoteDebugSocket != null);
	}

	@Override
	public void initiateDebugSession(String script, Properties debugProperties) {
		String applid;
		String parentId;
		String language;
		String threadId;
		String idekey;
		String session;

		if (debugProperties != null) {
			setRemoteHost(debugProperties.getProperty(DBGpProtocolProperties.remoteHost.name()));
			setRemotePort(debugProperties.getProperty(DBGpProtocolProperties.remotePort.name()));
			applid = debugProperties.getProperty(DBGpProtocolProperties.applId.name(), DEFAULT_APPLID);
			parentId = debugProperties.getProperty(DBGpProtocolProperties.parentId.name(), DEFAULT_PARENTID);
			language = debugProperties.getProperty(DBGpProtocolProperties.language.name(), DEFAULT_LANGUAGE);
			threadId = debugProperties.getProperty(DBGpProtocolProperties.threadId.name(), Thread.currentThread()
					.getName());
			idekey = debugProperties.getProperty(DBGpProtocolProperties.idekey.name(), this.defaultIdeKey);
			session = debugProperties.getProperty(DBGpProtocolProperties.session.name(), this.defaultSessionId);
		} else {
			applid = DEFAULT_APPLID;
			parentId = DEFAULT_PARENTID;
			language = DEFAULT_LANGUAGE;
			threadId = Thread.currentThread().getName();
			idekey = this.defaultIdeKey;
			session = this.defaultSessionId;
		}

		connectToClient(applid, idekey, session, threadId, parentId, language, script);
	}

	@Override
	public void endDebugSession() {
		// The stopped status is sent as the reply to the last run or step command, using its
		// transaction id, so the client can match it before the socket is closed.
		if (isDebugSessionEstablished()) {
			this.state = DBGpResponse.StatusCodes.stopped;
			final DBGpResponse resp = this.createResponse(this.cmdInterpreter.getLastContinuationCmd(),
					this.cmdInterpreter.getLastContinuationTxnId());
			resp.statusResponse(DBGpResponse.StatusCodes.stopped, DBGpResponse.ReasonCodes.ok);
			this.sendResponse(resp);
			disconnectDebugClient();
		}
		// Host and port go back to defaults, so settings from one session do not carry over when
		// the next session gives no properties.
		this.remoteHost = DEFAULT_REMOTE_HOST;
		this.remotePort = DEFAULT_REMOTE_PORT;
	}

	private void connectToClient(String applid, String idekey, String session, String threadId, String parent,
			String language, String filename) {
		if ((this.logger != null) && (this.logger.isLoggable(Level.INFO))) {
			final StringBuilder sb = new StringBuilder();
			sb.append("Connecting to ");
			sb.append(this.remoteHost);
			sb.append(':');
			sb.append(this.remotePort);
			this.logger.log(Level.INFO, sb.toString());
		}
		// Setting starting here lets handleCommands accept the client's first commands before the
		// script has ever been suspended.
		this.state = DBGpResponse.StatusCodes.starting;

		try {
			this.remoteDebugSocket = new Socket(this.remoteHost, this.remotePort);
			this.is = this.remoteDebugSocket.getInputStream();
			this.os = this.remoteDebugSocket.getOutputStream();

			// The interpreter is created once and reused by later connections.
			if (this.cmdInterpreter == null) {
				this.cmdInterpreter = new DBGpCommandInterpreter(this);
			}

			if ((this.logger != null) && (this.logger.isLoggable(Level.INFO))) {
				final StringBuilder sb = new StringBuilder();
				sb.append("Sending init message, idekey=");
				sb.append(idekey);
				sb.append(", session=");
				sb.append(session);
				this.logger.log(Level.INFO, sb.toString());
			}
			this.sendInitResponse(applid, idekey, session, threadId, parent, language, filename);

			// Blocks here serving commands until the loop condition fails, normally after a
			// continuation command while the provider is no longer suspended.
			handleCommands();

		} catch (UnknownHostException e) {
			// Clearing the socket makes every later call see no session, so the script runs on
			// without debugging.
			this.remoteDebugSocket = null;
			if ((this.logger != null) && (this.logger.isLoggable(Level.WARNING))) {
				this.logger.log(Level.WARNING, "Debug cannot connect. Unknown host");
			}
		} catch (IOException e) {
			this.remoteDebugSocket = null;
			if ((this.logger != null) && (this.logger.isLoggable(Level.WARNING))) {
				this.logger.log(Level.WARNING, "Debug cannot connect. IOException was " + e.getMessage());
			}
		}
	}

	/**
	 * Called at a break: the Break status answers the pending continuation command, then commands
	 * are served again until execution resumes.
	 */
	public void scriptSuspended() {
		if (isDebugSessionEstablished()) {
			this.state = DBGpResponse.StatusCodes.Break;
			sendStatusResponse();
			handleCommands();
		}
	}

	synchronized void disconnectDebugClient() {
		if (isDebugSessionEstablished()) {
			if ((this.logger != null) && (this.logger.isLoggable(Level.INFO))) {
				this.logger.log(Level.INFO, "disconnecting from client");
			}
			this.state = DBGpResponse.StatusCodes.stopped;

			// Output, input and socket are closed in that order; close errors are ignored because
			// the session is being dropped anyway.
			try {
				this.os.close();
				this.is.close();
				this.remoteDebugSocket.close();
			} catch (IOException e) {
				// swallow it
			}
			this.remoteDebugSocket = null;
		}
	}

	private void sendInitResponse(String applid, String ideKey, String session, String threadId, String parent,
			String language, String filename) {
		final DBGpResponse resp = new DBGpResponse(this.debugSessionEncoding, this);
		resp.sessionInitResponse(applid, ideKey, session, threadId, parent, language, filename);
		sendResponse(resp);
	}

	private void sendStatusResponse() {
		if ((this.logger != null) && (this.logger.isLoggable(Level.FINE))) {
			this.logger.log(Level.FINE, "DBGp Response status: " + this.state.toString());
		}
		// Nothing is sent if no continuation command has been received yet, since a status reply
		// needs that command's name and transaction id.
		if (this.cmdInterpreter.getLastContinuationCmd() != null) {
			final DBGpResponse resp = this.createResponse(this.cmdInterpreter.getLastContinuationCmd(),
					this.cmdInterpreter.getLastContinuationTxnId());
			resp.statusResponse(this.state, DBGpResponse.ReasonCodes.ok);
			sendResponse(resp);
		}
	}

	/**
	 * Commands are NUL-terminated byte strings. For example, the bytes of "status -i 1" followed
	 * by 0 form the command "status -i 1", which is decoded in the session encoding.
	 */
	private synchronized void handleCommands() {
		int bit;
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DBGpResponse resp;
		String cmd;

		try {
			while (this.debugProvider.isSuspended() || (this.state == DBGpResponse.StatusCodes.starting)) {
				// read returns 0 to 255 or -1, so this stops at the NUL terminator (0) or at end
				// of stream (-1).
				while ((bit = this.is.read()) > 0) {
					/*
					 * a null character terminates the command,
					 * so collect bytes until one is read
					 */
					baos.write(bit);
				}
				if (bit == 0) {
					/*
					 * we have a command, construct it as
					 * a string and execute it
					 */
					cmd = baos.toString(this.debugSessionEncoding);
					if ((this.logger != null) && (this.logger.isLoggable(Level.FINE))) {
						this.logger.log(Level.FINE, "DBGp Command: " + cmd);
					}
					resp = this.cmdInterpreter.executeCommand(cmd);
					// The buffer is emptied so the next command does not start with this one's
					// bytes.
					baos.reset();

					// A null result marks a continuation command. No immediate reply is sent; the
					// status goes out later from scriptSuspended or endDebugSession.
					if (resp != null) {
						sendResponse(resp);
					} else {
						this.state = DBGpResponse.StatusCodes.running;
					}
				} else if (bit == -1) {
					/*
					 * no more data available from the debug session, likely the client has closed the connection
					 */
					this.debugProvider.detach();
					disconnectDebugClient();
				}
			}
		} catch (IOException e) {
			/*
			 * Tidy up and then tell the debug
			 * module to continue.
			 */
			disconnectDebugClient();
			if (this.debugProvider.isSuspended()) {
				this.debugProvider.run();
			}
		}
	}

	/**
	 * Writes nothing when no session exists. At FINEST the response is serialized a second time
	 * into a buffer just for the log. Any exception while sending ends the session.
	 */
	synchronized void sendResponse(DBGpResponse resp) {
		try {
			if (isDebugSessionEstablished()) {
				resp.sendResponse(this.os);
				if ((this.logger != null) && (this.logger.isLoggable(Level.FINE))) {
					final StringBuilder sb = new StringBuilder();
					sb.append("DBGp Response sent for cmd=");
					sb.append(resp.getCmd());
					sb.append(", txnId=");
					sb.append(resp.getTxnId());
					this.logger.log(Level.FINE, sb.toString());
				}
				if ((this.logger != null) && (this.logger.isLoggable(Level.FINEST))) {
					final ByteArrayOutputStream baos = new ByteArrayOutputStream();
					resp.sendResponse(baos);
					this.logger.log(Level.FINEST, "XML Response:" + baos.toString());
				}
			}
		} catch (Exception e) {
			if ((this.logger != null) && (this.logger.isLoggable(Level.WARNING))) {
				this.logger.log(Level.WARNING, "Debug terminated. Exception occurred while sending response", e);
			}
			disconnectDebugClient();
		}
	}

	DBGpResponse.StatusCodes getState() {
		return this.state;
	}

	DebugProvider getDebugProvider() {
		return this.debugProvider;
	}

	/**
	 * A null host, meaning the property was absent, falls back to localhost.
	 */
	private void setRemoteHost(String host) {
		this.remoteHost = DEFAULT_REMOTE_HOST;
		if (host != null) {
			this.remoteHost = host;
		}
	}

	private void setRemotePort(String port) {
		// Integer.parseInt throws NumberFormatException on null or non-numeric text, so the
		// default stays: "9001" gives 9001, while "abc" or a missing property gives 9000.
		this.remotePort = DEFAULT_REMOTE_PORT;
		try {
			this.remotePort = Integer.parseInt(port);
		} catch (NumberFormatException nfe) {
		}
	}

	/**
	 * Builds a reply tagged with the command name and transaction id, in the current session
	 * encoding.
	 */
	DBGpResponse createResponse(String cmd, String txnId) {
		final DBGpResponse resp = new DBGpResponse(cmd, txnId, this.debugSessionEncoding, this);
		resp.newResponse();
		return resp;
	}

	String getDebugSessionEncoding() {
		return this.debugSessionEncoding;
	}

	/**
	 * Returns null for notify_ok and for any name not listed, so callers must handle a missing
	 * value.
	 */
	String getFeatureContent(String featureName) {
		String content = null;
		if (featureName.equals("protocol_version")) {
			content = "1.0";
		} else if (featureName.equals("encoding")) {
			content = this.debugSessionEncoding;
		} else if (featureName.equals("language_name")) {
			content = this.debugProvider.getLanguageName();
		} else if (featureName.equals("language_version")) {
			content = this.debugProvider.getLanguageVersion();
		} else if (featureName.equals("max_children")) {
			content = Integer.toString(this.maxChildren);
		} else if (featureName.equals("max_data")) {
			content = Integer.toString(this.maxData);
		} else if (featureName.equals("max_depth")) {
			content = Integer.toString(this.maxDepth);
		} else if (featureName.equals("multiple_sessions")) {
			content = (this.multipleSessions) ? "1" : "0";
		} else if (featureName.equals("show_hidden")) {
			content = (this.showHidden) ? "1" : "0";
		} else if (featureName.equals("language_supports_threads")) {
			content = (this.debugProvider.supportThreads() ? "1" : "0");
		} else if (featureName.equals("breakpoint_types")) {
			// Each bit of the provider's mask adds one type name. For example, a mask of 9 (1 and
			// 8) gives "line exception". Names come out in the order line, exception, call,
			// return, watch, conditional.
			final int types = this.debugProvider.getSupportedBreakpointTypes();
			content = "";
			if ((types & 1) != 0) {
				content += "line ";
			}
			if ((types & 8) != 0) {
				content += "exception ";
			}
			if ((types & 2) != 0) {
				content += "call ";
			}
			if ((types & 4) != 0) {
				content += "return ";
			}
			if ((types & 0x10) != 0) {
				content += "watch ";
			}
			if ((types & 0x20) != 0) {
				content += "conditional ";
			}

			content = content.trim(); // remove trailing space
		} else if (featureName.equals("supports_async")) {
			content = "0";
		} else if (featureName.equals("supports_postmortem")) {
			content = "0";
		} else if (featureName.equals("notify_ok")) {
			// it is not possible to get back the feature_get notify_ok
		}

		return content;
	}

	/**
	 * Returns true only when the value was accepted; notify_ok and unknown names always give
	 * false.
	 */
	boolean setFeatureContent(String featureName, String newVal) {
		boolean isOk = false;

		if (featureName.equals("encoding")) {
			try {
				// only accept encodings the JVM supports
				"avd".getBytes(newVal);
				this.debugSessionEncoding = newVal;
				isOk = true;
			} catch (UnsupportedEncodingException uee) {
			}
		} else if (featureName.equals("max_children")) {
			try {
				// Returns true only for a positive integer. Text that does not parse throws before
				// the assignment, so the old value is kept. The same applies to max_data and
				// max_depth below.
				this.maxChildren = Integer.parseInt(newVal);
				if (this.maxChildren > 0) {
					isOk = true;
				}
			} catch (NumberFormatException nfe) {

			}
		} else if (featureName.equals("max_data")) {
			try {
				this.maxData = Integer.parseInt(newVal);
				if (this.maxData > 0) {
					isOk = true;
				}
			} catch (NumberFormatException nfe) {

			}
		} else if (featureName.equals("max_depth")) {
			try {
				this.maxDepth = Integer.parseInt(newVal);
				if (this.maxDepth > 0) {
					isOk = true;
				}
			} catch (NumberFormatException nfe) {

			}
		} else if (featureName.equals("multiple_sessions")) {
			// Only the exact strings "0" and "1" are accepted; anything else leaves the flag as it
			// was and returns false.
			if (newVal.equals("0")) {
				this.multipleSessions = false;
				isOk = true;
			} else if (newVal.equals("1")) {
				this.multipleSessions = true;
				isOk = true;
			}
		} else if (featureName.equals("show_hidden")) {
			if (newVal.equals("0")) {
				this.showHidden = false;
				isOk = true;
			} else if (newVal.equals("1")) {
				this.showHidden = true;
				isOk = true;
			}
		} else if (featureName.equals("notify_ok")) {
			// neither of the feature notify values can be set
		}

		return isOk;
	}

	Logger getLogger() {
		return this.logger;
	}

	/**
	 * These getters expose the limits negotiated through feature_set, with defaults set in init.
	 */
	int getMaxChildren() {
		return this.maxChildren;
	}

	int getMaxData() {
		return this.maxData;
	}

	int getMaxDepth() {
		return this.maxDepth;
	}

	boolean isShowHidden() {
		return this.showHidden;
	}
}
