/*
 * Gathers per-parameter data for one user-declared invocable while a visitor walks its parameter
 * list. Each parameter_declaration visit reads an optional hint token from child 0, picks the
 * variable name, by-reference flag and default-value node from positions fixed by the child count,
 * checks hinted defaults, compiles any default into code and appends a
 * UserSpaceInvocableParamInfo. Entries keep visiting order, and the hint and 'this' flags cover
 * every visited parameter. Callers read the getters after the visit ends; the list and flags are
 * never cleared, so each declaration needs a new instance.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.PreOrderVisitor;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.UserSpaceInvocableParamInfo;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 *
 * A visitor class prepared to gather information about parameters
 * in the method signature encountered
 */
public class InvocableDeclarationParamVisitor extends PreOrderVisitor implements
        AstVisitor {

    private static final Logger LOGGER = P8LogManager
            ._instance
            .getLogger(P8Component.Interpreter);

    private RuntimeInterpreter runtime;

    /**
     * Set once any parameter carries a hint token of kind 7 or 34 and never reset afterwards.
     */
    private boolean hasHints = false;

    private static final int INITIAL_CAPACITY = 8;

    /**
     * Holds one entry per visited parameter declaration, in the order visited.
     */
    private ArrayList<UserSpaceInvocableParamInfo> parameterInfo =
            new ArrayList<UserSpaceInvocableParamInfo>(INITIAL_CAPACITY);

    /**
     * Flag to remember if the name 'this' was used in as a name of any parameter.
     * If so, then the name cannot be used in $this lookup at all and the method needs to be marked appropriately.
     */
    private boolean thisUsedAsParamName;

    /**
     * Left empty because parameter declarations do their own work in
     * visitAstparameter_declaration.
     */
    @Override
    protected void preVisit(Ast ast) {

    }

    public InvocableDeclarationParamVisitor(RuntimeInterpreter inruntime) {
        super();

        runtime = inruntime;
    }

    @Override
    protected void postVisit(Ast ast) {
        // not needed
    }


    @Override
    public void visitAstparameter_declaration(Astparameter_declaration node) {
        String hintName = null;
        boolean isHinted = false;
        Ast defaultValueNode = null;
        CodeNode defaultValueCode = null;

        // Child 0 is the hint slot; a null token there means the parameter has no hint.
        Token hintToken =
                ((Ast) node.getChild(0)).getToken();
        if (hintToken != null) {
            // Kind 7 keeps the token text as the hint name, while kind 34 marks the parameter
            // hinted with a null name.
            if (hintToken.getKind() == 7) {
                hintName = hintToken.toString();
                isHinted = true;
                this.hasHints = true;
            } else if (hintToken.getKind() == 34) {
                isHinted = true;
                this.hasHints = true;
            }
        }

        String name;
        boolean isRef;
        AstTerminal_T_VARIABLE nameNode;
        GeneratorContext generator;
        // The child count fixes the layout: one extra child before the variable sets by-reference,
        // and counts 4 and 5 add a default as the last child. For example, 5 children give the
        // variable at index 2, the default at index 4 and isRef true.
        switch (node.getNumChildren()) {
        case 2:
            nameNode = (AstTerminal_T_VARIABLE)node.getChild(1);
            name = nameNode.getVariableName();
            isRef = false;
            break;
        case 3:
            nameNode = (AstTerminal_T_VARIABLE)node.getChild(2);
            name = nameNode.getVariableName();
            isRef = true;
            break;
        case 4:
            defaultValueNode = node.getChild(3);
            nameNode = (AstTerminal_T_VARIABLE)node.getChild(1);
            name = nameNode.getVariableName();
            isRef = false;
            if (isHinted) {
                checkHintedDefaultValue(defaultValueNode, hintToken);
            }
            // generate code for evaluation of default value, if it is there
            generator = new GeneratorContext(runtime, new ArrayList<>());
            defaultValueCode = generator.generate(defaultValueNode);
            break;
        case 5:
            defaultValueNode = node.getChild(4);
            nameNode = (AstTerminal_T_VARIABLE)node.getChild(2);
            name = nameNode.getVariableName();
            isRef = true;
            if (isHinted) {
                checkHintedDefaultValue(defaultValueNode, hintToken);
            }
            // generate code for evaluation of default value, if it is there
            generator = new GeneratorContext(runtime, new ArrayList<>());
            defaultValueCode = generator.generate(defaultValueNode);
            break;
        // Any other child count is logged when SEVERE is enabled and then aborts with a
        // FatalError.
        default:
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                Object[] inserts = new Object[] { node,
                                                  node.getNumChildren() };
                LOGGER.log(P8Level.SEVERE, "3021", inserts);
            }
            throw new FatalError("unexpected number of children in node "
                    + node);
        }

        // Only an exact match on the returned variable name sets the flag.
        if (name.equals("this")){
            thisUsedAsParamName = true;
        }

        UserSpaceInvocableParamInfo paramInfo = new UserSpaceInvocableParamInfo(name, hintName, isHinted, isRef, defaultValueCode);

        parameterInfo.add(paramInfo);
    }

    /**
     * For kind 7 only a null literal default is accepted; for kind 34 a static array declaration
     * or null is; anything else raises a pre-execution error at the default's file and line.
     */
    private void checkHintedDefaultValue(Ast defaultValueNode, Token hintToken) {
        if (hintToken.getKind() == 7) {
            if (!(defaultValueNode instanceof AstTerminal_T_NULL)) {
                runtime.raisePreExecError(64, "Parser.BadClassHintDefaultValue", null, defaultValueNode.getFileName(), defaultValueNode.getLineNumber());
            }
        } else if (hintToken.getKind() == 34) {
            if (!defaultValueNode.isStaticArrayDeclaration() && !(defaultValueNode instanceof AstTerminal_T_NULL)) {
                runtime.raisePreExecError(64, "Parser.BadArrayHintDefaultValue", null, defaultValueNode.getFileName(), defaultValueNode.getLineNumber());
            }
        }
    }

    /**
     * Returns the live list, so later visits change what the caller already holds.
     */
    public ArrayList<UserSpaceInvocableParamInfo> getParameterInfoList() {
        return this.parameterInfo;
    }

    /**
     * Checks whether any of the parameters uses a type hint for the parameter value.
     *
     * @return true if any parameter is hinted
     */
    boolean hasHints() {
        return this.hasHints;
    }

    public boolean thisUsedAsParamName() {
        return this.thisUsedAsParamName;
    }
}
