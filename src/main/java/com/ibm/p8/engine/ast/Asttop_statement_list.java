/*
 * Generates each child in order with push false, so no statement leaves a value behind. The pieces
 * are flattened into one CodeType, and a list with no children gives empty code.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Asttop_statement_list extends Ast {

    @Override
    public void accept(final AstVisitor visitor) {
        visitor.visitAsttop_statement_list(this);
    }

    @Override
    public CodeType generate(final GeneratorContext generator, final boolean push, final ExecutionContext ctx) {

        CodeType code = new CodeType();
        if(this.getNumChildren() != 0) {
            for (int i=0; i<this.getNumChildren(); i++) {
            	Ast child = this.getChild(i);
                code.addFlat(child.generate(generator, false, ctx));
            }
        }

        return code;
    }

}
