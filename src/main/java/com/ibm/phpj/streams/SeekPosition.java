/*
 * Origins that Stream.seek counts its offset from: start, current position, end.
 */
package com.ibm.phpj.streams;

/** The position a seek offset is counted from. */
public enum SeekPosition
{
	Set,
	Current,
	End
}
