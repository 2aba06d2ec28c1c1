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

	/**
	 * Holds one static helper that rewrites a single position of a caller's StringBuffer in place. No
	 * state is kept between calls, so the buffer passed in is the only thing a call changes.
	 */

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



	// The low byte of c picks the escape letter, the high byte is the character
	// written after it; the character at i becomes a backslash sequence.
	private static void escape4000(StringBuffer buf, int i, int c) {
		// Matched keys: high bytes 0x30 through 0x3f with low bytes 0x0a, 0x0d, 0x1a, 0x22, 0x27
		// and 0x5c; low byte 0x00 with high bytes 0x31 through 0x40. Any other c falls through,
		// leaving buf untouched, and i is then never checked. A match turns one character into
		// three, so buf grows by two. A caller walking buf must resume at i + 3 or it will reach
		// the inserted backslash and escape characters written here.
		switch (c) {
		// Example: buf "a'b", i = 1, c = 0x300a. The quote is removed and backslash, 'n', '0' are
		// written in its place, giving the five characters a, \, n, 0, b.
		case 0x300a:
			// Removal comes first so that i still points at the character being replaced. For a
			// matched key, an i outside 0 to length - 1 makes this throw
			// StringIndexOutOfBoundsException before anything is inserted, so buf is left as it
			// was.
			buf.deleteCharAt(i);
			// Each insert at i shifts the earlier ones right, so the sequence is built backwards:
			// trailing character first, backslash last. Reordering these three calls reorders the
			// output.
			buf.insert(i, '0');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x300d:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x301a:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3022:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3027:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		// The escape letter for low byte 0x5c is itself a backslash, so two backslashes are
		// inserted. Example: c = 0x305c gives backslash, backslash, '0'.
		case 0x305c:
			buf.deleteCharAt(i);
			buf.insert(i, '0');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// Low byte 0x00 maps to the letter '0', so here '0' is the escape letter and '1' is the
		// trailing character. The result is backslash, '0', '1'. Inserting them in the other order
		// would make it look like a 0x30 key.
		case 0x3100:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x310a:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x310d:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x311a:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3122:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3127:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x315c:
			buf.deleteCharAt(i);
			buf.insert(i, '1');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3200:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x320a:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x320d:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x321a:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3222:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3227:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x325c:
			buf.deleteCharAt(i);
			buf.insert(i, '2');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3300:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x330a:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x330d:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x331a:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3322:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3327:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x335c:
			buf.deleteCharAt(i);
			buf.insert(i, '3');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3400:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x340a:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x340d:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x341a:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3422:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3427:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x345c:
			buf.deleteCharAt(i);
			buf.insert(i, '4');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3500:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x350a:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x350d:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x351a:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3522:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3527:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x355c:
			buf.deleteCharAt(i);
			buf.insert(i, '5');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3600:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x360a:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x360d:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x361a:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3622:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3627:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x365c:
			buf.deleteCharAt(i);
			buf.insert(i, '6');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3700:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x370a:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x370d:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x371a:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3722:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3727:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x375c:
			buf.deleteCharAt(i);
			buf.insert(i, '7');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3800:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x380a:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x380d:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x381a:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3822:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3827:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x385c:
			buf.deleteCharAt(i);
			buf.insert(i, '8');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3900:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x390a:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x390d:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x391a:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3922:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3927:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x395c:
			buf.deleteCharAt(i);
			buf.insert(i, '9');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// From high byte 0x3a onward the trailing character is punctuation rather than a digit
		// (':' through '?', then '@'), because it is always the high byte taken as a character.
		case 0x3a00:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3a0a:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3a0d:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3a1a:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3a22:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3a27:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3a5c:
			buf.deleteCharAt(i);
			buf.insert(i, ':');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3b00:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3b0a:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3b0d:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3b1a:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3b22:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3b27:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3b5c:
			buf.deleteCharAt(i);
			buf.insert(i, ';');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3c00:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3c0a:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3c0d:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3c1a:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3c22:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3c27:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3c5c:
			buf.deleteCharAt(i);
			buf.insert(i, '<');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3d00:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3d0a:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3d0d:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3d1a:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3d22:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3d27:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3d5c:
			buf.deleteCharAt(i);
			buf.insert(i, '=');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3e00:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3e0a:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3e0d:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3e1a:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3e22:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3e27:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3e5c:
			buf.deleteCharAt(i);
			buf.insert(i, '>');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		case 0x3f00:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		case 0x3f0a:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'n');
			buf.insert(i, '\\');
			break;
		case 0x3f0d:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'r');
			buf.insert(i, '\\');
			break;
		case 0x3f1a:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, 'Z');
			buf.insert(i, '\\');
			break;
		case 0x3f22:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '"');
			buf.insert(i, '\\');
			break;
		case 0x3f27:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '\'');
			buf.insert(i, '\\');
			break;
		case 0x3f5c:
			buf.deleteCharAt(i);
			buf.insert(i, '?');
			buf.insert(i, '\\');
			buf.insert(i, '\\');
			break;
		// 0x4000 is the only key with high byte 0x40. Every other 0x40xx value falls through and
		// leaves buf unchanged. Result here: backslash, '0', '@'.
		case 0x4000:
			buf.deleteCharAt(i);
			buf.insert(i, '@');
			buf.insert(i, '0');
			buf.insert(i, '\\');
			break;
		}
	}

	/**
	 * Holds escaping helpers that rewrite a StringBuffer in place. Nothing here allocates a new
	 * buffer, so callers see the change through the buffer they passed in.
	 */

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

	/**
	 * Holds no fields; its only method edits the StringBuffer passed in, in place.
	 */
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

	/**
	 * Escaper edits a caller's StringBuffer in place rather than building a new string, so the caller
	 * sees the changed length and contents in the same buffer afterwards.
	 */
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

	/**
	 * Holds escaping helpers that edit a StringBuffer in place. Every rewrite changes the buffer's
	 * length and shifts all later indexes.
	 */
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

	/**
	 * Rewrites single characters of a StringBuffer in place as a backslash escape followed by a lead
	 * byte. All state lives in the buffer passed in, so the class holds no fields.
	 */
	// ch holds a lead byte in its high byte and the character to escape in its low byte;
	// the character at index becomes a backslash, the escape letter and the lead byte.
	private static void escapea000(StringBuffer buf, int index, int ch) {
		// Any ch that matches no case leaves buf untouched and raises no error. This includes
		// negative values and values above 0xffff. The low byte picks the escape letter: 0x00
		// gives '0', 0x0a gives 'n', 0x0d gives 'r', 0x1a gives 'Z', 0x22 gives '"', 0x27 gives
		// '\'' and 0x5c gives a second backslash. The high byte is written out unchanged as the
		// trailing char.
		switch (ch) {
			case 0x900a:
				// The original character is removed without being read, so the result depends only
				// on ch, and a ch that does not describe that character still overwrites it.
				// deleteCharAt throws StringIndexOutOfBoundsException unless 0 <= index <
				// buf.length(). The inserts alone would accept index == length, but this call does
				// not, so index must point at an existing character.
				buf.deleteCharAt(index);
				// All three inserts go in at the same index, so each one pushes the earlier ones
				// to the right. They must run in reverse of the final order, lead byte first and
				// backslash last. Reordering them would move the lead byte ahead of the escape
				// instead of after it. The cast puts the single char U+0090 in the buffer. It
				// becomes the byte 0x90 only if the buffer is later encoded with a charset that
				// maps it that way.
				buf.insert(index, (char)0x90);
				// 'n' is the letter for low byte 0x0a. The backslash goes in next, at the same
				// index, so it ends up in front of this letter.
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x900d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x901a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9022:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9027:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			// Here the escape letter is itself a backslash, so the two inserts leave two
			// backslashes ahead of the lead byte 0x90, and buf grows by two like every other case.
			case 0x905c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x90);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			// From here on, the cases step through the same low bytes for each lead byte, from
			// 0x91 up to 0x9f. Only the lead byte cast in the first insert changes, and it must
			// equal the high byte of the case value.
			case 0x9100:
				// This group also covers low byte 0x00, which is written as the digit '0' rather
				// than as a NUL char, so the escaped text never holds a raw 0x00 for this lead
				// byte.
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x910a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x910d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x911a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9122:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9127:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x915c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x91);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9200:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x920a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x920d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x921a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9222:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9227:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x925c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x92);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9300:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x930a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x930d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x931a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9322:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9327:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x935c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x93);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9400:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x940a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x940d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x941a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9422:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9427:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x945c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x94);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9500:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x950a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x950d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x951a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9522:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9527:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x955c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x95);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9600:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x960a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x960d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x961a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9622:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9627:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x965c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x96);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9700:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x970a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x970d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x971a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9722:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9727:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x975c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x97);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9800:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x980a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x980d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x981a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9822:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9827:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x985c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x98);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9900:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x990a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x990d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x991a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9922:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9927:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x995c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x99);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9a00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9a0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9a0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9a1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9a22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9a27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9a5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9a);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9b00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9b0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9b0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9b1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9b22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9b27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9b5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9b);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9c00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9c0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9c0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9c1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9c22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9c27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9c5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9c);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9d00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9d0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9d0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9d1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9d22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9d27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9d5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9d);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9e00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9e0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9e0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9e1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9e22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9e27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9e5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9e);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			case 0x9f00:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
			case 0x9f0a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'n');
				buf.insert(index, '\\');
				break;
			case 0x9f0d:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'r');
				buf.insert(index, '\\');
				break;
			case 0x9f1a:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, 'Z');
				buf.insert(index, '\\');
				break;
			case 0x9f22:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '"');
				buf.insert(index, '\\');
				break;
			case 0x9f27:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '\'');
				buf.insert(index, '\\');
				break;
			case 0x9f5c:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0x9f);
				buf.insert(index, '\\');
				buf.insert(index, '\\');
				break;
			// Lead byte 0xa0 is matched here only for low byte 0x00, producing backslash, '0' and
			// the char 0xa0. Any other ch with high byte 0xa0 takes no case and leaves buf as it
			// was.
			case 0xa000:
				buf.deleteCharAt(index);
				buf.insert(index, (char)0xa0);
				buf.insert(index, '0');
				buf.insert(index, '\\');
				break;
		}
	}

	/**
	 * Rewrites packed two-byte values with lead bytes 0xA0 to 0xAF, plus one value with lead 0xB0,
	 * into backslash escapes inside a StringBuffer.
	 */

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

	/**
	 * Holds a single routine that rewrites one character of a caller-owned StringBuffer into a
	 * three-character escape. There is no state, so calls are independent. The buffer is changed in
	 * place and nothing is returned.
	 */


    /**
     * Replaces the character at the given offset with an escape sequence.
     * The high byte of the code is the character written last, the low
     * byte selects the escape letter that follows the backslash.
     */
    private static void escaped000( StringBuffer buf, int offset, int bytecode )
    {
        // Each case label is high * 256 + low. For example, 49162 = 192 * 256 + 10: low byte 10
        // picks 'n', and high byte 192 becomes the trailing char. Within a group the labels step
        // by 256, one per high byte. A code that matches no case falls out of the switch with the
        // buffer left exactly as it was. No exception is raised, and the character at offset is
        // not removed.
        switch( bytecode )
        {
            // Every case uses the same four steps: delete one char at offset, then insert three
            // chars at that same offset. The buffer therefore grows by exactly 2 whenever a case
            // matches. A caller walking the buffer by index must step past all three new chars, or
            // it will reach the inserted backslash or letter and may escape them again.
            case 49162 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        // The letter always sits between the backslash and the high char. A reader
                        // of the result finds the letter at offset + 1 and the high char at offset
                        // + 2.
                        buf.insert( offset ,  'n' );
                        // The backslash goes in last so that it lands at offset itself. After the
                        // call, the char at the original offset is always the backslash for any
                        // matched code.
                        buf.insert( offset , '\\' );
                       // Every case ends in break. Dropping one would run the next case at the
                       // same offset, deleting the backslash just written and inserting a second
                       // escape in its place.
                       break;
            case 49418 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 49674 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 49930 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 50186 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 50442 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 50698 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 50954 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 51210 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 51466 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 51722 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 51978 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 52234 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 52490 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 52746 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            case 53002 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  'n' );
                        buf.insert( offset , '\\' );
                       break;
            // Low byte 13 selects 'r'. 49165 = 192 * 256 + 13 through 53005 = 207 * 256 + 13, with
            // high bytes 192 to 207 written last.
            case 49165 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 49421 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 49677 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 49933 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 50189 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 50445 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 50701 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 50957 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 51213 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 51469 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 51725 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 51981 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 52237 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 52493 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 52749 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            case 53005 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  'r' );
                        buf.insert( offset , '\\' );
                       break;
            // Low byte 26 selects 'Z'. 49178 = 192 * 256 + 26 through 53018 = 207 * 256 + 26.
            case 49178 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 49434 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 49690 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 49946 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 50202 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 50458 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 50714 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 50970 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 51226 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 51482 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 51738 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 51994 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 52250 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 52506 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 52762 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            case 53018 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  'Z' );
                        buf.insert( offset , '\\' );
                       break;
            // Low byte 34 selects a double quote as the escape letter. 49186 = 192 * 256 + 34
            // through 53026 = 207 * 256 + 34.
            case 49186 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 49442 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 49698 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 49954 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 50210 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 50466 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 50722 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 50978 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 51234 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 51490 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 51746 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 52002 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 52258 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 52514 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 52770 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            case 53026 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  '"' );
                        buf.insert( offset , '\\' );
                       break;
            // Low byte 39 selects a single quote as the escape letter. 49191 = 192 * 256 + 39
            // through 53031 = 207 * 256 + 39.
            case 49191 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 49447 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 49703 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 49959 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 50215 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 50471 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 50727 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 50983 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 51239 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 51495 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 51751 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 52007 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 52263 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 52519 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 52775 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            case 53031 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  '\'' );
                        buf.insert( offset , '\\' );
                       break;
            // Low byte 92 writes a second backslash as the escape letter, so the result is two
            // backslashes followed by the high char. 49244 = 192 * 256 + 92 through 53084 = 207 *
            // 256 + 92.
            case 49244 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 192 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 49500 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 49756 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 50012 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 50268 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 50524 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 50780 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 51036 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 51292 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 51548 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 51804 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 52060 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 52316 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 52572 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 52828 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            case 53084 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  '\\' );
                        buf.insert( offset , '\\' );
                       break;
            // The '0' group covers high bytes 193 through 208, one higher than every other group,
            // which covers 192 through 207. 49408 = 193 * 256 + 0 is the first label and 53248 =
            // 208 * 256 + 0 is the last. A code of 192 * 256 + 0 = 49152 has no case here and
            // leaves the buffer unchanged.
            case 49408 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 193 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 49664 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 194 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 49920 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 195 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 50176 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 196 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 50432 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 197 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 50688 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 198 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 50944 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 199 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 51200 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 200 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 51456 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 201 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 51712 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 202 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 51968 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 203 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 52224 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 204 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 52480 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 205 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 52736 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 206 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            case 52992 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 207 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
            // 53248 = 208 * 256 is the only label whose high byte exceeds 207. Its trailing char
            // is (char) 208.
            case 53248 : buf.deleteCharAt( offset  );
                        buf.insert( offset , (char) 208 );
                        buf.insert( offset ,  '0' );
                        buf.insert( offset , '\\' );
                       break;
        }
    }

	/**
	 * Static helpers that rewrite one character of a StringBuffer, in place, into a three-character
	 * backslash sequence.
	 */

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

	/**
	 * Has no fields. The helper below works only on the buffer passed to it and changes that buffer in
	 * place, so every holder of the same StringBuffer sees the edit.
	 */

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

	/**
	 * Escapes a string by walking it from its end and dispatching each character to a range-specific
	 * escape helper.
	 */
    /**
     * A null input throws NullPointerException from the StringBuffer constructor; an empty string
     * comes back empty.
     */
    public static String escape(String in)
    {
        StringBuffer buf = new StringBuffer(in);
        
        // Walking backward lets a helper change buf at or after i without shifting positions not
        // yet visited.
        for(int i = buf.length() - 1; i >= 0; i--)
        {
            // Each UTF-16 unit, including each surrogate half, is dispatched separately.
            int c = buf.charAt(i);
            
            // Thresholds ascend; values 61440 through 65535 reach the last helper.
            if(c < 256)
                escape100(buf, i, c);
            
            else if(c < 4096)
                escape1000(buf, i, c);
            
            else if(c < 8192)
                escape2000(buf, i, c);
            
            else if(c < 12288)
                escape3000(buf, i, c);
            
            else if(c < 16384)
                escape4000(buf, i, c);
            
            else if(c < 20480)
                escape5000(buf, i, c);
            
            else if(c < 24576)
                escape6000(buf, i, c);
            
            else if(c < 28672)
                escape7000(buf, i, c);
            
            else if(c < 32768)
                escape8000(buf, i, c);
            
            else if(c < 36864)
                escape9000(buf, i, c);
            
            else if(c < 40960)
                escapea000(buf, i, c);
            
            else if(c < 45056)
                escapeb000(buf, i, c);
            
            else if(c < 49152)
                escapec000(buf, i, c);
            
            else if(c < 53248)
                escaped000(buf, i, c);
            
            else if(c < 57344)
                escapee000(buf, i, c);
            
            else if(c < 61440)
                escapef000(buf, i, c);
            
            else
                escapeff00(buf, i, c);
        }
        
        return buf.toString();
    }

	/**
	 * Rewrites packed two-byte values 0x500A to 0x6000 as the helpers of the other ranges do: the
	 * low byte is written first, then the high byte, each as its backslash escape where it is one of
	 * NUL, LF, CR, ^Z, the quotes or the backslash, and literally otherwise.
	 */
	private static void escape6000(StringBuffer buf, int offset, int code) {
		escapePacked(buf, offset, code, 0x5000);
	}

	/**
	 * Rewrites packed two-byte values 0xB00A to 0xC000 as escape6000 does for its range.
	 */
	private static void escapec000(StringBuffer buf, int offset, int code) {
		escapePacked(buf, offset, code, 0xB000);
	}

	/**
	 * Rewrites packed two-byte values 0xD00A to 0xE000 as escape6000 does for its range.
	 */
	private static void escapee000(StringBuffer buf, int offset, int code) {
		escapePacked(buf, offset, code, 0xD000);
	}

	/**
	 * Replaces the character at offset with the escaped low byte and high byte of code, when code
	 * lies above base and up to base + 0x1000 and one of its bytes needs escaping.
	 */
	private static void escapePacked(StringBuffer buf, int offset, int code, int base) {
		String low = escapedByte(code & 0xFF);
		String high = escapedByte(code >> 8);
		if (code > base && code <= base + 0x1000 && (low.length() > 1 || high.length() > 1)) {
			buf.replace(offset, offset + 1, low + high);
		}
	}

	/**
	 * Gives the backslash escape of a byte that needs one, or the byte itself as a character.
	 */
	private static String escapedByte(int b) {
		int at = "\0\n\r\u001a\"'\\".indexOf(b);
		return at < 0 ? String.valueOf((char) b) : "\\" + "0nrZ\"'\\".charAt(at);
	}
}
