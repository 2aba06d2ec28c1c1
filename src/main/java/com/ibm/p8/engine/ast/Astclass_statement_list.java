/*
 * Generates code for a class's statement list by visiting its children in order, always without
 * push. Only method declarations and nested statement lists have their code flattened in. Every
 * other child contributes no code here.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astclass_statement_list extends Ast {
    
    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstclass_statement_list(this);
    }
    
    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();
        if (getNumChildren() != 0) {
            for (int i = 0; i < getNumChildren(); i++) {
                Ast child = getChild(i);
                // Nested lists recurse through this same method, so methods at any nesting depth
                // are reached.
                if (
                        child instanceof Astclass_statement_FunctionDeclaration
                        || child instanceof Astclass_statement_list
                        ) {
                    code.addFlat(child.generate(generator, false, ctx));
                }
            }
        }
        return code;
    }

}
