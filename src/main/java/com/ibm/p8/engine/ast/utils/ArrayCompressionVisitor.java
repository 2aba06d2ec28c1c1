package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.Astarray_pair_list;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair;
import com.ibm.p8.engine.ast.Astnon_empty_array_pair_list;
import com.ibm.p8.engine.ast.Astnon_empty_static_array_pair;
import com.ibm.p8.engine.ast.Astnon_empty_static_array_pair_list;
import com.ibm.p8.engine.ast.Aststatic_array_pair_list;
import com.ibm.p8.engine.ast.VisitorBase;
import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Rewrites left-recursive array pair lists into one flat list node holding every element in source
 * order.
 */
public class ArrayCompressionVisitor extends VisitorBase implements AstVisitor {
	
	/**
	 * Only array pair lists are dispatched to their visit method; any other node is searched
	 * recursively through its children.
	 */
	public void visit(Ast it) {
		if(it instanceof Astarray_pair_list || it instanceof Aststatic_array_pair_list) {	
			it.accept(this);
		}
		else {
			if(it.getNumChildren() != 0) {
				for(int i = 0; i < it.getNumChildren(); i++) {
					this.visit(it.getChild(i));
				}
			}
		}
	}
	
	private Parser parser;
	
	public ArrayCompressionVisitor(Parser inparser) {
		this.parser = inparser;
	}
	
	private static final int FIRST_ELEMENT = 0;
	private static final int LAST_ELEMENT = 2;
	private static final int NO_ELEMENT = 0;
	private static final int SINGLE_ELEMENT = 1;
	private static final int TRIPLE_ELEMENT = 3;
	
	/**
	 * Example: "a, b, c" arrives as list(list(list(a), ',', b), ',', c) and leaves as one list [a,
	 * b, c], with commas dropped.
	 */
	private void visitbyclass(Ast ast, Class listclass, Class elementclass) {
		// there are no children to squash
		if(ast.getNumChildren() == 0) {
			return;
		}
		
		Ast the_child = ast.getChild(0);
		
		// we are lucky, no squashing required!
		if(elementclass.isInstance(the_child)) {
			return;
		}
		
		// should look like this
		//
		//                                                             
		//  there are no required nodes other than        The one on the bottom right is a 
		//  the two on the lower right, a single          list with a single node in it.
		//  child can be dealt with easily, so we    
		//  skip that as well.                            The other is a single
		//  very common occurance follows                 array_pair.
		//                                               
		//     arraypairlist                               
		//        ,--^---.                            
		//        |     arraypairlist                 
		//        |        ,--^--.                         
		//        |        |     arraypair                      
		//        |        |       ,--^---.                           
		//        |        |      ...     ...                                
		//        v        v                                              

		if(listclass.isInstance(the_child)) {
			
			// Flattening needs a nested list, a separator and a trailing element; shorter lists
			// are left as they are.
			if(the_child.getNumChildren() < 3) {
				return;
			}
			
			if(!listclass.isInstance(the_child.getChild(0))) {
				return;
			}
			
			// we are still alive! at this point we know that this list is of the form:
			//
			// a single list at the top binding together all the elements and a single array_pair
			//
			//                                                             
			//                              ,----------> node
			//                              |              |
			//  bottom of list               | top of list  ,
			//        | |---------------- node      |      node
			//        |                 |         |        ; 
			//        ;                 ,   node      node
			//        array_pair       node.
			// 
			//
			
			Ast squashlist = the_child.getChild(0);
			// The_child's own trailing element goes last, after the loop has collected everything
			// below it.
			Ast lastelement = the_child.getChild(2);
			
			Ast new_child = (listclass == Astnon_empty_static_array_pair_list.class) ? new Astnon_empty_static_array_pair_list() : new Astnon_empty_array_pair_list();
			
			// Descend to the deepest list, which holds the first element in source order.
			while(squashlist.getNumChildren() > 0 && listclass.isInstance(squashlist.getChild(0))) {
				squashlist = squashlist.getChild(0);
			}
			
			// Climb back up through parents, appending each level's element, until the_child is
			// reached.
			do {
				switch(squashlist.getNumChildren()) {
				case SINGLE_ELEMENT:
					Ast snode = squashlist.getChild(0);
					new_child.addChild(this.parser, snode, snode.getToken());
					snode.setParent(new_child);
					break;
				case TRIPLE_ELEMENT:
					// Only the bottom list starts with an element rather than a nested list, so
					// this adds the first element exactly once.
					if(elementclass.isInstance(squashlist.getChild(FIRST_ELEMENT))){
						Ast tnode = squashlist.getChild(FIRST_ELEMENT);
						new_child.addChild(this.parser, tnode, tnode.getToken());
						tnode.setParent(new_child);
					}
					Ast node = squashlist.getChild(LAST_ELEMENT);
					new_child.addChild(this.parser, node, node.getToken());
					node.setParent(new_child);
					break;
				// Any other shape stops here without replacing the_child.
				default:
					return;	
				}
				
			} while((squashlist = squashlist.getParent()) != the_child);
			new_child.addChild(this.parser, lastelement, lastelement.getToken());
			
			ast.replace(the_child, new_child);
			
		} else {
			assert false; // wrong kind of node?
		}
		return;
	}

	@Override
	public void visitAststatic_array_pair_list(Aststatic_array_pair_list ast) {
		this.visitbyclass(ast, Astnon_empty_static_array_pair_list.class, Astnon_empty_static_array_pair.class);
	}
	
	@Override
	public void visitAstarray_pair_list(Astarray_pair_list ast) {
		this.visitbyclass(ast, Astnon_empty_array_pair_list.class, Astnon_empty_array_pair.class);
	}
}
