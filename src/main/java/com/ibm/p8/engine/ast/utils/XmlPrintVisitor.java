package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.model.Ast;

import java.io.PrintStream;

/**
 * Writes the tree as nested astnode elements. preVisit opens a tag, print adds the attributes and
 * ends it, and postVisit writes the end tag.
 */
public class XmlPrintVisitor extends PrintVisitor {

    private static final String INDENT = "  ";


    public void print(Ast ast) {
        String fullClassName = ast.getClass().toString();
        final int startOffset = "class com.ibm.p8.engine.interpreter.ast.".length();
        String shortClassName = fullClassName.substring(startOffset);
        Token t = ast.getToken();
        // Nodes without a token get only the class attribute.
        if (t == null) {
            this.getPrintStream().print(String.format("class=\"%s\"", shortClassName));
        } else {
            this.getPrintStream().print(
                    String.format("class=\"%s\" value=\"%s\"", shortClassName,
                            escapeXml(t.toString())));
        }

        // finish this tag
        if (ast.getNumChildren() == 0) {
            // leaf node - finish the tag
            this.getPrintStream().println("/>");
        } else {
            // finish the 'open' tag - ie, this node has children
            this.getPrintStream().println(">");
        }
    }


    // escapes characters that would break an XML attribute value
    private static String escapeXml(String value) {
        // The ampersand is replaced first, so entities added by the later replacements are not
        // escaped again. For example, '"' becomes "&quot;", not "&amp;quot;".
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                .replace(">", "&gt;");
    }


    private void printIndent() {
        for (int i = 0; i < this.getIndent(); i++) {
            this.getPrintStream().print(INDENT);
        }
    }


    /**
     * @param stream - the PrintStream that will be used to output the PrintVisitors results
     */
    public XmlPrintVisitor(PrintStream stream) {
        super(stream);
    }


    protected void preVisit(Ast ast) {
        // Indent is raised before printing, so the root is already one level deep.
        this.incIndent();
        printIndent();
        this.getPrintStream().print("<astnode ");
    }


    public void postVisit(Ast ast) {
        // Leaf tags were self-closed in print, so only nodes with children need an end tag.
        if (ast.getNumChildren() > 0) {
            // close the 'astnode' tag opened in preVisit
            this.printIndent();
            this.getPrintStream().println("</astnode>");
        }
        // Balances the increase made in preVisit.
        this.decIndent();

    }

}
