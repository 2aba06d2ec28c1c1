package com.ibm.p8.library.db;

/**
 * Rewrites single characters of a StringBuffer in place as a backslash escape followed by a lead
 * byte. All state lives in the buffer passed in, so the class holds no fields.
 */
public class Escaper{
	// ch holds a lead byte in its high byte and the character to escape in its low byte;
	// the character at index becomes a backslash, the escape letter and the lead byte.
	private static void escapea000(StringBuffer buf, int index, int ch) {
		// Any ch that matches no case leaves buf untouched and raises no error. This includes
		// negative values and values above 0xffff. The low byte picks the escape letter: 0x00
		// gives '0', 0x0a gives 'n', 0x0d gives 'r', 0x1a gives 'Z', 0x22 gives '"', 0x27 gives
		// '\'' and 0x5c gives a second backslash. The high byte is written out unchanged as the
		// trailing char.
		switch (ch) {
			case 0x900a:
				// The original character is removed without being read, so the result depends only
				// on ch, and a ch that does not describe that character still overwrites it.
				// deleteCharAt throws StringIndexOutOfBoundsException unless 0 <= index <
				// buf.length(). The inserts alone would accept index == length, but this call does
				// not, so index must point at an existing character.
				buf.deleteCharAt(index);
				// All three inserts go in at the same index, so each one pushes the earlier ones
				// to the right. They must run in reverse of the final order, lead byte first and
				// backslash last. Reordering them would move the lead byte ahead of the escape
				// instead of after it. The cast puts the single char U+0090 in the buffer. It
				// becomes the byte 0x90 only if the buffer is later encoded with a charset that
				// maps it that way.
				buf.insert(index, (char)0x90);
				// 'n' is the letter for low byte 0x0a. The backslash goes in next, at the same
				// index, so it ends up in front of this letter.
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x900d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x901a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9022:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9027:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			// Here the escape letter is itself a backslash, so the two inserts leave two
			// backslashes ahead of the lead byte 0x90, and buf grows by two like every other case.
			case 0x905c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			// From here on, the cases step through the same low bytes for each lead byte, from
			// 0x91 up to 0x9f. Only the lead byte cast in the first insert changes, and it must
			// equal the high byte of the case value.
			case 0x9100:
				// This group also covers low byte 0x00, which is written as the digit '0' rather
				// than as a NUL char, so the escaped text never holds a raw 0x00 for this lead
				// byte.
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x910a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x910d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x911a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9122:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9127:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x915c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9200:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x920a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x920d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x921a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9222:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9227:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x925c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9300:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x930a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x930d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x931a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9322:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9327:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x935c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9400:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x940a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x940d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x941a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9422:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9427:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x945c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9500:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x950a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x950d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x951a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9522:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9527:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x955c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9600:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x960a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x960d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x961a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9622:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9627:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x965c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9700:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x970a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x970d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x971a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9722:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9727:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x975c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9800:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x980a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x980d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x981a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9822:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9827:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x985c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9900:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x990a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x990d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x991a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9922:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9927:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x995c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9a00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9a0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9a0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9a1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9a22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9a27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9a5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9b00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9b0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9b0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9b1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9b22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9b27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9b5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9c00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9c0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9c0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9c1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9c22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9c27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9c5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9d00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9d0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9d0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9d1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9d22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9d27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9d5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9e00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9e0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9e0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9e1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9e22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9e27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9e5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9f00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9f0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9f0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9f1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9f22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9f27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9f5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			// Lead byte 0xa0 is matched here only for low byte 0x00, producing backslash, '0' and
			// the char 0xa0. Any other ch with high byte 0xa0 takes no case and leaves buf as it
			// was.
			case 0xa000:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0xa0);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
		}
	}
}
