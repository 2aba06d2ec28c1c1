/*
 * Gives each access level a bit mask and permits a change when the property's mask and the
 * caller's mask share a bit.
 */
package com.ibm.phpj.xapi;

/**
 * Where a configuration property may be changed from. Each level has the bits of PHP's INI_*
 * mask: USER is the script (ini_set()), SYSTEM the configuration file or the runtime itself.
 */
public enum ConfigurationAccess {

	/** Changeable by the script. */
	USER(1),
	/** Changeable only by the system. */
	SYSTEM(4),
	/** Changeable by the system and per directory. */
	SYSTEM_AND_PERDIR(6),
	/** Changeable everywhere. */
	ALL(7);

	private final int access;

	private ConfigurationAccess(int access) {
		this.access = access;
	}

	/**
	 * @return the INI_* bit mask of this level
	 */
	public int getInt() {
		return access;
	}

	/**
	 * Whether a property with this access may be changed by a caller with the given access.
	 * 
	 * @param callerAccess the access of the caller
	 * @return true when the two masks share a bit
	 */
	public boolean isUpdateAllowed(ConfigurationAccess callerAccess) {
		// Example: a SYSTEM property (4) set by a USER caller (1) gives 4 & 1 = 0, so it is
		// denied. A SYSTEM_AND_PERDIR property (6) and an ALL caller (7) give 6, so it is allowed.
		// ALL (7) shares a bit with every level.
		return (access & callerAccess.access) != 0;
	}
}
