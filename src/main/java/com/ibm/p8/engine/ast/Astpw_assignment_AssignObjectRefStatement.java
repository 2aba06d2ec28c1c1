/*
 * Generates code that builds a new object and assigns it to the target by reference, using child
 * slots 4 for the class name and 5 for the constructor arguments out of 6. generateKeys emits the
 * target's keys and then the class name's keys when the class name is a KeysFirstNode.
 * generateEval raises a pre-execution error with code 2048, builds the constructor call block,
 * places it after the class name value and op 69, then reverses the target keys and assigns by
 * reference.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_assignment_AssignObjectRefStatement extends Astpw_assignment {
    /** The Constant CLASS_NAME. */
    public static final int CLASS_NAME = 4;
    /** The Constant CONSTRUCTOR_ARGS. */
    public static final int CONSTRUCTOR_ARGS = 5;
    /** The Constant NUM_CHILDREN. */
    public static final int NUM_CHILDREN = 6;

    /**
     * Constructor; creates node from a parent; propagates settings.
     * @param ast likely input ast from a parser; <i>the template to use for creation</i>
     */
    public Astpw_assignment_AssignObjectRefStatement(Astpw_assignment ast) {
        super(ast);
    }

    @Override
    public void accept(AstVisitor visitor) {
        visitor.visitAstpw_assignment_AssignObjectRefStatement(this);
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator) {
        assert (getNumChildren() == NUM_CHILDREN);
        final WritableNode lhs;
        final CodeType code;

        lhs = getWritableChild(generator.getRuntime(), LHS);
        code = lhs.generateKeys(generator);
        final Ast classNameNode = getChild(CLASS_NAME);
        if (classNameNode instanceof KeysFirstNode) {
            code.add(((KeysFirstNode) classNameNode).generateKeys(generator));
        }
        return code;
    }

    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        assert (getNumChildren() == NUM_CHILDREN);
        // This is raised each time eval code is generated for the node, before any code is built.
        generator.getRuntime().raisePreExecError(2048, "Object.ReferenceAllocation", null,
                getFileName(), getLineNumber());
        final WritableNode lhs = getWritableChild(generator.getRuntime(), LHS);
        final CodeType constructor;
        final Astfunction_call_parameter_list paramList = ((Astctor_arguments) getChild(CONSTRUCTOR_ARGS))
                .getParameterList();
        // Without a parameter list the constructor block starts empty, so op 76 is given a push
        // count of zero.
        if (paramList != null) {
            constructor = paramList.generate(generator);
        } else {
            constructor = new CodeType();
        }
        // The operand is read before op 76 is added, so it equals the number of values the
        // arguments push, for example 2 for two simple arguments.
        constructor.add(new Op(this, (byte) 76, constructor.getPushCount() , true));
        constructor.add(new Op(this, (byte) 47));

        final CodeType code = getChild(CLASS_NAME).generate(generator, true, ctx);
        // Op 69 carries the constructor block's length and sits directly before that block, so the
        // two must stay adjacent.
        code.add(new Op(this, (byte) 69, constructor.size()));
        code.add(constructor);
        // Class name plus constructor block must leave exactly one value, which is what the +1
        // below reverses along with the target's keys.
        assert (code.getPushCount() == 1) : code;
        code.add(generateReverse(generator, lhs.countReverseKeys() + 1));
        code.add(lhs.generateAssignByRef(generator, push));
        return code;
    }

}
