package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPErrorHandler;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.types.PHPArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Represents a collection of properties declared in a class. 
 */
public class PHPPropertyMap implements Iterable<PHPProperty>
{
	// The values can be found as elements in this array storage that is associative 
	// in form with the key corresponding to the mangled name of the property. 
	// Every property added with initialisation is given this array as its value container.
	private PHPArray propertyValues;
	// The collection of property metadata (property name, visibility, declared class etc) 
	// are stored in this map.
	private Map<String, PHPProperty> propertyDescriptors;		
	// Holds a reference to the class that owns this property map 
	private PHPClass owningClass;
	
	/**
	 * Starts empty. The LinkedHashMap keeps descriptors in insertion order, so iteration follows
	 * the order in which properties were added.
	 */
	PHPPropertyMap(PHPClass inOwningClass) 
	{	
		this.owningClass = inOwningClass;
		this.propertyDescriptors = new LinkedHashMap<String, PHPProperty>();
		this.propertyValues = new PHPArray();
	}
	
	/**
	 * Supports the construction of derived classes with up-to-date property descriptors.
	 * 
	 * @param inOwningClass the derived class that will 'own' this property map 
	 * @param inPropertyMap the property map for the base class from which we're constructing the derived class.
	 * @param oldToNewProperty the list of mappings between old (base class) property descriptors
	 * and new ones (which were remapped to use the new property map 'container').
	 */
	PHPPropertyMap(PHPClass inOwningClass, PHPPropertyMap inPropertyMap, HashMap<PHPProperty, PHPProperty> oldToNewProperty)
	{                
		this.owningClass = inOwningClass;
		// The derived class gets its own values array rather than sharing the base class's
		// container object, so every copied descriptor below is repointed at it.
		this.propertyValues = (PHPArray)inPropertyMap.propertyValues.clone();
		this.propertyDescriptors = new LinkedHashMap<String, PHPProperty>(inPropertyMap.propertyDescriptors.size());
		for(String key : inPropertyMap.propertyDescriptors.keySet())
		{
			PHPProperty oldProperty = inPropertyMap.propertyDescriptors.get(key);
			// The mapping is shared with the caller, so a descriptor already copied for another
			// map is reused, not copied a second time.
			PHPProperty newProperty = oldToNewProperty.get(oldProperty);
			
			// If the old property has no mapping yet, we create a copy of it and record
			// the mapping so anything that references the old descriptor can be fixed. 
			if(newProperty == null)
			{
				newProperty = new PHPProperty(oldProperty);
				oldToNewProperty.put(oldProperty, newProperty);
			}
			propertyDescriptors.put(key, newProperty);
			
			// The copied property must store its value in this map's own
			// (cloned) array of property values
			newProperty.setValueContainer(propertyValues);
		}
	}
	
	/**
	 * @return The number of properties in this collection.
	 */
	public int count()
	{
		return propertyDescriptors.size();
	}

	/**
	 * Checks to see if a property with the given name is present.
	 * 
	 * @param propName
	 * @return true if the property is present and accessible in the context of this class.
	 */
	public boolean contains(String propName)
	{		                
		// Public and protected keys do not depend on the declaring class, so one lookup each
		// covers them.
		if(containsNonPrivate(propName))
		{
			return true;
		}

		// Because private declarations in a subclass can override private declarations
		// in a parent class, (even though they're sharing the same name)
		// we have to check the lineage to see if there is a valid
		// private declaration somewhere in the hierarchy
		for(PHPClass ancestor = owningClass; ancestor != null; ancestor = ancestor.getSuperClass())
		{
			if(containsPrivate(ancestor, propName))
			{
				return true;
			}
		}
		
		return false;
	}	

	private boolean containsNonPrivate(String propName) 
	{
		// For a property "x" the two keys tried are "x" and "\0*\0x".
		return propertyDescriptors.containsKey(buildPublicPropertyKey(propName)) || 
			   propertyDescriptors.containsKey(buildProtectedPropertyKey(propName));
	}

	private boolean containsPrivate(PHPClass propDeclaringClass, String propName)
	{
		String key = buildPrivatePropertyKey(propDeclaringClass.getName(), propName);
		return propertyDescriptors.containsKey(key);
	}
	
	public PHPProperty getBestPropertyForScope(RuntimeInterpreter interpreter, String propName)
	{
		PHPProperty property = null;
		PHPStack stack = interpreter.getStack();

		// Perform a three level lookup. First, check for a private property of the current active 
		// class given this property map owner is derived from it. Second, check for a property
		// that is not private. Finally, check for a private property of the owning class.
		PHPClass currentScopeClass = stack.getStackFrame().getActiveClass();
		// A private property of the active class is only preferred when the owning class is that
		// class or derives from it.
		if(owningClass.isDerivedFrom(currentScopeClass))
		{
			property = getPrivate(currentScopeClass,propName);
		}
		if(property == null)
		{
			property = getNonPrivate(propName);
		}
		if(property == null)
		{			
			property = getPrivate(owningClass, propName);
		}
		return property;
	}
	
	private PHPProperty getNonPrivate(String propName)
	{		
		PHPProperty prop = propertyDescriptors.get(buildPublicPropertyKey(propName));
		if(prop == null)
		{
			prop = propertyDescriptors.get(buildProtectedPropertyKey(propName));
		}
		// Assert private property is not returned
		assert ( prop == null || prop.getVisibility() != Visibility.PRIVATE );
		return prop;
	}	
	
	private PHPProperty getPrivate(PHPClass propDeclaringClass, String propName)
	{
		String key = buildPrivatePropertyKey(propDeclaringClass.getName(), propName);
		PHPProperty prop = propertyDescriptors.get(key);
		// Private keys embed the declaring class name, so a hit here must be private and declared
		// by the given class.
		assert (prop == null || prop.getVisibility() == Visibility.PRIVATE);
		assert (prop == null || prop.getDeclaringPHPClass() == propDeclaringClass);
		return prop;
	}

	/**
	 * Adds the property to the collection so long as it can be uniquely identified by its name.
	 * @param property
	 * @param initialise true if the property should use this collection's value container
	 * and, unless initialisation is delayed, be assigned its default value
	 */
	public void add(PHPProperty property, boolean initialise)
	{
		String key = getKey(property);
		
		// Associate this property descriptor with the given mangled key.
		propertyDescriptors.put(key, property);
		
		// Properties that are added in a non-initializing manner
		// need to be already associated with a value container.
		assert initialise || property.getValueContainer() != null :
			"Properties that are added without being initialized should already have a value container.";
			
		if(initialise)
		{		
			property.setValueContainer(propertyValues);
			// Delayed properties are left unassigned here; evaluateDefaultValues fills them in
			// later.
			if(!property.requiresDelayedInitialisation())
			{
				property.assignValue(property.getDefaultValue());
			}
		}
	}
	
	/**
	 * Removes the property from the collection, together with its value.
	 * 
	 * @param property
	 */
	public void remove(PHPProperty property)
	{
		propertyDescriptors.remove(getKey(property));
		// Values are stored under the same mangled key as the descriptor, so both entries go
		// together.
		PHPValue keyValue = PHPValue.createString(getKey(property));
		propertyValues.remove(keyValue);
	}
	
	/**
	 * Returns an appropriately mangled key for the property 
	 * (one can have duplicated property names with multiple visibilities - we avoid clashes in the 
	 * hashmap by mangling the names according to the visibility)
	 * 
	 * @param property
	 * 
	 * @return the mangled key
	 */
	public static String getKey(PHPProperty property)
	{
		String key = "";

		switch(property.getVisibility())
		{
			case PUBLIC:
				key = buildPublicPropertyKey(property.getName());
				break;
			case PROTECTED:
				key = buildProtectedPropertyKey(property.getName());
				break;
			case PRIVATE:
				key = buildPrivatePropertyKey(property.getDeclaringPHPClass().getName(), property.getName());
				break;
			default:
				assert(false);
				break;
		}

		return key;
	}

	public static String buildPrivatePropertyKey(String declaringClassName, String privatePropertyName)
	{
		// The extra 2 chars are the two zero separators. Class "A" with property "p" gives
		// "\0A\0p", which is 4 chars.
		StringBuilder sb = new StringBuilder(2 + declaringClassName.length() + privatePropertyName.length());
		// Zero-byte plus class name added up front so privates with the same name defined
		// in separate classes get different keys
		sb.append((char)0);
		sb.append(declaringClassName);
		// Separate the class name from the property name with another zero-byte 
		sb.append((char)0);
		sb.append(privatePropertyName);
		return sb.toString();
	}

	public static String buildProtectedPropertyKey(String propertyName)
	{
		// The extra 3 chars are the "\0*\0" prefix, so "p" becomes "\0*\0p".
		StringBuilder sb = new StringBuilder(3 + propertyName.length());			
		// The zero-byte framed '*' prefix mangles the name so it can't collide
		// with a public property of the same name
		sb.append("\0*\0");
		sb.append(propertyName);
		return sb.toString();
	}
	 
	public static String buildPublicPropertyKey(String propertyName)
	{
		// Public names are stored unmangled, so a key with no leading zero char is always public.
		return propertyName;
	}
	
	/**
	 * Merges property declarations from a super class into this collection while abiding by the semantics governing 
	 * property inheritance.
	 * 
	 * @param runtime the context which is applying inheritance.
	 * @param sourceMap the super class property map to be merged into this collection.
	 */
	public void inherit(RuntimeInterpreter runtime, PHPPropertyMap sourceMap)
	{
		// Bring all property declarations in the super class over into the subclass
		for(PHPProperty inherited : sourceMap)
		{
			// Runs for every inherited property, including ones that are overridden.
			enforceStaticInheritanceRules(runtime, inherited);
			
			// Also true when a private of this name exists in this class or an ancestor, not only
			// for public and protected names.
			boolean overrideExists = contains(inherited.getName());
			
			if(overrideExists)
			{
				PHPProperty override = getWithoutChecks(inherited.getName());
				if(override != null)
				{
					enforceVisibilityInheritanceRules(runtime, inherited, override);
				}
			}
			
			// If the property is private we want to add it to the current map 
			// even if there is a property descriptor in place with the same name
			// since the only way to access it is with a mangled name
			
			if(!overrideExists || inherited.getVisibility() == Visibility.PRIVATE)
			{
				// Passing false keeps the inherited descriptor's existing value container and
				// assigns no default value.
				add(inherited, false);
			}
		}		
	}

	// Checks that the same non-private property is not declared for both static and non-static scope.
	private void enforceStaticInheritanceRules(RuntimeInterpreter runtime, PHPProperty inherited)
	{
		// Private properties are exempt because their keys are qualified by the declaring class.
		if(inherited.getVisibility() == Visibility.PRIVATE)
        {
            return;
        }
		
		// Looks in the opposite map: a static inherited property is checked against the instance
		// properties, and the reverse.
		PHPPropertyMap otherProps = inherited.isStatic() ? owningClass.getPropertyMap() : owningClass.getStaticPropertyMap();
		if(otherProps.contains(inherited.getName()))
		{
			PHPErrorHandler errorHandler = runtime.getErrorHandler();
			String staticName = errorHandler.getFormattedMsg(null, "Class.Static", null);
			String nonStaticName = errorHandler.getFormattedMsg(null, "Class.NonStatic", null);
			Object[] inserts = new Object[]
			{															   
				inherited.isStatic() ? staticName : nonStaticName, 
				inherited.getDeclaringPHPClass().getName(),
				inherited.getName(),
				inherited.isStatic() ? nonStaticName : staticName,
				owningClass.getName(), 
				inherited.getName(),
			};
			runtime.raisePreExecError(64, "Class.StaticClash", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
		}
	}

	private void enforceVisibilityInheritanceRules(RuntimeInterpreter runtime, PHPProperty inherited, PHPProperty override)
	{
		if(override.isLessVisibleThan(inherited))
		{
			Object[] inserts = new Object[]
                                                {															   
                                                    owningClass.getName(), 
                                                    inherited.getName(),
                                                    inherited.getVisibility().toString(),    												    
                                                    inherited.getDeclaringPHPClass().getName(),
                                                    inherited.getVisibility() == Visibility.PUBLIC ? "" : " or weaker",                                                    
                                                };
			runtime.raisePreExecError(64, "Class.OverridingPropertyRestrictsAccess", inserts, owningClass.getFileName(), owningClass.getEndLineNumber());
		}
	}

	@Override
	public Iterator<PHPProperty> iterator()
	{		
		return new PHPClassMemberMapIterator<PHPProperty>(propertyDescriptors);
	}

	public PHPArray getValueContainer()
	{
		// Returns the live array itself, so changes made through it affect this map's values.
		return propertyValues;
	} 
	
	/**
	 * Fetches a property descriptor for a property name when the caller
	 * doesn't know the visibility of the property.
	 * 
	 * @param propertyName
	 * @return the matching non-private property, or else the owning class's private one, or null
	 */
	public PHPProperty getWithoutChecks(String propertyName)
	{
		PHPProperty property = getNonPrivate(propertyName);
		if(property == null)
		{
			property = getPrivate(owningClass, propertyName);
		}
		return property;
	}

	/**
	 * Retrieves a property from the property map using its mangled key
	 * (i.e. including any zero-byte visibility prefix).
	 * 
	 * @param rawKey
	 * 
	 * @return a property descriptor whose key matches the raw key parameter.
	 */
	public PHPProperty getUsingMangledName(String rawKey)
	{
		PHPProperty desc = propertyDescriptors.get(rawKey);
		return desc;
	}	
	
	@Override
	public PHPPropertyMap clone()
	{
		PHPPropertyMap clonedProperties = new PHPPropertyMap(owningClass);        

		// Descriptors built by the constructor share nothing with the clone's values until they
		// are repointed below.
		clonedProperties.propertyValues = (PHPArray)propertyValues.clone();		
		
		for(PHPProperty propertyDesc : this)
		{
			PHPProperty clonedPropertyDesc = new PHPProperty(propertyDesc);
			// Each copy is re-keyed from its own visibility and name, which reproduces the
			// original mangled key.
			clonedProperties.propertyDescriptors.put(getKey(clonedPropertyDesc), clonedPropertyDesc);
			clonedPropertyDesc.setValueContainer(clonedProperties.propertyValues);									
		}		

		return clonedProperties;
	}

	public void evaluateDefaultValues(RuntimeInterpreter runtime) 
	{	
		for(PHPProperty propertyDesc : this)
		{
			// Only properties declared by the owning class are evaluated here 
			if(propertyDesc.getDeclaringPHPClass() != owningClass)
			{
				continue;
			}
			
			if(propertyDesc.requiresDelayedInitialisation()) 
			{
				propertyDesc.evaluateDefaultValue(runtime);									
			}
		}
	}

	/**
	 * Repoints every descriptor from old classes to new ones using the given mapping.
	 */
	public void fixClassReferences(HashMap<PHPClass, PHPClass> oldToNewClasses)
	{
		for(PHPProperty property: this)
		{
			property.fixClassReferences(oldToNewClasses);
		}
	}

	PHPClass getOwningClass()
	{
		return owningClass;
	}
}
