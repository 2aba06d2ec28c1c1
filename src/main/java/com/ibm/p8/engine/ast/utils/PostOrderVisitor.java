package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.VisitorBase;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * <p>
 * There is nothing intrinsic to a Visitor that says in what order the Ast's should be
 * visited. A consequence is that the 'visit order' can be implemented almost anywhere - for
 * example, in the Ast classes. However for some tasks, this approach can be useful when an
 * external entity can navigate the Ast from within a single, independent, location.
 * 
 * <p>
 * The PostOrderVisitor simply calls the accept method passing themselves as the argument.
 * The order in which children are visited is based on the grammar definition. The left most
 * child (index = 0) is visited first; the right most child is visited last.
 * <p>
 * This class pre-supposes the tree as been built correctly - maybe by a client that calls
 * the operations provided by the Node interfaces. The class simply accepts the root node.
 */
public abstract class PostOrderVisitor extends VisitorBase implements AstVisitor {

    /**
     * Visit an Ast by walking the tree in post order. The visitations are deferred to the
     * methods in the implementing class(es).
     * 
     * @param ast
     *            - Ast node to visit - is always the root node in this implementation
     */
    public void visit(Ast ast) {
        // The walk covers the given node and its whole subtree.
        postOrderWalk(ast);
    }


    /**
     * Implemented by derived classes to AST navigation.
     * 
     * @param ast
     */
    protected abstract void preVisit(Ast ast);


    /**
     * Implemented by derived classes to AST navigation.
     * 
     * @param ast
     */
    protected abstract void postVisit(Ast ast);


    /**
     * Implements the essential post order walk logic.
     * 
     * @param ast
     */
    protected void postOrderWalk(Ast ast) {

        // preVisit runs on entry, then the children, then the node's own accept, then postVisit.
        // Derived classes get enter and exit hooks around a post-order visit.
        preVisit(ast);

        // if not a leaf node
        if (ast.getNumChildren() != 0) {
            // iterate through the children
            for (int i = 0; i < ast.getNumChildren(); i++) {
                // Children are walked left to right by index. The child count is re-read on each
                // pass.
                postOrderWalk(ast.getChild(i)); // post Order traversal on children
            }
        }

        // visit the node itself
        ast.accept(this);

        postVisit(ast);
    }

}
