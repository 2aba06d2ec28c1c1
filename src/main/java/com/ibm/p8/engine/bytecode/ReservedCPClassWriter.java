package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.bytecode.dummy.Item;

/**
 * A class writer that links pre-calculated bit map range with the results of the compilation
 */
public final class ReservedCPClassWriter extends com.ibm.p8.engine.bytecode.dummy.ClassWriter {

    /**
     * The reservation.
     */
    private final ConstantPoolReservation reservation;

    /** Create a new ReservedCPClassWriter.
     * 
     * @param flags the class writer flags
     * @param reservation the constant pool reservation
     */
    public ReservedCPClassWriter(final int flags, final ConstantPoolReservation reservation) {
        super(flags);
        this.reservation = reservation;
        // Reservation indices start at 1 because constant pool slot 0 is never used; the loop runs
        // up to and including the sparse space size.
        final int size = reservation.getSparseSpaceSize();
        int i = 1;
        for (i = 1; i <= size; i++) {
            final Item item = reservation.entryAt(i);
            if (item != null) {
                super.reserveEntry(item);

                // long and double entries occupy two slots
                if (item.isDoubleOrLong()) {
                    i++;
                }
            }
        }
    }

    /**
     * Stick reserved items into the pool for as long as the reservation has an entry at the current index.
     */
    public void skipReserved() {
        // This loop ends only when the slot at index has no reservation, so each stickReservedItem
        // call has to move index forward.
        Item item = reservation.entryAt(index);
        while (item != null) {
            super.stickReservedItem(item);
            item = reservation.entryAt(index);
        }
    }

    /**
     * Do skipReserved for an entry in front of a current item, usually this method should be used to skip 2 reserved entries before double / long values
     */
    public void skip2Reserved() {
        Item item = reservation.entryAt(index);
        Item nextItem = reservation.entryAt(index + 1);
        // A long or double needs two consecutive free slots, so this keeps going until neither
        // index nor index + 1 is reserved.
        while ((item != null) || (nextItem != null)) {
            if (item != null) {
                super.stickReservedItem(item);
            } else {
                // When the current slot is free but the next one is reserved, a dummy fills the
                // free slot so the reserved one can be reached and placed.
                fillDummy();
            }

            item = reservation.entryAt(index);
            nextItem = reservation.entryAt(index + 1);
        }
    }

    /**
     * Fill the gap present in reservation with dummy data (empty string "" to make it possible to continue work).
     * 
     */
    public void fillGapWithDummy() {
        int cpSize = reservation.getSparseSpaceSize();

        for (int i = 1; i <= cpSize; i++) {
            Item item = reservation.entryAt(i);
            satisfyMethodRequirements(item);
        }

        // Every slot up to the sparse space size must end up holding either its reserved item or a
        // dummy, so the written pool has no holes.
        while (index <= cpSize) {
            Item item = reservation.entryAt(index);

            if (item == null) {
                fillDummy();
            } else {
                skipReserved();
            }
        }
    }

    /** Fill the entry with a dummy (empty string) UTF-8.
     * 
     */
    public void fillDummy() {
        // This goes through the overridden registerUTF8, so any reserved entries at the current
        // index are placed before the dummy.
        registerUTF8("");
    }

    /** Register class constant.
     * 
     */
    @Override
    protected Item registerClass(final String cls) {
        skipReserved();
        return super.registerClass(cls);
    }

    /** Register double constant.
     * 
     */
    @Override
    protected Item registerDouble(final double d) {
        skip2Reserved();
        return super.registerDouble(d);
    }

    /** Register field constant.
     * 
     */
    @Override
    protected Item registerField(final String owner, final String name, final String desc) {
        skipReserved();
        return super.registerField(owner, name, desc);
    }

    /** Register float constant.
     * 
     */
    @Override
    protected Item registerFloat(final float f) {
        skipReserved();
        return super.registerFloat(f);
    }

    /** Register integer constant.
     * 
     */
    @Override
    protected Item registerInteger(final int i) {
        skipReserved();
        return super.registerInteger(i);
    }

    /** Register long constant.
     * 
     */
    @Override
    protected Item registerLong(final long l) {
        skip2Reserved();
        return super.registerLong(l);
    }

    /** Register method constant.
     * 
     */
    @Override
    protected Item registerMethod(final String owner, final String name, final String desc, final int itfFlag) {
        skipReserved();
        return super.registerMethod(owner, name, desc, itfFlag);
    }

    /** Register NameAndType constant.
     * 
     */
    @Override
    protected Item registerNameAndType(final String name, final String desc) {
        skipReserved();
        return super.registerNameAndType(name, desc);
    }

    /** Register string constant.
     * 
     */
    @Override
    protected Item registerString(final String str) {
        skipReserved();
        return super.registerString(str);
    }

    /** Register UTF-8 constant.
     * 
     */
    @Override
    protected Item registerUTF8(final String utf8) {
        skipReserved();
        return super.registerUTF8(utf8);
    }

    /** Convert ReservedCPClassWriter to byte array.
     * 
     */
    @Override
    public byte[] toByteArray() {
        // Satisfy the method requirements
        newUTF8("<init>");
        newUTF8("<clinit>");
        newMethod("java/lang/Object", "<init>", "()V", false);
        newUTF8("Code");
        newUTF8("LineNumberTable");
        newUTF8("SourceFile");

        // Gap filling runs after the constants above are requested, so any new entries they need
        // can take unreserved slots instead of being added after the dummies.
        fillGapWithDummy();

        return super.toByteArray();
    }

}
