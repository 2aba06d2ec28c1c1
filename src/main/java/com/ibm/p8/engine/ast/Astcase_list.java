/*
 * A case_list node whose child 0 is a nested case list and child 1 a case block. Each getter casts
 * its slot and returns null when the node has too few children to hold it.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

/**
 * case_list:
 *      case_list case_separator expression case_block
 *     |
 *     | expression case_block
 * case_block:
 *      block
 */
public class Astcase_list extends Ast {
    private static final int LIST = 0;
    private static final int BLOCK = 1;

    @Override
    public void accept(AstVisitor avisitor) {
        avisitor.visitAstcase_list(this);
    }

    public Astcase_list getChildCaseList() {
        if (getNumChildren() < LIST + 1) {
            return null;
        }
        return (Astcase_list) getChild(LIST);
    }

    public Astcase_block getCaseBlock() {
        if (getNumChildren() < BLOCK + 1) {
            return null;
        }
        return (Astcase_block) getChild(BLOCK);
    }
}
