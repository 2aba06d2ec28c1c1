package com.ibm.p8.library.db;

public class Escaper {
    private Escaper() {
    }
	/**
	 * Replaces the character at offset with the escape sequence chosen by the given value.
	 */
	private static void escape100(final StringBuffer buf, final int offset, final int ch) {
	    switch(ch) {
	    	case 0:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 10:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 13:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 26:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 34:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 39:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 92:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    }
	}
	/**
	 * Replaces the character at offset with the escape sequence chosen by the given value.
	 */
	private static void escape1000(final StringBuffer buf, final int offset, final int ch) {
	    switch(ch) {
	    	case 256:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 266:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 269:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 282:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 290:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 295:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 348:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0001');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 512:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 522:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 525:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 538:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 546:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 551:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 604:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0002');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 768:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 778:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 781:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 794:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 802:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 807:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 860:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0003');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 1024:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 1034:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 1037:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 1050:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 1058:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 1063:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 1116:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0004');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 1280:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 1290:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 1293:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 1306:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 1314:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 1319:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 1372:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0005');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 1536:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 1546:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 1549:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 1562:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 1570:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 1575:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 1628:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0006');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 1792:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 1802:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 1805:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 1818:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 1826:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 1831:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 1884:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0007');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 2048:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 2058:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 2061:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 2074:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 2082:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 2087:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 2140:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0008');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 2304:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 2314:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 2317:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 2330:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 2338:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 2343:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 2396:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0009');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 2560:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 2561:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0001');
		        break;
	    	case 2562:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0002');
		        break;
	    	case 2563:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0003');
		        break;
	    	case 2564:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0004');
		        break;
	    	case 2565:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0005');
		        break;
	    	case 2566:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0006');
		        break;
	    	case 2567:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0007');
		        break;
	    	case 2568:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0008');
		        break;
	    	case 2569:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0009');
		        break;
	    	case 2570:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 2571:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000b');
		        break;
	    	case 2572:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000c');
		        break;
	    	case 2573:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 2574:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000e');
		        break;
	    	case 2575:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000f');
		        break;
	    	case 2576:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0010');
		        break;
	    	case 2577:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0011');
		        break;
	    	case 2578:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0012');
		        break;
	    	case 2579:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0013');
		        break;
	    	case 2580:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0014');
		        break;
	    	case 2581:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0015');
		        break;
	    	case 2582:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0016');
		        break;
	    	case 2583:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0017');
		        break;
	    	case 2584:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0018');
		        break;
	    	case 2585:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0019');
		        break;
	    	case 2586:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 2587:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001b');
		        break;
	    	case 2588:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001c');
		        break;
	    	case 2589:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001d');
		        break;
	    	case 2590:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001e');
		        break;
	    	case 2591:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001f');
		        break;
	    	case 2592:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ' ');
		        break;
	    	case 2593:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '!');
		        break;
	    	case 2594:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 2595:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '#');
		        break;
	    	case 2596:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '$');
		        break;
	    	case 2597:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '%');
		        break;
	    	case 2598:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '&');
		        break;
	    	case 2599:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 2600:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '(');
		        break;
	    	case 2601:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ')');
		        break;
	    	case 2602:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '*');
		        break;
	    	case 2603:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '+');
		        break;
	    	case 2604:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ',');
		        break;
	    	case 2605:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '-');
		        break;
	    	case 2606:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '.');
		        break;
	    	case 2607:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '/');
		        break;
	    	case 2608:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '0');
		        break;
	    	case 2609:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '1');
		        break;
	    	case 2610:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '2');
		        break;
	    	case 2611:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '3');
		        break;
	    	case 2612:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '4');
		        break;
	    	case 2613:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '5');
		        break;
	    	case 2614:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '6');
		        break;
	    	case 2615:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '7');
		        break;
	    	case 2616:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '8');
		        break;
	    	case 2617:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '9');
		        break;
	    	case 2618:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ':');
		        break;
	    	case 2619:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ';');
		        break;
	    	case 2620:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '<');
		        break;
	    	case 2621:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '=');
		        break;
	    	case 2622:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '>');
		        break;
	    	case 2623:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '?');
		        break;
	    	case 2624:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '@');
		        break;
	    	case 2625:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'A');
		        break;
	    	case 2626:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'B');
		        break;
	    	case 2627:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'C');
		        break;
	    	case 2628:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'D');
		        break;
	    	case 2629:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'E');
		        break;
	    	case 2630:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'F');
		        break;
	    	case 2631:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'G');
		        break;
	    	case 2632:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'H');
		        break;
	    	case 2633:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'I');
		        break;
	    	case 2634:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'J');
		        break;
	    	case 2635:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'K');
		        break;
	    	case 2636:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'L');
		        break;
	    	case 2637:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'M');
		        break;
	    	case 2638:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'N');
		        break;
	    	case 2639:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'O');
		        break;
	    	case 2640:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'P');
		        break;
	    	case 2641:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Q');
		        break;
	    	case 2642:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'R');
		        break;
	    	case 2643:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'S');
		        break;
	    	case 2644:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'T');
		        break;
	    	case 2645:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'U');
		        break;
	    	case 2646:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'V');
		        break;
	    	case 2647:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'W');
		        break;
	    	case 2648:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'X');
		        break;
	    	case 2649:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Y');
		        break;
	    	case 2650:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Z');
		        break;
	    	case 2651:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '[');
		        break;
	    	case 2652:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 2653:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ']');
		        break;
	    	case 2654:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '^');
		        break;
	    	case 2655:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '_');
		        break;
	    	case 2656:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '`');
		        break;
	    	case 2657:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'a');
		        break;
	    	case 2658:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'b');
		        break;
	    	case 2659:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'c');
		        break;
	    	case 2660:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'd');
		        break;
	    	case 2661:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'e');
		        break;
	    	case 2662:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'f');
		        break;
	    	case 2663:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'g');
		        break;
	    	case 2664:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'h');
		        break;
	    	case 2665:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'i');
		        break;
	    	case 2666:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'j');
		        break;
	    	case 2667:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'k');
		        break;
	    	case 2668:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'l');
		        break;
	    	case 2669:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'm');
		        break;
	    	case 2670:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'n');
		        break;
	    	case 2671:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'o');
		        break;
	    	case 2672:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'p');
		        break;
	    	case 2673:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'q');
		        break;
	    	case 2674:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'r');
		        break;
	    	case 2675:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 's');
		        break;
	    	case 2676:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 't');
		        break;
	    	case 2677:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'u');
		        break;
	    	case 2678:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'v');
		        break;
	    	case 2679:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'w');
		        break;
	    	case 2680:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'x');
		        break;
	    	case 2681:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'y');
		        break;
	    	case 2682:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'z');
		        break;
	    	case 2683:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '{');
		        break;
	    	case 2684:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '|');
		        break;
	    	case 2685:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '}');
		        break;
	    	case 2686:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '~');
		        break;
	    	case 2687:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u007f');
		        break;
	    	case 2688:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0080');
		        break;
	    	case 2689:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0081');
		        break;
	    	case 2690:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0082');
		        break;
	    	case 2691:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0083');
		        break;
	    	case 2692:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0084');
		        break;
	    	case 2693:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0085');
		        break;
	    	case 2694:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0086');
		        break;
	    	case 2695:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0087');
		        break;
	    	case 2696:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0088');
		        break;
	    	case 2697:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0089');
		        break;
	    	case 2698:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008a');
		        break;
	    	case 2699:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008b');
		        break;
	    	case 2700:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008c');
		        break;
	    	case 2701:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008d');
		        break;
	    	case 2702:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008e');
		        break;
	    	case 2703:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008f');
		        break;
	    	case 2704:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0090');
		        break;
	    	case 2705:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0091');
		        break;
	    	case 2706:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0092');
		        break;
	    	case 2707:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0093');
		        break;
	    	case 2708:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0094');
		        break;
	    	case 2709:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0095');
		        break;
	    	case 2710:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0096');
		        break;
	    	case 2711:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0097');
		        break;
	    	case 2712:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0098');
		        break;
	    	case 2713:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0099');
		        break;
	    	case 2714:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009a');
		        break;
	    	case 2715:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009b');
		        break;
	    	case 2716:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009c');
		        break;
	    	case 2717:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009d');
		        break;
	    	case 2718:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009e');
		        break;
	    	case 2719:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009f');
		        break;
	    	case 2720:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a0');
		        break;
	    	case 2721:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a1');
		        break;
	    	case 2722:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a2');
		        break;
	    	case 2723:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a3');
		        break;
	    	case 2724:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a4');
		        break;
	    	case 2725:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a5');
		        break;
	    	case 2726:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a6');
		        break;
	    	case 2727:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a7');
		        break;
	    	case 2728:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a8');
		        break;
	    	case 2729:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a9');
		        break;
	    	case 2730:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00aa');
		        break;
	    	case 2731:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ab');
		        break;
	    	case 2732:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ac');
		        break;
	    	case 2733:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ad');
		        break;
	    	case 2734:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ae');
		        break;
	    	case 2735:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00af');
		        break;
	    	case 2736:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b0');
		        break;
	    	case 2737:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b1');
		        break;
	    	case 2738:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b2');
		        break;
	    	case 2739:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b3');
		        break;
	    	case 2740:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b4');
		        break;
	    	case 2741:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b5');
		        break;
	    	case 2742:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b6');
		        break;
	    	case 2743:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b7');
		        break;
	    	case 2744:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b8');
		        break;
	    	case 2745:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b9');
		        break;
	    	case 2746:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ba');
		        break;
	    	case 2747:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bb');
		        break;
	    	case 2748:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bc');
		        break;
	    	case 2749:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bd');
		        break;
	    	case 2750:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00be');
		        break;
	    	case 2751:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bf');
		        break;
	    	case 2752:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c0');
		        break;
	    	case 2753:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c1');
		        break;
	    	case 2754:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c2');
		        break;
	    	case 2755:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c3');
		        break;
	    	case 2756:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c4');
		        break;
	    	case 2757:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c5');
		        break;
	    	case 2758:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c6');
		        break;
	    	case 2759:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c7');
		        break;
	    	case 2760:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c8');
		        break;
	    	case 2761:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c9');
		        break;
	    	case 2762:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ca');
		        break;
	    	case 2763:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cb');
		        break;
	    	case 2764:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cc');
		        break;
	    	case 2765:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cd');
		        break;
	    	case 2766:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ce');
		        break;
	    	case 2767:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cf');
		        break;
	    	case 2768:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d0');
		        break;
	    	case 2769:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d1');
		        break;
	    	case 2770:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d2');
		        break;
	    	case 2771:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d3');
		        break;
	    	case 2772:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d4');
		        break;
	    	case 2773:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d5');
		        break;
	    	case 2774:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d6');
		        break;
	    	case 2775:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d7');
		        break;
	    	case 2776:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d8');
		        break;
	    	case 2777:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d9');
		        break;
	    	case 2778:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00da');
		        break;
	    	case 2779:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00db');
		        break;
	    	case 2780:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00dc');
		        break;
	    	case 2781:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00dd');
		        break;
	    	case 2782:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00de');
		        break;
	    	case 2783:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00df');
		        break;
	    	case 2784:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e0');
		        break;
	    	case 2785:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e1');
		        break;
	    	case 2786:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e2');
		        break;
	    	case 2787:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e3');
		        break;
	    	case 2788:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e4');
		        break;
	    	case 2789:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e5');
		        break;
	    	case 2790:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e6');
		        break;
	    	case 2791:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e7');
		        break;
	    	case 2792:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e8');
		        break;
	    	case 2793:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e9');
		        break;
	    	case 2794:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ea');
		        break;
	    	case 2795:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00eb');
		        break;
	    	case 2796:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ec');
		        break;
	    	case 2797:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ed');
		        break;
	    	case 2798:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ee');
		        break;
	    	case 2799:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ef');
		        break;
	    	case 2800:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f0');
		        break;
	    	case 2801:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f1');
		        break;
	    	case 2802:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f2');
		        break;
	    	case 2803:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f3');
		        break;
	    	case 2804:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f4');
		        break;
	    	case 2805:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f5');
		        break;
	    	case 2806:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f6');
		        break;
	    	case 2807:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f7');
		        break;
	    	case 2808:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f8');
		        break;
	    	case 2809:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f9');
		        break;
	    	case 2810:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fa');
		        break;
	    	case 2811:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fb');
		        break;
	    	case 2812:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fc');
		        break;
	    	case 2813:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fd');
		        break;
	    	case 2814:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fe');
		        break;
	    	case 2815:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ff');
		        break;
	    	case 2816:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 2826:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 2829:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 2842:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 2850:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 2855:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 2908:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000b');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 3072:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 3082:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 3085:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 3098:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 3106:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 3111:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 3164:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000c');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 3328:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 3329:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0001');
		        break;
	    	case 3330:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0002');
		        break;
	    	case 3331:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0003');
		        break;
	    	case 3332:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0004');
		        break;
	    	case 3333:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0005');
		        break;
	    	case 3334:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0006');
		        break;
	    	case 3335:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0007');
		        break;
	    	case 3336:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0008');
		        break;
	    	case 3337:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0009');
		        break;
	    	case 3338:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 3339:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000b');
		        break;
	    	case 3340:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000c');
		        break;
	    	case 3341:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 3342:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000e');
		        break;
	    	case 3343:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u000f');
		        break;
	    	case 3344:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0010');
		        break;
	    	case 3345:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0011');
		        break;
	    	case 3346:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0012');
		        break;
	    	case 3347:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0013');
		        break;
	    	case 3348:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0014');
		        break;
	    	case 3349:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0015');
		        break;
	    	case 3350:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0016');
		        break;
	    	case 3351:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0017');
		        break;
	    	case 3352:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0018');
		        break;
	    	case 3353:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0019');
		        break;
	    	case 3354:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 3355:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001b');
		        break;
	    	case 3356:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001c');
		        break;
	    	case 3357:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001d');
		        break;
	    	case 3358:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001e');
		        break;
	    	case 3359:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u001f');
		        break;
	    	case 3360:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ' ');
		        break;
	    	case 3361:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '!');
		        break;
	    	case 3362:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 3363:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '#');
		        break;
	    	case 3364:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '$');
		        break;
	    	case 3365:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '%');
		        break;
	    	case 3366:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '&');
		        break;
	    	case 3367:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 3368:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '(');
		        break;
	    	case 3369:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ')');
		        break;
	    	case 3370:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '*');
		        break;
	    	case 3371:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '+');
		        break;
	    	case 3372:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ',');
		        break;
	    	case 3373:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '-');
		        break;
	    	case 3374:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '.');
		        break;
	    	case 3375:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '/');
		        break;
	    	case 3376:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '0');
		        break;
	    	case 3377:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '1');
		        break;
	    	case 3378:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '2');
		        break;
	    	case 3379:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '3');
		        break;
	    	case 3380:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '4');
		        break;
	    	case 3381:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '5');
		        break;
	    	case 3382:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '6');
		        break;
	    	case 3383:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '7');
		        break;
	    	case 3384:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '8');
		        break;
	    	case 3385:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '9');
		        break;
	    	case 3386:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ':');
		        break;
	    	case 3387:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ';');
		        break;
	    	case 3388:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '<');
		        break;
	    	case 3389:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '=');
		        break;
	    	case 3390:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '>');
		        break;
	    	case 3391:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '?');
		        break;
	    	case 3392:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '@');
		        break;
	    	case 3393:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'A');
		        break;
	    	case 3394:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'B');
		        break;
	    	case 3395:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'C');
		        break;
	    	case 3396:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'D');
		        break;
	    	case 3397:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'E');
		        break;
	    	case 3398:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'F');
		        break;
	    	case 3399:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'G');
		        break;
	    	case 3400:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'H');
		        break;
	    	case 3401:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'I');
		        break;
	    	case 3402:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'J');
		        break;
	    	case 3403:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'K');
		        break;
	    	case 3404:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'L');
		        break;
	    	case 3405:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'M');
		        break;
	    	case 3406:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'N');
		        break;
	    	case 3407:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'O');
		        break;
	    	case 3408:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'P');
		        break;
	    	case 3409:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Q');
		        break;
	    	case 3410:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'R');
		        break;
	    	case 3411:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'S');
		        break;
	    	case 3412:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'T');
		        break;
	    	case 3413:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'U');
		        break;
	    	case 3414:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'V');
		        break;
	    	case 3415:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'W');
		        break;
	    	case 3416:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'X');
		        break;
	    	case 3417:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Y');
		        break;
	    	case 3418:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'Z');
		        break;
	    	case 3419:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '[');
		        break;
	    	case 3420:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 3421:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, ']');
		        break;
	    	case 3422:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '^');
		        break;
	    	case 3423:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '_');
		        break;
	    	case 3424:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '`');
		        break;
	    	case 3425:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'a');
		        break;
	    	case 3426:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'b');
		        break;
	    	case 3427:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'c');
		        break;
	    	case 3428:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'd');
		        break;
	    	case 3429:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'e');
		        break;
	    	case 3430:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'f');
		        break;
	    	case 3431:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'g');
		        break;
	    	case 3432:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'h');
		        break;
	    	case 3433:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'i');
		        break;
	    	case 3434:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'j');
		        break;
	    	case 3435:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'k');
		        break;
	    	case 3436:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'l');
		        break;
	    	case 3437:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'm');
		        break;
	    	case 3438:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'n');
		        break;
	    	case 3439:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'o');
		        break;
	    	case 3440:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'p');
		        break;
	    	case 3441:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'q');
		        break;
	    	case 3442:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'r');
		        break;
	    	case 3443:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 's');
		        break;
	    	case 3444:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 't');
		        break;
	    	case 3445:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'u');
		        break;
	    	case 3446:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'v');
		        break;
	    	case 3447:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'w');
		        break;
	    	case 3448:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'x');
		        break;
	    	case 3449:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'y');
		        break;
	    	case 3450:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, 'z');
		        break;
	    	case 3451:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '{');
		        break;
	    	case 3452:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '|');
		        break;
	    	case 3453:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '}');
		        break;
	    	case 3454:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '~');
		        break;
	    	case 3455:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u007f');
		        break;
	    	case 3456:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0080');
		        break;
	    	case 3457:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0081');
		        break;
	    	case 3458:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0082');
		        break;
	    	case 3459:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0083');
		        break;
	    	case 3460:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0084');
		        break;
	    	case 3461:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0085');
		        break;
	    	case 3462:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0086');
		        break;
	    	case 3463:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0087');
		        break;
	    	case 3464:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0088');
		        break;
	    	case 3465:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0089');
		        break;
	    	case 3466:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008a');
		        break;
	    	case 3467:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008b');
		        break;
	    	case 3468:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008c');
		        break;
	    	case 3469:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008d');
		        break;
	    	case 3470:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008e');
		        break;
	    	case 3471:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u008f');
		        break;
	    	case 3472:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0090');
		        break;
	    	case 3473:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0091');
		        break;
	    	case 3474:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0092');
		        break;
	    	case 3475:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0093');
		        break;
	    	case 3476:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0094');
		        break;
	    	case 3477:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0095');
		        break;
	    	case 3478:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0096');
		        break;
	    	case 3479:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0097');
		        break;
	    	case 3480:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0098');
		        break;
	    	case 3481:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u0099');
		        break;
	    	case 3482:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009a');
		        break;
	    	case 3483:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009b');
		        break;
	    	case 3484:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009c');
		        break;
	    	case 3485:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009d');
		        break;
	    	case 3486:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009e');
		        break;
	    	case 3487:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u009f');
		        break;
	    	case 3488:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a0');
		        break;
	    	case 3489:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a1');
		        break;
	    	case 3490:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a2');
		        break;
	    	case 3491:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a3');
		        break;
	    	case 3492:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a4');
		        break;
	    	case 3493:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a5');
		        break;
	    	case 3494:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a6');
		        break;
	    	case 3495:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a7');
		        break;
	    	case 3496:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a8');
		        break;
	    	case 3497:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00a9');
		        break;
	    	case 3498:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00aa');
		        break;
	    	case 3499:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ab');
		        break;
	    	case 3500:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ac');
		        break;
	    	case 3501:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ad');
		        break;
	    	case 3502:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ae');
		        break;
	    	case 3503:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00af');
		        break;
	    	case 3504:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b0');
		        break;
	    	case 3505:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b1');
		        break;
	    	case 3506:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b2');
		        break;
	    	case 3507:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b3');
		        break;
	    	case 3508:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b4');
		        break;
	    	case 3509:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b5');
		        break;
	    	case 3510:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b6');
		        break;
	    	case 3511:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b7');
		        break;
	    	case 3512:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b8');
		        break;
	    	case 3513:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00b9');
		        break;
	    	case 3514:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ba');
		        break;
	    	case 3515:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bb');
		        break;
	    	case 3516:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bc');
		        break;
	    	case 3517:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bd');
		        break;
	    	case 3518:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00be');
		        break;
	    	case 3519:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00bf');
		        break;
	    	case 3520:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c0');
		        break;
	    	case 3521:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c1');
		        break;
	    	case 3522:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c2');
		        break;
	    	case 3523:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c3');
		        break;
	    	case 3524:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c4');
		        break;
	    	case 3525:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c5');
		        break;
	    	case 3526:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c6');
		        break;
	    	case 3527:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c7');
		        break;
	    	case 3528:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c8');
		        break;
	    	case 3529:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00c9');
		        break;
	    	case 3530:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ca');
		        break;
	    	case 3531:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cb');
		        break;
	    	case 3532:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cc');
		        break;
	    	case 3533:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cd');
		        break;
	    	case 3534:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ce');
		        break;
	    	case 3535:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00cf');
		        break;
	    	case 3536:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d0');
		        break;
	    	case 3537:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d1');
		        break;
	    	case 3538:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d2');
		        break;
	    	case 3539:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d3');
		        break;
	    	case 3540:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d4');
		        break;
	    	case 3541:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d5');
		        break;
	    	case 3542:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d6');
		        break;
	    	case 3543:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d7');
		        break;
	    	case 3544:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d8');
		        break;
	    	case 3545:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00d9');
		        break;
	    	case 3546:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00da');
		        break;
	    	case 3547:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00db');
		        break;
	    	case 3548:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00dc');
		        break;
	    	case 3549:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00dd');
		        break;
	    	case 3550:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00de');
		        break;
	    	case 3551:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00df');
		        break;
	    	case 3552:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e0');
		        break;
	    	case 3553:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e1');
		        break;
	    	case 3554:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e2');
		        break;
	    	case 3555:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e3');
		        break;
	    	case 3556:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e4');
		        break;
	    	case 3557:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e5');
		        break;
	    	case 3558:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e6');
		        break;
	    	case 3559:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e7');
		        break;
	    	case 3560:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e8');
		        break;
	    	case 3561:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00e9');
		        break;
	    	case 3562:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ea');
		        break;
	    	case 3563:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00eb');
		        break;
	    	case 3564:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ec');
		        break;
	    	case 3565:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ed');
		        break;
	    	case 3566:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ee');
		        break;
	    	case 3567:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ef');
		        break;
	    	case 3568:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f0');
		        break;
	    	case 3569:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f1');
		        break;
	    	case 3570:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f2');
		        break;
	    	case 3571:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f3');
		        break;
	    	case 3572:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f4');
		        break;
	    	case 3573:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f5');
		        break;
	    	case 3574:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f6');
		        break;
	    	case 3575:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f7');
		        break;
	    	case 3576:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f8');
		        break;
	    	case 3577:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00f9');
		        break;
	    	case 3578:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fa');
		        break;
	    	case 3579:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fb');
		        break;
	    	case 3580:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fc');
		        break;
	    	case 3581:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fd');
		        break;
	    	case 3582:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00fe');
		        break;
	    	case 3583:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\u00ff');
		        break;
	    	case 3584:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 3594:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 3597:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 3610:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 3618:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 3623:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 3676:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000e');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 3840:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    	case 3850:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, 'n');
		        buf.insert(offset, '\\');
		        break;
	    	case 3853:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, 'r');
		        buf.insert(offset, '\\');
		        break;
	    	case 3866:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, 'Z');
		        buf.insert(offset, '\\');
		        break;
	    	case 3874:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, '"');
		        buf.insert(offset, '\\');
		        break;
	    	case 3879:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, '\'');
		        buf.insert(offset, '\\');
		        break;
	    	case 3932:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u000f');
		        buf.insert(offset, '\\');
		        buf.insert(offset, '\\');
		        break;
	    	case 4096:
		        buf.deleteCharAt(offset);
		        buf.insert(offset, '\u0010');
		        buf.insert(offset, '0');
		        buf.insert(offset, '\\');
		        break;
	    }
	}
}
