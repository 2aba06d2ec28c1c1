/*
 * Generates code for an assignment by reference, whose children are the target at 0, an ampersand
 * token at 2 and the value at 3, so this class's RHS constant hides the parent's value of 2 inside
 * its own methods. generateKeys emits the target's keys and then the value's keys when the value
 * is a KeysFirstNode. generateEval produces the value in PREPARING_WRITE context rather than
 * READING, then reverses the target's keys plus the value and calls generateAssignByRef.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * The assignment to a reference.
 */
public class Astpw_assignment_AssignRefStatement extends Astpw_assignment {
    /** The Constant AMPERSAND. */
    public static final int AMPERSAND = 2;
    /** The Constant RHS. */
    public static final int RHS = 3;
    /** The Constant NUM_CHILDREN. */
    public static final int NUM_CHILDREN = 4;

    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignRefStatement(Astpw_assignment ast) {
        super(ast);
        // Construction fails the assertion unless slot 2 holds the ampersand terminal.
        assert getChild(AMPERSAND) instanceof AstTerminal_T_AMPERSAND;
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignRefStatement(this);
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator) {
        assert (getNumChildren() == NUM_CHILDREN);
        final WritableNode lhs;
        final KeysFirstNode last;
        final CodeType code;

        lhs = getWritableChild(generator.getRuntime(), LHS);
        code = lhs.generateKeys(generator);
        final Ast rhs = getChild(RHS);
        if (rhs instanceof KeysFirstNode) {
            last = (KeysFirstNode) rhs;
            code.add(last.generateKeys(generator));
        }
        return code;
    }

    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        assert (getNumChildren() == NUM_CHILDREN);
        final Ast rhs = getChild(RHS);
        final KeysFirstNode last;
        final WritableNode lhs = getWritableChild(generator.getRuntime(), LHS);
        final CodeType code;

        // The keys-first path emits only the value's reverse step and eval part, relying on its
        // keys having been emitted by generateKeys.
        if (KeysFirstOptimization.ENABLED && (rhs instanceof KeysFirstNode)) {
            last = (KeysFirstNode) rhs;
            code = generateReverse(generator,last.countReverseKeys());
            code.add(last.generateEval(generator, true, ExecutionContext.PREPARING_WRITE));
        } else {
            code = rhs.generate(generator, true, ExecutionContext.PREPARING_WRITE);
        }
        // The added one accounts for the value pushed above, on top of the target's reverse keys.
        code.add(generateReverse(generator, lhs.countReverseKeys() + 1));
        code.add(lhs.generateAssignByRef(generator, push));
        return code;
    }
}
