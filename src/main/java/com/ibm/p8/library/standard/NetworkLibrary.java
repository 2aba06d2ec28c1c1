/*
 * Exposes three PHP-callable host lookup functions. Each checks for exactly one argument, reads it
 * as a string, resolves it through java.net.InetAddress and sets the runtime return value. A wrong
 * argument count reports the error and returns null. A lookup failure is handled differently by
 * each function: the reverse lookup warns and returns false, the single-name lookup returns its
 * input, and the list lookup returns false.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.net.InetAddress;
import java.net.UnknownHostException;

@XAPIExtension("network")
public final class NetworkLibrary extends ExtensionBaseImpl{
	
	@XAPIFunction("gethostbyaddr")
	public void gethostbyaddr(RuntimeContext runtimeContext) {
		
		final int NUM_ARGUMENTS = 1;
		final int IPADDRESS_ARG = 0;
		RuntimeServices runtimeServices = this.getRuntimeServices();
		
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != NUM_ARGUMENTS)
		{
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		String ipAddr = runtimeContext.getStringArgument(IPADDRESS_ARG).getString();
		
		try {
			// Given a literal IP, getByName only parses it, so getHostName does the reverse
			// lookup; if that fails it returns the address text instead of throwing.
			InetAddress addr = InetAddress.getByName(ipAddr);
			runtimeContext.setReturnValue(addr.getHostName());
		} catch (UnknownHostException e) {
			runtimeServices.raiseDocRefError(
					null,
					null,
					null,
					XAPIErrorType.Warning,
					null,
					"Network.InvalidAddress",
					null);
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("gethostbyname")
	public void gethostbyname(RuntimeContext runtimeContext) {
		
		final int HOSTNAME_ARG = 0;
		
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 1)
		{
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		String hostName = runtimeContext.getStringArgument(HOSTNAME_ARG).getString();
		
		try {
			InetAddress addr = InetAddress.getByName(hostName);
			runtimeContext.setReturnValue(addr.getHostAddress());
		} catch (UnknownHostException e) {
			// An unresolvable name is returned unchanged instead of false.
			runtimeContext.setReturnValue(hostName);
		}
	}
	
	@XAPIFunction("gethostbynamel")
	public void gethostbynamel(RuntimeContext runtimeContext) {
		
		final int HOSTNAME_ARG = 0;
		
		/* Check for correct number of arguments */
		if (runtimeContext.countArguments() != 1)
		{
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		String hostName = runtimeContext.getStringArgument(HOSTNAME_ARG).getString();
		
		try {
			InetAddress [] addr = InetAddress.getAllByName(hostName);
			
			// Addresses are appended in the order getAllByName gives them, so a host with two
			// addresses yields a two-element list.
			XAPIArray ret = runtimeContext.createArray();
			for(int i = 0 ; i < addr.length ; i++)
			{
				ret.putAtTail(addr[i].getHostAddress());
			}
			runtimeContext.setReturnValue(ret);
		} catch (UnknownHostException e) {
			runtimeContext.setReturnValue(false);
		}
	}
}
