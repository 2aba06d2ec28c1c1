/*
 * Base for class members, holding the declaring class, visibility, name and static and final
 * flags. Subclasses supply isVisible and raiseAccessError, and assertVisible joins them: it raises
 * the access error only for a member that is not visible. Visibility also feeds isLessVisibleThan
 * and the reflection modifier bits. fixClassReferences points the member at a copied declaring
 * class.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.HashMap;
import java.util.logging.Logger;

public abstract class PHPClassMember {
	
	protected static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
	
	private PHPClass declaringPHPClass;
	private Visibility visibility;
	private String name;
	private boolean isStatic;
	private boolean isFinal;
	
	public PHPClass getDeclaringPHPClass() {
		return declaringPHPClass;
	}
	
	public void setDeclaringPHPClass(PHPClass phpclass) {
		this.declaringPHPClass = phpclass;
	}

	public boolean isStatic() {
		return isStatic;
	}
	
	public void setStatic(boolean inIsStatic) {
		this.isStatic = inIsStatic;
	}

	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility inVisibility) {
		this.visibility = inVisibility;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Builds "Class::member": class Foo with member bar gives "Foo::bar". The declaring class must
	 * be set first, because it is dereferenced here.
	 */
	public String getNameWithClass() {
		StringBuilder fullName = new StringBuilder();
		fullName.append(declaringPHPClass.getName());
		fullName.append("::");
		fullName.append(name);
		return fullName.toString();
	}

	public void setName(String inName) {
		this.name = inName;
	}
	
	/**
	 * Orders visibilities PRIVATE < PROTECTED < PUBLIC and is true only when this member is
	 * strictly below m. Equal visibilities give false, so PROTECTED against PROTECTED is false.
	 */
	public boolean isLessVisibleThan(PHPClassMember m) {
		switch (this.getVisibility()) {
		case PRIVATE:
			return (m.getVisibility() != Visibility.PRIVATE);
		case PROTECTED:
			return (m.getVisibility() == Visibility.PUBLIC); 
		case PUBLIC:
			return false;
		// Any other visibility is logged and then ends the run with a FatalError.
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object params[] = { this };
				LOGGER.log(P8Level.SEVERE, "3026", params);
			}
			throw new FatalError("Unknown visibility: " + this);
		}
	}
	
	public void assertVisible(RuntimeInterpreter runtime) {
		if (!isVisible(runtime)) {
			assert (getVisibility() != Visibility.PUBLIC)
				: "Public member was considered invisible!";
			raiseAccessError(runtime);
		}
	}
	
	protected abstract boolean isVisible(RuntimeInterpreter runtime);
	
	/**
	 * Packs visibility and the static flag into one int. A protected static member gives 0x0200 |
	 * 0x0001 = 0x0201 (513), and a public non-static member gives 0x0100 (256).
	 */
	int getModifiersForReflection()
	{
		long STATIC = 0x0001;
		long PUBLIC = 0x0100;
		long PROTECTED = 0x0200;
		long PRIVATE = 0x0400;
		
		int flags = 0;				
		switch (visibility) {
		case PUBLIC:
			flags |= PUBLIC;
			break;
		case PROTECTED:
			flags |= PROTECTED;
			break;
		case PRIVATE:
			flags |= PRIVATE;
			break;
		default:
			assert(false);
		}
		if (isStatic) {
			flags |= STATIC;
		}
		return flags;
	}
	
	protected abstract void raiseAccessError(RuntimeInterpreter runtime);

	public boolean isFinal() {
		return this.isFinal;
	}
	
	public void setFinal(boolean memberIsFinal) {
		this.isFinal = memberIsFinal;
	}
	
	/**
	 * Used after classes are copied. If the declaring class is a key in oldToNewClasses, it is
	 * replaced by its copy. Otherwise it is expected to be one of the copies already, that is, a
	 * value in the map.
	 */
	public void fixClassReferences(HashMap<PHPClass, PHPClass> oldToNewClasses) {
		assert(this.declaringPHPClass != null);
		PHPClass newDeclaringPHPClass = oldToNewClasses.get(this.declaringPHPClass);
		if (newDeclaringPHPClass != null) {
			this.declaringPHPClass = newDeclaringPHPClass;
		} else {
			assert(oldToNewClasses.containsValue(this.declaringPHPClass))
				: "not mapped and not a new copy";
		}
	}
}
