package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astswitch_case_list extends Ast {

    /*
     * Do not use CASE_LIST_OR_SEMICOLON directly as it can be
     * a starting 'case' or just a ':' (semi-colon). Use getCaseList to
     * reliably read the case list.
     */
    private static final int CASE_LIST_OR_SEMICOLON = 1;
    private static final int CASE_LIST_FOLLOWING_SEMICOLON  = 2;

    @Override
    public void accept(final AstVisitor visitor) {
        visitor.visitAstswitch_case_list(this);
    }



    /**
     * Returns child 1 when it is already a case list, otherwise child 2, the list after the ':'.
     * The cast throws if child 2 is not an Astcase_list either.
     */
    public Astcase_list getCaseList() {
        Ast caseListOrSemicolon = this.getChild(CASE_LIST_OR_SEMICOLON);
        if (caseListOrSemicolon instanceof Astcase_list) {
            return (Astcase_list)caseListOrSemicolon;
        } else {
            return (Astcase_list)this.getChild(CASE_LIST_FOLLOWING_SEMICOLON);
        }
    }


}
