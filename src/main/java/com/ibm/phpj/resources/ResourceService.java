package com.ibm.phpj.resources;

import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.TransportStreamType;

import java.util.Set;

/**
 * Holds the resource types, the file stream types and the transport stream types of a runtime.
 */
public interface ResourceService
{
	/** Creates a stream context resource. */
	Resource createStreamContext(boolean persistentResource);

	/** Returns the name of the stream type (the scheme) of the URL. */
	String getStreamTypeName(String url);

	/** Registers a resource type under the name. */
	ResourceType registerResourceType(String resourceTypeName);

	/** Removes the resource type with the name. */
	void unregisterResourceType(String resourceTypeName);

	/** Returns the resource type with the name, or null. */
	ResourceType getResourceType(String resourceTypeName);

	/** Returns the resource type with the id, or null. */
	ResourceType getResourceType(int resourceTypeId);

	/** Returns true if a resource type has the name. */
	boolean isResourceTypeRegistered(String resourceTypeName);

	/** Returns the names of the resource types. */
	Set<String> getResourceTypeNames();

	/** Registers a file stream type under its scheme name. */
	void registerFileStreamType(FileStreamType fileStreamType);

	/** Removes the file stream type with the name. */
	void unregisterFileStreamType(String fileStreamTypeName);

	/** Returns the file stream type with the name, or null. */
	FileStreamType getFileStreamType(String fileStreamTypeName);

	/** Returns true if a file stream type has the name. */
	boolean isFileStreamTypeRegistered(String fileStreamTypeName);

	/** Returns the names of the file stream types. */
	Set<String> getFileStreamTypeNames();

	/** Registers a transport stream type under its scheme name. */
	void registerTransportStreamType(TransportStreamType transportStreamType);

	/** Removes the transport stream type with the name. */
	void unregisterTransportStreamType(String transportStreamTypeName);

	/** Returns the transport stream type with the name, or null. */
	TransportStreamType getTransportStreamType(String transportStreamTypeName);

	/** Returns true if a transport stream type has the name. */
	boolean isTransportStreamTypeRegistered(String transportsStreamTypeName);

	/** Returns the names of the transport stream types. */
	Set<String> getTransportStreamTypeNames();

	/** Returns true if a resource has the native id. */
	boolean isResource(int resourceNativeId);

	/** Returns the resource with the native id, or null. */
	Resource getResource(int resourceNativeId);

	/** Called at the end of a request. */
	void onEndRequest();

	/** Called at the start of a request. */
	void onStartRequest();

	/** Disposes the service and every resource type. */
	void dispose();

	/** Returns true once the service is disposed. */
	boolean isDisposed();
}
