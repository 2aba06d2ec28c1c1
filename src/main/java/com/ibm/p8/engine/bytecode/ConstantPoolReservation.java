/*
 * Records constant pool entries at chosen 1-based indices in a sparse, growable array, so that
 * generated code can rely on fixed slots. The reserve methods place method references, ints, UTF-8
 * strings, string constants and doubles. registerEffectiveConstant collects strings and doubles,
 * and reserveEffectiveConstants then finds the tightest stretch of free slots for them and fills
 * it.
 */
package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.bytecode.dummy.Item;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public final class ConstantPoolReservation {
	
	private static int INITIAL_MAX_SIZE = 256;
	private final int offset;
	private Item[] reservedCPEntries;
	/**
	 * sparseSpaceSize equals the highest index reserved so far, and reservationCount counts the
	 * filled slots.
	 */
	private int sparseSpaceSize = 0;
	private int reservationCount = 0;
	
	public ConstantPoolReservation(int offset) {
		this.offset = offset;
		this.reservedCPEntries = new Item[INITIAL_MAX_SIZE];
	}
	
	/**
	 * Growth keeps the array length a multiple of the old length: with length 256 and index 300,
	 * 300/256+1 = 2, so the array becomes 512 long and the old entries are copied.
	 */
	private void ensureCapacity(int cpIndex) {
		if ((cpIndex - 1) >= reservedCPEntries.length) {
			int oldSize = sparseSpaceSize;
			Item[] old = reservedCPEntries; 
			sparseSpaceSize = (cpIndex - 1) + 1;
			int newMag = sparseSpaceSize / old.length + 1;
			reservedCPEntries = new Item[newMag * old.length];
			System.arraycopy(old, 0, reservedCPEntries, 0, oldSize);
		} else if ((cpIndex - 1) >= sparseSpaceSize) {
			sparseSpaceSize = (cpIndex - 1) + 1;
		}
	}
	
	private void setEntry(int cpIndex, Item entry) {
		ensureCapacity(cpIndex);
		// Only a slot that was empty is counted, so overwriting an entry does not inflate
		// reservationCount.
		if (reservedCPEntries[cpIndex - 1] == null) reservationCount++;
		reservedCPEntries[cpIndex - 1] = entry;
	}
	
	public void reserveMethod(int cpIndex, String owner, String name, String desc) {
		reserveMethod(cpIndex, owner, name, desc, false);
	}
		
	public void reserveMethod(int cpIndex, String owner, String name, String desc, boolean itf) {
		// A method reference never overwrites an occupied slot, whereas the other reserve methods
		// overwrite.
		if (!isOccupied(cpIndex)) {
			int type = itf ? com.ibm.p8.engine.bytecode.dummy.ClassWriter.IMETH
					: com.ibm.p8.engine.bytecode.dummy.ClassWriter.METH;
			Item entry = new Item(cpIndex);
			entry.set(type, owner, name, desc);
			setEntry(cpIndex, entry);
		}
	}
	
	public void reserveInt(int cpIndex, int value) {
		Item entry = new Item(cpIndex);
		entry.set(value);
		setEntry(cpIndex, entry);
	}
	
	public void reserveUtf8(int cpIndex, String value) {
		Item entry = new Item(cpIndex);
		entry.set(com.ibm.p8.engine.bytecode.dummy.ClassWriter.UTF8, value, null, null);
		setEntry(cpIndex, entry);
	}
	
	public void reserveString(int cpIndex, String value) {
		Item entry = new Item(cpIndex);
		entry.set(com.ibm.p8.engine.bytecode.dummy.ClassWriter.STR, value, null, null);
		setEntry(cpIndex, entry);
	}

	public void reserveDouble(int cpIndex, double value) {
		Item entry = new Item(cpIndex);
		entry.set(value);
		setEntry(cpIndex, entry);
		// A double takes two pool slots, so the same entry fills both index and index+1.
		setEntry(cpIndex + 1, entry);
	}
	
	public boolean isOccupied(int cpIndex) {
		return ((cpIndex - 1) < sparseSpaceSize && reservedCPEntries[cpIndex - 1] != null);
	}

	public int getSparseSpaceSize() {
		return sparseSpaceSize;
	}
	
	public int getReservationCount() {
		return reservationCount;
	}

	public Item entryAt(int cpIndex) {
		// Indices beyond the array read as free.
		if ((cpIndex - 1) < reservedCPEntries.length) {
			return reservedCPEntries[cpIndex - 1];
		} else {
			return null;
		}
	}

	private Set<String> effectiveStringConstants = new HashSet<String>();
	
	public void registerEffectiveConstant(String value) {
		if (value != null) effectiveStringConstants.add(value);
	}
	
	private Set<Double> effectiveDoubleConstants = new HashSet<Double>();
	
	public void registerEffectiveConstant(double value) {
		effectiveDoubleConstants.add(value);
	}

	
	public int[] reserveEffectiveConstants() {
		
		// Each string needs a UTF-8 entry plus a String entry, and each double needs two slots, so
		// 3 strings and 1 double need 8 free slots.
		int size = effectiveStringConstants.size() * 2 + effectiveDoubleConstants.size() * 2;			

		int startIndex = offset;
		while (entryAt(startIndex) != null) startIndex++;
		int endIndex = startIndex;
		int spaceCount = 0;
		while (spaceCount < size) {
			if (entryAt(endIndex) == null) spaceCount++;
			endIndex++;
		}

		int otherItems = 4 + reservationCount * 3 + 8;

		int allTheItems = size + reservationCount + otherItems;

		int endLimit = sparseSpaceSize < allTheItems ? allTheItems : sparseSpaceSize;

		int minStart = startIndex;
		int minRange = endIndex - 1 - startIndex + 1;
		
		// As the window slides, each free slot found at endIndex is balanced by moving startIndex
		// to the next free slot, so the window keeps size free slots while its span is checked for
		// a new minimum.
		while (endIndex < endLimit) {
			if (entryAt(endIndex) == null) {
				do {
					startIndex++;
				} while (entryAt(startIndex) != null);
				int tmpRange = endIndex - startIndex + 1;
				if (tmpRange < minRange) {
					minStart = startIndex;
					minRange = tmpRange;
				}
			}
			endIndex++;
		}

		// Entries are written from minStart onward, skipping occupied slots; the returned range
		// covers every index from the start to the last one written.
		int range = reserveEffectiveConstantsAt(minStart);
		
		return new int[] { minStart, range };
	}

	private int reserveEffectiveConstantsAt(int startIndex) {
		
		int cpIndex = startIndex;
		for (String strValue : effectiveStringConstants) {			
			while (isOccupied(cpIndex)) cpIndex++;
			reserveUtf8(cpIndex++, strValue);
			while (isOccupied(cpIndex)) cpIndex++;
			reserveString(cpIndex++, strValue);
		}
		for (double doubleValue : effectiveDoubleConstants) {			
			while (isOccupied(cpIndex) || isOccupied(cpIndex + 1)) cpIndex++;
			reserveDouble(cpIndex, doubleValue);
			cpIndex += 2;
		}
		return cpIndex - startIndex;
	}
	
	public void printReservation(PrintStream out) {
		out.println("Constant Pool Reservation (" + reservationCount + " reservations, size=" + sparseSpaceSize + ")");
		for (int i = 0; i < sparseSpaceSize; i++) {
			out.print((i + 1) + "\t");
			out.println(reservedCPEntries[i]);
		}
	}
	
}
