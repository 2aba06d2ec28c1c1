package com.ibm.p8.library.db;

/**
 * Holds escaping helpers that edit a StringBuffer in place. Every rewrite changes the buffer's
 * length and shifts all later indexes.
 */
public class Escaper {
    // value holds a lead byte (high) and a trailing byte (low) at offset; when the
    // trailing byte needs escaping, the character is replaced by '\\', the escape
    // letter for the trailing byte and then the lead byte.
    private static void escape9000(StringBuffer buf, int offset, int value) {
      // The method never reads buf. The char at offset is removed whatever it holds, and the
      // replacement is built from value alone. There is no default case, so a value that matches
      // no case leaves buf untouched. In that case offset is not checked either. Each matching
      // case removes one char and adds three, so buf grows by two. For example, offset 4 in a
      // 10-char buffer gives 12 chars, with the replacement at indexes 4 to 6 and the char that
      // was at index 5 now at index 7. A forward scan therefore resumes at offset + 3 to step over
      // the inserted chars. For a matching value, offset must be from 0 to buf.length() - 1, or
      // deleteCharAt throws StringIndexOutOfBoundsException before anything is inserted. Each
      // insert moves the whole tail, so one call costs work in proportion to the chars after
      // offset.
      switch (value) {
          // The low byte of value picks the escape letter. 0x0a (line feed) becomes 'n', 0x0d
          // (carriage return) becomes 'r', 0x1a (ASCII SUB) becomes 'Z', and 0x00 becomes '0'. The
          // double quote 0x22, single quote 0x27 and backslash 0x5c are kept as themselves behind
          // a backslash. Every case runs the same four steps in the same order.
          case 0x800a:
              // The delete has to come first. Done after the inserts, it would remove the
              // just-inserted backslash at offset and leave the old char behind at offset + 3.
              buf.deleteCharAt(offset);
              // All three inserts use the same offset, so each one pushes the earlier ones to the
              // right, and the final order is the reverse of the calls. Inserting the lead byte
              // first leaves it last, after the backslash and the letter. The lead byte goes in as
              // one char whose code equals the high byte of value. So 0x800a puts (char)0x80 here,
              // not the char 0x800a.
              buf.insert(offset, (char)0x80);
              buf.insert(offset, 'n');
              // The backslash is inserted last so it ends up first, at offset itself. Example:
              // value 0x800a at offset 2 in "abXc" gives 'a', 'b', backslash, 'n', (char)0x80,
              // 'c'. The X is gone and the length goes from 4 to 6.
              buf.insert(offset, '\\');
              break;
          case 0x800d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x80);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x801a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x80);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          // The quote is kept but gets a backslash in front, so a quote in the data is not taken
          // as the end of a quoted literal.
          case 0x8022:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x80);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8027:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x80);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          // When the low byte is a backslash, both chars inserted after the lead byte are
          // backslashes, so those two calls can be swapped. The lead byte must still be inserted
          // before them or it would end up first. Example: 0x805c yields backslash, backslash,
          // (char)0x80.
          case 0x805c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x80);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          // A zero low byte is written as the letter '0', so 0x8100 becomes backslash, '0',
          // (char)0x81. The zero itself is never inserted into buf.
          case 0x8100:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x810a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x810d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x811a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8122:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8127:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x815c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x81);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          // Each group of cases below shares one lead byte, and that byte is the only thing that
          // changes between groups. 0x82 here gives backslash, letter, (char)0x82. Adding a lead
          // byte means adding another group with the same four steps in the same order.
          case 0x8200:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x820a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x820d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x821a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8222:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8227:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x825c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x82);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8300:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x830a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x830d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x831a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8322:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8327:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x835c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x83);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8400:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x840a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x840d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x841a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8422:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8427:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x845c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x84);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8500:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x850a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x850d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x851a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8522:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8527:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x855c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x85);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8600:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x860a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x860d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x861a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8622:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8627:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x865c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x86);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8700:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x870a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x870d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x871a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8722:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8727:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x875c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x87);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8800:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x880a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x880d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x881a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8822:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8827:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x885c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x88);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8900:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x890a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x890d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x891a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8922:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8927:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x895c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x89);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8a00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8a0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8a0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8a1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8a22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8a27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8a5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8a);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8b00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8b0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8b0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8b1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8b22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8b27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8b5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8b);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8c00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8c0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8c0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8c1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8c22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8c27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8c5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8c);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8d00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8d0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8d0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8d1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8d22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8d27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8d5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8d);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8e00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8e0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8e0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8e1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8e22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8e27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8e5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8e);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          case 0x8f00:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
          case 0x8f0a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, 'n');
              buf.insert(offset, '\\');
              break;
          case 0x8f0d:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, 'r');
              buf.insert(offset, '\\');
              break;
          case 0x8f1a:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, 'Z');
              buf.insert(offset, '\\');
              break;
          case 0x8f22:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, '\"');
              buf.insert(offset, '\\');
              break;
          case 0x8f27:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, '\'');
              buf.insert(offset, '\\');
              break;
          case 0x8f5c:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x8f);
              buf.insert(offset, '\\');
              buf.insert(offset, '\\');
              break;
          // This is the highest value handled. Any value above it, or below 0x800a, matches no
          // case and returns with buf unchanged. 0x9000 gives backslash, '0', (char)0x90, and the
          // buffer grows by two like every other case.
          case 0x9000:
              buf.deleteCharAt(offset);
              buf.insert(offset, (char)0x90);
              buf.insert(offset, '0');
              buf.insert(offset, '\\');
              break;
      } /* switch */
    }/* escape9000 */

}
