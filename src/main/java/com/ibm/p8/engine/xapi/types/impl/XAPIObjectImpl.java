/*
 * Wraps a runtime value that holds an object and gives reflection-style access to its class,
 * fields, methods, native object and callbacks. The constructor caches the interpreter, that
 * interpreter's thread check and the PHPObject taken from the value. Every public method except
 * getValue calls checkCallingThreadAndRuntime first. Class and field wrappers are built fresh on
 * each call, using the interpreter from ThreadLocalRuntime. Fields may be added only under narrow
 * rules, and the three method-changing operations always throw MethodsCannotBeChanged.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.xapi.array.impl.XAPIArrayImpl;
import com.ibm.p8.engine.xapi.reflection.impl.FieldInformationImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIClassImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIFieldImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIReflectionUtils;
import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.MethodInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.ArrayList;

/**
 * XAPI Object implementation.
 * 
 */
public final class XAPIObjectImpl implements XAPIObject
{
    /** Thread check object */
    private ThreadCheck threadCheck;
    
    /** PHP value */
    private PHPValue value;
   
    /** Runtime interpreter */
    private RuntimeInterpreter runtimeInterpreter;
    
    /** Object */
    private PHPObject object;

    /** Serialization id */
    private static final long serialVersionUID = 345938575892736L;

    /**
     * Constructor
     * 
     * @param runtimeInterpreter runtime interpreter
     * @param value PHP value
     */
    public XAPIObjectImpl(RuntimeInterpreter runtimeInterpreter,
            PHPValue value)
    {
        this.runtimeInterpreter = runtimeInterpreter;
        this.value = value;
        
        // The thread check is taken from the construction-time interpreter and is used as the
        // guard by every later call.
        this.threadCheck = runtimeInterpreter.getThreadCheck();
        
        // The object is taken once, so the value passed in is expected to hold an object.
        this.object = value.getObject();
    }

    /**
     * Get PHP value from XAPI value
     * 
     * @return PHP value object
     */
    public PHPValue getValue()
    {
        return value;
    }

    /**
     * Builds a new XAPIClassImpl on each call from the object's runtime class and the current
     * thread's interpreter.
     */
    public XAPIClass getXAPIClass()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        PHPClass runtimeClass = this.object.getPHPClass();
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        
        return new  XAPIClassImpl(runtime, runtimeClass);
    }

    public XAPIField[] getFields()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        ArrayList<XAPIField> fields = new ArrayList<XAPIField>();
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        
        // Wraps each property of the instance in property order; an object without properties
        // gives a zero-length array.
        for (PHPProperty field : object.getProperties())
        {
            fields.add(new XAPIFieldImpl(runtime, field));
        }

        return fields.toArray(new XAPIField[0]);
    }

    public XAPIMethod[] getMethods()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Method lists come from the class wrapper, so they describe the object's class.
        return getXAPIClass().getMethods();
    }

    public boolean isInstanceOf(XAPIClass xapiClass)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Tests by class name through ObjectFacade, using the stored interpreter and the wrapped
        // value.
        return ObjectFacade.instanceOf(this.runtimeInterpreter, 
                this.value, xapiClass.getName());
    }

    public Object getNativeObject()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Reads the native Java object attached to the PHPObject; setNativeObject replaces it.
        return this.object.getNativeObject();
    }

    public void setNativeObject(Object nativeObject)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        this.object.setNativeObject(nativeObject);
    }

    public XAPIObjectCallbacks getObjectCallbacks()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Callback lookup and registration are handled by XAPIReflectionUtils; setObjectCallbacks
        // also passes it the runtime services from the interpreter's manager.
        return XAPIReflectionUtils.getObjectCallbacks(this);        
    }

    public void setObjectCallbacks(
            XAPIObjectCallbacks objectCallbacks, 
            XAPIObjectCallbackType[] callbackTypes)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        RuntimeManager runtimeManager = 
            this.runtimeInterpreter.getRuntimeManager();
        
        RuntimeServices runtimeServices = 
            runtimeManager.getRuntimeServices();
        
        XAPIReflectionUtils.setObjectCallbacks(
                this, runtimeServices, this.runtimeInterpreter,
                objectCallbacks, callbackTypes);        
    }

    public FieldInformation createFieldInformation()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Returns an empty description that shares this object's thread check, to be filled in and
        // then passed to addField.
        return new FieldInformationImpl(this.threadCheck);
    }

    public XAPIField addField(FieldInformation field)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // The argument must be a FieldInformationImpl, such as one from createFieldInformation;
        // anything else throws ClassCastException.
        FieldInformationImpl runtimeField = (FieldInformationImpl) field; 
        String propertyName = runtimeField.getName();

        // Check if field already exists
        PHPProperty checkProperty = 
            this.object.getProperty(
                    this.runtimeInterpreter, field.getName());

        // An existing property name is rejected with FieldAlreadyExists before any other check.
        if (checkProperty != null)
        {
            // Field already exists
            throw new XAPIException(XAPIExceptionCode.FieldAlreadyExists);
        }
        
        // Accepts only public, concrete, non-static, non-final fields whose default is null and
        // whose name is non-empty; each failure throws InvalidArgument, with the checks run in
        // that order.
        if (field.getVisibility() != XAPIVisibility.Public)
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);               
        }
        else if (field.getDefaultValue().getValueType() != XAPIValueType.Null)
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);               
        }
        else if (field.getMemberType() != XAPIMemberType.Concrete)
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);                
        }
        else if (field.getStatic() || field.getFinal())
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);
        }

        if (propertyName.length() == 0)
        {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);
        }

        // Only the name is added, which fits the rule that the default must be null.
        object.addProperty(propertyName);
        
        // Searches the fresh field list by name to return the wrapper for the new property; Error
        // is thrown if it can't be found.
        for (XAPIField currentField : getFields())
        {
            if (currentField.getName().equals(propertyName))
            {
                return currentField;
            }
        }
        
        throw new XAPIException(XAPIExceptionCode.Error);
    }

    public void removeField(XAPIField field)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // The argument must be an XAPIFieldImpl; its runtime property is matched against this
        // instance's properties before being unset.
        XAPIFieldImpl runtimeField = (XAPIFieldImpl) field;
        assert (runtimeField.getRuntimeProperty() != null);
        
        PHPProperty checkProperty = 
            XAPIReflectionUtils.findInstanceProperty(this, runtimeField.getRuntimeProperty());
        object.unsetProperty(checkProperty);
    }

    public MethodInformation createMethodInformation()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // Methods can't be changed on an instance, so this method, addMethod and removeMethod
        // always throw.
        throw new XAPIException(XAPIExceptionCode.MethodsCannotBeChanged);
    }

    public XAPIMethod addMethod(MethodInformation method)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        throw new XAPIException(XAPIExceptionCode.MethodsCannotBeChanged);
    }

    public void removeMethod(XAPIMethod method)
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        throw new XAPIException(XAPIExceptionCode.MethodsCannotBeChanged);
    }

    public XAPIArray getProperties()
    {
        this.threadCheck.checkCallingThreadAndRuntime();
        
        // An array view built over the wrapped object value.
        return new XAPIArrayImpl(this.value);
    }

}
