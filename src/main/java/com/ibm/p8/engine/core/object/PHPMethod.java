package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.UserOrBytecodeInvocable;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.xapi.annotations.XAPIAbstract;
import com.ibm.phpj.xapi.annotations.XAPIFinal;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIStatic;

import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 *         The Class PHPMethod.
 */
public final class PHPMethod extends PHPClassMember {

	/** Logger. */
	private static final Logger LOGGER = P8LogManager._instance
			.getLogger(P8Component.Runtime);

	/** The method body. */
	private Invocable methodBody;

	/** The is abstract. */
	private boolean isAbstract = false;

	/** Whether calls with a null $this are forbidden. */
	private boolean forbidStaticCalls = false;

	/**
	 * In a class hierarchy, where this method overrides another, this points
	 * back at the top-most definition of the method.
	 * 
	 * <p>
	 * Invariant 1 (if a method overrides another, this pointer has been set):
	 * 
	 * <pre>
	 * A::function foo;
	 * B::function foo
	 * 
	 * B::foo.prototype = A::foo
	 * </pre>
	 * 
	 * <p>
	 * Invariant 2 (prototypes always point to most distant prototype):
	 * 
	 * <pre>
	 * A::function foo;
	 * B::function foo
	 * C::function foo
	 * 
	 * C::foo.prototype = A::foo
	 * </pre>
	 * 
	 * <p>
	 * Invariant 3 (private methods are not prototypes):
	 * 
	 * <pre>
	 * A::function foo;
	 * B::private function foo
	 * C::function foo
	 * 
	 * C::foo.prototype = null
	 * </pre>
	 * 
	 * <p>
	 * Invariant 4 (abstract methods are prototypes themselves):
	 * 
	 * <pre>
	 * A::function foo;
	 * B::abstract function foo
	 * C::function foo
	 * 
	 * C::foo.prototype = B::foo
	 * </pre>
	 * 
	 * <p>
	 * Invariant 5 (for non-interfaces only, prototyping does not apply to
	 * constructors):
	 * 
	 * <pre>
	 * A::function __construct
	 * B::function __construct
	 * C::function __construct
	 * 
	 * C::__construct.prototype = null
	 * </pre>
	 * 
	 * <p>
	 * Invariant 6 (for interfaces only, prototypes do apply to constructors):
	 * 
	 * <pre>
	 * I1::function __construct
	 * I2::function __construct
	 * 
	 * I2::__construct.prototype = I1::__construct
	 * </pre>
	 */
	private PHPMethod prototype = null;

	/**
	 * Method is declaration only, only consult parent, interface and trait
	 * methods if appropriate.
	 */
	private boolean declarationOnly = false;

	/************************ Constructors ***************************/
	/**
	 * Constructor for class PHPMethod.
	 */
	public PHPMethod() {
	}

	/**
	 * Create a method from a Java method.
	 * 
	 * @param intp
	 *            The interpreter
	 * @param javaMethod
	 *            The Java method
	 * @param declaringClass
	 *            The declaring class
	 */
	public PHPMethod(RuntimeInterpreter intp, Method javaMethod,
			PHPClass declaringClass) {

		// Check the access visibility
		XAPIMethod methodAnnotation = javaMethod
				.getAnnotation(XAPIMethod.class);
		// Every Java method exposed as a PHP method must carry XAPIMethod, because the visibility
		// and the name both come from it.
		if (methodAnnotation == null) {
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				LOGGER.log(P8Level.SEVERE, "2510");
			}
			throw new FatalError("Java method has no XAPIMethod annotation");
		}
		switch (methodAnnotation.visibility()) {
		case Public:
			setVisibility(Visibility.PUBLIC);
			break;
		case Protected:
			setVisibility(Visibility.PROTECTED);
			break;
		case Private:
			setVisibility(Visibility.PRIVATE);
			break;
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { methodAnnotation.visibility() };
				LOGGER.log(P8Level.SEVERE, "2509", inserts);
			}
			// Only the three visibilities above can map onto a PHP visibility.
			throw new FatalError("Unreachable Code");
		}

		// Determine if the method is static
		if (javaMethod.isAnnotationPresent(XAPIStatic.class)) {
			setStatic(true);
		} else {
			setStatic(false);
		}

		// Determine if the method forbids static calls
		if (javaMethod.isAnnotationPresent(XAPIForbidStaticCalls.class)) {
			setForbidStaticCalls(true);
		} else {
			setForbidStaticCalls(false);
		}

		// Determine if the method is abstract
		if (javaMethod.isAnnotationPresent(XAPIAbstract.class)) {
			setAbstract(true);
		} else {
			setAbstract(false);
		}

		// Determine if the method is final
		if (javaMethod.isAnnotationPresent(XAPIFinal.class)) {
			setFinal(true);
		} else {
			setFinal(false);
		}

		// Set the method name
		String name = methodAnnotation.name();
		setName(name);

		// Create the body of the method
		InvocableMethod bodyOfMethod = InvocableMethodFactory
				.createInvocableMethod(intp, javaMethod, null, name);
		// The method body must be set before the declaring class name is recorded on it below.
		setMethodBody(bodyOfMethod);

		// Set the declaring class
		setDeclaringPHPClass(declaringClass);

		// Record the class
		methodBody.setDeclaringClassName(declaringClass.getName());
	}

	/**
	 * Instantiates a copy of the given method.
	 * 
	 * @param inMethod
	 *            the in method
	 */
	public PHPMethod(PHPMethod inMethod) {
		// The method body is shared with the source, not duplicated. The prototype and the
		// declaration-only flag are not copied and keep their defaults.
		forbidStaticCalls = inMethod.forbidStaticCalls;
		isAbstract = inMethod.isAbstract;
		methodBody = inMethod.methodBody;
		setDeclaringPHPClass(inMethod.getDeclaringPHPClass());
		setFinal(inMethod.isFinal());
		setName(inMethod.getName());
		setStatic(inMethod.isStatic());
		setVisibility(inMethod.getVisibility());
	}

	/************************ Public Methods ***************************/

	/**
	 * Gets the method body.
	 * 
	 * @return the body of the method
	 */
	public Invocable getMethodBody() {
		return methodBody;
	}

	/**
	 * Sets the method body.
	 * 
	 * @param inMethodBody
	 *            The invocableMethod to set
	 */
	public void setMethodBody(Invocable inMethodBody) {
		methodBody = inMethodBody;
	}

	/**
	 * Tests whether this method overrides a method from the given class
	 * 
	 * @param classToTest
	 *            the class the search for a parent method
	 * 
	 * @return <code>true</code> if this overrides a method from the given class,
	 *         <code>false</code> if it does not
	 */
	/* package */boolean overridesMethodFrom(PHPClass classToTest) {

		// A missing class, such as the parent of a root class, never counts as overridden.
		if (classToTest == null)
			return false;

		// Both conditions are required: classToTest must have a method of this name, and this
		// method's declaring class must derive from classToTest.
		return classToTest.hasMethod(getName())
				&& getDeclaringPHPClass().isDerivedFrom(classToTest);
	}

	/**
	 * Tests whether this method overrides a private method from a given class
	 * 
	 * <P>
	 * note: private methods cannot be overridden, you can redefine them, but
	 * the original definition is still accessible, so, unlike "real" overriding
	 *PHP does, this test is necessary to determine whether if a call an object
	 * methods should be directed to the private method body that is in scope of
	 * the class trying to call it.
	 * 
	 * @param classToTest
	 *            the class to search for a method
	 * @return <code>true</code> if this overrides a private method from the
	 *         given class, <code>false</code> if it does not
	 */
	/* package */boolean overridesPrivateMethodFrom(PHPClass classToTest) {
		if (overridesMethodFrom(classToTest)) {
			PHPClassMember overridden = classToTest
					.getMethodWithoutChecks(getName());
			// overridesMethodFrom already confirmed that classToTest has a method with this name.
			assert overridden != null;
			// The second test excludes private methods that classToTest merely inherited. Only a
			// private method declared by classToTest itself counts.
			return overridden.getVisibility() == Visibility.PRIVATE
					&& overridden.getDeclaringPHPClass() == classToTest;
		} else {
			return false;
		}
	}

	@Override
	protected void raiseAccessError(RuntimeInterpreter intp) {
		PHPStack stack = intp.getStack();

		// Raise the error
		Object[] inserts = { getVisibility().toString(),
				getDeclaringPHPClass().getName(), getName(),
				stack.getActiveClass()[0] };
		// Constructors and ordinary methods report hidden access under different message keys.
		intp.raiseExecError(1, null,
				this.isConstructor() ? "Class.HiddenCtor"
						: "Class.HiddenMethod", inserts);
	}

	/**
	 * Checks if the method is abstract.
	 * 
	 * @return <code>true</code> if the method is abstract, <code>false</code> if
	 *         it is not
	 */
	public boolean isAbstract() {
		return isAbstract;
	}

	/**
	 * Sets the abstraction state for the method.
	 * 
	 * @param methodIsAbstract
	 *            <code>true</code> for abstract, <code>false</code> for non-abstract
	 */
	public void setAbstract(boolean methodIsAbstract) {
		isAbstract = methodIsAbstract;
	}

	/**
	 * Sets whether the method is final.
	 * 
	 * @param methodIsFinal
	 *            <code>true</code> for a final method, <code>false</code> for a
	 *            non-final method
	 */
	@Override
	public void setFinal(boolean methodIsFinal) {
		super.setFinal(methodIsFinal);
	}

	/**
	 * @return Whether calls with a null $this are forbidden.
	 */
	public boolean forbidStaticCalls() {
		return forbidStaticCalls;
	}

	/**
	 * Sets whether calls with a null $this are forbidden.
	 * 
	 * @param inForbidStaticCalls
	 */
	public void setForbidStaticCalls(boolean inForbidStaticCalls) {
		assert !forbidStaticCalls || !isStatic();
		forbidStaticCalls = inForbidStaticCalls;
	}

	@Override
	int getModifiersForReflection() {
		final long ABSTRACT = 0x02;
		final long FINAL = 0x04;
		final long CTOR = 0x2000;
		final long DTOR = 0x4000;
		final long CLONE = 0x8000;
		final long ALLOW_STATIC = 0x10000;

		int flags = super.getModifiersForReflection();
		if (isAbstract())
			flags |= ABSTRACT;
		if (isFinal())
			flags |= FINAL;
		// Interface methods never get the constructor, destructor, clone or static-call flags.
		if (getDeclaringPHPClass().getType() != PHPClass.PHPClassType.INTERFACE) {
			if (isConstructor()) {
				flags |= CTOR;
			} else if (isDestructor()) {
				flags |= DTOR;
			} else if (this == getDeclaringPHPClass().getMagicMethod(
					MagicMethodInfo.CLONE)) {
				flags |= CLONE;
			} else if (this == getDeclaringPHPClass().getMagicMethod(
					MagicMethodInfo.CALL)
					|| this == getDeclaringPHPClass().getMagicMethod(
							MagicMethodInfo.GET)
					|| this == getDeclaringPHPClass().getMagicMethod(
							MagicMethodInfo.SET)
					|| this == getDeclaringPHPClass().getMagicMethod(
							MagicMethodInfo.UNSET)
					|| this == getDeclaringPHPClass().getMagicMethod(
							MagicMethodInfo.ISSET)
					|| this == getDeclaringPHPClass().getMagicMethod(
							MagicMethodInfo.TOSTRING)
					|| isStatic()
					|| forbidStaticCalls()) {
			} else {
				// does not apply to magic methods or access mode is null $this
				// in.
				flags |= ALLOW_STATIC;
			}
		}

		return flags;
	}

	/**
	 * Tests whether the method has any name associated with constructors.
	 * 
	 * @return Returns <code>true</code> if the method is old style or new style
	 *         constructor, <code>false</code> if not.
	 */
	boolean hasConstructorName() {
		return hasNewConstructorName() || hasOldConstructorName();
	}

	/**
	 * Tests whether the method has a name associated with constructors.
	 * 
	 * @return Returns <code>true</code> if the method is new style constructor,
	 *         <code>false</code> if not.
	 */
	boolean hasNewConstructorName() {
		// The comparison ignores case, as PHP method names do.
		return getName().equalsIgnoreCase(MagicMethodInfo.CONSTRUCT.getName());
	}

	/**
	 * Tests whether the method has a name associated with constructors.
	 * 
	 * @return <code>true</code> if the method is old style constructor,
	 *         <code>false</code> if not.
	 */
	boolean hasOldConstructorName() {
		String declaringClassName = getDeclaringPHPClass().getName();
		// An old-style constructor is a method named after its declaring class, compared ignoring
		// case.
		return getName().equalsIgnoreCase(declaringClassName);
	}

	/**
	 * Checks if the method is a constructor.
	 * 
	 * @return <code>true</code> if the method is a constructor, <code>
	 * false</code> if it is not
	 */
	public boolean isConstructor() {
		// This is an identity test. A copy of the constructor made by the copy constructor is not
		// the class's constructor.
		return this == getDeclaringPHPClass().getConstructorWithoutChecks();
	}

	/**
	 * Checks if the method is a destructor.
	 * 
	 * @return <code>true</code> if the method is destructor, <code>false</code>
	 *         if it is not
	 */
	public boolean isDestructor() {
		return this == getDeclaringPHPClass().getMagicMethod(
				MagicMethodInfo.DESTRUCT);
	}

	/**
	 * Invoke this method
	 * 
	 * @param intp
	 *            the interpreter for the thread
	 * @param baseObject
	 *            the object on which this method is to be invoked
	 * @param paramCount
	 *            the number of parameters being passed
	 * @param isReturnValueRedundant
	 */
	public void invoke(RuntimeInterpreter intp, PHPValue baseObject,
			int paramCount, boolean isReturnValueRedundant) {

		if (isAbstract()) {
			Object[] inserts = { getNameWithClass() };
			intp.raiseExecError(1, null,
					"Class.CallAbstractMethod", inserts);
		}

		// add another check to be safe;
		assert intp.getStack().size() >= paramCount;

		// Invoke the method body now
		getMethodBody().call(intp, paramCount, baseObject,
				isReturnValueRedundant);
	}

	/**
	 * Invoke this method statically
	 * <p>
	 * Checks are performed for some class compatibility
	 * 
	 * @param intp
	 *            the interpreter for the thread
	 * @param paramCount
	 *            the number of parameters being passed
	 * @param isReturnValueRedundant
	 */
	public void invokeStatically(RuntimeInterpreter intp, int paramCount,
			boolean isReturnValueRedundant) {

		// check that the 'baseclass' is compatible (i.e. derived) from the
		// object in the
		// stack frame.
		PHPStack stack = intp.getStack();
		PHPValue baseObject = null;
		// Static methods skip every $this check and run with a null base object.
		if (!isStatic()) {
			baseObject = stack.getStackFrame().getActiveObject();

			if (baseObject == null) {
				// not allowed
				if (forbidStaticCalls()) {
					Object[] ins = { getDeclaringPHPClass().getName(),
							getName() };
					intp.raiseExecError(1, null,
							"Class.FatalStaticCallOnNonStatic", ins);
					// A forbidden static call stops here. The body never runs, even if raising the
					// error returns.
					return;
				} else {
					Object[] ins = { getDeclaringPHPClass().getName(),
							getName() };
					// A permitted call without an object raises this error and then still invokes
					// the body with a null base object.
					intp.raiseExecError(2048, null,
							"Class.StaticCallOnNonStatic", ins);
				}
			} else // !staticpolicy and baseObject != null
			{
				// An active object that is not an instance of the declaring class still invokes
				// the body, after the error is raised.
				if (!ObjectFacade.instanceOf(intp, baseObject,
						getDeclaringPHPClass())) {
					// * object needs to be derived from it
					Object[] ins = { getDeclaringPHPClass().getName(),
							getName() };
					intp.raiseExecError(2048, null,
							"Class.IncompatibleContext", ins);
				}
			}
		}

		// Invoke the method
		invoke(intp, baseObject, paramCount, isReturnValueRedundant);
	}

	/**
	 * Invoke the __call magic method for an instance. The original method name
	 * and an array of the passed arguments are pushed as __call's arguments.
	 * 
	 * <p>
	 * The dynamic implementations of this method must be flexible in what they
	 * accept, since PHP allows calls to arbitrary methods to be interpreted as
	 * calls to __call.
	 * 
	 * @param intp
	 *            the interpreter for the thread
	 * @param originalMethodName
	 *            the name originally used in the call
	 * @param instance
	 *            the object on which this method is to be invoked, or null for
	 *            a static call
	 * @param paramCount
	 *            the number of parameters being passed
	 */
	public void invokeImplicit__call(RuntimeInterpreter intp,
			String originalMethodName, PHPValue instance, int paramCount,
			boolean isReturnValueRedundant) {

		// Implicit __call rearranges the caller's stack. If the stack holds 10 values and
		// paramCount is 3, the original arguments sit at positions 7..9 and stackSizeWithoutArgs
		// is 7. After the call exactly 7 values must remain, with the return value pushed on top.
		assert (this == getDeclaringPHPClass().getMagicMethod(
				MagicMethodInfo.CALL)) : "Attempted implicit __call() on a method that isn't a __call magic method.";

		PHPStack stack = intp.getStack();

		// FINE level tracing
		int preCallStackSize = stack.size();
		int stackSizeWithoutArgs = preCallStackSize - paramCount;
		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			Object[] inserts = { originalMethodName };
			LOGGER.log(P8Level.DEBUG, "3123", inserts);
		}

		// if instance == null, make the call static
		boolean staticCall = (instance == null) ? true : false;

		// set into stackframe so that if object has to be created, then
		// the correct scope is used
		PHPValue baseObject = (staticCall) ? stack.getStackFrame()
				.getActiveObject() : instance;

		// create a dummy stack frame to make it as though we are directly
		// calling __call, without the actual arguments that were passed.
		StackFrame dummyStackFrame = StackFrame.createCallDummyStackFrame(intp,
				stackSizeWithoutArgs, paramCount, originalMethodName,
				baseObject);

		// The dummy frame must be in place before any argument is moved or __call is invoked. The
		// finally block collapses this frame, so every path out of this method has to pass through
		// that block.
		stack.setNewStackFrame(dummyStackFrame);

		// Create the params array for __call's 2nd argument.
		PHPValue argArray = PHPValue.createArray();
		// The original arguments stay on the stack while they are copied, in call order, into the
		// array. The finally block pops them later and drops their references.
		for (int argPos = stackSizeWithoutArgs; argPos < preCallStackSize; argPos++) {
			PHPValue arg = intp.getStack().get(argPos);

			ArrayFacade.putAtTail(intp, argArray, arg, false);
		}

		// Construct arg stack for __call
		Invocable callMethodBody = getMethodBody();
		// __call always receives exactly two arguments: the original method name and the argument
		// array. Each one is pushed with the pass semantics __call declares for that position.
		stack.pushArg(PHPValue.createString(originalMethodName),
				callMethodBody.getParameterPassSemantics(0));

		stack.pushArg(argArray, callMethodBody.getParameterPassSemantics(1));

		// Call it
		PHPValue returnVal = null;
		try {
			// Invoke the method
			if (!isStatic() && !staticCall) {
				invoke(intp, baseObject, 2, isReturnValueRedundant);
			} else {
				invokeStatically(intp, 2, isReturnValueRedundant);
			}
			// The pop happens inside the try, so the stack is restored whether or not the call
			// throws.
			returnVal = stack.pop();
		} finally {
			if (LOGGER.isLoggable(P8Level.DEBUG)) {
				Object[] inserts = { originalMethodName };
				LOGGER.log(P8Level.DEBUG, "3122", inserts);
			}

			// make sure we are at the same point
			stack.restoreStack(preCallStackSize);

			// pull the argument values upto the size of the original caller,
			// and decrement them.
			while (stack.size() > stackSizeWithoutArgs) {
				PHPValue value = stack.pop();
				value.decReferences();
			}

			assert (stack.size() == stackSizeWithoutArgs);
			// Transfer instruction point and stack frame back to the caller
			stack.collapseStackFrame();
		}

		// This runs only on normal completion. If the call throws, nothing is pushed for the
		// caller.
		stack.push(returnVal);
	}

	public ExtensionInformation getExtension() {
		return getDeclaringPHPClass().getExtension();
	}

	public String getFileName() {
		// Internal functions have no source file, so they report null here and 0 for the start
		// line.
		return methodBody.isInternalFunction() ? null
				: ((UserOrBytecodeInvocable) methodBody).getFileName();
	}

	public int getStartLineNumber() {
		return methodBody.isInternalFunction() ? 0
				: ((UserOrBytecodeInvocable) methodBody).getStartLineNumber();
	}

	/**
	 * Point at the root of an overriding hierarchy. Called after the parent
	 * class has been linked.
	 * 
	 * @param inherited
	 *            the method in the parent class, often also a prototype, but
	 *            not necessarily
	 */
	/* package */void setPrototype(PHPMethod inherited) {

		// The order of these tests matters. A private parent method ends the chain (invariant 3).
		// An abstract parent becomes the prototype even for constructors (invariant 4). Only after
		// both checks are non-interface constructors excluded (invariant 5).
		if (inherited.getVisibility() == Visibility.PRIVATE) {
			// invariant 3
			prototype = null;
		} else if (inherited.isAbstract()) {
			prototype = inherited;
		} else if (!isConstructor()
				|| inherited.getDeclaringPHPClass().getType() == PHPClass.PHPClassType.INTERFACE) {
			// This keeps prototypes flat. It takes the parent's own root when the parent has one,
			// so C::foo points at A::foo rather than B::foo (invariant 2).
			prototype = (inherited.prototype != null) ? inherited.prototype
					: inherited;
		}
	}

	/**
	 * Root of the overriding hierarchy: the declaring class of the prototype,
	 * or of this method if it has no prototype.
	 * 
	 * @return the class declaring the root definition of this method
	 */
	private PHPClass getRootDeclaringPHPClass() {
		if (prototype != null) {
			return prototype.getDeclaringPHPClass();
		} else {
			return getDeclaringPHPClass();
		}
	}

	@Override
	public boolean isVisible(RuntimeInterpreter intp) {

		PHPStack stack = intp.getStack();
		PHPClass scope = stack.getStackFrame().getActiveClass();

		boolean visible = false;
		switch (getVisibility()) {
		case PUBLIC:
			visible = true;
			break;
		case PROTECTED:
			// With no active class, a protected method is never visible.
			if (scope != null) {

				// Protected access is judged against the root of the overriding hierarchy, not the
				// declaring class. Two classes that both derive from the root can therefore call
				// each other's overrides.
				PHPClass rootDeclaringClass = getRootDeclaringPHPClass();
				if (rootDeclaringClass.isDerivedFrom(scope)
						|| scope.isDerivedFrom(rootDeclaringClass)) {
					visible = true;
				}
			}
			break;
		case PRIVATE:
			PHPClass declaringClass = getDeclaringPHPClass();

			// Private access requires the active class to be exactly the declaring class;
			// subclasses are excluded.
			if (declaringClass == scope) {
				visible = true;
			}
			break;
		default:
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { getVisibility() };
				LOGGER.log(P8Level.SEVERE, "3001", inserts);
			}
			throw new FatalError("Unknown visibility: " + getVisibility());
		}

		return visible;
	}

	/**
	 * Mark this method as declaration only and so consult traits, interfaces
	 * and parent classes only as needed
	 * 
	 * @param isDeclarationOnly
	 */
	public void setDeclarationOnly(boolean isDeclarationOnly) {
		this.declarationOnly = isDeclarationOnly;
	}

	/**
	 * 
	 * @return true, if this method is not fully defined and defers to other
	 *         class definitions
	 */
	public boolean isDeclarationOnly() {
		return declarationOnly;
	}

}
