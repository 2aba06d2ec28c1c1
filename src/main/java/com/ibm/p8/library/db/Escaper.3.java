package com.ibm.p8.library.db;

public class Escaper {

    // Replaces the character at offset with the two bytes packed in value, low byte first,
    // backslash-escaping NUL, newline, carriage return, Ctrl-Z, quotes and backslashes.
    // Values without a case leave the buffer unchanged.
    private static void escape3000(StringBuffer buf, int offset, int value) {
        switch (value) {
            case 0x200A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x200D:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x201A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2022:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2027:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x205C:
                buf.deleteCharAt(offset);
                buf.insert(offset, ' ');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2100:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x210A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x210D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x211A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2122:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2127:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x215C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '!');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2200:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2201:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0001');
                break;
            case 0x2202:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0002');
                break;
            case 0x2203:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0003');
                break;
            case 0x2204:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0004');
                break;
            case 0x2205:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0005');
                break;
            case 0x2206:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0006');
                break;
            case 0x2207:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0007');
                break;
            case 0x2208:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\b');
                break;
            case 0x2209:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\t');
                break;
            case 0x220A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x220B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000b');
                break;
            case 0x220C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\f');
                break;
            case 0x220D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x220E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000e');
                break;
            case 0x220F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000f');
                break;
            case 0x2210:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0010');
                break;
            case 0x2211:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0011');
                break;
            case 0x2212:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0012');
                break;
            case 0x2213:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0013');
                break;
            case 0x2214:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0014');
                break;
            case 0x2215:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0015');
                break;
            case 0x2216:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0016');
                break;
            case 0x2217:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0017');
                break;
            case 0x2218:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0018');
                break;
            case 0x2219:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0019');
                break;
            case 0x221A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x221B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001b');
                break;
            case 0x221C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001c');
                break;
            case 0x221D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001d');
                break;
            case 0x221E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001e');
                break;
            case 0x221F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001f');
                break;
            case 0x2220:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ' ');
                break;
            case 0x2221:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '!');
                break;
            case 0x2222:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2223:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '#');
                break;
            case 0x2224:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '$');
                break;
            case 0x2225:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '%');
                break;
            case 0x2226:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '&');
                break;
            case 0x2227:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2228:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '(');
                break;
            case 0x2229:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ')');
                break;
            case 0x222A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '*');
                break;
            case 0x222B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '+');
                break;
            case 0x222C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ',');
                break;
            case 0x222D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '-');
                break;
            case 0x222E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '.');
                break;
            case 0x222F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '/');
                break;
            case 0x2230:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '0');
                break;
            case 0x2231:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '1');
                break;
            case 0x2232:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '2');
                break;
            case 0x2233:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '3');
                break;
            case 0x2234:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '4');
                break;
            case 0x2235:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '5');
                break;
            case 0x2236:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '6');
                break;
            case 0x2237:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '7');
                break;
            case 0x2238:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '8');
                break;
            case 0x2239:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '9');
                break;
            case 0x223A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ':');
                break;
            case 0x223B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ';');
                break;
            case 0x223C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '<');
                break;
            case 0x223D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '=');
                break;
            case 0x223E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '>');
                break;
            case 0x223F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '?');
                break;
            case 0x2240:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '@');
                break;
            case 0x2241:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'A');
                break;
            case 0x2242:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'B');
                break;
            case 0x2243:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'C');
                break;
            case 0x2244:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'D');
                break;
            case 0x2245:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'E');
                break;
            case 0x2246:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'F');
                break;
            case 0x2247:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'G');
                break;
            case 0x2248:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'H');
                break;
            case 0x2249:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'I');
                break;
            case 0x224A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'J');
                break;
            case 0x224B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'K');
                break;
            case 0x224C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'L');
                break;
            case 0x224D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'M');
                break;
            case 0x224E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'N');
                break;
            case 0x224F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'O');
                break;
            case 0x2250:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'P');
                break;
            case 0x2251:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Q');
                break;
            case 0x2252:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'R');
                break;
            case 0x2253:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'S');
                break;
            case 0x2254:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'T');
                break;
            case 0x2255:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'U');
                break;
            case 0x2256:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'V');
                break;
            case 0x2257:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'W');
                break;
            case 0x2258:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'X');
                break;
            case 0x2259:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Y');
                break;
            case 0x225A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Z');
                break;
            case 0x225B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '[');
                break;
            case 0x225C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x225D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, ']');
                break;
            case 0x225E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '^');
                break;
            case 0x225F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '_');
                break;
            case 0x2260:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '`');
                break;
            case 0x2261:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'a');
                break;
            case 0x2262:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'b');
                break;
            case 0x2263:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'c');
                break;
            case 0x2264:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'd');
                break;
            case 0x2265:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'e');
                break;
            case 0x2266:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'f');
                break;
            case 0x2267:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'g');
                break;
            case 0x2268:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'h');
                break;
            case 0x2269:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'i');
                break;
            case 0x226A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'j');
                break;
            case 0x226B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'k');
                break;
            case 0x226C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'l');
                break;
            case 0x226D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'm');
                break;
            case 0x226E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'n');
                break;
            case 0x226F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'o');
                break;
            case 0x2270:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'p');
                break;
            case 0x2271:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'q');
                break;
            case 0x2272:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'r');
                break;
            case 0x2273:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 's');
                break;
            case 0x2274:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 't');
                break;
            case 0x2275:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'u');
                break;
            case 0x2276:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'v');
                break;
            case 0x2277:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'w');
                break;
            case 0x2278:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'x');
                break;
            case 0x2279:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'y');
                break;
            case 0x227A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, 'z');
                break;
            case 0x227B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '{');
                break;
            case 0x227C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '|');
                break;
            case 0x227D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '}');
                break;
            case 0x227E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '~');
                break;
            case 0x227F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u007f');
                break;
            case 0x2280:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0080');
                break;
            case 0x2281:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0081');
                break;
            case 0x2282:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0082');
                break;
            case 0x2283:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0083');
                break;
            case 0x2284:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0084');
                break;
            case 0x2285:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0085');
                break;
            case 0x2286:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0086');
                break;
            case 0x2287:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0087');
                break;
            case 0x2288:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0088');
                break;
            case 0x2289:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0089');
                break;
            case 0x228A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008a');
                break;
            case 0x228B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008b');
                break;
            case 0x228C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008c');
                break;
            case 0x228D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008d');
                break;
            case 0x228E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008e');
                break;
            case 0x228F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008f');
                break;
            case 0x2290:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0090');
                break;
            case 0x2291:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0091');
                break;
            case 0x2292:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0092');
                break;
            case 0x2293:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0093');
                break;
            case 0x2294:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0094');
                break;
            case 0x2295:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0095');
                break;
            case 0x2296:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0096');
                break;
            case 0x2297:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0097');
                break;
            case 0x2298:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0098');
                break;
            case 0x2299:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0099');
                break;
            case 0x229A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009a');
                break;
            case 0x229B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009b');
                break;
            case 0x229C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009c');
                break;
            case 0x229D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009d');
                break;
            case 0x229E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009e');
                break;
            case 0x229F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009f');
                break;
            case 0x22A0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a0');
                break;
            case 0x22A1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a1');
                break;
            case 0x22A2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a2');
                break;
            case 0x22A3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a3');
                break;
            case 0x22A4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a4');
                break;
            case 0x22A5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a5');
                break;
            case 0x22A6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a6');
                break;
            case 0x22A7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a7');
                break;
            case 0x22A8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a8');
                break;
            case 0x22A9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a9');
                break;
            case 0x22AA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00aa');
                break;
            case 0x22AB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ab');
                break;
            case 0x22AC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ac');
                break;
            case 0x22AD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ad');
                break;
            case 0x22AE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ae');
                break;
            case 0x22AF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00af');
                break;
            case 0x22B0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b0');
                break;
            case 0x22B1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b1');
                break;
            case 0x22B2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b2');
                break;
            case 0x22B3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b3');
                break;
            case 0x22B4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b4');
                break;
            case 0x22B5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b5');
                break;
            case 0x22B6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b6');
                break;
            case 0x22B7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b7');
                break;
            case 0x22B8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b8');
                break;
            case 0x22B9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b9');
                break;
            case 0x22BA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ba');
                break;
            case 0x22BB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bb');
                break;
            case 0x22BC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bc');
                break;
            case 0x22BD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bd');
                break;
            case 0x22BE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00be');
                break;
            case 0x22BF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bf');
                break;
            case 0x22C0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c0');
                break;
            case 0x22C1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c1');
                break;
            case 0x22C2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c2');
                break;
            case 0x22C3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c3');
                break;
            case 0x22C4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c4');
                break;
            case 0x22C5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c5');
                break;
            case 0x22C6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c6');
                break;
            case 0x22C7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c7');
                break;
            case 0x22C8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c8');
                break;
            case 0x22C9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c9');
                break;
            case 0x22CA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ca');
                break;
            case 0x22CB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cb');
                break;
            case 0x22CC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cc');
                break;
            case 0x22CD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cd');
                break;
            case 0x22CE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ce');
                break;
            case 0x22CF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cf');
                break;
            case 0x22D0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d0');
                break;
            case 0x22D1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d1');
                break;
            case 0x22D2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d2');
                break;
            case 0x22D3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d3');
                break;
            case 0x22D4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d4');
                break;
            case 0x22D5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d5');
                break;
            case 0x22D6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d6');
                break;
            case 0x22D7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d7');
                break;
            case 0x22D8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d8');
                break;
            case 0x22D9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d9');
                break;
            case 0x22DA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00da');
                break;
            case 0x22DB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00db');
                break;
            case 0x22DC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00dc');
                break;
            case 0x22DD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00dd');
                break;
            case 0x22DE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00de');
                break;
            case 0x22DF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00df');
                break;
            case 0x22E0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e0');
                break;
            case 0x22E1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e1');
                break;
            case 0x22E2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e2');
                break;
            case 0x22E3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e3');
                break;
            case 0x22E4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e4');
                break;
            case 0x22E5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e5');
                break;
            case 0x22E6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e6');
                break;
            case 0x22E7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e7');
                break;
            case 0x22E8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e8');
                break;
            case 0x22E9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e9');
                break;
            case 0x22EA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ea');
                break;
            case 0x22EB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00eb');
                break;
            case 0x22EC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ec');
                break;
            case 0x22ED:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ed');
                break;
            case 0x22EE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ee');
                break;
            case 0x22EF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ef');
                break;
            case 0x22F0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f0');
                break;
            case 0x22F1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f1');
                break;
            case 0x22F2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f2');
                break;
            case 0x22F3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f3');
                break;
            case 0x22F4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f4');
                break;
            case 0x22F5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f5');
                break;
            case 0x22F6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f6');
                break;
            case 0x22F7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f7');
                break;
            case 0x22F8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f8');
                break;
            case 0x22F9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f9');
                break;
            case 0x22FA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fa');
                break;
            case 0x22FB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fb');
                break;
            case 0x22FC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fc');
                break;
            case 0x22FD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fd');
                break;
            case 0x22FE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fe');
                break;
            case 0x22FF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ff');
                break;
            case 0x2300:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x230A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x230D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x231A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2322:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2327:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x235C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '#');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2400:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x240A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x240D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x241A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2422:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2427:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x245C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '$');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2500:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x250A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x250D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x251A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2522:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2527:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x255C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '%');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2600:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x260A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x260D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x261A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2622:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2627:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x265C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '&');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2700:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2701:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0001');
                break;
            case 0x2702:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0002');
                break;
            case 0x2703:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0003');
                break;
            case 0x2704:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0004');
                break;
            case 0x2705:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0005');
                break;
            case 0x2706:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0006');
                break;
            case 0x2707:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0007');
                break;
            case 0x2708:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\b');
                break;
            case 0x2709:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\t');
                break;
            case 0x270A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x270B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000b');
                break;
            case 0x270C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\f');
                break;
            case 0x270D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x270E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000e');
                break;
            case 0x270F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u000f');
                break;
            case 0x2710:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0010');
                break;
            case 0x2711:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0011');
                break;
            case 0x2712:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0012');
                break;
            case 0x2713:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0013');
                break;
            case 0x2714:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0014');
                break;
            case 0x2715:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0015');
                break;
            case 0x2716:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0016');
                break;
            case 0x2717:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0017');
                break;
            case 0x2718:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0018');
                break;
            case 0x2719:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0019');
                break;
            case 0x271A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x271B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001b');
                break;
            case 0x271C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001c');
                break;
            case 0x271D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001d');
                break;
            case 0x271E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001e');
                break;
            case 0x271F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u001f');
                break;
            case 0x2720:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ' ');
                break;
            case 0x2721:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '!');
                break;
            case 0x2722:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2723:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '#');
                break;
            case 0x2724:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '$');
                break;
            case 0x2725:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '%');
                break;
            case 0x2726:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '&');
                break;
            case 0x2727:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2728:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '(');
                break;
            case 0x2729:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ')');
                break;
            case 0x272A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '*');
                break;
            case 0x272B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '+');
                break;
            case 0x272C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ',');
                break;
            case 0x272D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '-');
                break;
            case 0x272E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '.');
                break;
            case 0x272F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '/');
                break;
            case 0x2730:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '0');
                break;
            case 0x2731:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '1');
                break;
            case 0x2732:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '2');
                break;
            case 0x2733:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '3');
                break;
            case 0x2734:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '4');
                break;
            case 0x2735:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '5');
                break;
            case 0x2736:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '6');
                break;
            case 0x2737:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '7');
                break;
            case 0x2738:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '8');
                break;
            case 0x2739:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '9');
                break;
            case 0x273A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ':');
                break;
            case 0x273B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ';');
                break;
            case 0x273C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '<');
                break;
            case 0x273D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '=');
                break;
            case 0x273E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '>');
                break;
            case 0x273F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '?');
                break;
            case 0x2740:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '@');
                break;
            case 0x2741:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'A');
                break;
            case 0x2742:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'B');
                break;
            case 0x2743:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'C');
                break;
            case 0x2744:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'D');
                break;
            case 0x2745:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'E');
                break;
            case 0x2746:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'F');
                break;
            case 0x2747:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'G');
                break;
            case 0x2748:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'H');
                break;
            case 0x2749:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'I');
                break;
            case 0x274A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'J');
                break;
            case 0x274B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'K');
                break;
            case 0x274C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'L');
                break;
            case 0x274D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'M');
                break;
            case 0x274E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'N');
                break;
            case 0x274F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'O');
                break;
            case 0x2750:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'P');
                break;
            case 0x2751:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Q');
                break;
            case 0x2752:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'R');
                break;
            case 0x2753:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'S');
                break;
            case 0x2754:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'T');
                break;
            case 0x2755:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'U');
                break;
            case 0x2756:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'V');
                break;
            case 0x2757:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'W');
                break;
            case 0x2758:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'X');
                break;
            case 0x2759:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Y');
                break;
            case 0x275A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'Z');
                break;
            case 0x275B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '[');
                break;
            case 0x275C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x275D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, ']');
                break;
            case 0x275E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '^');
                break;
            case 0x275F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '_');
                break;
            case 0x2760:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '`');
                break;
            case 0x2761:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'a');
                break;
            case 0x2762:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'b');
                break;
            case 0x2763:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'c');
                break;
            case 0x2764:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'd');
                break;
            case 0x2765:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'e');
                break;
            case 0x2766:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'f');
                break;
            case 0x2767:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'g');
                break;
            case 0x2768:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'h');
                break;
            case 0x2769:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'i');
                break;
            case 0x276A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'j');
                break;
            case 0x276B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'k');
                break;
            case 0x276C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'l');
                break;
            case 0x276D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'm');
                break;
            case 0x276E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'n');
                break;
            case 0x276F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'o');
                break;
            case 0x2770:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'p');
                break;
            case 0x2771:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'q');
                break;
            case 0x2772:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'r');
                break;
            case 0x2773:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 's');
                break;
            case 0x2774:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 't');
                break;
            case 0x2775:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'u');
                break;
            case 0x2776:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'v');
                break;
            case 0x2777:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'w');
                break;
            case 0x2778:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'x');
                break;
            case 0x2779:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'y');
                break;
            case 0x277A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, 'z');
                break;
            case 0x277B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '{');
                break;
            case 0x277C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '|');
                break;
            case 0x277D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '}');
                break;
            case 0x277E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '~');
                break;
            case 0x277F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u007f');
                break;
            case 0x2780:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0080');
                break;
            case 0x2781:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0081');
                break;
            case 0x2782:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0082');
                break;
            case 0x2783:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0083');
                break;
            case 0x2784:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0084');
                break;
            case 0x2785:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0085');
                break;
            case 0x2786:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0086');
                break;
            case 0x2787:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0087');
                break;
            case 0x2788:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0088');
                break;
            case 0x2789:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0089');
                break;
            case 0x278A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008a');
                break;
            case 0x278B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008b');
                break;
            case 0x278C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008c');
                break;
            case 0x278D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008d');
                break;
            case 0x278E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008e');
                break;
            case 0x278F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u008f');
                break;
            case 0x2790:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0090');
                break;
            case 0x2791:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0091');
                break;
            case 0x2792:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0092');
                break;
            case 0x2793:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0093');
                break;
            case 0x2794:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0094');
                break;
            case 0x2795:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0095');
                break;
            case 0x2796:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0096');
                break;
            case 0x2797:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0097');
                break;
            case 0x2798:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0098');
                break;
            case 0x2799:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u0099');
                break;
            case 0x279A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009a');
                break;
            case 0x279B:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009b');
                break;
            case 0x279C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009c');
                break;
            case 0x279D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009d');
                break;
            case 0x279E:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009e');
                break;
            case 0x279F:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u009f');
                break;
            case 0x27A0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a0');
                break;
            case 0x27A1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a1');
                break;
            case 0x27A2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a2');
                break;
            case 0x27A3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a3');
                break;
            case 0x27A4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a4');
                break;
            case 0x27A5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a5');
                break;
            case 0x27A6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a6');
                break;
            case 0x27A7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a7');
                break;
            case 0x27A8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a8');
                break;
            case 0x27A9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00a9');
                break;
            case 0x27AA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00aa');
                break;
            case 0x27AB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ab');
                break;
            case 0x27AC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ac');
                break;
            case 0x27AD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ad');
                break;
            case 0x27AE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ae');
                break;
            case 0x27AF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00af');
                break;
            case 0x27B0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b0');
                break;
            case 0x27B1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b1');
                break;
            case 0x27B2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b2');
                break;
            case 0x27B3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b3');
                break;
            case 0x27B4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b4');
                break;
            case 0x27B5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b5');
                break;
            case 0x27B6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b6');
                break;
            case 0x27B7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b7');
                break;
            case 0x27B8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b8');
                break;
            case 0x27B9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00b9');
                break;
            case 0x27BA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ba');
                break;
            case 0x27BB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bb');
                break;
            case 0x27BC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bc');
                break;
            case 0x27BD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bd');
                break;
            case 0x27BE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00be');
                break;
            case 0x27BF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00bf');
                break;
            case 0x27C0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c0');
                break;
            case 0x27C1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c1');
                break;
            case 0x27C2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c2');
                break;
            case 0x27C3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c3');
                break;
            case 0x27C4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c4');
                break;
            case 0x27C5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c5');
                break;
            case 0x27C6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c6');
                break;
            case 0x27C7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c7');
                break;
            case 0x27C8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c8');
                break;
            case 0x27C9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00c9');
                break;
            case 0x27CA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ca');
                break;
            case 0x27CB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cb');
                break;
            case 0x27CC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cc');
                break;
            case 0x27CD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cd');
                break;
            case 0x27CE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ce');
                break;
            case 0x27CF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00cf');
                break;
            case 0x27D0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d0');
                break;
            case 0x27D1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d1');
                break;
            case 0x27D2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d2');
                break;
            case 0x27D3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d3');
                break;
            case 0x27D4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d4');
                break;
            case 0x27D5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d5');
                break;
            case 0x27D6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d6');
                break;
            case 0x27D7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d7');
                break;
            case 0x27D8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d8');
                break;
            case 0x27D9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00d9');
                break;
            case 0x27DA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00da');
                break;
            case 0x27DB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00db');
                break;
            case 0x27DC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00dc');
                break;
            case 0x27DD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00dd');
                break;
            case 0x27DE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00de');
                break;
            case 0x27DF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00df');
                break;
            case 0x27E0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e0');
                break;
            case 0x27E1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e1');
                break;
            case 0x27E2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e2');
                break;
            case 0x27E3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e3');
                break;
            case 0x27E4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e4');
                break;
            case 0x27E5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e5');
                break;
            case 0x27E6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e6');
                break;
            case 0x27E7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e7');
                break;
            case 0x27E8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e8');
                break;
            case 0x27E9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00e9');
                break;
            case 0x27EA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ea');
                break;
            case 0x27EB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00eb');
                break;
            case 0x27EC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ec');
                break;
            case 0x27ED:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ed');
                break;
            case 0x27EE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ee');
                break;
            case 0x27EF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ef');
                break;
            case 0x27F0:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f0');
                break;
            case 0x27F1:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f1');
                break;
            case 0x27F2:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f2');
                break;
            case 0x27F3:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f3');
                break;
            case 0x27F4:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f4');
                break;
            case 0x27F5:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f5');
                break;
            case 0x27F6:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f6');
                break;
            case 0x27F7:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f7');
                break;
            case 0x27F8:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f8');
                break;
            case 0x27F9:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00f9');
                break;
            case 0x27FA:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fa');
                break;
            case 0x27FB:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fb');
                break;
            case 0x27FC:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fc');
                break;
            case 0x27FD:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fd');
                break;
            case 0x27FE:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00fe');
                break;
            case 0x27FF:
                buf.deleteCharAt(offset);
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                buf.insert(offset, '\u00ff');
                break;
            case 0x2800:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x280A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x280D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x281A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2822:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2827:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x285C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '(');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2900:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x290A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x290D:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x291A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2922:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2927:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x295C:
                buf.deleteCharAt(offset);
                buf.insert(offset, ')');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2A00:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2A0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2A0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2A1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2A22:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2A27:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2A5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '*');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2B00:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2B0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2B0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2B1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2B22:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2B27:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2B5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '+');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2C00:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2C0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2C0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2C1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2C22:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2C27:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2C5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, ',');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2D00:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2D0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2D0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2D1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2D22:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2D27:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2D5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '-');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2E00:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2E0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2E0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2E1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2E22:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2E27:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2E5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '.');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x2F00:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
            case 0x2F0A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, 'n');
                buf.insert(offset, '\\');
                break;
            case 0x2F0D:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, 'r');
                buf.insert(offset, '\\');
                break;
            case 0x2F1A:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, 'Z');
                buf.insert(offset, '\\');
                break;
            case 0x2F22:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, '"');
                buf.insert(offset, '\\');
                break;
            case 0x2F27:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, '\'');
                buf.insert(offset, '\\');
                break;
            case 0x2F5C:
                buf.deleteCharAt(offset);
                buf.insert(offset, '/');
                buf.insert(offset, '\\');
                buf.insert(offset, '\\');
                break;
            case 0x3000:
                buf.deleteCharAt(offset);
                buf.insert(offset, '0');
                buf.insert(offset, '0');
                buf.insert(offset, '\\');
                break;
        }
    }
}
