package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.ObjectHandlers;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.StandardObjectHandlersProxy;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.phpj.xapi.annotations.XAPIClass;

/**
 * This class indicates to the run-time that it should treat objects of this class differently.
 */

@XAPIClass(name=IncompleteClass.CLASS_NAME)
public final class IncompleteClass extends InternalPHPClassDescriptor
{
	/**
	 * raiseError reports the value of this property as the class name.
	 */
	public static final String REPRESENTED_CLASS_PROPERTY_NAME = "__PHP_Incomplete_Class_Name";
	public static final String CLASS_NAME = "__PHP_Incomplete_Class";
	
	/**
	 * The field initialiser below runs in this constructor, so instance carries the shared
	 * handlers.
	 */
	private static InternalPHPClassDescriptor instance = new IncompleteClass();	
	private ObjectHandlers objectHandlers = IncompleteClassObjectHandlers.getHandlers();	
	
	/**
	 * Private constructor.
	 */
	
	private IncompleteClass()
	{}
	
	/**
	 * Returns the singleton instance of this class.
	 * 
	 * @return The singleton instance of this class.
	 */
	
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
	
	/**
	 * This method is invoked immediately after a PHPObject representing this class is instantiated.
	 * It installs the error-raising object handlers on the new object.
	 * 
	 * @param runtimeInterpreter The runtimeInterpreter to use.
	 * @param instantiatedObject The instantiatedObject that has been created.
	 */
	
	@Override
	public void onInstantiation(RuntimeInterpreter runtimeInterpreter, PHPValue instantiatedObject)
	{
		// Without handlers, the new object keeps the handlers it was created with.
		if (objectHandlers != null)
		{
			PHPObject internalObject = instantiatedObject.getObject();
			internalObject.setObjectHandlers(objectHandlers);
		}
	}
	
	/**
	 * Handlers for this class.  All of them raise errors.
	 *
	 */
	
	public static class IncompleteClassObjectHandlers extends StandardObjectHandlersProxy
	{
		/**
		 * One eagerly created instance is shared by every incomplete-class object.
		 */
		private static IncompleteClassObjectHandlers singleton = new IncompleteClassObjectHandlers();

		/**
		 * Private constructor.
		 */
		
		private IncompleteClassObjectHandlers()
		{}
		
		/**
		 * Return the singleton instance of this class.
		 * 
		 * @return The singleton instance of this class.
		 */
		
		public static IncompleteClassObjectHandlers getHandlers()
		{
			return singleton;
		}
		
		
		private void raiseError(RuntimeInterpreter runtimeInterpreter,
				PHPValue object, 
				int errLevel)
		{
			// The content must be a PHPObject, or the cast throws ClassCastException.
			PHPObject internalObject = (PHPObject) object.getContent();
			// The class name is read straight from the property table rather than through the
			// handlers below, all of which raise.
			PHPProperty nameProp = internalObject.getProperties().getWithoutChecks(IncompleteClass.REPRESENTED_CLASS_PROPERTY_NAME);
			String className;
			
			// If the name property is missing, the message reports "unknown".
			if (nameProp == null)
				className = "unknown";
			else
			{	
				className = nameProp.getValue().getJavaString();
			}
			
			Object[] inserts = new Object[] {className};
			// Method lookup raises at level 1 (E_ERROR), while property access raises at level 8
			// (E_NOTICE).
			runtimeInterpreter.raiseDocRefError(null, null, null, errLevel, null, "Class.Incomplete", inserts);
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.StandardObjectHandlersProxy#getMethod(com.ibm.p8.engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue, java.lang.String)
		 */
		
		@Override
		public PHPMethod getMethod(RuntimeInterpreter runtimeInterpreter,
				PHPValue object,
				String methodName)
		{
			// 1 is E_ERROR
			raiseError(runtimeInterpreter, object, 1);
			// This is reached only if raising at level 1 returns, and null is then returned.
			assert false : "Should not be here, should have thrown an error.";
			return null;
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.ObjectHandlersProxy#hasProperty(com.ibm.p8.engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue, java.lang.String, boolean)
		 */
		
		@Override
		public boolean hasProperty(RuntimeInterpreter runtimeInterpreter,
				PHPValue object, 
				String propName, 
				boolean ensureTrue)
		{
			// 8 is E_NOTICE
			raiseError(runtimeInterpreter, object, 8);
			// false is reported whether or not the property exists, and ensureTrue is ignored.
			return false;
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.ObjectHandlersProxy#readProperty(com.ibm.p8.engine.core.RuntimeInterpreter, java.lang.String, com.ibm.p8.engine.core.PHPValue, boolean, boolean, boolean)
		 */
		
		@Override
		public PHPValue readProperty(RuntimeInterpreter runtimeInterpreter, 
				String propertyName, 
				PHPValue object, 
				boolean createPropertyIfNone, 
				boolean verboseError,
				boolean requireWritable)
		{
			raiseError(runtimeInterpreter, object, 8);
			// Every read yields null after the notice.
			return PHPValue.createNull();
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.ObjectHandlersProxy#unsetProperty(com.ibm.p8.engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue, java.lang.String)
		 */
		
		@Override
		public void unsetProperty(RuntimeInterpreter runtimeInterpreter,
				PHPValue object,
				String name)
		{
			// Unset does not change the property table.
			raiseError(runtimeInterpreter, object, 8);
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.ObjectHandlersProxy#writeProperty(com.ibm.p8.engine.core.RuntimeInterpreter, java.lang.String, com.ibm.p8.engine.core.PHPValue, com.ibm.p8.engine.core.PHPValue)
		 */
		
		@Override
		public void writeProperty(RuntimeInterpreter runtimeInterpreter, 
				String propertyName, 
				PHPValue object, 
				PHPValue valueToAssign)
		{
			// The write does not change the property table.
			raiseError(runtimeInterpreter, object, 8);
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.p8.engine.core.object.StandardObjectHandlersProxy#writePropertyReference(com.ibm.p8.engine.core.RuntimeInterpreter, java.lang.String, com.ibm.p8.engine.core.PHPValue, com.ibm.p8.engine.core.PHPValue)
		 */
		
		@Override
		public void writePropertyReference(RuntimeInterpreter runtimeInterpreter,
				String propertyName, 
				PHPValue object,
				PHPValue valueToAssign)
		{
			// Reference assignment does not change the property table.
			raiseError(runtimeInterpreter, object, 8);
		}
	}
}
