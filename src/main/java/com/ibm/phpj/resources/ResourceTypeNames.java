/*
 * Maps a persistence flag to one of two fixed resource type names for streams. The class has only
 * static members, and its private constructor keeps it from being instantiated.
 */
package com.ibm.phpj.resources;

/**
 * Names of the resource types that hold streams.
 */
public final class ResourceTypeNames
{
	/** Name of the resource type of persistent streams */
	private static final String PERSISTENT_STREAM = "persistent stream";
	/** Name of the resource type of streams */
	private static final String STREAM = "stream";

	/** Not instantiated. */
	private ResourceTypeNames()
	{
	}

	/**
	 * Returns the name of the resource type that holds streams.
	 * 
	 * @param persistent
	 *            true for persistent streams
	 * @return "persistent stream" or "stream"
	 */
	public static String getResourceTypeName(boolean persistent)
	{
		// Keeping two separate names lets persistent stream resources be told apart from
		// request-scoped ones by type name alone.
		return persistent ? PERSISTENT_STREAM : STREAM;
	}
}
