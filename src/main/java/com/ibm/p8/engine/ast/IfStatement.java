package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * The node class IfStatementNode represents conditional statement in PHP code.
 * There is no difference between various forms of the statement.
 */
public abstract class IfStatement extends Ast
{
    public IfStatement(Ast generic) {
        super(generic);
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType condCode    = getTestNode().generate(generator, true, ctx);
        CodeType trueCode    = getTrueStatementsNode().generate(generator, false, ctx);
        // The else code is generated before the elseif chain because its size seeds the chain's
        // passBranch.
        CodeType elseCode    = getElseNode().generate(generator, false, ctx);
        CodeType elseIfCode  = getElseifListNode().generateElseIf(generator, elseCode.size(), ctx);

        // With no elseif or else code after it, the true block needs no trailing op.
        if (elseIfCode.size() + elseCode.size() > 0) {
            // add branch over remaining if-blocks after the positive branch code is executed.
            trueCode.add(new Op(this, (byte) 7, elseIfCode.size() + elseCode.size()));
        }

        // add branch to elsif if condition does not hold.
        condCode.add(new Op(this, (byte) 9, trueCode.size()));

        // The final layout is condition, true block, elseifs, else; the operands computed above
        // assume exactly this order.
        condCode.addFlat(trueCode);
        condCode.addFlat(elseIfCode);
        condCode.addFlat(elseCode);

        assert condCode.getPushCount() == 0;
        return condCode;
    }

    // for the children on grammar construct optional_bracket see ast grammar spec.
    protected abstract Ast getTestNode();
    protected abstract Ast getTrueStatementsNode();
    protected abstract Elseif_list getElseifListNode();
    protected abstract Ast getElseNode();
}
