/*
 * Buffers loggable records in a fixed-size ring and forwards them to a target Handler. A flush
 * happens when a record at or above pushLevel arrives, when publishToTarget is called, or when
 * traceToFile is switched on. With traceToFile set, records skip the ring and go straight to the
 * target. nextFree and wrapped describe the ring and are only changed inside synchronized methods.
 * Every non-null record is also passed to P8LogManager for a possible system dump.
 */
package com.ibm.p8.utilities.log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * P8 Memory Handler which stores log records and pushes them to a target Handler when a record of at least
 * <tt>pushLevel</tt> is published.
 * <p>
 * Provides circular buffer logging of qualified log records and will dump out the log contents to a specified <tt>Handler</tt> when requested or when a
 * trigger is reached.
 */
public class P8MemoryHandler extends Handler implements NoFormatOnFly {

	/**
	 * Used only when a non-positive size gets past the assertion, that is, when assertions are
	 * disabled.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 10000;
	private LogRecord[] logBuffer;
	/**
	 * Index of the slot the next record goes into; always kept in [0, length) by the modulo step.
	 */
	private int nextFree;
	/**
	 * True once the last slot has been written, meaning the slots from nextFree onward hold the
	 * oldest records.
	 */
	private boolean wrapped = false;
	private Handler targetHandler;
	private Level pushLevel;
	private boolean traceToFile;

	/**
	 * Create new circular buffer log handler which dumps all its unformatted data to specific target handler.
	 * 
	 * @param target
	 *            use to store output
	 * @param size
	 *            number of log records
	 * @param pushLevel
	 *            if log has level >= pushLevel and is loggable, dump will be triggered.
	 */
	public P8MemoryHandler(Handler target, int size, Level pushLevel) {
		assert (target != null);
		assert (size > 0);
		this.targetHandler = target;
		// Fallback for callers running without assertions.
		if (size <= 0) {
			size = DEFAULT_BUFFER_SIZE;
		}
		this.logBuffer = new LogRecord[size];
		this.nextFree = 0;
		this.wrapped = false;
		this.pushLevel = pushLevel;

	}

	@Override
	public synchronized void publish(LogRecord record) {
		assert (record != null);
		if (record != null) {

			Level level = record.getLevel();
			// Handler.isLoggable applies this handler's level and filter.
			if (isLoggable(record)) {
				if (!traceToFile) {
					this.logBuffer[this.nextFree] = record;
					// Turns true when the last slot is written and stays true until
					// publishToTarget resets it.
					this.wrapped = this.wrapped ? this.wrapped : (this.nextFree == this.logBuffer.length - 1);
					this.nextFree = (this.nextFree + 1) % this.logBuffer.length;
					// The current record is stored before the check, so it is included in the dump
					// it triggers.
					if (level.intValue() >= this.pushLevel.intValue()) {
						publishToTarget();
					}
				} else if (this.targetHandler != null) { // not buffer, but redirect into target
					// In direct mode pushLevel is ignored and nothing is buffered.
					this.targetHandler.publish(record);
				}
			}
			// let the log manager decide whether this level requires a system dump
			P8LogManager._instance.systemDump(level);
		}
	}

	/**
	 * Push all buffered records to the target <tt>Handler</tt>. The buffer is then cleared.
	 */
	public synchronized void publishToTarget() {
		if (this.nextFree == 0 && !this.wrapped) {
			// we're already clear
			return;
		}

		// Wrapped case, oldest first. With size 3 and four records, slots 0 to 2 fill, then the
		// fourth overwrites slot 0 and nextFree becomes 1. The dump publishes slots 1 and 2, then
		// slot 0.
		if (this.wrapped) {
			// start log output at the pointer. Read until end of buffer
			for (int i = this.nextFree; i < this.logBuffer.length; i++) {
				this.targetHandler.publish(this.logBuffer[i]);
			}
		}
		// read up to pointer
		for (int i = 0; i < this.nextFree; i++) {
			this.targetHandler.publish(this.logBuffer[i]);
		}
		// and clean up;
		this.nextFree = 0;
		// Only the indices reset; old references stay in the array until overwritten.
		this.wrapped = false;
		this.targetHandler.flush();
	}

	public boolean isTraceToFile() {
		return this.traceToFile;
	}

	public void setTraceToFile(boolean traceToFile) {
		this.traceToFile = traceToFile;
		if (traceToFile) {
			// Buffered records are drained first, so they reach the target ahead of directly
			// published ones.
			publishToTarget();
		}
	}

	@Override
	public void close() {
		// Buffered records are not pushed here; only the target is closed.
		this.targetHandler.close();
	}

	@Override
	public void flush() {
		this.targetHandler.flush();
	}

	public Handler getTargetHandler() {
		return this.targetHandler;
	}

	public void setTargetHandler(Handler targetHandler) {
		this.targetHandler = targetHandler;
	}
}
