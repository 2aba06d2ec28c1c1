package com.ibm.p8.library.db;

/**
 * Holds no fields; its only method edits the StringBuffer passed in, in place.
 */
public class Escaper {
	// Replaces the character at the given offset with a backslash, the character of its
	// high byte and the escape letter for its low byte (NUL, LF, CR, ^Z, quotes, backslash).
	private static void escape7000(StringBuffer buf, int i, int c) {
		// Only the char at i is removed; c is never compared with buf.charAt(i), so a c that
		// doesn't match that char still replaces it. For a matched c, i must lie in 0..length-1 or
		// deleteCharAt throws StringIndexOutOfBoundsException. A matched case swaps one char for
		// three, so the buffer grows by 2 and the next unprocessed char moves from i + 1 to i + 3.
		switch (c) {
			// The case value packs two bytes: high byte in bits 8-15, low byte in bits 0-7. For
			// example, 24586 = 0x600A has high byte 0x60 '`' and low byte 0x0A (LF), which is
			// written as 'n'. The result is the three chars backslash, 'n', '`'.
			case 24586:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, 'n');
				// Each insert at the same offset pushes the earlier inserts to the right, so the
				// three inserts run in reverse order. The buffer ends up holding backslash, escape
				// letter, then the high-byte character. Reordering these calls reverses the
				// output.
				buf.insert(i, '\\');
				break;
			case 24589:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 24602:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			// 0x6022 has the double quote as its low byte, so the result is backslash, '"', '`'.
			// The quote is escaped this way whatever the high byte is.
			case 24610:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 24615:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			// 0x605C has a backslash as its low byte, so the escape letter is itself a backslash.
			// The result is two backslashes followed by '`'.
			case 24668:
				buf.deleteCharAt(i);
				buf.insert(i, '`');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			// 24832 = 0x6100 has high byte 0x61 'a' and low byte 0, which is written as the digit
			// '0'. The result is backslash, '0', 'a'. Every high byte follows the same low-byte
			// mapping: 0x00 -> '0', 0x0A -> 'n', 0x0D -> 'r', 0x1A -> 'Z', 0x22 -> '"', 0x27 ->
			// '\'', 0x5C -> backslash.
			case 24832:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 24842:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 24845:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 24858:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 24866:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 24871:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 24924:
				buf.deleteCharAt(i);
				buf.insert(i, 'a');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 25088:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 25098:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 25101:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 25114:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 25122:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 25127:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 25180:
				buf.deleteCharAt(i);
				buf.insert(i, 'b');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 25344:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 25354:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 25357:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 25370:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 25378:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 25383:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 25436:
				buf.deleteCharAt(i);
				buf.insert(i, 'c');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 25600:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 25610:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 25613:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 25626:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 25634:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 25639:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 25692:
				buf.deleteCharAt(i);
				buf.insert(i, 'd');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 25856:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 25866:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 25869:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 25882:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 25890:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 25895:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 25948:
				buf.deleteCharAt(i);
				buf.insert(i, 'e');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 26112:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 26122:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 26125:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 26138:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 26146:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 26151:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 26204:
				buf.deleteCharAt(i);
				buf.insert(i, 'f');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 26368:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 26378:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 26381:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 26394:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 26402:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 26407:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 26460:
				buf.deleteCharAt(i);
				buf.insert(i, 'g');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 26624:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 26634:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 26637:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 26650:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 26658:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 26663:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 26716:
				buf.deleteCharAt(i);
				buf.insert(i, 'h');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 26880:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 26890:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 26893:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 26906:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 26914:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 26919:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 26972:
				buf.deleteCharAt(i);
				buf.insert(i, 'i');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 27136:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 27146:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 27149:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 27162:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 27170:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 27175:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 27228:
				buf.deleteCharAt(i);
				buf.insert(i, 'j');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 27392:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 27402:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 27405:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 27418:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 27426:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 27431:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 27484:
				buf.deleteCharAt(i);
				buf.insert(i, 'k');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 27648:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 27658:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 27661:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 27674:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 27682:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 27687:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 27740:
				buf.deleteCharAt(i);
				buf.insert(i, 'l');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 27904:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 27914:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 27917:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 27930:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 27938:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 27943:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 27996:
				buf.deleteCharAt(i);
				buf.insert(i, 'm');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 28160:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 28170:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 28173:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 28186:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 28194:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 28199:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 28252:
				buf.deleteCharAt(i);
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			case 28416:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			case 28426:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, 'n');
				buf.insert(i, '\\');
				break;
			case 28429:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, 'r');
				buf.insert(i, '\\');
				break;
			case 28442:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, 'Z');
				buf.insert(i, '\\');
				break;
			case 28450:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, '"');
				buf.insert(i, '\\');
				break;
			case 28455:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, '\'');
				buf.insert(i, '\\');
				break;
			case 28508:
				buf.deleteCharAt(i);
				buf.insert(i, 'o');
				buf.insert(i, '\\');
				buf.insert(i, '\\');
				break;
			// 28672 = 0x7000 has high byte 0x70 'p' and low byte NUL. It is the largest value
			// handled. No other low byte is matched with high byte 0x70, so those values fall
			// through to default.
			case 28672:
				buf.deleteCharAt(i);
				buf.insert(i, 'p');
				buf.insert(i, '0');
				buf.insert(i, '\\');
				break;
			// Any value not listed leaves buf untouched, does not throw even for an out-of-range
			// i, and leaves i pointing at the same char. A caller cannot tell from this method
			// whether a replacement happened. It can only tell by comparing the buffer length
			// before and after the call.
			default:
				break;
		}
	}
}
