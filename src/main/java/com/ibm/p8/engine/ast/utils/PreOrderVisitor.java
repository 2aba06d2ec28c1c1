package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.VisitorBase;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * There is nothing intrinsic to a Visitor that says in what order the Ast's should be
 * visited. A consequence is that the 'visit order' can be implemented almost anywhere - for
 * example, in the Ast classes. However for some tasks, this approach can be useful when an
 * external entity can navigate the Ast from within a single, independent, location.
 * 
 * <p>
 * The PreOrderVisitor simply calls the accept method passing themselves as the argument.
 * The order in which children are visited is based on the grammar definition. The left most
 * child (index = 0) is visited first; the right most child is visited last.
 * <p>
 * This class pre-supposes the tree as been built correctly - maybe by a client that calls
 * the operations provided by the Node interfaces. The class simply accepts the root node.
 */
public abstract class PreOrderVisitor extends VisitorBase implements AstVisitor {

    /**
     * Visit an Ast by walking the tree in Pre order. The visitations are deferred to the
     * methods in the implementing class(es).
     * 
     * @param ast
     *            - Ast node to visit - is always the root node in this implementation
     */
    public void visit(Ast ast) {
        // The walk covers the given node and its whole subtree.
        preOrderWalk(ast);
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
     * Implements the essential preorder walk logic. The node is visited before its
     * children.
     */
    protected void preOrderWalk(Ast ast) {

        // preVisit, then the node's accept, then its children, then postVisit. Subclasses that
        // track open declarations rely on a parent being accepted before its children.
        preVisit(ast);

        // visit the node itself first
        ast.accept(this);

        // if not a leaf node
        if (ast.getNumChildren() != 0) {
            // iterate through the children
            for (int i = 0; i < ast.getNumChildren(); i++) {
                // Children are walked left to right by index, so modifiers and names are seen
                // before later siblings.
                preOrderWalk(ast.getChild(i)); // pre Order traversal on children
            }
        }

        postVisit(ast);
    }

}
