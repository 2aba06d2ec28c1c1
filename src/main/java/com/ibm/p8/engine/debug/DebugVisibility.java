/*
 * Visibility of a member shown as a debug property.
 */
package com.ibm.p8.engine.debug;

public enum DebugVisibility
{
	public_,
	private_,
	protected_;

	public String toString()
	{
		   // Strip trailing underscore
		   String org = super.toString();
		   // Drops the trailing underscore, so private_ prints as private.
		   return org.substring(0,org.length()-1);
	}
}
