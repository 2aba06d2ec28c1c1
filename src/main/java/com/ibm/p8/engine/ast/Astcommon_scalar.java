package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * Note: when parse tree is converted to AST, childless nodes are dropped.
 * Therefore there is not a guarantied number of children.
 * Also in "number" case, the Sign holding an anonymous childess node (e.g. "-" or "+"),
 * may have no children at all, which complicates code
 */
public class Astcommon_scalar extends Ast {
    private static final int UNSIGNED_CONST_EXPECTED_CHILDREN = 1;
    private static final int UNSIGNED_CONST = 0;

    private static final int SIGNED_CONST_EXPECTED_CHILDREN = 2;
    private static final int SIGN = 0;
    private static final int SIGNED_CONST = 1;

    static private final int NONE = 0;
    static private final int PLUSMINUS = 0;
    static private final int NUMPLUSMINUS = 1;

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstcommon_scalar(this);
    }

    @Override
    public CodeType generate(GeneratorContext generator,
      boolean push,
      ExecutionContext ctx) {
        CodeType code = new CodeType();
        // One child is an unsigned constant, two children are a sign and a constant, and any other
        // count is fatal.
        switch (getNumChildren()) {
            case UNSIGNED_CONST_EXPECTED_CHILDREN:
                code = getChild(UNSIGNED_CONST).generate(generator, push, ctx);
                break;
            case SIGNED_CONST_EXPECTED_CHILDREN:
                Ast node =  getChild(SIGN);

                // this solve the hole caused by converting Ast to AST by
                // making the following code work both for stripped
                // and normal cases
                if (node.getToken() == null) {
                    // Note: sign can be anonymous, therefore no token is found,
                    // but number of children can show the sign value
                    switch (node.getNumChildren()) {
                        case NONE:
                            // no sign: generate the constant alone
                            code = getChild(SIGNED_CONST).generate(generator, push, ctx);
                            // Only this no-sign path sets a tick, and it returns early, skipping
                            // the sign switch below.
                            code.setTick();
                            return code;
                        // With exactly one child, the sign node's token kind is taken from that
                        // child.
                        case 1: // dropped sign child: deduce sign type by it's type
                            node =  node.getChild(0);
                            break;
                        default:
                            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                                Object[] inserts = new Object[] { node, node.getNumChildren() };
                                LOGGER
                                        .log(
                                          P8Level.SEVERE,
                                          "3005",
                                          inserts
                                        );
                            }
                            // Thrown whether or not logging is enabled; the log call only adds
                            // detail.
                            throw new FatalError("Unexpected number of children: "
                              + node.getNumChildren() + " in " + node);
                    }
                }
                // Kind 3 appends an op after the constant and kind 2 emits the constant alone,
                // e.g. -5 gives code for 5 plus that op; any other kind is fatal.
                switch (node.getToken().getKind()) {
                    case 3: // minus
                        code.add(getChild(SIGNED_CONST).generate(generator, push, ctx));
                        code.add(new Op(this, (byte) 42));
                        break;
                    case 2: // plus
                        code.add(getChild(SIGNED_CONST).generate(generator, push, ctx));
                        break;
                    default:
                        if (LOGGER.isLoggable(P8Level.SEVERE)) {
                            Object[] inserts = new Object[] { this, 0, getChild(0) };
                            LOGGER.log(
                              P8Level.SEVERE,
                              "3006",
                              inserts
                            );
                        }
                        throw new FatalError("Unexpected child node: " + getChild(0));
                }
                break;
            // Counts other than one or two children cannot be mapped to a constant, so generation
            // stops here.
            default:
                if (LOGGER.isLoggable(P8Level.SEVERE)) {
                    Object[] inserts = new Object[] { this, getNumChildren() };
                    LOGGER
                            .log(P8Level.SEVERE, "3065",
                              inserts);
                }
                throw new FatalError("Unexpected number of children: " + getNumChildren() + " in "
                  + this);
        }
        return code;
    }
}
