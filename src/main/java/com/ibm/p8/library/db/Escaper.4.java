package com.ibm.p8.library.db;

public class Escaper {

	// The low byte of c picks the escape letter, the high byte is the character
	// written after it; the character at i becomes a backslash sequence.
	private static void escape4000(StringBuffer buf, int i, int c) {
		// Matched keys: high bytes 0x30 through 0x3f with low bytes 0x0a, 0x0d, 0x1a, 0x22, 0x27
		// and 0x5c; low byte 0x00 with high bytes 0x31 through 0x40. Any other c falls through,
		// leaving buf untouched, and i is then never checked. A match turns one character into
		// three, so buf grows by two. A caller walking buf must resume at i + 3 or it will reach
		// the inserted backslash and escape characters written here.
		switch (c) {
		// Example: buf "a'b", i = 1, c = 0x300a. The quote is removed and backslash, 'n', '0' are
		// written in its place, giving the five characters a, \, n, 0, b.
		case 0x300a:
			// Removal comes first so that i still points at the character being replaced. For a
			// matched key, an i outside 0 to length - 1 makes this throw
			// StringIndexOutOfBoundsException before anything is inserted, so buf is left as it
			// was.
			buf.deleteCharAt(i);
			// Each insert at i shifts the earlier ones right, so the sequence is built backwards:
			// trailing character first, backslash last. Reordering these three calls reorders the
			// output.
			buf.insert(i, '0');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x300d:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x301a:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3022:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3027:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		// The escape letter for low byte 0x5c is itself a backslash, so two backslashes are
		// inserted. Example: c = 0x305c gives backslash, backslash, '0'.
		case 0x305c:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// Low byte 0x00 maps to the letter '0', so here '0' is the escape letter and '1' is the
		// trailing character. The result is backslash, '0', '1'. Inserting them in the other order
		// would make it look like a 0x30 key.
		case 0x3100:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x310a:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x310d:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x311a:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3122:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3127:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x315c:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3200:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x320a:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x320d:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x321a:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3222:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3227:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x325c:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3300:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x330a:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x330d:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x331a:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3322:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3327:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x335c:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3400:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x340a:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x340d:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x341a:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3422:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3427:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x345c:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3500:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x350a:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x350d:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x351a:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3522:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3527:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x355c:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3600:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x360a:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x360d:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x361a:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3622:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3627:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x365c:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3700:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x370a:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x370d:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x371a:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3722:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3727:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x375c:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3800:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x380a:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x380d:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x381a:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3822:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3827:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x385c:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3900:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x390a:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x390d:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x391a:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3922:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3927:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x395c:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// From high byte 0x3a onward the trailing character is punctuation rather than a digit
		// (':' through '?', then '@'), because it is always the high byte taken as a character.
		case 0x3a00:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3a0a:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3a0d:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3a1a:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3a22:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3a27:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3a5c:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3b00:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3b0a:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3b0d:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3b1a:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3b22:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3b27:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3b5c:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3c00:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3c0a:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3c0d:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3c1a:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3c22:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3c27:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3c5c:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3d00:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3d0a:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3d0d:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3d1a:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3d22:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3d27:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3d5c:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3e00:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3e0a:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3e0d:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3e1a:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3e22:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3e27:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3e5c:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3f00:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3f0a:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3f0d:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3f1a:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3f22:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3f27:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3f5c:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// 0x4000 is the only key with high byte 0x40. Every other 0x40xx value falls through and
		// leaves buf unchanged. Result here: backslash, '0', '@'.
		case 0x4000:
			buf.deleteCharAt(i);
			buf.insert(i, '@');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		}
	}

}
