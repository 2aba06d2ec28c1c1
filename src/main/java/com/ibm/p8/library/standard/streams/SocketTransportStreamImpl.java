package com.ibm.p8.library.standard.streams;

import com.ibm.p8.library.standard.streams.sockets.TCPClientSocket;
import com.ibm.p8.library.standard.streams.sockets.TCPServerSocket;
import com.ibm.p8.library.standard.streams.sockets.UDPClientSocket;
import com.ibm.p8.library.standard.streams.sockets.UDPServerSocket;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.resources.ResourceTypeNames;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.StreamImplementationTypes;
import com.ibm.phpj.streams.TransportSocket;
import com.ibm.phpj.streams.TransportStreamBaseImpl;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

/**
 * This is the PHP stream implementation of a socket stream.
 * It wraps a TransportSocket and manages all user requests.
 */
public class SocketTransportStreamImpl extends TransportStreamBaseImpl {

	private static final Logger LOGGER = P8LogManager._instance.getLogger(
			P8Component.CoreLibrary);

	private enum Protocol {
		TCP, UDP
	};

	/**
	 * Invariant: readBuffer is kept in write mode, so position() is the count of bytes already
	 * taken from the socket but not yet handed out by read. Any method that flips it must compact
	 * before returning.
	 */
	private ByteBuffer readBuffer = ByteBuffer.allocate(INITIAL_READ_BUFFER_SIZE);
	private Protocol protocol;

	private TransportSocket transportSocket;
	private boolean endOfStream = false;
	private RuntimeServices runtimeServices;
	private boolean timeoutEvent = false;
	/**
	 * True while the only buffered byte came from the one-byte probe in getEndOfStream. This lets
	 * peek still go to the socket in that case.
	 */
	private boolean bufferedByteForEOF = false;

	private static final int INITIAL_READ_BUFFER_SIZE = 8192;

	/**
	 * inProtocol must not be null. The match is case-insensitive, and an empty string selects TCP.
	 */
	public SocketTransportStreamImpl(RuntimeServices inRuntimeServices, String inProtocol,
			boolean server, StreamError error) {
		this.runtimeServices = inRuntimeServices;

		StreamFeatures streamFeatures = new StreamFeatures();
		streamFeatures.setPeek(true).setRead(true).setWrite(true);
		streamFeatures.setLock(false).setSeek(false);
		setStreamFeatures(streamFeatures);

		// call to pull apart given protocol, default to tcp. If this doesnt
		// equate to tcp, udp or empty
		// then we return an error
		if (inProtocol.equals("")) {
			protocol = Protocol.TCP;
		} else if (inProtocol.equalsIgnoreCase("tcp")) { //$NON-NLS-1$
			protocol = Protocol.TCP;
		} else if (inProtocol.equalsIgnoreCase("udp")) { //$NON-NLS-1$
			protocol = Protocol.UDP;
		} else {
			// The formatted message goes into the caller's StreamError before the exception, so
			// the caller can report why the protocol was rejected.
			Object[] inserts = { inProtocol };
			ErrorService errorService = this.runtimeServices.getErrorService();
			String errorString = errorService.getFormattedMsg(null, "Stream.UnknownProtocol", //$NON-NLS-1$
					inserts);
			error.setErrorString(errorString);
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}

		// create appropriate transport socket based on server socket request,
		// and protocol request
		try {
			if (protocol == Protocol.TCP) {
				if (server) {
					this.transportSocket = new TCPServerSocket();
				} else {
					this.transportSocket = new TCPClientSocket();
				}
			} else {
				if (server) {
					this.transportSocket = new UDPServerSocket();
				} else {
					this.transportSocket = new UDPClientSocket();
				}
			}
		} catch (Exception ex) {
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { ex };
				LOGGER.log(P8Level.DEBUG, "2593", inserts); //$NON-NLS-1$
			}
			throw new XAPIException(ex);
		}
	}

	// only for internal use from streams at the moment (for accept)
	private SocketTransportStreamImpl(RuntimeServices inRuntimeServices,
			TransportSocket inTransportSocket) {
		// Used only for sockets returned by accept. Such streams are always recorded as TCP.
		this.runtimeServices = inRuntimeServices;
		this.transportSocket = inTransportSocket;
		this.protocol = Protocol.TCP;
	}

	public void bind(String name) {
		InetSocketAddress address = getAddress();
		transportSocket.bind(address);
	}

	public boolean connect(String name, boolean asynchronous, int timeout) {
		// The blocking mode must reach the socket before connect, which uses it.
		transportSocket.setAsynchronous(asynchronous);
		InetSocketAddress address = getAddress();
		return transportSocket.connect(address, timeout);
	}

	public Resource accept(int timeout) {
		// the timeout argument is not applied to the accept call
		TransportSocket clientSocket = transportSocket.accept();
		SocketTransportStreamImpl clientStream = new SocketTransportStreamImpl(runtimeServices,
				clientSocket);
		// Like the streams createTransportStream opens, an accepted one reads and writes.
		clientStream.setAccessMode("r+");
		return clientStream.getAsResource();
	}

	public int read(byte[] buffer, int offset, int length) {
		int totalBytesRead = 0;
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = { length };
			LOGGER.log(P8Level.DEBUG, "2578", inserts); //$NON-NLS-1$
		}
		// Bytes left by peek or by the end-of-stream probe must be handed out before the socket is
		// read again. Otherwise they would come back out of order.
		if (readBuffer.position() > 0) {
			/* get up to length bytes from our local buffer first. */
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { readBuffer.position() };
				LOGGER.log(P8Level.DEBUG, "2574", inserts); //$NON-NLS-1$
			}
			// Example: 10 bytes buffered and length 4. Four are copied, and compact leaves the
			// other 6 at position 6.
			readBuffer.flip();
			/* take "hopefully" the whole of the remaining bytes from the local readbuffer */
			int sizeToTakeFromBuffer = readBuffer.remaining();
			if (length < sizeToTakeFromBuffer) {
				// then only take what they want
				sizeToTakeFromBuffer = length;
			}

			readBuffer.get(buffer, offset, sizeToTakeFromBuffer);
			totalBytesRead = sizeToTakeFromBuffer;
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { totalBytesRead, readBuffer.position() };
				LOGGER.log(P8Level.DEBUG, "2575", inserts); //$NON-NLS-1$
			}
			readBuffer.compact(); /* take out the bytes we've already copied */
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { readBuffer.position(), readBuffer.capacity() };
				LOGGER.log(P8Level.DEBUG, "2576", inserts); //$NON-NLS-1$
			}
			/* If the buffer has grown and its content fits the initial size again, reallocate */
			if (readBuffer.capacity() > INITIAL_READ_BUFFER_SIZE
					&& readBuffer.position() < INITIAL_READ_BUFFER_SIZE) {
				if (LOGGER.isLoggable(P8Level.DEBUG)) {
					Object[] inserts = { readBuffer.capacity(), readBuffer.position() };
					LOGGER.log(P8Level.DEBUG, "2572", inserts); //$NON-NLS-1$
			}
				ByteBuffer newBuffer = ByteBuffer.allocate(INITIAL_READ_BUFFER_SIZE);
				// compact left the buffer in write mode, so it must be flipped before its unread
				// bytes are copied into the smaller buffer.
				readBuffer.flip();
				newBuffer.put(readBuffer);
				readBuffer = newBuffer;
				if (LOGGER.isLoggable(P8Level.DEBUG)) {
					Object[] inserts = { readBuffer.capacity(), readBuffer.position() };
					LOGGER.log(P8Level.DEBUG, "2573", inserts); //$NON-NLS-1$
				}
			}
		} /* end copy from local buffer */

		// Only the shortfall is read from the socket. A timeout yields 0 here.
		if (length > totalBytesRead) {
			int sizeToReadFromSocket = length - totalBytesRead;
			int bytesRead = readFromTransportSocket(buffer, offset + totalBytesRead,
					sizeToReadFromSocket);
			// A -1 from the socket is not added. End of stream therefore shows here only as a
			// short or zero count, and getEndOfStream reports it.
			if (bytesRead != -1) {
				totalBytesRead += bytesRead;
			}
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { bytesRead, totalBytesRead };
				LOGGER.log(P8Level.DEBUG, "2577", inserts); //$NON-NLS-1$
			}
		} /* end copy to buffer from transport */

		assert totalBytesRead <= length : "total bytes read = " + totalBytesRead //$NON-NLS-1$
				+ "requested length = " + length; //$NON-NLS-1$
		return totalBytesRead;
	}

	/**
	 * Bytes always go to buffer from index 0, and they stay buffered, so the next read returns
	 * them again.
	 */
	public int peek(byte[] buffer, int length) {
		int sizeInBuffer = readBuffer.position();

		// our read buffer hasn't buffered anything as yet
		if (sizeInBuffer == 0 || (sizeInBuffer == 1 && this.bufferedByteForEOF)) {
			// Grow to hold the bytes already buffered plus length, because fillReadBuffer asserts
			// that much room. Example: 1 probe byte and length 8192 give 8193.
			if (readBuffer.remaining() < length) {
				ByteBuffer newBuffer = ByteBuffer.allocate(sizeInBuffer + length);
				readBuffer.flip();
				newBuffer.put(readBuffer);
				readBuffer = newBuffer;
			}
			fillReadBuffer(length);
		}

		// Only the bytes already buffered are returned. If the socket timed out or hit end of
		// stream, this may be fewer than length, or 0.
		readBuffer.flip();

		/* take "hopefully" the whole of the remaining bytes from the local readbuffer */
		int sizeToPeek = length;
		if (readBuffer.remaining() < length) {
			sizeToPeek = readBuffer.remaining();
		}
		// get these bytes from the readBuffer
		readBuffer.asReadOnlyBuffer().get(buffer, 0, sizeToPeek);
		// reset our bytebuffer for the next read/peek iteration
		readBuffer.compact();

		return sizeToPeek;
	}

	/**
	 * Precondition: at least size bytes of free space. On end of stream or a timeout nothing is
	 * added.
	 */
	private void fillReadBuffer(int size) {
		assert readBuffer.remaining() >= size : "Not enough capacity in read buffer"; //$NON-NLS-1$

		/** get more data */
		byte[] data = new byte[size];
		int bytesRead = readFromTransportSocket(data, 0, size);
		if (bytesRead == -1) {
			// end of stream reached
			return;
		}
		readBuffer.put(data, 0, bytesRead);
	}

	public int write(byte[] buffer, int offset, int length) {
		// The flag describes only the latest write, so it is cleared first.
		timeoutEvent = false;
		int bytesWritten;
		try {
			bytesWritten = transportSocket.write(buffer, offset, length);
		} catch (IOException exc) {
			// write gets IOException after a timeout
			setTimeoutEvent(true);
			// An IOException is reported as 0 bytes written with the timeout flag set, not as an
			// error.
			bytesWritten = 0;
		}
		return bytesWritten;
	}

	private Resource getAsResource() {
		String resourceTypeName = ResourceTypeNames.getResourceTypeName(false);
		ResourceService resourceService = this.runtimeServices.getResourceService();
		ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
		return resourceType.createResource(null, false, this, null);
	}

	@Override
	public void dispose() {
		// The base stream is disposed before the socket it wraps.
		super.dispose();
		transportSocket.dispose();
	}

	/**
	 * A buffered byte means not at end. Once the socket returns -1, endOfStream is never cleared.
	 */
	public boolean getEndOfStream() {
		// if we have data return false
		if (readBuffer.position() > 0) {
			// there is data in the read buffer
			return false;
		}
		// If we knew about EOF don't look again
		if (endOfStream) {
			return true;
		}
		// probe the socket for one byte with a short timeout
		int currentTimeout = getTimeout();
		// Probe with a short timeout so the check does not block for the stream's full timeout.
		setTimeout(1);
		// A probe timeout must not show up as a user-visible timeout, so the flag is saved here
		// and restored after the probe.
		boolean currentTimeoutEvent = getTimedOut();

		// A byte found by the probe stays in readBuffer and is returned by the next read or peek.
		fillReadBuffer(1);
		bufferedByteForEOF = true;

		// reset the timeout.
		setTimeout(currentTimeout);
		// setTimeout has to restore both the base value and the socket, which the override below
		// does.
		setTimeoutEvent(currentTimeoutEvent);

		return endOfStream;
	}

	private int readFromTransportSocket(byte[] buffer, int offset, int length) {
		timeoutEvent = false;
		// Any socket read means the buffer no longer holds only the probe byte.
		bufferedByteForEOF = false;
		int bytesRead;
		try {
			bytesRead = transportSocket.read(buffer, offset, length);
		} catch (IOException exc) {
			// IOException is indicative of a timeout
			bytesRead = 0;
			setTimeoutEvent(true);
		} catch (Exception exc) {
			// unknown exception reading from socket
			// there is no timeout analog for this.
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { exc };
				LOGGER.log(P8Level.DEBUG, "2596", inserts); //$NON-NLS-1$
			}
			// Other failures also give 0, but without setting the timeout flag.
			bytesRead = 0;
		}
		if (bytesRead == -1) {
			this.endOfStream = true;
		}
		// may return 0 if timed out
		return bytesRead;
	}

	@Override
	public void setTimeout(int timeout) {
		// The base value and the socket are kept in step. getEndOfStream relies on this to restore
		// the timeout.
		super.setTimeout(timeout);
		transportSocket.setTimeout(timeout);
	}

	public StreamImplementationTypes getStreamImplementationType() {
		return StreamImplementationTypes.Socket;
	}

	@Override
	public void setAsynchronous(boolean enable) {
		this.transportSocket.setAsynchronous(enable);
		super.setAsynchronous(enable);
	}

	public String getName() {
		return this.transportSocket.getName();
	}

	/**
	 * Bytes buffered by peek or the end-of-stream probe, not yet returned by read.
	 */
	public int getUnreadBytes() {
		return this.readBuffer.position();
	}

	public boolean getTimedOut() {
		return timeoutEvent;
	}

	private void setTimeoutEvent(boolean newTimeoutEvent) {
		timeoutEvent = newTimeoutEvent;

	}
}
