/*
 * Declares one method through which an implementing object receives an AstVisitor.
 */
package com.ibm.p8.engine.parser.model;

import com.ibm.p8.engine.ast.AstVisitor;

public interface Visitable {
  public void accept(AstVisitor visitor);
}
