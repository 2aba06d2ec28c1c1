package com.ibm.p8.utilities.log;

import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Custom logging levels for the Appliance Trace.
 */
public class P8Level extends Level
{
	/**
	 * This list must be declared above the level constants, because static initializers run in
	 * textual order and the constructor adds each level to it. The PHP levels sit 50 below their
	 * standard level: SEVERE 1000 gives PHP_ERROR 950, so a SEVERE threshold filters PHP_ERROR
	 * out.
	 */
	private static ArrayList<P8Level> p8levels = new ArrayList<P8Level>();
	/** level to denote method entry/exit records */
	public static final P8Level ENTRY_EXIT = new P8Level("ENTRY_EXIT", Level.FINER.intValue()); 
	/** level to denote finest level debugging */
	public static final P8Level DEBUG = new P8Level("DEBUG", Level.FINEST.intValue());
	/** level to denote PHP error messages */
	public static final P8Level PHP_ERROR = new P8Level("PHP_ERROR", Level.SEVERE.intValue() - 50);
	/** level to denote PHP warning messages */
	public static final P8Level PHP_WARNING = new P8Level("PHP_WARNING", Level.WARNING.intValue() - 50);
	/** level to denote PHP informational messages */
	public static final P8Level PHP_INFO = new P8Level("PHP_INFO", Level.INFO.intValue() - 50);
	/** level to denote unexpected exceptions within the code */
	public static final P8Level UNEXPECTED_EXCEPTION = new P8Level("UNEXPECTED_EXCEPTION", Integer.MAX_VALUE-1);
	/** serial UID as it is serializable */
	private static final long serialVersionUID = 7659560733875299016L;

	/**
	 * Constructs a new level and registers it with the list of P8 levels.
	 * 
	 * @param name the name of the level
	 * @param value the value of this level
	 */
	protected P8Level(String name, int value)
	{
		super(name, value);
		p8levels.add(this);
	}
	/**
	 * Attempts to parse the specified levelName as a P8Level or an alternative one.
	 * 
	 * @param levelName the name of the level to parse
	 * 
	 * @return the parsed level or <i>null</i>
	 */
	public static Level parse(String levelName)
	{
		Level ret = null;
		
		if( levelName != null)
		{
			for(int i = 0; i<p8levels.size(); i++)
			{
				P8Level level = p8levels.get(i);
				// Names match case-insensitively, so "php_error" finds PHP_ERROR.
				if( level.getName().equalsIgnoreCase(levelName))
				{
					ret = level;
				}
			}
			
			try
			{
				// When Level.parse succeeds, its result replaces any P8Level match, so a P8Level
				// found by name is returned only when Level.parse throws.
				ret = Level.parse(levelName);
			}catch(IllegalArgumentException iae){};
		}
		return ret;
	}
	/**
	 * Get the P8Level associated with the individual int value.
	 * 
	 * @param val the int value associated with the required level
	 * 
	 * @return the level for the specified int value or by default Level.parse(Integer.toString(val))
	 */
	public static Level parse(int val)
	{
		// An exact value match among the P8Levels wins before java.util.logging parsing of the
		// decimal string.
		for(int i = 0; i<p8levels.size(); i++)
		{
			P8Level level = p8levels.get(i);
			if( level.intValue() == val)
			{
				return level;
			}
		}
		
		// if we get here no level was found
		return Level.parse(Integer.toString(val));
	}

}
