/*
 * Generates code for a variable node such as $x. The name comes from the token with its leading $
 * removed and is cached on first use. prepare must run before any generate method, because each of
 * them picks between a superglobal op family and a regular-variable op family using isSuperGlobal.
 * The generate methods for plain evaluation, unset, isset and both kinds of assignment each emit
 * one such op, and the assignment methods refuse the name "this". A plain variable contributes no
 * keys, so the key generator emits nothing and both key counts are 0.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * represents a variable (e.g. $x).
 *
 */
public class AstTerminal_T_VARIABLE extends WritableNode {
  /**
   * Defaults to false, so if prepare has not run every generator emits the regular-variable ops,
   * even for superglobal names.
   */
  private boolean isSuperGlobal = false;
  /**
   * Null until getVariableName first runs, then holds the stripped name for every later call.
   */
  private String varName = null;

  /**
   * Asks the runtime's superglobal registry about the stripped name, so a token "$x" is looked up
   * as "x".
   */
  public void prepare(RuntimeInterpreter runtime) {
    this.isSuperGlobal = runtime.getSuperGlobals().isVariable(getVariableName());
  }

  @Override
  public void accept(AstVisitor avisitor) {
    avisitor.visitAstTerminal_T_VARIABLE(this);
  }

  /**
   * @return the variable name without the leading $.
   */
  public String getVariableName() {
    // Computed only once: a token "$count" yields "count", and later calls return the cached
    // string without calling substring again.
    if (this.varName == null) {
      String decoratedVarName = getToken().toString();
      // this is a variable token, so the first character MUST be $.
      assert decoratedVarName.startsWith("$") :
        "Variable name token does not start with $: " + decoratedVarName;
      this.varName = decoratedVarName.substring(1);
      // computes and caches the hash code of the name
      this.varName.hashCode();
    }
    return this.varName;
  }

  /**
   * push the name of the variable onto the stack, for list->keys use
   * @return
   */
  public CodeType generateVariableName(GeneratorContext generator) {
    // Emits one op carrying the name as a PHP string constant, so for $x the op holds the string
    // "x".
    CodeType code = new CodeType();
    PHPValue value = PHPValue.createString(this.getVariableName());
    code.add(new Op(this, (byte) 5, value));
    return code;
  }

  @Override
  public CodeType generateUnsetEval(GeneratorContext generator) {
    CodeType code = new CodeType();
    String varName = getVariableName();
    // Superglobals need their own unset op; every other name takes the regular one.
    if (this.isSuperGlobal) {
      code.add(new Op(this, (byte) 4, varName));
    } else {
      code.add(new Op(this, (byte) 2, varName));
    }

    return code;
  }

  @Override
  public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
    CodeType code = new CodeType();
    String varName = getVariableName();
    // ensureTrue is handed to the op unchanged in both branches.
    if (this.isSuperGlobal) {
      code.add(new Op(this, (byte) 3, varName, ensureTrue));
    } else {
      code.add(new Op(this, (byte) 1, varName, ensureTrue));
    }

    return code;
  }

  @Override
  public CodeType generateKeys(GeneratorContext generator) {
    // Empty on purpose: countKeys and countReverseKeys both report 0, so callers expect no key
    // code from this node.
    CodeType code = new CodeType();
    // no keys, just the leaf value.
    return code;
  }

  @Override
  public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
    CodeType code = new CodeType();
    String varName = getVariableName();
    // Each context maps to one op from the superglobal family or the matching op from the regular
    // family. The closing assert wants one pushed value when push is true and none when it is
    // false. Reading, unset preparation and read-with-write preparation always emit their lookup
    // and add op 47 when push is false. Write, isset and foreach preparation emit nothing unless
    // push is true.
    if (this.isSuperGlobal) {
      /*
       * Access to a superglobal variable
       */
      switch (ctx) {
      case READING:
        // read is a special case here.
        code.add(new Op(this, (byte) 104, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_UNSET:
        code.add(new Op(this, (byte) 127, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_WRITE:
        if (push) {
          code.add(new Op(this, (byte) 105, varName));
        }
        break;
      case READING_AND_PREPARING_WRITE:
        // read and prepare is a joint operation for superglobals.
        code.add(new Op(this, (byte) 106, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_ISSET:
        if (push) {
          code.add(new Op(this, (byte) 107, varName));
        }
        break;
      case PREPARING_FOREACH:
        if (push) {
          code.add(new Op(this, (byte) -121, varName));
        }
        break;
      // Any other context falls back to the plain read op, and only when a value is wanted.
      default:
        if (push) {
          code.add(new Op(this, (byte) 104, varName));
        }
        break;
      }
    } else {
      /*
       * Access to a regular variable.
       */
      switch (ctx) {
      case READING:
        // read is a special case here.
        code.add(new Op(this, (byte) 100, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_UNSET:
        code.add(new Op(this, (byte) 126, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_WRITE:
        if (push) {
          code.add(new Op(this, (byte) 101, varName));
        }
        break;
      case READING_AND_PREPARING_WRITE:
        code.add(new Op(this, (byte) 102, varName));
        if (!push) {
          code.add(new Op(this, (byte) 47));
        }
        break;
      case PREPARING_ISSET:
        if (push) {
          code.add(new Op(this, (byte) 103, varName));
        }
        break;
      case PREPARING_FOREACH:
        if (push) {
          code.add(new Op(this, (byte) -120, varName));
        }
        break;
      // Mirrors the superglobal default: a plain read when push is set, otherwise empty code.
      default:
        if (push) {
          code.add(new Op(this, (byte) 100, varName));
        }
        break;
      }
    }
    // in the end, we either produced a value, or we didn't.
    assert code.getPushCount() == (push ? 1 : 0);
    return code;
  }

  @Override
  public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack) {
    String varName = getVariableName();

    // "$this" cannot be assigned: the error is raised at generation time, and callers receive null
    // instead of code.
    if (varName.equals("this")) {
      generator.getRuntime().raisePreExecError(64, "Class.CannotReassignThis", null,
          getFileName(), getLineNumber());
      return null;
    }

    // Generate code for the assignment
    CodeType code = new CodeType();
    // leaveCloneOnStack goes to whichever assignment op is chosen.
    if (this.isSuperGlobal) {
      code.add(new Op(this, (byte) 58, varName, leaveCloneOnStack));
    } else {
      code.add(new Op(this, (byte) 11, varName, leaveCloneOnStack));
    }
    return code;
  }

  @Override
  public CodeType generateAssignByRef(GeneratorContext generator, boolean push) {
    String varName = getVariableName();

    // Same "$this" guard as assignment by value, with the same null result.
    if (varName.equals("this")) {
      generator.getRuntime().raisePreExecError(64, "Class.CannotReassignThis", null,
          getFileName(), getLineNumber());
      return null;
    }

    // Generate code for the assignment
    CodeType code = new CodeType();
    // When push is true, one extra op comes before the reference-assignment op.
    if (push) {
      code.add(new Op(this, (byte) 48));
    }
    if (this.isSuperGlobal) {
      code.add(new Op(this, (byte) 57, varName));
    } else {
      code.add(new Op(this, (byte) 10, varName));
    }
    return code;
  }

  @Override
  public int countKeys() {
    return 0;
  }

  @Override
  public int countReverseKeys() {
    return 0;
  }

}
