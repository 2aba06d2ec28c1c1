package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.PHPPropertyMap;
import com.ibm.p8.engine.core.string.StringCore;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

public class Unserializer
{
	private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.CoreLibrary);

	/**
	 * The runtime interpreter 
	 */
	private RuntimeInterpreter runtime;
	
	/**
	 * The buffer we read data from.
	 */
	private byte[] buffer;
	
	/**
	 * Current position in the buffer. 
	 */
	private int pos;
	
	/**
	 * The collection of all the values we unserialized so far. 
	 */
	private UnserializedData values = null;
	
	/**
	 * Construct an unserializer ready to unserialize at start of buffer.
	 * 
	 * @param toBeUnserialized Data to unserialize.
	 */
	public Unserializer (RuntimeInterpreter runtime, byte[] toBeUnserialized)
	{
		this.runtime = runtime;
		this.buffer = toBeUnserialized;
		this.pos = 0;
		this.values = new UnserializedData();
	}

	/**
	 * Construct an unserializer that starts at a given position in the buffer
	 * and shares already unserialized data.
	 * 
	 * @param toBeUnserialized Data to unserialize.
	 * @param startingFrom     Where to start unserializing.
	 * @param unserializedData Structure of already unserialized data. 
	 */
	public Unserializer (RuntimeInterpreter runtime, byte[] toBeUnserialized, 
	                     int startingFrom, UnserializedData unserializedData)
	{
		this.runtime = runtime;
		this.buffer = toBeUnserialized;
		this.pos = startingFrom;
		this.values = unserializedData;
	}
	
	/**
	 * Final position of the unserializer we just used.
	 *  
	 * @return Position where the (recursive) unserializer stopped.
	 */
	public int getCurrentPosition ()
	{
		return this.pos;
	}
	
	/**
	 * Unserialize next token we have in the buffer.
	 * 
	 * @return Unserialized data.
	 * 
	 * @throws UnserializerException
	 */
	public PHPValue unserializeNext () throws UnserializerException
	{
		return unserializeNextInto (null, null);
	}
	
	/**
	 * Unserialize the given token, putting the resulting value into container
	 * at location (key). If container is null, it means we want to return the
	 * unserialized item, if container is not NULL we want to put the unserialized
	 * item into the given PHP value container. 
	 * 
	 * @param container PHP array or object to put result into, can be null.
	 * @param key       Offset within PHP array, must not be null if container is array.
	 * 
	 * @return The unserialized value.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserializeNextInto (PHPValue container, PHPValue key)
		throws UnserializerException
	{
		PHPValue retVal;
		switch (this.getByteAt(this.pos))
		{
			case 'a' :
				retVal = PHPValue.createArray();
				this.addToContainer(container, key, retVal, false);
				this.unserialiseArrayElements(retVal); // remains empty if body is empty
				break;
			case 'C':
				retVal = this.unserialiseObject(true);
				this.addToContainer(container, key, retVal, false);
				this.unserializeCustomObjetBody(retVal);
				break;
			case 'O':
				retVal = this.unserialiseObject(false);
				this.addToContainer(container, key, retVal, false);
				this.unserialiseObjectProperties(retVal); // remains empty if body is empty
				break;
			case 'N':
				retVal = this.unserialiseNull();
				this.addToContainer(container, key, retVal, false);
				break;
			case 'R':
				retVal = this.unserialiseReference();
				this.addToContainer(container, key, retVal, true);
				break;
			case 'r':
				retVal = this.unserialiseExistingObject();
				this.addToContainer(container, key, retVal, false);
				break;
			case 'd':
				retVal = this.unserialiseDouble();
				this.addToContainer(container, key, retVal, false);
				break;
			case 'i':
				retVal = this.unserialiseInteger();
				this.addToContainer(container, key, retVal, false);
				break;
			case 'b':
				retVal = this.unserialiseBool();
				this.addToContainer(container, key, retVal, false);
				break;
			case 'S':
				retVal = this.unserialiseString();
				this.addToContainer(container, key, retVal, false);
				break;
			case 's':
				retVal = this.unserialiseString();
				this.addToContainer(container, key, retVal, false);
				break;
			default:
				throw new UnserializerException(this.pos);
		}
		return retVal;
	}
	
	/**
	 * Add the value into the container. If container is null, the value is the
	 * one to be returned and is only recorded. If container is not null, we
	 * either add to the array key (key) or assign to the object property.
	 *
	 * @param container O/A to add the value to.
	 * @param key For arrays only this gives out the index, can be key or index.  
	 * @param value The one to be added.
	 * @param assignByRef Whether the value is assigned by reference.
	 */
	private void addToContainer (PHPValue container, PHPValue key, PHPValue value, boolean assignByRef)
	{
		if (container == null)
		{
			// if no containing object or array, it means that the value
			// we found will be returned by the unserializeNext() method, so we
			// add it to the already unserialized values. In addition, if it is a
			// reference then it is marked as such and its reference count is incremented.
			this.values.add(value);
			if (assignByRef)
			{
				value.setRef(true);
				value.incReferences();
			}
			return;
		}
		else
		{
			switch (container.getType())
			{
				case PHPTYPE_ARRAY :
					if (assignByRef)
					{
						ArrayFacade.assignReference(this.runtime, container, key, value);
					}
					else
					{
						ArrayFacade.assignValue(this.runtime, container, key, value);
						PHPValue addedValue = ArrayFacade.get(this.runtime, container, key, false, true, false);
						this.values.add(addedValue);
					}
					break;
				case PHPTYPE_OBJECT :
					String mangledKey = key.getJavaString();
					PHPPropertyMap container_props = ObjectFacade.getProperties(container);
					PHPProperty prop = container_props.getUsingMangledName(mangledKey);
					
					// no prop => undeclared, lets create it
					if (prop == null)
					{
						final PHPObject obj = ((PHPObject) container.getContent());
						obj.addProperty(mangledKey);
						prop = container_props.getUsingMangledName(mangledKey);
						
						// should have been created
						assert (prop != null);
					}
					
					if (assignByRef)
					{
						prop.assignReference(value);
					}
					else
					{
						prop.assignValue(value);
						this.values.add(prop.getWritableValue());
					}
					break;
				default:
					assert (false);
			}
		}
	}
	
	/**
	 * Get the byte at position in the buffer.
	 * 
	 * @param offset Index of the byte to get.
	 * 
	 * @return Value of asked byte if it exists, throws exception otherwise.
	 * 
	 * @throws UnserializerException
	 */
	private byte getByteAt (int offset) throws UnserializerException
	{
		// A length near the int limit added to the position wraps below zero: that too is past the end.
		if (offset >= 0 && offset < this.buffer.length)
		{
			return this.buffer[offset];
		}
		else
		{
			throw new UnserializerException(this.buffer.length);
		}
	}
	
	/**
	 * Check that byte at position is a certain byte we expect, throws UnserializerException
	 * when expectation is not fulfilled, silently returns if everything is fine.
	 * 
	 * @param offsetToCheck Where to check for expected value.
	 * @param b The value expected at character position.
	 * 
	 * @throws UnserializerException
	 */
	private void confirm (int offsetToCheck, byte b) throws UnserializerException
	{
		byte atPos = this.getByteAt(offsetToCheck);
		if (atPos != b)
		{
			throw new UnserializerException(offsetToCheck);
		}
	}
	
	/**
	 * Unserialize token to be interpreted as null into a new PHPValue instance.
	 * 
	 * @return A NULL PHP runtime data.
	 * 
	 * @throws UnserializerException 
	 */
	private PHPValue unserialiseNull () throws UnserializerException
	{
		this.confirm(this.pos++, (byte) 'N');
		this.confirm(this.pos++, (byte) ';');
		
		return PHPValue.createNull();
	}
	
	/**
	 * Unserialize value (bool), it is stored like: b:0 for false or b:1 for
	 * true.
	 * 
	 * @return A PHPValue of type bool, true or false.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseBool () throws UnserializerException
	{
		boolean b;
		
		this.confirm(this.pos++, (byte) 'b');
		this.confirm(this.pos++, (byte) ':');
		
		byte val = this.getByteAt(this.pos++);
		switch (val)
		{
			case (byte) '0':
				b = false;
				break;
			case (byte) '1':
				b = true;
				break;
			default:
				throw new UnserializerException(this.pos);
		}
		
		this.confirm(this.pos++, (byte) ';');
		
		return PHPValue.createBool(b);
	}
	
	/**
	 * Unserialize value (int), i:XXX has 3 parts, an 'i' character, an ':'
	 * then an integer, then it should end with a ';' to confirm.
	 * 
	 * @return A PHPValue of type int, constructed with the parsed integer.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseInteger () throws UnserializerException
	{
		int value;
		
		// Value is i:xxx;
		this.confirm (this.pos++, (byte) 'i');
		this.confirm (this.pos++, (byte) ':');
		value = this.unserializeRawInteger (false);
		this.confirm (this.pos++, (byte) ';');
		
		return (PHPValue.createInt(value));
	}

	/**
	 * Unserialize value (decimal), d:a.b; for example d:1.234e-17; for an
	 * exponent of -17.
	 *
	 * @return A PHPValue constructed with the parsed value.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseDouble () throws UnserializerException
	{
		this.confirm(this.pos++, (byte) 'd');
		this.confirm(this.pos++, (byte) ':');
		int before = this.pos;
		int len=0;
		do
		{
			len++;
			this.pos++;
		} while (this.getByteAt (this.pos) != ';');
		
		/*
		 * Takes double from pos to pos+len-1 in string and convert it
		 * to a PHP double.
		 */
		String s = null;
		try
		{
			s = new String(this.buffer, before, len, this.runtime.getScriptEncoder().getEncoding());
		}
		catch (UnsupportedEncodingException e)
		{
			if (LOGGER.isLoggable(P8Level.SEVERE)) LOGGER.log(P8Level.SEVERE, "3096");

			throw new FatalError ("Unsupported script encoding!");
		}
		double d = StringCore.convertStringToDouble (s, false);
		
		/* then we confirm that we end with a ';' */
		this.confirm(this.pos++, (byte) ';');
		
		return PHPValue.createDouble(d);
	}
	
	/**
	 * Unserialize value (string), PHP strings serialize like
	 * s:length:"string"; 
	 * 
	 * @return A PHPValue constructed with the parsed string.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseString () throws UnserializerException
	{
		/* a s: , read integer (string length), then a ':' */
		this.confirm(this.pos++, (byte) 's');
		this.confirm(this.pos++, (byte) ':');
		int len = this.unserializeRawInteger (true);
		this.confirm(this.pos++, (byte) ':');
		
		/* opening quote */
		this.confirm(this.pos++, (byte) '"');
		
		/* string position after first quote */
		int stringpos = this.pos;
		
		/* end of string after len chars */
		this.pos = stringpos + len;
		
		/* end char */
		this.confirm(this.pos++, (byte) '"');
		
		/* terminal ; */
		this.confirm(this.pos++, (byte) ';');
		
		return (PHPValue.createString(this.buffer, stringpos, len));
	}

	/**
	 * Unserialize elements of an array into the given array.
	 * 
	 * @param array PHPValue of type array, that will contain the unserialized items.
	 * 
	 * @throws UnserializerException 
	 */
	private void unserialiseArrayElements (PHPValue array) throws UnserializerException
	{
		// rule is a:len:{ key, val ...}
		this.confirm(this.pos++, (byte) 'a');
		this.confirm(this.pos++, (byte) ':');
		int nb = this.unserializeRawInteger (true);
		this.confirm(this.pos++, (byte) ':');

		this.confirm(this.pos++, (byte) '{');
		while (nb > 0)
		{
			PHPValue key = this.unserializeKey();
			this.unserializeNextInto(array, key);
			nb--;
		}
		this.confirm(this.pos++, (byte) '}');
	}
	
	/**
	 * Unserialize the header of an object, of the format O:strlen(className):"className"
	 * and create an instance of that class. If the class is unknown, the unserialize
	 * callback is tried and otherwise a __PHP_Incomplete_Class object is created.
	 *  
	 * @return a PHPValue of type object.
	 * 
	 * @throws UnserializerException, Parameter of exception will be the 2nd componant
	 *                                of the object, that is where we have to be.
	 */
	private PHPValue unserialiseObject (boolean custom) throws UnserializerException
	{
		this.confirm(this.pos++, (custom) ? (byte) 'C' : (byte) 'O');
		
		this.confirm(this.pos++, (byte) ':');
		/*
		 * now we read the length of the class name
		 */
		int classLength = this.unserializeRawInteger (true);
		
		this.confirm (this.pos++, (byte) ':');
		
		/*
		 * now we read next : - and the string should follow
		 */
		this.confirm(this.pos++, (byte) '"');
		
		/*
		 * get the name of the class from byte, need to convert to string.
		 */
		int stringpos = this.pos;
		
		this.pos += classLength;
		this.confirm (this.pos, (byte) '"');
		
		final String className;
		try
		{
		    className = new String (this.buffer, 
		        stringpos, classLength, 
		        this.runtime.getScriptEncoder().getEncoding());
		}
		catch (UnsupportedEncodingException e)
		{
		    if (LOGGER.isLoggable(P8Level.SEVERE)) LOGGER.log(P8Level.SEVERE, "3097");

		    throw new FatalError ("Unsupported script encoding!");
		}
		
		final Classes classes = this.runtime.getClasses();
		
		if (classes.isClassDefined(className, true))
		{
		    final PHPClass classToInstantiate = classes.getPHPClass(className);
		    return PHPValue.createObject(classToInstantiate);
		}
		else
		{
		    // we will use the unserialization callback for this.
		    String unserializeCallBack = this.runtime.getOptions().getUnserializeCallback();
		    
		    if (unserializeCallBack != null && ! unserializeCallBack.trim().equals(""))
		    {
		        PHPCallback callback = new PHPCallback(PHPValue.createString (unserializeCallBack), this.runtime);
		        if (callback.isInvocable(false, true))
		        {
		            callback.invoke(new PHPValue[] { PHPValue.createString (className) });
		            
		            if (classes.isClassDefined(className, true))
		            {
		                final PHPClass classToInstantiate = classes.getPHPClass(className);
		                return PHPValue.createObject (classToInstantiate);
		            }
		            
		            // unable to solve the problem, our callback didn't solve the problem.
		            Object[] inserts = new Object[1];
		            inserts[0] = unserializeCallBack;
		            
		            this.runtime.raiseDocRefError(null, null, null, 2, null, "Unserialize.CallbackDidntWork", inserts);
		        }
		        else
		        {
		            // callback not invocable
		            Object[] inserts = new Object[1];
		            inserts[0] = unserializeCallBack;

		            this.runtime.raiseDocRefError(null, null, null, 2, null, "Unserialize.BadCallback", inserts);
		        }
		    }

		    // return a __PHP_Incomplete_Class object.
		    final PHPClass classToInstantiate = classes.getPHPClass("__PHP_Incomplete_Class");
		    PHPValue object = PHPValue.createObject(classToInstantiate);
		    
		    PHPObject internalObject = (PHPObject) object.getContent();
		    internalObject.addProperty("__PHP_Incomplete_Class_Name");
		    PHPProperty prop = internalObject.getProperties().getWithoutChecks("__PHP_Incomplete_Class_Name");
		    prop.assignValue(PHPValue.createString(className));
            return (object);
		}
	}

	/**
	 * Unserialize properties of an object into the given object, needs to read
	 * the number of properties N then each of the N property key + value pairs.
	 *
	 * @param object
	 * @throws UnserializerException 
	 */
	private void unserialiseObjectProperties (PHPValue object) throws UnserializerException
	{
		/*
		 * We are on the closing quote of the class name, followed by
		 * :count:{ key, val ...}
		 */
		this.confirm(this.pos++, (byte) '"');
		this.confirm(this.pos++, (byte) ':');
		int nb = this.unserializeRawInteger (true);
		this.confirm(this.pos++, (byte) ':');

		this.confirm(this.pos++, (byte) '{');
		while (nb > 0)
		{
			PHPValue key = this.unserializeKey ();
			this.unserializeNextInto(object, key);
			nb--;
		}
		this.confirm(this.pos++, (byte) '}');

		// Call __wakeup() if it exists
		// Class "__PHP_Incomplete_Class" should not have a __wakeup function
		if (!ObjectFacade.instanceOf(runtime, object, "__PHP_Incomplete_Class"))
		{
			PHPMethod wake = ObjectFacade.getMethod(runtime, object, MagicMethodInfo.WAKEUP.getName());
			if (wake != null && wake.getName().equals(MagicMethodInfo.WAKEUP.getName()))
			{
				wake.invoke(runtime, object, 0, true);
				runtime.getStack().pop();
			}
		}
	}
	
	/**
	 * Unserialize the body of an object whose class implements the PHP
	 * Serializable interface. For that we call its unserialize method,
	 * and that method should interpret the string we give.
	 * 
	 * We just need to read the length of the string we're going to give now.
	 * 
	 * @param objToUnserializeInto The object to call the unserialize method on.
	 * 
	 * @throws UnserializerException If the body is malformed or the class does
	 *                               not implement Serializable.
	 */
	private void unserializeCustomObjetBody (PHPValue objToUnserializeInto) throws UnserializerException
	{
		PHPClass theClass = ObjectFacade.getPHPClass(objToUnserializeInto);
		if (theClass.implementsInterface("Serializable"))
		{
			/*
			 * rule is C:len:"classname":len:{string}
			 * We have to be on the closing quote of the class name.
			 */
			this.confirm(this.pos++, (byte) '"');
			this.confirm(this.pos++, (byte) ':');
			int len = this.unserializeRawInteger (true);
			this.confirm(this.pos++, (byte) ':');

			/*
			 * Confirm left brace before string, then right one after string!
			 */
			this.confirm(this.pos++, (byte) '{');
			int stringpos = this.pos;
			this.pos += len;
			this.confirm(this.pos++, (byte) '}');

			/*
			 * We now have characters from stringpos to stringpos+len that we
			 * have to provide, as a string to the unserialize function.
			 */
			PHPValue data = PHPValue.createString (this.buffer, stringpos, len);
			
			/*
			 * We get the unserialize function of our object, and we're ready to go.
			 */
			PHPMethod unserializeMethod = ObjectFacade.getMethod (this.runtime, objToUnserializeInto, "unserialize");
			PHPStack stack = this.runtime.getStack();
			stack.pushArg(data, unserializeMethod.getMethodBody().getParameterPassSemantics(0));
			unserializeMethod.invoke (this.runtime, objToUnserializeInto, 1, true);
			stack.pop();
		}
		else
		{
			/*
			 * We cannot do unserialization, there is no interface implementation.
			 */
			Object[] inserts = new Object[1];
			inserts[0] = theClass.getName();
			this.runtime.raiseExecError(2, null, "Unserialize.NoCustomUnserializer", inserts);
			throw new UnserializerException(this.pos);
		}
	}

	/**
	 * Unserialize a reference R:value; that references a value previously unserialized. 
	 *
	 * @return The previously unserialized value.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseReference() throws UnserializerException
	{
		this.confirm(this.pos++, (byte) 'R');
		this.confirm(this.pos++, (byte) ':');

		int position = this.unserializeRawInteger (true);
		
		PHPValue valCor = values.get(position);
		
		if (valCor == null)
		{
			throw new UnserializerException(this.pos);
		}
		
		this.confirm(this.pos++, (byte) ';');

		return valCor;
	}
	
	/**
	 * Unserialize an object reference r:value; It should reference an object
	 * that previously has been unserialized.
	 * 
	 * @return An existing PHPValue object.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserialiseExistingObject () throws UnserializerException
	{
		this.confirm (this.pos++, (byte) 'r');
		this.confirm (this.pos++, (byte) ':');

		int position = this.unserializeRawInteger (true);
		
		PHPValue valCor = values.get(position);
		if (valCor == null || valCor.getType() != PHPValue.Types.PHPTYPE_OBJECT)
			throw new UnserializerException(this.pos);
		
		this.confirm(this.pos++, (byte) ';');

		return valCor;
	}
	
	/**
	 * Read an integer value routine, reads an integer from stream, until
	 * next ':' or ';' character. Will not check type, only reads the value.
	 * 
	 * @param nonNegative Throw exception if result value is negative.
	 * 
	 * @return The integer (positive only if nonNegative set to true) read from stream.
	 * @throws UnserializerException
	 */
	private int unserializeRawInteger(boolean nonNegative) throws UnserializerException
	{
		int start = this.pos, len = 0;
		
		do
		{
			len++;
			this.pos++;
		} while (this.getByteAt(this.pos) != ':' &&
		         this.getByteAt(this.pos) != ';');

		String s = null;
		try
		{
			s = new String (this.buffer, start, len, this.runtime.getScriptEncoder().getEncoding());
		}
		catch (UnsupportedEncodingException e)
		{
			if (LOGGER.isLoggable(P8Level.SEVERE)) LOGGER.log(P8Level.SEVERE, "3098");

			throw new FatalError ("Unsupported script encoding!");
		}
		// Anything that is not a 32-bit int (non-digits, or a value past this engine's int range)
		// is malformed data, reported at the number's start as for a negative length.
		int inum;
		try
		{
			inum = Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw new UnserializerException(start);
		}
		if (nonNegative && inum < 0)
		{
			throw new UnserializerException(start);
		}
		return (inum);
	}

	/**
	 * Unserialize token to be interpreted as array key (can be integer or string only)
	 * 
	 * @return Key to be used with an array: unserialized integer or string.
	 * 
	 * @throws UnserializerException
	 */
	private PHPValue unserializeKey() throws UnserializerException
	{
		switch (this.getByteAt(this.pos))
		{
			case 'i':
				return unserialiseInteger ();
			case 's':
				return unserialiseString ();
			default:
				throw new UnserializerException(this.pos);
		}
	}
}
