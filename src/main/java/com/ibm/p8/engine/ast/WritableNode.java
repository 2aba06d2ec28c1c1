package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * The abstract node class WritableNode represents nodes that must have left value.
 * It must create automatic value object and then assign values or references to new values.
 */
public abstract class WritableNode extends KeysFirstNode {

    public WritableNode() {
    }

    public WritableNode(Ast ast) {
        super(ast);
    }

    /**
     * Generates assigment of the value that is generated at the runtime.
     *
     * @param generator generator context
     * @return node list with assigment node
     */
    public abstract CodeType generateAssignByValue(GeneratorContext generator, boolean push);

    /**
     * Generates assigment of the value that is generated at the runtime.
     *
     * @param generator generator context
     * @return node list with assigment node
     */
    public abstract CodeType generateAssignByRef(GeneratorContext generator, boolean push);

    /**
     * Generates unset of the variable. Leaves subnode on stack for evaluation.
     *
     * @param generator generator context
     * @return unset nodes
     */
    abstract CodeType generateUnsetEval(GeneratorContext generator);

    /**
     * Generates key reverse and following unset eval.
     *
     * @param generator generator context
     * @return unset nodes
     */
    CodeType generateKeysFirstUnset(GeneratorContext generator) {
        // Same keys, reverse, eval sequence as KeysFirstNode.generate with only the last step
        // differing; a change to the key handling there must be repeated here.
        CodeType code = generateKeys(generator);
        code.add(generateReverse(generator, countReverseKeys()));
        code.add(generateUnsetEval(generator));

        return code;
    }

    /**
     * Generates isset check of the variable.
     *
     * @param generator generator context
     * @return isset nodes
     */
    abstract CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue);

    /**
     * Generates key reverse and following isset eval.
     *
     * @param generator generator context
     * @return isset nodes
     */
    CodeType generateKeysFirstIsSet(GeneratorContext generator, boolean ensureTrue) {
        // Mirrors the unset path; ensureTrue is passed unchanged to generateIsSetEval.
        CodeType code = generateKeys(generator);
        code.add(generateReverse(generator, countReverseKeys()));
        code.add(generateIsSetEval(generator, ensureTrue));

        return code;
    }

    @Override
    public Referability isReferableNode() {
        // Every writable node reports itself referable unless a subclass overrides this.
        return Referability.IS_REFERABLE;
    }

}
