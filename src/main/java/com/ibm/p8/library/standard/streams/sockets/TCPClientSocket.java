package com.ibm.p8.library.standard.streams.sockets;

import com.ibm.phpj.streams.TransportSocket;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * TCP client transport over a SocketChannel; setAsynchronous switches it between blocking and
 * non-blocking mode.
 */
public class TCPClientSocket extends DisposableBaseImpl implements TransportSocket
{
	// PHP stream type name.
	private static final String TYPE_NAME = "tcp_socket"; 
	
	SocketChannel socketChannel;

	/**
	 * Construct an empty TCP client socket.
	 */
	public TCPClientSocket()
	{
		try
		{
			socketChannel = SocketChannel.open();

		}
		catch(Exception exc)
		{
			throw new XAPIException(exc);
		}
	}

	/**
	 * Construct a TCP client socket from an existing socket channel.
	 * (For servers)
	 */
	public TCPClientSocket(SocketChannel inSocketChannel)
	{
		socketChannel = inSocketChannel;
	}

	public TransportSocket accept()
	{
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}


	public void bind(SocketAddress bindpoint)
	{
		// bind is not supported on client sockets.
		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}


	/**
	 * Connect this client socket resource to the specified address.
	 */
	public boolean connect(SocketAddress remoteAddress, int timeoutInMilliseconds) 
	{
		// Even with a timeout of 0 or less there is one attempt, because the do-while body runs
		// before the deadline is checked.
		long startTimeMillis = System.currentTimeMillis();
		long endTimeMillis = startTimeMillis + timeoutInMilliseconds;
		
		boolean blocking = socketChannel.isBlocking();
		boolean connectionStatus = false;

		// Need to treat non-blocking sockets differently.
		if (!blocking){
			try {
				connectionStatus  = socketChannel.connect(remoteAddress);
				if (connectionStatus){
					// Connected successfully.
					return true;
				}
			}catch(IOException exc){
				// Ignore exception, try again.
			}
		}

		// Keep trying until the end time is reached
		do {
			try {
				if (blocking){
					socketChannel.socket().connect(remoteAddress, timeoutInMilliseconds > 0 ? timeoutInMilliseconds : 0);
					connectionStatus = socketChannel.isConnected();
				}else{
					connectionStatus = socketChannel.finishConnect();
				}

				if (connectionStatus){
					break;
				}
			}catch(IOException exc){
				// A refused or failed connect closes the channel, so there is nothing to retry.
				break;
			}	
		}while(System.currentTimeMillis() <= endTimeMillis);

		// False when the deadline passed without a connection or the connect failed.
		return connectionStatus;
	}


	/*
		 * Read data from a socket stream.
		 */
	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		// In blocking mode the read goes through the socket's input stream, which honours the
		// timeout set by setTimeout; returns -1 at end of stream.
		if (socketChannel.isBlocking())
		{
			// Use the blocking InputStream.
			return socketChannel.socket().getInputStream().read(buffer, offset, length);
		}else
		{
			// Read into a wrapped buffer.
			return socketChannel.read(ByteBuffer.wrap(buffer, offset, length));
		}
	}


	/**
	 * Write data to a socket stream.
	 */
	public int write(byte[] buffer, int offset, int length) throws IOException 
	{
		ByteBuffer byteBuffer  = ByteBuffer.wrap(buffer, offset, length);
		return socketChannel.write(byteBuffer);
	}


	/*
		 * Dispose of this disposable.
		 */
	@Override
	public void dispose()
	{
		// The base class is disposed before the channel is closed; a close failure is rethrown as
		// XAPIException.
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
