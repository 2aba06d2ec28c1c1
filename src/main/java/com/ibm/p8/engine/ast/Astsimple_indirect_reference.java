/*
 * Resolves variable-variable names by counting levels of indirection through nested nodes of this
 * type. A one-child node is one level. A two-child node nests another node of this type at child 0
 * and adds one level. Names are resolved either at once against the runtime's locals or by
 * emitting one op per extra level.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

/**
 * This class generates code for ${...} or $...
 */
public class Astsimple_indirect_reference extends Ast
{
    
    private static final int LHS = 0;
    
    private static final int TERMINATOR_NUM_CHILDREN = 1;
    
    private static final int LIST_NUM_CHILDREN = 2;
    
    public Astsimple_indirect_reference()
    {
        super();
    }

    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstsimple_indirect_reference(this);
    }
    
    /**
     * Resolves the name at once. The given value's string is the first name, and each extra level
     * replaces it with the string held by the local variable of that name. Example: with two
     * levels and value "x", where local x holds "y", the result is "y".
     */
    public String getIndirectName(RuntimeInterpreter runtime, ExecutionContext ctx, PHPValue value)
    {
        int levelsOfIndirection = this.getLevelsOfIndirection();
        assert(levelsOfIndirection > 0);
        String name = value.getJavaString();
        while (levelsOfIndirection-- > 1)
        {
            value = runtime.getLocals().get(name);
            name = value.getJavaString();
        }
        return name;
    }
    
    /**
     * Emits one op 79 per level beyond the first, mirroring the loop in getIndirectName. A single
     * level gives empty code, and three levels give two ops.
     */
    public CodeType generateIndirectName(GeneratorContext generator)
    {

        int levelsOfIndirection = this.getLevelsOfIndirection();
        assert(levelsOfIndirection > 0);
        CodeType code = new CodeType();
        while (levelsOfIndirection-- > 1)
        {
            code.add(new Op(this, (byte) 79));
        }
        return code;
    }
    
    /**
     * Counts the levels of indirection recursively.
     * @return the number of levels of indirection
     */
    private int getLevelsOfIndirection()
    {
        int result;
        switch (this.getNumChildren())
        {
        case TERMINATOR_NUM_CHILDREN:
            result = 1;
            break;
            
        case LIST_NUM_CHILDREN:
            {
                // The cast assumes a two-child node nests this type at child 0; any other type
                // there throws ClassCastException.
                Astsimple_indirect_reference list = (Astsimple_indirect_reference) this.getChild(LHS);
                result = list.getLevelsOfIndirection() + 1;
            }
            break;
            
        default:
            // Any other child count is logged as message 3035 when SEVERE logging is on, and then
            // ends generation with a FatalError.
            if (LOGGER.isLoggable(P8Level.SEVERE))
            {
                Object [] inserts = { this };
                LOGGER.log(P8Level.SEVERE, "3035", inserts);
            }
            throw new FatalError("Unexpected number of children in " + this);
        }

        return result;
    }
}
