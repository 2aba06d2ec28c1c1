/*
 * Generates code for an indexed variable reference such as $a[] within the indexable framework
 * inherited from Astabstract_indexable. Child 0 is either another such reference, handled
 * recursively through the inherited indexed helpers, or a base variable of one of three shapes.
 * With no scope class name the base is evaluated normally; otherwise its name is emitted and op 93
 * resolves it against the scope class. The public count, generate and assign methods all delegate
 * to the inherited indexed helpers, passing null as the scope class unless one is given.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Astreference_variable extends Astabstract_indexable
{
	/**
	 * Index of the one child examined here: either a nested reference or the base variable.
	 */
	private static final int VARIABLE = 0;
	
    @Override
    public void accept(AstVisitor avisitor)
    {
        avisitor.visitAstreference_variable(this);
    }

    /**
     * Must agree case by case with generateIndexableKeys. A nested reference contributes its own
     * indexed keys. A base variable with a scope class contributes one, for its name. With no
     * scope class the count is zero, matching the empty code emitted there.
     */
    @Override
    public int countIndexableKeys(String scopeClassName)
    {
        int keys = 0;

        Ast memberNode = this.getChild(VARIABLE);
        if (memberNode instanceof Astreference_variable)
        {
            // The nested check comes before the scope test, so a nested reference contributes its
            // keys even when scopeClassName is null.
            keys = ((Astreference_variable) memberNode).countIndexedKeys();
        }
        else if (scopeClassName == null)
        {
        	return 0;
        }
        else if (memberNode instanceof AstTerminal_T_VARIABLE)
        {
            // The case: $a[]
            keys++;
        }
        else if (memberNode instanceof Astcompound_variable)
        {
            // The case: ${'a'}[]
            keys++;
        }
        else if (memberNode instanceof Astvariable_without_objects_IndirectReference)
        {
            // The case: $$a[]
            keys++;
        }
        else
        {
            assert(false);
        }

        return keys;
    }

    /**
     * Emits the code counted by countIndexableKeys: the nested reference's indexed keys, nothing
     * when there is no scope class, or the base variable's name for resolution in the scope class.
     */
    @Override
    protected CodeType generateIndexableKeys(GeneratorContext generator, String scopeClassName)
    {
        CodeType code;

        Ast memberNode = this.getChild(VARIABLE);
        if (memberNode instanceof Astreference_variable)
        {
            code = ((Astreference_variable) memberNode).generateIndexedKeys(generator);
        }
        else if (scopeClassName == null)
        {
        	return new CodeType();
        }
        else
        {
            code = new CodeType();
            if (memberNode instanceof AstTerminal_T_VARIABLE)
            {
                // The case: $a[]
                code.add(((AstTerminal_T_VARIABLE) memberNode).generateVariableName(generator));
            }
            else if (memberNode instanceof Astcompound_variable)
            {
                // The case: ${'a'}[]
                code.add(((Astcompound_variable) memberNode).generateVariableName(generator));
            }
            else if (memberNode instanceof Astvariable_without_objects_IndirectReference)
            {
                // The case: $$a[]
                code.add(((Astvariable_without_objects_IndirectReference) memberNode).generateVariableName(generator));
            }
            else
            {
                // Any other child shape is logged as message 3038 when SEVERE logging is on, and
                // then ends generation with a FatalError.
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object[] inserts = { this, VARIABLE, memberNode };
                    LOGGER.log(P8Level.SEVERE, "3038", inserts);
                }
                throw new FatalError("Unexpected child type in " + this + " at position " + VARIABLE + ": " + memberNode);
            }
        }

        return code;
    }

    /**
     * Emits code that yields the base being indexed. Example: for $a[] with scope class C and ctx
     * PREPARING_WRITE, the code is a's name, then op 93 with C and true, then op 94.
     */
    @Override
	protected CodeType generateIndexableEval(GeneratorContext generator, ExecutionContext ctx, String scopeClassName)
    {
        CodeType code;

        Ast memberNode = this.getChild(VARIABLE);
        // A nested reference is read through generateIndexedRead with the same ctx and scope
        // class, so a chain such as $a[][] unwinds one level per call.
        if (memberNode instanceof Astreference_variable)
        {
            // The case: $a[]...
            code = ((Astreference_variable) memberNode).generateIndexedRead(generator, ctx, scopeClassName);
        }
        else if (scopeClassName == null)
        {
        	// no scope class, so just generate a normal evaluation
        	code = memberNode.generate(generator, true, ctx);
        }
        else
        {
        	// generate the variable name to be resolved in the scope class
        	code = new CodeType();
            if (memberNode instanceof AstTerminal_T_VARIABLE)
            {
                // The case: $a[]
                code.add(((AstTerminal_T_VARIABLE) memberNode).generateVariableName(generator));
            }
            else if (memberNode instanceof Astcompound_variable)
            {
                // The case: ${'a'}[]
                code.add(((Astcompound_variable) memberNode).generateVariableName(generator));
            }
            else if (memberNode instanceof Astvariable_without_objects_IndirectReference)
            {
                // The case: $$a[]
                code.add(((Astvariable_without_objects_IndirectReference) memberNode).generateVariableName(generator));
            }
            else
            {
                if (LOGGER.isLoggable(P8Level.SEVERE))
                {
                    Object[] inserts = { this, VARIABLE, memberNode };
                    LOGGER.log(P8Level.SEVERE, "3038", inserts);
                }
                throw new FatalError("Unexpected child type in " + this + " at position " + VARIABLE + ": " + memberNode);
            }

            boolean requireWritable;
            // Contexts that prepare an unset or a write request a writable resolution from op 93;
            // every other context passes false.
            switch (ctx)
            {
            	case PREPARING_UNSET:
            	case PREPARING_WRITE:
            	case READING_AND_PREPARING_WRITE:
            	    requireWritable = true;
            	    break;            	    
            	default:
            	    requireWritable = false;
            	    break;
            }
            
        	// and resolve the variable name before reading
            code.add(new Op(this, (byte) 93, scopeClassName, requireWritable));
        }
        
        // Contexts that prepare a write get one more operation
        switch (ctx)
        {
        	// PREPARING_UNSET is not listed here, so an unset gets the writable flag on op 93 but
        	// no op 94.
        	case PREPARING_WRITE:
        	case READING_AND_PREPARING_WRITE:
        	    code.add(new Op(this, (byte) 94));
        	    break;
        	    
        	default:
        	    break;
        }

        return code;
    }

    /**
     * Both directions return the inherited indexed count, so this node counts its keys the same
     * way either way.
     */
    @Override
    public int countKeys()
    {
        int keys = this.countIndexedKeys();
        return keys;
    }

    @Override
    public int countReverseKeys()
    {
        int keys = this.countIndexedKeys();
        return keys;
    }

    @Override
    public CodeType generateKeys(GeneratorContext generator)
    {
        CodeType code = this.generateIndexedKeys(generator);
        return code;
    }

    /**
     * Reads the element with no scope class. The inherited read is generated regardless of push,
     * and op 47 is appended when push is false.
     */
    @Override
    public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx)
    {
        CodeType code = this.generateIndexedRead(generator, ctx, null);
        if (!push)
        {
        	code.add(new Op(this, (byte) 47));
        }
        return code;
    }

    @Override
    public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack)
    {
        CodeType code = this.generateIndexedAssignByValue(generator, leaveCloneOnStack, null);
        return code;
    }
    
    /**
     * Overload for a base variable that must be resolved in a named scope class; passing null
     * gives the same code as the two-argument form.
     */
    public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack, String scopeClassName)
    {
        CodeType code = this.generateIndexedAssignByValue(generator, leaveCloneOnStack, scopeClassName);
        return code;
    }

    @Override
    public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack)
    {
        CodeType code = this.generateIndexedAssignByRef(generator, leaveOnStack, null);
        return code;
    }
    
    /**
     * Same scope-class overload for assignment by reference; null matches the two-argument form.
     */
    public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack, String scopeClassName)
    {
        CodeType code = this.generateIndexedAssignByRef(generator, leaveOnStack, scopeClassName);
        return code;
    }
}
