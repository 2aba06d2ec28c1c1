package com.ibm.p8.library.db;

/**
 * Escaper edits a caller's StringBuffer in place rather than building a new string, so the caller
 * sees the changed length and contents in the same buffer afterwards.
 */
public class Escaper
{
	// The value packs two characters: the high byte is kept and the low byte is
	// written as a backslash escape, e.g. 0x700A becomes "\np".
	private static void escape8000 ( StringBuffer buf, int nextI, int c )
	{
    	// The switch matches the whole packed value, not its two bytes one by one, so only the
    	// exact pairs listed below are escaped. The low byte picks the escape letter: 0x00 gives
    	// '0', 0x0A 'n', 0x0D 'r', 0x1A 'Z', 0x22 '"', 0x27 '\'' and 0x5C '\\'.
    	switch ( c )
		{
			// This run starts at low byte 0x0A; 0x7000 is not among the cases, so it falls to
			// default and buf keeps its char.
			case 28682 :
			{
				// The char at nextI is removed first and three chars take its place, so buf grows
				// by exactly two and any position past nextI held by the caller moves right by
				// two. nextI must be in 0..length-1, or deleteCharAt throws
				// StringIndexOutOfBoundsException before anything is inserted.
				buf.deleteCharAt(nextI);
				// Each insert lands at nextI and pushes the earlier ones right, so the chars go in
				// last to first: the high-byte char, then the escape letter, then the backslash.
				// Swapping these three lines changes the output order, e.g. to "pn\" instead of
				// "\np".
				buf.insert(nextI, 'p');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28685 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'p');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28698 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'p');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28706 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'p');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28711 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'p');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			// 0x705C = 28764: a low backslash comes out as a doubled backslash, so the three chars
			// are '\\', '\\', 'p'.
			case 28764 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'p');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			// 0x7100 = 28928: a low byte of zero is written as the digit '0', giving "\0q". The
			// runs for the high bytes from 0x71 up all start with this zero case.
			case 28928 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28938 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28941 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28954 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28962 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 28967 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29020 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'q');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29184 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29194 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			// 0x720D = 29197 gives "\rr": the first 'r' is the escape letter for 0x0D, the second
			// is the high byte 0x72 written as is.
			case 29197 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29210 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29218 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29223 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29276 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29440 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29450 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29453 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29466 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29474 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29479 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29532 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 's');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29696 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29706 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29709 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29722 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29730 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29735 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29788 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 't');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29952 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29962 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29965 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29978 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29986 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 29991 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30044 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'u');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30208 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30218 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30221 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30234 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30242 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30247 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30300 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'v');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30464 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30474 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30477 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30490 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30498 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30503 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30556 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'w');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30720 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30730 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30733 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30746 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30754 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30759 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30812 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'x');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30976 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30986 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 30989 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31002 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31010 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31015 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31068 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'y');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31232 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31242 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31245 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31258 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31266 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31271 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31324 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, 'z');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31488 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31498 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31501 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31514 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31522 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31527 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31580 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '{');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31744 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31754 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31757 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31770 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31778 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31783 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 31836 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '|');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32000 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32010 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32013 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32026 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32034 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32039 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32092 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '}');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32256 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32266 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32269 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32282 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32290 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32295 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32348 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '~');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32512 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32522 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, 'n');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32525 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, 'r');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32538 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, 'Z');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32546 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, '"');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32551 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, '\'');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32604 :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u007f');
				buf.insert(nextI, '\\');
				buf.insert(nextI, '\\');
				
				break;
			}
			case 32768  :
			{
				buf.deleteCharAt(nextI);
				buf.insert(nextI, '\u0080');
				buf.insert(nextI, '0');
				buf.insert(nextI, '\\');
				
				break;
			}
			// Any value not listed, including every c below 0x7001 or above 0x8000, leaves buf
			// unchanged and throws nothing.
			default :
				break;
		}
	}

}
