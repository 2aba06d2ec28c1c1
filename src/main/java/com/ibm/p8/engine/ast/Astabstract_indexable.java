package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Represents an AST element that can be indexed.<br>
 *
 */
public abstract class Astabstract_indexable extends WritableNode {
  private static final int VARIABLE = 0;
  /**
   * Child index of the key node; subclasses must keep the key at this slot.
   */
  protected static final int KEY = 2;

  protected abstract CodeType generateIndexableKeys(GeneratorContext generator, String scopeClassName);
  protected abstract CodeType generateIndexableEval(GeneratorContext generator, ExecutionContext ctx, String scopeClassName);
  public abstract int countIndexableKeys(String scopeClassName);

  /**
   * true iff the access expression for the indexed variable doesn't specify a key.<br/>
   * e.g. array $x; print(x[]);
   *
   * @return
   */
  private boolean keyIsEmpty() {
    // The key is empty only when this child is an Astdim_offset with no children, as in $x[]; any
    // other node type counts as a key.
    Ast keyNode = getChild(KEY);
    // this is a key, it should have a single child expression if it was not empty.
    return (keyNode instanceof Astdim_offset) && (keyNode.getNumChildren() == 0);

  }

  /**
   * generate an variable evaluation into the stack, for an indexed access (e.g. $x['y']).<br>
   *
   * @param generator
   * @param ctx controls the type of evaluation action that will be performed (read, write).<br>
   * @return
   */
  protected CodeType generateIndexedRead(GeneratorContext generator, ExecutionContext ctx, String scopeClassName) {
    CodeType code = generateIndexableEval(generator, ctx, scopeClassName);
    // $x[] gives nothing to read with: read, foreach and isset become a runtime error op, while
    // unset fails during generation and returns null.
    if (this.keyIsEmpty()) {
      // special case here, we have no key in case of read/preparesforeach/isset
      // - this is always a runtime error
      switch (ctx) {
      case READING:
      case PREPARING_FOREACH:
      case PREPARING_ISSET:
        code.add(new Op(this, (byte) 63, 1, "Array.NoKeyWhenReading"));
        return code;
      case PREPARING_UNSET:
        generator.getRuntime().raisePreExecError(1, "Array.NoKeyWhenUnsetting", null,
            this.getFileName(), this.getLineNumber());
        return null;
      default:
        // Write contexts accept an empty key; the write ops below then get false for their key
        // flag.
        break;
      }
    }

    switch (ctx) {
    case READING:
      code.add(new Op(this, (byte) 86));
      break;
    case PREPARING_FOREACH:
      code.add(new Op(this, (byte) -119));
      break;
    case PREPARING_ISSET:
      code.add(new Op(this, (byte) 90));
      break;
    case PREPARING_UNSET:
      code.add(new Op(this, (byte) 89));
      break;
    case READING_AND_PREPARING_WRITE: {
      code.add(new Op(this, (byte) 88, !keyIsEmpty()));
      break;
    }
    case PREPARING_WRITE:
      code.add(new Op(this, (byte) 87, !keyIsEmpty()));
      break;
    default:
      // Only an unlisted context reaches here; with assertions off, no access op is emitted and
      // the tick is still set.
      assert false : "unknown execution context";
    }
    code.setTick();
    return code;
  }

  /**
   * counts the keys to be expected from this indexable AST
   *
   * @return
   */
  public int countIndexedKeys() {
    // Example: if the indexable part counts 1 key, an access with a key gives 2 and "[]" gives 1.
    int keys = countIndexableKeys(null);
    // do we have a key?
    if (!keyIsEmpty()) {
      keys++;
    }
    return keys;
  }

  /**
   * return code that will place our access keys into the stack.
   *
   * @param generator
   * @return
   */
  protected CodeType generateIndexedKeys(GeneratorContext generator) {
    // first, generate keys for our parent;
    CodeType code = generateIndexableKeys(generator, null);

    // then, if we are not "$x[]" style - evaluate our own key into the stack
    if (!keyIsEmpty()) {
      // Own key is added under the same condition that countIndexedKeys uses, so the count and the
      // pushed keys stay in step.
      code.addPush1(getChild(KEY).generate(generator, true, ExecutionContext.READING));
    }
    return code;
  }

  protected CodeType generateIndexedAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack, String scopeClassName) {
    // The base is always prepared for write; the choice of assign op depends only on whether a key
    // is present.
    CodeType code = generateIndexableEval(generator, ExecutionContext.PREPARING_WRITE, scopeClassName);
    if (this.keyIsEmpty()) {
      code.add(new Op(this, (byte) 85, leaveCloneOnStack));
    } else {
      code.add(new Op(this, (byte) 83, leaveCloneOnStack));
    }
    code.setTick();
    return code;
  }

  /**
   *
   * @param generator
   * @param leaveOnStack
   * @return
   */
  protected CodeType generateIndexedAssignByRef(GeneratorContext generator, boolean leaveOnStack, String scopeClassName) {
    CodeType code = generateIndexableEval(generator, ExecutionContext.PREPARING_WRITE, scopeClassName);

    if (keyIsEmpty()) {
      code.add(new Op(this, (byte) 84, leaveOnStack));
    } else {
      code.add(new Op(this, (byte) 82, leaveOnStack));
    }
    code.setTick();
    return code;
  }

  public CodeType generateIndexedIsSet(GeneratorContext generator, boolean ensureTrue, String scopeClassName) {
    CodeType code;
    // isset($x[]) never evaluates the base; it emits the runtime error op and then pushes null as
    // the result.
    if (this.keyIsEmpty()) {
      // a special case here, special treatment for empty key (error/null)
      code = new CodeType();
      code.add(new Op(this, (byte) 63, 1, "Array.NoKeyWhenReading"));

      PHPValue nullValue = PHPValue.createNull();
      code.add(new Op(this, (byte) 5, nullValue));
    } else {
      code = generateIndexableEval(generator, ExecutionContext.PREPARING_ISSET, scopeClassName);
      code.add(new Op(this, (byte) 92, ensureTrue));
    }
    return code;
  }

  public CodeType generateIndexedUnset(GeneratorContext generator, String scopeClassName) {
    CodeType code;
    // Here an empty key becomes a runtime error op, unlike the PREPARING_UNSET path of
    // generateIndexedRead, which fails during generation.
    if (this.keyIsEmpty()) {
      // a special case here, special treatment for empty key (error)
      code = new CodeType();
      code.add(new Op(this, (byte) 63, 1, "Array.NoKeyWhenUnsetting"));
    } else {
      code = generateIndexableEval(generator, ExecutionContext.PREPARING_UNSET, scopeClassName);
      code.add(new Op(this, (byte) 91));
    }
    return code;
  }

  @Override
  public final CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
    return this.generateIndexedIsSet(generator, ensureTrue, null);
  }

  @Override
  public CodeType generateUnsetEval(GeneratorContext generator) {
    return this.generateIndexedUnset(generator, null);
  }
}
