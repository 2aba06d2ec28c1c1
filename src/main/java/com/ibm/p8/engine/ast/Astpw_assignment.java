/*
 * Generates stack code for assignment nodes whose children are the target at LHS, the operator
 * token at OPERATOR and the value at RHS. generateKeys emits the target's key code and then the
 * value's, and countKeys reports how many values that leaves on the stack. generateEval consumes
 * those keys, so the keys code must run before it, and its net push count is the result (one or
 * none) minus countKeys. generateEval computes the value first, then either hands it to a list
 * target, assigns it by value, or, for a compound operator, reads the target, applies the opcode
 * chosen by opcodeForTokenKind and writes the result back.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * AstNode : pw_assignment - Assignment
 */
public class Astpw_assignment extends KeysFirstNode {
    /** The Constant LHS. */
    public static final int LHS = 0;

    /** The Constant OPERATOR. */
    public static final int OPERATOR = 1;

    /** The Constant RHS. */
    public static final int RHS = 2;

    /** The Constant EXPECTED_CHILDREN. */
    public static final int EXPECTED_CHILDREN = 3;

    /** The Constant VALUE. */
    public static final boolean VALUE = false;

    /** The Constant REFERENCE. */
    public static final boolean REFERENCE = true;

    /**
     * Constructor; creates an empty node.
     */
    public Astpw_assignment() {
        super();
    }

    /**
     * Constructor; creates node from a parent; propagates settings.
     *
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment(Ast ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment(this);
    }

    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {

        final Ast rhs = getChild(RHS);
        final CodeType code;

        CodeType writeCode;
        if (getChild(LHS) instanceof Astlist_expression) {
            // With the keys-first optimization on and a KeysFirstNode value, the value's keys are
            // expected to have been emitted already by generateKeys, so only a generateReverse
            // sized by its reverse-key count and its eval part are emitted here; any other value
            // is generated whole in READING context.
            if (KeysFirstOptimization.ENABLED && (rhs instanceof KeysFirstNode)) {
                KeysFirstNode keysFirstNode = (KeysFirstNode) rhs;
                code = generateReverse(generator, keysFirstNode.countReverseKeys());
                code.add(keysFirstNode.generateEval(generator, true, ctx));
            } else {
                code = rhs.generate(generator, true, ExecutionContext.READING);
            }
            final Astlist_expression list = (Astlist_expression) getChild(LHS);
            // A list target takes the fully pushed value and does the writes itself, so the
            // operator child is never consulted on this path.
            writeCode = list.generateEval(generator, push, ctx);
            code.add(writeCode);
            code.setTick();
            return code;
        } else {

            if (KeysFirstOptimization.ENABLED && (rhs instanceof KeysFirstNode)) {
                KeysFirstNode keysFirstNode = (KeysFirstNode) rhs;
                code = generateReverse(generator, keysFirstNode.countReverseKeys());
                code.add(keysFirstNode.generateEval(generator, true, ctx));
            } else {
                code = rhs.generate(generator, true, ExecutionContext.READING);
            }
            final WritableNode lhs = getWritableChild(generator.getRuntime(), LHS);
            // The operator is identified by the token kind of the OPERATOR child, not by the
            // subclass of this node.
            final int operator = (getChild(OPERATOR)).getToken().getKind();
            // The extra one counts the value just pushed on top of the target's reverse keys, for
            // example a target with 2 reverse keys gives generateReverse(3).
            code.add(generateReverse(generator, lhs.countReverseKeys() + 1));
            // Token kind 10 takes the plain by-value write; any other kind is handled as compound
            // and must be one that opcodeForTokenKind maps, or generation stops with a FatalError.
            if (10 == operator) {
                code.add(lhs.generateAssignByValue(generator, push));
            } else {
                // The target is read with push true so its current value sits beside the computed
                // value for the binary opcode.
                code.add(lhs.generateEval(generator, true, ExecutionContext.READING_AND_PREPARING_WRITE));

                // The last op the target emitted decides how the operation and the write are
                // spliced in.
                Op lastLhs = code.get(code.size() - 1);

                // A trailing element or property read is replaced by its weak read, the operation
                // and the matching write.
                if (125 == lastLhs.getOperation()) {
                    // The trailing read is removed and its bool flag carried onto the replacement,
                    // while the final write takes the caller's push flag so the result stays on
                    // the stack only when asked for.
                    code.remove(code.size() - 1);
                    code.add(new Op(this, (byte) -125, lastLhs.getBool()));
                    code.add(new Op(this, opcodeForTokenKind(operator), false));
                    code.add(new Op(this, (byte) -124, push));
                } else if (88 == lastLhs.getOperation()) {
                    // Same splice for a trailing op 88, except the binary opcode is emitted with
                    // flag true here and false in the branch above.
                    boolean opBool = lastLhs.getBool();
                    code.remove(code.size() - 1);
                    code.add(new Op(this, (byte) -114, opBool));
                    code.add(new Op(this, opcodeForTokenKind(operator), true));
                    code.add(new Op(this, (byte) -115, push));
                } else {
                    // For any other target the binary opcode is appended directly, and op 47 is
                    // added only when push is false, matching what the sibling generators add in
                    // that case.
                    code.add(new Op(this, opcodeForTokenKind(operator), true));
                    if (!push) {
                        code.add(new Op(this, (byte) 47));
                    }
                }
            }
            code.setTick();
        }
        // Evaluation consumes the keys pushed earlier, so with push true and 2 keys the expected
        // count is 1 - 2 = -1.
        assert (code.getPushCount() == ((push ? 1 : 0) - countKeys()))
        : code + " : " + code.getPushCount() + " : "
                + ((push ? 1 : 0) - countKeys());
        return code;
    }

    /**
     * Maps a compound assignment token kind to the opcode of its binary operation.
     */
    private byte opcodeForTokenKind(int tokenKind) {
        // Eleven token kinds, 12 through 22, are accepted, for example kind 12 yields opcode 19;
        // any other kind logs at SEVERE when that level is loggable and then throws FatalError.
        switch (tokenKind) {
        case 12: {
            return 19;
        }
        case 13: {
            return 20;
        }
        case 14: {
            return 22;
        }
        case 15: {
            return 23;
        }
        case 16: {
            return 36;
        }
        case 17: {
            return 21;
        }
        case 18: {
            return 30;
        }
        case 19: {
            return 32;
        }
        case 20: {
            return 35;
        }
        case 21: {
            return 33;
        }
        case 22: {
            return 34;
        }
        default: {
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                Object[] inserts = { this, Integer.valueOf(OPERATOR), getChild(OPERATOR) };
                LOGGER.log(P8Level.SEVERE, "3076", inserts);
            }
            throw new FatalError("Unsupported assignment operator: " + getChild(OPERATOR).getToken().toString());
        }

        }

    }

    /**
     * Returns whether or not the given rhs {@link Ast} may
     * omit its keys components without altering behaviour.
     *
     * @param rhs the {@link Ast} child
     * @return whether safe to omit its keys portion
     */
    private boolean rhsValidWithoutKeys(Ast rhs) {
        if (rhs instanceof Ast) {
            return true;
        }
        return false;
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator) {

        final Ast rhs = getChild(RHS);
        final Ast lhsAst;
        if (getChild(LHS) instanceof Astlist_expression) {
            lhsAst = getChild(LHS);
        } else {
            lhsAst = getWritableChild(generator.getRuntime(), LHS);
        }
        final KeysFirstNode lhs = getKeysFirstChild(LHS);

        // Target keys come first and value keys after them, the same two parts that countKeys adds
        // up.
        final CodeType code = lhs.generateKeys(generator);

        if (rhs instanceof KeysFirstNode) {
            CodeType rhsKeysCode = ((KeysFirstNode) rhs).generateKeys(generator);
            code.add(rhsKeysCode);
        } else {
            assert rhsValidWithoutKeys(rhs) : "lhs is not a KeysFirstNode its a :" + lhs;
        }
        // The keys code must push exactly countKeys values, since generateEval's assertion assumes
        // that many are consumed.
        assert (code.getPushCount() == countKeys()) : "code:" + code + "push "
                + code.getPushCount() + " keys: " + countKeys();
        return code;
    }

    @Override
    public int countKeys() {
        // The target must be a KeysFirstNode; a value that is not one adds nothing, so a target
        // with 1 key and a KeysFirstNode value with 2 keys give 3.
        final Ast lhs = getChild(LHS);
        assert (lhs instanceof KeysFirstNode);
        int keys = ((KeysFirstNode) lhs).countKeys();
        final Ast rhs = getChild(RHS);
        if (rhs instanceof KeysFirstNode) {
            keys += ((KeysFirstNode) rhs).countKeys();
        }
        return keys;
    }

    @Override
    public int countReverseKeys() {
        // the left hand sides keys must be pushed onto the stack before the rhs
        // keys.
        return 0;
    }

    @Override
    public Referability isReferableNode() {
        return Referability.UNKNOWN;
    }
}
