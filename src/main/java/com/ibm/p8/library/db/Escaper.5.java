package com.ibm.p8.library.db;

/**
 * Holds escaping helpers that rewrite a StringBuffer in place. Nothing here allocates a new
 * buffer, so callers see the change through the buffer they passed in.
 */
public class Escaper {

	// Replaces the character at the given offset in the buffer with a
	// backslash escape sequence chosen by the numeric code.
	private static void escape5000(StringBuffer buf, int offset, int code) {
		// Each matched case deletes one character and inserts three, so the buffer grows by two. A
		// caller that scans forward must skip three positions after a match, or it will revisit
		// the inserted backslash. The offset must be a valid index (0 to length minus 1), or
		// deleteCharAt throws StringIndexOutOfBoundsException before anything is inserted. Any
		// unmatched code, including negative or zero, falls to default and leaves the buffer
		// unchanged.
		switch (code) {
			// The code packs two characters, as the case bodies show. Its high byte is the
			// character written last, and its low byte selects the escape letter. For example,
			// 16394 is 0x400A: 0x40 is '@', and low byte 0x0A gives 'n', producing backslash, 'n',
			// '@'. The low bytes used are 0x00 for '0', 0x0A for 'n', 0x0D for 'r', 0x1A for 'Z',
			// 0x22 for '"', 0x27 for '\'' and 0x5C for '\\'. The three inserts all go at the same
			// offset, so each one pushes the earlier ones right. That is why they run in reverse:
			// the trailing character first and the backslash last. Reordering them would scramble
			// the sequence. The deleteCharAt must come first, or the character being replaced
			// would shift to offset plus three and stay in the buffer.
			case 16394: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 16397: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 16410: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 16418: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 16423: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 16476: buf.deleteCharAt(offset); buf.insert(offset,'@'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			// From here the high byte steps by 256 per letter: 16640 is 0x4100, so 'A' follows the
			// escape. 16896 is 0x4200 for 'B', and so on. Within each letter the low byte takes
			// the same seven values in the same order, so a new row needs its high byte times 256
			// plus one of those seven values.
			case 16640: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 16650: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 16653: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 16666: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 16674: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 16679: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 16732: buf.deleteCharAt(offset); buf.insert(offset,'A'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 16896: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 16906: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 16909: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 16922: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 16930: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 16935: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 16988: buf.deleteCharAt(offset); buf.insert(offset,'B'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 17152: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 17162: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 17165: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 17178: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 17186: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 17191: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 17244: buf.deleteCharAt(offset); buf.insert(offset,'C'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 17408: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 17418: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 17421: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 17434: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 17442: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 17447: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 17500: buf.deleteCharAt(offset); buf.insert(offset,'D'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 17664: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 17674: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 17677: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 17690: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 17698: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 17703: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 17756: buf.deleteCharAt(offset); buf.insert(offset,'E'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 17920: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 17930: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 17933: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 17946: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 17954: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 17959: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 18012: buf.deleteCharAt(offset); buf.insert(offset,'F'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 18176: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 18186: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 18189: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 18202: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 18210: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 18215: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 18268: buf.deleteCharAt(offset); buf.insert(offset,'G'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 18432: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 18442: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 18445: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 18458: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 18466: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 18471: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 18524: buf.deleteCharAt(offset); buf.insert(offset,'H'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 18688: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 18698: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 18701: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 18714: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 18722: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 18727: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 18780: buf.deleteCharAt(offset); buf.insert(offset,'I'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 18944: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 18954: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 18957: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 18970: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 18978: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 18983: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 19036: buf.deleteCharAt(offset); buf.insert(offset,'J'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 19200: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 19210: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 19213: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 19226: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 19234: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 19239: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 19292: buf.deleteCharAt(offset); buf.insert(offset,'K'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 19456: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 19466: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 19469: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 19482: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 19490: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 19495: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 19548: buf.deleteCharAt(offset); buf.insert(offset,'L'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 19712: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 19722: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 19725: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 19738: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 19746: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 19751: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 19804: buf.deleteCharAt(offset); buf.insert(offset,'M'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 19968: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 19978: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 19981: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 19994: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 20002: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 20007: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 20060: buf.deleteCharAt(offset); buf.insert(offset,'N'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			case 20224: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			case 20234: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'n'); buf.insert(offset,'\\'); break;
			case 20237: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'r'); buf.insert(offset,'\\'); break;
			case 20250: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'Z'); buf.insert(offset,'\\'); break;
			case 20258: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'"'); buf.insert(offset,'\\'); break;
			case 20263: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'\''); buf.insert(offset,'\\'); break;
			case 20316: buf.deleteCharAt(offset); buf.insert(offset,'O'); buf.insert(offset,'\\'); buf.insert(offset,'\\'); break;
			// 20480 is 0x5000, so 'P' follows the escape, and the low byte 0x00 gives '0'. This is
			// the highest code matched. Every code above it reaches default and changes nothing.
			case 20480: buf.deleteCharAt(offset); buf.insert(offset,'P'); buf.insert(offset,'0'); buf.insert(offset,'\\'); break;
			// No exception is thrown for an unknown code. The caller cannot tell from this method
			// whether the buffer changed, except by comparing its length before and after: it
			// grows by two on a match.
			default: break;
		}
	}

}
