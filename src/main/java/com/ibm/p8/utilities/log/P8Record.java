/*
 * A LogRecord that also carries a P8Component, which P8Marshaller writes as an ordinal and
 * restores when reading. It is built either from explicit fields or as a copy of an existing
 * record.
 */
package com.ibm.p8.utilities.log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * P8Log Record. Carries the P8 component in addition to the standard record properties.
 * 
 */
public class P8Record extends LogRecord {

	/**
	 * May be null, since neither constructor checks it.
	 */
	private P8Component component;
	private static final long serialVersionUID = 3334817269132509406L;

	public P8Record(P8Component comp, Level level, String key, Object[] inserts) {
		super(level, key);
		assert (key != null);
		this.component = comp;
		this.setParameters(inserts);
	}

	public P8Record(P8Component comp, LogRecord rec) {
		// The super constructor assigns a fresh sequence number, time and thread ID, which the
		// setters below replace with the source record's values.
		super(rec.getLevel(), rec.getMessage());
		this.component = comp;
		this.setParameters(rec.getParameters());
		this.setMillis(rec.getMillis());
		this.setSequenceNumber(rec.getSequenceNumber());
		this.setThreadID(rec.getThreadID());
		this.setThrown(rec.getThrown());
		this.setResourceBundle(rec.getResourceBundle());
		this.setResourceBundleName(rec.getResourceBundleName());
	}

	public P8Component getComponent() {
		return this.component;
	}

}
