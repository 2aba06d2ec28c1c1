/*
 * Checks Escaper.escape: quote, double quote, backslash, NUL, newline, return and char 0x1A each
 * get a backslash form, other chars pass through, and each char is handled as two packed bytes.
 */
package com.ibm.p8.library.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EscaperTest {

	@Test
	public void escapesEachSpecialCharacterAndLeavesTheRest() {
		assertEquals("a\\'b\\\"c\\\\d\\0e\\nf\\rg\\Z\u00e9",
				Escaper.escape("a'b\"c\\d\0e\nf\rg\u001a\u00e9"));
	}

	@Test
	public void escapesPackedBytesInEveryRange() {
		// A char holds two packed bytes: the low one is written first, then the high one.
		assertEquals("\\nP", Escaper.escape("\u500a"));
		assertEquals("A\\\\", Escaper.escape("\u5c41"));
		assertEquals("\\\\\u00b0", Escaper.escape("\ub05c"));
		assertEquals("\\'\u00d0", Escaper.escape("\ud027"));
		// The second char holds no byte that needs escaping, so it passes through unchanged.
		assertEquals("\\\"\u00e9\u4142", Escaper.escape("\ue922\u4142"));
	}
}
