package com.ibm.p8.engine.core;

import com.ibm.p8.engine.debug.impl.P8DebugProvider;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.phpj.reflection.XAPIPassSemantics;

import java.util.EmptyStackException;

/**
 * The PHP runtime stack: an operand stack of values together with the current and top stack frames.
 * The top stack frame is never discarded.
 * 
 */
public class PHPStack {

  /*
   * The initial size of the stack.
   */
  static final int INITIAL_SIZE = 100;
  
  /*
   * The increment used each time we need to resize the stack.
   */
  static final int INCREMENTAL_SIZE = 100;
  
  /*
   * Determine the granularity of the checking for timeouts by specifying the frequency in number of statements.
   */
  static final int TIMEOUT_GRANULARITY = 100;
  
   /**
    * Counts setActiveCode calls since the last timeout check.
    */
   private int timeoutvalue = 0;
  /*
   * The runtime stack.
   */
  private PHPValue theStack[] = new PHPValue[INITIAL_SIZE];

  /*
   * The stack top is the index of the first empty element in the stack. This element is
   * effectively "off the end" of the contents of the stack. However, it should be maintained
   * as such: ahead of the stack top, there should be no references to anything other than
   * null.
   */
  private int stackTop = 0;

  /*
   * The current variables on the runtime stack.
   */
  private StackFrame currentFrame = null;

  /*
   * The top variables on the runtime stack.
   */
  private StackFrame topFrame = null;
  
  /*
   * The interpreter that holds us.  Useful for setting debug mode and getting to the active code.
   */
  private final RuntimeInterpreter runtimeInterpreter;

  /*
   * A copy of an empty string for convenience and efficiency.
   */
  private static final String BLANK_STRING = new String();

  private static final long serialVersionUID = 2356136356284085273L;
  
  /**
   * TheStack constructor, and that's about it...
   * 
   * @param runtimeInterpreter
   *          The interpreter that holds this stack.
   */
  public PHPStack(RuntimeInterpreter runtimeInterpreter) {
   this.runtimeInterpreter = runtimeInterpreter;
  }
  
  /**
   * Initialize the first stack frame.
   */
  public void initFirstStackFrame() {
    currentFrame = StackFrame.createFirstStackFrame(runtimeInterpreter);
    topFrame = currentFrame;
  }


  /**
   * Identify the active node in the execution, and periodically check for a timeout.
   * @param code The active code node.
   */
  
  public void setActiveCode(CodeNode code) {
    
    P8DebugProvider debugProvider = this.runtimeInterpreter.getDebugProvider();
    
    assert currentFrame != null;
    currentFrame.setActiveCode(code);
    if (debugProvider.debugMode) {
      debugProvider.checkForSuspend();
    }
    
    // The old value is compared before the increment, so counts 0 to 100 pass. The check therefore
    // runs on every 101st call.
    if(timeoutvalue++ >= TIMEOUT_GRANULARITY){
       timeoutvalue = 0;
       if(runtimeInterpreter.getConfigurationService().isTimedOut()){
         // The timeout is acknowledged before the error is raised. The acknowledgement happens
         // even if raising the error does not return.
         runtimeInterpreter.getConfigurationService().notifyTimeoutHandled();
         Object[] inserts = new Object[1];
         inserts[0] = new Integer(runtimeInterpreter.getConfigurationService().getTimeLimit());
         // A one-second limit uses the singular message.
         if((Integer)inserts[0] == 1)
            runtimeInterpreter.raiseExecError(256, null, "Configuration.TimeoutOne", inserts);
         else
         runtimeInterpreter.raiseExecError(256, null, "Configuration.Timeout", inserts);
       }
        
     }
  }
  
  public int getCurrentLineNumber() {
    
    assert currentFrame != null;
    return currentFrame.getCurrentLineNumber();
  }
  
  /**
   * Return the stack frame for the active function.
   */
  public StackFrame getStackFrame() {
    
    return currentFrame;
  }
  
  public boolean isFirstFrame() {

    assert currentFrame != null;
    return currentFrame.isFirstFrame();
  }
  
  public StackFrame getTopFrame() {
    
    return topFrame;
  }
  
  /**
   * Determine the name of the active function.
   * @return If we are in the first stack frame "main", otherwise the name of the active function.
   */
  
  public String getActiveFunction() {

    if (currentFrame != null) {
      if (currentFrame.isFirstFrame()) {
        return "main";
      }
      
      return currentFrame.getFunctionName();
    }

    return BLANK_STRING;
  }
  
  
  /**
   * Determine the name of the active class.
   * 
   * There are 2 possible values:
   * 1.  <blank>, <blank>
   * 2.  <class>, "::"
   * 
   * @return An array of 2 Strings.
   */
  public String[] getActiveClass() {
    
    if (currentFrame != null) {
      String activeClassName = currentFrame.getActiveClassName();
      if (activeClassName != null) {
        return new String[] { activeClassName, "::" };
      }
    }
    
    return new String[] { BLANK_STRING, BLANK_STRING };
  }
  
  /**
   * Return the name of the file for the current executing node.
   */
  public String getCurrentFileName() {

    assert currentFrame != null;
    return currentFrame.getCurrentFileName();
  }
  
  /*
   * Make the given frame the current frame.
   */
  public void setNewStackFrame(StackFrame newFrame) {
    
    currentFrame = newFrame;
  }
  
  /*
   * Collapse the stack frame by one. The calling frame becomes the current frame.
   */
  public void collapseStackFrame() {
    
    // The first frame is never collapsed.
    assert (!currentFrame.isFirstFrame());
    
    VarMap variables = currentFrame.getVariables();
    
    // A frame that shares its caller's variable map must not release it. Only a frame's own
    // variables are released.
    if (variables != currentFrame.getCallingStackFrame().getVariables() )
      variables.decReferencesAllValues();

    currentFrame = currentFrame.getCallingStackFrame();
  }
  
  /**
   * Restore the stack to a given size.
   * @param restoreSize The size to which to restore the stack.
   */
  public final void restoreStack(int restoreSize) {
    
    // Only shrinking is expected. Growing through setSize would pad with null slots.
    assert (restoreSize <= size()) : "restore short stack ["+size()+","+restoreSize+"]";
    
    setSize(restoreSize);
  }
  
  
  /**
   * Modify the number of items on the stack. 
   */
  private void setSize(int newSize) {

    if (newSize > theStack.length) {
      ensureCapacity(newSize);
    }
    
    // Growing fills the new slots with null. Shrinking clears vacated slots, so nothing at or past
    // stackTop stays referenced.
    while(stackTop < newSize) {
      
      theStack[stackTop++] = null;
    }
    
    while(stackTop > newSize) {

      theStack[--stackTop] = null;
    }
  }
  
  
  /**
   * Make sure the stack can grow to a total size of <code>capacity</code> elements without having to
   * reallocate memory. If needed, the {@link #theStack} array is reallocated to exactly <code>capacity</code> elements.
   *
   * @param capacity
   *          the desired minimum capacity
   */
  private void ensureCapacity(int capacity) {

    if (capacity > theStack.length) {
 
      // The array is sized to exactly the requested capacity. Because push asks for 100 more each
      // time, capacity goes 100, 200, 300.
      PHPValue[] newStack = new PHPValue[capacity];
      // Only live slots are copied. Everything past stackTop is already null.
      System.arraycopy(theStack, 0, newStack, 0, stackTop);
      theStack = newStack;
    }
  }
  
  /**
   * Size is the number of items on the stack...
   * 
   * @return The number of items currently on the stack.
   */
  public int size() {
    return stackTop;
  }

  /**
   * Just push a value onto the stack. This is useful when creating a new PHP stack frame as we can
   * simply push a list of elements onto the stack and then manipulate them. Of course, we now have
   * to have a swap opcode too.
   * 
   * @param val
   *          The value to push on to the stack.
   */
  public final void push(PHPValue val) {
    if (stackTop >= theStack.length) {
      ensureCapacity(theStack.length + INCREMENTAL_SIZE);
    }    
    
    theStack[stackTop++] = val;
  }
  
  /**
   * Returns the element on the stack at the index provided by the index parameter.  It is illegal to specify
   * an index which is beyond the boundaries of the stack. 
   * @return The element of the stack at location <code>index</code>.
   */
  public final PHPValue get(int index) { 
    if (index < 0 || index >= stackTop) {
      throw new IndexOutOfBoundsException();
    }
    return theStack[index];
  }

  public final PHPValue peek() {
    // There is no bounds check. On an empty stack this reads index -1 and throws
    // ArrayIndexOutOfBoundsException.
    return theStack[stackTop - 1];
  }
  
  /**
   * Pop a value off the stack. The vacated slot is cleared.
   * 
   * @return The resulting PHPValue off the stack.
   */
  public final PHPValue pop() {
    if (stackTop <= 0) {
      throw new EmptyStackException();
    }
    
    stackTop--;
    
    PHPValue pop = theStack[stackTop];
    theStack[stackTop] = null;
    
    return pop;
  }

  public final boolean empty() {
    return stackTop == 0;
  }
  
  public final void clear() {
    setSize(0);    
  }

  /*
   * Swap the two top elements of the stack.
   */
  public final void swap() {
    // Checked only by assertion. With fewer than two elements the indexing fails at runtime.
    assert (stackTop > 1);
    
    PHPValue top = theStack[stackTop - 1];
    
    theStack[stackTop - 1] = theStack[stackTop - 2];
    theStack[stackTop - 2] = top;
  }
  
  /**
   * Reverse the top <code>n</code> elements of the stack.
   * @param n The number of elements to reverse.
   */
  public final void reverse(int n) {

    assert (stackTop >= n);

    // Only n/2 swaps are needed, and an odd middle element stays put. For n=3 with top values a,
    // b, c, the result is c, b, a.
    for (int i = 0; i < n / 2; i++) {
      int high = stackTop - 1 - i;
      int low = stackTop - n + i;
      
      PHPValue temp = theStack[high];
      theStack[high] = theStack[low];
      theStack[low] = temp;
    }
  }

  public String toString() {

    StringBuilder sb = new StringBuilder();

    sb.append("^["); //$NON-NLS-1$
    sb.append(size());
    sb.append(']');

    for (int i = 0; i < size(); i++) {
      sb.append(' ');
      sb.append(theStack[i]);
      sb.append(',');
    }

    return sb.toString();
  }
 
  /**
   * By default, this method just pushes and sets passing conventions.
   * @param newArg The argument to push.
   */
  public void pushArg(PHPValue newArg, XAPIPassSemantics passSemantics) {

    push(newArg);
    makeTOSArg(passSemantics);
  }
 
  /**
   * Pushes an argument list onto the stack using the by-value/by-ref semantics of the callee.
   * @param callee The callee
   * @param arguments The full argument list
   */
  public void pushArgs(Invocable callee, PHPValue[] arguments) {
  
    for(int argPos = 0; argPos < arguments.length; argPos++) {
      
      push(arguments[argPos]);
      makeTOSArg(callee.getParameterPassSemantics(argPos));
    }
  }
  
  /**
   * Pushes an argument list onto the stack using the by-value/by-ref semantics specified by <code>customPassSemantics</code>,
   * falling back to the callee's semantics for arguments beyond its length.
   * @param callee The callee
   * @param arguments The full argument list
   * @param customPassSemantics An override to callee's semantics to use for each argument
   */
  public void pushArgs(Invocable callee, PHPValue[] arguments, XAPIPassSemantics[] customPassSemantics) {
  
    for(int argPos = 0; argPos < arguments.length; argPos++) {
      
      push(arguments[argPos]);
     
      // Custom semantics cover the first customPassSemantics.length arguments. The rest use the
      // callee's. An empty array means the callee's semantics throughout.
      if(argPos < customPassSemantics.length) {
        makeTOSArg(customPassSemantics[argPos]);
      }
      else {
        makeTOSArg(callee.getParameterPassSemantics(argPos));
      }
    }
  }

  /**
   * Takes whatever is on the top of the stack and does the work necessary to contain the arg on the stack.  This can include
   * reference handling.
   *  @param passSemantics The passing style that is to be obeyed
   */
  public void makeTOSArg(XAPIPassSemantics passSemantics) {
    // Every branch leaves the top of stack with its reference count raised by one.
    switch(passSemantics) {
      case ByReference:
        makeTOSReferenceArg(true);
        break;
      case PreferByReference:
        makeTOSReferenceArg(false);
        break;
      case ByValue:
        makeTOSValueArg();
        break;
      default:
        assert( false );
    }
  }
  
  /**
   * Makes the top of the stack a properly reference counted value argument.
   */
  
  public void makeTOSValueArg() {

    PHPValue tos = peek();

    // A reference on the stack is replaced by a copy so that it is passed by value.

    if (tos.isRef()) {
      pop();
      push(tos.clone());
      tos = peek();
    }
    tos.incReferences();
    assert( !tos.isRef() ) : "isRef should be set if and only if the argument is to be passed by reference.";
  
  }
  
  /**
   * Do the work necessary to make a TOS value argument a reference.
   * 
   * @param warnIfImpossible Whether or not a warning is generated if this argument cannot be passed by reference.  This occurs
   * when the parameter is declared, but the callsite doesn't pass arguments by reference.
   */
  public void makeTOSReferenceArg(boolean warnIfImpossible) {
 
    PHPValue tos = peek();
    
    // Only a referenced, writable value can be passed by reference.
    
    if ( tos.isReferenced() && tos.isWritable() ) {
      tos.setRef(true);
      tos.incReferences();
      assert( tos.isRef() ) : "isRef should be set if and only if the argument is to be passed by reference.";
      return;
    }

    // At this point, we know the attempt to pass by reference failed, so what we're going to do is pass the value by value and
    // signal the warning. 
    
    if(warnIfImpossible == true) {
      // Only ByReference warns on fallback. PreferByReference falls back silently.
      ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(2048, null, "ParamDecl.TemporaryByRef", null);    
    }

    // Set it up as a value.
    
    makeTOSValueArg();
  }
  
}
