package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.utilities.log.P8Level;

import java.io.ByteArrayOutputStream;

/*
 * This models a property of a class in the P8 runtime.
 */
public class PHPProperty extends PHPClassMember 
{	
	//the default value of this property
	private PHPValue defaultValue = null;
	
	//flag to indicate that this property has to be initialised from it's default-value Node.
	private boolean requiresDelayedInitialisation = false;
	
	/**
	 * True only while defaultValueCode is executing, so a default value that needs itself again
	 * can be detected.
	 */
	private boolean delayedInitialisationGuard = false;
	
	//An AST node which holds the semantic definition of the default value for this property.
	private CodeNode defaultValueCode = null;
	
	//This is set during runtime by the property map, and should not be set directly
	//The value container is a back-link to the PHPArray in which this PHPProperty is stored
	private PHPArray valueContainer = null;
	
	/**
	 * The boolean false value stands for "no doc-comment".
	 */
	private PHPValue docComment = PHPValue.createBool(false);//By default, properties have no doc-comment
	
	private boolean isConstant = false;//used by class-constants

	//keep a link to the location in the source where this property definition occured
	private int lineNumber = 0;
	private String fileName = null;
	
	/**
	 * Filled on the first getKey call and never cleared, so the name must be final before the key
	 * is first requested.
	 */
	private String keyCache = null;
	
	//create a property with default visibility
	public PHPProperty()
	{
		this.defaultValue = PHPValue.createNull();
		// Each default value held by a property carries one reference taken by the property.
		this.defaultValue.incReferences();
	}
	
	//creates and sets up a property with the specified name, visbility and optionally a scalar default value
	public PHPProperty(Visibility visibility, boolean isStatic, String name, PHPValue inDefaultValue)
	{
		this.setVisibility(visibility);
		this.setStatic(isStatic);
		this.setName(name);

		if(inDefaultValue == null)
		{
			this.defaultValue = PHPValue.createNull();
		}
		else
		{
			this.defaultValue = inDefaultValue;
		}
		
		// Both branches take the same single reference.
		this.defaultValue.incReferences();
	}

	//Constructor used for deep-cloning of properties
	public PHPProperty(PHPProperty baseProperty) {
		//copy the data that is part of the super class
		this.setVisibility(baseProperty.getVisibility());
		this.setStatic(baseProperty.isStatic());
		this.setFinal(baseProperty.isFinal());
		this.setName(baseProperty.getName());
		//do not copy over the value container - we expect this to be set up when the property is added to an array.
		
		//set the class to which this property belongs
		this.setDeclaringPHPClass(baseProperty.getDeclaringPHPClass());
		
		this.setDocComment(baseProperty.getDocComment());
		this.setLineNumber(baseProperty.getLineNumber());
		this.setFileName(baseProperty.getFileName());
		
		//clone all over the local fields
		this.requiresDelayedInitialisation = baseProperty.requiresDelayedInitialisation;
		this.isConstant = baseProperty.isConstant;
		
		//the code node is shared, the default value is cloned
		this.defaultValueCode = baseProperty.defaultValueCode;
		// A property whose delayed evaluation is still pending has a null default, and no value is
		// cloned for it. The shared code node lets the copy evaluate its own default later.
		assert(baseProperty.defaultValue != null || baseProperty.requiresDelayedInitialisation);
		if( baseProperty.defaultValue != null ) {
			this.setDefaultValue( baseProperty.defaultValue.clone() );
		}
	}

	/**
	 * The value container is set by the property map; until then value access fails.
	 */
	public PHPValue getValue()
	{
		//this resolves the value in the backing array for the property
		PHPValue result = valueContainer.get(getKey(), false, false);
		return result;
	}
	
	public String getKey()
	{
		if(keyCache == null)
		{
			keyCache = PHPPropertyMap.getKey(this);
		}
		return keyCache;
	}
	
	public PHPValue getWritableValue()
	{
		//this resolves the value in the backing array for the property, for writing
		PHPValue result = valueContainer.get(getKey(), false, true);
		return result;
	}

	public void assignValue(PHPValue newValue)
	{
		this.valueContainer.putValue(getKey(), newValue);
	}

	public void assignReference(PHPValue newValue)
	{
		// Only a value with no copy-on-write sharing may be stored as a reference.
		assert newValue.isWritable() : "new value has " + newValue.getReferences() + " CoW references";
		this.valueContainer.putReference(getKey(), newValue);		
	}
	
	public void setConstant(boolean inIsConstant)
	{
		this.isConstant = inIsConstant;
	}
	
	//turns the current element into a textual string, appends that string to the current ByteArrayOutputStream,
	//and recursives down to it's children formatting everything according to the format, and
	//the indentation level
	public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level)
	{
		String propStr = "";
		String visStr = "";
		//public fields get no visibility suffix
		switch(this.getVisibility()) {
			case PUBLIC:
				break;
			case PRIVATE:
				visStr = ":private";
				break;
			case PROTECTED:
				visStr = ":protected";
				break;
			default:
				//unknown visibility
				assert false : this.getVisibility();
		}

		String indent = format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT);

		// var_dump and debug_zval_dump print the key with its visibility on its own line, for
		// example ["x:protected"]=> followed by the value.
		if(format == OutputFormat.VAR_DUMP || format == OutputFormat.DEBUG_ZVAL_DUMP)
		{
			propStr = indent+"[\""+this.getName()+visStr+"\"]=>\n";
			byte[] propBytes = encoder.encode(propStr);
			baos.write(propBytes, 0, propBytes.length);
			this.getValue().formatForOutput(encoder, baos, format, level);
		}
		else if(format == OutputFormat.VAR_EXPORT)
		{
			// var_export omits visibility and puts a comma after the value, for example  'x' =>
			// value,.
			propStr = indent+" '"+this.getName()+"' => ";
			byte[] propBytes = encoder.encode(propStr);
			baos.write(propBytes, 0, propBytes.length);
			this.getValue().formatForOutput(encoder, baos, format, level);
			propBytes = encoder.encode(","+"");
			baos.write(propBytes, 0, propBytes.length);
		}
		else
		{
			// Any other format prints, for example, [x:private] => value.
			propStr = indent+"["+this.getName()+visStr+"] => ";
			byte[] bytes = encoder.encode(propStr);
			baos.write(bytes, 0, bytes.length);
			this.getValue().formatForOutput(encoder, baos, format, level);
		}
		
		//append a new line
		byte[] bytes = encoder.encode("\n");
		baos.write(bytes, 0, bytes.length);		
	}
	
	protected void raiseAccessError(RuntimeInterpreter runtime) {

		Object[] inserts = new Object[]{getVisibility().toString(),
				getDeclaringPHPClass().getName(), getName()};
		runtime.raiseExecError(1, null, "Class.HiddenProperty", inserts);
	}
	
	int getModifiersForReflection() {
		return super.getModifiersForReflection();
	}
	
	//used to set the array in which this property is stored.  This is called from the property map.
	void setValueContainer(PHPArray inValueContainer)
	{
		this.valueContainer = inValueContainer;
	}
	
	//returns the array in which this property is stored
	PHPArray getValueContainer() {
		return valueContainer;
	}
	
	/*
	 * Accessor attributes and methods for properties.
	 */
	public PHPValue getDefaultValue()
	{
		return this.defaultValue;
	}
	
	//method used to set the default value for this property - this should be used for scalar-valued non-object
	//types only.
	public void setDefaultValue(PHPValue inDefaultValue)
	{
		this.defaultValue = inDefaultValue;
		this.defaultValue.incReferences();
	}
	
	//set the default value for this property as a reference to some AST node;
	//this only sets up the property so that it has to be resolved from the node later
	public void setDefaultValue(RuntimeInterpreter runtime, CodeNode node)
	{
		//record that we need to set up the default value for this property in a delayed fashion
		requiresDelayedInitialisation = true;
		
		//record the code node for the default value of this property - we will evaluate these when we need the value (delayed)
		defaultValueCode = node;
		
		// A null default marks the value as pending; evaluateDefaultValue asserts this.
		defaultValue = null;
	}

	public boolean requiresDelayedInitialisation()
	{
		return requiresDelayedInitialisation;
	}

	public PHPValue getDocComment()
	{
		return docComment;
	}

	public void setDocComment(PHPValue docComment)
	{
		this.docComment = docComment;
	}
	
	public void evaluateDefaultValue(RuntimeInterpreter runtime)
	{
		assert requiresDelayedInitialisation;
		assert defaultValueCode != null : "Tried to do delayed evaluation on property with no node.";
		assert defaultValue == null : "Tried to do delayed evaluation on property which already has a default value.";

		//a default value that refers to itself while being evaluated
		if(delayedInitialisationGuard)
		{
			Object[] inserts = new Object[]{getDeclaringPHPClass().getName(), getName()};
			runtime.raiseExecError(1, null, "Class.SelfReferencingConstant", inserts);
			return;
		}
		
		// Recorded so the assertion below can confirm the node pushed exactly one value.
		int stackSize = runtime.getStack().size();
		
		//execute the node
		delayedInitialisationGuard = true;
		defaultValueCode.execute(runtime);
		// Cleared before the pop, so a later, separate evaluation is not reported as
		// self-referencing.
		delayedInitialisationGuard = false;
		
		//the node is guaranteed to push a value on to the stack
		assert(runtime.getStack().size() == stackSize + 1);

		//obtain and set the new default value (from the stack and take ownership)
		this.defaultValue = runtime.getStack().pop();
		
		//reset the delayed initalisation mechanism
		requiresDelayedInitialisation = false;
		// Dropping the node leaves later copies with an evaluated value to clone instead of a node
		// to re-run.
		this.defaultValueCode = null;
		
		//store the value in the property's slot
		this.assignValue(this.defaultValue);
	}

	public int getLineNumber()
	{
		return lineNumber;
	}

	public void setLineNumber(int inlineNumber)
	{
		this.lineNumber = inlineNumber;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String infileName)
	{
		this.fileName = infileName;
	}

	/**
	 * This tells us whether the property would be visible given 
	 * the current stack trace (only valid during the context of runtime)
	 */
	public boolean isVisible(RuntimeInterpreter runtime)
	{
		PHPStack stack = runtime.getStack();
		PHPClass scope = stack.getStackFrame().getActiveClass();
		PHPClass declaringClass = this.getDeclaringPHPClass();
		
	    boolean visible = false;
		switch(this.getVisibility()) {
			case PUBLIC:
				visible = true;
				break;
			case PRIVATE:
				// A private property is visible only from its exact declaring class, not from its
				// subclasses.
				if(declaringClass == scope) {
					visible = true;
				}
				break;
			case PROTECTED:
				// Code outside any class never sees a protected property. Inside a class,
				// inheritance in either direction grants access.
				if(scope != null)
				{
					if(declaringClass.isDerivedFrom(scope) || scope.isDerivedFrom(declaringClass))
					{
					   visible = true;
					}
				}
				break;
			// Any other visibility value is an internal error.
			default:
				if(LOGGER.isLoggable(P8Level.SEVERE) )
				{
					Object[] inserts = new Object[]{this.getVisibility()};
					LOGGER.log(P8Level.SEVERE, "3109", inserts);
				}
				throw new FatalError("Unknown visibility: " + this.getVisibility());
		}
		return visible;
	}
}
