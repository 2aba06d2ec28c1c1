/*
 * Builds code for a comma-separated list of array elements by joining, in order, the flat code of
 * each child that is not a comma.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * non_empty_array_pair_list : non_empty_array_pair_list COMMA non_empty_array_pair |
 * non_empty_array_pair
 */
public class Astnon_empty_array_pair_list extends Ast
{
    @Override
    public void accept (AstVisitor avisitor)
    {
        avisitor.visitAstnon_empty_array_pair_list(this);
    }

    @Override
    public CodeType generate (GeneratorContext generator, boolean push,
                              ExecutionContext ctx)
    {
        CodeType code = new CodeType();
        for (int child = 0; child < getNumChildren(); child++)
        {
            Ast childNode = getChild(child);
            // Comma terminals produce nothing. A nested list child recurses, so a left-nested list
            // a, b, c produces code for a, then b, then c, in source order.
            if (!(getChild(child) instanceof AstTerminal_T_COMMA))
            {
                assert (childNode instanceof Astnon_empty_array_pair ||
                        childNode instanceof Astnon_empty_array_pair_ref ||
                        childNode instanceof Astnon_empty_array_pair_list) : "unexpected child node: "
                        + childNode;
                // push is false because each element's code ends with its own op, as the pair
                // nodes show, instead of leaving a value for this list.
                code.addFlat(childNode.generate(generator, false, ctx));
            }
        }
        code.setTick();
        return code;
    }
}
