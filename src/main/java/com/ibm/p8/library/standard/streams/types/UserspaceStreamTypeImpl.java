/*
 * Opens streams whose behaviour comes from a script-defined class bound to a caller-chosen scheme
 * name. The open method passes that class, the file name, mode and options to
 * UserspaceStreamImpl.create, then wraps any non-null result as a non-persistent resource of the
 * "stream" type. The stream context argument is not used.
 */
package com.ibm.p8.library.standard.streams.types;

import com.ibm.p8.library.standard.streams.UserspaceStreamImpl;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.streams.ConfigurationOptions;
import com.ibm.phpj.streams.FileStream;
import com.ibm.phpj.streams.FileStreamTypeBaseImpl;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.xapi.RuntimeServices;

public class UserspaceStreamTypeImpl extends FileStreamTypeBaseImpl {

  /**
   * Class handed to UserspaceStreamImpl.create on each open; it is fixed for the life of this
   * type.
   */
  private XAPIClass userspaceClass;
  private RuntimeServices runtimeServices;

  public UserspaceStreamTypeImpl(String schemeName,
                                 XAPIClass inClass,
                                 RuntimeServices inRuntimeServices)
  {
    super();
    setSchemeName(schemeName);
    userspaceClass = inClass;
    runtimeServices = inRuntimeServices;
  }
  
  /**
   * {@inheritDoc}
   */
  public Resource open(ConfigurationOptions configurationOptions,
                       StreamContext context,
                       String fileName,
                       String mode) {
  
    FileStream userStream = UserspaceStreamImpl.create(userspaceClass,
        fileName, mode, configurationOptions, runtimeServices);

    // A null stream is passed straight back, so no resource is registered.
    if (userStream == null) {
      return null;
    }

    ResourceService resourceService = runtimeServices.getResourceService();
    ResourceType resourceType = resourceService.getResourceType("stream");
    // The resource is named by the stream's actual file name, not the requested one, and is always
    // created non-persistent.
    Resource resource = resourceType.createResource(
        userStream.getActualFileName(), false, userStream, null);

    return resource;
  }

}
