package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the methods of one class or interface, keyed by lower-cased name so lookups ignore case.
 * The LinkedHashMap keeps insertion order, so iteration follows the order in which methods were
 * added or inherited.
 */
public class PHPMethodMap implements Iterable<PHPMethod>
{
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
	
	//the class to which this member map belongs
	private PHPClass owningClass;
	//an internal map used to memorise the named methods of a particular class or interface;
	//note that the keys in this map are all lower-case in order to facilitate a case-independent method name lookup
	private Map<String, PHPMethod> internalMap;

	PHPMethodMap(PHPClass inOwningClass)
	{
		//record the owner class for this map and create an empty internal map
		this.owningClass = inOwningClass;
		this.internalMap = new LinkedHashMap<String, PHPMethod>();
	}
	
	/**
	 * Copies a method map for a cloned class. oldToNew is shared across the copied maps, so a
	 * method reached under several keys or from several maps is copied only once, and all of them
	 * then point at the same copy.
	 */
	PHPMethodMap(PHPClass inOwningClass, PHPMethodMap inMethodMap, HashMap<PHPMethod, PHPMethod> oldToNew)
	{
		this.owningClass = inOwningClass;
		// Sized to the source map, since exactly one entry is added per source key.
		this.internalMap = new LinkedHashMap<String, PHPMethod>(inMethodMap.internalMap.size());
		
		for(String key : inMethodMap.internalMap.keySet())
		{
			PHPMethod oldMethod = inMethodMap.internalMap.get(key);
			PHPMethod newMethod = oldToNew.get(oldMethod);

			if(newMethod == null)
			{
				newMethod = new PHPMethod(oldMethod);
				oldToNew.put(oldMethod, newMethod);
			}
			
			this.internalMap.put(key, newMethod);
		}
	}
	
	//retrieves the count of methods contained within this map
	public int count() 
	{
		return internalMap.size();
	}
	
	//checks if a method mapping exists with the provided name
	public boolean contains(String methodName) 
	{
		return internalMap.containsKey(methodName.toLowerCase());
	}
	
	/**
	 * Returns null when no method has this name, and applies no visibility check; getVisible is
	 * the checked variant.
	 */
	public PHPMethod getWithoutChecks(String methodName) 
	{
		return internalMap.get(methodName.toLowerCase());
	}
	
	public void add(PHPMethod method) 
	{
		internalMap.put(method.getName().toLowerCase(), method);
	}
	
	/**
	 * The key may differ from the method's own name; an existing entry under the same lower-cased
	 * key is replaced.
	 */
	public void add(String name, PHPMethod method) 
	{
		internalMap.put(name.toLowerCase(), method);
	}
	
	public void remove(String methodName) 
	{
		internalMap.remove(methodName.toLowerCase());
	}	
	
	//<editor-fold desc="Errors during inheriting methods">
	
	/**
	 * Inherit method definitions by a subclass
	 * @param runtime
	 * @param sourceMap The method map to inherit from
	 */
	public void inherit(RuntimeInterpreter runtime, PHPMethodMap sourceMap)
	{
		// Source keys are already lower-case, so they can be reused here unchanged.
		for(String inheritedKey : sourceMap.internalMap.keySet())
		{
			PHPMethod inherited = sourceMap.getWithoutChecks(inheritedKey);
			
			if (!this.contains(inheritedKey))//add to map 
			{
				// The parent's method object is shared, not copied, so its declaring class stays
				// the parent.
				this.add(inheritedKey,inherited);
			}
			else//combine method definitions
			{
				PHPMethod override = this.getWithoutChecks(inheritedKey);
				// The abstract-clash check runs before the final, static and abstract checks for
				// the same pair.
				enforceAbstractInheritanceRules(runtime, inherited, override);
					
				//a final method body cannot be overriden 
				if(inherited.isFinal())
				{
					Object[] inserts = new Object[]{inherited.getDeclaringPHPClass().getName(), override.getName()};
						
					runtime.raisePreExecError(64, "Class.CannotOverrideFinalMethod", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
				}

				if(override.isStatic() && !inherited.isStatic())
				{
					Object[] inserts = new Object[]{inherited.getNameWithClass(), override.getDeclaringPHPClass().getName()};
					runtime.raisePreExecError(64, "Class.OverrideNonStatic", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
				}

				if(!override.isStatic() && inherited.isStatic())
				{
					Object[] inserts = new Object[]{inherited.getNameWithClass(), override.getDeclaringPHPClass().getName()};
					runtime.raisePreExecError(64, "Class.OverrideStatic", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
				}
						
				if(override.isAbstract() && !inherited.isAbstract())
				{
					Object[] inserts = new Object[]{inherited.getNameWithClass(), owningClass.getName()};
					runtime.raisePreExecError(64, "Class.OverrideWithAbstract", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
				}
				
				//enforce rules
				enforceVisibilityInheritanceRules(runtime, inherited, override);
				enforceDeclarationInheritanceRules(runtime, inherited, override);

				//record the inherited method as the prototype of the override
				override.setPrototype(inherited);
			}
		}
		
		// Runs once after all methods are merged, so inherited abstract methods that were not
		// overridden are counted too.
		this.checkAbstractMethods(runtime);
	}

	private void enforceDeclarationInheritanceRules(RuntimeInterpreter runtime, PHPMethod inherited, PHPMethod override)
	{	
		// Signatures of constructors are compared only when the inherited constructor comes from
		// an interface.
		if(!inherited.isConstructor() || inherited.getDeclaringPHPClass().getType() == PHPClass.PHPClassType.INTERFACE)//constructors are only checked when inherited from an interface
		{
			Invocable inheritedBody = inherited.getMethodBody();
			int inheritedExpectedArgs = inheritedBody.getExpectedNumberOfParams();
			int inheritedMandatoryArgs = inheritedBody.getRequiredNumberOfParams();
			// For example, 3 declared parameters with 1 required gives 2 optional.
			int inheritedOptionalArgs = inheritedExpectedArgs-inheritedMandatoryArgs;
			boolean inheritedRetByRef = inheritedBody.isReturnByReference();
		
			Invocable overrideBody = override.getMethodBody();
			int overrideExpectedArgs = overrideBody.getExpectedNumberOfParams();
			int overrideMandatoryArgs = overrideBody.getRequiredNumberOfParams();
			int overrideOptionalArgs = overrideExpectedArgs-overrideMandatoryArgs;
			boolean overrideRetByRef = overrideBody.isReturnByReference();
			
			//compare each inherited parameter with the override's
			boolean argsDiffer = false;
			// Only the inherited parameters are compared position by position. Extra override
			// parameters pass only if optional, since the mandatory counts must be equal. For
			// example, f($a, $b=1) may become f($a, $b=1, $c=2) but not f($a, $b).
			for(int arg=0; arg<inheritedExpectedArgs; arg++)
			{
				//the override declares fewer parameters
				if(arg >= overrideExpectedArgs)
				{
					argsDiffer = true;
					break;
				}
			
				//the pass semantics must match
				if(overrideBody.getParameterPassSemantics(arg) != inheritedBody.getParameterPassSemantics(arg))
				{
					argsDiffer = true;
					break;
				}
				//the hinting must match
				if(overrideBody.isHinted(arg) != inheritedBody.isHinted(arg))
				{
					argsDiffer = true;
					break;
				}
				//if the overriding parameter is hinted, the hint class must match
				if(overrideBody.isHinted(arg) && !overrideBody.getHintClassName(arg).equalsIgnoreCase(inheritedBody.getHintClassName(arg)))
				{
					argsDiffer = true;
					break;
				}
			}
		
			//report an incompatible declaration
			if(overrideMandatoryArgs != inheritedMandatoryArgs || 
					overrideOptionalArgs < inheritedOptionalArgs || 
					overrideRetByRef != inheritedRetByRef || argsDiffer)
			{	
				Object[] inserts = new Object[]{override.getNameWithClass(), inherited.getNameWithClass()}; 
				// The severity depends on whether the inherited method came from a class or an
				// interface. Any other declaring type is treated as an internal error.
				switch (inherited.getDeclaringPHPClass().getType())
				{
				case ABSTRACT:
				case CONCRETE:
					runtime.raisePreExecError(2048, "Class.IncompatibleOverride", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
					break;
				case INTERFACE:
					runtime.raisePreExecError(1, "Class.IncompatibleAbstractOverride", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
					break;
				default:
					if(LOGGER.isLoggable(P8Level.SEVERE))
					{
						Object[] traceInserts = new Object[] { inherited.getDeclaringPHPClass().getType() };	
						LOGGER.log(P8Level.SEVERE, "2508", traceInserts);
					}
					throw new FatalError("Unreachable code");
				}
			} // Arguments are compatible, overriding can be applied
		}
	}
	
	private void enforceVisibilityInheritanceRules(RuntimeInterpreter runtime, PHPMethod inherited, PHPMethod override)
	{
		//an override may not be less visible than the inherited method
		if(override.isLessVisibleThan(inherited))
		{
			Object[] inserts = new Object[]{override.getDeclaringPHPClass().getName(),override.getName(),
					inherited.getVisibility().toString(),
					inherited.getDeclaringPHPClass().getName(),
					inherited.getVisibility() == Visibility.PUBLIC ? "" : " or weaker"};
			
			// This error points at the override's own declaration, unlike the other inheritance
			// errors, which use the owning class's end line.
			runtime.raisePreExecError(64, "Class.OverridingMethodRestrictsAccess", inserts, override.getFileName(), override.getStartLineNumber());
		}
	}
	
	private void enforceAbstractInheritanceRules(RuntimeInterpreter runtime, PHPMethod inherited, PHPMethod override)
	{
		// Only two abstract methods declared in different classes clash; an abstract method
		// compared with itself, or within one class, is skipped.
		if(inherited.isAbstract() && inherited.getDeclaringPHPClass() != override.getDeclaringPHPClass() && override.isAbstract())
		{
			Object[] inserts = new Object[]{inherited.getDeclaringPHPClass().getName(), override.getName(), override.getDeclaringPHPClass().getName()};
			runtime.raisePreExecError(1, "Class.AbstractsWithSameName", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
		}
	}
	//</editor-fold>

	
	//<editor-fold desc="Error for missing instance methods">
	public void checkAbstractMethods(RuntimeInterpreter runtime) 
	{
		// Abstract and interface types may keep abstract methods, so only concrete classes are
		// checked.
		if(owningClass.getType() == PHPClass.PHPClassType.CONCRETE)// concrete classes may not contain abstract methods
		{
			int numAbstractMethods = 0;	
			StringBuilder abstractMethodNames = new StringBuilder();
			abstractMethodNames.append('(');
			for(PHPMethod method : this)
			{
				if(method.isAbstract())
				{
					numAbstractMethods++;
					// A separator goes before every name after the first, producing text such as
					// "(A::f, B::g)".
					if(numAbstractMethods>1)
					{
						abstractMethodNames.append(", ");
					}
					abstractMethodNames.append(method.getNameWithClass());
				}
			}
			
			if(numAbstractMethods>0)
			{
				abstractMethodNames.append(')');
				Object[] inserts = new Object[] {owningClass.getName(),numAbstractMethods,abstractMethodNames.toString()};
				String msgKey;
				// The singular or plural message is chosen from the count.
				if(numAbstractMethods == 1){msgKey = "Class.HasAbstractMethod";}
				else{msgKey = "Class.HasAbstractMethods";}
				runtime.raisePreExecError(1, msgKey, inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
			}
		}
	}
	//</editor-fold>

	//Support iterating over the methods in this method map.  This is implemented using our custom iterator implementation
	//so that each method is only visited once.
	public Iterator<PHPMethod> iterator() 
	{
		return (new PHPClassMemberMapIterator<PHPMethod>(internalMap));
	}
	
	//Retrieves a usable instance of the method being called after checking its visibility.
	//If the method overrides a private method of the calling scope's class, the private
	//implementation of that class is used instead.
	public PHPMethod getVisible(RuntimeInterpreter runtime, String methodName) 
	{
		// The method must exist; a missing name yields null here, and the call below then throws.
		PHPMethod methodToCheck = this.getWithoutChecks(methodName);
		PHPStack stack = runtime.getStack();
		
		//Identify the scope that we are calling from, if any.
		PHPClass currentScopeClass = stack.getStackFrame().getActiveClass();
				
		//the implementation of the method to check visibility against
		PHPMethod methodToCall = null;
		
		// A private method of the calling class takes precedence over the method this map resolves
		// to.
		if(methodToCheck.overridesPrivateMethodFrom(currentScopeClass))
		{
			assert(currentScopeClass != null);
			//If the method is overriden then we need to get the private implementation
			//which is being called.
			methodToCall = currentScopeClass.getMethodWithoutChecks(methodName);

			//Log this for debugging reasons.
			if(LOGGER.isLoggable(P8Level.DEBUG) )
			{
				Object[] inserts = new Object[]{methodName, currentScopeClass.getName(), owningClass.getName()};
				LOGGER.log(P8Level.DEBUG, "3028", inserts);
			}
		}
		else
		{
			// Otherwise the method found in this map is the one whose visibility is checked.
			methodToCall = methodToCheck;
		}
		
		//Always assert the visibility of the method against the scope condition
		//at this point.
		methodToCall.assertVisible(runtime);
		
		//return the method to callers.
		return methodToCall;
	}
	
	//After cloning this method map, the class references within the methods also need to be fixed.
	//Delegate the request to each method here.
	public void fixClassReferences(HashMap<PHPClass, PHPClass> oldToNewClasses)
	{
		// Meant to follow the copying constructor, so that the copied methods point at the copied
		// classes.
		for(PHPMethod pmethod : this)
		{
			pmethod.fixClassReferences(oldToNewClasses);
		}
	}
}
