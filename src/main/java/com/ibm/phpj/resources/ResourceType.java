package com.ibm.phpj.resources;

import java.util.Set;

/** A named type of resources; it creates, holds and disposes its resources. */
public interface ResourceType
{
	/** Returns the name of the type. */
	String getName();

	/** Returns the id of the type. */
	int getResourceTypeId();

	/** Registers a resource with the type. */
	void registerResource(Resource resource);

	/** Removes a resource from the type. */
	void unregisterResource(Resource resource);

	/** Returns the resource registered under the name, or null. */
	Resource getResource(String resourceName);

	/** Returns true if a resource is registered under the name. */
	boolean isResource(String resourceName);

	/** Returns the resource with the id, or null. */
	Resource getResource(int resourceId);

	/** Returns true if a resource has the id. */
	boolean isResource(int resourceId);

	/** Returns the names of the registered resources. */
	Set<String> getResourceNames();

	/** Called at the end of a request: disposes the resources that are not persistent. */
	void onEndRequest();

	/** Called at the start of a request. */
	void onStartRequest();

	/** Disposes the type and its resources. */
	void dispose();

	/** Returns true once the type is disposed. */
	boolean isDisposed();

	/**
	 * Creates a resource that wraps the object and registers it with the type.
	 *
	 * @param resourceName the name of the resource, or null
	 * @param persistentResource true if the resource outlives the request
	 * @param objectInstance the object to wrap
	 * @param disposeMethodName the method called on the object when the resource is disposed, or null
	 * @return the new resource
	 */
	Resource createResource(String resourceName, boolean persistentResource, Object objectInstance, String disposeMethodName);
}
