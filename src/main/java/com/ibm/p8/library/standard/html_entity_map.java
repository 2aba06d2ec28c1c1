package com.ibm.p8.library.standard;

/**
 * Holder for one entity table. The constructor stores the array reference as passed, without
 * copying it.
 */
class html_entity_map {
	public String charset;	// the document charset; some are duplicated with different charsets
	public int start;		// the start value in Unicode character table
	public int end;			// the end value in Unicode character table
	public String[] translated;	// the mapped character codes
	public String name;		// the name of the map table
	public boolean unicode;	// applicable for decode - unicode mapping of the original
	
	public html_entity_map(String charset, int start, int end, String[] translated, String name, boolean unicode) {
		this.charset = charset;
		this.start = start;
		this.end = end;
		this.translated = translated;
		this.name = name;
		this.unicode = unicode;
	}
}
