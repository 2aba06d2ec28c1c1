package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.XAPIPassSemantics;

import java.util.logging.Logger;

/**
 * Parses a PHP callback value into class, object and method parts. Accepted forms are a function
 * name, a "Class::method" string, or a two-element array of class name or object plus method name.
 * isInvocableStatusCode must run before invoke, because only it sets _methodToInvoke.
 */
public class PHPCallback {

  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
  
  private RuntimeInterpreter _runtime;
  
  // If there was a class name in the callback, this holds it (even if invalid).
  // If there was no class in the callback, this is null.
  // The corollary is therefore that if there was no class this is a global function.
  
  private String _className;
  
  // Only set if we found a class for the method
  
  private PHPClass _phpClass;

  // If the call is to a non-static method, the classInstance field will contain the object
  // to be passed as $this.  If the call is to a static method, or if the callback uses the
  // "this" component of the PHP callback, this will be null.
  
  private PHPValue _classInstance;

  // The function/method name.  'null' if we don't have a name.
  
  private String _methodOrFunctionName;
  
  /**
   * The type of the original value. getName and isGlobalFunctionCall test it directly, not only
   * the parsed fields.
   */
  private PHPValue.Types _callbackType;

  /**
   * Set only by isInvocableStatusCode when not in syntax-only mode. It may hold the class's __call
   * method when the named method is missing or not visible.
   */
  private PHPMethod _methodToInvoke;

  private boolean _isRestricted;
  
  // The original callback value this instance was constructed from.  Its reference count is incremented
  // so that it is held for as long as this callback exists.
  
  private PHPValue _clonedCallback;
  
  // Name constants
  
  private static final String SELF = "self";
  private static final String PARENT = "parent";

  // A flag to indicate whether this callback has been validated or not.  This is used for assertions when invoke() is called.
  
  private boolean _isInvocableCalled = false;
  
  public PHPCallback(PHPValue callbackValue, RuntimeInterpreter runtime) {

    _runtime = runtime;
    _callbackType = callbackValue.getType();
    
    // Initialize things to null.  We fill them in below depending on the format.  If they aren't present, they remain null.
    
    _className = null;
    _classInstance = null;
    _methodOrFunctionName = null;
    // Only a plain value is kept. It is held as is, with its reference count raised.
    assert( !callbackValue.isRef() );
    _clonedCallback = callbackValue;
    
    // Hold a reference to the callback value so it stays alive while this callback exists.
    
    _clonedCallback.incReferences();
      
    // Take a look at the value type.
    
    if(_callbackType == Types.PHPTYPE_ARRAY && ArrayFacade.count(runtime, _clonedCallback) == 2) {
      
      // If we have 2 members in the array we consider this an array callback.  We verify that later.
      
      PHPValue classInfo = ArrayFacade.get(runtime, _clonedCallback, PHPValue.createInt(0), false, false, false);
      // Keys 0 and 1 are read explicitly. A two-element array with other keys gives a null
      // methodInfo and so an invalid callback.
      PHPValue methodInfo = ArrayFacade.get(runtime, _clonedCallback, PHPValue.createInt(1), false, false, false);
      
      // If either the array lookup failed, or the method was not a string, we invalidate the data we have.  This will
      // cause the subsequent invalid callback behavior.
      
      if(methodInfo == null || methodInfo.getType() != Types.PHPTYPE_STRING) {
        
        _methodOrFunctionName = null; 
        
      } else {
        
        _methodOrFunctionName = methodInfo.getJavaString();
        
        // Now, as for the class info, it may be a class (so it's a static call) or an object (so it's a non-static call)
        
        if(classInfo.getType() == Types.PHPTYPE_STRING) {
          
          _className = classInfo.getJavaString();
          _classInstance = null;
          _phpClass = getPHPClass(_className);

        } else if(classInfo.getType() == Types.PHPTYPE_OBJECT) {
          
          _classInstance = classInfo;
     
          // we now know there was a $this ref, so look for a class::method format.  if so, adjust the details
          
          String[] split = _methodOrFunctionName.split("::");
          if( 2 == split.length ) {
            
            _className = split[0];
            _phpClass = getPHPClass(_className);
            _methodOrFunctionName = split[1];
            
          } else {
            
            // The class comes from the object. _className stays null, so getName reports the
            // object's class.
            _className = null;
            _phpClass = ObjectFacade.getPHPClass(_classInstance);
          }

        } else  {
          
          // Slot 0 is neither a string nor an object. Clearing the name makes every validity check
          // fail.
          _methodOrFunctionName = null;
        }
      }
      
    } else if(_callbackType == Types.PHPTYPE_ARRAY || _callbackType == Types.PHPTYPE_OBJECT ) {

      // It's either an object or an array but does not have a count of 2 in the case of arrays, so it's invalid.  We do not validate it
      // further.

      _className = null;
      _classInstance = null;
      _methodOrFunctionName = null;
      
    } else {

      // it's not an array.
      
      _className = null;
      _classInstance = null;
      // Non-string scalars are converted to their string form and treated as function names.
      _methodOrFunctionName = callbackValue.getJavaString();
      
      // parse it since it may be a static callback
      
      String[] split = _methodOrFunctionName.split("::");
      if( 2 == split.length ) {
        _className = split[0];
        _phpClass = getPHPClass(_className);
        _methodOrFunctionName = split[1];
        // The only alternative is "function name" which is no class, so nothing to do.
      }
    }
  }
  
  // Resolves the name of a class so that the invariants about _phpClass and _className
  // can be maintained.
  
  // We can do this lazily on request, but using this simple implementation makes it
  // intuitive what information we do and do not have at each step.
  
  private PHPClass getPHPClass( String className ) {
    
    // Returns null whenever the class cannot be resolved. Callers treat a null _phpClass as an
    // invalid class.
    Classes classes  = _runtime.getClasses();
    
    // if we have to return a pseudo-class, it goes into this local for return
    
    PHPClass cls = null;
    
    if((className.equals(SELF) || className.equals(PARENT))) {
      
      // For resolving self/parent, we need to ask the stack for the calling frame, who should be at the location of the call.
      
      PHPStack stack = _runtime.getStack();
      // self and parent are resolved relative to the active class of the calling frame, not the
      // current frame.
      StackFrame callingFrame = stack.getStackFrame().getCallingStackFrame();
      String active_class = callingFrame.getActiveClassName();
      if(active_class == null) {
        
        return null;
      } else {
        
        cls = classes.getPHPClass(active_class);
      }
      
      if(className.equals(PARENT)) {
        
        // parent inside a class without a superclass resolves to null.
        if(cls.getSuperClass() == null) {
          
          // there is no parent class for the class we are in
          
          return null;
          
        } else {
          
          cls = cls.getSuperClass();
        }
      }
  
    } else {
      
      if(!classes.isClassDefined(className, true)) {

        // the class doesn't exist !
        
        return null;
        
      } else {
        
        // The class exists
        
        cls = classes.getPHPClass(className);
      }
    }
    
    return cls;
  }
  
  public PHPValue invoke(PHPValue[] p) {
    // With no custom semantics, every argument follows the callee's declared pass semantics.
    return invoke(p, new XAPIPassSemantics[0]);
  }
  
  public PHPValue invoke(PHPValue[] p, XAPIPassSemantics[] passSemantics) {

    // invoke assumes isInvocable or isInvocableStatusCode ran first and reported the callback
    // valid.
    assert(_isInvocableCalled);
    
    if(_isInvocableCalled == false) {
      
      if(LOGGER.isLoggable(P8Level.SEVERE)) {
        LOGGER.log(P8Level.SEVERE, "2518");
      }
      throw new FatalError("This code should be unreachable");
    }
    
    PHPStack stack = _runtime.getStack();

    if(_className == null && _classInstance == null) {


      Functions functions = _runtime.getFunctions();
      
      // The result is used without a null check. This relies on validation having found the
      // function defined.
      Invocable function = functions.lookupScriptFunction(_methodOrFunctionName);
      stack.pushArgs(function, p, passSemantics);
      function.call(this._runtime, p.length, null, false);

    } else {
      
      if(isStaticMethodCall()) {
                
        // _methodToInvoke must already be resolved. Only a non-syntax-only validation does that.
        stack.pushArgs(_methodToInvoke.getMethodBody(), p, passSemantics);

        _methodToInvoke.invokeStatically(this._runtime, p.length, false);
        
      } else {
        if( _phpClass != null){
          
          // When __call stands in for a method with another name, all arguments go by value. The
          // requested name is passed so __call receives it.
          if(_methodToInvoke == _phpClass.getMagicMethod(MagicMethodInfo.CALL) 
              && !_methodOrFunctionName.equals(MagicMethodInfo.CALL.getName())) {
            
            for(PHPValue ph: p){
              stack.pushArg(ph, XAPIPassSemantics.ByValue);
            }
            
            _methodToInvoke.invokeImplicit__call(this._runtime, _methodOrFunctionName, _classInstance, p.length, false);
            
          } else {
         
            stack.pushArgs(_methodToInvoke.getMethodBody(), p, passSemantics);

            _methodToInvoke.invoke(this._runtime, _classInstance, p.length, false);
          }
        }
      }
    }

    // Each call path leaves the return value on top of the stack.
    PHPValue result = stack.pop();

    return result;
  }

  //checks for the incompatible context and compatible context during static call
  public void validateStaticMethodCall()
  {
    if( !isValidStaticMethodCall()) {
      
      // Reached only when a static-style callback resolved to a non-static method, so the class is
      // known.
      assert (_phpClass != null) : "Method was resolved, but PHP class is null!";
      
      PHPValue activeObject = _runtime.getStack().getStackFrame().getActiveObject();

      // If the current $this is an instance of the target class, the "compatible context" message
      // is used. Otherwise the fatal static-call message is used.
      if (activeObject != null && ObjectFacade.instanceOf(_runtime, activeObject, _phpClass)) {
        Object[] inserts = new Object[3];
        inserts[0] = _phpClass.getName();
        inserts[1] = _methodToInvoke.getName();
        inserts[2] = ObjectFacade.getPHPClass( activeObject).getName();
        _runtime.raiseExecError(2048, null, "Class.CompatibleContext", inserts);
      }
      else {
        Object[] inserts = new Object[2];
        inserts[0] = _phpClass.getName();
        inserts[1] = _methodToInvoke.getName();
        _runtime.raiseExecError(2048, null, "Class.FatalStaticCallOnNonStatic", inserts);
      }
    }
  }

  //checks for the incompatible context and compatible context during static method call
  public boolean isValidStaticMethodCall()
  {
    // Returns true when the method is unresolved or the callback is not static-style. It returns
    // false only for a resolved non-static method named by class.
    if( isStaticMethodCall() && _methodToInvoke != null )
    {
      if (!_methodToInvoke.isStatic())
      {
           return false;
      }
    }
    return true;
  }
  
  /**
   * This method can operate in two different modes, designated by the syntax_only parameter. In syntax_only mode only
   * the form of the callback is checked; otherwise the function or method is looked up and its visibility checked.
   *   
   */
  public boolean isInvocable( boolean syntax_only, boolean checkStatic ) {

    PHPCallbackStatusCode statuscode = isInvocableStatusCode(syntax_only, checkStatic);
   
    // Only CallbackValid counts as invocable. Any other status code gives false.
    if(statuscode == PHPCallbackStatusCode.CallbackValid){
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * This method can operate in two different modes, designated by the syntax_only parameter. In syntax_only mode only
   * the form of the callback is checked; otherwise the function or method is looked up and its visibility checked.
   *   
   */
  public PHPCallbackStatusCode isInvocableStatusCode( boolean syntax_only, boolean checkStatic ) {

    // Set even in syntax-only mode, where _methodToInvoke is left unresolved.
    _isInvocableCalled = true;
    
    if( syntax_only ) {
  
      // If in syntax_only mode, we just determine if the callback is a syntactically valid callback.  All the messy work of looking up
      // methods is avoided.
      
      if(_methodOrFunctionName == null) {
        
        // Two-element arrays are never global function calls here, even if parsing cleared the
        // name.
        if(isGlobalFunctionCall()) {

          return PHPCallbackStatusCode.InvalidFunction;
        } else if(_phpClass != null){
          
          return PHPCallbackStatusCode.InvalidClass;
        } else {
          
          return  PHPCallbackStatusCode.InvalidMethod;
        }
        
      } else {
        
        return PHPCallbackStatusCode.CallbackValid;
      }
      
    } else {
  

      if(_methodOrFunctionName == null) {
      
        // Outside syntax-only mode, every null name reports InvalidFunction, array callbacks
        // included.
        return PHPCallbackStatusCode.InvalidFunction;
      }

      // We have to determine if the function exists, then determine whether it is static or method.

      if(isGlobalFunctionCall()) {
        
        Functions functions = _runtime.getFunctions();
        boolean functionDefined = functions.isFunctionDefined(_methodOrFunctionName);

        return functionDefined ? PHPCallbackStatusCode.CallbackValid : PHPCallbackStatusCode.InvalidFunction;
      } else {
        
        // Here, we know we've got a class, so lets operate on _phpClass.  If this is null, there is no valid class.
        
        if(_phpClass == null) {
          
          return PHPCallbackStatusCode.InvalidClass;
        } else {
        
          // The class exists, now let's see if the method exists...
  
          _methodToInvoke = _phpClass.getMethodWithoutChecks(_methodOrFunctionName);
          
          if(_methodToInvoke == null) {

            // The __call fallback applies only when an object was supplied.
            if(isNonStaticMethodCall() && _phpClass.hasMagicMethod(MagicMethodInfo.CALL)) {
              
              // look for __call
              
              _methodToInvoke = _phpClass.getMethodWithoutChecks(MagicMethodInfo.CALL.getName());
            } 
            
            if(_methodToInvoke == null) {
              
              // the method does not exist !
              
              return PHPCallbackStatusCode.CallbackMethodDoesNotExist;
            }
          }
          
          if( !_methodToInvoke.isVisible(_runtime))
          {
            // The visibility is captured before _methodToInvoke may be replaced by __call. The
            // error then describes the originally requested method.
            Visibility visibility = _methodToInvoke.getVisibility();
            if(isNonStaticMethodCall() && _phpClass.hasMagicMethod(MagicMethodInfo.CALL)) {
              
              // look for __call
              
              _methodToInvoke =_phpClass.getMethodWithoutChecks(MagicMethodInfo.CALL.getName());
            } 
            
            if(_methodToInvoke == null || !_methodToInvoke.isVisible(_runtime)) {
              
              if(visibility == Visibility.PRIVATE) {
                
                return PHPCallbackStatusCode.PrivateMethodNotAccessible;
              } else {
                
                return PHPCallbackStatusCode.ProtectedMethodNotAccessible;
              }
            }
          }
        }

        // optionally check that a non-static method is not being called statically

        if(checkStatic) {
          
          // This raises errors rather than changing the returned status.
          validateStaticMethodCall();
        }
        
        return PHPCallbackStatusCode.CallbackValid;
      }
    }
  }

  
  public String getName() {
    
    // Arrays whose parts could not be parsed are named "Array".
    if(_callbackType == Types.PHPTYPE_ARRAY && (_methodOrFunctionName==null || (_className ==null&& _classInstance == null))) {

      return "Array";
      
    } else if(_callbackType == Types.PHPTYPE_OBJECT) {
      
      // An object callback is named by its string conversion.
      
      return _clonedCallback.getJavaString();
    } else if(isGlobalFunctionCall()) {
      
      return _methodOrFunctionName;
    } else {
      
      StringBuilder classDetails;
      // The object's class wins over a class named in the method string. array($obj, "A::m") is
      // reported with $obj's class.
      if(_classInstance != null) {
        
        classDetails = new StringBuilder(((PHPObject)_classInstance.getContent()).getPHPClass().getName());
      } else {
        
        classDetails = new StringBuilder(_className);
      }
      classDetails.append("::");
      classDetails.append(_methodOrFunctionName);
      return classDetails.toString();
    }
  }
  
  public PHPValue getValue() {
    
    return _clonedCallback;
  }
  
  //Mark the callback as restricted.
  public void setRestricted() {
    _isRestricted = true;
  }
  
  //Check if callback is restricted or not.
  public boolean isRestricted() {
    
    return _isRestricted;
  }
  
  public int hashCode() {

    return super.hashCode();
  }
  
  public boolean equals(Object o) {
    
    if (o == this)
      return true;
    if (!(o instanceof PHPCallback))
      return false;
    PHPCallback c = (PHPCallback) o;
    // The object is compared by reference identity, not by PHP object equality.
    if (isObjEqual(_className, c._className) && isObjEqual(_methodOrFunctionName, c._methodOrFunctionName) && _classInstance == c._classInstance ) {
      
      return true;
    }
    return false;        
  }
  
  private boolean isObjEqual(Object first, Object second) {
    
    return first == null ? second == null : first.equals(second);
  }
    
  public boolean isGlobalFunctionCall(){

    // Any two-element array counts as a method call, whatever its contents.
    if(_callbackType == Types.PHPTYPE_ARRAY && ArrayFacade.count(_runtime, _clonedCallback)==2) {
      
      return false;
    } else if(_className == null && _classInstance == null) {
      
      return true;
    } else {
      
      return false;
    }
  }
  
  public boolean isStaticMethodCall() {

    // A class name with no object, as in "A::m" or array("A", "m").
    return _className != null && _classInstance == null;

  }
  
  public boolean isNonStaticMethodCall() {

    return _classInstance != null;
  }
  
  public String getClassName(){
    
    // The resolved class is preferred, so "self" and "parent" report the real class name.
    if(_phpClass != null){
      return _phpClass.getName();
    }
    else {
      return _className;
    }
  }
  
  public String getMethodName(){
    return _methodOrFunctionName;
  }

  public PHPValue getClassInstance(){
    return _classInstance;
  }
  
}
