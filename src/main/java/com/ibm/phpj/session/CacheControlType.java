/*
 * Lists the five cache limiter choices as a type, one constant each.
 */
package com.ibm.phpj.session;

/** Values of the session.cache_limiter setting. */
public enum CacheControlType
{
	Public,
	Private,
	PrivateNoExpire,
	NoCache,
	None
}
