package com.ibm.p8.engine.ast;

/**
 * The interface class Visitable supports visitors of the Abstract Syntax Tree.
 * It has to be implemented by all real constructor Abstract Syntax Tree classes declared in package com.ibm.p8.engine.ast.
 * It is not implemented by the Abstract Syntax Tree class hirarchy root -- class Ast.
 *
 */
public interface Visitable {

    /**
     * Ast itself does not implement this, so a plain Ast reference must be cast before accept.
     */
    public void accept(AstVisitor visitor);
}
