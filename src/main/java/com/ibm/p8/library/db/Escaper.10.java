package com.ibm.p8.library.db;

/**
 * Rewrites packed two-byte values with lead bytes 0xA0 to 0xAF, plus one value with lead 0xB0,
 * into backslash escapes inside a StringBuffer.
 */
public class Escaper {

	// The value packs a lead byte (high 8 bits) and a trailing byte (low 8 bits); the char at
	// offset is replaced by a backslash escape of the trailing byte followed by the lead byte.
	private static void escapeb000(StringBuffer buf, int offset, int value) {
		// The switch matches the whole int, so any value with bits set above the low 16 never
		// matches a case and leaves the buffer unchanged. Each StringBuffer call locks on its own,
		// so the delete and three inserts together are not atomic; another thread writing to buf
		// at the same time can interleave with them.
		switch(value) {
		case 40970:
			// The delete comes first so all three inserts land at the same index. offset must be
			// below buf.length(), or deleteCharAt throws StringIndexOutOfBoundsException; a null
			// buf throws NullPointerException.
			buf.deleteCharAt(offset);
			// The inserts run in reverse of the output order, because each insert at offset pushes
			// the earlier ones right. The lead char ends up last and the backslash first. Swapping
			// these lines would put the lead char before the escape. Net growth is two chars, so
			// any index the caller holds past offset moves by 2, and the next unread char is now
			// at offset + 3.
			buf.insert(offset, '\u00a0');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		// 40973 is 0xA00D, so trailing byte 0x0D becomes the escape letter 'r'.
		case 40973:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a0');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		// 40986 is 0xA01A, so trailing byte 0x1A becomes the escape letter 'Z'.
		case 40986:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a0');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		// 40994 is 0xA022, so trailing byte 0x22 becomes a backslash followed by a double quote.
		case 40994:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a0');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		// 40999 is 0xA027, so trailing byte 0x27 becomes a backslash followed by a single quote.
		case 40999:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a0');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 41052:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a0');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		// 41216 is 0xA100, the first case for lead 0xA1. From here each lead from 0xA1 to 0xAF
		// repeats the same seven trailing bytes in the same order: 0x00, 0x0A, 0x0D, 0x1A, 0x22,
		// 0x27, 0x5C. Their letters are '0', 'n', 'r', 'Z', '"', '\'' and '\\'. The same trailing
		// byte under the next lead is 256 higher, for example 41216 + 256 = 41472 = 0xA200.
		case 41216:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 41226:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 41229:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 41242:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 41250:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 41255:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 41308:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a1');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 41472:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 41482:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 41485:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 41498:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 41506:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 41511:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 41564:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a2');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 41728:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 41738:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 41741:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 41754:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 41762:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 41767:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 41820:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a3');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 41984:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 41994:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 41997:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 42010:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 42018:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 42023:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 42076:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a4');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 42240:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 42250:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 42253:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 42266:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 42274:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 42279:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 42332:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a5');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 42496:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 42506:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 42509:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 42522:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 42530:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 42535:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 42588:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a6');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 42752:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 42762:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 42765:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 42778:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 42786:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 42791:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 42844:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a7');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 43008:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 43018:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 43021:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 43034:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 43042:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 43047:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 43100:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a8');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 43264:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 43274:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 43277:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 43290:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 43298:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 43303:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 43356:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00a9');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 43520:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 43530:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 43533:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 43546:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 43554:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 43559:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 43612:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00aa');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 43776:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 43786:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 43789:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 43802:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 43810:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 43815:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 43868:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ab');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 44032:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 44042:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 44045:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 44058:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 44066:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 44071:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 44124:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ac');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 44288:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 44298:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 44301:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 44314:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 44322:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 44327:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 44380:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ad');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 44544:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 44554:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 44557:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 44570:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 44578:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 44583:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 44636:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00ae');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 44800:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		case 44810:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, 'n');
			buf.insert(offset, '\\');
			break;
		case 44813:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, 'r');
			buf.insert(offset, '\\');
			break;
		case 44826:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, 'Z');
			buf.insert(offset, '\\');
			break;
		case 44834:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, '"');
			buf.insert(offset, '\\');
			break;
		case 44839:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, '\'');
			buf.insert(offset, '\\');
			break;
		case 44892:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00af');
			buf.insert(offset, '\\');
			buf.insert(offset, '\\');
			break;
		case 45056:
			buf.deleteCharAt(offset);
			buf.insert(offset, '\u00b0');
			buf.insert(offset, '0');
			buf.insert(offset, '\\');
			break;
		// Any value not listed, including other trailing bytes under a listed lead, changes
		// nothing and throws nothing. offset is not checked on this path. The method returns
		// nothing, so a caller can only tell a rewrite happened by seeing buf.length() grow by 2.
		default:
			break;
		}
	}

}
