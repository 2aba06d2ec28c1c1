package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * A recursive list in the PHP grammar from which there is derived a node type
 * specific to if statement elseif segments.
 */
public abstract class Elseif_list extends Ast {

    /**
     * Left-recursive: earlier elseifs are emitted first. passBranch counts the code that follows
     * this block; when it is zero nothing follows, so no trailing op is added.
     */
    public CodeType generateElseIf(GeneratorContext generator, int passBranch, ExecutionContext ctx) {
        if (this.getNumChildren() == 0) {
            // An empty list ends the recursion and contributes no code.
            return new CodeType();
        } else {
            CodeType condCode = getTestNode().generate(generator, true, ctx);
            CodeType trueCode = getTrueStatementsNode().generate(generator, false, ctx);

            if (passBranch > 0) {
                trueCode.add(new Op(this, (byte) 7, passBranch));
            }

            // add branch to else if condition fails.
            condCode.add(new Op(this, (byte) 9, trueCode.size()));

            // combine code from previous elseif structures
            Elseif_list previousElseIf = getPreviousListNode();
            // Both sizes are read after their ops were added. Example: passBranch 4, cond 3, true
            // 5 hands the previous block 12.
            CodeType previousCode = previousElseIf.generateElseIf(generator, passBranch + trueCode.size() + condCode.size(), ctx);
            previousCode.addFlat(condCode);
            previousCode.addFlat(trueCode);
            previousCode.setTick();

            assert previousCode.getPushCount() == 0;
            return previousCode;
        }
    }

    /**
     * Getter for previous elseif_list grammar construct.
     *
     * @return the previous Elseif_list node
     */
    protected abstract Elseif_list getPreviousListNode();

    // for the children on grammar construct elseif_list see ast grammar spec.
    protected abstract Ast getTestNode();
    protected abstract Ast getTrueStatementsNode();

}
