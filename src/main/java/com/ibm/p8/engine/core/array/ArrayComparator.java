package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.types.PHPString;

import java.util.Comparator;

/**
 * PHP array keys are integers or strings.
 * Integer keys are compared numerically, string keys by string comparison,
 * and any integer key orders before any string key.
 */
public class ArrayComparator implements Comparator<ArrayKey>
{
	private static final int FIRST_GREATER_THAN_SECOND = +1;
	private static final int FIRST_LESS_THAN_SECOND = -1;

	public int compare(ArrayKey first, ArrayKey second)
	{
		assert first.isIntegerKey() || first.isStringKey();
		assert second.isIntegerKey() || second.isStringKey();

		// Integer.compare cannot overflow, unlike subtracting two keys.
		if (first.isIntegerKey() && second.isIntegerKey())
		{
			return Integer.compare(first.getIntegerKey(), second.getIntegerKey());
		}
		else if (first.isStringKey() && second.isStringKey())
		{
			PHPString firstString = first.getStringKey();
			PHPString secondString = second.getStringKey();
			return firstString.compareTo(secondString);
		}
		else if (first.isStringKey())
		{
			// Here, we have an integer and a string. 
			return FIRST_GREATER_THAN_SECOND;
		}
		else
		{
			return FIRST_LESS_THAN_SECOND;
		}
	}
}
