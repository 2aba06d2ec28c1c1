/*
 * Constant node that, in prepare, walks up its ancestors to build a name: a plain function's name,
 * a class name, Class::method inside a method, or an empty string when neither kind of declaration
 * encloses it.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_METHOD_C extends ConstantNode {

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstTerminal_T_METHOD_C(this);
    }

    @Override
    public void prepare() {

        String methodName = null;
        String className = null;

        Ast node = this;
        // The walk stops at the first function or class declaration; a method statement met
        // earlier on the way only records its name.
        while ((node = node.getParent()) != null) {
            if (node instanceof Astclass_statement) {
                if (node.getChild(1) instanceof AstTerminal_T_FUNCTION) {
                    methodName = node.getChild(3).getToken().toString();
                }
            }
            if (node instanceof Astunticked_function_declaration_statement) {
                String functionName = ((Astunticked_function_declaration_statement) node).getFunctionName();
                setValue(PHPValue.createString(functionName));
                return;
            }
            if (node instanceof Astunticked_class_declaration_statement) {
                className = ((Astunticked_class_declaration_statement) node).getClassName();
                // For example, method bar inside class Foo gives Foo::bar, while a node directly
                // in class Foo gives Foo.
                if (methodName == null) {
                    setValue(PHPValue.createString(className));
                } else {
                    setValue(PHPValue.createString(className + "::" + methodName));
                }
                return;
            }
        }

        setValue(PHPValue.createString(""));
    }
}
