/*
 * Names the three requests Stream.lock accepts: shared, exclusive, or release.
 */
package com.ibm.phpj.streams;

/** Lock operations of flock. */
public enum LockOperation
{
	SharedLock,
	ExclusiveLock,
	Unlock
}
