/*
 * Generates a class declaration. First every Astclass_statement_list child is generated with push
 * false, and the code that comes back is not added to the result. When the parent is not the root
 * node, a ConstructLocatorVisitor is run from the parent over this node. The first PHPClass it
 * finds, which is asserted to have this class's name, is emitted in an Op. Every declaration then
 * ends with an Op carrying the class name, so a root-level declaration emits only that one Op.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ConstructLocatorVisitor;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;

public class Astunticked_class_declaration_statement extends Ast {

	private static final int NAME = 1;

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstunticked_class_declaration_statement(this);
	}
	
    public String getClassName() {
    	return this.getChild(NAME).getToken().toString();
    }
    
    @Override
    public CodeType generate(final GeneratorContext generator, final boolean push, final ExecutionContext ctx) {
    	
        /*
         * Generate the class statement lists among the children;
         * their code is not added to the returned code:
         */
        for (int i=0; i<this.getNumChildren(); i++) {
        	Ast child = this.getChild(i);
            if (child instanceof Astclass_statement_list) {
                child.generate(generator, false, ctx);
            }
        }
    	
        CodeType code = new CodeType();
        
        /*
         * Class declarations nested in statement structures other than the root should create
         * the class at runtime:
         */
        if (!this.getParent().isRootNode()) {
            ConstructLocatorVisitor locator = new ConstructLocatorVisitor(generator.getRuntime(), this.getParent());
            locator.visit(this);
            ArrayList<PHPClass> newClasses = locator.getClasses();
            // Only the first located class is used; the assertion checks that it matches this
            // declaration's name.
            PHPClass phpClass = newClasses.get(0);
            assert (phpClass!=null && phpClass.getName().equals(this.getClassName()));
            code.add(new Op(this, (byte) 66, phpClass));
        }
        code.add(new Op(this, (byte) 67, this.getClassName()));
        
        return code;
    }
	
    
}
