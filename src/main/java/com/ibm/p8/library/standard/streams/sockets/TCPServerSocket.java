package com.ibm.p8.library.standard.streams.sockets;

import com.ibm.phpj.streams.TransportSocket;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.net.SocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

/**
 * Listening TCP socket; accept wraps each incoming connection in a TCPClientSocket.
 */
public class TCPServerSocket extends DisposableBaseImpl implements TransportSocket
{
	// PHP stream type name.
	private static final String TYPE_NAME = "tcp_socket"; 
	
	private ServerSocketChannel serverSocketChannel;

	public TCPServerSocket()
	{
		try
		{
			serverSocketChannel = ServerSocketChannel.open();

		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}

	/*
		 * Accept a pending connection as a client socket.
		 */
	public TransportSocket accept() 
	{
		TransportSocket transportSocket = null;
		try
		{
			// Any failure, including on a closed channel, is rethrown as XAPIException.
			SocketChannel clientSocketChannel = serverSocketChannel.accept();
			transportSocket = new TCPClientSocket(clientSocketChannel);
		
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}

		return transportSocket;
	}

	/*
		 * Bind this server socket resource to the specified address.
		 */
	public void bind(java.net.SocketAddress bindpoint)
	{
		try
		{
			// Binds through the socket adaptor with the default backlog.
			serverSocketChannel.socket().bind(bindpoint);

		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}

	public boolean connect(SocketAddress remoteAddress, int timeoutInMilliseconds)
	{
		// connect is not supported on server sockets.
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}

	public int read(byte[] buffer, int offset, int length) 
	{
		// Server sockets carry no data.
		return 0;
	}
	
	public int write(byte[] buffer, int offset, int length)
	{
		// write is not supported on server sockets.
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}
	
	@Override
	public void dispose()
	{
		// The base class is disposed before the channel is closed.
		super.dispose();

		try
		{
			serverSocketChannel.close();
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	
	}

	public void setTimeout(int timeoutInMilliseconds)
	{
		try
		{
			// Applies to the underlying ServerSocket; a failure is rethrown as XAPIException.
			serverSocketChannel.socket().setSoTimeout(timeoutInMilliseconds);
		}catch(Exception exc){
			throw new XAPIException(exc);
		}
	}

	public void setAsynchronous(boolean enable)
	{
		try
		{
			// enable set to true makes accept non-blocking.
			serverSocketChannel.configureBlocking(!enable);
		}catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}

	public String getName()
	{
		// Return tcp_socket since the difference
		// between client and server sockets is internal.
		return TYPE_NAME;
	}

}
