package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Class represents generic constant node in AST tree.
 * The only children of the node is constant value.
 * This class is abstract because the value is unknown so
 * there is no way how to create the terminal.
 */
public abstract class ConstantNode extends Ast {

    private PHPValue value = null;

    /**
     * Constructor of node with no previous origin.
     */
    public ConstantNode() {

    }

    /**
     * Constructor that initializes new node based on node previously parsed by the parser.
     * This constructor calls prepare() on the concrete type.
     * @param ast node parsed by the parser
     */
    public ConstantNode(Ast ast) {
        super(ast);
        // Runs after this class's field initializers but before any subclass's, so a subclass
        // field initializer on a field that prepare() sets would overwrite that value.
        prepare();
    }

    /**
     * Setter for value of constant. Inlined values must not
     * be referenced nodes -- only anonymous temporary values.
     *
     * @param val value of constant.
     */
    public void setValue(PHPValue val) {
        // The check runs only with assertions enabled; otherwise any value, null included, is
        // stored unchecked.
        assert val.getReferences() == 0 : "setting value of constant to named value - unexpected";
        this.value = val;
    }

    /**
     * Getter for value in the constant node.
     * @return PHPValue
     */
    public PHPValue getValue() {
        return value;
    }

    @Override
    public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
        CodeType code = new CodeType();

        if (push) {
            // The stored value travels as the op's operand; with push false nothing at all is
            // emitted.
            code.add(new Op(this, (byte) 5, value));
        }
        // if the constant was not used, generate nothing

        return code;
    }

    public abstract void prepare();
}
