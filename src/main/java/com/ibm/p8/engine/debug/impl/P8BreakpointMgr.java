package com.ibm.p8.engine.debug.impl;

import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.debug.DebugHitCondition;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The breakpoint manager contains the list of breakpoints. It is also responsible
 * for determining if a breakpoint has been hit and execution should be suspended.
 */
public class P8BreakpointMgr {
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Debugger);
	private P8DebugProvider dbgProvider;
	/**
	 * Both maps always change together under the lock on breakPoints. The reverse map finds an
	 * existing id by location through LineBreakpoint equals and hashCode.
	 */
	private Map<Integer,Breakpoint> breakPoints = new HashMap<Integer,Breakpoint>();
	private Map<Breakpoint,Integer> breakPointsReverse = new HashMap<Breakpoint,Integer>();
	/**
	 * Static, so one id sequence is shared by every manager instance.
	 */
	private static int idGen = 0;

	/**
	 * Tracks how often its location has been reached and decides from the hit value and hit
	 * condition whether that arrival suspends.
	 */
	abstract private static class Breakpoint {
		private long hitCount = 0;
		private long hitValue = 0;
		private DebugHitCondition hitCondition;

		Breakpoint(long thehitValue, DebugHitCondition thehitCondition) {
			setHitValue(thehitValue);
			setHitCondition(thehitCondition);
		}

		DebugHitCondition getHitCondition() {
			return hitCondition;
		}

		void setHitCondition(DebugHitCondition hitcondition) {
			this.hitCondition = hitcondition;
		}

		long getHitCount() {
			return hitCount;
		}

		long getHitValue() {
			return hitValue;
		}

		void setHitValue(long hitvalue) {
			this.hitValue = hitvalue;
		}

		/**
		 * Determines whether the breakpoint should suspend execution.
		 * @param theProvider The debug provider.
		 * @return True iff the breakpoint is hit and the hit condition is satisfied.
		 */
		abstract boolean shouldSuspend(P8DebugProvider theProvider);

		/**
		 * The hit condition specifies whether the hit value should be
		 * satisified or multiple of.
		 */
		boolean isHitConditionStatisfied() {
			// Counts every arrival, including those where the condition below then answers false.
			hitCount++;

			// A hit value of zero or less, or no condition, suspends on every arrival.
			if (hitValue <= 0 || hitCondition == null || hitCondition == DebugHitCondition.NoCondition)
				return true;

			switch(hitCondition) {
			case Equal: return hitCount == hitValue;
			case GreaterThanOrEqual: return hitCount >= hitValue;
			// With hit value 3, this suspends on the 3rd, 6th, 9th arrival.
			case Multiple: return (hitCount % hitValue) == 0;
			case LessThanOrEqual: return hitCount <= hitValue;
			default:
				assert false;
				return false;
			}
		}
	}

	private static class LineBreakpoint extends Breakpoint {
		private String filename;
		private int lineNo;
		private String conditionalExpression;

		public LineBreakpoint(String infilename, int inlineNo, long hitvalue, DebugHitCondition hitcondition, String expression) {
			super(hitvalue, hitcondition);
			this.filename = infilename;
			this.lineNo = inlineNo;
			this.conditionalExpression = expression;
		}

		/**
		 * Determines whether the breakpoint should suspend execution.
		 * @param theProvider The debug provider.
		 * @return True iff the breakpoint is hit and the hit condition and conditional 
		 * expression (if any) is satisified.
		 */
		public boolean shouldSuspend(P8DebugProvider theProvider) {
			RuntimeInterpreter runtime = theProvider.getRuntime();
			PHPStack stack = runtime.getStack();
			boolean isStopped = false;
			String currentFile = stack.getCurrentFileName();
			if (filenamesEqual(this.filename, currentFile)) {
				if (this.lineNo == stack.getCurrentLineNumber()) {
					// Short-circuit order: the conditional expression is evaluated only when the
					// hit condition passes, while the hit count advances on every arrival at the
					// line.
					isStopped = isHitConditionStatisfied() && isConditionSatisfied(theProvider);
				}
			}
			return isStopped;
		}

		/**
		 * A null or empty expression always passes. A null evaluation result counts as not
		 * satisfied.
		 */
		private boolean isConditionSatisfied(P8DebugProvider theProvider) {
			if (conditionalExpression == null || conditionalExpression.length() == 0)
				return true;

			PHPValue res = theProvider.evaluate(conditionalExpression, true);
			if (res != null)
				return res.getBoolean();
			else
				return false;
		}

		private boolean filenamesEqual(String filename, String currentFile) {
			boolean equals = (filename == null) ? (currentFile==null) : filename.equals(currentFile);
			if (!equals) {
				// Could be windows file names (with case ignored)
				if (filename != null) {
					String trimfilename = filename.trim();
					// A second character of ':' marks a drive-letter path such as "C:\a\B.php".
					// That path then matches "c:/a/b.php", with backslashes mapped to '/' and case
					// ignored.
					if (currentFile != null && trimfilename.substring(1,2).equals(":")) {
						String filenameReplace = filename.replace('\\', '/');
						String currentFileReplace = currentFile.replace('\\', '/');
						equals = filenameReplace.equalsIgnoreCase(currentFileReplace);
					}
				}
			}
			return equals;
		}

		/* Implementation of hashcode.
		 * @see Object.hashCode()
		 */
		public int hashCode() {
			// Only filename and line take part, so breakpoints at the same location are equal
			// whatever their hit value, condition or expression.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((filename == null) ? 0 : filename.hashCode());
			result = prime * result + lineNo;
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			final LineBreakpoint other = (LineBreakpoint) obj;

			if (filename == null) {
				if (other.filename != null)
					return false;
			} else if (!filenamesEqual(this.filename, other.filename))
				return false;
			if (lineNo != other.lineNo)
				return false;
			return true;
		}
	}

	/**
	 * @param prov The debug provider.
	 */
	P8BreakpointMgr(P8DebugProvider prov) {
		this.dbgProvider = prov;
	}

	/**
	 * Add a line breakpoint to the breakpoint list.
	 * @param filename File name
	 * @param lineNo Line number
	 * @param hitValue The hit value
	 * @param hitCondition The hit condition 
	 * @param expression The conditional expression
	 * @return The id of the breakpoint.
	 */
	public int addLineBreakpoint(String filename,
			int lineNo, long hitValue, DebugHitCondition hitCondition, String expression) {
		int nextId = 0;
		synchronized (breakPoints) {
			LineBreakpoint nb = new LineBreakpoint(filename, lineNo, hitValue, hitCondition, expression);
			// When the location already has a breakpoint, its id is reused.
			Integer id = breakPointsReverse.get(nb);
			if (id != null) {
				// Already a breakpoint there.
				nextId = id.intValue();
				if (LOGGER.isLoggable(P8Level.INFO)) {
					Object[] inserts = { Integer.valueOf(nextId), filename, Integer.valueOf(lineNo),
							hitCondition, Long.valueOf(hitValue), expression};
					LOGGER.log(P8Level.INFO,"5596", inserts);
				}
			} else {
				nextId = getNextId();
				if (LOGGER.isLoggable(P8Level.INFO)) {
					Object[] inserts = { Integer.valueOf(nextId), filename, Integer.valueOf(lineNo),
							hitCondition, Long.valueOf(hitValue), expression};
					LOGGER.log(P8Level.INFO,"5597", inserts);
				}
			}
			// The new object replaces any old one under this id, so the hit count restarts at zero
			// and the new hit value, condition and expression apply.
			breakPoints.put(Integer.valueOf(nextId), nb);
			breakPointsReverse.put(nb, Integer.valueOf(nextId));
		}
		return nextId;
	}

	/**
	 * Remove a breakpoint from the breakpoint list.
	 * @param id The id of the breakpoint to remove.
	 * @return true is breakpoint removed, false otherwise.
	 */
	public boolean removeBreakpoint(int id) {
		boolean removed = false;
		synchronized(breakPoints) {
			// An unknown id changes nothing and returns false. The outcome is logged either way.
			if (breakPoints.containsKey(Integer.valueOf(id))) {
				Breakpoint bp = breakPoints.remove(Integer.valueOf(id));
				breakPointsReverse.remove(bp);
				removed = true;
			}
		}
		if (LOGGER.isLoggable(P8Level.INFO)) {
			Object[] inserts = { Integer.valueOf(id), Boolean.valueOf(removed) };
			LOGGER.log(P8Level.INFO,"5598", inserts);
		}
		return removed;
	}

	/**
	 * @return The number of breakpoints in the breakpoint list.
	 */
	public int getBreakpointCount() {
		int count = 0;
		synchronized(breakPoints) {
			count = breakPoints.size();
		}
		return count;
	}

	/**
	 * Remove all breakpoints from the breakpoint list.
	 */
	public void removeAllBreakpoints() {
		synchronized(breakPoints) {
			breakPoints.clear();
			breakPointsReverse.clear();
		}
	}

	/**
	 * Determine whether the current PHP runtime execution state should be
	 * suspended because one or more breakpoints have been hit.
	 * @return true iff execution should suspend.
	 */
	public boolean checkSuspendExecution() {
		boolean isStopped = false;
		synchronized(breakPoints) {
			Set entrySet = breakPoints.entrySet();
			// Stops at the first breakpoint that suspends. Breakpoints after it in HashMap order
			// are not checked, so their hit counts do not advance on this pass.
			Iterator entries = entrySet.iterator();
			// Iterate while not stopped, and there are further breakpoints.
			while (!isStopped && entries.hasNext() ) {
				Map.Entry entry = (Map.Entry) entries.next();
				Breakpoint bp = (Breakpoint) entry.getValue();
				// Determine whether this breakpoint should suspend execution.
				isStopped = bp.shouldSuspend(dbgProvider);
			}
		}
		return isStopped;
	}

	synchronized private int getNextId() {
		idGen++;
		// After Integer.MAX_VALUE the counter wraps to 1, so ids stay positive and 0 is never
		// handed out.
		if (idGen < 0) idGen = 1;
		return idGen;
	}
}
