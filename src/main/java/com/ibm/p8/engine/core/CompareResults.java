/*
 * An immutable pair returned by a digit-run comparison, so the caller can both order the strings
 * and move its position past the characters consumed.
 */
package com.ibm.p8.engine.core;

/**
 * The outcome of comparing a run of digits in a natural order string comparison: the result of the
 * comparison and the number of characters it consumed.
 */
public final class CompareResults
{
	private final int result;

	private final int consumed;

	/**
	 * Create a result that consumed no characters.
	 * @param result negative, zero or positive, as for a comparator
	 */
	public CompareResults(int result)
	{
		// Delegates with consumed set to 0, so a caller that advances by getConsumed stays where
		// it was.
		this(result, 0);
	}

	/**
	 * Create a result.
	 * @param result negative, zero or positive, as for a comparator
	 * @param consumed number of characters consumed by the comparison
	 */
	public CompareResults(int result, int consumed)
	{
		// Both values are stored as given, with no range checks; a negative consumed count is not
		// rejected.
		this.result = result;
		this.consumed = consumed;
	}

	/**
	 * @return negative, zero or positive, as for a comparator
	 */
	public int getResult()
	{
		return result;
	}

	/**
	 * @return number of characters consumed by the comparison
	 */
	public int getConsumed()
	{
		return consumed;
	}
}
