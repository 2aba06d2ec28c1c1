package com.ibm.p8.engine.core;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Logger;

/**
 * <pre>
 * Per-phase elapsed times
 * </pre>
 */
public class Profile {

    /**
     * Phase indices are array slots in time, so they must stay contiguous from 0 and below
     * NO_OF_PHASES.
     */
    public static final int PARSE_PHASE   = 0; // parse scanner/parser
    public static final int FLATTEN_PHASE = 1; // flatten
    public static final int LOCATE_PHASE  = 2; // locate
    public static final int CODE_PHASE    = 3; // code generation
    public static final int LOAD_PHASE    = 4; // load
    public static final int EXECUTE_PHASE = 5; // execute
    public static final int NO_OF_PHASES  = 6;

    private static final Logger LOGGER =  P8LogManager._instance.getLogger(P8Component.Runtime);

    private String name;
    /**
     * Between startPhase and endPhase a slot holds a raw start timestamp; after endPhase it holds
     * the elapsed nanoseconds.
     */
    private long[] time = new long[NO_OF_PHASES];
    /**
     * Static, so one profiler class is shared by every interpreter that calls newProfile.
     */
    private static Class profileClass = null;

    /**
     * Loads the profiler class named in the runtime options, if any
     * 
     * @param runtime
     */
    public static void initProfile (RuntimeInterpreter runtime) {
        try {
            String className = runtime.getOptions().getProfilerClassName();
            if (className != null) {
                // If the class is not found, profileClass keeps its earlier value, and newProfile
                // falls back to a plain Profile when that is null.
                profileClass = Class.forName(className);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Get an instance of the {@code Profile} class
     * 
     * @param name
     * @return the new profile
     */
    public static Profile newProfile(String name) {
        Profile profile = null;
        if (profileClass != null) {
            try {
                // The named class needs an accessible no-arg constructor; if it can't be created,
                // a plain Profile is used instead.
                profile = (Profile)profileClass.newInstance();
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            }
        }
        if (profile == null) {
            profile = new Profile();
        }
        
        profile.setName(name);
        return profile;
    }

    /**
     * Set the name of the profile
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Start a phase
     * 
     * @param index
     */
    public void startPhase(int index) {
        // Stores a timestamp, not a duration; an index outside 0..5 throws
        // ArrayIndexOutOfBoundsException.
        time[index] = System.nanoTime();
    }

    /**
     * End a phase
     * 
     * @param index
     */
    public void endPhase(int index) {
        // Must follow startPhase for the same index exactly once: a start at 1000 and an end at
        // 1600 leave 600.
        time[index] = System.nanoTime() - time[index];
    }

    /**
     * Stringify the profile
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The quoted name goes on its own line, then all six times in nanoseconds on one line.
        sb.append('\"');
        sb.append(name);
        sb.append('\"');
        sb.append('\n');
        sb.append("parse: ");
        sb.append(time[PARSE_PHASE]);
        sb.append(" flatten: ");
        sb.append(time[FLATTEN_PHASE]);
        sb.append(" locate: ");
        sb.append(time[LOCATE_PHASE]);
        sb.append(" code: ");
        sb.append(time[CODE_PHASE]);
        sb.append(" load: ");
        sb.append(time[LOAD_PHASE]);
        sb.append(" execute: ");
        sb.append(time[EXECUTE_PHASE]);
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Print the profile stats
     * 
     * @param out
     */
    public void report (PrintStream out){
        out.println(this);
    }

    /**
     * Returns the time recorded for a phase, or null for an invalid index
     * 
     * @param index
     * @return the phase time
     */
    public Long getLong(int index) {
        // Out-of-range indices give null here rather than the exception startPhase and endPhase
        // would throw.
        if (index >= 0 && index < NO_OF_PHASES) {
            return new Long(time[index]);
        } else {
            return null;
        }
    }

    /**
     * Write the {@code Profile} to file
     * 
     * @param fileName
     */
    public void writeProfile(String fileName) {
        assert fileName != null;

        PrintStream profilePrintStream = null;
        try {
            // Opened in append mode, so each call adds another record to the same file.
            FileOutputStream profileFile = new FileOutputStream(fileName, true); // append mode
            profilePrintStream = new PrintStream(profileFile);
        } catch (IOException e) {
            if (LOGGER.isLoggable(P8Level.WARNING)) {
                Object[] inserts = new Object[] {e};
                LOGGER.log(P8Level.DEBUG, "5006", inserts);
            }
        }

        // Stays null if the file could not be opened, and then nothing is written.
        if (profilePrintStream != null) {
            profilePrintStream.print(this);
            profilePrintStream.close();
        }
    }
}
