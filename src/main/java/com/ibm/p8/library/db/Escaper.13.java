package com.ibm.p8.library.db;

/**
 * Has no fields. The helper below works only on the buffer passed to it and changes that buffer in
 * place, so every holder of the same StringBuffer sees the edit.
 */
public class Escaper {

	/**
	 * Replaces the character at pos by a backslash, the escape letter for the
	 * low byte of num and the high byte of num as a character.
	 */
	private static void escapeff00(StringBuffer str, int pos, int num) {
	  // Only some num values are handled. The high byte must be 0xf0 to 0xff and the low byte
	  // 0x00, 0x0a, 0x0d, 0x1a, 0x22, 0x27 or 0x5c. The low byte picks the letter: 0x00 gives '0',
	  // 0x0a 'n', 0x0d 'r', 0x1a 'Z', 0x22 '"', 0x27 '\'' and 0x5c '\\'. Any other num, 0xf000
	  // included, matches no case and leaves the buffer unchanged. num is never compared with the
	  // character at pos, so whatever stands there is removed when num matches.
	  switch(num)   {
			// Each case removes one char and inserts three, so the buffer grows by two. Afterwards
			// pos holds the backslash, pos + 1 the letter and pos + 2 the high byte char. A caller
			// walking the buffer has to move on by three positions, or it reads the inserted
			// letter next.
			case    0xf00a: 
				// deleteCharAt throws StringIndexOutOfBoundsException when pos is negative or not
				// below the length, so pos must name an existing char. When num matches no case,
				// pos is never checked.
				str.deleteCharAt(pos); 
				// All three inserts go at the same pos, and each pushes the earlier ones to the
				// right. They are therefore made in reverse order, high byte char first and
				// backslash last, so the final order is backslash, letter, high byte char.
				// Example: buffer "ab" with pos 1 and num 0xf00a becomes 'a', '\\', 'n', (char)
				// 0xf0, and the length goes from 2 to 4.
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf00d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf01a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf022: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf027: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			// Here the letter is itself a backslash, so the result starts with two backslashes
			// before the high byte char.
			case    0xf05c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf0); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			// From this high byte on, each value from 0xf1 to 0xff also has a case for low byte
			// 0x00, which writes the letter '0'. High byte 0xf0 has no such case.
			case    0xf100: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf10a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf10d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf11a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf122: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf127: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf15c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf1); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf200: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf20a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf20d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf21a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf222: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf227: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf25c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf2); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf300: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf30a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf30d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf31a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf322: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf327: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf35c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf3); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf400: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf40a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf40d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf41a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf422: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf427: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf45c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf4); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf500: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf50a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf50d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf51a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf522: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf527: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf55c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf5); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf600: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf60a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf60d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf61a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf622: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf627: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf65c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf6); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf700: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf70a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf70d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf71a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf722: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf727: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf75c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf7); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf800: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf80a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf80d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf81a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf822: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf827: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf85c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf8); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xf900: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xf90a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xf90d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xf91a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xf922: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xf927: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xf95c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xf9); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xfa00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xfa0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xfa0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xfa1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xfa22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xfa27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xfa5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfa); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xfb00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xfb0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xfb0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xfb1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xfb22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xfb27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xfb5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfb); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xfc00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xfc0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xfc0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xfc1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xfc22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xfc27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xfc5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfc); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xfd00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xfd0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xfd0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xfd1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xfd22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xfd27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xfd5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfd); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xfe00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xfe0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xfe0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xfe1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xfe22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xfe27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xfe5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xfe); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
			case    0xff00: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, '0'); 
				str.insert(pos, '\\');
				break;
			case    0xff0a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, 'n'); 
				str.insert(pos, '\\');
				break;
			case    0xff0d: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, 'r'); 
				str.insert(pos, '\\');
				break;
			case    0xff1a: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, 'Z'); 
				str.insert(pos, '\\');
				break;
			case    0xff22: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, '"'); 
				str.insert(pos, '\\');
				break;
			case    0xff27: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, '\''); 
				str.insert(pos, '\\');
				break;
			case    0xff5c: 
				str.deleteCharAt(pos); 
				str.insert(pos, (char) 0xff); 
				str.insert(pos, '\\'); 
				str.insert(pos, '\\');
				break;
		}
	}
}
