/*
 * Registers the "udp" transport scheme on the same socket base class as tcp. The base open builds
 * the stream from the protocol text before "://" in the URL, so this class only sets the scheme
 * name and features.
 */
package com.ibm.p8.library.standard.streams.types;

import com.ibm.p8.library.standard.streams.StreamLibrary;
import com.ibm.phpj.streams.StreamFeatures;
import com.ibm.phpj.xapi.RuntimeServices;

public class UDPSocketTransportStreamTypeImpl extends SocketTransportStreamTypeBaseImpl {
  /** The name of the transport stream scheme */
  private final static String TRANSPORT_STREAM_SCHEME_NAME = "udp";

  public UDPSocketTransportStreamTypeImpl(RuntimeServices runtimeServices,
                                          StreamLibrary streamLibrary) {
    super(runtimeServices, streamLibrary);

    setSchemeName(TRANSPORT_STREAM_SCHEME_NAME);
    
    final StreamFeatures streamFeatures = new StreamFeatures();    
    // Peek, read and write are enabled exactly as for the tcp type.
    streamFeatures.setPeek(true).setRead(true).setWrite(true);
    setStreamFeatures(streamFeatures);
  }

}
