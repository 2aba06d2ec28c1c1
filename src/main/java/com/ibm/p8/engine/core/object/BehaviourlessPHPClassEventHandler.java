package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

/**
 * Singleton that provides no actual behaviour on events in the standard atomic
 * PHP types.
 */
public class BehaviourlessPHPClassEventHandler implements PHPClassEventHandler
{
	/**
	 * Created eagerly. The private constructor leaves getInstance as the only way to obtain one,
	 * so all callers share this single instance.
	 */
	private static PHPClassEventHandler instance = new BehaviourlessPHPClassEventHandler();
	private BehaviourlessPHPClassEventHandler(){}
	public static PHPClassEventHandler getInstance()
	{
		return instance;
	}

	public void onImplementation(RuntimeInterpreter runtime, PHPClass implementingClass)
	{
		// No behaviour
	}

	public void onInstantiation(RuntimeInterpreter runtime, PHPValue instantiatedObject)
	{
		// No behaviour
	}

	public ObjectIterator onIteratorRequested(RuntimeInterpreter runtime,
			PHPValue iteratedEntity)
	{
		// Null is consistent with providesObjectIterator returning false.
		return null;
	}

	public boolean providesObjectIterator()
	{
		return false;
	}
}
