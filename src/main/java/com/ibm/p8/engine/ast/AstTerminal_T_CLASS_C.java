/*
 * Constant leaf whose value is worked out in prepare from where the node sits in the tree. prepare
 * reads the parent chain, so it must run after the node is attached.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_CLASS_C extends ConstantNode {

	@Override
	public void accept(AstVisitor visitor) {
		visitor.visitAstTerminal_T_CLASS_C(this);
	}

	@Override
	public void prepare() {
		//Checks if class def node is in tree
		Ast node = this;
		while ((node = node.getParent()) != null) {
			if (node instanceof Astunticked_class_declaration_statement) {
				Astunticked_class_declaration_statement classDefNode = (Astunticked_class_declaration_statement) node;
				setValue(PHPValue.createString(classDefNode.getClassName()));
				return;
			}	
		}
		// Reached only when no ancestor is a class declaration, giving an empty string value.
		setValue(PHPValue.createString(""));
	}
}
