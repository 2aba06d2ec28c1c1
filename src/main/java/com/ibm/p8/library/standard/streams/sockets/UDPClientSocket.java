package com.ibm.p8.library.standard.streams.sockets;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.streams.TransportSocket;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.logging.Logger;

/**
 * UDP transport over a DatagramChannel; connect only fixes the peer and performs no handshake.
 */
public class UDPClientSocket extends DisposableBaseImpl implements TransportSocket
{

	private static final Logger LOGGER = P8LogManager._instance.getLogger(
		    P8Component.CoreLibrary);
	// PHP stream type name.
	private static final String TYPE_NAME = "udp_socket"; 

	private DatagramChannel socketChannel;

	/**
	 * Construct an empty UDP client socket.
	 *
	 * UDP client sockets can be connect()ed or not, and are bi-directional.
	 */
	public UDPClientSocket()
	{
		try
		{
			socketChannel = DatagramChannel.open();
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}


	/*
	 * If the socket supports accept()ing connections, returns the accepted TransportSocket.
	 *
	 * The server socket may throw a XAPIException if it is not yet accept()able.
	 * This method is usually called after successfully polling the server socket, so it should
	 * be ready to return.
	 */
	public TransportSocket accept()
	{
		// udp cannot accept connections.
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}


	public void bind(SocketAddress bindpoint)
	{
		// udp client sockets cannot bind.
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}


	/*
		 * Connect this client socket resource to the specified address.
		 */
	public boolean connect(SocketAddress remoteAddress, int timeoutInMilliseconds)
	{
		try
		{
			// A datagram connect sends nothing, so it returns at once and the timeout argument is
			// not used.
			socketChannel.connect(remoteAddress);

		}catch(Exception exc)
		{
			// Failures are logged at debug level.
			if(LOGGER.isLoggable(P8Level.DEBUG)){
				LOGGER.log(P8Level.DEBUG, "2564"
						, new Object[] { exc });
			}
			// Failure is reported as false rather than thrown.
			return false;
		}

		return true;
	}


	/*
		 * Read data from a socket stream.
		 */
	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		if(!socketChannel.isBlocking())
		{
			// In non-blocking mode the channel is read directly; no pending datagram yields 0.
			ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, length);
			if(socketChannel.receive(byteBuffer) == null)
			{
				return 0;
			}
			return byteBuffer.position() - offset;
		}
		// Receiving through the socket adaptor honours setTimeout; a datagram longer than length
		// is truncated and the excess is lost.
		DatagramPacket packet = new DatagramPacket(buffer, offset, length);
		socketChannel.socket().receive(packet);

		// The number of bytes actually received, which may be less than length.
		return packet.getLength();
	}


	/*
		 * Write data to a socket stream.
		 */
	public int write(byte[] buffer, int offset, int length) throws IOException 
	{
		ByteBuffer byteBuffer  = ByteBuffer.wrap(buffer, offset, length);
		// Channel write needs a prior successful connect; the bytes are sent as one datagram.
		return socketChannel.write(byteBuffer);	
	}

	/*
		 * Close this socket after use.
		 */
	@Override
	public void dispose()
	{
		// The base class is disposed before the channel is closed.
		super.dispose();

		try
		{
			socketChannel.close();
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}

	}

	public void setTimeout(int timeoutInMilliseconds) 
	{
		try
		{
			socketChannel.socket().setSoTimeout(timeoutInMilliseconds);

		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}


	public void setAsynchronous(boolean enable) 
	{
		try
		{
			// enable set to true makes the channel non-blocking.
			socketChannel.configureBlocking(!enable);
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}

	}

	public String getName()
	{
		return TYPE_NAME;
	}

}
