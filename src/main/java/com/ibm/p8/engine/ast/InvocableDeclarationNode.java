package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * A common base class a node type that declares an invocable in the user code: Function, Method, Closure
 *
 */
public abstract class InvocableDeclarationNode extends Ast {

    /**
     * Stays null until prepare() runs; each later prepare() call replaces it.
     */
    private UserSpaceInvocable userSpaceInvocable;

    /**
     * Constructor of node with no previous origin.
     */
    public InvocableDeclarationNode() {
    }

    /**
     * Constructor that initializes new node based on node previously parsed by the parser.
     *
     * @param ast node parsed by the parser.
     */
    public InvocableDeclarationNode(Ast ast) {
        super(ast);
    }

    /**
     * Returns null before prepare() has been called.
     */
    public UserSpaceInvocable getUserSpaceInvocable() {
        return userSpaceInvocable;
    }

    /**
     * This method prepares the information on the named invocable (function/method/closure) declared in the AST node to be used
     * during gencode() method invocations.
     *
     * @param runtime the runtime interpreter
     */
    public void prepare(RuntimeInterpreter runtime) {
        // Checked only with assertions enabled; otherwise a wrong child count reaches the visitor
        // unchecked.
        assert (getNumChildren() == getNumExpectedChildren());
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = new Object[] { this.getFunctionName() };
                LOGGER.log(P8Level.DEBUG, "3050", inserts);
        }

        // loop to gather information about the parameters of this invocable

        InvocableDeclarationParamVisitor paramVisitor = new InvocableDeclarationParamVisitor(runtime);
        // Only the parameter list subtree is walked; the gathered results are read back after the
        // visit.
        paramVisitor.visit(getParamListNode());

        userSpaceInvocable = new UserSpaceInvocable(this, paramVisitor.getParameterInfoList(), paramVisitor.hasHints());
        // The 'this' flag is not a constructor argument, so it is applied separately after
        // construction.
        userSpaceInvocable.setThisUsedAsParamName(paramVisitor.thisUsedAsParamName());
    }

    protected abstract int getNumExpectedChildren();

    /**
     * Returns name of function.
     *
     * @return name of the function declared
     */
    public abstract String getFunctionName();

    /**
     * Getter for "return by referecne" status.
     *
     * @return true, if function return is returned by referecne,
     *         false -- returning by value is set.
     */
    public abstract boolean isReturnByReference();

    /**
     * Gets line number of last line used for this invocable's body.
     *
     * @return The value of the line.
     */
    public abstract int getEndLineNumber();

    // for the children of construct: function_declaration_statement see ast grammar spec.
    protected abstract Ast getParamListNode();
}
