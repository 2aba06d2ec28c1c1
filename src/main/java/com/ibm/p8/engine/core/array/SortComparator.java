package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPValue;

import java.util.Comparator;

/**
 * Comparator that takes sorting rules from the given sort flags and compares array
 * nodes.
 *
 */
public class SortComparator implements Comparator<ArrayNode>
{
	private PHPCallback callbackValue;
	private int sortFlags;
	private static final int FIRST_ARGUMENT_LESS = -1;
	private static final int SECOND_ARGUMENT_LESS = 1;
	private static final int ARGUMENTS_EQUAL = 0;

	/**
	 * A non-null callback also sets SORT_CALLBACK in the stored flags.
	 */
	public SortComparator(PHPCallback callback, int flags)
	{
		/*
		 * Store flags
		 */

		this.sortFlags = flags;

		/*
		 * Do we have callback?
		 */

		if (callback != null)
		{
			/*
			 * Set up callback and its type
			 */

			this.sortFlags |= SortFlags.SORT_CALLBACK;
			this.callbackValue = callback;
		}
	}

	/**
	 * Only the bits under SORT_TYPE_MASK choose the comparison. For flags 0x2802 that is
	 * SORT_STRING on keys, and SORT_DESCENDING then negates the result, turning -1 into 1.
	 */
	@Override
	public int compare(ArrayNode firstNode, ArrayNode secondNode)
	{
		// Keys are compared as boxed values, while values are read already resolved.
		PHPValue firstKey;
		PHPValue secondKey;

		/*
		 * Decide whether to sort by key or by value
		 */

		if ((this.sortFlags & SortFlags.SORT_USING_KEY) != 0)
		{
			/*
			 * Extract keys from nodes
			 */

			firstKey = firstNode.getBoxedKey();
			secondKey = secondNode.getBoxedKey();
		}
		else
		{
			/*
			 * Extract values from nodes
			 */

			firstKey = firstNode.getValue();
			secondKey = secondNode.getValue();
		}

		/*
		 * Do we have callback?
		 */

		if (this.callbackValue != null)
		{
			/*
			 * Ensure refs on parameters
			 */

			if (!firstKey.isWritable())
			{
				// A value that is not writable is replaced by a copy holding its own reference
				// before it is handed to the callback.
				firstKey = firstKey.clone();
				firstKey.incReferences();
			}

			if (!secondKey.isWritable())
			{
				secondKey = secondKey.clone();
				secondKey.incReferences();
			}

			/*
			 * Call the callback
			 */

			PHPValue returnValue = this.callbackValue.invoke(new PHPValue[] { firstKey, secondKey });

			// The callback result decides the order by itself; neither the type nor
			// SORT_DESCENDING is applied to it.
			return returnValue.getInt();
		}

		/*
		 * Comparison result will be here
		 */

		int returnValue = ARGUMENTS_EQUAL;

		/*
		 * Switch depending on the sort type
		 */

		// TODO: support for sort locale string
		switch (this.sortFlags & SortFlags.SORT_TYPE_MASK)
		{
			/*
			 * Numeric comparison
			 */

			case SortFlags.SORT_NUMERIC:

				double firstValue = firstKey.getDouble();
				double secondValue = secondKey.getDouble();

				// NaN is neither less nor greater, so it compares equal to anything.
				if (firstValue < secondValue)
					returnValue = FIRST_ARGUMENT_LESS;
				else if (firstValue > secondValue)
					returnValue = SECOND_ARGUMENT_LESS;

				break;

			/*
			 * String comparison
			 */

			case SortFlags.SORT_STRING:

				/*
				 * Convert keys to string if not yet string
				 */

				if (firstKey.getType() != PHPValue.Types.PHPTYPE_STRING)
					firstKey = PHPValue.createString(firstKey.getJavaStringForOutput());

				// Non-string operands are converted to their output text so both sides compare as
				// strings.
				if (secondKey.getType() != PHPValue.Types.PHPTYPE_STRING)
					secondKey = PHPValue.createString(secondKey.getJavaStringForOutput());

				returnValue = Operators.compareStrings(firstKey, secondKey);
				break;

			/*
			 * Natural string comparison
			 */

			case SortFlags.SORT_NAT_CASE_SENSITIVE:
			case SortFlags.SORT_NAT_CASE_INSENSITIVE:

				/*
				 * Compare strings as naturally comparable strings
				 */

				boolean caseInsensitive = (this.sortFlags & SortFlags.SORT_TYPE_MASK) == SortFlags.SORT_NAT_CASE_INSENSITIVE;

				returnValue = Operators.compareStringsNatural(
						firstKey.getJavaStringForOutput(),
						secondKey.getJavaStringForOutput(),
						caseInsensitive
						);

				break;

			/*
			 * Locale string comparison
			 */

			// TODO: support for sort locale string
			case SortFlags.SORT_LOCALE_STRING:

				// Throws instead of comparing, so a sort with this type fails on its first
				// comparison.
				throw new FatalError("SortFlags.sort() - support for SORT_LOCALE_STRING");

			/*
			 * Regular comparison for any other sort type
			 */

			case SortFlags.SORT_REGULAR:
			// Unknown type values fall back to the regular comparison.
			default:

				/*
				 * Compare two values and get sort order from it
				 */

				returnValue = Operators.compare(firstKey, secondKey, CompareType.COMPARE_EQUAL);

				break;
		}

		/*
		 * If we are to do descending sort then negate the value
		 */

		if ((this.sortFlags & SortFlags.SORT_DESCENDING) != 0)
			returnValue = -returnValue;

		/*
		 * Done
		 */

		return returnValue;
	}
}
