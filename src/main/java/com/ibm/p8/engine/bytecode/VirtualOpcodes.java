/*
 * Static entry points for the virtual opcodes: generated code calls one method per opcode, passing
 * the RuntimeInterpreter, and most methods hand the runtime's PHPStack (and sometimes its classes,
 * constants or functions) to the matching Op operation. Operands and results move through that
 * shared stack, so each method relies on the values an earlier opcode pushed. Calls are built in
 * steps: findFunction, findStaticMethod, findMethod or objectNew return an InvocableStackEntry,
 * each argument is then prepared against that entry, and an invoke method consumes it. Iteration
 * and exception opcodes hand objects or depths back to the caller, which passes them into the next
 * opcode of the same construct.
 */
package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.ForEachIterator;
import com.ibm.p8.engine.parser.gencode.ForEachParams;
import com.ibm.p8.engine.parser.gencode.InvocableStack;
import com.ibm.p8.engine.parser.gencode.ListIterator;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.phpj.reflection.XAPIPassSemantics;

/**
 * Static entry points for the virtual opcodes. Most of them fetch the common
 * resources (stack, classes, constants) from the runtime and delegate to the
 * matching operation in {@link Op}.
 */
public class VirtualOpcodes {
  public static final int OFFSET = 0;
  public static final int NUM = 133;

  /**
   * Reorders the top num stack values by delegating to Op.opREVERSE with the current stack.
   */
  public static void reverse(RuntimeInterpreter runtime, int num) {
    Op.opREVERSE(num, runtime.getStack());
  }

  /**
   * The loadLocalVar variants differ only in which Op LOCAL operation they call; each passes the
   * runtime, the variable name and the current stack unchanged.
   */
  public static void loadLocalVarR(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_R(runtime, variableName, runtime.getStack());
  }

  public static void loadLocalVarU(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_U(runtime, variableName, runtime.getStack());
  }

  public static void loadLocalVarW(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_W(runtime, variableName, runtime.getStack());
  }

  public static void loadLocalVarRW(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_RW(runtime, variableName, runtime.getStack());
  }

  public static void loadLocalVarI(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_I(runtime, variableName, runtime.getStack());
  }

  public static void loadLocalVarFE(RuntimeInterpreter runtime, String variableName) {
    Op.opLOCAL_FE(runtime, variableName, runtime.getStack());
  }

  /**
   * Unlike the named loads, no variable name is passed here; Op.opINDIRECT gets only the runtime
   * and the stack.
   */
  public static void loadLocalVarIndirect(RuntimeInterpreter runtime) {
    Op.opINDIRECT(runtime, runtime.getStack());
  }

  public static void loadLocalVarIndirectW(RuntimeInterpreter runtime) {
    Op.opINDIRECT_W(runtime, runtime.getStack());
  }

  /**
   * isIsset is forwarded so the same Op operation can serve more than one kind of check.
   */
  public static void isSetLocalVar(RuntimeInterpreter runtime, String variableName, boolean isIsset) {
    Op.opISSET_LOCAL(runtime, variableName, isIsset, runtime.getStack());
  }

  public static void unsetLocalVar(RuntimeInterpreter runtime, String variableName) {
    Op.opUNSET_LOCAL(runtime, variableName, runtime.getStack());
  }

  /**
   * The global loads mirror the local ones one for one, calling the GLOBAL operations in Op
   * instead.
   */
  public static void loadGlobalVarR(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_R(runtime, variableName, runtime.getStack());
  }

  public static void loadGlobalVarU(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_U(runtime, variableName, runtime.getStack());
  }

  public static void loadGlobalVarW(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_W(runtime, variableName, runtime.getStack());
  }

  public static void loadGlobalVarRW(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_RW(runtime, variableName, runtime.getStack());
  }

  public static void loadGlobalVarI(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_I(runtime, variableName, runtime.getStack());
  }

  public static void loadGlobalVarFE(RuntimeInterpreter runtime, String variableName) {
    Op.opGLOBAL_FE(runtime, variableName, runtime.getStack());
  }

  public static void isSetGlobalVar(RuntimeInterpreter runtime, String variableName, boolean isIsset) {
    Op.opISSET_GLOBAL(runtime, variableName, isIsset, runtime.getStack());
  }

  /**
   * Unlike the other global variable opcodes, the stack is not passed to Op here.
   */
  public static void unsetGlobalVar(RuntimeInterpreter runtime, String variableName) {
    Op.opUNSET_GLOBAL(runtime, variableName);
  }

  /**
   * Goes through Op.opPUSH rather than pushing onto the stack directly.
   */
  public static void push(RuntimeInterpreter runtime, PHPValue v) {
    Op.opPUSH(v, runtime.getStack());
  }

  /**
   * Hands the popped value back to the generated code instead of leaving it on the stack.
   */
  public static PHPValue pop(RuntimeInterpreter runtime) {
    return runtime.getStack().pop();
  }

  /**
   * The condition is always popped, so it is consumed whichever way the caller branches; the
   * result is the value's getBoolean conversion.
   */
  public static boolean ifTrue(RuntimeInterpreter runtime) {
    PHPValue val = runtime.getStack().pop();
    return val.getBoolean();
  }

  /**
   * Same pop as ifTrue, with the conversion negated, so the caller can branch on a false
   * condition.
   */
  public static boolean ifFalse(RuntimeInterpreter runtime) {
    PHPValue val = runtime.getStack().pop();
    return !val.getBoolean();
  }

  /**
   * needsResult is forwarded so Op can decide whether the assigned value stays on the stack.
   */
  public static void assignLocalRef(RuntimeInterpreter runtime, String variableName, boolean needsResult) {
    Op.opASSIGN_REF_LOCAL(runtime, variableName, needsResult, runtime.getStack());
  }

  public static void assignLocalValue(RuntimeInterpreter runtime, String variableName, boolean needsResult) {
    Op.opASSIGN_VAL_LOCAL(runtime, variableName, needsResult, runtime.getStack());
  }

  /**
   * Unlike the other assign opcodes, no needsResult flag is passed.
   */
  public static void assignGlobalRef(RuntimeInterpreter runtime, String variableName) {
    Op.opASSIGN_REF_GLOBAL(runtime, variableName, runtime.getStack());
  }

  public static void assignGlobalValue(RuntimeInterpreter runtime, String variableName, boolean needsResult) {
    Op.opASSIGN_VAL_GLOBAL(runtime, variableName, needsResult, runtime.getStack());
  }

  public static void swap(RuntimeInterpreter runtime) {
    Op.opSWAP(runtime.getStack());
  }

  /**
   * Each comparison opcode passes the runtime and stack to its Op counterpart, which reads its
   * operands from that stack.
   */
  public static void compareLessThan(RuntimeInterpreter runtime) {
    Op.opCMPLT(runtime, runtime.getStack());
  }

  public static void compareLessThanOrEqual(RuntimeInterpreter runtime) {
    Op.opCMPLE(runtime, runtime.getStack());
  }

  public static void compareIdentical(RuntimeInterpreter runtime) {
    Op.opCMPID(runtime, runtime.getStack());
  }

  public static void compareEqual(RuntimeInterpreter runtime) {
    Op.opCMPEQ(runtime, runtime.getStack());
  }

  public static void compareNotEqual(RuntimeInterpreter runtime) {
    Op.opCMPNE(runtime, runtime.getStack());
  }

  public static void compareNotIndentical(RuntimeInterpreter runtime) {
    Op.opCMPNI(runtime, runtime.getStack());
  }

  /**
   * The ordering flag is forwarded unchanged to Op for each binary arithmetic, bitwise and
   * concatenation opcode.
   */
  public static void add(RuntimeInterpreter runtime, boolean ordering) {
    Op.opADD(runtime, ordering, runtime.getStack());
  }

  public static void subtract(RuntimeInterpreter runtime, boolean ordering) {
    Op.opSUB(runtime, ordering, runtime.getStack());
  }

  public static void remainder(RuntimeInterpreter runtime, boolean ordering) {
    Op.opREM(runtime, ordering, runtime.getStack());
  }

  public static void multiply(RuntimeInterpreter runtime, boolean ordering) {
    Op.opMUL(runtime, ordering, runtime.getStack());
  }

  public static void divide(RuntimeInterpreter runtime, boolean ordering) {
    Op.opDIV(runtime, ordering, runtime.getStack());
  }

  /**
   * Each cast opcode converts through the Op CAST operation with the same runtime and stack.
   */
  public static void arrayCast(RuntimeInterpreter runtime) {
    Op.opCASTARRY(runtime, runtime.getStack());
  }

  public static void boolCast(RuntimeInterpreter runtime) {
    Op.opCASTBOOL(runtime, runtime.getStack());
  }

  public static void doubleCast(RuntimeInterpreter runtime) {
    Op.opCASTDOUB(runtime, runtime.getStack());
  }

  public static void intCast(RuntimeInterpreter runtime) {
    Op.opCASTINT(runtime, runtime.getStack());
  }

  public static void objectCast(RuntimeInterpreter runtime) {
    Op.opCASTOBJ(runtime, runtime.getStack());
  }

  public static void stringCast(RuntimeInterpreter runtime) {
    Op.opCASTSTR(runtime, runtime.getStack());
  }

  public static void bitwiseAnd(RuntimeInterpreter runtime, boolean ordering) {
    Op.opBITAND(runtime, ordering, runtime.getStack());
  }

  public static void bitwiseNot(RuntimeInterpreter runtime) {
    Op.opBITNOT(runtime, runtime.getStack());
  }

  public static void bitwiseOr(RuntimeInterpreter runtime, boolean ordering) {
    Op.opBITOR(runtime, ordering, runtime.getStack());
  }

  public static void bitwiseShiftLeft(RuntimeInterpreter runtime, boolean ordering) {
    Op.opBITSLEFT(runtime, ordering, runtime.getStack());
  }

  public static void bitwiseShiftRight(RuntimeInterpreter runtime, boolean ordering) {
    Op.opBITSRIGHT(runtime, ordering, runtime.getStack());
  }

  public static void bitwiseXOr(RuntimeInterpreter runtime, boolean ordering) {
    Op.opBITXOR(runtime, ordering, runtime.getStack());
  }

  public static void concatenate(RuntimeInterpreter runtime, boolean ordering) {
    Op.opCONCAT(runtime, ordering, runtime.getStack());
  }

  /**
   * For the increment and decrement opcodes the stack is passed before needsResult, the reverse of
   * the assign opcodes.
   */
  public static void predec(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opPREDEC(runtime, runtime.getStack(), needsResult);
  }

  public static void preinc(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opPREINC(runtime, runtime.getStack(), needsResult);
  }

  public static void postdec(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opPOSTDEC(runtime, runtime.getStack(), needsResult);
  }

  public static void postinc(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opPOSTINC(runtime, runtime.getStack(), needsResult);
  }

  /**
   * Each logical opcode delegates with the runtime and stack only.
   */
  public static void logicalAnd(RuntimeInterpreter runtime) {
    Op.opLOGAND(runtime, runtime.getStack());
  }

  public static void logicalOr(RuntimeInterpreter runtime) {
    Op.opLOGOR(runtime, runtime.getStack());
  }

  public static void logicalXOr(RuntimeInterpreter runtime) {
    Op.opLOGXOR(runtime, runtime.getStack());
  }

  public static void logicalNot(RuntimeInterpreter runtime) {
    Op.opLOGNOT(runtime, runtime.getStack());
  }

  public static void negateValue(RuntimeInterpreter runtime) {
    Op.opNEG(runtime, runtime.getStack());
  }

  public static void unaryPlus(RuntimeInterpreter runtime) {
    Op.opPLUS(runtime, runtime.getStack());
  }

  /**
   * The active code node is read from the current frame before the call and passed to opCALL, and
   * the function is looked up by name on every execution of this opcode.
   */
  public static void call(RuntimeInterpreter runtime, String functionName, boolean retvalIsRedundent, int argCount) {
    CodeNode activeNode = runtime.getStack().getStackFrame().getActiveCode();
    Invocable func = runtime.getFunctions().lookupScriptFunction(functionName);
    Op.opCALL(runtime, argCount, func, runtime.getStack(), retvalIsRedundent, activeNode);
  }

  /**
   * Same as the named call, except the target was resolved beforehand, so no function lookup
   * happens here.
   */
  public static void call(RuntimeInterpreter runtime, Invocable invocable, boolean retvalIsRedundent, int argCount) {
    CodeNode activeNode = runtime.getStack().getStackFrame().getActiveCode();
    Op.opCALL(runtime, argCount, invocable, runtime.getStack(), retvalIsRedundent, activeNode);
  }

  /**
   * Echoes a single value by calling the counted form with n = 1.
   */
  public static void echo(RuntimeInterpreter runtime) {
    echo(runtime, 1);
  }

  public static void echo(RuntimeInterpreter runtime, int n) {
    Op.opECHO(runtime, n, runtime.getStack());
  }

  /**
   * drop and dup work on the stack alone and need no runtime state.
   */
  public static void drop(RuntimeInterpreter runtime) {
    Op.opDROP(runtime.getStack());
  }

  public static void dup(RuntimeInterpreter runtime) {
    Op.opDUP(runtime.getStack());
  }

  /**
   * Builds an iterator over the popped value; withKey and byReference are copied from feParams
   * into the iterator's constructor.
   */
  public static ForEachIterator foreachInit(RuntimeInterpreter runtime, ForEachParams feParams) {
    // take the value to iterate off the stack,
    PHPValue val = runtime.getStack().pop();
    ForEachIterator iterator = new ForEachIterator(val, feParams.isWithKey(), feParams.isByReference());
    // The frame's active code is saved here because iterator.init receives the runtime; the next
    // step puts it back so the frame points at the same node after init as before.
    CodeNode activeNode = runtime.getStack().getStackFrame().getActiveCode();
    boolean initResult = iterator.init(runtime);
    runtime.getStack().setActiveCode(activeNode);
    // and return it if there's anything with which to iterate
    // if there isn't, just throw it away
    return initResult ? iterator : null;
  }

  /**
   * Advances the iterator and restores the frame's active code node around the call, the same way
   * foreachInit does around init.
   */
  public static boolean foreachNext(RuntimeInterpreter runtime, ForEachIterator iterator) {
    CodeNode activeNode = runtime.getStack().getStackFrame().getActiveCode();
    boolean result = iterator.next(runtime);
    runtime.getStack().setActiveCode(activeNode);
    return result;
  }

  /**
   * errno and message go straight to Op.opERROR.
   */
  public static void raiseExecError(RuntimeInterpreter runtime, int errno, String message) {
    Op.opERROR(runtime, errno, message);
  }

  /**
   * toBegin selects which end of a silenced region this call marks.
   */
  public static void silence(RuntimeInterpreter runtime, boolean toBegin) {
    Op.opSILENCE(runtime, toBegin);
  }

  public static void declareFunction(RuntimeInterpreter runtime, Invocable func) {
    Op.opADDFUNC(runtime, func);
  }

  /**
   * Only the class table is passed along with the class, not the runtime.
   */
  public static void declareClass(RuntimeInterpreter runtime, PHPClass clazz) {
    Op.opADDCLASS(clazz, runtime.getClasses());
  }

  public static void checkClass(RuntimeInterpreter runtime, String className) {
    Op.opCHKCLASS(runtime, className);
  }

  /**
   * The class name and class table are both passed so Op can test the stack value against the
   * named class.
   */
  public static void instanceOf(RuntimeInterpreter runtime, String className) {
    Op.opINSTANCEOF(runtime, className, runtime.getStack(), runtime.getClasses());
  }

  /**
   * kind is passed to Op.opPREPARE_ARG unchanged.
   */
  public static void prepareArg(RuntimeInterpreter runtime, int kind) {
    Op.opPREPARE_ARG(runtime, kind, runtime.getStack());
  }

  public static void indexEncaps(RuntimeInterpreter runtime, PHPValue value, boolean flag) {
    Op.opINDEX_ENCAPS(runtime, value, flag, runtime.getStack());
  }

  public static void classClone(RuntimeInterpreter runtime) {
    Op.opCLASS_CLONE(runtime, runtime.getStack());
  }

  /**
   * Delegates to Op with the runtime and stack only.
   */
  public static void returnByRefCheck(RuntimeInterpreter runtime) {
    Op.opRETURN_BY_REF_CHECK(runtime, runtime.getStack());
  }

  /**
   * Pops the number of levels to break and reads it as an int; for a popped 2 this calls
   * opBREAK(runtime, loopNest, 2) and returns whatever int Op returns.
   */
  public static int breakOut(RuntimeInterpreter runtime, int loopNest) {
    PHPValue breakLevels = runtime.getStack().pop();
    return breakOut(breakLevels.getInt(), runtime, loopNest);
  }

  /**
   * The levels count comes first in this overload so it does not clash with the stack-reading
   * form; it serves callers that already know the count.
   */
  public static int breakOut(int breakLevels, RuntimeInterpreter runtime, int loopNest) {
    return Op.opBREAK(runtime, loopNest, breakLevels);
  }

  /**
   * Asks the entry's invocable how parameter paramPos is passed and has the stack turn its top
   * value into an argument with that pass semantics, so entry.invocable must already be set.
   */
  public static void prepareArgForDynamicTarget(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry entry,
      int paramPos) {
    XAPIPassSemantics passSemantics = entry.invocable.getParameterPassSemantics(paramPos);
    runtime.getStack().makeTOSArg(passSemantics);
  }

  public static InvocableStack.InvocableStackEntry findFunction(RuntimeInterpreter runtime, String functionName) {
    {
      // A null name means the name is dynamic and is popped from the stack; a non-string value
      // raises Function.NameNotString.
      if (functionName == null) {
        PHPValue val = runtime.getStack().pop();
        if (val.getType() != PHPValue.Types.PHPTYPE_STRING) {
          runtime.raiseExecError(1, null, "Function.NameNotString", null);
        }
        functionName = val.getJavaString();
      }
      // The returned entry has only invocable filled in; the base object, method and method name
      // fields are not set by this method.
      Invocable invocable = runtime.getFunctions().lookupScriptFunction(functionName);
      InvocableStack.InvocableStackEntry functionEntry = new InvocableStack.InvocableStackEntry();
      functionEntry.invocable = invocable;
      return functionEntry;
    }
  }

  /**
   * Resolves a static call on className: the method name is popped from the stack and resolved
   * against the class in the order below.
   */
  public static InvocableStack.InvocableStackEntry findStaticMethod(RuntimeInterpreter runtime, String className) {
    PHPStack stack = runtime.getStack();
    Classes classes = runtime.getClasses();
    PHPClass php_class = classes.getPHPClass(className);
    PHPValue val = stack.pop();
    if (val.getType() != PHPValue.Types.PHPTYPE_STRING) {
      runtime.raiseExecError(1, null, "Function.NameNotString", null);
    }
    String methodName = val.getJavaString();
    // not supported.
    if (methodName.equals(MagicMethodInfo.CLONE.getName())) {
      runtime.raiseExecError(1, null, "Class.DirectCallToClone", null);
    }
    PHPMethod method = null;
    boolean implicitCall = false;
    // A declared method is fetched through getVisibleMethod, which receives the runtime so it can
    // apply visibility.
    if (php_class.hasMethod(methodName)) {
      method = php_class.getVisibleMethod(runtime, methodName);
    } else if (methodName.equals(MagicMethodInfo.CONSTRUCT.getName())) {
      method = php_class.getConstructorWithoutChecks();
      if (method == null) {
        runtime.raiseExecError(1, null, "Class.CannotCallConstructor", null);
        return null;
      }
      method.assertVisible(runtime);
    } else {
      // fall back to __call on the active object if it is an instance of the class
      PHPValue activeObject = runtime.getStack().getStackFrame().getActiveObject();
      if (activeObject != null) {
        if (php_class.hasMagicMethod(MagicMethodInfo.CALL)) {
          // The fallback is only taken when there is an active object, the class has a __call
          // magic method and the active object is an instance of the class; the __call used is
          // then taken from the active object's own class.
          if (ObjectFacade.instanceOf(runtime, activeObject, php_class)) {
            implicitCall = true;
            method = ObjectFacade.getPHPClass(activeObject).getMagicMethod(MagicMethodInfo.CALL);
          }
        }
      }
    }
    // When no branch found a method, Class.UndefinedMethod is raised with the class and method
    // names and null is returned.
    if (method == null) {
      Object[] inserts = {php_class.getName(), methodName};
      runtime.raiseExecError(1, null, "Class.UndefinedMethod", inserts);
      return null;
    }
    InvocableStack.InvocableStackEntry methodEntry = new InvocableStack.InvocableStackEntry();
    // A static call has no receiver, so baseObject is left null; implicit__call records whether
    // the __call fallback was used.
    methodEntry.baseObject = null;
    methodEntry.method = method;
    methodEntry.invocable = method.getMethodBody();
    methodEntry.methodName = methodName;
    methodEntry.implicit__call = implicitCall;
    return methodEntry;
  }

  /**
   * Pops the base object first and then the method name, so the generated code must push the name
   * before the object.
   */
  public static InvocableStack.InvocableStackEntry findMethod(RuntimeInterpreter runtime) {
    PHPStack stack = runtime.getStack();
    PHPValue baseObject = stack.pop();
    PHPValue methodValue = stack.pop();
    if (methodValue.getType() != PHPValue.Types.PHPTYPE_STRING) {
      runtime.raiseExecError(1, null, "Class.MethodNameNotString", null);
    }
    String methodName = methodValue.getJavaString();
    // Calling a method on a non-object raises Object.CallOnNonObject and returns null before any
    // class lookup.
    if (baseObject.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
      Object[] inserts = {methodName}; //$NON-NLS-1$
      runtime.raiseExecError(1, null, "Object.CallOnNonObject", inserts); //$NON-NLS-1$
      return null;
    }
    // not supported.
    if (methodName.equals(MagicMethodInfo.CLONE.getName())) {
      runtime.raiseExecError(1, null, "Class.DirectCallToClone", null);
    }
    PHPClass phpClass = ObjectFacade.getPHPClass(baseObject);
    // The method is resolved through ObjectFacade.getMethod against the object, and a null result
    // raises Class.UndefinedMethod and returns null.
    PHPMethod method = ObjectFacade.getMethod(runtime, baseObject, methodName);
    if (method == null) {
      Object[] inserts = {phpClass.getName(), methodName};
      runtime.raiseExecError(1, null, "Class.UndefinedMethod", inserts);
      return null;
    }
    // The call is implicit only when the resolved method is the class's __call and the name asked
    // for is not __call itself; if a lookup of foo returns __call, foo differs from the __call
    // name and the flag is true, while an explicit call to __call gives false.
    boolean implicitCall = method == phpClass.getMagicMethod(MagicMethodInfo.CALL)
        && !methodName.equals(MagicMethodInfo.CALL.getName());
    InvocableStack.InvocableStackEntry methodEntry = new InvocableStack.InvocableStackEntry();
    methodEntry.baseObject = baseObject;
    methodEntry.method = method;
    methodEntry.invocable = method.getMethodBody();
    methodEntry.methodName = methodName;
    methodEntry.implicit__call = implicitCall;
    return methodEntry;
  }

  /**
   * Unlike invokeMethod and invokeFunction, no active code node is read or passed for static
   * methods.
   */
  public static void invokeStaticMethod(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry methodEntry,
      int argc, boolean isReturnValueRedundant) {
    Op.opINVOKE_STATIC_METHOD(runtime, argc, runtime.getStack(), methodEntry, isReturnValueRedundant);
  }

  public static void invokeMethod(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry methodEntry,
      int argc, boolean isReturnValueRedundant) {
    // The current frame's active code node is captured and passed to Op along with the entry.
    CodeNode current = runtime.getStack().getStackFrame().getActiveCode();
    PHPStack stack = runtime.getStack();
    Op.opINVOKE_METHOD(runtime, argc, stack, methodEntry, isReturnValueRedundant, current);
  }

  public static void invokeFunction(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry functionEntry,
      int argc, boolean isReturnValueRedundant) {
    PHPStack stack = runtime.getStack();
    CodeNode current = stack.getStackFrame().getActiveCode();
    Op.opINVOKE_FUNCTION(runtime, argc, stack, functionEntry, isReturnValueRedundant, current);
  }

  /**
   * Maps how a parameter is passed to an int: ByValue gives 0, PreferByReference gives 1 and every
   * other semantics gives -1; the int named passSemantics is passed as the parameter position.
   */
  public static int argContext(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry entry,
      int passSemantics) {
    switch (entry.invocable.getParameterPassSemantics(passSemantics)) {
    case ByValue:
      return 0;
    case PreferByReference:
      return 1;
    default:
      return -1;
    }
  }

  /**
   * Answers false only for PreferByReference; ByValue and every other semantics give true, so
   * semantics that argContext maps to -1 count as by value here.
   */
  public static boolean isArgContextByValue(RuntimeInterpreter runtime, InvocableStack.InvocableStackEntry entry,
      int passSemantics) {
    switch (entry.invocable.getParameterPassSemantics(passSemantics)) {
    case ByValue:
      return true;
    case PreferByReference:
      return false;
    default:
      return true;
    }
  }

  /**
   * Takes only the stack, as no runtime state is needed.
   */
  public static void newArray(RuntimeInterpreter runtime) {
    Op.opNEWARRAY(runtime.getStack());
  }

  /**
   * needsResult is forwarded to each array assign, append and insert operation.
   */
  public static void arrayAssignRef(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_REF_ARRAY(runtime, needsResult, runtime.getStack());
  }

  public static void arrayAssignVal(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_VAL_ARRAY(runtime, needsResult, runtime.getStack());
  }

  public static void assignIndexRef(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_REF_INDEX(runtime, needsResult, runtime.getStack());
  }

  public static void assignIndexVal(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_VAL_INDEX(runtime, needsResult, runtime.getStack());
  }

  public static void arrayAppend(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opARRAY_APPEND(runtime, needsResult, runtime.getStack());
  }

  public static void arrayInsert(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opARRAY_INSERT(runtime, needsResult, runtime.getStack());
  }

  /**
   * The index opcodes pass only the runtime; Op reaches the stack through it.
   */
  public static void indexR(RuntimeInterpreter runtime) {
    Op.opINDEX_R(runtime);
  }

  public static void indexFE(RuntimeInterpreter runtime) {
    Op.opINDEX_FE(runtime);
  }

  /**
   * withKeyOnStack tells Op whether an index key is on the stack.
   */
  public static void indexW(RuntimeInterpreter runtime, boolean withKeyOnStack) {
    Op.opINDEX_W(runtime, withKeyOnStack);
  }

  public static void indexRW(RuntimeInterpreter runtime, boolean withKeyOnStack) {
    Op.opINDEX_RW(runtime, withKeyOnStack);
  }

  public static void indexU(RuntimeInterpreter runtime) {
    Op.opINDEX_U(runtime);
  }

  public static void indexI(RuntimeInterpreter runtime) {
    Op.opINDEX_I(runtime);
  }

  public static void issetIndex(RuntimeInterpreter runtime, boolean isIsset) {
    Op.opISSET_INDEX(runtime, isIsset, runtime.getStack());
  }

  public static void unsetIndex(RuntimeInterpreter runtime) {
    Op.opUNSET_INDEX(runtime, runtime.getStack());
  }

  public static void arrayInitCheck(RuntimeInterpreter runtime) {
    Op.opARRAY_INIT_CHECK(runtime.getStack());
  }

  /**
   * Op receives needsResult before the property name, the reverse of this method's parameters.
   */
  public static void staticProperty(RuntimeInterpreter runtime, String propertyName, boolean needsResult) {
    Op.opSTATIC_PROPERTY(runtime, needsResult, propertyName, runtime.getStack());
  }

  public static void assignPropertyRef(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_REF_PROPERTY(runtime, needsResult, runtime.getStack());
  }

  public static void assignPropertyVal(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_VAL_PROPERTY(runtime, needsResult, runtime.getStack());
  }

  /**
   * Calls the separate Op operation opASSIGN_VAL_PROPERTY2 rather than opASSIGN_VAL_PROPERTY.
   */
  public static void assignPropertyVal2(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_VAL_PROPERTY2(runtime, needsResult, runtime.getStack());
  }

  public static void issetProperty(RuntimeInterpreter runtime, boolean isIsset) {
    Op.opISSET_PROPERTY(runtime, isIsset, runtime.getStack());
  }

  public static void unsetProperty(RuntimeInterpreter runtime) {
    Op.opUNSET_PROPERTY(runtime, runtime.getStack());
  }

  public static void propertyR(RuntimeInterpreter runtime, String propertyName) {
    Op.opPROPERTY_R(runtime, propertyName, runtime.getStack());
  }

  public static void propertyFE(RuntimeInterpreter runtime, String propertyName) {
    Op.opPROPERTY_FE(runtime, propertyName, runtime.getStack());
  }

  public static void propertyI(RuntimeInterpreter runtime) {
    Op.opPROPERTY_I(runtime, runtime.getStack());
  }

  public static void propertyU(RuntimeInterpreter runtime) {
    Op.opPROPERTY_U(runtime, runtime.getStack());
  }

  /**
   * warnsOnInstantiation is forwarded unchanged to each read-write property operation.
   */
  public static void propertyRW(RuntimeInterpreter runtime, boolean warnsOnInstantiation) {
    Op.opPROPERTY_RW(runtime, warnsOnInstantiation, runtime.getStack());
  }

  /**
   * leavesResult is an int here, unlike the boolean result flags of the other opcodes, and is
   * passed through as given.
   */
  public static void propertyRWIncdec(RuntimeInterpreter runtime, boolean warnsOnInstantiation, int leavesResult) {
    Op.opPROPERTY_RW_INCDEC(runtime, warnsOnInstantiation, leavesResult, runtime.getStack());
  }

  public static void propertyRWAssign(RuntimeInterpreter runtime, boolean warnsOnInstantiation) {
    Op.opPROPERTY_RW_OPASSIGN(runtime, warnsOnInstantiation, runtime.getStack());
  }

  /**
   * The static and class-constant opcodes pass the name with the runtime and stack.
   */
  public static void loadStatic(RuntimeInterpreter runtime, String name) {
    Op.opLOAD_STATIC(runtime, name, runtime.getStack());
  }

  public static void unsetStaticPropertyError(RuntimeInterpreter runtime, String name) {
    Op.opUNSET_STATIC_PROPERTY_ERROR(runtime, name, runtime.getStack());
  }

  public static void issetStaticProperty(RuntimeInterpreter runtime, String name, boolean isIsset) {
    Op.opISSET_STATIC_PROPERTY(runtime, name, isIsset, runtime.getStack());
  }

  public static void classConstant(RuntimeInterpreter runtime, String name) {
    Op.opCLASS_CONSTANT(runtime, name, runtime.getStack());
  }

  public static void assignStaticPropertyRef(RuntimeInterpreter runtime, String name, boolean needsResult) {
    Op.opASSIGN_REF_STATIC_PROPERTY(runtime, name, needsResult, runtime.getStack());
  }

  public static void assignStaticPropertyVal(RuntimeInterpreter runtime, String name, boolean needsResult) {
    Op.opASSIGN_VAL_STATIC_PROPERTY(runtime, name, needsResult, runtime.getStack());
  }

  /**
   * Only ByValue and PreferByReference are accepted without error; any other pass semantics makes
   * Op raise ParamDecl.ConstantByRef, after which the top of stack is made an argument as in
   * prepareArgForDynamicTarget.
   */
  public static void prepareArgForDynamicTargetNR(RuntimeInterpreter runtime,
      InvocableStack.InvocableStackEntry entry, int paramPos) {
    Invocable inv = entry.invocable;
    XAPIPassSemantics passSemantics = inv.getParameterPassSemantics(paramPos);
    switch (inv.getParameterPassSemantics(paramPos)) {
    case ByValue:
    case PreferByReference:
      break;
    default:
      Op.opERROR(runtime, 1, "ParamDecl.ConstantByRef"); //$NON-NLS-1$
    }
    runtime.getStack().makeTOSArg(passSemantics);
  }

  /**
   * Passes the class table as well, as the instanceOf opcodes do.
   */
  public static void objectInitCheck(RuntimeInterpreter runtime) {
    Op.opOBJECT_INIT_CHECK(runtime, runtime.getStack(), runtime.getClasses());
  }

  public static void makeGlobal(RuntimeInterpreter runtime, String variableName) {
    Op.opMAKE_GLOBAL(runtime, variableName, runtime.getStack());
  }

  /**
   * kind is forwarded to Op.opINCLUDE unchanged.
   */
  public static void include(RuntimeInterpreter runtime, int kind) {
    Op.opINCLUDE(runtime, kind, runtime.getStack());
  }

  /**
   * The parsed token is passed to Op along with the runtime and stack.
   */
  public static void eval(RuntimeInterpreter runtime, Token token) {
    Op.opEVAL(runtime, token, runtime.getStack());
  }

  public static final PHPMethod defaultConstructor = new PHPMethod();

  /**
   * Pops the class name value, creates the instance through Op and leaves it on the stack; null is
   * returned when the class has no constructor, so the caller then skips the constructor call, and
   * the instance stays pushed either way.
   */
  public static InvocableStack.InvocableStackEntry objectNew(RuntimeInterpreter runtime) {
    final PHPStack stack = runtime.getStack();
    final Classes classes = runtime.getClasses();
    final PHPValue classNameValue = stack.pop();
    final PHPValue instance = Op.opCLASS_NEW(runtime, classNameValue, classes);
    stack.push(instance);
    // The reference count is raised after the push, and the assertion below expects exactly one at
    // this point.
    instance.incReferences();
    assert instance.getReferences() == 1 : "Freshly newed objects should have refcount 1 so that they can be assigned by reference.";
    final PHPMethod ctor = ObjectFacade.getConstructor(runtime, instance);
    if (ctor == null) {
      return null;
    }
    InvocableStack.InvocableStackEntry ctorEntry = new InvocableStack.InvocableStackEntry();
    ctorEntry.baseObject = instance;
    ctorEntry.method = ctor;
    ctorEntry.invocable = ctor.getMethodBody();
    // methodName stays null because the constructor is reached through the object's class rather
    // than by a name on the stack.
    ctorEntry.methodName = null;
    ctorEntry.implicit__call = false;
    return ctorEntry;
  }

  /**
   * The runtime's constants table is passed so Op can resolve the name.
   */
  public static void fetchConstant(RuntimeInterpreter runtime, String constantName) {
    Op.opCONSTANT(runtime, constantName, runtime.getStack(), runtime.getConstants());
  }

  /**
   * withExpr tells Op whether an exit value is on the stack.
   */
  public static void exit(RuntimeInterpreter runtime, boolean withExpr) {
    Op.opEXIT(runtime, withExpr, runtime.getStack());
  }

  /**
   * Pops the value being destructured, wraps it in a ListIterator of the given size, pushes what
   * init returns and hands the iterator back for listNext and listFree.
   */
  public static ListIterator listInit(RuntimeInterpreter runtime, int size, boolean silent) {
    final PHPStack stack = runtime.getStack();
    PHPValue val = stack.pop();
    ListIterator li = new ListIterator(runtime, val, size);
    stack.push(li.init(silent));
    return li;
  }

  // pushes the next element of the list.
  public static void listNext(RuntimeInterpreter runtime, ListIterator li, boolean silent) {
    // silent is passed to next on each element, as it was to init.
    final PHPStack stack = runtime.getStack();
    stack.push(li.next(silent));
  }

  public static void throwException(RuntimeInterpreter runtime, boolean isBareThrow) {
    // The popped value is checked by Op.opTHROW_CHECK before being wrapped; a bare throw also
    // aborts silencing in the error handler.
    PHPValue exception = runtime.getStack().pop();
    Op.opTHROW_CHECK(runtime, exception, runtime.getClasses());
    if (isBareThrow) {
      runtime.getErrorHandler().abortSilence();
    }
    // This method never returns normally; the ExceptionWrapper carries the PHP value to the
    // catching code.
    throw new ExceptionWrapper(runtime, exception);
  }

  /**
   * The stack size at entry to a try block serves as the depth marker that initCatch later
   * restores.
   */
  public static int tryEnter(RuntimeInterpreter runtime) {
    final PHPStack stack = runtime.getStack();
    return stack.size();
  }

  public static void initCatch(RuntimeInterpreter runtime, ExceptionWrapper ex, int stackdepth) {
    final PHPStack stack = runtime.getStack();
    // Values left on the stack by the interrupted try body are dropped back to the recorded depth
    // before the exception value is pushed, so the catch code sees the exception at the top.
    stack.restoreStack(stackdepth);
    PHPValue val = ex.getPHPValue();
    stack.push(val);
  }

  public static boolean prepareCatch(RuntimeInterpreter runtime, String exceptionName) {
    final PHPStack stack = runtime.getStack();
    // The exception is duplicated so that the instanceOf check works on the copy and the exception
    // itself stays on the stack for the catch body; the value instanceOf leaves is popped and read
    // as a boolean.
    Op.opDUP(stack);
    Op.opINSTANCEOF(runtime, exceptionName, stack, runtime.getClasses());
    PHPValue val = stack.pop();
    return val.getBoolean();
  }

  public static void listFree(RuntimeInterpreter runtime, ListIterator li, boolean leavesLHS) {
    final PHPStack stack = runtime.getStack();
    // The original list value is pushed back only when leavesLHS is set; otherwise nothing changes
    // on the stack.
    if (leavesLHS) {
      stack.push(li.getList());
    }
  }

  /**
   * toPush is forwarded to Op.opTICKER unchanged.
   */
  public static void ticker(RuntimeInterpreter runtime, boolean toPush) {
    Op.opTICKER(runtime, toPush, runtime.getStack());
  }

  /**
   * The end of a statement, as the interpreter counts it after an op marked as a tick: counts a
   * tick for declare(ticks), then marks the running code active again, which lets the debugger
   * stop and the timeout be checked.
   */
  public static void tick(RuntimeInterpreter runtime) {
    runtime.getTicker().tick();
    final PHPStack stack = runtime.getStack();
    // The node passed is the frame's current one, so the active code stays the same; the call is
    // made for setActiveCode's own work.
    stack.setActiveCode(stack.getStackFrame().getActiveCode());
  }

  /**
   * nOperands tells Op how many stack values are joined in one step.
   */
  public static void multiConcat(RuntimeInterpreter runtime, int nOperands) {
    Op.opMULTI_CONCAT(runtime, nOperands, runtime.getStack());
  }

  public static void assignIndexedPropertyVal(RuntimeInterpreter runtime, boolean needsResult) {
    Op.opASSIGN_VAL_PROP_INDEXED(runtime, needsResult, runtime.getStack());
  }

  /**
   * withKeyOnStack is forwarded as in indexW and indexRW.
   */
  public static void indexRWAssign(RuntimeInterpreter runtime, boolean withKeyOnStack) {
    Op.opINDEX_RW_OPASSIGN(runtime, withKeyOnStack);
  }

}
