package com.ibm.p8.library.standard.streams.types;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStreamTypeBaseImpl;
import com.ibm.phpj.streams.FileStreamTypeFeatures;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.StreamError;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.streams.TransportOptions;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.StreamService;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

/**
 * <p>Implementation of PHP's HTTP wrapper stream type.</p>
 * <p>The headers of the last HTTP response are stored in the
 * http_response_header variable of the local scope.
 * </p>
 */
public class HttpStreamTypeImpl extends FileStreamTypeBaseImpl
{
  /** P8LogManager instance */
  private static final Logger LOGGER =  P8LogManager._instance.getLogger(P8Component.CoreLibrary);
  
  /** The name of this scheme type -- http*/
  private static final String SCHEME_NAME = "http";
  
  /** Charset used to encode and decode HTTP headers. */
  private static final String HEADER_CHARSET = "ISO-8859-1";
  
  /** 
   * number of maximum redirects to follow
   */
  private static final int MAX_NUM_REDIRECTS = 20;
  
  /**
   * String added to request to make it an HTTP/1.0 request.
   * */
  private static final String HTTP_VER_1_0 = " HTTP/1.0\r\n";
  
  /** Runtime services instance */
  private RuntimeServices runtimeServices;
  
  /** Stream service instance */
  private StreamService streamService;
  
  /**
   * Variable used to store the actual URL response code 
   * that we receive during processing of the response. If 
   * processing fails, we will use this for a more detailed 
   * error message
   */
  private String responseCodeString = "";

  /**
   * Constructor. This will create a new class that
   * implements the http stream type.
   * 
   * @param runtimeServices   instance of runtime services
   */
  public HttpStreamTypeImpl(RuntimeServices runtimeServices)
  {
    // The stream service is kept because every read, write, end-of-stream check and close in this
    // class goes through it.
    this.runtimeServices = runtimeServices;
    streamService = runtimeServices.getStreamService();

    setSchemeName(SCHEME_NAME);
  
    // No setters are called on either features object, so this type keeps whatever the freshly
    // constructed defaults are.
    FileStreamTypeFeatures typeFeatures = new FileStreamTypeFeatures();  
    setFileStreamTypeFeatures(typeFeatures);
  
    StreamFeatures streamFeatures = new StreamFeatures();
    setStreamFeatures(streamFeatures);
  }

  /** 
   * <p>Opens an http wrapper stream by sending a GET request and
   * reading the response header.</p>
   * 
   * <p>Access modes containing <code>a</code>, <code>w</code>,
   * <code>x</code> or <code>+</code> are not supported by 
   * this implementation.
   * </p>
   * 
   * <p>Note that the StreamContext passed to this method is never used.
   * </p>
   *
   * @param configurationOptions  configuration options
   * @param context               stream context associated with this stream
   * @param fileName              URL to open
   * @param mode                  access mode
   * @return                      instance of a stream for the opened
   *                              HTTP connection, or null if the request failed
   */
  public Resource open(ConfigurationOptions configurationOptions,
                       StreamContext context,
                       String fileName,
                       String mode)
  {
    
    // Delegate to local method that keeps track of redirects.
    // Since this is a public interface method, we will set the redirect
    // count to 0 (hence we are *not* processing a redirection)
    return openHttpStreamType(configurationOptions, context, fileName, mode, 0);
  }
  
  /** 
   * <p>Opens an http wrapper stream by sending a GET request and
   * reading the response header.</p>
   * 
   * <p>Access modes containing <code>a</code>, <code>w</code>,
   * <code>x</code> or <code>+</code> are not supported by 
   * this implementation.
   * </p>
   * 
   * <p>Note that the StreamContext passed to this method is never used.
   * </p>
   *
   * @param configurationOptions  configuration options
   * @param context               stream context associated with this stream
   * @param path                  path to open
   * @param mode                  access mode
   * @param redirectCount         redirection count - this function is
   *                              called recursively, and we need to know
   *                              the redirection count so that we can
   *                              terminate processing.
   * @return                      instance of a stream for the opened
   *                              HTTP connection, or null if the request failed
   */
  private Resource openHttpStreamType(ConfigurationOptions configurationOptions,
                                      StreamContext context,
                                      String path,
                                      String mode,
                                      int redirectCount)
  {
    final int HTTP_PORT = 80;
    
    // Null covers two cases: a malformed URL returns silently, and a non-http URL returns after a
    // warning.
    URL url = parseURL(path);
    if (url == null)
    {
      return null;
    }
    
    // Cannot accept any mode string with those characters:
    // return null and issue a warning if those modes are specified
    if (mode.indexOf('a') != -1 ||
        mode.indexOf('w') != -1 ||
        mode.indexOf('x') != -1 ||
        mode.indexOf('+') != -1)
    {
      // The warning depends on getReportErrors, but the stream is refused either way. For example
      // "r" and "rb" pass, while "r+", "w" and "ab" are rejected.
      if (configurationOptions.getReportErrors())
        runtimeServices.raiseDocRefError(null, null, null, 
                                         XAPIErrorType.Warning, null,
                                        "Stream.HttpNoWrites", null);
      return null;
    }
    
    int port = url.getPort();    
    if (port == -1)
    {
      port = HTTP_PORT;
    }

    // open a socket to the host
    final String protocol = "tcp";
    // -1 makes openSocket read default_socket_timeout from the configuration.
    final int timeout = -1;
    
    Resource socketResource = 
      openSocket(protocol, 
                 url.getHost(), 
                 port, 
                 timeout,
                 configurationOptions.getReportErrors());
    
    // openSocket has already raised a warning here if getReportErrors is set.
    if (socketResource == null)
    {
      return null;
    }
    
    // The whole request, including the terminating blank line, is written before any byte of the
    // response is read.
    sendRequest(socketResource, url);
    
    // Check eof explicitly
    if (streamService.getEndOfStream(socketResource))
    {
      // This warning is raised whatever getReportErrors says.
      runtimeServices.raiseDocRefError(
        null, null, null, XAPIErrorType.Warning, null, "Stream.HttpEndOfStream", null);
      return null;
    }
    
    VariableService variableService = runtimeServices.getVariableService();
    // A fresh array is bound to $http_response_header on every hop, so after redirects the
    // variable holds only the headers of the last response.
    XAPIArray responseHeaderArray = variableService.createArray();
    variableService.setArray(VariableScope.Local,
                             "http_response_header",
                             responseHeaderArray,
                             0);
    
    // Process the response and return the socketResource that
    // should be closed
    return processResponse(configurationOptions, 
                           context,
                           mode,
                           socketResource,
                           responseHeaderArray,
                           redirectCount);
  }

  /**
   * The passed in URL string is parsed and returned as a {@link URL} instance.
   * Note that if a malformed URL is passed in, <code>null</code> is returned;
   * a URL with a protocol other than http raises a warning and returns
   * <code>null</code>.
   * 
   * @param   path                  the URL to be parsed
   * @return                        a {@link URL} instance, or <code>null</code>
   *                                if the URL is malformed or not http
   */
  private URL parseURL(String path)
  {
    URL url;
    
    // try to parse the URL given
    try
    {
      // java.net.URL also throws for a protocol it does not know, so such URLs return null here
      // without a warning.
      url = new URL(path);
    }
    catch (MalformedURLException e)
    {
      if(LOGGER.isLoggable(P8Level.DEBUG))
      {
        Object[] inserts = new Object[] {e};
        LOGGER.log(P8Level.DEBUG,
                   "2594",
                   inserts);
      }    
      return null;
    }
    
    // Only protocols Java recognises reach this check, such as https or ftp, and they are refused
    // here.
    if(!url.getProtocol().equals(SCHEME_NAME))
    {
      runtimeServices.raiseError(XAPIErrorType.Warning,
                                 null,
                                 "Stream.HttpOnlyHttpSupported",
                                 null);
      return null;
    }

    return url;
  }
  
  /**
   * <p>
   * Send the request header for the URL.  
   * </p>
   * 
   * <p>For a URL with an empty path and host <code>host</code>, the
   * generated HTTP request using the <code>GET</code> method will be:
   * </p>
   * 
   * <pre><code>
   * GET / HTTP/1.0&lt;CR&gt;&lt;LF&gt;
   * Host: host&lt;CR&gt;&lt;LF&gt;
   * &lt;CR&gt;&lt;LF&gt;
   * </code></pre>
   * 
   * <p>
   * Headers from a stream context are not added to the request.
   * </p>
   * 
   * @param   socketResource      A resource instance for the opened stream
   * @param   url                 The url instance
   */
  private void sendRequest(Resource socketResource, URL url)
  {
   
    // Send the HTTP request to be GET operation
    String sendHeader = generateHeader(url.getPath(), url.getQuery(), HTTP_VER_1_0);
    sendString(socketResource, sendHeader);
    
    // Now send the required HOST key.
    String hostField = "Host: " + url.getHost() + "\r\n";
    // The Host field carries only the host name, never the port.
    sendString(socketResource, hostField);
    
    // Now properly terminate request with an empty line
    sendString(socketResource, "\r\n");
  }
  
  /**
   * Process the response.
   * 
   * @param   configurationOptions configuration options
   * @param   context              the stream context associated with this 
   *                               request -- NOTE: The context is 
   *                               never used in this implementation
   * @param   mode                 the access mode, passed on when
   *                               following a redirect
   * @param   socketResource       A resource instance for the opened stream
   * @param   responseHeaderArray  associated PHP array added to the reserved
   *                               variable $http_response_header
   * @param   redirectCount        A counter indicating how many times we have
   *                               redirected this http operation.  Only up to
   *                               20 redirects are followed.
   * @return  A resource for the opened stream, or null if the operation failed.
   *          Error paths leave the return value null.
   */
  private Resource processResponse(ConfigurationOptions configurationOptions,
                                   StreamContext context,
                                   String mode,
                                   Resource socketResource,
                                   XAPIArray responseHeaderArray,
                                   int redirectCount)
  { 
    // Lower case with the colon, matched against the lower-cased line, so "Location:" and
    // "LOCATION:" both match.
    final String LOCATION_FIELD = "location:";

    try
    {
      // Process the request response code. On return, 'requestSuccessful' will
      // be false if we should terminate request processing and the responseCodeString
      // will also have been stored in responseHeaderArray.
      boolean requestSuccessful = processResponseCode(socketResource, responseHeaderArray);
     
      // process remaining response lines
      String locationFieldContents = null;
      // The loop ends at end of stream or at the blank separator line, so body bytes stay unread
      // on the socket.
      while(!streamService.getEndOfStream(socketResource))
      {
        // process the line
        byte[] responseLine = streamService.getLine(socketResource, -1);
        
        // A zero-length read carries no header, so the end-of-stream test is simply repeated.
        if (responseLine.length == 0)
        {
          continue;
        }
        
        // ISO-8859-1 maps each byte to one char, so no header byte is lost or rejected.
        String responseString = new String(responseLine, HEADER_CHARSET);
        
        // Check if we have reached last CR/LF, in which case we can return
        // the requested data
        if (responseString.equals("\r\n"))
        {
          break;
        }
        
        // Remove CR/LF so we can look for 'location:' if needed
        // and also make a nicer stream_get_meta_data('headers')
        // with no \r\n's around
        responseString = responseString.trim();
        
        // If redirect required (we would see a 'Location:'), remember
        // the new URL.  Note that we don't stop processing 
        // if we first encounter a redirect -- we continue to process
        // the header.
        if (responseString.toLowerCase().startsWith(LOCATION_FIELD))
        {
          locationFieldContents = responseString.substring(LOCATION_FIELD.length());
          locationFieldContents = locationFieldContents.trim(); // remove leading and trailing whitespace
          
        }
        
        // Header lines, Location included, follow the status line in the order received.
        responseHeaderArray.putAtTail(responseString);
      }
      
      // The while loop terminated since we either reached the end of 
      // stream or we reached the end of the header. If location
      // field was found, we redirect and this is where we handle
      // it.  We close the current stream and start the
      // new request from scratch.
      if (locationFieldContents != null && redirectCount < MAX_NUM_REDIRECTS)
      {
        // Closed before recursing because the nested call opens its own socket.
        streamService.close(socketResource);
        
        // Check if a valid URL is provided.  The URL itself is not
        // used here; an invalid one only raises a warning.
        try
        {
          // A relative Location such as "/next" fails here and again in parseURL, so the nested
          // call then returns null.
          new URL(locationFieldContents);
        }
        catch (MalformedURLException e)
        {
          Object insertionObjects[] = new Object[]{locationFieldContents};
          runtimeServices.raiseDocRefError(null, 
                               null, 
                               null, 
                               XAPIErrorType.Warning, null, 
                               "Stream.HttpInvalidRedirectURL", insertionObjects);
          //Since not a valid URL, we will just continue
          //on -- eventually we'll get an error reported
          //back.          
        }
        
        // redirectCount we have seen so far in recursive calls, so
        // increment by 1
        redirectCount++;
        
        // return nested stream read call
        return openHttpStreamType(configurationOptions, 
                                  context,
                                  locationFieldContents, 
                                  mode, 
                                  redirectCount);
      }
      
      // If we didn't see one of the accepted response codes, then we
      // didn't process our request correctly so we should report
      // an error.
      if (!requestSuccessful)
      {
        streamService.close(socketResource);

        // Holds the trimmed status line of this response, for example "HTTP/1.0 404 Not Found".
        Object insertionObjects[] = new Object[] {responseCodeString};
        runtimeServices.raiseDocRefError(null,
            null,
            null,
            XAPIErrorType.Warning,
            null,
            "Stream.HttpRequestFailed",
            insertionObjects);
            
        return null;
      }
    }
    catch(UnsupportedEncodingException e)
    {
      // Log the error
      if(LOGGER.isLoggable(P8Level.DEBUG))
      {
        Object[] inserts = new Object[] {e};
        LOGGER.log(P8Level.DEBUG,
                   "2595",
                   inserts);
      }
      // ISO-8859-1 is a charset every Java platform must support, so this path is not expected to
      // run.
      return null;
    }
    
    // The response header has been read, so the remaining
    // data can be read from this socket.
    return socketResource;
  }

  /**
   * Process the response code on the stream resource 
   * provided.  This method returns true if the request
   * was handled successfully.  A failed request is
   * signaled via a false return value.
   * 
   * <p>The response code line is always added to the
   * responseHeaderArray.
   * </p>
   * 
   * @param socketResource        The socket resource instance  
   * @param responseHeaderArray   Array to which data must be added
   * @return                      true if the request was handled, and 
   *                              false otherwise.
   * @throws UnsupportedEncodingException
   */
  private boolean processResponseCode(Resource socketResource,
                                      XAPIArray responseHeaderArray)
    throws UnsupportedEncodingException
  {
    
   /** For testing the response code and is of fixed length.*/
    final int RESPONSE_PROTOCOL_LENGTH = "HTTP/1.0 ".length();
    
    /** For testing the response code and is of fixed length.*/
    final int RESPONSE_CODE_LENGTH = 3;
    
    int responseCode;
    boolean requestSuccessful = false;
    byte responseCodeLine[];
    
    responseCodeLine = streamService.getLine(socketResource, -1);
   
    // Stored in the field so processResponse can quote it when it reports a failure.
    responseCodeString = new String(responseCodeLine, HEADER_CHARSET);
    responseCodeString = responseCodeString.trim();
    
    // Parse the response code
    if (responseCodeLine.length < RESPONSE_PROTOCOL_LENGTH)
    {
      // Zero falls to the default branch, so the request counts as failed.
      responseCode = 0;
    }
    else
    {
      try
      {
        responseCode =  Integer.parseInt(
          responseCodeString.substring(RESPONSE_PROTOCOL_LENGTH,
                                       RESPONSE_PROTOCOL_LENGTH +
                                       RESPONSE_CODE_LENGTH));
      }
      catch (Exception e)
      {
        // Illegal response code -- set value to 0
        responseCode = 0;
      }
    }

    // Determine if we have a good return code.  The result
    // is stored in requestSuccessful.  Redirect codes are
    // treated as successful without verifying that a location
    // field is present.
    switch (responseCode) 
    {
      case 200: case 206:
        requestSuccessful = true;
        break;
      // 300 to 303 count as success; other codes such as 304, 307 or 404 give false.
      case 300: case 301: case 302: case 303:
        requestSuccessful = true;
        break;
      default:
        break;
    }
    
    // Appended even on failure, so the status line is always the first element of the array.
    responseHeaderArray.putAtTail(responseCodeString);
      
    return requestSuccessful;
  }

  /**
   * Generate a simple request line, based on the URL used. The
   * paramHeader is directly appended, and a GET method is assumed
   * to be used.  
   * 
   * @param basePath      Path of the URL; "/" is used if empty
   * @param queryString   Optional query string that follows the ?, 
   *                      where ? must be added if queryString not null.
   * @param paramHeader   Text appended after the path and query,
   *                      such as the HTTP version and line terminator.
   * @return              The generated request line.
   */
  private String generateHeader(String basePath,
                                String queryString,
                                String paramHeader)
  {
    // Send the HTTP request to be GET operation
    StringBuffer sendHeader = new StringBuffer();
    sendHeader.append("GET ");
    
    // Append a slash character, if no path present
    if(basePath.equals(""))
    {
      sendHeader.append('/');
    }
    else
    {
      sendHeader.append(basePath);
    }
    
    if(queryString != null)
    {
      sendHeader.append('?');
      sendHeader.append(queryString);
    }
    
    // With ("", "q=1", HTTP_VER_1_0) the result is "GET /?q=1 HTTP/1.0\r\n".
    sendHeader.append(paramHeader);
      
    return sendHeader.toString();
  }
  
  /**
   * <p>Send the string in string parameter in byte form. The string is 
   * converted into a byte array and we continue writing bytes until 
   * we have sent them all.
   * </p>
   * 
   * <p>If the conversion process tries to use a charset that is 
   * unsupported, no bytes will be sent.
   * </p>
   * 
   * @param socketResource  The resource to write to 
   * @param string          The string to be converted and sent
   */
  private void sendString(Resource socketResource,
                          String string)
  {
    byte sendHeaderByteArray[];
    try
    {
      // Characters outside ISO-8859-1 are replaced by '?' by getBytes.
      sendHeaderByteArray = string.getBytes(HEADER_CHARSET);
    }
    catch (UnsupportedEncodingException e)
    {
      // this will never happen.
      return;
    }
    final int bytesToSend = sendHeaderByteArray.length;
    int totalBytesWritten = 0;
    // We must send everything. So continue writing until everything is written.
    do
    {
      // A write may accept fewer bytes than offered, so the offset advances by the count written.
      // The do-while issues one write even for an empty string.
      totalBytesWritten += streamService.write(socketResource, 
                                               sendHeaderByteArray, 
                                               totalBytesWritten,
                                               bytesToSend-totalBytesWritten);
    } while (totalBytesWritten < bytesToSend);
  }

  
  /**
   * <p>Open a socket to a server.  The timeout comes from 
   * <code>default_socket_timeout</code> if <code>timeout</code> 
   * is -1, and <code>reportErrors</code> determines if a warning
   * with the error message should be raised on failure.
   * </p>
   * 
   * <p>This method returns the instance of the stream
   * that was opened.
   * </p>
   * 
   * 
   * @param   protocol              protocol (i.e. tcp, udp, ssl - whatever is 
   *                                used in transport stream types)
   * @param   host                  The host name to connect to
   * @param   port                  The port to connect to
   * @param   timeout               The timeout in milliseconds, or -1
   * @param   reportErrors          If errors should be reported
   * @return                        Resource instance of an opened Socket. 
   */
  private Resource openSocket(String protocol,
                              String host,
                              int port,
                              int timeout,
                              boolean reportErrors)
  {
    final StringBuffer socketURL = new StringBuffer();
    socketURL.append(protocol);
    socketURL.append("://");
    socketURL.append(host);
    socketURL.append(':');
    socketURL.append(port);
    
    final int timeoutInMilliseconds;
    
    // If timeout is -1, then we use default_socket_timeout
    if (timeout == -1)
    {
      ConfigurationService configService = runtimeServices.getConfigurationService();
      
      // Get default section of php.ini:
      String defaultSectionName = configService.getDefaultSectionName();
      
      int timeoutInSeconds = configService.getIntegerProperty(defaultSectionName,
                                                              "default_socket_timeout");
      
      // default_socket_timeout is in seconds, so 60 becomes 60000 ms.
      timeoutInMilliseconds = timeoutInSeconds * 1000;
    }
    else
    {
      timeoutInMilliseconds = timeout;
    }
    
    final ConfigurationOptions socketConfigurationOptions = new ConfigurationOptions();
    // The socket itself is never persistent. The caller's reportErrors only controls the warning
    // raised below.
    socketConfigurationOptions.setPersistent(false).setReportErrors(true);
    
    final TransportOptions transportOptions = new TransportOptions();
    // This is a client connection: it connects rather than listening.
    transportOptions.setBind(true).setServer(false).setConnect(true);
    
    final StreamError streamError = new StreamError();
    Resource socketResource = null;
    try
    {
      socketResource = streamService.createTransportStream(socketConfigurationOptions, 
                          socketURL.toString(), 
                          transportOptions, 
                          timeoutInMilliseconds, 
                          null, 
                          streamError);
    }
    catch (XAPIException exception)
    {
      // A transport that cannot connect throws, leaving its message in streamError.
    }
                          
    if (socketResource != null)
    {
      // The same timeout used to connect is applied to later reads and writes.
      streamService.setTimeout(socketResource, timeoutInMilliseconds);
    }
    else if (reportErrors)
    {
      // The message comes from streamError, which the transport fills in on failure.
      runtimeServices.raiseDocRefError(
                                      null, null, null, 
                                      XAPIErrorType.Warning, 
                                      streamError.getErrorString());
    }
    
    return socketResource;
    
  }
}
