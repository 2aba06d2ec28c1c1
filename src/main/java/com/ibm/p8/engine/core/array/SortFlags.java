package com.ibm.p8.engine.core.array;

/**
 * Helper class with flags for sort function. Set of flags is separated to three
 * groups. First group controls sorting - what to sort either by keys or by
 * values (by default we sort by values) and how to compare sorted keys or values.
 * There are several options for regular comparison and also a callback can be
 * used for the comparison.
 * Second group of flags controls sort order - whether to sort in ascending or
 * descending direction. Default direction is to sort ascending.
 * Third group of flags controls array keys or indices renumbering after the sort.
 * Note: descending flag is applied after compare, in this way it is possible to
 * reuse existing compare functions.
 * Note: sorting of keys uses the same comparison method as values.
 *
 */
public class SortFlags
{
/*<< Sort control flags >>*/

	/**
	 * When this flag is present then sort by the keys instead of values.
	 *
	 */
	public static final int SORT_USING_KEY = 0x0800;

	/**
	 * Bit mask that can be used to extract just the type of comparison from the
	 * sort flags.
	 *
	 */
	public static final int SORT_TYPE_MASK = 0x07FF;

	/**
	 * This constant is used to tell the sort flags that there is some callback
	 * from PHP. It means that sort will need to call this callback to do
	 * comparison during sort.
	 *
	 */
	public static final int SORT_CALLBACK = 0x1000;

	/**
	 * If specified makes the sort order reversed so we sort in descending order.
	 *
	 */
	public static final int SORT_DESCENDING = 0x2000;

/*<< Comparison type and order flags >>*/

	/**
	 * Sort values by comparing them with the regular comparison.
	 *
	 */
	public static final int SORT_REGULAR = 0;

	/**
	 * Sort values by comparing them as numbers.
	 *
	 */
	public static final int SORT_NUMERIC = 1;

	/**
	 * Sort values by comparing them as strings.
	 *
	 */
	public static final int SORT_STRING = 2;

	/**
	 * Sort values by comparing them as locale based strings.
	 *
	 */
	public static final int SORT_LOCALE_STRING = 5;

	/**
	 * Sort values by comparing them as natural ordered strings assuming that
	 * sorted strings are case sensitive.
	 *
	 */
	public static final int SORT_NAT_CASE_SENSITIVE = 6;

	/**
	 * Sort values by comparing them as natural ordered strings assuming that
	 * sorted strings are case insensitive.
	 *
	 */
	public static final int SORT_NAT_CASE_INSENSITIVE = 7;

	/**
	 * Sort values by comparing them in ascending order.
	 *
	 */
	public static final int SORT_ASCENDING = 0;

/*<< Reindexing flags >>*/

	/**
	 * Renames all keys after the sort.
	 *
	 */
	public static final int SORT_RENAME_ALL_KEYS = 0x4000;

	/**
	 * Renames integer keys after the sort.
	 *
	 */
	public static final int SORT_RENAME_INT_KEYS = 0x8000;

	/**
	 * Holds constants only. Comparison types take values 0 to 7 under SORT_TYPE_MASK (0x07FF), and
	 * the key, callback, descending and renaming flags sit in the bits above it, so one int can
	 * carry them all. For example, 0x4802 sorts by key as strings and renames all keys.
	 * SORT_ASCENDING is zero and sets no bit, so ascending simply means SORT_DESCENDING is absent.
	 */
	private SortFlags()
	{}
}
