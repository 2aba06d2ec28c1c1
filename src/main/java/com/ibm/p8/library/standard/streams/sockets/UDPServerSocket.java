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
 * UDP socket that binds to a local address and may also connect to fix a single peer.
 */
public class UDPServerSocket extends DisposableBaseImpl implements TransportSocket
{

	private static final Logger LOGGER = P8LogManager._instance.getLogger(
		    P8Component.CoreLibrary);
	// PHP stream type name.
	private static final String TYPE_NAME = "udp_socket"; 

	private DatagramChannel socketChannel;

	/**
	 * Construct an empty UDP server socket.
	 */
	public UDPServerSocket()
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
		try
		{
			// Binding sets the local address and port that read receives datagrams on.
			socketChannel.socket().bind(bindpoint);

		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}


	/*
		 * Connect this socket resource to the specified address.
		 */
	public boolean connect(SocketAddress remoteAddress, int timeoutInMilliseconds)
	{
		try
		{
			// A datagram connect sends nothing and ignores the timeout; afterwards only datagrams
			// from that peer are received.
			socketChannel.connect(remoteAddress);
		}catch(Exception exc)
		{
			// Failures are logged at debug level.
			if(LOGGER.isLoggable(P8Level.DEBUG)){
				LOGGER.log(P8Level.DEBUG, "2565"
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
		if (!socketChannel.isBlocking())
		{
			// Non-blocking mode returns zero when no datagram is waiting.
			ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, length);
			if (socketChannel.receive(byteBuffer) == null)
			{
				return 0;
			}
			return byteBuffer.position() - offset;
		}

		DatagramPacket packet = new DatagramPacket(buffer, offset, length);

		// Blocks until a datagram arrives or the setTimeout limit passes; a longer datagram is
		// truncated to length.
		socketChannel.socket().receive(packet);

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
		 * Dispose of this disposable.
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

		}catch(Exception exc){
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
