/*
 * Holds one PHP value as a Types tag paired with a PHPType content object. Values are built by the
 * static factories, because the constructor is private, and every setter and convertTo method
 * replaces the tag and the content together. That matters because the typed accessors cast content
 * according to the tag. The reference count and the isRef flag drive copy-on-write: isWritable,
 * getWriteable and the clone helpers decide whether a caller may change this holder or needs a
 * copy. Output and serialization handle indent, recursion and duplicates here before handing off
 * to the content.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.string.StringCore;
import com.ibm.p8.engine.core.string.StringFacade;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.core.types.PHPBoolean;
import com.ibm.p8.engine.core.types.PHPDouble;
import com.ibm.p8.engine.core.types.PHPInteger;
import com.ibm.p8.engine.core.types.PHPNull;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.core.types.PHPResource;
import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.p8.engine.core.types.PHPType;
import com.ibm.p8.engine.core.types.PHPUnresolved;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.types.XAPIValueCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Represents a PHP value holder.
 *
 */
public class PHPValue {

	/**
	 * Used only in the default branches of the type switches, just before a FatalError is thrown.
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	/**
	 * PHPTYPE_UNRESOLVED marks a value whose content comes from an XAPI callback; resolve hands
	 * such a value to the runtime's value resolver.
	 */
	public enum Types {
		PHPTYPE_INT,
		PHPTYPE_DOUBLE,
		PHPTYPE_STRING,
		PHPTYPE_BOOLEAN,
		PHPTYPE_ARRAY,
		PHPTYPE_OBJECT,
		PHPTYPE_RESOURCE,
		PHPTYPE_NULL,
		PHPTYPE_UNRESOLVED
		}

	/**
	 * There is no entry for PHPTYPE_UNRESOLVED, so getTypeName returns null for an unresolved
	 * value.
	 */
	private static final HashMap<Types,String> TYPE_NAMES = new HashMap<Types, String>() {
		private static final long serialVersionUID = 4437752395219722266L;
		{
			put(Types.PHPTYPE_INT,"integer");
			put(Types.PHPTYPE_DOUBLE,"double");
			put(Types.PHPTYPE_STRING,"string");
			put(Types.PHPTYPE_BOOLEAN,"boolean");
			put(Types.PHPTYPE_ARRAY,"array");
			put(Types.PHPTYPE_OBJECT,"object");
			put(Types.PHPTYPE_RESOURCE,"resource");
			put(Types.PHPTYPE_NULL,"null");
		}
	};

	/**
	 * Must always agree with type, because getArray, getObject, getPHPString and getResource cast
	 * it without checking.
	 */
	private PHPType content;
	/**
	 * Counts the holders sharing this value and is changed only by incReferences and
	 * decReferences. isWritable and cloneIfReferenced read it to decide when a copy is needed.
	 */
	private int references = 0;
	private Types type;
	/**
	 * Marks PHP reference (&) semantics; decReferences clears it once only one holder is left.
	 */
	private boolean isRef = false;

	public String getTypeName() {
		return TYPE_NAMES.get(type);
	}

	/**
	 * Constructor
	 * @param type
	 * @param val
	 */
	private PHPValue(Types type,PHPType val)
	{
		// Both fields are set together here, so every created value starts with references 0 and
		// isRef false.
		this.type = type;
		this.content =val;
	}

	public boolean isNumber()
	{
		return (type==Types.PHPTYPE_DOUBLE) || (type==Types.PHPTYPE_INT);
	}

	@Override
	public String toString() {

		// Formats the content directly at level 0 in VAR_DUMP form, so no indent, recursion check
		// or & prefix is added. baos.toString decodes with the platform default charset.
		StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		content.formatForOutput(encoder, baos, OutputFormat.VAR_DUMP, 0);

		return baos.toString();
	}
	
	
	/**
	 * At level 0 nothing is written before the content; only nested values get the recursion
	 * check, the indent and the reference marker.
	 */
	public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level){
	
		if (level > 0) {
			boolean recursion = false;
			
			// Only objects and arrays are checked for recursion.
			if (format.preventRecursion()) {

				PHPArray container;
				switch (this.getType()) {
				case PHPTYPE_OBJECT:
					container = ((PHPObject)this.content).getProperties().getValueContainer();
					// An object is checked through its property table's value container. For
					// example, with a threshold of 1 and a recursion count of 2, the recursion
					// marker is written instead of the content.
					recursion = container.getRecursionCount() > format.getRecursionThreshold();
					break;
				case PHPTYPE_ARRAY:
					container = (PHPArray)this.content;
					recursion = container.getRecursionCount() > format.getRecursionThreshold();
					break;
				default:

				}
				
				if (recursion) {
					String indent = format.getIndent(level, this.getType());
					String recursionMarker = format.getRecursionMarker(this, indent);
					byte[] bytes = encoder.encode(recursionMarker);
		            baos.write(bytes, 0, bytes.length);
		            // Returning here stops the descent into a container that is already being
		            // printed, which is what ends the output of a self-containing structure.
		            return;
				}
			}

			String prefix = "";
			
			if (format.valueLevelIndent()) {
				String indent = format.getIndent(level, this.getType());
				prefix = indent;
			}
				
			if (format.showReferenceMarker() && this.isRef) {
				// The & follows the indent, so the prefix for a reference reads as the indent
				// followed by &.
				prefix += "&";
			}
			
            byte[] bytes = encoder.encode(prefix);
            baos.write(bytes, 0, bytes.length);
		}
		
		this.content.formatForOutput(encoder, baos, format, level);
	}
	
	/**
	 * Generate the serialized form of this value. 
	 * @param runtime
	 * @param baos
	 * @param serializedData
	 */
	public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {

		StringEncoder encoder = runtime.getRuntimeEncoder();
		
		// SerializationData remembers earlier values by holder, so the same holder met again gets
		// a back-reference written as its recorded position.
		if (serializedData.contains(this)) {
			int serializedPosition = serializedData.getPosition(this);
			
			// reference?
			if (this.isRef()) {
				// A reference is written as R:n; and an object seen again as r:n;. Any other value
				// seen again falls through and is serialized in full, without being added a second
				// time.
				String dupStr = "R:" + String.valueOf(serializedPosition) + ";";
				byte[] dupBytes = encoder.encode(dupStr);
				baos.write(dupBytes, 0, dupBytes.length);
				return;
			}
			
			// sub object ref?
			if(this.getType() == Types.PHPTYPE_OBJECT) {
				String dupStr = "r:" + String.valueOf(serializedPosition) + ";";
				byte[] dupBytes = encoder.encode(dupStr);
				baos.write(dupBytes, 0, dupBytes.length);
				return;
			}

		} else {
			// The value is recorded before its content is serialized, so nested occurrences of
			// this same holder already find their position.
			serializedData.add(this);
		}
				
		this.content.serialize(runtime, baos, serializedData);
	}

	public String getJavaString(){
		return content.getJavaString();
	}

	public String getJavaStringForOutput() {
		return content.getJavaStringForOutput();
	}

	/*
	 * Conversions.
	 */
	public int getInt(){
		return content.getInt();
	}

	/**
	 * The force flag matters only for arrays: without it the array holder itself is returned.
	 * Strings are converted with partial conversion allowed. An unresolved value reaches the
	 * default branch and throws.
	 */
	public PHPValue getNumber(boolean force) {
		switch (type){
			case PHPTYPE_OBJECT:
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_RESOURCE:
			case PHPTYPE_NULL:
				return createInt(this.getInt());

			case PHPTYPE_ARRAY:
				return force ? createInt(this.getInt()) : this;

			case PHPTYPE_INT:
			case PHPTYPE_DOUBLE:
				return this;

			case PHPTYPE_STRING:
				return StringCore.convertStringToNumber(this.getPHPString(), true);

			default:
				if(LOGGER.isLoggable(P8Level.SEVERE)){
					LOGGER.log(P8Level.SEVERE,"519");
				}
				throw new FatalError("Unknown type");
		}
	}

	public PHPValue coaxNumber(RuntimeInterpreter runtime, boolean partial) {
		switch (type){
			case PHPTYPE_OBJECT:
			{
				// If the cast returns this same holder, the object could not become an int. An
				// execution error with level 8 is then raised, naming the class, and 1 is used
				// instead.
				PHPValue retVal = ObjectFacade.castObject(this, Types.PHPTYPE_INT);

				if (retVal == this) {
					Object[] inserts = new Object[] {
							this.getObject().getPHPClass().getName(), "int" };
					runtime.raiseExecError(8, null,
							"Object.Conversion", inserts);
					retVal = createInt(1);
				}

				return retVal;
			}

			case PHPTYPE_ARRAY:
			case PHPTYPE_INT:
			case PHPTYPE_DOUBLE:
				return this;

			case PHPTYPE_STRING:
			{
				PHPValue numeric = StringCore.convertStringToNumber(this.getPHPString(), partial);

				// When partial conversion is allowed, the converted value is always returned. When
				// it is not, a NULL-typed result means the string is not numeric, and the original
				// string holder comes back, so callers must check the result's type.
				if(partial || numeric.getType() != Types.PHPTYPE_NULL) {
					assert(numeric.isNumber());
					return numeric;
				}
				
				// otherwise, no partial conversion was allowed, and the string was not a valid number
				return this;
			}

			case PHPTYPE_BOOLEAN:
				return createInt(this.getInt());
			case PHPTYPE_RESOURCE:
				// A resource becomes its instance id as an int.
				return createInt(this.getResource().getInstanceId());
			case PHPTYPE_NULL:
				return createInt(0);

			default:
				if(LOGGER.isLoggable(P8Level.SEVERE)){
					LOGGER.log(P8Level.SEVERE,"520");
				}
				throw new FatalError("unknown type");
		}
	}

	/*
	 * Conversions.
	 */
	public double getDouble(){
		return content.getDouble();
	}

	/*
	 * Conversions.
	 */
	public boolean getBoolean(){
		return content.getBoolean();
	}

	/*================================================================*
	 * Setter methods.
	 *================================================================*/
	public void setString(String newVal) { type = Types.PHPTYPE_STRING; content = new PHPString(newVal) ; }
	public void setString(byte[] newVal) { type = Types.PHPTYPE_STRING; content = new PHPString(newVal) ;}
	public void setInt(int newVal ) {  type = Types.PHPTYPE_INT; content = PHPInteger.createInt(newVal);}
	public void setDouble( double newVal ) { type = Types.PHPTYPE_DOUBLE; content = new PHPDouble(newVal);}
	public void setBoolean(boolean newVal ) { type = Types.PHPTYPE_BOOLEAN; content = PHPBoolean.createBool(newVal);}
	public void setResource(Resource resource) {type = Types.PHPTYPE_RESOURCE; this.content = new PHPResource(resource);}
	public void setNull() { type = Types.PHPTYPE_NULL; content = PHPNull.NULL;}

	public void setArray(PHPArray array)
	{
		type = Types.PHPTYPE_ARRAY;
		content = array;
	}


	//----------------------------------------------------------------
	// setObject from PHPObject
	//----------------------------------------------------------------
	public void setObject(PHPObject object)
	{
		type = Types.PHPTYPE_OBJECT;
		content = object;
	}


	//----------------------------------------------------------------
	// setObject from PHPClass
	//----------------------------------------------------------------
	public void setObject(PHPClass phpClass)
	{
		// Passes this holder to the class's createInstance instead of setting the fields here.
		phpClass.createInstance(this);
	}


	//----------------------------------------------------------------
	// type conversion methods.
	//----------------------------------------------------------------
	public void convertToString(){
		// The bytes are read before setString replaces the content. Non-strings are encoded with
		// the thread's active encoder.
		byte[] value = this.getByteArray();
		setString(value);
	}

	public void convertToInt(){
		int value = getInt();
		setInt(value);
	}

	public void convertToDouble(){
		double value = getDouble();
		setDouble(value);
	}

	public void convertToBoolean(){
		boolean value = getBoolean();
		setBoolean(value);
	}

	public void convertToNull(){
		setNull();
	}

	public void convertToArray() {

		// Assert if trying to modify a non-writeable non-array
		assert ((type == Types.PHPTYPE_ARRAY) || isWritable())
			: "unwritable non-array";

		switch (type) {
		case PHPTYPE_OBJECT:
			// The array becomes the same container object that the object's properties use, not a
			// copy of it.
			this.content = ObjectFacade.getProperties(this).getValueContainer();
			type = Types.PHPTYPE_ARRAY;
			break;

		case PHPTYPE_ARRAY:
			// Nothing to do
			break;

		case PHPTYPE_INT:
		case PHPTYPE_DOUBLE:
		case PHPTYPE_STRING:
		case PHPTYPE_BOOLEAN:
		case PHPTYPE_RESOURCE:
			// Take a clone of the current value, as it becomes the single
			// element of the new array that replaces this value.

			PHPValue newVal = this.clone();
			this.type = Types.PHPTYPE_ARRAY;
			this.content = new PHPArray();
			this.getArray().putAtTail(newVal, false);
			break;

		case PHPTYPE_NULL:
			this.type = Types.PHPTYPE_ARRAY;
			this.content = new PHPArray();
			break;

		default:
			assert false;
		}
	}

	public void convertToObject() {
		// Uses the runtime bound to the current thread.
		this.convertToObject(ThreadLocalRuntime.getRuntimeInterpreter());
	}

	/** convertToObject */
	public void convertToObject(RuntimeInterpreter runtime) {
		// An object is left unchanged; only other types are rebuilt as a stdClass instance.
		if (this.type != Types.PHPTYPE_OBJECT) {
			Classes classes = runtime.getClasses();

			// Assert if trying to modify a non-writeable non-object
			assert (isWritable())
				: "unwritable non-object";

			// The stdClass instance is created first, and only its content is kept and installed
			// into this holder.
			PHPType obj = createObject(classes.getPHPClass("stdClass")).getContent();
			switch (this.type) {
			case PHPTYPE_ARRAY:
				// The iterator is taken before content is replaced, so it still walks the original
				// array after this holder becomes the object.
				ArrayIterator iterator = this.getArray().iterator();
				this.type = Types.PHPTYPE_OBJECT;
				this.content = obj;

				while (iterator.hasCurrent()) {
					PHPValue value = iterator.getValue();

					String key;
					if (iterator.isStringKey()) {
						key = iterator.getStringKey();
					} else {
						// Integer keys become property names as decimal text; for example, key 3
						// becomes property "3".
						key = String.valueOf(iterator.getIntegerKey());
					}

					// References are assigned as references, other values by value
					if (value.isRef()) {
						ObjectFacade.assignPropertyReference(runtime, this, key, value);
					} else {
						ObjectFacade.assignPropertyValue(runtime, this, key, value);
					}
					iterator.next();
				}

				break;

			case PHPTYPE_INT:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_STRING:
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_RESOURCE:
				// Take a clone of the current value. This is done because we're going
				// to replace this with an object, and we'll need this value for the property table.

				PHPValue newValue = this.clone();
				this.type = Types.PHPTYPE_OBJECT;
				this.content = obj;
				ObjectFacade.assignPropertyValue(runtime, this, "scalar", newValue);

				break;

			case PHPTYPE_NULL:
				this.type = Types.PHPTYPE_OBJECT;
				this.content = obj;
				break;

			default:
				assert false;
			}
		}
	}

	/*
	 * Reference management
	 */
	public boolean isReferenced(){
		return references>0;
	}

	/*
	 * Reference management
	 */
	public boolean isWritable(){
		// Writable when this is a reference, or when fewer than two holders share it. For example,
		// references 2 with isRef false is not writable, and getWriteable then returns a clone.
		return isRef || (references<2);
	}

	/*
	 * Reference management
	 */
	public int getReferences(){
		return references;
	}

	/*
	 * Reference management
	 */
	public int incReferences(){
		return ++references;
	}

	/*
	 * Reference management
	 */
	public int decReferences(){

		// Calling this more times than incReferences trips this assertion.
		assert (references > 0): "references " + references + " in decReferences";

		--references;

		// When the count drops from 2 to 1, a reference is left with only one holder, so it goes
		// back to being a plain value and cloneIfRef will no longer copy it.
		if(references == 1 && isRef) {
			//a ref with a single reference should not be considered a reference
			isRef= false;
		}
		return references;
	}

	/**
	 * Returns this so the call can be chained onto a factory result.
	 */
	public PHPValue setRef(boolean isRef)
	{
		this.isRef = isRef;
		return this;
	}

	public boolean isRef()
	{
		return this.isRef;
	}

	/*================================================================
	 * Creation methods.
	 *================================================================*/
	public static PHPValue createInt( int val ) {
		PHPType type = PHPInteger.createInt(val);
		return new PHPValue(Types.PHPTYPE_INT,type);
	}

	public static PHPValue createDouble( double val ) {
		PHPType type = new PHPDouble(val);
		return new PHPValue(Types.PHPTYPE_DOUBLE,type);
	}

	public static PHPValue createString(String val) {
		PHPType type = new PHPString(val);
		return new PHPValue(Types.PHPTYPE_STRING,type);
	}

	public static PHPValue createString(byte[] val) {
		PHPType type = new PHPString(val);
		return new PHPValue(Types.PHPTYPE_STRING,type);
	}

	public static PHPValue createString(byte[] val, int offset, int length) {
		PHPType type = new PHPString(val, offset, length);
		return new PHPValue(Types.PHPTYPE_STRING,type);
	}

	/** Creates a string PHPValue from the byte form of another value. */
	public static PHPValue createString(PHPValue val) {
		// Strings keep their own bytes; other types go through getJavaString and the thread's
		// active encoder.
		PHPType type = new PHPString(val.getByteArray());
		return new PHPValue(Types.PHPTYPE_STRING, type);
	}

	public static PHPValue createString(PHPValue value1, PHPValue value2){
		return StringFacade.concatenate(value1, value2);
	}

	public static PHPValue createBool(boolean val) {
		PHPType type = PHPBoolean.createBool(val);
		return new PHPValue(Types.PHPTYPE_BOOLEAN,type);
	}

	public static PHPValue createResource(Resource val) {
		PHPType type = new PHPResource(val);
		return new PHPValue(Types.PHPTYPE_RESOURCE,type);
	}

	public static PHPValue createNull() {
		PHPType type = PHPNull.NULL;
		// Each call makes a new holder, but all of them share the single PHPNull.NULL content.
		return new PHPValue(Types.PHPTYPE_NULL,type);
	}

	/** (int) cast */
	public static PHPValue createInt(PHPValue val) {
		PHPType type = PHPInteger.createInt(val.getInt());
		return new PHPValue(Types.PHPTYPE_INT, type);
	}

	/** (double) cast */
	public static PHPValue createDouble(PHPValue val) {
		PHPType type = new PHPDouble(val.getDouble());
		return new PHPValue(Types.PHPTYPE_DOUBLE, type);
	}

	/** (bool) cast */
	public static PHPValue createBool(PHPValue val) {
		PHPType type = PHPBoolean.createBool(val.getBoolean());
		return new PHPValue(Types.PHPTYPE_BOOLEAN, type);
	}

	public static PHPValue createObject(PHPClass phpclass) {
		return phpclass.createInstance();
	}

	public static PHPValue createObject(PHPObject object) {
		return new PHPValue(Types.PHPTYPE_OBJECT, object);
	}

	/** (object) cast */
	public static PHPValue createObject(RuntimeInterpreter runtime, PHPValue val) {
		// Just pass back the object if one is supplied
		if (val.getType() == Types.PHPTYPE_OBJECT) {
			// An object comes back as the same holder, not as a copy.
			return val;
		}

		Classes classes = runtime.getClasses();
		PHPValue result = createObject(classes.getPHPClass("stdClass"));
		switch (val.getType()) {
		case PHPTYPE_ARRAY:
			ArrayIterator iterator = val.getArray().iterator();
			while (iterator.hasCurrent()) {
				PHPValue value = iterator.getValue();

				String key;
				if (iterator.isStringKey()) {
					key = iterator.getStringKey();
				} else {
					key = String.valueOf(iterator.getIntegerKey());
				}

				// References are assigned as references, other values by value
				if (value.isRef()) {
					ObjectFacade.assignPropertyReference(runtime, result, key, value);
				} else {
					ObjectFacade.assignPropertyValue(runtime, result, key, value);
				}
				iterator.next();
			}

			break;

		case PHPTYPE_NULL:
			// Nothing to do, return an empty object
			break;

		case PHPTYPE_INT:
		case PHPTYPE_DOUBLE:
		case PHPTYPE_STRING:
		case PHPTYPE_BOOLEAN:
		case PHPTYPE_RESOURCE:
			// The argument holder itself is passed to assignPropertyValue, not a clone as in
			// convertToObject.
			ObjectFacade.assignPropertyValue(runtime, result, "scalar", val);
			break;

		default:
			assert false;
		}

		return result;
	}

	public static PHPValue createArray() {
		PHPType array = new PHPArray();
		return new PHPValue(Types.PHPTYPE_ARRAY,array);
	}

	/**
	 * Create a PHPValue from a PHPArray.
	 * @param array
	 * @return the PHPValue.
	 */
	public static PHPValue createArray(PHPArray array) {
		return new PHPValue(Types.PHPTYPE_ARRAY,array);
	}

	/* (array) cast */
	public static PHPValue createArray(PHPValue val) {

		// Just return the item if it is already an array
		if(val.getType() == Types.PHPTYPE_ARRAY) {
			return val;
		}

		PHPValue result = null;
		switch(val.getType())
		{
			case PHPTYPE_OBJECT:
			{
				// The object's property value container is wrapped in a new holder, so the array
				// shares that container.
				result = PHPValue.createArray(ObjectFacade.getProperties(val).getValueContainer());
				break;
			}

			case PHPTYPE_INT:
			case PHPTYPE_DOUBLE:
			case PHPTYPE_STRING:
			case PHPTYPE_BOOLEAN:
			case PHPTYPE_RESOURCE:
			{
				result = createArray();

				// The argument holder itself is appended; convertToArray clones first because
				// there the holder becomes the array.
				result.getArray().putAtTail(val,false);

				break;
			}

			case PHPTYPE_NULL:
			{
				// Nothing to do, return an empty array
				result = createArray();
				break;
			}

			default:
				// An unresolved value reaches this branch, and with assertions disabled the method
				// returns null.
				assert false;


		}

		return result;
	}

	public static PHPValue createUnresolved(XAPIValueCallback callback)
	{
		PHPType type = PHPUnresolved.createUnresolved(callback);
		return new PHPValue(Types.PHPTYPE_UNRESOLVED, type);
	}

	/*
	 * encapsulated types
	 */
	public PHPArray getArray() {
		// These accessors cast without checking type, so calling one that does not match the tag
		// throws ClassCastException.
		return (PHPArray) this.content;
	}
	
	public PHPObject getObject() {
		return (PHPObject) this.content;
	}

	public PHPString getPHPString() {
		return (PHPString)this.content;
	}

	public Resource getResource() {
		return ((PHPResource) this.content).getResource();
	}

	public byte[] getByteArray()
	{
		// Strings give their stored bytes; any other type is turned into a Java string and encoded
		// with the thread's active encoder.
		if(this.getType()==Types.PHPTYPE_STRING){
			return ((PHPString)this.content).getByteArray();
		}
		StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();

		return encoder.encode(this.content.getJavaString());
	}


	public byte[] getByteArrayForOutput() {
		// Works like getByteArray but uses the output form of the content for non-strings.
		if(this.getType()==Types.PHPTYPE_STRING){
			return ((PHPString)this.content).getByteArray();
		}

		StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();

		return encoder.encode(this.content.getJavaStringForOutput());
	}


	public PHPType getContent() {
		return content;
	}

	public Types getType() {
		return type;
	}

	/*
	 * type query methods
	 */

	/* Returns the actual numeric type (if any), including the possibility of partial success. */
	public Types getNumericType(boolean partial)
	{
		switch (type)
		{
		case PHPTYPE_OBJECT:
		case PHPTYPE_ARRAY:
		case PHPTYPE_BOOLEAN:
		case PHPTYPE_RESOURCE:
		// PHPTYPE_NULL here means "not numeric"; for example, true reports NULL even though
		// coaxNumber would turn it into an int.
		case PHPTYPE_NULL: return Types.PHPTYPE_NULL;
		case PHPTYPE_INT: return Types.PHPTYPE_INT;
		case PHPTYPE_DOUBLE: return Types.PHPTYPE_DOUBLE;
		// Whether a string counts, and whether as int or double, is decided by StringCore with the
		// partial flag.
		case PHPTYPE_STRING: return StringCore.getNumericType(getPHPString(), partial);

		default: if(LOGGER.isLoggable(P8Level.SEVERE)){
					LOGGER.log(P8Level.SEVERE,"522");
				}
				throw new FatalError("unknown type");

		}
	}

	/*================================================================*/
	@Override
	public  PHPValue clone(){
		// The new holder starts with references 0 and isRef false, whatever this holder's counts
		// were.
		PHPType cloneType = content.clone();
		return new PHPValue(this.type,cloneType);
	}

	/*================================================================*/
	public PHPValue cloneIfReferenced(){
		// Clones whenever any holder is counted, which is stricter than getWriteable: that one
		// clones only when there are two or more holders and the value is not a reference.
		if(isReferenced()){
			return clone();
		}
		return this;
	}

	public PHPValue getWriteable(){
		if(!isWritable()){
			return clone();
		}
		return this;
	}


	public PHPValue cloneIfRef() {
		if ( isRef() ) {
			return clone();
		}
		return this;
	}

	/* Makes this value share the content and type of the source value. */
	public PHPValue copy( PHPValue srcVal ) {

		// The content object is shared, not cloned. The assertions require a source that no holder
		// counts and that is not a reference, so this sharing leaves no visible alias. This holder
		// keeps its own references and isRef.
		this.content = srcVal.content;
		this.type = srcVal.getType();

		//The source should not be referenced, and should not be a reference.
		assert(!srcVal.isReferenced());
		assert(!srcVal.isRef());
		return this;
	}


	/*
	* The target is a reference, so the content of the source is cloned and assigned to the target.
	*/
	public PHPValue copyContentToReference(PHPValue srcVal) {

		//if the source is unresolved, it means that it is uninitialized.
		//In this case, the target is left unchanged.
		if(srcVal.getType() != Types.PHPTYPE_UNRESOLVED) {
			// The content is cloned so that later changes through this reference do not reach the
			// source's content.
			this.content = srcVal.content.clone();
			this.type = srcVal.getType();
		}
		return this;

	}

	public static PHPValue createString( PHPString phpString){
		// Wraps the given PHPString object directly, without copying it.
		return new PHPValue(Types.PHPTYPE_STRING,phpString);
	}

	public PHPValue resolve(String variableName){

		// Only unresolved values are passed to the current runtime's value resolver, with the
		// variable name. The same holder is returned in every case, so callers keep using it.
		if (type == Types.PHPTYPE_UNRESOLVED) {
			ThreadLocalRuntime.getRuntimeInterpreter().getValueResolver().resolve(this, variableName);
		}

		return this;
	}

}
