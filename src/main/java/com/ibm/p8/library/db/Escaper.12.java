package com.ibm.p8.library.db;

/**
 * Static helpers that rewrite one character of a StringBuffer, in place, into a three-character
 * backslash sequence.
 */
public class Escaper {

    /**
     * Rewrites the character at the given offset in the buffer into its escaped
     * form, choosing the replacement by the character's code.
     */
    private static void escapef000(StringBuffer buf, int i, int c) {
        // The code is taken from c and is never compared with buf.charAt(i), so the caller must
        // pass the character actually at offset i. A matching code turns one character into three.
        // The buffer grows by two, everything after i shifts right by two, and a caller walking
        // the buffer must resume at i + 3 or it will rescan the inserted characters. Codes with no
        // case fall through the switch and leave buf untouched, and i is then never used. On a
        // match, an i outside 0..length-1 makes deleteCharAt throw StringIndexOutOfBoundsException
        // before anything is inserted.
        switch(c) {
            // All three inserts go at the same offset, and each one pushes the previous one right,
            // so they are written in reverse. The final text is backslash, then escape letter,
            // then accented character. For example, 0xe00a at offset 5 yields '\\' at 5, 'n' at 6
            // and 'à' at 7, and the old character at 6 moves to 8. The low 8 bits of c choose the
            // escape letter: 0x00 gives '0', 0x0a gives 'n', 0x0d gives 'r', 0x1a gives 'Z', and
            // 0x22, 0x27 and 0x5c give the quote, apostrophe or backslash itself. The high 8 bits
            // choose the trailing character, whose own code equals them: 0xe0 gives 'à', 0xe1
            // gives 'á', and so on up to 0xf0 for 'ð'. Every case below keeps this same order and
            // pattern.
            case 0xe00a:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe00d:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe01a:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe022:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe027:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe05c:  { buf.deleteCharAt(i); buf.insert(i, 'à'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe100:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe10a:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe10d:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe11a:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe122:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe127:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe15c:  { buf.deleteCharAt(i); buf.insert(i, 'á'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe200:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe20a:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe20d:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe21a:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe222:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe227:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe25c:  { buf.deleteCharAt(i); buf.insert(i, 'â'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe300:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe30a:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe30d:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe31a:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe322:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe327:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe35c:  { buf.deleteCharAt(i); buf.insert(i, 'ã'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe400:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe40a:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe40d:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe41a:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe422:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe427:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe45c:  { buf.deleteCharAt(i); buf.insert(i, 'ä'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe500:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe50a:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe50d:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe51a:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe522:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe527:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe55c:  { buf.deleteCharAt(i); buf.insert(i, 'å'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe600:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe60a:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe60d:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe61a:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe622:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe627:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe65c:  { buf.deleteCharAt(i); buf.insert(i, 'æ'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe700:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe70a:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe70d:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe71a:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe722:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe727:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe75c:  { buf.deleteCharAt(i); buf.insert(i, 'ç'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe800:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe80a:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe80d:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe81a:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe822:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe827:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe85c:  { buf.deleteCharAt(i); buf.insert(i, 'è'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xe900:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xe90a:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xe90d:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xe91a:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xe922:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xe927:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xe95c:  { buf.deleteCharAt(i); buf.insert(i, 'é'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xea00:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xea0a:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xea0d:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xea1a:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xea22:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xea27:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xea5c:  { buf.deleteCharAt(i); buf.insert(i, 'ê'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xeb00:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xeb0a:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xeb0d:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xeb1a:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xeb22:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xeb27:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xeb5c:  { buf.deleteCharAt(i); buf.insert(i, 'ë'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xec00:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xec0a:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xec0d:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xec1a:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xec22:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xec27:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xec5c:  { buf.deleteCharAt(i); buf.insert(i, 'ì'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xed00:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xed0a:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xed0d:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xed1a:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xed22:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xed27:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xed5c:  { buf.deleteCharAt(i); buf.insert(i, 'í'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xee00:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xee0a:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xee0d:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xee1a:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xee22:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xee27:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xee5c:  { buf.deleteCharAt(i); buf.insert(i, 'î'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            case 0xef00:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
            case 0xef0a:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, 'n'); buf.insert(i, '\\'); break; }
            case 0xef0d:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, 'r'); buf.insert(i, '\\'); break; }
            case 0xef1a:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, 'Z'); buf.insert(i, '\\'); break; }
            case 0xef22:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, '\"'); buf.insert(i, '\\'); break; }
            case 0xef27:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, '\''); buf.insert(i, '\\'); break; }
            case 0xef5c:  { buf.deleteCharAt(i); buf.insert(i, 'ï'); buf.insert(i, '\\'); buf.insert(i, '\\'); break; }

            // From the 0xf0 high byte only 0xf000 has a case. Codes such as 0xf00a or 0xf05c fall
            // through and the buffer stays as it was.
            case 0xf000:  { buf.deleteCharAt(i); buf.insert(i, 'ð'); buf.insert(i, '0'); buf.insert(i, '\\'); break; }
        }
    }

}
