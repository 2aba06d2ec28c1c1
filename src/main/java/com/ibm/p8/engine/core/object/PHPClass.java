/*
 * Models a PHP class or interface at runtime: it holds the class's properties, constants, methods,
 * constructor, magic methods, superclass and interfaces, and creates objects of it. A user class
 * is built from its declaration node, and an internal class or interface is built by reflecting
 * over the annotations of a Java handler class. Members are added through addProperty, addConstant
 * and addMethod, which raise pre-execution errors for invalid declarations. The superclass and
 * interfaces are recorded only by name until resolve links them, inherits their members and
 * validates magic methods, in a fixed order and only once. Delayed default values are evaluated
 * lazily with this class made the stack frame's active class, and a copy constructor plus
 * fixClassReferences duplicate a whole class graph in two passes.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.ast.Astunticked_class_declaration_statement;
import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.engine.xapi.impl.InvocableFunction;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIImplements;
import com.ibm.phpj.xapi.annotations.XAPIInterface;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * One instance stands for one PHP class or interface. Its member maps exist from construction, but
 * superclass, interface and magic-method data are only filled in once resolve has run.
 */
public class PHPClass implements ReflectionDeclarationInfo {
    /** The logger for this class. */
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);;

    /**
     * Only CONCRETE classes can be instantiated (see createObjectInstance). INTERFACE also forbids
     * a superclass and properties (see checkIntegrity), and each kind maps to a reflection
     * modifier flag.
     */
    public static enum PHPClassType {
        CONCRETE,
        ABSTRACT,
        INTERFACE
    }

    /**
     * Stays CONCRETE unless setType changes it; createInternalInterface sets INTERFACE.
     */
    private PHPClassType type = PHPClassType.CONCRETE;

    public static final String THIS_VARNAME = "this";

    public static final String SELF = "self";

    public static final String PARENT = "parent";

    private String name;

    /**
     * Checked by setSuperClass when another class tries to extend this one, and reported as the
     * final flag in getModifiersForReflection.
     */
    private boolean isFinal = false;

    /**
     * Static properties by name. Includes the superclass's entries once inheritSuperClassMembers
     * has run.
     */
    private PHPPropertyMap staticProperties;

    /**
     * Template for new objects: cloneInstanceProperties builds each object's own map from these
     * entries.
     */
    private PHPPropertyMap initialInstanceProperties;

    private PHPConstantMap constants;

    private PHPMethodMap methods;

    /**
     * Either declared here (through setConstructor) or taken from the superclass during resolve;
     * null when neither exists.
     */
    private PHPMethod constructor;

    /**
     * Empty until setupMagicMethods runs during resolve, so hasMagicMethod is false for every kind
     * before then.
     */
    private Map<MagicMethodInfo, PHPMethod> magicMethods;

    /**
     * Recorded at declaration time and turned into superClass only during resolve, because the
     * parent may be declared later in the script.
     */
    private String superClassName;

    private PHPClass superClass;

    /**
     * Keys are lower-cased names, so lookups are case-insensitive. The linked map keeps the order:
     * directly listed interfaces, then those they extend, then the superclass's.
     */
    private Map<String, PHPClass> interfaces;

    /**
     * Interface names as written in the declaration. populateInterfaceMap turns them into the
     * interfaces map; nothing shown here ever empties the list.
     */
    private ArrayList<String> preliminaryInterfaceList;

    /**
     * USER classes carry a file name and line numbers; the setters for those assert USER.
     */
    private PHPClassDefinitionSpace definitionSpace;

    enum PHPClassDefinitionSpace {
        USER, INTERNAL
    }

    /**
     * Source location fields stay null or zero for internal classes. They are used as the position
     * of class-level pre-execution errors.
     */
    private String fileName = null;

    private int startLineNumber = 0;

    private int endLineNumber = 0;

    /**
     * A PHP false value stands for "no doc comment" until setDocComment replaces it.
     */
    private PHPValue docComment = PHPValue.createBool(false);

    /**
     * Once set, resolve skips all linking work and setSuperClassName trips its assertion.
     */
    private boolean isResolved = false;

    /**
     * Receives instantiation, implementation and iterator requests. A class with a superclass ends
     * up sharing the superclass's handler (see setSuperClass).
     */
    private PHPClassEventHandler eventHandler;

    /**
     * Set to false for classes built by createInternalClass and on the first evaluateDefaultValues
     * call, after which that method returns immediately.
     */
    private boolean requiresDelayedInitialisation = true;

    /**
     * Creates empty member maps, each owned by this class. The type stays CONCRETE, and no handler
     * or source location is set.
     */
    public PHPClass(String inName, PHPClassDefinitionSpace inDefinitionSpace) {
        definitionSpace = inDefinitionSpace;
        name = inName;
        staticProperties = new PHPPropertyMap(this);
        initialInstanceProperties = new PHPPropertyMap(this);
        constants = new PHPConstantMap(this);
        methods = new PHPMethodMap(this);
        magicMethods = new HashMap<MagicMethodInfo, PHPMethod>();
        interfaces = new LinkedHashMap<String, PHPClass>();
        preliminaryInterfaceList = new ArrayList<String>();
    }

    /**
     * The start line comes from the declaration node and the end line from the line of its last
     * child node. The handler is the shared behaviourless one, which setSuperClass may later
     * replace.
     */
    public static PHPClass createUserspaceClass(String name, Astunticked_class_declaration_statement node) {
        PHPClass newClass = new PHPClass(name, PHPClassDefinitionSpace.USER);
        newClass.setFileName(node.getFileName());
        newClass.setStartLineNumber(node.getLineNumber());
        Ast lastChildNode = node.getChild(node.getNumChildren() - 1);
        newClass.setEndLineNumber(lastChildNode.getLineNumber());
        newClass.setEventHandler(BehaviourlessPHPClassEventHandler.getInstance());
        return newClass;
    }

    /**
     * Produces a bare internal class with only a name. The type, handler and members are all left
     * for the caller to set.
     */
    public static PHPClass createClass(String className) {
        return new PHPClass(className, PHPClassDefinitionSpace.INTERNAL);
    }

    /**
     * Builds an internal class from the Java class of the given handler. The XAPIClass annotation
     * supplies the name and superclass, XAPIImplements the interfaces, annotated public methods
     * the PHP methods and annotated public fields the properties.
     */
    public static PHPClass createInternalClass(RuntimeInterpreter runtime, PHPClassEventHandler classDescriptor) {
        Class<?> javaClass = classDescriptor.getClass();
        XAPIClass classAnnotation = javaClass.getAnnotation(XAPIClass.class);
        // Without the annotation there is no PHP name to register, so creation stops with a logged
        // FatalError.
        if (classAnnotation == null) {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "2511");
            }
            throw new FatalError("Java class does not have XAPIClass annotation");
        }

        PHPClass newClass = new PHPClass(classAnnotation.name(), PHPClassDefinitionSpace.INTERNAL);
        newClass.setEventHandler(classDescriptor);
        // Java-defined members need no delayed evaluation, so evaluateDefaultValues returns at
        // once for this class.
        newClass.requiresDelayedInitialisation = false;

        // If the class extends another class, set that relationship up
        String superClassName = classAnnotation.extendsClass();
        // When the annotation gives no superclass name, superClassName stays null and
        // setSuperClass later returns without linking anything.
        if (!superClassName.equals("")) {
            newClass.setSuperClassName(superClassName);
        }

        // Add implemented interfaces
        XAPIImplements implementsAnnotation = javaClass.getAnnotation(XAPIImplements.class);
        if (implementsAnnotation != null) {
            for (String currentInterface : implementsAnnotation.value()) {
                newClass.addInterface(currentInterface);
            }
        }

        // Add methods from the Java class
        Method[] methodsInJavaClass = javaClass.getMethods();
        // getMethods returns public methods, including inherited ones. Only those carrying
        // XAPIMethod become PHP methods, and each goes through the same addMethod checks as user
        // code.
        for (Method currentMethod : methodsInJavaClass) {
            if (currentMethod.isAnnotationPresent(XAPIMethod.class))
                newClass.addMethod(runtime, new PHPMethod(runtime, currentMethod, newClass));
        }

        // Add properties from the Java class
        Field[] fieldsInJavaClass = javaClass.getFields();
        // getFields yields only public fields, and of these only fields annotated with
        // XAPIProperty are read.
        for (int f = 0; f < fieldsInJavaClass.length; f++) {
            Field currentField = fieldsInJavaClass[f];
            currentField.setAccessible(true);
            if (currentField.isAnnotationPresent(XAPIProperty.class)) {
                try {
                    // get(null) reads a static field. Its value must be a PHPProperty, which is
                    // passed to the PHPProperty constructor to give this class its own property
                    // object before addProperty checks it.
                    PHPProperty newProp = new PHPProperty((PHPProperty) currentField.get(null));
                    newClass.addProperty(runtime, newProp);
                } catch (IllegalArgumentException e) {
                    if (LOGGER.isLoggable(P8Level.SEVERE)) {
                        Object[] inserts = { currentField };
                        LOGGER.log(P8Level.SEVERE, "3078", inserts);
                    }
                    throw new FatalError("Annotated property was invalid: {0}");
                } catch (IllegalAccessException e) {
                    if (LOGGER.isLoggable(P8Level.SEVERE)) {
                        Object[] inserts = { currentField };
                        LOGGER.log(P8Level.SEVERE, "3079", inserts);
                    }
                    throw new FatalError("Annotated property was not visible: {0}");
                }
            }
        }
        return newClass;
    }

    /**
     * Builds an internal interface from the XAPIInterface annotation of the descriptor's Java
     * class. Each annotated public method becomes an abstract PHP method, and each extended
     * interface name is queued for resolve.
     */
    public static PHPClass createInternalInterface(RuntimeInterpreter runtime,
            InternalPHPClassDescriptor interfaceDescriptor) {
        Class<?> javaClass = interfaceDescriptor.getClass();
        XAPIInterface interfaceAnnotation = javaClass.getAnnotation(XAPIInterface.class);
        if (interfaceAnnotation == null) {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                LOGGER.log(P8Level.SEVERE, "3077");
            }
            throw new FatalError("Java class does not have XAPIInterface annotation");
        }

        PHPClass newClass = new PHPClass(interfaceAnnotation.name(), PHPClassDefinitionSpace.INTERNAL);
        newClass.setEventHandler(interfaceDescriptor);
        // The type is set before methods are added, so addMethod applies its interface rules to
        // them.
        newClass.setType(PHPClassType.INTERFACE);

        String[] extendedInterfaces = interfaceAnnotation.extendsInterfaces();
        for (String iface : extendedInterfaces) {
            // Blank entries in extendsInterfaces are skipped rather than queued as interface
            // names.
            if (!iface.equals("")) {
                newClass.addInterface(iface);
            }
        }

        // Add methods from the Java class
        Method[] methodsInJavaClass = javaClass.getMethods();
        for (Method currentMethod : methodsInJavaClass) {
            if (currentMethod.isAnnotationPresent(XAPIMethod.class)) {
                PHPMethod newMethod = new PHPMethod(runtime, currentMethod, newClass);
                // Marking the method abstract here is what lets internal interfaces pass
                // addMethod's body checks: their bodies are internal functions, which those checks
                // exempt.
                newMethod.setAbstract(true);
                newClass.addMethod(runtime, newMethod);
            }
        }

        return newClass;
    }

    // The superclass may not yet have been defined, so we do not attempt to resolve it here.
    public void setSuperClassName(String nameOfSuperClass) {
        // Changing the parent after resolve would leave inherited members out of step, hence the
        // assertion.
        assert !isResolved : "Attempting to set superclass name for a class that has already been finalized.";
        superClassName = nameOfSuperClass;
    }

    /**
     * Looks up the named parent through the class table and rejects it if it is an interface or a
     * final class, reporting the error at this class's end line. It then links the parent and
     * adopts the parent's event handler, so a user subclass of an internal class keeps the
     * parent's instantiation and iterator behaviour.
     */
    private void setSuperClass(RuntimeInterpreter runtime) {
        if (superClassName == null) {
            return;
        }
        assert getType() != PHPClassType.INTERFACE : "Interface classes should never have a superclass.";
        Classes classes = runtime.getClasses();
        PHPClass superclass = classes.getPHPClass(superClassName, false);
        if (superclass.getType() == PHPClassType.INTERFACE) {
            Object[] inserts = { getName(), superclass.getName() };
            runtime.raisePreExecError(1, "Class.ClassExtendsInterface", inserts, fileName, endLineNumber);
        }
        if (superclass.isFinal) {
            Object[] inserts = { getName(), superclass.getName() };
            runtime.raisePreExecError(64, "Class.ClassExtendsFinalClass", inserts, fileName,
                    endLineNumber);
        }
        superClass = superclass;
        setEventHandler(superClass.getEventHandler());
    }

    /**
     * Each step depends on the one before. Interfaces are collected first and superclass members
     * are inherited next; magic methods are looked up after that, so inherited __ methods and
     * constructors are found. The superclass's interfaces are appended after the class's own, and
     * interface members are merged last, from the complete map. Because populateInterfaceMap runs
     * before the superclass is linked, onImplementation fires only for the class's own interfaces
     * and those they extend. The parent itself is not resolved here.
     */
    public void resolve(RuntimeInterpreter runtime) {
        if (!isResolved) {
            populateInterfaceMap(runtime);
            setSuperClass(runtime);
            methods.checkAbstractMethods(runtime);
            inheritSuperClassMembers(runtime);
            setupMagicMethods(runtime);
            inheritInterfaces(runtime);
            inheritMembersFromInterfaces(runtime);
            isResolved = true;
        }
        // Runs only when assertions are enabled, and on every call, including calls for an already
        // resolved class.
        assert checkIntegrity();
    }

    /**
     * Resolve the PHPClass, subject to the requirement that all parent classes are already fully
     * resolved.
     * 
     * @param runtime The runtime in which the class is resolved.
     */
    public void resolveBeforeExecution(RuntimeInterpreter runtime) {
        // A lookup that skips checks returns null for a parent not yet declared, so the class is
        // left unresolved instead of raising an error.
        if (superClassName != null) {
            PHPClass superClass = runtime.getClasses()
                    .getPHPClassWithoutChecks(superClassName);
            if (superClass == null) {
                if (LOGGER.isLoggable(P8Level.INFO)) {
                    Object[] traceInserts = { getName(), superClassName };
                    LOGGER.log(P8Level.INFO, "3114", traceInserts);
                }

                // Do not set isResolved, as the class may yet be resolvable.
                return;
            }

            if (!superClass.isResolved()) {
                if (LOGGER.isLoggable(P8Level.INFO)) {
                    Object[] traceInserts = { getName(), superClassName };
                    LOGGER.log(P8Level.INFO, "3115", traceInserts);
                }

                // Do not set isResolved, as the class may yet be resolvable.
                return;
            }
        }

        // An internal class goes on to resolve regardless of interfaces. A user class naming any
        // interface is deferred, and since the list is never emptied, such a class is never
        // resolved through this method.
        if (!isInternal() && preliminaryInterfaceList.size() > 0) {
            if (LOGGER.isLoggable(P8Level.INFO)) {
                Object[] traceInserts = { getName(), superClassName };
                LOGGER.log(P8Level.INFO, "3116", traceInserts);
            }
            // Do not set isResolved, as the class may yet be resolvable.
            return;
        }

        // Only mark it as resolved if we were able to resolve it.
        resolve(runtime);

        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            // The identity hash is logged so that separate PHPClass objects sharing one name can
            // be told apart in traces.
            Object[] traceInserts = { hashCode(), getName(), isResolved };
            LOGGER.log(P8Level.DEBUG, "3117", traceInserts);
        }
    }

    public boolean isResolved() {
        return isResolved;
    }

    /**
     * For each magic-method kind, finds the method (the constructor for CONSTRUCT, otherwise by
     * name, including inherited ones) and applies that kind's rules: a fixed parameter count,
     * parameters by value only, and no static declaration. The method is then recorded in
     * magicMethods. Kinds with no matching method get no entry.
     */
    private void setupMagicMethods(RuntimeInterpreter runtime) {
        for (MagicMethodInfo magicMethodInfo : MagicMethodInfo.values()) {
            PHPMethod magicMethod;
            if (magicMethodInfo == MagicMethodInfo.CONSTRUCT) {
                magicMethod = getConstructorWithoutChecks();
            } else {
                magicMethod = getMethodWithoutChecks(magicMethodInfo.getName());
            }
            if (magicMethod != null) {
                if (magicMethodInfo.hasFixedNumArgs()) {
                    Invocable magicMethodBody = magicMethod.getMethodBody();
                    // Methods whose body is an InvocableFunction skip the parameter-count check.
                    if (!(magicMethodBody instanceof InvocableFunction)) {
                        int requiredArgs = magicMethodInfo.getRequiredNumArgs();
                        int declaredArgs = magicMethodBody.getExpectedNumberOfParams();
                        if (declaredArgs != requiredArgs) {
                            Object[] inserts = { getName(), magicMethodInfo.getName(), requiredArgs };
                            switch (requiredArgs) {
                            case 0:
                                runtime.raisePreExecError(64, "Class.WrongNumArgsNoneExpected",
                                        inserts, magicMethod.getFileName(), magicMethod.getStartLineNumber());
                            case 1:
                                runtime.raisePreExecError(64, "Class.WrongNumArgsSingular",
                                        inserts, magicMethod.getFileName(), magicMethod.getStartLineNumber());
                            default:
                                break;
                            }
                            runtime.raisePreExecError(64, "Class.WrongNumArgsPlural", inserts,
                                    magicMethod.getFileName(), magicMethod.getStartLineNumber());
                        }
                    }
                }
                if (magicMethodInfo.forbidPassByReference()) {
                    Invocable magicMethodBody = magicMethod.getMethodBody();
                    int numArgs = magicMethodBody.getExpectedNumberOfParams();
                    // Each parameter is checked separately, so a method taking two parameters by
                    // reference raises the error twice.
                    for (int curArg = 0; curArg < numArgs; curArg++) {
                        Object[] inserts = { getName(), magicMethodInfo.getName() };
                        if (magicMethodBody.getParameterPassSemantics(curArg) != XAPIPassSemantics.ByValue) {
                            runtime.raisePreExecError(64, "Class.CannotTakeByRef", inserts,
                                    magicMethod.getFileName(), magicMethod.getStartLineNumber());
                        }
                    }
                }
                if (magicMethodInfo.forbidStaticDeclaration()) {
                    if (magicMethod.isStatic()) {
                        String magicMethodName = magicMethod.getName();
                        // The human-readable name of the magic method is read from the error
                        // handler's message table under a "MagicMethod." key and used as the first
                        // insert of the message.
                        String magicMethodLongName = runtime.getErrorHandler()
                                .getUnformattedMsg(null, "MagicMethod." + magicMethodInfo.getName());
                        Object[] inserts = { magicMethodLongName, getName(), magicMethodName };
                        runtime.raisePreExecError(64, "Class.IllegalStaticDeclaration", inserts,
                                magicMethod.getFileName(), magicMethod.getStartLineNumber());
                    } else {
                        // A valid non-static magic method is flagged so that later calls to it in
                        // static context are refused.
                        magicMethod.setForbidStaticCalls(true);
                    }
                }
                magicMethods.put(magicMethodInfo, magicMethod);
            }
        }
    }

    /**
     * Merges the parent's static properties, instance property templates, methods and constants
     * into this class's maps, then settles the constructor. A class without its own constructor
     * takes the parent's. A final parent constructor cannot be replaced by one declared here.
     */
    private void inheritSuperClassMembers(RuntimeInterpreter runtime) {
        if (superClass == null) {
            return;
        }
        staticProperties.inherit(runtime, superClass.staticProperties);
        initialInstanceProperties.inherit(runtime, superClass.initialInstanceProperties);
        methods.inherit(runtime, superClass.methods);
        constants.inherit(runtime, superClass.constants);
        if (superClass.hasConstructor()) {
            if (constructor == null) {
                constructor = superClass.constructor;
                // Name constructors can be called directly from the subclass, so we must add them
                if (constructor.getName().equals(constructor.getDeclaringPHPClass().getName())) {
                    methods.add(getName(), constructor);
                }
            } else if (superClass.constructor.isFinal()) {
                Object[] inserts = { superClass.constructor.getNameWithClass(), constructor.getNameWithClass() };
                runtime.raisePreExecError(64, "Class.CannotOverrideFinalConstructor", inserts, fileName,
                        endLineNumber);
            }
        }
    }

    public String getName() {
        return name;
    }

    public PHPClass getSuperClass() {
        return superClass;
    }

    /**
     * Abstract classes and interfaces raise an execution error instead of producing an object, and
     * any other non-concrete type ends in a FatalError. Each object takes its number from the
     * class table's instance counter.
     */
    private PHPObject createObjectInstance(RuntimeInterpreter runtime) {
        if (getType() != PHPClassType.CONCRETE) {
            Object[] inserts = { getName() };
            switch (getType()) {
            case ABSTRACT:
                runtime.raiseExecError(1, null, "Class.InstantiateAbstract", inserts);
                break;
            case INTERFACE:
                runtime.raiseExecError(1, null, "Class.InstantiateInterface", inserts);
                break;
            default:
                if (LOGGER.isLoggable(P8Level.SEVERE)) {
                    Object[] traceInserts = { getType().toString() };
                    LOGGER.log(P8Level.SEVERE, "3072", traceInserts);
                }
                throw new FatalError("Unreachable code");
            }
        }

        Classes classes = runtime.getClasses();
        long instanceValue = 0;
        // The lock is the Java class object of this PHPClass, which is shared by every PHPClass
        // instance of that Java class. Counter reads are therefore serialised across threads.
        synchronized (getClass()) {
            instanceValue = classes.getNextInstanceCounter();
        }
        return new PHPObject(this, instanceValue);
    }

    /**
     * Stores the new object in the caller's value and returns that same value after the handler's
     * onInstantiation callback. The runtime is taken from the current thread.
     */
    public PHPValue createInstance(PHPValue value) {
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        value.setObject(createObjectInstance(runtime));
        getEventHandler().onInstantiation(runtime, value);
        return value;
    }

    /**
     * Same as the one-argument form, but the object is wrapped in a freshly created PHPValue.
     */
    public PHPValue createInstance() {
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        PHPValue wrappedObject = PHPValue.createObject(createObjectInstance(runtime));
        getEventHandler().onInstantiation(runtime, wrappedObject);
        return wrappedObject;
    }

    /**
     * Builds the per-object property map. Each template entry is passed to the PHPProperty
     * constructor, so the object gets its own property objects and the template map is left
     * unchanged.
     */
    public PHPPropertyMap cloneInstanceProperties() {
        PHPPropertyMap clonedProps = new PHPPropertyMap(this);
        for (PHPProperty prop : initialInstanceProperties) {
            clonedProps.add(new PHPProperty(prop), true);
        }
        return clonedProps;
    }

    // Properties

    public void addProperty(RuntimeInterpreter runtime, PHPProperty property) {
        // A property declared without visibility is treated as public.
        if (property.getVisibility() == null) {
            property.setVisibility(Visibility.PUBLIC);
        }
        if (property.isFinal()) {
            Object[] inserts = { name, property.getName() };
            runtime.raisePreExecError(64, "Class.FinalProperty", inserts, property.getFileName(),
                    property.getLineNumber());
        }
        String propName = property.getName();
        // The duplicate check covers both static and instance names, so an instance property and a
        // static property cannot share a name.
        if (hasProperty(propName)) {
            Object[] inserts = { name, propName };
            runtime.raisePreExecError(64, "Class.DuplicateProperty", inserts, property.getFileName(),
                    property.getLineNumber());
        }
        property.setDeclaringPHPClass(this);
        // Static properties live on the class; instance properties become templates copied into
        // each new object.
        if (property.isStatic()) {
            staticProperties.add(property, true);
        } else {
            initialInstanceProperties.add(property, true);
        }
    }

    /**
     * Check whether an instance or static property with the given name exists.
     * 
     * @param propName The name of the property.
     * @return True if the property exists.
     */
    public boolean hasProperty(String propName) {
        return (hasInitialInstanceProperty(propName) || hasStaticProperty(propName));
    }

    private boolean hasInitialInstanceProperty(String propName) {
        return initialInstanceProperties.contains(propName);
    }

    boolean hasStaticProperty(String propName) {
        return staticProperties.contains(propName);
    }

    /**
     * Finds the static property to use when selecting one by name from the current scope.
     * 
     * @param runtime The runtime providing the current scope.
     * @param propName The name of the property to search for.
     */
    private PHPProperty getStaticProperty(RuntimeInterpreter runtime, String propName) {
        // Delayed defaults for this class and its ancestors are evaluated before the lookup, so
        // the property's value is ready when it is read.
        evaluateDefaultValues(runtime);
        // Of the entries under this name, getBestPropertyForScope picks one according to the
        // runtime's current scope, or returns null.
        PHPProperty property = staticProperties.getBestPropertyForScope(runtime, propName);
        return property;
    }

    public PHPValue getStaticPropertyValue(RuntimeInterpreter runtime, String propName, boolean errorIfNone,
            boolean requireWritable) {
        // With errorIfNone false, a missing property yields a PHP null instead of an error.
        // Visibility is checked against the current scope before any value is returned.
        PHPProperty property = getStaticProperty(runtime, propName);
        if (property == null) {
            if (errorIfNone) {
                Object[] inserts = { name, propName };
                runtime.raiseExecError(1, null, "Class.UndeclaredProperty", inserts);
            }
            return PHPValue.createNull();
        }
        property.assertVisible(runtime);
        if (requireWritable) {
            // The writable form is requested when the caller means to modify the value in place.
            return property.getWritableValue();
        }
        return property.getValue();
    }

    public void assignStaticPropertyValue(RuntimeInterpreter runtime, String propName, PHPValue valueToAssign) {
        // Finds the property through the same scope-aware lookup and visibility check as reads,
        // then assigns the value.
        PHPProperty property = getStaticProperty(runtime, propName);
        if (property == null) {
            Object[] inserts = { name, propName };
            runtime.raiseExecError(1, null, "Class.UndeclaredProperty", inserts);
        }
        property.assertVisible(runtime);
        property.assignValue(valueToAssign);
    }

    public void assignStaticPropertyReference(RuntimeInterpreter runtime, String propName, PHPValue valueToAssign) {
        PHPProperty property = getStaticProperty(runtime, propName);
        if (property == null) {
            Object[] inserts = { name, propName };
            runtime.raiseExecError(1, null, "Class.UndeclaredProperty", inserts);
        }
        property.assertVisible(runtime);
        // Only a value that is already referenced can be bound by reference; a temporary value
        // reaching this point trips the assertion.
        if (valueToAssign.isReferenced()) {
            property.assignReference(valueToAssign);
        } else {
            assert false : "Attempt to assign a temporary value by reference";
        }
    }

    // Constants

    public void addConstant(RuntimeInterpreter runtime, PHPProperty constant) {
        // Rejects a second constant with the same name, then claims the constant for this class.
        String constName = constant.getName();
        if (hasConstant(constName)) {
            Object[] inserts = { name, constName };
            runtime.raisePreExecError(64, "Class.DuplicateConstant", inserts, constant.getFileName(),
                    constant.getLineNumber());
            assert false : "Should never continue past an E_ERROR.";
        }
        constant.setDeclaringPHPClass(this);
        constants.add(constant, true);
    }

    boolean hasConstant(String constName) {
        return constants.contains(constName);
    }

    public PHPValue getConstantValue(RuntimeInterpreter runtime, String constName) {
        if (!hasConstant(constName)) {
            Object[] inserts = { constName };
            runtime.raiseExecError(1, null, "Class.UndefinedConstant", inserts);
            assert false : "Should never continue passed an E_ERROR.";
        }
        // Picks the constant visible from the current scope.
        PHPProperty constant = constants.getBestPropertyForScope(runtime, constName);
        // Constants needing delayed initialisation are evaluated on first read. As in
        // evaluateDefaultValues, this class is active meanwhile, so that self and parent in the
        // value name this class and its superclass, and the active class and code are restored.
        if (constant.requiresDelayedInitialisation()) {
            StackFrame stackFrame = runtime.getStack().getStackFrame();
            CodeNode savedActiveNode = stackFrame.getActiveCode();
            PHPClass savedActiveClass = stackFrame.getActiveClass();
            stackFrame.setActiveClass(this);
            constant.evaluateDefaultValue(runtime);
            stackFrame.setActiveCode(savedActiveNode);
            stackFrame.setActiveClass(savedActiveClass);
        }
        return constant.getValue();
    }

    // Methods

    public void addMethod(RuntimeInterpreter runtime, PHPMethod method) {
        // Methods declared without visibility default to public, matching the rule in addProperty.
        if (method.getVisibility() == null) {
            method.setVisibility(Visibility.PUBLIC);
        }
        method.setDeclaringPHPClass(this);
        // Interface methods are forced abstract before the checks below. An interface method with
        // a body therefore reaches the InterfaceMethodWithBody message.
        if (getType() == PHPClassType.INTERFACE) {
            method.setAbstract(true);
        }

        Invocable methodInvocable = method.getMethodBody();
        // Only user methods are checked here. A non-static method may not use the object
        // variable's name as a parameter.
        if (!methodInvocable.isInternalFunction()) {
            UserSpaceInvocable userspaceInvocable = (UserSpaceInvocable) methodInvocable;
            if (!method.isStatic() && userspaceInvocable.isThisUsedAsParamName()) {
                runtime.raisePreExecError(64, "Class.CannotReassignThis", null,
                        userspaceInvocable.getFileName(), userspaceInvocable.getStartLineNumber());
            }
        }

        // User interfaces may declare only public, non-final methods; internal interfaces skip
        // this check.
        if (!isInternal() && getType() == PHPClassType.INTERFACE) {
            Visibility visibility = method.getVisibility();
            if (method.isFinal() || visibility == Visibility.PRIVATE || visibility == Visibility.PROTECTED) {
                Object[] inserts = { method.getNameWithClass() };
                runtime.raisePreExecError(64, "Class.InterfaceAccess", inserts, method.getFileName(),
                        method.getStartLineNumber());
            }
        }
        // Abstract static methods are reported only outside interfaces, and at a different error
        // level from the other checks here.
        if (method.isAbstract() && method.isStatic() && getType() != PHPClassType.INTERFACE) {
            Object[] inserts = { method.getNameWithClass() };
            runtime.raisePreExecError(2048, "Class.AbstractStatic", inserts, method.getFileName(),
                    method.getStartLineNumber());
        }
        String methodName = method.getName();
        if (hasMethod(methodName)) {
            Object[] inserts = { name, methodName };
            runtime.raisePreExecError(64, "Class.DuplicateMethod", inserts, method.getFileName(),
                    method.getStartLineNumber());
        }
        if (method.isAbstract() && method.getVisibility() == Visibility.PRIVATE) {
            Object[] inserts = { name, methodName };
            runtime.raisePreExecError(64, "Class.PrivateAbstract", inserts, method.getFileName(),
                    method.getStartLineNumber());
        }
        // An abstract method must be a bare declaration. Internal functions are exempt because
        // abstract internal interface methods still carry Java bodies.
        if (method.isAbstract() && !method.isDeclarationOnly() && !methodInvocable.isInternalFunction()) {
            Object[] inserts = { getName(), method.getName() };
            String errorMessage;
            if (getType() == PHPClassType.INTERFACE)
                errorMessage = "Class.InterfaceMethodWithBody";
            else
                errorMessage = "Class.AbstractMethodWithBody";
            runtime.raisePreExecError(64, errorMessage, inserts, method.getFileName(),
                    method.getStartLineNumber());
        }
        // The converse rule: a method with no body must be abstract.
        if (!method.isAbstract() && method.isDeclarationOnly()) {
            Object[] inserts = { getName(), method.getName() };
            String errorMessage;
            if (getType() == PHPClassType.INTERFACE)
                errorMessage = "Class.InterfaceMethodWithBody";
            else
                errorMessage = "Class.NonAbstractMethodWithoutBody";
            runtime.raisePreExecError(64, errorMessage, inserts, method.getFileName(),
                    method.getStartLineNumber());
        }
        // A constructor-named method is registered as the constructor before it is added to the
        // method map, so it can be called both ways.
        if (method.hasConstructorName()) {
            setConstructor(runtime, method);
        }
        methods.add(method);
    }

    public boolean hasMethod(String methodName) {
        return methods.contains(methodName);
    }

    /**
     * Returns null when the name is unknown; otherwise the method map applies its visibility check
     * for the current scope.
     */
    public PHPMethod getVisibleMethod(RuntimeInterpreter runtime, String methodName) {
        if (hasMethod(methodName)) {
            return methods.getVisible(runtime, methodName);
        }
        return null;
    }

    /**
     * Get a function without checking that it is visible.
     */
    public PHPMethod getMethodWithoutChecks(String methodName) {
        return methods.getWithoutChecks(methodName);
    }

    /**
     * Settles a clash between old-style (class-named) and new-style constructor declarations. If a
     * new-style constructor is already set, a later old-style one is reported and ignored. If an
     * old-style one is set, a later new-style one is reported and replaces it. Either way, the
     * new-style constructor wins.
     */
    private void setConstructor(RuntimeInterpreter runtime, PHPMethod newConstructor) {
        if (hasConstructor()) {
            if (constructor.hasNewConstructorName()) {
                assert newConstructor.hasOldConstructorName();
                Object[] inserts = { name };
                runtime.raisePreExecError(2048, "Class.CtorAlreadyDefined", inserts,
                        newConstructor.getFileName(), newConstructor.getStartLineNumber());
                // Just return without redefining it.
                return;
            }
            assert constructor.hasOldConstructorName();
            assert newConstructor.hasNewConstructorName();
            // We have an old-style constructor, overriding by a new style one.
            Object[] inserts = { name };
            runtime.raisePreExecError(2048, "Class.RedefiningCtor", inserts, newConstructor.getFileName(),
                    newConstructor.getStartLineNumber());
        }
        constructor = newConstructor;
    }

    public boolean hasConstructor() {
        return constructor != null;
    }

    /**
     * The instance's class must be this class or derive from it. A null argument array means zero
     * arguments, and nothing is pushed for them.
     */
    public void invokeConstructor(RuntimeInterpreter runtime, PHPValue instance, PHPValue[] arguments) {
        assert ObjectFacade.getPHPClass(instance).isDerivedFrom(this);
        assert hasConstructor();
        PHPStack stack = runtime.getStack();
        int argCount = 0;
        if (arguments != null) {
            stack.pushArgs(constructor.getMethodBody(), arguments);
            argCount = arguments.length;
        }
        // The final true is passed to PHPMethod.invoke, which decides what it does.
        constructor.invoke(runtime, instance, argCount, true);
        stack.pop();
    }

    /**
     * The constructor's visibility is checked against the current scope before it is returned.
     * Returns null when there is no constructor.
     */
    PHPMethod getVisibleConstructor(RuntimeInterpreter runtime) {
        if (hasConstructor()) {
            constructor.assertVisible(runtime);
            return constructor;
        }
        return null;
    }

    public PHPMethod getConstructorWithoutChecks() {
        return constructor;
    }

    public boolean hasMagicMethod(MagicMethodInfo magicMethodInfo) {
        return magicMethods.containsKey(magicMethodInfo);
    }

    public PHPMethod getMagicMethod(MagicMethodInfo magicMethodInfo) {
        return magicMethods.get(magicMethodInfo);
    }

    /**
     * Walks the superclass chain by identity, then checks this class's interface map by
     * lower-cased name. Example: if C extends B extends A, C.isDerivedFrom(A) becomes true on the
     * third step. A null argument gives false.
     */
    public boolean isDerivedFrom(PHPClass classToMatch) {
        if (classToMatch == null) {
            return false;
        }
        PHPClass classUnderTest = this;
        do {
            if (classUnderTest == classToMatch) {
                return true;
            }
            classUnderTest = classUnderTest.getSuperClass();
        } while (classUnderTest != null);

        // This sees the superclass's interfaces only after resolve has merged them through
        // inheritInterfaces.
        if (interfaces.containsKey(classToMatch.name.toLowerCase())) {
            return true;
        }

        return false;
    }

    public boolean implementsInterface(String interfaceToMatch) {
        // The lookup is case-insensitive because the map keys are lower-cased.
        return interfaces.containsKey(interfaceToMatch.toLowerCase());
    }

    public void setType(PHPClassType classType) {
        type = classType;
    }

    public PHPClassType getType() {
        return type;
    }

    public void setFinal(boolean isClassFinal) {
        isFinal = isClassFinal;
    }

    public boolean isFinal() {
        return isFinal;
    }

    /**
     * Add an interface to this class.
     * 
     * Note: specified interfaces are not resolved until needed. This is because interfaces may
     * inherit from classes or interfaces that have not been defined yet.
     * 
     * @param interfaceName The name of an interface to add to this class
     */
    public void addInterface(String interfaceName) {
        preliminaryInterfaceList.add(interfaceName);
    }

    /**
     * Turns each listed interface name into a linked interface. It rejects an interface naming
     * itself, an undefined name, a name that refers to a class, and a name listed twice. Each
     * interface brings along the interfaces it already holds in its own map.
     */
    private void populateInterfaceMap(RuntimeInterpreter runtime) {
        Classes classes = runtime.getClasses();
        for (String interfaceName : preliminaryInterfaceList) {
            if (getType() == PHPClassType.INTERFACE && interfaceName.equalsIgnoreCase(getName())) {
                // Test for this here, as we won't find the interface while trying to define it
                Object[] inserts = { interfaceName };
                runtime.raisePreExecError(1, "Class.RecursiveInterface", inserts, fileName, startLineNumber);
            }
            // This may be a forward reference, but if it doesn't resolve by now,
            // it never will.
            if (!classes.isClassDefined(interfaceName, true)) {
                Object[] inserts = { interfaceName };
                runtime.raisePreExecError(1, "Class.InterfaceNotFound", inserts, fileName, startLineNumber);
            }
            // Resolve the reference for the interface we are trying to implement
            PHPClass interfaceToImplement = classes.getPHPClass(interfaceName, false);
            if (interfaceToImplement.getType() != PHPClassType.INTERFACE) {
                // Only interfaces can be implemented
                Object[] inserts = { name, interfaceName };
                runtime.raisePreExecError(1, "Class.ImplementClass", inserts, fileName, startLineNumber);
            }
            String key = interfaceName.toLowerCase();
            if (interfaces.containsKey(key)) {
                Object[] inserts = { name, interfaceName };
                runtime.raisePreExecError(1, "Class.CannotReimplementInterface", inserts, fileName,
                        startLineNumber);
            }
            interfaces.put(key, interfaceToImplement);
            addInterfaceMap(runtime, interfaceToImplement.interfaces);
        }
        // Interfaces themselves do not notify. A class notifies the handler of every interface in
        // the map, including extended ones, so each handler can react to the class that implements
        // it.
        if (getType() != PHPClassType.INTERFACE) {
            for (String interfaceName : interfaces.keySet()) {
                interfaces.get(interfaceName)
                        .getEventHandler()
                        .onImplementation(runtime, this);
            }
        }
    }

    /**
     * Existing keys are kept, so an interface reached by more than one route stays at its first
     * position and is stored once.
     */
    private void addInterfaceMap(RuntimeInterpreter runtime, Map<String, PHPClass> interfaceMap) {
        for (String interfaceName : interfaceMap.keySet()) {
            if (!interfaces.containsKey(interfaceName)) {
                PHPClass interfaceToImplement = interfaceMap.get(interfaceName);
                interfaces.put(interfaceName, interfaceToImplement);
            }
        }
    }

    /**
     * Appends the parent's interfaces after this class's own, so isDerivedFrom and
     * implementsInterface also see inherited interfaces.
     */
    private void inheritInterfaces(RuntimeInterpreter runtime) {
        if (superClass != null) {
            addInterfaceMap(runtime, superClass.interfaces);
        }
    }

    /**
     * Runs over the complete map, so methods and constants of every extended interface are merged
     * as well.
     */
    private void inheritMembersFromInterfaces(RuntimeInterpreter runtime) {
        for (String interfaceName : interfaces.keySet()) {
            PHPClass currentInterface = interfaces.get(interfaceName);
            assert currentInterface.getType() == PHPClassType.INTERFACE;
            methods.inherit(runtime, currentInterface.methods);
            constants.inherit(runtime, currentInterface.constants);
        }
    }

    /**
     * Looks for an instance property first, then a static one, with no visibility check. Returns
     * null when neither exists.
     */
    PHPProperty getPropertyForReflection(String propertyName) {
        if (hasInitialInstanceProperty(propertyName)) {
            return initialInstanceProperties.getWithoutChecks(propertyName);
        } else if (hasStaticProperty(propertyName)) {
            return staticProperties.getWithoutChecks(propertyName);
        } else {
            return null;
        }
    }

    /**
     * Check basic integrity of this class. Used for debugging and development.
     * 
     * @return True if everything is ok.
     */
    private boolean checkIntegrity() {
        // Returns true so it can sit inside an assert. A concrete class holding an abstract method
        // still raises a FatalError, because that branch throws rather than asserts.
        switch (type) {
        case ABSTRACT: // Basically anything goes for abstract
            break;
        case INTERFACE:
            assert superClass == null;
            // Must only have abstract methods in an interface
            for (PHPMethod method : methods) {
                assert method.isAbstract();
            }

            assert staticProperties.count() == 0;
            assert initialInstanceProperties.count() == 0;
            break;
        case CONCRETE:
            // Check for abstract methods in a non-abstract class
            for (PHPMethod method : methods) {
                if (method.isAbstract()) {
                    if (LOGGER.isLoggable(P8Level.SEVERE)) {
                        Object[] inserts = { getName(), method.getName() };
                        LOGGER.log(P8Level.SEVERE, "3040", inserts);
                    }
                    throw new FatalError("Class " + getName() + " is concrete but contains abstract method "
                            + method.getName());
                }
            }
            break;
        default:
            assert false : "Unreachable code";
            break;
        }
        return true;
    }

    private void setFileName(String filename) {
        // Source locations exist only for user classes, which createUserspaceClass sets up.
        assert definitionSpace == PHPClassDefinitionSpace.USER;
        fileName = filename;
    }

    private void setStartLineNumber(int lineNumber) {
        assert definitionSpace == PHPClassDefinitionSpace.USER;
        startLineNumber = lineNumber;
    }

    private void setEndLineNumber(int lineNumber) {
        assert definitionSpace == PHPClassDefinitionSpace.USER;
        endLineNumber = lineNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStartLineNumber() {
        return startLineNumber;
    }

    public int getEndLineNumber() {
        return endLineNumber;
    }

    /**
     * Returns the class's live method map, so changes made through it alter this class.
     */
    public PHPMethodMap getMethodsForReflection() {
        return methods;
    }

    public PHPMethodMap getMethods() {
        return methods;
    }

    /**
     * Instance properties first, then static ones. Private properties declared by an ancestor are
     * skipped. Example: if A declares private $x and B extends A, B's list omits $x, while A's
     * list includes it.
     */
    public ArrayList<PHPProperty> getPropertiesForReflection() {
        ArrayList<PHPProperty> properties = new ArrayList<PHPProperty>();
        for (PHPProperty property : initialInstanceProperties) {
            if (property.getVisibility() == Visibility.PRIVATE) {
                if (property.getDeclaringPHPClass() != this) {
                    assert isDerivedFrom(property.getDeclaringPHPClass());
                    continue;
                }
            }
            properties.add(property);
        }
        for (PHPProperty property : staticProperties) {
            if (property.getVisibility() == Visibility.PRIVATE) {
                if (property.getDeclaringPHPClass() != this) {
                    assert isDerivedFrom(property.getDeclaringPHPClass());
                    continue;
                }
            }
            properties.add(property);
        }
        return properties;
    }

    /**
     * Unlike the reflection variant, every property is listed, including private ones inherited
     * from ancestors.
     */
    public ArrayList<PHPProperty> getProperties() {
        ArrayList<PHPProperty> properties = new ArrayList<PHPProperty>();
        for (PHPProperty property : initialInstanceProperties) {
            properties.add(property);
        }
        for (PHPProperty property : staticProperties) {
            properties.add(property);
        }
        return properties;
    }

    public PHPPropertyMap getConstants() {
        return constants;
    }

    public PHPPropertyMap getStaticPropertyMap() {
        return staticProperties;
    }

    /**
     * Returns the instance property templates, not any object's own values.
     */
    public PHPPropertyMap getPropertyMap() {
        return initialInstanceProperties;
    }

    PHPPropertyMap getConstantsForReflection() {
        return constants;
    }

    public Map<String, PHPClass> getImplementedInterfacesForReflection() {
        return interfaces;
    }

    public Map<String, PHPClass> getImplementedInterfaces() {
        return interfaces;
    }

    PHPClassDefinitionSpace getDefinitionSpaceForReflection() {
        return definitionSpace;
    }

    /**
     * Classes built by createClass, createInternalClass and createInternalInterface report true.
     */
    public boolean isInternal() {
        return definitionSpace == PHPClassDefinitionSpace.INTERNAL;
    }

    /**
     * Returns an integer representing the modifiers of this class. Use the ReflectionClass
     * constants to decode this value.
     * 
     * @return The modifiers of the class.
     */
    int getModifiersForReflection() {
        // The values are combined with bitwise or. Example: a class that is both abstract and
        // final yields 0x20 | 0x40 = 0x60, and an interface yields 0x80. Compound assignment
        // narrows each long constant to int.
        final long EXPLICIT_ABSTRACT_CLASS = 0x20;
        final long FINAL_CLASS = 0x40;
        final long INTERFACE = 0x80;

        int flags = 0;
        if (getType() == PHPClassType.ABSTRACT) {
            flags |= EXPLICIT_ABSTRACT_CLASS;
        }
        if (getType() == PHPClassType.INTERFACE) {
            flags |= INTERFACE;
        }
        if (isFinal()) {
            flags |= FINAL_CLASS;
        }
        return flags;
    }

    public PHPValue getDocComment() {
        return docComment;
    }

    public void setDocComment(PHPValue docComment) {
        this.docComment = docComment;
    }

    private PHPClassEventHandler getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(PHPClassEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * The instance must belong to this class or a subclass. The iterator comes from the handler,
     * and a null result trips the assertion; isIterable tells callers in advance whether the
     * handler provides one.
     */
    public ObjectIterator getObjectIterator(RuntimeInterpreter runtime, PHPValue iteratedInstance) {
        assert ObjectFacade.getPHPClass(iteratedInstance).isDerivedFrom(this);
        // Check if this class wishes to provide a custom iterator.
        ObjectIterator iterator = getEventHandler().onIteratorRequested(runtime, iteratedInstance);
        assert iterator != null : "Requested a custom iterator for an instance of a class that does not provide one.";
        return iterator;
    }

    public boolean isIterable() {
        // Interfaces never report themselves as iterable, whatever their handler says.
        return getType() != PHPClassType.INTERFACE && getEventHandler().providesObjectIterator();
    }

    public ExtensionInformation getExtension() {
        return null;
    }

    /**
     * Evaluate delayed initialisation default values for class members.
     * 
     * @param runtime The runtime to be used within the delayed initialisation.
     */
    public void evaluateDefaultValues(RuntimeInterpreter runtime) {
        // Clearing the flag before any work means a default value that reads back into this class
        // during evaluation returns here at once instead of recursing.
        if (!requiresDelayedInitialisation) {
            return;
        }

        requiresDelayedInitialisation = false;

        // Ancestors are evaluated first, so inherited members already hold their values when this
        // class's own expressions run.
        if (getSuperClass() != null) {
            getSuperClass().evaluateDefaultValues(runtime);
        }

        StackFrame stackFrame = runtime.getStack().getStackFrame();
        CodeNode savedActiveNode = stackFrame.getActiveCode();
        PHPClass savedActiveClass = stackFrame.getActiveClass();
        // Making this class active lets self and parent inside default expressions refer to this
        // class and its superclass. The caller's active class and code are restored afterwards,
        // because evaluation can change them.
        stackFrame.setActiveClass(this);

        constants.evaluateDefaultValues(runtime);
        initialInstanceProperties.evaluateDefaultValues(runtime);
        staticProperties.evaluateDefaultValues(runtime);

        stackFrame.setActiveCode(savedActiveNode);
        stackFrame.setActiveClass(savedActiveClass);
    }

    /**
     * Copies a class during duplication of a whole class graph. Shared maps from old to new
     * methods and properties keep one copy for each original. The superclass and interface entries
     * still point at the original classes until fixClassReferences runs.
     */
    public PHPClass(PHPClass inPHPClass, HashMap<PHPMethod, PHPMethod> oldToNewMethods,
            HashMap<PHPProperty, PHPProperty> oldToNewProperties) {
        name = inPHPClass.name;
        definitionSpace = inPHPClass.definitionSpace;
        isFinal = inPHPClass.isFinal;
        // initialize constructor
        if (inPHPClass.constructor != null) {
            // The constructor may already have been copied for another class, for example when it
            // was inherited, so the existing copy is reused. Otherwise a new copy is made and
            // recorded for later lookups.
            constructor = oldToNewMethods.get(inPHPClass.constructor);
            if (constructor == null) {
                constructor = new PHPMethod(inPHPClass.constructor);
                oldToNewMethods.put(inPHPClass.constructor, constructor);
            }
        }
        superClassName = inPHPClass.superClassName;
        superClass = inPHPClass.superClass; // to be fixed later

        fileName = inPHPClass.fileName;
        startLineNumber = inPHPClass.startLineNumber;
        endLineNumber = inPHPClass.endLineNumber;
        docComment = inPHPClass.docComment;

        // Resolution state and the event handler are carried over, so the copy is not linked
        // again.
        isResolved = inPHPClass.isResolved;
        eventHandler = inPHPClass.eventHandler;
        requiresDelayedInitialisation = inPHPClass.requiresDelayedInitialisation;
        type = inPHPClass.type;

        // initialize property maps
        constants = new PHPConstantMap(this, inPHPClass.constants, oldToNewProperties);
        initialInstanceProperties = new PHPPropertyMap(this, inPHPClass.initialInstanceProperties, oldToNewProperties);
        staticProperties = new PHPPropertyMap(this, inPHPClass.staticProperties, oldToNewProperties);
        methods = new PHPMethodMap(this, inPHPClass.methods, oldToNewMethods);

        preliminaryInterfaceList = new ArrayList<String>(inPHPClass.preliminaryInterfaceList);
        interfaces = new LinkedHashMap<String, PHPClass>(inPHPClass.interfaces);// to be fixed later
        // Done after the method map copy, so copies recorded in oldToNewMethods can be looked up.
        // A magic method with no recorded copy trips the assertion.
        magicMethods = new HashMap<MagicMethodInfo, PHPMethod>(inPHPClass.magicMethods.size());
        for (MagicMethodInfo key : inPHPClass.magicMethods.keySet()) {
            PHPMethod oldMethod = inPHPClass.magicMethods.get(key);
            PHPMethod newMethod = oldToNewMethods.get(oldMethod);
            assert newMethod != null;
            magicMethods.put(key, newMethod);
        }
    }

    /**
     * Second pass, run once every class has been copied: the superclass, member maps, constructor
     * and interfaces are pointed at their counterparts in oldToNewClasses.
     */
    public void fixClassReferences(HashMap<PHPClass, PHPClass> oldToNewClasses) {
        if (superClass != null) {
            superClass = oldToNewClasses.get(superClass);
            assert superClass != null;
        }
        constants.fixClassReferences(oldToNewClasses);
        initialInstanceProperties.fixClassReferences(oldToNewClasses);
        staticProperties.fixClassReferences(oldToNewClasses);
        if (constructor != null) {
            constructor.fixClassReferences(oldToNewClasses);
        }
        methods.fixClassReferences(oldToNewClasses);
        for (String key : interfaces.keySet()) {
            PHPClass oldClass = interfaces.get(key);
            PHPClass newClass = oldToNewClasses.get(oldClass);
            assert newClass != null;
            // Only replaces the value for an existing key, which is not a structural change, so
            // iterating the key set at the same time is allowed.
            interfaces.put(key, newClass);
        }
    }
}
