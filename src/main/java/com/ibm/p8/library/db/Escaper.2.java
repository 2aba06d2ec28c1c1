package com.ibm.p8.library.db;

/**
 * Holds one static helper that rewrites a single position of a caller's StringBuffer in place. No
 * state is kept between calls, so the buffer passed in is the only thing a call changes.
 */
public class Escaper {

	// Replaces the character at index with the sequence selected by code; other codes leave buf unchanged.
	private static void escape2000 (StringBuffer buf, int index , int code) {
		// The code packs two characters. The low byte is written first and the high byte after it.
		// Each case writes the escaped form of the low byte, then the high byte, which is escaped
		// only when it is 0x1A and written literally otherwise. The character already at index is
		// deleted whatever its value; it is never read or compared with code. Only values 0x1000
		// to 0x2000 that have a case do anything. Any other int, including negatives and values
		// above 0xFFFF, leaves buf unchanged and raises nothing, even for a null buf or a bad
		// index. For a listed code, index must lie in 0 to buf.length() - 1, or deleteCharAt
		// throws StringIndexOutOfBoundsException before anything is inserted, leaving buf as it
		// was. Each StringBuffer call locks on its own, so the delete and the inserts are not one
		// atomic step. Threads that share buf must hold its lock around the whole call.
		switch(code) {
			// All inserts go to the same index, so each one pushes the earlier ones to the right,
			// and the output reads in the reverse of the source order. For 0x100A: after the
			// delete, inserting 0x10 gives [0x10], then 'n' gives ['n', 0x10], then '\\' gives
			// ['\\', 'n', 0x10]. Reordering the inserts reorders the output. Every three-insert
			// case replaces one character with three, so buf grows by two and anything after index
			// shifts right by two.
			case 0x100A: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x100D: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x101A: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			// The quote ends up second, after the backslash, and the high byte 0x10 trails: ['\\',
			// '"', 0x10].
			case 0x1022: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1027: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			// The first inserted backslash ends up in the middle, giving two backslashes followed
			// by 0x10. The low byte here is the backslash itself, so it is doubled.
			case 0x105C: buf.deleteCharAt(index); buf.insert(index, (char)0x10); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			// From this group through 0x19, and again for 0x1B to 0x1F, each high byte handles the
			// same seven low bytes and their two-character forms: 0x00 becomes backslash and '0',
			// 0x0A backslash and 'n', 0x0D backslash and 'r', 0x1A backslash and 'Z', 0x22
			// backslash and '"', 0x27 backslash and '\'', 0x5C two backslashes. The high byte
			// follows as a single literal character, so 0x1100 yields ['\\', '0', 0x11].
			case 0x1100: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x110A: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x110D: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x111A: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1122: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1127: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x115C: buf.deleteCharAt(index); buf.insert(index, (char)0x11); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1200: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x120A: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x120D: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x121A: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1222: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1227: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x125C: buf.deleteCharAt(index); buf.insert(index, (char)0x12); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1300: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x130A: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x130D: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x131A: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1322: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1327: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x135C: buf.deleteCharAt(index); buf.insert(index, (char)0x13); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1400: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x140A: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x140D: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x141A: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1422: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1427: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x145C: buf.deleteCharAt(index); buf.insert(index, (char)0x14); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1500: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x150A: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x150D: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x151A: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1522: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1527: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x155C: buf.deleteCharAt(index); buf.insert(index, (char)0x15); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1600: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x160A: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x160D: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x161A: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1622: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1627: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x165C: buf.deleteCharAt(index); buf.insert(index, (char)0x16); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1700: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x170A: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x170D: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x171A: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1722: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1727: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x175C: buf.deleteCharAt(index); buf.insert(index, (char)0x17); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1800: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x180A: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x180D: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x181A: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1822: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1827: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x185C: buf.deleteCharAt(index); buf.insert(index, (char)0x18); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1900: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x190A: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x190D: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x191A: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1922: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1927: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x195C: buf.deleteCharAt(index); buf.insert(index, (char)0x19); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			// With high byte 0x1A, the trailing character itself needs escaping, so it is always
			// written as backslash and 'Z'. That is why this is the only group that lists every
			// low byte from 0x00 to 0xFF. Low bytes from the seven-value set keep their own escape
			// in front, and buf grows by three. All other low bytes are written as one literal
			// character, and buf grows by two. Here the result is ['\\', '0', '\\', 'Z'].
			case 0x1A00: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '0');   buf.insert(index, '\\'); break;
			// Low bytes outside the seven-value set are inserted raw, with no backslash in front.
			// 0x1A01 yields [0x01, '\\', 'Z'], and only three inserts are made.
			case 0x1A01: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x01);    break;
			case 0x1A02: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x02);    break;
			case 0x1A03: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x03);    break;
			case 0x1A04: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x04);    break;
			case 0x1A05: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x05);    break;
			case 0x1A06: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x06);    break;
			case 0x1A07: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x07);    break;
			case 0x1A08: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x08);    break;
			case 0x1A09: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x09);    break;
			// A newline low byte is escaped, so the result is four characters: ['\\', 'n', '\\',
			// 'Z'].
			case 0x1A0A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1A0B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x0B);    break;
			case 0x1A0C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x0C);    break;
			// A carriage return is escaped in the same way, giving ['\\', 'r', '\\', 'Z'].
			case 0x1A0D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1A0E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x0E);    break;
			case 0x1A0F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x0F);    break;
			case 0x1A10: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x10);    break;
			case 0x1A11: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x11);    break;
			case 0x1A12: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x12);    break;
			case 0x1A13: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x13);    break;
			case 0x1A14: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x14);    break;
			case 0x1A15: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x15);    break;
			case 0x1A16: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x16);    break;
			case 0x1A17: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x17);    break;
			case 0x1A18: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x18);    break;
			case 0x1A19: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x19);    break;
			// Both halves are 0x1A, so the output is two escape pairs, ['\\', 'Z', '\\', 'Z'], and
			// buf grows by three.
			case 0x1A1A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1A1B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x1B);    break;
			case 0x1A1C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x1C);    break;
			case 0x1A1D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x1D);    break;
			case 0x1A1E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x1E);    break;
			case 0x1A1F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x1F);    break;
			// Printable characters from 0x20 to 0x7E are copied as-is, except 0x22, 0x27 and 0x5C,
			// which keep their escapes further down.
			case 0x1A20: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ' ');   break;
			case 0x1A21: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '!');   break;
			// The double quote keeps its escape inside this group too: ['\\', '"', '\\', 'Z'].
			case 0x1A22: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1A23: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '#');   break;
			case 0x1A24: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '$');   break;
			case 0x1A25: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '%');   break;
			case 0x1A26: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '&');   break;
			// The apostrophe is escaped just like the double quote, giving ['\\', '\'', '\\',
			// 'Z'].
			case 0x1A27: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1A28: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '(');   break;
			case 0x1A29: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ')');   break;
			case 0x1A2A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '*');   break;
			case 0x1A2B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '+');   break;
			case 0x1A2C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ',');   break;
			case 0x1A2D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '-');   break;
			case 0x1A2E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '.');   break;
			case 0x1A2F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '/');   break;
			// This '0' is the digit 0x30 and stays literal, giving ['0', '\\', 'Z']. Compare
			// 0x1A00, where a NUL low byte becomes backslash and '0' and the result has four
			// characters. Only the leading backslash tells the two apart.
			case 0x1A30: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '0');   break;
			case 0x1A31: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '1');   break;
			case 0x1A32: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '2');   break;
			case 0x1A33: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '3');   break;
			case 0x1A34: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '4');   break;
			case 0x1A35: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '5');   break;
			case 0x1A36: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '6');   break;
			case 0x1A37: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '7');   break;
			case 0x1A38: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '8');   break;
			case 0x1A39: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '9');   break;
			case 0x1A3A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ':');   break;
			case 0x1A3B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ';');   break;
			case 0x1A3C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '<');   break;
			case 0x1A3D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '=');   break;
			case 0x1A3E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '>');   break;
			case 0x1A3F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '?');   break;
			case 0x1A40: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '@');   break;
			case 0x1A41: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'A');   break;
			case 0x1A42: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'B');   break;
			case 0x1A43: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'C');   break;
			case 0x1A44: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'D');   break;
			case 0x1A45: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'E');   break;
			case 0x1A46: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'F');   break;
			case 0x1A47: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'G');   break;
			case 0x1A48: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'H');   break;
			case 0x1A49: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'I');   break;
			case 0x1A4A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'J');   break;
			case 0x1A4B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'K');   break;
			case 0x1A4C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'L');   break;
			case 0x1A4D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'M');   break;
			case 0x1A4E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'N');   break;
			case 0x1A4F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'O');   break;
			case 0x1A50: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'P');   break;
			case 0x1A51: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'Q');   break;
			case 0x1A52: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'R');   break;
			case 0x1A53: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'S');   break;
			case 0x1A54: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'T');   break;
			case 0x1A55: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'U');   break;
			case 0x1A56: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'V');   break;
			case 0x1A57: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'W');   break;
			case 0x1A58: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'X');   break;
			case 0x1A59: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'Y');   break;
			// A literal 'Z' low byte gives ['Z', '\\', 'Z']. Only the second Z is preceded by a
			// backslash, so it alone stands for 0x1A.
			case 0x1A5A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'Z');   break;
			case 0x1A5B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '[');   break;
			// The backslash low byte is doubled and then followed by the escaped 0x1A, giving
			// three backslashes in a row before 'Z'. Buf grows by three.
			case 0x1A5C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '\\');  buf.insert(index, '\\');  break;
			case 0x1A5D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, ']');   break;
			case 0x1A5E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '^');   break;
			case 0x1A5F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '_');   break;
			case 0x1A60: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '`');   break;
			case 0x1A61: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'a');   break;
			case 0x1A62: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'b');   break;
			case 0x1A63: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'c');   break;
			case 0x1A64: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'd');   break;
			case 0x1A65: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'e');   break;
			case 0x1A66: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'f');   break;
			case 0x1A67: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'g');   break;
			case 0x1A68: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'h');   break;
			case 0x1A69: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'i');   break;
			case 0x1A6A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'j');   break;
			case 0x1A6B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'k');   break;
			case 0x1A6C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'l');   break;
			case 0x1A6D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'm');   break;
			// This 'n' is the letter 0x6E and stays literal, giving ['n', '\\', 'Z']. The newline
			// case 0x1A0A is the one with a backslash before 'n'. The same holds for 'r' at 0x1A72
			// versus 0x1A0D.
			case 0x1A6E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'n');   break;
			case 0x1A6F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'o');   break;
			case 0x1A70: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'p');   break;
			case 0x1A71: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'q');   break;
			case 0x1A72: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'r');   break;
			case 0x1A73: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 's');   break;
			case 0x1A74: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 't');   break;
			case 0x1A75: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'u');   break;
			case 0x1A76: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'v');   break;
			case 0x1A77: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'w');   break;
			case 0x1A78: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'x');   break;
			case 0x1A79: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'y');   break;
			case 0x1A7A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, 'z');   break;
			case 0x1A7B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '{');   break;
			case 0x1A7C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '|');   break;
			case 0x1A7D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '}');   break;
			case 0x1A7E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, '~');   break;
			// From 0x7F up to 0xFF, the low byte is inserted as one char with exactly that value.
			// No byte encoding is applied here, so buf holds the raw code unit and any conversion
			// to bytes happens wherever buf is later written out.
			case 0x1A7F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x7F);    break;
			case 0x1A80: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x80);    break;
			case 0x1A81: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x81);    break;
			case 0x1A82: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x82);    break;
			case 0x1A83: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x83);    break;
			case 0x1A84: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x84);    break;
			case 0x1A85: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x85);    break;
			case 0x1A86: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x86);    break;
			case 0x1A87: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x87);    break;
			case 0x1A88: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x88);    break;
			case 0x1A89: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x89);    break;
			case 0x1A8A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8A);    break;
			case 0x1A8B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8B);    break;
			case 0x1A8C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8C);    break;
			case 0x1A8D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8D);    break;
			case 0x1A8E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8E);    break;
			case 0x1A8F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x8F);    break;
			case 0x1A90: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x90);    break;
			case 0x1A91: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x91);    break;
			case 0x1A92: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x92);    break;
			case 0x1A93: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x93);    break;
			case 0x1A94: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x94);    break;
			case 0x1A95: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x95);    break;
			case 0x1A96: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x96);    break;
			case 0x1A97: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x97);    break;
			case 0x1A98: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x98);    break;
			case 0x1A99: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x99);    break;
			case 0x1A9A: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9A);    break;
			case 0x1A9B: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9B);    break;
			case 0x1A9C: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9C);    break;
			case 0x1A9D: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9D);    break;
			case 0x1A9E: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9E);    break;
			case 0x1A9F: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0x9F);    break;
			case 0x1AA0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA0);    break;
			case 0x1AA1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA1);    break;
			case 0x1AA2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA2);    break;
			case 0x1AA3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA3);    break;
			case 0x1AA4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA4);    break;
			case 0x1AA5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA5);    break;
			case 0x1AA6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA6);    break;
			case 0x1AA7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA7);    break;
			case 0x1AA8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA8);    break;
			case 0x1AA9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xA9);    break;
			case 0x1AAA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAA);    break;
			case 0x1AAB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAB);    break;
			case 0x1AAC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAC);    break;
			case 0x1AAD: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAD);    break;
			case 0x1AAE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAE);    break;
			case 0x1AAF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xAF);    break;
			case 0x1AB0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB0);    break;
			case 0x1AB1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB1);    break;
			case 0x1AB2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB2);    break;
			case 0x1AB3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB3);    break;
			case 0x1AB4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB4);    break;
			case 0x1AB5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB5);    break;
			case 0x1AB6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB6);    break;
			case 0x1AB7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB7);    break;
			case 0x1AB8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB8);    break;
			case 0x1AB9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xB9);    break;
			case 0x1ABA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBA);    break;
			case 0x1ABB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBB);    break;
			case 0x1ABC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBC);    break;
			case 0x1ABD: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBD);    break;
			case 0x1ABE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBE);    break;
			case 0x1ABF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xBF);    break;
			case 0x1AC0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC0);    break;
			case 0x1AC1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC1);    break;
			case 0x1AC2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC2);    break;
			case 0x1AC3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC3);    break;
			case 0x1AC4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC4);    break;
			case 0x1AC5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC5);    break;
			case 0x1AC6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC6);    break;
			case 0x1AC7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC7);    break;
			case 0x1AC8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC8);    break;
			case 0x1AC9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xC9);    break;
			case 0x1ACA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCA);    break;
			case 0x1ACB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCB);    break;
			case 0x1ACC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCC);    break;
			case 0x1ACD: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCD);    break;
			case 0x1ACE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCE);    break;
			case 0x1ACF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xCF);    break;
			case 0x1AD0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD0);    break;
			case 0x1AD1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD1);    break;
			case 0x1AD2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD2);    break;
			case 0x1AD3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD3);    break;
			case 0x1AD4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD4);    break;
			case 0x1AD5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD5);    break;
			case 0x1AD6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD6);    break;
			case 0x1AD7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD7);    break;
			case 0x1AD8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD8);    break;
			case 0x1AD9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xD9);    break;
			case 0x1ADA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDA);    break;
			case 0x1ADB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDB);    break;
			case 0x1ADC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDC);    break;
			case 0x1ADD: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDD);    break;
			case 0x1ADE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDE);    break;
			case 0x1ADF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xDF);    break;
			case 0x1AE0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE0);    break;
			case 0x1AE1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE1);    break;
			case 0x1AE2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE2);    break;
			case 0x1AE3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE3);    break;
			case 0x1AE4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE4);    break;
			case 0x1AE5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE5);    break;
			case 0x1AE6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE6);    break;
			case 0x1AE7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE7);    break;
			case 0x1AE8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE8);    break;
			case 0x1AE9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xE9);    break;
			case 0x1AEA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xEA);    break;
			case 0x1AEB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xEB);    break;
			case 0x1AEC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xEC);    break;
			case 0x1AED: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xED);    break;
			case 0x1AEE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xEE);    break;
			case 0x1AEF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xEF);    break;
			case 0x1AF0: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF0);    break;
			case 0x1AF1: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF1);    break;
			case 0x1AF2: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF2);    break;
			case 0x1AF3: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF3);    break;
			case 0x1AF4: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF4);    break;
			case 0x1AF5: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF5);    break;
			case 0x1AF6: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF6);    break;
			case 0x1AF7: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF7);    break;
			case 0x1AF8: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF8);    break;
			case 0x1AF9: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xF9);    break;
			case 0x1AFA: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFA);    break;
			case 0x1AFB: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFB);    break;
			case 0x1AFC: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFC);    break;
			case 0x1AFD: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFD);    break;
			case 0x1AFE: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFE);    break;
			case 0x1AFF: buf.deleteCharAt(index); buf.insert(index, 'Z'); buf.insert(index, '\\'); buf.insert(index, (char)0xFF);    break;

			// Groups 0x1B through 0x1F handle the seven-value low-byte set again, with the high
			// byte written as a literal character. 0x1B00 yields ['\\', '0', 0x1B].
			case 0x1B00: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x1B0A: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1B0D: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1B1A: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1B22: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1B27: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1B5C: buf.deleteCharAt(index); buf.insert(index, (char)0x1B); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1C00: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x1C0A: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1C0D: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1C1A: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1C22: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1C27: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1C5C: buf.deleteCharAt(index); buf.insert(index, (char)0x1C); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1D00: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x1D0A: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1D0D: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1D1A: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1D22: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1D27: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1D5C: buf.deleteCharAt(index); buf.insert(index, (char)0x1D); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1E00: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x1E0A: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1E0D: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1E1A: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1E22: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1E27: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1E5C: buf.deleteCharAt(index); buf.insert(index, (char)0x1E); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			case 0x1F00: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, '0');   buf.insert(index, '\\');  break;
			case 0x1F0A: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, 'n');   buf.insert(index, '\\');  break;
			case 0x1F0D: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, 'r');   buf.insert(index, '\\');  break;
			case 0x1F1A: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, 'Z');   buf.insert(index, '\\');  break;
			case 0x1F22: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, '"');   buf.insert(index, '\\');  break;
			case 0x1F27: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, '\'');  buf.insert(index, '\\');  break;
			case 0x1F5C: buf.deleteCharAt(index); buf.insert(index, (char)0x1F); buf.insert(index, '\\');  buf.insert(index, '\\');  break;

			// High byte 0x20 has only the NUL case here, and every other code from 0x2001 up
			// leaves buf unchanged. 0x2000 yields ['\\', '0', ' '], with the space written
			// literally.
			case 0x2000: buf.deleteCharAt(index); buf.insert(index, ' ');   buf.insert(index, '0');   buf.insert(index, '\\');  break;
		}
	}
}
