/*
 * Builds code for two catch clauses by generating the left child and then the right child as
 * AstCatch. Both receive the same catchDone list, and their code is joined in that order.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;

public class Astnon_empty_additional_catches extends Ast implements AstCatch
{
    public static final int LHS          = 0;
    public static final int RHS          = 1;
    public static final int EXPECTED_NUM_CHILDREN = 2;

    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_additional_catches(this);
    }

    public CodeType generate (GeneratorContext generator, ArrayList<Op> catchDone)
    {
        // Exactly two children are expected, and both must implement AstCatch, or the casts below
        // throw ClassCastException.
        assert getNumChildren() == EXPECTED_NUM_CHILDREN;
        CodeType code = new CodeType();
        code.add(((AstCatch)getChild(LHS)).generate(generator, catchDone));
        code.add(((AstCatch)getChild(RHS)).generate(generator, catchDone));
        code.setTick();
        return code;
    }
}
