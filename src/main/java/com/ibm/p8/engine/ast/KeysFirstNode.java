package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Class represents base class for all Ast node objects that have separate methods to calculate sub expressions.
 * It provides possibility to generate nodes for one type of operation but with different types of operands.
 * Typically these are generated as first evaluating the keys so that they can be on the stack.
 *
 * Subclasses need to implement separate method generateKeys() and generateEval().
 * generate_reverse() method can be overwritten if  different evaluation of keys than current implementation is needed.
 *
 * This class also provides shared methods working with all sub nodes.
 */
public abstract class KeysFirstNode extends Ast {

    public KeysFirstNode() {
    }

    public KeysFirstNode(Ast ast) {
        super(ast);
    }

    /**
     * Generates order of reversing keys in front of the stack.
     *
     * @param generator
     * @param keys number of keys to be reversed
     * @return
     */
    public CodeType generateReverse(GeneratorContext generator, int keys) {
        CodeType code = new CodeType();

        // Negative counts are caught only with assertions enabled; otherwise they fall to the
        // default branch.
        assert(keys >= 0);

        // Zero or one key needs no reordering; two use a single operand-free op; three or more
        // pass the count as the operand.
        switch (keys) {
            case 0:
            case 1:
                break;
            case 2:
                code.add(new Op(this, (byte) 18));
                break;
            default:
                code.add(new Op(this, (byte) 0, keys));
                break;
        }

        return code;
    }

    /**
     * Generates subop nodes for key evaluation, reverse and evaluation itself.
     *
     * @param generator
     * @param push
     * @return
     */
    @Override
    public final CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        // This method is final, so subclasses change behaviour only through the generateKeys,
        // countReverseKeys and generateEval hooks.
        CodeType code = new CodeType();

        // Keys are generated first so they are on the stack before the eval code runs; the
        // reversed count may differ from countKeys().
        code = generateKeys(generator);
        code.add(generateReverse(generator, countReverseKeys()));
        code.add(generateEval(generator, push, ctx));

        return code;
    }

    /**
     * This method needs to be implemented to generate keys before the evaluation of sub node
     *
     * @param generator
     * @return
     */
    public abstract CodeType generateKeys(GeneratorContext generator);

    /**
     * This method needs to be implemented to generate evaluation of sub node
     *
     * @param generator
     * @param push
     * @return
     */
    public abstract CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx);

    /**
     *
     * @param id of child
     * @return keys first node chile on specific position
     */
    public KeysFirstNode getKeysFirstChild(int id) {
        Ast children = getChild(id);
        // Throws ClassCastException if the child is not a KeysFirstNode.
        return (KeysFirstNode) children;
    }

    public abstract int countKeys();
    public abstract int countReverseKeys();
}
