package com.ibm.phpj.resources;

import com.ibm.phpj.xapi.Disposable;

/**
 * A PHP resource: a Java object (a stream, a stream context, a connection...) registered
 * with a ResourceType under an id. Disposing the resource disposes the object it wraps.
 */
public interface Resource extends Disposable
{
	/** Returns the thread that created the resource. */
	Thread getOwningThread();

	/** Returns the id of the resource, unique within its type. */
	int getInstanceId();

	/** Returns the type the resource is registered with. */
	ResourceType getResourceType();

	/** Returns true if the resource outlives the request. */
	boolean isPersistent();

	/** Returns the name the resource is registered under. */
	String getName();

	/** Returns the object the resource wraps. */
	Object getImplementation();

	/**
	 * Returns the name of the method called on the wrapped object when the resource is disposed.
	 */
	String getDisposeMethodName();
}
