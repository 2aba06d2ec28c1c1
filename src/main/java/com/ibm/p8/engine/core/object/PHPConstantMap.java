package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.RuntimeInterpreter;

import java.util.HashMap;

public class PHPConstantMap extends PHPPropertyMap {
	
	PHPConstantMap(PHPClass inOwningClass) {
		super(inOwningClass);
	}
		
	public PHPConstantMap(PHPClass phpClass, PHPConstantMap inMap, HashMap<PHPProperty, PHPProperty> oldToNewProperties) {
		super(phpClass, inMap, oldToNewProperties);
	}

	@Override
	public void add(PHPProperty property, boolean initialise) {
		// Constants are always public.
		assert(property.getVisibility() == Visibility.PUBLIC);
		super.add(property,initialise);
	}
	
	@Override
	public void inherit(RuntimeInterpreter runtime, PHPPropertyMap sourceMap) {
		for (PHPProperty inherited : sourceMap) {
			// A constant already present is kept and the inherited one is never added over it.
			if (this.contains(inherited.getName())) {
				/*
				 * if class inherits from an interface, and contains a constant:
				 *     if the constant comes from that interface or a parent of that interface then OK
				 *     if the constant from a different interface, it is an error    
				 */
				PHPProperty override = this.getWithoutChecks(inherited.getName());
				
				PHPClass inheritClass = inherited.getDeclaringPHPClass();
				PHPClass overrideClass = override.getDeclaringPHPClass();
				
				// The same constant reached again from its declaring class is accepted; a clash
				// with a non-interface class keeps the existing constant without error.
				if (inheritClass != overrideClass) {
					if (inheritClass.getType() == PHPClass.PHPClassType.INTERFACE) {
						Object[] inserts = { inherited.getName(), inheritClass.getName() };
						runtime.raisePreExecError(64,
								"Class.CannotReinheritConstant", inserts,
								this.getOwningClass().getFileName(),
								this.getOwningClass().getStartLineNumber());
						// After the error, the remaining constants of the source map are not
						// inherited.
						return;
					}
				}
				
				continue;	// constants can't be overridden 
			}
			this.add(inherited, false);
		}
	}
}
