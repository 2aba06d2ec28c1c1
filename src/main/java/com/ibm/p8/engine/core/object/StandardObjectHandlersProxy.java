/*
 * Every object handler operation is forwarded, with its arguments unchanged and in the same order,
 * to the single shared StandardObjectHandlers instance held in a field. The proxy keeps no other
 * state and adds no checks of its own, so each result, raised error and stack effect is exactly
 * that of the standard handler. Several of those calls throw FatalError when the value passed is
 * not an object.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

/**
 * Proxy implementation that delegates to the standard object handlers; used
 * as the default implementation for object instances.
 *
 */
public class StandardObjectHandlersProxy implements ObjectHandlers {

    /**
     * Set from StandardObjectHandlers.getHandlers(), so all proxies share the one singleton; calls
     * dispatch through the ObjectHandlers interface.
     */
    private ObjectHandlers standardObjectHandlers = StandardObjectHandlers.getHandlers();

    @Override
    public PHPMethod getMethod(RuntimeInterpreter runtime, PHPValue object, String methodName) {
        // When the class lacks the method, the standard handler falls back to the class's __call
        // method, and yields null when neither exists.
        return standardObjectHandlers.getMethod(runtime, object, methodName);
    }

    @Override
    public boolean hasProperty(RuntimeInterpreter runtime, PHPValue object, String propName, boolean ensureTrue) {
        // With ensureTrue set, the standard handler checks that the value is truthy rather than
        // merely non-null, and may run __isset and then __get to decide.
        return standardObjectHandlers.hasProperty(runtime, object, propName, ensureTrue);
    }

    @Override
    public PHPValue readProperty(RuntimeInterpreter runtime, String propName, PHPValue object,
                                 boolean createPropertyIfNone, boolean verboseError, boolean requireWritable) {
        // createPropertyIfNone lets the standard handler add a missing property instead of
        // returning a null value; verboseError turns on the undefined-property and
        // static-as-instance notices.
        return standardObjectHandlers.readProperty(runtime,
                    propName,
                    object,
                    createPropertyIfNone,
                    verboseError,
                    requireWritable);
    }

    @Override
    public void unsetProperty(RuntimeInterpreter runtime, PHPValue object, String propName) {
        // __unset is used only when the property is absent or not visible and an unguarded __unset
        // exists; an absent property with no such method is left alone.
        standardObjectHandlers.unsetProperty(runtime, object, propName);
    }

    @Override
    public void writeProperty(RuntimeInterpreter runtime, String propName, PHPValue object, PHPValue valueToAssign) {
        standardObjectHandlers.writeProperty(runtime, propName, object, valueToAssign);
    }

    @Override
    public PHPValue cloneObj(RuntimeInterpreter runtime, PHPValue object) {
        // The clone receives a copy of the property map made by PHPPropertyMap.clone, and __clone
        // then runs on it if the class defines that method.
        return standardObjectHandlers.cloneObj(runtime, object);
    }

    @Override
    public void writePropertyReference(RuntimeInterpreter runtime, String propName, PHPValue object,
                                       PHPValue valueToAssign) {
        // When an unguarded __get would serve the property, the standard handler raises an error
        // instead of binding the reference.
        standardObjectHandlers.writePropertyReference(runtime, propName, object, valueToAssign);
    }

    @Override
    public void addRef(RuntimeInterpreter runtime, PHPValue object) {
        standardObjectHandlers.addRef(runtime, object);
    }

    @Override
    public int callMethod(RuntimeInterpreter runtime, PHPValue object, String methodName, int numArgs) {
        return standardObjectHandlers.callMethod(runtime, object, methodName, numArgs);
    }

    @Override
    public PHPValue castObject(RuntimeInterpreter runtime, PHPValue object, PHPValue.Types type) {
        return standardObjectHandlers.castObject(runtime, object, type);
    }

    @Override
    public int compareObjects(PHPValue firstObject, PHPValue secondObject) {
        // Gives 1 for objects of different classes; otherwise the result of comparing their
        // property values with ==.
        return standardObjectHandlers.compareObjects(firstObject, secondObject);
    }

    @Override
    public long countElements(RuntimeInterpreter runtime, PHPValue object) {
        return standardObjectHandlers.countElements(runtime, object);
    }

    @Override
    public void delRef(RuntimeInterpreter runtime, PHPValue object) {
        standardObjectHandlers.delRef(runtime, object);
    }

    @Override
    public PHPValue get(RuntimeInterpreter runtime, PHPValue object) {
        return standardObjectHandlers.get(runtime, object);
    }

    @Override
    public PHPClass getClassEntry(PHPValue object) {
        return standardObjectHandlers.getClassEntry(object);
    }

    @Override
    public String getClassName(RuntimeInterpreter runtime, PHPValue object, boolean parent) {
        // With parent true, the name comes from the object's superclass.
        return standardObjectHandlers.getClassName(runtime, object, parent);
    }

    @Override
    public PHPMethod getConstructor(RuntimeInterpreter runtime, PHPValue object) {
        return standardObjectHandlers.getConstructor(runtime, object);
    }

    @Override
    public PHPPropertyMap getProperties(PHPValue object) {
        return standardObjectHandlers.getProperties(object);
    }

    @Override
    public void getPropertyPtrPtr() {
        standardObjectHandlers.getPropertyPtrPtr();
    }

    @Override
    public boolean hasDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue propName, boolean ensureTrue) {
        // Pushes the index and calls offsetExists, and with ensureTrue also calls offsetGet and
        // tests its result; an object that is not ArrayAccess raises an error and gives false.
        return standardObjectHandlers.hasDimension(runtime, object, propName, ensureTrue);
    }

    @Override
    public PHPValue readDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue index, boolean requireWritable) {
        return standardObjectHandlers.readDimension(runtime, object, index, requireWritable);
    }

    @Override
    public void set(RuntimeInterpreter runtime, PHPValue oldObject, PHPValue newObject) {
        standardObjectHandlers.set(runtime, oldObject, newObject);
    }

    @Override
    public void unsetDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue propName) {
        standardObjectHandlers.unsetDimension(runtime, object, propName);
    }

    @Override
    public void writeDimension(RuntimeInterpreter runtime, PHPValue object, PHPValue index, PHPValue valueToAssign) {
        // Pushes the index and then the value for offsetSet, and drops its return value.
        standardObjectHandlers.writeDimension(runtime, object, index, valueToAssign);
    }
}
