/*
 * Constant node that, in prepare, walks up its parent chain to the nearest enclosing method or
 * function declaration and stores that name as a PHP string, or an empty string when none is
 * found.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_FUNC_C extends ConstantNode {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_FUNC_C(this);
    }

    @Override
    public void prepare() {

        Ast node = this;
        // The first matching ancestor wins, so the innermost enclosing declaration supplies the
        // name.
        while ((node = node.getParent()) != null) {
            if (node instanceof Astclass_statement) {
                // A class statement whose child 1 is a function terminal is a method; its name
                // token sits at child 3. Other class statements are passed over.
                if (node.getChild(1) instanceof AstTerminal_T_FUNCTION) {
                    String name = node.getChild(3).getToken().toString();
                    setValue(PHPValue.createString(name));
                    return;
                }
            }
            if (node instanceof Astunticked_function_declaration_statement) {
                String name = ((Astunticked_function_declaration_statement) node).getFunctionName();
                setValue(PHPValue.createString(name));
                return;
            }
        }

        setValue(PHPValue.createString(""));
    }
}
