package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.logging.Logger;

/**
 * Standard implementation of object handler operations.
 */
public class StandardObjectHandlers implements ObjectHandlers {

    // error reporting
    private static final Logger LOGGER = P8LogManager._instance
                .getLogger(P8Component.Runtime);

    /**
     * Created eagerly and shared by every caller. The class has no instance fields, so no
     * per-object state may be kept here.
     */
    private static StandardObjectHandlers singleton = new StandardObjectHandlers();

    /**
     * Disable object instantiation. Force usage of singleton.
     */
    private StandardObjectHandlers() {
        // disable object instantiation
    }

    /** Return object handlers implementation */
    public static StandardObjectHandlers getHandlers() {
        return singleton;
    }

    /**
     * Validates the 'zval' type and gets PHPObject from it.
     *
     * @param objectContainer PHPValue that should be an object.
     * @return PHPObject stored in PHPValue.
     */
    private static PHPObject validateAndGetContent(PHPValue objectContainer) {
        // Every handler below starts here, so a non-object value ends in FatalError, never a
        // ClassCastException. The SEVERE log entry is written only when that level is enabled, but
        // the throw happens either way.
        if (objectContainer.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
            return (PHPObject) objectContainer.getContent();
        } else {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                Object[] inserts = { objectContainer };
                LOGGER.log(P8Level.SEVERE, "3002", inserts);
            }
        }
        // Reached only from the non-object branch; an object always returns above.
        throw new FatalError("Trying to get object handler on non-object: " + objectContainer);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#castObject(com.ibm.p8.engine
     * .core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue,
     * com.ibm.p8.engine.core.PHPValue.Types)
     */
    @Override
    public PHPValue castObject(RuntimeInterpreter runtime, PHPValue object, PHPValue.Types type) {
        // Types other than string, boolean, int and double come back as the same object value, not
        // a new one.
        PHPValue result = object;
        switch (type) {
            case PHPTYPE_STRING:
                // Only a class with __toString converts to a string; without it, the object itself
                // is returned unchanged.
                if (ObjectFacade.getPHPClass(object).hasMagicMethod(MagicMethodInfo.TOSTRING)) {
                    result = PHPValue.createString(object.getByteArray());
                }
                break;
            case PHPTYPE_BOOLEAN:
                result = PHPValue.createBool(object.getBoolean());
                break;
            case PHPTYPE_INT:
                result = PHPValue.createInt(object.getInt());
                break;
            case PHPTYPE_DOUBLE:
                result = PHPValue.createDouble(object.getDouble());
                break;
            default:
                break;
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.p8.engine.core.object.ObjectHandlers#compareObjects(com.ibm.
     * p8.engine.core.PHPValue, com.ibm.p8.engine.core.PHPValue)
     */
    @Override
    public int compareObjects(PHPValue val1, PHPValue val2) {

        // Classes are compared by reference. Two different classes give 1 whichever argument comes
        // first.
        PHPClass obj1Class = ObjectFacade.getPHPClass(val1);
        PHPClass obj2Class = ObjectFacade.getPHPClass(val2);

        // Objects are unequal unless they are instances of the same class.
        if (obj1Class != obj2Class) { return 1; }

        // cache objects values
        PHPObject obj1 = validateAndGetContent(val1);
        PHPObject obj2 = validateAndGetContent(val2);

        // Same class: the result is whatever compareEquals gives for the two property containers.
        PHPPropertyMap props1 = obj1.getProperties();
        PHPPropertyMap props2 = obj2.getProperties();

        // If values of all properties in two objects are equal (==),
        // objects are equal
        return props1.getValueContainer().compareEquals(props2.getValueContainer());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#getClassEntry(com.ibm.p8.
     * engine.core.PHPValue)
     */
    @Override
    public PHPClass getClassEntry(PHPValue object) {
        // get the class
        PHPObject internalObject = validateAndGetContent(object);

        return internalObject.getPHPClass();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#getClassName(com.ibm.p8.
     * engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue, boolean)
     */
    @Override
    public String getClassName(RuntimeInterpreter runtime, PHPValue object, boolean parent) {
        // get the class
        PHPObject internalObject = validateAndGetContent(object);
        // get the name of the class
        if (parent) {
            return internalObject.getPHPSuperClass().getName();
        } else {
            return internalObject.getPHPClass().getName();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#getConstructor(com.ibm.p8
     * .engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue)
     */
    @Override
    public PHPMethod getConstructor(RuntimeInterpreter runtime, PHPValue object) {
        PHPObject internalObject = validateAndGetContent(object);
        return internalObject.getPHPClass().getVisibleConstructor(runtime);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#getMethod(com.ibm.p8.engine
     * .core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue, java.lang.String)
     */
    @Override
    public PHPMethod getMethod(RuntimeInterpreter runtime, PHPValue instance, String methodName) {

        // A method that exists but is not visible does not fall back to __call; only a missing
        // method does. When the method is missing and __call is absent, the result is null.
        PHPClass instanceClass = validateAndGetContent(instance).getPHPClass();

        if (!instanceClass.hasMethod(methodName)) {
            // missing method, use __call
            if (instanceClass.hasMagicMethod(MagicMethodInfo.CALL)) {
                return instanceClass.getMethodWithoutChecks(MagicMethodInfo.CALL.getName());
            }
            // TODO: if we get here, __call is not defined, we should report an
            // exception
            return null;
        }

        PHPMethod methodToCall = instanceClass.getVisibleMethod(runtime, methodName);
        return methodToCall;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#getProperties(com.ibm.p8
     * .engine.core.PHPValue)
     */
    @Override
    public PHPPropertyMap getProperties(PHPValue object) {
        // cache objects and return properties in the PHPObject
        PHPObject internalObject = validateAndGetContent(object);
        return internalObject.getProperties();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#hasProperty(com.ibm.p8.engine
     * .core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue,
     * java.lang.String, boolean)
     */
    @Override
    public boolean hasProperty(RuntimeInterpreter runtime, PHPValue object, String propName, boolean ensureTrue) {

        // TODO: migrate to registered method having handlers as parameters
        PHPObject internalObject = validateAndGetContent(object);

        // && binds tighter than ||, so the direct path is taken when the property is visible, or
        // there is no __isset, or this name is already inside __isset. The guard stops __isset
        // recursing when it checks the same property.
        PHPProperty prop = internalObject.getProperty(runtime, propName);
        if (prop != null && prop.isVisible(runtime) || // ignores non-visible
                                                       // properties with usable
        // issetter
                !internalObject.hasMagicMethod(MagicMethodInfo.ISSET) ||
                internalObject.isGuarded(PHPObject.GuardType.ISSET, propName)) {
            // ensureTrue asks whether the value is truthy; otherwise any non-null value counts as
            // set.
            if (prop != null && prop.isVisible(runtime)) {
                return ensureTrue ? prop.getValue().getBoolean()
                        : prop.getValue().getType() != PHPValue.Types.PHPTYPE_NULL;
            } else {
                return false;
            }
        }
        // invokeIssetter leaves its result on the runtime stack, so the pop below must follow it
        // directly.
        internalObject.invokeIssetter(runtime, propName);

        // pop off the result of __isset
        boolean isetterRetVal = runtime.getStack().pop().getBoolean();
        // With ensureTrue, a true __isset answer is checked again through __get, unless __get is
        // absent or guarded for this name.
        if (ensureTrue && isetterRetVal && internalObject.hasMagicMethod(MagicMethodInfo.GET) &&
                !internalObject.isGuarded(PHPObject.GuardType.GET, propName)) {
            PHPValue propValue = internalObject.invokeGetter(runtime, propName);
            return propValue.getBoolean();
        } else {
            return isetterRetVal;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#readProperty(com.ibm.p8.
     * engine.core.RuntimeInterpreter, java.lang.String,
     * com.ibm.p8.engine.core.PHPValue, boolean, boolean, boolean)
     */
    @Override
    public PHPValue readProperty(RuntimeInterpreter runtime,
                                 String propName,
                                 PHPValue object,
                                 boolean createIfNone,
                                 boolean verboseError,
                                 boolean requireWritable) {

        // TODO: migrate to registered method having handlers as parameters
        PHPObject internalObject = validateAndGetContent(object);

        // Same grouping as in hasProperty, but keyed on __get and its guard.
        PHPProperty prop = internalObject.getProperty(runtime, propName);
        if (prop != null && prop.isVisible(runtime) || // ignores non-visible
                                                       // properties with usable
        // getter
                !internalObject.hasMagicMethod(MagicMethodInfo.GET) ||
                internalObject.isGuarded(PHPObject.GuardType.GET, propName)) {

            PHPClass phpClass = internalObject.getPHPClass();
            // we deprecate usage of static property access as non-static
            if (verboseError) {
                // The static-as-instance notice is raised only when verboseError is set. It is
                // skipped when an instance property of that name is private.
                PHPProperty staticProp = phpClass.getStaticPropertyMap()
                            .getWithoutChecks(propName);
                if (staticProp != null && staticProp.isVisible(runtime) &&
                        (prop == null || prop.getVisibility() != Visibility.PRIVATE)) {
                    Object[] inserts = { phpClass.getName(), propName };
                    runtime.raiseExecError(2048,
                                null,
                                "Object.StaticPropertyAsNonStatic",
                                inserts);
                }
            }

            // TODO: after removing __get-magical property access everything
            // will follow the same patterns as object properties
            if (prop != null) {
                // An existing but invisible property still reaches this branch when __get is
                // absent or guarded, and assertVisible is what rejects it.
                prop.assertVisible(runtime); // helps to verify protected/private
            } else {
                if (verboseError) {
                    Object[] inserts = { phpClass.getName(), propName };
                    // The undefined-property notice comes before the createIfNone check, so a
                    // property created just below is still reported.
                    runtime.raiseExecError(8,
                                null,
                                "Object.UndefinedProperty",
                                inserts);
                }

                // A missing property reads as a new null that is not stored on the object.
                if (!createIfNone) {
                    return PHPValue.createNull();
                }
                prop = internalObject.addProperty(propName);
            }
            // Callers that modify the value in place ask for the writable form.
            if (requireWritable) {
                return prop.getWritableValue();
            }
            return prop.getValue();
        }

        PHPValue value = internalObject.invokeGetter(runtime, propName);
        return value;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#unsetProperty(com.ibm.p8.
     * engine.core.RuntimeInterpreter, com.ibm.p8.engine.core.PHPValue,
     * java.lang.String)
     */
    @Override
    public void unsetProperty(RuntimeInterpreter runtime, PHPValue object, String propName) {

        // TODO: migrate to registered method having handlers as parameters
        PHPObject internalObject = validateAndGetContent(object);

        // A missing property with no usable __unset is a silent no-op.
        PHPProperty prop = internalObject.getProperty(runtime, propName);

        // If the property is defined and visible, or there is no unguarded
        // unsetter, don't use the unsetter
        if (prop != null && prop.isVisible(runtime) ||
                !internalObject.hasMagicMethod(MagicMethodInfo.UNSET) ||
                internalObject.isGuarded(PHPObject.GuardType.UNSET, propName)) {
            if (prop != null) {
                // helps to verify protected/private
                prop.assertVisible(runtime);
                internalObject.unsetProperty(prop);
            }
        } else {
            internalObject.invokeUnsetter(runtime, propName);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#writeProperty(com.ibm.p8.
     * engine.core.RuntimeInterpreter, java.lang.String,
     * com.ibm.p8.engine.core.PHPValue, com.ibm.p8.engine.core.PHPValue)
     */
    @Override
    public void writeProperty(RuntimeInterpreter runtime,
                              String propName,
                              PHPValue object,
                              PHPValue valueToAssign) {

        // TODO: migrate to registered method having handlers as parameters
        PHPObject internalObject = validateAndGetContent(object);

        PHPProperty prop = internalObject.getProperty(runtime, propName);

        // Inside __set for this same name the guard is set, so the assignment lands directly on
        // the object.
        if (prop != null && prop.isVisible(runtime) || !internalObject.hasMagicMethod(MagicMethodInfo.SET) ||
                internalObject.isGuarded(PHPObject.GuardType.SET, propName)) {
            PHPClass phpClass = internalObject.getPHPClass();
            // we deprecate usage of static property access as non-static
            PHPProperty staticProp = phpClass.getStaticPropertyMap()
                        .getWithoutChecks(propName);
            // Unlike readProperty, this notice is not gated by a flag and is checked on every
            // direct write.
            if (staticProp != null && staticProp.isVisible(runtime) &&
                    (prop == null || prop.getVisibility() != Visibility.PRIVATE)) {
                Object[] inserts = { phpClass.getName(), propName };
                runtime.raiseExecError(2048,
                            null,
                            "Object.StaticPropertyAsNonStatic",
                            inserts);
            }
            // TODO: after removing __get-magical property access everything
            // will follow the same patterns as objects properties
            if (prop != null) {
                prop.assertVisible(runtime); // helps to verify
                                             // protected/private
            } else {
                // Writing a missing property always creates it.
                prop = internalObject.addProperty(propName);
            }
            prop.assignValue(valueToAssign);
        } else {
            internalObject.invokeSetter(runtime, propName, valueToAssign);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.p8.engine.core.object.ObjectHandlers#writePropertyReference(
     * com.ibm.p8.engine.core.RuntimeInterpreter, java.lang.String,
     * com.ibm.p8.engine.core.PHPValue, com.ibm.p8.engine.core.PHPValue)
     */
    @Override
    public void writePropertyReference(RuntimeInterpreter runtime,
                                       String propName,
                                       PHPValue object,
                                       PHPValue valueToAssign) {

        // TODO: migrate to registered method having handlers as parameters
        PHPObject internalObject = validateAndGetContent(object);

        PHPProperty prop = internalObject.getProperty(runtime, propName);
        // The choice of path depends on __get and its guard, not on __set.
        if (prop != null && prop.isVisible(runtime) || // ignores non-visible
                                                       // properties with usable
        // getter
                !internalObject.hasMagicMethod(MagicMethodInfo.GET) ||
                internalObject.isGuarded(PHPObject.GuardType.GET, propName)) {
            // TODO: after removing __get-magical property access everything
            // will follow the same patterns as objects properties
            if (prop != null) {
                prop.assertVisible(runtime); // helps to verify
                                             // protected/private
            } else {
                prop = internalObject.addProperty(propName);
            }
            prop.assignReference(valueToAssign);
        } else {
            // On the __get path no reference is ever bound. The notice depends on the returned
            // value, but the error below is raised every time.
            PHPValue value = internalObject.invokeGetter(runtime, propName);
            if (!value.isReferenced() || !value.isWritable()) {
                Object[] inserts = { internalObject.getPHPClass().getName(),
                        propName };
                runtime.raiseExecError(8,
                            null,
                            "Object.PropertyModificationHasNoEffect",
                            inserts);
            }
            runtime.raiseExecError(1,
                        null,
                        "Object.OverloadedReferenceAssignment",
                        null);
        }
    }

    @Override
    public long countElements(RuntimeInterpreter runtime, PHPValue object) {
        return 0;
    }

    @Override
    public PHPValue get(RuntimeInterpreter runtime, PHPValue object) {
        return null;
    }

    @Override
    public void set(RuntimeInterpreter runtime, PHPValue oldObject, PHPValue newObject) {

    }

    @Override
    public int callMethod(RuntimeInterpreter runtime, PHPValue object, String methodName, int numArgs) {
        return 0;
    }

    @Override
    public void getPropertyPtrPtr() {

    }

    @Override
    public void addRef(RuntimeInterpreter runtime, PHPValue object) {
    }

    @Override
    public void delRef(RuntimeInterpreter runtime, PHPValue object) {
    }

    /**
     * Creates a new instance of the same class with a copy of the properties
     * and calls __clone on it if the class defines it.
     */
    @Override
    public PHPValue cloneObj(RuntimeInterpreter runtime, PHPValue objectToClone) {

        // The instance comes from createInstance, and its property map is then replaced by a clone
        // of the source's map.
        PHPObject internalObjectToClone = validateAndGetContent(objectToClone);
        PHPClass classOfObjectToClone = internalObjectToClone.getPHPClass();

        // create instance of the same type as the object we got
        PHPValue clonedObject = classOfObjectToClone.createInstance();
        // cache the internal object instance
        PHPObject internalClonedObject = validateAndGetContent(clonedObject);

        // get properties of the objectToClone
        PHPPropertyMap propertiesToClone = internalObjectToClone.getProperties();
        PHPPropertyMap clonedProperties = propertiesToClone.clone();
        // assign properties to cloned object
        // TODO: this is just shortcut, turn into deep clone of all properties
        internalClonedObject.setProperties(clonedProperties);

        // __clone runs only after the cloned map is installed, so it sees the copied properties.
        if (classOfObjectToClone.hasMagicMethod(MagicMethodInfo.CLONE)) {
            // returns another object? throw the result away
            internalClonedObject.invokeClone(runtime);
        }

        return clonedObject;
    }

    /**
     * The dimension handlers share one pattern. Without ArrayAccess they raise an error and return
     * early. Otherwise they push arguments using each parameter's declared passing mode, invoke
     * the method, and pop its return value so the stack stays balanced.
     */
    @Override
    public void unsetDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue index) {

        // verify the object is of the ArrayAccess type
        if (!ObjectFacade.instanceOf(runtime, object, "ArrayAccess")) {
            Object[] inserts = { ObjectFacade.getPHPClass(object)
                        .getName() };
            runtime.raiseExecError(1, null, "Object.CannotUseAsArray", inserts);
            return;
        }
        // get the method
        PHPMethod offsetUnsetter = ObjectFacade.getMethod(runtime, object, "offsetUnset");

        // get the stack
        PHPStack stack = runtime.getStack();

        // push the argument
        stack.pushArg(index, offsetUnsetter.getMethodBody().getParameterPassSemantics(0));

        // call the method
        offsetUnsetter.invoke(runtime, object, 1, true);

        // pop off return value
        // TODO: make sure the pop and any possible returned value if dropped
        // will not change behavior
        stack.pop();
    }

    /**
     * With ensureTrue, offsetGet is called only after offsetExists returns true, and each call
     * pushes its own copy of the index.
     */
    @Override
    public boolean hasDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue index, boolean ensureTrue) {

        // verify the object is of the ArrayAccess type
        if (!ObjectFacade.instanceOf(runtime, object, "ArrayAccess")) {
            Object[] inserts = { ObjectFacade.getPHPClass(object)
                        .getName() };
            runtime.raiseExecError(1, null, "Object.CannotUseAsArray", inserts);
            return false;
        }
        // get the method
        PHPMethod offsetExists = ObjectFacade.getMethod(runtime, object, "offsetExists");

        // get the stack
        PHPStack stack = runtime.getStack();

        // push the argument
        stack.pushArg(index, offsetExists.getMethodBody().getParameterPassSemantics(0));

        // call the method
        offsetExists.invoke(runtime, object, 1, false);

        // pop off return value
        boolean offsetExistsRetVal = stack.pop().getBoolean();

        // if required, also check that the value itself evaluates to true
        if (ensureTrue && offsetExistsRetVal) {
            PHPMethod offsetGetter = ObjectFacade.getMethod(runtime, object, "offsetGet");
            // push the argument
            stack.pushArg(index, offsetGetter.getMethodBody().getParameterPassSemantics(0));
            offsetGetter.invoke(runtime, object, 1, false);
            return stack.pop().getBoolean();
        } else {
            return offsetExistsRetVal;
        }

    }

    /**
     * When the object lacks ArrayAccess, the caller receives null after the error is raised.
     */
    @Override
    public PHPValue readDimension(RuntimeInterpreter runtime,
                                  PHPValue object,
                                  PHPValue index,
                                  boolean requireWritable) {
        // verify the object is of the ArrayAccess type
        if (!ObjectFacade.instanceOf(runtime, object, "ArrayAccess")) {
            Object[] inserts = { ObjectFacade.getPHPClass(object)
                        .getName() };
            runtime.raiseExecError(1, null, "Object.CannotUseAsArray", inserts);
            return null;
        }
        // get the methods
        PHPMethod offsetGetter = ObjectFacade.getMethod(runtime, object, "offsetGet");

        // get the stack
        PHPStack stack = runtime.getStack();

        // push the argument
        stack.pushArg(index, offsetGetter.getMethodBody().getParameterPassSemantics(0));

        // call the method
        offsetGetter.invoke(runtime, object, 1, false);
        // The popped return value of offsetGet is returned as is.
        return stack.pop();
    }

    @Override
    public void writeDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue index, PHPValue valueToAssign) {
        // verify the object is of the ArrayAccess type
        if (!ObjectFacade.instanceOf(runtime, object, "ArrayAccess")) {
            Object[] inserts = { ObjectFacade.getPHPClass(object)
                        .getName() };
            runtime.raiseExecError(1, null, "Object.CannotUseAsArray", inserts);
            return;
        }
        // get the methods
        PHPMethod offsetSetter = ObjectFacade.getMethod(runtime, object, "offsetSet");

        // get the stack
        PHPStack stack = runtime.getStack();

        //push arguments
        stack.pushArg(index, offsetSetter.getMethodBody().getParameterPassSemantics(0));
        // Push order must match offsetSet's parameters, index then value, and the count of 2
        // passed to invoke.
        stack.pushArg(valueToAssign, offsetSetter.getMethodBody().getParameterPassSemantics(1));

        // call the method
        offsetSetter.invoke(runtime, object, 2, false);

        // pop off return value
        // TODO: make sure it is okay to drop any pop values for offsetSet
        stack.pop();
    }

}
