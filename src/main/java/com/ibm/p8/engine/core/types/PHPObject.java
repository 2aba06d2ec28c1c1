package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.array.ArrayNode;
import com.ibm.p8.engine.core.object.CustomClassData;
import com.ibm.p8.engine.core.object.ExceptionFacade;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.ObjectHandlers;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.PHPPropertyMap;
import com.ibm.p8.engine.core.object.StandardObjectHandlers;
import com.ibm.p8.engine.core.object.Visibility;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a PHP object on the PHP heap.
 * <p>
 *  In addition to the actual value and the type information,
 *  PHPObject objects contain:
 *  <ul>
 *  <li>The PHPPropertyMap containing its instance properties. This is directly
 *  initialised with the instance properties which are stored in PHPClass.</li>
 *  <li>The object handlers, representing the appropriate operations on the
 *  object, in the context of the engine. They can be replaced by extension
 *  modules in order to adjust the engine's functionality for the particular
 *  PHPObject instance. They are found at the "objectHandlers" field.</li>
 *  <li>A storage (furthermore mentioned as "custom data") for data private
 *  to the extension instance</li>
 *  </ul>
 *  <p>
 *  Another important aspect of the structure is the magic method guards. They are
 *  necessary in order to implement the functionality of the magic methods. When
 *  a certain feature (property get, set, etc) is used on a property, that has a
 *  getter, setter or unsetter defined, the corresponding method is invoked. This
 *  invocation can again interfere with the same feature of the same property, which
 *  would result in a infinite recursion. Therefore, in order to avoid that recursion,
 *  when a particular property is actively accessed through an overloading method,
 *  the accesses to that property are redirected to the simple property access
 *  mechanisms. The objects keep a map of bitfields (the magicMethodGuards
 *  field) containing one bitfield for each property, indicating the current status
 *  of all magic methods on that property. A bit in the bitfield is set if the
 *  magic method, associated with that bit is active (it is in the call stack and
 *  hasn't returned yet), determined by a series of service methods implemented
 *  in this class, for invoking the particular method and for polling the status
 *  of the call.
 */
public final class PHPObject implements PHPType
{
    private PHPClass phpclass;

    private long instanceID;

    /**
     * Actual PHPPropertyMap, containing the properties of the object.
     */
    private PHPPropertyMap properties;

    /** Enumeration of possible types of magic method guards. */
    public static enum GuardType
    {
        GET,
        SET,
        UNSET,
        ISSET;

        /**
         * Must equal the number of constants above, because guard bits are indexed by ordinal():
         * GET is 0, SET 1, UNSET 2, ISSET 3.
         */
        public static final int TOTAL_GUARDS = 4;
    };

    /**
     * Map containing guard bitfields for each property. Determines whether access to
     * given property through the overloading methods is blocked.
     */
    private Map<String, BitSet> magicMethodGuards = new HashMap<String, BitSet>();

    /** User defined handlers for this object instance. */
    private ObjectHandlers objectHandlers = StandardObjectHandlers.getHandlers();

    /** Storage for custom data. */
    private CustomClassData customData;

    /** A pointer to the underlying native state. */
    private Object nativeObject;

    public PHPObject(PHPClass inPhpClass, long inInstanceID)
    {
        phpclass = inPhpClass;
        // Each new object starts from its class's instance property defaults; phpclass must be
        // assigned first, because this line reads it.
        properties = phpclass.cloneInstanceProperties();
        instanceID = inInstanceID;
    }

    @Override
    public double getDouble()
    {
        // Objects have no numeric value; raise an error and return 1
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        // The class name and the target type fill the message inserts. Callers still receive 1
        // after the error.
        Object[] inserts = new Object[]{this.phpclass.getName(), "double"};
        runtime.raiseExecError(8, null, "Object.Conversion", inserts);
        return 1;
    }

    @Override
    public int getInt()
    {
        // Objects have no numeric value; raise an error and return 1
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        Object[] inserts = new Object[]{this.phpclass.getName(), "int"};
        runtime.raiseExecError(8, null, "Object.Conversion", inserts);
        return 1;
    }

    @Override
    public String getJavaString()
    {
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        if (hasMagicMethod(MagicMethodInfo.TOSTRING))
        {
            // The object has the __toString magic method, use it to get the string
            PHPValue toStringRetVal = invokeToString(runtime);
            return toStringRetVal.getJavaString();
        }
        else
        {
            // No __toString: raise the conversion errors and return "Object"
            Object[] inserts = new Object[]{this.phpclass.getName(), "string"};
            // Both errors are raised before the fixed "Object" text is returned. The output
            // variant below raises only the first one and returns an empty string.
            runtime.raiseExecError(4096, null, "Object.Conversion", inserts);
            runtime.raiseExecError(8, null, "Object.ForcedConversion", inserts);
        }
        return "Object";
    }

    public String getJavaStringForOutput()
    {
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        if (hasMagicMethod(MagicMethodInfo.TOSTRING))
        {
            // The object has the __toString magic method, use it to get the string
            PHPValue toStringRetVal = invokeToString(runtime);
            return toStringRetVal.getJavaString();
        }
        else
        {
            // No __toString: raise the conversion error and return ""
            Object[] inserts = new Object[]{this.phpclass.getName(), "string"};
            runtime.raiseExecError(4096, null, "Object.Conversion", inserts);
        }

        return "";
    }

    /**
     * Objects always convert to true.
     * @return always true.
     */
    public boolean getBoolean()
    {
        return true;
    }

    /**
     * Objects are not deep copied; the same instance is returned.
     */
    @Override
    public PHPType clone()
    {
        // Objects are handles, so copying a value that holds an object keeps the same instance
        // rather than a deep copy.
        return this;
    }

    public Object getNativeObject()
    {
        return nativeObject;
    }

    public void setNativeObject(Object nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    public ObjectHandlers getObjectHandlers()
    {
        return objectHandlers;
    }

    public void setObjectHandlers(ObjectHandlers objectHandlers)
    {
        this.objectHandlers = objectHandlers;
    }

    public PHPClass getPHPSuperClass()
    {
        return phpclass.getSuperClass();
    }

    public boolean hasMethod(String methodName)
    {
        return phpclass.hasMethod(methodName);
    }

    /**
     * Indicates if the object has a particular magic method defined (checks if the PHPClass of the particular
     * object has the magic method).
     * @param magicMethod
     * @return true if has, false if not
     */
    public boolean hasMagicMethod(MagicMethodInfo magicMethod)
    {
        return phpclass.hasMagicMethod(magicMethod);
    }

    public PHPPropertyMap getProperties()
    {
        return properties;
    }

    public void setProperties(PHPPropertyMap inProperties)
    {
        this.properties = inProperties;
    }

    @Override
    public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level)
    {
        String objStr = null;
        byte[] bytes;

        switch (format)
        {
            case VAR_DUMP:
            case DEBUG_ZVAL_DUMP:
                // For class Foo with instance id 2 and one property, this starts as object(Foo)#2
                // (1) .
                objStr = "object(" + phpclass.getName() + ")#" + instanceID + " (" + properties.count() + ") ";
                if (format == OutputFormat.DEBUG_ZVAL_DUMP)
                {
                    // The refcount is always printed as 1 for objects.
                    objStr = objStr + "refcount(1)";
                }
                objStr = objStr + "{\n";
                bytes = encoder.encode(objStr);
                baos.write(bytes, 0, bytes.length);

                // Every incrementRecursionCount must be matched by a decrement after the
                // properties loop, so that nested or self-referencing values are detected during
                // output.
                properties.getValueContainer().incrementRecursionCount(null);

                for (PHPProperty prop : properties)
                {
                    prop.formatForOutput(encoder, baos, format, level + 1);
                }

                properties.getValueContainer().decrementRecursionCount();

                bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT) + "}");
                baos.write(bytes, 0, bytes.length);
                break;
            case PRINT_R:
                objStr = phpclass.getName() + " Object\n";
                bytes = encoder.encode(objStr);
                baos.write(bytes, 0, bytes.length);

                // Nested print_r output indents one extra level past the opening line, so the
                // parentheses line up under the class name.
                if (level > 0)
                {
                    level++;
                }

                bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT) + "(\n");
                baos.write(bytes, 0, bytes.length);

                properties.getValueContainer().incrementRecursionCount(null);

                for (PHPProperty prop : properties)
                {
                    prop.formatForOutput(encoder, baos, format, level + 1);
                }

                properties.getValueContainer().decrementRecursionCount();

                bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT) + ")\n");
                baos.write(bytes, 0, bytes.length);
                break;
            case VAR_EXPORT:
                objStr = phpclass.getName() + "::__set_state(array(\n";
                // A nested var_export starts on a new line, indented to the current level.
                if (level > 0)
                {
                    objStr = "\n" + format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT) + objStr;
                }
                bytes = encoder.encode(objStr);
                baos.write(bytes, 0, bytes.length);

                // Unlike var_dump and print_r, var_export passes the output stream to the
                // recursion tracking.
                properties.getValueContainer().incrementRecursionCount(baos);

                for (PHPProperty prop : properties)
                {
                    prop.formatForOutput(encoder, baos, format, level + 1);
                }

                properties.getValueContainer().decrementRecursionCount();

                bytes = encoder.encode(format.getIndent(level, PHPValue.Types.PHPTYPE_OBJECT) +  "))");
                baos.write(bytes, 0, bytes.length);
                break;
            default:
                assert (false);
        }
    }

    @Override
    public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData)
    {
        StringEncoder encoder = runtime.getRuntimeEncoder();

        if (getPHPClass().implementsInterface("Serializable"))
        {
            PHPMethod serialize = phpclass.getVisibleMethod(runtime, "serialize");
            serialize.invoke(runtime, PHPValue.createObject(this), 0, false);

            // invoke leaves the method's return value on the runtime stack, so it must be popped
            // here to keep the stack balanced.
            PHPValue serializedForm = runtime.getStack().pop();
            switch (serializedForm.getType())
            {
                // A null result from serialize() is written as a plain serialized null, with no
                // class header.
                case PHPTYPE_NULL:
                    serializedForm.serialize(runtime, baos, serializedData);
                    return;
                case PHPTYPE_STRING:
                    serializeClassName(runtime, baos, true);
                    byte[] content = serializedForm.getByteArray();
                    // Serializable output wraps the returned string as length:{content}; with
                    // content abc and class Foo the full record is C:3:"Foo":3:{abc}. The length
                    // is the byte count of the content.
                    byte[] head = encoder.encode(content.length + ":{");
                    baos.write(head, 0, head.length);
                    baos.write(content, 0, content.length);
                    byte[] tail = encoder.encode("}");
                    baos.write(tail, 0, tail.length);
                    return;
                // Any other return type throws a PHP Exception, and nothing is written for this
                // object.
                default:
                    Object[] inserts = {phpclass.getName()};
                    String message = runtime.getErrorHandler().getFormattedMsg(null, "Class.SerializeReturnType", inserts);
                    ExceptionFacade.throwException(runtime, "Exception", message, 0);
                    return;
            }
        }
        else if (hasMagicMethod(MagicMethodInfo.SLEEP))
        {
            PHPValue propertiesToSerialise = invokeSleep(runtime);
            PHPValue nullValue = PHPValue.createNull();

            // A non-array result from __sleep raises an error and writes a serialized null in
            // place of the whole object.
            if (propertiesToSerialise.getType() != PHPValue.Types.PHPTYPE_ARRAY)
            {
                runtime.raiseDocRefError(null, null, null, 8, null, "Class.SleepShouldReturnArray", null);
                nullValue.serialize(runtime, baos, serializedData);
                return;
            }

            // Serialize the class name to the output stream
            serializeClassName(runtime, baos, false);

            // Write the number of properties to the output stream
            int propCount = ArrayFacade.count(runtime, propertiesToSerialise);
            String countStr = String.valueOf(propCount) + ":{";
            byte[] countBytes = encoder.encode(countStr);
            baos.write(countBytes, 0, countBytes.length);

            ArrayIterator iterator = ArrayFacade.iterator(runtime, propertiesToSerialise);
            while (iterator.hasCurrent())
            {
                PHPValue propName = iterator.getValue();

                if (propName.getType() != PHPValue.Types.PHPTYPE_STRING)
                {
                    runtime.raiseDocRefError(null, null, null, 8, null, "Class.SleepShouldReturnArray", null);
                    nullValue.serialize(runtime, baos, serializedData);
                }
                else
                {
                    String propNameStr = propName.getJavaString();
                    PHPProperty prop = properties.getWithoutChecks(propNameStr);
                    // A name returned by __sleep that has no matching property still writes a name
                    // and null pair, so the entries stay in step with the count.
                    if (prop == null)
                    {
                        Object[] inserts = {propNameStr};
                        runtime.raiseDocRefError(null, null, null, 8, null, "Class.SleepPropertyDoesNotExist", inserts);
                        propName.serialize(runtime, baos, serializedData);
                        nullValue.serialize(runtime, baos, serializedData);
                    }
                    else
                    {
                        // Use the key of the property in serialized data
                        PHPValue mangledPropName = PHPValue.createString(prop.getKey());
                        mangledPropName.serialize(runtime, baos, serializedData);

                        PHPValue propValue = prop.getValue();
                        propValue.serialize(runtime, baos, serializedData);
                    }
                }
                iterator.next();
            }

            byte[] tail = encoder.encode(String.valueOf("}"));
            baos.write(tail, 0, tail.length);
        }
        else
        {
            // Serialize the class name to the output stream
            serializeClassName(runtime, baos, false);

            // Write the number of properties to the output stream
            int propCount = properties.count();
            // The count in the header must match the entries written below. With three properties,
            // one of them __PHP_Incomplete_Class_Name, the header says 2 and the loop skips that
            // one entry; the decrement and the skip must change together.
            if (isIncompleteClass(runtime))
            {
                propCount--; // Ignore the __PHP_Incomplete_Class_Name property
            }

            String countStr = String.valueOf(propCount) + ":{";
            byte[] countBytes = encoder.encode(countStr);
            baos.write(countBytes, 0, countBytes.length);

            // With no properties the loop is skipped and only the header and the closing brace are
            // written, for example O:3:"Foo":0:{}.
            if (propCount > 0)
            {
                ArrayIterator iterator = properties.getValueContainer().iterator();
                while (iterator.hasCurrent())
                {
                    ArrayNode currentNode = iterator.getCurrentNode();

                    // Each node writes its own key and value pair.
                    if (isIncompleteClass(runtime))
                    {
                        ArrayKey key = currentNode.getKey();
                        String propName = key.getJavaString();

                        if (propName.equals("__PHP_Incomplete_Class_Name"))
                        {
                            // Skip the incomplete class name property
                            iterator.next();
                            continue;
                        }
                    }

                    currentNode.serialize(runtime, baos, serializedData);
                    iterator.next();
                }
            }

            byte[] tail = encoder.encode(String.valueOf("}"));
            baos.write(tail, 0, tail.length);
        }
    }

    /** Serialize the class name or __PHP_Incomplete_Class_Name value */
    private void serializeClassName(RuntimeInterpreter runtime, ByteArrayOutputStream baos, boolean implementsSerializable)
    {
        String className;

        // An incomplete-class placeholder is written under the name stored in its
        // __PHP_Incomplete_Class_Name property, and falls back to an empty name if that property
        // is gone.
        if (isIncompleteClass(runtime))
        {
            PHPProperty classNameProp = getProperties().getWithoutChecks("__PHP_Incomplete_Class_Name");

            if (classNameProp == null)
            {
                className = "";
            }
            else
            {
                className = classNameProp.getValue().getJavaString();
            }
        }
        else
        {
            // The name is the one the object's handlers give, as PHP 5 does; handlers that give
            // none (null) leave the object's own class name.
            className = getObjectHandlers().getClassName(runtime, PHPValue.createObject(this), false);
            if (className == null)
            {
                className = getPHPClass().getName();
            }
        }

        String id = implementsSerializable ? "C:" : "O:";
        // Header layout is id, name length, quoted name and a trailing colon; for a class named
        // Foo this writes O:3:"Foo": or, for Serializable, C:3:"Foo":. The length is the Java
        // string length of the name.
        String str = id + String.valueOf(className.length()) + ":\"" + className + "\":";
        StringEncoder encoder = runtime.getRuntimeEncoder();
        byte[] bytes = encoder.encode(str);
        baos.write(bytes, 0, bytes.length);
    }

    /** Determine whether this is an incomplete class */
    private boolean isIncompleteClass(RuntimeInterpreter runtime)
    {
        // Compared by identity with the class registered under __PHP_Incomplete_Class in this
        // runtime.
        return getPHPClass() == runtime.getClasses().getPHPClass("__PHP_Incomplete_Class");
    }

    public PHPClass getPHPClass()
    {
        return phpclass;
    }

    public PHPProperty getProperty(RuntimeInterpreter runtime, String propName)
    {
        return properties.getBestPropertyForScope(runtime, propName);
    }

    public PHPProperty addProperty(String propName)
    {
        PHPProperty newProp = new PHPProperty();
        // Properties added at run time are always public and declared by this object's own class.
        newProp.setVisibility(Visibility.PUBLIC);
        newProp.setName(propName);
        newProp.setDeclaringPHPClass(phpclass);
        properties.add(newProp, true);

        return newProp;
    }

    /***************************************************************************************************/
    // Methods related to the magic method guards on properties mechanism.
    /***************************************************************************************************/

    /**
     * Indicates if a particular magic method was invoked on the property, with a particular type
     * and didn't finish (so the guard is set) or had finished execution already. Operations like
     * property get/set/isset/unset, etc. access the object through the magic methods instead of
     * accessing the plain, unguarded property, if the correspondent magic method wasn't invoked
     * and didn't finish execution yet.
     * @param guardType
     * @param propName
     * @return true if the guard is set, false if not
     */
    public boolean isGuarded(GuardType guardType, String propName)
    {
        BitSet activeGuardMask = magicMethodGuards.get(propName);

        if (activeGuardMask == null)
        {
            return false;
        }
        // A missing entry means no magic method has ever run for this property, so nothing is
        // guarded.
        return activeGuardMask.get(guardType.ordinal());
    }

    /**
     * Private method, used by the invokeXXXXXX methods in order to set the guard
     * on the active property and clear it when the invocation is done
     * @param propName
     * @param guardType
     * @param isActive - indicates whether the guard is set.
     */
    private void setGuard(String propName, GuardType guardType, boolean isActive)
    {
        // A property gets its bit set on first use, and the entry then stays in the map; later
        // calls only flip bits in it.
        if (!magicMethodGuards.containsKey(propName))
        {
            magicMethodGuards.put(propName, new BitSet(GuardType.TOTAL_GUARDS));
        }

        BitSet activeGuardMask = magicMethodGuards.get(propName);
        activeGuardMask.set(guardType.ordinal(), isActive);
    }

    /**
     * Invokes the __get magic method of the object, on the particular propName property.

     * @param runtime the invoking runtime interpreter.
     * @param propName name of the property to get, passed as an argument to __get.
     * @return the return value of the __get method.
     */
    public PHPValue invokeGetter(RuntimeInterpreter runtime, String propName)
    {
        assert (hasMagicMethod(MagicMethodInfo.GET));

        PHPValue objectContainer = PHPValue.createObject(this);
        PHPMethod getter = phpclass.getMagicMethod(MagicMethodInfo.GET);

        PHPStack stack = runtime.getStack();
        stack.pushArg(PHPValue.createString(propName), getter.getMethodBody().getParameterPassSemantics(0));

        // The guard is set only after the argument is pushed, and cleared in finally. An exception
        // thrown from __get would otherwise leave the property guarded for good, and every later
        // read of it would bypass __get.
        setGuard(propName, GuardType.GET, true);
        PHPValue rvalue = PHPValue.createNull();

        try
        {
            getter.invoke(runtime, objectContainer, 1, false);
            rvalue = stack.pop();
        }
        finally
        {
            // finally block ensures the guard is cleared even if an error or exception is thrown
            setGuard(propName, GuardType.GET, false);
        }

        return rvalue;
    }

    /**
     * Invokes the __set magic method of the object, on the particular propName property, assigning
     * the valueToAssign on the argument of the __set invocation.

     * @param runtime the invoking runtime interpreter.
     * @param propName name of the property to set, passed as an argument to __set.
     * @param valueToAssign
     */
    public void invokeSetter(RuntimeInterpreter runtime, String propName, PHPValue valueToAssign)
    {
        assert (hasMagicMethod(MagicMethodInfo.SET));

        PHPValue objectContainer = PHPValue.createObject(this);
        PHPMethod setter = phpclass.getMagicMethod(MagicMethodInfo.SET);

        PHPStack stack = runtime.getStack();
        stack.pushArg(PHPValue.createString(propName), setter.getMethodBody().getParameterPassSemantics(0));
        stack.pushArg(valueToAssign, setter.getMethodBody().getParameterPassSemantics(1));

        // While set, a nested assignment to the same property from inside __set goes to plain
        // property access instead of recursing into __set.
        setGuard(propName, GuardType.SET, true);

        try
        {
            setter.invoke(runtime, objectContainer, 2, true);
            stack.pop();
        }
        finally
        {
            setGuard(propName, GuardType.SET, false);
        }
    }

    /**
     * Invokes the __unset magic method of the object, on the particular propName property.

     * @param runtime the invoking runtime interpreter.
     * @param propName name of the property to unset, passed as an argument to __unset.
     */
    public void invokeUnsetter(RuntimeInterpreter runtime, String propName)
    {
        assert (hasMagicMethod(MagicMethodInfo.UNSET));

        PHPValue objectContainer = PHPValue.createObject(this);
        PHPMethod unsetter = phpclass.getMagicMethod(MagicMethodInfo.UNSET);

        PHPStack stack = runtime.getStack();
        stack.pushArg(PHPValue.createString(propName), unsetter.getMethodBody().getParameterPassSemantics(0));

        setGuard(propName, GuardType.UNSET, true);

        try
        {
            unsetter.invoke(runtime, objectContainer, 1, true);
            // The return value of __unset is discarded to keep the stack balanced.
            stack.pop();
        }
        finally
        {
            setGuard(propName, GuardType.UNSET, false);
        }
    }

    /**
     * Invokes the __clone magic method of the object.
     * @param runtime
     */
    public void invokeClone(RuntimeInterpreter runtime)
    {
        assert (hasMagicMethod(MagicMethodInfo.CLONE));

        PHPValue objectContainer = PHPValue.createObject(this);
        phpclass.getMagicMethod(MagicMethodInfo.CLONE).invoke(runtime, objectContainer, 0, false);
        // The return value of __clone is discarded; this method does not set a guard.
        runtime.getStack().pop();
    }

    /**
     * Invokes the __isset magic method of the object, on the particular propName property.
     * The return value is left on the stack.
     * @param runtime the invoking runtime interpreter.
     * @param propName name of the property to check, passed as an argument to __isset.
     */
    public void invokeIssetter(RuntimeInterpreter runtime, String propName)
    {
        assert (hasMagicMethod(MagicMethodInfo.ISSET));

        PHPValue objectContainer = PHPValue.createObject(this);
        PHPMethod issetter = phpclass.getMagicMethod(MagicMethodInfo.ISSET);

        PHPStack stack = runtime.getStack();
        stack.pushArg(PHPValue.createString(propName), issetter.getMethodBody().getParameterPassSemantics(0));

        // The return value of __isset is not popped here; it stays on the runtime stack, and the
        // caller must pop it.
        setGuard(propName, GuardType.ISSET, true);

        try
        {
            issetter.invoke(runtime, objectContainer, 1, false);
        }
        finally
        {
            setGuard(propName, GuardType.ISSET, false);
        }
    }

    /**
     * Invokes the toString magic method on the current instance.
     * @param runtime the invoking runtime interpreter.
     * @return the PHPValue returned by the toString method; if the return value is not a string,
     *         an error is raised and an empty string value is returned.
     */
    private PHPValue invokeToString(RuntimeInterpreter runtime)
    {
        assert (hasMagicMethod(MagicMethodInfo.TOSTRING));

        PHPValue objectContainer = PHPValue.createObject(this);
        PHPValue rvalue = PHPValue.createNull();
        try
        {
            phpclass.getMagicMethod(MagicMethodInfo.TOSTRING).invoke(runtime, objectContainer, 0, false);
            rvalue = runtime.getStack().pop();
        }
        catch (ExceptionWrapper phpException)
        {
            // An exception thrown from __toString is reported as an error
            Object[] inserts = {phpclass.getName()};
            runtime.raiseExecError(1, null, "Object.ToStringException", inserts);
        }

        // A non-string result is not converted; it is replaced by an empty string after the error.
        if (rvalue.getType() != PHPValue.Types.PHPTYPE_STRING)
        {
            // Non-string return value: raise an error and return ""
            Object[] inserts = new Object[]{this.phpclass.getName()};
            runtime.raiseExecError(4096, null, "Object.ToStringReturnValue", inserts);
            return PHPValue.createString("");
        }

        return rvalue;
    }

    /**
     * Invokes the __sleep magic method on the current instance.
     * @param runtime the invoking runtime interpreter.
     * @return the PHPValue of the return value returned by the sleep method.
     */
    private PHPValue invokeSleep(RuntimeInterpreter runtime)
    {
        assert (hasMagicMethod(MagicMethodInfo.SLEEP));

        PHPValue objectContainer = PHPValue.createObject(this);
        // The method is looked up by its visible name, not through getMagicMethod as the other
        // invokers do.
        PHPMethod sleepMethod = phpclass.getVisibleMethod(runtime, MagicMethodInfo.SLEEP.getName());
        sleepMethod.invoke(runtime, objectContainer, 0, false);
        return runtime.getStack().pop();
    }

    /**
     * Removes a particular property from the object
     * @param prop the PHPProperty to remove from the object
     */
    public void unsetProperty(PHPProperty prop)
    {
        properties.remove(prop);
    }

    /**
     * Reduces the reference refCount of each value contained in the
     * PHPObject's properties.
     */
    public void decReferencesAllValues()
    {
        properties.getValueContainer().decReferencesAllValues();
    }

    public CustomClassData getCustomData()
    {
        return customData;
    }

    public void setCustomData(CustomClassData customDataToStore)
    {
        this.customData = customDataToStore;
    }

}
