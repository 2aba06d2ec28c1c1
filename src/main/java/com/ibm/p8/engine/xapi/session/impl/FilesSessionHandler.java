/*
 * Stores each session as a file named session_ plus the id inside a save path, and holds an
 * exclusive file lock on that file while the request uses it. startSession resolves and checks the
 * save path, then either adopts a cookie id whose file already exists or creates a new id.
 * readSession and writeSession open and lock the file on first use. The same RandomAccessFile and
 * FileLock stay open between those calls until closeSessionFile runs from endSession,
 * setSessionId, destroySession or resetSessionHandler. Every file access first checks that the
 * file resolves directly inside the save path.
 */
package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionHandlerBaseImpl;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.xapi.EnvironmentService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class FilesSessionHandler extends SessionHandlerBaseImpl {

	/**
	 * Set from the leading number of a 'depth;path' save path, and put back to
	 * DEFAULT_DIRECTORY_DEPTH by resetSessionHandler.
	 */
	private int directoryDepth = 0;
	/**
	 * The resolved directory for session files. It is null until startSession sets it and null
	 * again after resetSessionHandler; file names and the isInSavePath check are both built from
	 * it.
	 */
	private String sessionSavePath = null;
	/**
	 * The open session file and its lock are set together on first read or write and cleared
	 * together by closeSessionFile. While they are set, openSessionFile reuses them instead of
	 * reopening.
	 */
	private RandomAccessFile randomAccessFile = null;
	private FileLock fileLock = null;

	private static final int LOCK_SLEEP_TIME = 250;
	private static final String FILES_SESSION_HANDLER = "files";
	private static final String TEMPORARY_DIRECTORY = "/tmp";
	private static final int DEFAULT_DIRECTORY_DEPTH = 0;
	private static final String FILE_ACCESS_MODE = "rw";
	private static final String SESSION_FILE_PREFIX = "session_";

	public FilesSessionHandler() {
		super(FILES_SESSION_HANDLER);
	}

    @Override
	public boolean setSessionId(String name) {

		final RuntimeServices runtimeServices = getRuntimeServices();
		final String currentId = getSessionId();

		// Setting the id already in use keeps the open file and lock. Any other id first releases
		// them, so the old session's lock is not carried over to the new id.
		if (currentId != null && name.equals(currentId))
			return true;

		closeSessionFile();
		// The new id is stored before the headers check, so a false return leaves the handler on
		// the new id with no cookie sent.
		super.setSessionId(name);
		assert name != null;

		final boolean headersSent = SessionHandlerUtils.getHeadersSent(runtimeServices);
		if (headersSent) {
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.CannotGenerateSessionHeadersSent");
			return false;
		}
		SessionHandlerUtils.setCookieSessionId(runtimeServices, name);
		return true;
	}

    @Override
	public boolean generateSessionId() {
		String name = SessionHandlerUtils.createSessionId();
		assert name != null;
		return setSessionId(name);
	}

	private File getSessionFileName(String sessionId) {
		return new File(this.sessionSavePath, SESSION_FILE_PREFIX + sessionId);
	}

	private boolean isInSavePath(File sessionFile) throws IOException {
		// Both sides are canonicalised, so an id containing a path separator is rejected. For id
		// 'a/b' the file's parent is the save path's session_a subdirectory, which does not equal
		// the save path.
		final File parent = sessionFile.getCanonicalFile().getParentFile();
		return parent != null && parent.equals(new File(this.sessionSavePath).getCanonicalFile());
	}

    @Override
	public boolean startSession() {

		final RuntimeServices runtimeServices = getRuntimeServices();
		final SessionService sessionService = runtimeServices.getSessionService();
		final SessionConfiguration configuration = sessionService.getSessionConfiguration();
		final EnvironmentService environment = runtimeServices.getEnvironmentService();

		try {
			// Analyze and check save path
			String configurationSavePath = configuration.getSavePath();
			// An empty configured path falls back to java.io.tmpdir. If that is /tmp it is used as
			// is; any other directory is resolved from the current working directory and must pass
			// the base-directory check, or the session does not start.
			if (configurationSavePath.length() == 0) {
				configurationSavePath = System.getProperty("java.io.tmpdir");
				if (!configurationSavePath.equals(TEMPORARY_DIRECTORY)) {
					// No save path is configured and the Java temporary
					// directory is not /tmp, so check access to it.

					final RuntimeManager runtimeManager = ThreadLocalRuntime.getRuntimeManager();
					final FileLoadingStrategy fileLoadingStrategy = runtimeManager.getFileLoadingStrategy();
					final String currentDirectory = fileLoadingStrategy.getCurrentWorkingDirectory();
					final String actualSavePath = fileLoadingStrategy.findStartingFrom(configurationSavePath, currentDirectory, true, true);

					// Check access
					final boolean accessAllowed = environment.checkAgainstBaseDirectoryPaths(actualSavePath, configurationSavePath, true);
					if (!accessAllowed) {
						return false;
					}
				}
			}

			// Analyze and check level value
			this.sessionSavePath = configurationSavePath;
			// A save path of the form 'depth;path' splits into a level and a directory:
			// '2;/var/sess' gives depth 2 and path /var/sess. A path without ';' is used whole,
			// and parts after the second are ignored.
			final String[] pathElements = this.sessionSavePath.split(";");
			if (pathElements.length > 1) {
				try {
					this.directoryDepth = Integer.parseInt(pathElements[0]);
					this.sessionSavePath = pathElements[1];
					assert this.sessionSavePath != null;
				} catch (java.lang.NumberFormatException e) {
					// Raise a warning and fail to start the session
					runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.WrongSessionSaveHandlerParameter");
					return false;
				}
			}

			final File checkSavePath = new File(this.sessionSavePath);
			// A missing directory is reported and replaced by java.io.tmpdir, which must also pass
			// the base-directory check before the session can start.
			if (!checkSavePath.exists()) {
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.IncorrectSavePath", this.sessionSavePath);
				// Default to Java Temp Directory
				this.sessionSavePath = System.getProperty("java.io.tmpdir");
				// Check access
				final boolean accessAllowed = environment.checkAgainstBaseDirectoryPaths(this.sessionSavePath, this.sessionSavePath, true);
				if (!accessAllowed) {
					return false;
				}
			}

			assert this.randomAccessFile == null;

			String sessionId = getSessionId();
			if (sessionId != null) {
				// Session is already started.
				return true;
			}

			// An id could be passed by SID parameter or a cookie.
			// Ask the session service if there is a session id.
			sessionId = SessionHandlerUtils.getCookieSessionId(runtimeServices);

			// A cookie id is adopted only if its file already exists inside the save path. It is
			// set through super.setSessionId, so no cookie is re-sent for an id the client already
			// holds. An unknown or out-of-path id falls through to a freshly created id.
			if (sessionId != null) {
				final File sessionFile = getSessionFileName(sessionId);
				if (isInSavePath(sessionFile) && sessionFile.exists()) {
					super.setSessionId(sessionId);
					return true;
				}
			}

			// Generate a new session id.
			sessionId = SessionHandlerUtils.createSessionId();
			assert sessionId != null;
			setSessionId(sessionId);
		} catch (IOException e) {
			// Canonical path resolution in isInSavePath can throw, and that ends the start with
			// false.
			return false;
		}

		return true;
	}

    @Override
	public void endSession() {
		// Releasing the lock here lets another request for the same session, waiting in
		// openSessionFile, proceed.
		closeSessionFile();
	}

    @Override
	public void resetSessionHandler() {
		super.resetSessionHandler();
		closeSessionFile();
		// Clearing the path and depth means startSession must run again before the next read or
		// write builds a file name.
		this.directoryDepth = DEFAULT_DIRECTORY_DEPTH;
		this.sessionSavePath = null;
	}

    @Override
	public boolean destroySession() {

		final String sessionId = getSessionId();
		if (sessionId != null) {
			// Close and release any locks on the session file.
			closeSessionFile();

			// Delete the session file.
			final File sessionFile = getSessionFileName(sessionId);
			// The lock is released before deleting, and only a file inside the save path is
			// deleted. A failed delete or path check is not reported, and the method still returns
			// true.
			try {
				if (isInSavePath(sessionFile) && sessionFile.exists()) {
					sessionFile.delete();
				}
			} catch (IOException exception) {
				// Ignored.
			}
		}

		// Reset session handler
		resetSessionHandler();

        // After the reset the handler holds no file, lock, path or id, which these asserts check
        // when assertions are enabled.
        assert this.randomAccessFile == null;
		assert this.fileLock == null;
		assert this.sessionSavePath == null;
		assert this.directoryDepth == DEFAULT_DIRECTORY_DEPTH;
		assert getSessionId() == null;

		return true;
	}

	private void openSessionFile(String sessionFileName) throws FileNotFoundException {
		// Does nothing when a file is already open, so a read followed by a write in one request
		// reuses the same handle and keeps the lock. Mode rw creates the file if it is absent,
		// which is how a new session's file first appears.
		if (this.randomAccessFile == null) {
			this.randomAccessFile = new RandomAccessFile(sessionFileName, FILE_ACCESS_MODE);
			final FileChannel fileChannel = this.randomAccessFile.getChannel();

			// Get an exclusive lock on the whole session file.
			while (this.fileLock == null) {
				try {
					// tryLock returns null when another process holds the lock, and throws
					// OverlappingFileLockException when this JVM already holds an overlapping
					// lock. Both cases wait and retry, so the loop blocks until the lock is free.
					this.fileLock = fileChannel.tryLock();
				} catch (OverlappingFileLockException exception) {
					// Held by another thread of this JVM; the lock is tried again.
				} catch (IOException exception) {
					// Any other I/O failure closes the file and clears both fields before
					// rethrowing. The exception is wrapped to fit the FileNotFoundException
					// signature, with the original kept as its cause.
					closeSessionFile();
					final FileNotFoundException failure = new FileNotFoundException(exception.getMessage());
					failure.initCause(exception);
					throw failure;
				}
				// If the exclusive lock cannot be obtained, wait for
				// 250ms and
				// then try again
				if (this.fileLock == null) {
					try {
						Thread.sleep(LOCK_SLEEP_TIME);
					} catch (InterruptedException exception) {
						// Ignored; the lock is tried again.
					}
				}
			}
		}
	}

	private void closeSessionFile() {
		try {
			if (this.fileLock != null) {
				// The lock is released before the file is closed. Nulling each field lets
				// openSessionFile reopen the file on its next use.
				this.fileLock.release();
				this.fileLock = null;
			}
			if (this.randomAccessFile != null) {
				this.randomAccessFile.close();
				this.randomAccessFile = null;
			}
		} catch (IOException exception) {
			// Ignored.
		}
	}

    @Override
	public XAPIString readSession() {
		final RuntimeServices runtimeServices = getRuntimeServices();
		final String sessionId = getSessionId();

		final File sessionFile = getSessionFileName(sessionId);
		try {
			final String fileName = sessionFile.getCanonicalPath();
			// The file is opened only after the containment check passes, so a bad id produces a
			// warning instead of touching a file outside the save path.
			if (!isInSavePath(sessionFile)) {
				throw new IOException("Invalid session id: " + sessionId);
			}

			openSessionFile(fileName);
			// Seeking to 0 is needed because an earlier write in the same request may have moved
			// the handle. The length is cast to int and the whole file is read into one array.
			this.randomAccessFile.seek(0L);
			final int fileLength = (int) this.randomAccessFile.length();
			final byte[] fileContents = new byte[fileLength];
			this.randomAccessFile.readFully(fileContents);
			final VariableService variableService = runtimeServices.getVariableService();
			return variableService.createString(fileContents);
		} catch (IOException exception) {
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.SessionReadFileFailed", exception.getMessage());
			// On any failure the warning carries the exception message, and the caller still
			// receives a default session rather than null.
			return SessionHandlerUtils.createDefaultSession(runtimeServices);
		}
	}

    @Override
	public void writeSession(XAPIString session) {
		final RuntimeServices runtimeServices = getRuntimeServices();
		final String sessionId = getSessionId();
		final File sessionFile = getSessionFileName(sessionId);
		try {
			final String fileName = sessionFile.getCanonicalPath();
			if (!isInSavePath(sessionFile)) {
				throw new IOException("Invalid session id: " + sessionId);
			}

			openSessionFile(fileName);

			// Truncate the data and write it...
			this.randomAccessFile.seek(0L);
			final byte[] fileContents = session.getBinaryString();
			this.randomAccessFile.write(fileContents);
			// Writing from 0 and then setting the length removes leftover bytes, so a 100-byte
			// file overwritten with 60 bytes ends at 60 bytes.
			this.randomAccessFile.setLength(fileContents.length);

			// Ensure that the data is flushed out to the device.
			final FileChannel fileChannel = this.randomAccessFile.getChannel();
			// force(true) pushes both the content and metadata such as the new length to the
			// storage device before returning.
			fileChannel.force(true);
		} catch (IOException e) {
			// raise warning
			final SessionService sessionService = runtimeServices.getSessionService();
			final SessionConfiguration configuration = sessionService.getSessionConfiguration();
			// The warning names the configured save path from the session configuration, not the
			// resolved sessionSavePath field.
			final String sessionSavePath = configuration.getSavePath();
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.SessionWriteFileFailed",
					FILES_SESSION_HANDLER, sessionSavePath);
		}
	}


    @Override
	public void gcSessions(int sessionMaxLifeTime) {

		// Stale session files are not cleaned up.

	}
}
