/*
 * Abstract base for Java classes that describe an internal PHP class or interface. createXAPIClass
 * reads the annotations of the concrete subclass to decide whether to build a PHP class or a PHP
 * interface from this descriptor, and wraps the result for the XAPI reflection layer. The event
 * callbacks here do nothing and offer no iterator, so subclasses override only the events they
 * need.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIClassImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIInterface;

import java.util.logging.Logger;

public abstract class InternalPHPClassDescriptor implements
		PHPClassEventHandler
{
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	public XAPIClass createXAPIClass(RuntimeInterpreter runtime)
	{
		PHPClass newClass;
		// The XAPIClass annotation is tested first, so a subclass carrying both annotations
		// becomes a class, not an interface.
		if (this.getClass().isAnnotationPresent(com.ibm.phpj.xapi.annotations.XAPIClass.class))
		{
			newClass = PHPClass.createInternalClass(runtime, this);
		}
		else if (this.getClass().isAnnotationPresent(XAPIInterface.class))
		{
			newClass = PHPClass.createInternalInterface(runtime, this);
		}
		else
		{
			// Neither annotation is present: log at SEVERE when enabled, then fail with a
			// FatalError that names the Java class.
			if (LOGGER.isLoggable(P8Level.SEVERE))
			{
				Object[] inserts = {this.getClass().getName()};
				LOGGER.log(P8Level.SEVERE, "3080", inserts);
			}
			throw new FatalError("Tried to create an internal PHP class from a Java class with invalid annotations: "
					+ this.getClass().getName());
		}
		return new XAPIClassImpl(runtime, newClass);
	}
	
	public void onImplementation(RuntimeInterpreter runtime, PHPClass implementingClass)
	{
		// No behaviour
	}

	public void onInstantiation(RuntimeInterpreter runtime, PHPValue instantiatedObject)
	{
		// No behaviour
	}
	
	/**
	 * Returns null to match providesObjectIterator returning false; a subclass that overrides one
	 * should override the other.
	 */
	public ObjectIterator onIteratorRequested(RuntimeInterpreter runtime, PHPValue instance)
	{
		return null;
	}

	public boolean providesObjectIterator()
	{
		return false;
	}
}
