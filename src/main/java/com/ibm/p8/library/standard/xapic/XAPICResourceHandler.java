package com.ibm.p8.library.standard.xapic;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIResource;

import java.util.logging.Logger;

/**
 * Implement the callback methods for the XAPIC Resource related callback methods. 
 */
public class XAPICResourceHandler implements XAPICCallbackHandler
{
	/**
	 * Counts resources created by this handler instance only, giving names XAPIC_resource_0,
	 * XAPIC_resource_1 and so on. It is not synchronized, and after Integer.MAX_VALUE it wraps to
	 * a negative number.
	 */
	private int resourceCount = 0;
	private static final String XAPIC_RESOURCE_NAME_FORMAT = "XAPIC_resource_";
	private XAPICLibrary nativeLibrary;
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	private RuntimeServices runtimeServices;    // Runtime services needed for XAPI. Field is set in initHandler() method.
		
	/**
	 * Safely destroy a resource from the underlying C resource. The resource
	 * is encapsulated for this access.
	 */	
	public class XAPICResource
	{
		private long nativeResource;
		private long nativeDestructorFunction;
	    private XAPICLibrary nativeLibrary;

		public XAPICResource(XAPICLibrary nativeLibrary, long nativeResource, long nativeDestructorFunction)
		{
			this.nativeLibrary = nativeLibrary;
			this.nativeResource = nativeResource;
			this.nativeDestructorFunction = nativeDestructorFunction;
		}
	    
		/**
		 * Invoked by name when the resource is destroyed; calls the native destructor function.
		 */
		public void destructorMethod()
		{
			// Checked before the native call so that no native destructor is invoked through a
			// disposed library. The failure is logged as message 5595, with this resource and the
			// library as inserts, and then raised as an XAPIException.
			if (this.nativeLibrary.isDisposed())
			{
				if (LOGGER.isLoggable(P8Level.SEVERE))
				{
				    Object[] inserts = {this, this.nativeLibrary};
		            LOGGER.log(P8Level.SEVERE, "5595", inserts);
				}
				throw new XAPIException(XAPIExceptionCode.ResourceDestructionFailed, "Unable to destroy resource, XAPICLibrary was disposed.");
			}

			this.nativeLibrary.call_native_destructor_function(this.nativeDestructorFunction, this.nativeResource);
		}
		
		public long getNativeResource()
		{
			return this.nativeResource;
		}
	}


	/**
	 * Initialise this class to be used as a handler for XAPIC callbacks for when the runtime has been initialised.
	 * @param runtimeServices   the runtime services that can be used by this callback method to perform functions.
	 * @param nativeLibrary     the XAPIC Library extension this callback is part of.
	 */
	@Override
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary)
	{
		this.runtimeServices = runtimeServices;
		this.nativeLibrary = nativeLibrary;		
	}

	/**
	 * Register a resource type with the Runtime Services.
	 * @param resourceTypeNameBytes - Name of the resource type to register.
	 * @return a resource type id associated with the current registered resource type.
	 */
	public int registerResourceType(byte[] resourceTypeNameBytes)
	{
		RuntimeServices runtimeServices = this.runtimeServices;
		ResourceService resourceService = runtimeServices.getResourceService();
		// Null bytes skip decoding and register a null type name.
		String resourceTypeName = (resourceTypeNameBytes != null) ? runtimeServices.getEnvironmentService().decodeBytes(resourceTypeNameBytes) : null;
		// Only the numeric id is returned; later calls look the type up again by this id.
		return resourceService.registerResourceType(resourceTypeName).getResourceTypeId();
	}
	
	/**
	 * Create a resource within the Runtime Services.
	 * @param nativeResource - Native resource reference wrapped by the resource.
	 * @param resourceTypeId - Resource type id.
	 * @param destructor - Destructor function reference to invoke when a resource is released.
	 * @param persistent - whether the resource is persistent.
	 * @return Object reference containing the resource.
	 */
	public Object createResource(long nativeResource, int resourceTypeId, long destructor, boolean persistent)
	{
		// Post-increment, so the first resource is named XAPIC_resource_0.
		String resourceName = XAPIC_RESOURCE_NAME_FORMAT + resourceCount++;
		ResourceType resourceType = this.runtimeServices.getResourceService().getResourceType(resourceTypeId);
		// The destructor is named as a string, so renaming destructorMethod breaks destruction
		// without any compile error.
		Resource resource = resourceType.createResource(resourceName, persistent, new XAPICResource(this.nativeLibrary, nativeResource, destructor), "destructorMethod");
		return this.runtimeServices.getVariableService().createResource(resource);
	}

	/**
	 * Dispose the resource with the given id.
	 * @param resourceId - id of the resource to destroy.
	 * @return false if no resource was found, true otherwise.
	 */
	public boolean destroyResource(int resourceId)
	{
		// Attempt to find the resource by the given resource id.
		ResourceService resourceService = this.runtimeServices.getResourceService();
		Resource resource = resourceService.getResource(resourceId);

		// If no resource was found, then return false to indicate this.
		if (resource == null)
		{
			return false;
		}

		// Only dispose non-persistent resources that are on the correct thread.
		if ((!resource.isPersistent()) && (!resource.isDisposed()) && (resource.getOwningThread() == Thread.currentThread()))
		{
			resource.dispose();
		}
		return true;
	}

	public Object getResource(int resourceId)
	{
		RuntimeServices runtimeServices = this.runtimeServices;
		ResourceService resourceService = runtimeServices.getResourceService();
		Resource resource = resourceService.getResource(resourceId);
		return runtimeServices.getVariableService().createResource(resource);
	}

	public int getResourceId(Object resource)
	{
		// A ClassCastException is thrown if the argument is not an XAPIResource.
		return ((XAPIResource) resource).getResource().getInstanceId();
	}

	/**
	 * Return the native resource for a given resource.
	 * @param resource - Resource reference to obtain the native resource from.
	 * @return a native resource reference. A value of -1 indicates that the resource is not a valid resource,
	 * a value of -2 that it is not a XAPIC resource.
	 */
	public long fetchNativeResource(Object resource)
	{
		final long NOT_RESOURCE = -1;
		final long NOT_XAPIC_RESOURCE = -2;

		// If the incoming reference is not a resource, then simply return the NOT_RESOURCE indicator.
		if ((!(resource instanceof XAPIResource)) || (((XAPIResource) resource).getResource().isDisposed()))
		{
			return NOT_RESOURCE;
		}

		Object impl = ((XAPIResource) resource).getResource().getImplementation();
		// Only resources made by createResource carry an XAPICResource implementation; any other
		// live resource returns -2.
		if (impl instanceof XAPICResource)
		{
			return ((XAPICResource)impl).getNativeResource();
		}
		return NOT_XAPIC_RESOURCE;
	}

	public long fetchNativeResourceById(int resourceId)
	{
		RuntimeServices runtimeServices = this.runtimeServices;
		ResourceService resourceService = runtimeServices.getResourceService();
		Resource resource = resourceService.getResource(resourceId);
		return fetchNativeResource((resource == null) ? null : runtimeServices.getVariableService().createResource(resource));
	}
	
	public int getResourceTypeId(Object resource)
	{
		// A ClassCastException is thrown if the argument is not an XAPIResource.
		return ((XAPIResource) resource).getResource().getResourceType().getResourceTypeId();
	}
}
