package com.ibm.p8.library.standard.streams.types;

import com.ibm.p8.library.standard.streams.SocketTransportStreamImpl;
import com.ibm.p8.library.standard.streams.StreamLibrary;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.resources.ResourceTypeNames;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.TransportOptions;
import com.ibm.phpj.streams.TransportStream;
import com.ibm.phpj.streams.TransportStreamTypeBaseImpl;
import com.ibm.phpj.xapi.ErrorService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base implementation of socket based transport stream types.
 *
 */
public class SocketTransportStreamTypeBaseImpl extends TransportStreamTypeBaseImpl
{
  /** Runtime services */
  private RuntimeServices runtimeServices;
  
  /** Stream library implementation */
  private StreamLibrary streamLibrary;
  
  /**
   * Creates a new SocketTransportStreamType implementation
   * 
   * @param runtimeServices instance of runtime services
   * @param streamLibrary instance of the stream library implementation
   */
  public SocketTransportStreamTypeBaseImpl(RuntimeServices runtimeServices,
                                           StreamLibrary streamLibrary)
  {
    super();
        
    this.runtimeServices = runtimeServices;
    // Checked only when assertions are enabled.
    assert(this.runtimeServices != null);
    
    this.streamLibrary = streamLibrary;
    assert(this.streamLibrary != null);
  }

  /**
   * Check if a persistent resource exists for this given set of parameters 
   * 
   * @param runtimeServices instance of runtime services
   * @param configurationOptions configuration options
   * @param path path to open
   * @param port port number to open
   * 
   * @return valid resource if persistent resource exists
   *         otherwise null
   * 
   */
  private Resource checkPersistentResource(RuntimeServices runtimeServices,
                                           ConfigurationOptions configurationOptions,
                                           String path,
                                           int port)
  {
    // Null when the options are not persistent; it is used only inside the persistent branch.
    final String persistentName = getResourceName(runtimeServices,
                                                  configurationOptions,
                                                  path,
                                                  port);
    
    if(configurationOptions.getPersistent())
    {
      // true selects the persistent resource type, where pfsockopen streams are registered by
      // name.
      final String resourceTypeName = ResourceTypeNames.getResourceTypeName(true);
      final ResourceService resourceService = runtimeServices.getResourceService();
      final ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
      if (resourceType.isResource(persistentName))
      {
        final Resource stream = resourceType.getResource(persistentName);
        final StreamService streamService = runtimeServices.getStreamService();
        // A live persistent stream is reused as is. One that has reached end of stream is closed
        // so the caller creates a new one.
        if (!streamService.getEndOfStream(stream))
        {	
          return stream;
        }
        streamService.close(stream);
      }
    }
    
    return null;
  }
  
  /**
   * Return the name of the persistent resource for this given set of parameters 
   * 
   * @param runtimeServices instance of runtime services
   * @param configurationOptions configuration options
   * @param path path to open
   * @param port port number to open
   * 
   * @return valid name for persistent resource if persistent, otherwise null
   * 
   */
  private String getResourceName(RuntimeServices runtimeServices,
                                 ConfigurationOptions configurationOptions,
                                 String path,
                                 int port)
  {
    if(configurationOptions.getPersistent())
    {
      // For host "host" and port 80 this is "pfsockopen__host:80". open passes the host after the
      // port has been stripped, so lookup and creation use the same key.
      return "pfsockopen__" + path + ":" + port;
    }
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  public Resource open(ConfigurationOptions configurationOptions,
                       String url,
                       TransportOptions transportOptions,
                       int timeout,
                       StreamContext streamContext,
                       StreamError streamError)
  {
    final Pattern PROTOCOL_PATTERN = Pattern.compile("^(\\w*)://(.*)");
    final int PROTOCOL_GROUP = 1;
    final int REMAINING_GROUP = 2;
    final int DEFAULT_PORT = 0;
        
    String protocol = new String();
    // Port 0 is used when the URL has no port part.
    int port = DEFAULT_PORT;
    
    final Matcher protocolMatcher = PROTOCOL_PATTERN.matcher(url);
    if (protocolMatcher.matches())
    {
      protocol = protocolMatcher.group(PROTOCOL_GROUP);
      // Replace the url with the remaining data
      url = protocolMatcher.group(REMAINING_GROUP);
    }
    
    // Cleared so that no message from an earlier call survives a successful open.
    streamError.setErrorString("");
    boolean serverSocket = transportOptions.getServer();
    
    // A colon at index 0 or at the end is left in the host. A non-numeric port makes
    // Integer.valueOf throw NumberFormatException.
    final int colonIndex = url.lastIndexOf(':');
    if (colonIndex > 0 && colonIndex < url.length() - 1)
    {
      final String portString = url.substring(colonIndex + 1);
      port = Integer.valueOf(portString);
      url = url.substring(0, colonIndex);
    }
    
    // Check to see if a persistent resource already exists 
    {  
      final Resource persistentResource = checkPersistentResource(runtimeServices,
                                                                  configurationOptions,
                                                                  url,
                                                                  port);
      if (persistentResource != null)
      {
        // Found a persistent resource so just return it
        return persistentResource;
      }
    }
    
    // Create a new stream
    final TransportStream transportStream = new SocketTransportStreamImpl(runtimeServices,
                                                                          protocol,
                                                                          serverSocket,
                                                                          streamError);
    
    // Create a socket address
    try
    {
      // Resolves a host name or a literal address; an unknown host is rethrown as XAPIException.
      final InetAddress inetAddress = InetAddress.getByName(url);    
      final InetSocketAddress inetSocketAddress = new InetSocketAddress(inetAddress, port);
      
      transportStream.setAddress(inetSocketAddress);
    }
    catch (UnknownHostException exception)
    {
      throw new XAPIException(exception);
    }
    
    // If no timeout defined so use the default
    if(timeout < 0)
    {
      timeout = streamLibrary.getDefaultSocketTimeout() * 1000;
    }
    
    // Bind for server stream if required
    if(serverSocket == true)
    {
      if(transportOptions.getBind() == true)
      {
        transportStream.bind(null);
      }
    }
    
    // Connect for client stream if required
    if(serverSocket == false)
    {
      if(transportOptions.getConnect() == true)
      {
        final boolean connectionStatus = transportStream.connect(null,
                                                                 false,
                                                                 timeout);
        // The message is left in streamError before the throw, so a caller that catches the
        // exception can still report it.
        if(connectionStatus == false)
        {
          final ErrorService errorService = runtimeServices.getErrorService();
          final String errorString = errorService.getFormattedMsg(null,
                                                                  "Stream.ConnectFailed",
                                                                  new Object[] {});
          streamError.setErrorString(errorString);
          throw new XAPIException(XAPIExceptionCode.Error);
        }
      }
    }
    
    // Add the stream to the PHP resource list       
    final boolean persistent = configurationOptions.getPersistent();
    // Null for non-persistent streams, which are created without a name.
    final String resourceName = getResourceName(runtimeServices,
                                                configurationOptions,
                                                url,
                                                port);
    final String resourceTypeName = ResourceTypeNames.getResourceTypeName(persistent);
    
    final ResourceService resourceService = runtimeServices.getResourceService();
    final ResourceType resourceType = resourceService.getResourceType(resourceTypeName);
    
    // The persistent flag picks both the resource type and the persistence of the created
    // resource.
    return resourceType.createResource(resourceName, persistent, transportStream, null);
  }
}
